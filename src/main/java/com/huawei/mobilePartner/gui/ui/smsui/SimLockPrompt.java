/*
 * Shows a modal, always-on-top message box with an icon beside the text and an OK button, and
 * reports through static state how it was closed. Each static show method builds a dialog whose
 * constructor ends in init, which calls setVisible(true). Because the dialog is modal, that call
 * blocks until the dialog is disposed, so the method reads buttonId only after the user has
 * answered. The static closeFlag, set by the chosen show method, decides whether closing the
 * window also ends the application. A mouse click on the OK button built by getSouthPanel calls
 * System.exit(0) regardless of that flag.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class SimLockPrompt extends JDialog {

    public Component parentComponent = null;

    /** Message to display. */
    protected transient String message;

    /**
     * Static mode shared by all instances: 1 after showConfirmDialogNotClose, 2 after
     * showConfirmDialogClose, and 0 before either; showConfirmDialog leaves it at whatever the
     * previous call set.
     */
    private static int closeFlag = 0;

    String title;

    /**
     * Image directory, cached statically; the three- and four-argument constructors compute it
     * only while it is still null, so later dialogs reuse the first value.
     */
    static String path;

    /**
     * Static result of the last dialog: 0 for OK, 1 for closing the window.
     */
    static int buttonId = 0;

    JDialog dialog;

    /**
     * Fixed dialog height in pixels; only the width follows the message length.
     */
    private static final int height = 133;

    LanguageBean lb = CustomizeInit.getLanguageBean();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * message stays null here, so the label is empty and setVisible sizes the width from 0.
     */
    public SimLockPrompt() {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        setModal(true);
        dialog = this;
        this.setAlwaysOnTop(true);
        this.pack();
        init();
        XMLTool.setImportExport(true);
        @SuppressWarnings("unused")
        XMLTool xmltool = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
    }

    public SimLockPrompt(Component parentComponent, String message, String title) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        if (path == null) {
            XMLTool.setImportExport(true);
            @SuppressWarnings("unused")
            XMLTool xmltool = new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }
        setModal(true);

        this.dialog = this;
        this.setAlwaysOnTop(true);
        this.pack();

        // message is stored before init, which reads it when building the label.
        this.message = message;
        this.setTitle(title);
        this.parentComponent = parentComponent;
        init();
    }

    public SimLockPrompt(Component parentComponent, String message,
            String title, String notClose) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        if (path == null) {
            XMLTool.setImportExport(true);
            @SuppressWarnings("unused")
            XMLTool xmltool = new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }
        setModal(true);
        dialog = this;
        this.setAlwaysOnTop(true);
        this.pack();
        this.message = message;

        this.setTitle(title);
        this.parentComponent = parentComponent;
        // Uses the south panel whose OK button only closes the dialog instead of exiting.
        initnotClose();
    }

    /**
     * Width is the message's pixel width in the owner's font plus 200; e.g. a message 300 pixels
     * wide gives a 500 by 133 dialog, and a null message gives 200 by 133.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            this.pack();
            super.setVisible(true);
            Graphics g = this.getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
            int wordWid = 0;
            if (message != null) {
            	wordWid = fm.stringWidth(message);
            }
            int wid = wordWid + 200;
            this.setSize(new Dimension(wid, height));
            this.setPreferredSize(new Dimension(wid, height));
            this.pack();
        } else {
            super.setVisible(false);
        }
    }

    protected void processWindowEvent(WindowEvent e) {
        // Closing the window counts as cancel (buttonId 1); only when closeFlag is 2 does it also
        // end the process.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            buttonId = 1;
            dispose();

            // dialogs opened via showConfirmDialogClose terminate the application
            if (closeFlag == 2) {
                System.exit(0);
                PublicConfig.simLockState = "1";
            }

        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Builds the content and shows it; the setVisible call blocks while the modal dialog is open,
     * so the constructor that called init returns only after the dialog is closed.
     */
    public void init() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        Tools.showWindowCenter(this);
        this.setResizable(false);

        this.setVisible(true);

    }

    public void initnotClose() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanelnotclose(), BorderLayout.SOUTH);
        Tools.showWindowCenter(this);
        this.setResizable(false);
        this.setVisible(true);
    }

    private JPanel getCenterPanel() {
        JPanel CenterPanel = new JPanel(new BorderLayout());

        JLabel jtextArea = new JLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());

        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX((float) 0.75);
        jtextArea.setFocusable(false);
        // This button only displays the icon loaded from path; it has no listener and cannot take
        // focus.
        JButton newContactButton = new JButton();
        newContactButton.setIcon(new ImageIcon(path
                + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));

        newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0,
                10, ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        // A split pane with a zero-width divider lays the icon to the left of the text; resize
        // weight 0.3 gives the icon side 30 percent of any extra width.
        JSplitPane phoneBookSplitPane = new JSplitPane();
        phoneBookSplitPane.setDividerSize(0);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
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
     * Centers the dialog over the application frame.
     */
    public static void showWindowCenter(JDialog dailog) {

        // Centers within the application frame's size. When the frame is maximized, its origin is
        // taken as the screen origin; otherwise its position is added. E.g. a frame 800 by 600 at
        // (100, 50) and a dialog 400 by 133 give (300, 283).
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();
        Dimension frameSize = dailog.getSize();

        if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    ((screenSize.height - frameSize.height)) / 2);
        } else {
            dailog.setLocation(
                    AppFrame.getAppFrameInit().getX()
                            + ((screenSize.width - frameSize.width) / 2),
                    AppFrame.getAppFrameInit().getY()
                            + (((screenSize.height - frameSize.height)) / 2));
        }
    }

    private JPanel getSouthPanel() {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
        southPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));
        JButton okButton = new JButton(lb.getTools_3_OK());
        okButton.addActionListener(new ActionListener() {
            // A mouse click on OK sets buttonId 0, logs closeFlag and exits the application,
            // whatever closeFlag holds.
            public void actionPerformed(ActionEvent e) {
                buttonId = 0;
                dialog.dispose();
                Tools.logToControl(
                        "err",
                        "closeFlag========================================="
                                + closeFlag);
                System.exit(0);
                PublicConfig.simLockState = "1";
            }
        });
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Pressing Enter on OK only closes the dialog with buttonId 0; it does not exit.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });

        JButton cancel = new JButton(lb.getTools_3_Cancel());

        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = 1;
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        if (CommServerThread.currentSystem.equals("Mac OS X")) {
             southPanel.add(okButton);
        } else {
             southPanel.add(okButton);
        }
        return southPanel;
    }

    private JPanel getSouthPanelnotclose() {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
        southPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));
        JButton okButton = new JButton(lb.getTools_3_OK());
        okButton.addActionListener(new ActionListener() {
            // Here OK just closes the dialog with buttonId 0, and the application keeps running.
            public void actionPerformed(ActionEvent e) {
                buttonId = 0;
                dialog.dispose();
            }
        });
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });

        JButton cancel = new JButton(lb.getTools_3_Cancel());

        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = 1;
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        if (CommServerThread.currentSystem.equals("Mac OS X")) {
            southPanel.add(okButton);
        } else {
             southPanel.add(okButton);
        }

        return southPanel;
    }

    /**
     * Sets closeFlag to 1 so that closing the window does not exit. The notClose argument matters
     * only by its presence, which selects the constructor with the non-exiting OK button. Returns
     * 0 after OK or 1 after the window is closed.
     */
    public static int showConfirmDialogNotClose(Component parentComponent,
            String message, String title, int messageType, String notClose)
            throws HeadlessException {
        closeFlag = 1;

        new SimLockPrompt(parentComponent, message, title, notClose);
        return buttonId;

    }

    /**
     * Sets closeFlag to 2, so a click on OK and closing the window both end the application; the
     * method returns, with 0, only when the dialog was closed by pressing Enter on OK.
     */
    public static int showConfirmDialogClose(Component parentComponent,
            String message, String title, int messageType)
            throws HeadlessException {
        closeFlag = 2;

        new SimLockPrompt(parentComponent, message, title);
        return buttonId;

    }

    /**
     * Leaves closeFlag as the last show call set it, so closing the window exits only if the
     * previous call was showConfirmDialogClose; a mouse click on OK exits in every case.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int OK_CANCEL_OPTION, int messageType)
            throws HeadlessException {
        new SimLockPrompt(parentComponent, message, title);
        return buttonId;

    }
}
