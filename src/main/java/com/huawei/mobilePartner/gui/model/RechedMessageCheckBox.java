/*
 * Shows a modal warning dialog owned by the application frame, with an icon, a message, a "do not
 * show" checkbox and an OK button, and reports how it was closed. showConfirmDialog builds the
 * dialog. The constructor calls init, which lays out the center and south panels and makes the
 * dialog visible. Because the dialog is modal, that call does not return until the dialog is
 * disposed. Each exit path shown sets the static buttonId to 1, which showConfirmDialog then
 * returns. The checkbox starts from element 0 of the shared recurrence bean's exceeded-limit list,
 * and the OK action writes the choice back through VolumeLimitTools.
 */
package com.huawei.mobilePartner.gui.model;

import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.common.util.XMLTool;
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
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * the class is custom Dialog.
 */
public class RechedMessageCheckBox extends JDialog {

    private static final long serialVersionUID = 1L;

    public Component parentComponent = null;

    protected transient String message;

    String title;

    /**
     * Image folder shared by all instances; because it is static, the second constructor computes
     * it only while it is still null.
     */
    static String path;

    /**
     * Result read by showConfirmDialog once the modal dialog closes; it is static, so every
     * instance shares it and it keeps the value left by the last dialog.
     */
    public static int buttonId = 0;

    public JCheckBox warnLimitJCB = null;

    /**
     * Checkbox built in getSouthPanel; when it is selected, OK stores "false" for the
     * reached-or-exceeded warnings.
     */
    public JCheckBox warnLimitReaOrExcJCB = null;
    
    /**
     * Alias of this for the anonymous listeners in getSouthPanel, where this would refer to the
     * listener object.
     */
    JDialog dialog;
    
    private static final int height = 133;

