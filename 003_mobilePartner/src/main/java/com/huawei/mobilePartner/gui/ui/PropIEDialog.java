/*
 * Builds and runs a modal dialog with fixed component positions that creates or edits one
 * quick-link row. The row holds a name, a type chosen from the types enabled in
 * QuickLinkConfig.xml, a URL or application path, a parameter field and two checkbox flags. The
 * constructor creates the widgets and calls initComponents, which fills the type combo from
 * getAttributeFlag and mounts the tab pane built by getBrowser, getApplicationPanel or
 * getEmailClient; changing the type swaps that pane. Many widgets are static, and the same
 * instances are moved between the three panes, so their text and selection carry across type
 * switches. On OK, getValues packs the inputs into a six-string array that okButtonActionListener
 * checks and then appends to, or writes into, the QuickLinkPanel table data.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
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
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * <p>
 * function: 编辑properties Dialog <br>
 * </p>
 */
public class PropIEDialog extends JDialog
{

    /**
     * 功能：获得显示类型
     */
    public static String typeValue;

    /**
     * 功能：显示Name对应的Label
     */
    public JLabel nameLabel;

    /**
     * 功能：应用程序参数对应的Label
     */
    public JLabel AppParaLabel = new RTLJLabel();

    /**
     * 功能：应用程序参数输入框
     */
    public JTextField AppParaTextField = new RTLJTextField();

    /**
     * 功能：应用程序路径对应的路径
     */
    public JLabel AppPathLabel = new RTLJLabel();

    /**
     * 功能：显示选择应用程序路径所对应的按钮
     */
    public JButton jAppPathButton = new JButton();

    /**
     * Static, created once when the class loads and never recreated by the constructor, so its
     * selection carries from one dialog to the next. Each tab builder adds it to its own panel,
     * which takes it off the panel that held it before. getValues reports it as element[4].
     */
    public static JCheckBox jCheckBox = new RTLJCheckBox();

    /**
     * Second shared flag, reported by getValues as element[5]; like jCheckBox, it sits on
     * whichever panel the most recent tab builder placed it on.
     */
    public static JCheckBox jCheckBox1 = new RTLJCheckBox();

    /**
     * Shared caption placed beside jCheckBox; every tab builder fills it with the gettab_Launch_1
     * text.
     */
    public static JTextArea jTextArea = new JTextArea();

    /**
     * Shared caption placed beside jCheckBox1; every tab builder fills it with the gettab_Launch
     * text.
     */
    public static JTextArea jTextArea1 = new JTextArea();

    /**
     * 功能：显示TabFolder对应的Label
     */
    public JLabel typeLabel;

    /**
     * Caption above urlTextField on the browser tab; only getBrowser places it.
     */
    public JLabel URLLabel = new RTLJLabel();

    /**
     * 功能：输入Name对应的编辑教
     */
    public static TelNameJTextField nameTextField;

    /**
     * Static URL or path field, replaced by each new dialog's constructor. The browser and
     * application tabs host this same instance, so text entered under one type is still there
     * after switching. Its text becomes element[2] and, in the OK handler, the path tested for the
     * application type.
     */
    public static TelNameJTextField urlTextField;

    /**
     * 功能：显示选择类型所对应的下拉列表框
     */
    public static JComboBox typeComboBox;

    /**
     * Application file: set by the path chooser and again from urlTextField at the start of every
     * OK press, then tested with exists() for the application type.
     */
    public static File file = null;

    /**
     * 功能： 用于编辑properties Dialog选项卡
     */
    public JTabbedPane jTabbedPane1;

    /**
     * 功能： IE对应选项卡
     */
    public JTabbedPane IEJTabbedPanel = new RTLJTabbedPane();

    public JTabbedPane AppJTabbedPanel = new RTLJTabbedPane();

    public JTabbedPane EmailJTabbedPanel = new RTLJTabbedPane();

    /**
     * 功能：确定按钮
     */
    public static JButton okButton;

    /**
     * 功能：取消按钮
     */
    public JButton cancelButton;

