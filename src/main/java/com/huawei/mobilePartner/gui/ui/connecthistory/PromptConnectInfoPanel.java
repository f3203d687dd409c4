/*
 * Builds the statistics view for one connection: captions for uploaded data, downloaded data and
 * duration, each paired with a value taken from the ConnectHistoryManage singleton's uploaded,
 * downloaded and duration fields when the panel is built. With an LTR language layout the six
 * labels sit at fixed coordinates. With any other layout they go into a three-row grid, and value
 * and unit are swapped when no flux unit language IDs are configured.
 */
package com.huawei.mobilePartner.gui.ui.connecthistory;

import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PromptConnectInfoPanel extends RTLJPanel
{
    // 左面板
    JPanel LeftJpanel = null;
    
    // 右边上分面板
    JPanel RightTopJpanel = null;
    
    // 右边下分面板
    JPanel RightDownJpanel = null;
    
    // 右边中分面板
    JPanel RightCenterJpanel = null;
    
    JPanel jpanel = null;
    
    String path = "";
    
    XMLTool xmltool = null;

    AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * The values shown are read from this shared instance during initPanel, so its fields must
     * already hold the connection's figures.
     */
    ConnectHistoryManage connectHistoryManage = ConnectHistoryManage.getInstance();

    //语言包
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    //配置文件包
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    // 所属对话框
    private JDialog dialog;
    
    /**
     * Does not call initPanel and leaves dialog null, so the panel stays empty and close works
     * only for panels built with the dialog constructor.
     */
    public PromptConnectInfoPanel()
    {
    }
    
    public PromptConnectInfoPanel(JDialog dialog)
    {
        this.dialog = dialog;
        initPanel();
    }
    
    public void initPanel()
    {
        JPanel statPanel = new RTLJPanel();
        statPanel.setLayout(null);

        // These 150 by 150 size hints do not decide the final size; the box is added to the center
        // of a BorderLayout, which stretches it to the outer panel's bounds.
        statPanel.setPreferredSize(new Dimension(150, 150));
        statPanel.setMaximumSize(new Dimension(150, 150));
        statPanel.setMinimumSize(new Dimension(150, 150));
        statPanel.setSize(new Dimension(150, 150));

        statPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        // 配置面板边框
        statPanel.setBorder(BorderFactory.createTitledBorder(lb.getOperation_2()));
        statPanel.setFont(Tools.setFont());
        
        JLabel uploaded = new RTLJLabel(lb.getIDS_TREE_UPLOADED_DATA());
        uploaded.setFont(Tools.setFont());
        uploaded.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        JLabel downloaded = new RTLJLabel(lb.getIDS_TREE_DOWNLOADED_DATA());
        downloaded.setFont(Tools.setFont());
        downloaded.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        JLabel duration = new RTLJLabel(lb.getIDS_TREE_TIME_TRANSFER());
        duration.setFont(Tools.setFont());
        duration.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        // The value texts are taken from the manager at this moment; this panel never updates the
        // labels afterwards.
        JLabel uploadedValue = new RTLJLabel(connectHistoryManage.uploaded);
        uploadedValue.setFont(Tools.setFont());
        uploadedValue.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        JLabel downloadedValue = new RTLJLabel(connectHistoryManage.downloaded);
        downloadedValue.setFont(Tools.setFont());
        downloadedValue.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        JLabel durationValue = new RTLJLabel(connectHistoryManage.duration);
        durationValue.setFont(Tools.setFont());
        durationValue.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));

        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())
                  )
            {
                // Absolute layout: captions at x=20 and 200 wide, values at x=230, rows at y=30,
                // 60 and 90, each 30 high, one row per caption/value pair.
                uploaded.setBounds(new Rectangle(20, 30, 200, 30));
                uploadedValue.setBounds(new Rectangle(230, 30, 360, 30));
                downloaded.setBounds(new Rectangle(20, 60, 200, 30));
                downloadedValue.setBounds(new Rectangle(230, 60, 360, 30));
                duration.setBounds(new Rectangle(20, 90, 200, 30));
                durationValue.setBounds(new Rectangle(230, 90, 360, 30));

                // 增加界面元素
                statPanel.add(uploaded);
                statPanel.add(downloaded);
                statPanel.add(duration);
                statPanel.add(uploadedValue);
                statPanel.add(downloadedValue);
                statPanel.add(durationValue);
            }
            else
            {
                FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
                // flag is true when at least one of the KB, MB or GB language IDs is non-empty.
                boolean flag = !"".equals(fluxInstance.getFluxKBLangID())
                        || !"".equals(fluxInstance.getFluxMBLangID())
                        || !"".equals(fluxInstance.getFluxGBLangID());
                // 未配置流量单位语言时，交换数值和单位的顺序
                if (!flag)
                {
                    // Only text containing a space is swapped, using its first two space-separated
                    // parts: "12.5 MB" becomes "MB 12.5". The duration value is never swapped.
                    if (uploadedValue.getText().indexOf(" ") > -1)
                    {
                        uploadedValue.setText(uploadedValue.getText().split(" ")[1] + " "
                                + uploadedValue.getText().split(" ")[0]);
                    }
                    if (downloadedValue.getText().indexOf(" ") > -1)
                    {
                        downloadedValue.setText(downloadedValue.getText().split(" ")[1] + " "
                                + downloadedValue.getText().split(" ")[0]);
                    }
                }

                // A grid of three rows by two columns with a 10-pixel vertical gap replaces the
                // null layout and is filled in caption/value order, one pair per row.
                statPanel.setLayout(new java.awt.GridLayout(3, 2, 0, 10));
                // 增加界面元素
                statPanel.add(uploaded);
                statPanel.add(uploadedValue);
                statPanel.add(downloaded);
                statPanel.add(downloadedValue);
                statPanel.add(duration);
                statPanel.add(durationValue);
            }
        }
        
        this.setLayout(new BorderLayout());
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // The statistics box fills the whole panel.
        add(statPanel, BorderLayout.CENTER);
    }
    
    /**
     * 关闭所在对话框
     */
    public void close()
    {
        // Disposes the owning dialog; valid only after the JDialog constructor has set it.
        this.dialog.dispose();
    }
}
