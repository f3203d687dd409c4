/*
 * Paints every cell of the phone-book detail table as an opaque label. Each cell has an etched
 * white border, the configured colour with white text outside the mac skin, and alignment taken
 * from the language layout.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * 电话本界面，详细信息列表（表）ui组件绘画
 *
 */
public class TelTableCellRenderer extends RTLJLabel implements TableCellRenderer {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * Selection and focus are not used, so selected cells look like any other; y is the row and x
     * the column.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected , boolean hasFocus , int y, int x) {
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
            setForeground(Color.white);
        }
        
      setFont(Tools.setFont()); 
       
        LanguageBean lb=CustomizeInit.getLanguageBean();
        if(lb!=null)
        {
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        	    setHorizontalAlignment(JLabel.LEFT);
        	else
        		setHorizontalAlignment(JLabel.RIGHT);
        }
        
        setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
        // A null value shows as the text "null".
        setText(String.valueOf(value));
        // Opaque is needed for the label to fill its background colour.
        setOpaque(true);
        TableColumnModel tableColumnModel = table.getColumnModel();
        int columCount = table.getColumnCount();
         
        // Every cell render resets the minimum width of all columns to 140.
        for (int i = 0; i < columCount; i++) {
            tableColumnModel.getColumn(i).setMinWidth(140);            
        }
        return this;
    }

}
