/*
 * Runs a non-modal wizard dialog for online updating that moves through checking, component
 * selection, file list, download progress, finish and failure screens, all driven by the integer
 * currentStep and by SetStep, which shows the right panel and sets the buttons for each step.
 * Outside code feeds it in order: initUpdateComponents fills the component list, setDownloadFiles
 * fills the file table and size total, refresh reports per-file progress, and setDownloadFinish or
 * showErrorInformation end the flow. The Next, Back and Cancel buttons advance or abandon the flow
 * by firing LogicEvent objects through the shared LogicEventSource and switching the uiStateEngine
 * state. One dialog is cached in a static field and cleared on each path that ends the update, so
 * the next getUpdateDlgInit call builds a fresh one.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.onlineupdate.event.LogicEvent;
import com.huawei.mobilePartner.onlineupdate.event.LogicEventSource;
import com.huawei.mobilePartner.onlineupdate.logic.TextUtil;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class OnlineUpdateDlg extends JDialog {

    
    /**
     * Holds this dialog so the anonymous listeners below can hide it, dispose it or parent a
     * confirm box on it.
     */
    private JDialog dialog;
    
    //对话框大小
    private static final int width=550;
    /**
     * Fixed size in pixels; the constructor uses it both for setSize and to centre the window, and
     * resizing is turned off.
     */
    private static final int height=345;
    
    //当前界面的状态
    private int currentStep;
    //当前下载文件安装信息链表
    private IconTableModel tableModel = new IconTableModel();
    
    //职能升级组件列表
    private java.util.Vector<InstallData> options = new Vector<InstallData>();
    
    //升级文件的总大小
    private long downloadFilesSizeTotal = 0;
    
    //已下载完成的文件大小之和
    private long downloadFilesSizeAlready = 0;
    
    //当前刷新的文件
    
    private String strCurDownloadFile = "";
    
    //当前下载完成的文件数目
    private int curFileIndex = 0;
    
    
    //状态图标
    private static ImageIcon iconLocal;
    /**
     * Status icons for the file table, loaded in initComponents and handed to UpdateFileData;
     * refresh switches a finished row's icon to iconLocal.
     */
    private static ImageIcon iconDown;
    /**
     * Directory of the image files, built in the constructor before initComponents reads it for
     * the side picture and the status icons.
     */
    private String path = "";
    //维护xml文件
    private XMLTool xmltool = null;
    //图片
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Source of every visible string; SetStep and changelanguage call its getters again each time
     * so labels follow the current language.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Screen size in pixels, read once when the dialog is created and used only to centre it.
     */
    private int swidth=(int)Toolkit.getDefaultToolkit().getScreenSize()
    .getWidth();

    private int sheight=(int)Toolkit.getDefaultToolkit().getScreenSize()
    .getHeight();

    /**
     * Values taken by currentStep. Next and Back move by adding or subtracting one, so
     * SELECT_COMPONENTS, BEFORE_DOWNLOAD_FILES and DOWNLOAD_FILES must stay consecutive;
     * CHECK_UPDATES, DOWNLOAD_FINISH and UPDATE_FAILURE are only assigned directly.
     */
    static final int STEP_CHECK_UPDATES = -1;
    static final int STEP_SELECT_COMPONENTS = 0;
    static final int STEP_BEFORE_DOWNLOAD_FILES = 1;
    static final int STEP_DOWNLOAD_FILES = 2;
    static final int STEP_DOWNLOAD_FINISH = 3;
    static final int STEP_UPDATE_FAILURE = 99;
    /**
     * HTML-wrapped error texts shared by all instances and rebuilt by each constructor; errMsg is
     * assigned one of these exact objects, so SetStep and changelanguage can tell them apart with
     * ==.
     */
    private static String msgNoUpdate;
    private static String msgUpdateFail;
    /**
     * Empty until showErrorInformation sets it; while empty, the failure step leaves the text of
     * lblDescription unchanged.
     */
    private String errMsg = "";
    /**
     * Main window whose checkupdate control is re-enabled on each path that ends the update.
     */
    private AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * Cached dialog; reset to null when the user closes, cancels or completes the update, so a
     * later request creates a new dialog instead of returning a disposed one.
     */
    private static OnlineUpdateDlg instance = null;
    
    /**
     * Lazily creates the shared dialog; the appFrame argument is used only on that first call, and
     * later calls return the cached instance unchanged. No locking is done around the null check.
     */
    public static OnlineUpdateDlg getUpdateDlgInit(AppFrame appFrame) {
        if (instance == null) {
            instance = new OnlineUpdateDlg(appFrame);
        }
        return instance;
    }
    /** Creates the online update dialog */
    public OnlineUpdateDlg(AppFrame appframe) {
        // Non-modal, so the main window stays usable while the check and download run;
        // setModal(false) below repeats this.
        super(appframe, false);
        // The image path must be ready before initComponents, which loads the side picture and the
        // table icons from it.
        path = XMLTool.getClassPath() +"/config/images/";
        //统一路径分隔符为"/"
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        dialog = this;
        // Starts on the checking screen, where SetStep disables all buttons and ignores the close
        // box until outside code delivers the component list or an error.
        currentStep = STEP_CHECK_UPDATES;
        this.setModal(false);
        setSize(new Dimension(width,height));
        setResizable(false);
        
        
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // While checking, the close box does nothing (DO_NOTHING_ON_CLOSE) and this handler skips
        // its work. In every other step it sends the same cancel event (id -1) as Cancel and
        // resets the UI state and the check button, and the DISPOSE_ON_CLOSE set by SetStep then
        // disposes the dialog; clearing instance lets the next getUpdateDlgInit build a new one.
        addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent arg0) {
                if(currentStep!=STEP_CHECK_UPDATES) {
                	//取消在线升级
                	LogicEvent le = new LogicEvent(this, -1, null);
                	LogicEventSource.getLogicEventSource().activeLogicEvent(le);
                	uiStateEngine uise = uiStateEngine.getuiStateEngine();
	                uise.changeState(0);
	                appFrame.checkupdate.setEnabled(true);
                	instance = null;
                }
            }
        });
        initComponents();
        // Centres the dialog: on a 1920x1080 screen this gives 960-275=685 and 540-172=368, since
        // 345/2 truncates to 172.
        this.setLocation(swidth / 2 - width / 2, sheight / 2 - height / 2);
        // Built after initComponents, so the first SetStep call runs before these are set; they
        // are only compared once showErrorInformation has assigned errMsg.
        msgNoUpdate="<html>"+(new String(lb.getUpdate_Label_Error_No_Update()))+"</html>";
        msgUpdateFail="<html>"+(new String(lb.getUpdate_Label_Error_Update_Fail()))+"</html>";
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        
//         按钮
        btnBack = new CommandButton();
        btnNext = new CommandButton();
        btnCancel = new CommandButton();
        //设置自定义管理按钮界面
        GetButtonBackground.setButtonBackground(btnNext);
        GetButtonBackground.setButtonBackground(btnCancel);
        GetButtonBackground.setButtonBackground(btnBack);
        lblDescription = new JLabel();
        jSeparator1 = new JSeparator();
