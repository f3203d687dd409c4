/*
 * Runs the online-update wizard as a non-modal dialog, a single shared instance built by
 * getUpdateDlgInit. It moves through checking, component selection, download and finish-or-failure
 * steps, and currentStep records which one is showing. Outside logic drives it through calls in
 * this order: initUpdateComponents fills the component list and opens selection, setDownloadFiles
 * loads the file table, refresh reports download progress, and setDownloadFinish or
 * showErrorInformation ends the run. The Next and Cancel buttons and the window-close listener
 * report user choices back as LogicEvents and through uiStateEngine. Every path that closes the
 * dialog sets instance to null so the next request builds a fresh dialog.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.RTLJPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJProgressBar;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJScrollPane;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.onlineupdate.event.LogicEvent;
import com.huawei.mobilePartner.onlineupdate.event.LogicEventSource;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdom.Element;

/**
 * The content pane uses absolute positioning; the components declared near the end of the class
 * are created in initComponents and placed by changeViewLayout.
 */
public class OnlineUpdateDlg extends JDialog {
    /**
     * Alias of this, so the anonymous listeners below can hide and dispose the dialog without
     * qualifying the outer class.
     */
    private JDialog dialog; 
	private static final int width = 550;
	private static final int height = 345;
	/**
	 * Holds one of the STEP_ constants. The Next handler, the close listener, SetStep and
	 * changelanguage all branch on it.
	 */
	private int currentStep;
	private IconTableModel tableModel = new IconTableModel();
	
    /**
     * Component entries appended by initUpdateComponents; the same Vector backs the JList, and its
     * checked entries feed getSelectedComponents.
     */
    private Vector<InstallData> options = new Vector<InstallData>();
    /**
     * Both totals are in KB. The total is summed in setDownloadFiles after sizes are converted,
     * and the finished amount grows in refresh each time a file completes.
     */
    private long downloadFilesSizeTotal = 0;
    private long downloadFilesSizeAlready = 0;
    /**
     * Name and table row of the file currently being downloaded. refresh compares incoming names
     * against it to detect that the previous file has finished.
     */
    private String strCurDownloadFile = "";
    private int curFileIndex = 0;
    private static ImageIcon iconLocal;
    private static ImageIcon iconDown;
    /**
     * Image directory, rebuilt in the constructor with forward slashes only.
     */
    private String path = "";
    private XMLTool xmltool = null;
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * The working directory; tmpdir below it is where the per-component changelog.xml files are
     * read from.
     */
    public static final String classpath = System.getProperty("user.dir");
    public static final String tmpdir = classpath + "/~temp";
    public static final String Featurepath = "root/language/features";
    public static final String[] FeatureProperties = {"feature"};
    /**
     * Screen size, used only to centre the dialog in the constructor.
     */
    private int swidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    private int sheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
  
    /**
     * SELECT_COMPONENTS and DOWNLOAD_FILES must stay consecutive, because the Next handler
     * advances from one to the other with currentStep += 1.
     */
    static final int STEP_CHECK_UPDATES = -1;
    static final int STEP_SELECT_COMPONENTS = 0;
    static final int STEP_DOWNLOAD_FILES = 1;
    static final int STEP_DOWNLOAD_FINISH = 2;
    static final int STEP_UPDATE_FAILURE = 99;

    /**
     * Built once per construction. errMsg is later set to one of these two references, and SetStep
     * and changelanguage pick the failure text by reference identity, so errMsg must only ever be
     * assigned these fields.
     */
    private static String msgNoUpdate;
    private static String msgUpdateFail;
    private String errMsg = "";
    private AppFrame appFrame = AppFrame.getAppFrameInit();
    /**
     * Shared dialog returned by getUpdateDlgInit; each close path resets it to null.
     */
    private static OnlineUpdateDlg instance = null;
    
    private JPanel panelStep1;
    private JPanel panelStep2;
    private JPanel panelStep0;
	
    /**
     * Creates the dialog lazily and returns the same object until a close path clears instance.
     * The appFrame argument is only used on the call that actually constructs the dialog.
     */
    public static OnlineUpdateDlg getUpdateDlgInit(AppFrame appFrame){
    	if(instance == null){
    		instance = new OnlineUpdateDlg(appFrame);
    	}
    	return instance;
    }
    
