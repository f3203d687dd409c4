/*
 * Handles a button click by swapping MyNumberPanel's center and south panels for a result view and
 * a back button. Pressing back restores the original panels. getBackPanel builds the view through
 * getCenterPanel and getDownJpanel, and keeps the new panels in tempPanel and bdownJpanel so the
 * back handler can remove them. When a current server exists, getCenterPanel starts a background
 * thread. That thread submits SendUssdNumberThread to a one-thread executor, waits for it, and
 * writes the result into the shared contentTextArea.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.ArcPanel;
import com.huawei.mobilePartner.gui.ui.ButtonCustomize;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.ussd.SendUssdNumberThread;
import com.huawei.mobilePartner.gui.ui.ussd.ShowUssdTreePanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**  
 * USSD按钮监听
 */
class SettingButtonActionListener implements ActionListener
{
	
	/**
	 * Set true when the first query starts and never cleared in this class, so one listener runs
	 * the query at most once. Later clicks only re-show the text area.
	 */
	public boolean isRunning = false;

	private LanguageBean lb =  CustomizeInit.getLanguageBean();
	
	/**
	 * Target panel: its centerPanel, downJpanel and imgPath fields are read, and its two
	 * BorderLayout slots are swapped.
	 */
	MyNumberPanel  myNumberPanel=null;
	
	JPanel backPanel = null;
	
	/**
	 * Replacement panels from the latest click. The back button removes whichever panels these
	 * fields hold when it is pressed.
	 */
	public JPanel tempPanel = null ;
	
	public JPanel bdownJpanel = null;
	public SettingButtonActionListener(MyNumberPanel myNumberPanel)
	{
		this.myNumberPanel=myNumberPanel;
	}
	public void actionPerformed(ActionEvent e)
	{
		getBackPanel();
		myNumberPanel.updateUI();
	}
	
	/**
	 * Latest text shown; written from the worker thread.
	 */
	String content = new String();
		 
