/*
 * Builds a modal dialog of USSD service panels (balance query, PIN recharge, online recharge,
 * number query), chosen by the section of config/data/USSDPluginConfig.xml that the caller names,
 * and runs each USSD request on a background thread. The constructor calls loadPanel. There each
 * get*Panel method reads its item's value and pos attributes and registers a panel in panelMap,
 * and the panels are then stacked in pos order. A bottom strip with a result text area and a Close
 * button is placed under them. Button presses reach actionPerformed, which starts the matching
 * *Thread method: it shows a waiting text, disables inputs, calls UssdManage.sendUssdRequest and
 * writes the reply back. The panels' widgets are reached through static fields of the panel
 * classes, which this dialog reads and changes directly.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.UssdService;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * Acts as the ActionListener for its own Close button and for the buttons of the panels it builds,
 * telling them apart by action command.
 */
public class USSDDialog extends JDialog implements ActionListener {
    /**
     * Reader for the USSD plugin configuration; stays null if loading fails in the constructor, so
     * every get*Panel query then throws a NullPointerException.
     */
    public XMLTool tool;

    /**
     * Panels to show, keyed by the pos attribute string of their config item; loadPanel sorts
     * these keys to set the top-to-bottom order, and a later item with the same pos replaces an
     * earlier one.
     */
    public Map panelMap = new HashMap();

    public JSeparator js;

    public JPanel panel;

    public JButton closeButton;

    /**
     * Result area in the bottom strip; only the PIN recharge flow writes to it.
     */
    public JTextArea valuePINLabel;

    public JScrollPane scrollPane;

    public LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * How a recharge reply is shown, read from the Charge item's ReturnStyle: 0 writes it into
     * valuePINLabel, 1 shows it in a PinPrompt dialog, and any other value shows nothing.
     */
    public int iStyle;
    
    public String MSISDNFlag;

    /**
     * Raw value attribute of the Balance item, recorded even when it is not "true"; valuePINThread
     * checks it to decide whether to refresh the balance after a recharge.
     */
    public String balanceFlag;

    /**
     * Latest worker thread for each request type, kept so the window-closed handler can interrupt
     * any that is still running; starting a new request overwrites the reference.
     */
    private Thread balanceThread;

    private Thread MSISDNThread;

    private Thread valueThread;

    /**
     * One request helper shared by all three worker threads.
     */
    UssdManage ussdManage = new UssdManage();

    UssdService ussdService = new UssdService();

