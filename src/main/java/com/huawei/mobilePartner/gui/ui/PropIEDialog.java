/*
 * Shows a modal dialog that adds or edits one quick-launch entry. The user gives a name, picks a
 * type from a combo box and fills in a tab for that type. The combo box lists internet,
 * application and e-mail, each kept only when its tabFlag item in QuickLinkConfig.xml is marked
 * "true". Changing the type rebuilds the tab pane through getBrowser, getApplicationPanel or
 * getEmailClient, and those panes all reuse the same static fields, check boxes and text areas. On
 * OK, getValues collects the input, a row in the QuickLinkPanel data vector is added or updated,
 * quicklinktype is set, the parent panel is notified and the dialog closes.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJFileChooser;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextField;

import java.awt.ComponentOrientation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class PropIEDialog extends JDialog {

    /*
     * 属性对话框：快速启动页面中数据记录的添加和修改
     */

    private JFrame jFrame;
    private JDialog jDialog;
    public JLabel nameLabel = new JLabel();
    public JLabel typeLabel = new JLabel();
    /**
     * Static, and replaced by a new instance in every constructor, so after a second dialog is
     * built this name points at the newer dialog's field and older dialogs' listeners read that
     * one.
     */
    public static TelNameJTextField nameTextField;
    public JLabel AppParaLabel = new RTLJLabel();
    public JTextField AppParaTextField = new RTLJTextField();
    public JLabel AppPathLabel = new RTLJLabel();
    public JButton jAppPathButton = new JButton();
    /**
     * These two check boxes and the two text areas below are created once per class load and
     * shared by every dialog and every pane. Nothing in this class resets the check boxes, so a
     * ticked box stays ticked across type changes and across later dialogs.
     */
    public static JCheckBox jCheckBox = new RTLJCheckBox();
    public static JCheckBox jCheckBox1 = new RTLJCheckBox();
    public static JTextArea jTextArea = new JTextArea();
    public static JTextArea jTextArea1 = new JTextArea();
    public JLabel URLLabel = new RTLJLabel();
    /**
     * Holds the URL for internet entries and the chosen file path for application entries. Each
     * pane builder moves this same instance into its own panel, and Swing then takes it out of the
     * previous one.
     */
    public static TelNameJTextField urlTextField;
    /**
     * Set from the file chooser and overwritten from the URL field's text when OK is pressed. Only
     * the application branch checks whether it exists.
     */
    public static File file = null;

    /**
     * Its items are localized tab names, not codes. Every branch on type compares the selected
     * string with the language bean's gettab_internet, gettab_application or gettab_email text.
     */
    public static JComboBox typeComboBox;
    public JTabbedPane jTabbedPane1 = new JTabbedPane();
    public JTabbedPane IEJTabbedPanel = new RTLJTabbedPane();
    public JTabbedPane AppJTabbedPanel = new RTLJTabbedPane();
    public JTabbedPane EmailJTabbedPanel = new RTLJTabbedPane();
    /**
     * Static and recreated per constructor, like the name and URL fields, so the listeners reach
     * the latest dialog's button.
     */
    public static JButton okButton;

    public JButton cancelButton = new JButton();
    /**
     * Last selected combo item, as a localized name. It is null when the combo box has no items.
     */
    public static String typeValue;
    /**
     * Set to "0" for internet, "1" for application and "2" for e-mail just before
     * quickLinkPanelOKButton is called. It is not set on any rejected path.
     */
    public static String quicklinktype = "";
    /**
     * Stays empty until getConfigXmlPath fills it. getAttributeFlag puts it in front of
     * "config/data/QuickLinkConfig.xml", so with an empty value that relative path is used as
     * given.
     */
    private static String configXmlPath = "";
    /**
     * Replaced every time the config file is opened, so it always reflects the last successful
     * read.
     */
    XMLTool comm = null;
    /**
     * Define log interface;
     */
    static LogConfig log = Log.getLog(QuickLinkPanel.class);

    /**
     * Cast to QuickLinkPanel when OK is pressed, so any other JPanel passed to the constructor
     * causes a ClassCastException at that point.
     */
    public JPanel parentPanel;

    LanguageBean lb = CustomizeInit.getLanguageBean();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Constructor of this dialog.Init components of this dialog.
     */
    public PropIEDialog(JFrame jFrame, String eventSource, JPanel quickLinkPanel, String titlePropIE) {
        super(jFrame);
        // The static widgets are recreated before initComponents runs, because initComponents
        // registers listeners on them and adds them to this dialog's content pane.
        nameTextField = new TelNameJTextField(48);
        urlTextField = new TelNameJTextField(100);
        typeComboBox = new JComboBox();
        okButton = new JButton();
        this.jFrame = jFrame;
        this.jDialog = this;
        this.setTitle(titlePropIE);
        // Being modal, showing the dialog blocks the caller until OK or Cancel disposes it.
        this.setModal(true);
        parentPanel = quickLinkPanel;
        // Layout runs after initComponents, so its bounds override those set by the pane builders.
        // For example, the URL field ends up 235 wide instead of getBrowser's 340 until the
        // delayed reselect rebuilds the pane.
        initComponents(eventSource);
        setLocation(400, 300);
        setLayoutByLanguage();
        // JComboBox.setSelectedItem fires an action event even when the item is unchanged, so
        // re-selecting the current item reruns the type listener. That rebuilds the tab pane and
        // recomputes whether OK is enabled. A background thread waits 500 ms after construction
        // and then runs it on the event thread, so it sees any text set on the fields in the
        // meantime. With no items the step is skipped.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only printed, and the reselect is still scheduled
                    // right away.
                    e.printStackTrace();
                }
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (typeComboBox != null && typeComboBox.getItemCount() > 0) {
                            typeComboBox.setSelectedItem(typeComboBox.getSelectedItem());
                            getContentPane().repaint();
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * Places the fixed-size components for the layout direction and mirrors them for
     * right-to-left. Only the exact, case-sensitive value "LTR" counts as left-to-right, and any
     * other style value is laid out right-to-left. If the language bean is null nothing is
     * positioned, and under the null layout the components keep zero-size bounds.
     */
    private void setLayoutByLanguage() {
        if (lb != null) {
            if ("LTR".equals(lb.getIDS_LAYOUT_STYLE())) {
                // 设定字符方向
                typeComboBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                IEJTabbedPanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                AppJTabbedPanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                EmailJTabbedPanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                jTabbedPane1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                // In left-to-right, the labels sit at x=20 and the inputs at x=75. In
                // right-to-left, the labels move to x=350 and the inputs to x=80 inside the
                // 425-wide dialog.
                nameLabel.setBounds(20, 10, 50, 20);
                typeLabel.setBounds(20, 45, 50, 20);

                nameTextField.setBounds(75, 10, 255, 25);

                typeComboBox.setBounds(75, 45, 255, 25);

                AppPathLabel.setBounds(10, 10, 300, 15);

                urlTextField.setBounds(10, 30, 235, 23);

                jAppPathButton.setBounds(255, 30, 120, 23);

                jCheckBox.setBounds(10, 145, 20, 20);

                jTextArea.setBounds(35, 145, 335, 40);
                jCheckBox1.setBounds(10, 182, 20, 20);

                jTextArea1.setBounds(35, 182, 335, 40);

                // Cancel sits at 175 and OK at 295. The right-to-left branch swaps their order,
                // with OK at 10 and Cancel at 130.
                cancelButton.setBounds(175, 330, 110, 23);
                okButton.setBounds(295, 330, 110, 23);
            } else {
                typeComboBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                IEJTabbedPanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                AppJTabbedPanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                EmailJTabbedPanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                jTabbedPane1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

                nameLabel.setBounds(350, 10, 50, 20);
                typeLabel.setBounds(350, 45, 50, 20);

                nameTextField.setBounds(80, 10, 255, 25);

                typeComboBox.setBounds(80, 45, 255, 25);

                AppPathLabel.setBounds(50, 10, 300, 15);

                urlTextField.setBounds(135, 30, 235, 23);

                jAppPathButton.setBounds(10, 30, 120, 23);

                jCheckBox.setBounds(345, 145, 20, 20);

                jTextArea.setBounds(10, 145, 335, 40);
                jCheckBox1.setBounds(345, 182, 20, 20);

                jTextArea1.setBounds(10, 182, 335, 40);

                cancelButton.setBounds(130, 330, 110, 23);
                okButton.setBounds(10, 330, 110, 23);
            }
        }
    }
    /**
     * Builds the whole dialog with absolute positions. It fills the type combo box from the config
     * file and wires the browse, type, OK and Cancel listeners. It then installs the pane for the
     * first type. OK stays disabled until the type listener runs.
     */
    public void initComponents(String eventSource) {

        getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        setSize(425, 395);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form");
        // With the null layout, every component must get explicit bounds either here, in
        // setLayoutByLanguage or in a pane builder, or it stays invisible.
        getContentPane().setLayout(null);
        setResizable(false);
        nameLabel.setText(lb.gettable_name());
        nameLabel.setName("nameLabel");

        getContentPane().add(nameLabel);

        typeLabel.setText(lb.gettable_type());
        typeLabel.setName("typeLabel");
        getContentPane().add(typeLabel);

        nameTextField.setText("");
        String nameStr = nameTextField.getText();
        if (nameStr.length() > 10)
            nameStr = nameStr.substring(0, 10);

        nameTextField.setName("typeTextField");
        getContentPane().add(nameTextField);
        nameTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(nameTextField));
        // Each element is read below as a HashMap with "name" and "value" keys, taken from the
        // SysConfig/tabFlag/item nodes.
        List attrFlag = getAttributeFlag();

        // A fresh model, so constructing a new dialog does not add items on top of the previous
        // dialog's list.
        typeComboBox.setModel(new DefaultComboBoxModel());

        // Names "0", "1" and "2" become the localized internet, application and e-mail labels, and
        // any other name is added as written. An item is added only when its value is exactly
        // "true", so {name "1", value "false"} hides the application type, and "TRUE" hides it as
        // well.
        for (int i = 0; i < attrFlag.size(); i++) {
            HashMap map = (HashMap) attrFlag.get(i);
            String name = (String) map.get("name");
            if ("0".equals(name)) {
                name = lb.gettab_internet();
            } else if ("1".equals(name)) {
                name = lb.gettab_application();
            } else if ("2".equals(name)) {
                name = lb.gettab_email();
            }
            String value = (String) map.get("value");

            if ("true".equals(value)) {
                typeComboBox.addItem(name);
            }
        }

        jAppPathButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // With the custom skin active, the look and feel is switched to the system one for
                // the chooser and restored to Synth with the custom style factory afterwards. A
                // failed switch is only printed, and the chooser still opens.
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                    try {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (UnsupportedLookAndFeelException e) {
                        e.printStackTrace();
                    }
                }
                JFileChooser chooser = new RTLJFileChooser();
                chooser.addChoosableFileFilter(new SimpleFileFilter("(*.app)"));
                chooser.setMultiSelectionEnabled(false);
                int option = chooser.showOpenDialog(PropIEDialog.this);
                // On cancel or with no selection, the URL field and the static file are left
                // unchanged.
                if (option == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {

                    String pathURL = chooser.getSelectedFile().getAbsolutePath();

                    // Setting the text fires the URL field's document listeners, just as typing
                    // would.
                    urlTextField.setText(pathURL);
                    file = new File(pathURL);

                }
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                    try {
                        UIManager.setLookAndFeel(new SynthLookAndFeel());
                    } catch (UnsupportedLookAndFeelException e) {
                        e.printStackTrace();
                    }
                    SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                }
            }
        });

        // DefaultComboBoxModel selects the first item added, so this is the first enabled type, or
        // null when none was enabled.
        typeValue = (String) typeComboBox.getSelectedItem();

        typeComboBox.setName("typeComboBox");
        getContentPane().add(typeComboBox);
        // Runs on every selection, including the delayed reselect from the constructor. It removes
        // the current pane and builds a new one, so the shared widgets are moved into it. It then
        // recomputes whether OK is enabled from the current text.
        typeComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (lb != null) {
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                        typeComboBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                        getContentPane().repaint();
                    } else {
                        typeComboBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                        getContentPane().repaint();
                    }
                }
                typeValue = (String) typeComboBox.getSelectedItem();

                getContentPane().remove(jTabbedPane1);
                // Anything that matches neither the application nor the internet name, null
                // included, falls through to the e-mail branch.
                if (lb.gettab_application().equals(typeValue)) {
                    jTabbedPane1 = getApplicationPanel();
                    getContentPane().add(jTabbedPane1);
                    urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));
                    // Application and internet entries need both a name and a URL or path to
                    // enable OK. The e-mail branch needs only a name.
                    if ("".equals(nameTextField.getText()) || "".equals(urlTextField.getText())) {
                        okButton.setEnabled(false);
                    } else {
                        okButton.setEnabled(true);
                    }
                    // The path field cannot take focus for applications, so the path is set
                    // through the browse button. The internet branch makes the field focusable
                    // again.
                    urlTextField.setFocusable(false);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                } else if (lb.gettab_internet().equals(typeValue)) {
                    jTabbedPane1 = getBrowser();
                    urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));
                    if ("".equals(nameTextField.getText()) || "".equals(urlTextField.getText())) {
                        okButton.setEnabled(false);
                    } else {
                        okButton.setEnabled(true);
                    }
                    getContentPane().add(jTabbedPane1);
                    urlTextField.setFocusable(true);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                } else {
                    jTabbedPane1 = getEmailClient();
                    if ("".equals(nameTextField.getText())) {
                        okButton.setEnabled(false);
                    } else {
                        okButton.setEnabled(true);
                    }
                    getContentPane().add(jTabbedPane1);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                }
            }
        });

        // Installs the first pane the same way as the listener. Here, though, an unmatched or null
        // type falls back to the browser pane, not the e-mail one.
        if (lb.gettab_application().equals(typeValue)) {
            jTabbedPane1 = getApplicationPanel();
            urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));

            urlTextField.setFocusable(false);
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        } else if (lb.gettab_email().equals(typeValue)) {
            jTabbedPane1 = getEmailClient();
            // E-mail entries carry no URL, so the shared field is cleared.
            urlTextField.setText("");
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        } else {

            jTabbedPane1 = getBrowser();

            urlTextField.setFocusable(true);
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        }

        okButton.setText(lb.gettable_ok());
        okButton.setName("okButton");
        getContentPane().add(okButton);
        // Disabled here. The reselect the constructor schedules 500 ms later recomputes the state
        // through the type listener.
        okButton.setEnabled(false);

        // The listener keeps eventSource. "newjButton" means add a new row, and any other value
        // edits the row at QuickLinkPanel.rowNum.
        okButton.addActionListener(new okButtonActionListener(eventSource));
        okButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        cancelButton.setText(lb.gettable_cancel());
        cancelButton.setName("cancelButton");
        getContentPane().add(cancelButton);
        cancelButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Closes without touching the data vector.
                dispose();
            }
        });
    }

    /**
     * Builds a new one-tab pane each call and returns it. The local variable hides the
     * jTabbedPane1 field, and the caller stores the result. The shared URL field, check boxes and
     * text areas are moved into this panel. Their bounds come from setLayoutByLanguage, except the
     * URL field and label, which are set here.
     */
    public JTabbedPane getBrowser() {
        JTabbedPane jTabbedPane1 = new RTLJTabbedPane();

        JPanel jBrowserPanel = new RTLJPanel();
        jBrowserPanel.setName("jBrowserPanel");
        jBrowserPanel.setLayout(null);

        jBrowserPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        URLLabel.setText(lb.gettab_URL());
        URLLabel.setName("URLLabel");
        jBrowserPanel.add(URLLabel);
        URLLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        urlTextField.setName("urlTextField");
        jBrowserPanel.add(urlTextField);
        // Full 340 width here because this pane has no browse button. The application pane narrows
        // the field to 235 to leave room for the button.
        urlTextField.setBounds(10, 30, 340, 28);
        urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));

        if (lb != null) {
            if ("LTR".equals(lb.getIDS_LAYOUT_STYLE())) {
                URLLabel.setBounds(10, 10, 50, 15);
            } else {
                // In right-to-left, the 50-wide URL label moves to x=295 so that it ends at 345,
                // the field's right edge.
                URLLabel.setBounds(295, 10, 50, 15);
            }
        }

        jCheckBox.setName("jCheckBox");
        jBrowserPanel.add(jCheckBox);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jCheckBox1.setName("jCheckBox1");
        jBrowserPanel.add(jCheckBox1);
        jCheckBox1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setWrapStyleWord(true);
        jTextArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jBrowserPanel.add(jTextArea);
        jTextArea1.setText(lb.gettab_Launch());
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jBrowserPanel.add(jTextArea1);
        jTabbedPane1.addTab(lb.gettab_internet(), jBrowserPanel);
        jTabbedPane1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        return jTabbedPane1;
    }

    /**
     * Builds the application tab: a path label, the shared URL field used as a path field, the
     * browse button, and the two check boxes with their text areas. It also resets the positions
     * of the combo box, path label, field, button and first text area for the layout direction.
     */
    public JTabbedPane getApplicationPanel() {
        JTabbedPane jTabbedPane1 = new RTLJTabbedPane();

        JPanel jAppPathPanel = new RTLJPanel();
        jAppPathPanel.setName("jAppPathPanel");
        jAppPathPanel.setLayout(null);

        jAppPathPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        AppPathLabel.setText(lb.gettab_application_path());
        AppPathLabel.setName("AppPathLabel");
        AppPathLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jAppPathPanel.add(AppPathLabel);

        urlTextField.setName("AppPathTextField");
        jAppPathPanel.add(urlTextField);

        jAppPathButton.setText(lb.getquicklink_browser());
        jAppPathButton.setName("jAppPathButton");
        jAppPathPanel.add(jAppPathButton);

        jCheckBox.setName("jCheckBox");
        jAppPathPanel.add(jCheckBox);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setWrapStyleWord(true);
        jTextArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Read-only, wrapping and non-focusable, so the text area shows the launch-option text
        // beside its check box and cannot be edited or dragged. These settings stay on the shared
        // instance after this pane is replaced.
        jTextArea.setEditable(false);
        jTextArea.setLineWrap(true);
        jTextArea.setFocusable(false);
        jTextArea.setDragEnabled(false);
        jAppPathPanel.add(jTextArea);

        jCheckBox1.setName("jCheckBox1");
        jAppPathPanel.add(jCheckBox1);
        jCheckBox1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setBounds(35, 145, 335, 40);
        jTextArea.setWrapStyleWord(true);
        jTextArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jAppPathPanel.add(jTextArea);

        jTextArea1.setText(lb.gettab_Launch());
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setFocusable(false);
        jTextArea1.setDragEnabled(false);
        jAppPathPanel.add(jTextArea1);

        jTabbedPane1.addTab(lb.gettab_application(), jAppPathPanel);
        jTabbedPane1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        if (lb != null) {
            if ("LTR".equals(lb.getIDS_LAYOUT_STYLE())) {
                typeComboBox.setBounds(75, 45, 255, 25);

                AppPathLabel.setBounds(10, 10, 300, 15);

                urlTextField.setBounds(10, 30, 235, 23);

                jAppPathButton.setBounds(255, 30, 120, 23);

                jTextArea.setBounds(35, 145, 335, 40);
            } else {
                typeComboBox.setBounds(80, 45, 255, 25);

                // In right-to-left, the path label sits at x=70 here, against x=50 in
                // setLayoutByLanguage. This value wins whenever the application pane is built
                // after layout.
                AppPathLabel.setBounds(70, 10, 300, 15);

                urlTextField.setBounds(135, 30, 235, 23);

                jAppPathButton.setBounds(10, 30, 120, 23);

                jTextArea.setBounds(10, 145, 335, 40);
            }
        }
        return jTabbedPane1;
    }

    /**
     * Builds the e-mail tab. It holds only a fixed explanatory label, created new on each call,
     * plus the shared check boxes and text areas. The URL field is not added, so it leaves
     * whatever pane held it before.
     */
    public JTabbedPane getEmailClient() {
        JTabbedPane jTabbedPane1 = new RTLJTabbedPane();

        JPanel jEmailClientPanel = new RTLJPanel();
        jEmailClientPanel.setName("jEmailClientPanel");
        jEmailClientPanel.setLayout(null);

        jEmailClientPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JLabel DefaultJText = new JLabel();
        DefaultJText.setText(lb.gettab_email_default());
        DefaultJText.setName("DefaultJText");
        jEmailClientPanel.add(DefaultJText);
        
        if (lb != null) {
            if ("LTR".equals(lb.getIDS_LAYOUT_STYLE())) {
                DefaultJText.setBounds(10, 10, 300, 20);
            } else {
                // In right-to-left, the 300-wide label starts at x=300.
                DefaultJText.setBounds(300, 10, 300, 20);
            }
        }
        
        jCheckBox.setName("jCheckBox");
        jEmailClientPanel.add(jCheckBox);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jCheckBox1.setName("jCheckBox1");
        jEmailClientPanel.add(jCheckBox1);
        jCheckBox1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setWrapStyleWord(true);
        jTextArea.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jEmailClientPanel.add(jTextArea);
        jTextArea1.setText(lb.gettab_Launch());
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jEmailClientPanel.add(jTextArea1);

        jTabbedPane1.addTab(lb.gettab_email(), jEmailClientPanel);

        jTabbedPane1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        return jTabbedPane1;
    }

    /**
     * Collects the values entered in this dialog.
     * 
     */
    public String[] getValues() {

        String[] element = { "", "", "", "", "", "" };
        String name = nameTextField.getText();
        String type = (String) typeComboBox.getSelectedItem();
        String URL = urlTextField.getText();
        String para = AppParaTextField.getText();
        boolean value1 = jCheckBox1.isSelected();
        Boolean blean = new Boolean(value1);
        String value = blean.toString();
        boolean valueCheckBox = jCheckBox.isSelected();
        Boolean bleanCheckBox = new Boolean(valueCheckBox);
        String valueCheckBoxStr = bleanCheckBox.toString();
        if ("".equals(name)) {
            JOptionPane.showMessageDialog(null, lb.getprompt_1());
        } else if ("".equals(type)) {
            JOptionPane.showMessageDialog(null, lb.getprompt_4());
        } else {
            element[0] = name;
            element[1] = type;
            element[2] = URL;
            element[3] = para;
            element[4] = valueCheckBoxStr;
            element[5] = value;
        }
        return element;

    }

    /**
     * Applies the dialog's input to the shared QuickLinkPanel data vector, either by appending a
     * row or by changing the selected row in place. When a type-specific check fails it shows a
     * prompt and leaves the dialog open, so the user can fix the input and press OK again.
     */
    private class okButtonActionListener implements ActionListener {

        public String eventSource;
        JDialog prop = new JDialog();

        public okButtonActionListener(String eventSource) {
            this.eventSource = eventSource;
        }

        public void actionPerformed(java.awt.event.ActionEvent e) {

            QuickLinkPanel qk = (QuickLinkPanel) parentPanel;
            // Rows are read from the QuickLinkPanel singleton's model, while the change notice
            // goes to parentPanel. Both have to refer to the same table.
            Vector vecData = QuickLinkPanel.getInstance().dataModel.getDataVector();
            // Refreshed from the field on every press, so the application existence check uses
            // whatever path text is in the field, whether typed or chosen.
            file = new File(urlTextField.getText());

            String[] element = getValues();
            boolean flag = false;
            // Compares names ignoring case against every row, the row being edited included. For
            // example, "Mail" in the table makes "mail" count as a duplicate.
            for (int i = 0; i < vecData.size(); i++) {
                TableColData tableColData = (TableColData) vecData.get(i);
                if (tableColData.name.equalsIgnoreCase(element[0])) {
                    flag = true;
                }
            }
            // Adding: internet entries are appended without further checks. Application entries
            // need the path in the static file to exist. E-mail entries need the fixed application
            // bundle path below to exist. A duplicate name shows prompt_2 and returns focus to the
            // name field.
            if ("newjButton".equals(eventSource)) {
                if (!flag) {
                    if (lb.gettab_internet().equals(element[1])) {
                        quicklinktype = "0";
                        vecData.add(new TableColData(element[0], element[1], element[2], element[3], element[4],
                                element[5]));
                        flag = false;
                        qk.quickLinkPanelOKButton(eventSource);
                        PropIEDialog.this.dispose();
                    } else if (lb.gettab_application().equals(element[1])) {

                        if (!file.exists()) {
                            JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                    0);
                        } else {
                            quicklinktype = "1";
                            vecData.add(new TableColData(element[0], element[1], element[2], element[3], element[4],
                                    element[5]));
                            flag = false;
                            qk.quickLinkPanelOKButton(eventSource);
                            PropIEDialog.this.dispose();
                        }
                    } else {
                        // This local variable hides the static file field, so the check below
                        // looks only at the fixed bundle path and leaves the chosen path alone.
                        File file = new File("/Applications/Mail.app");
                        if (!file.exists()) {
                            JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                    0);

                        } else {
                            quicklinktype = "2";
                            vecData.add(new TableColData(element[0], element[1], element[2], element[3], element[4],
                                    element[5]));
                            flag = false;
                            qk.quickLinkPanelOKButton(eventSource);
                            PropIEDialog.this.dispose();
                        }
                    }
                } else {
                    JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_2(), lb.getprompt_0(),
                            0);

                    nameTextField.grabFocus();
                    flag = false;
                }
            } else {

                // Editing: QuickLinkPanel.rowNum picks the row to change. Its fields are
                // overwritten in place, and no new row is added.
                TableColData tableColDa = (TableColData) vecData.get(QuickLinkPanel.rowNum);
                // When the name is unchanged, in exact case, the duplicate result is ignored,
                // because the edited row would always match itself. A change in case only, such as
                // "Mail" to "mail", goes through the duplicate check, matches the row itself and
                // is rejected.
                if (!element[0].equals(tableColDa.name)) {
                    if (!flag) {
                        if (lb.gettab_internet().equals(element[1])) {
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            quicklinktype = "0";
                            tableColDa.URL = element[2];
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            PropIEDialog.this.dispose();
                        } else if (lb.gettab_application().equals(element[1])) {

                            if (!file.exists()) {
                                JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                        0);
                            } else {
                                tableColDa.name = element[0];
                                tableColDa.type = element[1];
                                quicklinktype = "1";
                                tableColDa.URL = element[2];
                                tableColDa.para = element[3];
                                tableColDa.value1 = element[4];
                                tableColDa.value2 = element[5];
                                qk.quickLinkPanelOKButton(eventSource);
                                PropIEDialog.this.dispose();
                            }
                        } else {
                            File file = new File("/Applications/Mail.app");
                            if (!file.exists()) {
                                JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                        0);
                            } else {
                                // E-mail rows store an empty URL whatever the field holds.
                                tableColDa.URL = "";
                                tableColDa.name = element[0];
                                tableColDa.type = element[1];
                                quicklinktype = "2";
                                tableColDa.para = element[3];
                                tableColDa.value1 = element[4];
                                tableColDa.value2 = element[5];
                                qk.quickLinkPanelOKButton(eventSource);
                                PropIEDialog.this.dispose();
                            }
                        }
                    } else {
                        JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_2(), lb.getprompt_0(),
                                0);

                        nameTextField.grabFocus();
                        flag = false;
                    }
                } else {
                    // Same name as before, so the type rules apply without any duplicate check.
                    if (lb.gettab_internet().equals(element[1])) {
                        tableColDa.name = element[0];
                        tableColDa.type = element[1];
                        quicklinktype = "0";
                        tableColDa.URL = element[2];
                        tableColDa.para = element[3];
                        tableColDa.value1 = element[4];
                        tableColDa.value2 = element[5];
                        qk.quickLinkPanelOKButton(eventSource);
                        PropIEDialog.this.dispose();
                    } else if (lb.gettab_application().equals(element[1])) {

                        if (!file.exists()) {
                            JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                    0);
                        } else {
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            quicklinktype = "1";
                            tableColDa.URL = element[2];
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            PropIEDialog.this.dispose();
                        }
                    } else {
                        File file = new File("/Applications/Mail.app");
                        if (!file.exists()) {
                            JUTPSOptionDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_6(), lb.getprompt_0(),
                                    0);

                        } else {
                            // As on the renamed path, the URL is cleared for e-mail before the
                            // remaining fields are copied.
                            tableColDa.URL = "";
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            quicklinktype = "2";
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            PropIEDialog.this.dispose();
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds configXmlPath from the class path with a trailing "/". It then passes the value
     * through TextUtil.replaceStr1 twice, with backslash-slash and then a single backslash as the
     * pattern and "/" as the replacement. Finally it opens config/data/QuickLinkConfig.xml under
     * that path. Any failure is only logged, which leaves comm as it was.
     */
    public void getConfigXmlPath() {
        try {

            configXmlPath = Tools.getClassPath() + "/";
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data" + "/QuickLinkConfig.xml");
        } catch (Exception e) {
            log.error(e.toString());
        }
    }
    /**
     * Reopens QuickLinkConfig.xml on each call and returns the name and value properties of every
     * SysConfig/tabFlag/item node. If opening fails, the exception is logged and printed and comm
     * keeps its earlier value. On a fresh dialog that value is null, so the query then throws a
     * NullPointerException.
     */
    public List getAttributeFlag() {
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data" + "/QuickLinkConfig.xml");
        } catch (Exception ex) {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
        String modulePath = ("SysConfig/tabFlag/item");

        String[] strPropertiesName = new String[] { "name", "value" };

        // initComponents reads each returned element as a HashMap keyed by these two property
        // names.
        return comm.quertyNodePropertiesValueByPath(modulePath, strPropertiesName);
    }

}