//         职能升级组件选择列表
        jScrollPaneList = new JScrollPane();
//         职能升级升级文件列表
        jScrollPaneTable = new JScrollPane();
        tblUpdateFiles = new JTable();
//         升级进度条
        jProgressBar1 = new JProgressBar();
        lblProgressTitle = new JLabel();
        lblDownloading=new JLabel();
        lblDownloadStatus = new JLabel();
        panelDownloadStatus = new JPanel();
        panelStep0 = new JPanel();
        panelStep0.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelStep1 = new JPanel();
        panelStep1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelStep2 = new JPanel();
        panelStep2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        setName("Form"); // NOI18N
        // Null layout: every child is placed by the setBounds calls below, and the three step
        // panels overlap in the area starting at (120,40), with SetStep choosing which one is
        // visible.
        getContentPane().setLayout(null);

        /*step0*/
        lblCheckUpdates = new JLabel(lb.getUpdate_Label_Check_Updates());
        jCheckingUpdatesBar = new JProgressBar();
        jCheckingUpdatesBar.setStringPainted(false);
        //外观大小
        jCheckingUpdatesBar.setPreferredSize(new Dimension(340,21));
        jCheckingUpdatesBar.setIndeterminate(true);
        // Checking screen: a label over an indeterminate bar, because the check reports no
        // measurable progress.
        panelStep0.setBounds(120,40,400,233);
        panelStep0.setLayout(new GridBagLayout());
        panelStep0.add(lblCheckUpdates,new GridBagConstraints(0,0,1,1,1.0,0.0,GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        panelStep0.add(jCheckingUpdatesBar,new GridBagConstraints(0,1,1,1,1.0,0.0,GridBagConstraints.NORTH, 
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        getContentPane().add(panelStep0);
        
        //        侧边图片
        panelPicture=new JPanel(){
            // Loaded once when the panel is built; the paint method clears the panel and draws the
            // image unscaled at its top-left corner, so anything beyond 98x263 is cut off by the
            // panel bounds.
            private ImageIcon image = new ImageIcon(path + cb.getImages_update_left());
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.clearRect(0, 0, getSize().width, getSize().height);
                image.paintIcon(this, g, 0, 0);
            }
        };
        panelPicture.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        panelPicture.setName("panelPicture"); // NOI18N
        panelPicture.setPreferredSize(new Dimension(98, 263));
        panelPicture.setLayout(null);
        getContentPane().add(panelPicture);
        panelPicture.setBounds(10, 10, 98, 263);

        btnBack.setText(lb.getUpdate_Back_Button());
        btnBack.setName("btnBack"); // NOI18N
        btnBack.setPreferredSize(new Dimension(80, 23));
        btnBack.setEnabled(false);
        // Back only acts on the file-list step, returning to component selection; in every other
        // step the click is ignored.
        btnBack.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	if( currentStep == STEP_BEFORE_DOWNLOAD_FILES )
            	{
            		currentStep--;
            		SetStep( currentStep );
            	}
            }
        });
        getContentPane().add(btnBack);
        btnBack.setBounds(100, 280, 130, 23);

        btnNext.setText(lb.getUpdate_Next_Button());
        btnNext.setName("btnNext"); // NOI18N
        btnNext.setEnabled(false);
        btnNext.setPreferredSize(new Dimension(80, 23));
        // What Next does depends on currentStep; the checking and downloading steps fall to the
        // default case and ignore the click.
        btnNext.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	switch( currentStep )
            	{
            	case STEP_SELECT_COMPONENTS:
            		//获取用户选择要升级的程序组件列表
            		Vector vec = getSelectedComponents();
                	
                	//切换界面状态并下载选中的组件
                	uiStateEngine uise = uiStateEngine.getuiStateEngine();
                    // The UI state is switched to 2, then event id 2 carries the selected
                    // component names to the listeners of LogicEventSource.
                    uise.changeState(2);
                	LogicEvent le = new LogicEvent(this, 2, vec);
                	LogicEventSource.getLogicEventSource().activeLogicEvent(le);
                	// Moves to STEP_BEFORE_DOWNLOAD_FILES, whose SetStep case rebuilds the file
                	// table from tableModel.
                	currentStep++;
                	SetStep(currentStep);
                	break;
            	case STEP_BEFORE_DOWNLOAD_FILES:
            		//激活文件下载进度窗
            		LogicEvent le1 = new LogicEvent(this, 3, null);
	                LogicEventSource.getLogicEventSource().activeLogicEvent(le1);
	                currentStep++;
	            	SetStep(currentStep);
            		break;
            	case STEP_DOWNLOAD_FINISH:
            		//关闭升级程序，进行安装
            		dialog.setVisible(false);
            		uiStateEngine uiseFinish = uiStateEngine.getuiStateEngine();
            		uiseFinish.changeState(0);
            		appFrame.checkupdate.setEnabled(true);
                    LogicEvent leFinish = new LogicEvent(this, 4, null);
                    LogicEventSource.getLogicEventSource().activeLogicEvent(leFinish);
                    dialog.dispose();
                    instance = null;
            		break;
            	// After an error or a no-update result, Next acts as a Finish button and closes
            	// the dialog without firing any event.
            	case STEP_UPDATE_FAILURE:
            		appFrame.checkupdate.setEnabled(true);
            		dialog.dispose();
            		instance = null;
            		break;
            	default:
            		break;
            	}
            }
        });
        getContentPane().add(btnNext);
        btnNext.setBounds(240, 280, 130, 23);

        btnCancel.setText(lb.getUpdate_Cancel_Button());
        btnCancel.setName("btnCancel"); // NOI18N
        btnCancel.setPreferredSize(new Dimension(80, 23));
        btnCancel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Asks for confirmation; only a YES stored in JUTPSOptionDialog.buttonId cancels,
                // sending event -1, resetting the UI state, re-enabling the check button and
                // disposing the dialog. Any other answer leaves the step unchanged.
                String message=lb.getOnlineupdate_Cancel_label();
                String title=lb.getTools_5_ProfileManagement_Delete_Prompt();
                JUTPSOptionDialog.showConfirmDialog(dialog,message,
                        title, JOptionPane.DEFAULT_OPTION);
                if( JUTPSOptionDialog.buttonId==JOptionPane.YES_OPTION)
                {
                	//取消在线升级
                	LogicEvent le = new LogicEvent(this, -1, null);
                	LogicEventSource.getLogicEventSource().activeLogicEvent(le);
                	uiStateEngine uise = uiStateEngine.getuiStateEngine();
                	uise.changeState(0);
                	appFrame.checkupdate.setEnabled(true);
                	dialog.dispose();
                	instance = null;
                }
            }
        });
        getContentPane().add(btnCancel);
        btnCancel.setBounds(380, 280, 130, 23);

        lblDescription.setText(lb.getUpdate_Select_Components());
        lblDescription.setName("lblDescription");
        getContentPane().add(lblDescription);
        lblDescription.setBounds(120, 15, 420, 20);

        jSeparator1.setName("jSeparator1"); // NOI18N
        getContentPane().add(jSeparator1);
        // Zero width leaves the separator in the content pane without taking visible space.
        jSeparator1.setBounds(0,0,0,2);

        /*step1*/
        /////////////////////////////////////////////////////////////////////////
        jScrollPaneList.setName("jScrollPane1");// NOI18N

        // As the BorderLayout centre of panelStep1, which is only 370 wide, the scroll pane is
        // resized to the panel, so these bounds are replaced on layout.
        jScrollPaneList.setBounds(120, 40, 400, 233);
        panelStep1.setBounds(120,40,370,233);
        panelStep1.setLayout(new BorderLayout());
        panelStep1.add(jScrollPaneList,BorderLayout.CENTER);
        getContentPane().add(panelStep1);
        /////////////////////////////////////////////////////////////////////////
        
        /*step2*/
        /////////////////////////////////////////////////////////////////////////
        jScrollPaneTable.setName("jScrollPane1");// NOI18N
        
        // Icons are kept in static fields and passed through UpdateFileData's class-level setters,
        // so a later dialog instance overwrites the same values.
        iconDown = new ImageIcon(path + cb.getImages_download());
        UpdateFileData.setDownIcon(iconDown);
        iconLocal = new ImageIcon(path + cb.getImages_upload());
        
        UpdateFileData.setLocalIcon(iconLocal);
        // prepare table
        tblUpdateFiles.setAutoCreateColumnsFromModel(false);