    /**
     * USSD的Dialog.
     */
    public USSDDialog(JFrame frame, String strValue, String strTitle) {
        // The dialog starts non-modal, and setModal(true) is applied once the panels are built, so
        // setVisible(true) below blocks the caller until the dialog is hidden.
        super(frame, false);
        this.setLocation(frame.getX() + 100, frame.getY() + 120);
        // A failure to read the configuration is only printed, leaving tool null.
        try {
            XMLTool.setImportExport(false);
            tool = new XMLTool("config/data/USSDPluginConfig.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getContentPane().setLayout(null);
        // loadPanel must run before the bottom strip is placed, because the height it returns (90
        // per panel) becomes the strip's y offset.
        int height = loadPanel(strValue);
        setModal(true);
        this.setTitle(strTitle);
        this.getContentPane().setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        closeButton = new JButton();
        closeButton.setText(lb.getOperation_3_Close());
        panel = new JPanel();
        panel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        scrollPane = new JScrollPane();
        valuePINLabel = new RTLJTextArea("");
        valuePINLabel.setEditable(false);
        valuePINLabel.setOpaque(true);
        valuePINLabel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        scrollPane
                .setBackground(ChangeColor.getColor(CustomizeInit
                        .getCustomizeBean().getNetWorkPanel_1()));
        // With the mac skin, the text area takes the dialog's own background instead of the
        // configured colour.
        if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
            valuePINLabel.setBackground(this.getBackground());
        }
        valuePINLabel.setName("QueryBalancePanel");
        valuePINLabel.setWrapStyleWord(true);
        
        // 添加滚动条
        scrollPane.setViewportView(valuePINLabel);

        // The result area is a 620 by 30 viewport inside the 670 by 80 strip; longer replies
        // scroll within it.
        scrollPane.setBounds(0, 0, 620, 30);
        // The custom scroll bar UIs are applied on every OS except Mac OS X.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
            JScrollBar horizontalScrollBar = this.scrollPane
                    .getHorizontalScrollBar();
            JScrollBar verticalScrollBar = this.scrollPane
                    .getVerticalScrollBar();
            horizontalScrollBar.setUI(new VScrollBarUI());
            verticalScrollBar.setUI(new HScrollBarUI());
        }
        scrollPane.setBorder(null);

        // 添加滚动区
        panel.add(scrollPane);

        // The strip starts 15 pixels below the stacked panels; for example, with two panels the
        // height is 180 and the strip sits at y = 195.
        panel.setBounds(10, height + 15, 670, 80);
        panel.setLayout(null);

        // The Close button's position follows the language's layout direction: x 490 for LTR, x 0
        // otherwise. Its height comes from the custom skin when that skin is enabled, else 28. If
        // no language bean is loaded, its bounds are never set.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                if (SkinCustomVariable.skin_type
                        .equalsIgnoreCase("skin_custom_enable")) {
                    closeButton.setBounds(490, 38, 130,
                            SkinCustomVariable.BUTTON_HEIGHT);
                } else {
                    closeButton.setBounds(490, 38, 130, 28);
                }
            } else {
                if (SkinCustomVariable.skin_type
                        .equalsIgnoreCase("skin_custom_enable")) {
                    closeButton.setBounds(0, 38, 130,
                            SkinCustomVariable.BUTTON_HEIGHT);
                } else {
                    closeButton.setBounds(0, 38, 130, 28);
                }
            }
        }
        closeButton.addActionListener(this);
        closeButton.setActionCommand("close");
        GetButtonBackground.setButtonBackground(closeButton);
        panel.add(closeButton);
        panel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        add(panel);

        // Width depends on the OS name, and height is the panel block plus the 80-pixel strip plus
        // 60; for example, two panels give 180 + 80 + 60 = 320. An OS name matching none of these
        // branches leaves the size unset.
        String os = System.getProperty("os.name").toLowerCase(); 
        if (os.indexOf("win") >= 0) {  
            setSize(648, height + panel.getHeight() + 60);
        }else if (os.indexOf("mac") >= 0) { 
            setSize(635, height + panel.getHeight() + 60);
        }else if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0) {  
            setSize(648, height + panel.getHeight() + 60);
        } 

        Tools.showWindowCenter(this);

        // 通过setDefaultCloseOperation方法设置用户关闭此框架时默认执行的操作
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setResizable(false);
        this.setVisible(true);

        // 当Frame被关闭时的处理
        this.addWindowListener(new WindowAdapter() {
            // On close, ends the USSD dialog session in UssdService, resets the shared return
            // value to "0" and interrupts whichever worker threads are still alive.
            public void windowClosed(WindowEvent arg0) {
                ussdService.finishUssdDialog();
                UssdManage.USSD_RETURN_VALUE = "0";

                if (balanceThread != null && balanceThread.isAlive()) {
                    balanceThread.interrupt();
                }

                if (MSISDNThread != null && MSISDNThread.isAlive()) {
                    MSISDNThread.interrupt();
                }
                
                if (valueThread != null && valueThread.isAlive()) {
                    valueThread.interrupt();
                }
            }
        });
    }

    /**
     * Close disposes the dialog, and the two update buttons rerun their queries. The recharge
     * button reads the PIN text, disables itself and starts the recharge request; the worker
     * thread enables it again.
     */
    public void actionPerformed(ActionEvent e) {

        if ("close".equals(e.getActionCommand())) {
            this.dispose();
        } else if ("updateButton".equals(e.getActionCommand())) {
            queryBalanceThread();
        } else if ("MSISDNUpdateButton".equals(e.getActionCommand())) {
            queryMSISDNThread();
        } else if ("activeButton".equals(e.getActionCommand())) {
            final String para = ValuePINPanel.textField.getText();
            ValuePINPanel.activeButton.setEnabled(false);
            GetButtonBackground
                    .setButtonBackground(ValuePINPanel.activeButton);
            valuePINThread(para);
        }
    }

    /**
     * Builds each configured panel, then lays the panels out by their sorted pos keys. Panel i
     * goes at y = i*90 + 11, with a separator at y = i*90 + 100 before the next one; for example,
     * three panels sit at 11, 101 and 191, with separators at 100 and 190. Returns 90 per panel,
     * or 0 if none is enabled.
     */
    public int loadPanel(String strValue) {
        getQueryBalancePanel(strValue);
        getValuePINPanel(strValue);
        getOnLineValuePINPanel(strValue);
        getQueryMSISDNPanel(strValue);

        Set set = panelMap.keySet();
        List list = new ArrayList();

        Iterator it = set.iterator();

        while (it.hasNext()) {
            list.add(it.next());
        }

        // The keys are the pos attribute strings, so the order follows string comparison.
        Collections.sort(list);

        for (int i = 0; i < list.size(); i++) {
            JPanel panel = (JPanel) panelMap.get(list.get(i));
            panel.setSize(new Dimension(625, 90));
            panel.setBounds(new Rectangle(10, i * panel.getHeight() + 10 + 1,
                    625, 90));
            panel.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getNetWorkPanel_1()));
            add(panel);

            if (i + 1 != list.size()) {
                js = new JSeparator();
                js.setBounds(10, i * panel.getHeight() + 10 + 90, 615, 2);
                js.setBackground(Color.black);
                add(js);
            }
        }

        return panelMap.size() * 90;
    }

    /**
     * Reads the Balance item's attributes; only a value of "true" creates the panel. The first
     * balance query is started right away, while the dialog is still being built.
     */
    public void getQueryBalancePanel(String strValue) {
        // 取得节点属性
        String[] str = { "name", "value", "pos" };
        List list = tool.quertyNodePropertiesValueByPath(
                "/USSD/" + strValue
                        + "/item[@name=\"Balance\"]", str);
        Map map = (Map) list.get(0);
        balanceFlag = map.get("value").toString();
        if ("true".equals(map.get("value").toString())) {
            QueryBalancePanel queryBalancePanel = new QueryBalancePanel();
            queryBalancePanel.initialize();
            this.queryBalanceThread();

            QueryBalancePanel.updateButton.addActionListener(this);
            QueryBalancePanel.updateButton.setActionCommand("updateButton");
            QueryBalancePanel.updateButton.setEnabled(false);
            GetButtonBackground
                    .setButtonBackground(QueryBalancePanel.updateButton);
            String strPlace = map.get("pos").toString();
            Map mapCommand = tool.quertyNodeTextValueByPath("/USSD/"
                    + strValue + "/item[@name=\"Balance\"]"
                    + "/command");
            mapCommand.get("command").toString();

            this.panelMap.put(strPlace, queryBalancePanel);
        }
    }

    /**
     * Shows the waiting text and disables the update button, then sends the Balance request on a
     * new thread. A reply of "failed" or an empty reply shows the failure text, and anything else
     * is shown as returned; the button is enabled again in both cases.
     */
    public void queryBalanceThread() {

        QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
        // 该按钮在标签显示“正在查询...”时不可用
        QueryBalancePanel.updateButton.setEnabled(false);
        GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);

        balanceThread = new Thread(new Runnable() {
            public void run() {
                String str = ussdManage.sendUssdRequest("Balance", null);
                if ("failed".equals(str) || "".equals(str)){
                    QueryBalancePanel.valueText.setText(lb.getUSSD_CODE_FAILED());
                    QueryBalancePanel.updateButton.setEnabled(true);
                    GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
                }else{
                    QueryBalancePanel.valueText.setText(str);
                    QueryBalancePanel.updateButton.setEnabled(true);
                    GetButtonBackground.setButtonBackground(QueryBalancePanel.updateButton);
                } 

            }
        });

        balanceThread.start();
    }
    
    /**
     * Same flow as queryBalanceThread, but for the MSISDN request; the panel's update button may
     * be null, so each use of it is guarded.
     */
    public void queryMSISDNThread() {
        QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_WAITTING());
        // 该按钮在标签显示“正在查询...”时不可用
        if (QueryMSISDNPanel.updateButton != null) {
            QueryMSISDNPanel.updateButton.setEnabled(false);
            GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
        }
        

        MSISDNThread = new Thread(new Runnable() {
            public void run() {
                String str = ussdManage.sendUssdRequest("MSISDN", null);
                if ("failed".equals(str) || "".equals(str)){
                    QueryMSISDNPanel.valueText.setText(lb.getUSSD_CODE_FAILED());
                }else{
                    QueryMSISDNPanel.valueText.setText(str);
                } 
                if (QueryMSISDNPanel.updateButton != null){
                    QueryMSISDNPanel.updateButton.setEnabled(true);
                    GetButtonBackground.setButtonBackground(QueryMSISDNPanel.updateButton);
                } 
            }
        });

        MSISDNThread.start();
    }

    /**
     * Sends the Charge request with the entered PIN on a new thread while the PIN field is
     * disabled. A reply equal to the language's menu-content or time-out text is written straight
     * into valuePINLabel. Any other reply is shown according to iStyle, and the balance is then
     * queried again if balanceFlag is "true". The PIN field and the recharge button are enabled
     * again in both branches.
     */
    public void valuePINThread(final String para) {
        valuePINLabel.setText(lb.getUSSD_CODE_WAITTING());

        ValuePINPanel.textField.setEnabled(false);

        valueThread = new Thread(new Runnable() {
            public void run() {
                String str = ussdManage.sendUssdRequest("Charge", para);
                if(str.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content())
                        || str.equals(CustomizeInit.getLanguageBean().getUSSD_Code_Time_Out())
                        || str.equals(CustomizeInit.getLanguageBean().getUssd_Memu_One_Content())){
                    ValuePINPanel.textField.setEnabled(true);
                    ValuePINPanel.activeButton.setEnabled(true);
                    GetButtonBackground
                            .setButtonBackground(ValuePINPanel.activeButton);
                    valuePINLabel.setText(str);
                }else{
                    ValuePINPanel.textField.setEnabled(true);

                    ValuePINPanel.activeButton.setEnabled(true);
                    GetButtonBackground
                            .setButtonBackground(ValuePINPanel.activeButton);
                    
                    if (iStyle == 0) {
                        
                        valuePINLabel.setText(str);                        
                    } else if (iStyle == 1) {
                        
                        valuePINLabel.setText("");
                        PinPrompt.showConfirmDialog(null, str, "", JOptionPane.OK_OPTION);
                    }
                    
                    if("true".equals(balanceFlag.toLowerCase())){
                        queryBalanceThread();
                    }
                }
            }
        });

        valueThread.start();
    }

    /**
     * Builds the PIN recharge panel when the Charge item's value is "true". Its ReturnStyle text
     * goes into iStyle, and its length and minlenth texts are passed to ValuePINPanel.init. Any of
     * these three that is not an integer makes Integer.parseInt throw.
     */
    public void getValuePINPanel(String strValue) {

        String[] str = { "name", "value", "pos" };
        List list = tool.quertyNodePropertiesValueByPath(
                "/USSD/" + strValue
                        + "/item[@name=\"Charge\"]", str);
        Map map = (Map) list.get(0);

        if ("true".equals(map.get("value").toString())) {
            String strPlace = map.get("pos").toString();
            Map mapStyle = tool
                    .quertyNodeTextValueByPath("/USSD/"
                            + strValue
                            + "/item[@name=\"Charge\"]"
                            + "/ReturnStyle");
            
            iStyle = Integer.parseInt(mapStyle.get("ReturnStyle").toString());
            
            Map mapLength = tool
            .quertyNodeTextValueByPath("/USSD/"
                    + strValue
                    + "/item[@name=\"Charge\"]"
                    + "/length");
            
            int iLength = Integer.parseInt(mapLength.get("length").toString());
            
            mapLength = tool
            .quertyNodeTextValueByPath("/USSD/"
                    + strValue
                    + "/item[@name=\"Charge\"]"
                    + "/minlenth");
            
            int minlenth = Integer.parseInt(mapLength.get("minlenth").toString());
            
            ValuePINPanel valuePINPanel = new ValuePINPanel();
            valuePINPanel.init(iLength, minlenth);
            ValuePINPanel.activeButton.addActionListener(this);
            ValuePINPanel.activeButton.setActionCommand("activeButton");

            this.panelMap.put(strPlace, valuePINPanel);
        }
    }

    /**
     * Builds the online recharge panel when the OnlineCharge item is enabled, handing it the text
     * of the item's URL node; no request thread is involved.
     */
    public void getOnLineValuePINPanel(String strValue) {
        // 取得节点属性
        String[] str = { "name", "value", "pos" };
        List list = tool.quertyNodePropertiesValueByPath(
                "/USSD/" + strValue
                        + "/item[@name=\"OnlineCharge\"]", str);
        Map map = (Map) list.get(0);
        if ("true".equals(map.get("value").toString())) {
            String strPlace = map.get("pos").toString();
            Map mapURL = tool.quertyNodeTextValueByPath("/USSD/"
                    + strValue
                    + "/item[@name=\"OnlineCharge\"]"
                    + "/URL");

            String strURL = (String) mapURL.get("URL");
            OnLineValuePINPanel onLineValuePINPanel = new OnLineValuePINPanel();
            onLineValuePINPanel.init(strURL);

            this.panelMap.put(strPlace, onLineValuePINPanel);
        }
    }
    
    /**
     * Builds the number query panel when the MSISDN item is enabled. The UpdateButton text must
     * parse as an integer, and only 1 wires the panel's update button to this dialog, disabled
     * until the first query ends. The query starts before the panel is registered in panelMap.
     */
    public void getQueryMSISDNPanel(String strValue) {
        // 取得节点属性
        String[] str = { "name", "value", "pos" };
        List list = tool.quertyNodePropertiesValueByPath(
                "/USSD/" + strValue
                        + "/item[@name=\"MSISDN\"]", str);
        Map map = (Map) list.get(0);
        MSISDNFlag = map.get("value").toString();
        if ("true".equals(map.get("value").toString())) {
            String strPlace = map.get("pos").toString();
            Map mapURL = tool.quertyNodeTextValueByPath("/USSD/"
                    + strValue
                    + "/item[@name=\"MSISDN\"]"
                    + "/UpdateButton");
            
            int iUpdateButton = Integer.parseInt(mapURL.get("UpdateButton").toString());
            QueryMSISDNPanel queryMSISDNPanel = new QueryMSISDNPanel();
            queryMSISDNPanel.init(iUpdateButton);
            if (iUpdateButton == 1) {
                QueryMSISDNPanel.updateButton.addActionListener(this);
                QueryMSISDNPanel.updateButton.setActionCommand("MSISDNUpdateButton");
                QueryMSISDNPanel.updateButton.setEnabled(false);
                GetButtonBackground
                        .setButtonBackground(QueryMSISDNPanel.updateButton);
            }

            this.queryMSISDNThread();
            this.panelMap.put(strPlace, queryMSISDNPanel);
        }
    }

}
