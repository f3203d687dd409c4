/*
 * Shows a modal message dialog with an icon, a text label and OK/Cancel buttons, and reports the
 * choice through the static buttonId: 0 for OK, 1 for Cancel or the close box. Each constructor
 * makes the dialog modal and always on top, fills the shared image path if needed, stores message
 * and title, then builds the panels and shows the dialog. Showing a modal dialog blocks, so
 * construction returns only after a button or the close box disposes it. The static show methods
 * rely on this: they construct a dialog, then read buttonId, which all dialogs share and which
 * holds only the last choice.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * JUTPSOptionDialog.java
 */
public class JUTPSOptionDialog extends JDialog
{
	public Component parentComponent=null;
	
	 protected transient String message;
	 String title;
	 /**
	  * Image directory shared by all instances: XMLTool.getClassPath() plus "/config/images/",
	  * passed through TextUtil.replaceStr1 with "/" as the replacement for "\/" and for "\"; the
	  * icon file name from cb is appended to it.
	  */
	 static String path;
	 /*
	  * 按钮id buttonId 0代表 "OK", 1代表 "Cancel" 或 "X"
	  */
	 public static int buttonId=0;
	 /**
	  * Self reference that the anonymous button listeners use to dispose this dialog.
	  */
	 JDialog dialog;
	 /**
	  * Fixed height in pixels; the sizing code derives only the width from the message.
	  */
	 private static final int height = 133;
	 //语言信息
	 LanguageBean lb=CustomizeInit.getLanguageBean();
	
	 private CustomizeBean cb= CustomizeInit.getCustomizeBean();
	 
	 /**
	  * Set only by the five-argument constructor; 1 leaves OK as the sole button, any other value
	  * shows OK and Cancel.
	  */
	 private int type=-1;
	 
	 /**
	  * Optional captions: element 0 replaces the OK text and element 1 the Cancel text, so a
	  * non-null array needs at least two String entries.
	  */
	 private Object[] ok_Cancel=null;
	 