    /**
     * 功能：父Panel
     */
    public JPanel parentPanel;

    /**
     * 功能：外部Frame
     */
    private JFrame jFrame;

    /**
     * 功能：Dialog本身
     */
    private JDialog jDialog;

    /**
     * Base directory placed before config/data/QuickLinkConfig.xml. It stays empty, which leaves a
     * relative path, until getConfigXmlPath runs; getAttributeFlag uses it as it stands.
     */
    private static String configXmlPath = "";

    // use to load xml
    XMLTool comm = null;

    /** 日志服务 */
    static LogConfig log = Log.getLog(QuickLinkPanel.class);

    /**
     * Source of every localized string here; the type labels it returns are also the values stored
     * as a row's type and compared in the OK handler.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 功能：构造函数
     * 
     * @param jFrame 父对象
     * @param eventSource [in] 事件源的名称
     * @param quickLinkPanel TabPanel
     * @param titlePropIE Dialog的标题
     */
    public PropIEDialog(JFrame jFrame, String eventSource, JPanel quickLinkPanel, String titlePropIE)
    {
        // Passing the frame as owner makes it the window this modal dialog blocks.
        super(jFrame);
        nameLabel = new JLabel();
        typeLabel = new JLabel();
        // The static fields are reassigned for each new dialog, so the listeners, which read them
        // through the class, always act on the widgets of the most recently built dialog.
        nameTextField = new TelNameJTextField(48);
        urlTextField = new TelNameJTextField(100);
        typeComboBox = new JComboBox();
        jTabbedPane1 = new JTabbedPane();
        okButton = new JButton();
        cancelButton = new JButton();
        this.jFrame = jFrame;
        jDialog = this;
        setTitle(titlePropIE);
        // Modal, so a caller's setVisible(true) blocks until OK, Cancel or the close box disposes
        // the dialog.
        this.setModal(true);
        parentPanel = quickLinkPanel;
        // Must run after the widgets above exist, because it positions and wires all of them.
        initComponents(eventSource);
        // Fixed screen position of 400,300 rather than a position relative to the owner.
        setLocation(400, 300);
    }

    /**
     * 功能：设置组件属性 <br>
     * 
     * @param eventSource
     */
    public void initComponents(String eventSource)
    {

        // The same getNetWorkPanel_1 colour is reused for every panel, checkbox, caption and
        // button, so the whole dialog shares one background.
        getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // The fixed 425x395 size matches the bounds used below: the tab pane spans y 78 to 328 and
        // the buttons start at y 330.
        this.setSize(425, 395);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // 设置子Pannel的信息
        this.setName("Form");
        // With a null layout, a component appears only after setBounds; anything added without
        // bounds has zero size.
        this.getContentPane().setLayout(null);
        this.setResizable(false);

        nameLabel.setText(lb.gettable_name());
        nameLabel.setName("nameLabel");
        this.getContentPane().add(nameLabel);
        nameLabel.setBounds(20, 10, 50, 20);

        typeLabel.setText(lb.gettable_type());
        typeLabel.setName("typeLabel");
        this.getContentPane().add(typeLabel);
        typeLabel.setBounds(20, 45, 50, 20);

        /*
         * 设置Name输入框的属性
         */
        nameTextField.setText("");
        String nameStr = nameTextField.getText();
        if (nameStr.length() > 10)
        {
            nameStr = nameStr.substring(0, 10);
        }
        nameTextField.setName("typeTextField");
        this.getContentPane().add(nameTextField);
        nameTextField.setBounds(75, 10, 255, 25);
        // The name field's document gets a QuickLinkJTextFieldListener that is handed the field
        // itself; the URL field gets the same kind of listener in the tab builders and the type
        // handler.
        nameTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(nameTextField));

        /**
         * 获取子属性的值
         */
        List attrFlag = getAttributeFlag();

