package com.huawei.mobilePartner.config.bean;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

/**
 * Holds the display strings for one UI language as plain String fields. Each field is null until
 * its setter runs, and nothing here fills in defaults. Most getters return the stored value
 * untouched; getHomepage_button and getSaveInSim are the exceptions that transform it on read.
 */
public class LanguageBean
{
	
	/**
	 * This field has a setter but no getter in this class, unlike sms_count2.
	 */
	private String sms_count1;
	private String sms_count2;
	
	/*******************标签页top****************/
	/**
	 * 激活
	 */
	private String IDS_BUTTON_ACTIVATE;
	
	/**
	 * 更新
	 */
	private String IDS_BUTTON_UPDATA;
	
	/**
	 * 同步msisdn
	 */
	private String IDS_BUTTON_UPDATAMSISDN;
	
	
	/*************标签页center*******************/
	/**
	 * 用户信息
	 */
	private String IDS_STATIC_INFO;
	
	/**
	 * 我的mobile
	 */
	private String IDS_STATIC_MSISSDN;
	
	/**
	 * 我的余额
	 */
	private String IDS_STATIC_MYBALANCE;
	
	/**
	 * 在线充值
	 */
	private String IDS_STATIC_ONLINEREFILL;
	
	/**
	 * 离线充值
	 */
	private String IDS_STATIC_PIN;
	
	/**
	 * 产品充值
	 */
	private String IDS_STATIC_REILL;
	
	/**
	 * 后付费提示信息
	 */
	private String IDS_WINDOW_TETLE_POSTPAID;
	
	/**
	 * 预付费提示信息
	 */
	private String IDS_WINDOW_TETLE_PREPAID;
		
	/**
	 * USSD发送失败的提示信息
	 */
	private String USSD_CODE_FAILED;
	
	/**
	 * USSD发送之前的等待提示
	 */
	private String USSD_CODE_WAITTING;
	
	/**
	 * 右键菜单，复制全部到本机菜单
	 */
	private String operation_3_MouseRighKeytMenu_CopyAllToLocal;
		
	/**
	 * 右键菜单，复制到本机菜单
	 */
	private String operation_3_MouseRighKeytMenu_CopyToLocal;
	
	/**
	 * 提示信息中的按钮
	 */
	private String Homepage_button;		//"首页";
	
	/*取消按钮*/
	private String update_Cancel_label;
	//操作失败提示信息
	private String operation_failed;
	
	//漫游提示
	private String roaming_dialog;
	private String roaming_alert1;
	private String roaming_alert2;
	private String roaming_alert3;
	
	//sim状态对象
	private String sim_status_nosim;
	private String sim_status_invalid;
	private String sim_status_ready;
	//流量的单位
	private String operation_2_fluxspeed_kbps;
	private String operation_2_fluxspeed_Mbps;
	
	//复制所有短信到本机
	private String copy_All_Sms_To_Local;
	//复制短信到本机
	private String copy_Sms_To_Local;
	//快联中 退出按钮要显示的信息
	private String application_connect_unload_information;
	//用户名和用户密码
	private String dialup_conn_userinfo;
	private String dialup_conn_save_userinfo;
	
	//ProfileManagement请求连接，发起连接
	private String tools_5_ProfileManagement_Request_Conn;
	
	private String sms_Smsc_Hide;//发送短信中心号码提示信息
	private String export_all_sms;//导出全部短信
	private String export_select_sms;//导出选中短信
	private String export_sms_confirm;//导出短信确认
	private String export_sms_successful;//导出成功
	
	
	private String copy_all_sms_to;//复制全部短信到
	private String copy_sms_to;//复制短信到
	
	private String move_all_sms_to;//移动全部短信到
	private String move_sms_to;//移动短信到
	
	private String copy_all_to_device;//复制所有短信到本机
	private String copy_to_device;//复制短信到本机
	/**
	 * Like the other SIM/USIM strings below, this getter returns the raw text with no UIM
	 * substitution. Only saveInSim goes through getCardReferenceInfo.
	 */
	private String copy_all_to_sim;//复制所有短信到SIM/USIM卡
	private String copy_to_sim;//复制短信到SIM/USIM卡
	
