/*
 * Builds the language settings page: a title row, a column of radio buttons with one per
 * configured language, and a right-aligned Save button wired to LanguageSelAction. Each radio
 * button shows the language's menu text and carries its language name as action command. All the
 * buttons share one ButtonGroup field, which the Save action reads. After the buttons are built,
 * setSelectRow checks the one matching the configured language, sets the static flag and refreshes
 * the frame's task-bar language. getCenterPanel must run before getDownJpanel, because the Save
 * action receives the ButtonGroup that getCenterPanel creates.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.bean.LanguageTypeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactTransferHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class LanguageSelectPanel extends ArcPanel{

	
	JPanel  jpanel = null;
	String path = "";
	XMLTool xmltool = null;
	
	AppFrame appFrame = AppFrame.getAppFrameInit();
	//获取语言
	LanguageBean lb = CustomizeInit.getLanguageBean();
	//获取定制化配置信息
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	JLabel jlabelsec = null;

	JLabel jlabel = null;
	JTable box = null;
	
    JTable centerTable = new JTable();
        
	OptionPanel optionPanel = null;
	
	/**
	 * Stays null until getCenterPanel creates it. It is then shared by the radio buttons,
	 * setSelectRow and the Save action.
	 */
	ButtonGroup buttonGroup ;
	
	//语言切换的标志 
	public static int flag = 0;

	/**
	 * Builds nothing. initPanel reads optionPanel's title font and colour, so it needs optionPanel
	 * to be set first.
	 */
	public LanguageSelectPanel() {
	}

	public LanguageSelectPanel(OptionPanel optionPanel) {
		this.optionPanel = optionPanel;
		initPanel();
	}

	public void initPanel() {
		//设置classpath为待导出路径
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");

		this.setLayout(new BorderLayout());
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		// The order matters: getCenterPanel assigns buttonGroup, and getDownJpanel hands that
		// group to the Save action.
		JPanel centerPanel = getCenterPanel();
		JPanel ppp=getDownJpanel();
		
		JLabel l_1 = new JLabel("<html><body>"+lb.getTable_tittle_language()+"</body></html>");
		JLabel l_2 = new JLabel("<html><body> </body></html>");
		GridBagConstraints cTitle = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 0), 1, 1);
		// A blank label in the second grid row; its 25-pixel top inset spaces the title from the
		// language list.
		GridBagConstraints cEmpty = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(25, 15, 0, 0), 1, 1);
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new GridBagLayout());
		// 为头部标题设置字体和颜色
		l_1.setFont(optionPanel.titleFont);
		l_1.setForeground(optionPanel.titleColor);
		
		titlePanel.setBorder(new EmptyBorder(0,0,0,0));
		titlePanel.add(l_1, cTitle);
		titlePanel.add(l_2, cEmpty);
		titlePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		
		this.add(titlePanel, BorderLayout.NORTH);
		this.add(centerPanel, BorderLayout.CENTER);
		this.add(ppp,BorderLayout.SOUTH);
		//add  left panel and right panel 
		JPanel jp = new JPanel();
		JPanel jp2= new JPanel();
		// Side padding strips: 20 pixels on the east and 17 on the west. BorderLayout uses only
		// their preferred widths.
		jp.setPreferredSize(new Dimension(20, 0));
		jp2.setPreferredSize(new Dimension(17, 0));
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		this.add(jp,BorderLayout.EAST);
		this.add(jp2,BorderLayout.WEST);
		
		this.setBorder(new EmptyBorder(5, 5, 10, 10));
		// getWidth() is still 0 before layout, but BorderLayout stretches SOUTH across the width,
		// so only the height of 85 matters. That equals the 30-pixel vertical gap above and below
		// the 25-pixel button.
		ppp.setPreferredSize(new Dimension(this.getWidth(),85));
		
		//为centerTable表头设置渲染器
		centerTable.getTableHeader().setDefaultRenderer(
				new LanguageTableCellRenderer());

	}
	
	
	
    public JPanel getDownJpanel()
	 {
    	// Right-aligns the single Save button with 30-pixel horizontal and vertical gaps.
    	FlowLayout flow = new FlowLayout(FlowLayout.RIGHT,30,30);
		JPanel downJpanel = new JPanel(flow);
		downJpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JButton button = new ButtonCustomize(lb.getOperation_3_Save());
		button.setFont(Tools.getFont11());
		button.setPreferredSize(new Dimension(130, 25));
		button.setMaximumSize(new Dimension(130, 25));
		button.setMinimumSize(new Dimension(130, 25));
		GetButtonBackground.setButtonBackground(button);
		// buttonGroup was assigned by getCenterPanel earlier in initPanel.
		button.addActionListener(new LanguageSelAction(AppFrame.getAppFrameInit(),buttonGroup)); // 保存语言设置
		downJpanel.add(button);
		
		return downJpanel;
	 }
    
    private JPanel getCenterPanel() {
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
        DragTelBookTableModel cTableModel=getCTabModel();
        JPanel centerLPanel = new JPanel();
		centerLPanel.setLayout(new BorderLayout());
        centerTable.setModel(cTableModel);
        //移除Name列
        centerTable.getColumnModel().removeColumn(centerTable.getColumn("Name"));
        centerTable.setSelectionBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_4()));
		centerTable.setShowGrid(false);
		centerTable.setDragEnabled(true);
		centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		centerTable.setTransferHandler(new ImportContactTransferHandler());
		centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		centerTable.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
		//表格头字体
		centerTable.getTableHeader().setFont(Tools.setFont());
		centerTable.setAutoscrolls(false);
		centerTable.setSelectionForeground(Color.BLACK);
		centerTable.setFont(Tools.setFont());
        
		JScrollPane cScrollPane = new JScrollPane();
		
		
		buttonGroup = new ButtonGroup();
        JPanel panel=new JPanel();
        panel.setBorder(new EmptyBorder(0,0,0,0));
        // With no layout manager, each radio button is placed by its own setBounds call.
        panel.setLayout(null);
    	panel.setBackground(Color.white);
        //语言类型 
        List langType=LanguageSelect.getRunInfoAllLanguageType();
        //当前的语言类型  
        String type=LanguageSelect.getRunInfoLanguageType2();
        //各语言各字段信息 
        LanguageTypeBean ltb=null;
        JRadioButton languageButton;
        List list=new ArrayList();
        // Makes one radio button per configured language, in the order the list is returned.
        for(int i=0;i<langType.size();i++){
         ltb=(LanguageTypeBean)langType.get(i);
         String item=ltb.getMenuItem();
         String languageName=ltb.getLanguageName();
         
        languageButton= new JRadioButton(item);
        // The action command holds the language name, which both setSelectRow and
        // LanguageSelAction compare with the configured language type.
        languageButton.setActionCommand(languageName);
        list.add(languageButton);
        }
        int hight=0;
        for(int i=0;i<list.size();i++){
        	if(list.get(i)instanceof JRadioButton){
        		JRadioButton button=(JRadioButton)list.get(i);
        		button.setFont(Tools.setFont());
        		button.setForeground(new Color(58,58,58));
        		button.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        		// Buttons stack 22 pixels apart, so the third one sits at y = 44.
        		button.setBounds(0, hight, 200, 22);
        		button.setSelectedIcon(new ImageIcon(path+"VIPCustom/"+cb.getRadioselectedicon()));
        		button.setIcon(new ImageIcon(path+"VIPCustom/"+cb.getRadiounselectedicon()));
        		button.setDisabledIcon(new ImageIcon(path+"VIPCustom/"+cb.getRadiounselectedicon()));
        		button.setDisabledSelectedIcon(new ImageIcon(path+"VIPCustom/"+cb.getRadioselectedicon()));
        		button.setBorder(new EmptyBorder(0, 0, 0, 0));
        		// This compares the visible menu text with the configured type, whereas
        		// setSelectRow compares the action command.
        		if(button.getText().equals(type))
        		{
        		 button.setSelected(true);
        		}
        		panel.add(button);
        		// The ButtonGroup keeps the choice exclusive: selecting one button clears the
        		// others.
        		buttonGroup.add(button);
        		hight+=22;
        	}
        }
        // Runs only after every button has joined buttonGroup, because it walks the group's
        // elements.
        setSelectRow();
		cScrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()), 1, true));
		cScrollPane.getViewport().setBackground(Color.WHITE);
		JPanel centerCPanel = new JPanel();
		centerCPanel.setLayout(new BorderLayout());
		centerCPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		UITools.setScrollBarColor(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getTable_header_Background()), cScrollPane);
		cScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		centerCPanel.add(panel, BorderLayout.CENTER);
		centerPanel.add(centerCPanel);
		return centerPanel;
	}
    
    //选中系统当前的语言配置 
	private void setSelectRow()
	{
		 // Read once and used both for the flag and for matching each button's action command.
		 String type=LanguageSelect.getRunInfoLanguageType2();
		 //遍历语言选项按钮
		 for(Enumeration enumeration=buttonGroup.getElements();enumeration.hasMoreElements();)
		 {
			Object o=enumeration.nextElement();
			if(!(o instanceof JRadioButton)){
                continue;
            }
			
			 String strText=((JRadioButton )o).getActionCommand();
			 
			 // flag depends only on the configured type: 1 for "language_en.xml", 2 for anything
			 // else. It is set again for every button in the group.
			 if (type.equals("language_en.xml")) {
				 flag = 1;
			 }
			 else{
				 flag = 2;
			 }
			 // Called once per radio button, so three languages mean three calls. With an empty
			 // group, neither this call nor the flag update happens.
			 appFrame.setLanguageTaskBar(); 
			 
			// doClick selects the matching button and fires any action listeners on it, after
			// setSelected has already checked it.
			if(type.equals(strText))
			{
		      ((JRadioButton )o).setSelected(true);
			  ((JRadioButton )o).doClick();
		    }
		}	    
	  }
    
	/**
	 * Builds a two-column model, "" and "Name", with one row per language: the menu text in column
	 * 0 and the language name in column 1.
	 */
	public DragTelBookTableModel getCTabModel()
	 {
	 DragTelBookTableModel retTableModel = new DragTelBookTableModel();
	 Vector v = new Vector();
	 v.add("");
	 v.add("Name");
	 retTableModel.setColumnIdentifiers(v);
	 //语言类型 
	 List langType=LanguageSelect.getRunInfoAllLanguageType();
	 //各语言各字段信息 
	 LanguageTypeBean ltb=null;
		for(int i=0;i<langType.size();i++){
		 ltb=(LanguageTypeBean)langType.get(i);
		 String item=ltb.getMenuItem();
		 String languageName=ltb.getLanguageName();

		 Vector vv = new Vector();
		 vv.add(item);
		 vv.add(languageName);
		 retTableModel.addRow(vv);
		   
	   }
			 
	 return retTableModel;
	}
    
	
}
