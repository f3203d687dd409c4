package com.huawei.mobilePartner.config.bean;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;

/**
 * Holds the fields and the getter and setter pairs for a group of UI text
 * resources, covering the operation menus, SMS reports, USSD panels and the
 * online upgrade dialogs. Some values are read back with a blank string
 * appended.
 */
public class LanguageBean 
{
	
	
	/**
	 * 菜单： 2操作 菜单项： KB
	 */
	private String operation_2_MouseRighKeytMenu_KB;

	/**
	 * 菜单： 2操作 菜单项： MB
	 */
	private String operation_2_MouseRighKeytMenu_MB;

	/**
	 * 菜单： 2操作 菜单项： GB
	 */
	private String operation_2_MouseRighKeytMenu_GB;

	/**
	 * 菜单： 2操作 菜单项： s
	 */
	private String operation_2_MouseRighKeytMenu_S;

	/**
	 * 菜单： 2操作 菜单项： KB/s
	 */
	private String operation_2_MouseRighKeytMenu_KBS;

	/**
	 * 系统名称
	 */
	private String system_Name;

	/**
	 * 发送成功
	 */
	private String sms_report_success;

	/**
	 * 发送失败
	 */
	private String sms_report_failure;

	/**
	 * GSM900,WCDMA;
	 */
	private String tools_5_Network_NetworkType_Band_GSM900_WCDMA;

	/**
	 * GSM850,WCDMA;
	 */
	private String tools_5_Network_NetworkType_Band_GSM850_WCDMA;

	/**
	 * 发送
	 */
	private String operation_3_MouseRighKeytMenu_Send_Button;

	private String help_2_1;

	/**
	 * MSISDN
	 */
	private String MSISDN;

	private String sms_count1;

	/**
	 * Of the USSD texts declared from here on, only Ussd gets the blank suffix when read. All the
	 * others are returned exactly as their setters stored them.
	 */
	private String Ussd_Memu_One;

	private String Ussd_Memu_One_Content;

	private String Ussd_Memu_Two;

	private String Ussd_Memu_Two_Label;

	private String Ussd_Button_Panel1_Title;

	private String Ussd_Button_Panel1_Content;

	private String Ussd_Button_Panel3_Sms_50;

	private String Ussd_Button_Panel3_Sms_100;

	private String Ussd_Button_Panel3_Sms_200;

	private String Ussd_Button_Panel3_Sms_500;

	private String Ussd_Button_Panel3_Sms_2000;

	private String Ussd_Button_Panel3_Data;

	private String Ussd_Button_Panel3_Data_10;

	private String Ussd_Button_Panel3_Data_100;

	private String Ussd_Button_Panel3_Data_350;

	private String Ussd_Button_Panel3_Data_500;

	private String Ussd_Button_Panel3_Data_1;

	private String Ussd_Button_Panel3_Data_2;

	/**
	 * USSD
	 */
	private String Ussd;

	private String Ussd_JMenuItem;

	/**
	 * USSD查询树根
	 */
	private String Ussd_First_Tree_Root;

	private String Ussd_First_Tree_Node1_Button;

	private String Ussd_First_Tree_Node3_Button;

	private String Ussd_Second_Tree_Node3_Button;

	/**
	 * 充值
	 */
	private String Ussd_Topup_Menu_Name;

	/**
	 * 查询余额
	 */
	private String Ussd_Account_Menu_Name;

	private String help_online_dialog_title;

	/**
	 * 立即下载
	 */
	private String online_download_now;

	private String online_prompt;

	private String online_upgrade_failed;

	/**
	 * The online upgrade message fields below have no initializer. Each getter returns null until
	 * its setter has been called.
	 */
	private String online_new_dashboard_download;
	private String online_firmware_dashboard_failed;
	private String online_firmware_not_download_faile;
	private String online_dashboard_not_download_failed;
	private String online_close_dashboard_dashboard_chose_now;
	private String online_close_dashboard_firmware_chose_now;
	private String online_close_dashboard_dashboard_firmware_chose_now;
	private String online_firmware_dashboard_not_download_failed;
	private String online_no_available_upgrage_produce;

	/**
	 * 通用
	 */
	private String Ussd_Tongyong_Label;

	private String Ussd_Tongyong_button_name;

	private String USSD_Tongyong_Label1;

	private String USSD_Tongyong_Label2;

	/**
	 * 查询套餐余额
	 */
	private String Ussd_Select_Balance_label;

	/**
	 * 查询套餐余额
	 */
	private String Ussd_Select_Balance_button_name;

	private String Ussd_Topup_Button1_name;

	private String Ussd_Topup_Button2_name;

	private String Ussd_Button_Panel3_Button1;

	/**
	 * 取消
	 */
	private String Ussd_Button_Panel3_Button_Cancel;

	private String Ussd_Button_Panel_Button;

	/**
	 * 返回
	 */
	private String Ussd_Tree_back_panel_button;

	/**
	 * USSD 请求超时
	 */
	private String USSD_Code_Time_Out;

	/**
	 * 等待USSD 回复
	 */
	private String USSD_Code_Wating;

	/**
	 * EyeTV按钮名称
	 */
	private String eyetv_btnname;

	/**
	 * EyeTV打开失败对话框的内容
	 */
	private String eyetv_openFailDialogMessage;

