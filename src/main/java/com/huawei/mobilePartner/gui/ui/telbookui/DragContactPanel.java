/*
 * Builds the content of the confirmation dialog that appears after contacts are dragged between
 * the local phone book, the SIM card and the device, and then either performs or abandons the
 * move. The constructor stores the drag route number and the target node, and initPanel lays out a
 * prompt, two tables whose models come from TeleManageLocal for that route, and OK and Cancel
 * buttons. Column 1 of the center table holds the values that okButton_actionPerformed looks up in
 * TeleManageLocal's field-to-header map; the user can clear a row's value from the keyboard. On
 * OK, the selected move runs, the tree and contact list are refreshed, and the drag lists held on
 * the shared PhoneBookPanel are cleared. Cancel clears the same lists without moving anything,
 * restores the earlier tree selection, refreshes the tree and closes the dialog.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.HScrollBarUI;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.VScrollBarUI;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJSplitPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextArea;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class DragContactPanel extends RTLJPanel
{

 private CustomizeBean cb = CustomizeInit.getCustomizeBean();
 
  private JButton cancel;

  /**
   * Cast from the JDialog passed to the constructor. OK disposes it for routes 1 to 6, and Cancel
   * disposes it after the tree refresh.
   */
  private DragContactDialog dialog;

  private JButton okButton;
  
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    private static LogConfig log = Log.getLog(ContactPanel.class);

 private SmsCommService smsCommService = SmsCommService.getInstance();

 private JTextArea textArea = new RTLJTextArea();

   /**
    * Route of the drag, set from the constructor's dragType. getCenterPanel uses it to pick the
    * table models, and okButton_actionPerformed uses it to pick the move: 1 SIM to local, 2 device
    * to local, 3 local to SIM, 6 device to SIM, 4 local to device, 5 SIM to device. It stays 0
    * with the no-argument constructor.
    */
   int dragId;

    private String[] ids;

    /**
     * Target node string, handed unchanged to whichever move method okButton_actionPerformed
     * calls.
     */
    private String nodeStr;

    private AppFrame frame = null;

    /**
     * Taken from the frame, so it is shared with the rest of the UI. Both buttons read and reset
     * its drag lists, keyflag, tree and tree-selection fields, and OK also sets its dragaim.
     */
    private PhoneBookPanel phoneBookPanel;

   /**
    * Supplies the table models in getCenterPanel and the tree refresh for Cancel and the
    * local-target route. The SIM-target and device-target branches refresh through a block-local
    * instance instead.
    */
   private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private CommonMethodByTelBook commonMethod=new CommonMethodByTelBook();

    private TeleManageSim teleManageSim=new TeleManageSim();

    private TeleManageDevice teleManageDevice=new TeleManageDevice();
	
	private JTable leftTable = new RTLJTable();

    /**
     * Center table whose column 1 okButton_actionPerformed reads row by row and deleteItem clears.
     * getCenterPanel installs its model, so both depend on that having succeeded.
     */
    private JTable centerTable = new RTLJTable();

    /**
     * Stores the drag context before calling initPanel, because getCenterPanel needs dragId to
     * choose the table models. The dialog argument must be a DragContactDialog or the cast throws
     * ClassCastException, and frame must be non-null because its phoneBookPanel is read here.
     */
    public DragContactPanel(JDialog dialog, AppFrame frame,int dragType,String[] ids,String str)
    {
        this.dialog = (DragContactDialog)dialog;
        this.frame = frame;
        dragId=dragType;
        this.ids=ids;
        this.nodeStr=str;
        phoneBookPanel = frame.phoneBookPanel;
        initPanel();
    }

    /**
     * Builds the same layout with dragId left at 0 and dialog, frame, phoneBookPanel, ids and
     * nodeStr left null, so the table models are requested for route 0.
     */
    public DragContactPanel()
    {
        initPanel();
    }
    
    

    private void initPanel()
    {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(3, 12, 0, 12));
        setBackground(ChangeColor.getColor(cb.getPanel_border()));

        textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
        // Not focusable, so keyboard focus never lands on the prompt.
        textArea.setFocusable(false);
        String prompt = lb.getPrompt_drag();
         textArea.setWrapStyleWord(true);//单词换行
         textArea.setLineWrap(true);//自动换行
        textArea.setText(prompt);

        add(textArea ,BorderLayout.NORTH );
        // Any exception while building the tables, including one from the table-model calls, is
        // logged at info level. The panel is then shown with only the prompt and the buttons.
        try{
            add(getCenterPanel() ,BorderLayout.CENTER );
        } catch (Exception e){
            log.info(e.toString() );
        }

        add(getSouthPanel() ,BorderLayout.SOUTH );
        // Header renderers are set after getCenterPanel. Both tables are fields, so they exist
        // even when building the center failed.
        leftTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
      	centerTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
    }
    /**
     * Requests both table models for dragId, configures each table, wraps each one in a bordered
     * scroll pane and places both in a split pane ordered by layout direction.
     */
    private JPanel getCenterPanel() throws Exception
    {
        JPanel centerPanel = new RTLJPanel();
        new ImportContactTransferHandler();

        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(3,12 ,0,12));//空边框
        centerPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));

        CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();


        DragTelBookTableModel lTableModel=null;
        DragTelBookTableModel cTableModel=null;

        // Both models come from TeleManageLocal keyed by dragId. An exception here propagates to
        // the catch in initPanel.
        lTableModel = teleManageLocal.getDragLTabModel(dragId);

        cTableModel = teleManageLocal.getDragCTabModel(dragId);

        // 左侧表格
        leftTable.setDragEnabled(true);//设置拖拽启动
        leftTable.setFocusable(false);//不是焦点
        leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//只能选中一行
        leftTable.setTransferHandler(new ImportContactTransferHandler());
        leftTable.setModel(lTableModel);//设置table模型
        leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        leftTable.getTableHeader().setForeground(Color.BLACK);
        leftTable.getTableHeader().setForeground(Color.WHITE);
        leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        leftTable.getTableHeader().setFont(Tools.setFont());
        //关闭自动调整列宽
        leftTable.setAutoResizeMode(RTLJTable.AUTO_RESIZE_OFF);
        // The renderer is registered only for the class of column 0, so a column of another class
        // keeps the default renderer.
        leftTable.setDefaultRenderer( leftTable.getColumnClass( 0 ),
                                    new RTLTableCellRenderer() );

        // 滚动条
        JScrollPane lScrollPane = new RTLJScrollPane(leftTable);
       // Custom scroll-bar UIs are installed only when the OS is not Mac OS X and the skin type is
       // not skin_custom_enable. Otherwise the look-and-feel bars remain.
       if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&
       !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
           JScrollBar lHorizontalBar = lScrollPane.getHorizontalScrollBar();
           JScrollBar lVerticalBar = lScrollPane.getVerticalScrollBar();
           lHorizontalBar.setUI(new VScrollBarUI());
           lVerticalBar.setUI(new HScrollBarUI());}
        lScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));

        // 面板
        JPanel centerLPanel = new RTLJPanel();
        centerLPanel.setLayout(new BorderLayout());
        centerLPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4())) ;

        centerLPanel.add(lScrollPane, BorderLayout.CENTER);

        // 右侧表格
        centerTable.setModel(cTableModel);//设置table模型
        centerTable.setDragEnabled(true);//设置拖拽启动
        centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//只能选中表格的一行
        /***
        * 处理centerTable的拖拽
        */
        centerTable.setTransferHandler(new ImportContactTransferHandler());

        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
        centerTable.getTableHeader().setForeground(Color.WHITE);
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        centerTable.getTableHeader().setFont(Tools.setFont());

        //关闭自动调整列宽
        centerTable.setAutoResizeMode(RTLJTable.AUTO_RESIZE_OFF);
        centerTable.setDefaultRenderer( centerTable.getColumnClass( 0 ),
                                        new RTLTableCellRenderer() );
        // Calls deleteItem on key code 8 (KeyEvent.VK_BACK_SPACE) under Mac OS X and on 127
        // (KeyEvent.VK_DELETE) elsewhere. Unlike leftTable, centerTable is left focusable, so it
        // can receive these keys.
        centerTable.addKeyListener ( new KeyListener()
        {
            public void keyPressed( KeyEvent e ){
                //删除表格中的信息
                if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
                    if (e.getKeyCode() ==8){
                    deleteItem();
                }
                }else{
                    if (e.getKeyCode() ==127){
                        deleteItem();
                    }
                }

            }

            public void keyReleased( KeyEvent e ){

            }

            public void keyTyped( KeyEvent e ){

            }
        } );
        // 滚动条
        JScrollPane cScrollPane = new RTLJScrollPane(centerTable);
        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&
				!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				JScrollBar cHorizontalBar = cScrollPane.getHorizontalScrollBar();
	        	JScrollBar cVerticalBar = cScrollPane.getVerticalScrollBar();
	        	cHorizontalBar.setUI(new VScrollBarUI());
	        	cVerticalBar.setUI(new HScrollBarUI());}
        cScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));

        // 面板
        JPanel centerCPanel = new RTLJPanel();
        centerCPanel.setLayout(new BorderLayout());
        centerCPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4())) ;

        centerCPanel.add(cScrollPane, BorderLayout.CENTER);

        JSplitPane phoneBookSplitPane= new RTLJSplitPane();
        // If lb's IDS_LAYOUT_STYLE is LTR, the left-table panel goes on the left. Any other value
        // puts it on the right.
        if(lb !=null){
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
                phoneBookSplitPane.setLeftComponent(centerLPanel);
            }else{
                phoneBookSplitPane.setRightComponent(centerLPanel);
            }
        }
        phoneBookSplitPane.setDividerSize( 4 );//设置拖动条大小
        phoneBookSplitPane.setBorder( new EmptyBorder(0, 0, 0, 0 ) );//设置边框
        // Resize weight applies to the split pane's left component, so in both orders the
        // left-table panel gets 30% of extra width. For example, widening by 100 pixels adds 30 to
        // that panel and 70 to the center panel, because LTR gives the left-table panel 0.3 and
        // RTL gives the center panel, now on the left, 0.7.
        if(lb !=null){
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
                phoneBookSplitPane.setRightComponent( centerCPanel);//将面板设置到右边
                phoneBookSplitPane.setResizeWeight(0.3);
            }else{
                phoneBookSplitPane.setLeftComponent( centerCPanel);//将面板设置到左边
                phoneBookSplitPane.setResizeWeight(0.7);
            }
        }
      // The background is set only without the custom skin, but the divider color is set in every
      // case.
      if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
        phoneBookSplitPane.setBackground(new Color(221 , 241 , 255));}
        commonMethodByTelBook.setSplitPaneDividerColor(phoneBookSplitPane,
                                                       new Color(221 , 241 , 255));
        centerPanel.add(phoneBookSplitPane);

        return centerPanel;
    }

    /**
     * Buttons are right-aligned for LTR layout and left-aligned otherwise, with 12-pixel gaps.
     */
    private JPanel getSouthPanel()
    {
         JPanel southPanel = null;
        if(lb !=null){
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
                southPanel = new RTLJPanel( new FlowLayout( FlowLayout.RIGHT, 12, 12 ) );
            }else{
                southPanel = new RTLJPanel( new FlowLayout( FlowLayout.LEFT, 12, 12 ) );
            }
        }
       southPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
        okButton = new JButton(  lb.getTools_3_OK() );
        okButton.setPreferredSize(new Dimension(110,29));
        GetButtonBackground.setButtonBackground(okButton);
        // Clicking OK and pressing Enter while OK has focus both run okButton_actionPerformed.
        okButton.addActionListener(new ActionListener()
                                    {
                                        public void actionPerformed( ActionEvent e )
                                        {

                                            okButton_actionPerformed();

                                        }
                                    } );
        okButton.addKeyListener(new KeyAdapter()
                                {
                                       public void keyPressed(KeyEvent e)
                                       {
                                            if(  e.getKeyCode() == KeyEvent.VK_ENTER )
                                           {

                                                okButton_actionPerformed();

                                        }
                                      }

                                  } );
        cancel = new JButton( lb.getTools_3_Cancel() );
        cancel.setPreferredSize(new Dimension(110,29));
        GetButtonBackground.setButtonBackground(cancel);
        cancel.addActionListener(new ActionListener()
                                    {
                                        public void actionPerformed( ActionEvent e )
                                        {
                                          /***
                                           * <p>取消拖放的联系人，
                                           * 也就是说程序不写入数据 </p>
                                           * 清除从手机，sim卡和本地的数据
                                           */
                                      phoneBookPanel.dragFromDeviceDataList.clear();
                                      phoneBookPanel.dragFromLocalDataList .clear();
                                      phoneBookPanel.dragFromSimDataList.clear() ;
                              // Puts back the tree leaf that was selected before the drag started.
                              AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf =
                              AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf;

                            /***
                            * 对树进行更改树形结构时，左侧的树的选择的布局
                            */
                              DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode ( phoneBookPanel.nodeName  );

                             AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf =
                     AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf;
                           // The path holds one new node named after nodeName rather than a node
                           // of the real tree, and it is what freshLocalTree receives.
                           TreePath path = new TreePath(  dotTreeNode.getPath() );

                              /***
                               * 仅仅刷新左侧的树的结构
                               */

                              teleManageLocal.freshLocalTree( phoneBookPanel,path ,phoneBookPanel.tree );
                                            // Disposed only after the tree refresh has returned.
                                            dialog.dispose();

                                        }
                                    } );
       cancel.addKeyListener(new KeyAdapter()
                             {
                                public void keyPressed(KeyEvent e)
                                {
                                    // treeSelectLeaf is restored on any key press, but the refresh
                                    // and dispose run only for Enter, which also clears the drag
                                    // lists like the click handler.
                                    AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf =
                              AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf;

                                     if(e.getKeyCode() == KeyEvent.VK_ENTER)
                                   {
                                      phoneBookPanel.dragFromDeviceDataList.clear();
                                      phoneBookPanel.dragFromLocalDataList .clear();
                                      phoneBookPanel.dragFromSimDataList.clear() ;
                                /***
      * 对树进行更改树形结构时，左侧的树的选择的布局
      */
                               DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode ( phoneBookPanel.nodeName  );
                               TreePath path = new TreePath(  dotTreeNode.getPath() );

                                    /***
                                     * 仅仅刷新左侧的树的结构
                                     */
                                     teleManageLocal.freshLocalTree( phoneBookPanel,path ,phoneBookPanel.tree );

                                        dialog.dispose();

                            }
                  }});
        // Both buttons are passed with the panel to Tools.macButton; this method adds them nowhere
        // else.
        Tools.macButton(southPanel, okButton, cancel);
         
       
        return southPanel;
    }
 

  /**
   * Expects the tree selection and the PhoneBookPanel drag lists to describe the current drag,
   * since path comes from the selection and the move methods receive those lists. It maps the
   * center table to property names, runs the move for dragId, refreshes the tree and the target's
   * contacts, then resets the drag state.
   */
  public void okButton_actionPerformed()
    {
        TreePath path = phoneBookPanel.tree.getSelectionPath();

        // Passed to the target manager's freshContact with the panel and a null id.
        HashMap map = new HashMap();
        map.put("panel", phoneBookPanel);
        map.put("id", null);
        
		// Center-table column 1 values are the keys here. A value cleared by deleteItem is null,
		// and unless the map holds a null key it yields a null property name.
		HashMap fieldToHeaderMap = teleManageLocal.getFieldToHeader();

        // Two names, from rows 0 and 1, used for device targets (routes 4 and 5).
        String[] strPropertiesName = new String[]{(String)fieldToHeaderMap.get(centerTable.getValueAt(0, 1)),
        										  (String)fieldToHeaderMap.get(centerTable.getValueAt(1, 1))};
        
        // Six names, from rows 0 to 5, used for local targets (routes 1 and 2). All three arrays
        // are built before any branch, so rows 0 to 5 are read for every route and the center
        // table must supply six rows.
        String[] localstrPropertiesName = new String[] { (String)fieldToHeaderMap.get(centerTable.getValueAt(0, 1)),
        									 (String)fieldToHeaderMap.get(centerTable.getValueAt(1, 1)),
        									 (String)fieldToHeaderMap.get(centerTable.getValueAt(2, 1)),
        									 (String)fieldToHeaderMap.get(centerTable.getValueAt(3, 1)),
        									 (String)fieldToHeaderMap.get(centerTable.getValueAt(4, 1)),
        									 (String)fieldToHeaderMap.get(centerTable.getValueAt(5, 1))};

        // Three names, from rows 0 to 2, used for SIM targets (routes 3 and 6).
        String[] SimStrPropertiesName = new String[]{(String)fieldToHeaderMap.get(centerTable.getValueAt(0, 1)),
        										     (String)fieldToHeaderMap.get(centerTable.getValueAt(1, 1)),
        										     (String)fieldToHeaderMap.get(centerTable.getValueAt(2, 1))};

        /**=============从sim和手机到本地开始=====================================*/

        if(dragId == 1 || dragId == 2)
        {
          // dragaim records the target: 1 for local, 2 for SIM, 3 for device.
          phoneBookPanel. dragaim = "1";

            // geterrdragpar runs on the center table before the move, and offerrdrag runs after
            // every route at the end.
            commonMethod.geterrdragpar(centerTable);
          if (dragId == 1){
             // The dialog is closed before the move starts, so the move and the refreshes happen
             // with it off screen.
             dialog.dispose();
            teleManageSim.moveSimToLocal( phoneBookPanel.dragFromSimDataList,nodeStr,localstrPropertiesName, phoneBookPanel.keyflag);
          }
          if (dragId == 2){
              dialog.dispose();
          teleManageDevice.moveDeviceToLocal( phoneBookPanel.dragFromDeviceDataList,nodeStr,localstrPropertiesName, phoneBookPanel.keyflag);
   }
          // Refreshes the tree at the selection taken on entry, then the local contact list.
          teleManageLocal.freshLocalTree( phoneBookPanel,path ,phoneBookPanel.tree );
          teleManageLocal.freshContact(map);
    }

        /**===========从sim和手机到本地结束===================================*/

        /**==========从本地和手机到sim卡开始========================================*/

        if((dragId == 3 || dragId == 6) )
        {
  phoneBookPanel.dragaim = "2";

          commonMethod.geterrdragpar( centerTable);
        if (dragId == 3){
           dialog.dispose();
           // sim卡已满时不移动，只刷新树
           if(teleManageLocal.getSimCardTotal()>=(Integer.parseInt(com.huawei.mobilePartner.common.interfaces.PublicConfig.accessMaxSize))){
               DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode ( phoneBookPanel.nodeName  );
               path = new TreePath(  dotTreeNode.getPath() ); }
                 else{
        teleManageLocal.moveLocalToSim( phoneBookPanel.dragFromLocalDataList,nodeStr,SimStrPropertiesName, phoneBookPanel.keyflag);}}
        if (dragId == 6){
            dialog.dispose();
        teleManageDevice.moveDeviceToSim( phoneBookPanel.dragFromDeviceDataList,nodeStr,SimStrPropertiesName, phoneBookPanel.keyflag);}
        // This TeleManageLocal hides the field inside the block and serves only the tree refresh
        // below.
        TeleManageLocal teleManageLocal = new TeleManageLocal();
        teleManageLocal.freshLocalTree( phoneBookPanel,path ,phoneBookPanel.tree );

          // The SIM contact list is refreshed for both SIM routes, even when the full-card check
          // skipped the move.
          teleManageSim.freshContact(map);
     }

    /**==========从本地和手机到sim卡结束========================================*/

    /**==========从local和sim到手机开始===========================================*/


      if( (dragId == 4 || dragId == 5) )
      {
phoneBookPanel.dragaim = "3";

       commonMethod.geterrdragpar( centerTable);
       if (dragId == 4){
           dialog.dispose();

       teleManageLocal.moveLocalToDevice( phoneBookPanel.dragFromLocalDataList,nodeStr,strPropertiesName, phoneBookPanel.keyflag);}
       if (dragId == 5){
           dialog.dispose();
       teleManageSim.moveSimToDevice( phoneBookPanel.dragFromSimDataList,nodeStr,strPropertiesName, phoneBookPanel.keyflag);
      }
      TeleManageLocal teleManageLocal = new TeleManageLocal();
      teleManageLocal.freshLocalTree( phoneBookPanel,path ,phoneBookPanel.tree );
      // The device contact list is refreshed after route 4 or 5.
      teleManageDevice.freshContact(map);
      }

     // Runs for every dragId, including values outside 1 to 6 where no branch ran and the dialog
     // stays open. It empties the drag lists and resets keyflag to 0 so the next drag starts from
     // nothing.
     phoneBookPanel.dragFromDeviceDataList.clear();
     phoneBookPanel.dragFromLocalDataList.clear();
     phoneBookPanel.dragFromSimDataList.clear();
     phoneBookPanel.keyflag=0;
    commonMethod.offerrdrag( centerTable);
  /**==========从local和sim到手机结束===========================================*/


  }
    /**
     * Sets column 1 of the selected row to null, so okButton_actionPerformed looks up null for
     * that row. With no selection, getSelectedRow returns -1 and nothing changes; updateUI
     * reinstalls the table UI so the cleared cell is repainted.
     */
    public void deleteItem(){
         int row = centerTable.getSelectedRow();
         if ( row >= 0 )
         {
             centerTable.setValueAt(null ,row ,1);
             centerTable.updateUI();
         }
     }
}
