/*
 * Builds a dialog form for saving a message's phone number as a contact. The form has name,
 * mobile, office, home, email and remarks fields above a button row. Construction runs initPanel
 * to add the form and the buttons, then pre-fills the mobile field with the event's number. Every
 * field's key listener calls setSavejButtonStatus, which enables Save only while at least one
 * field holds non-blank text. Save carries a SavePhoneContent command built from this panel and
 * the dialog; an ActionExecutant runs it on click, and an Enter key handler runs it directly,
 * while Cancel disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhoneContent;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNameJTextFieldListener;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextField;
import com.huawei.mobilePartner.gui.ui.telbookui.TelNumJTextFieldListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * 将短信号码保存到电话簿的面板
 */
public class SavePhonePanel extends RTLJPanel {

    ///////////////////////////
    // 属性                  //
    ///////////////////////////
    private static final long serialVersionUID = 1L;

    /**
     * Supplies the configured background color that every panel and filler component here is
     * painted with, through ChangeColor.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    // 面板
    private JPanel SouthPanel = null;

    // 标签
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * These labels read lb, which is declared just above. Field initializers run in textual order,
     * so moving lb below them would leave it null here and throw a NullPointerException during
     * construction.
     */
    private JLabel nameLabel = new RTLJLabel(lb.getOperation_4_Name());
    private JLabel mobileLabel = new RTLJLabel(lb.getOperation_4_MobileNumber());
    /**
     * The input fields stay null until getCenterPanel creates them during construction, and they
     * are public so code outside this class can read them.
     */
    public TelNameJTextField nameText = null;
    public TelNumJTextField mobileText = null;
    public TelNumJTextField officeText = null;
    public TelNumJTextField homeText = null;
    public SaveNumberRemarkText remarksText = null;
    private JLabel officeLabel = new RTLJLabel(lb.getOperation_4_OfficeNumber());
    private JLabel homeLabel = new RTLJLabel(lb.getOperation_4_HomeNumber());
    private JLabel emaileLabel = new RTLJLabel(lb.getOperation_4_EmailAddress());
    public JTextField emaileText = null;

    private JLabel remarksLabel = new RTLJLabel(lb.getOperation_4_Remarks());
    /**
     * A disabled, borderless, empty text field that fills the right-hand cell of the remarks row.
     * The real remarks input sits in the scroll area below the label grid.
     */
    private JTextField remarksLabelnull = new RTLJTextField("");

    // 按钮
    private JButton closejButton = null;
    /**
     * Created lazily by getSavejButton; the constructor relies on it being non-null once initPanel
     * has returned.
     */
    private CommandButton SavejButton = null;

    // 对话框
    private SavePhoneDialog dialog = null;

    //短信
    public SmsContentPanel smsCont = null;
    
    

    static String text = "";
    String linux = "Linux";
    /**
     * Compared against the os.name system property to pick the button order and bounds used on
     * Mac.
     */
    String mac = "Mac OS X";

    public SmsEvent smsEvent = new SmsEvent();
    /**
     * Holds the remarks text area inside the scroll pane; paint revalidates it after resizing the
     * area.
     */
    JPanel thirdPanel;

