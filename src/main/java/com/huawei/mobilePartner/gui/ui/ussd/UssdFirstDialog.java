/*
 * Modal, non-resizable 500×450 dialog over the given frame, hosting a `USSDPanel`. Its background
 * color comes from the customize configuration, and it is centered on screen. Because it is made
 * modal and visible inside the constructor, the constructor blocks until the dialog is hidden.
 * Closing the window disposes it.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class UssdFirstDialog extends JDialog 
{
	/** 界面各部分的Panel **/
	private USSDPanel panel;

	/** 页面初始宽度*/
	private static final int width = 500;

	/** 页面初始高度*/
	private static final int height = 450;

    //basic frame from which this dialog is shown
    private JFrame frame = null;

    public UssdFirstDialog(final JFrame frame)
    {
        super(frame);

        this.frame = frame;

        //set size
        panel = new USSDPanel(this);
        this.setSize(new Dimension(width,height));

		//set background colour
		this.setBackground(
			ChangeColor.getColor(
				USSDStaticVariable.cb.getShowInfoDialog_1()));

        //place it at center position
        Tools.showWindowCenter(this);

        initPanel();

        this.setModal(true);
        this.setResizable(false);
        // For a modal dialog, `setVisible(true)` blocks until the dialog is hidden, so the window
        // listener below is added only after that point.
        this.setVisible(true);

        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });

    }

    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        // Default `BorderLayout` placement puts the panel in the center, filling the dialog.
        this.getContentPane().add(panel);
    }
    
    private void close()
    {
        this.dispose();
    }
}
