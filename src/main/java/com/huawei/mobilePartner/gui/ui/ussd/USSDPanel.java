/*
 * Builds a three-tab USSD panel with a Close row underneath. The tabs are a balance check, an
 * airtime load with an input field, and a bundle purchase chosen from an SMS radio group and a
 * data radio group. Every action button and radio reports to the single actionPerformed, which
 * tells buttons apart by the name set on each. For a request it stores the action in the static
 * USSDStaticVariable.threadSign (and, for purchases, the chosen radio labels), submits a
 * SendUssdNumberThread to a new executor and waits for the result. It then shows that result as
 * HTML in the tab's label.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the dialog it sits in so that Close and Cancel can dispose it; the three result labels are
 * public fields that actionPerformed fills.
 */
public class USSDPanel extends RTLJPanel implements ActionListener
{						
	private JTabbedPane tabPanel;//tab panel
	/**
	 * actionPerformed picks its branch by button name, not by reference, so a renamed button stops
	 * being handled.
	 */
	private JButton closeButton, checkBalanceButton, button, secondButton;
	private JDialog dialog;
	
	public JLabel balanceLabel, loadAirtimeLabel, purchaseLabel;
	
	/**
	 * Static, so it is replaced each time a panel is built, and the most recently built
	 * USSDPanel's field is the one other code sees.
	 */
	public static UssdTextField loadAirtimeText;
	private UssdManage ussdManage;

	/**
	 * group holds the SMS radios and dataGroup the data radios; a purchase scans both for the
	 * selected entry.
	 */
	private ButtonGroup group, dataGroup;
	public USSDPanel(JDialog dialog) {
		this.dialog = dialog;
		this.ussdManage = new UssdManage();
		init();
	}
	