    /**
     * Shared bean whose exceeded-limit list holds the stored warning setting as text in element 0.
     */
    private RecurrenceBean recBean=RecurrenceBean.getRecurrenceBean();

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * constructor method.
     * 
     */
    public RechedMessageCheckBox() {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        // Modal, so the setVisible call made from init blocks this constructor until the dialog is
        // disposed.
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        message = "";
        init();
        XMLTool.setImportExport(true);
        // Rebuilds the shared image folder from the class path each time this constructor runs,
        // then passes it through replaceStr1 for the backslash forms, the two-character form
        // first.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
    }
    /**
     * constructor method.
     * @param parentComponent parent component.
     * @param message the message in the dialog.
     * @param title the title of dialog.
     * 
     */
    public RechedMessageCheckBox(Component parentComponent, String message, String title) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        // Only the first dialog built while the static path is still unset computes it; later
        // dialogs reuse it.
        if (path == null) {
            XMLTool.setImportExport(true);
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        // message must be set before init, which reads it in getCenterPanel and in setSize; a null
        // message fails at getBytes.
        this.message = message;
        this.setTitle(title);
        this.parentComponent = parentComponent;
        init();
    }
    /**
     * closing the window counts as pressing OK.
     * @param e WindowEvent.
     */
    protected void processWindowEvent(WindowEvent e) {
        // Closing with the window's close control ends the dialog like Enter on OK: buttonId
        // becomes 1 and the checkbox choice is not stored.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            buttonId = 1;
            dispose();
        } else {
            super.processWindowEvent(e);
        }
    }
    /**
     * the dialog init.
     * 
     */
    public void init() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        // Width grows 6 pixels per byte of the message in the platform's default charset, so a
        // 20-byte message gives 85 + 20 * 6 = 205; setVisible packs afterwards, which resizes the
        // dialog to its preferred size.
        setSize(85 + message.getBytes().length * 6, height);
        Tools.showWindowCenter(this);
        setResizable(false);
        // Blocks here while the modal dialog is open, so anything after init in a constructor runs
        // only after the dialog closes.
        setVisible(true);
    }
    /**
     * set the visibility of dialog.
     * @param isVisible boolean.
     * 
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            // Packing before showing sizes the dialog from its panels; since the dialog is modal,
            // super.setVisible(true) returns only after it is hidden or disposed, so the second
            // pack runs then.
            pack();
            super.setVisible(true);
            pack();
        } else {
            super.setVisible(false);
        }
    }
    /**
     * set the content panel of dialog.
     * @return the panel.
     * 
     */
    private JPanel getCenterPanel() {
        JPanel CenterPanel = new JPanel(new BorderLayout());
        JLabel jtextArea = new JLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());
        jtextArea.setBorder(
                BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor
                        .getColor(CustomizeInit.getCustomizeBean()
                                .getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75F);
        jtextArea.setFocusable(false);
        JButton newContactButton = new JButton();
        GetButtonBackground.setButtonBackground(newContactButton);
        // The icon file is the customized mobile image name appended to the shared path.
        newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));
        newContactButton
                .setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10,
                        ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                                .getAppFrame_createConnManagePanel_2())));
        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        
        JSplitPane phoneBookSplitPane = new JSplitPane();
        phoneBookSplitPane.setDividerSize(0);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        // Resize weight 0.3 gives the icon side 30 percent of any extra width and the label 70
        // percent; divider size 0 hides the divider.
        phoneBookSplitPane.setResizeWeight(0.3);
        phoneBookSplitPane.setLeftComponent(newContactButton);
        phoneBookSplitPane.setRightComponent(jtextArea);
        phoneBookSplitPane.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
        
        return CenterPanel;
    }
    /**
     * set the default position of this dialog.
     * @param dailog the dialog to position.
     * 
     */
    public static void showWindowCenter(JDialog dailog) {
        // Centers a dialog over the application frame: when the frame is maximized only the size
        // difference is used, otherwise the frame's position is added, so an 800x600 frame at
        // (100, 50) and a 200x133 dialog give (100 + 300, 50 + 233) = (400, 283).
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();
        Dimension frameSize = dailog.getSize();
        if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {
            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
        } else {
            dailog.setLocation(AppFrame.getAppFrameInit().getX()
                    + (screenSize.width - frameSize.width) / 2, AppFrame
                    .getAppFrameInit().getY()
                    + (screenSize.height - frameSize.height) / 2);
        }
    }
    /**
     * set the button panel in the dialog.
     * @return the panel.
     * 
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = new JPanel();
        southPanel.setPreferredSize(new Dimension(420, 80));
        // No layout manager, so the checkbox and the button are placed only by the absolute bounds
        // below.
        southPanel.setLayout(null);
        southPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));
        warnLimitReaOrExcJCB = new JCheckBox(lb.getDonot_show_message());
        warnLimitReaOrExcJCB.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        warnLimitReaOrExcJCB.setBounds(68, 15, 360, 17);
        warnLimitReaOrExcJCB.setFont(Tools.setFont());
        warnLimitReaOrExcJCB.setFocusable(false);
        // Boolean.valueOf is true only for the text true in any case, so a stored true leaves the
        // box unchecked and any other text checks it; an empty list fails at get(0).
        if(Boolean.valueOf(recBean.getExceededLimitList().get(0).toString())) {
            warnLimitReaOrExcJCB.setSelected(false);
        }else {
            warnLimitReaOrExcJCB.setSelected(true);
        }
        southPanel.add(warnLimitReaOrExcJCB);
        
        JButton ok = new JButton(lb.getTools_operation_2_OK());
        GetButtonBackground.setButtonBackground(ok);
        ok.setBounds(400, 35, 65, 35);
        // Sets the result and closes the dialog, then stores the inverse of the checkbox: checked
        // stores "false", unchecked stores "true".
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                VolumeLimitTools tool = VolumeLimitTools.getInstance();
                buttonId = 1;
                dialog.dispose();
                if (warnLimitReaOrExcJCB.isSelected()) {
                    tool.setWarningsReachedExceeded("false");
                }else {
                    tool.setWarningsReachedExceeded("true");
                }
            }
        });
        // Enter on the focused OK button closes the dialog with buttonId 1 without running the
        // action listener, so the checkbox choice is not stored on this path.
        ok.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        if (CommServerThread.currentSystem.equals("Mac OS X")) {
            southPanel.add(ok);
        } else {
            southPanel.add(ok);
        }
        return southPanel;
    }
    /**
     * show the checkbox dialog after you connect the volume check(reached or excceeded).
     * @param parentComponent the parent of component.
     * @param message the message in the dialog.
     * @param title the title of dialog.
     * @param messageType the messageType.
     * @return the buttonId
     * @throws HeadlessException headlessexception.
     * 
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int messageType)
            throws HeadlessException {
        // Returns only after the modal dialog closes, because the constructor blocks in init; the
        // value is the static buttonId left by that dialog.
        new RechedMessageCheckBox(parentComponent, message, title);
        return buttonId;
    }
}