	private String move_all_to_device;//移动所有短信到本机
	private String move_to_device;//移动短信到本机
	private String move_all_to_sim;//移动所有短信到SIM/USIM卡
	private String move_to_sim;//移动短信到SIM/USIM卡
		
	/************Quicklink中的tab字段****************/
	private String tabTitle_quickLink;//标题头 
	private String tab_Menu;//换页-----换页按钮
	
	private String table_new;//新建图标
	private String table_new_title;//新建提示
	private String tab_internet;//换页名称-----邮件
	private String table_name;//邮件
	private String table_type;//类型------(message)Email
	private String table_name_col;//名称
	private String table_type_col;//类型
	private String tab_URL;//换页图标所在路径-----home
	private String tab_Launch_1;//启动----Launch
	private String tab_Launch;//启动----Internet
	private String tab_application_path;//启动路径
	
	private String newMessageMode;
	private String textMessagePriority;
	private String saveInSim; //保存在sim卡中
	private String saveToLocal; //保存到本地
	
	private String new_text_message; //新建短信
	
	/**
	 * USSD command editor labels: the name and code captions, a tip line, and the save button.
	 */
	private String IDS_COMMAND_NAME;
	private String IDS_COMMAND_CODE;
	private String IDC_STATIC_CMDTIP;
	private String IDC_USSDCOMMAND_SAVE;
	
	//USSD命令已存在的提示信息；名称xxx,已经存在 
	private String IDC_CMDEDIT_EXISTTIP;
	//USSD命令，命令编辑名称，命令,编辑界面的按钮
	private String IDC_USSDCOMMAND_CANCEL;
	private String IDS_PROMPT_CAPTION;
	private String IDS_ADVANCE_USSD;
	
	//网络注册模式
	private String tools_5_Network_RegistrationMode_NetworkState;
	private String tools_5_Network_RegistrationMode_State_0;
	private String tools_5_Network_RegistrationMode_State_1;
	
	
	//USSD命令编辑，保存的提示信息
	private String IDC_CMDEDIT_SAVETIP;
	//USSD命令编辑的按钮
	private String IDC_BUTTON_EDITCOMMAND;
	//USSD命令编辑，标题
	private String IDC_TITLE_EDITCOMMAND;
	
	/**
	 * Has a plain getter and setter like the other labels; it is not transformed on read.
	 */
	private String IDS_LAYOUT_STYLE;

	public void setSms_count1(String sms_count1) {
		this.sms_count1 = sms_count1;
	}

	public String getSms_count2() {
		return sms_count2;
	}

	public void setSms_count2(String sms_count2) {
		this.sms_count2 = sms_count2;
	}
	
	public String getIDS_BUTTON_ACTIVATE() {
		return IDS_BUTTON_ACTIVATE;
	}

	public void setIDS_BUTTON_ACTIVATE(String ids_button_activate) {
		IDS_BUTTON_ACTIVATE = ids_button_activate;
	}

	public String getIDS_BUTTON_UPDATA() {
		return IDS_BUTTON_UPDATA;
	}

	public void setIDS_BUTTON_UPDATA(String ids_button_updata) {
		IDS_BUTTON_UPDATA = ids_button_updata;
	}

	public String getIDS_BUTTON_UPDATAMSISDN() {
		return IDS_BUTTON_UPDATAMSISDN;
	}

	public void setIDS_BUTTON_UPDATAMSISDN(String ids_button_updatamsisdn) {
		IDS_BUTTON_UPDATAMSISDN = ids_button_updatamsisdn;
	}

	public String getIDS_STATIC_INFO() {
		return IDS_STATIC_INFO;
	}

	public void setIDS_STATIC_INFO(String ids_static_info) {
		IDS_STATIC_INFO = ids_static_info;
	}

	public String getIDS_STATIC_MSISSDN() {
		return IDS_STATIC_MSISSDN;
	}

	public void setIDS_STATIC_MSISSDN(String ids_static_msissdn) {
		IDS_STATIC_MSISSDN = ids_static_msissdn;
	}