	private void init() {
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(10, 10, 10, 10));
		add(gettabbedPane(),BorderLayout.CENTER);
        add(getButton(),BorderLayout.SOUTH);
        // Panel, tabs, labels and radios all take the same cb background color, so they read as
        // one surface.
        setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
	}
	
	//common button for panel
	private JPanel getButton() {
		// Right-aligned flow puts the Close button at the trailing edge of the dialog.
		FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
		JPanel panel = new RTLJPanel(flow);
		this.closeButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel_Button());
		this.closeButton.setName("Close");
		closeButton.addActionListener(this);
		closeButton.setFont(com.huawei.mobilePartner.common.util.Tools.setFont());
		GetButtonBackground.setButtonBackground(closeButton);
		panel.add(closeButton);
		panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
        return panel;
	}
	
	//tabbed panels
	private JTabbedPane gettabbedPane() {
		this.tabPanel = new RTLJTabbedPane();
		this.tabPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		this.tabPanel.setTabPlacement(SwingConstants.TOP);
		// Logs each newly selected tab index; the branches after the log take no action.
		this.tabPanel.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				Tools.logToControl("err", tabPanel.getSelectedIndex());
				if(tabPanel.getSelectedIndex() == 0) {
					
				}else{
					switch(tabPanel.getSelectedIndex()){
						case 0:
							break;
					}
				}
			}
		});
		// Insertion order fixes the indexes the change listener sees: 0 balance, 1 airtime, 2
		// bundle purchase.
		tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel1_Title(), getOnePanel());
		tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel2_Title(), getTwoPanel());
		tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel3_Title(), getThreePanel());
		return this.tabPanel;
	}
	
	/**
	 * onePanel
	 * @return JPanel
	 */
	private JPanel getOnePanel() {
		JPanel panel = new RTLJPanel();
		panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		this.balanceLabel = new RTLJLabel();
		balanceLabel.setBackground(panel.getBackground());
		balanceLabel.setHorizontalAlignment(SwingConstants.LEFT);
		balanceLabel.setVerticalAlignment(SwingConstants.TOP);
        balanceLabel.setFont(Tools.setFont());
        // A fixed 200 by 200 preferred size reserves space for the reply before any text arrives.
        balanceLabel.setPreferredSize(new Dimension(200, 200));
		//button
		this.checkBalanceButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel1_Button());
		GetButtonBackground.setButtonBackground(checkBalanceButton);
		checkBalanceButton.setName("CheckBalance");
		checkBalanceButton.addActionListener(this);
		GridBagLayout grid = new GridBagLayout();
	    // Anchor 17 is GridBagConstraints.WEST and fill 1 is BOTH, so the label fills row 0 from
	    // the left. The next constraint uses fill 2 (HORIZONTAL) with 165-pixel side insets, which
	    // keeps the button narrow in row 1.
	    GridBagConstraints c=new GridBagConstraints(0,0,1,1,1.0,1.0,17,1,new Insets(20, 30, 0, 30),0,0);
		panel.setLayout(grid);
	    grid.setConstraints(balanceLabel, c);
		c=new GridBagConstraints(0,1,1,1,1.0,1.0,17,2,new Insets(10, 165, 10, 165),0,0);
		grid.setConstraints(checkBalanceButton, c);
		panel.add(balanceLabel);
		panel.add(checkBalanceButton);
		return panel;
	}
	
	
	/** 
	 * twoPanel
	 * @return JPanel
	 * */
	private JPanel getTwoPanel() {
		JPanel panel = new RTLJPanel();
		panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		GridBagLayout grid = new GridBagLayout();
	    // Row 0 holds the input field inside a BorderLayout panel at NORTH, so the field keeps its
	    // preferred height while the cell stretches horizontally.
	    GridBagConstraints c=new GridBagConstraints(0,0,1,1,1.0,1.0,17,2,new Insets(40, 120, 0, 120),0,0);
		panel.setLayout(grid);
		//text
	    loadAirtimeText = new UssdTextField(12,40);
	    loadAirtimeText.getDocument().addDocumentListener(new UssdUpperDocumentListener(loadAirtimeText));
	    JPanel pp = new RTLJPanel(new BorderLayout());
	    pp.setBackground(panel.getBackground());
	    pp.add(loadAirtimeText,BorderLayout.NORTH);
		grid.setConstraints(pp, c);
		//label
		JLabel label = new RTLJLabel();
		label.setText(USSDStaticVariable.lb.getUssd_Button_Panel2_Content());
		label.setFont(Tools.setFont());
		c=new GridBagConstraints(0,1,1,1,1.0,1.0,17,2,new Insets(0, 125, 0, 125),0,0);
		grid.setConstraints(label, c);
		//label
		this.loadAirtimeLabel = new RTLJLabel();
		loadAirtimeLabel.setBackground(panel.getBackground());
		loadAirtimeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		loadAirtimeLabel.setVerticalAlignment(SwingConstants.TOP);
		loadAirtimeLabel.setFont(Tools.setFont());
		// Same fixed 200 by 200 reserve as the balance label, with fill BOTH in row 2 so the reply
		// area takes the spare space.
		loadAirtimeLabel.setPreferredSize(new Dimension(200, 200));
		c=new GridBagConstraints(0,2,1,1,1.0,1.0,17,1,new Insets(0, 100, 0, 100),0,0);
		grid.setConstraints(loadAirtimeLabel, c);
		//button
		this.button = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel2_Button());
		button.setName("LoadAirtime");
		button.setPreferredSize(new Dimension(100, 20));
		// Starts disabled. The key listener below enables it on the first key press, and nothing
		// here disables it again, so it stays enabled even if the field is cleared.
		button.setEnabled(false);
		GetButtonBackground.setButtonBackground(button);
		button.addActionListener(this);
		loadAirtimeText.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {}
			
			@Override
			public void keyReleased(KeyEvent e) {}
			
			@Override
			public void keyPressed(KeyEvent e) {
				// Any key press enables the button, including one that changes no text; the
				// background helper runs again after the enabled state changes.
				button.setEnabled(true);
				GetButtonBackground.setButtonBackground(button);
			}
		});
		// Anchor 10 is CENTER, so the button is centered in row 3 between 145-pixel side insets.
		c=new GridBagConstraints(0,3,1,1,2.0,1.0,10,2,new Insets(10, 145, 10, 145),0,0);
		grid.setConstraints(button, c);
		panel.add(pp);
		panel.add(label);
		panel.add(loadAirtimeLabel);
		panel.add(button);
		return panel;
	}
	

	//threePanel
	private JPanel getThreePanel() {
		JPanel panel = new RTLJPanel();
		panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		// Null layout places every child by absolute bounds: SMS group at x 20, data group at x
		// 110, result label at x 220, and both buttons on the row at y 290.
		panel.setLayout(null);
		// button
		JButton cancel = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Button_Cancel());// button
		cancel.setName("Cancel");
		GetButtonBackground.setButtonBackground(cancel);
		this.secondButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Button());// button
		// Disabled until a radio in either group is selected; the JRadioButton branch of
		// actionPerformed enables it.
		this.secondButton.setEnabled(false);
		GetButtonBackground.setButtonBackground(secondButton);
		this.secondButton.setName("PurchaseBundle");
		this.secondButton.addActionListener(this);
		cancel.setFont(Tools.setFont());
		secondButton.setFont(Tools.setFont());
		cancel.setBounds(new Rectangle(60, 290, 100, 20));
		secondButton.setBounds(new Rectangle(260, 290, 120, 20));
		// label
		this.purchaseLabel = new RTLJLabel();
		purchaseLabel.setHorizontalAlignment(SwingConstants.LEFT);
		purchaseLabel.setVerticalAlignment(SwingConstants.TOP);
		purchaseLabel.setFont(Tools.setFont());
		purchaseLabel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		purchaseLabel.setBounds(new Rectangle(220, 28, 220, 240));
		// Cancel has its own listener and disposes the dialog directly, without going through
		// actionPerformed.
		cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		
		panel.add(getSmsPanel());
		panel.add(getDataPanel());
		panel.add(purchaseLabel);
		panel.add(cancel); 
		panel.add(secondButton);
		return panel;

	}
	

	
	//getSmsPanel()
	private JPanel getSmsPanel() {
		JPanel  smsPanel= new RTLJPanel();
		smsPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		smsPanel.setLayout(null);
		smsPanel.setBorder(BorderFactory.createTitledBorder(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms()));
		smsPanel.setBounds(new Rectangle(20, 20, 80, 240));
		// One ButtonGroup allows at most one SMS choice at a time; a new group is made each time
		// this method runs.
		group = new ButtonGroup();
		
		JRadioButton radio50 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_50());
		JRadioButton radio100 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_100());
		JRadioButton radio200 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_200());
		JRadioButton radio500 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_500());
		JRadioButton radio2000 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_2000());
		
		
		// Radios report to this panel so that selecting one enables the purchase button.
		radio50.addActionListener(this);
		radio100.addActionListener(this);
		radio200.addActionListener(this);
		radio500.addActionListener(this);
		radio2000.addActionListener(this);
		
		radio50.setBackground(smsPanel.getBackground());
		radio100.setBackground(smsPanel.getBackground());
		radio200.setBackground(smsPanel.getBackground());
		radio500.setBackground(smsPanel.getBackground());
		radio2000.setBackground(smsPanel.getBackground());
		
		// Rows sit 35 pixels apart starting at y 30; the last radio is 10 pixels wider than the
		// rest.
		radio50.setBounds(new Rectangle(10, 30, 50, 10));
		radio100.setBounds(new Rectangle(10, 65, 50, 10));
		radio200.setBounds(new Rectangle(10, 100, 50, 10));
		radio500.setBounds(new Rectangle(10, 135, 50, 10));
		radio2000.setBounds(new Rectangle(10, 170, 60, 10));
		
		group.add(radio50);
		group.add(radio100);
		group.add(radio200);
		group.add(radio500);
		group.add(radio2000);
		
		smsPanel.add(radio50);
		smsPanel.add(radio100);
		smsPanel.add(radio200);
		smsPanel.add(radio500);
		smsPanel.add(radio2000);
		return smsPanel;
	}

	
	//getDataPanel()
	private JPanel getDataPanel() {
		
		JPanel dataPanel = new RTLJPanel();
		dataPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
		dataPanel.setLayout(null);
		dataPanel.setBorder(BorderFactory.createTitledBorder(USSDStaticVariable.lb.getUssd_Button_Panel3_Data()));
		dataPanel.setBounds(new Rectangle(110, 20, 80, 240));
		// A separate group lets one data choice and one SMS choice be selected at the same time.
		dataGroup = new ButtonGroup();
		
		JRadioButton dataRadio10 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_10());
		JRadioButton dataRadio100 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_100());
		JRadioButton dataRadio350 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_350());
		JRadioButton dataRadio500 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_500());
		JRadioButton dataRadio1000 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_1());
		JRadioButton dataRadio2000 = new RTLJRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_2());
		
		dataRadio10.addActionListener(this);
		dataRadio100.addActionListener(this);
		dataRadio350.addActionListener(this);
		dataRadio500.addActionListener(this);
		dataRadio1000.addActionListener(this);
		dataRadio2000.addActionListener(this);
		
		dataRadio10.setBackground(dataPanel.getBackground());
		dataRadio100.setBackground(dataPanel.getBackground());
		dataRadio350.setBackground(dataPanel.getBackground());
		dataRadio500.setBackground(dataPanel.getBackground());
		dataRadio1000.setBackground(dataPanel.getBackground());
		dataRadio2000.setBackground(dataPanel.getBackground());
	
		
		// Same 35-pixel spacing as the SMS column; six rows end at y 205, inside the
		// 240-pixel-high group box.
		dataRadio10.setBounds(new Rectangle(10, 30, 60, 10));
		dataRadio100.setBounds(new Rectangle(10, 65, 60, 10));
		dataRadio350.setBounds(new Rectangle(10, 100, 60, 10));
		dataRadio500.setBounds(new Rectangle(10, 135, 60, 10));
		dataRadio1000.setBounds(new Rectangle(10, 170, 60, 10));
		dataRadio2000.setBounds(new Rectangle(10, 205, 60, 10));
		
		dataGroup.add(dataRadio10);
		dataGroup.add(dataRadio100);
		dataGroup.add(dataRadio350);
		dataGroup.add(dataRadio500);
		dataGroup.add(dataRadio1000);
		dataGroup.add(dataRadio2000);
		
		dataPanel.add(dataRadio10);
		dataPanel.add(dataRadio100);
		dataPanel.add(dataRadio350);
		dataPanel.add(dataRadio500);
		dataPanel.add(dataRadio1000);
		dataPanel.add(dataRadio2000);
		return dataPanel;
	}


	/**
	 * Handles every button and radio event. For CheckBalance, LoadAirtime and PurchaseBundle it
	 * blocks on f.get() until the submitted task returns, then wraps the result's toString() in
	 * html tags so the label can wrap long replies. Any exception in the try block, including one
	 * thrown by the task and rethrown by get(), is caught. The matching label then shows the
	 * fallback text from lb.getUssd_Memu_One_Content().
	 */
	@Override
	 public void actionPerformed(ActionEvent e)
    {
		try {
				 if(e.getSource() instanceof JButton){
					 JButton button = (JButton)e.getSource();
					 String buttonName = button.getName();
					 // Close and Cancel both dispose the dialog; execution then reaches the
					 // request checks below, which match neither name.
					 if(buttonName.equals("Close")) {
						 this.dialog.dispose();
					 }
					 if(buttonName.equals("Cancel")) {
						 this.dialog.dispose();
					 }
					 // A new pool is made for each click; calling shutdown right after submit lets
					 // its thread exit once the single task finishes.
					 ExecutorService service = Executors.newFixedThreadPool(3);
					 SendUssdNumberThread sendThread = new SendUssdNumberThread();
					 if(buttonName.equals("CheckBalance")) {
						 // threadSign is shared static state set before submit; each request
						 // overwrites the value from the previous one.
						 USSDStaticVariable.threadSign = "CheckBalance";
						 Future f = service.submit(sendThread);
						 service.shutdown();
						 // updateUI reinstalls the label's look-and-feel delegate after the new
						 // text is set.
						 this.balanceLabel.setText("<html><body>" + f.get().toString() + "</body></html>"); 
						 this.balanceLabel.updateUI();
					 }

					 if(buttonName.equals("LoadAirtime")) {
						USSDStaticVariable.threadSign = "LoadAirtime";
						Future f = service.submit(sendThread);
						service.shutdown();
						this.loadAirtimeLabel.setText("<html><body>" + f.get().toString() + "</body></html>");
						this.loadAirtimeLabel.updateUI();
					 }
					 if(buttonName.equals("PurchaseBundle")) {
						 USSDStaticVariable.threadSign = "PurchaseBundle";
						 // A ButtonGroup allows at most one selected radio, so each scan assigns
						 // at most once. If a group has no selection, its static keeps the value
						 // from an earlier purchase. Example: with only a data radio chosen,
						 // PurchaseBundleDATA gets that radio's text and PurchaseBundleSMS is left
						 // unchanged.
						 Enumeration eData = dataGroup.getElements();
						 while (eData.hasMoreElements()) {
							 JRadioButton r = (JRadioButton)eData.nextElement();
							 if(r.isSelected()) USSDStaticVariable.PurchaseBundleDATA = r.getText();
						 }
						 Enumeration eSms = group.getElements();
						 while (eSms.hasMoreElements()) {
							 JRadioButton r = (JRadioButton)eSms.nextElement();
							 if(r.isSelected()) USSDStaticVariable.PurchaseBundleSMS = r.getText();
						 }
						 Future f = service.submit(sendThread);
						 service.shutdown();
						 this.purchaseLabel.setText("<html><body>" + f.get().toString() + "</body></html>");
						 this.purchaseLabel.updateUI();
					 }
			 }
		} catch (Exception ei) {
			// Reads the button name again to choose which label shows the fallback message.
			JButton button = (JButton)e.getSource();
			String buttonName = button.getName();
			if(buttonName.equals("CheckBalance")) {
				this.balanceLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>"); 
				this.balanceLabel.updateUI();
			}
			if(buttonName.equals("LoadAirtime")) {
				this.loadAirtimeLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>");
				this.loadAirtimeLabel.updateUI();
			}
			if(buttonName.equals("PurchaseBundle")) {
				this.purchaseLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>");
				this.purchaseLabel.updateUI();
			}
		}
		// Runs after the button handling for every event. A selected radio in either group enables
		// the purchase button, and since a grouped radio cannot be cleared by clicking it, the
		// button stays enabled.
		if(e.getSource() instanceof JRadioButton){
			JRadioButton r = (JRadioButton)e.getSource();
			
			if(r.isSelected()){
				secondButton.setEnabled(true);
				GetButtonBackground.setButtonBackground(secondButton);
			}
		}
    }
}
