/*
 * Shows a modal OK/Cancel message dialog above the application frame and reports which button
 * closed it through the static buttonId. Each constructor resolves the static image path, makes
 * the dialog modal and always-on-top, and then builds two parts before showing it: a center panel
 * with an icon and the message, ordered by the language's layout direction, and a south panel of
 * buttons. Because setVisible(true) blocks for a modal dialog, the static show methods can read
 * buttonId as soon as the constructor returns. OK yields 0; Cancel and the window close box yield
 * 1.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class JUTPSOptionDialog extends JDialog 
{ 
	public Component parentComponent = null;
    protected transient String message;
    String title;
    /**
     * Image folder under the class path, shared by all instances; the constructors with arguments
     * compute it only while it is still null, while the no-argument constructor recomputes it
     * every time.
     */
    static String path;
    /**
     * Static, so every dialog writes the same slot; a caller must read it right after the modal
     * dialog it opened returns, before another dialog can overwrite it.
     */
    public static int buttonId = 0;//返回的消息值，为0或1
    JDialog dialog;
    /**
     * Fixed dialog height in pixels; setVisible keeps it and changes only the width.
     */
    private static final int height = 133 ;
    LanguageBean lb = CustomizeInit.getLanguageBean() ;
	private CustomizeBean cb = CustomizeInit.getCustomizeBean() ;
	
	/**
	 * Button layout selector: 1 shows only OK, while the default -1 shows both; only the
	 * five-argument constructor assigns it.
	 */
	private int type = -1;
	/**
	 * Optional custom captions: index 0 relabels OK and index 1 relabels Cancel; null keeps the
	 * language bean's texts.
	 */
	private Object[] ok_Cancel = null;
	
    public JUTPSOptionDialog()
    {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this) ;
        this.setModal(true);
        dialog = this ;
        setAlwaysOnTop(true);
        pack();
    	XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
        // The message is empty and no title is set, unlike the other constructors.
        this.message = "";
        init() ;
    }
    public JUTPSOptionDialog(Component component, String s, String title)
    {
        super(AppFrame.getAppFrameInit());
    	Tools.changeDialogAppearance(this) ;
    	// path must be ready before init runs, since getCenterPanel loads the icon from it.
    	if (path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
        this.setModal(true);
        dialog = this ;
        setAlwaysOnTop(true);
        pack();
        this.message = s;
        this.setTitle(title);
        parentComponent = component;
        init() ;
    }
    /**
     * Builds the content itself instead of calling init and centers on the whole screen; the type
     * argument is not stored, so both buttons appear.
     */
    public JUTPSOptionDialog(Component component, String s, String title, int type)
    {
    	if (path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
        dialog = this ;
        this.setModal(true);
        setAlwaysOnTop(true);
        pack();
        this.message = s;
        this.setTitle(title);
        parentComponent = component;
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), "Center");
        this.getContentPane().add(getSouthPanel(), "South");
        // Width grows with the message's byte length in the platform default charset; a 20-byte
        // message gives 85 + 120 = 205 pixels.
        this.setSize(85 + s.getBytes().length * 6, height);
        int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // This local shadows the height constant, so here it holds the screen height used for
        // vertical centering.
        int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // On a 1920x1080 screen a 205x133 dialog lands at (858, 474).
        this.setLocation(width / 2 - getWidth() / 2, height / 2 - getHeight() / 2);
		this.setResizable(false);
		this.setVisible(true);
    }
    public JUTPSOptionDialog(Component component, String s, String title, int type,  String str)
    {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this) ;
    	if (path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
    	// Stored before init so that getSouthPanel sees it when it lays out the buttons.
    	this.type = type;
        this.setModal(true);
        dialog = this ;
        setAlwaysOnTop(true);
        pack();
        this.message = s;
        this.setTitle(title);
        parentComponent = component;
        init() ;
       
    }
    
    public JUTPSOptionDialog(Component component, String s, String title,Object[] ok_Cancel)
    {
        super(AppFrame.getAppFrameInit());
        // Assigned before init for the same reason: getSouthPanel reads it to relabel the buttons.
        this.ok_Cancel=ok_Cancel;
        Tools.changeDialogAppearance(this) ;
		if (path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
        this.setModal(true);
        dialog = this ;
        setAlwaysOnTop(true);
        pack();
        this.message = s;
        this.setTitle(title);
        parentComponent = component;
        init() ;
        
    }
    
    @Override
    protected void processWindowEvent(WindowEvent e) {
      // Closing with the window's X counts as Cancel, so callers get 1 rather than a value left
      // over from an earlier dialog.
      if (e.getID() == WindowEvent.WINDOW_CLOSING) //按下X关闭
      {
    	  buttonId = 1;//按"Cancel"按钮
    	  this.dispose();
      }else{
    	  super.processWindowEvent(e); // 处理窗口事件
      }
      
    }

    public void init(){
    	this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), "Center");
        this.getContentPane().add(getSouthPanel(), "South");
		// 根据信息的长度设置窗口大小
		String[] strs = message.split("<br>");
		if(strs.length > 0){
        this.setSize(125 + message.getBytes().length * 6/strs.length, height);
		}else{
			this.setSize(85 + message.getBytes().length * 6, height);
		}
        Tools.showWindowCenter(this);
		this.setResizable(false);
		// Because the dialog is modal, this call blocks until a button or the close box disposes
		// the dialog.
		this.setVisible(true);
    }
    
    @Override
    public void setVisible(boolean flag)
    {
        // The width becomes the message's pixel width in the owner's font plus 200, so a 180-pixel
        // message gives a 380x133 dialog.
        if(flag)
        {
        	
            this.pack();
            Graphics g =  this.getOwner().getGraphics();
            FontMetrics fm = g.getFontMetrics();
        	int wordWid = 0;
        	if (this.message != null)
        	{
        		wordWid = fm.stringWidth(this.message);
        	}
        	int wid = wordWid + 200;
        	this.setSize(new Dimension(wid,height));
        	this.setPreferredSize(new Dimension(wid, height));
        	this.pack(); 
            super.setVisible(flag);
        }
        else
        {
            super.setVisible(false);
            
        }
    }
   
    /**
     * Places the icon button and the message label in a split pane with a hidden divider. The icon
     * sits on the left for LTR languages and on the right otherwise, and the label's 50-pixel
     * padding goes on the side away from the icon.
     */
    private JPanel getCenterPanel()
    {
        JPanel CenterPanel = new RTLJPanel(new BorderLayout());
        JLabel jtextArea = new RTLJLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());
        jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()))) ;
        jtextArea.setAlignmentX((float)0.75) ;
        jtextArea.setFocusable(false);
        jtextArea.setFont(Tools.setFont()) ;
        JButton newContactButton = new JButton();
        GetButtonBackground.setButtonBackground(newContactButton);
        // The icon file name comes from the customize bean and is resolved against the static
        // path.
        newContactButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
        newContactButton.setMaximumSize(new Dimension(29, 28));
        newContactButton.setBorder(BorderFactory.createMatteBorder(10,20, 0, 10,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        newContactButton.setOpaque(false);
        newContactButton.setContentAreaFilled(false);
        newContactButton.setFocusable(false);
        newContactButton.setFont(Tools.setFont()) ;
        JSplitPane phoneBookSplitPane = new RTLJSplitPane();
		phoneBookSplitPane.setDividerSize(0);
		phoneBookSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		// When no language bean is loaded, neither component is added and the split pane stays
		// empty.
		if(lb != null){
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
	        {
	        	jtextArea.setHorizontalAlignment(SwingConstants.LEFT); 
	        	jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()))) ;
	        	phoneBookSplitPane.setLeftComponent(newContactButton);
	    		phoneBookSplitPane.setRightComponent(jtextArea);
	    		phoneBookSplitPane.setResizeWeight(0.3);
	        }
	        else
	        {
	        	jtextArea.setHorizontalAlignment(SwingConstants.RIGHT);
	        	jtextArea.setBorder(BorderFactory.createMatteBorder(10, 50, 10, 10,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()))) ;
	        	phoneBookSplitPane.setLeftComponent(jtextArea);
	    		phoneBookSplitPane.setRightComponent(newContactButton);
	    		phoneBookSplitPane.setResizeWeight(0.3);
	        }
		}
		

		phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())) ;
		CenterPanel.add(phoneBookSplitPane,"Center");
        return CenterPanel;
    }

    /**
	 * 使窗口相对主窗体居中
	 */
    public static void showWindowCenter(JDialog dailog){
		Dimension screenSize = AppFrame.getAppFrameInit().getSize(); 
		Dimension frameSize = dailog.getSize(); 

		// When the frame is maximized its position is ignored and only the size difference counts;
		// otherwise the frame's x and y are added, so an 800x600 frame at (100, 50) and a 300x133
		// dialog give (350, 283).
		if(AppFrame.getAppFrameInit().getExtendedState() == AppFrame.getAppFrameInit().MAXIMIZED_BOTH){
			dailog.setLocation((screenSize.width - frameSize.width) / 2, 
					(screenSize.height - frameSize.height) / 2); 
		}else{
			dailog.setLocation(AppFrame.getAppFrameInit().getX()+(screenSize.width - frameSize.width) / 2, 
					AppFrame.getAppFrameInit().getY()+(screenSize.height - frameSize.height) / 2); 
		}
	} 
    
    /**
     * Creates OK and Cancel buttons that set buttonId to 0 or 1 and dispose the dialog, either on
     * click or on Enter while the button has focus.
     */
    private JPanel getSouthPanel()
    {
    	  JPanel southPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER,12,12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())) ;
        final JButton okButton = new JButton(lb.getTools_3_OK());
        if(ok_Cancel !=null){
        	okButton.setText((String)ok_Cancel[0]);
        }
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent actionevent)
            {
            	buttonId = 0;//按"OK"按钮
                dialog.dispose();
            }

        });
        okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;//按"OK"按钮
					dialog.dispose();
				}
			}
		});
        
        final JButton cancel = new JButton(lb.getTools_3_Cancel());
        if(ok_Cancel !=null){
        	cancel.setText((String)ok_Cancel[1]);
        }
        cancel.setFont(Tools.setFont());
        // With the default captions, OK takes Cancel's preferred size so that both buttons match.
        if(ok_Cancel == null){
        	okButton.setPreferredSize(cancel.getPreferredSize());
        }
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent actionevent)
            {
            	buttonId = 1;//按"Cancel"按钮
                dialog.dispose();
               
            }

        });
        cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {
				if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;//按"Cancel"按钮
					dialog.dispose();
				}
			}
		});
        
        // On Mac OS X Cancel is placed before OK, while elsewhere OK comes first; type 1 shows OK
        // alone on every platform.
        if(CommServerThread.currentSystem.equals("Mac OS X")){
			if((1 == type)){
				southPanel.add(okButton);
			}else{
				southPanel.add(cancel);
				southPanel.add(okButton);
			}
		}else{
			if(1 == type)
	        {
	        	southPanel.add(okButton);
	        } else{
	        	southPanel.add(okButton);
				southPanel.add(cancel);	
	        }
		}
        
        return southPanel;
    }
    /**
	 * 静态方法showConfirmDialog 通过判断返回button的ID值判断是OK(0)还是CANCEL(1)
	 * @param parentComponent 上一级容器框架
	 * @param message  消息内容
	 * @param title 标题
	 * @param option 未使用
	 * @param messageType 消息类型,为1时只显示OK按钮
	 * @return int 消息形式:0为OK,1为CANCEL
	 * @throws HeadlessException
	 */
    public static int showConfirmDialog(Component parentComponent, String message, String title,Object option, int messageType) throws HeadlessException
    {
        // The trailing empty string only selects the constructor that stores messageType.
        new JUTPSOptionDialog(parentComponent, message, title, messageType,"");
    return buttonId;	// 返回点击按钮的ID
    }
    
    
    /**
	 * 静态方法showConfirmDialog 通过判断返回button的ID值判断是OK还是CANCEL
	 * @param parentComponent 上一级容器框架
	 * @param message  消息内容
	 * @param title 标题
	 * @param messageType 消息类型
	 * @return int 消息形式:0为OK,1为CANCEL
	 * @throws HeadlessException
	 */
    public static int showConfirmDialog(Component parentComponent, String message, String title,int messageType) throws HeadlessException
    {
        // messageType is not passed on, so both buttons always show.
        new JUTPSOptionDialog(parentComponent, message, title);
    return buttonId;
    }
    
    public static int showConfirmDialog(Component parentComponent, String message, String title,int optionType,int messageType) throws HeadlessException
    {
        // optionType and messageType are not passed on, so the result matches the four-argument
        // overload.
        new JUTPSOptionDialog(parentComponent, message, title);
    return buttonId;
    }  
    
    /**
	 * 静态方法showCheckDialog 弹出确认框,返回点击按钮的ID
	 * @param parentComponent 上一级容器框架
	 * @param message  消息内容
	 * @param title 标题
	 * @return int 0为OK,1为CANCEL
	 * @throws HeadlessException
	 */
    public static int showCheckDialog(Component parentComponent, String message, String title) throws HeadlessException
    {
        // Uses the constructor that centers on the screen; its 0 is not stored, so both buttons
        // appear.
        new JUTPSOptionDialog(parentComponent, message, title,0);
    return buttonId;
    }
	
	 /**
	  * 静态方法showConfirmDialog 使用自定义按钮文字输出对话框消息信息
	  * @param parentComponent 上一级容器框架
	  * @param message 消息内容
	  * @param title 标题
	  * @param messageType 消息类型
	  * @param options 按钮文字,依次为OK和Cancel
	  * @return int 消息形式:0为OK,1为CANCEL
	  */
    public static int showConfirmDialog(Component parentComponent, String message, String title,int messageType,Object[] options) throws HeadlessException
    {
        // options must hold at least two strings, because getSouthPanel reads indexes 0 and 1.
        new JUTPSOptionDialog(parentComponent, message, title, options);
    return buttonId;
    }

}
