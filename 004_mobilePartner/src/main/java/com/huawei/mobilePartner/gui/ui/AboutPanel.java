package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.smsui.KJTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;

public class AboutPanel extends JPanel
{
  
  /**
   * Each builder method reassigns its field on every call, so these fields hold the components
   * from the most recent call.
   */
  JPanel LeftJpanel=null;
	JPanel RightTopJpanel=null;

	JPanel RightDownJpanel=null;
	
	JPanel RightCenterJpanel= null;
	JPanel jpanel=null;
	
  /**
   * Directory of the image files, filled in by initPanel; getLeftJpanel appends the about-image
   * name to it, so it must be set before the image panel is built.
   */
  String path="";
	XMLTool xmltool=null;
  AppFrame appFrame=AppFrame.getAppFrameInit();
	LanguageBean lb=CustomizeInit.getLanguageBean();
	CustomizeBean cb=CustomizeInit.getCustomizeBean();
	
	JLabel  jlabelsec;
	JLabel  jlabel;
	
	JTable box=null;
	
	MyTable table;
	private JDialog dialog;
  
	/**
	 * Leaves dialog null and builds no components; close() and the OK button need the dialog that
	 * only the other constructor stores.
	 */
	public AboutPanel(){
  }
  public AboutPanel(JDialog dialog)
	{
		this.dialog = dialog;
		initPanel();
	}
  