	public String getIDS_STATIC_MYBALANCE() {
		return this.IDS_STATIC_MYBALANCE;
	}

	public void setIDS_STATIC_MYBALANCE(String ids_static_mybalance) {
		IDS_STATIC_MYBALANCE = ids_static_mybalance;
	}

	public String getIDS_STATIC_ONLINEREFILL() {
		return IDS_STATIC_ONLINEREFILL;
	}

	public void setIDS_STATIC_ONLINEREFILL(String ids_static_onlinerefill) {
		IDS_STATIC_ONLINEREFILL = ids_static_onlinerefill;
	}

	public String getIDS_STATIC_PIN() {
		return IDS_STATIC_PIN;
	}

	public void setIDS_STATIC_PIN(String ids_static_pin) {
		IDS_STATIC_PIN = ids_static_pin;
	}

	public String getIDS_STATIC_REILL() {
		return IDS_STATIC_REILL;
	}

	public void setIDS_STATIC_REILL(String ids_static_reill) {
		IDS_STATIC_REILL = ids_static_reill;
	}

	public String getIDS_WINDOW_TETLE_POSTPAID() {
		return IDS_WINDOW_TETLE_POSTPAID;
	}

	public void setIDS_WINDOW_TETLE_POSTPAID(
			String ids_window_tetle_postpaid) {
		IDS_WINDOW_TETLE_POSTPAID = ids_window_tetle_postpaid;
	}

	public String getIDS_WINDOW_TETLE_PREPAID() {
		return IDS_WINDOW_TETLE_PREPAID;
	}

	public void setIDS_WINDOW_TETLE_PREPAID(String ids_window_tetle_prepaid) {
		IDS_WINDOW_TETLE_PREPAID = ids_window_tetle_prepaid;
	}

	public String getUSSD_CODE_FAILED() {
		return USSD_CODE_FAILED;
	}

	public void setUSSD_CODE_FAILED(String ussd_code_failed) {
		USSD_CODE_FAILED = ussd_code_failed;
	}

	public String getUSSD_CODE_WAITTING() {
		return USSD_CODE_WAITTING;
	}

	public void setUSSD_CODE_WAITTING(String ussd_code_waitting) {
		USSD_CODE_WAITTING = ussd_code_waitting;
	}

	public String getOperation_3_MouseRighKeytMenu_CopyAllToLocal() {
		return operation_3_MouseRighKeytMenu_CopyAllToLocal;
	}

	public void setOperation_3_MouseRighKeytMenu_CopyAllToLocal(String operation_3_MouseRighKeytMenu_CopyAllToLocal) {
		this.operation_3_MouseRighKeytMenu_CopyAllToLocal = operation_3_MouseRighKeytMenu_CopyAllToLocal;
	}

	public String getOperation_3_MouseRighKeytMenu_CopyToLocal() {
		return operation_3_MouseRighKeytMenu_CopyToLocal;
	}

	public void setOperation_3_MouseRighKeytMenu_CopyToLocal(String operation_3_MouseRighKeytMenu_CopyToLocal) {
		this.operation_3_MouseRighKeytMenu_CopyToLocal = operation_3_MouseRighKeytMenu_CopyToLocal;
	}

	/**
	 * The getter is spelled "Roamig" while the setter is spelled "Roaming". Callers must use these
	 * exact names, and lookups that pair get/set methods by name treat them as two separate
	 * properties.
	 */
	public String getRoamig_dialog() {
		return roaming_dialog;
	}

	public void setRoaming_dialog(String roaming_dialog) {
		this.roaming_dialog = roaming_dialog;
	}

	public String getRoaming_alert1() {
		return roaming_alert1;
	}

	public void setRoaming_alert1(String roaming_alert1) {
		this.roaming_alert1 = roaming_alert1;
	}

	public String getRoaming_alert2() {
		return roaming_alert2;
	}

	public void setRoaming_alert2(String roaming_alert2) {
		this.roaming_alert2 = roaming_alert2;
	}

	public String getRoaming_alert3() {
		return roaming_alert3;
	}

