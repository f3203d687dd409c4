/*
 * Shows one modal message box at a time: an icon on the left, the message on the right and an OK
 * button below, coloured from the customize bean. showPromptDialog disposes any earlier dialog
 * held in the static dialog field, builds a new one and shows it, and the OK button's handlers
 * dispose that same static field. The constructor resolves the image folder once into the static
 * path. init then lays out both panels and sizes the window from the message's pixel width.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class PromptDialog extends JDialog {
	
	//父组件
    public Component parentComponent = null;
    
    //弹出信息
    protected transient String message;
    
    //弹出框标题
    private String title = null;
    
    //图片路径
    static String path = null;
    
    //弹出框对象
    static JDialog dialog = null;

    //获取多语言化
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    //获取换肤样式
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
	//高度
	private static final int height = 133;

	/**
	 * Because init makes the dialog modal, setVisible(true) blocks the calling thread until the
	 * dialog is hidden or disposed.
	 */
	public static void showPromptDialog(Component parentComponent, String message, String title) {
		if (dialog != null) {
			dialog.setVisible(false);
			dialog.dispose();
		}		
		dialog = new PromptDialog(parentComponent, message, title);
		dialog.setVisible(true);
	
	}
	
	// 构造函数
    private PromptDialog(Component parentComponent, String message, String title){
        // The owner is always the application frame; parentComponent is only stored in a field.
        super(AppFrame.getAppFrameInit());

        Tools.changeDialogAppearance(this);             
       
        if (path == null)
        {
        	XMLTool.setImportExport(true);
        	
        	new XMLTool();
        	
        	
        	 // Computed once per class load and reused by every later dialog. The path then goes
        	 // through two replaceStr1 calls that target backslash sequences, with "/" as the
        	 // replacement.
        	 path =  XMLTool.getClassPath() + "/config/images/";
             path = TextUtil.replaceStr1(path,"\\/", "/");       
             path = TextUtil.replaceStr1(path,"\\","/");          
        }

        pack();
        this.message = message;
        this.setTitle(title);
        this.parentComponent = parentComponent;
        init();
    }
    
    /**
     * initialize
     */
    private void init()
    {
        // 显示主界面
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        // This first width is 85 plus 6 per byte of the message in the platform charset (e.g.
        // "Done" gives 109). setCorrectSize replaces it right away.
        this.setSize(85+message.getBytes().length*6,height);
        this.setCorrectSize();
        Tools.showWindowCenter(this);
        this.setResizable(false);
        this.setModal(true);
        this.setAlwaysOnTop(true);
    }
    
    /**
     * 此方法可设置大小
     */
    private void setCorrectSize()
    {
        this.pack();        
        // Measures with the owner's Graphics, which Swing returns as null while the owner is not
        // displayable.
        Graphics g = getOwner().getGraphics();
        FontMetrics fm = g.getFontMetrics();
        int wordWid = 0;
        if(message != null)
        {
            wordWid = fm.stringWidth(message);
        }
        // Example: a message 150 pixels wide gives a 350×133 window.
        int wid = wordWid+200;
        this.setSize(new Dimension(wid,height));
        this.setPreferredSize(new Dimension(wid,height));
        this.pack();
    }
    
    /**
     * 获取CENTER界面
     * @return CENTER界面
     */
    private JPanel getCenterPanel()
    {
        JPanel CenterPanel = new JPanel(new BorderLayout());
        JLabel jtextArea = new JLabel(message);
        jtextArea.setBackground(CenterPanel.getBackground());
        jtextArea.setBorder(javax.swing.BorderFactory.createMatteBorder(10, 10, 10, 50,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        jtextArea.setAlignmentX(0.75f);
        jtextArea.setFocusable(false);
        
        //创建button
        JButton rdImgButton = new JButton();
        GetButtonBackground.setButtonBackground(rdImgButton);
        rdImgButton.setIcon(new ImageIcon(path + cb.getImages_mobile()));
        rdImgButton.setMaximumSize(new Dimension(29,28));
        rdImgButton.setBorder(javax.swing.BorderFactory.createMatteBorder(10, 20, 0, 10,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

        rdImgButton.setOpaque(false);
        rdImgButton.setContentAreaFilled(false);
        rdImgButton.setFocusable(false);
        
        JSplitPane rdSplitPane = new JSplitPane();
        rdSplitPane.setDividerSize(0);
        rdSplitPane.setBorder(new EmptyBorder(0,0,0,0));
        // A zero-width divider hides the split, and a resize weight of 0.3 gives the icon side 30%
        // of any extra width.
        rdSplitPane.setResizeWeight(0.3);
        rdSplitPane.setLeftComponent(rdImgButton);
        rdSplitPane.setRightComponent(jtextArea);
        rdSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        CenterPanel.add(rdSplitPane,BorderLayout.CENTER);          
        
        return CenterPanel;
    }
   
    /**
     * 获取SOUTH界面
     * @return SOUTH界面
     */
    private JPanel getSouthPanel()
    {
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,12,12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

        JButton okButton = new JButton(lb.getTools_3_OK());
        GetButtonBackground.setButtonBackground(okButton);
        okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Disposes the static dialog, which is this instance when it was opened through
                // showPromptDialog. Disposing ends the modal wait there.
                dialog.dispose();                
            }
        });
        okButton.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					dialog.dispose();
				}
			}
		});
         
        southPanel.add(okButton);
        return southPanel;
    }
}