	/**
	 * Non-modal child of the application frame. Component creation and layout happen in
	 * initComponents, which also shows the checking step.
	 */
	public OnlineUpdateDlg(AppFrame appframe) {
		super(appframe, false);

		// The two replacements turn a backslash-slash pair and then any lone backslash into a
		// slash. For example, C:\app\/config/images/ becomes C:\app/config/images/ and then
		// C:/app/config/images/.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");

		dialog = this;
		currentStep = STEP_CHECK_UPDATES;

		setModal(false);
		setSize(new Dimension(width, height));
		setResizable(false);
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		// During the checking step the close operation is DO_NOTHING_ON_CLOSE and this listener
		// skips its body, so the window cannot be closed there. Later steps use DISPOSE_ON_CLOSE.
		// Closing then fires event code -1, passes 0 to changeState, re-enables the check-update
		// menu item and clears instance.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent arg0) {
				        if(currentStep != STEP_CHECK_UPDATES){
				        	LogicEvent le = new LogicEvent(this, -1, null);
				        	LogicEventSource
				        			.getLogicEventSource().activeLogicEvent(le);
				        	uiStateEngine uise = uiStateEngine
				        			.getuiStateEngine();
				        	uise.changeState(0);
				        	Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
				        	instance = null;
				        }
			}
		});
		initComponents();
		// Centres the window with integer division. On a 1920x1080 screen the corner is at
		// (960-275, 540-172) = (685, 368).
		setLocation(swidth / 2 - width / 2, sheight / 2 - height / 2);

        // The messages are built after initComponents. This is enough because the first SetStep
        // call shows the checking step, which does not read them.
        msgNoUpdate = "<html>" + new String(lb.getUpdate_Label_Error_No_Update()) + "</html>";
        msgUpdateFail = "<html>" + new String(lb.getUpdate_Label_Error_Update_Fail()) + "</html>";
	}

	/**
	 * Creates every step panel, the side picture and the three buttons up front and adds them all
	 * to the content pane. SetStep later only toggles visibility and texts.
	 */
	private void initComponents() {
			
		btnBack  = new CommandButton();
		btnNext = new CommandButton();
		btnCancel = new CommandButton();
		GetButtonBackground.setButtonBackground(btnNext);
		GetButtonBackground.setButtonBackground(btnCancel);
		GetButtonBackground.setButtonBackground(btnBack);
		lblDescription = new RTLJLabel();
		lbFeature = new JLabel();
		jSeparator1 = new JSeparator();
		jScrollPaneList = new RTLJScrollPane();
		jFeatureList = new JScrollPane();
		jScrollPaneTable = new RTLJScrollPane();
		tblUpdateFiles =  new RTLJTable();
		jProgressBar1 = new RTLJProgressBar();
		lblProgressTitle = new RTLJLabel();
		lblDownloading = new RTLJLabel();
		lblDownloadStatus = new RTLJLabel();
		panelDownloadStatus = new RTLJPanel();
		panelStep0 = new RTLJPanel();
		panelStep0.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panelStep1 = new RTLJPanel();
		panelStep1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panelStep2 = new RTLJPanel();
		panelStep2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		setName("Form"); 
		// With no layout manager, placement depends entirely on the setBounds calls in
		// changeViewLayout; components without bounds stay invisible at zero size.
		getContentPane().setLayout(null);
		/*
		 * 当前皮肤为自定义皮肤时, 临时切换为系统外观
		 */
		lblCheckUpdates = new RTLJLabel(lb.getUpdate_Label_Check_Updates());
		// Only the indeterminate checking bar is created under the system look and feel. The label
		// created just before this keeps the custom skin.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
		jCheckingUpdatesBar = new RTLJProgressBar();
		jCheckingUpdatesBar.setStringPainted(false);    // 默认为false
		jCheckingUpdatesBar.setPreferredSize(new Dimension(340,21));
		jCheckingUpdatesBar.setIndeterminate(true);   // 设置不定值
        /* 自定义皮肤时, 还原UIManager类 */
        if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
    		try {
    			UIManager.setLookAndFeel(new SynthLookAndFeel());
    		} catch (UnsupportedLookAndFeelException e1) {
    			e1.printStackTrace();
    		}
    		SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
    	}
		// Label in row 0 and indeterminate bar in row 1, both stretched horizontally.
		panelStep0.setLayout(new GridBagLayout());
		panelStep0.add(lblCheckUpdates, new GridBagConstraints(0, 0, 1, 1, 
			1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				new Insets(10, 10, 10, 10), 0, 0));
		panelStep0.add(jCheckingUpdatesBar, new GridBagConstraints(0, 1, 1, 1, 
			1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, 
				new Insets(10, 10, 10, 10), 0, 0));
		
		getContentPane().add(panelStep0);
		ImageIcon image = Tools.pictureLevelRetroflexion(path + cb.getImages_update_left());
		imageLabel = new JLabel();
		imageLabel.setIcon(image);
		panelPicture = new RTLJPanel();
		panelPicture.add(imageLabel);
		panelPicture.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panelPicture.setName("panelPicture"); 
		panelPicture.setPreferredSize(new Dimension(98, 263));
		getContentPane().add(panelPicture);

		btnBack.setText(lb.getUpdate_Back_Button());
		btnBack.setName("btnBack"); 
		btnBack.setPreferredSize(new Dimension(80, 23));
		btnBack.setEnabled(false);
		// The handler is empty, and no step enables Back, so the wizard never goes backwards.
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		getContentPane().add(btnBack);

		
		btnNext.setText(lb.getUpdate_Next_Button());
		btnNext.setName("btnNext"); 
		btnNext.setEnabled(false);
		btnNext.setPreferredSize(new Dimension(80, 23));
		// Next acts on three steps. In component selection it starts the download. In the finish
		// step it closes and fires event code 4. After a failure it closes without firing any
		// event. In other steps it is disabled.
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switch (currentStep) {
				case STEP_SELECT_COMPONENTS:
					// Names of checked components; this Vector becomes the payload of event code
					// 2.
					Vector vec = getSelectedComponents();
					
					uiStateEngine uise = uiStateEngine.getuiStateEngine();
					// State 2 is set before the events are fired, so listeners see the new state
					// when they react.
					uise.changeState(2);
					LogicEvent le = new LogicEvent(this, 2, vec);
					LogicEventSource.getLogicEventSource().activeLogicEvent(le);
					LogicEvent le1 = new LogicEvent(this, 3, null);
					LogicEventSource.getLogicEventSource().activeLogicEvent(le1);
					
					// Moves from STEP_SELECT_COMPONENTS (0) to STEP_DOWNLOAD_FILES (1).
					currentStep += 1;
					SetStep(currentStep);
					break;
				case STEP_DOWNLOAD_FINISH:
					dialog.setVisible(false);
					uise = uiStateEngine.getuiStateEngine();
					uise.changeState(0);
					Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
					LogicEvent leFinish = new LogicEvent(this, 4, null);
					LogicEventSource.getLogicEventSource().activeLogicEvent(leFinish);
					
					// Dispose comes after event code 4 is fired, so handlers of that event still
					// run while the dialog exists.
					dialog.dispose();
					instance = null;
					break;
				case STEP_UPDATE_FAILURE:
					Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
					dialog.dispose();
					instance = null;
					break;
				}
			}
		});
		getContentPane().add(btnNext);

		
		btnCancel.setText(lb.getUpdate_Cancel_Button());
		btnCancel.setName("btnCancel"); 
		btnCancel.setPreferredSize(new Dimension(80, 23));
		// JUTPSOptionDialog reports the pressed button through its static buttonId, which is read
		// right after the dialog returns. Only the value 0 cancels. Any other value leaves the
		// wizard open and unchanged.
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String message = lb .getOnlineupdate_Cancel_label();
  				String title = lb .getTools_5_ProfileManagement_Delete_Prompt();
  				JUTPSOptionDialog.showConfirmDialog(dialog, message, title, -1);
			
  				if(JUTPSOptionDialog.buttonId == 0){
  						 LogicEvent le = new LogicEvent(this, -1, null);
  						 LogicEventSource
  				     	.getLogicEventSource().activeLogicEvent(le);
  				     	uiStateEngine uise = uiStateEngine
  				    		.getuiStateEngine();
  				     	uise.changeState(0);
  				    Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
					dialog.dispose();
				    instance = null;
  			      }

			}
		});
		getContentPane().add(btnCancel);

		lblDescription.setText(lb.getUpdate_Select_Components());
		lblDescription.setName("lblDescription"); 
		getContentPane().add(lblDescription);

		jSeparator1.setName("jSeparator1"); 
		getContentPane().add(jSeparator1);
		jScrollPaneList.setName("jScrollPane1"); 

		lbFeature.setText(lb.getUpdate_New_Features());

		// panelStep1 has no layout manager. The component list takes the top 100 px, the features
		// caption the next 30, and the feature text the 100 px below that.
		jScrollPaneList.setBounds(0, 0, 370, 100);
		lbFeature.setBounds(0, 100, 370, 30);
		jFeatureList.setBounds(0, 130, 370, 100);
		// Read-only from the user's side, because it is not focusable. The list selection listener
		// in initUpdateComponents replaces its text.
		FeatureList = new JTextArea();
		FeatureList.setRows(5);
		FeatureList.setColumns(30);
		FeatureList.setLineWrap(true);
		FeatureList.setFocusable(false);
		jFeatureList.setViewportView(FeatureList);

		panelStep1.setLayout(null);
		panelStep1.add(jScrollPaneList);
		panelStep1.add(lbFeature);
		panelStep1.add(jFeatureList);
		getContentPane().add(panelStep1);

		//表格
		jScrollPaneTable.setName("jScrollPane1"); // NOI18N
		
		//download icon
		
		iconDown = Tools.pictureLevelRetroflexion(path 
				+ cb.getImages_download());
		// The icons are handed to UpdateFileData and also kept here; refresh puts iconLocal on a
		// row once that file has finished.
		UpdateFileData.setDownIcon(iconDown);
		iconLocal = Tools.pictureLevelRetroflexion(path 
				+ cb.getImages_upload());
		UpdateFileData.setLocalIcon(iconLocal);
		// Columns are added by hand below with custom renderers, so automatic column creation must
		// be off or the model would add duplicates.
		tblUpdateFiles.setAutoCreateColumnsFromModel(false);
		
		ColData[] columns = {
				new ColData(lb.getUpdate_Table_Header_FileName(), 200, JLabel.LEFT),
				new ColData(lb.getUpdate_Table_Header_FileSize(), 100, JLabel.LEFT) };

		tableModel.setColumnHeaders(columns);
		tblUpdateFiles.setModel(tableModel);

		// One TableColumn per model column, each with its own IconTableCellRenderer aligned as the
		// ColData says. adjustColumnPreferredWidth then raises each column's minimum width to fit
		// its content.
		for (int k = 0; k < tableModel.getColumnCount(); k++) {
			DefaultTableCellRenderer renderer = new IconTableCellRenderer();
			renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
			TableColumn column = new TableColumn(k,
					tableModel.m_columns[k].m_width, renderer, null);
			tblUpdateFiles.addColumn(column);
			column.setPreferredWidth(185);		
			column.setPreferredWidth(185);
		}
		adjustColumnPreferredWidth(tblUpdateFiles);
		
		tblUpdateFiles.setAutoscrolls(true);

		// With auto-resize off, columns keep their widths and the horizontal scroll bar appears
		// when they are wider than the viewport.
		tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tblUpdateFiles.setName("tblUpdateFiles"); 
		jScrollPaneTable.setViewportView(tblUpdateFiles);
		jScrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		//进度条
		jProgressBar1.setName("jProgressBar1"); 
		jProgressBar1.setValue(0);

		lblProgressTitle.setText(lb.getUpdate_Label_Progress() + " 0%");
		lblProgressTitle.setName("lblProgressTitle"); 
		getContentPane().add(lblProgressTitle);

		lblDownloading.setText(" ");
		lblDownloading.setName("lblDownloadTitle"); 
		getContentPane().add(lblDownloading);

		lblDownloadStatus.setText("");
		lblDownloadStatus.setName("lblDownloadStatus"); 
		getContentPane().add(lblDownloadStatus);

		// Row 0 holds the progress title on the left and the KB status on the right. Row 1 holds
		// the bar across both columns. Row 2 holds the downloading label under the status.
		panelDownloadStatus.setLayout(new GridBagLayout());
		panelDownloadStatus.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panelDownloadStatus.add(lblProgressTitle, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		panelDownloadStatus.add(lblDownloadStatus,new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		panelDownloadStatus.add(jProgressBar1, new GridBagConstraints(0, 1, 2,	1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		panelDownloadStatus.add(lblDownloading, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// Must run after all components above exist, since it orients and positions them.
		changeViewLayout();
		
		panelStep2.setLayout(new BorderLayout());
		panelStep2.add(jScrollPaneTable, BorderLayout.CENTER);
		panelStep2.add(panelDownloadStatus, BorderLayout.SOUTH);

		getContentPane().add(panelStep2);
		getContentPane().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// currentStep is STEP_CHECK_UPDATES here, so the dialog opens on the checking panel with
		// only Cancel enabled.
		SetStep(currentStep);
		GetButtonBackground.setButtonBackground(btnNext);
			GetButtonBackground.setButtonBackground(btnCancel);
			GetButtonBackground.setButtonBackground(btnBack);
	}

	/**
	 * Reloads the side picture, then lays the dialog out for the script direction named by the
	 * language bean. "LTR" gives left-to-right orientation with the picture on the left. Any other
	 * value mirrors everything. Nothing is laid out when lb is null.
	 */
	public void changeViewLayout() {
		// 取当前图片布局
		ImageIcon imageIcon = Tools.pictureLevelRetroflexion(path 
				+ cb.getImages_update_left());
		imageLabel.setIcon(imageIcon);

		if (lb != null) {
			
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				panelDownloadStatus
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		    	panelStep0.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		    	panelStep1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				// Any exception from one orientation call is swallowed and stops the rest of this
				// block, but the bounds below are still applied.
				try {
					panelStep2
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					jScrollPaneList
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					jScrollPaneTable
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					jSeparator1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					lblDescription
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					lstComponents
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panelPicture
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					tblUpdateFiles
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					lblDownloadStatus
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					lblDownloading.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					lblProgressTitle
							.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					jProgressBar1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);  
                    jCheckingUpdatesBar.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				lblCheckUpdates.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				panelDownloadStatus
				.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				
				} catch (Exception e) {
				}
				
                // Left-to-right bounds. The picture is at x=10, the step panels start at x=120,
                // and the buttons run Back 108, Next 248, Cancel 388.
                panelStep0.setBounds(120, 40, 400, 233);
				panelPicture.setBounds(10, 10, 98, 263);
				btnBack.setBounds(108, 280, 130, 23);
				btnNext.setBounds(248, 280, 130, 23);
				btnCancel.setBounds(388, 280, 130, 23);
				lblDescription.setBounds(120, 15, 420, 20);
				jSeparator1.setBounds(0, 0, 0, 2);
				jScrollPaneList.setBounds(0, 0, 370, 100);
				panelStep1.setBounds(120, 40, 370, 233);
				lblProgressTitle.setBounds(120, 220, 54, 20);
				lblDownloading.setBounds(212, 270, 200, 20);
				lblDownloadStatus.setBounds(0, 0, 0, 0);
				panelStep2.setBounds(120, 40, 370, 233);

			} else {

				panelDownloadStatus
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				panelStep0.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				try {
					panelStep1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panelStep2
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jScrollPaneList
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jScrollPaneTable
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jSeparator1
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lblDescription
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lstComponents
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			panelPicture
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			tblUpdateFiles
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lblDownloadStatus
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lblDownloading
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lblProgressTitle
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jProgressBar1
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckingUpdatesBar
					.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			lblCheckUpdates
			        .applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			panelDownloadStatus
			.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			
		} catch (Exception e) {
		}
				
		          // Mirror of the left-to-right bounds. The picture moves to x=430, the panels
		          // start at x=10, and the buttons reverse to Cancel 10, Next 150, Back 290.
		          panelStep0.setBounds(10, 40, 400, 233);
				panelPicture.setBounds(430, 10, 98, 263);
				btnBack.setBounds(290, 280, 130, 23);
				btnNext.setBounds(150, 280, 130, 23);
				btnCancel.setBounds(10, 280, 130, 23);
				lblDescription.setBounds(10, 15, 420, 20);
				jSeparator1.setBounds(0, 0, 0, 2);
				jScrollPaneList.setBounds(0, 0, 370, 100);
				panelStep1.setBounds(10, 40, 370, 233);
				lblProgressTitle.setBounds(10, 220, 54, 20);
				lblDownloading.setBounds(212, 270, 200, 20);
				lblDownloadStatus.setBounds(0, 0, 0, 0);
				panelStep2.setBounds(10, 40, 370, 233);
			}

		}
	}
			
	/**
	 * 切换到指定的更新步骤
	 * @param iStep
	 */
	public void SetStep(int iStep) {
		
		// Shows the panel and sets button states for the given step without changing currentStep;
		// callers assign currentStep first.
		switch(iStep) 
		{
			case STEP_CHECK_UPDATES:
                // Paired with the window listener, this blocks closing the window while updates
                // are being checked; only Cancel can leave this step.
                dialog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	 		    lblDescription.setVisible(false);
	 		    panelStep0.setVisible(true);
	 		    panelStep1.setVisible(false);
	 		    panelStep2.setVisible(false);
	 		    btnBack.setEnabled(false);
	 		    btnNext.setEnabled(false);
	 		    btnCancel.setEnabled(true);
				break;
			case STEP_SELECT_COMPONENTS:
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				lblDescription.setText(lb.getUpdate_Select_Components());
	 		    btnNext.setText(lb.getUpdate_Download());
	 		    lblDescription.setVisible(true);
	 		    panelStep0.setVisible(false);
	 		    panelStep1.setVisible(true);
	 		    panelStep2.setVisible(false);
	 		    btnBack.setEnabled(false);
	 		    
	 		    // With no components offered, Next stays disabled and Cancel is the only way out.
	 		    if (options.isEmpty()) {
	 		    	btnNext.setEnabled(false);
				} else {
					btnNext.setEnabled(true);
				}
	 		    btnCancel.setEnabled(true);
				break;
				
			case STEP_DOWNLOAD_FILES:
				
		    	// The table is rebuilt as a plain JTable over the same tableModel with null column
		    	// headers; changelanguage rebuilds it again with localized headers.
		    	jScrollPaneTable.setViewportView(null);
		    	tblUpdateFiles = new JTable();
				
				tblUpdateFiles.setAutoCreateColumnsFromModel(false);
				ColData[] columnsBEFOREDOWN = {
						new ColData(null, 200, JLabel.LEFT),
						new ColData(null, 100, JLabel.LEFT) };

				tableModel.setColumnHeaders(columnsBEFOREDOWN);
				tblUpdateFiles.setModel(tableModel);

				for (int k = 0; k < tableModel.getColumnCount(); k++) {
					DefaultTableCellRenderer renderer = new IconTableCellRenderer();
					renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
					TableColumn column = new TableColumn(k,
							tableModel.m_columns[k].m_width, renderer, null);
					tblUpdateFiles.addColumn(column);
					column.setPreferredWidth(185);		
					column.setPreferredWidth(185);
				}
				adjustColumnPreferredWidth(tblUpdateFiles);
				tblUpdateFiles.setAutoscrolls(true);

				tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				tblUpdateFiles.setName("tblUpdateFiles"); 
				
				adjustColumnPreferredWidth(tblUpdateFiles);
				jScrollPaneTable.setViewportView(tblUpdateFiles);
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				lblDescription.setText(lb.getUpdate_Download_Files());
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				btnNext.setText(lb.getUpdate_Install_Button());
		 		panelStep1.setVisible(false);
		 		panelStep2.setVisible(true);
	 		    btnBack.setEnabled(false);
	 		    // Next stays disabled during download until setBtnNextEnabled or setDownloadFinish
	 		    // turns it on.
	 		    btnNext.setEnabled(false);
				break;
				
			case STEP_DOWNLOAD_FINISH:
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				// panelStep0 was already hidden in the selection step, so only the description
				// label and the buttons remain visible.
				panelStep1.setVisible(false);
				panelStep2.setVisible(false);
				btnNext.setText(lb.getUpdate_Install_Button());
				lblDescription.setText(lb.getUpdate_Download_Finish());
				btnNext.setEnabled(true);
				btnCancel.setEnabled(true);
	 		    btnBack.setEnabled(false);
				break;	
				
			case STEP_UPDATE_FAILURE:
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				panelStep0.setVisible(false);
				panelStep1.setVisible(false);
				panelStep2.setVisible(false);
				btnNext.setText(lb.getUpdate_Finish_Button());
				lblDescription.setVisible(true);
				
				// Identity comparison matches because showErrorInformation assigns errMsg one of
				// these exact references. The label gets the plain bean text, not the html-wrapped
				// copy.
				if (errMsg == msgNoUpdate) {
					lblDescription.setText(lb.getUpdate_Label_Error_No_Update());
				} else if (errMsg == msgUpdateFail) {
					lblDescription.setText(lb.getUpdate_Label_Error_Update_Fail());
				}
				
				btnNext.setEnabled(true);
				btnCancel.setEnabled(false);
	 		    btnBack.setEnabled(false);
	 		   // The failure notice stays above other windows until the user closes it with Next.
	 		   setAlwaysOnTop(true);
				break;

			default:
				dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
				panelStep0.setVisible(true);
				panelStep1.setVisible(false);
				panelStep2.setVisible(false);
				break;
				
		}
	}
	
	/**
	 * Each element is a String[] whose index 1 holds a size in bytes. It is rewritten in place as
	 * whole KB, so the caller's Vector changes too. For example, sizes 2048 and 5120 become "2"
	 * and "5" and the total becomes 7, while 1023 bytes becomes "0". A non-numeric size throws
	 * NumberFormatException.
	 */
	public void setDownloadFiles(Vector vec) {
		for (int i = 0; i < vec.size(); i ++) {
			String[] element = (String[]) vec.get(i);
			// 1024单位为KB
			long fileSize = Long.parseLong(element[1]) / 1024;
			element[1] = String.valueOf(fileSize);
			vec.setElementAt(element, i);
			
		}
		tableModel.setDefaultData(vec);
		
		downloadFilesSizeTotal = 0;
		for (int i = 0; i < vec.size(); i ++) {
			String[] element = (String[]) vec.get(i);
			downloadFilesSizeTotal  += Long.parseLong(element[1]);
		}
		// Makes the table pick up the new rows and redraw.
		tblUpdateFiles.updateUI();
		
	}
	
	/**
	 * Each report carries the current file name at index 0 and that file's downloaded bytes as a
	 * Long at index 1. The work is posted to the event thread, where a change of file name marks
	 * the previous row finished.
	 */
	public synchronized void refresh(Vector vec) {
		final Vector vec2 = vec;
		Runnable runner = new Runnable() {
			
			public void run() {
				String filename = (String) vec2.get(0);
				long downloadsize = (Long) vec2.get(1) / 1024;
				IconCellData element;
				
				// Same file as before: only the progress figures move.
				if (strCurDownloadFile.equals(filename)) {
					setProgressBar(downloadsize);
				} else {
					// Stays false until the first report has set a file name; on that first report
					// nothing is marked finished.
					if (strCurDownloadFile != "") {
						element = (IconCellData) tableModel.getValueAt(curFileIndex, 0);
						// find the same file
						if (strCurDownloadFile.equals(element.toString())) {
							UpdateFileData row = ((UpdateFileData)tableModel.getRow(curFileIndex));
							// 累加已下载完成文件的大小
							downloadFilesSizeAlready  += row.getFileSize();
							element.setIcon(iconLocal);
							
							tableModel.setValueAt(element, curFileIndex, 0);
							tblUpdateFiles.repaint();
							curFileIndex++;
						} 

						strCurDownloadFile = filename;
						setProgressBar(downloadsize);
					} else {
					
						strCurDownloadFile = filename;
						setProgressBar(downloadsize);
					}
				}
			}};
		SwingUtilities.invokeLater(runner);
	}
	
	/**
	 * 设置进度条
	 * @param aValue
	 */
	private void setProgressBar(long aValue) {

		// Combines finished files with the current file's progress, all in KB. Multiplying by 100
		// before dividing keeps the whole-number percentage, for example 3 KB of 7 KB gives 300/7
		// = 42.
		long curDownload = downloadFilesSizeAlready + aValue;
		int iProgress = 0;
		iProgress = (int) (curDownload * 100 / downloadFilesSizeTotal);       // In Kb
		jProgressBar1.setValue(iProgress);
		// One-based position of the current file, shown as "(2/5)" next to the percentage.
		int curIndex = curFileIndex + 1;
		String status = String.valueOf(curDownload) + "/" + 
				String.valueOf(downloadFilesSizeTotal) + "(KB)";
		lblDownloadStatus.setText(status);
		
		lblProgressTitle.setText(lb.getUpdate_Label_Progress() + " " + 
				String.valueOf(iProgress) + "%" + "(" + curIndex + 
				"/" + tblUpdateFiles.getRowCount() + ")");
		
	}

	/**
	 * 设置下一按钮是否可用
	 * @param enable
	 */
	public void setBtnNextEnabled(boolean enable) {
		btnNext.setEnabled(enable);
	}
	
	/**
	 *取选定的组件
	 *
	 */
	public Vector getSelectedComponents() {
		// Returns the names of checked entries in list order; the result is empty when nothing is
		// checked.
		Vector vec = new Vector();
		for (int i = 0; i < options.size();i++) {
			if (options.get(i).isSelected()) {
				vec.add(options.get(i).getName());
			}
		}
		return vec;
	}
	
	//初始化更新组件选择
	public void initUpdateComponents(Vector vec) {
		try {
			
			if( vec == null)
			{
				throw (new Exception());
			}			
			for (int i = 0; i < vec.size(); i++) 
			{ 
				String[] element = (String[])vec.get(i);
				element[0] = element[0];
				element[1] = element[1];
				options.add(new InstallData(element[0],element[1]));
			}
			
			lstComponents = new JList(options);
			CheckListCellRenderer  listRenderer = new CheckListCellRenderer();
			lstComponents.setCellRenderer(listRenderer);
			lstComponents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			// Selecting an entry shows that component's features, read from
			// tmpdir/<name>/full/changelog.xml, in the current language.
			lstComponents.addListSelectionListener(
					new javax.swing.event.ListSelectionListener() {						
						public void valueChanged(javax.swing.event.ListSelectionEvent e) {

							JList list = (JList)e.getSource();
							int index = list.getSelectedIndex();
							if(index < 0) {
								return;
							} 
							else 
							{
								InstallData data = (InstallData)list.getModel().getElementAt(index);
								data.getName();
								
								File f = new File( tmpdir + "/" + data.getName() + "/" + "full");						
								String fileListDst1 = f.getAbsolutePath()+"/changelog.xml";
								
								try 
								{
									XMLTool tools = new XMLTool(fileListDst1);
									StringBuffer featurestring = new StringBuffer();
									int j = 0;
									String language = getLanguage();
									// For language English the query is
									// /root//language[@name="English"]/features/feature.
									String path = "/root//language[@name=\""+language+"\"]/features/feature";
									List tmpList = tools.getNodeList(path);
									for (j = 0; j < tmpList.size(); j++) {
										Element featureElement = (Element) tmpList.get(j);
										// Joins feature texts with newlines and no trailing
										// separator, for example "A\nB\nC".
										if(j==0)
											featurestring.append(featureElement.getTextTrim());
										else{
											featurestring.append("\n"+featureElement.getTextTrim());
										}
									}
									FeatureList.setText(featurestring.toString());
								} catch (Exception e1) 
								{
									e1.printStackTrace();
								}
							}
						}
					});
					
		        // Selecting the first row fires the listener above, so the first component's
		        // features appear as soon as the list is shown.
		        if(lstComponents.getModel().getSize() > 0)
		           lstComponents.setSelectionInterval(0,0);
		 
					// CheckListener gets the dialog itself as well as mouse and key events from
					// the list.
					CheckListener lst = new CheckListener(this);
					lstComponents.addMouseListener(lst);
					lstComponents.addKeyListener(lst);
					lstComponents.setName("lstComponents"); 
					jScrollPaneList.setViewportView(lstComponents);
					// Entering the selection step enables Next only if options is non-empty.
					currentStep = STEP_SELECT_COMPONENTS;
					SetStep(currentStep);

		}catch (Exception e) { e.printStackTrace(); }
		
		
		
	}

	
	/**
	 * 显示错误信息提示
	 *
	 */
    public void showErrorInformation(Vector vec){

    	// Failure is shown from any step; the Next button then just closes the dialog.
    	currentStep = STEP_UPDATE_FAILURE;
    	
    	// Only the pair "LogicException" with code 51 counts as "no update"; every other error
    	// gets the generic failure message.
    	if("LogicException".equals(vec.get(0).toString()) && 
    			   "51".equals(String.valueOf(vec.get(1)))) {
    		errMsg = msgNoUpdate;
    	} else {
    		errMsg = msgUpdateFail;
    	}
    	
    	SetStep(currentStep);
    }
    
	/**
	 * 显示下载完成信息
	 *
	 */
    public void setDownloadFinish(){
    	// Enables Next, labelled as install, whose handler then fires event code 4 and closes.
    	currentStep = STEP_DOWNLOAD_FINISH;
    	SetStep(currentStep);
    }

    /**
     * Sets state 0, re-enables the menu item and disposes. It fires no LogicEvent and leaves
     * instance set.
     */
    private void close(){
		uiStateEngine uise = uiStateEngine.getuiStateEngine();
		uise.changeState(0);
		Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(true);
    	dispose();
    	
    }
    
    /**
	 * 自适应表格的宽度
	 */
	public void adjustColumnPreferredWidth(JTable table) {
		for (int col = 0; col < table.getColumnCount(); col++) {
			int maxWidth = 0;
			for (int row = 0; row < table.getRowCount(); row++) {
				TableCellRenderer renderer = table.getCellRenderer(row, col);
				Object value = table.getValueAt(row, col);
				Component com1 = renderer.getTableCellRendererComponent(table,
						value, false, false, row, col);
				maxWidth = Math.max(com1.getPreferredSize().width, maxWidth);
			}
			TableColumn column = table.getColumnModel().getColumn(col);
			TableCellRenderer headerRenderer = column.getHeaderRenderer();
			if (headerRenderer == null)
				headerRenderer = table.getTableHeader().getDefaultRenderer();
			Object headerValue = column.getHeaderValue();
			Component headerCom = headerRenderer.getTableCellRendererComponent(
					table, headerValue, false, false, 0, col);
			maxWidth = Math.max(headerCom.getPreferredSize().width, maxWidth);
			column.setMinWidth(maxWidth);
		}
	}
	
	private CommandButton btnBack = null;
	private CommandButton btnCancel = null;
	private CommandButton btnNext = null;
	private JTextArea FeatureList = null;
	private JScrollPane jScrollPaneList;
	private JScrollPane jFeatureList;
	private JScrollPane jScrollPaneTable;
	private JSeparator jSeparator1;
	private JLabel lbFeature;
	private JLabel lblDescription;
	private JLabel imageLabel = null;
	/**
	 * Public and null until initUpdateComponents creates it.
	 */
	public JList lstComponents; 
	private JPanel panelPicture;
	private JTable tblUpdateFiles;
	private JLabel lblDownloadStatus;
	private JLabel lblDownloading;
	private JLabel lblProgressTitle;
	private JProgressBar jProgressBar1;
	private JProgressBar jCheckingUpdatesBar;//检测更新进度条
	private JLabel lblCheckUpdates;//检测更新信息
	private JPanel panelDownloadStatus;
	private String Language ="";
	
	/**
	 * Rewrites the visible texts from the language bean for whatever step is current. Button
	 * labels are updated on every step.
	 */
	public void changelanguage () {
		System.err.println("**************current step is:" + currentStep); // debug message
		btnBack.setText(lb.getUpdate_Back_Button());
		btnCancel.setText(lb.getUpdate_Cancel_Button());

		switch (currentStep) {

		case STEP_CHECK_UPDATES:
			btnNext.setText(lb.getUpdate_Next_Button());
			lblCheckUpdates.setText(lb.getUpdate_Label_Check_Updates());
			break;
			
		case STEP_SELECT_COMPONENTS:
			btnNext.setText(lb.getUpdate_Download());
			// The later call wins, so in this step Next ends up with the Next-button text.
			btnNext.setText(lb.getUpdate_Next_Button());
			lblDescription.setText(lb.getUpdate_Select_Components());
			lbFeature.setText(lb.getUpdate_New_Features());
			break;

		// Rebuilds the download table, this time with localized headers, and replaces the old
		// table in the scroll pane.
		case STEP_DOWNLOAD_FILES:
			jScrollPaneTable.setViewportView(null);
			tblUpdateFiles = new JTable();
			
			tblUpdateFiles.setAutoCreateColumnsFromModel(false);
			ColData[] columnsDOWNLOAD = {
					new ColData(lb.getUpdate_Table_Header_FileName(), 200, JLabel.LEFT),
					new ColData(lb.getUpdate_Table_Header_FileSize(), 100, JLabel.LEFT) };

			tableModel.setColumnHeaders(columnsDOWNLOAD);
			tblUpdateFiles.setModel(tableModel);

			for (int k = 0; k < tableModel.getColumnCount(); k++) {
				DefaultTableCellRenderer renderer = new IconTableCellRenderer();
				renderer.setHorizontalAlignment(tableModel.m_columns[k].m_alignment);
				TableColumn column = new TableColumn(k,
						tableModel.m_columns[k].m_width, renderer, null);
				tblUpdateFiles.addColumn(column);
				column.setPreferredWidth(185);		
				column.setPreferredWidth(185);
			}
			adjustColumnPreferredWidth(tblUpdateFiles);
			tblUpdateFiles.setAutoscrolls(true);

			tblUpdateFiles.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblUpdateFiles.setName("tblUpdateFiles"); 
			
			adjustColumnPreferredWidth(tblUpdateFiles);
			jScrollPaneTable.setViewportView(tblUpdateFiles);
			btnNext.setText(lb.getUpdate_Install_Button());
			lblDescription.setText(lb.getUpdate_Download_Files());
			break;

		case STEP_DOWNLOAD_FINISH:
			btnNext.setText(lb.getUpdate_Install_Button());
			lblDescription.setText(lb.getUpdate_Download_Finish());
			break;

		case STEP_UPDATE_FAILURE:
			btnNext.setText(lb.getUpdate_Finish_Button());
			
			if (errMsg == msgNoUpdate) {
				lblDescription.setText(lb.getUpdate_Label_Error_No_Update());
			} else if (errMsg == msgUpdateFail) {
				lblDescription.setText(lb.getUpdate_Label_Error_Update_Fail());
			}
			
			break;

		}
	}
	/**
	 * Maps the running language file name to the name used in the language attribute of
	 * changelog.xml, for example language_fr-fr.xml to French. A file name with no mapping is
	 * returned unchanged, and the result is also kept in the Language field.
	 */
	public String getLanguage()
	{
		Language = LanguageSelect.getRunInfoLanguageType2();//获取当前使用语言
		if("language_en-us.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="English";
		}
		if("language_ar.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Arabic";
		}
		if("language_de-de.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="German";
		}
		if("language_es-ar.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Spanish - Argentina";
		}
		if("language_es-es.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Spanish - Spain";
		}
		if("language_fr-fr.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="French";
		}
		if("language_it-it.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Italian";
		}
		if("language_pt-br.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Portuguese - Brazil";
		}
		if("language_pt-pt.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Portuguese - Portugal";
		}
		if("language_ru.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="Russian";
		}
		if("language_zh-cn.xml".equals(LanguageSelect.getRunInfoLanguageType2()))
		{
		    Language ="SimpChinese";
		}
		
		return Language;
	}	
	
}