        // initial items
        /*
         * 设置Type下拉列表选择框的属性
         */
        typeComboBox.setModel(new DefaultComboBoxModel());
        // Each list element is a map with name and value strings taken from one
        // SysConfig/tabFlag/item node. The three known English names are swapped for localized
        // labels, and an unknown name is added as written. For example, items Internet
        // Browser=false, Application=true and E-mail client=true give a combo that holds the
        // localized application and email labels, in that order.
        for (int i = 0; i < attrFlag.size(); i++)
        {
            HashMap map = (HashMap) attrFlag.get(i);
            String name = (String) map.get("name");
            if ("Internet Browser".equals(name))
            {
                name = lb.gettab_internet();
            }
            else if ("Application".equals(name))
            {
                name = lb.gettab_application();
            }
            else if ("E-mail client".equals(name))
            {
                name = lb.gettab_email();
            }
            String value = (String) map.get("value");
            // Any value other than the exact lowercase "true", including a missing value (null),
            // keeps the type out of the combo.
            if ("true".equals(value))
            {
                typeComboBox.addItem(name);
            }
        }

        // 更新选择路径事件action
        jAppPathButton.addActionListener(new java.awt.event.ActionListener()
        {
            // Only when the skin is enabled does this switch the global look and feel to the
            // platform one before building the chooser. The chooser takes its UI from the look and
            // feel active when it is created. Afterwards the Synth look and feel and the custom
            // style factory are put back. A failed switch is printed, and the chooser still opens.
            public void actionPerformed(ActionEvent ae)
            {
                // if is skin model,reset the lookandfeel to OS type for the
                // JFileChooser
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    try
                    {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                    catch (ClassNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (InstantiationException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                    catch (UnsupportedLookAndFeelException e)
                    {
                        e.printStackTrace();
                    }
                }
                JFileChooser chooser = new RTLJFileChooser();
                chooser.addChoosableFileFilter(new SimpleFileFilter("(*.app)"));
                chooser.setMultiSelectionEnabled(false);
                // Blocks until the chooser closes; this dialog is its parent.
                int option = chooser.showOpenDialog(PropIEDialog.this);
                if (option == JFileChooser.APPROVE_OPTION)
                {
                    if (chooser.getSelectedFile() != null)
                    {
                        // Approving with a selected file writes its absolute path into both
                        // urlTextField and file; cancelling leaves both unchanged.
                        String pathURL = chooser.getSelectedFile().getAbsolutePath();
                        urlTextField.setText(pathURL);
                        file = new File(pathURL);
                    }
                }
                // configure the default skin
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    try
                    {
                        // Restores Synth first and then installs CustomSynthStyleFactory for
                        // components created afterwards; components already on screen keep the UI
                        // they were built with.
                        UIManager.setLookAndFeel(new SynthLookAndFeel());
                    }
                    catch (UnsupportedLookAndFeelException e)
                    {
                        e.printStackTrace();
                    }
                    SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                }
            }
        });

        // DefaultComboBoxModel selects the first item added, so typeValue starts as the first
        // enabled type, or null when the configuration enables none.
        typeValue = (String) typeComboBox.getSelectedItem();
        typeComboBox.setName("typeComboBox");
        this.getContentPane().add(typeComboBox);
        typeComboBox.setBounds(75, 45, 255, 25);
        // 下拉列表的Action
        typeComboBox.addActionListener(new ActionListener()
        {
            // Rebuilds the pane for the chosen type and then sets okButton from the current
            // fields. Application and browser need both name and URL non-empty; email needs only
            // the name. Example: name "Docs" with an empty URL gives a disabled OK under browser,
            // but an enabled one after switching to email.
            public void actionPerformed(ActionEvent e)
            {
                typeValue = (String) typeComboBox.getSelectedItem();
                // The old pane is removed before jTabbedPane1 is reassigned, so only one pane
                // occupies the shared bounds and the next switch removes the new one.
                getContentPane().remove(jTabbedPane1);
                if (lb.gettab_application().equals(typeValue))
                {
                    jTabbedPane1 = getApplicationPanel();
                    getContentPane().add(jTabbedPane1);
                    urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));
                    if (!"".equals(nameTextField.getText()) && !"".equals(urlTextField.getText()))
                    {
                        okButton.setEnabled(true);
                    }
                    else
                    {
                        okButton.setEnabled(false);
                    }
                    // Not focusable, so the path can be set only through the chooser button; the
                    // browser branch makes the field focusable again.
                    urlTextField.setFocusable(false);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                }
                else if (lb.gettab_internet().equals(typeValue))
                {
                    jTabbedPane1 = getBrowser();
                    urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));
                    if (!"".equals(nameTextField.getText()) && !"".equals(urlTextField.getText()))
                    {
                        okButton.setEnabled(true);
                    }
                    else
                    {
                        okButton.setEnabled(false);
                    }
                    getContentPane().add(jTabbedPane1);
                    urlTextField.setFocusable(true);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                }
                else
                {
                    // Any label other than the application and browser ones lands here, including
                    // a null selection.
                    jTabbedPane1 = getEmailClient();
                    if (!"".equals(nameTextField.getText()))
                    {
                        okButton.setEnabled(true);
                    }
                    else
                    {
                        okButton.setEnabled(false);
                    }
                    getContentPane().add(jTabbedPane1);
                    jTabbedPane1.setBounds(10, 78, 395, 250);
                }

            }
        });

        /* 设置属性选项卡(根据是编辑和新建获得不同的属性页面) */
        if (lb.gettab_application().equals(typeValue))
        {
            // Initial pane, chosen like the type handler except for the fallback: anything that is
            // neither application nor email, including null, gets the browser pane here.
            jTabbedPane1 = getApplicationPanel();
            urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));
            urlTextField.setFocusable(false);
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        }
        else if (lb.gettab_email().equals(typeValue))
        {
            jTabbedPane1 = getEmailClient();
            // The email type keeps no URL, so the shared field is emptied for it.
            urlTextField.setText("");
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        }
        else
        {
            jTabbedPane1 = getBrowser();
            urlTextField.setFocusable(true);
            getContentPane().add(jTabbedPane1);
            jTabbedPane1.setBounds(10, 78, 395, 250);
        }

        /*
         * ok 按钮
         */
        okButton.setText(lb.gettable_ok());
        okButton.setName("okButton");
        this.getContentPane().add(okButton);
        okButton.setBounds(295, 330, 110, 23);
        // 默认ok按钮为不可用状态
        okButton.setEnabled(false);
        // OK starts disabled whatever the initial type. The listener carries eventSource, which
        // decides between adding a row and editing the selected one.
        okButton.addActionListener(new okButtonActionListener(eventSource));

        okButton
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));

        /*
         * cancel 按钮
         */
        cancelButton.setText(lb.gettable_cancel());
        cancelButton.setName("cancelButton");
        this.getContentPane().add(cancelButton);
        cancelButton.setBounds(175, 330, 110, 23);

        cancelButton.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                // Cancel only disposes the dialog; text and checkbox states left in the static
                // widgets are not reset.
                dispose();
            }
        });

    }

    /**
     * Builds a new one-tab pane on each call but fills it with the shared URLLabel, urlTextField,
     * checkboxes and captions, moving them off whatever pane held them. The checkbox and caption
     * positions match getEmailClient.
     */
    public JTabbedPane getBrowser()
    {

        JTabbedPane jTabbedPane11 = new RTLJTabbedPane();
        JPanel jBrowserPanel = new RTLJPanel();
        jBrowserPanel.setName("jBrowserPanel");
        jBrowserPanel.setLayout(null);
        jBrowserPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        URLLabel.setText(lb.gettab_URL());
        URLLabel.setName("URLLabel");
        jBrowserPanel.add(URLLabel);
        URLLabel.setBounds(10, 10, 50, 15);
        URLLabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));

        urlTextField.setName("urlTextField");
        jBrowserPanel.add(urlTextField);
        urlTextField.setBounds(10, 30, 340, 28);
        urlTextField.getDocument().addDocumentListener(new QuickLinkJTextFieldListener(urlTextField));

        jCheckBox.setName("jCheckBox");
        jBrowserPanel.add(jCheckBox);
        jCheckBox.setBounds(10, 145, 20, 20);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        jCheckBox1.setName("jCheckBox1");
        jBrowserPanel.add(jCheckBox1);
        jCheckBox1.setBounds(10, 180, 20, 20);
        jCheckBox1
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setBounds(35, 145, 335, 40);
        jTextArea.setWrapStyleWord(true);
        jTextArea
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jBrowserPanel.add(jTextArea);
        jTextArea1.setText(lb.gettab_Launch());
        jTextArea1.setBounds(35, 180, 335, 40);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jBrowserPanel.add(jTextArea1);
        jTabbedPane11.addTab(lb.gettab_internet(), jBrowserPanel);

        jTabbedPane11
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));

        return jTabbedPane11;
    }

    /**
     * Builds the application tab: a path label, then the shared urlTextField narrowed to 235 px to
     * leave room for the browse button at x 255, then the two shared checkboxes. Here jCheckBox1
     * and its caption sit at y 182, 2 px lower than on the other tabs.
     */
    public JTabbedPane getApplicationPanel()
    {
        JTabbedPane jTabbedPane12 = new RTLJTabbedPane();
        JPanel jAppPathPanel = new RTLJPanel();
        jAppPathPanel.setName("jAppPathPanel");
        jAppPathPanel.setLayout(null);
        jAppPathPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        AppPathLabel.setText(lb.gettab_application_path());
        AppPathLabel.setName("AppPathLabel");
        AppPathLabel.setBounds(10, 10, 300, 15);
        AppPathLabel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jAppPathPanel.add(AppPathLabel);
        urlTextField.setName("AppPathTextField");
        jAppPathPanel.add(urlTextField);
        urlTextField.setBounds(10, 30, 235, 23);
        jAppPathButton.setText(lb.getquicklink_browser());
        jAppPathButton.setName("jAppPathButton");
        jAppPathPanel.add(jAppPathButton);
        jAppPathButton.setBounds(255, 30, 120, 23);
        jCheckBox.setName("jCheckBox");
        jAppPathPanel.add(jCheckBox);
        jCheckBox.setBounds(10, 145, 20, 20);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        // 设置文字和输入框属性
        {
            jTextArea.setText(lb.gettab_Launch_1());
            jTextArea.setBounds(35, 145, 335, 40);
            jTextArea.setWrapStyleWord(true);
            jTextArea.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getNetWorkPanel_1()));
            // These read-only, wrapping, non-focusable settings persist on the static text area,
            // because the other tabs reuse the same instance.
            jTextArea.setEditable(false);
            jTextArea.setLineWrap(true); // 自动回行
            jTextArea.setFocusable(false);
            jTextArea.setDragEnabled(false);
            jAppPathPanel.add(jTextArea);
        }
        jCheckBox1.setName("jCheckBox1");
        jAppPathPanel.add(jCheckBox1);
        jCheckBox1.setBounds(10, 182, 20, 20);
        jCheckBox1.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        // 设置输入值
        {
            jTextArea.setText(lb.gettab_Launch_1());
            jTextArea.setBounds(35, 145, 335, 40);
            jTextArea.setWrapStyleWord(true);
            jTextArea.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getNetWorkPanel_1()));
            jAppPathPanel.add(jTextArea);
        }
        jTextArea1.setText(lb.gettab_Launch());
        jTextArea1.setBounds(35, 182, 335, 40);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true); // 自动回行

        jTextArea1.setFocusable(false);
        jTextArea1.setDragEnabled(false);

        jAppPathPanel.add(jTextArea1);

        jTabbedPane12.addTab(lb.gettab_application(), jAppPathPanel);

        jTabbedPane12
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        return jTabbedPane12;
    }

    /**
     * Builds the email tab: a fixed label with the default-client text plus the shared checkboxes
     * and captions. It holds no URL field; the OK handler checks a fixed Mail.app path for this
     * type.
     */
    public JTabbedPane getEmailClient()
    {
        JTabbedPane jTabbedPane13 = new RTLJTabbedPane();
        JPanel jEmailClientPanel = new RTLJPanel();
        jEmailClientPanel.setName("jEmailClientPanel");
        jEmailClientPanel.setLayout(null);
        jEmailClientPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        JLabel DefaultJText = new JLabel();
        DefaultJText.setText(lb.gettab_email_default());
        DefaultJText.setName("DefaultJText");
        jEmailClientPanel.add(DefaultJText);
        DefaultJText.setBounds(10, 10, 300, 20);

        jCheckBox.setName("jCheckBox");

        jEmailClientPanel.add(jCheckBox);
        jCheckBox.setBounds(10, 145, 20, 20);
        jCheckBox.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        jCheckBox1.setName("jCheckBox1");
        jEmailClientPanel.add(jCheckBox1);
        jCheckBox1.setBounds(10, 180, 20, 20);
        jCheckBox1.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        jTextArea.setText(lb.gettab_Launch_1());
        jTextArea.setBounds(35, 145, 335, 40);
        jTextArea.setWrapStyleWord(true);
        jTextArea
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jEmailClientPanel.add(jTextArea);

        {
            jTextArea1.setText(lb.gettab_Launch());
            jTextArea1.setBounds(35, 180, 335, 40);
            jTextArea1.setWrapStyleWord(true);
            jTextArea1.setBackground(ChangeColor.getColor(CustomizeInit
                    .getCustomizeBean().getNetWorkPanel_1()));
            jEmailClientPanel.add(jTextArea1);
        }

        jTabbedPane13.addTab(lb.gettab_email(), jEmailClientPanel);

        jTabbedPane13
                .setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        return jTabbedPane13;
    }

    /**
     * 功能： 按钮ok 的动作事件 <br>
     * 
     */
    private class okButtonActionListener implements ActionListener
    {
        /**
         * Compared with "newjButton": that exact value adds a row, and any other value edits row
         * QuickLinkPanel.rowNum.
         */
        public String eventSource; // 事件源的字符串

        JDialog prop = new JDialog();

        /**
         * 功能：按钮ok 的动作事件的构造函数 <br>
         * 
         * @param eventSource 事件源的字符串
         */
        public okButtonActionListener(String eventSource)
        {
            super();
            this.eventSource = eventSource;
        }

        /**
         * 功能： 按钮ok 的动作事件 <br>
         * 
         * @param e [in] 事件对象
         */
        public void actionPerformed(ActionEvent e)
        {
            // 定义在TabPanel中不能相同的名字变量
            boolean flag = false;
            // parentPanel must be a QuickLinkPanel or this cast throws. The row data comes from
            // the QuickLinkPanel singleton, and qk serves only for the quickLinkPanelOKButton
            // callback.
            QuickLinkPanel qk = (QuickLinkPanel) parentPanel;
            // Rows are appended to and edited in this vector itself, and every element is cast to
            // TableColData.
            Vector vecData = QuickLinkPanel.getInstance().dataModel.getDataVector();
            // Refreshed from the field, so the application check tests the path currently shown,
            // including one typed while the type was browser.
            file = new File(urlTextField.getText());
            // When the name or type is empty, getValues has already shown a prompt and returns six
            // empty strings, which then go through the checks below.
            String[] element = getValues();
            // flag becomes true when any existing row's name matches the entered name ignoring
            // case, e.g. "Mail" against an existing "MAIL"; the loop checks every row.
            for (int i = 0; i < vecData.size(); i++)
            {
                TableColData tableColData = (TableColData) vecData.get(i);
                if (tableColData.name.equalsIgnoreCase(element[0]))
                {
                    flag = true;
                }
            }
            // 如果是新建按钮
            if ("newjButton".equals(eventSource))
            {
                if (!flag)
                {
                    // 如果是Broswer
                    if (lb.gettab_internet().equals(element[1]))
                    {
                        vecData.add(new TableColData(element[0], element[1],
                                element[2], element[3], element[4], element[5]));
                        flag = false;
                        qk.quickLinkPanelOKButton(eventSource);
                        dispose();
                    }
                    // 如果是Application
                    else if (lb.gettab_application().equals(element[1]))
                    {
                        // 判断Application路径是否存在
                        if (!file.exists())
                        {
                            JUTPSDialog
                                    .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                            lb.getprompt_0(),
                                            0);
                        }
                        else
                        {
                            vecData.add(new TableColData(element[0],
                                    element[1], element[2], element[3],
                                    element[4], element[5]));
                            flag = false;
                            qk.quickLinkPanelOKButton(eventSource);
                            dispose();
                        }
                    }
                    else
                    {
                        // 判断Email Client是否存在
                        File file = new File("/Applications/Mail.app");
                        // A local File named file hides the shared field, so the email check tests
                        // only the fixed Mail.app path.
                        if (!file.exists())
                        {
                            JUTPSDialog
                                    .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                            lb.getprompt_0(),
                                            0);
                        }
                        else
                        {
                            vecData.add(new TableColData(element[0],
                                    element[1], element[2], element[3],
                                    element[4], element[5]));
                            flag = false;
                            qk.quickLinkPanelOKButton(eventSource);
                            dispose();
                        }
                    }
                }
                else
                {
                    // 弹出提示
                    JUTPSDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_2(),
                            lb.getprompt_0(), 0);
                    nameTextField.grabFocus();
                    flag = false;
                }
            }
            // 如果是Properties按钮
            else
            {
                // Edit mode updates the row at QuickLinkPanel.rowNum in place. A name equal to the
                // row's current one (case-sensitive) skips the duplicate check, because flag is
                // already true from that row's own name.
                TableColData tableColDa = (TableColData) vecData.get(QuickLinkPanel.rowNum);
                // 判断Name没有变更
                if (element[0].equals(tableColDa.name))
                {
                    // 如果是Broswer
                    if (lb.gettab_internet().equals(element[1]))
                    {
                        // The six fields are written in the order getValues fills them: name,
                        // type, URL, parameter, then the jCheckBox and jCheckBox1 flags.
                        tableColDa.name = element[0];
                        tableColDa.type = element[1];
                        tableColDa.URL = element[2];
                        tableColDa.para = element[3];
                        tableColDa.value1 = element[4];
                        tableColDa.value2 = element[5];
                        qk.quickLinkPanelOKButton(eventSource);
                        dispose();
                    }
                    // 如果是Application
                    else if (lb.gettab_application().equals(element[1]))
                    {
                        // 判断Application路径是否存在
                        if (!file.exists())
                        {
                            JUTPSDialog
                                    .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                            lb.getprompt_0(),
                                            0);
                        }
                        else
                        {
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            tableColDa.URL = element[2];
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            dispose();
                        }
                    }
                    else
                    {
                        // 判断Email Client是否存在
                        File file = new File("/Applications/Mail.app");
                        if (!file.exists())
                        {
                            JUTPSDialog
                                    .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                            lb.getprompt_0(),
                                            0);
                        }
                        else
                        {
                            // Email rows always store an empty URL, whatever the field holds.
                            tableColDa.URL = "";
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            dispose();
                        }
                    }

                }
                else
                {
                    // A changed name must match no row ignoring case, and that includes the edited
                    // row. So renaming "Mail" to "mail" matches its own row and shows the
                    // duplicate prompt.
                    if (!flag)
                    {
                        // 如果是Broswer
                        if (lb.gettab_internet().equals(element[1]))
                        {
                            tableColDa.name = element[0];
                            tableColDa.type = element[1];
                            tableColDa.URL = element[2];
                            tableColDa.para = element[3];
                            tableColDa.value1 = element[4];
                            tableColDa.value2 = element[5];
                            qk.quickLinkPanelOKButton(eventSource);
                            dispose();
                        }
                        // 如果是Application
                        else if (lb.gettab_application().equals(element[1]))
                        {
                            // 判断Application路径是否存在
                            if (!file.exists())
                            {
                                JUTPSDialog
                                        .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                                lb.getprompt_0(),
                                                0);
                            }
                            else
                            {
                                tableColDa.name = element[0];
                                tableColDa.type = element[1];
                                tableColDa.URL = element[2];
                                tableColDa.para = element[3];
                                tableColDa.value1 = element[4];
                                tableColDa.value2 = element[5];
                                qk.quickLinkPanelOKButton(eventSource);
                                dispose();
                            }
                        }
                        else
                        {
                            // 判断Email Client是否存在
                            File file = new File("/Applications/Mail.app");
                            if (!file.exists())
                            {
                                JUTPSDialog
                                        .showConfirmDialog(PropIEDialog.this, lb.getprompt_6(),
                                                lb.getprompt_0(),
                                                0);
                            }
                            else
                            {
                                tableColDa.URL = "";
                                tableColDa.name = element[0];
                                tableColDa.type = element[1];
                                tableColDa.para = element[3];
                                tableColDa.value1 = element[4];
                                tableColDa.value2 = element[5];
                                qk.quickLinkPanelOKButton(eventSource);
                                dispose();
                            }
                        }
                    }
                    else
                    {
                        // 弹出提示
                        JUTPSDialog.showConfirmDialog(PropIEDialog.this, lb.getprompt_2(),
                                lb.getprompt_0(), 0);
                        nameTextField.grabFocus();
                        flag = false;
                    }
                }
            }
        }
    }

    /**
     * 功能：获取配置文件路径并加载QuickLinkConfig.xml <br>
     */
    public void getConfigXmlPath()
    {
        // Sets the static configXmlPath to the class path plus a slash, passes it through
        // TextUtil.replaceStr1 with two backslash patterns and "/" as the replacement, and opens
        // config/data/QuickLinkConfig.xml into comm. Nothing in this class calls it; once it has
        // run, later getAttributeFlag calls use this path. An exception is logged and ends the
        // method with whatever had been assigned.
        try
        {
            // 获得当前类的路径
            configXmlPath = Tools.getClassPath() + "/";
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        }
        catch (Exception e)
        {
            log.error(e.toString());
        }
    }

    /**
     * 功能：获取某属性的值 <br>
     * 
     * @return 该属性的值
     */
    public List getAttributeFlag()
    {
        // Reopens the XML file on each call, using configXmlPath, then reads the name and value
        // attributes of every SysConfig/tabFlag/item node. initComponents casts each list element
        // to a HashMap keyed by those two names. A failed open is logged and printed, and the
        // query then runs on whatever comm already holds.
        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(configXmlPath + "config/data/QuickLinkConfig.xml");
        }
        catch (Exception ex)
        {
            log.error("read QuickLinkConfig.xml fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }

        String modulePath = "SysConfig/tabFlag/item";

        String[] strPropertiesName = { "name",
                "value" };

        List tempList = comm.quertyNodePropertiesValueByPath(modulePath, strPropertiesName);

        return tempList;

    }

    /**
     * Reads every input into six slots: name, selected type label, URL or path, parameter text,
     * then jCheckBox and jCheckBox1 as "true" or "false". Example: name "News" with the browser
     * type, jCheckBox ticked and jCheckBox1 clear gives element[0]="News", element[4]="true",
     * element[5]="false".
     */
    public String[] getValues()
    {
        String element[] = { "", "", "", "", "", "" };
        // 获得各个输入值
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

        // An empty name shows prompt_1 and an empty-string type shows prompt_4; in either case no
        // slot is filled and the array stays all empty strings.
        if ("".equals(name))
        {
            JOptionPane.showMessageDialog(null, lb.getprompt_1());
        }
        else if ("".equals(type))
        {
            JOptionPane.showMessageDialog(null, lb.getprompt_4());
        }
        else
        {
            element[0] = name;
            element[1] = type;
            element[2] = URL;
            element[3] = para;
            element[4] = valueCheckBoxStr;
            element[5] = value;
        }
        return element;
    }
}
