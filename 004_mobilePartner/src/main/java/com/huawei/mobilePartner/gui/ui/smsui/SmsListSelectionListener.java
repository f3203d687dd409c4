/*
 * Reacts to selection changes in the message table of a SmsContentPanel. It marks the selected
 * messages through UpdateSmsStateInfo, refreshes the unread icon on the main frame, and writes the
 * first selected message into the detail area. It then enables or disables the delete, send, call,
 * reply and forward buttons. The button rules read shared static state:
 * PublicConfig.simMenuListValue (a numeric folder code that setButtonEnable derives from the tree
 * selection), SmsConfigInfo.treeNodeName, PublicConfig.simLockState, PublicConfig.serviceFlag and
 * the current device type. Because setButtonEnable rewrites these codes, it must run before the
 * button rules read them.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.UpdateSmsStateInfo;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class SmsListSelectionListener
  implements ListSelectionListener
{
  /**
   * Panel whose table, row vectors, tree, detail area and buttons every method here reads or
   * writes; only the constructor assigns it.
   */
  private SmsContentPanel smsComtent = null;
  /**
   * Static, so every listener instance shares one frame; tipShow swaps the unread-message icon on
   * its label.
   */
  private static AppFrame af = AppFrame.getAppFrameInit();
  private LanguageBean lb = CustomizeInit.getLanguageBean();
  CustomizeBean cb = CustomizeInit.getCustomizeBean();
  /**
   * Static counter raised on each valueChanged call, so it counts events across all instances.
   */
  public static int temp = 0; 
  private int simCount = 0;
  
  public SmsListSelectionListener(SmsContentPanel smsContent)
  {
	  smsComtent = smsContent;
  }
  
  public LogConfig log = Log.getLog(SmsListSelectionListener.class);