	public void setRoaming_alert3(String roaming_alert3) {
		this.roaming_alert3 = roaming_alert3;
	}
	
	
	public String getHomepage_button() {
		// Appends PublicConfig.blankString on every read, so the value returned differs from the
		// value stored. Because this is string concatenation, the result is never null: an unset
		// field reads as the text "null" followed by the blank string.
		return Homepage_button + PublicConfig.blankString;
	}

	public void setHomepage_button(String homepage_button) {
		Homepage_button = homepage_button;
	}

	public String getOperation_failed() {
		return operation_failed;
	}

	public void setOperation_failed(String operation_failed) {
		this.operation_failed = operation_failed;
	}

	
	public String getSim_status_invalid() {
		return sim_status_invalid;
	}

	public void setSim_status_invalid(String sim_status_invalid) {
		this.sim_status_invalid = sim_status_invalid;
	}

	public String getSim_status_nosim() {
		return sim_status_nosim;
	}

	public void setSim_status_nosim(String sim_status_nosim) {
		this.sim_status_nosim = sim_status_nosim;
	}

	public String getSim_status_ready() {
		return sim_status_ready;
	}

	public void setSim_status_ready(String sim_status_ready) {
		this.sim_status_ready = sim_status_ready;
	}

	public String getCopy_All_Sms_To_Local() {
		return copy_All_Sms_To_Local;
	}

	public void setCopy_All_Sms_To_Local(String copy_All_Sms_To_Local) {
		this.copy_All_Sms_To_Local = copy_All_Sms_To_Local;
	}

	public String getCopy_Sms_To_Local() {
		return copy_Sms_To_Local;
	}

	public void setCopy_Sms_To_Local(String copy_Sms_To_Local) {
		this.copy_Sms_To_Local = copy_Sms_To_Local;
	}
	
	public String getTools_5_ProfileManagement_Request_Conn() {
		return tools_5_ProfileManagement_Request_Conn;
	}

	public void setTools_5_ProfileManagement_Request_Conn(
			String tools_5_ProfileManagement_Request_Conn) {
		this.tools_5_ProfileManagement_Request_Conn = tools_5_ProfileManagement_Request_Conn;
	}

	public String getOperation_2_fluxspeed_kbps() {
		return operation_2_fluxspeed_kbps;
	}

	public void setOperation_2_fluxspeed_kbps(String operation_2_fluxspeed_kbps) {
		this.operation_2_fluxspeed_kbps = operation_2_fluxspeed_kbps;
	}

	public String getOperation_2_fluxspeed_Mbps() {
		return operation_2_fluxspeed_Mbps;
	}

	public void setOperation_2_fluxspeed_Mbps(String operation_2_fluxspeed_Mbps) {
		this.operation_2_fluxspeed_Mbps = operation_2_fluxspeed_Mbps;
	}

	public String getDialup_conn_save_userinfo() {
		return dialup_conn_save_userinfo;
	}

	public void setDialup_conn_save_userinfo(String dialup_conn_save_userinfo) {
		this.dialup_conn_save_userinfo = dialup_conn_save_userinfo;
	}

	public String getDialup_conn_userinfo() {
		return dialup_conn_userinfo;
	}

	public void setDialup_conn_userinfo(String dialup_conn_userinfo) {
		this.dialup_conn_userinfo = dialup_conn_userinfo;
	}

	public String getIDC_BUTTON_EDITCOMMAND() {
		return IDC_BUTTON_EDITCOMMAND;
	}

	public void setIDC_BUTTON_EDITCOMMAND(String idc_button_editcommand) {
		IDC_BUTTON_EDITCOMMAND = idc_button_editcommand;
	}

	public String getIDC_TITLE_EDITCOMMAND() {
		return IDC_TITLE_EDITCOMMAND;
	}

	public void setIDC_TITLE_EDITCOMMAND(String idc_title_editcommand) {
		IDC_TITLE_EDITCOMMAND = idc_title_editcommand;
	}

	public String getIDS_COMMAND_NAME() {
		return IDS_COMMAND_NAME;
	}

	public void setIDS_COMMAND_NAME(String ids_command_name) {
		IDS_COMMAND_NAME = ids_command_name;
	}

	public String getIDS_COMMAND_CODE() {
		return IDS_COMMAND_CODE;
	}

