/*
 * Builds a USSD request panel from a number field, a read-only log area and a send button; the
 * constructor creates and wires these components, and getUSSPJPanel lays them out. Each click on
 * send disables the button and starts a new thread that increments the click counter, reads the
 * field, passes the number to UssdManage.sendUssdRequest with the tag "TongYi", appends the
 * counter and the reply to the log, and re-enables the button. getUSSPJPanel only arranges
 * components built in the constructor.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class USSDJPanel
{
  public UssdNumberFiled ussdNumberTextFiled;//数字输入面板面板
  /**
   * 18 rows by 40 columns sets the area's preferred size; entries accumulate here and nothing in
   * this class clears them.
   */
  public JTextArea ussdTextArea = new JTextArea(18,40);//用户显示的面板区域
  public JButton ussdSendButton;//发送USSD请求的触发按钮
  /**
   * Starts at 0 and is incremented before printing, so the first send is shown as 1, the second as
   * 2.
   */
  private int commandNum;//点击 发送的次数
  public USSDJPanel()
  { 
    //设置显示页面的背景区域
    ussdTextArea.setForeground(Color.BLACK);//前景
    ussdTextArea.setBackground(Color.WHITE);//背景
    ussdTextArea.setEditable(false);//不允许在文本区域编辑文本
    
    //只允许输入数字
    ussdNumberTextFiled = new UssdNumberFiled(40);
    // The listener is given the field itself so it can work on that field as its document changes.
    ussdNumberTextFiled.getDocument().addDocumentListener(new UssdNumberFiledListener(ussdNumberTextFiled));
    
    ussdSendButton = new JButton(USSDStaticVariable.lb.getUssd_Tongyong_button_name());//发送USSD请求的触发按钮
    GetButtonBackground.setButtonBackground(ussdSendButton);
      final UssdManage service = new UssdManage();//是用来封装USSD操作，直接调用这种传递USSD的号码即可，此类会自动发送对应号码，然后返回结果信息
      ussdSendButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
              ussdSendButton.setEnabled(false);
                 //以线程方式执行一次USSD发送
                  new Thread(new Runnable() {
                      public void run() {
                          commandNum = commandNum + 1;
                          String number = ussdNumberTextFiled.getText();
                          ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label1()+commandNum+"\n");
                          // sendUssdRequest runs inside the append argument, so the worker thread
                          // waits for the reply; the trailing blank line separates one exchange
                          // from the next.
                          ussdTextArea.append(USSDStaticVariable.lb.getUSSD_Tongyong_Label2() + service.sendUssdRequest("TongYi",number) + "\n\n");                      
                          // Reached only after sendUssdRequest returns; if that call throws, the
                          // thread ends here and the button stays disabled.
                          ussdSendButton.setEnabled(true);
                      }
                  }).start();
          }
       });
  }
  
  /**
   * Each call builds a new JPanel but reuses the same components; in Swing a component has one
   * parent, so adding them to a second panel removes them from the first.
   */
  public JPanel getUSSPJPanel()
  {    
      JPanel ussdPanel = new JPanel();
      
      JLabel label = new JLabel(USSDStaticVariable.lb.getUssd_Tongyong_Label());      
       //添加滚动条
      JScrollPane scrollPane = new JScrollPane(ussdTextArea);
      scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      
      GridBagLayout grid = new GridBagLayout();
      ussdPanel.setLayout(grid);
      // The scroll pane starts at column 0, row 0 and spans 10 columns by 18 rows; weights of 1.0
      // give it all extra space, and the 150 px side insets keep it off the edges.
      GridBagConstraints c = new GridBagConstraints(0, 0, 10, 18, 1.0, 1.0, GridBagConstraints.WEST, 
              GridBagConstraints.BOTH, new Insets(30,150,0,150), 0, 0);

      grid.setConstraints(scrollPane, c);
      ussdPanel.add(scrollPane);
       // Row 18 is the first row below the scroll pane, which covers rows 0 to 17.
       c = new GridBagConstraints(1, 18, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
              GridBagConstraints.HORIZONTAL, new Insets(5,150,0,0), 0, 0);
       grid.setConstraints(label, c);
       ussdPanel.add(label);
       
      // weightx 1.0 lets the field stretch across the width that the button beside it leaves free.
      c = new GridBagConstraints(1, 19, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
              GridBagConstraints.HORIZONTAL, new Insets(5,150,30,10), 0, 0);
       grid.setConstraints(ussdNumberTextFiled, c);
       ussdPanel.add(ussdNumberTextFiled);
       
       // RELATIVE puts the button in the cell right after the last component added in row 19,
       // which is the number field.
       c = new GridBagConstraints(GridBagConstraints.RELATIVE, 19, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, 
              GridBagConstraints.NONE, new Insets(0,10,30,150), 0, 0);
       grid.setConstraints(ussdSendButton, c);
       ussdPanel.add(ussdSendButton);
       
      ussdPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb.getMobilePartner_main_1()));
      return ussdPanel;
   
  }    
}
