/*
 * Shows a modal message box with an icon and the message in the centre and OK/Cancel buttons
 * below, then reports which button was used. The static show methods only construct the dialog.
 * Because it is modal, making it visible inside the constructor blocks until a button, the Enter
 * key or the window close button disposes it. The handlers store 0 (OK) or 1 (Cancel/close) in the
 * shared static buttonId, which each show method returns once the constructor comes back. The icon
 * folder path is also static and is shared by every dialog.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 *
 * <p>
 * Title:错误提示框
 * </p>
 * <p>
 * Description: 自定义对话框
 * </p>
 */
public class JUTPSOptionDialog extends JDialog {
    /**
     * Stored by the constructors but not read anywhere in this class.
     */
    public Component parentComponent = null;

    protected transient String message;

    String title;

    /**
     * Icon folder shared by all dialogs. Three constructors fill it only while it is still null,
     * the no-argument constructor rebuilds it every time, and getCenterPanel puts it in front of
     * the icon file name.
     */
    static String path;

    /**
     * Result of the most recently closed dialog: 0 for OK, 1 for Cancel or closing the window. It
     * is static, so it must be read right after the blocking constructor returns, before another
     * dialog overwrites it.
     */
    public static int buttonId = 0;

    JDialog dialog;

    /**
     * Every dialog has this fixed height; only the width follows the message.
     */
    private static final int height = 133;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Stays -1 unless the five-argument constructor sets it; only the value 1 changes the button
     * row.
     */
    private int type = -1;

    /**
     * Shows the dialog from init() with no message.
     */
    public JUTPSOptionDialog() {
        // The application frame is the owner. This constructor leaves message null, so init sizes
        // the dialog to the minimum width of 85 and the label is empty.
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // init builds, sizes and shows the dialog; since the dialog is modal, this call returns
        // only after a handler has disposed it.
        init();
    }

    public JUTPSOptionDialog(Component parentComponent, String message, String title) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        // The folder only needs computing for the first dialog created through this constructor;
        // later ones reuse the static value.
        if (path == null) {
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }

        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        this.message = message;

        setTitle(title);
        this.parentComponent = parentComponent;