//         define table header
        ColData[] columns = {
                new ColData(lb.getUpdate_Table_Header_FileName(),200,JLabel.LEFT),
                new ColData(lb.getUpdate_Table_Header_FileSize(),100,JLabel.RIGHT)
        };
        // Columns are created by hand below because automatic creation from the model is turned
        // off; each one gets an IconTableCellRenderer with the alignment from its ColData, left
        // for the file name and right for the size.
        tableModel.setColumnHeaders(columns);
        tblUpdateFiles.setModel(tableModel);
        
        // define columns
        for (int k = 0; k < tableModel.getColumnCount(); k++) {
            DefaultTableCellRenderer renderer = new IconTableCellRenderer();
            renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
            TableColumn column = new TableColumn(k, tableModel.m_columns[k].m_width,
                    renderer, null);
            tblUpdateFiles.addColumn(column);
            // Preferred width becomes 185, replacing the ColData width passed to the TableColumn
            // constructor; adjustColumnPreferredWidth then raises the minimum width to fit the
            // header and cells.
            column.setPreferredWidth(185);
            column.setPreferredWidth(185);
        }
        
        
        adjustColumnPreferredWidth(tblUpdateFiles);
        
        tblUpdateFiles.setAutoscrolls(true);
        // With auto-resize off the columns keep their widths, and the horizontal scroll bar
        // appears when together they exceed the viewport.
        tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tblUpdateFiles.setName("tblUpdateFiles"); // NOI18N
        jScrollPaneTable.setViewportView(tblUpdateFiles);
        jScrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        // showDownLoadProgress
        jProgressBar1.setName("jProgressBar1");
        jProgressBar1.setValue(0);
        
        lblProgressTitle.setText(lb.getUpdate_Label_Progress());
        lblProgressTitle.setName("lblProgressTitle");
        getContentPane().add(lblProgressTitle);
        // This label is added to panelDownloadStatus further down, and adding a component to a
        // second container removes it from the first, so these bounds are replaced by that panel's
        // GridBag layout; the same holds for lblDownloading and lblDownloadStatus.
        lblProgressTitle.setBounds(120, 220, 54, 20);

        lblDownloading.setText(" ");
        lblDownloading.setName("lblDownloadTitle");
        getContentPane().add(lblDownloading);
        lblDownloading.setBounds(212, 270, 200, 20);

        lblDownloadStatus.setText("");
        lblDownloadStatus.setName("lblDownloadStatus"); // NOI18N
        getContentPane().add(lblDownloadStatus);
        lblDownloadStatus.setBounds(0, 0, 0, 0);
        
        panelDownloadStatus.setLayout(new GridBagLayout());
        panelDownloadStatus.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Grid: row 0 has the progress title on the left and the KB and percent text on the right,
        // row 1 has the bar spanning both columns, and row 2 has the downloading label in the
        // right column.
        panelDownloadStatus.add(lblProgressTitle,new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,
                GridBagConstraints.NONE,new Insets(0,0,5,0),0,0));
        panelDownloadStatus.add(lblDownloadStatus,new GridBagConstraints(1,0,1,1,1.0,0.0,GridBagConstraints.EAST,
                GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
        panelDownloadStatus.add(jProgressBar1,new GridBagConstraints(0,1,2,1,1.0,0.0,GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        panelDownloadStatus.add(lblDownloading,new GridBagConstraints(1,2,1,1,0.0,0.0,GridBagConstraints.EAST,
                GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
        
        // Step 2 panel stacks the file table above the progress block; SetStep shows it both on
        // the file-list step and during the download.
        panelStep2.setBounds(120,40,370,233);
        panelStep2.setLayout(new BorderLayout());
        panelStep2.add(jScrollPaneTable,BorderLayout.CENTER);
        panelStep2.add(panelDownloadStatus,BorderLayout.SOUTH);
        getContentPane().add(panelStep2);
        
        getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        /////////////////////////////////////////////////////////////////////////

        this.SetStep(currentStep);
        
        //设置自定义管理按钮界面
        GetButtonBackground.setButtonBackground(btnNext);
        GetButtonBackground.setButtonBackground(btnCancel);
        GetButtonBackground.setButtonBackground(btnBack);
    }
//    升级对话框构成状态控制
    public void SetStep(int iStep) {
        // Applies the panel visibility and button states for one step; it does not change
        // currentStep, so callers assign currentStep first.
        switch (iStep) {
            case STEP_CHECK_UPDATES:
                // The close box does nothing while checking, and windowClosing also skips its
                // cancel logic for this step, so the check cannot be abandoned from the window.
                dialog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                lblDescription.setVisible(false);
                panelStep0.setVisible(true);//检测升级界面
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(false);//下载界面
                btnBack.setEnabled(false);
                btnNext.setEnabled(false);
                btnCancel.setEnabled(false);
                break;
                
            case STEP_SELECT_COMPONENTS:
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                lblDescription.setText(lb.getUpdate_Select_Components());
                lblDescription.setVisible(true);
                panelStep0.setVisible(false);//检测升级界面
                panelStep1.setVisible(true);//列表界面
                panelStep2.setVisible(false);//下载界面
                btnBack.setEnabled(false);
                //没有可升级的组件时禁用下一步
                if(options.isEmpty()) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
                btnCancel.setEnabled(true);
                break;
                
            case STEP_BEFORE_DOWNLOAD_FILES:
            	// The table is rebuilt from scratch on each entry to this step, with headers read
            	// again from lb, and put back into the scroll pane; tableModel and its rows are
            	// kept, so file data set earlier is shown again.
            	jScrollPaneTable.setViewportView(null);
		        tblUpdateFiles = new JTable();
		        tblUpdateFiles.setAutoCreateColumnsFromModel(false);
		//      定义表头
		        ColData[] columnsBEFOREDOWN = {
		                new ColData(lb.getUpdate_Table_Header_FileName(),200,JLabel.LEFT),
		                new ColData(lb.getUpdate_Table_Header_FileSize(),100,JLabel.RIGHT)
		        };
		        tableModel.setColumnHeaders(columnsBEFOREDOWN);
		        tblUpdateFiles.setModel(tableModel);
		        
		        // define columns
		        for (int k = 0; k < tableModel.getColumnCount(); k++) {
		            DefaultTableCellRenderer renderer = new IconTableCellRenderer();
		            renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
		            TableColumn column = new TableColumn(k, tableModel.m_columns[k].m_width,
		                    renderer, null);
		            tblUpdateFiles.addColumn(column);
		            column.setPreferredWidth(185);
		            column.setPreferredWidth(185);
		        }
		        
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        
		        tblUpdateFiles.setAutoscrolls(true);
		        tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		        tblUpdateFiles.setName("tblUpdateFiles"); // NOI18N
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        jScrollPaneTable.setViewportView(tblUpdateFiles);
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                lblDescription.setText(lb.getUpdate_Download_Files());
                lblProgressTitle.setText(lb.getUpdate_Label_Progress());
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(true);//下载界面
                // Next is left as it was when leaving component selection, and Back becomes
                // available to return there.
                btnBack.setEnabled(true);
                btnCancel.setEnabled(true);
                break;
                
            // During the download Back and Next are locked; Cancel keeps the enabled state from
            // the previous step.
            case STEP_DOWNLOAD_FILES:
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(true);//下载界面
                btnBack.setEnabled(false);
                btnNext.setEnabled(false);
                lblDownloading.setText(lb.getUpdate_Label_Downloading());
                break;
                
            case STEP_DOWNLOAD_FINISH:
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                // Both list and table panels are hidden, leaving lblDescription and the buttons;
                // Next is relabelled for install, which the Next handler turns into event id 4.
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(false);//下载界面
                btnNext.setText(lb.getUpdate_Install_Button());
                lblDescription.setText(lb.getUpdate_Download_Finish());
                btnNext.setEnabled(true);
                btnCancel.setEnabled(true);
                btnBack.setEnabled(false);
                break;
                
            // Failure screen: Next is relabelled Finish and is the only enabled button. The text
            // comes from lb rather than from the HTML-wrapped errMsg, chosen by comparing errMsg's
            // identity with the two static messages.
            case STEP_UPDATE_FAILURE:
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                panelStep0.setVisible(false);//检测升级界面
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(false);//下载界面
                btnNext.setText(lb.getUpdate_Finish_Button());
                lblDescription.setVisible(true);
                if(errMsg==msgNoUpdate) {
                    lblDescription.setText(lb.getUpdate_Label_Error_No_Update());
                } else if(errMsg==msgUpdateFail) {
                    lblDescription.setText(lb.getUpdate_Label_Error_Update_Fail());
                }
                btnNext.setEnabled(true);
                btnCancel.setEnabled(false);
                btnBack.setEnabled(false);
                // Keeps the dialog above other windows so the result stays in view.
                this.setAlwaysOnTop(true);
                
                break;
            // Unknown step values fall back to showing the checking panel, without touching the
            // buttons.
            default:
                dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
                panelStep0.setVisible(true);//检测升级界面
                panelStep1.setVisible(false);//列表界面
                panelStep2.setVisible(false);//下载界面
                break;
        }
    }
    
    /**
     * Each element is a String array whose index 1 holds a byte count; it is rewritten in place to
     * whole kilobytes by integer division, so the caller's vector changes too. For example "5000"
     * becomes "4" and "1000" becomes "0". A non-numeric size throws NumberFormatException before
     * the table is updated.
     */
    public void setDownloadFiles(Vector vec) {
    	for( int i = 0; i < vec.size(); i++ )
    	{
    		String strArray[] = (String[])vec.get( i );
    		long fileSize = Long.parseLong( strArray[1] );
    		fileSize = fileSize /1024;
    		strArray[1] = String.valueOf( fileSize );
    		vec.setElementAt( strArray, i ); 
    	}
    	
        tableModel.setDefaultData(vec);
        
        //在设置的时候就获取下载文件总大小
        downloadFilesSizeTotal=0;
        // Total is reset, then summed from the already-converted KB values, so it is the sum of
        // truncated sizes: two 1000-byte files give 0+0=0 KB, not 2000/1024=1. The same KB units
        // are used by refresh and setProgressBar.
        for( int i = 0; i < vec.size(); i++ )
    	{
    		String strArray[] = (String[])vec.get( i );
    		downloadFilesSizeTotal += Long.parseLong(strArray[1]);
    	}
        
        // Reinstalls the table's UI delegate, which also makes it lay out and paint the new rows.
        tblUpdateFiles.updateUI();
    }	    
    /**
     * Takes a two-element vector: the file name and a Long byte count for that file. The work is
     * queued to the Swing event thread with invokeLater, so synchronized only covers the queuing,
     * while the fields are read and written on the event thread. A second element that is not a
     * Long throws ClassCastException inside the queued task.
     */
    public synchronized void refresh(final Vector vec) {
        Runnable runner=new Runnable() {
            public void run() {
            	String filename = (String)vec.get(0);
            	
            	//换算为KB
                long downloadsize = (Long)vec.get(1)/1024;
                
            	//判断当前下载的文件是否为当前刷新的文件
            	if( strCurDownloadFile.equals(filename) )
            	{
            		setProgressBar(downloadsize);
            	}
            	else if( strCurDownloadFile != "" )
            	{
            		IconCellData val = (IconCellData)tableModel.getValueAt( curFileIndex, 0 );
            		
            		//将完成下载的图标切换
            		if( strCurDownloadFile.equals(val.toString()))
            		{
            			//获取当前下载完成的文件
	            		UpdateFileData curFileData = (UpdateFileData)tableModel.getRow( curFileIndex );
	            		
	            		//将当前文件和已下载文件大小总和相加
	            		downloadFilesSizeAlready += curFileData.getFileSize();
            			
            			val.setIcon( iconLocal );
	            		tableModel.setValueAt( val, curFileIndex, 0 );
	            		tblUpdateFiles.repaint();
	            		curFileIndex++;
            		}
            		strCurDownloadFile = filename;
            		setProgressBar(downloadsize);
            	}
            	else
            	{
            		//将当前刷新的文件赋给strCurDownload
            		strCurDownloadFile = filename;
            		
            		// On the first report no file has finished yet, so progress is just this
            		// file's KB.
            		setProgressBar( downloadsize );
            	}
            	
            }
        };
        SwingUtilities.invokeLater(runner);
    }
    
    /**
     * Overall percent is (finished KB + current file KB) * 100 / total KB with integer division.
     * With 300 KB done, 50 KB of the current file and a 1000 KB total this gives 35 and the text
     * "350/1000(KB)," followed by the total label and " 35%". setDownloadFiles must set a non-zero
     * total first, since a long division by zero throws ArithmeticException.
     */
    private void setProgressBar( long aValue ) {
        long curDownload = downloadFilesSizeAlready + aValue;
        
        int iProgress  = (int)( (curDownload* 100) / downloadFilesSizeTotal );
        jProgressBar1.setValue( iProgress );
        
        String status=String.valueOf(curDownload)+"/"+String.valueOf(downloadFilesSizeTotal)+"(KB),";
        status+=lb.getUpdate_Label_Total()+" "+String.valueOf(iProgress)+"%";
        	
        
        lblDownloadStatus.setText(status);
    }
    
    /**
     * Lets outside code enable or disable Next without changing the step.
     */
    public void setBtnNextEnabled( boolean enable ) {
        btnNext.setEnabled( enable );
    }
    
    // List Components selector
    public java.util.Vector getSelectedComponents() {
        // Collects the names of checked components in list order; the result is empty when none
        // are checked, and the Next handler still sends it in event id 2.
        java.util.Vector vec = new Vector();
        for (int i = 0; i < options.size(); i++) {
            if(((InstallData)options.get(i)).isSelected()) {
                vec.add(((InstallData)options.get(i)).getName());
            }
        }
        return vec;
    }
    
    //升级列表构造函数
    public void initUpdateComponents(java.util.Vector vec) {
        
        //生成软件功能列表
        try {
            //升级软件功能和文件数量信息有缺失
            if(vec==null) {
                // A null list goes to the catch block, which prints the stack trace and leaves the
                // dialog on its current step.
                throw new Exception();
            }
            // Each name is appended to options, which is not cleared first, so a second call adds
            // to the earlier entries. The JList is built directly on the options vector, and one
            // CheckListener built with this dialog handles both mouse and key input on it.
            for (int i = 0; i < vec.size(); i++) {
                options.add(new InstallData((String)vec.get(i)));                
            }
            lstComponents = new JList(options);
            CheckListCellRenderer listRenderer = new CheckListCellRenderer();
            lstComponents.setCellRenderer(listRenderer);
            lstComponents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            CheckListener lst = new CheckListener(this);
            lstComponents.addMouseListener(lst);
            lstComponents.addKeyListener(lst);
            lstComponents.setName("lstComponents"); // NOI18N
    //      定位滚动列表加入显示文件
            jScrollPaneList.setViewportView(lstComponents);
            //升级功能列表完成时确定该值              
            currentStep=STEP_SELECT_COMPONENTS;
            // Only reached when the list was built, so the selection screen never appears after a
            // null list.
            this.SetStep(currentStep);
            return;
        } catch (Exception e) {
            //升级功能列表信息不全
            e.printStackTrace();
        }
        
    }
    
    /**
     * vec holds an exception type name at index 0 and a code at index 1; only the pair
     * "LogicException" and "51" selects the no-update message, and anything else selects the
     * update-fail message. An empty vector throws from vec.get before the step changes.
     */
    public void showErrorInformation(java.util.Vector vec) {
        currentStep=STEP_UPDATE_FAILURE;
        if("LogicException".equals(vec.get(0).toString())
                && "51".equals(String.valueOf(vec.get(1)))) {
            errMsg=msgNoUpdate;
        } else {
            errMsg=msgUpdateFail;
        }
        this.SetStep(currentStep);
    }
    
    /**
     * Called when the downloads end; SetStep(3) hides the table and turns Next into the install
     * button.
     */
    public void setDownloadFinish() {
    	currentStep=STEP_DOWNLOAD_FINISH;
    	SetStep(currentStep);
    }

    private void close() {
        uiStateEngine uise = uiStateEngine.getuiStateEngine();
        uise.changeState(0);
        appFrame.checkupdate.setEnabled(true);
        dispose();
    }
    
    /**
     * For each column, takes the widest preferred width among all rendered cells and the header
     * and sets it as the minimum, which also raises the column's width and preferred width when
     * they are smaller. Cells of 120 and 160 pixels with a 90-pixel header give 160. The header
     * falls back to the table header's default renderer when the column has none.
     */
    public void adjustColumnPreferredWidth(JTable table) {
        for(int col=0;col<table.getColumnCount();col++) {
            int maxWidth=0;
            for(int row=0;row<table.getRowCount();row++) {
                TableCellRenderer renderer=table.getCellRenderer(row,col);
                Object value=table.getValueAt(row, col);
                Component c=renderer.getTableCellRendererComponent(
                        table, value, false, false, row, col);
                maxWidth=Math.max(c.getPreferredSize().width,maxWidth);
            }
            TableColumn column=table.getColumnModel().getColumn(col);
            TableCellRenderer renderer=column.getHeaderRenderer();
            if(renderer==null) {
                renderer=table.getTableHeader().getDefaultRenderer();
            }
            Object value=column.getHeaderValue();
            Component c=renderer.getTableCellRendererComponent(table,
                    value, false, false, 0, col);
            maxWidth=Math.max(c.getPreferredSize().width,maxWidth);
            column.setMinWidth(maxWidth);
        }
        
    }

    // 按钮
    private CommandButton btnBack = null;
    /**
     * Widgets are created in initComponents; tblUpdateFiles is replaced by a new JTable each time
     * the file-list step or a language change rebuilds the table.
     */
    private CommandButton btnCancel = null;
    private CommandButton btnNext = null;
    private JScrollPane jScrollPaneList;
    private JScrollPane jScrollPaneTable;
    private JSeparator jSeparator1;
    private JLabel lblDescription;
    /**
     * Public and null until initUpdateComponents creates it.
     */
    public JList lstComponents;
    private JPanel panelPicture;
    private JPanel panelStep0;
    private JPanel panelStep1;
    private JPanel panelStep2;
    // 界面元素
    private JTable tblUpdateFiles;
    
    private JLabel lblDownloadStatus;//进度文字
    private JLabel lblDownloading;
    private JLabel lblProgressTitle;
    /**
     * Download bar with the default 0 to 100 range, driven only by setProgressBar.
     */
    private JProgressBar jProgressBar1;
    /**
     * Indeterminate bar shown only on the checking screen.
     */
    private JProgressBar jCheckingUpdatesBar;
    private JLabel lblCheckUpdates;
    private JPanel panelDownloadStatus;

    /**
     * Reapplies the language texts for the current step only; Back and Cancel are relabelled in
     * every step, and other steps pick up new texts when SetStep runs for them. For the file-list
     * and download steps the table is rebuilt, because column headers are fixed when the columns
     * are created.
     */
    public void changelanguage()
    {
        System.err.println("**************current step is:"+currentStep);
        btnBack.setText(lb.getUpdate_Back_Button());
        btnCancel.setText(lb.getUpdate_Cancel_Button());
        switch(currentStep) {
            case STEP_CHECK_UPDATES:
                btnNext.setText(lb.getUpdate_Next_Button());
                lblCheckUpdates.setText(lb.getUpdate_Label_Check_Updates());
                break;
            case STEP_SELECT_COMPONENTS:
                btnNext.setText(lb.getUpdate_Next_Button());
                lblDescription.setText(lb.getUpdate_Select_Components());
                break;
            case STEP_BEFORE_DOWNLOAD_FILES:
            	jScrollPaneTable.setViewportView(null);
		        tblUpdateFiles = new JTable();
		        tblUpdateFiles.setAutoCreateColumnsFromModel(false);
		//      定义表头
		        ColData[] columnsBEFOREDOWN = {
		                new ColData(lb.getUpdate_Table_Header_FileName(),200,JLabel.LEFT),
		                new ColData(lb.getUpdate_Table_Header_FileSize(),100,JLabel.RIGHT)
		        };
		        tableModel.setColumnHeaders(columnsBEFOREDOWN);
		        tblUpdateFiles.setModel(tableModel);
		        
		        // define columns
		        for (int k = 0; k < tableModel.getColumnCount(); k++) {
		            DefaultTableCellRenderer renderer = new IconTableCellRenderer();
		            renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
		            TableColumn column = new TableColumn(k, tableModel.m_columns[k].m_width,
		                    renderer, null);
		            tblUpdateFiles.addColumn(column);
		            column.setPreferredWidth(185);
		            column.setPreferredWidth(185);
		        }
		        
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        
		        tblUpdateFiles.setAutoscrolls(true);
		        tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		        tblUpdateFiles.setName("tblUpdateFiles"); // NOI18N
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        jScrollPaneTable.setViewportView(tblUpdateFiles);
	            btnNext.setText(lb.getUpdate_Next_Button());
                lblDescription.setText(lb.getUpdate_Download_Files());
                lblProgressTitle.setText(lb.getUpdate_Label_Progress());
                break;
            case STEP_DOWNLOAD_FILES:
            	// The rebuilt table uses the same tableModel, so icons stored by refresh through
            	// setValueAt are shown again.
            	jScrollPaneTable.setViewportView(null);
		        tblUpdateFiles = new JTable();
		        tblUpdateFiles.setAutoCreateColumnsFromModel(false);
		        //      定义表头
		        ColData[] columnsDOWNLOAD = {
		                new ColData(lb.getUpdate_Table_Header_FileName(),200,JLabel.LEFT),
		                new ColData(lb.getUpdate_Table_Header_FileSize(),100,JLabel.RIGHT)
		        };
		        tableModel.setColumnHeaders(columnsDOWNLOAD);
		        tblUpdateFiles.setModel(tableModel);
		        
		        // define columns
		        for (int k = 0; k < tableModel.getColumnCount(); k++) {
		            DefaultTableCellRenderer renderer = new IconTableCellRenderer();
		            renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
		            TableColumn column = new TableColumn(k, tableModel.m_columns[k].m_width,
		                    renderer, null);
		            tblUpdateFiles.addColumn(column);
		            column.setPreferredWidth(185);
		            column.setPreferredWidth(185);
		        }
		        
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        
		        tblUpdateFiles.setAutoscrolls(true);
		        tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		        tblUpdateFiles.setName("tblUpdateFiles"); // NOI18N
		        adjustColumnPreferredWidth(tblUpdateFiles);
		        jScrollPaneTable.setViewportView(tblUpdateFiles);
            	btnNext.setText(lb.getUpdate_Next_Button());
                lblDescription.setText(lb.getUpdate_Download_Files());
                lblProgressTitle.setText(lb.getUpdate_Label_Progress());
                lblDownloading.setText(lb.getUpdate_Label_Downloading());
                break;
            case STEP_DOWNLOAD_FINISH:
                btnNext.setText(lb.getUpdate_Install_Button());
                lblDescription.setText(lb.getUpdate_Download_Finish());
                break;
            case STEP_UPDATE_FAILURE:
                btnNext.setText(lb.getUpdate_Finish_Button());
                // Same identity comparison as in SetStep; errMsg still holds one of the two static
                // messages.
                if(errMsg==msgNoUpdate) {
                    lblDescription.setText(lb.getUpdate_Label_Error_No_Update());
                } else if(errMsg==msgUpdateFail) {
                    lblDescription.setText(lb.getUpdate_Label_Error_Update_Fail());
                }
                break;
            default:
                break;
        }
    }
}
