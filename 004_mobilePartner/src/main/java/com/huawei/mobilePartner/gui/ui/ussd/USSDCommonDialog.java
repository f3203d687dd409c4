/*
 * Builds a modal dialog where the user types a USSD command or picks a saved one, sends it through
 * UssdManage, and reads the exchange in a scrolling transcript. initComponts creates the
 * transcript, the send button, and the combo box, whose editor is a USSDCommonTextFiled. It wires
 * Enter and the button to the same send path, and initPanel then lays the parts out with fixed
 * pixel bounds. The static keyOrSelect flag, shared with USSDCommonDocumentListener, records
 * whether the field text was typed, and so is sent as is, or came from a combo selection, and so
 * is mapped back through the stored command table. Each request runs on a worker thread, and its
 * reply is appended on the event thread.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.USSDEditCommand;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public class USSDCommonDialog extends JDialog 
{

	 // 缂TextArea
	 public JTextArea ussdTextArea ;
	 // 缂ComboBox
     public static JComboBox COMMON_COMBOBOX;
     // 缂JButton
     public JButton COMMON_SEND_BUTTON;
     
     /**
      * Static, so after each construction it refers to the note area of the newest dialog, because
      * initPanel replaces it.
      */
     public static JTextArea COMMON_STATIC_TEXT;
     // 缂JButton
     public JButton editCommandButton;
   
     // JDialog
     public JDialog commonUSSDDialog;
     
     // ussd瑕杈TextFiled
     public USSDCommonTextFiled commonTextFiled = null;
     
     // ItemEvent浣
     public int i = 0;
     // ComboBox浠堕瑙ｅ褰挎剁?
     public static boolean keyOrSelect = true;
     
     /** 妗濮 */
     public USSDCommonDialog (JFrame frame)
     {
        // The true argument makes the dialog modal toward the owning frame.
        super(frame, true);
        this.setLocation(frame.getX()+100, frame.getY()+120);
        
        this.setSize(525,500);
        this.setModal(true);
        this.setTitle(USSDStaticVariable.lb.getIDS_ADVANCE_USSD());
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Tools.showWindowCenter(this);
        commonUSSDDialog = this;
        
        // Must run before initPanel, which positions ussdTextArea, COMMON_COMBOBOX and
        // COMMON_SEND_BUTTON and would otherwise meet null fields.
        initComponts();
        this.add(initPanel(frame));
        
        // Marks the shared popupOrInsert flag false while the dialog is open and true once it is
        // disposed. Both the close button and the DISPOSE_ON_CLOSE window close end in
        // windowClosed.
        this.addWindowListener(new WindowAdapter(){
			@Override
			public void windowOpened(WindowEvent e) {
				USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(false);
			}
			@Override
			public void windowClosed(WindowEvent e) {
				USSDStaticVariable.getUSSDStaticVariableInstance().setPopupOrInsert(true);
			}
        });
            
        this.setResizable(false);
        // For a modal dialog, setVisible(true) blocks until the dialog is closed, so it has to be
        // the last step and the constructor returns only after disposal.
        this.setVisible(true);
     }
     
     /**
      * <h1>锛烘板汉ussd缂濮浠堕う涓Listener? /h1>
      * <p>
      * 杩? /p>
      */
     public void initComponts()
     {
    	 // sendUssdRequest
  	 	 final UssdManage service = new UssdManage();
         // Read-only transcript of 18 rows by 40 columns; requests and replies are only ever
         // appended.
         ussdTextArea = new JTextArea(18, 40);
 		 ussdTextArea.setForeground(Color.BLACK);
 		 ussdTextArea.setBackground(Color.WHITE);
 		 ussdTextArea.setEditable(false);
 		 ussdTextArea.setLineWrap(true);
         // 缂U? 
         COMMON_SEND_BUTTON = new JButton(USSDStaticVariable.lb.getUssd_Second_Tree_Node3_Button());
         // 设置按钮边框色
         GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
         // 缂px濡         
         commonTextFiled = new USSDCommonTextFiled(40, COMMON_SEND_BUTTON, 1);
         
         // The field was built with a 40-character cap and a threshold of 1, so a single typed
         // character enables the send button through the document listener.
         commonTextFiled.setPreferredSize(new Dimension(90, 20));  
         commonTextFiled.setSize(90, 20);
         // 缂
         COMMON_COMBOBOX = new JComboBox();
         COMMON_COMBOBOX.setSelectedItem("");
         COMMON_COMBOBOX.setMaximumRowCount(3);
         
         // INSERT REMOVE琛
 		 commonTextFiled.getDocument().addDocumentListener(new USSDCommonDocumentListener(commonTextFiled));
         
         // Enter runs the same send sequence as the send button, but it must check for empty text
         // itself because the button's enabled state is not consulted here.
         commonTextFiled.addKeyListener(new KeyAdapter()
         {
        	 @Override
             public void keyPressed(KeyEvent e)
             {
                 if (e.getKeyCode() == KeyEvent.VK_ENTER)
                 {
                     if ("".equals(commonTextFiled.getText()))
                         return;

	                 // Disabling both inputs blocks a second request until the reply arrives. The
	                 // combo is re-enabled in the reply callback, while the send button only comes
	                 // back when the user types again.
	                 COMMON_SEND_BUTTON.setEnabled(false);
	                 COMMON_COMBOBOX.setEnabled(false);
	                 ussdTextArea.grabFocus();
	                 // 设置按钮边框色
	                 GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
	                 // 转发
	                 // The text and keyOrSelect must be read before the field is cleared below,
	                 // because clearing fires removeUpdate, which resets keyOrSelect to true.
	                 String number = commonTextFiled.getText();
	                 final String strCommand;
	                 // key in true
	                 if (keyOrSelect)
	                 {
	                     strCommand = number;
	                 }
	                 else
	                 {
	                     // Selection path: the field holds the displayed name from column 0, so
	                     // the stored table and that name are passed to byArrayFindCommand to get
	                     // the string to send.
	                     strCommand = USSDEditCommand.byArrayFindCommand(
	                             USSDStaticVariable.getUSSDStaticVariableInstance().getStrCommandValue(),
	                                     number);
	                 }
	                 ussdTextArea.append(USSDStaticVariable.lb
                                 .getUSSD_Tongyong_Label1()
                                 + strCommand + "\n");
	                 
	                 // Index -1 makes the selected item null, so the item listener leaves the
	                 // field alone. The setText("") that follows fires removeUpdate, which
	                 // disables the send button because length 0 is below the threshold of 1.
	                 COMMON_COMBOBOX.setSelectedIndex(-1);
	                 commonTextFiled.setText("");
	                 // sendUssdRequest blocks, so it runs on its own thread to keep the dialog
	                 // responsive; strCommand is final so the thread can capture it.
	                 new Thread(new Runnable() {
					@Override
					public void run() {
	                 final String strReturnValue = service.sendUssdRequest(
	                                 "TongYi", strCommand);
	                 // Swing components must be changed on the event thread, so the reply is
	                 // handed back through invokeLater.
	                 SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
	                 ussdTextArea.append(USSDStaticVariable.lb
	                         .getUSSD_Tongyong_Label2()
	                         + strReturnValue + "\n\n");
                    
	                 COMMON_COMBOBOX.setEnabled(true);
	                 COMMON_COMBOBOX.grabFocus();
                    
	                 // Moving the caret to the end scrolls the transcript so the newest reply is
	                 // visible.
	                 String str = ussdTextArea.getText();  
	                 ussdTextArea.setCaretPosition(str.length());  // 婊DGetButtonBackground
	                 GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
					}
	                 });
					}
	                 }).start();
                 }
             }// keyPressed -->END
         });
         
         // cbb
         COMMON_COMBOBOX.addItemListener(new ItemListener(){

 			public void itemStateChanged(ItemEvent e) {
 				 // The counter i makes the very first item event a no-op; every later non-blank
 				 // selection copies its text into the field.
 				 if (i != 0 && commonTextFiled != null)
                  {
                      try
                      {
                          // 瀹剁解
                          if (COMMON_COMBOBOX.getSelectedItem() != null
                           && !"".equals(COMMON_COMBOBOX.getSelectedItem()))
                          {
                              commonTextFiled.setText(COMMON_COMBOBOX
                                  .getSelectedItem().toString());
                              // This must follow setText, because setText fires insertUpdate,
                              // which sets keyOrSelect back to true.
                              keyOrSelect = false;
                          }
                      }
                      catch (Exception ex)
                      {
                          ex.printStackTrace();
                      }
                  }
                  // 绱璁℃板?
                  i++;
 			}
         });
         COMMON_COMBOBOX.setEditable(true);
         // The text field serves as the combo's editor. setItem and getItem do nothing, so the
         // combo never pushes its selection into the field or reads it back; the item listener is
         // the only route.
         COMMON_COMBOBOX.setEditor(new ComboBoxEditor()
         {

             public Component getEditorComponent()
             {
                 return  commonTextFiled;
             }

             public void setItem(Object anObject)
             {
             }

             public Object getItem()
             {
                 return null;
             }

             public void selectAll()
             {
             }

             public void addActionListener(ActionListener l)
             {
             }

             public void removeActionListener(ActionListener l)
             {
             }
         });
         
         
         // Each row's column 0 is the name shown in the combo. The whole table goes into the
         // shared singleton so the send paths can map a selected name back to its command.
         USSDEditCommand editCommand = new USSDEditCommand();
         String[][] commands = editCommand.queryCommand();
         USSDStaticVariable.getUSSDStaticVariableInstance().setStrCommandValue(commands);
         for (int i = 0; i < commands.length; i++) {
			   COMMON_COMBOBOX.addItem(commands[i][0]);
         }
         // Leaves the editable combo showing a blank entry instead of the first loaded command.
         COMMON_COMBOBOX.setSelectedItem("");
         // The send button starts disabled and is enabled only by the document listener once text
         // reaches the threshold.
         COMMON_SEND_BUTTON.setEnabled(false);
         // 设置按钮边框色
         GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
         COMMON_COMBOBOX.setName("NumberTextFiled");
         // Unlike the Enter path, there is no empty check here, because the button is enabled only
         // while the field holds at least the threshold length.
         COMMON_SEND_BUTTON.addActionListener(new ActionListener()
         {
        	 @Override
             public void actionPerformed(ActionEvent e)
             {
                 COMMON_SEND_BUTTON.setEnabled(false);
                 COMMON_COMBOBOX.setEnabled(false);
                 ussdTextArea.grabFocus();
                 // 设置按钮边框色
                 GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
                 // 转发
		                 String number = commonTextFiled.getText();
	                     final String strCommand;
	                     // key in true
	                     if (keyOrSelect)
	                     {
	                         strCommand = number;
	                     }
	                     else
	                     {
	                         strCommand = USSDEditCommand.byArrayFindCommand(
	                                 USSDStaticVariable.getUSSDStaticVariableInstance().getStrCommandValue(),
	                                         number);
	                     }
	                     ussdTextArea.append(USSDStaticVariable.lb
	                                     .getUSSD_Tongyong_Label1()
	                                     + strCommand + "\n");
	                     
	                     COMMON_COMBOBOX.setSelectedIndex(-1);
	                     commonTextFiled.setText("");
	                 new Thread(new Runnable() {
					@Override
					public void run() {
	                     final String strReturnValue = service.sendUssdRequest(
	                                     "TongYi", strCommand);
	                     SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
	                     ussdTextArea.append(USSDStaticVariable.lb
	                             .getUSSD_Tongyong_Label2()
	                             + strReturnValue + "\n\n");
	                     
	                     COMMON_COMBOBOX.setEnabled(true);
	                     COMMON_COMBOBOX.grabFocus();
	                
	                     String str = ussdTextArea.getText();  
	                     ussdTextArea.setCaretPosition(str.length());
	                     // 滃DGetButtonBackground
	                     GetButtonBackground.setButtonBackground(COMMON_SEND_BUTTON);
					}
	                     });
					}
	                 }).start();
             }
         });
  }
     
     /**
      * <h1>锛哄缓ussd闈</h1>
      *
      * @param frame 涓framenull
      * @return JPane
      */
     public JPanel initPanel(final JFrame frame)
     {
    	String strPath ;
    	 
    	JPanel ussdPanel = new JPanel();
    	
    	ussdPanel.setSize(560,500);
    	ussdPanel.setPreferredSize(new Dimension(560,500));
    	
    	strPath = Tools.getClassPath() + "/config/images/";
 		strPath = TextUtil.replaceStr1(strPath, "\\/", "/");
 		strPath = TextUtil.replaceStr1(strPath, "\\", "/");
 		
 		// Static explanatory text placed below the transcript, tinted with the panel's background
 		// colour.
 		COMMON_STATIC_TEXT = new JTextArea(USSDStaticVariable.lb.getUssd_Memu_Two_Label());
 		COMMON_STATIC_TEXT.setEditable(false);
 		COMMON_STATIC_TEXT.setLineWrap(true);
 		COMMON_STATIC_TEXT.setWrapStyleWord(true);
 		COMMON_STATIC_TEXT.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
 		int wordWid = 0;
 		// 淇圭佃璧褰钮阃棰浠
 		if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase())) {
 			// The label width is measured with the owner frame's font metrics so the edit button
 			// fits its text.
 			Graphics g = this.getOwner().getGraphics();
 			FontMetrics fm = g.getFontMetrics();
 			// Only the assignment is guarded, so the 40-pixel padding is added even when the label
 			// is null, giving a width of 40.
 			if (USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND() != null) 
			 wordWid = fm.stringWidth(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
			 // 娣诲璺棰
			 wordWid += 40;
 			
 			editCommandButton = new JButton(USSDStaticVariable.lb.getIDC_BUTTON_EDITCOMMAND());
 			// 设置按钮边框色
 			GetButtonBackground.setButtonBackground(editCommandButton);
 			editCommandButton.addActionListener(new ActionListener(){

 			public void actionPerformed(ActionEvent arg0) {
 				 // Opens the command editor owned by the main frame rather than by this dialog.
 				 new USSDEditCommandDialog(frame);
 			  }
 			});	
 		}
 		
 		JScrollPane scrollPane = new JScrollPane(ussdTextArea);
 		scrollPane
 				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
 		scrollPane
 				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
 		// The custom scroll bar UI is applied on every system except one whose os.name equals "Mac
 		// OS X", ignoring case.
 		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
 		}
 		else
 		  {
 			JScrollBar verticalBar = scrollPane.getVerticalScrollBar();
 	        JScrollBar horizontalBar = scrollPane.getHorizontalScrollBar();
 	        verticalBar.setUI(new HScrollBarUI());
 	        horizontalBar.setUI(new HScrollBarUI());
 		  }
 		
 		// A null layout means every child needs explicit bounds, in pixels, relative to this 560
 		// by 500 panel.
 		ussdPanel.setLayout(null);
 		scrollPane.setBounds(30, 20, 460, 300);
 		ussdPanel.add(scrollPane);
 		
 		COMMON_STATIC_TEXT.setBounds(30, 330, 460, 40);
 		ussdPanel.add(COMMON_STATIC_TEXT);
 		
 		COMMON_COMBOBOX.setBounds(30, 380, 330, 20);
 		ussdPanel.add(COMMON_COMBOBOX);
 		
 		COMMON_SEND_BUTTON.setBounds(380, 378, 109, 28);
 		ussdPanel.add(COMMON_SEND_BUTTON);
 		
 		final JButton closeButton = new JButton(USSDStaticVariable.lb.getOperation_3_Close());
 		// 设置按钮边框色
 		GetButtonBackground.setButtonBackground(closeButton);
 		closeButton.addActionListener(new ActionListener()
         {
 			@Override
 			public void actionPerformed(ActionEvent e) {
 				// dispose fires windowClosed, which restores popupOrInsert to true.
 				if (commonUSSDDialog != null)
					commonUSSDDialog.dispose();
 			}
         });
 		closeButton.setBounds(380, 420, 109, 28);
 		ussdPanel.add(closeButton);
 		
 		if ("true".equals(USSDStaticVariable.SHOW_EDIT_COMMAND_BUTTON_POP_UP.toLowerCase())) {
 			// The right edge stays fixed at 360, 20 pixels left of the close button. For example,
 			// a width of 135 gives x = 225, and a width of 195 gives x = 225 - 60 = 165; the
 			// button grows leftward.
 			editCommandButton.setBounds(225-(wordWid-135), 420, wordWid, 28);
 			ussdPanel.add(editCommandButton);
 		}

 		ussdPanel.setBackground(ChangeColor
                 .getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
 		
 		return ussdPanel;
     	
     }
}
