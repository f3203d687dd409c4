/*
 * Shows a modal, always-on-top OK/Cancel prompt for a message and reports which choice closed it
 * through the static buttonId. A constructor sets the modal flags, then init builds the message
 * panel and the button panel and shows the dialog, which blocks until dispose is called.
 * showConfirmDialog then returns buttonId: 0 for OK and 1 for Cancel or for closing the window.
 * When STKService.autoClose is set, a background thread counts down on the OK button and closes
 * the dialog as OK after about four seconds. The owner's font metrics decide whether the message
 * wraps and how wide the dialog grows.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class STKMsgPrompt extends JDialog
{

    public Component parentComponent = null;

	protected transient String message;

    String title;

	/**
	 * Shared by every instance and read by showConfirmDialog after the modal dialog returns. Each
	 * close path writes it before dispose, so a later dialog overwrites an earlier result.
	 */
	static int buttonId = 0;

    JDialog dialog;

    private static final int height = 133;
    
    LanguageBean lb = CustomizeInit.getLanguageBean();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private STKService stkSer = STKService.getInstance();
    public Thread thr=null;

    JButton okButton = new JButton();
    /**
     * The message stays null here, so its measured width is 0 and no wrapping is applied to the
     * text area.
     */
    public STKMsgPrompt()
    {
        Tools.changeDialogAppearance(this);
        setModal(true);
        dialog = this;
        setAlwaysOnTop(true);
        pack();
        init();
    }

    public STKMsgPrompt(Component parentComponent, String message, String title)
    {
    	Tools.changeDialogAppearance(this);
		setModal(true);
		dialog = this;
		setAlwaysOnTop(true);
		pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
        init();
    }

    public void setVisible(boolean b)
    {
        if(b)
        {
            this.pack();
            super.setVisible(true);
            // The width is the message's pixel width in the owner's font plus 200, at the fixed
            // height of 133. A 150-pixel message gives a 350 by 133 dialog, and a null message
            // gives a width of 200. When the owner has no graphics, the resizing is skipped.
            Graphics g = getOwner().getGraphics();
            if(g != null)
            {

                FontMetrics fm = g.getFontMetrics();
                int wordWid = 0;
                if(message != null)
                    wordWid = fm.stringWidth(message);
                int wid = wordWid + 200;
                setSize(new Dimension(wid,height));
                setPreferredSize(new Dimension(wid,height));
                pack();
            }
        } else
        {
            super.setVisible(false);
        }
    }