	 /**
	  * 构造函数;
	  * 构造一个模态对话框，传入的父组件AppFrame.getAppFrameInit()
	  */
	public JUTPSOptionDialog() {
		super(AppFrame.getAppFrameInit());	
		Tools.changeDialogAppearance(this);
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();	
		// Unlike the other constructors, this one rebuilds path on every call instead of only
		// while it is still null.
		XMLTool.setImportExport(true);
		new XMLTool();
		path=XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path,"\\/","/");
		path = TextUtil.replaceStr1(path,"\\","/");
		// With an empty message, "".split gives one empty segment, so init sets a width of 125 + 0
		// = 125.
		this.message = "";
		init();
	}
	
	/**
	 * 构造函数
	 * 构造一个模态对话框，传入的父控件parentComponent
	 * @param parentComponent
	 * @param message
	 * @param title
	 */
	public JUTPSOptionDialog(Component parentComponent,String message,String title) {		 
		super(AppFrame.getAppFrameInit());	
		Tools.changeDialogAppearance(this);
		if(path==null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path=XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path,"\\/","/");
			path = TextUtil.replaceStr1(path,"\\","/");
		}
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();	
		this.message=message;
		this.setTitle(title);
		this.parentComponent=parentComponent;
		init();
	}
	
	/**
	 * 构造函数
	 * 构造一个模态对话框，传入的父对话框parentComponent
	 * @param parentComponent
	 * @param message
	 * @param title
	 */
	public JUTPSOptionDialog(Component parentComponent,String message,String title,String b) {		
		// The cast needs parentComponent to be a JDialog or null; any other Component throws
		// ClassCastException here.
		super((JDialog)parentComponent);
		Tools.changeDialogAppearance(this);
		if(path==null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path=XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path,"\\/","/");
			path = TextUtil.replaceStr1(path,"\\","/");
		}
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();	
		this.message=message;
		this.setTitle(title);
		this.parentComponent=parentComponent;
		init();
	}
	/**
	 * 构造函数
	 * 构造一个模态对话框，居中显示在屏幕上
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 */
	public JUTPSOptionDialog(Component parentComponent,String message,String title,int messageType) {		
		 // Has no owner frame and skips both Tools.changeDialogAppearance and init; it lays out
		 // and sizes itself and centres on the whole screen.
		 super();
		 if(path==null)
			{
				XMLTool.setImportExport(true);
				new XMLTool();
				path=XMLTool.getClassPath() + "/config/images/";
				path = TextUtil.replaceStr1(path,"\\/","/");
				path = TextUtil.replaceStr1(path,"\\","/");
			}
		 this.dialog = this;
		 this.setModal(true);
		 this.setAlwaysOnTop(true);
		 this.pack();	
		 this.message=message;
		 this.setTitle(title);
		 this.parentComponent=parentComponent;
		 this.getContentPane().setLayout(new BorderLayout());
		 this.getContentPane().add(getCenterPanel(),BorderLayout.CENTER);		
		 this.getContentPane().add(getSouthPanel(),BorderLayout.SOUTH);
		 // Width is 85 plus 6 per byte of the message in the platform default encoding, so
		 // multibyte characters widen it more; a 20-byte message gives 205 by 133.
		 this.setSize(85+message.getBytes().length*6, height);
		 int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		 // This local height shadows the static field from here on, so the centring uses screen
		 // height: a 1920x1080 screen and a 205x133 dialog give (960 - 102, 540 - 66) = (858,
		 // 474).
		 int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		 setLocation((width/2)-(this.getWidth()/2),(height/2)-(this.getHeight()/2));//居中显示
		 this.setResizable(false);
		 this.setVisible(true);
	}
	
	/**
	 * 构造函数
	 * 构造一个模态对话框，传入的父控件parentComponent
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 */
	public JUTPSOptionDialog(Component parentComponent,String message,String title,int messageType,String a) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		if(path==null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path=XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path,"\\/","/");
			path = TextUtil.replaceStr1(path,"\\","/");
		}
		// Stored before init because getSouthPanel reads type while creating the buttons.
		this.type = messageType;
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();	
		this.message=message;
		this.setTitle(title);
		this.parentComponent=parentComponent;	
		init();
	}
	
	/**
	 * 构造函数，按钮文字由options指定
	 * @param parentComponent
	 * @param message
	 * @param title
	 */
	public JUTPSOptionDialog(Component parentComponent,String message,String title,Object[] options) {		
		super(AppFrame.getAppFrameInit());
		// Assigned before init because getSouthPanel reads ok_Cancel while creating the buttons.
		this.ok_Cancel = options;
		Tools.changeDialogAppearance(this);
		if (path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();	
		this.message=message;
		this.setTitle(title);
		this.parentComponent=parentComponent;
		init();
	}	
	
	
	/**
	 * 处理用户点击"x"按钮的系统中断事件
	 */
	protected void processWindowEvent(WindowEvent e) {
		
		// The close box counts as Cancel; the event is not passed to super, so this dispose is
		// what ends the modal wait.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)	
		{
			buttonId=1;
			dispose();			
		}
		else
		{
			super.processWindowEvent(e);
		}
	}
	
	
	/**
	 *  对话框初始化
	 *  添加按钮、设置文本域内容、设置大小等
	 */	
	public void init()
	{
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// Width averages the byte length over the "<br>"-separated segments in integer arithmetic,
		// multiplying before dividing: the 10-byte "abc<br>def" has 2 segments, giving 125 + 60 /
		// 2 = 155.
		String[] messageArr = this.message.split("<br>");
		if(messageArr.length> 0)
		{
			this.setSize(125 + this.message.getBytes().length * 6 / messageArr.length, height);
		}
		else
		{
			this.setSize(85 + this.message.getBytes().length * 6, height);
		}
		Tools.showWindowCenter(this);
		this.setResizable(false);
		// For a modal dialog this returns only once the dialog is disposed, so every constructor
		// calling init blocks until the user answers.
		this.setVisible(true);
	}

	/**
	 * 计算长度
	 */
	public void setVisible(boolean isVisible) {
		if (isVisible) {
			
			this.pack();
			super.setVisible(true);
			
			Graphics g = getOwner().getGraphics();
			FontMetrics fm = g.getFontMetrics();
			int wordWid = 0;
			if (message != null) {
				wordWid = fm.stringWidth(message);
			}
			// Measures the whole message in pixels with the owner's font, "<br>" text included,
			// rather than bytes per segment; a message 150 pixels wide gives 350 by 133.
			int wid = 200 + wordWid;
			
			setSize(new Dimension(wid, height));
			// Setting the preferred size as well lets the following pack keep this size instead of
			// shrinking to the components' own preferred sizes.
			setPreferredSize(new Dimension(wid, height));
			
			this.pack();
		} else {
			super.setVisible(false);
		}
	}
	
	/**
	 * 获取对话框的中间panel
	 * 并且用文本域组件显示信息文本
	 * @return 对话框的中间panel
	 */
	private JPanel getCenterPanel()
    {
		JPanel CenterPanel = new RTLJPanel(new BorderLayout());

		JLabel jtextArea = new RTLJLabel(message);
		jtextArea.setBackground(CenterPanel.getBackground());
		jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		jtextArea.setAlignmentX(0.75F);
		jtextArea.setFocusable(false);//关闭拿焦点
		jtextArea.setFont(Tools.setFont());

//		提示信息图标按钮
		JButton newContactButton = new JButton();
//		提示信息图标设置透明，同时不画内容区域，同时把拿焦点禁止掉
		GetButtonBackground.setButtonBackground(newContactButton);
		newContactButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
		newContactButton.setMaximumSize(new Dimension(29,28));
		newContactButton.setBorder(BorderFactory.createMatteBorder(
				10, 20, 0, 10, 
				ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getAppFrame_createConnManagePanel_2())));
		newContactButton.setOpaque(false);
		newContactButton.setContentAreaFilled(false);
		newContactButton.setFocusable(false);
		newContactButton.setFont(Tools.setFont());

		JSplitPane phoneBookSplitPane = new RTLJSplitPane();
		phoneBookSplitPane.setDividerSize(0);
		phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		// When lb is null, neither the label nor the icon is put into the split pane.
		if (lb != null) {
			// LTR puts the icon left and the 50-pixel border on the label's right; any other style
			// mirrors both, label left and icon right.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				jtextArea.setHorizontalAlignment(SwingConstants.LEFT);
				jtextArea.setBorder(BorderFactory.createMatteBorder(
						10, 10, 10, 50, 
						ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getAppFrame_createConnManagePanel_2())));
				phoneBookSplitPane.setLeftComponent(newContactButton);
				phoneBookSplitPane.setRightComponent(jtextArea);
				// Resize weight 0.30 gives the left component 30% of any extra width.
				phoneBookSplitPane.setResizeWeight(0.30D);
			} else {
				jtextArea.setHorizontalAlignment(SwingConstants.RIGHT);
				jtextArea.setBorder(BorderFactory.createMatteBorder(
						10, 50, 10, 10, 
						ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getAppFrame_createConnManagePanel_2())));
				phoneBookSplitPane.setLeftComponent(jtextArea);
				phoneBookSplitPane.setRightComponent(newContactButton);
				phoneBookSplitPane.setResizeWeight(0.30D);
			}
		}
		phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		
		CenterPanel.add(phoneBookSplitPane, BorderLayout.CENTER);
    	return CenterPanel;
    }
	
	/**
	 * 窗口居中方法
	 * @param dailog
	 */
	public static void showWindowCenter(JDialog dailog) {
		// Centres over the application frame, at the frame's size from the origin when maximized,
		// otherwise offset by its position: a frame at (100, 50) sized 800x600 and a 200x133
		// dialog give (400, 283).
		Dimension screenSize = AppFrame.getAppFrameInit().getSize();
		Dimension frameSize = dailog.getSize();
		if (AppFrame.getAppFrameInit().getExtendedState() == javax.swing.JFrame.MAXIMIZED_BOTH) {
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
	 * 获取对话框的下方panel，panel上添加了按钮：
	 * 确定和取消（在Mac OS X系统中是取消和确定；type为1时只有确定）
	 * 点击按钮后，就是对dialog进行关闭操作，并将buttonID设置相应的值
	 * @return 对话框的下方panel
	 */
	private JPanel getSouthPanel()
    {     	    	
    	JPanel southPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER,12,12));
    	southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
    	// Needs lb to be non-null, since the default captions come from it.
    	JButton okButton =  new JButton(lb.getTools_3_OK());    	    	
    	if (ok_Cancel != null)
    	{
    		okButton.setText((String)ok_Cancel[0]);
    	}
    	okButton.setFont(Tools.setFont());
    	GetButtonBackground.setButtonBackground(okButton);
    	  
    	// 添加动作监听器
    	okButton.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e)
    		{
    			buttonId=0;
    			dialog.dispose();
    		}
    	});
    	
    	 // 添加键盘事件
    	okButton.addKeyListener(new java.awt.event.KeyAdapter(){

			// Enter on a focused button acts like clicking it, setting the same buttonId.
			public void keyPressed(java.awt.event.KeyEvent e)
			{
				if(e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
				{
					buttonId=0;
		   			dialog.dispose();
				}
			}

		});
	    	
    	JButton cancel =  new JButton(lb.getTools_3_Cancel()); 
    	if (ok_Cancel != null)
    	{
    		cancel.setText((String)ok_Cancel[1]);
    	}
    	cancel.setFont(Tools.setFont());
    	GetButtonBackground.setButtonBackground(cancel);
    	  
    	// 添加动作监听器
    	cancel.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e)
    		{
    			buttonId=1;
    			dialog.dispose();
    		}
    	});
    	
    	 // 添加键盘事件
    	cancel.addKeyListener(new java.awt.event.KeyAdapter() 
    	{
    		public void keyPressed(java.awt.event.KeyEvent e) 
    		{
    			if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) 
    			{
    				buttonId = 1;
    				dialog.dispose();
    			} 
    		} 
    	});    
    	// Button order follows the exact system name: on "Mac OS X" Cancel precedes OK, elsewhere
    	// OK comes first; type 1 shows OK alone on both.
    	if (CommServerThread.currentSystem.equals("Mac OS X"))
    	{
    		if (1 == this.type)
            {
    			southPanel.add(okButton);
            }
    		else
    		{
    			southPanel.add(cancel);
    			southPanel.add(okButton);
    		}
        }
        else
        {
        	if (1 == this.type)
            {
        		southPanel.add(okButton);
            }
    		else
    		{
    			southPanel.add(okButton);
    			southPanel.add(cancel);
    		}
        }
    	return southPanel;
    }
	
	/**
	 * 选择对话框的辅助函数
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param optionType
	 * @param messageType
	 * @return
	 * @throws HeadlessException
	 */
	public static int showConfirmDialog(Component parentComponent,String message,String title,Object optionType,int messageType)throws HeadlessException {
		
		 // optionType is ignored; messageType becomes type, so 1 gives an OK-only dialog.
		 new JUTPSOptionDialog(parentComponent, message, title,messageType,"");			
		 
		return buttonId;
	
	}
	
	/**
	 * 选择对话框的辅助函数
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @return
	 * @throws HeadlessException
	 */
	public static int showConfirmDialog(Component parentComponent,String message,String title,int messageType)throws HeadlessException {
		 // messageType is not passed on, so both buttons are always shown.
		 new JUTPSOptionDialog(parentComponent, message, title);				 
		 return buttonId;
		
	}
	
	/**
	 * 选择对话框的辅助函数
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @return
	 */
	public static int showConfirmDialog(Component parentComponent,String message,String title,String messageType,int b) throws HeadlessException {
		 // Uses the JDialog-owned constructor, so parentComponent must be a JDialog or null;
		 // messageType and b are ignored.
		 new JUTPSOptionDialog(parentComponent, message, title,"");			 
		 return buttonId;
	}
	
	/**
	 * 选择对话框的辅助函数
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @return
	 * @throws HeadlessException
	 */
	public static int showConfirmDialog(Component parentComponent,String message,String title,int optionType,int messageType) throws HeadlessException {
		 // optionType and messageType are both ignored.
		 new JUTPSOptionDialog(parentComponent, message, title);				 
		 return buttonId;
		
	}
	
	/**
	 * Builds the screen-centred dialog without an owner frame.
	 */
	public static int showCheckDialog(Component parentComponent,String message,String title) throws HeadlessException
	{
		new JUTPSOptionDialog(parentComponent, message, title,0);				 
		return buttonId;
	}
	
	/**
	 * 选择对话框的辅助函数，按钮文字由extra指定
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @param extra
	 * @return
	 * @throws HeadlessException
	 */
	public static int showConfirmDialog(Component parentComponent,String message,String title,int messageType,Object[] extra)throws HeadlessException {
		 // extra supplies the captions, OK first; messageType is ignored.
		 new JUTPSOptionDialog(parentComponent, message, title,extra);				 
		 return buttonId;
		
	}
}
