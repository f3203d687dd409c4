/*
 * Builds a collapsible panel with a 33-pixel image header and a content area below it that wraps a
 * panel supplied by the caller. Two header panels are built at construction time, one for each
 * state. Clicking either arrow button swaps which header fills the NORTH slot, shows or hides the
 * content area, and asks the parent AppFrameContentPanel to update its left panel. The title
 * passed to setHeadText labels both headers and also picks the content background image at paint
 * time. setParentPanel must be called before either arrow button is clicked.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/*
 * 万能Panel。带有可伸缩功能的Panel布局
 */

public class FlexPanel extends JPanel implements ActionListener{

	/**
	 * Wrapper around the caller's content; it is hidden, not removed, while collapsed.
	 */
	JPanel contentPanel = null;
	//flex头部分。在展开和收缩时切换显示.
	ImagePanel headPanelUp = null;
	ImagePanel headPanelDown = null;
 
	JButton btnUp = null;
	JButton btnDown = null;
	
	JLabel headTextUp = null;
	JLabel headTextDown = null;
		
	ImageIcon imgUp = null;
	ImageIcon imgDown = null;
	
	/**
	 * True while expanded, with the up header and visible content. It starts true and only
	 * actionPerformed flips it.
	 */
	Boolean isExtends = true;
	String imgPath = "";
	String headTitle = "";
	
	/**
	 * Holds the constructor's height, used as the preferred height. getFlexPanelHeight returns it
	 * unchanged even while collapsed.
	 */
	int flexPanelHeight;
	//父Panel, FlexPanel的容器
	AppFrameContentPanel parentPanel = null;

	//获取定制化配置信息
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	//获取语言
	LanguageBean lb = CustomizeInit.getLanguageBean();