    /**
     * 构造方法，用短信事件中的第一个号码填充移动电话
     */
    public SavePhonePanel(SavePhoneDialog dialog, JFrame jFrame, SmsEvent event) {
        super();

        // 拷贝对话框对象
        this.dialog = dialog;
        // 初始化面板
        initPanel();
        // The event number may hold several numbers separated by semicolons, and only the first is
        // kept. For example, "123;456" becomes "123", while a number without a semicolon is used
        // whole.
        String mobileNum=event.getNumber();
        if(mobileNum.indexOf(";")>-1){
            mobileNum =event.getNumber().substring(0, event.getNumber().indexOf(";"));
        } 
        // setText goes through the document and its TelNumJTextFieldListener, but it fires no key
        // events, so the Save state has to be recomputed explicitly afterwards.
        mobileText.setText(mobileNum);
        // This enable is overridden at once by setSavejButtonStatus, which disables Save again if
        // the pre-filled number is blank after trimming.
        SavejButton.setEnabled(true);
        // 设置保存电话号码按钮状态
        setSavejButtonStatus();
        // 设置按钮字体
        closejButton.setFont(Tools.setFont());
        SavejButton.setFont(Tools.setFont());
        // Both buttons get a fixed width of 78 and the skin's button height; the FlowLayout in the
        // south panel sizes them from this preferred size.
        closejButton.setPreferredSize(new Dimension(78, SkinCustomVariable.BUTTON_HEIGHT));
        SavejButton.setPreferredSize(new Dimension(78, SkinCustomVariable.BUTTON_HEIGHT));

    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initPanel() {

        this.setLayout(new BorderLayout());
        this.setBorder(new EmptyBorder(3, 12, 0, 12));
        this.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

        nameLabel.setFont(Tools.setFont());
        mobileLabel.setFont(Tools.setFont());
        officeLabel.setFont(Tools.setFont());
        homeLabel.setFont(Tools.setFont());
        emaileLabel.setFont(Tools.setFont());
        remarksLabel.setFont(Tools.setFont());

        // An exception from building the form, such as a non-numeric length setting that makes
        // Integer.parseInt fail, is printed here rather than propagated, and the south button row
        // is still added.
        try {
            add(getCenterPanel(), BorderLayout.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        add(getSouthPanel(), BorderLayout.SOUTH);
    }

    /**
     * This method initializes SouthPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSouthPanel() {

        // The null check builds the button row only once, so getClosejButton and getSavejButton
        // are each reached a single time from here.
        if (SouthPanel == null) {
            SouthPanel = new RTLJPanel();
            // If no language bean is available, no layout is set and the panel keeps its default
            // one.
            if (lb != null) {

                // With an "LTR" layout style the buttons are right-aligned; with any other style
                // they are left-aligned, as in right-to-left layouts.
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    SouthPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
                } else {
                    SouthPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
                }
            }
            // On Mac, Cancel is placed before Save; on every other system, Save comes first.
            if (System.getProperty("os.name").equals(mac)) {
                SouthPanel.add(getClosejButton(), null);
                SouthPanel.add(getSavejButton(), null);

            } else {
                SouthPanel.add(getSavejButton(), null);
                SouthPanel.add(getClosejButton(), null);
            }
            SouthPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        }
        return SouthPanel;
    }

    /**
     * This method initializes CenterPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getCenterPanel() {
        // Creates new field objects on each call, so this method is meant to run only once, from
        // initPanel.
        nameText = new TelNameJTextField(48);
        nameText.setMinimumSize(new Dimension(200, 22));
        nameText.setBorder(BorderFactory.createLoweredBevelBorder());
        nameText.getDocument()
                .addDocumentListener(new TelNameJTextFieldListener(nameText));
        nameText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {
                name_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {

            }

        });
        // The maximum length of the number fields comes from the MaxPhoneBookNumberLength item in
        // UICustomize.xml. A missing or non-numeric value makes parseInt throw a
        // NumberFormatException.
        String mobileTextLen = Tools.getConfigValueFromXML("config/data/UICustomize.xml",
                "utpsdoc/function/item", "MaxPhoneBookNumberLength");
        int length = Integer.parseInt(mobileTextLen);
        // The same configured length sizes the mobile, office and home fields alike.
        mobileText = new TelNumJTextField(length);
        mobileText.setMinimumSize(new Dimension(200, 22));
        mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
        mobileText.getDocument().addDocumentListener(
                new TelNumJTextFieldListener(mobileText));
        // Key listeners run before the text component inserts a typed character, so the keyTyped
        // call sees the old text. The keyReleased call then recomputes the Save state from the
        // final text.
        mobileText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {
                mobile_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {
                mobile_KeyListener(e);
            }

        });

        officeText = new TelNumJTextField(length);
        officeText.setMinimumSize(new Dimension(200, 22));
        officeText.setBorder(BorderFactory.createLoweredBevelBorder());
        officeText.getDocument()
                .addDocumentListener(new TelNumJTextFieldListener(officeText));
        officeText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

                office_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {
                office_KeyListener(e);
            }

        });

        homeText = new TelNumJTextField(length);
        homeText.setMinimumSize(new Dimension(200, 22));
        homeText.setBorder(BorderFactory.createLoweredBevelBorder());
        homeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(homeText));
        homeText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

                home_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {
                home_KeyListener(e);
            }

        });

        // The email field is a plain text field with 64 columns and no document listener, so only
        // its key-release handler updates Save.
        emaileText = new RTLJTextField(64);
        emaileText.setMinimumSize(new Dimension(200, 22));
        emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
        emaileText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

                emaile_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {

            }

        });

        // The remarks area wraps its lines, and its own document listener is attached just below.
        remarksText = new SaveNumberRemarkText(64);
        remarksText.setMinimumSize(new Dimension(265, 120));
        remarksText.setBorder(BorderFactory.createLoweredBevelBorder());
        remarksText.setLineWrap(true);
        remarksText.setName("SaveNumberRemarkText");
        remarksText.getDocument().addDocumentListener(
                new SmsSaveNumberRemarkTextListener(remarksText));
        remarksText.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {

                remarks_KeyListener(e);
            }

            public void keyTyped(KeyEvent e) {

                remarks_KeyListener(e);
            }

        });

        nameLabel.setSize(new Dimension(60, 18));
        mobileLabel.setSize(new Dimension(60, 18));
        officeLabel.setSize(new Dimension(60, 18));
        homeLabel.setSize(new Dimension(60, 18));
        emaileLabel.setSize(new Dimension(60, 18));
        remarksLabel.setSize(new Dimension(60, 18));
        remarksLabelnull.setSize(new Dimension(160, 18));
        remarksLabelnull.setBorder(null);
        remarksLabelnull.setEnabled(false);
        remarksLabelnull.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // A single-cell GridBag panel whose only child is the remarks area, stretched in both
        // directions to fill the scroll viewport.
        thirdPanel = new RTLJPanel(new GridBagLayout());
        thirdPanel.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        thirdPanel.add(remarksText, new GridBagConstraints(0, 0, 7, 6, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        JScrollPane thirdScroll = new RTLJScrollPane();

        // The custom scroll bar UIs are installed only when the system is not Mac and the skin
        // type is not "skin_custom_enable"; otherwise the look-and-feel defaults stay.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            JScrollBar horizontalBar = thirdScroll.getHorizontalScrollBar();
            JScrollBar verticalBar = thirdScroll.getVerticalScrollBar();
            horizontalBar.setUI(new VScrollBarUI());
            verticalBar.setUI(new HScrollBarUI());

        }
        thirdScroll.setViewportView(thirdPanel);
        // Horizontal scrolling is switched off, so wrapped remarks text scrolls only vertically.
        thirdScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Labels go in a left sub-panel and fields in a right sub-panel, each using rows 0 to 5 in
        // the same order. A label and its field are paired by their gridy value, and the two
        // columns sit side by side in this panel.
        JPanel CenterNorthPanel = new RTLJPanel(new GridBagLayout());
        CenterNorthPanel.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelleft = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelleft.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        JPanel CenterNorthPanelright = new RTLJPanel(new GridBagLayout());
        CenterNorthPanelright.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // 姓名
        CenterNorthPanelleft.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        // Each field spans six columns from gridx 1 and keeps a 12-pixel right inset, whereas
        // labels take one column with 2-pixel insets.
        CenterNorthPanelright.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        // 移动电话
        CenterNorthPanelleft.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        // 单位电话
        CenterNorthPanelleft.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        // 家庭电话
        CenterNorthPanelleft.add(homeLabel, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(homeText, new GridBagConstraints(1, 3, 6, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        // 邮箱
        CenterNorthPanelleft.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        // 备注
        CenterNorthPanelleft.add(remarksLabel, new GridBagConstraints(0, 5, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));

        CenterNorthPanelright.add(remarksLabelnull, new GridBagConstraints(1, 5, 6, 1, 12.0,
                12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 12), 0, 0));

        CenterNorthPanel.add(CenterNorthPanelleft, new GridBagConstraints(0, 0, 1, 1, 12.0,
                12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 0), 0, 0));

        CenterNorthPanel.add(CenterNorthPanelright, new GridBagConstraints(1, 0, 1, 1, 12.0,
                12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 0, 2, 2), 0, 0));
        // Stacks the label grid in row 0 above the remarks scroll pane in row 1. Both rows have
        // weight 12.0, so extra height is split evenly between them.
        JPanel CenterPanel = new RTLJPanel(new GridBagLayout());
        CenterPanel.setBackground(
                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        CenterPanel.add(CenterNorthPanel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));

        CenterPanel.add(thirdScroll, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        return CenterPanel;
    }

    /**
     * This method initializes closejButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getClosejButton() {

        // Unlike the Save getter, this creates a new button on every call; getSouthPanel calls it
        // only once.
        closejButton = new JButton();

        GetButtonBackground.setButtonBackground(closejButton);
        // These bounds mirror Save's, putting Cancel at x 216 on Mac and at x 306 elsewhere. The
        // FlowLayout of the south panel repositions the buttons when it lays them out.
        if (System.getProperty("os.name").equals(mac)) {
            closejButton.setBounds(new Rectangle(216, 185, 76, 29));
        } else {
            closejButton.setBounds(new Rectangle(306, 185, 76, 29));
        }
        closejButton.setText(lb.getTools_3_Cancel());
        closejButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                close();
            }

        });
        closejButton.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Key code 10 is KeyEvent.VK_ENTER. Pressing Enter on Cancel disposes the dialog,
                // just as a click does through close().
                if (e.getKeyCode() == 10) {
                    dialog.dispose();
                }
            }

        });
        return closejButton;
    }

    /**
     * This method initializes SavejButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getSavejButton() {

        if (SavejButton == null) {
            SavejButton = new CommandButton();

            SavejButton.setText(lb.getTools_3_OK());
            if (System.getProperty("os.name").equals(mac)) {
                SavejButton.setBounds(new Rectangle(306, 185, 76, 29));
            } else {
                SavejButton.setBounds(new Rectangle(216, 185, 76, 29));
            }
            // 设置Command
            SavePhoneContent savePhoneContent = new SavePhoneContent(this, dialog);
            // The command receives this panel and the dialog, and the ActionExecutant below runs
            // it when Save is clicked.
            SavejButton.setCommand(savePhoneContent);
            // 添加动作监听器
            SavejButton.addActionListener(new ActionExecutant());

        }
        // This Enter handler is registered outside the null check, so it is added on each call to
        // this method; only the single call from getSouthPanel reaches it.
        SavejButton.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    // The cast relies on the event source being SavejButton, a CommandButton that
                    // holds the command. Enter runs that command directly instead of going through
                    // the ActionExecutant.
                    ICommandHolder comd = (ICommandHolder) e.getSource();
                    comd.getCommand().execute();
                }
            }

        });

        return SavejButton;
    }

    /**
     * 设置保存电话号码按钮状态
     */
    private void setSavejButtonStatus() {
        // 姓名,家庭电话,单位电话,移动电话,备注,邮箱全为空时,保存按钮不可用.
        if (nameText.getText().trim().length() <= 0
                && homeText.getText().trim().length() <= 0
                && officeText.getText().trim().length() <= 0
                && mobileText.getText().trim().length() <= 0
                && remarksText.getText().trim().length() <= 0
                && emaileText.getText().trim().length() <= 0)
        {
            // Text is trimmed first, so a field holding only spaces counts as empty. For example,
            // a name of "  " with all other fields empty disables Save.
            SavejButton.setEnabled(false);
        } else {
            SavejButton.setEnabled(true);
        }
        // The background is re-applied through GetButtonBackground after each enabled-state
        // change.
        GetButtonBackground.setButtonBackground(SavejButton);

    }

    /**
     * All six key handlers ignore their KeyEvent and just recompute the Save state from the
     * current text of every field.
     */
    public void name_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    public void home_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    public void office_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    public void mobile_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    public void remarks_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    public void emaile_KeyListener(KeyEvent key) {
        setSavejButtonStatus();
    }

    /**
     * Cancel by click disposes the owning dialog; Enter on Cancel does the same through its own
     * key handler.
     */
    private void close() {
        dialog.dispose();
    }

    @Override
    public void paint(Graphics g) {

        super.paint(g);

        // The remarks area's preferred size is set to 322x120 on every paint, replacing the
        // 265x120 minimum width as the size the layout aims for.
        remarksText.setPreferredSize(new Dimension(322, 120));
        
        // Revalidating the remarks panel queues a layout pass, so the scroll view picks up the
        // preferred size just set.
        thirdPanel.revalidate();

    }
}
