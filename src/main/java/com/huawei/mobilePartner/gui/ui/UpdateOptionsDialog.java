/*
 * Builds a fixed-layout modal dialog with a titled panel holding two mutually exclusive radio
 * buttons, plus OK and Cancel buttons, all coloured and labelled from the customize and language
 * beans. The constructor calls initialize, which pulls every component in through lazy getters,
 * then centres the dialog and shows it. Since the dialog is modal, the constructor returns only
 * after it is closed. Cancel, by click or Enter, hides and disposes the dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class UpdateOptionsDialog extends JDialog {

    /**
     * Field initializers run before the constructor body, so lb and cb are ready when initialize
     * reads them.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 窗口宽度
     */
    private static final int width = 340;

    /**
     * 窗口高度
     */
    private static final int height = 230;

    /**
     * 父窗口引用
     */
    private Frame frame = null;

    /**
     * 窗口主面板
     */
    private JPanel contentPanel = null;

    /**
     * 确定按钮
     */
    private JButton butOk = null;

    /**
     * 取消按钮
     */
    private JButton butCanel = null;

    /**
     * 选项面板
     */
    private JPanel optionsPanel = null;

    /**
     * 操作选项组,单选框CHECK
     */
    private JRadioButton rbtCheck = null;

    /**
     * 操作选项组,单选框DISABLE
     */
    private JRadioButton rbtDisable = null;

    /**
     * 构造函数,创建并显示模式对话框
     */
    public UpdateOptionsDialog(Frame frame) {
        super(frame);
        initialize();
        initValue();
        Tools.changeDialogAppearance(this);
        // frame is assigned after initialize, so it is still null while the components are being
        // built.
        this.frame = frame;
        Tools.showWindowCenter(this);
        // Blocks here until the dialog is hidden or disposed, because initialize set it modal
        // before this call.
        this.setVisible(true);
    }

    private void initValue() {

    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // The content pane uses a null layout, so every setBounds below is absolute in pixels.
        // This 350×212 outer size is what the window gets, and it stays fixed because resizing is
        // turned off.
        this.setSize(new Dimension(350, 212));
        this.setContentPane(getContentPanel());
        this.setTitle(lb.getWebtogo_Options_Title());
        // 模式对话框
        this.setModal(true);
        this.setResizable(false);
        this.setFont(Tools.setFont());
    }

    /**
     * This method initializes contentPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getContentPanel() {
        // Each of these getters builds its component once and caches it in the field, so later
        // calls return the same instance. getOptionsPanel relies on this when it passes
        // getRbtCheck() to both the group and the panel.
        if (contentPanel == null) {
            contentPanel = new JPanel();
            contentPanel.setLayout(null);
            contentPanel.add(getButOk(), null);
            contentPanel.add(getButCanel(), null);
            contentPanel.add(getOptionsPanel(), null);
            contentPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        }
        return contentPanel;
    }

    /**
     * This method initializes butOk
     * 
     * @return javax.swing.JButton
     */
    private JButton getButOk() {
        if (butOk == null) {
            butOk = new JButton(lb.getTools_3_OK());
            // OK sits at x 233–313, y 138–163 of the content pane.
            butOk.setBounds(new Rectangle(233, 138, 80, 25));
            GetButtonBackground.setButtonBackground(butOk);
            butOk.setFont(Tools.setFont());
            butOk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doOk();
                }
            });
            // Pressing Enter on the focused button acts on key release and does the same as a
            // click.
            butOk.addKeyListener(new KeyAdapter() {
                // 监听key释放事件
                public void keyReleased(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        doOk();
                    }
                }
            });
        }
        return butOk;
    }

    /**
     * This method initializes butCanel
     * 
     * @return javax.swing.JButton
     */
    private JButton getButCanel() {
        if (butCanel == null) {
            butCanel = new JButton(lb.getTools_3_Cancel());
            butCanel.setBounds(new Rectangle(137, 139, 105, 25));
            GetButtonBackground.setButtonBackground(butCanel);
            butCanel.setFont(Tools.setFont());
            butCanel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doCanel();
                }
            });
            butCanel.addKeyListener(new KeyAdapter() {
                // 监听key释放事件
                public void keyReleased(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        doCanel();
                    }
                }
            });
        }
        return butCanel;
    }

    /**
     * This method initializes optionsPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getOptionsPanel() {
        if (optionsPanel == null) {
            optionsPanel = new JPanel();
            optionsPanel.setLayout(null);

            optionsPanel.setBounds(new Rectangle(22, 15, 296, 102));
            optionsPanel.setBorder(BorderFactory.createTitledBorder(lb.getWebtogo_Options_Panel_Title()));
            optionsPanel.setFont(Tools.setFont());
            optionsPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            // The group is local, but adding a radio button to it stores the group in the button's
            // model, so the one-selected-at-a-time rule lasts beyond this method.
            ButtonGroup group = new ButtonGroup(); // 创建ButtonGroup对象
            group.add(getRbtCheck());
            group.add(getRbtDisable());

            optionsPanel.add(getRbtCheck());
            optionsPanel.add(getRbtDisable());
        }
        return optionsPanel;
    }

    /**
     * This method initializes rbtCheck
     * 
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbtCheck() {
        if (rbtCheck == null) {
            rbtCheck = new JRadioButton();
            // Inside the 296×102 panel the two options stack at y 23 and y 58, each 21 pixels
            // high, leaving room for the titled border at the top.
            rbtCheck.setBounds(new Rectangle(15, 23, 271, 21));
            rbtCheck.setFont(Tools.setFont());
            rbtCheck.setText(lb.getWebtogo_Options_Panel_Check());
            rbtCheck.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        }
        return rbtCheck;
    }

    /**
     * This method initializes rbtDisable
     * 
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbtDisable() {
        if (rbtDisable == null) {
            rbtDisable = new JRadioButton();
            rbtDisable.setBounds(new Rectangle(15, 58, 261, 21));
            rbtDisable.setFont(Tools.setFont());
            rbtDisable.setText(lb.getWebtogo_Options_Panel_Disable());
            rbtDisable.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        }
        return rbtDisable;
    }

    /**
     * 取消按钮事件
     * 
     */
    private void doCanel() {
        // Hiding makes the blocked setVisible call in the constructor return, and dispose then
        // frees the window's native resources.
        this.setVisible(false);
        this.dispose();
    }

    /**
     * 确定按钮事件
     * 
     */
    private void doOk() {

    }

}
