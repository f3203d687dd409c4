package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class AboutPanel extends RTLJPanel {   //关于本产品
											//通过扩展JPanel类来自定义关于本产品对话框
	JPanel LeftJpanel = null;//左边Jpanel
	JPanel RightTopJpanel = null;//右上Jpanel
	JPanel RightDownJpanel = null;//右下Jpanel
	JPanel RightCenterJpanel = null;//右中间Jpanel
	JPanel jpanel = null;
	String path = "";
	XMLTool xmltool = null;
	AppFrame appFrame = AppFrame.getAppFrameInit();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	JLabel jlabelsec,jlabel;
	JTable box = null;
	MyTable table;
	/**
	 * Dialog closed by the OK button; the no-argument constructor leaves it null and builds no
	 * content.
	 */
	private JDialog dialog;
	
	//默认的构造函数
	public AboutPanel(){
		
	}
	
	/**
	 * Content is built right away, so the panel is complete once construction ends.
	 */
	public AboutPanel(JDialog dialog){//提供此JDialog的构造方法,传入界面参数
		this.dialog = dialog;
		this.initPanel();
	}
	
	public void initPanel(){
		XMLTool.setImportExport(true);
		xmltool = new XMLTool(); //构建处理XML文件的对象
		//images目录
		path = XMLTool.getClassPath() + "/config/images/";
		//图片在linux下的路径
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.setLayout(new BorderLayout());
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		JPanel p1 = new RTLJPanel(); 
	
		// A new panel has zero size, so getWidth returns 0 here and at the other size hints; only
		// the heights 300, 50 and 100 take effect.
		p1.setPreferredSize(new Dimension(this.getWidth(),300));
		
		p1.setLayout(new BorderLayout());
		
		JPanel p2 = new RTLJPanel();
		
		p2.setLayout(new BorderLayout());
		
	    JPanel p2_t = getTopJpanel();
	    
	    // Each call to getLeftJpanel builds a new panel and replaces LeftJpanel; only the one
	    // added below is displayed.
	    p2_t.setPreferredSize(new Dimension(this.getWidth()-this.getLeftJpanel().getWidth(),50));
		
		// With no language bean, no image panel is added.
		if(this.lb!=null){
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				p1.add(this.getLeftJpanel(),BorderLayout.WEST);
			}else{
				p1.add(this.getLeftJpanel(),BorderLayout.EAST);
			}
			
		}
		p1.add(p2,BorderLayout.CENTER);
		
		p2.add(p2_t,BorderLayout.NORTH);
		
		
		JPanel p5 = this.getCenterJpanel();
		
		// 8-pixel top and 5-pixel right margins, drawn in the background colour, separate the text
		// from the title and edge.
		p5.setBorder(BorderFactory.createMatteBorder( 8, 0, 0, 5,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1())));
		
		
		p5.setPreferredSize(new Dimension(this.getWidth()-this.getLeftJpanel().getWidth(),100));
		
		p5.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		p2.add(p5,BorderLayout.CENTER);
		
		
		this.add(p1,BorderLayout.NORTH);
		
		
		JPanel ppp = getDownJpanel();
	
		ppp.setPreferredSize(new Dimension(this.getWidth(),50));
		
		this.add(ppp,BorderLayout.SOUTH);
	}
	
		
	/**
	 * Builds a fresh panel holding only the about image, loaded from path plus the customized file
	 * name.
	 */
	public JPanel getLeftJpanel(){
		LeftJpanel = new RTLJPanel();
		LeftJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		JLabel jlabel = new  RTLJLabel(Tools.pictureLevelRetroflexion(this.path+cb.getImages_about()));//显示图片的JLabel
		LeftJpanel.add(jlabel);
		return LeftJpanel;
	}
	
	
	public JPanel getDownJpanel(){
		FlowLayout flow = null;
		if(this.lb!=null){
			// OK button is placed at the trailing side: right for LTR, left for any other layout
			// style.
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				flow = new FlowLayout(FlowLayout.RIGHT);
			}else{
				flow = new FlowLayout(FlowLayout.LEFT);
			}
		}
		RightDownJpanel = new RTLJPanel(flow);
		RightDownJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JButton button = new  JButton(lb.getTools_3_OK());
		//变化按钮下面的文字颜色
		GetButtonBackground.setButtonBackground(button);
		//关闭的按钮事件
		button.addActionListener(
				 new ActionListener(){
					 public void actionPerformed(ActionEvent arg0){
						close();
					 }
				 }
		);
		//为Ok按钮添加的键盘事件
		button.addKeyListener(new KeyAdapter(){
	       // Enter disposes the dialog directly, with the same effect as clicking OK.
	       public void keyPressed(KeyEvent e){
	         
	          if(e.getKeyCode()==KeyEvent.VK_ENTER){
	          
	           dialog.dispose();
	           
	          }
	       }
	   });
		RightDownJpanel.add(button);
		return RightDownJpanel;
	}
	
	public JPanel getTopJpanel(){
		JPanel jp = new RTLJPanel();
		RightTopJpanel = new RTLJPanel();
		jp.setLayout(new BorderLayout());
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		RightTopJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.setLayout(new BorderLayout());
		// Empty title, so this label adds only the spacing from its 8-pixel top and bottom border.
		String title = "";
		String company = lb.getHelp_2_copyright();
		jlabel = new RTLJLabel(title,SwingConstants.CENTER);
		jlabelsec = new RTLJLabel(company,SwingConstants.CENTER);
		
		jlabel.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				// Tab makes the label non-focusable, so focus can move past it.
				if(e.getKeyCode()==KeyEvent.VK_TAB){
				jlabel.setFocusable(false);
				}	
			}
			});
		jlabelsec.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_TAB){
				jlabelsec.setFocusable(false);
				}	
			}
			});
		
		JPanel pp = new RTLJPanel();
		
		pp.setPreferredSize(new Dimension(RightTopJpanel.getWidth(),10));
		
		pp.setBackground(RightTopJpanel.getBackground());
		
		jlabel.setBorder(BorderFactory.createMatteBorder(8, 0, 8, 0, RightTopJpanel.getBackground()));
		RightTopJpanel.add(jlabel,BorderLayout.CENTER);
		RightTopJpanel.add(jlabelsec,BorderLayout.SOUTH);
	
		JPanel jp1 = new RTLJPanel();
		jp1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		jp.add(jp1);
		jp.add(RightTopJpanel,BorderLayout.CENTER);
		return jp;
	}
	
	
	public JPanel getCenterJpanel(){
		RightCenterJpanel = new RTLJPanel();
		BorderLayout layout = new BorderLayout();
		RightCenterJpanel.setLayout(layout);
		RightCenterJpanel.setOpaque(true);
		
		String[] connect = null;
		LanguageSelect.getRunInfoLanguageType2();
		
		connect = new String[]{lb.getHelp_2_Module(),lb.getHelp_2_Version()};
		//初始化空数据
        Object[][] title = new Object[][]{};
		
		JTextArea jlabeldown = new RTLJTextArea(lb.getHelp_2_Warning());
		jlabeldown.setLineWrap(true);
		jlabeldown.setWrapStyleWord(true);
		jlabeldown.setEditable(false);
	
		// The matte border set below replaces this one, so the final border is a 1-pixel black
		// line on every side.
		jlabeldown.setBorder(new LineBorder(ChangeColor.getColor(cb.getDevicePanel_getTablePanel_1()),1,true));
		jlabeldown.setOpaque(true);
		jlabeldown.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		jlabeldown.setBorder(BorderFactory.createMatteBorder( 1, 1, 1, 1,Color.BLACK));
		RightCenterJpanel.add(jlabeldown,BorderLayout.CENTER);
	
		return RightCenterJpanel;
	}

	
	 /**
     * 功能：关闭界面
     *
     */
    public void close() {
        dialog.dispose();   
    }
}
