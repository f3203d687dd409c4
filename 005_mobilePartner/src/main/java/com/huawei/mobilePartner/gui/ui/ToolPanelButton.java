/*
 * A toolbar button that shows its caption over a background image stretched to its size. It
 * changes look by swapping between two prebuilt child panels: the normal panel paints icon_black
 * and the selected panel paints icon. setButtonSelected and setButtonUnSelected swap the panels
 * and keep isSelected in step. The mouse handlers read that flag, so hovering highlights a button
 * without changing a real selection. Arrow keys move through AppFrame's btns list by clicking the
 * neighbouring button, and Down moves focus into the first item of a linked panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ussd.ShowUssdTreePanel;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ToolPanelButton extends JButton implements MouseListener,KeyListener
{
	JPanel buttonPanel=null;
	JPanel buttonPanelSelected=null;
	String path;
	Boolean isSelected;
    String iconPath;
    String iconBlackPath;
    Image icon;
    Image icon_black;
    String buttonTxt;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    CustomizeBean cb = CustomizeInit.getCustomizeBean(); 

	final static int BUTTON_WIDTH = 138;
	final static int BUTTON_HEIGHT = 57;
	
	public ToolPanelButton(String _txt,Image _icon,Image _icon_black)
	{
		XMLTool.setImportExport(true);
		// The images folder under the class path, with escaped and plain backslashes then turned
		// into forward slashes.
		path = XMLTool.getClassPath()+"/config/images/";
		path = TextUtil.replaceStr1(path,"\\/","/");
		path = TextUtil.replaceStr1(path,"\\","/");
	    isSelected = false;
	    
	    try{
	    	setLayout(new BorderLayout());
	    	setBorderPainted(false);
	    	setOpaque(false);
	    	setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		    icon = _icon;
		    icon_black = _icon_black;
			buttonTxt = _txt;			
		    // Both looks are built once here, so selecting only swaps panels; setText rebuilds
		    // them when the caption changes.
		    buttonPanel =  createButtonPanel();	
		    buttonPanelSelected = createButtonPanelSelected();
			add(buttonPanel,BorderLayout.CENTER);
			addMouseListener(this);
			addKeyListener(this);

	    }catch(Exception e){e.printStackTrace();}	    	      
	}
	
	
	public JPanel createButtonPanel()
	{
		JPanel bpPanel = null;
		try{			
			bpPanel = new JPanel(){
				protected void paintComponent(Graphics g)
				{	
					try{						
						Image backgroundImage = icon_black;
						g.drawImage(backgroundImage,0,0,getWidth(),getHeight(),null);
					}catch(Exception e){e.printStackTrace();}
				}
			};
			bpPanel.setLayout(new CenterLayout());
			JLabel txtLabel = new JLabel(buttonTxt,JLabel.LEFT);
			txtLabel.setOpaque(false);
			txtLabel.setFont(Tools.getFont10());
			FormData fd = new FormData();
			// 69 is half of BUTTON_WIDTH (138), so the caption is centred across the button's
			// width; the vertical anchor is a fixed offset from the top.
			fd.centerX = new FormAttachment(0.0F,69);			 
			fd.centerY = new FormAttachment(0.0F,43);
			bpPanel.add(txtLabel,fd);			 
		}catch(Exception e){e.printStackTrace();}
		
		return bpPanel;
	}	
	
	public JPanel createButtonPanelSelected()
	{
		JPanel bpPanel = null;
		try{			
			bpPanel = new JPanel(){
				protected void paintComponent(Graphics g)
				{	
					try{
						Image backgroundImage = icon;
						g.drawImage(backgroundImage,0,0,getWidth(),getHeight(),null);
					}catch(Exception e){e.printStackTrace();}
				}
			};
			bpPanel.setLayout(new CenterLayout());
			JLabel txtLabel = new JLabel(buttonTxt,JLabel.LEFT);
			txtLabel.setOpaque(false);
			txtLabel.setFont(Tools.getFont10());
			FormData fd = new FormData();
			fd.centerX = new FormAttachment(0.0F,69);			 
			fd.centerY = new FormAttachment(0.0F,43);
			bpPanel.add(txtLabel,fd);			 
		}catch(Exception e){e.printStackTrace();}
		
		return bpPanel;
	}		
	
	public void setButtonSelected()
	{
		// removeAll clears whichever panel is showing, so only one look is a child at a time; the
		// mouse handlers then call updateUI on the tool panel so the change shows.
		removeAll();
		isSelected = true;
		add(buttonPanelSelected,BorderLayout.CENTER);
	}
	
	public void setButtonUnSelected()
	{
		removeAll();
		isSelected = false;
		add(buttonPanel,BorderLayout.CENTER);
	}
	
	public void setText(String str)
	{
		buttonTxt = str;
		// A panel's label text is fixed when the panel is created, so both panels are rebuilt; the
		// check below then re-adds the one matching the current selection.
		buttonPanel =  createButtonPanel();	
	    buttonPanelSelected = createButtonPanelSelected();		
		if(isSelected)
		{
			setButtonSelected();
		}
		else
		{
			setButtonUnSelected();
		}
	}

	public void mouseClicked(MouseEvent arg0) {
		
	}

	public void mouseEntered(MouseEvent arg0) 
	{	
		ToolPanelButton tpb = (ToolPanelButton)arg0.getSource();	
		if(!tpb.isSelected)
		{
			// show the highlighted look on hover without marking the button as selected
			tpb.setButtonSelected();
			// setButtonSelected just set the flag to true; clearing it keeps this a hover look
			// only, so mouseExited sees an unselected button and restores the normal panel.
			isSelected = false;
		}
		AppFrame.getAppFrameInit().getAppToolPanel().updateUI();
	}

	public void mouseExited(MouseEvent arg0) 
	{
		// A selected button keeps its highlighted panel when the pointer leaves.
		ToolPanelButton tpb = (ToolPanelButton)arg0.getSource();
			if(!tpb.isSelected)
			{
				tpb.setButtonUnSelected();			
			}		
			AppFrame.getAppFrameInit().getAppToolPanel().updateUI();			
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		
		
	}


	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			// Finds this button's index in btns and clicks the next one; on the last button
			// nothing happens. For example, with three buttons, Right on index 1 clicks index 2,
			// and Right on index 2 does nothing.
			for(int i = 0;i<AppFrame.getAppFrameInit().btns.size();i++)
			{
				JButton btn = (JButton)(AppFrame.getAppFrameInit().btns.get(i));
				if(btn == this)
				{
					if(i+1<AppFrame.getAppFrameInit().btns.size())
					{
						((JButton)AppFrame.getAppFrameInit().btns.get(i+1)).doClick();
					}
				}
			}
		}
		else if(e.getKeyCode() == KeyEvent.VK_LEFT)
		{
			for(int i = 0;i<AppFrame.getAppFrameInit().btns.size();i++)
			{
				JButton btn = (JButton)(AppFrame.getAppFrameInit().btns.get(i));
				if(btn == this)
				{
					// Mirrors Right: on the first button, at index 0, nothing happens.
					if(i>0)
					{
						((JButton)AppFrame.getAppFrameInit().btns.get(i-1)).doClick();
					}
				}
			}
		}
		else if(e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			// Down acts only on the USSD and settings buttons, giving keyboard focus to the first
			// label of the tree or option panel; other buttons ignore it.
			if(AppFrame.getAppFrameInit().ussdButton == this)
			{
				final JLabel item = (JLabel)(ShowUssdTreePanel.getInstance().flexPanelItems.get(0));
				item.requestFocus();
				item.grabFocus();
				
			}
			else if(AppFrame.getAppFrameInit().settingButton == this)
			{
				final JLabel item = (JLabel)(AppFrame.getAppFrameInit().optionPanel.flexItems.get(0));
				item.requestFocus();
				item.grabFocus();
			}
		}
	}


	public void keyReleased(KeyEvent arg0) {
		
		
	}

	public void keyTyped(KeyEvent arg0) {
		
		
	}

}
