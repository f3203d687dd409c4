/*
 * Hosts OptionPanel in a fixed 740x500 modal window that is centred on screen. Closing the window
 * and pressing Enter are both forwarded to the panel. A static flag records whether the dialog is
 * open.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * 选项对话框
 */
public class OptionDialog extends JDialog{

	private static final long serialVersionUID = 1L;

	public OptionPanel panel;

	private JButton button;

    private JDialog dialog;

    private static final int width = 740;

    private static final int height = 500;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Static, so every instance shares it; setVisible sets it and dispose clears it.
	 */
	public static boolean isOptionDialogVisible = false;

    /**
     * 构造方法
     *
     * @param owner 这个对话框的父窗口
     */
    public OptionDialog(Frame owner) {
        super(owner);
        Tools.changeDialogAppearance(this);

        this.dialog = this;
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        // The panel is built here with this dialog and its owner frame, before initPanel adds it
        // to the content pane.
        panel = new OptionPanel(this,owner);
        this.setModal(true);
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.setTitle(Tools.titleToISO(lb.getTools_5_Options()));

        // Closing from the window frame goes through close, so panel.close runs before the dialog
        // is disposed.
        this.addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent e) {
                close();
            }
        });
        initPanel();
    }

    /**
     * 初始化对话框的内容
     */
    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        button = new JButton();
        // A zero-size button on the west edge catches Enter (0x0a) while it has focus and forwards
        // it to panel.okEnterKeyListener.
        button.setPreferredSize(new Dimension(0, 0));

        button.addKeyListener(new KeyAdapter() {
            @Override
			public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 0x0a) {
                    panel.okEnterKeyListener();
                }
            }
        });
        this.getContentPane().add(button, BorderLayout.WEST);
        this.getContentPane().add(panel);
        // Centring happens after the constructor has already set the final size.
        Tools.showWindowCenter(this);
    }

	public void setVolumeLimitTree(){
		panel.setVolumeLimitTree();
	}


    /**
     * 关闭这个对话框
     */
    private void close() {
        panel.close();
        this.dispose();
    }

    @Override
   	public void setVisible(boolean b)
   	{
    	isOptionDialogVisible = true;
       	super.setVisible(b);
   	}

    @Override
   	public void dispose()
   	{
       	isOptionDialogVisible = false;
       	super.dispose();
   	}
}
