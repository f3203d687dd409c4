/*
 * Builds a modal dialog that asks the user to pick an operator, taking its texts and choices from
 * config/data/RunInfo.xml. Each label is looked up under a node named from the configured file
 * prefix plus the default locale's language, falling back to the English node when that lookup
 * returns null. Operator names fill the combo box, and the item whose type attribute is "true" is
 * preselected. The outcome is left in the static fields buttonId and strDefault, which callers
 * read through showDialog after the blocking setVisible(true) returns; these fields are shared by
 * every instance.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChooseDialog extends JDialog {
    /**
     * 1 after OK, 0 after Cancel. Closing via the window's close box leaves the 0 set when the
     * dialog was constructed.
     */
    public static int buttonId = 0;
    /**
     * Set to the preselected operator while the dialog is built and overwritten only by OK, so
     * after Cancel it still holds the preselected name; check buttonId to tell the two apart.
     */
    public static String strDefault;
    private JButton cancelButton;
    private JComboBox jComboBox;
    private JLabel jLabel;
    private JPanel jPanel1;
    private JButton okButton;
    
    public ChooseDialog() throws Exception{
        super();
        buttonId = 0;
        setSize(540, 180);
        // Being modal makes setVisible(true) block the caller until one of the buttons or the
        // close box disposes the dialog.
        setModal(true);
        initComponents();
        setAlwaysOnTop(true);
        int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int heigh = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // Offsets are half the 540x180 size, so the dialog is centred; on a 1920x1080 screen it
        // lands at (690, 450).
        setLocation(width/2-270, heigh/2-90);
    }

    private void initComponents() throws Exception {
        jPanel1 = new JPanel();
        jLabel = new JLabel();
        jComboBox = new JComboBox();
        okButton = new JButton();
        cancelButton = new JButton();
        /** 关闭时释放窗口 */
        super.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        this.setName("Form");
        // With no layout manager, every component below must get explicit bounds or it will not be
        // shown.
        getContentPane().setLayout(null);

        jPanel1.setName("jPanel1");
        jPanel1.setLayout(null);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 30, 70, 80);
        
        String strOperator = "";
        String strDefaultOperator = "";
        String strPrompt = "";
        String strOK = "OK";
        String strCancelButton = "Cancel";
        String strTitle = "";
        
        XMLTool comm = new XMLTool("config/data/RunInfo.xml");
        
        String strCustomizeOperatorNodePath = "SysConfig/customize";
        String strNodePath = "SysConfig/language";
        
        String strOperatorAttr = "operator";
        String strTypeAttr = "type";
        
        //读取prefix
        Map prefixMap = comm.quertyNodeTextValueByPath("/SysConfig/fileprefix");
        // If the fileprefix entry is absent, toString throws here and the exception leaves the
        // constructor.
        String prefix = prefixMap.get("fileprefix").toString();
        //读取本地语言
        Locale local = Locale.getDefault();
        // The language node name is the prefix text followed by the language code, lowercased as a
        // whole.
        String typeStr = prefix + local.getLanguage();
        typeStr = typeStr.toLowerCase();
        
        strOperator = comm.getNodePropertiesValue(strCustomizeOperatorNodePath, strOperatorAttr );

        String strOperatorsNodePath = "SysConfig/operators/item";
        List operList = comm.quertyNodePropertiesValueByPath(strOperatorsNodePath, ConfigInterface.PROPERTIES_NAME);
        int iOperSize = operList.size();
        String[] arrOperators = new String[iOperSize];
        // Each item's name becomes a choice in list order; if several items have type "true", the
        // last one becomes the default.
        for(int i =0; i < iOperSize; i++){
            HashMap map = (HashMap)operList.get(i);
            arrOperators[i] = map.get("name").toString();
            String type = "true";
            if(type.equals(map.get("type").toString())){
                strDefaultOperator = map.get("name").toString();
            }
        }
        
        
        // oneForAllPrompt
        strPrompt = comm.getNodeValue("SysConfig/" + typeStr + "/" + "oneForAllPrompt");
        // The fallback path uses "language_en" and not the prefix, so the English texts live under
        // a fixed node name.
        if (strPrompt == null)
        {
            strPrompt = comm.getNodeValue(strNodePath + "_" + "en" + "/" + "oneForAllPrompt");
        }
        
        // oneForAllTitle
        strTitle = comm.getNodeValue("SysConfig/" + typeStr + "/" + "oneForAllTitle");
        if (strTitle == null)
        {
            strTitle = comm.getNodeValue(strNodePath + "_" + "en" + "/" + "oneForAllTitle");
        }
        
        strOK = comm.getNodeValue("SysConfig/" + typeStr + "/" + "tools_3_OK");
        if (strOK == null)
        {
            strOK = comm.getNodeValue(strNodePath+"_en/" + "tools_3_OK");
        }
        
        strCancelButton = comm.getNodeValue("SysConfig/" + typeStr + "/" + "tools_3_Cancel");
        if (strCancelButton == null)
        {
            strCancelButton = comm.getNodeValue(strNodePath+"_en/" + "tools_3_Cancel");
        }
        
        
        
        setTitle(strTitle);

        this.jLabel.setText(strPrompt);
        this.jLabel.setName("jLabel");
        getContentPane().add(this.jLabel);
        jLabel.setBounds(100, 20, 420, 30);

        this.jComboBox.setModel(new DefaultComboBoxModel(new String[] {  }));
        for(int i =0; i < arrOperators.length ; i ++){
            jComboBox.addItem(arrOperators[i]);
        }
        this.jComboBox.setName("jComboBox");
        // For a non-editable combo box, a name not in the list (for example the empty string when
        // no item has type "true") leaves the first item selected; with no items at all the
        // selection is null.
        this.jComboBox.setSelectedItem(strDefaultOperator);
        getContentPane().add(this.jComboBox);
        jComboBox.setBounds(100, 50, 430, 30);
        strDefault = (String)this.jComboBox.getSelectedItem();

        this.okButton.setName("okButton");
        this.okButton.setText(strOK);
        this.okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // The choice is copied before buttonId is set and before dispose returns control
                // to the blocked caller.
                strDefault = (String)jComboBox.getSelectedItem();
                buttonId = 1;
                dispose();
            }
        });
        getContentPane().add(this.okButton);
        okButton.setBounds(360, 110, 110, 23);

        this.cancelButton.setName("cancelButton");
        this.cancelButton.setText(strCancelButton);
        getContentPane().add(this.cancelButton);
        cancelButton.setBounds(230, 110, 130, 23);
        cancelButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                buttonId = 0;
                dispose();
            }
        });
    }
    
    
    /**
     * Shows nothing itself; it only returns the last stored choice, so call it after the dialog
     * has closed.
     */
    public static String showDialog(){
        return strDefault;
    }

    public static void main(String[] args) throws Exception {
        ChooseDialog c = new ChooseDialog();
        c.setVisible(true);
    }
}