        init();
    }

    /**
     * Calls no owner-taking super constructor and skips Tools.changeDialogAppearance. It lays out
     * the content itself instead of calling init, and centres on the whole screen instead of
     * through Tools.showWindowCenter.
     */
    public JUTPSOptionDialog(Component parentComponent, String message, String title, int messageType) {
        if (path == null) {
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }
        dialog = this;
        setModal(true);
        setAlwaysOnTop(true);
        pack();
        this.message = message;
        setTitle(title);
        this.parentComponent = parentComponent;
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);

        // The width grows 6 px per byte of the message in the platform's default charset, e.g. a
        // 7-byte message gives 85 + 42 = 127 wide by 133 high. A null message throws here, unlike
        // in init.
        setSize(80 + 5 + message.getBytes().length * 6, height);
        int iWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int iHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // Centres on the screen, e.g. a 1920-wide screen and a 127-wide dialog give x = 960 - 63 =
        // 897.
        setLocation(iWidth / 2 - this.getWidth() / 2, iHeight / 2 - this.getHeight() / 2);
        setResizable(false);
        setVisible(true);

    }

    public JUTPSOptionDialog(Component parentComponent, String message, String title, int type, String errorstr) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        if (path == null) {
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }

        this.type = type;
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        this.message = message;
        setTitle(title);
        this.parentComponent = parentComponent;
        init();
    }

    /**
     * 点击关闭按钮后调用的方法
     */
    protected void processWindowEvent(WindowEvent e) {
        // Closing the window counts as Cancel. Disposing it ends the modal wait so the caller sees
        // buttonId 1.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            buttonId = 1;
            dispose();
        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * 主窗口初始化
     */
    public void init() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        // Same width rule as the four-argument constructor, but a null message counts as 0 bytes,
        // giving width 85.
        setSize(80 + 5 + (message == null ? 0 : message.getBytes().length) * 6, height);
        Tools.showWindowCenter(this);
        setResizable(false);
        setVisible(true);

    }

    /**
     * 重写父类的setVisible方法 对话框大小随内容变化
     */
    public void setVisible(boolean b) {
        // Packs, shows, then widens the dialog to the message's pixel width plus 200, e.g. a
        // message 150 px wide gives 350 x 133. The font metrics come from the owner's Graphics, so
        // the owner must be displayable or getGraphics returns null.
        if (b) {
            pack();
            super.setVisible(true);
            Graphics g = getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
            int wordWid = 0;

            if (message != null)
                wordWid = fm.stringWidth(message);

            int wid = 100 + wordWid;
            setSize(new Dimension(wid + 100, height));
            setPreferredSize(new Dimension(wid + 100, height));
            pack();
        } else
            super.setVisible(false);
    }

    /**
     * 创建对话框中央面板，包括提示标签
     *
     */
    private JPanel getCenterPanel() {
        // Left side of the split pane holds the icon button and right side the message label; the
        // pane fills the panel's centre.
        JPanel CenterPanel = new JPanel(new BorderLayout());

        JLabel jtextArea = new JLabel(message);

        jtextArea.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        jtextArea.setBackground(CenterPanel.getBackground());
        // The matte border in the customised panel colour pads the label by 10 px on the top, left
        // and bottom and 50 px on the right.
        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75f);
        jtextArea.setFocusable(false);
        jtextArea.setFont(Tools.setFont());

        JButton newContactButton = new JButton();
        GetButtonBackground.setButtonBackground(newContactButton);
        // The icon is loaded from the static folder plus the image name configured in
        // CustomizeBean.
        newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));
        newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2())));

        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        newContactButton.setFont(Tools.setFont());

        JSplitPane phoneBookSplitPane = new JSplitPane();
        // A zero divider size with a 0.30 resize weight hides the divider and gives the icon side
        // 30% of any extra width.
        phoneBookSplitPane.setDividerSize(0);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        phoneBookSplitPane.setResizeWeight(0.30);
        phoneBookSplitPane.setLeftComponent(newContactButton);
        phoneBookSplitPane.setRightComponent(jtextArea);
        phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
        return CenterPanel;
    }

    /**
     * Centres a dialog over the application frame. When the frame is maximised, its origin is
     * taken as the screen origin. Otherwise the frame position is added, e.g. a frame at (100, 50)
     * sized 800 x 600 and a 300 x 133 dialog give (350, 283).
     */
    public static void showWindowCenter(JDialog dailog) {
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();
        Dimension frameSize = dailog.getSize();
        if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {
            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
        } else {
            dailog.setLocation(AppFrame.getAppFrameInit().getX() + (screenSize.width - frameSize.width) / 2,
                    AppFrame.getAppFrameInit().getY() + (screenSize.height - frameSize.height) / 2);
        }
    }

    /**
     * 创建主对话框【确定】和【取消按钮】
     */
    private JPanel getSouthPanel() {
        // Buttons are centred with 12 px gaps, and each is fixed at 80 x 25.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        // 【确定】事件
        JButton okButton = new JButton(lb.getTools_3_OK());
        okButton.setMaximumSize(new Dimension(80, 25));
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);
        // OK stores 0 and disposes the dialog, which lets the blocked constructor and the show
        // method return.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                buttonId = 0;
                dialog.dispose();
            }
        });

        // Pressing Enter while this button has focus acts like a click.
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == e.VK_ENTER) {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });

        // 【取消】事件
        final JButton cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setMaximumSize(new Dimension(80, 25));
        cancel.setMinimumSize(new Dimension(80, 25));
        cancel.setPreferredSize(new Dimension(80, 25));
        cancel.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = 1;
                dialog.dispose();
            }
        });

        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == e.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });

        // On Mac OS X both buttons are shown with Cancel first, even when type is 1. Elsewhere
        // type 1 shows only OK.
        if (CommServerThread.currentSystem.equals("Mac OS X")) {
            southPanel.add(cancel, null);
            southPanel.add(okButton, null);
        } else {
            if (1 == this.type) {
                southPanel.add(okButton, null);
            } else {
                southPanel.add(okButton, null);
                southPanel.add(cancel, null);
            }
        }
        return southPanel;
    }

    /**
     * 弹出对话框，type为1时只显示【确定】按钮
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title, Object object,
            int type) throws HeadlessException {

        // object is not used. The fifth constructor is the only path that passes type through to
        // the button row.
        new JUTPSOptionDialog(parentComponent, message, title, type, "");

        return buttonId;
    }

    /**
     * 弹出 【确定】【取消按钮】对话框
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title, int messageType)
            throws HeadlessException {

        // messageType is ignored; type stays -1, so both buttons are shown.
        new JUTPSOptionDialog(parentComponent, message, title);

        return buttonId;
    }

    /**
     * 弹出 【确定】【取消按钮】对话框
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title,
            int OK_CANCEL_OPTION, int messageType) throws HeadlessException {

        // Both int arguments are ignored; this behaves the same as the four-argument overload.
        new JUTPSOptionDialog(parentComponent, message, title);

        return buttonId;
    }

    /**
     * 弹出屏幕居中的【确定】【取消按钮】对话框
     */
    public static int showCheckDialog(Component parentComponent, String message, String title)
            throws HeadlessException {

        // Uses the constructor that has no application-frame owner and centres on the screen.
        new JUTPSOptionDialog(parentComponent, message, title,0);

        return buttonId;
    }

}
