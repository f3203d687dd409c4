/*
 * Reacts to selection changes in the SMS folder tree by loading the chosen folder's messages into
 * the content panel's table, restyling the tree, and recording the active folder in shared static
 * fields. valueChanged first resets buttons and the search field, then either only restyles the
 * selection while a table drag is in progress, or installs a new SmsTreeRenderer. It then picks a
 * branch by the node's own text (parent nodes) or its parent's and its own text (leaves). Each
 * branch calls setSmsTableModel, then changeLinstener, then setBoxInfoContent, in that order,
 * because the last two read the rowContent that the first one replaces. The chosen folder is
 * shared with other classes through SmsConfigInfo.treeNodeName, SaveSelectNodePath,
 * PublicConfig.simMenuListValue, draftFlag and SmsListSelectionListener.temp.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * @description selectionListener of selected tree类描述：选中显示树上的监听类
 */
public class SmsTreeSelectionListener implements TreeSelectionListener {
    public static SmsTreeSelectionListener smstree = null;

  /**
   * Returns smstree when it is non-null; otherwise returns a new listener from the no-argument
   * constructor, whose smsPanel is null.
   */
  public static SmsTreeSelectionListener getSmsTreeInstance() {
    if (smstree == null) {
      return new SmsTreeSelectionListener();
    }
    return smstree;
  }

  /**
   * Leaves smsPanel null, and valueChanged dereferences smsPanel on its first step, so only
   * instances built with a panel can handle tree events.
   */
  public SmsTreeSelectionListener() {
  }

  /**
   * No method here changes temp; valueChanged does all its work only while it is 0.
   */
  private int temp = 0;

  /**
   * Set true only when the Local Draft leaf is loaded; every other branch that loads a folder sets
   * it back to false.
   */
  public static boolean draftFlag = false;

  /**
   * the SMS content panel.
   */
  protected SmsContentPanel smsPanel = null;

  /**
   * Holds the source of the last selection event so that the helper methods work on the same tree.
   */
  public JTree tree;

  public LogConfig log = Log.getLog(SmsTreeSelectionListener.class);

  /**
   * the constructor of this class
   * 
   * @param syncPanel ：SmsContentPanel
   */
  public SmsTreeSelectionListener(SmsContentPanel syncPanel) {
    this.smsPanel = syncPanel;
  }

  /**
   * Supplies the icon file names for the renderer and the selection background colour.
   */
  CustomizeBean cb = CustomizeInit.getCustomizeBean();

