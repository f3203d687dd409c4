/*
 * Shows a modal, always-on-top prompt with an icon, a message and an OK button, and reports how it
 * was closed through the static buttonId. Each constructor builds the content with init(), which
 * also makes the dialog visible. Because the dialog is modal, that call blocks until a button or
 * the window's close box disposes it, so the showConfirmDialog overloads can simply construct a
 * dialog and then read buttonId. OK sets buttonId to 0 and closing the window sets it to 1. The
 * image directory in the static path is computed only while it is still null, except that the
 * no-argument constructor always recomputes it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class PinPrompt extends JDialog
{	
	/**
	 * Stored by the constructors that take a parent; only the four-argument constructor makes it
	 * the window owner.
	 */
	public Component parentComponent=null;
	/**
	 * Label text, also measured by setVisible to size the width; when null the width is just the
	 * 200-pixel margin.
	 */
	protected transient String message;
	
	String title;
	/**
	 * Directory of icon images, shared by all instances; holds the class path plus /config/images/
	 * with forward slashes only.
	 */
	static String path;
	
	/**
	 * Shared by every instance, so it holds the result of the most recently closed dialog: 0 for
	 * OK, 1 for Cancel or the close box.
	 */
	static int buttonId = 0;
	JDialog dialog;
	/**
	 * Fixed dialog height applied by setVisible regardless of message length.
	 */
	private static final int height = 133;
	/**
	 * Supplies button labels and layout direction; if null the centre split pane gets no
	 * components.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Supplies the icon file name appended to path.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/**
	 * Unlike the other constructors, sets no message or title and recomputes path every time.
	 */
	public PinPrompt()
	{
		
		Tools.changeDialogAppearance(this);
		setModal(true);
		dialog = this;
		setAlwaysOnTop(true);
		pack();
		
		init();
		XMLTool.setImportExport(true);
		new XMLTool();
		// Backslash-slash pairs, then single backslashes, become forward slashes so the icon path
		// uses one separator style.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/" , "/");
		path = TextUtil.replaceStr1(path, "\\" , "/");
		
	}
	
	/**
	 * Passes no owner to the superclass, so the dialog gets Swing's default shared owner; message
	 * and title must be set before init() because init builds the label and shows the dialog.
	 */
	public PinPrompt( Component Component,String message, String edit_settings_context )
	{
		
		Tools.changeDialogAppearance(this);
		
		if(path==null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/" , "/");
			path = TextUtil.replaceStr1(path, "\\" , "/");
		}
		setModal(true);
		dialog = this;
		setAlwaysOnTop(true);
		pack();
		
	    this.message = message;
	    this.setTitle(edit_settings_context);
		this.parentComponent = Component;
		// Must stay last: init() opens the modal dialog and returns only after it is closed.
		init();
	}

	
	public PinPrompt( Component parentComponent,String message,String dialog_caption,int height)
	{
		// Casts the parent to JDialog to make it the owner, so a parent of any other type throws
		// ClassCastException.
		super( ( JDialog ) parentComponent, true );
		
		Tools.changeDialogAppearance(this);
		
		if(path==null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/" , "/");
			path = TextUtil.replaceStr1(path, "\\" , "/");
		}
		setModal(true);
		dialog = this;
		setAlwaysOnTop(true);
		pack();
	    this.message = message;
	    this.setTitle(dialog_caption);
		this.parentComponent = parentComponent;
		init();
		
	}
	
	
	/**
	 * Sizes the dialog from the owner's font metrics: width is the message's pixel width plus 200,
	 * height is always 133; a message 250 pixels wide gives a 450 x 133 dialog. If the owner has
	 * no graphics, the packed size is kept.
	 */
	public  void setVisible(boolean b)
	{
		if (b)
		{
			pack();
			
			Graphics graphics = this.getOwner().getGraphics();
			if(graphics != null)
			{
				FontMetrics fontMetrics = graphics.getFontMetrics();
				int wordWid = 0;
				if(message != null)
				{
				    wordWid = fontMetrics.stringWidth(message);
				}
				int wid = wordWid + 200;
				this.setSize(new Dimension(wid, height));
				this.setPreferredSize(new Dimension(wid, height));
				this.pack();
			}
			// For a modal dialog this blocks until the dialog is hidden or disposed.
			super.setVisible(true);
		}
		else
		{
			super.setVisible(false);
		}
	}
	
	/*
	 *  重写WindowEvent方法，点击“x”按钮时buttonId=1，否则为0
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Closing from the window frame counts as cancel and the event is not passed on; other
		// window events get default handling.
		if(e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			buttonId = 1;
			this.dispose();
		}
		else
		{
			super.processWindowEvent(e);
		}
    }
	
	
	/**
	 * Runs at the end of each constructor, so the constructor itself does not return until the
	 * user closes the dialog.
	 */
	public void init(){
		
		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add( getCenterPanel(), BorderLayout.CENTER );
		getContentPane().add( getSouthPanel(), BorderLayout.SOUTH );
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible( true );
	}
	
	private JPanel getCenterPanel() {
		RTLJPanel CenterPanel = new RTLJPanel(new BorderLayout());
		
		
		
		RTLJLabel jtextArea = new RTLJLabel(message);
		jtextArea.setBackground(CenterPanel.getBackground());
		jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		jtextArea.setAlignmentX(0.75f);
		jtextArea.setFocusable(false);
		jtextArea.setFont(Tools.setFont());
		JButton newContactButton = new JButton();
		newContactButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
		newContactButton.setMaximumSize(new Dimension(29,28));
		newContactButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		newContactButton.setOpaque(false);
		newContactButton.setContentAreaFilled(false);
		newContactButton.setFocusable(false);
		
		
		JSplitPane phoneBookSplitPane = new RTLJSplitPane();
		
		// A zero-width divider hides the split so icon and label read as one row.
		phoneBookSplitPane.setDividerSize(0);
        phoneBookSplitPane.setBorder(new EmptyBorder(0,0,0,0));
        
        // LTR puts the icon on the left, left-aligns the text and puts the wide 50-pixel border on
        // the right; any other value mirrors this. A resize weight of 0.3 gives the left component
        // 30% of any extra width.
        if (lb != null) {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
            	
            	jtextArea.setHorizontalAlignment(SwingConstants.LEFT);
            	jtextArea.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
            	
            	phoneBookSplitPane.setLeftComponent(newContactButton);
                phoneBookSplitPane.setRightComponent(jtextArea);
                phoneBookSplitPane.setResizeWeight(0.3);
                
            } else {
                
            	jtextArea.setHorizontalAlignment(SwingConstants.RIGHT);
            	jtextArea.setBorder(BorderFactory.createMatteBorder(10, 50, 10, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

            	phoneBookSplitPane.setLeftComponent(jtextArea);
                phoneBookSplitPane.setRightComponent(newContactButton);
                phoneBookSplitPane.setResizeWeight(0.3);
            }
        }
        phoneBookSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(phoneBookSplitPane,BorderLayout.CENTER);
		
		return CenterPanel;
	}
	
	/**
	 * Centres the dialog over the main frame: for an 800 x 600 frame at (100, 50) and a 300 x 133
	 * dialog, x = 100 + 250 = 350 and y = 50 + 233 = 283. When the frame is maximized its position
	 * is taken as the origin.
	 */
	public static void showWindowCenter(JDialog dailog) {
		Dimension screenSize = AppFrame.getAppFrameInit().getSize();
		Dimension frameSize = dailog.getSize();
		if(AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {
			dailog.setLocation((screenSize.width - frameSize.width) / 2,
					(screenSize.height - frameSize.height) / 2);
		}else {
			dailog.setLocation(AppFrame.getAppFrameInit().getX()+ (screenSize.width - frameSize.width) / 2,
					AppFrame.getAppFrameInit().getY() + (screenSize.height - frameSize.height) / 2);
		}
	}


	
	private JPanel getSouthPanel() {
		RTLJPanel southPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

		JButton okButton = new JButton(lb.getTools_3_OK());
		okButton.setMaximumSize(new Dimension(110, 25));
		okButton.setMinimumSize(new Dimension(110,25));
		okButton.setPreferredSize(new Dimension(110,25));
		okButton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(okButton);
		// Clicking OK records 0 before disposing, so showConfirmDialog sees it once the modal call
		// returns.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();
			}
		});
		// Enter on the focused OK button acts the same as clicking it.
		okButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed( KeyEvent e )
            {
                if( e.getKeyCode()== KeyEvent.VK_ENTER )
                {
                    buttonId = 0;
                    dialog.dispose();
                }
            }
        });

		JButton cancel = new JButton(lb.getTools_3_Cancel());
		cancel.setFont(Tools.setFont());
		// Cancel, by click or Enter, reports 1, the same value as closing the window.
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter()
        {
            public void keyPressed( KeyEvent e )
            {
                if( e.getKeyCode()== KeyEvent.VK_ENTER )
                {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });
        
        if (
			CommServerThread.currentSystem.equals("Mac OS X"))
        {
            southPanel.add(okButton);
        }else{
            southPanel.add(okButton);
        }
        
		
		return southPanel;
	}

	
	/**
	 * The message type is not consulted; the return is buttonId after the modal dialog closes, 0
	 * for OK and 1 for cancel or close.
	 */
	public static int showConfirmDialog(Component parentComponent,
    		  String message,String dialog_caption, int messageType)throws HeadlessException
    {
		new PinPrompt(parentComponent,message,dialog_caption);
		
		return buttonId;
		
    }
	
	public static int showConfirmDialog(Component parentComponent,
      		 String message,String dialog_caption, int OK_CANCEL_OPTION,
      		 int messageType) throws HeadlessException
	{
		new PinPrompt(parentComponent,message,dialog_caption);
		
		return buttonId;
		
    }

	
	/**
	 * Uses the four-argument constructor, so parentComponent must be a JDialog.
	 */
	public static int showConfirmDialog(Component parentComponent,
     		 String message,String dialog_caption, int OK_CANCEL_OPTION,
     		 String messageType) throws HeadlessException
	{
		new PinPrompt(parentComponent,message,dialog_caption,0);
		
		return buttonId;		
	}
}