	public void setIDS_COMMAND_CODE(String ids_command_code) {
		IDS_COMMAND_CODE = ids_command_code;
	}

	public String getIDC_STATIC_CMDTIP() {
		return IDC_STATIC_CMDTIP;
	}

	public void setIDC_STATIC_CMDTIP(String idc_static_cmdtip) {
		IDC_STATIC_CMDTIP = idc_static_cmdtip;
	}

	public String getIDC_USSDCOMMAND_SAVE() {
		return IDC_USSDCOMMAND_SAVE;
	}

	public void setIDC_USSDCOMMAND_SAVE(String idc_ussdcommand_save) {
		IDC_USSDCOMMAND_SAVE = idc_ussdcommand_save;
	}

	public String getIDC_USSDCOMMAND_CANCEL() {
		return IDC_USSDCOMMAND_CANCEL;
	}

	public void setIDC_USSDCOMMAND_CANCEL(String idc_ussdcommand_cancel) {
		IDC_USSDCOMMAND_CANCEL = idc_ussdcommand_cancel;
	}

	public String getSaveInSim() {
		// This is the only plain text getter that passes its value through getCardReferenceInfo.
		// The stored text keeps "SIM/USIM", and callers see "UIM" on CDMA products. Setting a
		// value that already says UIM is returned as is.
		return getCardReferenceInfo(saveInSim);
	}

	public void setSaveInSim(String saveInSim) {
		this.saveInSim = saveInSim;
	}

	public String getSaveToLocal() {
		return saveToLocal;
	}

	public void setSaveToLocal(String saveToLocal) {
		this.saveToLocal = saveToLocal;
	}

	public String getNewMessageMode() {
		return newMessageMode;
	}

	public void setNewMessageMode(String newMessageMode) {
		this.newMessageMode = newMessageMode;
	}

	public String getTextMessagePriority() {
		return textMessagePriority;
	}

	public void setTextMessagePriority(String textMessagePriority) {
		this.textMessagePriority = textMessagePriority;
	}

	public String getIDC_CMDEDIT_EXISTTIP() {
		return IDC_CMDEDIT_EXISTTIP;
	}

	public void setIDC_CMDEDIT_EXISTTIP(String idc_cmdedit_existtip) {
		IDC_CMDEDIT_EXISTTIP = idc_cmdedit_existtip;
	}

	public String getIDS_PROMPT_CAPTION() {
		return IDS_PROMPT_CAPTION;
	}

	public void setIDS_PROMPT_CAPTION(String ids_prompt_caption) {
		IDS_PROMPT_CAPTION = ids_prompt_caption;
	}

	public String getIDS_ADVANCE_USSD() {
		return IDS_ADVANCE_USSD;
	}

	public void setIDS_ADVANCE_USSD(String ids_advance_ussd) {
		IDS_ADVANCE_USSD = ids_advance_ussd;
	}

	public String getIDS_LAYOUT_STYLE() {
		return IDS_LAYOUT_STYLE;
	}

	public void setIDS_LAYOUT_STYLE(String ids_layout_style) {
		IDS_LAYOUT_STYLE = ids_layout_style;
	}