  /**
   * Provides the SIM and device message lists that setSmsTableModel reads for the sim_ and device_
   * list types.
   */
  CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    XMLTool.setImportExport(true);
    // Per their arguments, the two replaceStr1 calls rewrite backslash-slash pairs and then lone
    // backslashes to forward slashes, so every icon path is built as PATH plus a file name.
    String PATH = XMLTool.getClassPath() + "/config/images/";
    PATH = TextUtil.replaceStr1(PATH, "\\/", "/");
    PATH = TextUtil.replaceStr1(PATH, "\\", "/");
    // PATH是获取操作结点用户图标路径地址
    if (temp == 0) {
      // After a folder switch no message row is selected, so the row-selection state is reset and
      // every row-dependent action button is disabled before the new rows load.
      SmsListSelectionListener.temp = 0;
      smsPanel.delSmsButton.setEnabled(false);
      smsPanel.sendSmsButton.setEnabled(false);
      smsPanel.callSmsButton.setEnabled(false);
      smsPanel.replySmsButton.setEnabled(false);
      smsPanel.forwardSmsButton.setEnabled(false);
      smsPanel.field.setText("");

      tree = (JTree) e.getSource();
      // 返回最后选定的节点
      DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

      // Clearing the selection also fires this event, with no last selected node; in that case the
      // method stops after the reset above.
      if (selectionNode == null) {
        return;
      }
      tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      // Runs before the drag check so that SmsConfigInfo.saveNodtPath is updated for both drags
      // and normal clicks.
      setSelectNodeValue(tree, selectionNode);
      // While SmsTableTransferHandler.treeFlag is set, the selection is only restyled: no renderer
      // swap, no table reload and no static state change.
      if (SmsTableTransferHandler.treeFlag) {
        String nodeName = selectionNode.toString();

        if (!(nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())
            || nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())
            || nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted()))) {
          tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        return;
      }
      else {
        // 根据当前树节点上的名字，设置树上的背景图标
        if (tree.getLastSelectedPathComponent().toString().equals(SmsContentPanel.lb.getOperation_3_Local())) {
          tree.setCellRenderer(new SmsTreeRenderer(new ImageIcon(PATH + cb.getImages_local()), new ImageIcon(PATH
              + cb.getImages_inbox()), new ImageIcon(PATH + cb.getImages_outbox()), new ImageIcon(PATH
              + cb.getImages_draft()), new ImageIcon(PATH + cb.getImages_favorite()), new ImageIcon(PATH
              + cb.getImages_trash()), new ImageIcon(PATH + cb.getImages_report()), new ImageIcon(PATH
              + cb.getImages_file_open()), true, false));
        }
        else if (tree.getLastSelectedPathComponent().toString().equals(SmsContentPanel.lb.getOperation_3_Sim())) {
          tree.setCellRenderer(new SmsTreeRenderer(new ImageIcon(PATH + cb.getImages_local()), new ImageIcon(PATH
              + cb.getImages_inbox()), new ImageIcon(PATH + cb.getImages_outbox()), new ImageIcon(PATH
              + cb.getImages_draft()), new ImageIcon(PATH + cb.getImages_favorite()), new ImageIcon(PATH
              + cb.getImages_trash()), new ImageIcon(PATH + cb.getImages_report()), new ImageIcon(PATH
              + cb.getImages_file_open()), false, true));
        }
        else {
          tree.setCellRenderer(new SmsTreeRenderer(new ImageIcon(PATH + cb.getImages_local()), new ImageIcon(PATH
              + cb.getImages_inbox()), new ImageIcon(PATH + cb.getImages_outbox()), new ImageIcon(PATH
              + cb.getImages_draft()), new ImageIcon(PATH + cb.getImages_favorite()), new ImageIcon(PATH
              + cb.getImages_trash()), new ImageIcon(PATH + cb.getImages_report()), new ImageIcon(PATH
              + cb.getImages_file_open()), false, false));
        }
        // 得到树的绘图方法
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
        // 重新设置背景色
        cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
        cell.setTextSelectionColor(Color.WHITE);
      }
      // 如果节点为树的叶子
      if (selectionNode.isLeaf()) {
        // Local leaves map to an XML file under userdata/sim and a menu code: Inbox 3, Outbox 5,
        // Draft 0, Important 1, Deleted 2, Reports 4. Draft, Important and Deleted skip
        // setDragDisable; these are the same three names singled out in the drag styling.
        if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Local())) {
          String nodeName = selectionNode.toString();
          // Recorded before the load so that other classes see the new folder name even if the
          // load fails inside setSmsTableModel.
          SmsConfigInfo.treeNodeName = nodeName;
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
            setDragDisable();
            setSmsTableModel("local", "userdata/sim/LocalInbox.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "3";
            // Only Local folders update SaveSelectNodePath; SIM and device branches leave the
            // previous file path in place.
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalInbox.xml";
          }
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
            setDragDisable();
            setSmsTableModel("local", "userdata/sim/LocalSendBox.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "5";
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalSendBox.xml";
          }
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Draft())) {

            setSmsTableModel("local", "userdata/sim/LocalDraft.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Draft());
            draftFlag = true;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "0";
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalDraft.xml";
          }
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Important())) {
            setSmsTableModel("local", "userdata/sim/LocalFavorite.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Important());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "1";
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalFavorite.xml";
          }
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Deleted())) {
            setSmsTableModel("local", "userdata/sim/LocalTrash.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Deleted());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "2";
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalTrash.xml";
          }
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Reports())) {
            setDragDisable();
            setSmsTableModel("local", "userdata/sim/LocalReport.xml");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Reports());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "4";
            SmsConfigInfo.SaveSelectNodePath = "userdata/sim/LocalReport.xml";
          }
        }
        // Matches a parent whose text contains "(" and starts with the Sim label. For example,
        // with label "SIM" and parent "SIM(1)", the first three characters equal "SIM", so its
        // Inbox loads sim_Inbox with code 6 and its Outbox loads sim_Outbox with code 7.
        if ((selectionNode.getParent().toString().indexOf("(") > -1)
            && (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.getParent().toString().substring(0,
                SmsContentPanel.lb.getOperation_3_Sim().length())))) {
          String nodeName = selectionNode.toString();
          SmsConfigInfo.treeNodeName = nodeName;
          if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
            setDragDisable();
            // For sim_ and device_ list types the file path is ignored; rows come from the lists
            // held by commonMethodBySMS.
            setSmsTableModel("sim_Inbox", "");

            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "6";
          }
          else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
            setDragDisable();
            setSmsTableModel("sim_Outbox", "");
            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
            PublicConfig.simMenuListValue = "7";
          }
        }
        {
          // Handles the plain Sim parent with the same codes 6 and 7. A suffixed parent such as
          // "SIM(1)" never equals "SIM", so this block and the one above cannot both run for one
          // node.
          if (selectionNode.getParent().toString().equals(SmsContentPanel.lb.getOperation_3_Sim())) {
            String nodeName = selectionNode.toString();
            SmsConfigInfo.treeNodeName = nodeName;
            if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
              setDragDisable();
              setSmsTableModel("sim_Inbox", "");

              changeLinstener();
              setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
              draftFlag = false;
              // 设置该使用的menu
              setSmsMenu();
              PublicConfig.simMenuListValue = "6";
            }
            else if (nodeName.equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
              setDragDisable();
              setSmsTableModel("sim_Outbox", "");
              changeLinstener();
              setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
              draftFlag = false;
              // 设置该使用的menu
              setSmsMenu();
              PublicConfig.simMenuListValue = "7";
            }
          }
          // 树叶子节点上为设备的情况 开始
          if ((selectionNode.getParent()).toString().equals(SmsContentPanel.lb.getOperation_3_Device())) {
            String nodeName = selectionNode.toString();
            SmsConfigInfo.treeNodeName = nodeName;
            if ((nodeName).equals(SmsContentPanel.lb.getOperation_3_Inbox())) {
              setDragDisable();
              setSmsTableModel("device_Inbox", "");

              changeLinstener();
              setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Inbox());
              draftFlag = false;
              // 设置该使用的menu
              setSmsMenu();
              PublicConfig.simMenuListValue = "8";
            }
            if ((nodeName).equals(SmsContentPanel.lb.getOperation_3_Outbox())) {
              setDragDisable();
              setSmsTableModel("device_Outbox", "");
              changeLinstener();
              setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Outbox());
              draftFlag = false;
              PublicConfig.simMenuListValue = "9";
              setSmsMenu();
            }
          }
          // 树叶子节点上为设备的情况 结束
        }
      }
      // 节点为父节点
      else {
        // 如果节点为手机端
        if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Local()))) {

          SmsConfigInfo.treeNodeName = selectionNode.toString();

          setSmsTableModel("localAll", null);

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Local());
          draftFlag = false;
          // 设置该使用的menu
          setSmsMenu();

          PublicConfig.simMenuListValue = "14";
        }

        // 如果节点为sim卡端
        if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Sim()))) {

          SmsConfigInfo.treeNodeName = selectionNode.toString();

          PublicConfig.simMenuListValue = "12";
          setSmsTableModel("simAll", null);

          changeLinstener();
          // Passes the node's own text rather than the Sim label, so a suffix such as "(1)" also
          // appears in the box info area.
          setBoxInfoContent(selectionNode.toString());
          draftFlag = false;
          // 设置该使用的menu
          setSmsMenu();
        }
        // 如果节点为sim卡端
        if ((selectionNode.toString().indexOf("(") > -1)
            && (SmsContentPanel.lb.getOperation_3_Sim().equals(selectionNode.toString().substring(0,
                SmsContentPanel.lb.getOperation_3_Sim().length())))) {

          SmsConfigInfo.treeNodeName = selectionNode.toString();

          PublicConfig.simMenuListValue = "12";
          setSmsTableModel("simAll", null);

          changeLinstener();
          setBoxInfoContent(selectionNode.toString());
          draftFlag = false;
          // 设置该使用的menu
          setSmsMenu();
        }
        { // 如果节点为设备端
          if ((selectionNode.toString().equalsIgnoreCase(SmsContentPanel.lb.getOperation_3_Device()))) {

            SmsConfigInfo.treeNodeName = selectionNode.toString();

            PublicConfig.simMenuListValue = "13";
            setSmsTableModel("deviceAll", null);

            changeLinstener();
            setBoxInfoContent(SmsContentPanel.lb.getOperation_3_Device());
            draftFlag = false;
            // 设置该使用的menu
            setSmsMenu();
          }
        }
      }
    }
  }

  /**
   * 改变选择颜色
   * 
   * @param tree
   * @param nodeName
   */
  private void setSelectNodeValue(JTree tree, TreeNode nodeName) {

    // Always stores the current path in saveNodtPath; saveAfterNodtPath is updated only outside a
    // drag, so it keeps the last folder actually opened.
    if (tree.getSelectionPath() != null) {
      SmsConfigInfo.saveNodtPath = tree.getSelectionPath();// 更新选择过的节点信息
      TreePath dndSaveNodePath = SmsConfigInfo.dndSaveNodtPath;
      if (!SmsTableTransferHandler.treeFlag) {
        SmsConfigInfo.saveAfterNodtPath = tree.getSelectionPath();
      }
      else {
        // 设置树的颜色
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
        // During a drag, a node that is not Draft, Important or Deleted, and whose path differs
        // from dndSaveNodtPath, is painted white on white with black text, which hides the
        // highlight; other nodes get the normal highlight. The comparison calls toString on
        // dndSaveNodtPath, so that path must be set whenever treeFlag is.
        if (!(nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Draft())
            || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Important())
            || nodeName.toString().equals(SmsContentPanel.lb.getOperation_3_Deleted()))
            && !(SmsConfigInfo.saveNodtPath.toString().equals(SmsConfigInfo.dndSaveNodtPath.toString()))) {
          cell.setBackgroundSelectionColor(Color.WHITE);

          cell.setTextSelectionColor(Color.BLACK);

        }
        else {
          cell.setBackgroundSelectionColor(SmsConfigInfo.color);
          cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
          cell.setTextSelectionColor(Color.WHITE);

          cell.setBackgroundNonSelectionColor(tree.getBackground());
          cell.setTextNonSelectionColor(Color.BLACK);

        }
      }
    }
  }

  /**
   * this is SMS show information
   * 
   * @param smsType ： string name.
   */
  private void setBoxInfoContent(String smsType) {
    // Shows the folder name, then the count label followed by the row count, for example "Inbox",
    // a newline, the count label and 12. It must run after setSmsTableModel because the count is
    // read from the new rowContent.
    smsPanel.boxInfoArea.setText("");
    smsPanel.boxInfoArea.setText(smsType + "\n" + SmsContentPanel.lb.getOperation_3_TextMessageCount() + smsPanel.rowContent.size());
  }

  /**
   * Re-registers the search field's document listener for the current rows.
   */
  private void changeLinstener() {
    // Acts only when a search listener already exists. The old listener is removed first so that
    // typing does not drive two filters, and the new one is built over the freshly loaded
    // rowContent, boxTable and header, so a search covers the current folder.
    if (smsPanel.upperDocum != null) {
      smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);
      smsPanel.upperDocum =
          new UpperDocumentListener(smsPanel, smsPanel.boxTable, smsPanel.rowContent, smsPanel.tableHeader);
      smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
    }
  }

  /**
   * this is the method of set SMS File Menu
   */
  private void setSmsMenu() {

  }

  /**
   * 设置短信列表
   * 
   * @param listtype
   * @param filePath
   */
  public void setSmsTableModel(String listtype, String filePath) {
    // Every list type except simAll is passed through Tools.sortSimContent; simAll rows are used
    // as returned. Only "local" uses filePath. An unknown type leaves rowContent as it was, and
    // the table is still rebuilt from it below.
    try {
      if (listtype.equals("local")) {

        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(listtype);
        Vector localAll = iSms.getSmsContent(filePath);
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("localAll")) {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(listtype);
        Vector localAll = iSms.getLocalAllContent();
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("simAll")) {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(listtype);
        // filePatharr is never read; simAll and deviceAll rows come from the no-argument getters.
        String[] filePatharr = new String[0];
        Vector simAll = iSms.getSmsAllContent();
        smsPanel.rowContent = simAll;
      }
      else if (listtype.equals("deviceAll")) {
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent(listtype);
        String[] filePatharr = new String[0];
        Vector deviceAll = iSms.getDeviceAllContent();
        Vector<Vector> sumRowContent = Tools.sortSimContent(deviceAll);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("sim_Inbox")) {
        // Reads the list held by the shared commonMethodBySMS instance directly, without
        // requesting any new data.
        List readSMSList = commonMethodBySMS.readSMSList;

        Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("sim_Outbox")) {

        List sendSMSList1 = null;
        sendSMSList1 = commonMethodBySMS.sendSMSList;
        Vector<Vector> sumRowContent = Tools.sortSimContent(sendSMSList1);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("device_Inbox")) {
        List readSMSList = commonMethodBySMS.readDeviceList;

        Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);
        smsPanel.rowContent = sumRowContent;
      }
      else if (listtype.equals("device_Outbox")) {

        List readSMSList = commonMethodBySMS.unSendDeviceList;

        Vector<Vector> sumRowContent = Tools.sortSimContent(readSMSList);
        smsPanel.rowContent = sumRowContent;
      }
      // The header is fetched again for each load so that the new model pairs the current rows
      // with the current header.
      smsPanel.tableHeader = smsPanel.getTableHeader();
      TableModel model = new SmsTableModel(smsPanel.rowContent, smsPanel.tableHeader);
      // 设置短信表格的模型
      smsPanel.boxTable.setModel(model);
      // 移除鼠标监听
      if (smsPanel.smsMouse != null) {
        smsPanel.boxTable.removeMouseListener(smsPanel.smsMouse);
        smsPanel.smsMouse = null;
      }
      // Column layout and the button and text area states depend on the new rows, so both run
      // after the model is set.
      Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);
      // 设置按钮界面
      Tools.setSmsButtonAndTextArea(smsPanel);
      SmsListSelectionListener.temp = 0;
      // updateUI is queued on the event dispatch thread, so it runs after the current selection
      // event finishes rather than in the middle of it.
      EventQueue.invokeLater(new Runnable() {
        @Override
        public void run() {
          smsPanel.boxTable.updateUI();
        }
      });
    }
    catch (Exception ex) {
      log.info("select node is flash table error.");
    }
  }

  public void setDragDisable() {
  }
}