	/**
	 * EyeTV打开失败对话框的标题
	 */
	private String eyetv_openFailDialogTitle;

	/**
	 * 方法：获取是 SYSTEM_NAME的值 
	 * 
	 * @return System_Name
	 */
	public String getSystem_Name() 
	{
		return system_Name;
	}

	/**
	 * @param system_Name 要设置的system_Name
	 */
	public void setSystem_Name(String system_Name)
	{
		// The parameter has the same name as the field, so the explicit this. is required. Without
		// it the statement would assign the parameter to itself and leave the field null.
		this.system_Name = system_Name;
	}

	/**
	 * @return the help_online_dialog_title
	 */
	public String getHelp_online_dialog_title()
	{
		return help_online_dialog_title;
	}

	/**
	 * @param help_online_dialog_title
	 *            the help_online_dialog_title to set
	 */
	public void setHelp_online_dialog_title(String help_online_dialog_title)
	{
		this.help_online_dialog_title = help_online_dialog_title;
	}

	/**
	 * @return the online_close_dashboard_dashboard_chose_now
	 */
	public String getOnline_close_dashboard_dashboard_chose_now()
	{
		return online_close_dashboard_dashboard_chose_now;
	}

	/**
	 * @param online_close_dashboard_dashboard_chose_now
	 *            the online_close_dashboard_dashboard_chose_now to set
	 */
	public void setOnline_close_dashboard_dashboard_chose_now(String online_close_dashboard_dashboard_chose_now)
	{
		this.online_close_dashboard_dashboard_chose_now = online_close_dashboard_dashboard_chose_now;
	}

	/**
	 * @return the online_close_dashboard_dashboard_firmware_chose_now
	 */
	public String getOnline_close_dashboard_dashboard_firmware_chose_now()
	{
		return online_close_dashboard_dashboard_firmware_chose_now;
	}

	/**
	 * @param online_close_dashboard_dashboard_firmware_chose_now
	 *            the online_close_dashboard_dashboard_firmware_chose_now to set
	 */
	public void setOnline_close_dashboard_dashboard_firmware_chose_now(String online_close_dashboard_dashboard_firmware_chose_now)
	{
		this.online_close_dashboard_dashboard_firmware_chose_now = online_close_dashboard_dashboard_firmware_chose_now;
	}

	/**
	 * @return the online_close_dashboard_firmware_chose_now
	 */
	public String getOnline_close_dashboard_firmware_chose_now()
	{
		return online_close_dashboard_firmware_chose_now;
	}

	/**
	 * @param online_close_dashboard_firmware_chose_now
	 *            the online_close_dashboard_firmware_chose_now to set
	 */
	public void setOnline_close_dashboard_firmware_chose_now(String online_close_dashboard_firmware_chose_now)
	{
		this.online_close_dashboard_firmware_chose_now = online_close_dashboard_firmware_chose_now;
	}

	/**
	 * @return the online_dashboard_not_download_failed
	 */
	public String getOnline_dashboard_not_download_failed()
	{
		return online_dashboard_not_download_failed;
	}

	/**
	 * @param online_dashboard_not_download_failed
	 *            the online_dashboard_not_download_failed to set
	 */
	public void setOnline_dashboard_not_download_failed(String online_dashboard_not_download_failed)
	{
		this.online_dashboard_not_download_failed = online_dashboard_not_download_failed;
	}

	/**
	 * @return the online_download_now
	 */
	public String getOnline_download_now()
	{
		return online_download_now;
	}

	/**
	 * @param online_download_now
	 *            the online_download_now to set
	 */
	public void setOnline_download_now(String online_download_now)
	{
		this.online_download_now = online_download_now;
	}

	/**
	 * @return the online_firmware_dashboard_failed
	 */
	public String getOnline_firmware_dashboard_failed()
	{
		return online_firmware_dashboard_failed;
	}

	/**
	 * @param online_firmware_dashboard_failed
	 *            the online_firmware_dashboard_failed to set
	 */
	public void setOnline_firmware_dashboard_failed(String online_firmware_dashboard_failed)
	{
		this.online_firmware_dashboard_failed = online_firmware_dashboard_failed;
	}

	/**
	 * @return the online_firmware_dashboard_not_download_failed
	 */
	public String getOnline_firmware_dashboard_not_download_failed()
	{
		return online_firmware_dashboard_not_download_failed;
	}

	/**
	 * @param online_firmware_dashboard_not_download_failed
	 *            the online_firmware_dashboard_not_download_failed to set
	 */
	public void setOnline_firmware_dashboard_not_download_failed(String online_firmware_dashboard_not_download_failed)
	{
		this.online_firmware_dashboard_not_download_failed = online_firmware_dashboard_not_download_failed;
	}

	/**
	 * @return the online_firmware_not_download_faile
	 */
	public String getOnline_firmware_not_download_faile()
	{
		return online_firmware_not_download_faile;
	}

	/**
	 * @param online_firmware_not_download_faile
	 *            the online_firmware_not_download_faile to set
	 */
	public void setOnline_firmware_not_download_faile(String online_firmware_not_download_faile)
	{
		this.online_firmware_not_download_faile = online_firmware_not_download_faile;
	}