	/**
	* 实现步骤：<br>
	* <ul>
	* <li>根据产品网络类型变更提示信息</li>
	* </ul>
	* @param strSrc 需要替换的源信息
	* @return 替换后的信息
	 */
	public String getCardReferenceInfo(String strSrc)
	{
		// Starts as the input, so when no CDMA branch applies the text comes back unchanged,
		// including a null input.
		String strDes = strSrc;
		
		// A non-null current server means a device is attached, so its reported network type
		// decides. Only when it is null does the static PublicConfig.showDeviceType flag apply.
		// With a server present the flag is ignored, even if the device is not CDMA.
		if (MutiDeviceService.curServer != null)
        {
            // Calling equalsIgnoreCase on the literal means a null or differently cased net type
            // needs no check: null is simply treated as not CDMA.
            if ("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
            {
            	// CDMA products call the card UIM, so every "SIM/USIM" in the text is swapped. For
            	// example, "Save to SIM/USIM" becomes "Save to UIM".
            	strDes = TextUtil.replaceStrWithCase(strSrc, "SIM/USIM", "UIM");
            }
        }
		else
		{
			// Offline fallback: the configured flag marks the product as a CDMA device, and it
			// gets the same SIM/USIM to UIM swap as a connected CDMA device.
			if (PublicConfig.showDeviceType == true)   //CDMA Device
			{
				strDes = TextUtil.replaceStrWithCase(strSrc, "SIM/USIM", "UIM");
			}
		}
		// Returns either the input itself or the substituted copy. Either way the stored field is
		// never modified, so the swap is redone on every call.
		return strDes;
	}
	
	/**
	 * The accessor names say "Onlineupdate_Cancel_label" but the field is update_Cancel_label.
	 * Name-based lookups see the property under the accessor spelling, not the field name.
	 */
	public String getOnlineupdate_Cancel_label()
	{
		return update_Cancel_label;
	}
	
	public void setOnlineupdate_Cancel_label(String cancel_label)
	{
		update_Cancel_label = cancel_label;
	}
	
	public String getIDC_CMDEDIT_SAVETIP() {
		return IDC_CMDEDIT_SAVETIP;
	}

	public void setIDC_CMDEDIT_SAVETIP(String idc_cmdedit_savetip) {
		IDC_CMDEDIT_SAVETIP = idc_cmdedit_savetip;
	}
	
	/**
	 * These accessors use a lowercase letter right after get/set, so the property name seen by
	 * name-based lookups is the field spelling itself, such as tabTitle_quickLink. Renaming the
	 * field without renaming these methods changes nothing those lookups see, and the reverse also
	 * holds.
	 */
	public String gettabTitle_quickLink() {
		return tabTitle_quickLink;
	}

	public void settabTitle_quickLink(String tabTitle_quickLink) {
		this.tabTitle_quickLink = tabTitle_quickLink;
	}

	public String gettab_Menu() {
		return tab_Menu;
	}

	public String getSms_Smsc_Hide() {
		return sms_Smsc_Hide;
	}

	public void setSms_Smsc_Hide(String sms_Smsc_Hide) {
		this.sms_Smsc_Hide = sms_Smsc_Hide;
	}

	public String getExport_all_sms() {
		return export_all_sms;
	}

	public void setExport_all_sms(String export_all_sms) {
		this.export_all_sms = export_all_sms;
	}

	public String getExport_select_sms() {
		return export_select_sms;
	}

	public void setExport_select_sms(String export_select_sms) {
		this.export_select_sms = export_select_sms;
	}

	public String getExport_sms_confirm() {
		return export_sms_confirm;
	}

	public void setExport_sms_confirm(String export_sms_confirm) {
		this.export_sms_confirm = export_sms_confirm;
	}

	public String getExport_sms_successful() {
		return export_sms_successful;
	}

	public void setExport_sms_successful(String export_sms_successful) {
		this.export_sms_successful = export_sms_successful;
	}

	public String getCopy_all_sms_to() {
		return copy_all_sms_to;
	}

	public void setCopy_all_sms_to(String copy_all_sms_to) {
		this.copy_all_sms_to = copy_all_sms_to;
	}

	public String getCopy_sms_to() {
		return copy_sms_to;
	}

	public void setCopy_sms_to(String copy_sms_to) {
		this.copy_sms_to = copy_sms_to;
	}

	public String getMove_all_sms_to() {
		return move_all_sms_to;
	}

	public void setMove_all_sms_to(String move_all_sms_to) {
		this.move_all_sms_to = move_all_sms_to;
	}

	public String getMove_sms_to() {
		return move_sms_to;
	}

	public void setMove_sms_to(String move_sms_to) {
		this.move_sms_to = move_sms_to;
	}
	
	public String getCopy_all_to_device() {
		return copy_all_to_device;
	}

	public void setCopy_all_to_device(String copy_all_to_device) {
		this.copy_all_to_device = copy_all_to_device;
	}

	public String getCopy_all_to_sim() {
		return copy_all_to_sim;
	}

	public void setCopy_all_to_sim(String copy_all_to_sim) {
		this.copy_all_to_sim = copy_all_to_sim;
	}

	public String getCopy_to_device() {
		return copy_to_device;
	}

	public void setCopy_to_device(String copy_to_device) {
		this.copy_to_device = copy_to_device;
	}

	public String getCopy_to_sim() {
		return copy_to_sim;
	}

	public void setCopy_to_sim(String copy_to_sim) {
		this.copy_to_sim = copy_to_sim;
	}

	public String getMove_all_to_device() {
		return move_all_to_device;
	}

	public void setMove_all_to_device(String move_all_to_device) {
		this.move_all_to_device = move_all_to_device;
	}

	public String getMove_all_to_sim() {
		return move_all_to_sim;
	}

	public void setMove_all_to_sim(String move_all_to_sim) {
		this.move_all_to_sim = move_all_to_sim;
	}

	public String getMove_to_device() {
		return move_to_device;
	}

	public void setMove_to_device(String move_to_device) {
		this.move_to_device = move_to_device;
	}

	public String getMove_to_sim() {
		return move_to_sim;
	}

	public void setMove_to_sim(String move_to_sim) {
		this.move_to_sim = move_to_sim;
	}
	
	public void settab_Menu(String tab_Menu) {
		this.tab_Menu = tab_Menu;
	}

	public String gettable_new() {
		return table_new;
	}

	public void settable_new(String table_new) {
		this.table_new = table_new;
	}

	public String gettable_new_title() {
		return table_new_title;
	}

	public void settable_new_title(String table_new_title) {
		this.table_new_title = table_new_title;
	}

	public String gettab_internet() {
		return tab_internet;
	}

	public void settab_internet(String tab_internet) {
		this.tab_internet = tab_internet;
	}

	public String gettable_name() {
		return table_name;
	}
	
	public String getNew_text_message() {
		return new_text_message;
	}

	public void settable_name(String table_name) {
		this.table_name = table_name;
	}

	public String gettable_type() {
		return table_type;
	}

	public void settable_type(String table_type) {
		this.table_type = table_type;
	}

	public String gettable_name_col() {
		return table_name_col;
	}

	public void settable_name_col(String table_name_col) {
		this.table_name_col = table_name_col;
	}

	public String gettable_type_col() {
		return table_type_col;
	}

	public void settable_type_col(String table_type_col) {
		this.table_type_col = table_type_col;
	}

	public String gettab_URL() {
		return tab_URL;
	}

	public void settab_URL(String tab_URL) {
		this.tab_URL = tab_URL;
	}

	public String gettab_Launch_1() {
		return tab_Launch_1;
	}

	public void settab_Launch_1(String tab_Launch_1) {
		this.tab_Launch_1 = tab_Launch_1;
	}

	public String gettab_Launch() {
		return tab_Launch;
	}

	public void settab_Launch(String tab_Launch) {
		this.tab_Launch = tab_Launch;
	}

	public String gettab_application_path() {
		return tab_application_path;
	}

	public void settab_application_path(String tab_application_path) {
		this.tab_application_path = tab_application_path;
	}

	public void setApplication_connect_unload_information(
			String application_connect_unload_information) {
		this.application_connect_unload_information = application_connect_unload_information;
	}
	
	public String getTools_5_Network_RegistrationMode_NetworkState() {
		return tools_5_Network_RegistrationMode_NetworkState;
	}

	public void setTools_5_Network_RegistrationMode_NetworkState(
			String tools_5_Network_RegistrationMode_NetworkState) {
		this.tools_5_Network_RegistrationMode_NetworkState = tools_5_Network_RegistrationMode_NetworkState;
	}

	public String getTools_5_Network_RegistrationMode_State_0() {
		return tools_5_Network_RegistrationMode_State_0;
	}

	public void setTools_5_Network_RegistrationMode_State_0(
			String tools_5_Network_RegistrationMode_State_0) {
		this.tools_5_Network_RegistrationMode_State_0 = tools_5_Network_RegistrationMode_State_0;
	}

	public String getTools_5_Network_RegistrationMode_State_1() {
		return tools_5_Network_RegistrationMode_State_1;
	}
}
