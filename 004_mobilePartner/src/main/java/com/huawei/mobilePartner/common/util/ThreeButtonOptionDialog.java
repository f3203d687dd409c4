/*
 * Shows a modal dialog with three choices, OK, No and Cancel, plus an icon and a message. It
 * reports the choice through the shared static buttonId: 0 for OK, 1 for No, 2 for Cancel or for
 * closing the window. The constructors build the content through init(), which ends by making the
 * dialog visible. Because the dialog is modal, that call blocks until a button listener disposes
 * it. showConfirmDialog relies on this and returns buttonId as soon as the constructor returns.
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

public class ThreeButtonOptionDialog extends JDialog{
	
	 public  Component parentComponent = null;

     /**
      * The message to display to the user.
      */
     protected transient String message;
     String   title;
     static String path;
     /**
      * Shared by all instances: holds the last choice made in any of these dialogs, read by
      * showConfirmDialog right after the dialog closes.
      */
     static int	buttonId = 0;
     JDialog dialog;
     /**
      * Fixed height in pixels, used by both init and setVisible.
      */
     private static final int height = 133;
     /**
      * Field initializers run after super(...) and before each constructor body, so the beans and
      * the three buttons exist before init() is called.
      */
     LanguageBean lb = CustomizeInit.getLanguageBean();
     private CustomizeBean cb = CustomizeInit.getCustomizeBean();
     
     JButton okButton = new JButton(lb.getTools_3_OK());

 	 JButton noButton = new JButton(lb.getTools_5_ProfileManagement_Delete_No());
 	 JButton cancel = new JButton(lb.getTools_3_Cancel());
 	
 	 public ThreeButtonOptionDialog() {
 		super(AppFrame.getAppFrameInit());
 		Tools.changeDialogAppearance(this);
 		setModal(true);
 		dialog = this;
 		this.setAlwaysOnTop(true);
 		this.pack();
         init();
         XMLTool.setImportExport(true);
 		new XMLTool();
 		path = XMLTool.getClassPath() + "/config/images/";
 		path = TextUtil.replaceStr1(path,"\\/","/");
 		path = TextUtil.replaceStr1(path,"\\","/");
 	}

 	public ThreeButtonOptionDialog(Component parentComponent, String message, String title) {
 		super(AppFrame.getAppFrameInit());
 		Tools.changeDialogAppearance(this);
 		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
 		// path is static, so only the first dialog built here resolves it. It must be set before
 		// init(), because getCenterPanel builds the icon file name from it.
 		if(path == null) {
 			XMLTool.setImportExport(true);
 	 		new XMLTool();
 	 		path = XMLTool.getClassPath() + "/config/images/";
 	 		path = TextUtil.replaceStr1(path,"\\/","/");
 	 		path = TextUtil.replaceStr1(path,"\\","/");
 		}
 		// Modal must be set before init() makes the dialog visible; otherwise the constructor
 		// would return before a choice is made.
 		setModal(true);
 		dialog = this;
 		this.setAlwaysOnTop(true);
 		this.pack();
 		this.message = message;
 		this.setTitle(title);
 		this.parentComponent = parentComponent;
 		init();
 	}
 
 	
 	/**
 	 * Closing from the title bar counts as Cancel (2) and disposes the dialog instead of passing
 	 * the event on.
 	 */
 	@Override
     protected void processWindowEvent(WindowEvent e) {
         if(e.getID() == WindowEvent.WINDOW_CLOSING) {
         	buttonId = 2;
         	dispose();
         } else {
         	super.processWindowEvent(e);
         }
     }

     public void init() {
    	 GetButtonBackground.setButtonBackground(okButton);
     	 GetButtonBackground.setButtonBackground(noButton);
     	 GetButtonBackground.setButtonBackground(cancel);
		 okButton.setMaximumSize(new Dimension(80, 25));
		 okButton.setMinimumSize(new Dimension(80, 25));
		 okButton.setPreferredSize(new Dimension(80, 25));
		 okButton.setFont(Tools.setFont());
		 
		 noButton.setMaximumSize(new Dimension(80, 25));
		 noButton.setMinimumSize(new Dimension(80, 25));
		 noButton.setPreferredSize(new Dimension(80, 25));
		 noButton.setFont(Tools.setFont());
		 
		 cancel.setMaximumSize(new Dimension(80, 25));
		 cancel.setMinimumSize(new Dimension(80, 25));
		 cancel.setPreferredSize(new Dimension(80, 25));
		 cancel.setFont(Tools.setFont());
		 
 		 getContentPane().setLayout(new BorderLayout());
 		 getContentPane().add(getCenterPanel(),BorderLayout.CENTER);
 		 getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);

 		// Provisional width from the message's byte count; for example, a 7-byte message gives 85
 		// + 42 = 127 by 133. Tools.showWindowCenter centers this size before setVisible resizes
 		// it.
 		this.setSize(85 + (message == null ? 0 : message.getBytes().length*6), height);
 		Tools.showWindowCenter(this);
 		 this.setResizable(false);
 	    // For a modal dialog this call blocks until a listener calls dispose().
 	    this.setVisible(true);
 	}
 	
 	/**
 	 * After super.setVisible(true) returns, recomputes the width as the message's pixel width in
 	 * the owner's font plus 200; for example, 150 px of text gives 350 by 133. Setting the
 	 * preferred size as well lets the final pack() keep that size. Hiding goes straight to
 	 * JDialog.
 	 */
 	@Override
     public void setVisible(boolean isVisible){		
		if(isVisible)
		{
			 this.pack();
			 super.setVisible(true);
			 Graphics g = this.getOwner().getGraphics();
			 FontMetrics fm = g.getFontMetrics(); 
			 int wordWid = 0;
			 if(message != null) {
				 wordWid = fm.stringWidth(message);
			 }
			 int wid = wordWid + 200;
			 this.setSize(new Dimension(wid,height));
			 this.setPreferredSize(new Dimension(wid, height));
			 this.pack();
		}
		else
		{
			super.setVisible(false);
		}
    }

     /**
      * Creates a CenterPanel containing a label with the
      * specified message and a picture chosen from an icon
      *
      * @return JPanel - a CenterPanel with a label and a picture
      */
     private JPanel getCenterPanel() {
         JPanel CenterPanel = new JPanel(new BorderLayout());
         JLabel jtextArea = new JLabel(message);
         jtextArea.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
         // A matte border in the panel background color works as padding: 10 px top, left and
         // bottom, and 50 px right.
         jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
         jtextArea.setAlignmentX(0.75F);
         jtextArea.setFocusable(false);
         jtextArea.setFont(Tools.setFont());
         
         JButton newContactButton = new JButton();
         GetButtonBackground.setButtonBackground(newContactButton);
         newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
 		 newContactButton.setMaximumSize(new Dimension(29,28));
 		 newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
 		 newContactButton.setOpaque(false);
 		 newContactButton.setContentAreaFilled(false);
 		 newContactButton.setFocusable(false);
 		 // Icon button on the left, message on the right. Divider size 0 hides the divider, and
 		 // resize weight 0.3 gives the left side 30% of any extra width.
 		 JSplitPane phoneBookSplitPane = new JSplitPane();
 		phoneBookSplitPane.setDividerSize(0);
 		phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
 		 phoneBookSplitPane.setResizeWeight(0.3);
 		 phoneBookSplitPane.setLeftComponent(newContactButton);
 		 phoneBookSplitPane.setRightComponent(jtextArea);
 		 phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
         CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
         
         return CenterPanel;
     }
     
	/**
	 * Centers a dialog over the application frame rather than the screen. When the frame is
	 * maximized its own x and y are left out. Otherwise they are added; for example, an 800x600
	 * frame at (100,50) and a 300x133 dialog give (350,283).
	 */
	public static void showWindowCenter(JDialog dailog){       
	       Dimension screenSize = AppFrame.getAppFrameInit().getSize();
	       Dimension frameSize = dailog.getSize();
	       if(AppFrame.getAppFrameInit().getExtendedState()==JFrame.MAXIMIZED_BOTH)
	       {
	    	   dailog.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/2);
	       }
	       else
	       {
	    	   dailog.setLocation((int)AppFrame.getAppFrameInit().getX()+(screenSize.width - frameSize.width)/2, (int)AppFrame.getAppFrameInit().getY()+(screenSize.height - frameSize.height)/2);
	       }
    }
     
     /**
      * Creates SouthPanel which includes several buttons for different options
      *
      * @return JPanel - a SouthPanel with buttons
      */
     private JPanel getSouthPanel() {
         final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
         southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

     // Each button writes its code into buttonId before disposing, because dispose() is what
     // releases the blocked modal call.
     okButton.addActionListener(new ActionListener() {
    	 public void actionPerformed(ActionEvent e) 
    	 {
    		 buttonId = 0;
    	 	 dialog.dispose();
    	 } 
      });
    // Key code 10 is KeyEvent.VK_ENTER, so pressing Enter on a focused button acts like clicking
    // it.
    okButton.addKeyListener(new KeyAdapter(){
 		public void keyPressed(KeyEvent e){
 			if(e.getKeyCode() == 10) 
 			{
 				buttonId = 0;
 	        	dialog.dispose();
 			}
 		}
 	});
    
    noButton.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent e) {
        		 buttonId = 1;
       	 		 dialog.dispose();
        	 } 
         });
    noButton.addKeyListener(new KeyAdapter(){
     		public void keyPressed(KeyEvent e){
     			if(e.getKeyCode() == 10) 
     			{
     				buttonId = 1;
     				dialog.dispose();
     			}
     		}
     	});

    cancel.addActionListener(new ActionListener() {
        	 public void actionPerformed(ActionEvent e) {
        		 buttonId = 2;
       	 		 dialog.dispose();
        	 } 
         });
    cancel.addKeyListener(new KeyAdapter(){
     		public void keyPressed(KeyEvent e){
     			if(e.getKeyCode() == 10) 
     			{
     				buttonId = 2;
     				dialog.dispose();
     			}
     		}
     	});
    
    // Mac OS X gets Cancel, No, OK from left to right; other systems get OK, No, Cancel. This
    // match is exact and case-sensitive, unlike the equalsIgnoreCase tests in TextWriteTools.
    if(CommServerThread.currentSystem.equals("Mac OS X"))
	{
    	southPanel.add(cancel);
        southPanel.add(noButton);
        southPanel.add(okButton);
	}else{
		southPanel.add(okButton);
		southPanel.add(noButton);	
		southPanel.add(cancel);
	}
         return southPanel;
     }

     /**
      * Builds a dialog, which blocks in its constructor until a choice is made, then returns that
      * choice: 0 for OK, 1 for No, 2 for Cancel or close.
      */
     public static int showConfirmDialog(Component parentComponent, String message, String title, Object[] objs, Object obj) {
		new ThreeButtonOptionDialog(parentComponent, message, title);
    	return buttonId;
    }
     
}
