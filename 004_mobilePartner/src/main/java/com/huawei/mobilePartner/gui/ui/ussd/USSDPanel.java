/*
 * Builds a three-tab USSD panel for a dialog: a balance check, an airtime load driven by a text
 * field, and a bundle purchase chosen from SMS and data radio groups, with a Close button below.
 * The Close, CheckBalance, LoadAirtime and PurchaseBundle buttons and every radio button report to
 * the single actionPerformed, which matches buttons by component name and handles radio buttons by
 * type. For a request it writes the action name to USSDStaticVariable.threadSign (and, for
 * purchases, the selected bundle labels), submits a SendUssdNumberThread, waits on its Future and
 * shows the result as HTML in that tab's result label. The task is constructed without arguments;
 * the static values are written just before it is submitted.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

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
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class USSDPanel extends JPanel implements java.awt.event.ActionListener
{

  private JTabbedPane tabPanel;
  private JButton closeButton;
  private JButton checkBalanceButton;
  /**
   * The LoadAirtime button; it starts disabled, and key presses in loadAirtimeText enable it.
   */
  private JButton button;
  /**
   * The PurchaseBundle button; it starts disabled, and actionPerformed enables it when a radio
   * button is selected.
   */
  private JButton secondButton;
  /**
   * Disposed by Close and by the third tab's Cancel button, so it must be non-null before either
   * is clicked.
   */
  private JDialog dialog;
  /**
   * Result label of the first tab; actionPerformed replaces its text with each reply or with the
   * failure text.
   */
  public JLabel balanceLabel;
  public JLabel loadAirtimeLabel;
  /**
   * Static, so every USSDPanel shares one field; each new instance's getTwoPanel replaces it with
   * its own.
   */
  public static UssdTextField loadAirtimeText;
  public JLabel purchaseLabel;
  private UssdManage ussdManage;
  /**
   * Each group lets at most one SMS option be selected. dataGroup does the same for data options,
   * and the two groups are independent, so one SMS and one data option can be selected together.
   */
  private ButtonGroup group;
  private ButtonGroup dataGroup;
  public USSDPanel(JDialog dialog)
   {
     this.dialog = dialog;
     // Must be assigned before init() because the tab builders and listeners are created there.
     ussdManage = new UssdManage();
     this.init();
     
     
   }
   
   private void init()
   {
    
     // The tabs fill the centre and the close strip keeps its preferred height at the bottom; the
     // 10 px empty border pads all four sides.
     this.setLayout(new java.awt.BorderLayout());
     this.setBorder(new EmptyBorder(10,10,10,10));  
     this.add(this.gettabbedPane(),BorderLayout.CENTER);
     /*add a Panel with the close Button*/
     this.add(this.getButton(),BorderLayout.SOUTH);
     this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
   }
   

   
   /**
    * Builds a right-aligned strip that holds only the close button.
    */
   private JPanel getButton()
   {
     FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
     JPanel temp = new JPanel(flow);
     closeButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel_Button());
     // actionPerformed compares against this exact string, so renaming it breaks the close action.
     closeButton.setName("Close");
     closeButton.addActionListener(this);
     closeButton.setFont(Tools.setFont());
     GetButtonBackground.setButtonBackground(closeButton);
     temp.add(closeButton);
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     return temp;
     
   }
   private JTabbedPane gettabbedPane()
   {
     tabPanel = new JTabbedPane();
     tabPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     tabPanel.setTabPlacement(JTabbedPane.TOP);
     // On every tab switch the listener prints the newly selected index to standard output.
     tabPanel.addChangeListener(new ChangeListener()
     {
       
       public void stateChanged(ChangeEvent arg0) {
                       
         System.out.println(tabPanel.getSelectedIndex());
         if(tabPanel.getSelectedIndex() !=0){
             tabPanel.getSelectedIndex();
         }
           
       }
       
     });
     /*add three tabbedPanel & there content*/
     tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel1_Title(), getOnePanel()); 
     // Tabs are added in this order, so the balance tab has index 0, the airtime tab 1 and the
     // bundle tab 2.
     tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel2_Title(), getTwoPanel());
     tabPanel.addTab(USSDStaticVariable.lb.getUssd_Button_Panel3_Title(), getThreePanel());
     return tabPanel;
   }
   
   /*per tabbedPanel should be have a method to create it*/
   private JPanel getOnePanel()
   {
     // Lays out the balance tab on a one-column grid, with the result label in row 0 and the check
     // button in row 1.
     JPanel temp = new JPanel();
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
      GridBagConstraints c;
     balanceLabel = new JLabel();
     balanceLabel.setBackground(temp.getBackground());
     balanceLabel.setHorizontalAlignment(JLabel.LEFT);
     balanceLabel.setVerticalAlignment(JLabel.TOP);
     balanceLabel.setFont(Tools.setFont());
     // The 200x200 preferred size reserves room for a multi-line reply before any text is set.
     balanceLabel.setPreferredSize(new Dimension(200, 200));
     checkBalanceButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel1_Button());
     GetButtonBackground.setButtonBackground(checkBalanceButton);
     checkBalanceButton.setName("CheckBalance");
     checkBalanceButton.addActionListener(this);
     
     
     
     GridBagLayout grid = new GridBagLayout();
     // BOTH fill and weights of 1.0 let the label take the tab's spare space.
     c= new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.WEST,
             GridBagConstraints.BOTH,new Insets(20,30,0,30),0,0);
     
     temp.setLayout(grid);
     grid.setConstraints(balanceLabel, c);
     // The 165 px insets on each side narrow the horizontally filled button to the tab width minus
     // 330 px.
     c=new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, 
             GridBagConstraints.HORIZONTAL, new Insets(10,165,10,165),0,0);
     grid.setConstraints(checkBalanceButton, c);    

     temp.add(balanceLabel);
     temp.add(checkBalanceButton);
     return temp;
   }
   private JPanel getTwoPanel()
   {
     // Lays out the airtime tab in one column: the input field in row 0, a hint label in row 1,
     // the result label in row 2 and the button in row 3.
     JPanel temp = new JPanel();
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     GridBagConstraints c;
     
     GridBagLayout grid = new GridBagLayout();
     c= new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,new Insets(40,120,0,120),0,0);
     temp.setLayout(grid);
     
     
     
     loadAirtimeText = new UssdTextField(12,40);
     loadAirtimeText.getDocument().addDocumentListener(new UssdUpperDocumentListener(loadAirtimeText));
     // Inside a BorderLayout's NORTH slot the field keeps its preferred height while the wrapper
     // stretches to the cell width.
     JPanel pp = new JPanel(new BorderLayout());
     pp.setBackground(temp.getBackground());
     pp.add(loadAirtimeText,BorderLayout.NORTH);
     // GridBagLayout.setConstraints stores a copy, so reassigning c afterwards does not change the
     // constraints already set for pp.
     grid.setConstraints(pp, c);
     
     JLabel label  = new JLabel();
     label.setText(USSDStaticVariable.lb.getUssd_Button_Panel2_Content());
     label.setFont(Tools.setFont());
     c= new GridBagConstraints(0,1,1,1,1.0,1.0,GridBagConstraints.WEST,
             GridBagConstraints.HORIZONTAL,new Insets(0,125,0,125),0,0);
     grid.setConstraints(label, c);

     
     loadAirtimeLabel = new JLabel();
     loadAirtimeLabel.setBackground(temp.getBackground());
     loadAirtimeLabel.setHorizontalAlignment(JLabel.LEFT);
     loadAirtimeLabel.setVerticalAlignment(JLabel.TOP);
     loadAirtimeLabel.setFont(Tools.setFont());
     loadAirtimeLabel.setPreferredSize(new Dimension(200, 200));
     c= new GridBagConstraints(0,2,1,1,1.0,1.0,GridBagConstraints.WEST,
             GridBagConstraints.BOTH,new Insets(0,100,0,100),0,0);
     grid.setConstraints(loadAirtimeLabel, c);
     
     
     button = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel2_Button());
     button.setName("LoadAirtime");
     button.setPreferredSize(new Dimension(100,20));
     //** at the beginning, we set the button disable and enable when it have be input
     button.setEnabled(false);
     GetButtonBackground.setButtonBackground(button);
     button.addActionListener(this);
     
     // Any key press enables the button, including keys that leave the text unchanged; no handler
     // here disables it again.
     loadAirtimeText.addKeyListener(new KeyListener(){
       //** only when the input field have input that can click the button****
        public void keyPressed(KeyEvent e) {
          button.setEnabled(true);
          GetButtonBackground.setButtonBackground(button);
        }

        public void keyReleased(KeyEvent e) {}

        public void keyTyped(KeyEvent e) { }   
     });

     c=new GridBagConstraints(0, 3, 1, 1, 2.0, 1.0, GridBagConstraints.CENTER, 
             GridBagConstraints.HORIZONTAL, new Insets(10,145,10,145),0,0);
     grid.setConstraints(button, c);
     
     
     
     // Grid positions come from the constraints set above for each component, not from the order
     // of these add calls.
     temp.add(pp);
     temp.add(label);
     temp.add(loadAirtimeLabel);
     temp.add(button);
     return temp;
     
   }
   
   private JPanel getThreePanel()
   {
     // Uses a null layout, so every child needs explicit bounds: the SMS box at x 20, the data box
     // at x 110 (each 80 px wide), the result label at x 220, and both buttons at y 290.
     JPanel temp = new JPanel();
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     temp.setLayout(null);
     // Cancel gets its own listener below, which disposes the dialog, and is not registered with
     // this panel's actionPerformed.
     JButton cancel = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Button_Cancel());
     cancel.setName("Cancel");
     GetButtonBackground.setButtonBackground(cancel);
     secondButton = new JButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Button());
     //** at the beginning, we set the button disable and enable when a radio button is selected
     secondButton.setEnabled(false);    
     GetButtonBackground.setButtonBackground(secondButton);
     secondButton.setName("PurchaseBundle");    
     secondButton.addActionListener(this);
     cancel.setFont(Tools.setFont());
     secondButton.setFont(Tools.setFont());
     cancel.setBounds(new Rectangle(60,290,100,20));
     secondButton.setBounds(new Rectangle(260,290,120,20));
     
     purchaseLabel = new JLabel();
     purchaseLabel.setHorizontalAlignment(JLabel.LEFT);
     purchaseLabel.setVerticalAlignment(JLabel.TOP);
     purchaseLabel.setFont(Tools.setFont());
     purchaseLabel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     //** lable display here  and add to the temp
     purchaseLabel.setBounds(new Rectangle(220,28,220,240));
     cancel.addActionListener(
            new ActionListener()
            {//** the listener
              public void actionPerformed(ActionEvent e)
                {
                  dialog.dispose();
                }
            });
     // These builders create group and dataGroup, which the purchase branch of actionPerformed
     // enumerates; the constructor always builds this tab.
     temp.add(this.getSmsPanel());
     temp.add(this.getDataPanel());
     temp.add(purchaseLabel);
     temp.add(cancel);
     temp.add(secondButton);
     
     return temp;
   }
   
   //** here create the sms panel for data choose
   private JPanel getSmsPanel()
   {
     // Five SMS options, placed 35 px apart from y 30 within an 80x240 titled box.
     JPanel temp = new JPanel();
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     temp.setLayout(null);
     temp.setBorder(BorderFactory.createTitledBorder(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms()));
     temp.setBounds(new Rectangle(20,20,80,240));
     group = new ButtonGroup();
     JRadioButton radio50 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_50());
     JRadioButton radio100 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_100());
     JRadioButton radio200 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_200());
     JRadioButton radio500 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_500());
     JRadioButton radio2000 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Sms_2000());
     // Radio clicks reach actionPerformed, where their only effect is to enable the purchase
     // button.
     radio50.addActionListener(this);
     radio100.addActionListener(this);
     radio200.addActionListener(this);
     radio500.addActionListener(this);
     radio2000.addActionListener(this);
     
     radio50.setBackground(temp.getBackground());
     radio100.setBackground(temp.getBackground());
     radio200.setBackground(temp.getBackground());
     radio500.setBackground(temp.getBackground());
     radio2000.setBackground(temp.getBackground());
     
     
     radio50.setBounds(new Rectangle(10,30,50,10));
     radio100.setBounds(new Rectangle(10,65,50,10));
     radio200.setBounds(new Rectangle(10,100,50,10));
     radio500.setBounds(new Rectangle(10,135,50,10));
     radio2000.setBounds(new Rectangle(10,170,60,10));
     
     
     // No option is selected at first, and clicking a selected button leaves it selected, so once
     // one is picked the group never returns to none.
     group.add(radio50);
     group.add(radio100);
     group.add(radio200);
     group.add(radio500);
     group.add(radio2000);
     
     temp.add(radio50);
     temp.add(radio100);
     temp.add(radio200);
     temp.add(radio500);
     temp.add(radio2000);
     
     return temp;
   }
   
   private JPanel getDataPanel()
   {
     // Six data options with the same 35 px spacing as the SMS box; the last sits at y 205.
     JPanel temp = new JPanel();     
     temp.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
     temp.setLayout(null);

     temp.setBorder(BorderFactory.createTitledBorder(USSDStaticVariable.lb.getUssd_Button_Panel3_Data()));
     temp.setBounds(new Rectangle(110,20,80,240));
     dataGroup = new ButtonGroup();
     // actionPerformed stores the selected button's text, so these label texts are the values the
     // purchase request sees.
     JRadioButton dataRadio10 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_10());
     JRadioButton dataRadio100 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_100());
     JRadioButton dataRadio350 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_350());
     JRadioButton dataRadio500 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_500());
     JRadioButton dataRadio1000 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_1());
     JRadioButton dataRadio2000 = new JRadioButton(USSDStaticVariable.lb.getUssd_Button_Panel3_Data_2());
     dataRadio10.addActionListener(this);
     dataRadio100.addActionListener(this);
     dataRadio350.addActionListener(this);
     dataRadio500.addActionListener(this);
     dataRadio1000.addActionListener(this);
     dataRadio2000.addActionListener(this);
     
     dataRadio10.setBackground(temp.getBackground());
     dataRadio100.setBackground(temp.getBackground());
     dataRadio350.setBackground(temp.getBackground());
     dataRadio500.setBackground(temp.getBackground());
     dataRadio1000.setBackground(temp.getBackground());
     dataRadio2000.setBackground(temp.getBackground());
     
     
     dataRadio10.setBounds(new Rectangle(10,30,60,10));
     dataRadio100.setBounds(new Rectangle(10,65,60,10));
     dataRadio350.setBounds(new Rectangle(10,100,60,10));
     dataRadio500.setBounds(new Rectangle(10,135,60,10));
     dataRadio1000.setBounds(new Rectangle(10,170,60,10));
     dataRadio2000.setBounds(new Rectangle(10,205,60,10));
     
     dataGroup.add(dataRadio10);
     dataGroup.add(dataRadio100);
     dataGroup.add(dataRadio350);
     dataGroup.add(dataRadio500);
     dataGroup.add(dataRadio1000);
     dataGroup.add(dataRadio2000);
     
     temp.add(dataRadio10);
     temp.add(dataRadio100);
     temp.add(dataRadio350);
     temp.add(dataRadio500);
     temp.add(dataRadio1000);
     temp.add(dataRadio2000);
     return temp;
     
   }
   
   /**
    * Handles button names and radio selections together. Close disposes the dialog. CheckBalance
    * and LoadAirtime set threadSign and wait for the submitted task's result. PurchaseBundle also
    * copies the selected radio labels before submitting. A radio source only enables the purchase
    * button. Any exception in the button path swaps the matching result label's text for a fixed
    * failure message.
    */
   public void actionPerformed(ActionEvent e){
       try {
           if (e.getSource() instanceof JButton) {
               JButton button = (JButton) e.getSource();
               String buttonName = button.getName();
               // Close and Cancel match no later name, so after disposing the dialog nothing is
               // submitted.
               if (buttonName.equals("Close")) {
                   dialog.dispose();
               }
               if (buttonName.equals("Cancel")) {
                   dialog.dispose();
               }
               // A new three-thread pool is created on each button click, and at most one task is
               // submitted to it.
               ExecutorService service = Executors.newFixedThreadPool(3);
               SendUssdNumberThread sendThread = new SendUssdNumberThread();
               if (buttonName.equals("CheckBalance")) {
                   USSDStaticVariable.threadSign = "CheckBalance";
                   // f.get() blocks the calling thread until the task returns; its result's
                   // toString becomes the label text.
                   Future f = service.submit(sendThread);
                   //** show the result here
                   this.balanceLabel.setText("<html><body>" + (f.get()).toString() + "</body></html>");
                   balanceLabel.updateUI();
               }
               if (buttonName.equals("LoadAirtime")) {
                   USSDStaticVariable.threadSign = "LoadAirtime";
                   Future f = service.submit(sendThread);
                   this.loadAirtimeLabel.setText("<html><body>" + (f.get()).toString() + "</body></html>");
                   loadAirtimeLabel.updateUI();
               }
               if (buttonName.equals("PurchaseBundle")) {
                   USSDStaticVariable.threadSign = "PurchaseBundle";
                   
                   // If no data option is selected, PurchaseBundleDATA keeps whatever value it
                   // held before, because it is static and never cleared here.
                   Enumeration eData = dataGroup.getElements();
                   while(eData.hasMoreElements()){
                       JRadioButton r = (JRadioButton)eData.nextElement();
                       if (r.isSelected()) {
                           USSDStaticVariable.PurchaseBundleDATA = r.getText();
                       }
                   }

                   // The same rule holds for SMS: with only a data option chosen,
                   // PurchaseBundleSMS still carries an earlier choice or its initial value.
                   Enumeration eSms = group.getElements();
                   while(eSms.hasMoreElements()){
                       JRadioButton r = (JRadioButton)eSms.nextElement();
                       if (r.isSelected()) {
                           USSDStaticVariable.PurchaseBundleSMS = r.getText();
                       }
               }
                   
                   Future f = service.submit(sendThread);
                   purchaseLabel.setText("<html><body>" + (f.get()).toString() + "</body></html>");
                   purchaseLabel.updateUI();
               }

           }
       } catch (Exception ei) {           
           // The cast matches the try body, which does work only when the source is a JButton;
           // Close and Cancel fall through here unchanged.
           JButton button = (JButton) e.getSource();
           String buttonName = button.getName();
           if (buttonName.equals("CheckBalance")) {               
               
               // The same failure text is used for all three requests; only the label of the
               // request that failed is updated.
               this.balanceLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>");
               balanceLabel.updateUI();
           }
           if (buttonName.equals("LoadAirtime")) {
               this.loadAirtimeLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>");
               loadAirtimeLabel.updateUI();
           }
           if (buttonName.equals("PurchaseBundle")) {
               purchaseLabel.setText("<html><body>" + USSDStaticVariable.lb.getUssd_Memu_One_Content() + "</body></html>");
               purchaseLabel.updateUI();
           }
       }    
       //** set this button enable 
       if(e.getSource() instanceof JRadioButton)
       {
            JRadioButton r = (JRadioButton) e.getSource();
            // Selecting an option in either group enables purchase, so a single SMS or a single
            // data choice is enough to send.
            if(r.isSelected())
            {
                secondButton.setEnabled(true);                
                GetButtonBackground.setButtonBackground(secondButton);
            }
        }
   
   }
}
