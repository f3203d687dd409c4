/*
 * Shows a modal warning about a volume or time limit, owned by the application frame, with an
 * icon, the message, a "do not show" checkbox and an OK button. showConfirmDialog first saves the
 * message in the static titleMessage, then builds the dialog. The constructor calls init and
 * blocks there until the dialog is disposed, after which the static buttonId is returned.
 * titleMessage is compared with four language strings to pick the warning kind: the two orange
 * kinds use the shared recurrence bean's before-limit list and the two red kinds use its
 * exceeded-limit list. getSouthPanel loads the checkbox from element 0 of the chosen list, and the
 * OK action writes the choice back to that list and to VolumeLimitTools.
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
import java.util.List;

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
 * dialog warning about a volume or time limit, with a "do not show again"
 * checkbox whose state is stored per warning kind.
 */
public class StatisticsDialogOption extends JDialog {

    private static final long serialVersionUID = 1L;

    public Component parentComponent = null;

    protected transient String message;

    String title;

    /**
     * Image folder shared by all instances; because it is static, the three-argument constructor
     * computes it only while it is still null.
     */
    static String path;

    /**
     * Result read by showConfirmDialog after the modal dialog closes; it is static, so it keeps
     * the value left by the last dialog.
     */
    public static int buttonId = 0;

    public JCheckBox warnLimitJCB = null;

    /**
     * Shared bean whose before-limit and exceeded-limit lists each hold a stored warning setting
     * as text in element 0.
     */
    private RecurrenceBean recBean = RecurrenceBean.getRecurrenceBean();

    public JCheckBox warnLimitReaOrExcJCB = null;

    /**
     * Alias of this for the anonymous listeners in getSouthPanel, where this would refer to the
     * listener object.
     */
    JDialog dialog;

    private static final int height = 133;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private StatisticsDialogOption instance = null;

    private boolean isShow = false;
    
    /**
     * Static, set by showConfirmDialog from the message argument, not the title; it picks the
     * warning kind for the checkbox and the OK action, and it stays set for later dialogs,
     * including ones built with the no-argument constructor.
     */
    private static String titleMessage = "";

    /**
     * constructor method.
     * 
     */
    public StatisticsDialogOption() {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        // Modal, so the setVisible call made from init blocks this constructor until the dialog is
        // disposed.
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        message = "";
        XMLTool.setImportExport(true);
        // The image folder is built here before init, so the icon created in getCenterPanel uses
        // the current class path.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        init();
    }

    /**
     * constructor method.
     * 
     * @param parentComponent
     *            parent component.
     * @param message
     *            the message in the dialog.
     * @param title
     *            the title of dialog.
     * 
     */
    public StatisticsDialogOption(Component parentComponent, String message,
            String title) {
        super(AppFrame.getAppFrameInit());
        if (isShow) {
            return;
        }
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
     * 
     * @param e
     *            WindowEvent.
     */
    @Override
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // The close control ends the dialog with buttonId 1 but does not run the OK action, so
            // the checkbox choice is not stored.
            isShow = false;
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
        // 30-byte message gives 85 + 30 * 6 = 265; the pack calls in setVisible then resize the
        // dialog to its preferred size.
        setSize(85 + message.getBytes().length * 6, height);
        Tools.showWindowCenter(this);
        setResizable(false);
        isShow = true;
        // Blocks here while the modal dialog is open, so the constructor finishes only after the
        // dialog closes.
        setVisible(true);
    }