	/**
	 * @return the online_new_dashboard_download
	 */
	public String getOnline_new_dashboard_download()
	{
		return online_new_dashboard_download;
	}

	/**
	 * @param online_new_dashboard_download
	 *            the online_new_dashboard_download to set
	 */
	public void setOnline_new_dashboard_download(String online_new_dashboard_download)
	{
		this.online_new_dashboard_download = online_new_dashboard_download;
	}

	/**
	 * @return the online_no_available_upgrage_produce
	 */
	public String getOnline_no_available_upgrage_produce()
	{
		return online_no_available_upgrage_produce;
	}

	/**
	 * @param online_no_available_upgrage_produce
	 *            the online_no_available_upgrage_produce to set
	 */
	public void setOnline_no_available_upgrage_produce(String online_no_available_upgrage_produce)
	{
		this.online_no_available_upgrage_produce = online_no_available_upgrage_produce;
	}

	/**
	 * @return the online_prompt
	 */
	public String getOnline_prompt()
	{
		return online_prompt;
	}

	/**
	 * @param online_prompt
	 *            the online_prompt to set
	 */
	public void setOnline_prompt(String online_prompt)
	{
		this.online_prompt = online_prompt;
	}

	/**
	 * @return the online_upgrade_failed
	 */
	public String getOnline_upgrade_failed()
	{
		return online_upgrade_failed;
	}

	/**
	 * @param online_upgrade_failed
	 *            the online_upgrade_failed to set
	 */
	public void setOnline_upgrade_failed(String online_upgrade_failed)
	{
		this.online_upgrade_failed = online_upgrade_failed;
	}

	/**
	 * @return the ussd
	 */
	public String getUssd()
	{
		// The stored text is joined with PublicConfig.blankString on every read, so callers get
		// the concatenation rather than the field itself. By Java's string concatenation rules the
		// result is never null. If the field was never set, it reads back as the four letters
		// "null" followed by the suffix. Each call also builds a new String object, so compare
		// results with equals, not ==.
		return Ussd + PublicConfig.blankString;
	}

	/**
	 * @param ussd
	 *            the ussd to set
	 */
	public void setUssd(String ussd)
	{
		// Stores the value unchanged. The suffix is added only when getUssd reads it, so the field
		// never holds the suffix itself. A value that already ends with the suffix would come back
		// with it twice.
		this.Ussd = ussd;
	}

	/**
	 * @return the ussd_JMenuItem
	 */
	public String getUssd_JMenuItem()
	{
		// Unlike getUssd, this getter returns the field exactly as stored, with no suffix, and
		// gives null while the field is unset.
		return Ussd_JMenuItem;
	}

	/**
	 * @param ussd_JMenuItem
	 *            the ussd_JMenuItem to set
	 */
	public void setUssd_JMenuItem(String ussd_JMenuItem)
	{
		this.Ussd_JMenuItem = ussd_JMenuItem;
	}

	/**
	 * @return the ussd_Account_Menu_Name
	 */
	public String getUssd_Account_Menu_Name()
	{
		return Ussd_Account_Menu_Name;
	}

	/**
	 * @param ussd_Account_Menu_Name
	 *            the ussd_Account_Menu_Name to set
	 */
	public void setUssd_Account_Menu_Name(String ussd_Account_Menu_Name)
	{
		this.Ussd_Account_Menu_Name = ussd_Account_Menu_Name;
	}

	/**
	 * @return the ussd_Button_Panel1_Content
	 */
	public String getUssd_Button_Panel1_Content()
	{
		return Ussd_Button_Panel1_Content;
	}

	/**
	 * @param ussd_Button_Panel1_Content
	 *            the ussd_Button_Panel1_Content to set
	 */
	public void setUssd_Button_Panel1_Content(String ussd_Button_Panel1_Content)
	{
		this.Ussd_Button_Panel1_Content = ussd_Button_Panel1_Content;
	}

	/**
	 * @return the ussd_Button_Panel1_Title
	 */
	public String getUssd_Button_Panel1_Title()
	{
		return Ussd_Button_Panel1_Title;
	}

	/**
	 * @param ussd_Button_Panel1_Title
	 *            the ussd_Button_Panel1_Title to set
	 */
	public void setUssd_Button_Panel1_Title(String ussd_Button_Panel1_Title)
	{
		this.Ussd_Button_Panel1_Title = ussd_Button_Panel1_Title;
	}

	/**
	 * @return the ussd_Button_Panel3_Data
	 */
	public String getUssd_Button_Panel3_Data()
	{
		return Ussd_Button_Panel3_Data;
	}