//  关闭窗口视为取消
    protected void processWindowEvent(WindowEvent e)
    {
        // 201 is WindowEvent.WINDOW_CLOSING. Every other window event goes to the superclass, so
        // normal handling stays intact.
        if(e.getID() == 201)
        {
            buttonId = 1;
            dispose();
        } else
        {
            super.processWindowEvent(e);
        }
    }

    public void init()
    {

    	this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        Tools.showWindowCenter(this);
        this.setResizable(false);
        // setVisible comes last because for a modal dialog it blocks here until dispose. The
        // constructor, and showConfirmDialog with it, therefore returns only once buttonId is set.
        this.setVisible(true);
    }

    private JPanel getCenterPanel()
    {
    	JPanel CenterPanel = new RTLJPanel(new BorderLayout());
    	CenterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

    	JTextArea jtextArea = new RTLJTextArea(message);


        // 根据文本域中文本的宽度，判断是否需要设置JTextArea的宽度，若超出260则设置，否则不设置
        Graphics g = this.getOwner().getGraphics();
        int wordWid = 0;
        if(g != null)
        {
            FontMetrics fm = g.getFontMetrics();
            if(message != null)
                wordWid = fm.stringWidth(message);
            Tools.logToControl("err","======wordWid=====" + wordWid);
        }

        if(wordWid > 260)
        {
            jtextArea.setPreferredSize(new Dimension(260,80));
            jtextArea.setWrapStyleWord(true);
            jtextArea.setLineWrap(true);
        }
    	
    	// The border is painted in the panel's background colour, so it acts as a 10-pixel margin
    	// around the text.
    	jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 10,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
    	jtextArea.setBackground(Color.black);
    	jtextArea.setAlignmentX(0.75F);
    	jtextArea.setFocusable(false);
    	jtextArea.setFont(Tools.setFont());
    	jtextArea.setOpaque(false);
    	
        CenterPanel.add(jtextArea,BorderLayout.CENTER);
        return CenterPanel;
        
    }
    
    /**
     * When the main frame is maximized, the dialog is centered on the frame size measured from the
     * origin; otherwise the frame's position is added. A frame at (100, 50) sized 800 by 600 puts
     * a 350 by 133 dialog at (325, 283), with integer division dropping the half pixel.
     */
    public static void showWindowCenter(JDialog dailog){
        Dimension frameSize = AppFrame.getAppFrameInit().getSize();
        Dimension weSize = dailog.getSize();

        if(AppFrame.getAppFrameInit().getExtendedState()==JFrame.MAXIMIZED_BOTH){
		  dailog.setLocation((frameSize.width-weSize.width)/2, (frameSize.height-weSize.height)/2);

        	}else{
            dailog.setLocation(AppFrame.getAppFrameInit().getX() + (frameSize.width - weSize.width) / 2,
    				AppFrame.getAppFrameInit().getY() + (frameSize.height - weSize.height) / 2);

        	}
    }

    private JPanel getSouthPanel(){
        JPanel southPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER,12,12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        
        if(STKService.autoClose){
        	// The countdown runs four one-second steps: first the plain OK label, then the label
        	// followed by =3, =2 and =1. After that it records 0 and disposes the dialog. An
        	// interrupt only cuts the current sleep short, and the loop continues.
        	thr = new Thread(new Runnable()
			{
				public void run()
				{
					for(int j = 4;j>0;--j){
		        		if(j==4){
		        			okButton.setText(lb.getTools_3_OK());
		        			try
		                    {
		                        Thread.sleep(1000);
		                    }
		                    catch (InterruptedException e)
		                    {
		                        e.printStackTrace();
		                    }
		        		}else{
		        			okButton.setText(lb.getTools_3_OK()+"="+j);
		        			try
		                    {
		                        Thread.sleep(1000);
		                    }
		                    catch (InterruptedException e)
		                    {
		                        e.printStackTrace();
		                    }
		        		}
		        		
		        	}
		        	
		        	buttonId = 0;
		            dialog.dispose();
				}
				
			});
        	thr.start();
        }else
        {
        	okButton.setText(lb.getTools_3_OK());
        }
        okButton.setMaximumSize(new Dimension(110, 25));
        okButton.setMinimumSize(new Dimension(110, 25));
        okButton.setPreferredSize(new Dimension(110, 25));
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonId = 0;
                dialog.dispose();
            }

        });
        
        okButton.addKeyListener(new java.awt.event.KeyAdapter()
        {
			public void keyPressed(KeyEvent e)
			{
				// Key code 10 is KeyEvent.VK_ENTER, so Enter on the focused OK button acts like a
				// click.
				if(e.getKeyCode()==10){
					buttonId = 0;
		            dialog.dispose();
				}
			}
		});

        JButton cancelButton = new JButton(lb.getTools_3_Cancel());
        cancelButton.setMaximumSize(new Dimension(110, 25));
        cancelButton.setMinimumSize(new Dimension(110, 25));
        cancelButton.setPreferredSize(new Dimension(110, 25));
        cancelButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(cancelButton);
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
        	
            public void actionPerformed(ActionEvent e)
            {
                buttonId = 1;
                dialog.dispose();
            }

        });

        cancelButton.addKeyListener(new java.awt.event.KeyAdapter()
        {
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode()==10){
					buttonId = 1;
		            dialog.dispose();
				}
			}
		});
        // On Mac OS X, Cancel is placed before OK; on other systems OK comes first.
        if(CommServerThread.currentSystem.equals("Mac OS X")){
    		southPanel.add(cancelButton);
    		southPanel.add(okButton);
    	}else{
    		southPanel.add(okButton);
    		southPanel.add(cancelButton);
    	}
        return southPanel;
    }

    /**
     * The constructor shows the dialog and blocks until it closes, so buttonId already holds this
     * dialog's result when read. It is 0 for OK, Enter on OK or the auto-close countdown, and 1
     * for Cancel or closing the window.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int messageType)
            throws HeadlessException
    {
        new STKMsgPrompt(parentComponent, message,title);
         return buttonId;
    }

    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int OK_CANCEL_OPTION, int messageType)
            throws HeadlessException
    {
        new STKMsgPrompt(parentComponent, message,title);
        return buttonId;
    }
    
}
