/*
 * Shows a modal, always-on-top prompt with an icon, a message and an OK button, and reports how it
 * was closed. Each constructor builds the content and calls setVisible(true); because the dialog
 * is modal, that call blocks, so the constructor returns only after the dialog closes. The OK
 * button, Enter on it, and the window's close control write 0 or 1 into the static buttonId.
 * showConfirmDialog reads that value right after the constructor returns. The icon folder is kept
 * in the static path, which must be set before init builds the center panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;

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

public class PinPrompt extends JDialog {
    /**
     * Set by the three-argument constructor; the no-argument one leaves it null.
     */
    public Component parentComponent = null;

    // 提示的内容。
    protected transient String message;

    // 提示显示的标题
    String title;

    /**
     * Image folder shared by all prompts: the no-argument constructor always recomputes it, the
     * three-argument one fills it only while it is still null.
     */
    static String path;

    /**
     * Result of the last closed prompt, shared by every instance: 0 after OK, 1 after the window
     * is closed. Callers must read it before another prompt opens, or the value is overwritten.
     */
    static int buttonId = 0;
    
    /**
     * Self-reference for the anonymous button listeners, which dispose the dialog through it.
     */
    JDialog dialog;

    /**
     * Fixed height in pixels used when setVisible resizes the dialog.
     */
    private final static int height = 133;

    /**
     * Supplies the localized OK and Cancel labels.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public PinPrompt() {
    	Tools.changeDialogAppearance(this);
        // Modal, so init's setVisible(true) blocks this constructor until the dialog closes.
        setModal(true); 
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        // the image path is needed by init() for the icon
        com.huawei.mobilePartner.common.util.XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
        // With no message set, the label is empty and setVisible sizes the width from 0 text
        // pixels.
        init();
    }

    public PinPrompt(java.awt.Component parentComponent,String message, java.lang.String title) {
    	Tools.changeDialogAppearance(this);
		// Computed once for the class; later prompts reuse the cached folder.
		if (path == null) {
			com.huawei.mobilePartner.common.util.XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
        setModal(true); 
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        // message must be set before init(), which builds the label from it.
        this.message = message;
        setTitle(title);
        this.parentComponent = parentComponent;
        init();
    }

    /**
     * Showing packs the dialog and then sizes it to the message. The width is the message's pixel
     * width in the owner's font plus 200, and the height is fixed at 133. A 300-pixel message
     * gives 500 by 133.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            pack();
            super.setVisible(true);
            Graphics g = this.getOwner().getGraphics();
            // Without a graphics context for the owner, the packed size is kept.
            if (g == null) {
                return;
            }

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

    /**
     * The close control counts as a cancel: buttonId becomes 1 and the dialog is disposed.
     * WINDOW_CLOSING is not passed on to JDialog, so the default close operation does not run for
     * it.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            buttonId = 1;
            dispose();
        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Lays out the message and button panels and shows the dialog.
     */
    public void init() {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        Tools.showWindowCenter(this);
        this.setResizable(false);
        this.setVisible(true);
    }

    /**
     * @return a JPanel holding the icon and the message.
     */
    private JPanel getCenterPanel() {
        JPanel CenterPanel = new JPanel(new BorderLayout());
        JLabel jtextArea = new JLabel(message);
        jtextArea.setForeground(ChangeColor.getColor(cb
                .getDefault_foreground_Color()));
        jtextArea.setBackground(CenterPanel.getBackground());
        // The padding uses the same configured color as the split pane and the south panel, so it
        // blends with the background.
        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,
					ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75f);
        jtextArea.setFocusable(false);
        jtextArea.setFont(Tools.setFont());
        // A borderless, non-focusable button serves only to show the icon loaded from path.
        JButton newContactButton = new JButton();
        newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));

        newContactButton.setMaximumSize(new Dimension(29, 28));
        newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0,
                10, ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        JSplitPane phoneBookSplitPane = new JSplitPane();
        // A zero divider size hides the divider.
        phoneBookSplitPane.setDividerSize(0);
        phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        // Gives the icon side 30% of any extra width.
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
     * Centers a dialog over the application frame. When the frame is maximized, offsets are
     * measured from the screen origin; otherwise the frame's position is added. With an 800 by 600
     * frame at (100, 50) and a 400 by 133 dialog, the dialog goes to (300, 283), because integer
     * division rounds the vertical offset of 233.5 down to 233.
     */
    public static void showWindowCenter(JDialog dailog) {
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();

        Dimension frameSize = dailog.getSize();
        if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {

            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
        } else {
            dailog.setLocation(
                    AppFrame.getAppFrameInit().getX()
                            + (screenSize.width - frameSize.width) / 2,
                    AppFrame.getAppFrameInit().getY()
                            + (screenSize.height - frameSize.height) / 2);
        }
    }

    /**
     * @return a JPanel holding the buttons.
     */
    private JPanel getSouthPanel() {

        // Centered row with 12-pixel gaps around the buttons.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
        southPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2()));

        JButton okButton = new JButton(lb.getTools_3_OK());

        // OK is pinned to 80 by 25 pixels.
        okButton.setMaximumSize(new Dimension(80, 25));
        okButton.setMinimumSize(new Dimension(80, 25));
        okButton.setPreferredSize(new Dimension(80, 25));
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 0 marks acceptance.
                buttonId = 0;
                dialog.dispose();
            }
        });

        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Key code 10 is Enter, so pressing Enter while OK has focus acts like clicking
                // it.
                if (e.getKeyCode() == 10) {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });

        JButton cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setFont(Tools.setFont());
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = 1;
                dialog.dispose();
            }
        });

        cancel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 10) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });

        if (CommServerThread.currentSystem.equals("Mac OS X")){
            southPanel.add(okButton);
        }else{
            southPanel.add(okButton);
        } 
        return southPanel;
    }

    /**
     * Builds and shows a prompt, which blocks through the modal constructor, then returns
     * buttonId: 0 for OK, 1 for the close control.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int messageType)
            throws HeadlessException {
        new PinPrompt(parentComponent,message, title);

        return buttonId;
    }

    /**
     * Same flow as the four-argument overload.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title,
            int OK_CANCEL_OPTION, int messageType) throws HeadlessException {
        new PinPrompt(parentComponent, message, title);
        return buttonId;
    }
}