	/**
	 * Builds both replacement panels before touching myNumberPanel, then removes the original
	 * center and south panels and adds the new ones. actionPerformed then calls updateUI so the
	 * swap is repainted.
	 */
	public void getBackPanel(){
		
		JPanel centerPanel = getCenterPanel();
		bdownJpanel = getDownJpanel();
		tempPanel  = new JPanel();
		tempPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getNetWorkPanel_1()));
		tempPanel.setBorder(new EmptyBorder(0,0,0,0));
		tempPanel.setLayout(new java.awt.BorderLayout());
		
		tempPanel.add(centerPanel, BorderLayout.NORTH);
		
		myNumberPanel.remove(myNumberPanel.centerPanel);
		myNumberPanel.remove(myNumberPanel.downJpanel);
		myNumberPanel.add(tempPanel,BorderLayout.CENTER);
		myNumberPanel.add(bdownJpanel,BorderLayout.SOUTH);
	}
	public JPanel getDownJpanel(){
		// Right-aligned, with 30 px horizontal and 12 px vertical gaps.
		FlowLayout flow = new FlowLayout(FlowLayout.RIGHT, 30, 12);
		JPanel downJpanel = new JPanel(flow);
		downJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JButton getNumberButton = new ButtonCustomize(lb.getUssd_Tree_back_panel_button());
		getNumberButton.setPreferredSize(new Dimension(136,25));
		GetButtonBackground.setButtonBackground(getNumberButton); 
		getNumberButton.addActionListener(new ActionListener(){

			@Override
            public void actionPerformed(ActionEvent e)
            {
				// Reverses getBackPanel: removes the replacements and puts the original panels
				// back in the same BorderLayout slots.
				myNumberPanel.remove(tempPanel);
				myNumberPanel.remove(bdownJpanel);
				myNumberPanel.add(myNumberPanel.centerPanel,BorderLayout.CENTER);
				myNumberPanel.add(myNumberPanel.downJpanel,BorderLayout.SOUTH);
				myNumberPanel.updateUI();
            }
			
		});
		downJpanel.add(getNumberButton);
		return downJpanel;
	}
	
	/**
	 * One text area per listener, reused on every click. Adding it to a new result panel moves it
	 * there.
	 */
	JTextArea contentTextArea = new JTextArea();
	 
	private JPanel getCenterPanel()
	{
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new java.awt.BorderLayout());
		centerPanel.setBorder(new EmptyBorder(0,12,0,12));
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		centerPanel.setOpaque(false);
		  
		contentTextArea.setCaretPosition(0);
		contentTextArea.setLineWrap(true);
		contentTextArea.setFont(Tools.getFont11());
		contentTextArea.setForeground(new Color(58,58,58));
		// Transparent so the background image painted by ussdResult shows through.
		contentTextArea.setOpaque(false);
		try
        {
        	// With no current server, the fixed menu text is shown and no query thread starts.
        	if(MutiDeviceService.curServer == null){
					this.content = lb.getUssd_Memu_One_Content();
					contentTextArea.setText(this.content);
        	}else{
			 if(!isRunning)
			 {
				isRunning = true;
				// 在后台线程中查询号码，结果写入文本框
				  Thread thread = new Thread(new Runnable(){

					@Override
	                public void run()
	                {
						try {	
							USSDStaticVariable.treeNodeName = lb.getUssd_First_Tree_Node4();
							 // The worker blocks on f.get() until SendUssdNumberThread finishes.
							 // The result's toString() becomes the displayed text.
							 ExecutorService service = Executors.newFixedThreadPool(1);
	                	     SendUssdNumberThread sendThread = new SendUssdNumberThread();
	                		 Future f = service.submit(sendThread);
	                		 content  = f.get().toString();
	                		 // An empty or null result falls back to the same fixed text used when
	                		 // there is no server.
	                		 if("".equals(content)||content==null){
	                				content = lb.getUssd_Memu_One_Content();
	                		 }
	                		 contentTextArea.setText(content);
	                		 
	                	} catch (Exception e) {
	                		e.printStackTrace();
	                	} 
	                }
					  
				  });
			 
				   thread.start();
			  } 
			 
        	} 
        } 
        catch (Exception ex)
        {
        	JPanel jp ;
        	if(lb.getUssd_Second_Tree_Node1().equals(USSDStaticVariable.treeNodeName)){
        		jp = ShowUssdTreePanel.ussdTree.getBackPanel(lb.getUssd_Second_Tree_Node1_Title(),USSDStaticVariable.lb.getUssd_Select_Balance_label());	
        	}else{
        		jp = ShowUssdTreePanel.ussdTree.getBackPanel(USSDStaticVariable.treeNodeName,USSDStaticVariable.lb.getUssd_Select_Balance_label());	
        	}
        	 jp.setOpaque(false);
			 ShowUssdTreePanel.getInstance().addCenterPanel(jp);
			 ShowUssdTreePanel.getInstance().updateUI();
        }
		
		// On every repaint, paints the image from imgPath + "VIPCustom/" + the configured file
		// name, scaled to the panel's current size.
		JPanel ussdResult = new ArcPanel(){
		        	Image backgroundImage;
		        	{   
		        	
		        	backgroundImage = new ImageIcon(myNumberPanel.imgPath+"VIPCustom/"+CustomizeInit.getCustomizeBean().getUssd_result()).getImage();
		        	}
		        	@Override
		            protected void paintComponent(Graphics g){
		        		 try{	
		                	g.drawImage(backgroundImage, 0, 0,getWidth(), getHeight(), null);
		        		}catch(Exception e){
		        			e.printStackTrace();
		        		}
		        	}
	    };
	    ussdResult.setLayout(new GridBagLayout());
	    ussdResult.setBorder( BorderFactory.createLineBorder(new Color(230,230,230),1));
		// Weights of 1.0 with BOTH fill let the text area take the whole panel inside 10 px
		// insets.
		GridBagConstraints c = new GridBagConstraints (0,0,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(10,10,10,10),1,1);
		ussdResult.add(contentTextArea,c);
		
	    JLabel content = new JLabel(lb.getUssd_First_Tree_Node4_Content());
	    content.setFont(Tools.setFont());
		centerPanel.add(ussdResult);
		return centerPanel;
	
	}
}
