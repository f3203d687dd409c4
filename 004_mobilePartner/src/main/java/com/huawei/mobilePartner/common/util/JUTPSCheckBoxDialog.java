/*
 * Shows a modal confirmation dialog with an icon, a message, an OK button, an optional Cancel
 * button and a roaming "no prompt" checkbox. showConfirmDialog builds the dialog, and the
 * constructor's call to init lays out the centre and south panels and then shows the dialog.
 * Because the dialog is modal, that call returns only after a button, the Enter key or the close
 * box has set the static buttonId and disposed the dialog. The caller then reads buttonId. The
 * image directory in path and the buttonId result are static, so every instance shares them.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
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

/*
 * Dialog with checkbox
 */
public class JUTPSCheckBoxDialog extends JDialog
{
    /**
     * Stored by the four-argument constructor; the dialog's owner is always the application frame,
     * not this component.
     */
    public Component parentComponent = null;
    
    /**
     * Must be non-null before init runs, because init splits it and getCenterPanel shows it;
     * transient keeps it out of Java serialization.
     */
    protected transient String message;
    
    String title;
    
    /**
     * Image directory shared by all instances; the four-argument constructor computes it only
     * while it is null, while the no-argument constructor recomputes it every time.
     */
    static String path;
    
    /**
     * Result of the last dialog closed: 0 for OK or Enter on OK, 1 for Cancel, Enter on Cancel or
     * the close box; starts at 0.
     */
    public static int buttonId = 0;
    
    /**
     * Lets the anonymous button and key listeners dispose this dialog.
     */
    JDialog dialog;
    
    /**
     * Fixed height used by both the sizing in init and the sizing in setVisible.
     */
    private static final int height = 150;
    
    /**
     * Field initializers run after super() but before the constructor body, so lb and cb are ready
     * when init builds the buttons.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private JCheckBox checkBox = null;
    
    /**
     * Written by the four-argument constructor; init itself works from its parameter, not from
     * this field.
     */
    static boolean hasCancelButton = false;
    
    public JUTPSCheckBoxDialog()
    {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        this.setModal(true);
        dialog = this;
        this.setAlwaysOnTop(true);
        pack();
        
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // The message is set to empty before init, because init calls split on it.
        this.message = "";
        init(false);
    }
    
    /*
     * Constructs a new dialog with an optional cancel button
     */
    public JUTPSCheckBoxDialog(Component parentComponent,
                               String message, String title,
                               boolean hasCancelButton)
    {
        super(AppFrame.getAppFrameInit());
        
        // This writes a static field, so it also changes what any later reader of hasCancelButton
        // sees.
        JUTPSCheckBoxDialog.hasCancelButton = hasCancelButton;
        
        Tools.changeDialogAppearance(this);
        // Only the first dialog pays for building the image path; later dialogs reuse the cached
        // value.
        if (path == null)
        {
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
        }
        // Modal, together with the setVisible(true) at the end of init, means this constructor
        // does not return until the dialog is disposed.
        this.setModal(true);
        dialog = this;
        this.setAlwaysOnTop(true);
        pack();
        
        this.message = message;
        this.setTitle(title);
        this.parentComponent = parentComponent;
        // When init returns, buttonId already holds the user's choice, which is what
        // showConfirmDialog relies on.
        init(hasCancelButton);
    }
    
