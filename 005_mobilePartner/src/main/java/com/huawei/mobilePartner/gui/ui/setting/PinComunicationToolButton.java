/*
 * Draws a flat button whose whole face is one of two image panels, each stretched to the button
 * size with the text label on top. setButtonSelected and setButtonUnSelected swap which panel is
 * shown, setText rebuilds both with new text while keeping the current state, and the left and
 * right arrow keys click the neighbouring button in the global OptionPanel's PIN button list. The
 * visible state lives only in isSelected and in which panel is the button's child.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.CenterLayout;
import com.huawei.mobilePartner.gui.ui.FormAttachment;
import com.huawei.mobilePartner.gui.ui.FormData;
import com.huawei.mobilePartner.gui.ui.OptionPanel;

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

/**
 * Pin操作面板按钮
 */
public class PinComunicationToolButton extends JButton implements MouseListener,KeyListener{
	/**
	 * buttonPanel paints icon_black and is shown when unselected; buttonPanelSelected paints icon
	 * and is shown when selected. setText replaces both.
	 */
	JPanel buttonPanel = null;
	JPanel buttonPanelSelected = null;
	String path ;
	Boolean isSelected ;
	
	String iconPath;
	String iconBlackPath;
	Image icon;
	Image icon_black;
	
	String buttonTxt;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/**
	 * Shared by all instances: the four-argument constructor overwrites it, so every face panel
	 * built afterwards, by any button, uses that width for its label.
	 */
	static int BUTTON_WIDTH = 100;
	
	/**
	 * 构造函数
	 * @param txt 按钮文本
	 * @param icon 选中按钮的Icon
	 * @param icon_black 未选中按钮的Icon
	 */
	public PinComunicationToolButton(String txt, Image icon , Image icon_black) {
		XMLTool.setImportExport(true);
		path = XMLTool.getClassPath() +"/config/images/";
		// A backslash before a slash is removed first, then the remaining backslashes become
		// slashes.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// Set before the try block, so isSelected is not null when setText unboxes it, even if
		// later setup throws.
		isSelected = false;
		// An exception here is only printed, which can leave the button without its face panel or
		// listeners.
		try {
			setLayout(new BorderLayout());
			setBorderPainted(false);
			setOpaque(false);
			setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			
			this.icon = icon;
			this.icon_black = icon_black;
			buttonTxt = txt;
			
			buttonPanel = createButtonPanel(); 
			buttonPanelSelected = createButtonPanelSelected();
			
			add(buttonPanel, BorderLayout.CENTER);
			addMouseListener(this);
			addKeyListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 构造函数
	 * @param txt 按钮文本
	 * @param icon 选中按钮的Icon
	 * @param icon_black 未选中按钮的Icon
	 * @param w 按钮宽度
	 */
	public PinComunicationToolButton(String txt, Image icon, Image icon_black, int w) {
		XMLTool.setImportExport(true);
		path = XMLTool.getClassPath() +"/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		isSelected = false;
		try {
			setLayout(new BorderLayout());
			setBorderPainted(false);
			setOpaque(false);
			setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			
			this.icon = icon;
			this.icon_black = icon_black;
			buttonTxt = txt;
			// Set before the panels are created so their labels use the new width.
			BUTTON_WIDTH = w;
			buttonPanel = createButtonPanel(); 
			buttonPanelSelected = createButtonPanelSelected();
			
			add(buttonPanel, BorderLayout.CENTER);
			addMouseListener(this);
			addKeyListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public JPanel createButtonPanel(){
		JPanel bpPanel = null;
		try {
			bpPanel = new JPanel(){
				protected void paintComponent(Graphics g) {
					try {
						Image backgroundImage = PinComunicationToolButton.this.icon_black;

						// The image is stretched to the panel's current size, so the button's size
						// rather than the image's size decides the drawn face.
						g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(),null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			bpPanel.setLayout(new CenterLayout());
			JLabel txtLabel = new JLabel(buttonTxt,2);
			txtLabel.setOpaque(false);
			txtLabel.setFont(Tools.getFont10());
			FormData fd = new FormData();
			// With the default width of 100 the label's centerX offset is 50; centerY gets offset
			// 15.
			fd.centerX = new FormAttachment(0.0F,BUTTON_WIDTH/2);
			fd.centerY = new FormAttachment(0.0F,15);
			bpPanel.add(txtLabel,fd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bpPanel;
	}
	
	public JPanel createButtonPanelSelected(){
		JPanel bpPanel = null;
		try {
			bpPanel = new JPanel(){
				protected void paintComponent(Graphics g) {
					try {
						Image backgroundImage = PinComunicationToolButton.this.icon;

						g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(),null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			bpPanel.setLayout(new CenterLayout());
			JLabel txtLabel = new JLabel(buttonTxt,2);
			txtLabel.setOpaque(false);
			txtLabel.setFont(Tools.getFont10());
			FormData fd = new FormData();
			fd.centerX = new FormAttachment(0.0F,BUTTON_WIDTH/2);
			fd.centerY = new FormAttachment(0.0F,15);
			bpPanel.add(txtLabel,fd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bpPanel;
	}
	
	public void setButtonSelected(){
		// removeAll drops the current face before the other one is added, so the button never
		// holds both; no revalidate or repaint is called here.
		removeAll();
		isSelected = true;
		add(buttonPanelSelected,BorderLayout.CENTER);
	}
	
	public void setButtonUnSelected(){
		removeAll();
		isSelected = false;
		add(buttonPanel,BorderLayout.CENTER);
	}	
	
	/**
	 * Overrides JButton.setText so the text lives only in the image panels; both faces are rebuilt
	 * and the one matching isSelected is put back.
	 */
	public void setText(String str){
		buttonTxt = str;
		buttonPanel = createButtonPanel(); 
		buttonPanelSelected = createButtonPanelSelected();
		if(isSelected){
			setButtonSelected();
		}else{
			setButtonUnSelected();
		}
	}

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
        
    }

	/**
	 * Finds this button's index in the shared list and clicks the next button on the right arrow
	 * or the previous one on the left arrow. With buttons A, B, C and focus on B, right clicks C
	 * and left clicks A; right on C or left on A does nothing.
	 */
	public void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_RIGHT){
			for(int i=0;i<OptionPanel.getOptionPanel().pinOperationPanel.btns.size();i++){
				JButton btn = (JButton)OptionPanel.getOptionPanel().pinOperationPanel.btns.get(i);
				if(btn==PinComunicationToolButton.this){
					if(i+1<OptionPanel.getOptionPanel().pinOperationPanel.btns.size()){
						btn = (JButton)OptionPanel.getOptionPanel().pinOperationPanel.btns.get(i+1);
						// doClick fires the neighbour's action listeners just as a mouse click
						// would.
						btn.doClick();						
					}
				}
			}
		}else if(e.getKeyCode() == KeyEvent.VK_LEFT){
			for(int i=0;i<OptionPanel.getOptionPanel().pinOperationPanel.btns.size();i++){
				JButton btn = (JButton)OptionPanel.getOptionPanel().pinOperationPanel.btns.get(i);
				if(btn==PinComunicationToolButton.this){
					if(i>0){
						btn = (JButton)OptionPanel.getOptionPanel().pinOperationPanel.btns.get(i-1);
						btn.doClick();
					}
				}
			}
			
		}
	}

	public void keyReleased(KeyEvent e) {
		
	}

	public void keyTyped(KeyEvent e) {
		
	}

}