public void valueChanged(ListSelectionEvent e)
  {
	temp++;
	int tempSize = 0;
    StringBuffer tempSmsInfo = new StringBuffer();
    // Titles for the four detail lines. They pair with row columns 0, 8, 1 and 2 in the appends
    // below, not with columns 0 to 3.
    String[] smsTitle = { SmsContentPanel.lb.getOperation_4_Name() + " : ", SmsContentPanel.lb.getOperation_4_Number() + " : ", SmsContentPanel.lb.getOperation_3_Content() + " : ", SmsContentPanel.lb.getOperation_3_Time() + " : " };
    // Each element is one table row as a Vector. From its use here: 0 is shown under the name
    // title, 1 content, 2 time, 3 id, 5 index, 6 state, 7 box type and 8 number.
    Vector rowsSms = this.smsComtent.rowContent;
    int row = this.smsComtent.boxTable.getSelectedRow();
    int[] rows = this.smsComtent.boxTable.getSelectedRows();
    // JTable.getSelectedRow gives -1 with no selection, which takes the final else branch and
    // disables every button. With several rows selected, row is the first selected index, so the
    // detail and state checks use that row.
    if (row > -1)
    {
      this.smsComtent.delSmsButton.setEnabled(true);
      Vector rowSms = (Vector)rowsSms.get(row);
      // Publishes the id of the first selected message in a static field, so code outside this
      // class can read it.
      SmsConfigInfo.smsSortSelectID = rowSms.get(3).toString();
      // State updates run only when the first row's state column is not "1" and the current tree
      // node is not the SIM node (compared case-insensitively). Whichever update runs then loops
      // over every selected row, not just the first.
      if ((!Tools.checkNull(rowSms.get(6)).equals("1")) && 
        (!SmsConfigInfo.treeNodeName.equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim())))
      {
        this.log.error("ParameterConfigServer.localTeam:14");
        this.log.error("ParameterConfigServer.LocalInbox:3");
        this.log.error("ParameterConfigServer.LocalReport:4");
        this.log.error("PublicConfig.simMenuListValue:" + PublicConfig.simMenuListValue);
        this.log.error("SmsConfigInfo.treeNodeName:" + SmsConfigInfo.treeNodeName);
        // Local messages go through updateLocalSmsState, while inbox and reports go through
        // updateSmsState, which skips rows already in SMS_STATE_FLAG state. A node matching
        // neither name updates nothing but still stops the sound.
        if (SmsContentPanel.lb.getOperation_3_Local().equals(SmsConfigInfo.treeNodeName))
        {
          getSmsEvent(rowSms);
          updateLocalSmsState(rowsSms, rows);
        }
        if ((SmsContentPanel.lb.getOperation_3_Inbox().equals(SmsConfigInfo.treeNodeName)) || (SmsContentPanel.lb.getOperation_3_Reports().equals(SmsConfigInfo.treeNodeName)))
        {
          getSmsEvent(rowSms);
          updateSmsState(rowsSms, rows);
        }
        Tools.stopAuditonSound();
      }
      if (rowSms.size() > smsTitle.length) {
        tempSize = smsTitle.length;
      } else {
        tempSize = rowSms.size();
      }
      
      // Column 8 holds the number and column 0 is printed under the name title, matching the
      // column order getSmsEvent copies from.
      tempSmsInfo.append(smsTitle[0] + rowSms.get(0) + "\n");
          tempSmsInfo.append(smsTitle[1] + rowSms.get(8) + "\n");
          tempSmsInfo.append(smsTitle[2] + rowSms.get(1) + "\n");
          tempSmsInfo.append(smsTitle[3] + rowSms.get(2) + "\n");
         
      if ("5".equals(PublicConfig.simMenuListValue)) {
        tempSmsInfo.append(this.lb.getOperation_4_SmsMessage_Priority());
      }
      // The detail text is shown only for a single selection; a multi-selection clears the area.
      // Both branches put the caret at 0 with an empty selection.
      if (rows.length == 1)
      {
        this.smsComtent.boxInfoArea.setText("");
        this.smsComtent.boxInfoArea.setText(tempSmsInfo.toString());
        this.smsComtent.boxInfoArea.moveCaretPosition(0);
        this.smsComtent.boxInfoArea.select(0, 0);
      }
      else
      {
        this.smsComtent.boxInfoArea.setText("");
        this.smsComtent.boxInfoArea.moveCaretPosition(0);
        this.smsComtent.boxInfoArea.select(0, 0);
      }
      
      String deviceName = MutiDeviceService.getCurrentDeviceType();
      // Must come before the Integer.parseInt calls below, which read the folder code this call
      // may rewrite. If the tree has no selection, the old code is kept.
      setButtonEnable(this.smsComtent);
      if (("".equals(deviceName)) || (!PublicConfig.serviceFlag))
      {
        this.smsComtent.sendSmsButton.setEnabled(false);
        this.smsComtent.callSmsButton.setEnabled(false);
        this.smsComtent.replySmsButton.setEnabled(false);
        this.smsComtent.forwardSmsButton.setEnabled(false);
      }
      else
      {
        // Integer.parseInt throws NumberFormatException if simMenuListValue is not numeric, so the
        // field must always hold a number when a row is selected. simLockState "0" is the only
        // value that enables buttons in any branch.
        if (Integer.parseInt(PublicConfig.simMenuListValue) <= 5) {
          if ("0".equals(PublicConfig.simLockState))
          {
              this.smsComtent.sendSmsButton.setEnabled(true);
              this.smsComtent.callSmsButton.setEnabled(true);
          }
          else
          {
            this.smsComtent.sendSmsButton.setEnabled(false);
            this.smsComtent.callSmsButton.setEnabled(false);
          }
          this.smsComtent.replySmsButton.setEnabled(false);
          this.smsComtent.forwardSmsButton.setEnabled(false);
        } else if ("0".equals(PublicConfig.simLockState))
        {
            this.smsComtent.sendSmsButton.setEnabled(true);
            this.smsComtent.callSmsButton.setEnabled(true);
            this.smsComtent.replySmsButton.setEnabled(true);
            this.smsComtent.forwardSmsButton.setEnabled(true);
        }
        else
        {
          this.smsComtent.sendSmsButton.setEnabled(false);
          this.smsComtent.callSmsButton.setEnabled(false);
          this.smsComtent.replySmsButton.setEnabled(false);
          this.smsComtent.forwardSmsButton.setEnabled(false);
        }
        if (Integer.parseInt(PublicConfig.simMenuListValue) == 4)
        {
          System.out.println("报告箱===========报告箱=========barnner========" + Integer.parseInt(PublicConfig.simMenuListValue));
          this.smsComtent.sendSmsButton.setEnabled(false);
          this.smsComtent.callSmsButton.setEnabled(false);
          this.smsComtent.replySmsButton.setEnabled(false);
          this.smsComtent.forwardSmsButton.setEnabled(false);
        }
        else if ((Integer.parseInt(PublicConfig.simMenuListValue) != 3) && (Integer.parseInt(PublicConfig.simMenuListValue) != 6) && (Integer.parseInt(PublicConfig.simMenuListValue) != 8) && (Integer.parseInt(PublicConfig.simMenuListValue) != 10) && (Integer.parseInt(PublicConfig.simMenuListValue) != 11))
        {
          if (this.smsComtent.boxTable.getSelectedRows().length == 1)
          {
            System.out.println("发送，草稿，收藏=====barnner选中一行============" + Integer.parseInt(PublicConfig.simMenuListValue));
            if ("0".equals(PublicConfig.simLockState))
            {
                this.smsComtent.sendSmsButton.setEnabled(true);
                this.smsComtent.callSmsButton.setEnabled(true);
            }
            else
            {
              this.smsComtent.sendSmsButton.setEnabled(false);
              this.smsComtent.callSmsButton.setEnabled(false);
            }
            this.smsComtent.replySmsButton.setEnabled(false);
            // Only code 5, the local outbox in setButtonEnable, enables forward with one row;
            // reply stays off. For example, one outbox row with lock state "0" enables send, call
            // and forward.
            if (Integer.parseInt(PublicConfig.simMenuListValue) == 5) {
              this.smsComtent.forwardSmsButton.setEnabled(true);
            } else {
              this.smsComtent.forwardSmsButton.setEnabled(false);
            }
            // In the deleted folder, send and call are turned off again even when the lock state
            // would enable them.
            if (SmsContentPanel.lb.getOperation_3_Deleted().equals(SmsConfigInfo.treeNodeName))
            {
              this.smsComtent.sendSmsButton.setEnabled(false);
              this.smsComtent.callSmsButton.setEnabled(false);
            }
          }
          else
          {
            System.out.println("发送，草稿，收藏=====barnner选中多行============" + Integer.parseInt(PublicConfig.simMenuListValue));
            this.smsComtent.sendSmsButton.setEnabled(false);
            this.smsComtent.callSmsButton.setEnabled(false);
            this.smsComtent.replySmsButton.setEnabled(false);
            this.smsComtent.forwardSmsButton.setEnabled(false);
          }
        }
        else if (this.smsComtent.boxTable.getSelectedRows().length == 1)
        {
          System.out.println("本地，sim卡，设备,收件箱===========收件箱=====barnner选中一行============" + Integer.parseInt(PublicConfig.simMenuListValue));
          if ("0".equals(PublicConfig.simLockState))
          {
              this.smsComtent.sendSmsButton.setEnabled(true);
              this.smsComtent.callSmsButton.setEnabled(true);
              this.smsComtent.replySmsButton.setEnabled(true);
              this.smsComtent.forwardSmsButton.setEnabled(true);
          }
          else
          {
            this.smsComtent.sendSmsButton.setEnabled(false);
            this.smsComtent.callSmsButton.setEnabled(false);
            this.smsComtent.replySmsButton.setEnabled(false);
            this.smsComtent.forwardSmsButton.setEnabled(false);
          }
        }
        else
        {
          System.out.println("本地，sim卡，设备,收件箱===========收件箱=====barnner选中多行============" + Integer.parseInt(PublicConfig.simMenuListValue));
          this.smsComtent.sendSmsButton.setEnabled(false);
          this.smsComtent.callSmsButton.setEnabled(false);
          this.smsComtent.replySmsButton.setEnabled(false);
          this.smsComtent.forwardSmsButton.setEnabled(false);
        }
        // Applies only when treeNodeName equals the local, SIM or device label, ignoring case.
        // Per-row rules then replace the folder-code result, using each message's own box-type
        // column.
        if ((SmsConfigInfo.treeNodeName.equalsIgnoreCase(this.lb.getOperation_3_Local())) || (SmsConfigInfo.treeNodeName.equalsIgnoreCase(this.lb.getOperation_3_Sim())) || (SmsConfigInfo.treeNodeName.equalsIgnoreCase(this.lb.getOperation_3_Device())))
        {
          Tools.logToControl("out", "22222222222222222222222222222222222");
          if (this.smsComtent.boxTable.getSelectedRows().length == 1)
          {
            Vector smsRows = this.smsComtent.rowContent;
            int i = this.smsComtent.boxTable.getSelectedRow();
            Vector eachrow = (Vector)smsRows.get(i);
            String treeNodeNum = eachrow.get(7).toString();
            // Integer.valueOf throws NumberFormatException for a non-numeric box type. Box types
            // 3, 6 and 8 set send, reply and forward from the lock state but leave call as the
            // earlier chain set it.
            if ((Integer.valueOf(treeNodeNum).intValue() == 3) || (Integer.valueOf(treeNodeNum).intValue() == 6) || (Integer.valueOf(treeNodeNum).intValue() == 8))
            {
              System.out.println("33333333333333333333333333333333333333");
              if ("0".equals(PublicConfig.simLockState))
              {
                this.smsComtent.sendSmsButton.setEnabled(true);
                this.smsComtent.replySmsButton.setEnabled(true);
                this.smsComtent.forwardSmsButton.setEnabled(true);
              }
              else
              {
                this.smsComtent.sendSmsButton.setEnabled(false);
                this.smsComtent.replySmsButton.setEnabled(false);
                this.smsComtent.forwardSmsButton.setEnabled(false);
              }
            }
            else if (Integer.valueOf(treeNodeNum).intValue() == 7)
            {
              this.smsComtent.replySmsButton.setEnabled(false);
              this.smsComtent.forwardSmsButton.setEnabled(false);
            }
            else if (Integer.valueOf(treeNodeNum).intValue() == 2)
            {
              this.smsComtent.sendSmsButton.setEnabled(false);
              this.smsComtent.callSmsButton.setEnabled(false);
            }
            else
            {
              System.out.println("444444444444444444444444444444444");
              if ("0".equals(PublicConfig.simLockState))
              {
                  this.smsComtent.sendSmsButton.setEnabled(true);
                  this.smsComtent.callSmsButton.setEnabled(true);
              }
              else
              {
                this.smsComtent.sendSmsButton.setEnabled(false);
                this.smsComtent.callSmsButton.setEnabled(false);
              }
              this.smsComtent.replySmsButton.setEnabled(false);
              this.smsComtent.forwardSmsButton.setEnabled(false);
            }
          }
          else
          {
            System.out.println("555555555555555555555555555555555555555555");
            this.smsComtent.sendSmsButton.setEnabled(false);
            this.smsComtent.callSmsButton.setEnabled(false);
            this.smsComtent.replySmsButton.setEnabled(false);
            this.smsComtent.forwardSmsButton.setEnabled(false);
          }
        }
      }
    }
    else
    {
      this.smsComtent.delSmsButton.setEnabled(false);
      this.smsComtent.sendSmsButton.setEnabled(false);
      this.smsComtent.callSmsButton.setEnabled(false);
      this.smsComtent.replySmsButton.setEnabled(false);
      this.smsComtent.forwardSmsButton.setEnabled(false);
    }
  }
  
  
  /**
   * Runs for every selected row whatever its state. For each row it builds an UpdateSmsStateInfo
   * from the panel and the row's id, passes the box type and all selected indices, and refreshes
   * the icon. With three rows selected, getUpdateLocalStateInfo and tipShow each run three times.
   */
  private void updateLocalSmsState(Vector rowsSms, int[] rows)
  {
    for (int i = 0; i < rows.length; i++)
    {
      Vector rowSmsContent = (Vector)rowsSms.get(rows[i]);
      String state = rowSmsContent.get(6).toString();
      String id = rowSmsContent.get(3).toString();
      String boxType = rowSmsContent.get(7).toString();
        UpdateSmsStateInfo update = new UpdateSmsStateInfo(this.smsComtent, id);
        boolean flag = update.getUpdateLocalStateInfo(boxType, rows);
        this.log.error("Local SmsListSelectionListener UpdateLocalStateInfo begin:" + flag);
        this.log.error("Local SmsListSelectionListener boxType:" + boxType);
        tipShow();
        this.log.error("Local SmsListSelectionListener UpdateLocalStateInfo end:" + flag);
    }
  }
  
  /**
   * Like updateLocalSmsState, but it skips rows whose state column already equals
   * SmsConfigInfo.SMS_STATE_FLAG and calls getUpdateStateInfo without a box type. The icon is
   * refreshed only after each row that was updated.
   */
  private void updateSmsState(Vector rowsSms, int[] rows)
  {
    for (int i = 0; i < rows.length; i++)
    {
      Vector rowSmsContent = (Vector)rowsSms.get(rows[i]);
      String state = rowSmsContent.get(6).toString();
      String id = rowSmsContent.get(3).toString();
      boolean flag = false;
      if (!state.equals(SmsConfigInfo.SMS_STATE_FLAG))
      {
        UpdateSmsStateInfo update = new UpdateSmsStateInfo(this.smsComtent, id);
        flag = update.getUpdateStateInfo();
        this.log.error("SmsListSelectionListener UpdateLocalStateInfo begin:" + flag);
        this.log.error("SmsListSelectionListener state:" + state);
        tipShow();
        this.log.error("SmsListSelectionListener UpdateLocalStateInfo end:" + flag);
      }
    }
  }
  
  /**
   * Sets the frame's message icon from the unread SIM message count: a count above zero uses the
   * configured image under config/images, and zero builds the icon from the bare directory path.
   */
  private void tipShow()
  {
    // The directory comes from the class path. The two replaceStr1 calls rewrite backslash
    // patterns before the image name is appended.
    String path = XMLTool.getClassPath() + "/config/images/";
    path = TextUtil.replaceStr1(path, "\\/", "/");
    path = TextUtil.replaceStr1(path, "\\", "/");
    try
    {
        // An empty map is passed as the query argument. Any exception from the query or icon
        // building is printed and swallowed, leaving the current icon unchanged.
        int count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
        if (count > 0) {
          af.rigthSmsJlabel.setIcon(new ImageIcon(path + this.cb.getImages_SimFlush()));
        } else {
          af.rigthSmsJlabel.setIcon(new ImageIcon(path));
        }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  /**
   * Copies one row's columns into a new SmsEvent, with each value passed through Tools.checkNull.
   * The name is always empty, and column 0 is not copied.
   */
  public SmsEvent getSmsEvent(Vector rowSms)
  {
    SmsEvent smsEvent = new SmsEvent();
    smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
    smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
    smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
    smsEvent.setId(Tools.checkNull(rowSms.get(3)));
    smsEvent.setName("");
    smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
    smsEvent.setState(Tools.checkNull(rowSms.get(6)));
    smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
    return smsEvent;
  }
  
  /**
   * Maps the selected tree node to a numeric folder code in PublicConfig.simMenuListValue. For
   * leaves it also stores the node's name in SmsConfigInfo.treeNodeName, and valueChanged's button
   * rules read both.
   */
  public void setButtonEnable(SmsContentPanel smsPanel)
  {
    DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode)smsPanel.smsTree.getLastSelectedPathComponent();
    // With no tree selection, both static fields keep their previous values.
    if (selectionNode == null) {
      return;
    }
    if (selectionNode.isLeaf())
    {
      // Leaves under the local node: inbox 3, outbox 5, draft 0, important 1, deleted 2, reports
      // 4. Any other leaf name still sets treeNodeName but leaves the code as it was.
      if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Local()))
      {
        String nodeName = selectionNode.toString();
        SmsConfigInfo.treeNodeName = nodeName;
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
          PublicConfig.simMenuListValue = "3";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
          PublicConfig.simMenuListValue = "5";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {
          PublicConfig.simMenuListValue = "0";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
          PublicConfig.simMenuListValue = "1";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
          PublicConfig.simMenuListValue = "2";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Reports())) {
          PublicConfig.simMenuListValue = "4";
        }
      }
      // Matches a SIM parent whose name contains "(" and starts with the SIM label, such as the
      // label followed by a bracketed suffix. Its inbox maps to 6 and its outbox to 7, the same as
      // a parent named exactly with the SIM label below.
      if ((selectionNode.getParent().toString().indexOf("(") > -1) && (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.getParent().toString().substring(0, SmsContentPanel.lb.getOperation_3_Sim().length()))))
      {
        String nodeName = selectionNode.toString();
        SmsConfigInfo.treeNodeName = nodeName;
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
          PublicConfig.simMenuListValue = "6";
        } else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
          PublicConfig.simMenuListValue = "7";
        }
      }
      if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Sim()))
      {
        String nodeName = selectionNode.toString();
        SmsConfigInfo.treeNodeName = nodeName;
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
          PublicConfig.simMenuListValue = "6";
        } else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
          PublicConfig.simMenuListValue = "7";
        }
      }
      // Leaves under the device node: inbox 8, outbox 9.
      if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Device()))
      {
        String nodeName = selectionNode.toString();
        SmsConfigInfo.treeNodeName = nodeName;
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
          PublicConfig.simMenuListValue = "8";
        }
        if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
          PublicConfig.simMenuListValue = "9";
        }
      }
    }
    else
    {
      // Parent nodes themselves: local 14, SIM (exact, ignoring case, or label plus bracket) 12,
      // device 13. treeNodeName is not changed here.
      if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Local())) {
        PublicConfig.simMenuListValue = "14";
      }
      if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim())) {
        PublicConfig.simMenuListValue = "12";
      }
      if ((selectionNode.toString().indexOf("(") > -1) && (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.toString().substring(0, SmsContentPanel.lb.getOperation_3_Sim().length())))) {
        PublicConfig.simMenuListValue = "12";
      }
      if (selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Device())) {
        PublicConfig.simMenuListValue = "13";
      }
    }
  }
  
 

}
