/*
 * Supplies a custom-painted drop-down button showing an icon, a trimmed USSD caption and a small
 * arrow, which opens a two-item popup menu below itself when clicked. One actionPerformed serves
 * the button and both menu items. The button shows the menu; the top-up item opens a TopupDialog
 * on the frame from AppFrame.getAppFrameInit(). The other item sets threadSign to BalanceDialog
 * and runs a BalanceDialog on a one-thread executor.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class USSDPopupMenuButton implements ActionListener,Serializable
{						
	private JButton button;
	private JPopupMenu popupMenu;
	private AppFrame frame;
	public ImageIcon icon;
	
	public USSDPopupMenuButton(ImageIcon icon) 
	{
		this.frame = AppFrame.getAppFrameInit();
		this.icon = icon;
		// build the popup menu for the drop down button
		JMenuItem topupItem = new RTLJMenuItem(USSDStaticVariable.lb.getUssd_Topup_Menu_Name());
		// Items are named with their localized texts because actionPerformed tells them apart by
		// comparing names with the top-up text.
		topupItem.setName(USSDStaticVariable.lb.getUssd_Topup_Menu_Name());
		topupItem.setBackground(Color.WHITE);
		JMenuItem accountItem = new RTLJMenuItem(USSDStaticVariable.lb.getUssd_Account_Menu_Name());
		accountItem.setName(USSDStaticVariable.lb.getUssd_Account_Menu_Name());
		topupItem.addActionListener(this);
		accountItem.addActionListener(this);
		topupItem.setBackground(Color.WHITE);
		accountItem.setBackground(Color.WHITE);
		button = new JButton()
		{ 
			@Override
			public void paintComponent(Graphics g)
			{
				// Clearing the text lets the base paint draw only background and border, and the
				// icon and caption are drawn by hand. The baseline centers the caption: height 40,
				// font height 16 and ascent 12 give y = 12 + 12 = 24.
				super.setText("");
				super.paintComponent(g);
				FontMetrics fm=g.getFontMetrics(); 
				int wordHeight =  fm.getHeight();
				int y = (this.getHeight() - wordHeight)/2+fm.getAscent();
				Image image = icon.getImage();
				int iw = icon.getIconWidth();
				int ih = icon.getIconHeight();
				g.drawImage(image, 0, 0, iw, ih, null,button);
				g.drawString(USSDStaticVariable.lb.getUssd().trim(), iw + 5, y);
				//draw the triangle
				g.setColor(Color.BLACK);
				// Draws a downward triangle 6 wide and 4 tall near the right edge; at height 40
				// its points are (w-12,18), (w-6,18) and (w-9,22).
				g.fillPolygon(
						new int[]{getWidth() - 12,getWidth() - 6, getWidth() - 9}, 
						new int[]{getHeight() / 2 - 2, getHeight() / 2 - 2, getHeight() / 2 + 2},3); 
		   }
			 @Override
			 public void setUI(ButtonUI ui)
			 {
				 // Replaces the Windows look's delegate with the basic one so the native button
				 // background is not drawn.
				 if (ui instanceof WindowsButtonUI)
				 {
					 //set the background undrawed 
					 ui = new BasicButtonUI();     
				 }
				 super.setUI(ui);
			 }
		};
		//decrease the margin,otherwise not show the text in this button
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setPreferredSize(new Dimension(100, 40));
		popupMenu = new RTLJPopupMenu();
		popupMenu.add(topupItem);
		popupMenu.add(accountItem);
		popupMenu.setBackground(Color.WHITE);
		popupMenu.setPopupSize(new Dimension(100, 50));
		button.addActionListener(this);
	}
	
	// when the button is pressed, drop down the popup menu
	protected void showPopupMenu() 
	{
		if (popupMenu==null) 
		{
			return;
		}
		// pop up the menu at the bottom left of the button
		popupMenu.show(button, 0, button.getHeight());
	}


	public JButton getPopupMenuButton()
	{
		return this.button; 
	}

  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if ((obj instanceof JButton)) {
      this.button.setBorder(new DownBorder());
      showPopupMenu();
    }
    if ((obj instanceof JMenuItem)) {
      try {
        JMenuItem item = (JMenuItem)obj;
        ExecutorService service = Executors.newFixedThreadPool(1);
        if (item.getName().equals(USSDStaticVariable.lb.getUssd_Topup_Menu_Name())) {
          new TopupDialog(this.frame);
        } else {
          // The BalanceDialog itself is the executor's task; shutdown lets the single thread end
          // after it runs.
          USSDStaticVariable.threadSign = "BalanceDialog"; BalanceDialog bd = new BalanceDialog(this.frame);
          service.submit(bd);
          service.shutdown();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