	/**
	 * @param ussd_Button_Panel3_Data
	 *            the ussd_Button_Panel3_Data to set
	 */
	public void setUssd_Button_Panel3_Data(String ussd_Button_Panel3_Data)
	{
		this.Ussd_Button_Panel3_Data = ussd_Button_Panel3_Data;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_1
	 */
	public String getUssd_Button_Panel3_Data_1()
	{
		return Ussd_Button_Panel3_Data_1;
	}

	/**
	 * @param ussd_Button_Panel3_Data_1
	 *            the ussd_Button_Panel3_Data_1 to set
	 */
	public void setUssd_Button_Panel3_Data_1(String ussd_Button_Panel3_Data_1)
	{
		this.Ussd_Button_Panel3_Data_1 = ussd_Button_Panel3_Data_1;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_10
	 */
	public String getUssd_Button_Panel3_Data_10()
	{
		return Ussd_Button_Panel3_Data_10;
	}

	/**
	 * @param ussd_Button_Panel3_Data_10
	 *            the ussd_Button_Panel3_Data_10 to set
	 */
	public void setUssd_Button_Panel3_Data_10(String ussd_Button_Panel3_Data_10)
	{
		this.Ussd_Button_Panel3_Data_10 = ussd_Button_Panel3_Data_10;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_100
	 */
	public String getUssd_Button_Panel3_Data_100()
	{
		return Ussd_Button_Panel3_Data_100;
	}

	/**
	 * @param ussd_Button_Panel3_Data_100
	 *            the ussd_Button_Panel3_Data_100 to set
	 */
	public void setUssd_Button_Panel3_Data_100(String ussd_Button_Panel3_Data_100)
	{
		this.Ussd_Button_Panel3_Data_100 = ussd_Button_Panel3_Data_100;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_2
	 */
	public String getUssd_Button_Panel3_Data_2()
	{
		return Ussd_Button_Panel3_Data_2;
	}

	/**
	 * @param ussd_Button_Panel3_Data_2
	 *            the ussd_Button_Panel3_Data_2 to set
	 */
	public void setUssd_Button_Panel3_Data_2(String ussd_Button_Panel3_Data_2)
	{
		this.Ussd_Button_Panel3_Data_2 = ussd_Button_Panel3_Data_2;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_350
	 */
	public String getUssd_Button_Panel3_Data_350()
	{
		return Ussd_Button_Panel3_Data_350;
	}

	/**
	 * @param ussd_Button_Panel3_Data_350
	 *            the ussd_Button_Panel3_Data_350 to set
	 */
	public void setUssd_Button_Panel3_Data_350(String ussd_Button_Panel3_Data_350)
	{
		this.Ussd_Button_Panel3_Data_350 = ussd_Button_Panel3_Data_350;
	}

	/**
	 * @return the ussd_Button_Panel3_Data_500
	 */
	public String getUssd_Button_Panel3_Data_500()
	{
		return Ussd_Button_Panel3_Data_500;
	}

	/**
	 * @param ussd_Button_Panel3_Data_500
	 *            the ussd_Button_Panel3_Data_500 to set
	 */
	public void setUssd_Button_Panel3_Data_500(String ussd_Button_Panel3_Data_500)
	{
		this.Ussd_Button_Panel3_Data_500 = ussd_Button_Panel3_Data_500;
	}

	/**
	 * @return the ussd_Button_Panel3_Sms_100
	 */
	public String getUssd_Button_Panel3_Sms_100()
	{
		return Ussd_Button_Panel3_Sms_100;
	}

	/**
	 * @param ussd_Button_Panel3_Sms_100
	 *            the ussd_Button_Panel3_Sms_100 to set
	 */
	public void setUssd_Button_Panel3_Sms_100(String ussd_Button_Panel3_Sms_100)
	{
		this.Ussd_Button_Panel3_Sms_100 = ussd_Button_Panel3_Sms_100;
	}

	/**
	 * @return the ussd_Button_Panel3_Sms_200
	 */
	public String getUssd_Button_Panel3_Sms_200()
	{
		return Ussd_Button_Panel3_Sms_200;
	}

	/**
	 * @param ussd_Button_Panel3_Sms_200
	 *            the ussd_Button_Panel3_Sms_200 to set
	 */
	public void setUssd_Button_Panel3_Sms_200(String ussd_Button_Panel3_Sms_200)
	{
		this.Ussd_Button_Panel3_Sms_200 = ussd_Button_Panel3_Sms_200;
	}

	/**
	 * @return the ussd_Button_Panel3_Sms_2000
	 */
	public String getUssd_Button_Panel3_Sms_2000()
	{
		return Ussd_Button_Panel3_Sms_2000;
	}

	/**
	 * @param ussd_Button_Panel3_Sms_2000
	 *            the ussd_Button_Panel3_Sms_2000 to set
	 */
	public void setUssd_Button_Panel3_Sms_2000(String ussd_Button_Panel3_Sms_2000)
	{
		this.Ussd_Button_Panel3_Sms_2000 = ussd_Button_Panel3_Sms_2000;
	}

	/**
	 * @return the ussd_Button_Panel3_Sms_50
	 */
	public String getUssd_Button_Panel3_Sms_50()
	{
		return Ussd_Button_Panel3_Sms_50;
	}

	/**
	 * @param ussd_Button_Panel3_Sms_50
	 *            the ussd_Button_Panel3_Sms_50 to set
	 */
	public void setUssd_Button_Panel3_Sms_50(String ussd_Button_Panel3_Sms_50)
	{
		this.Ussd_Button_Panel3_Sms_50 = ussd_Button_Panel3_Sms_50;
	}

	/**
	 * @return the ussd_Button_Panel3_Sms_500
	 */
	public String getUssd_Button_Panel3_Sms_500()
	{
		return Ussd_Button_Panel3_Sms_500;
	}

	/**
	 * @param ussd_Button_Panel3_Sms_500
	 *            the ussd_Button_Panel3_Sms_500 to set
	 */
	public void setUssd_Button_Panel3_Sms_500(String ussd_Button_Panel3_Sms_500)
	{
		this.Ussd_Button_Panel3_Sms_500 = ussd_Button_Panel3_Sms_500;
	}

	/**
	 * @return the ussd_First_Tree_Node1_Button
	 */
	public String getUssd_First_Tree_Node1_Button()
	{
		return Ussd_First_Tree_Node1_Button;
	}

	/**
	 * @param ussd_First_Tree_Node1_Button
	 *            the ussd_First_Tree_Node1_Button to set
	 */
	public void setUssd_First_Tree_Node1_Button(String ussd_First_Tree_Node1_Button)
	{
		this.Ussd_First_Tree_Node1_Button = ussd_First_Tree_Node1_Button;
	}

	/**
	 * @return the ussd_First_Tree_Node3_Button
	 */
	public String getUssd_First_Tree_Node3_Button()
	{
		return Ussd_First_Tree_Node3_Button;
	}

	/**
	 * @param ussd_First_Tree_Node3_Button
	 *            the ussd_First_Tree_Node3_Button to set
	 */
	public void setUssd_First_Tree_Node3_Button(String ussd_First_Tree_Node3_Button)
	{
		this.Ussd_First_Tree_Node3_Button = ussd_First_Tree_Node3_Button;
	}

	/**
	 * @return the ussd_First_Tree_Root
	 */
	public String getUssd_First_Tree_Root()
	{
		return Ussd_First_Tree_Root;
	}

	/**
	 * @param ussd_First_Tree_Root
	 *            the ussd_First_Tree_Root to set
	 */
	public void setUssd_First_Tree_Root(String ussd_First_Tree_Root)
	{
		this.Ussd_First_Tree_Root = ussd_First_Tree_Root;
	}

	/**
	 * @return the ussd_Memu_One
	 */
	public String getUssd_Memu_One()
	{
		return Ussd_Memu_One;
	}

	/**
	 * @param ussd_Memu_One
	 *            the ussd_Memu_One to set
	 */
	public void setUssd_Memu_One(String ussd_Memu_One)
	{
		this.Ussd_Memu_One = ussd_Memu_One;
	}

	/**
	 * @return the ussd_Memu_One_Content
	 */
	public String getUssd_Memu_One_Content()
	{
		return Ussd_Memu_One_Content;
	}

	/**
	 * @param ussd_Memu_One_Content
	 *            the ussd_Memu_One_Content to set
	 */
	public void setUssd_Memu_One_Content(String ussd_Memu_One_Content)
	{
		this.Ussd_Memu_One_Content = ussd_Memu_One_Content;
	}

	/**
	 * @return the ussd_Memu_Two
	 */
	public String getUssd_Memu_Two()
	{
		return Ussd_Memu_Two;
	}

	/**
	 * @param ussd_Memu_Two
	 *            the ussd_Memu_Two to set
	 */
	public void setUssd_Memu_Two(String ussd_Memu_Two)
	{
		this.Ussd_Memu_Two = ussd_Memu_Two;
	}

	/**
	 * @return the ussd_Memu_Two_Label
	 */
	public String getUssd_Memu_Two_Label()
	{
		return Ussd_Memu_Two_Label;
	}

	/**
	 * @param ussd_Memu_Two_Label
	 *            the ussd_Memu_Two_Label to set
	 */
	public void setUssd_Memu_Two_Label(String ussd_Memu_Two_Label)
	{
		this.Ussd_Memu_Two_Label = ussd_Memu_Two_Label;
	}

	/**
	 * @return the ussd_Second_Tree_Node3_Button
	 */
	public String getUssd_Second_Tree_Node3_Button()
	{
		return Ussd_Second_Tree_Node3_Button;
	}

	/**
	 * @param ussd_Second_Tree_Node3_Button
	 *            the ussd_Second_Tree_Node3_Button to set
	 */
	public void setUssd_Second_Tree_Node3_Button(String ussd_Second_Tree_Node3_Button)
	{
		this.Ussd_Second_Tree_Node3_Button = ussd_Second_Tree_Node3_Button;
	}

	/**
	 * @return the ussd_Topup_Menu_Name
	 */
	public String getUssd_Topup_Menu_Name()
	{
		return Ussd_Topup_Menu_Name;
	}

	/**
	 * @param ussd_Topup_Menu_Name
	 *            the ussd_Topup_Menu_Name to set
	 */
	public void setUssd_Topup_Menu_Name(String ussd_Topup_Menu_Name)
	{
		this.Ussd_Topup_Menu_Name = ussd_Topup_Menu_Name;
	}

	/**
	 * @return the sms_report_failure
	 */
	public String getSms_report_failure()
	{
		return sms_report_failure;
	}

	/**
	 * @param sms_report_failure
	 *            the sms_report_failure to set
	 */
	public void setSms_report_failure(String sms_report_failure)
	{
		this.sms_report_failure = sms_report_failure;
	}

	/**
	 * @return the sms_report_success
	 */
	public String getSms_report_success()
	{
		return sms_report_success;
	}

	/**
	 * @param sms_report_success
	 *            the sms_report_success to set
	 */
	public void setSms_report_success(String sms_report_success)
	{
		this.sms_report_success = sms_report_success;
	}

	/**
	 * @return the ussd_Button_Panel3_Button1
	 */
	public String getUssd_Button_Panel3_Button1()
	{
		return Ussd_Button_Panel3_Button1;
	}

	/**
	 * @param ussd_Button_Panel3_Button1
	 *            the ussd_Button_Panel3_Button1 to set
	 */
	public void setUssd_Button_Panel3_Button1(String ussd_Button_Panel3_Button1)
	{
		this.Ussd_Button_Panel3_Button1 = ussd_Button_Panel3_Button1;
	}

	/**
	 * @return the ussd_Select_Balance_button_name
	 */
	public String getUssd_Select_Balance_button_name()
	{
		return Ussd_Select_Balance_button_name;
	}

	/**
	 * @param ussd_Select_Balance_button_name
	 *            the ussd_Select_Balance_button_name to set
	 */
	public void setUssd_Select_Balance_button_name(String ussd_Select_Balance_button_name)
	{
		this.Ussd_Select_Balance_button_name = ussd_Select_Balance_button_name;
	}

	/**
	 * @return the ussd_Select_Balance_label
	 */
	public String getUssd_Select_Balance_label()
	{
		return Ussd_Select_Balance_label;
	}

	/**
	 * @param ussd_Select_Balance_label
	 *            the ussd_Select_Balance_label to set
	 */
	public void setUssd_Select_Balance_label(String ussd_Select_Balance_label)
	{
		this.Ussd_Select_Balance_label = ussd_Select_Balance_label;
	}

	/**
	 * @return the ussd_Tongyong_button_name
	 */
	public String getUssd_Tongyong_button_name()
	{
		return Ussd_Tongyong_button_name;
	}

	/**
	 * @param ussd_Tongyong_button_name
	 *            the ussd_Tongyong_button_name to set
	 */
	public void setUssd_Tongyong_button_name(String ussd_Tongyong_button_name)
	{
		this.Ussd_Tongyong_button_name = ussd_Tongyong_button_name;
	}

	/**
	 * @return the ussd_Tongyong_Label
	 */
	public String getUssd_Tongyong_Label()
	{
		return Ussd_Tongyong_Label;
	}

	/**
	 * @param ussd_Tongyong_Label
	 *            the ussd_Tongyong_Label to set
	 */
	public void setUssd_Tongyong_Label(String ussd_Tongyong_Label)
	{
		this.Ussd_Tongyong_Label = ussd_Tongyong_Label;
	}

	/**
	 * @return the ussd_Topup_Button1_name
	 */
	public String getUssd_Topup_Button1_name()
	{
		return Ussd_Topup_Button1_name;
	}

	/**
	 * @param ussd_Topup_Button1_name
	 *            the ussd_Topup_Button1_name to set
	 */
	public void setUssd_Topup_Button1_name(String ussd_Topup_Button1_name)
	{
		this.Ussd_Topup_Button1_name = ussd_Topup_Button1_name;
	}

	/**
	 * @return the ussd_Topup_Button2_name
	 */
	public String getUssd_Topup_Button2_name()
	{
		return Ussd_Topup_Button2_name;
	}

	/**
	 * @param ussd_Topup_Button2_name
	 *            the ussd_Topup_Button2_name to set
	 */
	public void setUssd_Topup_Button2_name(String ussd_Topup_Button2_name)
	{
		this.Ussd_Topup_Button2_name = ussd_Topup_Button2_name;
	}

	/**
	 * @return the eyetv_btnname
	 */
	public String getEyetv_btnname()
	{
		// Same rule as getUssd: the field is joined with PublicConfig.blankString on each read.
		// The result is never null, an unset field reads back as "null" plus the suffix, and every
		// call returns a fresh String object.
		return eyetv_btnname + PublicConfig.blankString;
	}

	/**
	 * @param eyetv_btnname
	 *            the eyetv_btnname to set
	 */
	public void setEyetv_btnname(String eyetv_btnname)
	{
		// Stored as given. The suffix is applied only in getEyetv_btnname, so passing in text that
		// already ends with it doubles it on read.
		this.eyetv_btnname = eyetv_btnname;
	}

	/**
	 * @return the eyetv_openFailDialogMessage
	 */
	public String getEyetv_openFailDialogMessage()
	{
		// The two EyeTV dialog texts are returned raw, unlike the EyeTV button name, so they can
		// be null while unset.
		return eyetv_openFailDialogMessage;
	}

	/**
	 * @param eyetv_openFailDialogMessage
	 *            the eyetv_openFailDialogMessage to set
	 */
	public void setEyetv_openFailDialogMessage(String eyetv_openFailDialogMessage)
	{
		this.eyetv_openFailDialogMessage = eyetv_openFailDialogMessage;
	}

	/**
	 * @return the eyetv_openFailDialogTitle
	 */
	public String getEyetv_openFailDialogTitle()
	{
		return eyetv_openFailDialogTitle;
	}

	/**
	 * @param eyetv_openFailDialogTitle
	 *            the eyetv_openFailDialogTitle to set
	 */
	public void setEyetv_openFailDialogTitle(String eyetv_openFailDialogTitle)
	{
		this.eyetv_openFailDialogTitle = eyetv_openFailDialogTitle;
	}

	/**
	 * @return the operation_2_MouseRighKeytMenu_GB
	 */
	public String getOperation_2_MouseRighKeytMenu_GB()
	{
		return operation_2_MouseRighKeytMenu_GB;
	}

	/**
	 * @param operation_2_MouseRighKeytMenu_GB
	 *            the operation_2_MouseRighKeytMenu_GB to set
	 */
	public void setOperation_2_MouseRighKeytMenu_GB(String operation_2_MouseRighKeytMenu_GB)
	{
		this.operation_2_MouseRighKeytMenu_GB = operation_2_MouseRighKeytMenu_GB;
	}

	/**
	 * @return the operation_2_MouseRighKeytMenu_KB
	 */
	public String getOperation_2_MouseRighKeytMenu_KB()
	{
		return operation_2_MouseRighKeytMenu_KB;
	}

	/**
	 * @param operation_2_MouseRighKeytMenu_KB
	 *            the operation_2_MouseRighKeytMenu_KB to set
	 */
	public void setOperation_2_MouseRighKeytMenu_KB(String operation_2_MouseRighKeytMenu_KB)
	{
		this.operation_2_MouseRighKeytMenu_KB = operation_2_MouseRighKeytMenu_KB;
	}

	/**
	 * @return the operation_2_MouseRighKeytMenu_KBS
	 */
	public String getOperation_2_MouseRighKeytMenu_KBS()
	{
		return operation_2_MouseRighKeytMenu_KBS;
	}

	/**
	 * @param operation_2_MouseRighKeytMenu_KBS
	 *            the operation_2_MouseRighKeytMenu_KBS to set
	 */
	public void setOperation_2_MouseRighKeytMenu_KBS(String operation_2_MouseRighKeytMenu_KBS)
	{
		this.operation_2_MouseRighKeytMenu_KBS = operation_2_MouseRighKeytMenu_KBS;
	}

	/**
	 * @return the operation_2_MouseRighKeytMenu_MB
	 */
	public String getOperation_2_MouseRighKeytMenu_MB()
	{
		return operation_2_MouseRighKeytMenu_MB;
	}

	/**
	 * @param operation_2_MouseRighKeytMenu_MB
	 *            the operation_2_MouseRighKeytMenu_MB to set
	 */
	public void setOperation_2_MouseRighKeytMenu_MB(String operation_2_MouseRighKeytMenu_MB)
	{
		this.operation_2_MouseRighKeytMenu_MB = operation_2_MouseRighKeytMenu_MB;
	}

	/**
	 * @return the operation_2_MouseRighKeytMenu_S
	 */
	public String getOperation_2_MouseRighKeytMenu_S()
	{
		return operation_2_MouseRighKeytMenu_S;
	}

	/**
	 * @param operation_2_MouseRighKeytMenu_S
	 *            the operation_2_MouseRighKeytMenu_S to set
	 */
	public void setOperation_2_MouseRighKeytMenu_S(String operation_2_MouseRighKeytMenu_S)
	{
		this.operation_2_MouseRighKeytMenu_S = operation_2_MouseRighKeytMenu_S;
	}

	/**
	 * @return the ussd_Button_Panel_Button
	 */
	public String getUssd_Button_Panel_Button()
	{
		return Ussd_Button_Panel_Button;
	}

	/**
	 * @param ussd_Button_Panel_Button
	 *            the ussd_Button_Panel_Button to set
	 */
	public void setUssd_Button_Panel_Button(String ussd_Button_Panel_Button)
	{
		this.Ussd_Button_Panel_Button = ussd_Button_Panel_Button;
	}

	/**
	 * @return the ussd_Button_Panel3_Button_Cancel
	 */
	public String getUssd_Button_Panel3_Button_Cancel()
	{
		return Ussd_Button_Panel3_Button_Cancel;
	}

	/**
	 * @param ussd_Button_Panel3_Button_Cancel
	 *            the ussd_Button_Panel3_Button_Cancel to set
	 */
	public void setUssd_Button_Panel3_Button_Cancel(String ussd_Button_Panel3_Button_Cancel)
	{
		this.Ussd_Button_Panel3_Button_Cancel = ussd_Button_Panel3_Button_Cancel;
	}

	/**
	 * @return the ussd_Tree_back_panel_button
	 */
	public String getUssd_Tree_back_panel_button()
	{
		return Ussd_Tree_back_panel_button;
	}

	/**
	 * @param ussd_Tree_back_panel_button
	 *            the ussd_Tree_back_panel_button to set
	 */
	public void setUssd_Tree_back_panel_button(String ussd_Tree_back_panel_button)
	{
		this.Ussd_Tree_back_panel_button = ussd_Tree_back_panel_button;
	}

	/**
	 * @return the uSSD_Code_Time_Out
	 */
	public String getUSSD_Code_Time_Out()
	{
		return USSD_Code_Time_Out;
	}

	/**
	 * @param code_Time_Out
	 *            the uSSD_Code_Time_Out to set
	 */
	public void setUSSD_Code_Time_Out(String code_Time_Out)
	{
		// The parameter name drops the USSD prefix, so it does not shadow the field. The value is
		// stored as given, without trimming or checks.
		this.USSD_Code_Time_Out = code_Time_Out;
	}

	/**
	 * @return the uSSD_Code_Wating
	 */
	public String getUSSD_Code_Wating()
	{
		return USSD_Code_Wating;
	}

	/**
	 * @param code_Wating
	 *            the uSSD_Code_Wating to set
	 */
	public void setUSSD_Code_Wating(String code_Wating)
	{
		this.USSD_Code_Wating = code_Wating;
	}

	/**
	 * @return the uSSD_Tongyong_Label1
	 */
	public String getUSSD_Tongyong_Label1()
	{
		return USSD_Tongyong_Label1;
	}

	/**
	 * @param tongyong_Label1
	 *            the uSSD_Tongyong_Label1 to set
	 */
	public void setUSSD_Tongyong_Label1(String tongyong_Label1)
	{
		this.USSD_Tongyong_Label1 = tongyong_Label1;
	}

	/**
	 * @return the uSSD_Tongyong_Label2
	 */
	public String getUSSD_Tongyong_Label2()
	{
		return USSD_Tongyong_Label2;
	}

	/**
	 * @param tongyong_Label2
	 *            the uSSD_Tongyong_Label2 to set
	 */
	public void setUSSD_Tongyong_Label2(String tongyong_Label2)
	{
		this.USSD_Tongyong_Label2 = tongyong_Label2;
	}

	/**
	 * 方法：获取是 sms_count1 的值
	 * 
	 * @return sms_count1
	 */
	public String getSms_count1()
	{
		return sms_count1;
	}

	/**
	 * 方法：获取是 operation_3_MouseRighKeytMenu_Send_Button 的值
	 * 
	 * @return operation_3_MouseRighKeytMenu_Send_Button
	 */
	public String getOperation_3_MouseRighKeytMenu_Send_Button()
	{
		return operation_3_MouseRighKeytMenu_Send_Button;
	}

	/**
	 * 方法：设置 operation_3_MouseRighKeytMenu_Send_Button值
	 * 
	 * @param operation_3_MouseRighKeytMenu_Send_Button要设置的operation_3_MouseRighKeytMenu_Send_Button
	 */
	public void setOperation_3_MouseRighKeytMenu_Send_Button(String operation_3_MouseRighKeytMenu_Send_Button)
	{
		this.operation_3_MouseRighKeytMenu_Send_Button = operation_3_MouseRighKeytMenu_Send_Button;
	}

	/**
	 * 方法：获取是 help_2_1 的值 
	 * 
	 * @return help_2_1
	 */
	public String getHelp_2_1()
	{
		return help_2_1;
	}

	/**
	 * 方法：设置 help_2_1 值
	 *  
	 * @param help_2_1 要设置的help_2_1
	 */
	public void setHelp_2_1(String help_2_1)
	{
		this.help_2_1 = help_2_1;
	}

	/**
	 * 方法：获取是 MSISDN的值
	 * @return MSISDN
	 */
	public String getMSISDN()
	{
		return MSISDN;
	}

	/**
	 * 方法：设置 MSISDN值
	 * 
	 * @param MSISDN  要设置的MSISDN
	 */
	public void setMSISDN(String MSISDN)
	{
		// Parameter and field are both named MSISDN, so this. is what makes the assignment reach
		// the field rather than the parameter.
		this.MSISDN = MSISDN;
	}

	/**
	 * 方法：获取是 tools_5_Network_NetworkType_Band_GSM850_WCDMA的值
	 * 
	 * @return tools_5_Network_NetworkType_Band_GSM850_WCDMA
	 */
	public String getTools_5_Network_NetworkType_Band_GSM850_WCDMA()
	{
		return tools_5_Network_NetworkType_Band_GSM850_WCDMA;
	}

	/**
	 * 方法：设置 tools_5_Network_NetworkType_Band_GSM850_WCDMA值
	 * 
	 * @param tools_5_Network_NetworkType_Band_GSM850_WCDMA 要设置的tools_5_Network_NetworkType_Band_GSM850_WCDMA
	 */
	public void setTools_5_Network_NetworkType_Band_GSM850_WCDMA(String tools_5_Network_NetworkType_Band_GSM850_WCDMA)
	{
		this.tools_5_Network_NetworkType_Band_GSM850_WCDMA = tools_5_Network_NetworkType_Band_GSM850_WCDMA;
	}

	/**
	 * 方法：获取是 tools_5_Network_NetworkType_Band_GSM900_WCDMA 的值 
	 * 
	 * @return tools_5_Network_NetworkType_Band_GSM900_WCDMA
	 */
	public String getTools_5_Network_NetworkType_Band_GSM900_WCDMA()
	{
		return tools_5_Network_NetworkType_Band_GSM900_WCDMA;
	}

	/**
	 * 方法：设置 tools_5_Network_NetworkType_Band_GSM900_WCDMA 值
	 * 
	 * @param tools_5_Network_NetworkType_Band_GSM900_WCDMA要设置的 tools_5_Network_NetworkType_Band_GSM900_WCDMA
	 */
	public void setTools_5_Network_NetworkType_Band_GSM900_WCDMA(String tools_5_Network_NetworkType_Band_GSM900_WCDMA)
	{
		this.tools_5_Network_NetworkType_Band_GSM900_WCDMA = tools_5_Network_NetworkType_Band_GSM900_WCDMA;
	}

}