    /**
     * set the visibility of dialog.
     * 
     * @param isVisible
     *            boolean.
     * 
     */
    @Override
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
     * 
     * @return the panel.
     * 
     */
    private JPanel getCenterPanel() {
        JPanel CenterPanel = new JPanel(new BorderLayout());
        JLabel jtextArea = new JLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());
        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75F);
        jtextArea.setFocusable(false);
        JButton newContactButton = new JButton();
        GetButtonBackground.setButtonBackground(newContactButton);
        // The icon file is the customized mobile image name appended to the shared path.
        newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));
        newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0,
                10, ChangeColor.getColor(CustomizeInit.getCustomizeBean()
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
        phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);

        return CenterPanel;
    }

    /**
     * set the default position of this dialog.
     * 
     * @param dailog
     *            the dialog to position.
     * 
     */
    public static void showWindowCenter(JDialog dailog) {
        // Centers a dialog over the application frame; when the frame is maximized only the size
        // difference is used, so a 1024x768 frame and a 300x133 dialog give ((1024 - 300) / 2,
        // (768 - 133) / 2) = (362, 317) with integer division. Otherwise the frame's x and y are
        // added.
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();
        Dimension frameSize = dailog.getSize();
        if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {
            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
        } else {
            dailog.setLocation(AppFrame.getAppFrameInit().getX()
                    + (screenSize.width - frameSize.width) / 2,
                    AppFrame.getAppFrameInit().getY()
                            + (screenSize.height - frameSize.height) / 2);
        }
    }

    /**
     * set the button panel in the dialog.
     * 
     * @return the panel.
     * 
     */
    private JPanel getSouthPanel() {
        JPanel southPanel = new JPanel();
        southPanel.setPreferredSize(new Dimension(380, 80));
        // No layout manager, so the checkbox and the button are placed only by the absolute bounds
        // below.
        southPanel.setLayout(null);
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        // Get the last user choice status in the checkbox.
        warnLimitJCB = new JCheckBox(lb.getDonot_show_message());
        warnLimitJCB.setBounds(68, 15, 360, 17);
        warnLimitJCB.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        warnLimitJCB.setFont(Tools.setFont());
        warnLimitJCB.setFocusable(false);
        // Judged by the title mark
        if (titleMessage.equals(lb.getTools_operation_2_Oranage_Dialog())) {
            // Judged by the value stored in the list
            if (recBean.getBeforeLimitList().get(0).toString()
                    .equalsIgnoreCase("true")) {
                // equalsIgnoreCase makes any case of true count as warnings on, which leaves the
                // box unchecked; any other text checks it, and an empty list fails at get(0).
                warnLimitJCB.setSelected(false);
            } else {
                warnLimitJCB.setSelected(true);
            }
        } else if (titleMessage.equals(lb.getTools_operation_2_Red_Dialog())) {
            if (recBean.getExceededLimitList().get(0).toString()
                    .equalsIgnoreCase("true")) {
                warnLimitJCB.setSelected(false);
            } else {
                warnLimitJCB.setSelected(true);
            }
        } else if (titleMessage.equals(lb
                .getTools_operation_2_Oranage_Time_Dialog())) {
            // The orange time warning reads the same before-limit list as the orange volume
            // warning, so both kinds show whichever choice was stored last.
            if (recBean.getBeforeLimitList().get(0).toString()
                    .equalsIgnoreCase("true")) {
                warnLimitJCB.setSelected(false);
            } else {
                warnLimitJCB.setSelected(true);
            }
        } else if (titleMessage.equals(lb
                .getTools_operation_2_Red_Time_Dialog())) {
            // The red time warning likewise shares the exceeded-limit list with the red volume
            // warning.
            if (recBean.getExceededLimitList().get(0).toString()
                    .equalsIgnoreCase("true")) {
                warnLimitJCB.setSelected(false);
            } else {
                warnLimitJCB.setSelected(true);
            }
        }
        // If titleMessage matches none of the four strings, the box keeps the unchecked state a
        // new JCheckBox starts with.
        southPanel.add(warnLimitJCB);

        JButton ok = new JButton(lb.getTools_operation_2_OK());
        ok.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(ok);
        // The bounds end at x = 295 + 80 = 375, inside the 380-pixel panel width set above.
        ok.setBounds(295, 40, 80, 25);
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                VolumeLimitTools tool = VolumeLimitTools.getInstance();
                // Store the checkbox choice for the warning kind shown
                if (titleMessage.equals(lb
                        .getTools_operation_2_Oranage_Dialog())) {
                    List<Object> warnBeforeLimitList = recBean
                            .getBeforeLimitList();
                    // Stores the inverse of the checkbox as text: checked gives !true + "" =
                    // "false", turning this warning off, and unchecked gives "true".
                    warnBeforeLimitList.set(0, !warnLimitJCB.isSelected()
                            + "");
                    // The changed list is set back on the bean, then its element 0 is read again
                    // and passed to VolumeLimitTools.
                    recBean.setBeforeLimitList(warnBeforeLimitList);
                    tool.setWarningsBeforeLimit(recBean.getBeforeLimitList()
                            .get(0).toString());
                } else if (titleMessage.equals(lb
                        .getTools_operation_2_Red_Dialog())) {
                    List<Object> warnExceededLimitList = recBean
                            .getExceededLimitList();
                    warnExceededLimitList.set(0, !warnLimitJCB.isSelected()
                            + "");
                    recBean.setExceededLimitList(warnExceededLimitList);
                    // Red kinds go to the reached-or-exceeded setting, orange kinds to the
                    // before-limit setting.
                    tool.setWarningsReachedExceeded(recBean
                            .getExceededLimitList().get(0).toString());
                } else if (titleMessage.equals(lb
                        .getTools_operation_2_Oranage_Time_Dialog())) {
                    List<Object> warnBeforeLimitList = recBean
                            .getBeforeLimitList();
                    warnBeforeLimitList.set(0, !warnLimitJCB.isSelected()
                            + "");
                    recBean.setBeforeLimitList(warnBeforeLimitList);
                    tool.setWarningsBeforeLimit(recBean.getBeforeLimitList()
                            .get(0).toString());
                } else if (titleMessage.equals(lb
                        .getTools_operation_2_Red_Time_Dialog())) {
                    List<Object> warnExceededLimitList = recBean
                            .getExceededLimitList();
                    warnExceededLimitList.set(0, !warnLimitJCB.isSelected()
                            + "");
                    recBean.setExceededLimitList(warnExceededLimitList);
                    tool.setWarningsReachedExceeded(recBean
                            .getExceededLimitList().get(0).toString());
                }
                // Reached for every kind, including a titleMessage that matches none of the
                // strings, in which case nothing is stored.
                buttonId = 1;
                dialog.dispose();
            }
        });
        ok.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // doClick runs the action listener above, so Enter stores the checkbox choice the
                // same way a mouse click does.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    ((JButton) e.getSource()).doClick();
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
     * show the checkbox dialog after you connect the volume check(reached or
     * excceeded).
     * 
     * @param parentComponent
     *            the parent of component.
     * @param message
     *            the message in the dialog.
     * @param title
     *            the title of dialog.
     * @param messageType
     *            the messageType.
     * @return the buttonId
     * @throws HeadlessException
     *             headlessexception.
     * 
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int messageType)
            throws HeadlessException {
        // Must be set before the constructor runs, because getSouthPanel reads it during init.
        titleMessage = message;
        // Blocks until the modal dialog is disposed, so buttonId is read only after OK, Enter or
        // the close control has set it.
        new StatisticsDialogOption(parentComponent, message, title);
        return buttonId;
    }
}
