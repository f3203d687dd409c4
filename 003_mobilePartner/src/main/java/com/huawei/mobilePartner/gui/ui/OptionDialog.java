/*
 * Builds a modal options window of fixed size 740 by 520 around an OptionPanel, titled from the
 * language bundle and centred on screen. The constructor sets the appearance, background and state
 * first, then initPanel lays out the content, so the panel must exist before the layout adds it.
 * An invisible button forwards Enter presses to the panel's okEnterKeyListener, and
 * setVolumeLimitTree passes straight through to the panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * @ClassName: OptionDialog
 */
public class OptionDialog extends JDialog
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    
	public OptionPanel panel;

    private JButton button;

    private JDialog dialog;

    private static final int width = 740;

    private static final int height = 520;
    
    LanguageBean lb = CustomizeInit.getLanguageBean();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * @Title: OptionDialog
     * @Description: The constructor.
     * @param frame
     */
    public OptionDialog(Frame frame)
    {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.dialog = this;
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        // The panel gets this dialog and the owner frame. It must be created before initPanel,
        // which adds it and whose key listener calls it.
        this.panel = new OptionPanel(this, frame);

        this.setModal(true);
        this.setSize(new Dimension(width, height));
        this.setResizable(false);

        // The title text comes from the language bundle and is converted by titleToISO before it
        // is shown.
        this.setTitle(Tools.titleToISO(lb.getTools_5_Options()));

        initPanel();

    }

    /**
     * @Title: initPanel
     * @Description: Initializes the Panel.
     */
    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        this.button = new JButton();
        // A zero preferred size keeps the button out of sight in the WEST region, while it can
        // still hold focus and catch Enter.
        this.button.setPreferredSize(new Dimension(0, 0));
        this.button.addKeyListener(new KeyAdapter()
            {
                @Override
                public void keyPressed(KeyEvent e)
                {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    {
                        panel.okEnterKeyListener();
                    }
                }
            });
        this.getContentPane().add(this.button, BorderLayout.WEST);
        // With no constraint, BorderLayout places the panel in CENTER, so it fills the rest of the
        // dialog.
        this.getContentPane().add(panel);

        // Centring runs last, after the size and content are set.
        Tools.showWindowCenter(this);

    }

    /**
     * Delegates to the panel, so it is valid only after the constructor has created it.
     */
    public void setVolumeLimitTree()
    {
        this.panel.setVolumeLimitTree();
    }

    /**
     * @Title: close
     * @Description: 释放本对话框
     */
    private void close()
    {
        this.dispose();
    }

}