    @Override
    protected void processWindowEvent(WindowEvent e)
    {
        // The close box is treated as Cancel: buttonId becomes 1 and the dialog is disposed
        // without the default close handling; other window events go to the superclass.
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            JUTPSCheckBoxDialog.buttonId = 1;
            dispose();
        }
        else
        {
            super.processWindowEvent(e);
        }
        
    }
    
    /*
     * initial function
     */
    public void init(boolean hasCancelButton)
    {
        this.getContentPane().setLayout(new BorderLayout());
        
        this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        this.getContentPane().add(getSouthPanel(hasCancelButton),
                BorderLayout.SOUTH);
        // For "a<br>bb" the split gives 2 parts and the message has 7 bytes, so the width is 125 +
        // 7*6/2 = 146.
        String[] messageArr = message.split("<br>");
        //set the message long automatically ,Arrange more
        if (messageArr.length > 0)
        {
            // getBytes uses the platform charset, so characters that take several bytes widen the
            // dialog more than ASCII does.
            this.setSize(125 + message.getBytes().length * 6 / messageArr.length,
                    height);
        }
        else
        {
            // Reached when split returns an empty array, for example for the message "<br>", which
            // gives 85 + 4*6 = 109.
            this.setSize(85 + message.getBytes().length * 6, height);
        }
        
        Tools.showWindowCenter(this);
        
        this.setResizable(false);
        this.setVisible(true);
    }
    
    @Override
    public void setVisible(boolean b)
    {
        if (b)
        {
            // pack first sizes the dialog from its components' preferred sizes before the width is
            // recomputed below.
            pack();
            super.setVisible(true);
            // Measures the message in pixels with the owner frame's font metrics; a null message
            // counts as width 0.
            Graphics g = getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
            int wordWid = 0;
            if (message != null)
            {
                wordWid = fm.stringWidth(message);
            }
            // A message 300 pixels wide gives a 500 by 150 dialog.
            int wid = wordWid + 200;
            
            setSize(new Dimension(wid, height));
            setPreferredSize(new Dimension(wid, height));
            
            pack();
        }
        else
        {
            super.setVisible(false);
        }
    }
    
    /**
     * getCenterPanel
     * 
     * @return panel
     */
    private JPanel getCenterPanel()
    {
        JPanel CenterPanel = new JPanel(new BorderLayout());
        JLabel jtextArea = new JLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());
        // The matte border uses the theme colour as padding, with 50 pixels on the right and 10 on
        // the other sides.
        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75f);
        jtextArea.setFocusable(false);
        jtextArea.setFont(Tools.setFont());
        
        JButton newContactButton = new JButton();
        GetButtonBackground.setButtonBackground(newContactButton);
        // The icon file is found under path, so path must already be set, which both constructors
        // do before init.
        newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));
        
        newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0,
                10, ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));
        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        newContactButton.setFont(Tools.setFont());
        
        JSplitPane splitPane = new JSplitPane();
        // Divider size 0 hides the split, and resize weight 0.3 gives the icon side 30 percent of
        // any extra width.
        splitPane.setDividerSize(0);
        splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        splitPane.setResizeWeight(0.3);
        splitPane.setLeftComponent(newContactButton);
        splitPane.setRightComponent(jtextArea);
        splitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(splitPane, BorderLayout.CENTER);
        
        return CenterPanel;
    }
    
    /**
     * showWindowCenter
     * 
     * @param dailog
     */
    public static void showWindowCenter(JDialog dailog)
    {
        // Centers the dialog over the application frame rather than the screen: with the frame at
        // (100,50), frame size 800x600 and dialog size 400x150, the dialog lands at (300,275).
        Dimension screenSize = AppFrame.getAppFrameInit().getSize();
        Dimension frameSize = dailog.getSize();
        // A maximized frame is treated as starting at (0,0), so the frame's own position is not
        // added.
        if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH)
        {
            dailog.setLocation((screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
        }
        else
        {
            dailog.setLocation(
                    AppFrame.getAppFrameInit().getX()
                            + (screenSize.width - frameSize.width) / 2,
                    AppFrame.getAppFrameInit().getY()
                            + (screenSize.height - frameSize.height) / 2);
        }
    }
    
    /**
     * getSouthPanel
     * 
     * @param hasCancelButton
     * @return panel
     */
    private JPanel getSouthPanel(boolean hasCancelButton)
    {
        JPanel southPanel = new JPanel(new GridBagLayout());
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        
        JButton okButton = new JButton(lb.getTools_3_OK());
        okButton.setMaximumSize(new Dimension(100, 25));
        okButton.setMinimumSize(new Dimension(100, 25));
        okButton.setPreferredSize(new Dimension(100, 25));
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener()
        {
            
            // OK reports 0.
            public void actionPerformed(ActionEvent e)
            {
                buttonId = 0;
                dialog.dispose();
            }
        });
        okButton.addKeyListener(new KeyAdapter()
        {
            
            @Override
            public void keyPressed(KeyEvent e)
            {
                // Pressing Enter while the button has focus acts like clicking it.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });
        
        JButton cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setMaximumSize(new Dimension(100, 25));
        cancel.setMinimumSize(new Dimension(100, 25));
        cancel.setPreferredSize(new Dimension(100, 25));
        cancel.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Cancel reports 1, the same value as closing the window.
                buttonId = 1;
                dialog.dispose();
            }
        });
        cancel.addKeyListener(new KeyAdapter()
        {
            
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        
        // The checkbox is created even when it is not added to the panel below.
        checkBox = new CommandCheckBox(lb.getRoaming_dialog_no_prompt(), southPanel);
        checkBox.setFont(Tools.setFont());
        checkBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        checkBox.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                // Every toggle saves the roaming setting at once through NetWorkPanel, independent
                // of which button later closes the dialog.
                NetWorkPanel.saveRoamSetting(checkBox, true);
            }
            
        });
        // The checkbox row appears only when the roaming alert control returns the exact string
        // "true".
        if ("true".equals(Tools.getRoamingAlertControl()))
        {
            southPanel.add(checkBox,
                    new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.HORIZONTAL, new Insets(6, 70, 6,
                                    12), 0, 0));
        }
        // With OK alone, the button sits in row 1 with 150-pixel insets on each side.
        if (!hasCancelButton)
        {
            southPanel.add(okButton,
                    new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
                            GridBagConstraints.EAST,
                            GridBagConstraints.HORIZONTAL, new Insets(6, 150,
                                    6, 150), 0, 0));
        }
        else
        {
            // Both buttons share grid cell (0,1); the mirrored insets of 170/290 and 290/170 push
            // OK to the left and Cancel to the right.
            southPanel.add(okButton,
                    new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(6, 170,
                                    6, 290), 0, 0));
            southPanel.add(cancel,
                    new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
                            GridBagConstraints.EAST,
                            GridBagConstraints.HORIZONTAL, new Insets(6, 290,
                                    6, 170), 0, 0));
        }
        
        return southPanel;
    }
    
    /**
     * Pops up a modal dialog with an OK button and, if requested, a Cancel
     * button.
     * 
     * @param parentComponent
     *            the component stored on the dialog
     * @param message
     *            the message to display
     * @param title
     *            the title string for the dialog
     * @param hasCancelButton
     *            whether a Cancel button is shown
     * @return 0 if OK was chosen, 1 if Cancel was chosen or the dialog was
     *         closed
     * @exception HeadlessException
     *                if
     *                <code>GraphicsEnvironment.isHeadless</code> returns
     *                <code>true</code>
     */
    public static int showConfirmDialog(Component parentComponent,
                                        String message, String title,
                                        boolean hasCancelButton)
            throws HeadlessException
    {
        // The constructor blocks until the modal dialog closes, so buttonId holds this dialog's
        // choice when it is returned.
        new JUTPSCheckBoxDialog(parentComponent, message, title, hasCancelButton);
        return buttonId;
    }
    
}