	public void initPanel()
	{
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		// The class path plus the images folder is then passed through replaceStr1 twice, with
		// "\/" and "\" each mapped to "/".
		path = XMLTool.getClassPath()+"/config/images/";
		path=TextUtil.replaceStr1(path,"\\/","/");
		path=TextUtil.replaceStr1(path,"\\","/");
		
		setLayout(new BorderLayout());//设置布局结构：在容器面板上添加组件
		// The same getNetWorkPanel_1 colour is used as the background of every region, so the
		// nested panels blend into one surface.
		setBackground(ChangeColor.getColor(
									 CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		JPanel p1=new JPanel();
		// getWidth() still reads 0 while this panel is being constructed, so only the 300-pixel
		// height of this preferred size has an effect.
		p1.setPreferredSize(new Dimension(getWidth(),300));
		p1.setLayout(new BorderLayout());
		
		
	    
		JPanel p2=new JPanel();
		p2.setLayout(new BorderLayout());
	    
		JPanel p2_t=getTopJpanel();
		// getLeftJpanel() returns a new, not yet laid out panel whose width is 0, so this width
		// works out to 0 - 0 = 0 and only the 50-pixel height shapes the title strip.
		p2_t.setPreferredSize(new Dimension(getWidth()-getLeftJpanel().getWidth(),50));
		
		// Layout tree: p1 sits NORTH in this panel and holds the image WEST and p2 CENTER; p2
		// stacks the title strip NORTH over the warning area CENTER; the button row goes SOUTH of
		// this panel.
		p1.add(getLeftJpanel(),BorderLayout.WEST);
		p1.add(p2,BorderLayout.CENTER);
		
		p2.add(p2_t,BorderLayout.NORTH);
		
		JPanel p5=getCenterJpanel();	
		// An 8-pixel top and 5-pixel right matte border in the background colour acts as spacing
		// around the warning area without drawing a visible line.
		p5.setBorder(BorderFactory.createMatteBorder(8, 0, 0, 5, ChangeColor.getColor(
							                          CustomizeInit.getCustomizeBean().getNetWorkPanel_1())));
		p5.setPreferredSize(new Dimension(getWidth()-getLeftJpanel().getWidth(),100));
	    
		p2.add(p5,BorderLayout.CENTER);
		
		
		add(p1, BorderLayout.NORTH);
		JPanel ppp=getDownJpanel();
		ppp.setPreferredSize(new Dimension(getWidth(),50));
		add(ppp, BorderLayout.SOUTH);
	}
	
	/**
	 * Builds a new panel on every call holding a label with the image found at path plus the
	 * configured about-image file name.
	 */
	public JPanel getLeftJpanel()
	{
		LeftJpanel = new JPanel();
		LeftJpanel.setBackground(ChangeColor.getColor(
				                       CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JLabel jlabel= new JLabel(new ImageIcon(path+cb.getImages_about()));
		LeftJpanel.add(jlabel);
		
		return LeftJpanel;
	}
	
	public JPanel getDownJpanel()
	{
		FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
		RightDownJpanel = new JPanel(flow);
		RightDownJpanel.setBackground(ChangeColor.getColor(
		                                   CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// The button text comes from the language bean, so it follows the selected language.
		JButton button = new JButton(lb.getTools_3_OK());//键盘事件 按钮显示
		GetButtonBackground.setButtonBackground(button);
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				close();
			}
		});
		// Enter on the focused button disposes the dialog directly, the same end result as a
		// click, which goes through close().
		button.addKeyListener(new KeyAdapter() 
		{
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                   dialog.dispose();
                }
            }
        });
		RightDownJpanel.add(button);
		return RightDownJpanel;
	}
	
	public JPanel getTopJpanel()
	{
		JPanel jp= new JPanel();
		RightTopJpanel = new JPanel();
		jp.setLayout(new BorderLayout());
		jp.setBackground(ChangeColor.getColor(
		                           CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.setBackground(ChangeColor.getColor(
		                                  CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightTopJpanel.setLayout(new BorderLayout());//设置布局结构
		
		String title = lb.getSystem_Name()+" "+cb.getHelp_2_edition();
		String company =lb.getHelp_2_copyright();

		jlabel = new JLabel(title,JLabel.CENTER);
		jlabel.setForeground(ChangeColor.getColor(
		                        CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
		jlabelsec = new JLabel(company,JLabel.CENTER);
		jlabelsec.setForeground(ChangeColor.getColor(
		                           CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
		// When Tab is pressed on this label, the label makes itself non-focusable, so later focus
		// traversal passes over it.
		jlabel.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_TAB)
				{
					jlabel.setFocusable(false);
				}
			}

		});
		jlabelsec.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_TAB)
				{
					jlabelsec.setFocusable(false);
				}
			}
		});
        JPanel pp=new JPanel();
        pp.setPreferredSize(new Dimension(RightTopJpanel.getWidth(),10));
        pp.setBackground(RightTopJpanel.getBackground());
        // An 8-pixel top and bottom matte border in the strip's own background colour pads the
        // title vertically without a visible edge.
        jlabel.setBorder(BorderFactory.createMatteBorder(8,0,8,0,
                                                        RightTopJpanel.getBackground()));
		RightTopJpanel.add(jlabel,BorderLayout.CENTER);
		RightTopJpanel.add(jlabelsec,BorderLayout.SOUTH);
		JPanel jp1=new JPanel();
		jp1.setBackground(ChangeColor.getColor(
		        CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		jp.add(jp1);
		jp.add(RightTopJpanel,BorderLayout.CENTER);
		return jp;
	}
	/**
	 * Builds the area under the title: a panel with a rounded 1-pixel line border whose SOUTH slot
	 * holds the warning text; it also prepares a Module/Version table in a scroll pane.
	 */
	public JPanel getCenterJpanel()
	{
		
		RightCenterJpanel = new JPanel();

		BorderLayout layout = new BorderLayout();
		
		RightCenterJpanel.setLayout(layout);//设置布局结构
		RightCenterJpanel.setOpaque(true);
		RightCenterJpanel.setBackground(ChangeColor.getColor(
		                                    CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		RightCenterJpanel.setBorder(new LineBorder
		                 (ChangeColor.getColor(cb.getDevicePanel_getTablePanel_1()),1,true));
		LanguageSelect.getRunInfoLanguageType2();
	    String[] connect ={  
	                       lb.getHelp_2_Module(),
	                       lb.getHelp_2_Version()};
		  // The row data is empty, so the model starts with the two column headings from connect
		  // and no rows.
		  Object[][] title =
		  {};
		  box = new JTable();
		  box.getTableHeader().setDefaultRenderer(
		  new KJTableCellRenderer());//设置表头字体颜色、背景色
		  // When Tab is pressed on the table, the table drops out of focus traversal, as the
		  // labels do.
		  box.addKeyListener(new KeyAdapter()
		  {
			  public void keyPressed(KeyEvent e)
			  {
				  if (e.getKeyCode() == KeyEvent.VK_TAB)
				  {
					  box.setFocusable(false);
				  }
			  }

		  });
		  table = new MyTable(title,connect);
		  box.setModel(table);
		  box.setAutoscrolls(true);
		  box.setShowGrid(false);//设置不用显示表格的边界线
		  box.setOpaque(true);
		  box.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		  box.getTableHeader().setReorderingAllowed(false);

		  
		  JScrollPane boxScrollPane = new JScrollPane();
		  JScrollBar bar3 = boxScrollPane.getHorizontalScrollBar();
		  JScrollBar bar4 = boxScrollPane.getVerticalScrollBar();
		  bar3.setUI(new VScrollBarUI());
		  bar4.setUI(new HScrollBarUI());
		  boxScrollPane.setViewportView(box);
		  boxScrollPane.setOpaque(true);
		  boxScrollPane.setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_3()));
		  boxScrollPane.setBorder(BorderFactory.createMatteBorder(1,1,1,1, Color.BLACK));
		  boxScrollPane.setPreferredSize(
		  new Dimension(RightCenterJpanel.getWidth(),100));//设置边框选中时表的位置高度
		  // Starting the text with <html> makes the JLabel render it as HTML, which lets a long
		  // warning wrap within the label's width.
		  JLabel jlabeldown=new JLabel("<html>"+lb.getHelp_2_Warning()+"<html>");
	        jlabeldown.setBorder(new LineBorder
	        (ChangeColor.getColor(cb.getDevicePanel_getTablePanel_1()),1,true));
	        jlabeldown.setOpaque(true);
	        jlabeldown.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
	        // This second setBorder replaces the rounded line border set just above, leaving a
	        // 1-pixel black matte border.
	        jlabeldown.setBorder(BorderFactory.createMatteBorder(1,1,1,1, Color.BLACK));
	
	
	        JPanel pp=new JPanel();
	        pp.setPreferredSize(new Dimension(RightTopJpanel.getWidth(),10));
	        pp.setBackground(RightCenterJpanel.getBackground());
	        // Sets a 10-pixel vertical gap between this panel's BorderLayout regions.
	        layout.setVgap(10);
		RightCenterJpanel.add(jlabeldown, BorderLayout.SOUTH);   
		boxScrollPane.updateUI();
		return RightCenterJpanel;
	}
	
	/**
	 * Requires the dialog passed to the one-argument constructor; the OK button's click path ends
	 * here.
	 */
	public void close()
	{
		dialog.dispose();
	}
}