	public FlexPanel(JPanel content, int height){
	
		//设置classpath为待导出路径
		XMLTool.setImportExport(true);
		
		// imgPath must be set before the create methods run, because each one builds its file
		// paths as imgPath + "VIPCustom/" + a configured image name.
		String path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		imgPath = path;

		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		isExtends = true;
		this.flexPanelHeight = height;
		try{
			this.setPreferredSize(new Dimension(260,height));
			this.setLayout(new BorderLayout(0,0));
			this.setOpaque(false);
			FlexPanel.this.setFont(Tools.getBoldFont11());
			
			// Both headers are built now, but only the up header is added, which matches isExtends
			// starting as true.
			headPanelUp = createHeadPanelUp();
			headPanelDown = createHeadPanelDown();
			contentPanel = createContentPanel(content);
			this.setBackground(Color.YELLOW);
			this.add(headPanelUp, BorderLayout.NORTH);
			this.add(contentPanel, BorderLayout.CENTER);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*
	 * 创建展开状态下的flex头面板
	 */
	ImagePanel createHeadPanelUp(){
		if(headPanelUp == null){
			try{
				// ImagePanel sizes itself from the image height. The 33 set next overrides only
				// the preferred height; minimum and maximum keep the image height.
				headPanelUp = new ImagePanel(new ImageIcon( imgPath + "VIPCustom/" + cb.getFlex_pic()).getImage());
				headPanelUp.setLayout(new BorderLayout());
				headPanelUp.setPreferredSize(new Dimension(260,33));

				btnUp = new JButton();
				btnUp.setBorderPainted(false);
				btnUp.setFocusPainted(false);
				imgUp = new ImageIcon(imgPath + "VIPCustom/"+ cb.getFlex_arrow_up_icon());
				btnUp.setIcon(imgUp);
				btnUp.setSelectedIcon(imgUp);
				btnUp.setPressedIcon(imgUp);
				btnUp.setContentAreaFilled(false);
				btnUp.setOpaque(false);
				btnUp.setPreferredSize(new Dimension(21,21));
				// Both arrow buttons share this listener, and actionPerformed toggles the state
				// whichever of the two fires.
				btnUp.addActionListener(this);

				JPanel jp = new JPanel();
				jp.setBorder(new EmptyBorder(3,15,3,10));
				jp.setOpaque(false);
				headTextUp = new JLabel("");
				headTextUp.setForeground(Color.WHITE);
				headTextUp.setOpaque(false);
				jp.add(headTextUp);
				headPanelUp.add(jp, BorderLayout.WEST);
				headPanelUp.add(btnUp, BorderLayout.EAST);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return headPanelUp;
	}
	
	/*
	 * 创建收缩状态下的flex头面板
	 */
	ImagePanel createHeadPanelDown(){
		if(headPanelDown == null){
			try{
				headPanelDown = new ImagePanel(new ImageIcon(imgPath + "VIPCustom/"+ cb.getFlex_pic() ).getImage());
				headPanelDown.setLayout(new BorderLayout());
				headPanelDown.setPreferredSize(new Dimension(260,33));
				btnDown = new JButton();
				btnDown.setBorderPainted(false);
				btnDown.setFocusPainted(false);

				imgDown = new ImageIcon(imgPath + "VIPCustom/"+ cb.getFlex_arrow_down_icon());

				btnDown.setIcon(imgDown);
				btnDown.setPressedIcon(imgDown);
				btnDown.setSelectedIcon(imgDown);
				btnDown.setContentAreaFilled(false);
				btnDown.setOpaque(false);
				btnDown.setPreferredSize(new Dimension(21,21));
				btnDown.addActionListener(this);

				JPanel jp = new JPanel();
				jp.setBorder(new EmptyBorder(3,15,3,10));
				jp.setOpaque(false);
				headTextDown = new JLabel("");
				headTextDown.setForeground(Color.WHITE);
				headTextDown.setOpaque(false);
				jp.add(headTextDown);
				headPanelDown.add(jp, BorderLayout.WEST);
				headPanelDown.add(btnDown, BorderLayout.EAST);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return headPanelDown;
	}
	
	/*
	 * 创建Panel内容面板
	 */
	JPanel createContentPanel(JPanel content){
		// Returns the panel that already exists, so a second call ignores its content argument.
		if(contentPanel != null){
			return contentPanel;
		}
		try{
			contentPanel = new JPanel(){
				Image backgroundImageAccount;
				Image backgroundImageStat;
				Image backgroundImageSetting;
				Image backgroundImageContents;
				{
					// This instance initializer runs when the anonymous panel is created, loading
					// all four backgrounds once. It reads imgPath and cb, which are already set on
					// the enclosing FlexPanel.
					backgroundImageAccount = new ImageIcon(imgPath + "VIPCustom/"+ cb.getAccount_flex()).getImage();
					backgroundImageStat = new ImageIcon(imgPath + "VIPCustom/"+ cb.getStat_flex()).getImage();
					backgroundImageSetting = new ImageIcon(imgPath + "VIPCustom/"+ cb.getSetting_flex()).getImage();
					backgroundImageContents = new ImageIcon(imgPath + "VIPCustom/"+ cb.getContents_background()).getImage();
				}
				protected void paintBorder(Graphics g) {
				    g.setColor(new Color(230,230,230));
				    // The rectangle starts 10 pixels above the top and is 10 pixels taller, so its
				    // top edge and top corners are clipped. Only the sides and the rounded bottom
				    // show: with height 100 it spans y -10 to 99.
				    g.drawRoundRect(0, -10, getWidth()-1, getHeight()-1+10, 10, 10);
				}
				
				/*
				 * 绘制Flex版式区域背景
				 */
			    protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					try {
						Image backgroundImage;			
						// headTitle is the last text given to setHeadText. Account, statistics and
						// settings titles each get their own image, and any other title falls
						// through to the contents background.
						if (headTitle.equals(lb.getUssd_First_Tree_Root())
								|| headTitle.equals(lb.getUssd_my_account())
								|| headTitle.equals(lb.getUssd_Second_Tree_Root())) {
							backgroundImage = backgroundImageAccount;
						} else if (headTitle.equals(lb.getStatistic_period_curlink())
								|| headTitle.equals(lb.getStatistic_period_head())) {
							backgroundImage = backgroundImageStat;
						} else if (headTitle.equals(lb.getSetting_tree_title())) {
							backgroundImage = backgroundImageSetting;
						} else {
							backgroundImage = backgroundImageContents;
						}
						
						// The chosen image is stretched to the panel's full size over the fill
						// that super.paintComponent paints.
						g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), null);
					} catch (Exception e) {
						e.printStackTrace();
					}
			    }
			};
			contentPanel.setPreferredSize(new Dimension(259,30));
			contentPanel.setBorder(BorderFactory.createLineBorder(new Color(230, 230, 230), 1));
			contentPanel.setBackground(Color.YELLOW);
			if(content != null){
				// The content sits in JPanel's default FlowLayout, centred at its preferred size.
				contentPanel.add(content);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return contentPanel;
	}

	/*
	 * 展开、收起按钮事件监听
	 */
	public void actionPerformed(ActionEvent e){
		if(e == null){
			return;
		}
		if(e.getSource() == btnUp || e.getSource() == btnDown){
			try{
				// Expand: put the up header back in NORTH, drop the down header, show the content,
				// then let the parent relayout its left area.
				if(isExtends == false){//isExtends如果为false，没有展开，现在要执行展开操作。
					this.add(headPanelUp, BorderLayout.NORTH);
					this.remove(headPanelDown);
					contentPanel.setVisible(true);
					isExtends = true;
					// parentPanel comes only from setParentPanel. If it is null here, the
					// exception is caught and printed after the header swap and the flag change,
					// and updateUI is skipped.
					parentPanel.updateLeftPanel();//更新父Panel(parentPanel)的左侧树区域
				}else{
					this.add(headPanelDown, BorderLayout.NORTH);
					this.remove(headPanelUp);
					contentPanel.setVisible(false);
					isExtends = false;
					parentPanel.updateLeftPanel();//更新父Panel(parentPanel)的左侧树区域
				}
				// updateUI reinstalls the UI delegate, and that revalidates and repaints the panel
				// so the swapped header appears.
				this.updateUI();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	//定义一个继承自JPanel的ImagePanel类，实现背景图的绘制。
	public class ImagePanel extends JPanel{
		private Image img;
		private Dimension panelSize;
		
		public ImagePanel(Image img){
			super();
			this.setBorder(null);

			this.img = img;
			// Width is pinned to 260; height comes from the loaded image.
			panelSize = new Dimension (260,img.getHeight(null));
			this.setPreferredSize(panelSize);
			this.setMinimumSize(panelSize);
			this.setMaximumSize(panelSize);
		}

		public void paintComponent(Graphics g){
			// super is not called, so only the image is painted, always 260 pixels wide whatever
			// the panel's width.
			g.drawImage(img, 0, 0, 260, img.getHeight(null), null);//绘制背景图片
		}
	}

    /*
     * 设置头标签文字
     */
	public void setHeadText(String text){
		headTitle = text;
		// Both labels are set so the title stays the same after toggling. headTitle takes effect
		// at the content panel's next repaint.
		headTextUp.setText(text);
		headTextDown.setText(text);
	}
	
	/*
	 * 查询是否当前为展开状态，true为展开状态。
	 */
	public boolean isFlexExtends(){
		return isExtends;
	}
	
	//获取FlexPanel高度
	public int getFlexPanelHeight(){
		return flexPanelHeight;
	}
	
	// 设置父Panel
	public void setParentPanel(AppFrameContentPanel parent){
		parentPanel = parent;
	}
	
	public int getFlexHeadHeight(){
		// Matches the 33-pixel preferred height given to both header panels.
		return 33;
	}
	
}
