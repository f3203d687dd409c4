package com.huawei.mobilePartner.config.bean;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

/**
 * Holds one text value per field and nothing else: every member is a private String with no
 * initializer, so each starts as null until something assigns it, and code reading a field has to
 * allow for null.
 */
public class LanguageBean {
	/**
	 * The date and time formats are kept as plain text; nothing in this class checks that they are
	 * valid patterns, so whatever uses them must cope with a bad or null value.
	 */
	private  String  IDS_DATE_FORMAT;
	private  String  IDS_TIME_FORMAT;
	
	//网络连接
	private String  network_Connection_Options;
	private String  redial_Options;
	private String  connection_Set;
	private String  open_Auto_Connection;
	private String  roam_Auto_Conn;
	private String  cut_Auto_Redial;
	private String  roam_Cut_Auto_ReDial;
	private String  reDial_Number;
	private String  reDial_Interval_Time;
	private String  infinity_Number;
	/**
	 * This layout setting sits among the connection texts, but the order of declarations has no
	 * effect on behavior, so moving it changes nothing.
	 */
	private  String  IDS_LAYOUT_STYLE;

	//数据备份与恢复
	private String  data_Backup_Restoration;
	private String  title_DataBackup_Restore;
	private String  backup_Data_Success;
	private String  restore_Data_Success;
	private String  backup_Btn;
	private String  restore_Btn;
	private String  backup_Data_Process;
	private String  restore_Data_Process;
	private String  backup_Failed;
	private String  restore_Failed;
	private String  dataBackup_Tip;
	private String  dataRestore_Tip;
	
	
	private String  operation_3_MouseRighKeytMenu_CopyToLocal;
	private String  operation_3_MouseRighKeytMenu_CopyAllToLocal;
	//流速单位
	private String  operation_2_MouseRighKeytMenu_KB;
	private String  operation_2_MouseRighKeytMenu_MB;
	private String  operation_2_MouseRighKeytMenu_GB;
	private String  operation_2_MouseRighKeytMenu_S;
	private String  operation_2_MouseRighKeytMenu_KBS;
	private String  operation_2_fluxspeed_kbps;
	private String  operation_2_fluxspeed_Mbps;
	private String  system_Name;
	
    private String   sim_status_nosim;
    private String   sim_status_invalid;
    private String   sim_status_ready;
    
    private String sms_report_success; 
    private String sms_report_failure;
    
    
    private  String  guage_Equipment;
	private  String  file_0;
	private  String  file_1;
	private  String tools_5_Network_NetworkType_Band_GSM900_WCDMA;
	private  String tools_5_Network_NetworkType_Band_GSM850_WCDMA;
	private  String operation_0;
	
	//连接
	private  String operation_1;
	private  String operation_1_ProfileName;
	private  String operation_1_Connect;
	private  String operation_disconnecting;
	private  String operation_1_Close_Connect;
	private  String operation_1_Connecting;
	private  String operation_1_Connect_NetworkConnectionPrompt;
	private  String operation_1_Connect_information;
	private  String operation_1_Connect_Redial;
	private  String operation_1_Connect_Cancel;
	private  String operation_1_Connect_Fail;
	private  String operation_1_Connect_No_device;
	
	
	//流量信息
	private  String  operation_2;
	private  String operation_2_Transfer;
	private  String operation_2_TransferTime;
	private  String operation_2_Upload;
	private  String operation_2_Speed;
	private  String operation_2_Data;
	private  String operation_2_Download;
	private  String operation_2_Statistics;
	private  String operation_2_TimeLastReset;
	private  String operation_2_Daily;
	private  String Statistics_Note;
	private  String operation_2_UploadedData;
	private  String operation_2_DownloadedData;
	private  String operation_2_Monthly;
	private  String operation_2_Yearly;
	private  String operation_2_UploadSpeed;
	private  String operation_2_DownloadSpeed;
	private  String operation_2_Clew;
	private  String operation_2_MouseRighKeytMenu_ResetStatistics;
	private  String operation_2_MouseRighKeytMenu_ResetStatistics_Confirm;
	private  String operation_2_MouseRighKeytMenu_ResetStatistics_information;
	private  String operation_2_MouseRighKeytMenu_ExpandAll;
	private  String operation_2_MouseRighKeytMenu_CollapseAll;
	
	
	private  String operation_3;
	private  String operation_3_Local;
	private  String operation_3_Sim;
	private  String operation_3_Device;
	private  String operation_3_Inbox;
    private  String operation_3_Outbox;
    private  String operation_3_Draft;
	private  String operation_3_Important;
	private  String operation_3_Deleted;
	private  String operation_3_Reports;
	private  String operation_3_NameOrNumber;
	private  String operation_3_Content;
	private  String operation_3_Time;
	private  String operation_3_TextMessageCount;
	private  String operation_3_New ;
	private  String operation_3_SendTo;
    private  String operation_3_Send;
    private  String operation_3_Save;
    private  String operation_3_Close;
    private  String  opertation_3_telhomenotnull;
    private  String  prompt_readData;
    private  String  opertation_3_only_save_one_number;
    private  String operation_3_MouseRighKeytMenu_New;
	private  String operation_3_MouseRighKeytMenu_Edit;
	private  String operation_3_MouseRighKeytMenu_Send;
	private  String operation_3_MouseRighKeytMenu_Reply;
	private  String operation_3_MouseRighKeytMenu_Forward;
	private  String operation_3_MouseRighKeytMenu_New_Button;
    private  String operation_3_MouseRighKeytMenu_Delete_Button;
	private  String operation_3_MouseRighKeytMenu_Send_Button;
    private  String operation_3_MouseRighKeytMenu_Reply_Button;
    private  String operation_3_MouseRighKeytMenu_Forward_Button;
    private  String operation_3_MouseRighKeytMenu_SaveNumber;
    private  String operation_3_MouseRighKeytMenu_Delete;
    private  String operation_3_MouseRighKeytMenu_DeleteAll;
	private  String operation_3_MouseRighKeytMenu_Search;
	private  String operation_3_MouseRighKeytMenu_MoveToLocal;
	private  String operation_3_MouseRighKeytMenu_MoveAllToLocal;
	
	//短消息
	private  String operation_4; 
	private  String operation_4_Local;
	private  String operation_4_SmsMessage;
	private  String operation_4_Del_SmsMessage;
	private  String operation_4_Del_All_SmsMessage;
	private  String operation_4_Del_Text_SmsMessage;
	private String operation_4_SmsMessage_Title_Name;
	private String operation_4_SmsMessage_Title_Type;
	private String operation_4_SmsMessage_Title_Num;
	private String operation_4_SmsMessage_Mobile_Num;
	private String sim_full;
	private String device_full;
	private String saveToLocal;
	private String saveInSim;
	private String newMessageMode;
	private String textMessagePriority;
	
	private String export_all_sms;
	private String export_select_sms;
	private String export_sms_confirm;
	private String export_sms_successful;
	private String move_sms_to;
	private String move_all_sms_to;
	private String copy_sms_to;
	private String copy_all_sms_to;
	
	private String move_all_to_device;
	private String move_to_device;
	private String move_all_to_sim;
	private String move_to_sim;
	private String copy_all_to_device;
	private String copy_to_device;
	private String copy_all_to_sim;
	private String copy_to_sim;
	private String new_text_message;
	
	private String operation_4_SmsMessage_Home_Num;
	private String operation_4_SmsMessage_Office_Num;
	private String operation_4_Del_Text_SmsMessage_Cancel;
	private String operation_4_Send_Text_SmsMessage;
	private String operation_4_Send_Success_Text_SmsMessage;
	private String operation_4_Send_Fail_Text_SmsMessage;
	private String operation_4_SmsMessage_Priority;
	
	private String operation_4_Number;
	
	private String move_Sms_To_Local;
	private String move_All_Sms_To_Local;
	private String move_Sms_To_Local_Message;
	private String copy_All_Sms_To_Local;
	private String copy_Sms_To_Local;
	private String new_Message_Prompt;
	private String new_Message_View;
	private String call_Info;
	private String call_Log;
	private String call_Option_Visual_Prompt_Info;
	private String call_Option_Ring_Tone_Info;
	
	private String call_Info_Title;
	private String new_Call_Prompt;
	private String answer_Call_Button;
	private String refuse_Call_Button;
	private String call_Status_Incoming;
	private String call_Status_Connection;
	private String call_Status_Cend;
	private String call_Status_Calling;
	private String call_Status_Emergency_Orig;
	private String call_Status_Emergency_Conf;
	private String call_Status_Conf;
	private String call_No_Number;
	private String call_Control_Cause;
	
	private String delete_Call_Info_Prompt;
	private String clear_Call_Info_Prompt;
	private String sms_Smsc_Hide;
	//流量提醒
	private String volume_Info;
	/**
	 * Each of these lines declares two or three String fields at once, so a change to the type or
	 * modifiers here applies to every name on the line. Split the line first if only one field
	 * should change.
	 */
	private String set_Period,recurrence;
	private String set_Limit,set_Warnings;
	private String start_Date,set_Use_Recurrence;
	/**
	 * Daily, weekly and monthly are three separate fields, not a list; a new recurrence kind needs
	 * a new field here.
	 */
	private String recurrence_Daily,recurrence_Weekly,recurrence_Monthly; 

	private String data_Volume_Limit,time_Volume_Limit;
	private String time_Volume_Hours;
	private String warn_Before_Limit,warn_Reached_Exceeded;
	
	/**
	 * The seven weekdays, Sunday first, and Today are eight separate fields. Nothing here ties
	 * them to a calendar index, so their order in the file carries no meaning.
	 */
	private String tools_operation_2_Sunday;
	private String tools_operation_2_Monday;
	private String tools_operation_2_Tuesday;
	private String tools_operation_2_Wednesday;
	private String tools_operation_2_Thursday;
	private String tools_operation_2_Friday;
	private String tools_operation_2_Saturday;
	private String tools_operation_2_Today;
	private String tools_operation_2_Cancel;
	private String tools_operation_2_Info;
	private String tools_operation_2_Reset_Counter;
	private String tools_operation_2_Red_Dialog;
	private String tools_operation_2_Oranage_Dialog;
	private String tools_operation_2_Red_Time_Dialog;
	private String tools_operation_2_Oranage_Time_Dialog;
	private String donot_show_message;
	private String tools_operation_2_Current_Total_Data_volume;
	private String tools_operation_2_Current_Total_Time_volume;
	private String tools_operation_2_OK;
	private String tools_operation_2_Show_Message;	
	private String warn_title_message;
	private String statisticsBar_Message;

	private String volume_limit_info;
	private String clear_CallLog_Prompt;

	private String calling_Not_Closing_Prompt;
	
	private String not_Idle_Call_Prompt;

	private String please_Input_Data_volume_limit;
	private String please_Input_Time_volume_limit;
	private String note_Three_Months_Prompt;
	
    //联系人
	private String operation_4_Local_MouseRighKeytMenu_NewGroup;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	private String operation_4_Local_MouseRighKeytMenu_RenameGroup;
	private String operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	private String operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	private String operation_4_Name;
	private String operation_4_MobileNumber;
	private String operation_4_OfficeNumber;
	private String operation_4_HomeNumber;
	private String operation_4_EmailAddress;
	private String operation_4_Remarks;
	private String operation_4_Norecord;
	private String Homepage_button;
	private String operation_4_MouseRighKeytMenu_NewContact;
	private String operation_4_MouseRighKeytMenu_EditContact;
	private String operation_4_MouseRighKeytMenu_DeleteContact;
	private String operation_4_MouseRighKeytMenu_CallContact;
	private String operation_4_MouseRighKeytMenu_RemoveFromGroup;
    private String operation_4_MouseRighKeytMenu_Send;
    private String operation_4_MouseRighKeytMenu_Send_SendTextMessage;
    private String operation_4_MouseRighKeytMenu_Send_SendNameCard;
    private String operation_4_MouseRighKeytMenu_Import;
    private String operation_4_MouseRighKeytMenu_ExportSelectedContacts;
    private String operation_4_MouseRighKeytMenu_ExportAllContacts;
    
	private String tools_0;
	private String tools_1;
	private String tools_2;
	private String tools_2_1;
	private String tools_2_2;
	private String tools_2_3;
	private String tools_2_4;
	private String tools_2_5;
	
	//设备 	
	private String tools_3;
	private String tools_3_ChooseDevice;
	private String tools_3_DeviceList;
	private String tools_3_Device;
	private String tools_3_OK;
	private String tools_3_Cancel;
	
	private String tools_4;
	//连接管理
	private String tools_5;
	private String tools_5_Options;
	private String tools_5_General;
	private String tools_5_General_Startup;
	private String tools_5_General_Launch;
	private String tools_5_General_Minimize;
	private String tools_5_TextMessage;
	private String tools_5_TextMessage_handling;
	private String tools_5_TextMessage_Show;
	private String tools_5_TextMessage_Play;
	private String tools_5_TextMessage_Sound;
	private String tools_5_TextMessage_Browse;
	private String tools_5_TextMessage_Test;
	private String tools_5_TextMessage_Test_Onclick;
	private String tools_5_TextMessage_Stop;
	private String tools_5_ProfileManagement;
	private String tools_5_ProfileManagement_DialUP;
	private String tools_5_ProfileManagement_DialUP_ProfileName;
	private String tools_5_ProfileManagement_DialUP_APN;
	
	/**
	 * This is a separate field from the APN field above it; the two can hold different text, and
	 * setting one leaves the other as it was.
	 */
	private String tools_5_ProfileManagement_DialUP_APN2;
	
	
	private String tools_5_ProfileManagement_DialUP_APN_Dynamic;
	private String tools_5_ProfileManagement_DialUP_APN_Static;
	private String tools_5_ProfileManagement_DialUP_Authentication;
	private String tools_5_ProfileManagement_DialUP_Authentication_AccessNumber;
	private String tools_5_ProfileManagement_DialUP_Authentication_UserName;
	private String tools_5_ProfileManagement_DialUP_Authentication_Password;
	private String tools_5_ProfileManagement_New;
	private String tools_5_ProfileManagement_Delete;
	private String tools_5_ProfileManagement_Delete_Prompt;
	private String tools_5_ProfileManagement_Delete_information;
	private String tools_5_ProfileManagement_Delete_Yes;
	private String tools_5_ProfileManagement_Delete_No;
	private String tools_5_ProfileManagement_Edit;
	private String tools_5_ProfileManagement_Save;
	private String tools_5_ProfileManagement_Undo;
	private String tools_5_ProfileManagement_SetAsDefault;
	private String tools_5_ProfileManagement_SetAsDefault_Default;
	private String tools_5_ProfileManagement_Import;
	private String tools_5_ProfileManagement_Import_Browse;
	private String tools_5_ProfileManagement_Import_DialupProfile;
	private String tools_5_ProfileManagement_Export;
	private String tools_5_ProfileManagement_Advanced;
	/**
	 * A separate field from the Advanced field above it, with its own value.
	 */
	private String tools_5_ProfileManagement_Advanced2;
	private String tools_5_ProfileManagement_Advanced_IPSettings;
	private String tools_5_ProfileManagement_Advanced_IPSettings_IP;
	private String tools_5_ProfileManagement_Advanced_Authenication;
    private String tools_5_ProfileManagement_Advanced_Authenication_CHAP;
    private String tools_5_ProfileManagement_Advanced_Authenication_PAP;
    private String tools_5_ProfileManagement_Advanced_DNSSettings;
    private String tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS;
    private String tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS;
    private String tools_5_ProfileManagement_Advanced_WINSSettings;
    private String tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS;
    private String tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS;
	
	//选项
	private String tools_Option_Call;
	//网络连接
	private String tools_5_Network;
	
	private String tools_5_Network_NetworkType;
	/**
	 * A separate field from NetworkType; the GSM_ONLY, WCDMA_PREFERRED and TD_SCDMA entries below
	 * use the NetworkType2 prefix, not NetworkType.
	 */
	private String tools_5_Network_NetworkType2;
	private String tools_5_Network_Search;
	private String tools_5_Network_Regist;
	private String tools_5_Network_Regist_Fail;
	private String tools_5_Network_Success;
	private String tools_5_Network_Return;
	private String tools_5_Network_NetworkType2_GSM_ONLY;
	private String tools_5_Network_NetworkType2_WCDMA_ONLY;
	private String tools_5_Network_NetworkType2_GSM_PREFERRED;
	private String tools_5_Network_NetworkType2_WCDMA_PREFERRED;
	private String tools_5_Network_NetworkType_Band;

	private String tools_5_Network_NetworkType_Band_SETTING_ALL_BAND;

	private String tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND;
	private String	tools_5_Network_CDMA_ONLY;
	private String	tools_5_Network_EVDO_ONLY;
	private String tools_5_Network_HYBRID;
	
	private String tools_5_Network_NetworkType_Apply;
	private String tools_5_Network_RegistrationMode;
	private String tools_5_Network_RegistrationMode_Auto;
	private String tools_5_Network_RegistrationMode_Manual;
	private String tools_5_Network_RegistrationMode_OperatorName;
	private String tools_5_Network_RegistrationMode_NetworkState;
	/**
	 * The registration states are four separate fields numbered 0 to 3; a fifth state needs a new
	 * field, since nothing here indexes them.
	 */
	private String tools_5_Network_RegistrationMode_State_0;
	private String tools_5_Network_RegistrationMode_State_1;
	private String tools_5_Network_RegistrationMode_State_2;
	private String tools_5_Network_RegistrationMode_State_3;
	private String tools_5_ProfileManagement_Request_Conn;
	private String dialup_conn_userinfo;
	private String dialup_conn_save_userinfo;
	private String tools_5_Network_RegistrationMode_Refresh;
	private String tools_5_Network_RegistrationMode_Register;
	private String tools_5_Network_NetworkType_ApplyError;
	
	
	
	//帮助
	private String help_0;
	private String help_1;
	private String help_1_Prompt;
	private String help_1_infomation;
	private String help_1_OK;
	private String help_2;
	private String help_2_1;
	private String help_2_edition;
	private String help_2_copyright;
	private String help_2_Module;
	private String help_2_Version;
	private String help_2_Warning;
	
	//托盘
	private String application_unload_information;
	private String application_connect_information;
	private String application_connect_unload_information;
	private String application_salver_MouseRighKeytMenu_Display;
	private String application_salver_MouseRighKeytMenu_AboutMobilePartner;
	private String application_salver_MouseRighKeytMenu_Exit;
	
	private String defaultMessage;
	private String suggestive_Message;
	private String suggestive_Title;
	//默认网络类型
	private String default_Network;
	
	private String sms_Local1;
	
	private String operation_3_simChange;
	
	private String speed;
	
	private String title_Select_Number ;
	private String title_ConnectManage ;
	private String title_Sms ;
	private String title_FlowInfo ;
	private String title_Phone ;
	private String title_NewContact ;
	private String title_ModifyContact ;
	private String title_TelBookImport ;
	
	//联系人导入
	private String label_field;
	private String label_local;
	private String label_from;
	private String label_value ;
	
	private String progrss_phonebook_sim_import;
	private String progrss_phonebook_sim_drag_localtosim;
	private String progrss_phonebook_sim_drag_simtolocal;
	private String progrss_phonebook_sim_del;
	private String progrss_phonebook_sim_export ;
	
	//联系人提示
	private String prompt_hasmoved ;
	private String prompt_hasimported ;
	private String  prompt_hasexported;
	
	private String prompt_whetherdelete ;
	
	private String prompt_whetherdeletegroup;
	
	private String progrss_Device_is_full;
	
	private String imported;
	
	private String successed ;
	private String prompt_error_email ;
	private String prompt_exists_phone;
	private String prompt_empty_groupName ;
	private String prompt_drag;
	
	private String prompt_exists_group;
	
	private String warn;
	
	private String tools_3_EnterPin;
	private String simCenterTel ;
	private String smsDisabledDate ;
	private String smsNotify;
	private String simCenter ;

	/**
	 * The five disabled-date values are separate fields numbered 1 to 5, not an array; adding a
	 * sixth choice means declaring smsDisabledDateValue6.
	 */
	private String smsDisabledDateValue1 ;
	private String smsDisabledDateValue2;
	private String smsDisabledDateValue3 ;
	private String smsDisabledDateValue4 ;
	private String smsDisabledDateValue5 ;
	
	private String smsLeverLabel;
	/**
	 * The numbering jumps from smsLever1 to smsLever3 and smsLever4, and sms_count1 and sms_count2
	 * sit between them; each name stands alone, and nothing links them by number.
	 */
	private String smsLever1;
	private String MSISDN;
	private String sms_count1;
	private String sms_count2;
	private String smsLever3;
	private String smsLever4;
	
	private String tools_3_telBusyTip;

	private String tools_3_EnterPinTip;
	
	private String tools_3_EnterPukTip;

	//个人信息
	private String tools_3_EnterPin_Sms ;
	private String tools_3_EnterPin_Peoper ; 
	private String tools_3_EnterPin_Imei;
	private String tools_3_EnterPin_Imsi;
	private String tools_3_EnterPin_ESN;
	private String tools_3_EnterPin_Version;
	private String tools_3_EnterPin_Edition;
	private String tools_3_EnterPin_Type;
	private String tools_3_EnterPin_Serial;
	private String tools_3_EnterPin_Refresh ;
	
	//PIN
	private String tools_2_2_numberPINStr;
	private String puk_Number;
	private String enable_Pin ;
	private String disable_Pin ;
	private String portinuse;
	private String modify_Pin ;
	private String enter_Pin ; 
	private String unlock_Pin;
	private String diagnosis_Promt;
	private String tools_2_3_Current ;
	private String tools_2_3_New;
	private String tools_2_3_Confirm;
	/**
	 * Error and Error1 to Error6 are seven independent fields; the suffix is only part of the name
	 * and is not used as an index here.
	 */
	private String tools_2_3_Error ;
	private String tools_2_3_Error1 ;
	private String tools_2_3_Error2 ;
	private String tools_2_3_Error3 ;
	private String tools_2_3_Error4 ;
	private String tools_2_3_Error5 ;
	private String tools_2_3_Error6 ;

	//环境检测
	private String tools_2_5_Right ;
	private String tools_2_5_Error ; 
	private String tools_2_1_Right ;
	private String tools_2_1_Error  ;
	private String tools_2_2_Right  ;
	private String tools_2_1_Right2;
	private String tools_2_2_Error ; 
	private String tools_2_4_Right  ;
	private String tools_2_4_Error ; 
	private String tools_2_4_Cancel;
	
	private String unknown;
	private String puk;
	private String puk_Error;
	
	//连接
	private String reset_statistics;
    private String expand_all;
    private String collapse_all;
    
	private String connection_button ;
	private String statistics_button ;
	private String connecthistory_button ;
	
	/**
	 * The IDS_ fields keep their upper-case names next to lower-case ones in the same class; they
	 * are ordinary private Strings like the rest.
	 */
	private  String  IDS_PLUGIN_NAME;
	private  String  IDS_TITLE_SINGLE;
	private  String  IDS_TREE_UPLOADED_DATA;
	private  String  IDS_TREE_DOWNLOADED_DATA;
	private  String  IDS_LIST_STARTTIME;
	private  String  IDS_LIST_ENDTIME;
	private  String  IDS_LIST_UPLOADED;
	private  String  IDS_LIST_DOWNLOADED;
	private  String  IDS_LIST_CONNECTEDTIME;
	private  String  IDS_TREE_TIME_TRANSFER;
	
	private String text_button ;
	private String phonebook_button;
	private String call_button;
	private String callLog_button;
	
	private String tools_5_new;
	private String tools_5_apn;
	private String tools_5_new1;
	private String tools_5_Network_Name;
	private String tools_5_number_empty;
	private String tools_5_profile_exists;
	
	//连接管理
	private String tools_5_ip_error;
	private String option_Apn_File_Exist;
	private String import_File_Not_Exist;
	private String option_Apn_File_Save_As ;
    
    private String tools_5_dns_ip_error;
    private String tools_5_wins_ip_error;
    private String tools_5_apn_modify;
    private String showinfo_1;
	
	private String showinfo_2 ;
	
	private String showLargerNumber_1;
	private String driveDraw ;
	
	
	private String driveInit_1;
	
    private String driveInit_2;
    private String cardInit_1  ;
    
    private String cardInit_2;
    
    private String cardInfo_1 ;

    //自动拨号
    private String IDS_AUTODIAL_ON_START;
    

	/**
	 * One field per network type name, GSM through TD_SCDMA, sixteen in all, including both HSPA
	 * and HSPA2; a new type needs a new field here.
	 */
	private String tools_5_Network_NetworkType_GSM;
	private String tools_5_Network_NetworkType_GPRS;
	private String tools_5_Network_NetworkType_EDGE;
	private String tools_5_Network_NetworkType_WCDMA;
	private String tools_5_Network_NetworkType_HSDPA;
	private String tools_5_Network_NetworkType_HSUPA;
	private String tools_5_Network_NetworkType_HSPA;
	private String tools_5_Network_NetworkType_HSPA2;
	private String tools_5_Network_NetworkType_AMPS;
	private String tools_5_Network_NetworkType_CDMA;
	private String tools_5_Network_NetworkType_GSMGPRS;
	private String tools_5_Network_NetworkType_HDR;	
	private String tools_5_Network_NetworkType_GPS;
	private String tools_5_Network_NetworkType_GSMWCDMA;
	private String tools_5_Network_NetworkType_CDMAHDRHYBRID;
	private String tools_5_Network_NetworkType_TD_SCDMA;
	

	/**
	 * The TD_SCDMA mode texts use the NetworkType2 prefix, matching the GSM and WCDMA mode fields,
	 * and are separate from the TD_SCDMA type name above.
	 */
	private String tools_5_Network_NetworkType2_TD_SCDMA_ONLY;
	private String tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED;
	
 	//simlock
	private String tools_6;
	
	private String tools_6_Right ;
	
	/**
	 * The SIM lock texts follow the same pattern as the PIN section: a title, an entry label, a
	 * prompt string and separately numbered error fields 1 to 3.
	 */
	private String tools_6_EnterSimLock;
	private String tools_6_numberSimLockStr  ;
	private String tools_6_Error_1;
	
	private String tools_6_Error_2 ;
	
	private String tools_6_Error_3 ;
    
    /**
     * The four IDS_STK items belong to the uploadData group above even though their prefix
     * differs. Their accessors sit just before the IDS_PLUGIN_NAME pair, not beside the other
     * uploadData accessors.
     */
    private String IDS_STK_TITLE;
    
    private String IDS_STK_BTN_BACK;
    
    private String IDS_STK_BTN_SELECT;
    
    private String IDS_STK_BTN_CLOSE;
    
    
    
    // Online Update 语言项
    private String update_No_Proxy;
    
    private String update_IE_Proxy;
    
    private String update_Download;
    
    private String update_New_Features;
    
    private String update_Self_Defined_Proxy;
    
    private String update_Proxy_Address;
    
    private String update_Proxy_Port;
    
    private String update_Security_Settings;
    
    private String update_User_Name;
    
    private String update_Password;
    
    private String update_Test_Button;
    
    private String update_Test_Label;
    
    private String update_Disable_Auto;
    
    private String update_Enable_Auto;
    
    private String update_Enable_Auto_Days;
    
    private String update_OK_Button;
    
    private String update_Cancel_Button;
    
    private String update_Finish_Button;
    
    private String update_Install_Button;
    
    private String update_Next_Button;
    
    private String update_Back_Button;
    
    private String update_Select_Components;
    
    private String update_Label_Progress;
    
    private String update_Label_Downloading;
    
    private String update_Label_Total;
    
    private String update_Download_Finish;
    
    private String update_Table_Header_FileName;
    
    private String update_Table_Header_FileSize;
    
    private String update_Label_Check_Updates;
    
    private String update_Label_Detect_Connection;
    
    private String update_Label_Connection_Fail;
    
    private String update_Label_Connection_Success;
    
    private String update_Label_Error_No_Update;
    
    private String update_Label_Error_Update_Fail;
    
    private String update_Download_Files;
    
    /**
     * The three onlineupdate_menu items use an all-lowercase prefix, unlike the update_ items.
     * Their accessor names raise only the first letter, as in getOnlineupdate_menu.
     */
    private String onlineupdate_menu;
    
    private String onlineupdate_menu_checkupdate;
    
    private String onlineupdate_menu_setting;
    
    
    // Activation language items
    private String IDS_ACTIVATION_TITLE;
    
    private String IDS_DLG_TITLE;
    
    private String IDS_BTN_AUTO;
    
    private String IDS_AUTO_MSG;
    
    private String IDS_BTN_MANUAL;
    
    private String IDS_MANUAL_MSG;
    
    private String IDS_ESN_MSG;
    
    private String IDS_ESN_PROMPT;
    
    private String IDS_MSL_MSG;
    
    private String IDS_OTKSL_PROMPT_PWD;
    
    private String IDS_DEVICE_REMAIN_PROMPT;
    
    private String IDS_ACTIVE_OTKSL_MIN_PROMPT;
    
    private String IDS_ACTIVE_OTKSL_MDN_PROMPT;
    
    private String IDS_ACTIVE_OTKSL_SID_PROMPT;
    
    private String IDS_ACTIVE_SUCCESS;
    
    private String IDS_SPC_FAILED;
    
    private String IDS_MSL_PROMPT_MSL;
    
    private String IDS_MSL_FAILED;
    
    private String IDS_AUTOACT_BEGIN;
    
    private String IDS_ACTIVE_FAILED;
    
    private String IDS_AUTOACT_STATE_IN_PROGRESS;
    
    private String IDS_AUTOACT_STATE_SPL_UNLOCKED;
    
    /**
     * The two IDS_SETTING items share the activation group. Their accessors follow the
     * IDS_AUTOACT_BEGIN pair.
     */
    private String IDS_SETTING_STATIC_GROUP_STARTUP;
    
    private String IDS_SETTING_CHECK_DEV_AVAILABLE;
    
    /**
     * Under JavaBeans naming, getIDS_AUTOACT_STATE_IN_PROGRESS gives the property
     * IDS_AUTOACT_STATE_IN_PROGRESS unchanged, because a name whose first two letters are capitals
     * keeps its case. The property name thus equals the field name. Renaming either side breaks
     * that one-to-one match for any code that looks values up by property name.
     */
    public String getIDS_AUTOACT_STATE_IN_PROGRESS()
    {
        // Strings are immutable, so the getter hands out the same text the setter received and no
        // caller can alter it afterward.
        return IDS_AUTOACT_STATE_IN_PROGRESS;
    }
    
    public void setIDS_AUTOACT_STATE_IN_PROGRESS(String IDS_AUTOACT_STATE_IN_PROGRESS)
    {
        // The this. prefix is required because the parameter has the same name as the field. A
        // bare assignment would write the parameter to itself and leave the field null, with no
        // error at compile time.
        this.IDS_AUTOACT_STATE_IN_PROGRESS = IDS_AUTOACT_STATE_IN_PROGRESS;
    }
    
    /**
     * The setter for IDS_ACTIVE_FAILED is not beside this getter. It follows the
     * IDS_AUTOACT_STATE_SPL_UNLOCKED pair below.
     */
    public String getIDS_ACTIVE_FAILED()
    {
        return IDS_ACTIVE_FAILED;
    }
    
    /**
     * This setter belongs to IDS_AUTOACT_STATE_SPL_UNLOCKED, whose getter comes next. Accessors in
     * this class are matched to fields by name, not by position, so check the name when editing a
     * neighbouring pair.
     */
    public void setIDS_AUTOACT_STATE_SPL_UNLOCKED(String IDS_AUTOACT_STATE_SPL_UNLOCKED)
    {
        this.IDS_AUTOACT_STATE_SPL_UNLOCKED = IDS_AUTOACT_STATE_SPL_UNLOCKED;
    }
    
    public String getIDS_AUTOACT_STATE_SPL_UNLOCKED()
    {
        return IDS_AUTOACT_STATE_SPL_UNLOCKED;
    }
    
    public void setIDS_ACTIVE_FAILED(String IDS_ACTIVE_FAILED)
    {
        this.IDS_ACTIVE_FAILED = IDS_ACTIVE_FAILED;
    }
    
    public String getIDS_ACTIVATION_TITLE()
    {
        return IDS_ACTIVATION_TITLE;
    }
    
    public void setIDS_ACTIVATION_TITLE(String IDS_ACTIVATION_TITLE)
    {
        this.IDS_ACTIVATION_TITLE = IDS_ACTIVATION_TITLE;
    }
    
    public String getIDS_DLG_TITLE()
    {
        return IDS_DLG_TITLE;
    }
    
    public void setIDS_DLG_TITLE(String IDS_DLG_TITLE)
    {
        this.IDS_DLG_TITLE = IDS_DLG_TITLE;
    }
    
    public String getIDS_BTN_AUTO()
    {
        return IDS_BTN_AUTO;
    }
    
    public void setIDS_BTN_AUTO(String IDS_BTN_AUTO)
    {
        this.IDS_BTN_AUTO = IDS_BTN_AUTO;
    }
    
    public String getIDS_AUTO_MSG()
    {
        return IDS_AUTO_MSG;
    }
    
    public void setIDS_AUTO_MSG(String IDS_AUTO_MSG)
    {
        this.IDS_AUTO_MSG = IDS_AUTO_MSG;
    }
    
    public String getIDS_BTN_MANUAL()
    {
        return IDS_BTN_MANUAL;
    }
    
    public void setIDS_BTN_MANUAL(String IDS_BTN_MANUAL)
    {
        this.IDS_BTN_MANUAL = IDS_BTN_MANUAL;
    }
    
    public String getIDS_MANUAL_MSG()
    {
        return IDS_MANUAL_MSG;
    }
    
    public void setIDS_MANUAL_MSG(String IDS_MANUAL_MSG)
    {
        this.IDS_MANUAL_MSG = IDS_MANUAL_MSG;
    }
    
    public String getIDS_ESN_MSG()
    {
        return IDS_ESN_MSG;
    }
    
    public void setIDS_ESN_MSG(String IDS_ESN_MSG)
    {
        this.IDS_ESN_MSG = IDS_ESN_MSG;
    }
    
    public String getIDS_ESN_PROMPT()
    {
        return IDS_ESN_PROMPT;
    }
    
    public void setIDS_ESN_PROMPT(String IDS_ESN_PROMPT)
    {
        this.IDS_ESN_PROMPT = IDS_ESN_PROMPT;
    }
    
    public String getIDS_MSL_MSG()
    {
        return IDS_MSL_MSG;
    }
    
    public void setIDS_MSL_MSG(String IDS_MSL_MSG)
    {
        this.IDS_MSL_MSG = IDS_MSL_MSG;
    }
    
    public String getIDS_OTKSL_PROMPT_PWD()
    {
        return IDS_OTKSL_PROMPT_PWD;
    }
    
    public void setIDS_OTKSL_PROMPT_PWD(String IDS_OTKSL_PROMPT_PWD)
    {
        this.IDS_OTKSL_PROMPT_PWD = IDS_OTKSL_PROMPT_PWD;
    }
    
    public String getIDS_DEVICE_REMAIN_PROMPT()
    {
        return IDS_DEVICE_REMAIN_PROMPT;
    }
    
    public void setIDS_DEVICE_REMAIN_PROMPT(String IDS_DEVICE_REMAIN_PROMPT)
    {
        this.IDS_DEVICE_REMAIN_PROMPT = IDS_DEVICE_REMAIN_PROMPT;
    }
    
    public String getIDS_ACTIVE_OTKSL_MIN_PROMPT()
    {
        return IDS_ACTIVE_OTKSL_MIN_PROMPT;
    }
    
    public void setIDS_ACTIVE_OTKSL_MIN_PROMPT(String IDS_ACTIVE_OTKSL_MIN_PROMPT)
    {
        this.IDS_ACTIVE_OTKSL_MIN_PROMPT = IDS_ACTIVE_OTKSL_MIN_PROMPT;
    }
    
    public String getIDS_ACTIVE_OTKSL_MDN_PROMPT()
    {
        return IDS_ACTIVE_OTKSL_MDN_PROMPT;
    }
    
    public void setIDS_ACTIVE_OTKSL_MDN_PROMPT(String IDS_ACTIVE_OTKSL_MDN_PROMPT)
    {
        this.IDS_ACTIVE_OTKSL_MDN_PROMPT = IDS_ACTIVE_OTKSL_MDN_PROMPT;
    }
    
    public String getIDS_ACTIVE_OTKSL_SID_PROMPT()
    {
        return IDS_ACTIVE_OTKSL_SID_PROMPT;
    }
    
    public void setIDS_ACTIVE_OTKSL_SID_PROMPT(String IDS_ACTIVE_OTKSL_SID_PROMPT)
    {
        this.IDS_ACTIVE_OTKSL_SID_PROMPT = IDS_ACTIVE_OTKSL_SID_PROMPT;
    }
    
    public String getIDS_ACTIVE_SUCCESS()
    {
        return IDS_ACTIVE_SUCCESS;
    }
    
    public void setIDS_ACTIVE_SUCCESS(String IDS_ACTIVE_SUCCESS)
    {
        this.IDS_ACTIVE_SUCCESS = IDS_ACTIVE_SUCCESS;
    }
    
    public String getIDS_SPC_FAILED()
    {
        return IDS_SPC_FAILED;
    }
    
    public void setIDS_SPC_FAILED(String IDS_SPC_FAILED)
    {
        this.IDS_SPC_FAILED = IDS_SPC_FAILED;
    }
    
    public String getIDS_MSL_PROMPT_MSL()
    {
        return IDS_MSL_PROMPT_MSL;
    }
    
    public void setIDS_MSL_PROMPT_MSL(String IDS_MSL_PROMPT_MSL)
    {
        this.IDS_MSL_PROMPT_MSL = IDS_MSL_PROMPT_MSL;
    }
    
    public String getIDS_MSL_FAILED()
    {
        return IDS_MSL_FAILED;
    }
    
    public void setIDS_MSL_FAILED(String IDS_MSL_FAILED)
    {
        this.IDS_MSL_FAILED = IDS_MSL_FAILED;
    }
    
    public String getIDS_AUTOACT_BEGIN()
    {
        return IDS_AUTOACT_BEGIN;
    }
    
    public void setIDS_AUTOACT_BEGIN(String IDS_AUTOACT_BEGIN)
    {
        this.IDS_AUTOACT_BEGIN = IDS_AUTOACT_BEGIN;
    }
    
    public String getIDS_SETTING_STATIC_GROUP_STARTUP()
    {
        return IDS_SETTING_STATIC_GROUP_STARTUP;
    }
    
    public void setIDS_SETTING_STATIC_GROUP_STARTUP(String IDS_SETTING_STATIC_GROUP_STARTUP)
    {
        this.IDS_SETTING_STATIC_GROUP_STARTUP = IDS_SETTING_STATIC_GROUP_STARTUP;
    }
    
    public String getIDS_SETTING_CHECK_DEV_AVAILABLE()
    {
        return IDS_SETTING_CHECK_DEV_AVAILABLE;
    }
    
    public void setIDS_SETTING_CHECK_DEV_AVAILABLE(String IDS_SETTING_CHECK_DEV_AVAILABLE)
    {
        this.IDS_SETTING_CHECK_DEV_AVAILABLE = IDS_SETTING_CHECK_DEV_AVAILABLE;
    }
    
    public String getIDS_STK_TITLE()
    {
        return IDS_STK_TITLE;
    }
    
    public void setIDS_STK_TITLE(String iDS_STK_TITLE)
    {
        // The parameter starts with a lowercase i, so the bare name IDS_STK_TITLE here means the
        // field and no this. prefix is needed. Giving the parameter the field's exact spelling
        // would turn this line into a self-assignment. The same holds for every setter whose
        // parameter begins with iDS_.
        IDS_STK_TITLE = iDS_STK_TITLE;
    }
    
    public String getIDS_STK_BTN_BACK()
    {
        return IDS_STK_BTN_BACK;
    }
    
    public void setIDS_STK_BTN_BACK(String iDS_STK_BTN_BACK)
    {
        IDS_STK_BTN_BACK = iDS_STK_BTN_BACK;
    }
    
    public String getIDS_STK_BTN_SELECT()
    {
        return IDS_STK_BTN_SELECT;
    }
    
    public void setIDS_STK_BTN_SELECT(String iDS_STK_BTN_SELECT)
    {
        IDS_STK_BTN_SELECT = iDS_STK_BTN_SELECT;
    }
    
    public String getIDS_STK_BTN_CLOSE()
    {
        return IDS_STK_BTN_CLOSE;
    }
    
    public void setIDS_STK_BTN_CLOSE(String iDS_STK_BTN_CLOSE)
    {
        IDS_STK_BTN_CLOSE = iDS_STK_BTN_CLOSE;
    }
    
    /**
     * @return the IDS_PLUGIN_NAME
     */
    public String getIDS_PLUGIN_NAME()
    {
        return IDS_PLUGIN_NAME;
    }
    
    /**
     * @param iDS_PLUGIN_NAME the IDS_PLUGIN_NAME to set
     */
    public void setIDS_PLUGIN_NAME(String iDS_PLUGIN_NAME)
    {
        IDS_PLUGIN_NAME = iDS_PLUGIN_NAME;
    }
    
    /**
     * @return the IDS_TITLE_SINGLE
     */
    public String getIDS_TITLE_SINGLE()
    {
        return IDS_TITLE_SINGLE;
    }
    
    /**
     * @param iDS_TITLE_SINGLE the IDS_TITLE_SINGLE to set
     */
    public void setIDS_TITLE_SINGLE(String iDS_TITLE_SINGLE)
    {
        IDS_TITLE_SINGLE = iDS_TITLE_SINGLE;
    }
    
    /**
     * @return the IDS_TREE_UPLOADED_DATA
     */
    public String getIDS_TREE_UPLOADED_DATA()
    {
        return IDS_TREE_UPLOADED_DATA;
    }
    
    /**
     * @param iDS_TREE_UPLOADED_DATA the IDS_TREE_UPLOADED_DATA to set
     */
    public void setIDS_TREE_UPLOADED_DATA(String iDS_TREE_UPLOADED_DATA)
    {
        IDS_TREE_UPLOADED_DATA = iDS_TREE_UPLOADED_DATA;
    }
    
    /**
     * @return the IDS_TREE_DOWNLOADED_DATA
     */
    public String getIDS_TREE_DOWNLOADED_DATA()
    {
        return IDS_TREE_DOWNLOADED_DATA;
    }
    
    /**
     * @param iDS_TREE_DOWNLOADED_DATA the IDS_TREE_DOWNLOADED_DATA to set
     */
    public void setIDS_TREE_DOWNLOADED_DATA(String iDS_TREE_DOWNLOADED_DATA)
    {
        IDS_TREE_DOWNLOADED_DATA = iDS_TREE_DOWNLOADED_DATA;
    }
    
    /**
     * @return the IDS_LIST_STARTTIME
     */
    public String getIDS_LIST_STARTTIME()
    {
        return IDS_LIST_STARTTIME;
    }
    
    /**
     * @param iDS_LIST_STARTTIME the IDS_LIST_STARTTIME to set
     */
    public void setIDS_LIST_STARTTIME(String iDS_LIST_STARTTIME)
    {
        IDS_LIST_STARTTIME = iDS_LIST_STARTTIME;
    }
    
    /**
     * @return the IDS_LIST_ENDTIME
     */
    public String getIDS_LIST_ENDTIME()
    {
        return IDS_LIST_ENDTIME;
    }
    
    /**
     * @param iDS_LIST_ENDTIME the IDS_LIST_ENDTIME to set
     */
    public void setIDS_LIST_ENDTIME(String iDS_LIST_ENDTIME)
    {
        IDS_LIST_ENDTIME = iDS_LIST_ENDTIME;
    }
    
    /**
     * @return the IDS_LIST_UPLOADED
     */
    public String getIDS_LIST_UPLOADED()
    {
        return IDS_LIST_UPLOADED;
    }
    
    /**
     * @param iDS_LIST_UPLOADED the IDS_LIST_UPLOADED to set
     */
    public void setIDS_LIST_UPLOADED(String iDS_LIST_UPLOADED)
    {
        IDS_LIST_UPLOADED = iDS_LIST_UPLOADED;
    }
    
    /**
     * @return the IDS_LIST_DOWNLOADED
     */
    public String getIDS_LIST_DOWNLOADED()
    {
        return IDS_LIST_DOWNLOADED;
    }
    
    /**
     * @param iDS_LIST_DOWNLOADED the IDS_LIST_DOWNLOADED to set
     */
    public void setIDS_LIST_DOWNLOADED(String iDS_LIST_DOWNLOADED)
    {
        IDS_LIST_DOWNLOADED = iDS_LIST_DOWNLOADED;
    }
    
    
    /**
     * For the update_ items, JavaBeans naming lowers the first letter after get, so
     * getUpdate_No_Proxy gives the property update_No_Proxy. That again equals the field name, and
     * the underscore and the capitals after it are kept as written.
     */
    public String getUpdate_No_Proxy()
    {
        return update_No_Proxy;
    }
    
    public void setUpdate_No_Proxy(String update_No_Proxy)
    {
        this.update_No_Proxy = update_No_Proxy;
    }
    
    public String getUpdate_IE_Proxy()
    {
        return update_IE_Proxy;
    }
    
    public void setUpdate_IE_Proxy(String update_IE_Proxy)
    {
        this.update_IE_Proxy = update_IE_Proxy;
    }
    
    public String getUpdate_Download()
    {
        return update_Download;
    }
    
    public void setUpdate_Download(String update_Download)
    {
        this.update_Download = update_Download;
    }
    
    public String getUpdate_New_Features()
    {
        return update_New_Features;
    }
    
    public void setUpdate_New_Features(String update_New_Features)
    {
        this.update_New_Features = update_New_Features;
    }
    
    public String getUpdate_Self_Defined_Proxy()
    {
        return update_Self_Defined_Proxy;
    }
    
    public void setUpdate_Self_Defined_Proxy(String update_Self_Defined_Proxy)
    {
        this.update_Self_Defined_Proxy = update_Self_Defined_Proxy;
    }
    
    public String getUpdate_Proxy_Address()
    {
        return update_Proxy_Address;
    }
    
    public void setUpdate_Proxy_Address(String update_Proxy_Address)
    {
        this.update_Proxy_Address = update_Proxy_Address;
    }
    
    public String getUpdate_Proxy_Port()
    {
        return update_Proxy_Port;
    }
    
    public void setUpdate_Proxy_Port(String update_Proxy_Port)
    {
        this.update_Proxy_Port = update_Proxy_Port;
    }
    
    public String getUpdate_Security_Settings()
    {
        return update_Security_Settings;
    }
    
    public void setUpdate_Security_Settings(String update_Security_Settings)
    {
        this.update_Security_Settings = update_Security_Settings;
    }
    
    public String getUpdate_User_Name()
    {
        return update_User_Name;
    }
    
    public void setUpdate_User_Name(String update_User_Name)
    {
        this.update_User_Name = update_User_Name;
    }
    
    public String getUpdate_Password()
    {
        return update_Password;
    }
    
    public void setUpdate_Password(String update_Password)
    {
        this.update_Password = update_Password;
    }
    
    public String getUpdate_Test_Button()
    {
        return update_Test_Button;
    }
    
    public void setUpdate_Test_Button(String update_Test_Button)
    {
        this.update_Test_Button = update_Test_Button;
    }
    
    public String getUpdate_Test_Label()
    {
        return update_Test_Label;
    }
    
    public void setUpdate_Test_Label(String update_Test_Label)
    {
        this.update_Test_Label = update_Test_Label;
    }
    
    public String getUpdate_Disable_Auto()
    {
        return update_Disable_Auto;
    }
    
    public void setUpdate_Disable_Auto(String update_Disable_Auto)
    {
        this.update_Disable_Auto = update_Disable_Auto;
    }
    
    public String getUpdate_Enable_Auto()
    {
        return update_Enable_Auto;
    }
    
    public void setUpdate_Enable_Auto(String update_Enable_Auto)
    {
        this.update_Enable_Auto = update_Enable_Auto;
    }
    
    public String getUpdate_Enable_Auto_Days()
    {
        return update_Enable_Auto_Days;
    }
    
    public void setUpdate_Enable_Auto_Days(String update_Enable_Auto_Days)
    {
        this.update_Enable_Auto_Days = update_Enable_Auto_Days;
    }
    
    public String getUpdate_OK_Button()
    {
        return update_OK_Button;
    }
    
    public void setUpdate_OK_Button(String update_OK_Button)
    {
        this.update_OK_Button = update_OK_Button;
    }
    
    public String getUpdate_Cancel_Button()
    {
        return update_Cancel_Button;
    }
    
    public void setUpdate_Cancel_Button(String update_Cancel_Button)
    {
        this.update_Cancel_Button = update_Cancel_Button;
    }
    
    /**
     * The Install button pair comes directly after Cancel, while the Finish and Next button pairs
     * sit further down among the label accessors. Search by name rather than by position when
     * adding or moving a button item.
     */
    public String getUpdate_Install_Button()
    {
        return update_Install_Button;
    }
    
    public void setUpdate_Install_Button(String update_Install_Button)
    {
        this.update_Install_Button = update_Install_Button;
    }
    
    public String getUpdate_Back_Button()
    {
        return update_Back_Button;
    }
    
    public void setUpdate_Back_Button(String update_Back_Button)
    {
        this.update_Back_Button = update_Back_Button;
    }
    
    public String getUpdate_Select_Components()
    {
        return update_Select_Components;
    }
    
    public void setUpdate_Select_Components(String update_Select_Components)
    {
        this.update_Select_Components = update_Select_Components;
    }
    
    public String getUpdate_Label_Progress()
    {
        return update_Label_Progress;
    }
    
    public void setUpdate_Label_Progress(String update_Label_Progress)
    {
        this.update_Label_Progress = update_Label_Progress;
    }
    
    public String getUpdate_Label_Downloading()
    {
        return update_Label_Downloading;
    }
    
    public void setUpdate_Label_Downloading(String update_Label_Downloading)
    {
        this.update_Label_Downloading = update_Label_Downloading;
    }
    
    public String getUpdate_Label_Total()
    {
        return update_Label_Total;
    }
    
    public void setUpdate_Label_Total(String update_Label_Total)
    {
        this.update_Label_Total = update_Label_Total;
    }
    
    public String getUpdate_Download_Finish()
    {
        return update_Download_Finish;
    }
    
    public void setUpdate_Download_Finish(String update_Download_Finish)
    {
        this.update_Download_Finish = update_Download_Finish;
    }
    
    public String getUpdate_Table_Header_FileName()
    {
        return update_Table_Header_FileName;
    }
    
    public void setUpdate_Table_Header_FileName(String update_Table_Header_FileName)
    {
        this.update_Table_Header_FileName = update_Table_Header_FileName;
    }
    
    public String getUpdate_Table_Header_FileSize()
    {
        return update_Table_Header_FileSize;
    }
    
    public void setUpdate_Table_Header_FileSize(String update_Table_Header_FileSize)
    {
        this.update_Table_Header_FileSize = update_Table_Header_FileSize;
    }
    
    /**
     * The Next button pair is separated from the Back button pair above. Both follow the same get
     * and set pattern as the rest of the update_ items.
     */
    public String getUpdate_Next_Button()
    {
        return update_Next_Button;
    }
    
    public void setUpdate_Next_Button(String update_Next_Button)
    {
        this.update_Next_Button = update_Next_Button;
    }
    
    public String getUpdate_Label_Check_Updates()
    {
        return update_Label_Check_Updates;
    }
    
    public void setUpdate_Label_Check_Updates(String update_Label_Check_Updates)
    {
        this.update_Label_Check_Updates = update_Label_Check_Updates;
    }
    
    public String getUpdate_Label_Detect_Connection()
    {
        return update_Label_Detect_Connection;
    }
    
    public void setUpdate_Label_Detect_Connection(String update_Label_Detect_Connection)
    {
        this.update_Label_Detect_Connection = update_Label_Detect_Connection;
    }
    
    public String getUpdate_Label_Connection_Fail()
    {
        return update_Label_Connection_Fail;
    }
    
    public void setUpdate_Label_Connection_Fail(String update_Label_Connection_Fail)
    {
        this.update_Label_Connection_Fail = update_Label_Connection_Fail;
    }
    
    public String getUpdate_Label_Connection_Success()
    {
        return update_Label_Connection_Success;
    }
    
    public void setUpdate_Label_Connection_Success(String update_Label_Connection_Success)
    {
        this.update_Label_Connection_Success = update_Label_Connection_Success;
    }
    
    public String getUpdate_Label_Error_No_Update()
    {
        return update_Label_Error_No_Update;
    }
    
    public void setUpdate_Label_Error_No_Update(String update_Label_Error_No_Update)
    {
        this.update_Label_Error_No_Update = update_Label_Error_No_Update;
    }
    
    public String getUpdate_Label_Error_Update_Fail()
    {
        return update_Label_Error_Update_Fail;
    }
    
    public void setUpdate_Label_Error_Update_Fail(String update_Label_Error_Update_Fail)
    {
        this.update_Label_Error_Update_Fail = update_Label_Error_Update_Fail;
    }
    
    public String getUpdate_Download_Files()
    {
        return update_Download_Files;
    }
    
    public void setUpdate_Download_Files(String update_Download_Files)
    {
        this.update_Download_Files = update_Download_Files;
    }
    
    /**
     * The Finish button accessors come after the download file items rather than beside the other
     * buttons. Their order in the file has no effect on behaviour.
     */
    public String getUpdate_Finish_Button()
    {
        return update_Finish_Button;
    }
    
    public void setUpdate_Finish_Button(String update_Finish_Button)
    {
        this.update_Finish_Button = update_Finish_Button;
    }
    
    public String getOnlineupdate_menu()
    {
        return onlineupdate_menu;
    }
    
    public void setOnlineupdate_menu(String onlineupdate_menu)
    {
        this.onlineupdate_menu = onlineupdate_menu;
    }
    
    public String getOnlineupdate_menu_checkupdate()
    {
        return onlineupdate_menu_checkupdate;
    }
    
    public void setOnlineupdate_menu_checkupdate(String onlineupdate_menu_checkupdate)
    {
        this.onlineupdate_menu_checkupdate = onlineupdate_menu_checkupdate;
    }
    
    public String getOnlineupdate_menu_setting()
    {
        return onlineupdate_menu_setting;
    }

    private String initLanguageErrorInfo;

    private String centre_Number_Not_Empty;
    
    private String copy_Sms_To_Local_Message;
    
    private String device_Found;

    private String modem_Occupied;

    private String progrss_phonebook_sim_drag_simtolocal_copy;
    
    private String pin_Is_Busy;
    
    private String puk_Is_Busy;
    
    private String prompt_hascopyed;

    /**
     * The accessors for the calllog_ fields are spelled getCallLog_ and setCallLog_, with a
     * capital L, while the fields use lower case. Searching for the field name will therefore not
     * find its accessors, and a rename must cover both spellings.
     */
    private String calllog_all;

    private String calllog_ans;

    private String calllog_miss;

    private String calllog_dial;

    private String calllog_unknownnum;
    
    private String calllog_logcount;

    private String calllog_call;

    private String calllog_sms;

    private String calllog_save;

    private String calllog_del;

    private String calllog_clr;

    private String calllog_nameornum;

    private String calllog_begintime;

    private String calllog_durtime;

    private String calllog_logtype;

    private String calllog_name;

    private String calllog_num;

    private String calllog_logid;

    private String calllog_logstate;

    /**
     * The accessors keep the field name with only the first letter raised, for example
     * getOption_SMS_SMSC. Renaming a field means renaming its getter and setter by hand to match.
     */
    private String option_SMS_SMSC;

    private String diagnostics_NetworkStatus;

    private String diagnostics_NetworkSettings;

    private String diagnostics_NetworkName;

    private String diagnostics_NetworkSelectionMode;

    private String diagnostics_ApplicationPort;
    
    /**
     * The accessors for the diagnostics_ fields are getDiagnostics_ and setDiagnostics_ followed
     * by the rest of the field name, for example diagnostics_ICCID and getDiagnostics_ICCID.
     */
    private  String diagnostics_ICCID;
    
    
    private String diagnostics_PINCodeStatus;
    
    private String diagnostics_OwnNumberMSISDN;
    
    private String diagnostics_RXQUALBER;
    
    private String diagnostics_EcNo;
    
    private String diagnostics_DNSServer;
    
    
    private String diagnostics_DeviceName;
    
    private String diagnostics_IPAddress;
    
    
    private String diagnostics_PSNetworkAttachment;
    
    private String diagnostics_PSNetworkRegistration;
    
    private String diagnostics_CSNetworkRegistration;
    
    private String diagnostics_LACCode;
    
    private String diagnostics_CellID;
    
    private String diagnostics_EcIo;
    
    private String diagnostics_RSCP;
    
    private String diagnostics_RSSI;
    
    private String diagnostics_NetworkType;
    
    private String diagnostics_SignalStrength;
    
    /**
     * The IDS_ fields keep their upper-case names, so their accessors read getIDS_LANG_READY and
     * so on. The parameter names are the lower-case form of the field name, and some setters
     * assign without this., which works only while the parameter name differs from the field name.
     */
    private String IDS_LANG_PIN_REQUIRED;

    private String IDS_LANG_PUK_REQUIRED;

    private String IDS_LANG_REG_DENIED;

    private String IDS_LANG_NOT_REGISTERED;

    private String IDS_LANG_REGISTERED;

    private String IDS_LANG_REGISTERING;

    private String IDS_LANG_ROAMING;

    private String IDS_LANG_READY;

    private String IDS_LANG_NOT_ATTACHED;

    private String IDS_LANG_ATTACHED;

    private String IDS_LANG_AUTOMATIC;

    private String IDS_LANG_MANUAL;
    
    /**
     * These IDS_MAINFRM and IDS_DIAGNOSE fields follow the same upper-case naming as the IDS_LANG
     * group above, and their accessors copy that case.
     */
    private String IDS_MAINFRM_VOLTAGE;
    
    private String IDS_DIAGNOSE_MEID;

    private String IDS_MAINFRM_PESN;

    private String IDS_DIAGNOSE_PRL_VER;
    
    private String IDS_MAINFRM_NV_MESSAGE_CONTENT;

    private String IDS_MAINFRM_NV_CONTACT_CONTENT;
    
    /**
     * This holds the text for roaming_dialog_no_prompt. Its getter and setter sit with the other
     * accessors further down and pass the value through unchanged.
     */
    private String roaming_dialog_no_prompt;

    public void setOnlineupdate_menu_setting(String onlineupdate_menu_setting) {
        this.onlineupdate_menu_setting = onlineupdate_menu_setting;
    }

	/**
	 * This field sits among the methods rather than with the other fields above. It is still a
	 * plain String with no initializer and reads as null until its setter is called.
	 */
	private String application_online_quit_information;

	public void setApplication_online_quit_information(
			String application_online_quit_information) {
		this.application_online_quit_information = application_online_quit_information;
	}
	
	public String getApplication_online_quit_information() {
		return application_online_quit_information;
	}

	public String getRoaming_dialog_no_prompt() {
        return roaming_dialog_no_prompt;
    }
    
    public void setRoaming_dialog_no_prompt(String roaming_dialog_no_prompt) {
        this.roaming_dialog_no_prompt = roaming_dialog_no_prompt;
    }
    
    public String getIDS_MAINFRM_NV_MESSAGE_CONTENT()
    {
        return IDS_MAINFRM_NV_MESSAGE_CONTENT;
    }
    
    /**
     * The setter parameters use a lower-case copy of the field name, so inside the setter the two
     * names differ only by case. Java treats them as distinct identifiers, so the assignment
     * reaches the field and not the parameter.
     */
    public void setIDS_MAINFRM_NV_MESSAGE_CONTENT(String ids_mainfrm_nv_message_content)
    {
        this.IDS_MAINFRM_NV_MESSAGE_CONTENT = ids_mainfrm_nv_message_content;
    }
    
    public String getIDS_MAINFRM_NV_CONTACT_CONTENT()
    {
        return IDS_MAINFRM_NV_CONTACT_CONTENT;
    }
    
    public void setIDS_MAINFRM_NV_CONTACT_CONTENT(String ids_mainfrm_nv_contact_content)
    {
        IDS_MAINFRM_NV_CONTACT_CONTENT = ids_mainfrm_nv_contact_content;
    }
    
    public String getIDS_MAINFRM_VOLTAGE()
    {
        return IDS_MAINFRM_VOLTAGE;
    }
    
    public void setIDS_MAINFRM_VOLTAGE(String ids_mainfrm_voltage)
    {
        this.IDS_MAINFRM_VOLTAGE = ids_mainfrm_voltage;
    }
    
    public String getIDS_DIAGNOSE_PRL_VER()
    {
        return IDS_DIAGNOSE_PRL_VER;
    }
    
    public void setIDS_DIAGNOSE_PRL_VER(String ids_diagnose_prl_ver)
    {
        this.IDS_DIAGNOSE_PRL_VER = ids_diagnose_prl_ver;
    }
    
    public String getIDS_MAINFRM_PESN()
    {
        return IDS_MAINFRM_PESN;
    }
    
    public void setIDS_MAINFRM_PESN(String ids_mainfrm_pesn)
    {
        IDS_MAINFRM_PESN = ids_mainfrm_pesn;
    }
    
    public String getIDS_DIAGNOSE_MEID()
    {
        return IDS_DIAGNOSE_MEID;
    }
    
    public void setIDS_DIAGNOSE_MEID(String ids_diagnose_meid)
    {
        IDS_DIAGNOSE_MEID = ids_diagnose_meid;
    }
    
    
    public String getIDS_LANG_PIN_REQUIRED()
    {
        return IDS_LANG_PIN_REQUIRED;
    }

    public void setIDS_LANG_PIN_REQUIRED(String ids_lang_pin_required)
    {
        IDS_LANG_PIN_REQUIRED = ids_lang_pin_required;
    }
    
    public String getIDS_LANG_PUK_REQUIRED()
    {
        return IDS_LANG_PUK_REQUIRED;
    }

    public void setIDS_LANG_PUK_REQUIRED(String ids_lang_puk_required)
    {
        IDS_LANG_PUK_REQUIRED = ids_lang_puk_required;
    }
    
    public String getIDS_LANG_READY()
    {
        return IDS_LANG_READY;
    }

    public void setIDS_LANG_READY(String ids_lang_ready)
    {
        IDS_LANG_READY = ids_lang_ready;
    }
    
    public String getIDS_LANG_NOT_REGISTERED()
    {
        return IDS_LANG_NOT_REGISTERED;
    }

    public void setIDS_LANG_NOT_REGISTERED(String ids_lang_not_registered)
    {
        IDS_LANG_NOT_REGISTERED = ids_lang_not_registered;
    }
    
    public String getIDS_LANG_REGISTERED()
    {
        return IDS_LANG_REGISTERED;
    }

    public void setIDS_LANG_REGISTERED(String ids_lang_registered)
    {
        IDS_LANG_REGISTERED = ids_lang_registered;
    }
    
    public String getIDS_LANG_REGISTERING()
    {
        return IDS_LANG_REGISTERING;
    }

    public void setIDS_LANG_REGISTERING(String ids_lang_registering)
    {
        IDS_LANG_REGISTERING = ids_lang_registering;
    }
    
    public String getIDS_LANG_REG_DENIED()
    {
        return IDS_LANG_REG_DENIED;
    }

    public void setIDS_LANG_REG_DENIED(String ids_lang_reg_denied)
    {
        IDS_LANG_REG_DENIED = ids_lang_reg_denied;
    }

    public String getIDS_LANG_ROAMING()
    {
        return IDS_LANG_ROAMING;
    }

    public void setIDS_LANG_ROAMING(String ids_lang_roaming)
    {
        IDS_LANG_ROAMING = ids_lang_roaming;
    }
    
    public String getIDS_LANG_NOT_ATTACHED()
    {
        return IDS_LANG_NOT_ATTACHED;
    }

    public void setIDS_LANG_NOT_ATTACHED(String ids_lang_not_attached)
    {
        IDS_LANG_NOT_ATTACHED = ids_lang_not_attached;
    }
    
    public String getIDS_LANG_ATTACHED()
    {
        return IDS_LANG_ATTACHED;
    }

    public void setIDS_LANG_ATTACHED(String ids_lang_attached)
    {
        IDS_LANG_ATTACHED = ids_lang_attached;
    }
    
    public String getIDS_LANG_AUTOMATIC()
    {
        return IDS_LANG_AUTOMATIC;
    }

    public void setIDS_LANG_AUTOMATIC(String ids_lang_automatic)
    {
        IDS_LANG_AUTOMATIC = ids_lang_automatic;
    }
    
    public String getIDS_LANG_MANUAL()
    {
        return IDS_LANG_MANUAL;
    }

    public void setIDS_LANG_MANUAL(String ids_lang_manual)
    {
        IDS_LANG_MANUAL = ids_lang_manual;
    }
    
    public String getDiagnostics_ICCID()
    {
        return diagnostics_ICCID;
    }

    /**
     * The parameter is named ICCID, which differs from the field name, so this.diagnostics_ICCID
     * and the bare field name refer to the same field here.
     */
    public void setDiagnostics_ICCID(String ICCID)
    {
        this.diagnostics_ICCID = ICCID;
    }


    public String getDiagnostics_NetworkStatus()
    {
        return diagnostics_NetworkStatus;
    }

    public void setDiagnostics_NetworkStatus(String networkStatus)
    {
        this.diagnostics_NetworkStatus = networkStatus;
    }

    public String getDiagnostics_NetworkSettings()
    {
        return diagnostics_NetworkSettings;
    }

    public void setDiagnostics_NetworkSettings(String networkSettings)
    {
        this.diagnostics_NetworkSettings = networkSettings;
    }

    public String getDiagnostics_ApplicationPort()
    {
        return diagnostics_ApplicationPort;
    }

    public void setDiagnostics_ApplicationPort(String applicationPort)
    {
        this.diagnostics_ApplicationPort = applicationPort;
    }
    
	public String getDiagnostics_PINCodeStatus() 
	{
		return	diagnostics_PINCodeStatus;
	}

	public void setDiagnostics_PINCodeStatus(String pINCodeStatus) 
	{
		diagnostics_PINCodeStatus = pINCodeStatus;
	}
	
	public String getDiagnostics_OwnNumberMSISDN() 
	{
		return	diagnostics_OwnNumberMSISDN;
	}

	public void setDiagnostics_OwnNumberMSISDN(String OwnNumberMSISDN) 
	{
		diagnostics_OwnNumberMSISDN = OwnNumberMSISDN;
	}
	
	
	public String getDiagnostics_RXQUALBER() 
	{
		return	diagnostics_RXQUALBER;
	}

	public void setDiagnostics_RXQUALBER(String RXQUALBER) 
	{
		diagnostics_RXQUALBER = RXQUALBER;
	}
	
	public String getDiagnostics_EcNo() 
	{
		return	diagnostics_EcNo;
	}

	public void setDiagnostics_EcNo(String EcNo) 
	{
		diagnostics_EcNo = EcNo;
	}
	
	public String getDiagnostics_DNSServer() 
	{
		return	diagnostics_DNSServer;
	}

	public void setDiagnostics_DNSServer(String DNSServer) 
	{
		diagnostics_DNSServer = DNSServer;
	}
	
	
	public String getDiagnostics_DeviceName() 
	{
		return	diagnostics_DeviceName;
	}

	public void setDiagnostics_DeviceName(String deviceName) 
	{
		diagnostics_DeviceName = deviceName;
	}
	
	
	public String getDiagnostics_IPAddress() 
	{
		return	diagnostics_IPAddress;
	}

	public void setDiagnostics_IPAddress(String IPAddress) 
	{
		diagnostics_IPAddress = IPAddress;
	}
	

	public String getDiagnostics_PSNetworkAttachment() 
	{
		return	diagnostics_PSNetworkAttachment;
	}

	public void setDiagnostics_PSNetworkAttachment(String PSNetworkAttachment) 
	{
		diagnostics_PSNetworkAttachment = PSNetworkAttachment;
	}
	
	
	public String getDiagnostics_PSNetworkRegistration() 
	{
		return	diagnostics_PSNetworkRegistration;
	}

	public void setDiagnostics_PSNetworkRegistration(String PSNetworkRegistration) 
	{
		diagnostics_PSNetworkRegistration = PSNetworkRegistration;
	}
	
	public String getDiagnostics_CSNetworkRegistration() 
	{
		return	diagnostics_CSNetworkRegistration;
	}

	public void setDiagnostics_CSNetworkRegistration(String CSNetworkRegistration) 
	{
		diagnostics_CSNetworkRegistration = CSNetworkRegistration;
	}
	
	public String getDiagnostics_LACCode() 
	{
		return	diagnostics_LACCode;
	}

	public void setDiagnostics_LACCode(String LACCode) 
	{
		diagnostics_LACCode = LACCode;
	}
	

	public String getDiagnostics_CellID() 
	{
		return	diagnostics_CellID;
	}

	public void setDiagnostics_CellID(String CellID) 
	{
		diagnostics_CellID = CellID;
	}
	

	public String getDiagnostics_EcIo() 
	{
		return	diagnostics_EcIo;
	}

	public void setDiagnostics_EcIo(String EcIo) 
	{
		diagnostics_EcIo = EcIo;
	}

	public String getDiagnostics_RSCP() 
	{
		return	diagnostics_RSCP;
	}

	public void setDiagnostics_RSCP(String RSCP) 
	{
		diagnostics_RSCP = RSCP;
	}
	

	public String getDiagnostics_RSSI() 
	{
		return	diagnostics_RSSI;
	}

	public void setDiagnostics_RSSI(String RSSI) 
	{
		diagnostics_RSSI = RSSI;
	}
	
 
	public String getDiagnostics_NetworkType() 
	{
		return	diagnostics_NetworkType;
	}

	public void setDiagnostics_NetworkType(String networkType) 
	{
		diagnostics_NetworkType = networkType;
	}
	
	public String getDiagnostics_SignalStrength() 
	{
		return	diagnostics_SignalStrength;
	}

	public void setDiagnostics_SignalStrength(String signalStrength) 
	{
		diagnostics_SignalStrength = signalStrength;
	}
	
	public String getDiagnostics_NetworkName() 
	{
		return	diagnostics_NetworkName;
	}

	public void setDiagnostics_NetworkName(String networkName) 
	{
		diagnostics_NetworkName = networkName;
	}
	
	
	public String getDiagnostics_NetworkSelectionMode() 
	{
		return	diagnostics_NetworkSelectionMode;
	}

	public void setDiagnostics_NetworkSelectionMode(String networkSelectionMode) 
	{
		diagnostics_NetworkSelectionMode = networkSelectionMode;
	}
	
    public String getCallLog_all()
    {
        return calllog_all;
    }

    public void setCallLog_all(String logall)
    {
        this.calllog_all = logall;
    }

    public String getCallLog_ans()
    {
        return calllog_ans;
    }

    public void setCallLog_ans(String logans)
    {
        this.calllog_ans = logans;
    }

    public String getCallLog_miss()
    {
        return calllog_miss;
    }

    public void setCallLog_miss(String logmiss)
    {
        this.calllog_miss = logmiss;
    }

    public String getCallLog_dial()
    {
        return calllog_dial;
    }

    public void setCallLog_dial(String logdial)
    {
        this.calllog_dial = logdial;
    }
    
    public String getCallLog_unknownnum(){
    	return calllog_unknownnum;
    }
    
    public void setCallLog_unknownnum(String unknownnum){
    	this.calllog_unknownnum = unknownnum;
    }
    
    public String getCallLog_logcount(){
    	return calllog_logcount;
    }
    
    public void setCallLog_logcount(String logcount){
    	this.calllog_logcount = logcount;
    }

    public String getCallLog_call()
    {
        return calllog_call;
    }

    public void setCallLog_call(String call)
    {
        this.calllog_call = call;
    }

    public String getCallLog_sms()
    {
        return calllog_sms;
    }

    public void setCallLog_sms(String sms)
    {
        this.calllog_sms = sms;
    }

    public String getCallLog_save()
    {
        return calllog_save;
    }

    public void setCallLog_save(String save)
    {
        this.calllog_save = save;
    }

    public String getCallLog_del()
    {
        return calllog_del;
    }

    public void setCallLog_del(String del)
    {
        this.calllog_del = del;
    }

    public String getCallLog_clr()
    {
        return calllog_clr;
    }

    public void setCallLog_clr(String clr)
    {
        this.calllog_clr = clr;
    }

    public String getCallLog_nameornum()
    {
        return calllog_nameornum;
    }

    public void setCallLog_nameornum(String nameornum)
    {
        this.calllog_nameornum = nameornum;
    }

    public String getCallLog_begintime()
    {
        return calllog_begintime;
    }

    public void setCallLog_begintime(String begintime)
    {
        this.calllog_begintime = begintime;
    }

    public String getCallLog_durtime()
    {
        return calllog_durtime;
    }

    public void setCallLog_durtime(String durtime)
    {
        this.calllog_durtime = durtime;
    }

    public String getCallLog_logtype()
    {
        return calllog_logtype;
    }

    public void setCallLog_logtype(String logtype)
    {
        this.calllog_logtype = logtype;
    }

    public String getCallLog_name()
    {
        return calllog_name;
    }

    public void setCallLog_name(String name)
    {
        this.calllog_name = name;
    }

    public String getCallLog_num()
    {
        return calllog_num;
    }

    public void setCallLog_num(String num)
    {
        this.calllog_num = num;
    }

    public String getCallLog_logid()
    {
        return calllog_logid;
    }

    public void setCallLog_logid(String logid)
    {
        this.calllog_logid = logid;
    }

    public String getCallLog_logstate()
    {
        return calllog_logstate;
    }

    public void setCallLog_logstate(String logstate)
    {
        this.calllog_logstate = logstate;
    }

    public String getOption_SMS_SMSC()
    {
        return option_SMS_SMSC;
    }

    public void setOption_SMS_SMSC(String optionSMSSMSC)
    {
        option_SMS_SMSC = optionSMSSMSC;
    }

	public String getPrompt_hascopyed()
	{
		return prompt_hascopyed;
	}

	public void setPrompt_hascopyed(String promptHascopyed)
	{
		prompt_hascopyed = promptHascopyed;
	}
	
	public String getPuk_Is_Busy()
	{
		return puk_Is_Busy;
	}

	public void setPuk_Is_Busy(String pukIsBusy)
	{
		puk_Is_Busy = pukIsBusy;
	}
	
	public String getPin_Is_Busy()
	{
		return pin_Is_Busy;
	}

	public void setPin_Is_Busy(String pinIsBusy)
	{
		pin_Is_Busy = pinIsBusy;
	}

	public String getProgrss_phonebook_sim_drag_simtolocal_copy()
	{
		return progrss_phonebook_sim_drag_simtolocal_copy;
	}
	
	public void setProgrss_phonebook_sim_drag_simtolocal_copy(String progrssPhonebookSimDragSimtolocalCopy)
	{
		progrss_phonebook_sim_drag_simtolocal_copy = progrssPhonebookSimDragSimtolocalCopy;
	}

	public String getCopy_Sms_To_Local_Message()
	{
		return copy_Sms_To_Local_Message;
	}
	
	public void setCopy_Sms_To_Local_Message(String copySmsToLocalMessage)
	{
		copy_Sms_To_Local_Message = copySmsToLocalMessage;
	}

	public String getDevice_Found()
	{
		return device_Found;
	}

	public void setDevice_Found(String deviceFound)
	{
		device_Found = deviceFound;
	}

	public String getModem_Occupied()
	{
		return modem_Occupied;
	}
	
	public void setModem_Occupied(String modemOccupied)
	{
		modem_Occupied = modemOccupied;
	}

	public String getCentre_Number_Not_Empty()
	{
		return centre_Number_Not_Empty;
	}
	
	public void setCentre_Number_Not_Empty(String centreNumberNotEmpty)
	{
		centre_Number_Not_Empty = centreNumberNotEmpty;
	}

	public String getInitLanguageErrorInfo()
	{
		return initLanguageErrorInfo;
	}
	
	public void setInitLanguageErrorInfo(String initLanguageErrorInfo)
	{
		this.initLanguageErrorInfo = initLanguageErrorInfo;
	}
	
	public String getTools_5_apn_modify() 
	{
		return	tools_5_apn_modify;
	}

	public void setTools_5_apn_modify(String tools_5_apn_modify) 
	{
		this.tools_5_apn_modify = tools_5_apn_modify;
	}
	
	public String getTools_5_apn() 
	{
		return	tools_5_apn;
	}

	public void setTools_5_apn(String tools_5_apn) 
	{
		this.tools_5_apn = tools_5_apn;
	}
	
	
	public String getTools_5_new() 
	{
		return	tools_5_new;
	}

	public void setTools_5_new(String tools_5_new) 
	{
		this.tools_5_new = tools_5_new;
	}
	
	public String getTools_5_new1() 
	{
		return	tools_5_new1;
	}

	public void setTools_5_new1(String tools_5_new1) 
	{
		this.tools_5_new1 = tools_5_new1;
	}


	public String getPuk_Error()
	{
		return puk_Error;
	}

	public void setPuk_Error(String pukError)
	{
		puk_Error = pukError;
	}

	public String getPuk()
	{
		return puk;
	}

	public void setPuk(String puk)
	{
		this.puk = puk;
	}

	/**
	 * The field is named unknown and stores whatever string is set, including null. No default
	 * text is substituted when it is unset.
	 */
	public String getUnknown() {
		return unknown;
	}

	public void setUnknown(String unknown) {
		this.unknown = unknown;
	}

	/**
	 * The setter's parameter drops the digits from the field name, but it writes to
	 * tools_2_2_numberPINStr, which this getter returns.
	 */
	public String getTools_2_2_numberPINStr()
	{
		return tools_2_2_numberPINStr;
	}

	public void setTools_2_2_numberPINStr(String toolsNumberPINStr)
	{
		tools_2_2_numberPINStr = toolsNumberPINStr;
	}

	/**
	 * Like the other tools_3_EnterPin accessors apart from Peoper, this returns the stored
	 * reference directly, with no conversion or default for null.
	 */
	public String getTools_3_EnterPin_Refresh() {
		return tools_3_EnterPin_Refresh;
	}

	public void setTools_3_EnterPin_Refresh(String toolsEnterPinRefresh) {
		tools_3_EnterPin_Refresh = toolsEnterPinRefresh;
	}

	public String getTools_3_EnterPin_Edition() {
		return tools_3_EnterPin_Edition;
	}

	/**
	 * The parameter name differs from the field it fills. Only the field name
	 * tools_3_EnterPin_Edition decides what getTools_3_EnterPin_Edition returns.
	 */
	public void setTools_3_EnterPin_Edition(String firmwareVersion) {
		tools_3_EnterPin_Edition = firmwareVersion;
	}

	public String getTools_3_EnterPin_Imei() {
		return tools_3_EnterPin_Imei;
	}

	/**
	 * The parameter name ImeI is only local to this setter. The value lands in
	 * tools_3_EnterPin_Imei, which is what the getter above returns.
	 */
	public void setTools_3_EnterPin_Imei(String ImeI) {
		tools_3_EnterPin_Imei = ImeI;
	}

	public String getTools_3_EnterPin_Imsi() {
		return tools_3_EnterPin_Imsi;
	}

	public void setTools_3_EnterPin_Imsi(String Imsi) {
		tools_3_EnterPin_Imsi = Imsi;
	}

	public void setTools_3_EnterPin_ESN(
			String toolsEnterPinESN) {
		tools_3_EnterPin_ESN = toolsEnterPinESN;
	}

	/**
	 * Unlike every other getter here, this returns the result of getCardReferenceInfo applied to
	 * the stored field rather than the field itself. So a value read back need not equal the value
	 * set, and callers that need the raw text cannot get it through this method.
	 */
	public String getTools_3_EnterPin_Peoper() {
		return getCardReferenceInfo(tools_3_EnterPin_Peoper);
	}
	
	/**
	 * This stores the argument unchanged. The getCardReferenceInfo step happens on each read, not
	 * here, so calling the getter twice runs it twice on the same stored value.
	 */
	public void setTools_3_EnterPin_Peoper(
			String toolsEnterPinPeoper) {
		tools_3_EnterPin_Peoper = toolsEnterPinPeoper;
	}

	public String getTools_3_EnterPin_Serial() {
		return tools_3_EnterPin_Serial;
	}


    /**
     * Each setter's parameter has the same name as its field and shadows it, so the this qualifier
     * is required. Without it the parameter would be assigned to itself and the field would keep
     * its old value. The given reference is stored with no check, so null or an empty string
     * replaces any earlier text.
     */
    public void setTools_3_EnterPin_Serial(String tools_3_EnterPin_Serial) {
        this.tools_3_EnterPin_Serial = tools_3_EnterPin_Serial;
    }

    /**
     * Unlike every other getter in this class, this one does not return its field directly. It
     * passes the stored text through getCardReferenceInfo and returns that result, so the value
     * read back need not equal the value last set.
     */
    public String getTools_3_EnterPin_Sms() {
        String CardReferenceInfo = getCardReferenceInfo(this.tools_3_EnterPin_Sms);
        return CardReferenceInfo;
    }

    /**
     * The text kept here is the input to getCardReferenceInfo on every read of
     * getTools_3_EnterPin_Sms. It is stored as given, and the conversion runs again on each call
     * to that getter rather than once here.
     */
    public void setTools_3_EnterPin_Sms(String tools_3_EnterPin_Sms) {
        this.tools_3_EnterPin_Sms = tools_3_EnterPin_Sms;
    }

    public String getTools_3_EnterPin_Type() {
        return this.tools_3_EnterPin_Type;
    }

    public void setTools_3_EnterPin_Type(String tools_3_EnterPin_Type) {
        this.tools_3_EnterPin_Type = tools_3_EnterPin_Type;
    }

    public String getTools_3_EnterPin_Version() {
        return this.tools_3_EnterPin_Version;
    }

    public void setTools_3_EnterPin_Version(String tools_3_EnterPin_Version) {
        this.tools_3_EnterPin_Version = tools_3_EnterPin_Version;
    }

    public String getTools_3_EnterPin() {
        return this.tools_3_EnterPin;
    }
    public void setTools_3_EnterPin(String tools_3_EnterPin) {
        this.tools_3_EnterPin = tools_3_EnterPin;
    }

    public String getSpeed() {
        return this.speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSms_Local1() {
        return this.sms_Local1;
    }

    public void setSms_Local1(String sms_Local1) {
        this.sms_Local1 = sms_Local1;
    }

    public String getDefault_Network() {
        return this.default_Network;
    }

    public void setDefault_Network(String default_Network) {
        this.default_Network = default_Network;
    }

    public String getApplication_salver_MouseRighKeytMenu_AboutMobilePartner() {
        return this.application_salver_MouseRighKeytMenu_AboutMobilePartner;
    }

    /**
     * Only the line is wrapped here; the parameter name still matches the field exactly, as in the
     * other setters.
     */
    public void setApplication_salver_MouseRighKeytMenu_AboutMobilePartner(
                                              String application_salver_MouseRighKeytMenu_AboutMobilePartner) {
        this.application_salver_MouseRighKeytMenu_AboutMobilePartner = application_salver_MouseRighKeytMenu_AboutMobilePartner;
    }

    public String getApplication_salver_MouseRighKeytMenu_Display() {
        return this.application_salver_MouseRighKeytMenu_Display;
    }

    public void setApplication_salver_MouseRighKeytMenu_Display(String application_salver_MouseRighKeytMenu_Display) {
        this.application_salver_MouseRighKeytMenu_Display = application_salver_MouseRighKeytMenu_Display;
    }

    public String getApplication_salver_MouseRighKeytMenu_Exit() {
        return this.application_salver_MouseRighKeytMenu_Exit;
    }

    public void setApplication_salver_MouseRighKeytMenu_Exit(String application_salver_MouseRighKeytMenu_Exit) {
        this.application_salver_MouseRighKeytMenu_Exit = application_salver_MouseRighKeytMenu_Exit;
    }

    public String getFile_0() {
        return this.file_0;
    }

    public void setFile_0(String file_0) {
        this.file_0 = file_0;
    }

    public String getFile_1() {
        return this.file_1;
    }

    public void setFile_1(String file_1) {
        this.file_1 = file_1;
    }

    public String getHelp_0() {
        return this.help_0;
    }

    public void setHelp_0(String help_0) {
        this.help_0 = help_0;
    }

    public String getHelp_1() {
        return this.help_1;
    }

    public void setHelp_1(String help_1) {
        this.help_1 = help_1;
    }

    public String getHelp_1_infomation() {
        return this.help_1_infomation;
    }

    public void setHelp_1_infomation(String help_1_infomation) {
        this.help_1_infomation = help_1_infomation;
    }

    public String getHelp_1_OK() {
        return this.help_1_OK;
    }

    public void setHelp_1_OK(String help_1_OK) {
        this.help_1_OK = help_1_OK;
    }

    public String getHelp_1_Prompt() {
        return this.help_1_Prompt;
    }

    public void setHelp_1_Prompt(String help_1_Prompt) {
        this.help_1_Prompt = help_1_Prompt;
    }

    public String getHelp_2() {
        return this.help_2;
    }

    public void setHelp_2(String help_2) {
        this.help_2 = help_2;
    }

    public String getHelp_2_copyright() {
        return this.help_2_copyright;
    }

    public void setHelp_2_copyright(String help_2_copyright) {
        this.help_2_copyright = help_2_copyright;
    }

    public String getHelp_2_edition() {
        return this.help_2_edition;
    }

    public void setHelp_2_edition(String help_2_edition) {
        this.help_2_edition = help_2_edition;
    }

    public String getHelp_2_Module() {
        return this.help_2_Module;
    }

    public void setHelp_2_Module(String help_2_Module) {
        this.help_2_Module = help_2_Module;
    }

    public String getHelp_2_Version() {
        return this.help_2_Version;
    }

    public void setHelp_2_Version(String help_2_Version) {
        this.help_2_Version = help_2_Version;
    }

    public String getHelp_2_Warning() {
        return this.help_2_Warning;
    }

    public void setHelp_2_Warning(String help_2_Warning) {
        this.help_2_Warning = help_2_Warning;
    }

    public String getOperation_0() {
        return this.operation_0;
    }

    public void setOperation_0(String operation_0) {
        this.operation_0 = operation_0;
    }

    public String getOperation_1() {
        return this.operation_1;
    }

    public void setOperation_1(String operation_1) {
        this.operation_1 = operation_1;
    }

    public String getOperation_1_Connect() {
        return this.operation_1_Connect;
    }

    public void setOperation_1_Connect(String operation_1_Connect) {
        this.operation_1_Connect = operation_1_Connect;
    }

    public String getOperation_1_Connect_Cancel() {
        return this.operation_1_Connect_Cancel;
    }

    public void setOperation_1_Connect_Cancel(String operation_1_Connect_Cancel) {
        this.operation_1_Connect_Cancel = operation_1_Connect_Cancel;
    }

    public String getOperation_1_Connect_information() {
        return this.operation_1_Connect_information;
    }

    public void setOperation_1_Connect_information(String operation_1_Connect_information) {
        this.operation_1_Connect_information = operation_1_Connect_information;
    }

    public String getOperation_1_Connect_NetworkConnectionPrompt() {
        return this.operation_1_Connect_NetworkConnectionPrompt;
    }

    public void setOperation_1_Connect_NetworkConnectionPrompt(
                                         String operation_1_Connect_NetworkConnectionPrompt) {
        this.operation_1_Connect_NetworkConnectionPrompt = operation_1_Connect_NetworkConnectionPrompt;
    }

    public String getOperation_1_Connect_Redial() {
        return this.operation_1_Connect_Redial;
    }

    public void setOperation_1_Connect_Redial(String operation_1_Connect_Redial) {
        this.operation_1_Connect_Redial = operation_1_Connect_Redial;
    }

    public String getOperation_1_ProfileName() {
        return this.operation_1_ProfileName;
    }

    public void setOperation_1_ProfileName(String operation_1_ProfileName) {
        this.operation_1_ProfileName = operation_1_ProfileName;
    }

    public String getOperation_2() {
        return this.operation_2;
    }

    public void setOperation_2(String operation_2) {
        this.operation_2 = operation_2;
    }

    public String getOperation_2_Daily() {
        return this.operation_2_Daily;
    }
    
    public void setOperation_2_Daily(String operation_2_Daily) {
        this.operation_2_Daily = operation_2_Daily;
    }

    public String getStatistics_Note() {
        return this.Statistics_Note;
    }
    
    /**
     * The parameter keeps the field's capital S and shadows it, so the explicit this qualifier is
     * what makes the assignment reach the field.
     */
    public void setStatistics_Note(String Statistics_Note) {
        this.Statistics_Note = Statistics_Note;
    }

    public String getOperation_2_Data() {
        return this.operation_2_Data;
    }
    
    public void setOperation_2_Data(String operation_2_Data) {
        this.operation_2_Data = operation_2_Data;
    }

    public String getOperation_2_Download() {
        return this.operation_2_Download;
    }

    public void setOperation_2_Download(String operation_2_Download) {
        this.operation_2_Download = operation_2_Download;
    }

    public String getOperation_2_DownloadedData() {
        return this.operation_2_DownloadedData;
    }

    public void setOperation_2_DownloadedData(String operation_2_DownloadedData) {
        this.operation_2_DownloadedData = operation_2_DownloadedData;
    }

    public String getOperation_2_DownloadSpeed() {
        return this.operation_2_DownloadSpeed;
    }

    public void setOperation_2_DownloadSpeed(String operation_2_DownloadSpeed) {
        this.operation_2_DownloadSpeed = operation_2_DownloadSpeed;
    }
    
    public String getOperation_2_Clew() {
        return this.operation_2_Clew;
    }

    public void setOperation_2_Clew(String operation_2_Clew) {
        this.operation_2_Clew = operation_2_Clew;
    }

    public String getOperation_2_Monthly() {
        return this.operation_2_Monthly;
    }

    public void setOperation_2_Monthly(String operation_2_Monthly) {
        this.operation_2_Monthly = operation_2_Monthly;
    }

    public String getOperation_2_MouseRighKeytMenu_CollapseAll() {
        return this.operation_2_MouseRighKeytMenu_CollapseAll;
    }

    public void setOperation_2_MouseRighKeytMenu_CollapseAll(String operation_2_MouseRighKeytMenu_CollapseAll) {
        this.operation_2_MouseRighKeytMenu_CollapseAll = operation_2_MouseRighKeytMenu_CollapseAll;
    }

    public String getOperation_2_MouseRighKeytMenu_ExpandAll() {
        return this.operation_2_MouseRighKeytMenu_ExpandAll;
    }

    public void setOperation_2_MouseRighKeytMenu_ExpandAll(String operation_2_MouseRighKeytMenu_ExpandAll) {
        this.operation_2_MouseRighKeytMenu_ExpandAll = operation_2_MouseRighKeytMenu_ExpandAll;
    }

    public String getOperation_2_MouseRighKeytMenu_ResetStatistics() {
        return this.operation_2_MouseRighKeytMenu_ResetStatistics;
    }

    public void setOperation_2_MouseRighKeytMenu_ResetStatistics(
                                         String operation_2_MouseRighKeytMenu_ResetStatistics) {
        this.operation_2_MouseRighKeytMenu_ResetStatistics = operation_2_MouseRighKeytMenu_ResetStatistics;
    }

    public String getOperation_2_MouseRighKeytMenu_ResetStatistics_Confirm() {
        return this.operation_2_MouseRighKeytMenu_ResetStatistics_Confirm;
    }

    public void setOperation_2_MouseRighKeytMenu_ResetStatistics_Confirm(
                                         String operation_2_MouseRighKeytMenu_ResetStatistics_Confirm) {
        this.operation_2_MouseRighKeytMenu_ResetStatistics_Confirm = operation_2_MouseRighKeytMenu_ResetStatistics_Confirm;
    }

    public String getOperation_2_MouseRighKeytMenu_ResetStatistics_information() {
        return this.operation_2_MouseRighKeytMenu_ResetStatistics_information;
    }

    public void setOperation_2_MouseRighKeytMenu_ResetStatistics_information(
                                         String operation_2_MouseRighKeytMenu_ResetStatistics_information) {
        this.operation_2_MouseRighKeytMenu_ResetStatistics_information = operation_2_MouseRighKeytMenu_ResetStatistics_information;
    }

    public String getOperation_2_Speed() {
        return this.operation_2_Speed;
    }

    public void setOperation_2_Speed(String operation_2_Speed) {
        this.operation_2_Speed = operation_2_Speed;
    }

    public String getOperation_2_Statistics() {
        return this.operation_2_Statistics;
    }

    public void setOperation_2_Statistics(String operation_2_Statistics) {
        this.operation_2_Statistics = operation_2_Statistics;
    }

    public String getOperation_2_TimeLastReset() {
        return this.operation_2_TimeLastReset;
    }

    public void setOperation_2_TimeLastReset(String operation_2_TimeLastReset) {
        this.operation_2_TimeLastReset = operation_2_TimeLastReset;
    }

    public String getOperation_2_Transfer() {
        return this.operation_2_Transfer;
    }

    public void setOperation_2_Transfer(String operation_2_Transfer) {
        this.operation_2_Transfer = operation_2_Transfer;
    }

    public String getOperation_2_TransferTime() {
        return this.operation_2_TransferTime;
    }

    public void setOperation_2_TransferTime(String operation_2_TransferTime) {
        this.operation_2_TransferTime = operation_2_TransferTime;
    }

    public String getOperation_2_Upload() {
        return this.operation_2_Upload;
    }

    public void setOperation_2_Upload(String operation_2_Upload) {
        this.operation_2_Upload = operation_2_Upload;
    }

    public String getOperation_2_UploadedData() {
        return this.operation_2_UploadedData;
    }

    public void setOperation_2_UploadedData(String operation_2_UploadedData) {
        this.operation_2_UploadedData = operation_2_UploadedData;
    }

    public String getOperation_2_UploadSpeed() {
        return this.operation_2_UploadSpeed;
    }
    
    public void setOperation_2_UploadSpeed(String operation_2_UploadSpeed) {
        this.operation_2_UploadSpeed = operation_2_UploadSpeed;
    }

    public String getOperation_2_Yearly() {
        return this.operation_2_Yearly;
    }

    public void setOperation_2_Yearly(String operation_2_Yearly) {
        this.operation_2_Yearly = operation_2_Yearly;
    }

    public String getOperation_3() {
        return this.operation_3;
    }

    public void setOperation_3(String operation_3) {
        this.operation_3 = operation_3;
    }

    public String getOperation_3_Close() {
        return this.operation_3_Close;
    }

    public void setOperation_3_Close(String operation_3_Close) {
        this.operation_3_Close = operation_3_Close;
    }

    public String getOperation_3_Content() {
        return this.operation_3_Content;
    }

    public void setOperation_3_Content(String operation_3_Content) {
        this.operation_3_Content = operation_3_Content;
    }

    public String getOperation_3_Deleted() {
        return this.operation_3_Deleted;
    }

    public void setOperation_3_Deleted(String operation_3_Deleted) {
        this.operation_3_Deleted = operation_3_Deleted;
    }

    public String getOperation_3_Draft() {
        return this.operation_3_Draft;
    }

    public void setOperation_3_Draft(String operation_3_Draft) {
        this.operation_3_Draft = operation_3_Draft;
    }

    public String getOperation_3_Important() {
        return this.operation_3_Important;
    }

    public void setOperation_3_Important(String operation_3_Important) {
        this.operation_3_Important = operation_3_Important;
    }

    public String getOperation_3_Inbox() {
        return this.operation_3_Inbox;
    }

    public void setOperation_3_Inbox(String operation_3_Inbox) {
        this.operation_3_Inbox = operation_3_Inbox;
    }

    public String getOperation_3_Local() {
        return this.operation_3_Local;
    }

    public void setOperation_3_Local(String operation_3_Local) {
        this.operation_3_Local = operation_3_Local;
    }

    public String getOperation_3_MouseRighKeytMenu_Delete() {
        return this.operation_3_MouseRighKeytMenu_Delete;
    }

    public void setOperation_3_MouseRighKeytMenu_Delete(String operation_3_MouseRighKeytMenu_Delete) {
        this.operation_3_MouseRighKeytMenu_Delete = operation_3_MouseRighKeytMenu_Delete;
    }

    public String getOperation_3_MouseRighKeytMenu_DeleteAll() {
        return this.operation_3_MouseRighKeytMenu_DeleteAll;
    }

    public void setOperation_3_MouseRighKeytMenu_DeleteAll(String operation_3_MouseRighKeytMenu_DeleteAll) {
        this.operation_3_MouseRighKeytMenu_DeleteAll = operation_3_MouseRighKeytMenu_DeleteAll;
    }

    public String getOperation_3_MouseRighKeytMenu_Edit() {
        return this.operation_3_MouseRighKeytMenu_Edit;
    }

    public void setOperation_3_MouseRighKeytMenu_Edit(String operation_3_MouseRighKeytMenu_Edit) {
        this.operation_3_MouseRighKeytMenu_Edit = operation_3_MouseRighKeytMenu_Edit;
    }

    public String getOperation_3_MouseRighKeytMenu_Forward() {
        return this.operation_3_MouseRighKeytMenu_Forward;
    }

    public void setOperation_3_MouseRighKeytMenu_Forward(String operation_3_MouseRighKeytMenu_Forward) {
        this.operation_3_MouseRighKeytMenu_Forward = operation_3_MouseRighKeytMenu_Forward;
    }

    public String getOperation_3_MouseRighKeytMenu_MoveAllToLocal() {
        return this.operation_3_MouseRighKeytMenu_MoveAllToLocal;
    }

    public void setOperation_3_MouseRighKeytMenu_MoveAllToLocal(String operation_3_MouseRighKeytMenu_MoveAllToLocal) {
        this.operation_3_MouseRighKeytMenu_MoveAllToLocal = operation_3_MouseRighKeytMenu_MoveAllToLocal;
    }

    public String getOperation_3_MouseRighKeytMenu_MoveToLocal() {
        return this.operation_3_MouseRighKeytMenu_MoveToLocal;
    }

    public void setOperation_3_MouseRighKeytMenu_MoveToLocal(String operation_3_MouseRighKeytMenu_MoveToLocal) {
        this.operation_3_MouseRighKeytMenu_MoveToLocal = operation_3_MouseRighKeytMenu_MoveToLocal;
    }

    public String getOperation_3_MouseRighKeytMenu_New() {
        return this.operation_3_MouseRighKeytMenu_New;
    }

    public void setOperation_3_MouseRighKeytMenu_New(String operation_3_MouseRighKeytMenu_New) {
        this.operation_3_MouseRighKeytMenu_New = operation_3_MouseRighKeytMenu_New;
    }

    public String getOperation_3_MouseRighKeytMenu_Reply() {
        return this.operation_3_MouseRighKeytMenu_Reply;
    }

    public void setOperation_3_MouseRighKeytMenu_Reply(String operation_3_MouseRighKeytMenu_Reply) {
        this.operation_3_MouseRighKeytMenu_Reply = operation_3_MouseRighKeytMenu_Reply;
    }

    public String getOperation_3_MouseRighKeytMenu_SaveNumber() {
        return this.operation_3_MouseRighKeytMenu_SaveNumber;
    }

    public void setOperation_3_MouseRighKeytMenu_SaveNumber(String operation_3_MouseRighKeytMenu_SaveNumber) {
        this.operation_3_MouseRighKeytMenu_SaveNumber = operation_3_MouseRighKeytMenu_SaveNumber;
    }

    public String getOperation_3_MouseRighKeytMenu_Search() {
        return this.operation_3_MouseRighKeytMenu_Search;
    }

    public void setOperation_3_MouseRighKeytMenu_Search(String operation_3_MouseRighKeytMenu_Search) {
        this.operation_3_MouseRighKeytMenu_Search = operation_3_MouseRighKeytMenu_Search;
    }

    public String getOperation_3_MouseRighKeytMenu_Send() {
        return this.operation_3_MouseRighKeytMenu_Send;
    }

    public void setOperation_3_MouseRighKeytMenu_Send(String operation_3_MouseRighKeytMenu_Send) {
        this.operation_3_MouseRighKeytMenu_Send = operation_3_MouseRighKeytMenu_Send;
    }

    public String getOperation_3_NameOrNumber() {
        return this.operation_3_NameOrNumber;
    }

    public void setOperation_3_NameOrNumber(String operation_3_NameOrNumber) {
        this.operation_3_NameOrNumber = operation_3_NameOrNumber;
    }

    public String getOperation_3_New() {
        return this.operation_3_New;
    }

    public void setOperation_3_New(String operation_3_New) {
        this.operation_3_New = operation_3_New;
    }

    public String getOperation_3_Outbox() {
        return this.operation_3_Outbox;
    }

    public void setOperation_3_Outbox(String operation_3_Outbox) {
        this.operation_3_Outbox = operation_3_Outbox;
    }

    public String getOperation_3_Reports() {
        return this.operation_3_Reports;
    }

    public void setOperation_3_Reports(String operation_3_Reports) {
        this.operation_3_Reports = operation_3_Reports;
    }

    public String getOperation_3_Save() {
        return this.operation_3_Save;
    }

    public void setOperation_3_Save(String operation_3_Save) {
        this.operation_3_Save = operation_3_Save;
    }
	
	/**
	 * The operation_3 accessors appear in the reverse order of their field declarations. Each
	 * getter returns only its own field, so the order has no effect on behavior.
	 */
	public String getOperation_3_Send ()
	{
		return operation_3_Send;
	}
	public void setOperation_3_Send (String operation_3_Send)
	{
		this.operation_3_Send = operation_3_Send;
	}
	public String getOperation_3_SendTo ()
	{
		return operation_3_SendTo;
	}
	public void setOperation_3_SendTo (String operation_3_SendTo)
	{
		this.operation_3_SendTo = operation_3_SendTo;
	}
	public String getOperation_3_TextMessageCount ()
	{
		return operation_3_TextMessageCount;
	}
	public void setOperation_3_TextMessageCount (String operation_3_TextMessageCount)
	{
		this.operation_3_TextMessageCount = operation_3_TextMessageCount;
	}
	public String getOperation_3_Time ()
	{
		return operation_3_Time;
	}
	public void setOperation_3_Time (String operation_3_Time)
	{
		this.operation_3_Time = operation_3_Time;
	}
	
	public String getOperation_4 ()
	{
		return operation_4;
	}
	
	public void setOperation_4 (String operation_4)
	{
		this.operation_4 = operation_4;
	}
	
	/**
	 * The accessor name callInfo differs from the field name call_Info, and the rest of this group
	 * uses camel case without underscores. Renaming the field does not change the accessor, and
	 * renaming the accessor breaks every caller even though the field stays the same.
	 */
	public String getCallInfo()
	{
		return call_Info;
	}
	
	public void setCallInfo (String callInfo)
	{
		this.call_Info = callInfo;
	}
	
	public String getVolumeInfo()
	{
		return volume_Info;
	}
	
	public void setVolumeInfo (String volumeInfo)
	{
		this.volume_Info = volumeInfo;
	}
	
	/**
	 * The field keeps its "set_" prefix, so the accessors read setSetPeriod and getSetPeriod.
	 * Removing the doubled "Set" would rename the public method and break its callers.
	 */
	public String getSetPeriod()
	{
		return set_Period;
	}
	
	public void setSetPeriod (String set_Period)
	{
		this.set_Period = set_Period;
	}
	
	public String getRecurrence()
	{
		return recurrence;
	}
	
	public void setRecurrence (String recurrence)
	{
		this.recurrence = recurrence;
	}
	
	public String getSetLimit()
	{
		return set_Limit;
	}
	
	public void setSetLimit (String set_Limit)
	{
		this.set_Limit = set_Limit;
	}
	
	public String getSetWarnings()
	{
		return set_Warnings;
	}
	
	public void setSetWarnings (String set_Warnings)
	{
		this.set_Warnings = set_Warnings;
	}
	
	public String getStartDate()
	{
		return start_Date;
	}
	
	public void setStartDate (String start_Date)
	{
		this.start_Date = start_Date;
	}

	/**
	 * The accessor drops the "Set" prefix of its field set_Use_Recurrence, while getSetPeriod,
	 * getSetLimit and getSetWarnings keep it. Search for getUseRecurrence or setUseRecurrence, not
	 * the field name, when tracing this entry.
	 */
	public String getUseRecurrence()
	{
		return set_Use_Recurrence;
	}
	
	public void setUseRecurrence (String set_Use_Recurrence)
	{
		this.set_Use_Recurrence = set_Use_Recurrence;
	}
	
	public String getRecurrenceDaily()
	{
		return recurrence_Daily;
	}
	
	public void setRecurrenceDaily (String recurrence_Daily)
	{
		this.recurrence_Daily = recurrence_Daily;
	}
	
	public String getRecurrenceWeekly()
	{
		return recurrence_Weekly;
	}
	
	public void setRecurrenceWeekly (String recurrence_Weekly)
	{
		this.recurrence_Weekly = recurrence_Weekly;
	}
	
	public String getRecurrenceMonthly()
	{
		return recurrence_Monthly;
	}
	
	public void setRecurrenceMonthly (String recurrence_Monthly)
	{
		this.recurrence_Monthly = recurrence_Monthly;
	}

	public String getDataVolumeLimit()
	{
		return data_Volume_Limit;
	}
	
	public void setDataVolumeLimit (String data_Volume_Limit)
	{
		this.data_Volume_Limit = data_Volume_Limit;
	}
	
	public String getTimeVolumeLimit()
	{
		return time_Volume_Limit;
	}
	
	public void setTimeVolumeLimit (String time_Volume_Limit)
	{
		this.time_Volume_Limit = time_Volume_Limit;
	}
	
	public String getTimeVolumeHours()
	{
		return time_Volume_Hours;
	}
	
	public void setTimeVolumeHours (String time_Volume_Hours)
	{
		this.time_Volume_Hours = time_Volume_Hours;
	}
	
	public String getWarnBeforeLimit()
	{
		return warn_Before_Limit;
	}
	
	public void setWarnBeforeLimit (String warn_Before_Limit)
	{
		this.warn_Before_Limit = warn_Before_Limit;
	}
	
	public String getWarnReachedExceeded()
	{
		return warn_Reached_Exceeded;
	}
	
	public void setWarnReachedExceeded (String warn_Reached_Exceeded)
	{
		this.warn_Reached_Exceeded = warn_Reached_Exceeded;
	}

	/**
	 * The weekday accessors keep the full field name, underscores included, unlike the camel-case
	 * accessors above. Each day has its own field, so swapping two of these strings changes only
	 * the label shown, not any ordering held in this class.
	 */
	public String getTools_operation_2_Friday ()
	{
		return tools_operation_2_Friday;
	}
	
	/**
	 * The parameter is named Friday, not after the field, so no shadowing occurs. The "this."
	 * qualifier is kept only for symmetry with the other setters.
	 */
	public void setTools_operation_2_Friday (String  Friday)
	{
		this.tools_operation_2_Friday = Friday;
	}
	
	public String getTools_operation_2_Monday ()
	{
		return tools_operation_2_Monday;
	}
	
	public void setTools_operation_2_Monday (String  Monday)
	{
		this.tools_operation_2_Monday = Monday;
	}

	public String getTools_operation_2_Saturday ()
	{
		return tools_operation_2_Saturday;
	}
	
	public void setTools_operation_2_Saturday (String  tools_operation_2_Saturday)
	{
		this.tools_operation_2_Saturday= tools_operation_2_Saturday;
	}
	
	public String getTools_operation_2_Sunday ()
	{
		return tools_operation_2_Sunday;
	}
	
	public void setTools_operation_2_Sunday (String  tools_operation_2_Sunday)
	{
		this.tools_operation_2_Sunday = tools_operation_2_Sunday;
	}
	
	public String getTools_operation_2_Thursday ()
	{
		return tools_operation_2_Thursday;
	}
	
	public void setTools_operation_2_Thursday (String tools_operation_2_Thursday)
	{
		this.tools_operation_2_Thursday = tools_operation_2_Thursday;
	}

	public String getTools_operation_2_Tuesday ()
	{
		return tools_operation_2_Tuesday;
	}
	
	public void setTools_operation_2_Tuesday (String tools_operation_2_Tuesday)
	{
		this.tools_operation_2_Tuesday= tools_operation_2_Tuesday;
	}
	
	public String getTools_operation_2_Wednesday ()
	{
		return tools_operation_2_Wednesday;
	}
	
	public void setTools_operation_2_Wednesday (String tools_operation_2_Wednesday)
	{
		this.tools_operation_2_Wednesday= tools_operation_2_Wednesday;
	}

	public String getTools_operation_2_Today()
	{
		return tools_operation_2_Today;
	}
	
	/**
	 * As with the weekday setters, the short parameter name Today does not shadow the field.
	 */
	public void setTools_operation_2_Today (String Today)
	{
		this.tools_operation_2_Today = Today;
	}
	
	public String getTools_operation_2_Cancel()
	{
		return tools_operation_2_Cancel;
	}
	
	public void setTools_operation_2_Cancel(String tools_operation_2_Cancel)
	{
		this.tools_operation_2_Cancel= tools_operation_2_Cancel;
	}

	public String getTools_operation_2_Info()
	{
		return tools_operation_2_Info;
	}
	
	public void setTools_operation_2_Info(String tools_operation_2_Info)
	{
		this.tools_operation_2_Info = tools_operation_2_Info;
	}

	public String getTools_operation_2_Reset_Counter()
	{
		return tools_operation_2_Reset_Counter;
	}
	
	public void setTools_operation_2_Reset_Counter(String tools_operation_2_Reset_Counter)
	{
		this.tools_operation_2_Reset_Counter = tools_operation_2_Reset_Counter;
	}
	
	public String getTools_operation_2_Red_Dialog()
	{
		return tools_operation_2_Red_Dialog;
	}
	
	public void setTools_operation_2_Red_Dialog(String tools_operation_2_Red_Dialog)
	{
		this.tools_operation_2_Red_Dialog = tools_operation_2_Red_Dialog;
	}

	/**
	 * The spelling "Oranage" is part of the public method names for this entry and for the time
	 * dialog entry below. Changing it here renames the API and requires the same change in every
	 * caller.
	 */
	public String getTools_operation_2_Oranage_Dialog()
	{
		return tools_operation_2_Oranage_Dialog;
	}
	
	public void setTools_operation_2_Oranage_Dialog(String tools_operation_2_Oranage_Dialog)
	{
		this.tools_operation_2_Oranage_Dialog = tools_operation_2_Oranage_Dialog;
	}

	/**
	 * The Red and Oranage dialog entries come in two separate pairs, data and time. Each pair has
	 * its own field, so setting one never fills in the other.
	 */
	public String getTools_operation_2_Red_Time_Dialog()
	{
		return tools_operation_2_Red_Time_Dialog;
	}
	
	public void setTools_operation_2_Red_Time_Dialog(String tools_operation_2_Red_Time_Dialog)
	{
		this.tools_operation_2_Red_Time_Dialog = tools_operation_2_Red_Time_Dialog;
	}

	public String getTools_operation_2_Oranage_Time_Dialog()
	{
		return tools_operation_2_Oranage_Time_Dialog;
	}
	
	public void setTools_operation_2_Oranage_Time_Dialog(String tools_operation_2_Oranage_Time_Dialog)
	{
		this.tools_operation_2_Oranage_Time_Dialog = tools_operation_2_Oranage_Time_Dialog;
	}

	/**
	 * This accessor pair follows the field name donot_show_message exactly, lowercase start
	 * included. It does not use the tools_operation_2_ prefix of the surrounding dialog strings.
	 */
	public String getDonot_show_message()
	{
		return donot_show_message;
	}
	
	public void setDonot_show_message(String donot_show_message)
	{
		this.donot_show_message =donot_show_message;
	}

	public String getTools_operation_2_Current_Total_Data_volume()
	{
		return tools_operation_2_Current_Total_Data_volume;
	}
	
	public void setTools_operation_2_Current_Total_Data_volume(String tools_operation_2_Current_Total_Data_volume)
	{
		this.tools_operation_2_Current_Total_Data_volume
		= tools_operation_2_Current_Total_Data_volume;
	}

	public String getTools_operation_2_Current_Total_Time_volume()
	{
		return tools_operation_2_Current_Total_Time_volume;
	}
	
	public void setTools_operation_2_Current_Total_Time_volume(String tools_operation_2_Current_Total_Time_volume)
	{
		this.tools_operation_2_Current_Total_Time_volume = tools_operation_2_Current_Total_Time_volume;
	}
	
	public String getTools_operation_2_OK()
	{
		return tools_operation_2_OK;
	}
	
	public void setTools_operation_2_OK(String tools_operation_2_OK)
	{
		this.tools_operation_2_OK = tools_operation_2_OK;
	}

	public String getTools_operation_2_Show_Message()
	{
		return tools_operation_2_Show_Message;
	}
	
	public void setTools_operation_2_Show_Message(String tools_operation_2_Show_Message)
	{
		this.tools_operation_2_Show_Message = tools_operation_2_Show_Message;
	}
	
	public String getWarn_title_message()
	{
		return warn_title_message;
	}
	
	public void setWarn_title_message(String warn_title_message)
	{
		this.warn_title_message = warn_title_message;
	}
	
	public String getStatisticsBar_Message()
	{
		return statisticsBar_Message;
	}
	
	public void setStatisticsBar_Message(String statisticsBar_Message)
	{
		this.statisticsBar_Message = statisticsBar_Message;
	}
	
	public String getVolume_limit_info()
	{
		return volume_limit_info;
	}
	
	public void setVolume_limit_info(String volume_limit_info)
	{
		this.volume_limit_info = volume_limit_info;
	}
	
	/**
	 * This getter differs from every other one in the class: it returns the stored text with
	 * PublicConfig.blankString appended, not the field itself. Callers that need the exact value
	 * passed to setCallLog must allow for the extra suffix.
	 */
	public String getCallLog()
	{
		// The concatenation runs at call time, so each call builds a new String object. Compare
		// results with equals, never with ==, either against the stored value or against another
		// call's result. Java also turns a null operand into the text "null", so before setCallLog
		// runs this returns "null" followed by blankString rather than null.
		return (call_Log+PublicConfig.blankString);
	}
	
	public void setCallLog(String call_Log)
	{
		this.call_Log = call_Log;
	}
	
	/**
	 * The accessor omits the "Option" part of the field name call_Option_Visual_Prompt_Info. Look
	 * for getCallVisualPromptInfo and setCallVisualPromptInfo when tracing this entry.
	 */
	public String getCallVisualPromptInfo()
	{
		return call_Option_Visual_Prompt_Info;
	}
	
	public void setCallVisualPromptInfo(String call_Option_Visual_Prompt_Info)
	{
		this.call_Option_Visual_Prompt_Info = call_Option_Visual_Prompt_Info;
	}
	
	/**
	 * Like the visual prompt accessors, this pair omits the "Option" part of the field name
	 * call_Option_Ring_Tone_Info.
	 */
	public String getCallRingToneInfo()
	{
		return call_Option_Ring_Tone_Info;
	}
	
	public void setCallRingToneInfo(String call_Option_Ring_Tone_Info)
	{
		this.call_Option_Ring_Tone_Info = call_Option_Ring_Tone_Info;
	}
	
	/**
	 * In the call-related group the setter comes before the getter, the reverse of the earlier
	 * groups. The order has no effect; each pair still reads and writes only its own field.
	 */
	public void setCallInfoTitle(String call_Info_Title)
	{
		this.call_Info_Title = call_Info_Title;
	}

	public String getCallInfoTitle()
	{
		return this.call_Info_Title;
	}
	
	public void setNew_Call_Prompt(String new_Call_Prompt)
	{
		this.new_Call_Prompt = new_Call_Prompt;
	}
	
	public String getNew_Call_Prompt()
	{
		return this.new_Call_Prompt;
	}
	
	public void setAnswer_Call_Button(String answer_Call_Button)
	{
		this.answer_Call_Button = answer_Call_Button;
	}
	public String getAnswer_Call_Button()
	{
		return this.answer_Call_Button;
	}
	
	public void setRefuse_Call_Button(String refuse_Call_Button)
	{
		this.refuse_Call_Button = refuse_Call_Button;
	}
	public String getRefuse_Call_Button()
	{
		return this.refuse_Call_Button;
	}
	
	public void setCall_Status_Incoming(String call_Status_Incoming)
	{
		this.call_Status_Incoming = call_Status_Incoming;
	}
	public String getCall_Status_Incoming()
	{
		return this.call_Status_Incoming;
	}
	
	public void setCall_Status_Connection(String call_Status_Connection)
	{
		this.call_Status_Connection = call_Status_Connection;
	}
	public String getCall_Status_Connection()
	{
		return this.call_Status_Connection; 
	}
	
	public void setCall_Status_Cend(String call_Status_Cend)
	{
		this.call_Status_Cend = call_Status_Cend;	
	}
	public String getCall_Status_Cend()
	{
		return this.call_Status_Cend;
	}
	
	public void setCall_Status_Calling(String call_Status_Calling)
	{
		this.call_Status_Calling = call_Status_Calling;
	}
	public String getCall_Status_Calling()
	{
		return this.call_Status_Calling;
	}
	
	public void setCall_Status_Emergency_Orig(String call_Status_Emergency_Orig)
	{
		this.call_Status_Emergency_Orig = call_Status_Emergency_Orig;
	}
	public String getCall_Status_Emergency_Orig()
	{
		return this.call_Status_Emergency_Orig;
	}
	
	public void setCall_Status_Emergency_Conf(String call_Status_Emergency_Conf)
	{
		this.call_Status_Emergency_Conf = call_Status_Emergency_Conf;
	}
	public String getCall_Status_Emergency_Conf()
	{
		return this.call_Status_Emergency_Conf;
	}
	
	public void setCall_Status_Conf(String call_Status_Conf)
	{
		this.call_Status_Conf = call_Status_Conf;
	}
	public String getCall_Status_Conf()
	{
		return this.call_Status_Conf;
	}
	
	public void setCall_No_Number(String call_No_Number)
	{
		this.call_No_Number = call_No_Number;
	}
	public String getCall_No_Number()
	{
		return this.call_No_Number;
	}
	
	public void setCall_Control_Cause(String call_Control_Cause)
	{
		this.call_Control_Cause = call_Control_Cause;
	}
	public String getCall_Control_Cause()
	{
		return this.call_Control_Cause;
	}
	
	public void setDelete_Call_Info_Prompt(String delete_Call_Info_Prompt)
	{
		this.delete_Call_Info_Prompt = delete_Call_Info_Prompt;
	}
	public String getDelete_Call_Info_Prompt()
	{
		return this.delete_Call_Info_Prompt;
	}
	
	public void setClear_Call_Info_Prompt(String clear_Call_Info_Prompt)
	{
		this.clear_Call_Info_Prompt = clear_Call_Info_Prompt;
	}
	public String getClear_Call_Info_Prompt()
	{
		return this.clear_Call_Info_Prompt;
	}
	
	public void setClear_CallLog_Prompt(String clear_CallLog_Prompt)
	{
		this.clear_CallLog_Prompt = clear_CallLog_Prompt;
	}
	public String getClear_CallLog_Prompt()
	{
		return this.clear_CallLog_Prompt;
	}
	
	public void setCalling_Not_Closing_Prompt(String calling_Not_Closing_Prompt)
	{
		this.calling_Not_Closing_Prompt = calling_Not_Closing_Prompt;
	}
	public String getCalling_Not_Closing_Prompt()
	{
		return this.calling_Not_Closing_Prompt;
	}
	
	public void setNot_Idle_Call_Prompt(String not_Idle_Call_Prompt)
	{
		this.not_Idle_Call_Prompt = not_Idle_Call_Prompt;
	}
	public String getNot_Idle_Call_Prompt()
	{
		return this.not_Idle_Call_Prompt;
	}
	
	public void setPlease_Input_Data_volume_limit(String please_Input_Data_volume_limit)
	{
		this.please_Input_Data_volume_limit = please_Input_Data_volume_limit;
	}
	public String getPlease_Input_Data_volume_limit()
	{
		return this.please_Input_Data_volume_limit;
	}
	
	public void setPlease_Input_Time_volume_limit(String please_Input_Time_volume_limit)
	{
		this.please_Input_Time_volume_limit = please_Input_Time_volume_limit;
	}
	public String getPlease_Input_Time_volume_limit()
	{
		return this.please_Input_Time_volume_limit;
	}

	public void setNote_Three_Months_Prompt(String note_Three_Months_Prompt)
	{
		this.note_Three_Months_Prompt = note_Three_Months_Prompt;
	}
	public String getNote_Three_Months_Prompt()
	{
		return this.note_Three_Months_Prompt;
	}
	
	/**
	 * The EmailAddress and HomeNumber accessors follow their field names exactly, unlike the
	 * camel-case call and volume groups.
	 */
	public String getOperation_4_EmailAddress()
	{
		return operation_4_EmailAddress;
	}
	
	public void setOperation_4_EmailAddress(String operation_4_EmailAddress)
	{
		this.operation_4_EmailAddress = operation_4_EmailAddress;
	}
	public String getOperation_4_HomeNumber()
	{
		return operation_4_HomeNumber;
	}
	
	public void setOperation_4_HomeNumber(String operation_4_HomeNumber)
	{
		this.operation_4_HomeNumber = operation_4_HomeNumber;
	}

	public String getOperation_4_Local()
	{
		return operation_4_Local;
	}
	
	public void setOperation_4_Local(String operation_4_Local)
	{
		this.operation_4_Local = operation_4_Local;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_DeleteGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_DeleteGroup(String 
			operation_4_Local_MouseRighKeytMenu_DeleteGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_DeleteGroup =
				operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup =
				operation_4_Local_MouseRighKeytMenu_NewGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_information()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_information(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_information)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_information =
				operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_OK(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_OK)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_OK =
				operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt =
				operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_RenameGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_RenameGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_RenameGroup(String 
			operation_4_Local_MouseRighKeytMenu_RenameGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_RenameGroup =
				operation_4_Local_MouseRighKeytMenu_RenameGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_SendTextMessage()
	{
		return operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_SendTextMessage(String 
			operation_4_Local_MouseRighKeytMenu_SendTextMessage)
	{
		this.operation_4_Local_MouseRighKeytMenu_SendTextMessage =
				operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	}

    /**
     * Setters store the reference exactly as passed. There is no null or empty check and no
     * trimming, so a null or empty value written here is what the matching getter hands back.
     */
    public void setTools_5_ProfileManagement_Delete_information(
            String tools_5_ProfileManagement_Delete_information) {
        // The parameter has the same name as the field and shadows it, so the "this." qualifier is
        // required. Without it the parameter would be assigned to itself and the field would keep
        // its old value.
        this.tools_5_ProfileManagement_Delete_information = tools_5_ProfileManagement_Delete_information;
    }

    /**
     * Getters return the stored reference directly. Because String is immutable, a caller cannot
     * change the value held by this bean through the returned object.
     */
    public String getTools_5_ProfileManagement_Delete_No() {
        return tools_5_ProfileManagement_Delete_No;
    }

    public void setTools_5_ProfileManagement_Delete_No(
            String tools_5_ProfileManagement_Delete_No) {
        this.tools_5_ProfileManagement_Delete_No = tools_5_ProfileManagement_Delete_No;
    }

    public String getTools_5_ProfileManagement_Delete_Prompt() {
        return tools_5_ProfileManagement_Delete_Prompt;
    }

    public void setTools_5_ProfileManagement_Delete_Prompt(
            String tools_5_ProfileManagement_Delete_Prompt) {
        this.tools_5_ProfileManagement_Delete_Prompt = tools_5_ProfileManagement_Delete_Prompt;
    }

    public String getTools_5_ProfileManagement_Delete_Yes() {
        return tools_5_ProfileManagement_Delete_Yes;
    }

    public void setTools_5_ProfileManagement_Delete_Yes(
            String tools_5_ProfileManagement_Delete_Yes) {
        this.tools_5_ProfileManagement_Delete_Yes = tools_5_ProfileManagement_Delete_Yes;
    }

    /**
     * The dial-up profile labels follow the same get/set pattern. Setting one label has no effect
     * on any other field, because no method here reads or writes more than its own field.
     */
    public String getTools_5_ProfileManagement_DialUP() {
        return tools_5_ProfileManagement_DialUP;
    }

    public void setTools_5_ProfileManagement_DialUP(
            String tools_5_ProfileManagement_DialUP) {
        this.tools_5_ProfileManagement_DialUP = tools_5_ProfileManagement_DialUP;
    }

    public String getTools_5_ProfileManagement_DialUP_APN() {
        return tools_5_ProfileManagement_DialUP_APN;
    }

    public void setTools_5_ProfileManagement_DialUP_APN(
            String tools_5_ProfileManagement_DialUP_APN) {
        this.tools_5_ProfileManagement_DialUP_APN = tools_5_ProfileManagement_DialUP_APN;
    }

    public String getTools_5_ProfileManagement_DialUP_APN_Dynamic() {
        return tools_5_ProfileManagement_DialUP_APN_Dynamic;
    }

    public void setTools_5_ProfileManagement_DialUP_APN_Dynamic(
            String tools_5_ProfileManagement_DialUP_APN_Dynamic) {
        this.tools_5_ProfileManagement_DialUP_APN_Dynamic = tools_5_ProfileManagement_DialUP_APN_Dynamic;
    }

    public String getTools_5_ProfileManagement_DialUP_APN_Static() {
        return tools_5_ProfileManagement_DialUP_APN_Static;
    }

    public void setTools_5_ProfileManagement_DialUP_APN_Static(
            String tools_5_ProfileManagement_DialUP_APN_Static) {
        this.tools_5_ProfileManagement_DialUP_APN_Static = tools_5_ProfileManagement_DialUP_APN_Static;
    }

    public String getTools_5_ProfileManagement_DialUP_APN2() {
        return tools_5_ProfileManagement_DialUP_APN2;
    }

    public void setTools_5_ProfileManagement_DialUP_APN2(String tools_5_ProfileManagement_DialUP_APN2) {
        this.tools_5_ProfileManagement_DialUP_APN2 = tools_5_ProfileManagement_DialUP_APN2;
    }

    public String getTools_5_ProfileManagement_DialUP_Authentication() {
        return tools_5_ProfileManagement_DialUP_Authentication;
    }

    public void setTools_5_ProfileManagement_DialUP_Authentication(
            String tools_5_ProfileManagement_DialUP_Authentication) {
        this.tools_5_ProfileManagement_DialUP_Authentication = tools_5_ProfileManagement_DialUP_Authentication;
    }

    public String getTools_5_ProfileManagement_DialUP_Authentication_AccessNumber() {
        return tools_5_ProfileManagement_DialUP_Authentication_AccessNumber;
    }

    public void setTools_5_ProfileManagement_DialUP_Authentication_AccessNumber(
            String tools_5_ProfileManagement_DialUP_Authentication_AccessNumber) {
        this.tools_5_ProfileManagement_DialUP_Authentication_AccessNumber = tools_5_ProfileManagement_DialUP_Authentication_AccessNumber;
    }

    public String getTools_5_ProfileManagement_DialUP_Authentication_Password() {
        return tools_5_ProfileManagement_DialUP_Authentication_Password;
    }

    public void setTools_5_ProfileManagement_DialUP_Authentication_Password(
            String tools_5_ProfileManagement_DialUP_Authentication_Password) {
        this.tools_5_ProfileManagement_DialUP_Authentication_Password = tools_5_ProfileManagement_DialUP_Authentication_Password;
    }

    public String getTools_5_ProfileManagement_DialUP_Authentication_UserName() {
        return tools_5_ProfileManagement_DialUP_Authentication_UserName;
    }

    public void setTools_5_ProfileManagement_DialUP_Authentication_UserName(
            String tools_5_ProfileManagement_DialUP_Authentication_UserName) {
        this.tools_5_ProfileManagement_DialUP_Authentication_UserName = tools_5_ProfileManagement_DialUP_Authentication_UserName;
    }

    public String getTools_5_ProfileManagement_DialUP_ProfileName() {
        return tools_5_ProfileManagement_DialUP_ProfileName;
    }

    public void setTools_5_ProfileManagement_DialUP_ProfileName(
            String tools_5_ProfileManagement_DialUP_ProfileName) {
        this.tools_5_ProfileManagement_DialUP_ProfileName = tools_5_ProfileManagement_DialUP_ProfileName;
    }

    public String getTools_5_ProfileManagement_Edit() {
        return tools_5_ProfileManagement_Edit;
    }

    public void setTools_5_ProfileManagement_Edit(
            String tools_5_ProfileManagement_Edit) {
        this.tools_5_ProfileManagement_Edit = tools_5_ProfileManagement_Edit;
    }

    public String getTools_5_ProfileManagement_Export() {
        return tools_5_ProfileManagement_Export;
    }

    public void setTools_5_ProfileManagement_Export(
            String tools_5_ProfileManagement_Export) {
        this.tools_5_ProfileManagement_Export = tools_5_ProfileManagement_Export;
    }

    public String getTools_5_ProfileManagement_Import() {
        return tools_5_ProfileManagement_Import;
    }

    public void setTools_5_ProfileManagement_Import(
            String tools_5_ProfileManagement_Import) {
        this.tools_5_ProfileManagement_Import = tools_5_ProfileManagement_Import;
    }

    public String getTools_5_ProfileManagement_Import_Browse() {
        return tools_5_ProfileManagement_Import_Browse;
    }

    public void setTools_5_ProfileManagement_Import_Browse(
            String tools_5_ProfileManagement_Import_Browse) {
        this.tools_5_ProfileManagement_Import_Browse = tools_5_ProfileManagement_Import_Browse;
    }

    public String getTools_5_ProfileManagement_Import_DialupProfile() {
        return tools_5_ProfileManagement_Import_DialupProfile;
    }

    public void setTools_5_ProfileManagement_Import_DialupProfile(
            String tools_5_ProfileManagement_Import_DialupProfile) {
        this.tools_5_ProfileManagement_Import_DialupProfile = tools_5_ProfileManagement_Import_DialupProfile;
    }

    public String getTools_5_ProfileManagement_New() {
        return tools_5_ProfileManagement_New;
    }

    public void setTools_5_ProfileManagement_New(
            String tools_5_ProfileManagement_New) {
        this.tools_5_ProfileManagement_New = tools_5_ProfileManagement_New;
    }

    public String getTools_5_ProfileManagement_Save() {
        return tools_5_ProfileManagement_Save;
    }

    public void setTools_5_ProfileManagement_Save(
            String tools_5_ProfileManagement_Save) {
        this.tools_5_ProfileManagement_Save = tools_5_ProfileManagement_Save;
    }

    public String getTools_5_ProfileManagement_SetAsDefault() {
        return tools_5_ProfileManagement_SetAsDefault;
    }

    public void setTools_5_ProfileManagement_SetAsDefault(
            String tools_5_ProfileManagement_SetAsDefault) {
        this.tools_5_ProfileManagement_SetAsDefault = tools_5_ProfileManagement_SetAsDefault;
    }

    public String getTools_5_ProfileManagement_SetAsDefault_Default() {
        return tools_5_ProfileManagement_SetAsDefault_Default;
    }

    public void setTools_5_ProfileManagement_SetAsDefault_Default(
            String tools_5_ProfileManagement_SetAsDefault_Default) {
        this.tools_5_ProfileManagement_SetAsDefault_Default = tools_5_ProfileManagement_SetAsDefault_Default;
    }

    public String getTools_5_ProfileManagement_Undo() {
        return tools_5_ProfileManagement_Undo;
    }

    public void setTools_5_ProfileManagement_Undo(
            String tools_5_ProfileManagement_Undo) {
        this.tools_5_ProfileManagement_Undo = tools_5_ProfileManagement_Undo;
    }

    public String getTools_5_TextMessage() {
        return tools_5_TextMessage;
    }

    public void setTools_5_TextMessage(String tools_5_TextMessage) {
        this.tools_5_TextMessage = tools_5_TextMessage;
    }

    public String getTools_5_TextMessage_Browse() {
        return tools_5_TextMessage_Browse;
    }

    public void setTools_5_TextMessage_Browse(String tools_5_TextMessage_Browse) {
        this.tools_5_TextMessage_Browse = tools_5_TextMessage_Browse;
    }

    public String getTools_5_TextMessage_handling() {
        return tools_5_TextMessage_handling;
    }

    public void setTools_5_TextMessage_handling(String tools_5_TextMessage_handling) {
        this.tools_5_TextMessage_handling = tools_5_TextMessage_handling;
    }

    public String getTools_5_TextMessage_Play() {
        return tools_5_TextMessage_Play;
    }

    public void setTools_5_TextMessage_Play(String tools_5_TextMessage_Play) {
        this.tools_5_TextMessage_Play = tools_5_TextMessage_Play;
    }

    public String getTools_5_TextMessage_Show() {
        return tools_5_TextMessage_Show;
    }

    public void setTools_5_TextMessage_Show(String tools_5_TextMessage_Show) {
        this.tools_5_TextMessage_Show = tools_5_TextMessage_Show;
    }

    public String getTools_5_TextMessage_Sound() {
        return tools_5_TextMessage_Sound;
    }

    public void setTools_5_TextMessage_Sound(String tools_5_TextMessage_Sound) {
        this.tools_5_TextMessage_Sound = tools_5_TextMessage_Sound;
    }

    public String getTools_5_TextMessage_Test() {
        return tools_5_TextMessage_Test;
    }

    public void setTools_5_TextMessage_Test(String tools_5_TextMessage_Test) {
        this.tools_5_TextMessage_Test = tools_5_TextMessage_Test;
    }

    public String getApplication_unload_information() {
        return application_unload_information;
    }

    public void setApplication_unload_information(
            String application_unload_information) {
        this.application_unload_information = application_unload_information;
    }

    public String getTools_5_TextMessage_Test_Onclick() {
        return tools_5_TextMessage_Test_Onclick;
    }

    public void setTools_5_TextMessage_Test_Onclick(
            String tools_5_TextMessage_Test_Onclick) {
        this.tools_5_TextMessage_Test_Onclick = tools_5_TextMessage_Test_Onclick;
    }

    /**
     * These network-mode labels are separate fields from the NetworkType2 labels further down.
     * Each has its own getter and setter, and none is derived from another.
     */
    public String getTools_5_Network_CDMA_ONLY() {
        return tools_5_Network_CDMA_ONLY;
    }

    public void setTools_5_Network_CDMA_ONLY(String tools_5_Network_CDMA_ONLY) {
        this.tools_5_Network_CDMA_ONLY = tools_5_Network_CDMA_ONLY;
    }

    public String getTools_5_Network_EVDO_ONLY() {
        return tools_5_Network_EVDO_ONLY;
    }

    public void setTools_5_Network_EVDO_ONLY(String tools_5_Network_EVDO_ONLY) {
        this.tools_5_Network_EVDO_ONLY = tools_5_Network_EVDO_ONLY;
    }

    public String getTools_5_Network_HYBRID() {
        return tools_5_Network_HYBRID;
    }

    public void setTools_5_Network_HYBRID(String tools_5_Network_HYBRID) {
        this.tools_5_Network_HYBRID = tools_5_Network_HYBRID;
    }

    public String getTools_5_Network_NetworkType_Band_SETTING_ALL_BAND() {
        return tools_5_Network_NetworkType_Band_SETTING_ALL_BAND;
    }

    public void setTools_5_Network_NetworkType_Band_SETTING_ALL_BAND(
            String tools_5_Network_NetworkType_Band_SETTING_ALL_BAND) {
        this.tools_5_Network_NetworkType_Band_SETTING_ALL_BAND = tools_5_Network_NetworkType_Band_SETTING_ALL_BAND;
    }

    public String getTools_5_Network_NetworkType_Band_SETTING_AUTO_BAND() {
        return tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND;
    }

    public void setTools_5_Network_NetworkType_Band_SETTING_AUTO_BAND(
            String tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND) {
        this.tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND = tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND;
    }

    public String getTools_5_Network_NetworkType2_GSM_ONLY() {
        return tools_5_Network_NetworkType2_GSM_ONLY;
    }

    public void setTools_5_Network_NetworkType2_GSM_ONLY(
            String tools_5_Network_NetworkType2_GSM_ONLY) {
        this.tools_5_Network_NetworkType2_GSM_ONLY = tools_5_Network_NetworkType2_GSM_ONLY;
    }

    public String getTools_5_Network_NetworkType2_GSM_PREFERRED() {
        return tools_5_Network_NetworkType2_GSM_PREFERRED;
    }

    public void setTools_5_Network_NetworkType2_GSM_PREFERRED(
            String tools_5_Network_NetworkType2_GSM_PREFERRED) {
        this.tools_5_Network_NetworkType2_GSM_PREFERRED = tools_5_Network_NetworkType2_GSM_PREFERRED;
    }

    public String getTools_5_Network_NetworkType2_WCDMA_ONLY() {
        return tools_5_Network_NetworkType2_WCDMA_ONLY;
    }

    public void setTools_5_Network_NetworkType2_WCDMA_ONLY(
            String tools_5_Network_NetworkType2_WCDMA_ONLY) {
        this.tools_5_Network_NetworkType2_WCDMA_ONLY = tools_5_Network_NetworkType2_WCDMA_ONLY;
    }

    public String getTools_5_Network_NetworkType2_WCDMA_PREFERRED() {
        return tools_5_Network_NetworkType2_WCDMA_PREFERRED;
    }

    public void setTools_5_Network_NetworkType2_WCDMA_PREFERRED(
            String tools_5_Network_NetworkType2_WCDMA_PREFERRED) {
        this.tools_5_Network_NetworkType2_WCDMA_PREFERRED = tools_5_Network_NetworkType2_WCDMA_PREFERRED;
    }

    /**
     * The value is returned as last set, with no fallback to another field when it is null or
     * empty.
     */
    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    /**
     * The message and the title are set independently. Setting one does not fill in or clear the
     * other.
     */
    public String getSuggestive_Message() {
        return suggestive_Message;
    }

    public void setSuggestive_Message(String suggestive_Message) {
        this.suggestive_Message = suggestive_Message;
    }

    public String getSuggestive_Title() {
        return suggestive_Title;
    }

    public void setSuggestive_Title(String suggestive_Title) {
        this.suggestive_Title = suggestive_Title;
    }



    public String getTitle_ConnectManage() {
        return title_ConnectManage;
    }

    public void setTitle_ConnectManage(String title_ConnectManage) {
        this.title_ConnectManage = title_ConnectManage;
    }

    public String getTitle_FlowInfo() {
        return title_FlowInfo;
    }

    public void setTitle_FlowInfo(String title_FlowInfo) {
        this.title_FlowInfo = title_FlowInfo;
    }

    public String getTitle_Phone() {
        return title_Phone;
    }

    public void setTitle_Phone(String title_Phone) {
        this.title_Phone = title_Phone;
    }

    public String getTitle_Sms() {
        return title_Sms;
    }

    public void setTitle_Sms(String title_Sms) {
        this.title_Sms = title_Sms;
    }

    public String getTitle_Select_Number() {
        return title_Select_Number;
    }

    public void setTitle_Select_Number(String title_Select_Number) {
        this.title_Select_Number = title_Select_Number;
    }

    /**
     * The tools_2_3 strings are plain stored values like the rest. Nothing here checks that they
     * differ from each other or that any of them is non-null.
     */
    public String getTools_2_3_Confirm() {
        return tools_2_3_Confirm;
    }

    public void setTools_2_3_Confirm(String tools_2_3_Confirm) {
        this.tools_2_3_Confirm = tools_2_3_Confirm;
    }

    public String getTools_2_3_Current() {
        return tools_2_3_Current;
    }

    public void setTools_2_3_Current(String tools_2_3_Current) {
        this.tools_2_3_Current = tools_2_3_Current;
    }

    public String getTools_2_3_Error() {
        return tools_2_3_Error;
    }

    public void setTools_2_3_Error(String tools_2_3_Error) {
        this.tools_2_3_Error = tools_2_3_Error;
    }

    public String getTools_2_3_Error2() {
        return tools_2_3_Error2;
    }

    public void setTools_2_3_Error2(String tools_2_3_Error2) {
        this.tools_2_3_Error2 = tools_2_3_Error2;
    }

    public String getTools_2_3_New() {
        return tools_2_3_New;
    }

    public void setTools_2_3_New(String tools_2_3_New) {
        this.tools_2_3_New = tools_2_3_New;
    }

    public String getTools_2_1_Error() {
        return tools_2_1_Error;
    }

    public void setTools_2_1_Error(String tools_2_1_Error) {
        this.tools_2_1_Error = tools_2_1_Error;
    }

    public String getTools_2_1_Right() {
        return tools_2_1_Right;
    }

    public void setTools_2_1_Right(String tools_2_1_Right) {
        this.tools_2_1_Right = tools_2_1_Right;
    }

    public String getTools_2_2_Error() {
        return tools_2_2_Error;
    }

    public void setTools_2_2_Error(String tools_2_2_Error) {
        this.tools_2_2_Error = tools_2_2_Error;
    }

    public String getTools_2_2_Right() {
        return tools_2_2_Right;
    }

    public void setTools_2_2_Right(String tools_2_2_Right) {
        this.tools_2_2_Right = tools_2_2_Right;
    }

    public String getTools_2_4_Error() {
        return tools_2_4_Error;
    }

    public void setTools_2_4_Error(String tools_2_4_Error) {
        this.tools_2_4_Error = tools_2_4_Error;
    }

    public String getTools_2_4_Right() {
        return tools_2_4_Right;
    }

    public void setTools_2_4_Right(String tools_2_4_Right) {
        this.tools_2_4_Right = tools_2_4_Right;
    }

    public String getTools_2_5_Error() {
        return tools_2_5_Error;
    }

    public void setTools_2_5_Error(String tools_2_5_Error) {
        this.tools_2_5_Error = tools_2_5_Error;
    }

    public String getTools_2_5_Right() {
        return tools_2_5_Right;
    }

    public void setTools_2_5_Right(String tools_2_5_Right) {
        this.tools_2_5_Right = tools_2_5_Right;
    }

    /**
     * Each accessor reads or writes only its own field, so calls may be made in any order and
     * repeated calls are harmless. The last value set is the one returned.
     */
    public String getCollapse_all() {
        return collapse_all;
    }

    public void setCollapse_all(String collapse_all) {
        this.collapse_all = collapse_all;
    }

    public String getExpand_all() {
        return expand_all;
    }

    public void setExpand_all(String expand_all) {
        this.expand_all = expand_all;
    }

    public String getReset_statistics() {
        return reset_statistics;
    }

    public void setReset_statistics(String reset_statistics) {
        this.reset_statistics = reset_statistics;
    }

    public String getTools_2_1_Right2() {
        return tools_2_1_Right2;
    }
    
    public void setTools_2_1_Right2(String tools_2_1_Right2) {
    	// Java strings are immutable, so keeping the caller's reference needs no defensive copy.
    	// The same holds for every setter in this class.
    	this.tools_2_1_Right2 = tools_2_1_Right2;
    }

	/**  
	 * 获取 tools_5_Network_Regist 
	 * @return tools_5_Network_Regist 
	 */
	public String getTools_5_Network_Regist() {
		// The field is declared below this getter. Java resolves fields across the whole class
		// body, so moving the declaration does not change behaviour.
		return tools_5_Network_Regist;
	}
    
    public void setTools_5_Network_Regist(String tools_5_Network_Regist) {
       this.tools_5_Network_Regist = tools_5_Network_Regist;
    }
	   public String getTools_5_Network_Regist_Fail() {
		return tools_5_Network_Regist_Fail;
	}
     public void setTools_5_Network_Regist_Fail(String tools_5_Network_Regist_Fail) {
           this.tools_5_Network_Regist_Fail = tools_5_Network_Regist_Fail;
    }
    public String getTools_5_Network_Return() {
		return tools_5_Network_Return;
	}
    public void setTools_5_Network_Return(String tools_5_Network_Return) {
        this.tools_5_Network_Return = tools_5_Network_Return;
     }
    
    public String getTools_5_Network_Search() {
		return tools_5_Network_Search;
	}
    public void setTools_5_Network_Search(String tools_5_Network_Search) {
        this.tools_5_Network_Search = tools_5_Network_Search;
     }
    
    public String getTools_5_Network_Success() {
		return tools_5_Network_Success;
	}
  
    public void setTools_5_Network_Success(String tools_5_Network_Success) {
       this.tools_5_Network_Success = tools_5_Network_Success;
    }
    
    public String getOperation_1_Connect_Fail() {
		return operation_1_Connect_Fail;
	}

	public void setOperation_1_Connect_Fail(String operation_1_Connect_Fail) {
		this.operation_1_Connect_Fail = operation_1_Connect_Fail;
	}
    
    
    public String getOperation_1_Connect_No_device() {
	return operation_1_Connect_No_device;
}

public void setOperation_1_Connect_No_device(
		String operation_1_Connect_No_device) {
	this.operation_1_Connect_No_device = operation_1_Connect_No_device;
}
    
    public String getTools_2_4_Cancel() {
		return tools_2_4_Cancel;
	}

	public void setTools_2_4_Cancel(String tools_2_4_Cancel) {
		this.tools_2_4_Cancel = tools_2_4_Cancel;
	}
    
    public String getConnection_button() {
		// Concatenation always builds a new String, so the stored reference is never returned. A
		// null field is turned into the text "null" by Java, so an unset label comes back as
		// "null" followed by blankString, not as null. A caller cannot detect a missing label with
		// a null check here. For example, a stored "Connect" returns "Connect" followed by
		// whatever blankString holds.
		return (connection_button + PublicConfig.blankString);
	}

	public void setConnection_button(String connection_button) {
		this.connection_button = connection_button;
	}

    /**
     * Get phonebook button label.
     * @return String
     */
    public String getPhonebook_button() {
        // Same concatenation rule as getConnection_button. The result is never null, and an unset
        // phonebook label reads as text beginning with "null".
        return (phonebook_button + PublicConfig.blankString);
    }

    /**
     * Set phonebook button label.
     * @param value value of label
     */
    public void setPhonebook_button(String value) {
        phonebook_button = value;
    }

    /**
     * Get call button label.
     * @return String
     */
    public String getCall_Button() {
        // The method names use a capital B (getCall_Button, setCall_Button) while the field is
        // call_button. Callers must match that exact spelling. As with the other button getters, a
        // null field comes back as text starting with "null".
        return (call_button + PublicConfig.blankString);
    }

    /**
     * Set call button label.
     * @param value value of label
     */
    public void setCall_Button(String value) {
        call_button = value;
    }

    /**
     * Get calLog button label.
     * @return String
     */
    public String getCallLog_Button() {
        // Follows the call button naming, with _Button capitalised, and the same null-to-text rule
        // of the appended blankString.
        return (callLog_button + PublicConfig.blankString);
    }

    /**
     * Set calLog button label.
     * @param value value of label
     */
    public void setCallLog_Button(String value) {
        callLog_button = value;
    }

    /**
     * Get ConnectHistory button label.
     * @return String
     */
    public String getConnectHistory_button() {
        // The method names spell ConnectHistory with a capital H while the field is all lower
        // case. A null field still yields a non-null string beginning with "null".
        return (connecthistory_button + PublicConfig.blankString);
    }

    /**
     * Set ConnectHistory button label.
     * @param value value of label
     */
    public void setConnectHistory_button(String value) {
        connecthistory_button = value;
    }

    /**
     * Get Statistics button label.
     * @return String
     */
    public String getStatistics_button() {
        // Appending blankString means this getter never returns null. An unset value shows up as
        // the word "null" in the returned text.
        return (statistics_button + PublicConfig.blankString);
    }

    /**
     * Set statistics button label.
     * @param value value of label
     */
    public void setStatistics_button(String value) {
        statistics_button = value;
    }

    /**
     * Get Text button label.
     * @return String
     */
    public String getText_button() {
        // Last of the button getters that append PublicConfig.blankString. Every getter after this
        // one returns the field directly.
        return (text_button + PublicConfig.blankString);
    }

    /**
     * Set Text button label.
     * @param value value of label
     */
    public void setText_button(String value) {
        text_button = value;
    }

    /**
     * Get Showinfo_1 label.
     * @return String
     */
    public String getShowinfo_1() {
        // From here on most getters return the field as stored, so an unset value comes back as
        // null. Callers must handle null themselves, unlike with the button getters above.
        return showinfo_1;
    }

    /**
     * Set Showinfo_1 label.
     * @param value value of label
     */
    public void setShowinfo_1(String value) {
        showinfo_1 = value;
    }

    /**
     * Get Showinfo_2 label.
     * @return String
     */
    public String getShowinfo_2() {
        return showinfo_2;
    }

    /**
     * Set Showinfo_2 label.
     * @param value value of label
     */
    public void setShowinfo_2(String value) {
        showinfo_2 = value;
    }

    /**
     * Get driveDraw label.
     * @return String
     */
    public String getDriveDraw() {
        return driveDraw;
    }

    /**
     * Set driveDraw label.
     * @param value value of label
     */
    public void setDriveDraw(String value) {
        driveDraw = value;
    }

    /**
     * Get ShowLargerNumber_1 label.
     * @return String
     */
    public String getShowLargerNumber_1() {
        return showLargerNumber_1;
    }

    /**
     * Set ShowLargerNumber_1 label.
     * @param value value of label
     */
    public void setShowLargerNumber_1(String value) {
        showLargerNumber_1 = value;
    }

    /**
     * Get Tools_2_3_Error1 label.
     * @return String
     */
    public String getTools_2_3_Error1() {
        return tools_2_3_Error1;
    }

    /**
     * Set Tools_2_3_Error1 label.
     * @param value value of label
     */
    public void setTools_2_3_Error1(String value) {
        tools_2_3_Error1 = value;
    }

    /**
     * Get DriveInit_1 label.
     * @return String
     */
    public String getDriveInit_1() {
        return driveInit_1;
    }

    /**
     * Set DriveInit_1 label.
     * @param value value of label
     */
    public void setDriveInit_1(String value) {
        driveInit_1 = value;
    }

    /**
     * Get DriveInit_2 label.
     * @return String
     */
    public String getDriveInit_2() {
        return driveInit_2;
    }

    /**
     * Set DriveInit_2 label.
     * @param value value of label
     */
    public void setDriveInit_2(String value) {
        driveInit_2 = value;
    }

    /**
     * Get Tools_2_3_Error3 label.
     * @return String
     */
    public String getTools_2_3_Error3() {
        return tools_2_3_Error3;
    }

    /**
     * Set Tools_2_3_Error3 label.
     * @param value value of label
     */
    public void setTools_2_3_Error3(String value) {
        tools_2_3_Error3 = value;
    }

    /**
     * Get Tools_2_3_Error4 label.
     * @return String
     */
    public String getTools_2_3_Error4() {
        return tools_2_3_Error4;
    }

    /**
     * Set Tools_2_3_Error4 label.
     * @param value value of label
     */
    public void setTools_2_3_Error4(String value) {
        tools_2_3_Error4 = value;
    }

    /**
     * Get Tools_2_3_Error5 label.
     * @return String
     */
    public String getTools_2_3_Error5() {
        return tools_2_3_Error5;
    }

    /**
     * Set Tools_2_3_Error5 label.
     * @param value value of label
     */
    public void setTools_2_3_Error5(String value) {
        tools_2_3_Error5 = value;
    }

    /**
     * Get Tools_2_3_Error6 label.
     * @return String
     */
    public String getTools_2_3_Error6() {
        return tools_2_3_Error6;
    }

    /**
     * Set Tools_2_3_Error6 label.
     * @param value value of label
     */
    public void setTools_2_3_Error6(String value) {
        tools_2_3_Error6 = value;
    }

    /**
     * Get Tools_6_numberSimLockStr label.
     * @return String
     */
    public String getTools_6_numberSimLockStr() {
        return tools_6_numberSimLockStr;
    }

    /**
     * Set Tools_6_numberSimLockStr label.
     * @param value value of label
     */
    public void setTools_6_numberSimLockStr(String value) {
        tools_6_numberSimLockStr = value;
    }

    /**
     * Get Tools_6_EnterSimLock label.
     * @return String
     */
    public String getTools_6_EnterSimLock() {
        return tools_6_EnterSimLock;
    }

    /**
     * Set Tools_6_EnterSimLock label.
     * @param value value of label
     */
    public void setTools_6_EnterSimLock(String value) {
        tools_6_EnterSimLock = value;
    }

    /**
     * Get Tools_6 label.
     * @return String
     */
    public String getTools_6() {
        return tools_6;
    }

    /**
     * Set Tools_6 label.
     * @param value value of label
     */
    public void setTools_6(String value) {
        tools_6 = value;
    }

    /**
     * Get Tools_6_Right label.
     * @return String
     */
    public String getTools_6_Right() {
        return tools_6_Right;
    }

    /**
     * Set Tools_6_Right label.
     * @param value value of label
     */
    public void setTools_6_Right(String value) {
        tools_6_Right = value;
    }

    /**
     * Get OPERATION_1_CLOSE_CONNECT.
     * @return String
     */
    public String getOperation_1_Close_Connect() {
        return operation_1_Close_Connect;
    }
    /**
     * Set OPERATION_1_CLOSE_CONNECT.
     * @param value OPERATION_1_CLOSE_CONNECT
     */
    public void setOperation_1_Close_Connect(String value) {
        operation_1_Close_Connect = value;
    }

    /**
     * Get OPERATION_1_CONNECTING.
     * @return String
     */
    public String getOperation_1_Connecting() {
        return operation_1_Connecting;
    }
    /**
     * Set OPERATION_1_CONNECTING.
     * @param value OPERATION_1_CONNECTING
     */
    public void setOperation_1_Connecting(String value) {
        operation_1_Connecting = value;
    }

    /**
     * Get Tools_5_Network_Name.
     * @return String
     */
    public String getTools_5_Network_Name() {
        return tools_5_Network_Name;
    }

    /**
     * Set Tools_5_Network_Name.
     * @param value tools_5_Network_Name
     */
    public void setTools_5_Network_Name(String value) {
        tools_5_Network_Name = value;
    }    

    /**
     * Get Tools_5_number_empty.
     * @return String
     */
    public String getTools_5_number_empty() {
        return tools_5_number_empty;
    }

    /**
     * Set Tools_5_number_empty.
     * @param value Tools_5_number_empty
     */
    public void setTools_5_number_empty(String value) {
        tools_5_number_empty = value;
    }    

    /**
     * Get Tools_6_Error_1, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_1() {
    	// getCardReferenceInfo receives the raw field, which is still null if setTools_6_Error_1
    	// was never called. The caller gets that method's result, so the text set here may not
    	// read back unchanged.
    	return getCardReferenceInfo(tools_6_Error_1);
    }

    /**
     * Set Tools_6_Error_1.
     * @param value Tools_6_Error_1
     */
    public void setTools_6_Error_1(String value) {
        tools_6_Error_1 = value;
    }

    /**
     * Get Tools_6_Error_2, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_2() {
    	// Routed through getCardReferenceInfo like Error_1. A null field is passed to that call as
    	// null rather than being handled here.
    	return getCardReferenceInfo(tools_6_Error_2);
    }

    /**
     * Set Tools_6_Error_2.
     * @param value tools_6_Error_2
     */
    public void setTools_6_Error_2(String value) {
        tools_6_Error_2 = value;
    }

    /**
     * Get Tools_6_Error_3, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_3() {
    	// Also routed through getCardReferenceInfo, so the returned text can differ from the value
    	// given to setTools_6_Error_3.
    	return getCardReferenceInfo(tools_6_Error_3);
    }

    /**
     * Set Tools_6_Error_3.
     * @param value tools_6_Error_3
     */
    public void setTools_6_Error_3(String value) {
        tools_6_Error_3 = value;
    }
    
    /**
     * Tools_6_Error_4.
     */
    private String tools_6_Error_4;

    /**
     * Get Tools_6_Error_4.
     * @return String
     */
    public String getTools_6_Error_4() {
        // Unlike errors 1, 2, 3 and 5, this value skips getCardReferenceInfo. Text set through
        // setTools_6_Error_4 reads back exactly as stored, and null stays null.
        return tools_6_Error_4;
    }

    /**
     * Set Tools_6_Error_4.
     * @param value tools_6_Error_4
     */
    public void setTools_6_Error_4(String value) {
        tools_6_Error_4 = value;
    }
    
    /**
     * Tools_6_Error_5.
     */
    private String tools_6_Error_5;

    /**
     * Get Tools_6_Error_5, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_5() {
        // Goes through getCardReferenceInfo like errors 1 to 3, not returned directly like
        // Error_4. A value stored by setTools_6_Error_5 is therefore not guaranteed to read back
        // unchanged.
        return getCardReferenceInfo(tools_6_Error_5);
    }

    /**
     * Set Tools_6_Error_5.
     * @param value tools_6_Error_5
     */
    public void setTools_6_Error_5(String value) {
        tools_6_Error_5 = value;
    }
        
    /**
     * Tools_6_quit.
     */
    private String tools_6_quit;

    /**
     * Get Tools_6_quit, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_quit() {
    	// The quit text is also passed through getCardReferenceInfo. Whatever that call returns
    	// for the stored value, including for null, is what the caller sees.
    	return getCardReferenceInfo(tools_6_quit);
    }

    /**
     * Set Tools_6_quit.
     * @param value Tools_6_quit
     */
    public void setTools_6_quit(String value) {
        tools_6_quit = value;
    }

    /**
     * Get CardInit_1, passed through the card reference lookup.
     * @return String
     */
    public String getCardInit_1() {
        // Card initialisation text is routed through getCardReferenceInfo. Do not expect
        // getCardInit_1 to return the same reference given to setCardInit_1.
        return getCardReferenceInfo(cardInit_1);
    }

    /**
     * Set CardInit_1.
     * @param value CardInit_1
     */
    public void setCardInit_1(String value) {
        cardInit_1 = value;
    }

    /**
     * Get CardInit_2, passed through the card reference lookup.
     * @return String
     */
    public String getCardInit_2() {
        // Same lookup as getCardInit_1. Both init strings are always passed through
        // getCardReferenceInfo before they are returned.
        return getCardReferenceInfo(cardInit_2);
    }

    /**
     * Set CardInit_2.
     * @param value CardInit_2
     */
    public void setCardInit_2(String value) {
        cardInit_2 = value;
    }
    
    /**
     * Get Application_connect_information.
     * @return String
     */
    public String getApplication_connect_information() {
        return application_connect_information;
    }
    
    /**
     * Set Application_connect_information.
     * @param value Application_connect_information
     */
    public void setApplication_connect_information(String value) {
        application_connect_information = value;
    }

    /**
     * Get Puk_Number.
     * @return String
     */
    public String getPuk_Number() {
        return puk_Number;
    }
    
    /**
     * Set Puk_Number.
     * @param value String
     */
    public void setPuk_Number(String value) {
        puk_Number = value;
    }

    /**
     * Get Tools_3_EnterPin_ESN.
     * @return String
     */
    public String getTools_3_EnterPin_ESN() {
        return tools_3_EnterPin_ESN;
    }
   
    /**
     * Get Tools_3_EnterPinTip.
     * @return String Tools_3_EnterPinTip
     */
    public String getTools_3_EnterPinTip() {
        return tools_3_EnterPinTip;
    }
    
    /**
     * Set Tools_3_EnterPinTip.
     * @param value Tools_3_EnterPinTip
     */
    public void setTools_3_EnterPinTip(String value) {
        tools_3_EnterPinTip = value;
    }
   
    /**
     * Get Tools_3_EnterPukTip.
     * @return String Tools_3_EnterPukTip
     */
    public String getTools_3_EnterPukTip() {
        return tools_3_EnterPukTip;
    }
    
    /**
     * Set Tools_3_EnterPukTip.
     * @param value Tools_3_EnterPukTip
     */
    public void setTools_3_EnterPukTip(String value) {
        tools_3_EnterPukTip = value;
    }
  
    /**
     * Get Tools_5_profile_exists.
     * @return String Tools_5_profile_exists
     */
    public String getTools_5_profile_exists() {
        return tools_5_profile_exists;
    }
    
    /**
     * Set Tools_5_profile_exists.
     * @param value Tools_5_profile_exists
     */
    public void setTools_5_profile_exists(String value) {
        tools_5_profile_exists = value;
    }
   
    /**
     * Get CardInfo_1.
     * @return String CardInfo_1
     */
    public String getCardInfo_1() {
        // Unlike the cardInit getters, cardInfo_1 is returned as stored, with no
        // getCardReferenceInfo call.
        return cardInfo_1;
    }
    
    /**
     * Set CardInfo_1.
     * @param value CardInfo_1
     */
    public void setCardInfo_1(String value) {
        cardInfo_1 = value;
    }
  
    /**
     * Get Tools_5_Network_NetworkType_ApplyError.
     * @return String Tools_5_Network_NetworkType_ApplyError
     */
    public String getTools_5_Network_NetworkType_ApplyError() {
        return tools_5_Network_NetworkType_ApplyError;
    }
    
    /**
     * Set Tools_5_Network_NetworkType_ApplyError.
     * @param value Tools_5_Network_NetworkType_ApplyError
     */
    public void setTools_5_Network_NetworkType_ApplyError(String value) {
        tools_5_Network_NetworkType_ApplyError = value;
    }
  
    /**
     * Get Guage_Equipment.
     * @return String Guage_Equipment
     */
    public String getGuage_Equipment() {
        return guage_Equipment;
    }
    
    /**
     * Set Guage_Equipment.
     * @param value Guage_Equipment
     */
    public void setGuage_Equipment(String value) {
        guage_Equipment = value;
    }
  
    /**
     * Get Tools_5_dns_ip_error.
     * @return String Tools_5_dns_ip_error
     */
    public String getTools_5_dns_ip_error() {
        return tools_5_dns_ip_error;
    }
    
    /**
     * Set Tools_5_dns_ip_error.
     * @param value Tools_5_dns_ip_error
     */
    public void setTools_5_dns_ip_error(String value) {
        tools_5_dns_ip_error = value;
    }
  
    /**
     * Get Tools_5_ip_error.
     * @return String Tools_5_ip_error
     */
    public String getTools_5_ip_error() {
        return tools_5_ip_error;
    }
    
    /**
     * Set Tools_5_ip_error.
     * @param value Tools_5_ip_error
     */
    public void setTools_5_ip_error(String value) {
        tools_5_ip_error = value;
    }
  
    /**
     * Get Tools_5_wins_ip_error.
     * @return String Tools_5_wins_ip_error
     */
    public String getTools_5_wins_ip_error() {
        return tools_5_wins_ip_error;
    }
    
    /**
     * Set Tools_5_wins_ip_error.
     * @param value Tools_5_wins_ip_error
     */
    public void setTools_5_wins_ip_error(String value) {
        tools_5_wins_ip_error = value;
    }
  
    /**
     * Get Sim_center_tel_field.
     * @return String Sim_center_tel_field
     */
    public String getSimCenterTel() {
        return simCenterTel;
    }
    
    /**
     * Set Sim_center_tel_field.
     * @param value Sim_center_tel_field
     */
    public void setSimCenterTel(String value) {
        simCenterTel = value;
    }
  
    /**
     * Get Sms_disabled_date.
     * @return String Sms_disabled_date
     */
    public String getSmsDisabledDate() {
        return smsDisabledDate;
    }
    
    /**
     * Set Sms_disabled_date.
     * @param value Sms_disabled_date
     */
    public void setSmsDisabledDate(String value) {
        smsDisabledDate = value;
    }
  
    /**
     * Get Sms_notify_field.
     * @return String Sms_notify_field
     */
    public String getSmsNotify() {
        return smsNotify;
    }
    
    /**
     * Set Sms_notify_field.
     * @param value Sms_notify_field
     */
    public void setSmsNotify(String value) {
        smsNotify = value;
    }
  
    /**
     * Get sim_center.
     * @return String sim_center
     */
    public String getSimCenter() {
        return simCenter;
    }
    
    /**
     * Set sim_center.
     * @param value sim_center
     */
    public void setSimCenter(String value) {
        simCenter = value;
    }
  
    /**
     * Get smsDisabledDateValue1.
     * @return String smsDisabledDateValue1
     */
    public String getSmsDisabledDateValue1() {
        return smsDisabledDateValue1;
    }
    
    /**
     * Set smsDisabledDateValue1.
     * @param value smsDisabledDateValue1
     */
    public void setSmsDisabledDateValue1(String value) {
        smsDisabledDateValue1 = value;
    }
  
    /**
     * Get smsDisabledDateValue2.
     * @return String smsDisabledDateValue2
     */
    public String getSmsDisabledDateValue2() {
        return smsDisabledDateValue2;
    }
    
    /**
     * Set smsDisabledDateValue2.
     * @param value smsDisabledDateValue2
     */
    public void setSmsDisabledDateValue2(String value) {
        smsDisabledDateValue2 = value;
    }
  
    /**
     * Get smsDisabledDateValue3.
     * @return String smsDisabledDateValue3
     */
    public String getSmsDisabledDateValue3() {
        return smsDisabledDateValue3;
    }
    
    /**
     * Set smsDisabledDateValue3.
     * @param value smsDisabledDateValue3
     */
    public void setSmsDisabledDateValue3(String value) {
        smsDisabledDateValue3 = value;
    }
  
    /**
     * Get smsDisabledDateValue4.
     * @return String smsDisabledDateValue4
     */
    public String getSmsDisabledDateValue4() {
        return smsDisabledDateValue4;
    }
    
    /**
     * Set smsDisabledDateValue4.
     * @param value smsDisabledDateValue4
     */
    public void setSmsDisabledDateValue4(String value) {
        smsDisabledDateValue4 = value;
    }
  
    /**
     * Get smsDisabledDateValue5.
     * @return String smsDisabledDateValue5
     */
    public String getSmsDisabledDateValue5() {
        return smsDisabledDateValue5;
    }
    
    /**
     * Set smsDisabledDateValue5.
     * @param value smsDisabledDateValue5
     */
    public void setSmsDisabledDateValue5(String value) {
        smsDisabledDateValue5 = value;
    }
  
    /**
     * Get smsLever1.
     * @return String smsLever1
     */
    public String getSmsLever1() {
        return smsLever1;
    }
    
    /**
     * Set smsLever1.
     * @param value smsLever1
     */
    public void setSmsLever1(String value) {
        smsLever1 = value;
    }
  
    /**
     * Get smsLever3.
     * @return String smsLever3
     */
    public String getSmsLever3() {
        return smsLever3;
    }
    
    /**
     * Set smsLever3.
     * @param value smsLever3
     */
    public void setSmsLever3(String value) {
        smsLever3 = value;
    }
  
    /**
     * Get smsLever4.
     * @return String smsLever4
     */
    public String getSmsLever4() {
        return smsLever4;
    }
    
    /**
     * Set smsLever4.
     * @param value smsLever4
     */
    public void setSmsLever4(String value) {
        smsLever4 =  value;
    }
  
    /**
     * Get smsLeverLabel.
     * @return String smsLeverLabel
     */
    public String getSmsLeverLabel() {
        return smsLeverLabel;
    }
    
    /**
     * Set smsLeverLabel.
     * @param value smsLeverLabel
     */
    public void setSmsLeverLabel(String value) {
        smsLeverLabel = value;
    }
  
    /**
     * Get labelField.
     * @return String labelField
     */
    public String getLabel_field() {
        return label_field;
    }
    
    /**
     * Set labelField.
     * @param value labelField
     */
    public void setLabel_field(String value) {
        label_field = value;
    }
  
    /**
     * Get label_from.
     * @return String label_from
     */
    public String getLabel_from() {
        return label_from;
    }
    
    /**
     * Set label_from.
     * @param value label_from
     */
    public void setLabel_from(String value) {
        label_from = value;
    }
  
    /**
     * Get label_local.
     * @return String label_local
     */
    public String getLabel_local() {
        return label_local;
    }
    
    /**
     * Set label_local.
     * @param value label_local
     */
    public void setLabel_local(String value) {
        label_local = value;
    }
  
    /**
     * Get label_value.
     * @return String label_value
     */
    public String getLabel_value() {
        return label_value;
    }
    
    /**
     * Set label_value.
     * @param value label_value
     */
    public void setLabel_value(String value) {
        label_value = value;
    }
  
    /**
     * Get title_NewContact.
     * @return String title_NewContact
     */
    public String getTitle_NewContact() {
        return title_NewContact;
    }
    
    /**
     * Set title_NewContact.
     * @param value title_NewContact
     */
    public void setTitle_NewContact(String value) {
        title_NewContact = value;
    }
  
    /**
     * Get title_ModifyContact.
     * @return String title_ModifyContact
     */
    public String getTitle_ModifyContact() {
        return title_ModifyContact;
    }
    
    /**
     * Set title_ModifyContact.
     * @param value title_ModifyContact
     */
    public void setTitle_ModifyContact(String value) {
        title_ModifyContact = value;
    }
  
    /**
     * Get title_TelBookImport.
     * @return String title_TelBookImport
     */
    public String getTitle_TelBookImport() {
        return title_TelBookImport;
    }
    
    /**
     * Set title_TelBookImport.
     * @param value title_TelBookImport
     */
    public void setTitle_TelBookImport(String value) {
        title_TelBookImport = value;
    }
  
    /**
     * Get prompt_empty_groupName.
     * @return String prompt_empty_groupName
     */
    public String getPrompt_empty_groupName() {
        return prompt_empty_groupName;
    }
    
    /**
     * Set prompt_empty_groupName.
     * @param value prompt_empty_groupName
     */
    public void setPrompt_empty_groupName(String value) {
        prompt_empty_groupName = value;
    }
  
    /**
     * Get prompt_error_email.
     * @return String prompt_error_email
     */
    public String getPrompt_error_email() {
        return prompt_error_email;
    }
    
    /**
     * Set prompt_error_email.
     * @param value prompt_error_email
     */
    public void setPrompt_error_email(String value) {
        prompt_error_email = value;
    }
  
    /**
     * Get prompt_exists_phone.
     * @return String prompt_exists_phone
     */
    public String getPrompt_exists_phone() {
        return prompt_exists_phone;
    }
    
    /**
     * Set prompt_exists_phone.
     * @param value prompt_exists_phone
     */
    public void setPrompt_exists_phone(String value) {
        prompt_exists_phone = value;
    }
  
    /**
     * Get warn.
     * @return String warn
     */
    public String getWarn() {
        return warn;
    }
    
    /**
     * Set warn.
     * @param value warn
     */
    public void setWarn(String value) {
        warn = value;
    }
  
    /**
     * Get operation_3_Sim, passed through the card reference lookup.
     * @return String operation_3_Sim
     */
    public String getOperation_3_Sim() {
    	// The SIM operation text is passed through getCardReferenceInfo. The neighbouring
    	// getOperation_3_simChange and getOperation_3_Device return their fields directly.
    	return getCardReferenceInfo(operation_3_Sim);
    }
    
    /**
     * Set operation_3_Sim.
     * @param value operation_3_Sim
     */
    public void setOperation_3_Sim(String value) {
        operation_3_Sim = value;
    }
  
    /**
     * Get operation_3_simChange.
     * @return String operation_3_simChange
     */
    public String getOperation_3_simChange() {
        // Returned as stored, without the lookup used by getOperation_3_Sim. A null field reaches
        // the caller as null.
        return operation_3_simChange;
    }
    
    /**
     * Set operation_3_simChange.
     * @param value operation_3_simChange
     */
    public void setOperation_3_simChange(String value) {
        operation_3_simChange = value;
    }
  
    /**
     * Get operation_3_Device.
     * @return String operation_3_Device
     */
    public String getOperation_3_Device() {
        return operation_3_Device;
    }
    
    /**
     * Set operation_3_Device.
     * @param value Operation_3_Device
     */
    public void setOperation_3_Device(String value) {
        operation_3_Device = value;
    }
  
    /**
     * Get operation_4_Del_All_SmsMessage.
     * @return String operation_4_Del_All_SmsMessage
     */
    public String getOperation_4_Del_All_SmsMessage() {
        return operation_4_Del_All_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_All_SmsMessage.
     * @param value operation_4_Del_All_SmsMessage
     */
    public void setOperation_4_Del_All_SmsMessage(String value) {
        operation_4_Del_All_SmsMessage = value;
    }
  
    /**
     * Get operation_4_Del_SmsMessage.
     * @return String operation_4_Del_SmsMessage
     */
    public String getOperation_4_Del_SmsMessage() {
        return operation_4_Del_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_SmsMessage.
     * @param value operation_4_Del_SmsMessage
     */
    public void setOperation_4_Del_SmsMessage(String value) {
        operation_4_Del_SmsMessage = value;
    }
  
    /**
     * Get operation_4_Del_Text_SmsMessage.
     * @return String operation_4_Del_Text_SmsMessage
     */
    public String getOperation_4_Del_Text_SmsMessage() {
        return operation_4_Del_Text_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_Text_SmsMessage.
     * @param value operation_4_Del_Text_SmsMessage
     */
    public void setOperation_4_Del_Text_SmsMessage(String value) {
        operation_4_Del_Text_SmsMessage = value;
    }
  
    /**
     * Get operation_4_SmsMessage.
     * @return String operation_4_SmsMessage
     */
    public String getOperation_4_SmsMessage() {
        return operation_4_SmsMessage;
    }
    
    /**
     * Set operation_4_SmsMessage.
     * @param value operation_4_SmsMessage
     */
    public void setOperation_4_SmsMessage(String value) {
        operation_4_SmsMessage = value;
    }
  
    /**
     * Get operation_4_SmsMessage_Title_Name.
     * @return String operation_4_SmsMessage_Title_Name
     */
    public String getOperation_4_SmsMessage_Title_Name() {
        return operation_4_SmsMessage_Title_Name;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Name.
     * @param value operation_4_SmsMessage_Title_Name
     */
    public void setOperation_4_SmsMessage_Title_Name(String value) {
        operation_4_SmsMessage_Title_Name = value;
    }
  
    /**
     * Get operation_4_SmsMessage_Title_Num.
     * @return String operation_4_SmsMessage_Title_Num
     */
    public String getOperation_4_SmsMessage_Title_Num() {
        return operation_4_SmsMessage_Title_Num;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Num.
     * @param value String operation_4_SmsMessage_Title_Num
     */
    public void setOperation_4_SmsMessage_Title_Num(String value) {
        operation_4_SmsMessage_Title_Num = value;
    }
  
    /**
     * Get operation_4_SmsMessage_Title_Type.
     * @return String operation_4_SmsMessage_Title_Type
     */
    public String getOperation_4_SmsMessage_Title_Type() {
        return operation_4_SmsMessage_Title_Type;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Type.
     * @param value String operation_4_SmsMessage_Title_Type
     */
    public void setOperation_4_SmsMessage_Title_Type(String value) {
        operation_4_SmsMessage_Title_Type = value;
    }
  
    /**
     * Get operation_4_SmsMessage_Home_Num.
     * @return String operation_4_SmsMessage_Home_Num
     */
    public String getOperation_4_SmsMessage_Home_Num() {
        return operation_4_SmsMessage_Home_Num;
    }
    
    /**
     * Set operation_4_SmsMessage_Home_Num.
     * @param value operation_4_SmsMessage_Home_Num
     */
    public void setOperation_4_SmsMessage_Home_Num(String value) {
        operation_4_SmsMessage_Home_Num = value;
    }
  
    /**
     * Get operation_4_SmsMessage_Mobile_Num.
     * @return operation_4_SmsMessage_Mobile_Num
     */
    public String getOperation_4_SmsMessage_Mobile_Num() {
        return operation_4_SmsMessage_Mobile_Num;
    }
    private String prompt_File_Rewtite;
    private String prompt_File_Rewtite_Confirm;
    /**
     * These two fields start with upper case, so their accessors are getSMS_select_number1 and
     * getSMS_select_number2. Renaming a field here does not rename its accessors.
     */
    private String SMS_select_number1;
    private String SMS_select_number2;

    public void setOperation_4_SmsMessage_Mobile_Num(String operation_4_SmsMessage_Mobile_Num) {
        this.operation_4_SmsMessage_Mobile_Num = operation_4_SmsMessage_Mobile_Num;
    }

    public String getOperation_4_SmsMessage_Office_Num() {
        return operation_4_SmsMessage_Office_Num;
    }

    public void setOperation_4_SmsMessage_Office_Num(String operation_4_SmsMessage_Office_Num) {
        this.operation_4_SmsMessage_Office_Num = operation_4_SmsMessage_Office_Num;
    }

    public String getOperation_4_Del_Text_SmsMessage_Cancel() {
        return operation_4_Del_Text_SmsMessage_Cancel;
    }

    public void setOperation_4_Del_Text_SmsMessage_Cancel(String operation_4_Del_Text_SmsMessage_Cancel) {
        this.operation_4_Del_Text_SmsMessage_Cancel = operation_4_Del_Text_SmsMessage_Cancel;
    }

    public String getOperation_4_Send_Fail_Text_SmsMessage() {
        return operation_4_Send_Fail_Text_SmsMessage;
    }

    public void setOperation_4_Send_Fail_Text_SmsMessage(String operation_4_Send_Fail_Text_SmsMessage) {
        this.operation_4_Send_Fail_Text_SmsMessage = operation_4_Send_Fail_Text_SmsMessage;
    }

    public String getOperation_4_Send_Success_Text_SmsMessage() {
        return operation_4_Send_Success_Text_SmsMessage;
    }

    public void setOperation_4_Send_Success_Text_SmsMessage(String operation_4_Send_Success_Text_SmsMessage) {
        this.operation_4_Send_Success_Text_SmsMessage = operation_4_Send_Success_Text_SmsMessage;
    }

    public String getOperation_4_Send_Text_SmsMessage() {
        return operation_4_Send_Text_SmsMessage;
    }

    public void setOperation_4_Send_Text_SmsMessage(String operation_4_Send_Text_SmsMessage) {
        this.operation_4_Send_Text_SmsMessage = operation_4_Send_Text_SmsMessage;
    }

    public String getMove_All_Sms_To_Local() {
        return move_All_Sms_To_Local;
    }

    public void setMove_All_Sms_To_Local(String move_All_Sms_To_Local) {
        this.move_All_Sms_To_Local = move_All_Sms_To_Local;
    }

    public String getMove_Sms_To_Local() {
        return move_Sms_To_Local;
    }

    public void setMove_Sms_To_Local(String move_Sms_To_Local) {
        this.move_Sms_To_Local = move_Sms_To_Local;
    }

    public String getMove_Sms_To_Local_Message() {
        return move_Sms_To_Local_Message;
    }

    public void setMove_Sms_To_Local_Message(String move_Sms_To_Local_Message) {
        this.move_Sms_To_Local_Message = move_Sms_To_Local_Message;
    }

    public String getPrompt_drag() {
        return prompt_drag;
    }

    public void setPrompt_drag(String prompt_drag) {
        this.prompt_drag = prompt_drag;
    }

    public String getProgrss_phonebook_sim_del() {
        return progrss_phonebook_sim_del;
    }

    public void setProgrss_phonebook_sim_del(String progrss_phonebook_sim_del) {
        this.progrss_phonebook_sim_del = progrss_phonebook_sim_del;
    }

    public String getProgrss_phonebook_sim_drag_localtosim() {
        return progrss_phonebook_sim_drag_localtosim;
    }

    public void setProgrss_phonebook_sim_drag_localtosim(String progrss_phonebook_sim_drag_localtosim) {
        this.progrss_phonebook_sim_drag_localtosim = progrss_phonebook_sim_drag_localtosim;
    }

    public String getProgrss_phonebook_sim_drag_simtolocal() {
        return progrss_phonebook_sim_drag_simtolocal;
    }

    public void setProgrss_phonebook_sim_drag_simtolocal(String progrss_phonebook_sim_drag_simtolocal) {
        this.progrss_phonebook_sim_drag_simtolocal = progrss_phonebook_sim_drag_simtolocal;
    }

    public String getProgrss_phonebook_sim_export() {
        return progrss_phonebook_sim_export;
    }

    public void setProgrss_phonebook_sim_export(String progrss_phonebook_sim_export) {
        this.progrss_phonebook_sim_export = progrss_phonebook_sim_export;
    }

    public String getProgrss_phonebook_sim_import() {
        return progrss_phonebook_sim_import;
    }

    public void setProgrss_phonebook_sim_import(String progrss_phonebook_sim_import) {
        this.progrss_phonebook_sim_import = progrss_phonebook_sim_import;
    }

    public String getOption_Apn_File_Exist() {
        return option_Apn_File_Exist;
    }

    public void setOption_Apn_File_Exist(String option_Apn_File_Exist) {
        this.option_Apn_File_Exist = option_Apn_File_Exist;
    }

    public String getImport_File_Not_Exist() {
        return import_File_Not_Exist;
    }

    public void setImport_File_Not_Exist(String import_File_Not_Exist) {
        this.import_File_Not_Exist = import_File_Not_Exist;
    }

    public String getOption_Apn_File_Save_As() {
        return option_Apn_File_Save_As;
    }

    public void setOption_Apn_File_Save_As(String option_Apn_File_Save_As) {
        this.option_Apn_File_Save_As = option_Apn_File_Save_As;
    }

    public String getDiagnosis_Promt() {
        return diagnosis_Promt;
    }

    public void setDiagnosis_Promt(String diagnosis_Promt) {
        this.diagnosis_Promt = diagnosis_Promt;
    }

    public String getDisable_Pin() {
        return disable_Pin;
    }

    public void setDisable_Pin(String disable_Pin) {
        this.disable_Pin = disable_Pin;
    }

    /**
     * The accessor pair is named PortInUse, while the field is spelled portinuse. Code that calls
     * these methods sees the PortInUse name, not the field's spelling.
     */
    public String getPortInUse() {
        return portinuse;
    }

    /**
     * Stores the value exactly as passed. Nothing here changes it on the way in.
     */
    public void setPortInUse(String portinuse) {
        this.portinuse = portinuse;
    }

    public String getEnable_Pin() {
        return enable_Pin;
    }

    public void setEnable_Pin(String enable_Pin) {
        this.enable_Pin = enable_Pin;
    }

    public String getEnter_Pin() {
        return enter_Pin;
    }

    public void setEnter_Pin(String enter_Pin) {
        this.enter_Pin = enter_Pin;
    }

    public String getModify_Pin() {
        return modify_Pin;
    }

    public void setModify_Pin(String modify_Pin) {
        this.modify_Pin = modify_Pin;
    }

    public String getUnlock_Pin() {
        return unlock_Pin;
    }

    public void setUnlock_Pin(String unlock_Pin) {
        this.unlock_Pin = unlock_Pin;
    }

    public String getPrompt_hasexported() {
        return prompt_hasexported;
    }

    public void setPrompt_hasexported(String prompt_hasexported) {
        this.prompt_hasexported = prompt_hasexported;
    }

    public String getPrompt_hasimported() {
        return prompt_hasimported;
    }

    public void setPrompt_hasimported(String prompt_hasimported) {
        this.prompt_hasimported = prompt_hasimported;
    }

    public String getPrompt_hasmoved() {
        return prompt_hasmoved;
    }

    public void setPrompt_hasmoved(String prompt_hasmoved) {
        this.prompt_hasmoved = prompt_hasmoved;
    }

    public String getPrompt_whetherdelete() {
        return prompt_whetherdelete;
    }

    public void setPrompt_whetherdelete(String prompt_whetherdelete) {
        this.prompt_whetherdelete = prompt_whetherdelete;
    }

    public String getImported() {
        return imported;
    }

    public void setImported(String imported) {
        this.imported = imported;
    }

    public String getSuccessed() {
        return successed;
    }

    public void setSuccessed(String successed) {
        this.successed = successed;
    }

    public String getOperation_4_Number() {
        return operation_4_Number;
    }

    public void setOperation_4_Number(String operation_4_Number) {
        this.operation_4_Number = operation_4_Number;
    }

    public String getTools_5_TextMessage_Stop() {
        return tools_5_TextMessage_Stop;
    }

    public void setTools_5_TextMessage_Stop(String tools_5_TextMessage_Stop) {
        this.tools_5_TextMessage_Stop = tools_5_TextMessage_Stop;
    }

    public String getNew_Message_Prompt() {
        return new_Message_Prompt;
    }

    public void setNew_Message_Prompt(String new_Message_Prompt) {
        this.new_Message_Prompt = new_Message_Prompt;
    }

    public String getNew_Message_View() {
        return new_Message_View;
    }

    public void setNew_Message_View(String new_Message_View) {
        this.new_Message_View = new_Message_View;
    }

    public String getOpertation_3_telhomenotnull() {
        return opertation_3_telhomenotnull;
    }

    public void setOpertation_3_telhomenotnull(String opertation_3_telhomenotnull) {
        this.opertation_3_telhomenotnull = opertation_3_telhomenotnull;
    }

    public String getPrompt_exists_group() {
        return prompt_exists_group;
    }

    public void setPrompt_exists_group(String prompt_exists_group) {
        this.prompt_exists_group = prompt_exists_group;
    }

    public String getPrompt_File_Rewtite() {
        return prompt_File_Rewtite;
    }

    public void setPrompt_File_Rewtite(String prompt_File_Rewtite) {
        this.prompt_File_Rewtite = prompt_File_Rewtite;
    }

    public String getPrompt_File_Rewtite_Confirm() {
        return prompt_File_Rewtite_Confirm;
    }

    public void setPrompt_File_Rewtite_Confirm(String prompt_File_Rewtite_Confirm) {
        this.prompt_File_Rewtite_Confirm = prompt_File_Rewtite_Confirm;
    }

    public String getOpertation_3_only_save_one_number() {
        return opertation_3_only_save_one_number;
    }

    public void setOpertation_3_only_save_one_number(String opertation_3_only_save_one_number) {
        this.opertation_3_only_save_one_number = opertation_3_only_save_one_number;
    }

    public String getPrompt_whetherdeletegroup() {
        return prompt_whetherdeletegroup;
    }

    public void setPrompt_whetherdeletegroup(String prompt_whetherdeletegroup) {
        this.prompt_whetherdeletegroup = prompt_whetherdeletegroup;
    }

    public String getOperation_4_SmsMessage_Priority() {
        return operation_4_SmsMessage_Priority;
    }

    public void setOperation_4_SmsMessage_Priority(String operation_4_SmsMessage_Priority) {
        this.operation_4_SmsMessage_Priority = operation_4_SmsMessage_Priority;
    }

    public String getOperation_disconnecting() {
        return operation_disconnecting;
    }

    public void setOperation_disconnecting(String operation_disconnecting) {
        this.operation_disconnecting = operation_disconnecting;
    }

    public String getProgrss_Device_is_full() {
        return progrss_Device_is_full;
    }

    public void setProgrss_Device_is_full(String progrss_Device_is_full) {
        this.progrss_Device_is_full = progrss_Device_is_full;
    }

    /**
     * Unlike most getters here, this one does not return the field directly: it returns what
     * getCardReferenceInfo makes of it. A value read back may therefore differ from the value
     * passed to the setter. Replacing this with a plain return would change the text callers get.
     */
    public String getTools_3_telBusyTip() {
        return getCardReferenceInfo(tools_3_telBusyTip);
    }

    /**
     * Stores the text without change; the getCardReferenceInfo step happens only on read. Each
     * call to the getter runs that step again on the stored value.
     */
    public void setTools_3_telBusyTip(String tools_3_telBusyTip) {
        this.tools_3_telBusyTip = tools_3_telBusyTip;
    }

    /**
     * @return the prompt_readData
     */
    public String getPrompt_readData() {
        return prompt_readData;
    }

    /**
     * @param promptReadData
     *            the prompt_readData to set
     */
    public void setPrompt_readData(String promptReadData) {
        // The parameter name differs from the field, so no this. qualifier is needed here.
        prompt_readData = promptReadData;
    }

    public String getSMS_select_number1() {
        return SMS_select_number1;
    }

    /**
     * Same as above: the lower-case parameter does not shadow the upper-case field.
     */
    public void setSMS_select_number1(String sms_select_number1) {
        SMS_select_number1 = sms_select_number1;
    }

    public String getSMS_select_number2() {
        return SMS_select_number2;
    }

    public void setSMS_select_number2(String sms_select_number2) {
        SMS_select_number2 = sms_select_number2;
    }

    /**
     * Like getTools_3_telBusyTip, this runs the stored text through getCardReferenceInfo instead
     * of returning it as stored. The result is whatever that method returns for the stored value,
     * including when nothing was set.
     */
    public String getSim_full() {
        return getCardReferenceInfo(sim_full);
    }

    /**
     * Stores the text as given; the getter's getCardReferenceInfo step is applied only when the
     * value is read.
     */
    public void setSim_full(String sim_full) {
        this.sim_full = sim_full;
    }

    public String getTools_5_Network_NetworkType_AMPS() {
        return tools_5_Network_NetworkType_AMPS;
    }

    public void setTools_5_Network_NetworkType_AMPS(String tools_5_Network_NetworkType_AMPS) {
        this.tools_5_Network_NetworkType_AMPS = tools_5_Network_NetworkType_AMPS;
    }

    public String getTools_5_Network_NetworkType_CDMA() {
        return tools_5_Network_NetworkType_CDMA;
    }

    public void setTools_5_Network_NetworkType_CDMA(String tools_5_Network_NetworkType_CDMA) {
        this.tools_5_Network_NetworkType_CDMA = tools_5_Network_NetworkType_CDMA;
    }

    public String getTools_5_Network_NetworkType_CDMAHDRHYBRID() {
        return tools_5_Network_NetworkType_CDMAHDRHYBRID;
    }

    public void setTools_5_Network_NetworkType_CDMAHDRHYBRID(String tools_5_Network_NetworkType_CDMAHDRHYBRID) {
        this.tools_5_Network_NetworkType_CDMAHDRHYBRID = tools_5_Network_NetworkType_CDMAHDRHYBRID;
    }
    
    public String getTools_5_Network_NetworkType_TD_SCDMA() {
        return tools_5_Network_NetworkType_TD_SCDMA;
    }

    public void setTools_5_Network_NetworkType_TD_SCDMA(String tools_5_Network_NetworkType_TD_SCDMA) {
        this.tools_5_Network_NetworkType_TD_SCDMA = tools_5_Network_NetworkType_TD_SCDMA;
    }

    public String getTools_5_Network_NetworkType2_TD_SCDMA_ONLY() {
        return tools_5_Network_NetworkType2_TD_SCDMA_ONLY;
    }

    public void setTools_5_Network_NetworkType2_TD_SCDMA_ONLY(String tools_5_Network_NetworkType2_TD_SCDMA_ONLY) {
        this.tools_5_Network_NetworkType2_TD_SCDMA_ONLY = tools_5_Network_NetworkType2_TD_SCDMA_ONLY;
    }
    
    public String getTools_5_Network_NetworkType2_TD_SCDMA_PREFERRED() {
        return tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED;
    }

    public void setTools_5_Network_NetworkType2_TD_SCDMA_PREFERRED(String tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED) {
        this.tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED = tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED;
    }

    public String getTools_5_Network_NetworkType_EDGE() {
        return tools_5_Network_NetworkType_EDGE;
    }

    public void setTools_5_Network_NetworkType_EDGE(String tools_5_Network_NetworkType_EDGE) {
        this.tools_5_Network_NetworkType_EDGE = tools_5_Network_NetworkType_EDGE;
    }

    public String getTools_5_Network_NetworkType_GPRS() {
        return tools_5_Network_NetworkType_GPRS;
    }

    public void setTools_5_Network_NetworkType_GPRS(String tools_5_Network_NetworkType_GPRS) {
        this.tools_5_Network_NetworkType_GPRS = tools_5_Network_NetworkType_GPRS;
    }

    public String getTools_5_Network_NetworkType_GPS() {
        return tools_5_Network_NetworkType_GPS;
    }

    public void setTools_5_Network_NetworkType_GPS(String tools_5_Network_NetworkType_GPS) {
        this.tools_5_Network_NetworkType_GPS = tools_5_Network_NetworkType_GPS;
    }

    public String getTools_5_Network_NetworkType_GSM() {
        return tools_5_Network_NetworkType_GSM;
    }

    public void setTools_5_Network_NetworkType_GSM(String tools_5_Network_NetworkType_GSM) {
        this.tools_5_Network_NetworkType_GSM = tools_5_Network_NetworkType_GSM;
    }

    public String getTools_5_Network_NetworkType_GSMGPRS() {
        return tools_5_Network_NetworkType_GSMGPRS;
    }

    public void setTools_5_Network_NetworkType_GSMGPRS(String tools_5_Network_NetworkType_GSMGPRS) {
        this.tools_5_Network_NetworkType_GSMGPRS = tools_5_Network_NetworkType_GSMGPRS;
    }

    public String getTools_5_Network_NetworkType_GSMWCDMA() {
        return tools_5_Network_NetworkType_GSMWCDMA;
    }

    public void setTools_5_Network_NetworkType_GSMWCDMA(String tools_5_Network_NetworkType_GSMWCDMA) {
        this.tools_5_Network_NetworkType_GSMWCDMA = tools_5_Network_NetworkType_GSMWCDMA;
    }

    public String getTools_5_Network_NetworkType_HDR() {
        return tools_5_Network_NetworkType_HDR;
    }

    public void setTools_5_Network_NetworkType_HDR(String tools_5_Network_NetworkType_HDR) {
        this.tools_5_Network_NetworkType_HDR = tools_5_Network_NetworkType_HDR;
    }

    public String getTools_5_Network_NetworkType_HSDPA() {
        return tools_5_Network_NetworkType_HSDPA;
    }

    public void setTools_5_Network_NetworkType_HSDPA(String tools_5_Network_NetworkType_HSDPA) {
        this.tools_5_Network_NetworkType_HSDPA = tools_5_Network_NetworkType_HSDPA;
    }

    public String getTools_5_Network_NetworkType_HSUPA() {
        return tools_5_Network_NetworkType_HSUPA;
    }

    public void setTools_5_Network_NetworkType_HSUPA(String tools_5_Network_NetworkType_HSUPA) {
        this.tools_5_Network_NetworkType_HSUPA = tools_5_Network_NetworkType_HSUPA;
    }

    public String getTools_5_Network_NetworkType_HSPA() {
        return tools_5_Network_NetworkType_HSPA;
    }

    public void setTools_5_Network_NetworkType_HSPA(String tools_5_Network_NetworkType_HSPA) {
        this.tools_5_Network_NetworkType_HSPA = tools_5_Network_NetworkType_HSPA;
    }

    public String getTools_5_Network_NetworkType_WCDMA() {
        return tools_5_Network_NetworkType_WCDMA;
    }

    public void setTools_5_Network_NetworkType_WCDMA(String tools_5_Network_NetworkType_WCDMA) {
        this.tools_5_Network_NetworkType_WCDMA = tools_5_Network_NetworkType_WCDMA;
    }

    public String getOperation_3_MouseRighKeytMenu_Delete_Button() {
        return operation_3_MouseRighKeytMenu_Delete_Button;
    }

    public void setOperation_3_MouseRighKeytMenu_Delete_Button(String operation_3_MouseRighKeytMenu_Delete_Button) {
        this.operation_3_MouseRighKeytMenu_Delete_Button = operation_3_MouseRighKeytMenu_Delete_Button;
    }

    public String getOperation_3_MouseRighKeytMenu_Forward_Button() {
        return operation_3_MouseRighKeytMenu_Forward_Button;
    }

    public void setOperation_3_MouseRighKeytMenu_Forward_Button(String operation_3_MouseRighKeytMenu_Forward_Button) {
        this.operation_3_MouseRighKeytMenu_Forward_Button = operation_3_MouseRighKeytMenu_Forward_Button;
    }

    public String getOperation_3_MouseRighKeytMenu_New_Button() {
        return operation_3_MouseRighKeytMenu_New_Button;
    }

    public void setOperation_3_MouseRighKeytMenu_New_Button(String operation_3_MouseRighKeytMenu_New_Button) {
        this.operation_3_MouseRighKeytMenu_New_Button = operation_3_MouseRighKeytMenu_New_Button;
    }

    public String getOperation_3_MouseRighKeytMenu_Reply_Button() {
        return operation_3_MouseRighKeytMenu_Reply_Button;
    }

    public void setOperation_3_MouseRighKeytMenu_Reply_Button(String operation_3_MouseRighKeytMenu_Reply_Button) {
        this.operation_3_MouseRighKeytMenu_Reply_Button = operation_3_MouseRighKeytMenu_Reply_Button;
    }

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
	private String USSD_CODE_WAITTING;		//"首页";
	
	/*取消按钮*/
	private String update_Cancel_label;
	//操作失败提示信息
	private String operation_failed;
	
	//漫游提示
	private String roaming_dialog;
	private String roaming_alert1;
	private String roaming_alert2;
	private String roaming_alert3;//移动短信到SIM/USIM卡
		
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
	private String tab_application_path; //新建短信
	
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
	
	
	//USSD命令编辑，保存的提示信息
	private String IDC_CMDEDIT_SAVETIP;
	//USSD命令编辑的按钮
	private String IDC_BUTTON_EDITCOMMAND;
	//USSD命令编辑，标题
	private String IDC_TITLE_EDITCOMMAND;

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
	//网络连接：常规
	private String NDIS_Tree_Node_General;
	//网络连接/选择连接类型
	private String NDIS_Panel_Title_Connection_Type;
	//网络连接：RAS
	private String NDIS_RAS;
	//网络连接：NDIS
	private String NDIS_NDIS;
	//运营商名称
	private String operator_Name_Ben_Netherlands;
	private String operator_Name_Belgacom_Mobile;
	private String operator_Name_Bouygues_Telecom;
	private String operator_Name_Blu_SpA;
	private String operator_Name_3_Italy;
	private String operator_Name_3_UK;
	private String operator_Name_Alands_Mobiltelefon_AB;
	private String operator_Name_AS_EMT;
	private String operator_Name_BM_Telecom_Limited;
	private String operator_Name_ARMGSM;
	private String operator_Name_Airadigm_Communications;
	private String operator_Name_Bouygues_Telecom_Caraibe;
	private String operator_Name_APUA_PCS;
	private String operator_Name_Azercell_Telekom_BM;
	private String operator_Name_Bakcell;
	
	private String operator_Name_Bharti_Cellular_Ltd_Delhi;
	private String operator_Name_Aircel_Digilink_India_Ltd;
	private String operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	private String operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	private String operator_Name_BHARTI_MOBITEL_LIMITED;
	private String operator_Name_Bharti_Mobinet_Limited;
	private String operator_Name_Bharti_Mobile_Ltd_Karnataka;
	private String operator_Name_BPL_Cellular_Limited_Kerala;
	private String operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	private String operator_Name_Barakhamba_Sales_Services_Karnataka;
	
	private String operator_Name_Batelco;
	private String operator_Name_Bitel_Limited;
	private String operator_Name_Barash_Communication_Technologies_Inc;
	private String operator_Name_3;
	private String operator_Name_454_15;
	private String operator_Name_ACeS_International_Limited_TAIWAN;
	private String operator_Name_ACeS_International_Limited_INDONESIA;
	private String operator_Name_ACeS_International_Limited_PHILIPPINES;
	private String operator_Name_Advanced_Info_Service_Plc;
	private String operator_Name_ACT_Mobile_Company_Limited;
	private String operator_Name_ACeS_International_Limited_THAILAND;
	private String operator_Name_ACeS_International_Limited_REGIONAL;
	private String operator_Name_Blue_Sky;
	private String operator_Name_AMN;
	private String operator_Name_BARAKAAT_GLOBETELCOMPANY;
	private String operator_Name_Africell_PLC_Company;
	private String operator_Name_AR_Movistar;
	
	//通话记录默认页，在上一次通话记录的前使用(电话拨号)
	private String tab_application;
	//快速连接浏览器选项(电话拨号)
	private String quicklink_browser;
	//通话记录右侧展示(电话拨号)
	private String tab_application_para;
	//短信默认选项(短信)
	private String tab_email_default;
	//删除表格中的，是否删除文字相关(短信)
	private String table_delete_title;
	//表格中的删除按钮(短信)
	private String table_delete;
	//表格中的编辑按钮(短信)
	private String table_edit;
	//表格中的是否编辑表格(短信)
	private String table_edit_title;
	//短信的标题
	private String tab_email;
	//表格中的OK按钮(短信)
	private String table_ok;
	//表格中的Cancel按钮(短信)
	private String table_cancel;
	//情景模式截图则多处需要的提示语
	private String prompt_0;
	private String prompt_1;
	private String prompt_2;
	private String prompt_3;
	private String prompt_4;
	private String prompt_5;
	private String prompt_6;

	public void setTools_5_Network_RegistrationMode_State_1(String value){
		tools_5_Network_RegistrationMode_State_1 = value;
	}
	
	public String getTools_5_Network_RegistrationMode_State_2() {
		return tools_5_Network_RegistrationMode_State_2;
	}
	public void setTools_5_Network_RegistrationMode_State_2(
			String tools_5_Network_RegistrationMode_State_2) {
		// The parameter has the same name as the field, so the this. prefix is what reaches the
		// field. Without it, the value is written back into the parameter and the getter keeps
		// returning null. The same holds for every setter below that uses this.
		this.tools_5_Network_RegistrationMode_State_2 = tools_5_Network_RegistrationMode_State_2;
	}
	public String getTools_5_Network_RegistrationMode_State_3() {
		return tools_5_Network_RegistrationMode_State_3;
	}
	public void setTools_5_Network_RegistrationMode_State_3(
			String tools_5_Network_RegistrationMode_State_3) {
		this.tools_5_Network_RegistrationMode_State_3 = tools_5_Network_RegistrationMode_State_3;
	}
	
	/**
	 * Under JavaBeans naming rules, the property derived from getIDS_AUTODIAL_ON_START is
	 * IDS_AUTODIAL_ON_START. It keeps its capitals because its first two letters are upper case,
	 * so it matches the field name exactly.
	 */
	public String getIDS_AUTODIAL_ON_START() {
		return IDS_AUTODIAL_ON_START;
	}
	public void setIDS_AUTODIAL_ON_START(String iDS_AUTODIAL_ON_START) {
		// This assigns without this. because the parameter is spelt with a lower-case i and so
		// differs from the field. If the parameter were renamed to IDS_AUTODIAL_ON_START, it would
		// shadow the field, this line would assign the parameter to itself, and the field would
		// stay null.
		IDS_AUTODIAL_ON_START = iDS_AUTODIAL_ON_START;
	}
	
	/**
	 * These accessors put the field name after get or set unchanged, with no capital letter.
	 * java.beans introspection maps both this spelling and a capitalised one to the property
	 * tab_application. Code that calls or looks up the method by its exact name must still use
	 * this lower-case form.
	 */
	public String gettab_application() {
		return tab_application;
	}

	public void settab_application(String tab_application) {
		this.tab_application = tab_application;
	}
	public String getquicklink_browser() {
		return quicklink_browser;
	}

	public void setquicklink_browser(String quicklink_browser) {
		this.quicklink_browser = quicklink_browser;
	}
	public String gettab_application_para() {
		return tab_application_para;
	}

	public void settab_application_para(String tab_application_para) {
		this.tab_application_para = tab_application_para;
	}
	public String gettab_email_default() {
		return tab_email_default;
	}

	public void settab_email_default(String tab_email_default) {
		this.tab_email_default = tab_email_default;
	}

	public String gettable_delete_title() {
		return table_delete_title;
	}

	public void settable_delete_title(String table_delete_title) {
		this.table_delete_title = table_delete_title;
	}

	public String gettable_delete() {
		return table_delete;
	}
	
	public void setNew_text_message(String new_text_message) {
		this.new_text_message = new_text_message;
	}

	public void settable_delete(String table_delete) {
		this.table_delete = table_delete;
	}
	public String gettable_edit() {
		return table_edit;
	}

	public void settable_edit(String table_edit) {
		this.table_edit = table_edit;
	}
	public String gettable_edit_title() {
		return table_edit_title;
	}

	public void settable_edit_title(String table_edit_title) {
		this.table_edit_title = table_edit_title;
	}

	public String gettab_email() {
		return tab_email;
	}

	public void settab_email(String tab_email) {
		this.tab_email = tab_email;
	}

	public String gettable_ok() {
		return table_ok;
	}

	public void settable_ok(String table_ok) {
		this.table_ok = table_ok;
	}

	public String gettable_cancel() {
		return table_cancel;
	}

	public void settable_cancel(String table_cancel) {
		this.table_cancel = table_cancel;
	}

	/**
	 * prompt_0 to prompt_6 are seven separate fields, not an array, and nothing here looks them up
	 * by index. Each one is read and written only through its own pair of accessors, so adding a
	 * prompt means adding a field and both accessors.
	 */
	public String getprompt_0() {
		return prompt_0;
	}

	public void setprompt_0(String prompt_0) {
		this.prompt_0 = prompt_0;
	}

	public String getprompt_1() {
		return prompt_1;
	}

	public void setprompt_1(String prompt_1) {
		this.prompt_1 = prompt_1;
	}

	public String getprompt_2() {
		return prompt_2;
	}

	public void setprompt_2(String prompt_2) {
		this.prompt_2 = prompt_2;
	}

	public String getprompt_3() {
		return prompt_3;
	}

	public void setprompt_3(String prompt_3) {
		this.prompt_3 = prompt_3;
	}

	public String getprompt_4() {
		return prompt_4;
	}

	public void setprompt_4(String prompt_4) {
		this.prompt_4 = prompt_4;
	}

	public String getprompt_5() {
		return prompt_5;
	}

	public void setprompt_5(String prompt_5) {
		this.prompt_5 = prompt_5;
	}

	public String getprompt_6() {
		return prompt_6;
	}

	public void setprompt_6(String prompt_6) {
		this.prompt_6 = prompt_6;
	}
	public String getNDIS_Tree_Node_General() {
		return NDIS_Tree_Node_General;
	}

	public void setNDIS_Tree_Node_General(String nDIS_Tree_Node_General) {
		// The parameter name begins with a lower-case n and does not shadow the field, so a bare
		// assignment reaches the field. Renaming the parameter to match the field would turn this
		// into a self-assignment. The same applies to the other NDIS setters below.
		NDIS_Tree_Node_General = nDIS_Tree_Node_General;
	}

	public String getNDIS_Panel_Title_Connection_Type() {
		return NDIS_Panel_Title_Connection_Type;
	}

	public void setNDIS_Panel_Title_Connection_Type(
			String nDIS_Panel_Title_Connection_Type) {
		// This assigns to the field directly for the same reason: the parameter's first letter
		// differs from the field's.
		NDIS_Panel_Title_Connection_Type = nDIS_Panel_Title_Connection_Type;
	}

	public String getNDIS_RAS() {
		return NDIS_RAS;
	}

	public void setNDIS_RAS(String nDIS_RAS) {
		// A bare assignment works here only while the parameter name stays different from
		// NDIS_RAS.
		NDIS_RAS = nDIS_RAS;
	}

	public String getNDIS_NDIS() {
		return NDIS_NDIS;
	}

	public void setNDIS_NDIS(String nDIS_NDIS) {
		// A bare assignment works here only while the parameter name stays different from
		// NDIS_NDIS.
		NDIS_NDIS = nDIS_NDIS;
	}
	
	public String getApplication_connect_unload_information() {
		return application_connect_unload_information;
	}

	/**
	 * operator_Name_3 is a field of its own, separate from operator_Name_3_Italy and
	 * operator_Name_3_UK. Setting one leaves the other two unchanged, and none of them falls back
	 * to another when null.
	 */
	public String getOperator_Name_3() {
		return operator_Name_3;
	}

	public void setOperator_Name_3(String operator_Name_3) {
		this.operator_Name_3 = operator_Name_3;
	}

	public String getOperator_Name_3_Italy() {
		return operator_Name_3_Italy;
	}

	public void setOperator_Name_3_Italy(String operator_Name_3_Italy) {
		this.operator_Name_3_Italy = operator_Name_3_Italy;
	}

	public String getOperator_Name_3_UK() {
		return operator_Name_3_UK;
	}

	public void setOperator_Name_3_UK(String operator_Name_3_UK) {
		this.operator_Name_3_UK = operator_Name_3_UK;
	}

	public String getOperator_Name_454_15() {
		return operator_Name_454_15;
	}

	public void setOperator_Name_454_15(String operator_Name_454_15) {
		this.operator_Name_454_15 = operator_Name_454_15;
	}

	/**
	 * Each regional ACeS_International_Limited field holds its own string. Setting INDONESIA fills
	 * none of the TAIWAN, PHILIPPINES, THAILAND or REGIONAL fields.
	 */
	public String getOperator_Name_ACeS_International_Limited_INDONESIA() {
		return operator_Name_ACeS_International_Limited_INDONESIA;
	}

	public void setOperator_Name_ACeS_International_Limited_INDONESIA(
			String operator_Name_ACeS_International_Limited_INDONESIA) {
		this.operator_Name_ACeS_International_Limited_INDONESIA = operator_Name_ACeS_International_Limited_INDONESIA;
	}

	public String getOperator_Name_ACeS_International_Limited_PHILIPPINES() {
		return operator_Name_ACeS_International_Limited_PHILIPPINES;
	}

	public void setOperator_Name_ACeS_International_Limited_PHILIPPINES(
			String operator_Name_ACeS_International_Limited_PHILIPPINES) {
		this.operator_Name_ACeS_International_Limited_PHILIPPINES = operator_Name_ACeS_International_Limited_PHILIPPINES;
	}

	public String getOperator_Name_ACeS_International_Limited_REGIONAL() {
		return operator_Name_ACeS_International_Limited_REGIONAL;
	}

	public void setOperator_Name_ACeS_International_Limited_REGIONAL(
			String operator_Name_ACeS_International_Limited_REGIONAL) {
		this.operator_Name_ACeS_International_Limited_REGIONAL = operator_Name_ACeS_International_Limited_REGIONAL;
	}

	public String getOperator_Name_ACeS_International_Limited_TAIWAN() {
		return operator_Name_ACeS_International_Limited_TAIWAN;
	}

	public void setOperator_Name_ACeS_International_Limited_TAIWAN(
			String operator_Name_ACeS_International_Limited_TAIWAN) {
		this.operator_Name_ACeS_International_Limited_TAIWAN = operator_Name_ACeS_International_Limited_TAIWAN;
	}

	public String getOperator_Name_ACeS_International_Limited_THAILAND() {
		return operator_Name_ACeS_International_Limited_THAILAND;
	}

	public void setOperator_Name_ACeS_International_Limited_THAILAND(
			String operator_Name_ACeS_International_Limited_THAILAND) {
		this.operator_Name_ACeS_International_Limited_THAILAND = operator_Name_ACeS_International_Limited_THAILAND;
	}

	public String getOperator_Name_ACT_Mobile_Company_Limited() {
		return operator_Name_ACT_Mobile_Company_Limited;
	}

	public void setOperator_Name_ACT_Mobile_Company_Limited(
			String operator_Name_ACT_Mobile_Company_Limited) {
		this.operator_Name_ACT_Mobile_Company_Limited = operator_Name_ACT_Mobile_Company_Limited;
	}

	public String getOperator_Name_Advanced_Info_Service_Plc() {
		return operator_Name_Advanced_Info_Service_Plc;
	}
	
	public void setOperator_Name_Advanced_Info_Service_Plc(
			String operator_Name_Advanced_Info_Service_Plc) {
		this.operator_Name_Advanced_Info_Service_Plc = operator_Name_Advanced_Info_Service_Plc;
	}
	
	public String getOperator_Name_Africell_PLC_Company() {
		return operator_Name_Africell_PLC_Company;
	}

	public void setOperator_Name_Africell_PLC_Company(
			String operator_Name_Africell_PLC_Company) {
		this.operator_Name_Africell_PLC_Company = operator_Name_Africell_PLC_Company;
	}
	
	public String getOperator_Name_Airadigm_Communications() {
		return operator_Name_Airadigm_Communications;
	}

	public void setOperator_Name_Airadigm_Communications(
			String operator_Name_Airadigm_Communications) {
		this.operator_Name_Airadigm_Communications = operator_Name_Airadigm_Communications;
	}
	
	public String getOperator_Name_Aircel_Digilink_India_Ltd() {
		return operator_Name_Aircel_Digilink_India_Ltd;
	}

	public void setOperator_Name_Aircel_Digilink_India_Ltd(
			String operator_Name_Aircel_Digilink_India_Ltd) {
		this.operator_Name_Aircel_Digilink_India_Ltd = operator_Name_Aircel_Digilink_India_Ltd;
	}
	
	public String getOperator_Name_Alands_Mobiltelefon_AB() {
		return operator_Name_Alands_Mobiltelefon_AB;
	}

	public void setOperator_Name_Alands_Mobiltelefon_AB(
			String operator_Name_Alands_Mobiltelefon_AB) {
		this.operator_Name_Alands_Mobiltelefon_AB = operator_Name_Alands_Mobiltelefon_AB;
	}

	public String getOperator_Name_AMN() {
		return operator_Name_AMN;
	}

	public void setOperator_Name_AMN(String operator_Name_AMN) {
		this.operator_Name_AMN = operator_Name_AMN;
	}

	public String getOperator_Name_APUA_PCS() {
		return operator_Name_APUA_PCS;
	}

	public void setOperator_Name_APUA_PCS(String operator_Name_APUA_PCS) {
		this.operator_Name_APUA_PCS = operator_Name_APUA_PCS;
	}

	public String getOperator_Name_AR_Movistar() {
		return operator_Name_AR_Movistar;
	}

	public void setOperator_Name_AR_Movistar(String operator_Name_AR_Movistar) {
		this.operator_Name_AR_Movistar = operator_Name_AR_Movistar;
	}

	public String getOperator_Name_ARMGSM() {
		return operator_Name_ARMGSM;
	}

	public void setOperator_Name_ARMGSM(String operator_Name_ARMGSM) {
		this.operator_Name_ARMGSM = operator_Name_ARMGSM;
	}

	public String getOperator_Name_AS_EMT() {
		return operator_Name_AS_EMT;
	}

	public void setOperator_Name_AS_EMT(String operator_Name_AS_EMT) {
		this.operator_Name_AS_EMT = operator_Name_AS_EMT;
	}
	
	public String getOperator_Name_Azercell_Telekom_BM() {
		return operator_Name_Azercell_Telekom_BM;
	}

	public void setOperator_Name_Azercell_Telekom_BM(
			String operator_Name_Azercell_Telekom_BM) {
		this.operator_Name_Azercell_Telekom_BM = operator_Name_Azercell_Telekom_BM;
	}
	
	public String getOperator_Name_Bakcell() {
		return operator_Name_Bakcell;
	}

	public void setOperator_Name_Bakcell(String operator_Name_Bakcell) {
		this.operator_Name_Bakcell = operator_Name_Bakcell;
	}

	public String getOperator_Name_BARAKAAT_GLOBETELCOMPANY() {
		return operator_Name_BARAKAAT_GLOBETELCOMPANY;
	}

	public void setOperator_Name_BARAKAAT_GLOBETELCOMPANY(
			String operator_Name_BARAKAAT_GLOBETELCOMPANY) {
		this.operator_Name_BARAKAAT_GLOBETELCOMPANY = operator_Name_BARAKAAT_GLOBETELCOMPANY;
	}
	
	public String getOperator_Name_Barakhamba_Sales_Services_Karnataka() {
		return operator_Name_Barakhamba_Sales_Services_Karnataka;
	}

	public void setOperator_Name_Barakhamba_Sales_Services_Karnataka(
			String operator_Name_Barakhamba_Sales_Services_Karnataka) {
		this.operator_Name_Barakhamba_Sales_Services_Karnataka = operator_Name_Barakhamba_Sales_Services_Karnataka;
	}
	
	public String getOperator_Name_Barash_Communication_Technologies_Inc() {
		return operator_Name_Barash_Communication_Technologies_Inc;
	}

	public void setOperator_Name_Barash_Communication_Technologies_Inc(
			String operator_Name_Barash_Communication_Technologies_Inc) {
		this.operator_Name_Barash_Communication_Technologies_Inc = operator_Name_Barash_Communication_Technologies_Inc;
	}

	public String getOperator_Name_Batelco() {
		return operator_Name_Batelco;
	}

	public void setOperator_Name_Batelco(String operator_Name_Batelco) {
		this.operator_Name_Batelco = operator_Name_Batelco;
	}

	public String getOperator_Name_Belgacom_Mobile() {
		return operator_Name_Belgacom_Mobile;
	}

	public void setOperator_Name_Belgacom_Mobile(
			String operator_Name_Belgacom_Mobile) {
		this.operator_Name_Belgacom_Mobile = operator_Name_Belgacom_Mobile;
	}

	public String getOperator_Name_Ben_Netherlands() {
		return operator_Name_Ben_Netherlands;
	}

	public void setOperator_Name_Ben_Netherlands(
			String operator_Name_Ben_Netherlands) {
		this.operator_Name_Ben_Netherlands = operator_Name_Ben_Netherlands;
	}
	
	/**
	 * The Bharti fields for Delhi, Andhra_Pradesh and Karnataka, Bharti_Mobinet_Limited and
	 * BHARTI_MOBITEL_LIMITED are five independent fields. Their names differ only in letter case
	 * or suffix, so the accessor must match the exact spelling of its field.
	 */
	public String getOperator_Name_Bharti_Cellular_Ltd_Delhi() {
		return operator_Name_Bharti_Cellular_Ltd_Delhi;
	}

	public void setOperator_Name_Bharti_Cellular_Ltd_Delhi(
			String operator_Name_Bharti_Cellular_Ltd_Delhi) {
		this.operator_Name_Bharti_Cellular_Ltd_Delhi = operator_Name_Bharti_Cellular_Ltd_Delhi;
	}
	
	public String getOperator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh() {
		return operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	}

	public void setOperator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh(
			String operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh) {
		this.operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh = operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	}
	
	public String getOperator_Name_Bharti_Mobile_Ltd_Karnataka() {
		return operator_Name_Bharti_Mobile_Ltd_Karnataka;
	}

	public void setOperator_Name_Bharti_Mobile_Ltd_Karnataka(
			String operator_Name_Bharti_Mobile_Ltd_Karnataka) {
		this.operator_Name_Bharti_Mobile_Ltd_Karnataka = operator_Name_Bharti_Mobile_Ltd_Karnataka;
	}
	
	public String getOperator_Name_Bharti_Mobinet_Limited() {
		return operator_Name_Bharti_Mobinet_Limited;
	}

	public void setOperator_Name_Bharti_Mobinet_Limited(
			String operator_Name_Bharti_Mobinet_Limited) {
		this.operator_Name_Bharti_Mobinet_Limited = operator_Name_Bharti_Mobinet_Limited;
	}

	public String getOperator_Name_BHARTI_MOBITEL_LIMITED() {
		return operator_Name_BHARTI_MOBITEL_LIMITED;
	}

	public void setOperator_Name_BHARTI_MOBITEL_LIMITED(
			String operator_Name_BHARTI_MOBITEL_LIMITED) {
		this.operator_Name_BHARTI_MOBITEL_LIMITED = operator_Name_BHARTI_MOBITEL_LIMITED;
	}
	
	public String getOperator_Name_Birla_Tata_ATT_Limited_Gujarat() {
		return operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	}

	public void setOperator_Name_Birla_Tata_ATT_Limited_Gujarat(
			String operator_Name_Birla_Tata_ATT_Limited_Gujarat) {
		this.operator_Name_Birla_Tata_ATT_Limited_Gujarat = operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	}
	
	public String getOperator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa() {
		return operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	}

	public void setOperator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa(
			String operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa) {
		this.operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa = operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	}
	
	public String getOperator_Name_Bitel_Limited() {
		return operator_Name_Bitel_Limited;
	}

	public void setOperator_Name_Bitel_Limited(String operator_Name_Bitel_Limited) {
		this.operator_Name_Bitel_Limited = operator_Name_Bitel_Limited;
	}

	public String getOperator_Name_Blu_SpA() {
		return operator_Name_Blu_SpA;
	}

	public void setOperator_Name_Blu_SpA(String operator_Name_Blu_SpA) {
		this.operator_Name_Blu_SpA = operator_Name_Blu_SpA;
	}

	public String getOperator_Name_Blue_Sky() {
		return operator_Name_Blue_Sky;
	}

	public void setOperator_Name_Blue_Sky(String operator_Name_Blue_Sky) {
		this.operator_Name_Blue_Sky = operator_Name_Blue_Sky;
	}

	public String getOperator_Name_BM_Telecom_Limited() {
		return operator_Name_BM_Telecom_Limited;
	}

	public void setOperator_Name_BM_Telecom_Limited(
			String operator_Name_BM_Telecom_Limited) {
		this.operator_Name_BM_Telecom_Limited = operator_Name_BM_Telecom_Limited;
	}

	public String getOperator_Name_Bouygues_Telecom() {
		return operator_Name_Bouygues_Telecom;
	}

	public void setOperator_Name_Bouygues_Telecom(
			String operator_Name_Bouygues_Telecom) {
		this.operator_Name_Bouygues_Telecom = operator_Name_Bouygues_Telecom;
	}

	public String getOperator_Name_Bouygues_Telecom_Caraibe() {
		return operator_Name_Bouygues_Telecom_Caraibe;
	}

	public void setOperator_Name_Bouygues_Telecom_Caraibe(
			String operator_Name_Bouygues_Telecom_Caraibe) {
		this.operator_Name_Bouygues_Telecom_Caraibe = operator_Name_Bouygues_Telecom_Caraibe;
	}

	public String getOperator_Name_BPL_Cellular_Limited_Kerala() {
		return operator_Name_BPL_Cellular_Limited_Kerala;
	}
    /**
     * Each field name matches its accessor suffix exactly, including case and underscores. Under
     * the JavaBeans naming rule, getOperator_Name_METEOR gives the property name
     * operator_Name_METEOR, because the second letter of "Operator" is lower case and only the
     * first letter is lowered. Renaming a field without renaming its accessors, or the other way
     * round, makes the two disagree for any code that matches by property name.
     */
    private String operator_Name_KPN_Orange_Belgium;
    private String operator_Name_Mobiland;
    private String operator_Name_Mobile_Hungary;
    private String operator_Name_MobiFon_SA;
    private String operator_Name_Jersey_Telecoms;
    /**
     * This is a separate entry from operator_Name_Jersey_Telecoms above, with its own accessors.
     * The two must not be merged, because each can hold a different value.
     */
    private String operator_Name_Jersey_Telecommunications;
    private String operator_Name_Manx_Telecom_Pronto_GSM;
    /**
     * Kept apart from operator_Name_Manx_Telecom_Pronto_GSM above. Setting one never changes the
     * other.
     */
    private String operator_Name_Manx_Telecom;
    private String operator_Name_Latvian_Mobile_Tel;
    private String operator_Name_Mobile_Telesystems;
    private String operator_Name_JSC_Sonic_Duo;
    private String operator_Name_Mobile_Comms_Systems_JSC;
    private String operator_Name_JSC_Sakhalin_Telecom_Mobile;
    private String operator_Name_JSC_Kuban_GSM;
    private String operator_Name_JSC_Extel;
    private String operator_Name_KB_Impuls;
    private String operator_Name_Kyivstar_GSM_JSC;
    private String operator_Name_Mobile_Digital_Communications;
    private String operator_Name_Mobilcom_Multimedia_GMBH;
    private String operator_Name_METEOR;
    private String operator_Name_Iceland_Telecom_Ltd;
    private String operator_Name_IMC_Island_ehf;
    private String operator_Name_Magti_Com;
    private String operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    private String operator_Name_Kall_Telecom;
    private String operator_Name_Microcell_Telecom_Inc;
    private String operator_Name_Key_Communications_LLC;
    private String operator_Name_Iowa_Wireless_Services_LP;
    /**
     * The mixed case in "KaR_TeL" is part of the property name. Property names are case-sensitive,
     * so "Kar_Tel" would refer to a different, nonexistent property.
     */
    private String operator_Name_KaR_TeL_LLC;
    private String operator_Name_Mobilink;
    private String operator_Name_LibanCell;
    private String operator_Name_Jordan_MTS;
    private String operator_Name_MobileCom;
    /**
     * Distinct from operator_Name_Mobile_Telecommunications_Limited further down. The names share
     * a prefix but hold independent values.
     */
    private String operator_Name_Mobile_Telecommunications_Company;
    private String operator_Name_MobiCom;
    private String operator_Name_JV_Uzmacom;
    private String operator_Name_Mandarin_Communications;
    private String operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    private String operator_Name_Lao_Shinawatra_Telecom;
    private String operator_Name_KG_Telecom;
    private String operator_Name_Maxis_Mobile_Sdn_Bhd;
    private String operator_Name_Isla_Comms_Co_Inc;
    private String operator_Name_MobileOne_Asia_Pte_Ltd;
    private String operator_Name_Medi_Telecom;
    private String operator_Name_Itissalat_Al_Maghrib_SA;
    private String operator_Name_Malitel_SA;
    private String operator_Name_Loteny_Telecom_SA;
    /**
     * The all-capitals spelling carries into the accessor names. A lookup by property name must
     * use operator_Name_LIBERCOM exactly.
     */
    private String operator_Name_LIBERCOM;
    private String operator_Name_Lonestar_Communications_Corporation;
    private String operator_Name_Millicom_Ghana_Limited;
    /**
     * Independent of operator_Name_Libertis_Telecom on the next line. Each has its own getter and
     * setter.
     */
    private String operator_Name_Libertis_SA;
    private String operator_Name_Libertis_Telecom;
    private String operator_Name_Kencell_Communications_Ltd;
    private String operator_Name_MIC_Tanzania_Ltd;
    private String operator_Name_Madacom_SA;
    /**
     * The upper-case segments stay as written in the property name. operator_Name_MDG_ANTARIS_SMM
     * is the only spelling that reaches this field.
     */
    private String operator_Name_MDG_ANTARIS_SMM;
    private String operator_Name_Mobile_Telecommunications_Limited;
    private String operator_Name_Mascom_Wireless;
    private String operator_Name_Infonet_Redes_De_Informacion_CA;

    /**
     * The accessors are listed alphabetically while the fields are not. Order has no effect on
     * behaviour, so a new entry can go anywhere as long as its field and accessor names agree.
     */
    public String getOperator_Name_Hutchison_Telephone_Macau_Company_Limited() {
        return this.operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    }

    /**
     * Setters store the argument as given, with no trimming, length limit or null check. Passing
     * null clears the value, and an empty string is kept as an empty string. Since String is
     * immutable, the stored reference cannot be changed afterwards through the caller's copy.
     */
    public void setOperator_Name_Hutchison_Telephone_Macau_Company_Limited(String operator_Name_Hutchison_Telephone_Macau_Company_Limited) {
        this.operator_Name_Hutchison_Telephone_Macau_Company_Limited = operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    }

    public String getOperator_Name_Iceland_Telecom_Ltd() {
        return this.operator_Name_Iceland_Telecom_Ltd;
    }

    public void setOperator_Name_Iceland_Telecom_Ltd(String operator_Name_Iceland_Telecom_Ltd) {
        this.operator_Name_Iceland_Telecom_Ltd = operator_Name_Iceland_Telecom_Ltd;
    }

    public String getOperator_Name_IMC_Island_ehf() {
        return this.operator_Name_IMC_Island_ehf;
    }

    public void setOperator_Name_IMC_Island_ehf(String operator_Name_IMC_Island_ehf) {
        this.operator_Name_IMC_Island_ehf = operator_Name_IMC_Island_ehf;
    }

    public String getOperator_Name_Infonet_Redes_De_Informacion_CA() {
        return this.operator_Name_Infonet_Redes_De_Informacion_CA;
    }

    public void setOperator_Name_Infonet_Redes_De_Informacion_CA(String operator_Name_Infonet_Redes_De_Informacion_CA) {
        this.operator_Name_Infonet_Redes_De_Informacion_CA = operator_Name_Infonet_Redes_De_Informacion_CA;
    }

    public String getOperator_Name_Iowa_Wireless_Services_LP() {
        return this.operator_Name_Iowa_Wireless_Services_LP;
    }

    public void setOperator_Name_Iowa_Wireless_Services_LP(String operator_Name_Iowa_Wireless_Services_LP) {
        this.operator_Name_Iowa_Wireless_Services_LP = operator_Name_Iowa_Wireless_Services_LP;
    }

    public String getOperator_Name_IS_TIM_Telekomunikasyon_Hizmetleri() {
        return this.operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    }

    public void setOperator_Name_IS_TIM_Telekomunikasyon_Hizmetleri(String operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri) {
        this.operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri = operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    }

    public String getOperator_Name_Isla_Comms_Co_Inc() {
        return this.operator_Name_Isla_Comms_Co_Inc;
    }

    public void setOperator_Name_Isla_Comms_Co_Inc(String operator_Name_Isla_Comms_Co_Inc) {
        this.operator_Name_Isla_Comms_Co_Inc = operator_Name_Isla_Comms_Co_Inc;
    }

    public String getOperator_Name_Itissalat_Al_Maghrib_SA() {
        return this.operator_Name_Itissalat_Al_Maghrib_SA;
    }

    public void setOperator_Name_Itissalat_Al_Maghrib_SA(String operator_Name_Itissalat_Al_Maghrib_SA) {
        this.operator_Name_Itissalat_Al_Maghrib_SA = operator_Name_Itissalat_Al_Maghrib_SA;
    }

    public String getOperator_Name_Jersey_Telecommunications() {
        return this.operator_Name_Jersey_Telecommunications;
    }

    public void setOperator_Name_Jersey_Telecommunications(String operator_Name_Jersey_Telecommunications) {
        this.operator_Name_Jersey_Telecommunications = operator_Name_Jersey_Telecommunications;
    }

    public String getOperator_Name_Jersey_Telecoms() {
        return this.operator_Name_Jersey_Telecoms;
    }

    public void setOperator_Name_Jersey_Telecoms(String operator_Name_Jersey_Telecoms) {
        this.operator_Name_Jersey_Telecoms = operator_Name_Jersey_Telecoms;
    }

    public String getOperator_Name_Jordan_MTS() {
        return this.operator_Name_Jordan_MTS;
    }

    public void setOperator_Name_Jordan_MTS(String operator_Name_Jordan_MTS) {
        this.operator_Name_Jordan_MTS = operator_Name_Jordan_MTS;
    }

    public String getOperator_Name_JSC_Extel() {
        return this.operator_Name_JSC_Extel;
    }

    public void setOperator_Name_JSC_Extel(String operator_Name_JSC_Extel) {
        this.operator_Name_JSC_Extel = operator_Name_JSC_Extel;
    }

    public String getOperator_Name_JSC_Kuban_GSM() {
        return this.operator_Name_JSC_Kuban_GSM;
    }

    public void setOperator_Name_JSC_Kuban_GSM(String operator_Name_JSC_Kuban_GSM) {
        this.operator_Name_JSC_Kuban_GSM = operator_Name_JSC_Kuban_GSM;
    }

    public String getOperator_Name_JSC_Sakhalin_Telecom_Mobile() {
        return this.operator_Name_JSC_Sakhalin_Telecom_Mobile;
    }

    public void setOperator_Name_JSC_Sakhalin_Telecom_Mobile(String operator_Name_JSC_Sakhalin_Telecom_Mobile) {
        this.operator_Name_JSC_Sakhalin_Telecom_Mobile = operator_Name_JSC_Sakhalin_Telecom_Mobile;
    }

    public String getOperator_Name_JSC_Sonic_Duo() {
        return this.operator_Name_JSC_Sonic_Duo;
    }

    public void setOperator_Name_JSC_Sonic_Duo(String operator_Name_JSC_Sonic_Duo) {
        this.operator_Name_JSC_Sonic_Duo = operator_Name_JSC_Sonic_Duo;
    }

    public String getOperator_Name_JV_Uzmacom() {
        return this.operator_Name_JV_Uzmacom;
    }

    public void setOperator_Name_JV_Uzmacom(String operator_Name_JV_Uzmacom) {
        this.operator_Name_JV_Uzmacom = operator_Name_JV_Uzmacom;
    }

    public String getOperator_Name_Kall_Telecom() {
        return this.operator_Name_Kall_Telecom;
    }

    public void setOperator_Name_Kall_Telecom(String operator_Name_Kall_Telecom) {
        this.operator_Name_Kall_Telecom = operator_Name_Kall_Telecom;
    }

    /**
     * The accessor name keeps the field's exact mixed case, "KaR_TeL". Changing the case here
     * alone would split the getter from its field under property-name lookup.
     */
    public String getOperator_Name_KaR_TeL_LLC() {
        return this.operator_Name_KaR_TeL_LLC;
    }

    public void setOperator_Name_KaR_TeL_LLC(String operator_Name_KaR_TeL_LLC) {
        this.operator_Name_KaR_TeL_LLC = operator_Name_KaR_TeL_LLC;
    }

    public String getOperator_Name_KB_Impuls() {
        return this.operator_Name_KB_Impuls;
    }

    public void setOperator_Name_KB_Impuls(String operator_Name_KB_Impuls) {
        this.operator_Name_KB_Impuls = operator_Name_KB_Impuls;
    }

    public String getOperator_Name_Kencell_Communications_Ltd() {
        return this.operator_Name_Kencell_Communications_Ltd;
    }

    public void setOperator_Name_Kencell_Communications_Ltd(String operator_Name_Kencell_Communications_Ltd) {
        this.operator_Name_Kencell_Communications_Ltd = operator_Name_Kencell_Communications_Ltd;
    }

    public String getOperator_Name_Key_Communications_LLC() {
        return this.operator_Name_Key_Communications_LLC;
    }

    public void setOperator_Name_Key_Communications_LLC(String operator_Name_Key_Communications_LLC) {
        this.operator_Name_Key_Communications_LLC = operator_Name_Key_Communications_LLC;
    }

    public String getOperator_Name_KG_Telecom() {
        return this.operator_Name_KG_Telecom;
    }

    public void setOperator_Name_KG_Telecom(String operator_Name_KG_Telecom) {
        this.operator_Name_KG_Telecom = operator_Name_KG_Telecom;
    }

    /**
     * The "KPN" part of the name stays upper case in both the field and the accessors. For
     * property-name matching, only the leading "O" of "Operator" is lowered.
     */
    public String getOperator_Name_KPN_Orange_Belgium() {
        return this.operator_Name_KPN_Orange_Belgium;
    }

    public void setOperator_Name_KPN_Orange_Belgium(String operator_Name_KPN_Orange_Belgium) {
        this.operator_Name_KPN_Orange_Belgium = operator_Name_KPN_Orange_Belgium;
    }

    public String getOperator_Name_Kyivstar_GSM_JSC() {
        return this.operator_Name_Kyivstar_GSM_JSC;
    }

    public void setOperator_Name_Kyivstar_GSM_JSC(String operator_Name_Kyivstar_GSM_JSC) {
        this.operator_Name_Kyivstar_GSM_JSC = operator_Name_Kyivstar_GSM_JSC;
    }

    public String getOperator_Name_Lao_Shinawatra_Telecom() {
        return this.operator_Name_Lao_Shinawatra_Telecom;
    }

    public void setOperator_Name_Lao_Shinawatra_Telecom(String operator_Name_Lao_Shinawatra_Telecom) {
        this.operator_Name_Lao_Shinawatra_Telecom = operator_Name_Lao_Shinawatra_Telecom;
    }

    public String getOperator_Name_Latvian_Mobile_Tel() {
        return this.operator_Name_Latvian_Mobile_Tel;
    }

    public void setOperator_Name_Latvian_Mobile_Tel(String operator_Name_Latvian_Mobile_Tel) {
        this.operator_Name_Latvian_Mobile_Tel = operator_Name_Latvian_Mobile_Tel;
    }

    public String getOperator_Name_LibanCell() {
        return this.operator_Name_LibanCell;
    }

    public void setOperator_Name_LibanCell(String operator_Name_LibanCell) {
        this.operator_Name_LibanCell = operator_Name_LibanCell;
    }

    /**
     * The getter returns exactly what the last setter call stored, or null if none happened.
     * Callers that compare this value should allow for null before calling methods on it.
     */
    public String getOperator_Name_LIBERCOM() {
        return this.operator_Name_LIBERCOM;
    }

    public void setOperator_Name_LIBERCOM(String operator_Name_LIBERCOM) {
        this.operator_Name_LIBERCOM = operator_Name_LIBERCOM;
    }

    public String getOperator_Name_Libertis_SA() {
        return this.operator_Name_Libertis_SA;
    }

    public void setOperator_Name_Libertis_SA(String operator_Name_Libertis_SA) {
        this.operator_Name_Libertis_SA = operator_Name_Libertis_SA;
    }

    public String getOperator_Name_Libertis_Telecom() {
        return this.operator_Name_Libertis_Telecom;
    }

    public void setOperator_Name_Libertis_Telecom(String operator_Name_Libertis_Telecom) {
        this.operator_Name_Libertis_Telecom = operator_Name_Libertis_Telecom;
    }

    public String getOperator_Name_Lonestar_Communications_Corporation() {
        return this.operator_Name_Lonestar_Communications_Corporation;
    }

    public void setOperator_Name_Lonestar_Communications_Corporation(String operator_Name_Lonestar_Communications_Corporation) {
        this.operator_Name_Lonestar_Communications_Corporation = operator_Name_Lonestar_Communications_Corporation;
    }

    public String getOperator_Name_Loteny_Telecom_SA() {
        return this.operator_Name_Loteny_Telecom_SA;
    }

    public void setOperator_Name_Loteny_Telecom_SA(String operator_Name_Loteny_Telecom_SA) {
        this.operator_Name_Loteny_Telecom_SA = operator_Name_Loteny_Telecom_SA;
    }

    public String getOperator_Name_Madacom_SA() {
        return this.operator_Name_Madacom_SA;
    }

    public void setOperator_Name_Madacom_SA(String operator_Name_Madacom_SA) {
        this.operator_Name_Madacom_SA = operator_Name_Madacom_SA;
    }

    public String getOperator_Name_Magti_Com() {
        return this.operator_Name_Magti_Com;
    }

    public void setOperator_Name_Magti_Com(String operator_Name_Magti_Com) {
        this.operator_Name_Magti_Com = operator_Name_Magti_Com;
    }

    public String getOperator_Name_Malitel_SA() {
        return this.operator_Name_Malitel_SA;
    }

    public void setOperator_Name_Malitel_SA(String operator_Name_Malitel_SA) {
        this.operator_Name_Malitel_SA = operator_Name_Malitel_SA;
    }

    public String getOperator_Name_Mandarin_Communications() {
        return this.operator_Name_Mandarin_Communications;
    }

    public void setOperator_Name_Mandarin_Communications(String operator_Name_Mandarin_Communications) {
        this.operator_Name_Mandarin_Communications = operator_Name_Mandarin_Communications;
    }

    public String getOperator_Name_Manx_Telecom() {
        return this.operator_Name_Manx_Telecom;
    }

    public void setOperator_Name_Manx_Telecom(String operator_Name_Manx_Telecom) {
        this.operator_Name_Manx_Telecom = operator_Name_Manx_Telecom;
    }

    public String getOperator_Name_Manx_Telecom_Pronto_GSM() {
        return this.operator_Name_Manx_Telecom_Pronto_GSM;
    }

    public void setOperator_Name_Manx_Telecom_Pronto_GSM(String operator_Name_Manx_Telecom_Pronto_GSM) {
        this.operator_Name_Manx_Telecom_Pronto_GSM = operator_Name_Manx_Telecom_Pronto_GSM;
    }

    public String getOperator_Name_Mascom_Wireless() {
        return this.operator_Name_Mascom_Wireless;
    }

    public void setOperator_Name_Mascom_Wireless(String operator_Name_Mascom_Wireless) {
        this.operator_Name_Mascom_Wireless = operator_Name_Mascom_Wireless;
    }

    public String getOperator_Name_Maxis_Mobile_Sdn_Bhd() {
        return this.operator_Name_Maxis_Mobile_Sdn_Bhd;
    }

    public void setOperator_Name_Maxis_Mobile_Sdn_Bhd(String operator_Name_Maxis_Mobile_Sdn_Bhd) {
        this.operator_Name_Maxis_Mobile_Sdn_Bhd = operator_Name_Maxis_Mobile_Sdn_Bhd;
    }

    /**
     * The accessor keeps the upper-case "MDG_ANTARIS_SMM" as it appears in the field. Both must
     * change together if either is renamed.
     */
    public String getOperator_Name_MDG_ANTARIS_SMM() {
        return this.operator_Name_MDG_ANTARIS_SMM;
    }

    public void setOperator_Name_MDG_ANTARIS_SMM(String operator_Name_MDG_ANTARIS_SMM) {
        this.operator_Name_MDG_ANTARIS_SMM = operator_Name_MDG_ANTARIS_SMM;
    }

    public String getOperator_Name_Medi_Telecom() {
        return this.operator_Name_Medi_Telecom;
    }

    public void setOperator_Name_Medi_Telecom(String operator_Name_Medi_Telecom) {
        this.operator_Name_Medi_Telecom = operator_Name_Medi_Telecom;
    }

    /**
     * The all-capitals "METEOR" suffix maps to the property operator_Name_METEOR. That name, not a
     * lower-case form, is what matching by name must use.
     */
    public String getOperator_Name_METEOR() {
        return this.operator_Name_METEOR;
    }

    public void setOperator_Name_METEOR(String operator_Name_METEOR) {
        this.operator_Name_METEOR = operator_Name_METEOR;
    }

    public String getOperator_Name_MIC_Tanzania_Ltd() {
        return this.operator_Name_MIC_Tanzania_Ltd;
    }

    public void setOperator_Name_MIC_Tanzania_Ltd(String operator_Name_MIC_Tanzania_Ltd) {
        this.operator_Name_MIC_Tanzania_Ltd = operator_Name_MIC_Tanzania_Ltd;
    }

    public String getOperator_Name_Microcell_Telecom_Inc() {
        return this.operator_Name_Microcell_Telecom_Inc;
    }

    public void setOperator_Name_Microcell_Telecom_Inc(String operator_Name_Microcell_Telecom_Inc) {
        this.operator_Name_Microcell_Telecom_Inc = operator_Name_Microcell_Telecom_Inc;
    }

    public String getOperator_Name_Millicom_Ghana_Limited() {
        return this.operator_Name_Millicom_Ghana_Limited;
    }

    public void setOperator_Name_Millicom_Ghana_Limited(String operator_Name_Millicom_Ghana_Limited) {
        this.operator_Name_Millicom_Ghana_Limited = operator_Name_Millicom_Ghana_Limited;
    }

    public String getOperator_Name_MobiCom() {
        return this.operator_Name_MobiCom;
    }

    public void setOperator_Name_MobiCom(String operator_Name_MobiCom) {
        this.operator_Name_MobiCom = operator_Name_MobiCom;
    }

    public String getOperator_Name_MobiFon_SA() {
        return this.operator_Name_MobiFon_SA;
    }

    public void setOperator_Name_MobiFon_SA(String operator_Name_MobiFon_SA) {
        this.operator_Name_MobiFon_SA = operator_Name_MobiFon_SA;
    }

    public String getOperator_Name_Mobiland() {
        return this.operator_Name_Mobiland;
    }

    public void setOperator_Name_Mobiland(String operator_Name_Mobiland) {
        this.operator_Name_Mobiland = operator_Name_Mobiland;
    }

    public String getOperator_Name_Mobilcom_Multimedia_GMBH() {
        return this.operator_Name_Mobilcom_Multimedia_GMBH;
    }

    public void setOperator_Name_Mobilcom_Multimedia_GMBH(String operator_Name_Mobilcom_Multimedia_GMBH) {
        this.operator_Name_Mobilcom_Multimedia_GMBH = operator_Name_Mobilcom_Multimedia_GMBH;
    }

    public String getOperator_Name_Mobile_Comms_Systems_JSC() {
        return this.operator_Name_Mobile_Comms_Systems_JSC;
    }

    public void setOperator_Name_Mobile_Comms_Systems_JSC(String operator_Name_Mobile_Comms_Systems_JSC) {
        this.operator_Name_Mobile_Comms_Systems_JSC = operator_Name_Mobile_Comms_Systems_JSC;
    }

    public String getOperator_Name_Mobile_Digital_Communications() {
        return this.operator_Name_Mobile_Digital_Communications;
    }

    public void setOperator_Name_Mobile_Digital_Communications(String operator_Name_Mobile_Digital_Communications) {
        this.operator_Name_Mobile_Digital_Communications = operator_Name_Mobile_Digital_Communications;
    }

    public String getOperator_Name_Mobile_Hungary() {
        return this.operator_Name_Mobile_Hungary;
    }

    public void setOperator_Name_Mobile_Hungary(String operator_Name_Mobile_Hungary) {
        this.operator_Name_Mobile_Hungary = operator_Name_Mobile_Hungary;
    }

    /**
     * This pairs with the field declared near the top as
     * operator_Name_Mobile_Telecommunications_Company. Its sibling ending in "_Limited" below is a
     * separate value.
     */
    public String getOperator_Name_Mobile_Telecommunications_Company() {
        return this.operator_Name_Mobile_Telecommunications_Company;
    }

    public void setOperator_Name_Mobile_Telecommunications_Company(String operator_Name_Mobile_Telecommunications_Company) {
        this.operator_Name_Mobile_Telecommunications_Company = operator_Name_Mobile_Telecommunications_Company;
    }

    /**
     * Reads the "_Limited" entry only. Mixing it up with the "_Company" getter above returns a
     * different operator's string.
     */
    public String getOperator_Name_Mobile_Telecommunications_Limited() {
        return this.operator_Name_Mobile_Telecommunications_Limited;
    }

    public void setOperator_Name_Mobile_Telecommunications_Limited(String operator_Name_Mobile_Telecommunications_Limited) {
        this.operator_Name_Mobile_Telecommunications_Limited = operator_Name_Mobile_Telecommunications_Limited;
    }

    /**
     * Kept apart from the two "Mobile_Telecommunications" entries above. The names differ only in
     * the last word, so check the full suffix when editing.
     */
    public String getOperator_Name_Mobile_Telesystems() {
        return this.operator_Name_Mobile_Telesystems;
    }

    public void setOperator_Name_Mobile_Telesystems(String operator_Name_Mobile_Telesystems) {
        this.operator_Name_Mobile_Telesystems = operator_Name_Mobile_Telesystems;
    }

    public String getOperator_Name_MobileCom() {
        return this.operator_Name_MobileCom;
    }

    public void setOperator_Name_MobileCom(String operator_Name_MobileCom) {
        this.operator_Name_MobileCom = operator_Name_MobileCom;
    }

    public String getOperator_Name_MobileOne_Asia_Pte_Ltd() {
        return this.operator_Name_MobileOne_Asia_Pte_Ltd;
    }

    public void setOperator_Name_MobileOne_Asia_Pte_Ltd(String operator_Name_MobileOne_Asia_Pte_Ltd) {
        this.operator_Name_MobileOne_Asia_Pte_Ltd = operator_Name_MobileOne_Asia_Pte_Ltd;
    }

    /**
     * Returns the stored string, or null while nothing has been assigned to this field.
     */
    public String getOperator_Name_Mobilink() {
        return this.operator_Name_Mobilink;
    }

    


	/**
	 * Every field starts as null and nothing in this class assigns a default, so each getter
	 * returns null until its setter has been called.
	 */
	private String operator_Name_Q_Telecom 	;
	private String operator_Name_Sfr 	;
	private String operator_Name_Retevision_Movil 	;
	private String operator_Name_ProMonte_GSM;
	private String operator_Name_RadioMobil;
	private String operator_Name_Sonofon;
	private String operator_Name_Radiolinja_Origo_Oy;
	private String operator_Name_Sonera_Corporation;
	private String operator_Name_Radiolinja_Eesti_AS;
	private String operator_Name_SIBCHALLENGE_LTD;
	private String operator_Name_Siberian_Cellular_Systems900;
	private String operator_Name_Sibintertelecom;
	private String operator_Name_South_Ural_Cellular_Telephone;
	private String operator_Name_Primtelefone;
	private String operator_Name_Polkomtel_SA;
	private String operator_Name_Polska_Telefonia_Cyfrowa;
	private String operator_Name_PTK_Centertel;
	private String operator_Name_PT_Luxembourg;
	private String operator_Name_SI_Vodafone;
	private String operator_Name_Rogers_Wireless;
	private String operator_Name_Powertel_PCS_Inc;
	private String operator_Name_PinPoint_Wireless_Inc;
	private String operator_Name_Radiomovil_dipsa_TELCEL;
	private String operator_Name_Setel_NV;
	private String operator_Name_Reliance_Telecom_Private_Ltd;
	private String operator_Name_SPICE;
	private String operator_Name_RPG_Cellular_Services;
	private String operator_Name_Srinivas_Cellcom_Limited;
	private String operator_Name_Spice_Communications_Limited_Karnataka;
	private String operator_Name_Spacetel_Syria;
	private String operator_Name_Saudi_Telecom_Company;
	private String operator_Name_Spacetel_Yemen;
	private String operator_Name_Q_Tel;
	private String operator_Name_SmarToneVodafone;
	private String operator_Name_Peoples_Telephone_Co_Ltd;
	private String operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	private String operator_Name_Sheba_Telecom_PVT_Ltd;
	private String operator_Name_Singtel_Optus_Limited;
	private String operator_Name_PT_Satelit_Palapa_Indonesia;
	private String operator_Name_PT_Natrindo_Telepon_Seluler;
	private String operator_Name_PT_Excelcomindo;
	private String operator_Name_PT_Indosat_Indonesia;
	private String operator_Name_Smart_Communications_Inc;
	private String operator_Name_SingTel;
	private String operator_Name_Singapore_Telecom_GSM1800;
	private String operator_Name_StarHub_Pte_Ltd;
	private String operator_Name_Sonatel;
	private String operator_Name_Sentel_GSM;
	private String operator_Name_Spacetel_Guinee_SA;
	private String operator_Name_Sotelgui_SA;
	private String operator_Name_Spacetel_Benin;
	private String operator_Name_ScanCom_Ltd;
	private String operator_Name_Societe_Camerounaise_de_Mobiles;
	private String operator_Name_SAIT_Telecom_SPRL;
	private String operator_Name_Rwandacell_SARL;
	private String operator_Name_Safaricom_Limited;
	private String operator_Name_Spacetel_Burundi;
	private String operator_Name_Societe_Reunionnaise;
	private String operator_Name_PORT_HABLE;
    
	/**
	 * Declared apart from the other fields, but it follows the same rules: null until set, and
	 * reachable only through its own getter and setter.
	 */
	private String operator_Name_PE_PTT_BIH ;
	/**
	 * Under JavaBeans naming, this getter and setter form the property "operator_Name_PE_PTT_BIH".
	 * The first letter of "Operator_Name_PE_PTT_BIH" is lowered because the second letter is
	 * lowercase, which gives back the field name exactly. Renaming the pair renames the property.
	 */
	public String getOperator_Name_PE_PTT_BIH() {
		return operator_Name_PE_PTT_BIH;
	}
	/**
	 * Stores the reference exactly as passed, with no null check, trimming or validation. A later
	 * call overwrites the earlier value.
	 */
	public void setOperator_Name_PE_PTT_BIH(String operator_Name_PE_PTT_BIH) {
		this.operator_Name_PE_PTT_BIH = operator_Name_PE_PTT_BIH;
	}
	public String getOperator_Name_Peoples_Telephone_Co_Ltd() {
		return operator_Name_Peoples_Telephone_Co_Ltd;
	}
	/**
	 * Each setter writes only its own field. Operators with similar names are never linked, so
	 * setting one leaves its look-alikes unchanged.
	 */
	public void setOperator_Name_Peoples_Telephone_Co_Ltd(
			String operator_Name_Peoples_Telephone_Co_Ltd) {
		this.operator_Name_Peoples_Telephone_Co_Ltd = operator_Name_Peoples_Telephone_Co_Ltd;
	}
	public String getOperator_Name_PinPoint_Wireless_Inc() {
		return operator_Name_PinPoint_Wireless_Inc;
	}
	public void setOperator_Name_PinPoint_Wireless_Inc(
			String operator_Name_PinPoint_Wireless_Inc) {
		this.operator_Name_PinPoint_Wireless_Inc = operator_Name_PinPoint_Wireless_Inc;
	}
	public String getOperator_Name_Polkomtel_SA() {
		return operator_Name_Polkomtel_SA;
	}
	public void setOperator_Name_Polkomtel_SA(String operator_Name_Polkomtel_SA) {
		this.operator_Name_Polkomtel_SA = operator_Name_Polkomtel_SA;
	}
	public String getOperator_Name_Polska_Telefonia_Cyfrowa() {
		return operator_Name_Polska_Telefonia_Cyfrowa;
	}
	public void setOperator_Name_Polska_Telefonia_Cyfrowa(
			String operator_Name_Polska_Telefonia_Cyfrowa) {
		this.operator_Name_Polska_Telefonia_Cyfrowa = operator_Name_Polska_Telefonia_Cyfrowa;
	}
	/**
	 * The property name is taken from the method name as it stands, so it matches the field
	 * "operator_Name_PORT_HABLE" character for character.
	 */
	public String getOperator_Name_PORT_HABLE() {
		return operator_Name_PORT_HABLE;
	}
	public void setOperator_Name_PORT_HABLE(String operator_Name_PORT_HABLE) {
		this.operator_Name_PORT_HABLE = operator_Name_PORT_HABLE;
	}
	public String getOperator_Name_Powertel_PCS_Inc() {
		return operator_Name_Powertel_PCS_Inc;
	}
	public void setOperator_Name_Powertel_PCS_Inc(
			String operator_Name_Powertel_PCS_Inc) {
		this.operator_Name_Powertel_PCS_Inc = operator_Name_Powertel_PCS_Inc;
	}

	public String getOperator_Name_Primtelefone() {
		return operator_Name_Primtelefone;
	}
	public void setOperator_Name_Primtelefone(String operator_Name_Primtelefone) {
		this.operator_Name_Primtelefone = operator_Name_Primtelefone;
	}
	public String getOperator_Name_ProMonte_GSM() {
		return operator_Name_ProMonte_GSM;
	}
	public void setOperator_Name_ProMonte_GSM(String operator_Name_ProMonte_GSM) {
		this.operator_Name_ProMonte_GSM = operator_Name_ProMonte_GSM;
	}
	 
	public String getOperator_Name_PT_Excelcomindo() {
		return operator_Name_PT_Excelcomindo;
	}
	public void setOperator_Name_PT_Excelcomindo(
			String operator_Name_PT_Excelcomindo) {
		this.operator_Name_PT_Excelcomindo = operator_Name_PT_Excelcomindo;
	}
	public String getOperator_Name_PT_Indosat_Indonesia() {
		return operator_Name_PT_Indosat_Indonesia;
	}
	public void setOperator_Name_PT_Indosat_Indonesia(
			String operator_Name_PT_Indosat_Indonesia) {
		this.operator_Name_PT_Indosat_Indonesia = operator_Name_PT_Indosat_Indonesia;
	}
	public String getOperator_Name_PT_Luxembourg() {
		return operator_Name_PT_Luxembourg;
	}
	public void setOperator_Name_PT_Luxembourg(String operator_Name_PT_Luxembourg) {
		this.operator_Name_PT_Luxembourg = operator_Name_PT_Luxembourg;
	}
	public String getOperator_Name_PT_Natrindo_Telepon_Seluler() {
		return operator_Name_PT_Natrindo_Telepon_Seluler;
	}
	public void setOperator_Name_PT_Natrindo_Telepon_Seluler(
			String operator_Name_PT_Natrindo_Telepon_Seluler) {
		this.operator_Name_PT_Natrindo_Telepon_Seluler = operator_Name_PT_Natrindo_Telepon_Seluler;
	}
	public String getOperator_Name_PT_Satelit_Palapa_Indonesia() {
		return operator_Name_PT_Satelit_Palapa_Indonesia;
	}
	public void setOperator_Name_PT_Satelit_Palapa_Indonesia(
			String operator_Name_PT_Satelit_Palapa_Indonesia) {
		this.operator_Name_PT_Satelit_Palapa_Indonesia = operator_Name_PT_Satelit_Palapa_Indonesia;
	}
	public String getOperator_Name_PTK_Centertel() {
		return operator_Name_PTK_Centertel;
	}
	public void setOperator_Name_PTK_Centertel(String operator_Name_PTK_Centertel) {
		this.operator_Name_PTK_Centertel = operator_Name_PTK_Centertel;
	}
	/**
	 * Q_Tel and Q_Telecom are separate properties with separate fields. Reading one never returns
	 * a value set through the other.
	 */
	public String getOperator_Name_Q_Tel() {
		return operator_Name_Q_Tel;
	}
	public void setOperator_Name_Q_Tel(String operator_Name_Q_Tel) {
		this.operator_Name_Q_Tel = operator_Name_Q_Tel;
	}
	/**
	 * Same pattern as every other getter: it returns the stored reference and computes nothing. A
	 * null result means the value was never set, or was set to null.
	 */
	public String getOperator_Name_Q_Telecom() {
		return operator_Name_Q_Telecom;
	}
	public void setOperator_Name_Q_Telecom(String operator_Name_Q_Telecom) {
		this.operator_Name_Q_Telecom = operator_Name_Q_Telecom;
	}
	public String getOperator_Name_Radiolinja_Eesti_AS() {
		return operator_Name_Radiolinja_Eesti_AS;
	}
	public void setOperator_Name_Radiolinja_Eesti_AS(
			String operator_Name_Radiolinja_Eesti_AS) {
		this.operator_Name_Radiolinja_Eesti_AS = operator_Name_Radiolinja_Eesti_AS;
	}
	public String getOperator_Name_Radiolinja_Origo_Oy() {
		return operator_Name_Radiolinja_Origo_Oy;
	}
	public void setOperator_Name_Radiolinja_Origo_Oy(
			String operator_Name_Radiolinja_Origo_Oy) {
		this.operator_Name_Radiolinja_Origo_Oy = operator_Name_Radiolinja_Origo_Oy;
	}
	public String getOperator_Name_RadioMobil() {
		return operator_Name_RadioMobil;
	}
	public void setOperator_Name_RadioMobil(String operator_Name_RadioMobil) {
		this.operator_Name_RadioMobil = operator_Name_RadioMobil;
	}
	public String getOperator_Name_Radiomovil_dipsa_TELCEL() {
		return operator_Name_Radiomovil_dipsa_TELCEL;
	}
	public void setOperator_Name_Radiomovil_dipsa_TELCEL(
			String operator_Name_Radiomovil_dipsa_TELCEL) {
		this.operator_Name_Radiomovil_dipsa_TELCEL = operator_Name_Radiomovil_dipsa_TELCEL;
	}
	public String getOperator_Name_Reliance_Telecom_Private_Ltd() {
		return operator_Name_Reliance_Telecom_Private_Ltd;
	}
	public void setOperator_Name_Reliance_Telecom_Private_Ltd(
			String operator_Name_Reliance_Telecom_Private_Ltd) {
		this.operator_Name_Reliance_Telecom_Private_Ltd = operator_Name_Reliance_Telecom_Private_Ltd;
	}
	public String getOperator_Name_Retevision_Movil() {
		return operator_Name_Retevision_Movil;
	}
	public void setOperator_Name_Retevision_Movil(
			String operator_Name_Retevision_Movil) {
		this.operator_Name_Retevision_Movil = operator_Name_Retevision_Movil;
	}
	public String getOperator_Name_Rogers_Wireless() {
		return operator_Name_Rogers_Wireless;
	}
	public void setOperator_Name_Rogers_Wireless(
			String operator_Name_Rogers_Wireless) {
		this.operator_Name_Rogers_Wireless = operator_Name_Rogers_Wireless;
	}
	public String getOperator_Name_RPG_Cellular_Services() {
		return operator_Name_RPG_Cellular_Services;
	}
	public void setOperator_Name_RPG_Cellular_Services(
			String operator_Name_RPG_Cellular_Services) {
		this.operator_Name_RPG_Cellular_Services = operator_Name_RPG_Cellular_Services;
	}
	public String getOperator_Name_Rwandacell_SARL() {
		return operator_Name_Rwandacell_SARL;
	}
	public void setOperator_Name_Rwandacell_SARL(
			String operator_Name_Rwandacell_SARL) {
		this.operator_Name_Rwandacell_SARL = operator_Name_Rwandacell_SARL;
	}
	
	public String getOperator_Name_Safaricom_Limited() {
		return operator_Name_Safaricom_Limited;
	}
	public void setOperator_Name_Safaricom_Limited(
			String operator_Name_Safaricom_Limited) {
		this.operator_Name_Safaricom_Limited = operator_Name_Safaricom_Limited;
	}
	public String getOperator_Name_SAIT_Telecom_SPRL() {
		return operator_Name_SAIT_Telecom_SPRL;
	}
	public void setOperator_Name_SAIT_Telecom_SPRL(
			String operator_Name_SAIT_Telecom_SPRL) {
		this.operator_Name_SAIT_Telecom_SPRL = operator_Name_SAIT_Telecom_SPRL;
	}
	public String getOperator_Name_Saudi_Telecom_Company() {
		return operator_Name_Saudi_Telecom_Company;
	}
	public void setOperator_Name_Saudi_Telecom_Company(
			String operator_Name_Saudi_Telecom_Company) {
		this.operator_Name_Saudi_Telecom_Company = operator_Name_Saudi_Telecom_Company;
	}
	public String getOperator_Name_ScanCom_Ltd() {
		return operator_Name_ScanCom_Ltd;
	}
	public void setOperator_Name_ScanCom_Ltd(String operator_Name_ScanCom_Ltd) {
		this.operator_Name_ScanCom_Ltd = operator_Name_ScanCom_Ltd;
	}
	public String getOperator_Name_Sentel_GSM() {
		return operator_Name_Sentel_GSM;
	}
	public void setOperator_Name_Sentel_GSM(String operator_Name_Sentel_GSM) {
		this.operator_Name_Sentel_GSM = operator_Name_Sentel_GSM;
	}
	public String getOperator_Name_Setel_NV() {
		return operator_Name_Setel_NV;
	}
	public void setOperator_Name_Setel_NV(String operator_Name_Setel_NV) {
		this.operator_Name_Setel_NV = operator_Name_Setel_NV;
	}
	/**
	 * The property name is case-sensitive. "operator_Name_Sfr" here would not match a key written
	 * as "operator_Name_SFR".
	 */
	public String getOperator_Name_Sfr() {
		return operator_Name_Sfr;
	}
	public void setOperator_Name_Sfr(String operator_Name_Sfr) {
		this.operator_Name_Sfr = operator_Name_Sfr;
	}
	public String getOperator_Name_Sheba_Telecom_PVT_Ltd() {
		return operator_Name_Sheba_Telecom_PVT_Ltd;
	}
	public void setOperator_Name_Sheba_Telecom_PVT_Ltd(
			String operator_Name_Sheba_Telecom_PVT_Ltd) {
		this.operator_Name_Sheba_Telecom_PVT_Ltd = operator_Name_Sheba_Telecom_PVT_Ltd;
	}
	public String getOperator_Name_SI_Vodafone() {
		return operator_Name_SI_Vodafone;
	}
	public void setOperator_Name_SI_Vodafone(String operator_Name_SI_Vodafone) {
		this.operator_Name_SI_Vodafone = operator_Name_SI_Vodafone;
	}
	public String getOperator_Name_SIBCHALLENGE_LTD() {
		return operator_Name_SIBCHALLENGE_LTD;
	}
	public void setOperator_Name_SIBCHALLENGE_LTD(
			String operator_Name_SIBCHALLENGE_LTD) {
		this.operator_Name_SIBCHALLENGE_LTD = operator_Name_SIBCHALLENGE_LTD;
	}
	/**
	 * Digits in the method name carry into the property name unchanged, giving
	 * "operator_Name_Siberian_Cellular_Systems900".
	 */
	public String getOperator_Name_Siberian_Cellular_Systems900() {
		return operator_Name_Siberian_Cellular_Systems900;
	}
	public void setOperator_Name_Siberian_Cellular_Systems900(
			String operator_Name_Siberian_Cellular_Systems900) {
		this.operator_Name_Siberian_Cellular_Systems900 = operator_Name_Siberian_Cellular_Systems900;
	}
	public String getOperator_Name_Sibintertelecom() {
		return operator_Name_Sibintertelecom;
	}
	public void setOperator_Name_Sibintertelecom(
			String operator_Name_Sibintertelecom) {
		this.operator_Name_Sibintertelecom = operator_Name_Sibintertelecom;
	}
	
	
	public String getOperator_Name_Singapore_Telecom_GSM1800() {
		return operator_Name_Singapore_Telecom_GSM1800;
	}
	public void setOperator_Name_Singapore_Telecom_GSM1800(
			String operator_Name_Singapore_Telecom_GSM1800) {
		this.operator_Name_Singapore_Telecom_GSM1800 = operator_Name_Singapore_Telecom_GSM1800;
	}
	/**
	 * SingTel, Singapore_Telecom_GSM1800 and Singtel_Optus_Limited are three independent fields.
	 * Setting one does not fill in the others.
	 */
	public String getOperator_Name_SingTel() {
		return operator_Name_SingTel;
	}
	public void setOperator_Name_SingTel(String operator_Name_SingTel) {
		this.operator_Name_SingTel = operator_Name_SingTel;
	}
	public String getOperator_Name_Singtel_Optus_Limited() {
		return operator_Name_Singtel_Optus_Limited;
	}
	public void setOperator_Name_Singtel_Optus_Limited(
			String operator_Name_Singtel_Optus_Limited) {
		this.operator_Name_Singtel_Optus_Limited = operator_Name_Singtel_Optus_Limited;
	}
	public String getOperator_Name_Smart_Communications_Inc() {
		return operator_Name_Smart_Communications_Inc;
	}
	public void setOperator_Name_Smart_Communications_Inc(
			String operator_Name_Smart_Communications_Inc) {
		this.operator_Name_Smart_Communications_Inc = operator_Name_Smart_Communications_Inc;
	}
	public String getOperator_Name_SmarTone_Mobile_Communications_Macau_Ltd() {
		return operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	}
	public void setOperator_Name_SmarTone_Mobile_Communications_Macau_Ltd(
			String operator_Name_SmarTone_Mobile_Communications_Macau_Ltd) {
		this.operator_Name_SmarTone_Mobile_Communications_Macau_Ltd = operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	}
	/**
	 * SmarToneVodafone and SmarTone_Mobile_Communications_Macau_Ltd are distinct properties, and
	 * each needs its own setter call.
	 */
	public String getOperator_Name_SmarToneVodafone() {
		return operator_Name_SmarToneVodafone;
	}
	public void setOperator_Name_SmarToneVodafone(
			String operator_Name_SmarToneVodafone) {
		this.operator_Name_SmarToneVodafone = operator_Name_SmarToneVodafone;
	}
	public String getOperator_Name_Societe_Camerounaise_de_Mobiles() {
		return operator_Name_Societe_Camerounaise_de_Mobiles;
	}
	public void setOperator_Name_Societe_Camerounaise_de_Mobiles(
			String operator_Name_Societe_Camerounaise_de_Mobiles) {
		this.operator_Name_Societe_Camerounaise_de_Mobiles = operator_Name_Societe_Camerounaise_de_Mobiles;
	}
	public String getOperator_Name_Societe_Reunionnaise() {
		return operator_Name_Societe_Reunionnaise;
	}
	public void setOperator_Name_Societe_Reunionnaise(
			String operator_Name_Societe_Reunionnaise) {
		this.operator_Name_Societe_Reunionnaise = operator_Name_Societe_Reunionnaise;
	}
	public String getOperator_Name_Sonatel() {
		return operator_Name_Sonatel;
	}
	public void setOperator_Name_Sonatel(String operator_Name_Sonatel) {
		this.operator_Name_Sonatel = operator_Name_Sonatel;
	}
	public String getOperator_Name_Sonera_Corporation() {
		return operator_Name_Sonera_Corporation;
	}
	public void setOperator_Name_Sonera_Corporation(
			String operator_Name_Sonera_Corporation) {
		this.operator_Name_Sonera_Corporation = operator_Name_Sonera_Corporation;
	}
	public String getOperator_Name_Sonofon() {
		return operator_Name_Sonofon;
	}
	public void setOperator_Name_Sonofon(String operator_Name_Sonofon) {
		this.operator_Name_Sonofon = operator_Name_Sonofon;
	}
	public String getOperator_Name_Sotelgui_SA() {
		return operator_Name_Sotelgui_SA;
	}
	public void setOperator_Name_Sotelgui_SA(String operator_Name_Sotelgui_SA) {
		this.operator_Name_Sotelgui_SA = operator_Name_Sotelgui_SA;
	}
	public String getOperator_Name_South_Ural_Cellular_Telephone() {
		return operator_Name_South_Ural_Cellular_Telephone;
	}
	public void setOperator_Name_South_Ural_Cellular_Telephone(
			String operator_Name_South_Ural_Cellular_Telephone) {
		this.operator_Name_South_Ural_Cellular_Telephone = operator_Name_South_Ural_Cellular_Telephone;
	}
	public String getOperator_Name_Spacetel_Benin() {
		return operator_Name_Spacetel_Benin;
	}
	public void setOperator_Name_Spacetel_Benin(String operator_Name_Spacetel_Benin) {
		this.operator_Name_Spacetel_Benin = operator_Name_Spacetel_Benin;
	}
	public String getOperator_Name_Spacetel_Burundi() {
		return operator_Name_Spacetel_Burundi;
	}
	public void setOperator_Name_Spacetel_Burundi(
			String operator_Name_Spacetel_Burundi) {
		this.operator_Name_Spacetel_Burundi = operator_Name_Spacetel_Burundi;
	}
	public String getOperator_Name_Spacetel_Guinee_SA() {
		return operator_Name_Spacetel_Guinee_SA;
	}
	public void setOperator_Name_Spacetel_Guinee_SA(
			String operator_Name_Spacetel_Guinee_SA) {
		this.operator_Name_Spacetel_Guinee_SA = operator_Name_Spacetel_Guinee_SA;
	}
	public String getOperator_Name_Spacetel_Syria() {
		return operator_Name_Spacetel_Syria;
	}
	public void setOperator_Name_Spacetel_Syria(String operator_Name_Spacetel_Syria) {
		this.operator_Name_Spacetel_Syria = operator_Name_Spacetel_Syria;
	}
	public String getOperator_Name_Spacetel_Yemen() {
		return operator_Name_Spacetel_Yemen;
	}
	public void setOperator_Name_Spacetel_Yemen(String operator_Name_Spacetel_Yemen) {
		this.operator_Name_Spacetel_Yemen = operator_Name_Spacetel_Yemen;
	}
	/**
	 * "operator_Name_SPICE" and "operator_Name_Spice_Communications_Limited_Karnataka" are
	 * different properties. Only the case and the suffix tell them apart, so both are kept apart
	 * by exact name.
	 */
	public String getOperator_Name_SPICE() {
		return operator_Name_SPICE;
	}
	/**
	 * Accepts null, which clears the value. The getter then returns null, the same as if the value
	 * had never been set.
	 */
	public void setOperator_Name_SPICE(String operator_Name_SPICE) {
		this.operator_Name_SPICE = operator_Name_SPICE;
	}
	public String getOperator_Name_Spice_Communications_Limited_Karnataka() {
		return operator_Name_Spice_Communications_Limited_Karnataka;
	}
	public void setOperator_Name_Spice_Communications_Limited_Karnataka(
			String operator_Name_Spice_Communications_Limited_Karnataka) {
		this.operator_Name_Spice_Communications_Limited_Karnataka = operator_Name_Spice_Communications_Limited_Karnataka;
	}
	public String getOperator_Name_Srinivas_Cellcom_Limited() {
		return operator_Name_Srinivas_Cellcom_Limited;
	}
	public void setOperator_Name_Srinivas_Cellcom_Limited(
			String operator_Name_Srinivas_Cellcom_Limited) {
		this.operator_Name_Srinivas_Cellcom_Limited = operator_Name_Srinivas_Cellcom_Limited;
	}
	public String getOperator_Name_StarHub_Pte_Ltd() {
		return operator_Name_StarHub_Pte_Ltd;
	}
	/**
	 * No field has an initializer and there is no constructor, so every field starts as null. Each
	 * getter returns null until its setter has been called.
	 */
	private String operator_Name_Test_Plmn1_2;
	private String operator_Name_Telekom_Srbija;
	private String operator_Name_Telecom_Italia_Mobile;
	private String operator_Name_Swisscom_Mobile;
	private String operator_Name_TDC_Switzerland_AG;
	private String operator_Name_Telekommunikation_Service_GmbH;
	private String operator_Name_Tele_ring_Telekom_Service_GmbH;
	private String operator_Name_Tele_Danmark_Mobil_AS;
	private String operator_Name_Telia_AS_Denmark;
	private String operator_Name_Telia_AB;
	private String operator_Name_Sweden;
	private String operator_Name_Tele_2_AB;
	private String operator_Name_Tele2Comviq;
	private String operator_Name_Telenor_Mobil_AS;
	private String operator_Name_Telia_Mobile_AB;
	private String operator_Name_Suomen_2G_Oy;
	private String operator_Name_TELE2;
	private String operator_Name_Tele2_Eesti_AS;
	private String operator_Name_Tambovskaya_Electrosuyaz;
	private String operator_Name_TAIF_Telcom_PSC;
	private String operator_Name_StavTeleSot;
	private String operator_Name_Telecom_XXI_JSC;
	private String operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	private String operator_Name_Tango_SA;
	private String operator_Name_TELSIM_Mobil_Telekomuniksyon;
	private String operator_Name_Tele_Greenland_AS;
	private String operator_Name_Telecom_FL_AG;
	private String operator_Name_Tele_2_Aktiengesellschaft;
	private String operator_Name_Telecommunications_Ltd;
	private String operator_Name_Telcell_NV;
	private String operator_Name_TATA;
	private String operator_Name_Sterling_Cellular_Ltd;
	private String operator_Name_Syrian_Telecom_Est;
	private String operator_Name_Syriatel_Holdings_SA;
	private String operator_Name_TCI;
	private String operator_Name_SUNDAY_Communications_Ltd;
	private String operator_Name_Taiwan_Cellular_Corporation;
	private String operator_Name_Telekom_Cellular_Sdn_Bhd;
	private String operator_Name_Telstra_Mobile_Comms;
	private String operator_Name_Telkomsel;
	private String operator_Name_TA_Orange_Company_Ltd;
	private String operator_Name_Telecom_Vanuatu_Ltd;
	private String operator_Name_Telecel_Benin_Ltd;
	private String operator_Name_Tchad_Mobile_SA;
	private String operator_Name_Telecel_Gabon_SA;
	private String operator_Name_Telsom_Mobile_Somalia;
	private String operator_Name_Telecom_Seychelles_Limited;
	private String operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	private String operator_Name_TDM_GSM900_1800;
	private String operator_Name_Telecel_Zambia_Limited;
	private String operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	private String operator_Name_Telekom_Network_Ltd;
	private String operator_Name_Tele_Com_Mobile_Pty_Ltd;

	/**
	 * Field order has no effect: accessors reach fields by name and nothing in this class depends
	 * on declaration order. Fields can be moved or regrouped freely.
	 */
	private String operator_Name_Test_Plmn1_1;

	private String operator_Name_Swazi_MTN_Ltd;
	private String operator_Name_Telecom_Personal_SA;

	/**
	 * Getter and setter names keep the underscore spelling of the field. Under JavaBeans naming,
	 * the property derived from getOperator_Name_Test_Plmn1_1 is operator_Name_Test_Plmn1_1.
	 * Renaming either method, or changing its case, changes that derived property name, and the
	 * getter and setter of a pair must keep matching names.
	 */
	public String getOperator_Name_Test_Plmn1_1() {
		return operator_Name_Test_Plmn1_1;
	}

	/**
	 * Stores the given reference without copying or checking it. Null and empty strings are
	 * accepted, and a later call replaces the earlier value.
	 */
	public void setOperator_Name_Test_Plmn1_1(String operator_Name_Test_Plmn1_1) {
		this.operator_Name_Test_Plmn1_1 = operator_Name_Test_Plmn1_1;
	}

	public String getOperator_Name_Test_Plmn1_2() {
		return operator_Name_Test_Plmn1_2;
	}

	public String getOperator_Name_Telekom_Srbija() {
		return operator_Name_Telekom_Srbija;
	}

	/**
	 * Every setter from here on follows the same rule: it overwrites its one field with the
	 * argument as given. Passing null returns that entry to its initial unset state.
	 */
	public void setOperator_Name_Telekom_Srbija(String operator_Name_Telekom_Srbija) {
		this.operator_Name_Telekom_Srbija = operator_Name_Telekom_Srbija;
	}

	public String getOperator_Name_Telecom_Italia_Mobile() {
		return operator_Name_Telecom_Italia_Mobile;
	}

	public void setOperator_Name_Telecom_Italia_Mobile(String operator_Name_Telecom_Italia_Mobile) {
		this.operator_Name_Telecom_Italia_Mobile = operator_Name_Telecom_Italia_Mobile;
	}

	public String getOperator_Name_Swisscom_Mobile() {
		return operator_Name_Swisscom_Mobile;
	}

	public void setOperator_Name_Swisscom_Mobile(String operator_Name_Swisscom_Mobile) {
		this.operator_Name_Swisscom_Mobile = operator_Name_Swisscom_Mobile;
	}

	public String getOperator_Name_TDC_Switzerland_AG() {
		return operator_Name_TDC_Switzerland_AG;
	}

	public void setOperator_Name_TDC_Switzerland_AG(String operator_Name_TDC_Switzerland_AG) {
		this.operator_Name_TDC_Switzerland_AG = operator_Name_TDC_Switzerland_AG;
	}

	public String getOperator_Name_Telekommunikation_Service_GmbH() {
		return operator_Name_Telekommunikation_Service_GmbH;
	}

	public void setOperator_Name_Telekommunikation_Service_GmbH(String operator_Name_Telekommunikation_Service_GmbH) {
		this.operator_Name_Telekommunikation_Service_GmbH = operator_Name_Telekommunikation_Service_GmbH;
	}

	public String getOperator_Name_Tele_ring_Telekom_Service_GmbH() {
		return operator_Name_Tele_ring_Telekom_Service_GmbH;
	}

	public void setOperator_Name_Tele_ring_Telekom_Service_GmbH(String operator_Name_Tele_ring_Telekom_Service_GmbH) {
		this.operator_Name_Tele_ring_Telekom_Service_GmbH = operator_Name_Tele_ring_Telekom_Service_GmbH;
	}

	public String getOperator_Name_Tele_Danmark_Mobil_AS() {
		return operator_Name_Tele_Danmark_Mobil_AS;
	}

	public void setOperator_Name_Tele_Danmark_Mobil_AS(String operator_Name_Tele_Danmark_Mobil_AS) {
		this.operator_Name_Tele_Danmark_Mobil_AS = operator_Name_Tele_Danmark_Mobil_AS;
	}

	public String getOperator_Name_Telia_AS_Denmark() {
		return operator_Name_Telia_AS_Denmark;
	}

	public void setOperator_Name_Telia_AS_Denmark(String operator_Name_Telia_AS_Denmark) {
		this.operator_Name_Telia_AS_Denmark = operator_Name_Telia_AS_Denmark;
	}

	public String getOperator_Name_Telia_AB() {
		return operator_Name_Telia_AB;
	}

	public void setOperator_Name_Telia_AB(String operator_Name_Telia_AB) {
		this.operator_Name_Telia_AB = operator_Name_Telia_AB;
	}

	public String getOperator_Name_Sweden() {
		return operator_Name_Sweden;
	}

	public void setOperator_Name_Sweden(String operator_Name_Sweden) {
		this.operator_Name_Sweden = operator_Name_Sweden;
	}

	public String getOperator_Name_Tele_2_AB() {
		return operator_Name_Tele_2_AB;
	}

	public void setOperator_Name_Tele_2_AB(String operator_Name_Tele_2_AB) {
		this.operator_Name_Tele_2_AB = operator_Name_Tele_2_AB;
	}

	public String getOperator_Name_Tele2Comviq() {
		return operator_Name_Tele2Comviq;
	}

	public void setOperator_Name_Tele2Comviq(String operator_Name_Tele2Comviq) {
		this.operator_Name_Tele2Comviq = operator_Name_Tele2Comviq;
	}

	public String getOperator_Name_Telenor_Mobil_AS() {
		return operator_Name_Telenor_Mobil_AS;
	}

	public void setOperator_Name_Telenor_Mobil_AS(String operator_Name_Telenor_Mobil_AS) {
		this.operator_Name_Telenor_Mobil_AS = operator_Name_Telenor_Mobil_AS;
	}

	public String getOperator_Name_Telia_Mobile_AB() {
		return operator_Name_Telia_Mobile_AB;
	}

	public void setOperator_Name_Telia_Mobile_AB(String operator_Name_Telia_Mobile_AB) {
		this.operator_Name_Telia_Mobile_AB = operator_Name_Telia_Mobile_AB;
	}

	public String getOperator_Name_Suomen_2G_Oy() {
		return operator_Name_Suomen_2G_Oy;
	}

	public void setOperator_Name_Suomen_2G_Oy(String operator_Name_Suomen_2G_Oy) {
		this.operator_Name_Suomen_2G_Oy = operator_Name_Suomen_2G_Oy;
	}

	public String getOperator_Name_TELE2() {
		return operator_Name_TELE2;
	}

	public void setOperator_Name_TELE2(String operator_Name_TELE2) {
		this.operator_Name_TELE2 = operator_Name_TELE2;
	}

	public String getOperator_Name_Tele2_Eesti_AS() {
		return operator_Name_Tele2_Eesti_AS;
	}

	public void setOperator_Name_Tele2_Eesti_AS(String operator_Name_Tele2_Eesti_AS) {
		this.operator_Name_Tele2_Eesti_AS = operator_Name_Tele2_Eesti_AS;
	}

	public String getOperator_Name_Tambovskaya_Electrosuyaz() {
		return operator_Name_Tambovskaya_Electrosuyaz;
	}

	public void setOperator_Name_Tambovskaya_Electrosuyaz(String operator_Name_Tambovskaya_Electrosuyaz) {
		this.operator_Name_Tambovskaya_Electrosuyaz = operator_Name_Tambovskaya_Electrosuyaz;
	}

	public String getOperator_Name_TAIF_Telcom_PSC() {
		return operator_Name_TAIF_Telcom_PSC;
	}

	public void setOperator_Name_TAIF_Telcom_PSC(String operator_Name_TAIF_Telcom_PSC) {
		this.operator_Name_TAIF_Telcom_PSC = operator_Name_TAIF_Telcom_PSC;
	}

	public String getOperator_Name_StavTeleSot() {
		return operator_Name_StavTeleSot;
	}

	public void setOperator_Name_StavTeleSot(String operator_Name_StavTeleSot) {
		this.operator_Name_StavTeleSot = operator_Name_StavTeleSot;
	}

	public String getOperator_Name_Telecom_XXI_JSC() {
		return operator_Name_Telecom_XXI_JSC;
	}

	public void setOperator_Name_Telecom_XXI_JSC(String operator_Name_Telecom_XXI_JSC) {
		this.operator_Name_Telecom_XXI_JSC = operator_Name_Telecom_XXI_JSC;
	}

	public String getOperator_Name_Telecomunicacoes_Moveis_Nacionais_SA() {
		return operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	}

	public void setOperator_Name_Telecomunicacoes_Moveis_Nacionais_SA(String operator_Name_Telecomunicacoes_Moveis_Nacionais_SA) {
		this.operator_Name_Telecomunicacoes_Moveis_Nacionais_SA = operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	}

	public String getOperator_Name_Tango_SA() {
		return operator_Name_Tango_SA;
	}

	public void setOperator_Name_Tango_SA(String operator_Name_Tango_SA) {
		this.operator_Name_Tango_SA = operator_Name_Tango_SA;
	}

	public String getOperator_Name_TELSIM_Mobil_Telekomuniksyon() {
		return operator_Name_TELSIM_Mobil_Telekomuniksyon;
	}

	public void setOperator_Name_TELSIM_Mobil_Telekomuniksyon(String operator_Name_TELSIM_Mobil_Telekomuniksyon) {
		this.operator_Name_TELSIM_Mobil_Telekomuniksyon = operator_Name_TELSIM_Mobil_Telekomuniksyon;
	}

	public String getOperator_Name_Tele_Greenland_AS() {
		return operator_Name_Tele_Greenland_AS;
	}

	public void setOperator_Name_Tele_Greenland_AS(String operator_Name_Tele_Greenland_AS) {
		this.operator_Name_Tele_Greenland_AS = operator_Name_Tele_Greenland_AS;
	}

	public String getOperator_Name_Telecom_FL_AG() {
		return operator_Name_Telecom_FL_AG;
	}

	public void setOperator_Name_Telecom_FL_AG(String operator_Name_Telecom_FL_AG) {
		this.operator_Name_Telecom_FL_AG = operator_Name_Telecom_FL_AG;
	}

	public String getOperator_Name_Tele_2_Aktiengesellschaft() {
		return operator_Name_Tele_2_Aktiengesellschaft;
	}

	public void setOperator_Name_Tele_2_Aktiengesellschaft(String operator_Name_Tele_2_Aktiengesellschaft) {
		this.operator_Name_Tele_2_Aktiengesellschaft = operator_Name_Tele_2_Aktiengesellschaft;
	}

	public String getOperator_Name_Telecommunications_Ltd() {
		return operator_Name_Telecommunications_Ltd;
	}

	public void setOperator_Name_Telecommunications_Ltd(String operator_Name_Telecommunications_Ltd) {
		this.operator_Name_Telecommunications_Ltd = operator_Name_Telecommunications_Ltd;
	}

	public String getOperator_Name_Telcell_NV() {
		return operator_Name_Telcell_NV;
	}

	public void setOperator_Name_Telcell_NV(String operator_Name_Telcell_NV) {
		this.operator_Name_Telcell_NV = operator_Name_Telcell_NV;
	}

	public String getOperator_Name_TATA() {
		return operator_Name_TATA;
	}

	public void setOperator_Name_TATA(String operator_Name_TATA) {
		this.operator_Name_TATA = operator_Name_TATA;
	}

	public String getOperator_Name_Sterling_Cellular_Ltd() {
		return operator_Name_Sterling_Cellular_Ltd;
	}

	public void setOperator_Name_Sterling_Cellular_Ltd(String operator_Name_Sterling_Cellular_Ltd) {
		this.operator_Name_Sterling_Cellular_Ltd = operator_Name_Sterling_Cellular_Ltd;
	}

	public String getOperator_Name_Syrian_Telecom_Est() {
		return operator_Name_Syrian_Telecom_Est;
	}

	public void setOperator_Name_Syrian_Telecom_Est(String operator_Name_Syrian_Telecom_Est) {
		this.operator_Name_Syrian_Telecom_Est = operator_Name_Syrian_Telecom_Est;
	}

	public String getOperator_Name_Syriatel_Holdings_SA() {
		return operator_Name_Syriatel_Holdings_SA;
	}

	public void setOperator_Name_Syriatel_Holdings_SA(String operator_Name_Syriatel_Holdings_SA) {
		this.operator_Name_Syriatel_Holdings_SA = operator_Name_Syriatel_Holdings_SA;
	}

	public String getOperator_Name_TCI() {
		return operator_Name_TCI;
	}

	public void setOperator_Name_TCI(String operator_Name_TCI) {
		this.operator_Name_TCI = operator_Name_TCI;
	}

	public String getOperator_Name_SUNDAY_Communications_Ltd() {
		return operator_Name_SUNDAY_Communications_Ltd;
	}

	public void setOperator_Name_SUNDAY_Communications_Ltd(String operator_Name_SUNDAY_Communications_Ltd) {
		this.operator_Name_SUNDAY_Communications_Ltd = operator_Name_SUNDAY_Communications_Ltd;
	}

	public String getOperator_Name_Taiwan_Cellular_Corporation() {
		return operator_Name_Taiwan_Cellular_Corporation;
	}

	public void setOperator_Name_Taiwan_Cellular_Corporation(String operator_Name_Taiwan_Cellular_Corporation) {
		this.operator_Name_Taiwan_Cellular_Corporation = operator_Name_Taiwan_Cellular_Corporation;
	}

	public String getOperator_Name_Telekom_Cellular_Sdn_Bhd() {
		return operator_Name_Telekom_Cellular_Sdn_Bhd;
	}

	public void setOperator_Name_Telekom_Cellular_Sdn_Bhd(String operator_Name_Telekom_Cellular_Sdn_Bhd) {
		this.operator_Name_Telekom_Cellular_Sdn_Bhd = operator_Name_Telekom_Cellular_Sdn_Bhd;
	}

	public String getOperator_Name_Telstra_Mobile_Comms() {
		return operator_Name_Telstra_Mobile_Comms;
	}

	public void setOperator_Name_Telstra_Mobile_Comms(String operator_Name_Telstra_Mobile_Comms) {
		this.operator_Name_Telstra_Mobile_Comms = operator_Name_Telstra_Mobile_Comms;
	}

	public String getOperator_Name_Telkomsel() {
		return operator_Name_Telkomsel;
	}

	public void setOperator_Name_Telkomsel(String operator_Name_Telkomsel) {
		this.operator_Name_Telkomsel = operator_Name_Telkomsel;
	}

	public String getOperator_Name_TA_Orange_Company_Ltd() {
		return operator_Name_TA_Orange_Company_Ltd;
	}

	public void setOperator_Name_TA_Orange_Company_Ltd(String operator_Name_TA_Orange_Company_Ltd) {
		this.operator_Name_TA_Orange_Company_Ltd = operator_Name_TA_Orange_Company_Ltd;
	}

	public void setOperator_Name_StarHub_Pte_Ltd(String operator_Name_StarHub_Pte_Ltd) {
		this.operator_Name_StarHub_Pte_Ltd = operator_Name_StarHub_Pte_Ltd;
	}

	public String getOperator_Name_Telecom_Vanuatu_Ltd() {
		return operator_Name_Telecom_Vanuatu_Ltd;
	}

	public void setOperator_Name_Telecom_Vanuatu_Ltd(String operator_Name_Telecom_Vanuatu_Ltd) {
		this.operator_Name_Telecom_Vanuatu_Ltd = operator_Name_Telecom_Vanuatu_Ltd;
	}

	public String getOperator_Name_Telecel_Benin_Ltd() {
		return operator_Name_Telecel_Benin_Ltd;
	}

	public void setOperator_Name_Telecel_Benin_Ltd(String operator_Name_Telecel_Benin_Ltd) {
		this.operator_Name_Telecel_Benin_Ltd = operator_Name_Telecel_Benin_Ltd;
	}

	public String getOperator_Name_Tchad_Mobile_SA() {
		return operator_Name_Tchad_Mobile_SA;
	}

	public void setOperator_Name_Tchad_Mobile_SA(String operator_Name_Tchad_Mobile_SA) {
		this.operator_Name_Tchad_Mobile_SA = operator_Name_Tchad_Mobile_SA;
	}

	public String getOperator_Name_Telecel_Gabon_SA() {
		return operator_Name_Telecel_Gabon_SA;
	}

	public void setOperator_Name_Telecel_Gabon_SA(String operator_Name_Telecel_Gabon_SA) {
		this.operator_Name_Telecel_Gabon_SA = operator_Name_Telecel_Gabon_SA;
	}

	public String getOperator_Name_Telsom_Mobile_Somalia() {
		return operator_Name_Telsom_Mobile_Somalia;
	}

	public void setOperator_Name_Telsom_Mobile_Somalia(String operator_Name_Telsom_Mobile_Somalia) {
		this.operator_Name_Telsom_Mobile_Somalia = operator_Name_Telsom_Mobile_Somalia;
	}

	public String getOperator_Name_Telecom_Seychelles_Limited() {
		return operator_Name_Telecom_Seychelles_Limited;
	}

	public void setOperator_Name_Telecom_Seychelles_Limited(String operator_Name_Telecom_Seychelles_Limited) {
		this.operator_Name_Telecom_Seychelles_Limited = operator_Name_Telecom_Seychelles_Limited;
	}

	public String getOperator_Name_Sudanese_Mobile_Telephone_Company_Ltd() {
		return operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	}

	public void setOperator_Name_Sudanese_Mobile_Telephone_Company_Ltd(String operator_Name_Sudanese_Mobile_Telephone_Company_Ltd) {
		this.operator_Name_Sudanese_Mobile_Telephone_Company_Ltd = operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	}

	public String getOperator_Name_TDM_GSM900_1800() {
		return operator_Name_TDM_GSM900_1800;
	}

	public void setOperator_Name_TDM_GSM900_1800(String operator_Name_TDM_GSM900_1800) {
		this.operator_Name_TDM_GSM900_1800 = operator_Name_TDM_GSM900_1800;
	}

	public String getOperator_Name_Telecel_Zambia_Limited() {
		return operator_Name_Telecel_Zambia_Limited;
	}

	public void setOperator_Name_Telecel_Zambia_Limited(String operator_Name_Telecel_Zambia_Limited) {
		this.operator_Name_Telecel_Zambia_Limited = operator_Name_Telecel_Zambia_Limited;
	}

	public String getOperator_Name_Telecel_Zimbabwe_PVT_Ltd() {
		return operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	}

	public void setOperator_Name_Telecel_Zimbabwe_PVT_Ltd(String operator_Name_Telecel_Zimbabwe_PVT_Ltd) {
		this.operator_Name_Telecel_Zimbabwe_PVT_Ltd = operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	}

	public String getOperator_Name_Telekom_Network_Ltd() {
		return operator_Name_Telekom_Network_Ltd;
	}

	public void setOperator_Name_Telekom_Network_Ltd(String operator_Name_Telekom_Network_Ltd) {
		this.operator_Name_Telekom_Network_Ltd = operator_Name_Telekom_Network_Ltd;
	}

	public String getOperator_Name_Tele_Com_Mobile_Pty_Ltd() {
		return operator_Name_Tele_Com_Mobile_Pty_Ltd;
	}

	public void setOperator_Name_Tele_Com_Mobile_Pty_Ltd(String operator_Name_Tele_Com_Mobile_Pty_Ltd) {
		this.operator_Name_Tele_Com_Mobile_Pty_Ltd = operator_Name_Tele_Com_Mobile_Pty_Ltd;
	}

	public String getOperator_Name_Swazi_MTN_Ltd() {
		return operator_Name_Swazi_MTN_Ltd;
	}

	public void setOperator_Name_Swazi_MTN_Ltd(String operator_Name_Swazi_MTN_Ltd) {
		this.operator_Name_Swazi_MTN_Ltd = operator_Name_Swazi_MTN_Ltd;
	}

	public String getOperator_Name_Telecom_Personal_SA() {
		return operator_Name_Telecom_Personal_SA;
	}

	public void setOperator_Name_Telecom_Personal_SA(String operator_Name_Telecom_Personal_SA) {
		this.operator_Name_Telecom_Personal_SA = operator_Name_Telecom_Personal_SA;
	}
	private String operator_Name_Test_Plmn2_1;

	/**
	 * Setters store the given reference as is: null, empty or padded strings are kept without
	 * checks or trimming. Passing null puts a field back into the same state as never having been
	 * set. Strings are immutable, so sharing the caller's reference cannot let later changes leak
	 * in.
	 */
	public void setOperator_Name_Test_Plmn1_2(String operatorName) {
		this.operator_Name_Test_Plmn1_2 = operatorName;
	}

	public String getOperator_Name_Test_Plmn2_1() {
		return this.operator_Name_Test_Plmn2_1;
	}

	public void setOperator_Name_Test_Plmn2_1(String operatorName) {
		this.operator_Name_Test_Plmn2_1 = operatorName;
	}

	/**
	 * Each property has a private field with a get and set method of the same spelling, following
	 * the JavaBeans pattern. The java.beans Introspector lowercases only the first letter of the
	 * name after get or set, so getOperator_Name_Vodafone_Gr yields the property
	 * "operator_Name_Vodafone_Gr", underscores and capitals included. Renaming a field or accessor
	 * changes that property name for any code that binds by name.
	 */
	private String operator_Name_Vodafone_Gr;
	/**
	 * Returns whatever was last set, or null if nothing was. The value is returned without copying
	 * or defaulting.
	 */
	public String getOperator_Name_Vodafone_Gr() {
		return this.operator_Name_Vodafone_Gr;
	}

	public void setOperator_Name_Vodafone_Gr(String operatorName) {
		this.operator_Name_Vodafone_Gr = operatorName;
	}

	private String operator_Name_Vodafone_Nl;
	public String getOperator_Name_Vodafone_Nl() {
		return this.operator_Name_Vodafone_Nl;
	}

	public void setOperator_Name_Vodafone_Nl(String operatorName) {
		this.operator_Name_Vodafone_Nl = operatorName;
	}

	private String operator_Name_Vodafone_Es;
	public String getOperator_Name_Vodafone_Es() {
		return this.operator_Name_Vodafone_Es;
	}

	public void setOperator_Name_Vodafone_Es(String operatorName) {
		this.operator_Name_Vodafone_Es = operatorName;
	}

	private String operator_Name_Vodafone_Hu;
	public String getOperator_Name_Vodafone_Hu() {
		return this.operator_Name_Vodafone_Hu;
	}

	public void setOperator_Name_Vodafone_Hu(String operatorName) {
		this.operator_Name_Vodafone_Hu = operatorName;
	}

	private String operator_Name_Vip_NET_GSM;
	public String getOperator_Name_Vip_NET_GSM() {
		return this.operator_Name_Vip_NET_GSM;
	}

	public void setOperator_Name_Vip_NET_GSM(String operatorName) {
		this.operator_Name_Vip_NET_GSM = operatorName;
	}

	/**
	 * The property name is exactly "operator_Name_Vadafone_IT", spelled as in the field and
	 * accessors. Lookups by name must use this spelling, and changing it changes the property
	 * name.
	 */
	private String operator_Name_Vadafone_IT;
	public String getOperator_Name_Vadafone_IT() {
		return this.operator_Name_Vadafone_IT;
	}

	public void setOperator_Name_Vadafone_IT(String operatorName) {
		this.operator_Name_Vadafone_IT = operatorName;
	}

	private String operator_Name_Wind_Telecomunicazioni_SpA;
	public String getOperator_Name_Wind_Telecomunicazioni_SpA() {
		return this.operator_Name_Wind_Telecomunicazioni_SpA;
	}

	public void setOperator_Name_Wind_Telecomunicazioni_SpA(String operatorName) {
		this.operator_Name_Wind_Telecomunicazioni_SpA = operatorName;
	}

	private String operator_Name_Vodafone_UK;
	public String getOperator_Name_Vodafone_UK() {
		return this.operator_Name_Vodafone_UK;
	}

	public void setOperator_Name_Vodafone_UK(String operatorName) {
		this.operator_Name_Vodafone_UK = operatorName;
	}

	private String operator_Name_Vodafone_SE;
	public String getOperator_Name_Vodafone_SE() {
		return this.operator_Name_Vodafone_SE;
	}

	public void setOperator_Name_Vodafone_SE(String operatorName) {
		this.operator_Name_Vodafone_SE = operatorName;
	}

	private String operator_Name_UAB_Bite_GSM;
	public String getOperator_Name_UAB_Bite_GSM() {
		return this.operator_Name_UAB_Bite_GSM;
	}

	public void setOperator_Name_UAB_Bite_GSM(String operatorName) {
		this.operator_Name_UAB_Bite_GSM = operatorName;
	}

	private String operator_Name_UAB_TELE2;
	public String getOperator_Name_UAB_TELE2() {
		return this.operator_Name_UAB_TELE2;
	}

	public void setOperator_Name_UAB_TELE2(String operatorName) {
		this.operator_Name_UAB_TELE2 = operatorName;
	}

	private String operator_Name_Tomsk_Cellular_Communication;
	public String getOperator_Name_Tomsk_Cellular_Communication() {
		return this.operator_Name_Tomsk_Cellular_Communication;
	}

	/**
	 * The parameter is wrapped onto a second line only for width. The signature is still a
	 * single-String setter, so it forms a bean property like the others.
	 */
	public void setOperator_Name_Tomsk_Cellular_Communication(
			String operatorName) {
		this.operator_Name_Tomsk_Cellular_Communication = operatorName;
	}

	private String operator_Name_Uraltel_Ltd;
	public String getOperator_Name_Uraltel_Ltd() {
		return this.operator_Name_Uraltel_Ltd;
	}

	public void setOperator_Name_Uraltel_Ltd(String operatorName) {
		this.operator_Name_Uraltel_Ltd = operatorName;
	}

	private String operator_Name_Ukrainian_Mobile_Comms;
	public String getOperator_Name_Ukrainian_Mobile_Comms() {
		return this.operator_Name_Ukrainian_Mobile_Comms;
	}

	public void setOperator_Name_Ukrainian_Mobile_Comms(String operatorName) {
		this.operator_Name_Ukrainian_Mobile_Comms = operatorName;
	}

	private String operator_Name_Ukrainian_Radio_Systems;
	public String getOperator_Name_Ukrainian_Radio_Systems() {
		return this.operator_Name_Ukrainian_Radio_Systems;
	}

	public void setOperator_Name_Ukrainian_Radio_Systems(String operatorName) {
		this.operator_Name_Ukrainian_Radio_Systems = operatorName;
	}

	/**
	 * From here on each block repeats the same pattern: a private field, a getter returning it,
	 * and a setter replacing it. There is no validation, conversion or side effect in any of them.
	 */
	private String operator_Name_Voxtel_SA;
	public String getOperator_Name_Voxtel_SA() {
		return this.operator_Name_Voxtel_SA;
	}

	public void setOperator_Name_Voxtel_SA(String operatorName) {
		this.operator_Name_Voxtel_SA = operatorName;
	}

	/**
	 * A getter and setter count as one property only when their names match exactly and the types
	 * agree (String here). A mismatch in either splits them into separate read-only and write-only
	 * entries.
	 */
	private String operator_Name_TMobile_Deutschland_GmbH;
	public String getOperator_Name_TMobile_Deutschland_GmbH() {
		return this.operator_Name_TMobile_Deutschland_GmbH;
	}

	public void setOperator_Name_TMobile_Deutschland_GmbH(String operatorName) {
		this.operator_Name_TMobile_Deutschland_GmbH = operatorName;
	}

	private String operator_Name_Vodafone_de;
	public String getOperator_Name_Vodafone_de() {
		return this.operator_Name_Vodafone_de;
	}

	public void setOperator_Name_Vodafone_de(String operatorName) {
		this.operator_Name_Vodafone_de = operatorName;
	}

	private String operator_Name_Viag_Interkom;
	public String getOperator_Name_Viag_Interkom() {
		return this.operator_Name_Viag_Interkom;
	}

	public void setOperator_Name_Viag_Interkom(String operatorName) {
		this.operator_Name_Viag_Interkom = operatorName;
	}

	private String operator_Name_Vodafone_P;
	public String getOperator_Name_Vodafone_P() {
		return this.operator_Name_Vodafone_P;
	}

	public void setOperator_Name_Vodafone_P(String operatorName) {
		this.operator_Name_Vodafone_P = operatorName;
	}

	private String operator_Name_Vodafone_IE;
	public String getOperator_Name_Vodafone_IE() {
		return this.operator_Name_Vodafone_IE;
	}

	public void setOperator_Name_Vodafone_IE(String operatorName) {
		this.operator_Name_Vodafone_IE = operatorName;
	}

	private String operator_Name_Vodafone_AL;
	public String getOperator_Name_Vodafone_AL() {
		return this.operator_Name_Vodafone_AL;
	}

	public void setOperator_Name_Vodafone_AL(String operatorName) {
		this.operator_Name_Vodafone_AL = operatorName;
	}

	private String operator_Name_Vodafone_MT;
	public String getOperator_Name_Vodafone_MT() {
		return this.operator_Name_Vodafone_MT;
	}

	public void setOperator_Name_Vodafone_MT(String operatorName) {
		this.operator_Name_Vodafone_MT = operatorName;
	}

	private String operator_Name_Turkcell;
	public String getOperator_Name_Turkcell() {
		return this.operator_Name_Turkcell;
	}

	public void setOperator_Name_Turkcell(String operatorName) {
		this.operator_Name_Turkcell = operatorName;
	}

	private String operator_Name_Turk_Telekomunikasyon_AS;
	public String getOperator_Name_Turk_Telekomunikasyon_AS() {
		return this.operator_Name_Turk_Telekomunikasyon_AS;
	}

	public void setOperator_Name_Turk_Telekomunikasyon_AS(String operatorName) {
		this.operator_Name_Turk_Telekomunikasyon_AS = operatorName;
	}

	private String operator_Name_Western_Wireless_International;
	public String getOperator_Name_Western_Wireless_International() {
		return this.operator_Name_Western_Wireless_International;
	}

	public void setOperator_Name_Western_Wireless_International(
			String operatorName) {
		this.operator_Name_Western_Wireless_International = operatorName;
	}

	private String operator_Name_VIAG_EuroPlatform_AG;
	public String getOperator_Name_VIAG_EuroPlatform_AG() {
		return this.operator_Name_VIAG_EuroPlatform_AG;
	}

	public void setOperator_Name_VIAG_EuroPlatform_AG(String operatorName) {
		this.operator_Name_VIAG_EuroPlatform_AG = operatorName;
	}

	private String operator_Name_Third_Kentucky_Cellular_Corporation;
	public String getOperator_Name_Third_Kentucky_Cellular_Corporation() {
		return this.operator_Name_Third_Kentucky_Cellular_Corporation;
	}

	public void setOperator_Name_Third_Kentucky_Cellular_Corporation(
			String operatorName) {
		this.operator_Name_Third_Kentucky_Cellular_Corporation = operatorName;
	}

	private String operator_Name_Voicestream_Wireless_Corporation;
	public String getOperator_Name_Voicestream_Wireless_Corporation() {
		return this.operator_Name_Voicestream_Wireless_Corporation;
	}

	public void setOperator_Name_Voicestream_Wireless_Corporation(
			String operatorName) {
		this.operator_Name_Voicestream_Wireless_Corporation = operatorName;
	}

	private String operator_Name_TMP_Corp;
	public String getOperator_Name_TMP_Corp() {
		return this.operator_Name_TMP_Corp;
	}

	public void setOperator_Name_TMP_Corp(String operatorName) {
		this.operator_Name_TMP_Corp = operatorName;
	}

	private String operator_Name_Wireless_Telecommunications_Company;
	public String getOperator_Name_Wireless_Telecommunications_Company() {
		return this.operator_Name_Wireless_Telecommunications_Company;
	}

	/**
	 * Fields are declared next to their accessors rather than at the top. Order does not matter to
	 * Java: every field is null at construction no matter where it is written.
	 */
	private String operator_Name_TSTT_Ltd;
	public String getOperator_Name_TSTT_Ltd() {
		return this.operator_Name_TSTT_Ltd;
	}

	public void setOperator_Name_TSTT_Ltd(String operatorName) {
		this.operator_Name_TSTT_Ltd = operatorName;
	}

	private String operator_Name_Usha_Martin_Telekom_Ltd;
	public String getOperator_Name_Usha_Martin_Telekom_Ltd() {
		return this.operator_Name_Usha_Martin_Telekom_Ltd;
	}

	public void setOperator_Name_Usha_Martin_Telekom_Ltd(String operatorName) {
		this.operator_Name_Usha_Martin_Telekom_Ltd = operatorName;
	}

	private String operator_Name_Vodafone_JP;
	public String getOperator_Name_Vodafone_JP() {
		return this.operator_Name_Vodafone_JP;
	}

	public void setOperator_Name_Vodafone_JP(String operatorName) {
		this.operator_Name_Vodafone_JP = operatorName;
	}

	private String operator_Name_Vietnam_Mobile_Telecom_Service;
	public String getOperator_Name_Vietnam_Mobile_Telecom_Service() {
		return this.operator_Name_Vietnam_Mobile_Telecom_Service;
	}

	public void setOperator_Name_Vietnam_Mobile_Telecom_Service(
			String operatorName) {
		this.operator_Name_Vietnam_Mobile_Telecom_Service = operatorName;
	}

	private String operator_Name_Vietnam_Telecoms_Services_Co_GPC;
	public String getOperator_Name_Vietnam_Telecoms_Services_Co_GPC() {
		return this.operator_Name_Vietnam_Telecoms_Services_Co_GPC;
	}

	public void setOperator_Name_Vietnam_Telecoms_Services_Co_GPC(
			String operatorName) {
		this.operator_Name_Vietnam_Telecoms_Services_Co_GPC = operatorName;
	}

	private String operator_Name_TransAsia_Telecoms;
	public String getOperator_Name_TransAsia_Telecoms() {
		return this.operator_Name_TransAsia_Telecoms;
	}

	public void setOperator_Name_TransAsia_Telecoms(String operatorName) {
		this.operator_Name_TransAsia_Telecoms = operatorName;
	}

	private String operator_Name_TM_International_Bangladesh_Ltd;
	public String getOperator_Name_TM_International_Bangladesh_Ltd() {
		return this.operator_Name_TM_International_Bangladesh_Ltd;
	}

	public void setOperator_Name_TM_International_Bangladesh_Ltd(
			String operatorName) {
		this.operator_Name_TM_International_Bangladesh_Ltd = operatorName;
	}

	private String operator_Name_TIMECel_Sdn_Bhd;
	public String getOperator_Name_TIMECel_Sdn_Bhd() {
		return this.operator_Name_TIMECel_Sdn_Bhd;
	}

	public void setOperator_Name_TIMECel_Sdn_Bhd(String operatorName) {
		this.operator_Name_TIMECel_Sdn_Bhd = operatorName;
	}

	private String operator_Name_Vodafone_AU;
	public String getOperator_Name_Vodafone_AU() {
		return this.operator_Name_Vodafone_AU;
	}

	public void setOperator_Name_Vodafone_AU(String operatorName) {
		this.operator_Name_Vodafone_AU = operatorName;
	}

	private String operator_Name_Wireless_Comm_Services_Co;
	public String getOperator_Name_Wireless_Comm_Services_Co() {
		return this.operator_Name_Wireless_Comm_Services_Co;
	}

	public void setOperator_Name_Wireless_Comm_Services_Co(String operatorName) {
		this.operator_Name_Wireless_Comm_Services_Co = operatorName;
	}

	private String operator_Name_Total_Access_Comms_Co;
	public String getOperator_Name_Total_Access_Comms_Co() {
		return this.operator_Name_Total_Access_Comms_Co;
	}

	public void setOperator_Name_Total_Access_Comms_Co(String operatorName) {
		this.operator_Name_Total_Access_Comms_Co = operatorName;
	}

	private String operator_Name_Vodafone_NZ;
	public String getOperator_Name_Vodafone_NZ() {
		return this.operator_Name_Vodafone_NZ;
	}

	public void setOperator_Name_Vodafone_NZ(String operatorName) {
		this.operator_Name_Vodafone_NZ = operatorName;
	}

	private String operator_Name_Tonga_Communications_Corporation;
	public String getOperator_Name_Tonga_Communications_Corporation() {
		return this.operator_Name_Tonga_Communications_Corporation;
	}

	public void setOperator_Name_Tonga_Communications_Corporation(
			String operatorName) {
		this.operator_Name_Tonga_Communications_Corporation = operatorName;
	}

	private String operator_Name_Tikiphone_SA;
	public String getOperator_Name_Tikiphone_SA() {
		return this.operator_Name_Tikiphone_SA;
	}

	public void setOperator_Name_Tikiphone_SA(String operatorName) {
		this.operator_Name_Tikiphone_SA = operatorName;
	}

	private String operator_Name_Vodafone_EG;
	public String getOperator_Name_Vodafone_EG() {
		return this.operator_Name_Vodafone_EG;
	}

	public void setOperator_Name_Vodafone_EG(String operatorName) {
		this.operator_Name_Vodafone_EG = operatorName;
	}

	private String operator_Name_Tunisie_Telecom;
	public String getOperator_Name_Tunisie_Telecom() {
		return this.operator_Name_Tunisie_Telecom;
	}

	public void setOperator_Name_Tunisie_Telecom(String operatorName) {
		this.operator_Name_Tunisie_Telecom = operatorName;
	}

	private String operator_Name_Togo_Cellulaire;
	public String getOperator_Name_Togo_Cellulaire() {
		return this.operator_Name_Togo_Cellulaire;
	}

	public void setOperator_Name_Togo_Cellulaire(String operatorName) {
		this.operator_Name_Togo_Cellulaire = operatorName;
	}

	private String operator_Name_Vodacom_DRC;
	public String getOperator_Name_Vodacom_DRC() {
		return this.operator_Name_Vodacom_DRC;
	}

	public void setOperator_Name_Vodacom_DRC(String operatorName) {
		this.operator_Name_Vodacom_DRC = operatorName;
	}

	private String operator_Name_Tritel_Ltd;
	public String getOperator_Name_Tritel_Ltd() {
		return this.operator_Name_Tritel_Ltd;
	}

	public void setOperator_Name_Tritel_Ltd(String operatorName) {
		this.operator_Name_Tritel_Ltd = operatorName;
	}

	private String operator_Name_Vodacom_Tanzania;
	public String getOperator_Name_Vodacom_Tanzania() {
		return this.operator_Name_Vodacom_Tanzania;
	}

	public void setOperator_Name_Vodacom_Tanzania(String operatorName) {
		this.operator_Name_Vodacom_Tanzania = operatorName;
	}

	private String operator_Name_Uganda_Telecom_Ltd;
	public String getOperator_Name_Uganda_Telecom_Ltd() {
		return this.operator_Name_Uganda_Telecom_Ltd;
	}

	public void setOperator_Name_Uganda_Telecom_Ltd(String operatorName) {
		this.operator_Name_Uganda_Telecom_Ltd = operatorName;
	}

	private String operator_Name_Vodacom_Mosambique;
	public String getOperator_Name_Vodacom_Mosambique() {
		return this.operator_Name_Vodacom_Mosambique;
	}

	public void setOperator_Name_Vodacom_Mosambique(String operatorName) {
		this.operator_Name_Vodacom_Mosambique = operatorName;
	}

	private String operator_Name_Vodacom_Leshoto;
	public String getOperator_Name_Vodacom_Leshoto() {
		return this.operator_Name_Vodacom_Leshoto;
	}

	public void setOperator_Name_Vodacom_Leshoto(String operatorName) {
		this.operator_Name_Vodacom_Leshoto = operatorName;
	}

	private String operator_Name_Vista_Cellular_Pty_Limited;
	public String getOperator_Name_Vista_Cellular_Pty_Limited() {
		return this.operator_Name_Vista_Cellular_Pty_Limited;
	}

	public void setOperator_Name_Vista_Cellular_Pty_Limited(String operatorName) {
		this.operator_Name_Vista_Cellular_Pty_Limited = operatorName;
	}

	private String operator_Name_Vodacom_SA;
	public String getOperator_Name_Vodacom_SA() {
		return this.operator_Name_Vodacom_SA;
	}

	public void setOperator_Name_Vodacom_SA(String operatorName) {
		this.operator_Name_Vodacom_SA = operatorName;
	}

	private String operator_Name_TIM_Peru_SAC;
	public String getOperator_Name_TIM_Peru_SAC() {
		return this.operator_Name_TIM_Peru_SAC;
	}

	public void setOperator_Name_TIM_Peru_SAC(String operatorName) {
		this.operator_Name_TIM_Peru_SAC = operatorName;
	}

	/**
	 * The longest name in the class works the same way as the short ones. The bean property is
	 * "operator_Name_Thuraya_Satellite_Telecommunications_Company", and nothing in Java limits
	 * identifier length here.
	 */
	private String operator_Name_Thuraya_Satellite_Telecommunications_Company;
	public String getOperator_Name_Thuraya_Satellite_Telecommunications_Company() {
		return this.operator_Name_Thuraya_Satellite_Telecommunications_Company;
	}

	public void setOperator_Name_Thuraya_Satellite_Telecommunications_Company(
			String operatorName) {
		this.operator_Name_Thuraya_Satellite_Telecommunications_Company = operatorName;
	}
    private String operator_Name_Xfera_Moviles_Sa;
    private String operator_Name_Yeniseitelecom;
    private String operator_Name_YU_Mobtel;
    private String operator_Name_Zanzibar_Telecom;
    private String operator_Name_Zao_Smarts;
    /**
     * From here on the keys are "mcc" plus three digits and a suffix. The digits keep their
     * leading zeros, as in mcc001 and mcc002, because they are part of the identifier rather than
     * a computed number. Keys that share a suffix are still separate fields with independent
     * values: mcc208_F and mcc340_F can hold different strings.
     */
    private String operator_Name_mcc001_TEST1;
    private String operator_Name_mcc002_TEST2;
    private String operator_Name_mcc202_GR;
    private String operator_Name_mcc204_NL;
    private String operator_Name_mcc206_B;
    private String operator_Name_mcc208_F;
    private String operator_Name_mcc213_AND;
    private String operator_Name_mcc214_E;
    private String operator_Name_mcc216_H;
    private String operator_Name_mcc218_BIH;
    private String operator_Name_mcc219_HR;
    private String operator_Name_mcc220_YU;
    private String operator_Name_mcc222_I;
    private String operator_Name_mcc226_RO;
    private String operator_Name_mcc228_CH;
    private String operator_Name_mcc230_CZ;
    private String operator_Name_mcc231_SK;
    private String operator_Name_mcc232_A;
    private String operator_Name_mcc234_UK;
    private String operator_Name_mcc238_DK;
    private String operator_Name_mcc240_S;
    private String operator_Name_mcc242_N;
    private String operator_Name_mcc244_FI;
    private String operator_Name_mcc246_LT;
    private String operator_Name_mcc247_LV;
    private String operator_Name_mcc248_EE;
    private String operator_Name_mcc250_RUS;
    private String operator_Name_mcc255_UA;
    private String operator_Name_mcc260_PL;
    private String operator_Name_mcc262_D;
    private String operator_Name_mcc266_GIB;
    private String operator_Name_mcc268_P;
    private String operator_Name_mcc270_L;
    private String operator_Name_mcc272_IRL;
    private String operator_Name_mcc274_IS;
    private String operator_Name_mcc276_AL;
    private String operator_Name_mcc278_M;
    private String operator_Name_mcc280_CY;
    private String operator_Name_mcc282_GEO;
    private String operator_Name_mcc283_ARM;
    private String operator_Name_mcc284_BG;
    private String operator_Name_mcc286_TR;
    private String operator_Name_mcc293_SI;
    private String operator_Name_mcc294_MKD;
    private String operator_Name_mcc302_CAN;
    private String operator_Name_mcc310_US;
    private String operator_Name_mcc340_F;
    private String operator_Name_mcc400_AZE;
    private String operator_Name_mcc404_INA;
    private String operator_Name_mcc413_SRI;
    private String operator_Name_mcc415_RL;
    private String operator_Name_mcc416_JOR;
    private String operator_Name_mcc417_SYR;
    private String operator_Name_mcc419_KT;
    private String operator_Name_mcc420_KSA;
    private String operator_Name_mcc422_OMN;
    private String operator_Name_mcc424_UAE;
    private String operator_Name_mcc426_BHR;
    private String operator_Name_mcc427_QAT;
    private String operator_Name_mcc434_UZB;
    private String operator_Name_mcc437_KGZ;
    private String operator_Name_mcc452_VN;
    private String operator_Name_mcc454_HK;
    private String operator_Name_mcc455_MAC;
    private String operator_Name_mcc456_KHM;

    public void setOperator_Name_Wireless_Telecommunications_Company(String operator_Name_Wireless_Telecommunications_Company) {
        this.operator_Name_Wireless_Telecommunications_Company = operator_Name_Wireless_Telecommunications_Company;
    }

    /**
     * Returns the stored reference as it is. String is immutable, so a caller cannot change this
     * bean's state through the returned value.
     */
    public String getOperator_Name_Xfera_Moviles_Sa() {
        return this.operator_Name_Xfera_Moviles_Sa;
    }

    /**
     * The argument is stored as given, and a later call replaces the earlier value. Passing null
     * is accepted and puts the field back to its initial unset state.
     */
    public void setOperator_Name_Xfera_Moviles_Sa(String operator_Name_Xfera_Moviles_Sa) {
        this.operator_Name_Xfera_Moviles_Sa = operator_Name_Xfera_Moviles_Sa;
    }

    public String getOperator_Name_Yeniseitelecom() {
        return this.operator_Name_Yeniseitelecom;
    }

    public void setOperator_Name_Yeniseitelecom(String operator_Name_Yeniseitelecom) {
        this.operator_Name_Yeniseitelecom = operator_Name_Yeniseitelecom;
    }

    public String getOperator_Name_YU_Mobtel() {
        return this.operator_Name_YU_Mobtel;
    }

    public void setOperator_Name_YU_Mobtel(String operator_Name_YU_Mobtel) {
        this.operator_Name_YU_Mobtel = operator_Name_YU_Mobtel;
    }

    public String getOperator_Name_Zanzibar_Telecom() {
        return this.operator_Name_Zanzibar_Telecom;
    }

    public void setOperator_Name_Zanzibar_Telecom(String operator_Name_Zanzibar_Telecom) {
        this.operator_Name_Zanzibar_Telecom = operator_Name_Zanzibar_Telecom;
    }

    public String getOperator_Name_Zao_Smarts() {
        return this.operator_Name_Zao_Smarts;
    }

    public void setOperator_Name_Zao_Smarts(String operator_Name_Zao_Smarts) {
        this.operator_Name_Zao_Smarts = operator_Name_Zao_Smarts;
    }

    /**
     * The TEST1 and TEST2 keys get no special handling here. Like every other field, they return
     * null until set.
     */
    public String getOperator_Name_mcc001_TEST1() {
        return this.operator_Name_mcc001_TEST1;
    }

    public void setOperator_Name_mcc001_TEST1(String operator_Name_mcc001_TEST1) {
        this.operator_Name_mcc001_TEST1 = operator_Name_mcc001_TEST1;
    }

    public String getOperator_Name_mcc002_TEST2() {
        return this.operator_Name_mcc002_TEST2;
    }

    public void setOperator_Name_mcc002_TEST2(String operator_Name_mcc002_TEST2) {
        this.operator_Name_mcc002_TEST2 = operator_Name_mcc002_TEST2;
    }

    public String getOperator_Name_mcc202_GR() {
        return this.operator_Name_mcc202_GR;
    }

    public void setOperator_Name_mcc202_GR(String operator_Name_mcc202_GR) {
        this.operator_Name_mcc202_GR = operator_Name_mcc202_GR;
    }

    public String getOperator_Name_mcc204_NL() {
        return this.operator_Name_mcc204_NL;
    }

    public void setOperator_Name_mcc204_NL(String operator_Name_mcc204_NL) {
        this.operator_Name_mcc204_NL = operator_Name_mcc204_NL;
    }

    public String getOperator_Name_mcc206_B() {
        return this.operator_Name_mcc206_B;
    }

    public void setOperator_Name_mcc206_B(String operator_Name_mcc206_B) {
        this.operator_Name_mcc206_B = operator_Name_mcc206_B;
    }

    public String getOperator_Name_mcc208_F() {
        return this.operator_Name_mcc208_F;
    }

    public void setOperator_Name_mcc208_F(String operator_Name_mcc208_F) {
        this.operator_Name_mcc208_F = operator_Name_mcc208_F;
    }

    public String getOperator_Name_mcc213_AND() {
        return this.operator_Name_mcc213_AND;
    }

    public void setOperator_Name_mcc213_AND(String operator_Name_mcc213_AND) {
        this.operator_Name_mcc213_AND = operator_Name_mcc213_AND;
    }

    public String getOperator_Name_mcc214_E() {
        return this.operator_Name_mcc214_E;
    }

    public void setOperator_Name_mcc214_E(String operator_Name_mcc214_E) {
        this.operator_Name_mcc214_E = operator_Name_mcc214_E;
    }

    public String getOperator_Name_mcc216_H() {
        return this.operator_Name_mcc216_H;
    }

    public void setOperator_Name_mcc216_H(String operator_Name_mcc216_H) {
        this.operator_Name_mcc216_H = operator_Name_mcc216_H;
    }

    public String getOperator_Name_mcc218_BIH() {
        return this.operator_Name_mcc218_BIH;
    }

    public void setOperator_Name_mcc218_BIH(String operator_Name_mcc218_BIH) {
        this.operator_Name_mcc218_BIH = operator_Name_mcc218_BIH;
    }

    public String getOperator_Name_mcc219_HR() {
        return this.operator_Name_mcc219_HR;
    }

    public void setOperator_Name_mcc219_HR(String operator_Name_mcc219_HR) {
        this.operator_Name_mcc219_HR = operator_Name_mcc219_HR;
    }

    public String getOperator_Name_mcc220_YU() {
        return this.operator_Name_mcc220_YU;
    }

    public void setOperator_Name_mcc220_YU(String operator_Name_mcc220_YU) {
        this.operator_Name_mcc220_YU = operator_Name_mcc220_YU;
    }

    public String getOperator_Name_mcc222_I() {
        return this.operator_Name_mcc222_I;
    }

    public void setOperator_Name_mcc222_I(String operator_Name_mcc222_I) {
        this.operator_Name_mcc222_I = operator_Name_mcc222_I;
    }

    public String getOperator_Name_mcc226_RO() {
        return this.operator_Name_mcc226_RO;
    }

    public void setOperator_Name_mcc226_RO(String operator_Name_mcc226_RO) {
        this.operator_Name_mcc226_RO = operator_Name_mcc226_RO;
    }

    public String getOperator_Name_mcc228_CH() {
        return this.operator_Name_mcc228_CH;
    }

    public void setOperator_Name_mcc228_CH(String operator_Name_mcc228_CH) {
        this.operator_Name_mcc228_CH = operator_Name_mcc228_CH;
    }

    public String getOperator_Name_mcc230_CZ() {
        return this.operator_Name_mcc230_CZ;
    }

    public void setOperator_Name_mcc230_CZ(String operator_Name_mcc230_CZ) {
        this.operator_Name_mcc230_CZ = operator_Name_mcc230_CZ;
    }

    public String getOperator_Name_mcc231_SK() {
        return this.operator_Name_mcc231_SK;
    }

    public void setOperator_Name_mcc231_SK(String operator_Name_mcc231_SK) {
        this.operator_Name_mcc231_SK = operator_Name_mcc231_SK;
    }

    public String getOperator_Name_mcc232_A() {
        return this.operator_Name_mcc232_A;
    }

    public void setOperator_Name_mcc232_A(String operator_Name_mcc232_A) {
        this.operator_Name_mcc232_A = operator_Name_mcc232_A;
    }

    public String getOperator_Name_mcc234_UK() {
        return this.operator_Name_mcc234_UK;
    }

    public void setOperator_Name_mcc234_UK(String operator_Name_mcc234_UK) {
        this.operator_Name_mcc234_UK = operator_Name_mcc234_UK;
    }

    public String getOperator_Name_mcc238_DK() {
        return this.operator_Name_mcc238_DK;
    }

    public void setOperator_Name_mcc238_DK(String operator_Name_mcc238_DK) {
        this.operator_Name_mcc238_DK = operator_Name_mcc238_DK;
    }

    public String getOperator_Name_mcc240_S() {
        return this.operator_Name_mcc240_S;
    }

    public void setOperator_Name_mcc240_S(String operator_Name_mcc240_S) {
        this.operator_Name_mcc240_S = operator_Name_mcc240_S;
    }

    public String getOperator_Name_mcc242_N() {
        return this.operator_Name_mcc242_N;
    }

    public void setOperator_Name_mcc242_N(String operator_Name_mcc242_N) {
        this.operator_Name_mcc242_N = operator_Name_mcc242_N;
    }

    public String getOperator_Name_mcc244_FI() {
        return this.operator_Name_mcc244_FI;
    }

    public void setOperator_Name_mcc244_FI(String operator_Name_mcc244_FI) {
        this.operator_Name_mcc244_FI = operator_Name_mcc244_FI;
    }

    public String getOperator_Name_mcc246_LT() {
        return this.operator_Name_mcc246_LT;
    }

    public void setOperator_Name_mcc246_LT(String operator_Name_mcc246_LT) {
        this.operator_Name_mcc246_LT = operator_Name_mcc246_LT;
    }

    public String getOperator_Name_mcc247_LV() {
        return this.operator_Name_mcc247_LV;
    }

    public void setOperator_Name_mcc247_LV(String operator_Name_mcc247_LV) {
        this.operator_Name_mcc247_LV = operator_Name_mcc247_LV;
    }

    public String getOperator_Name_mcc248_EE() {
        return this.operator_Name_mcc248_EE;
    }

    public void setOperator_Name_mcc248_EE(String operator_Name_mcc248_EE) {
        this.operator_Name_mcc248_EE = operator_Name_mcc248_EE;
    }

    public String getOperator_Name_mcc250_RUS() {
        return this.operator_Name_mcc250_RUS;
    }

    public void setOperator_Name_mcc250_RUS(String operator_Name_mcc250_RUS) {
        this.operator_Name_mcc250_RUS = operator_Name_mcc250_RUS;
    }

    public String getOperator_Name_mcc255_UA() {
        return this.operator_Name_mcc255_UA;
    }

    public void setOperator_Name_mcc255_UA(String operator_Name_mcc255_UA) {
        this.operator_Name_mcc255_UA = operator_Name_mcc255_UA;
    }

    public String getOperator_Name_mcc260_PL() {
        return this.operator_Name_mcc260_PL;
    }

    public void setOperator_Name_mcc260_PL(String operator_Name_mcc260_PL) {
        this.operator_Name_mcc260_PL = operator_Name_mcc260_PL;
    }

    public String getOperator_Name_mcc262_D() {
        return this.operator_Name_mcc262_D;
    }

    public void setOperator_Name_mcc262_D(String operator_Name_mcc262_D) {
        this.operator_Name_mcc262_D = operator_Name_mcc262_D;
    }

    public String getOperator_Name_mcc266_GIB() {
        return this.operator_Name_mcc266_GIB;
    }

    public void setOperator_Name_mcc266_GIB(String operator_Name_mcc266_GIB) {
        this.operator_Name_mcc266_GIB = operator_Name_mcc266_GIB;
    }

    public String getOperator_Name_mcc268_P() {
        return this.operator_Name_mcc268_P;
    }

    public void setOperator_Name_mcc268_P(String operator_Name_mcc268_P) {
        this.operator_Name_mcc268_P = operator_Name_mcc268_P;
    }

    public String getOperator_Name_mcc270_L() {
        return this.operator_Name_mcc270_L;
    }

    public void setOperator_Name_mcc270_L(String operator_Name_mcc270_L) {
        this.operator_Name_mcc270_L = operator_Name_mcc270_L;
    }

    public String getOperator_Name_mcc272_IRL() {
        return this.operator_Name_mcc272_IRL;
    }

    public void setOperator_Name_mcc272_IRL(String operator_Name_mcc272_IRL) {
        this.operator_Name_mcc272_IRL = operator_Name_mcc272_IRL;
    }

    public String getOperator_Name_mcc274_IS() {
        return this.operator_Name_mcc274_IS;
    }

    public void setOperator_Name_mcc274_IS(String operator_Name_mcc274_IS) {
        this.operator_Name_mcc274_IS = operator_Name_mcc274_IS;
    }

    public String getOperator_Name_mcc276_AL() {
        return this.operator_Name_mcc276_AL;
    }

    public void setOperator_Name_mcc276_AL(String operator_Name_mcc276_AL) {
        this.operator_Name_mcc276_AL = operator_Name_mcc276_AL;
    }

    public String getOperator_Name_mcc278_M() {
        return this.operator_Name_mcc278_M;
    }

    public void setOperator_Name_mcc278_M(String operator_Name_mcc278_M) {
        this.operator_Name_mcc278_M = operator_Name_mcc278_M;
    }

    public String getOperator_Name_mcc280_CY() {
        return this.operator_Name_mcc280_CY;
    }

    public void setOperator_Name_mcc280_CY(String operator_Name_mcc280_CY) {
        this.operator_Name_mcc280_CY = operator_Name_mcc280_CY;
    }

    public String getOperator_Name_mcc282_GEO() {
        return this.operator_Name_mcc282_GEO;
    }

    public void setOperator_Name_mcc282_GEO(String operator_Name_mcc282_GEO) {
        this.operator_Name_mcc282_GEO = operator_Name_mcc282_GEO;
    }

    public String getOperator_Name_mcc283_ARM() {
        return this.operator_Name_mcc283_ARM;
    }

    public void setOperator_Name_mcc283_ARM(String operator_Name_mcc283_ARM) {
        this.operator_Name_mcc283_ARM = operator_Name_mcc283_ARM;
    }

    public String getOperator_Name_mcc284_BG() {
        return this.operator_Name_mcc284_BG;
    }

    public void setOperator_Name_mcc284_BG(String operator_Name_mcc284_BG) {
        this.operator_Name_mcc284_BG = operator_Name_mcc284_BG;
    }

    public String getOperator_Name_mcc286_TR() {
        return this.operator_Name_mcc286_TR;
    }

    public void setOperator_Name_mcc286_TR(String operator_Name_mcc286_TR) {
        this.operator_Name_mcc286_TR = operator_Name_mcc286_TR;
    }

    public String getOperator_Name_mcc293_SI() {
        return this.operator_Name_mcc293_SI;
    }

    public void setOperator_Name_mcc293_SI(String operator_Name_mcc293_SI) {
        this.operator_Name_mcc293_SI = operator_Name_mcc293_SI;
    }

    public String getOperator_Name_mcc294_MKD() {
        return this.operator_Name_mcc294_MKD;
    }

    public void setOperator_Name_mcc294_MKD(String operator_Name_mcc294_MKD) {
        this.operator_Name_mcc294_MKD = operator_Name_mcc294_MKD;
    }

    public String getOperator_Name_mcc302_CAN() {
        return this.operator_Name_mcc302_CAN;
    }

    public void setOperator_Name_mcc302_CAN(String operator_Name_mcc302_CAN) {
        this.operator_Name_mcc302_CAN = operator_Name_mcc302_CAN;
    }

    public String getOperator_Name_mcc310_US() {
        return this.operator_Name_mcc310_US;
    }

    public void setOperator_Name_mcc310_US(String operator_Name_mcc310_US) {
        this.operator_Name_mcc310_US = operator_Name_mcc310_US;
    }

    public String getOperator_Name_mcc340_F() {
        return this.operator_Name_mcc340_F;
    }

    public void setOperator_Name_mcc340_F(String operator_Name_mcc340_F) {
        this.operator_Name_mcc340_F = operator_Name_mcc340_F;
    }

    public String getOperator_Name_mcc400_AZE() {
        return this.operator_Name_mcc400_AZE;
    }

    public void setOperator_Name_mcc400_AZE(String operator_Name_mcc400_AZE) {
        this.operator_Name_mcc400_AZE = operator_Name_mcc400_AZE;
    }

    public String getOperator_Name_mcc404_INA() {
        return this.operator_Name_mcc404_INA;
    }

    public void setOperator_Name_mcc404_INA(String operator_Name_mcc404_INA) {
        this.operator_Name_mcc404_INA = operator_Name_mcc404_INA;
    }

    public String getOperator_Name_mcc413_SRI() {
        return this.operator_Name_mcc413_SRI;
    }

    public void setOperator_Name_mcc413_SRI(String operator_Name_mcc413_SRI) {
        this.operator_Name_mcc413_SRI = operator_Name_mcc413_SRI;
    }

    public String getOperator_Name_mcc415_RL() {
        return this.operator_Name_mcc415_RL;
    }

    public void setOperator_Name_mcc415_RL(String operator_Name_mcc415_RL) {
        this.operator_Name_mcc415_RL = operator_Name_mcc415_RL;
    }

    public String getOperator_Name_mcc416_JOR() {
        return this.operator_Name_mcc416_JOR;
    }

    public void setOperator_Name_mcc416_JOR(String operator_Name_mcc416_JOR) {
        this.operator_Name_mcc416_JOR = operator_Name_mcc416_JOR;
    }

    public String getOperator_Name_mcc417_SYR() {
        return this.operator_Name_mcc417_SYR;
    }

    public void setOperator_Name_mcc417_SYR(String operator_Name_mcc417_SYR) {
        this.operator_Name_mcc417_SYR = operator_Name_mcc417_SYR;
    }

    public String getOperator_Name_mcc419_KT() {
        return this.operator_Name_mcc419_KT;
    }

    public void setOperator_Name_mcc419_KT(String operator_Name_mcc419_KT) {
        this.operator_Name_mcc419_KT = operator_Name_mcc419_KT;
    }

    public String getOperator_Name_mcc420_KSA() {
        return this.operator_Name_mcc420_KSA;
    }

    public void setOperator_Name_mcc420_KSA(String operator_Name_mcc420_KSA) {
        this.operator_Name_mcc420_KSA = operator_Name_mcc420_KSA;
    }

    public String getOperator_Name_mcc422_OMN() {
        return this.operator_Name_mcc422_OMN;
    }

    public void setOperator_Name_mcc422_OMN(String operator_Name_mcc422_OMN) {
        this.operator_Name_mcc422_OMN = operator_Name_mcc422_OMN;
    }

    public String getOperator_Name_mcc424_UAE() {
        return this.operator_Name_mcc424_UAE;
    }

    public void setOperator_Name_mcc424_UAE(String operator_Name_mcc424_UAE) {
        this.operator_Name_mcc424_UAE = operator_Name_mcc424_UAE;
    }

    public String getOperator_Name_mcc426_BHR() {
        return this.operator_Name_mcc426_BHR;
    }

    public void setOperator_Name_mcc426_BHR(String operator_Name_mcc426_BHR) {
        this.operator_Name_mcc426_BHR = operator_Name_mcc426_BHR;
    }

    public String getOperator_Name_mcc427_QAT() {
        return this.operator_Name_mcc427_QAT;
    }

    public void setOperator_Name_mcc427_QAT(String operator_Name_mcc427_QAT) {
        this.operator_Name_mcc427_QAT = operator_Name_mcc427_QAT;
    }

    public String getOperator_Name_mcc434_UZB() {
        return this.operator_Name_mcc434_UZB;
    }

    public void setOperator_Name_mcc434_UZB(String operator_Name_mcc434_UZB) {
        this.operator_Name_mcc434_UZB = operator_Name_mcc434_UZB;
    }

    public String getOperator_Name_mcc437_KGZ() {
        return this.operator_Name_mcc437_KGZ;
    }

    public void setOperator_Name_mcc437_KGZ(String operator_Name_mcc437_KGZ) {
        this.operator_Name_mcc437_KGZ = operator_Name_mcc437_KGZ;
    }

    public String getOperator_Name_mcc452_VN() {
        return this.operator_Name_mcc452_VN;
    }

    public void setOperator_Name_mcc452_VN(String operator_Name_mcc452_VN) {
        this.operator_Name_mcc452_VN = operator_Name_mcc452_VN;
    }

    public String getOperator_Name_mcc454_HK() {
        return this.operator_Name_mcc454_HK;
    }

    public void setOperator_Name_mcc454_HK(String operator_Name_mcc454_HK) {
        this.operator_Name_mcc454_HK = operator_Name_mcc454_HK;
    }

    public String getOperator_Name_mcc455_MAC() {
        return this.operator_Name_mcc455_MAC;
    }

    public void setOperator_Name_mcc455_MAC(String operator_Name_mcc455_MAC) {
        this.operator_Name_mcc455_MAC = operator_Name_mcc455_MAC;
    }

    public String getOperator_Name_mcc456_KHM() {
        return this.operator_Name_mcc456_KHM;
    }

    public void setOperator_Name_mcc456_KHM(String operator_Name_mcc456_KHM) {
        this.operator_Name_mcc456_KHM = operator_Name_mcc456_KHM;
    }

    private String USSD_SMS_RECHARGE;
    private String USSD_SMS_BALANCE;
    private String USSD_SMS_RECHARGING_CODE;
    private String USSD_SMS_ACTIVATE;
    private String USSD_SMS_INFO;


    /**
     * Each operator entry is a separate field with its own getter and setter; there is no map or
     * list behind them. Adding an operator means adding a field, a getter and a setter, all with
     * matching names.
     */
    private String operator_Name_Gr_Telestet;
    private String operator_Name_Aircel_Digilink_India_Ltd_ESSARH;
    private String operator_Name_Cabo_Verde_Telecom_CPVMOVEL;
    private String operator_Name_mcc460_CHN;
    private String operator_Name_mcc466_ROC;
    private String operator_Name_mcc470_BGD;
    private String operator_Name_mcc502_MY;
    private String operator_Name_mcc505_AUS;
    private String operator_Name_mcc510_IND;
    private String operator_Name_mcc515_PH;
    private String operator_Name_mcc520_TH;
    private String operator_Name_mcc525_SGP;
    private String operator_Name_mcc528_BRU;
    private String operator_Name_mcc530_NZ;
    private String operator_Name_mcc542_FIJ;
    private String operator_Name_mcc546_NCL;
    private String operator_Name_mcc547_F;
    private String operator_Name_mcc604_MOR;
    private String operator_Name_mcc611_GN;
    private String operator_Name_mcc612_CI;
    private String operator_Name_mcc617_MRU;
    private String operator_Name_mcc620_GH;
    private String operator_Name_mcc624_CAM;
    private String operator_Name_mcc625_CPV;
    private String operator_Name_mcc633_SEZ;
    private String operator_Name_mcc634_SDN;
    private String operator_Name_mcc635_R;
    private String operator_Name_mcc636_ETH;
    private String operator_Name_mcc640_TZ;
    private String operator_Name_mcc641_UG;
    private String operator_Name_mcc642_MDG;
    private String operator_Name_mcc643_MOZ;
    private String operator_Name_mcc647_F;
    private String operator_Name_mcc648_ZW;
    private String operator_Name_mcc650_MW;
    private String operator_Name_mcc651_LSO;
    private String operator_Name_mcc655_SA;
    private String operator_Name_mcc730_CL;
    private String operator_Name_mcc734_VZ;
    private String operator_Name_bak0;
    private String operator_Name_bak1;
    private String operator_Name_bak2;
    private String operator_Name_bak3;
    private String operator_Name_bak4;




    /**
     * Accessor names copy the field names exactly, underscores and case included. Under the
     * JavaBeans naming rule a property name is the method name without get or set, with the first
     * letter lowered. So getOperator_Name_mcc460_CHN gives the property operator_Name_mcc460_CHN.
     * Renaming the field or its accessors alone breaks that match for any code that binds by name.
     */
    public String getOperator_Name_mcc460_CHN() {
        return operator_Name_mcc460_CHN;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the value
     * reach the field. Without it the parameter would be assigned to itself and the field would
     * keep its old value, which is null on a fresh bean. The same holds for every setter here
     * whose parameter repeats the field name.
     */
    public void setOperator_Name_mcc460_CHN(String operator_Name_mcc460_CHN) {
        this.operator_Name_mcc460_CHN = operator_Name_mcc460_CHN;
    }

    public String getOperator_Name_mcc466_ROC() {
        return operator_Name_mcc466_ROC;
    }

    public void setOperator_Name_mcc466_ROC(String operator_Name_mcc466_ROC) {
        this.operator_Name_mcc466_ROC = operator_Name_mcc466_ROC;
    }

    public String getOperator_Name_mcc470_BGD() {
        return operator_Name_mcc470_BGD;
    }

    public void setOperator_Name_mcc470_BGD(String operator_Name_mcc470_BGD) {
        this.operator_Name_mcc470_BGD = operator_Name_mcc470_BGD;
    }

    public String getOperator_Name_mcc502_MY() {
        return operator_Name_mcc502_MY;
    }

    public void setOperator_Name_mcc502_MY(String operator_Name_mcc502_MY) {
        this.operator_Name_mcc502_MY = operator_Name_mcc502_MY;
    }
    public String getOperator_Name_mcc505_AUS() {
        return operator_Name_mcc505_AUS;
    }

    public void setOperator_Name_mcc505_AUS(String operator_Name_mcc505_AUS) {
        this.operator_Name_mcc505_AUS = operator_Name_mcc505_AUS;
    }

    public String getOperator_Name_mcc510_IND() {
        return operator_Name_mcc510_IND;
    }

    public void setOperator_Name_mcc510_IND(String operator_Name_mcc510_IND) {
        this.operator_Name_mcc510_IND = operator_Name_mcc510_IND;
    }

    public String getOperator_Name_mcc515_PH() {
        return operator_Name_mcc515_PH;
    }

    public void setOperator_Name_mcc515_PH(String operator_Name_mcc515_PH) {
        this.operator_Name_mcc515_PH = operator_Name_mcc515_PH;
    }

    public String getOperator_Name_mcc520_TH() {
        return operator_Name_mcc520_TH;
    }

    public void setOperator_Name_mcc520_TH(String operator_Name_mcc520_TH) {
        this.operator_Name_mcc520_TH = operator_Name_mcc520_TH;
    }
    public String getOperator_Name_mcc525_SGP() {
        return operator_Name_mcc525_SGP;
    }

    public void setOperator_Name_mcc525_SGP(String operator_Name_mcc525_SGP) {
        this.operator_Name_mcc525_SGP = operator_Name_mcc525_SGP;
    }

    public String getOperator_Name_mcc528_BRU() {
        return operator_Name_mcc528_BRU;
    }

    public void setOperator_Name_mcc528_BRU(String operator_Name_mcc528_BRU) {
        this.operator_Name_mcc528_BRU = operator_Name_mcc528_BRU;
    }

    public String getOperator_Name_mcc530_NZ() {
        return operator_Name_mcc530_NZ;
    }

    public void setOperator_Name_mcc530_NZ(String operator_Name_mcc530_NZ) {
        this.operator_Name_mcc530_NZ = operator_Name_mcc530_NZ;
    }

    public String getOperator_Name_mcc542_FIJ() {
        return operator_Name_mcc542_FIJ;
    }

    public void setOperator_Name_mcc542_FIJ(String operator_Name_mcc542_FIJ) {
        this.operator_Name_mcc542_FIJ = operator_Name_mcc542_FIJ;
    }

    public String getOperator_Name_mcc546_NCL() {
        return operator_Name_mcc546_NCL;
    }

    public void setOperator_Name_mcc546_NCL(String operator_Name_mcc546_NCL) {
        this.operator_Name_mcc546_NCL = operator_Name_mcc546_NCL;
    }

    public String getOperator_Name_mcc547_F() {
        return operator_Name_mcc547_F;
    }

    public void setOperator_Name_mcc547_F(String operator_Name_mcc547_F) {
        this.operator_Name_mcc547_F = operator_Name_mcc547_F;
    }

    public String getOperator_Name_mcc604_MOR() {
        return operator_Name_mcc604_MOR;
    }

    public void setOperator_Name_mcc604_MOR(String operator_Name_mcc604_MOR) {
        this.operator_Name_mcc604_MOR = operator_Name_mcc604_MOR;
    }

    public String getOperator_Name_mcc611_GN() {
        return operator_Name_mcc611_GN;
    }

    public void setOperator_Name_mcc611_GN(String operator_Name_mcc611_GN) {
        this.operator_Name_mcc611_GN = operator_Name_mcc611_GN;
    }
    public String getOperator_Name_mcc612_CI() {
        return operator_Name_mcc612_CI;
    }

    public void setOperator_Name_mcc612_CI(String operator_Name_mcc612_CI) {
        this.operator_Name_mcc612_CI = operator_Name_mcc612_CI;
    }

    public String getOperator_Name_mcc617_MRU() {
        return operator_Name_mcc617_MRU;
    }

    public void setOperator_Name_mcc617_MRU(String operator_Name_mcc617_MRU) {
        this.operator_Name_mcc617_MRU = operator_Name_mcc617_MRU;
    }

    public String getOperator_Name_mcc620_GH() {
        return operator_Name_mcc620_GH;
    }

    public void setOperator_Name_mcc620_GH(String operator_Name_mcc620_GH) {
        this.operator_Name_mcc620_GH = operator_Name_mcc620_GH;
    }
    public String getOperator_Name_mcc624_CAM() {
        return operator_Name_mcc624_CAM;
    }

    public void setOperator_Name_mcc624_CAM(String operator_Name_mcc624_CAM) {
        this.operator_Name_mcc624_CAM = operator_Name_mcc624_CAM;
    }

    public String getOperator_Name_mcc625_CPV() {
        return operator_Name_mcc625_CPV;
    }

    public void setOperator_Name_mcc625_CPV(String operator_Name_mcc625_CPV) {
        this.operator_Name_mcc625_CPV = operator_Name_mcc625_CPV;
    }

    public String getOperator_Name_mcc633_SEZ() {
        return operator_Name_mcc633_SEZ;
    }

    public void setOperator_Name_mcc633_SEZ(String operator_Name_mcc633_SEZ) {
        this.operator_Name_mcc633_SEZ = operator_Name_mcc633_SEZ;
    }

    public String getOperator_Name_mcc634_SDN() {
        return operator_Name_mcc634_SDN;
    }

    public void setOperator_Name_mcc634_SDN(String operator_Name_mcc634_SDN) {
        this.operator_Name_mcc634_SDN = operator_Name_mcc634_SDN;
    }
    public String getOperator_Name_mcc635_R() {
        return operator_Name_mcc635_R;
    }

    public void setOperator_Name_mcc635_R(String operator_Name_mcc635_R) {
        this.operator_Name_mcc635_R = operator_Name_mcc635_R;
    }

    public String getOperator_Name_mcc636_ETH() {
        return operator_Name_mcc636_ETH;
    }

    public void setOperator_Name_mcc636_ETH(String operator_Name_mcc636_ETH) {
        this.operator_Name_mcc636_ETH = operator_Name_mcc636_ETH;
    }

    public String getOperator_Name_mcc640_TZ() {
        return operator_Name_mcc640_TZ;
    }

    public void setOperator_Name_mcc640_TZ(String operator_Name_mcc640_TZ) {
        this.operator_Name_mcc640_TZ = operator_Name_mcc640_TZ;
    }
    public String getOperator_Name_mcc641_UG() {
        return operator_Name_mcc641_UG;
    }

    public void setOperator_Name_mcc641_UG(String operator_Name_mcc641_UG) {
        this.operator_Name_mcc641_UG = operator_Name_mcc641_UG;
    }

    public String getOperator_Name_mcc642_MDG() {
        return operator_Name_mcc642_MDG;
    }

    public void setOperator_Name_mcc642_MDG(String operator_Name_mcc642_MDG) {
        this.operator_Name_mcc642_MDG = operator_Name_mcc642_MDG;
    }

    public String getOperator_Name_mcc643_MOZ() {
        return operator_Name_mcc643_MOZ;
    }

    public void setOperator_Name_mcc643_MOZ(String operator_Name_mcc643_MOZ) {
        this.operator_Name_mcc643_MOZ = operator_Name_mcc643_MOZ;
    }

    public String getOperator_Name_mcc647_F() {
        return operator_Name_mcc647_F;
    }

    public void setOperator_Name_mcc647_F(String operator_Name_mcc647_F) {
        this.operator_Name_mcc647_F = operator_Name_mcc647_F;
    }

    public String getOperator_Name_mcc648_ZW() {
        return operator_Name_mcc648_ZW;
    }

    public void setOperator_Name_mcc648_ZW(String operator_Name_mcc648_ZW) {
        this.operator_Name_mcc648_ZW = operator_Name_mcc648_ZW;
    }
    public String getOperator_Name_mcc650_MW() {
        return operator_Name_mcc650_MW;
    }

    public void setOperator_Name_mcc650_MW(String operator_Name_mcc650_MW) {
        this.operator_Name_mcc650_MW = operator_Name_mcc650_MW;
    }

    public String getOperator_Name_mcc651_LSO() {
        return operator_Name_mcc651_LSO;
    }

    public void setOperator_Name_mcc651_LSO(String operator_Name_mcc651_LSO) {
        this.operator_Name_mcc651_LSO = operator_Name_mcc651_LSO;
    }

    public String getOperator_Name_mcc655_SA() {
        return operator_Name_mcc655_SA;
    }

    public void setOperator_Name_mcc655_SA(String operator_Name_mcc655_SA) {
        this.operator_Name_mcc655_SA = operator_Name_mcc655_SA;
    }

    public String getOperator_Name_mcc730_CL() {
        return operator_Name_mcc730_CL;
    }

    public void setOperator_Name_mcc730_CL(String operator_Name_mcc730_CL) {
        this.operator_Name_mcc730_CL = operator_Name_mcc730_CL;
    }

    public String getOperator_Name_mcc734_VZ() {
        return operator_Name_mcc734_VZ;
    }

    public void setOperator_Name_mcc734_VZ(String operator_Name_mcc734_VZ) {
        this.operator_Name_mcc734_VZ = operator_Name_mcc734_VZ;
    }

    public String getOperator_Name_Aircel_Digilink_India_Ltd_ESSARH() {
        return  operator_Name_Aircel_Digilink_India_Ltd_ESSARH;
    }

    /**
     * This setter names its parameter s, so nothing is shadowed. The short-parameter setters for
     * the other named operators and for bak1 through bak4 have the same form.
     */
    public void setOperator_Name_Aircel_Digilink_India_Ltd_ESSARH(String s) {
        this.operator_Name_Aircel_Digilink_India_Ltd_ESSARH = s;
    }

    public String getOperator_Name_Cabo_Verde_Telecom_CPVMOVEL() {
        return  operator_Name_Cabo_Verde_Telecom_CPVMOVEL;
    }

    public void setOperator_Name_Cabo_Verde_Telecom_CPVMOVEL(String s) {
        this.operator_Name_Cabo_Verde_Telecom_CPVMOVEL = s;
    }

    public String getOperator_Name_Gr_Telestet() {
        return  operator_Name_Gr_Telestet;
    }

    public void setOperator_Name_Gr_Telestet(String s) {
        this.operator_Name_Gr_Telestet = s;
    }


    /**
     * bak0 through bak4 have the same plain get and set pairs as the named operator entries.
     * Nothing in this class gives them a value, so they read null until set.
     */
    public String getOperator_Name_bak0() {
        return operator_Name_bak0;
    }

    public void setOperator_Name_bak0(String operator_Name_bak0) {
        this.operator_Name_bak0 = operator_Name_bak0;
    }
    public String getOperator_Name_bak1() {
        return  operator_Name_bak1;
    }

    public void setOperator_Name_bak1(String s) {
        this.operator_Name_bak1 = s;
    }
    public String getOperator_Name_bak2() {
        return  operator_Name_bak2;
    }

    public void setOperator_Name_bak2(String s) {
        this.operator_Name_bak2 = s;
    }
    public String getOperator_Name_bak3() {
        return  operator_Name_bak3;
    }

    public void setOperator_Name_bak3(String s) {
        this.operator_Name_bak3 = s;
    }

    public String getOperator_Name_bak4() {
        return  operator_Name_bak4;
    }

    public void setOperator_Name_bak4(String s) {
        this.operator_Name_bak4 = s;
    }
    /**
     * get openAutoConnection
     */
    public String getOpen_Auto_Connection() {
        // With the first letter lowered, getOpen_Auto_Connection gives the property
        // open_Auto_Connection, which matches the field name exactly.
        return open_Auto_Connection;
    }

    /**
     * set open_Auto_Connection  set openAutoConnection
     */
    public void setOpen_Auto_Connection(String open_Auto_Connection) {
        this.open_Auto_Connection = open_Auto_Connection;
    }

    /**
     * get roam_Auto_Conn
     */
    public String getRoam_Auto_Conn() {
        return roam_Auto_Conn;
    }

    /**
     * set roam_Auto_Conn  set roamAutoConn
     */
    public void setRoam_Auto_Conn(String roam_Auto_Conn) {
        this.roam_Auto_Conn = roam_Auto_Conn;
    }

    /**
     * get cut_Auto_Redial
     */
    public String getCut_Auto_Redial() {
        return cut_Auto_Redial;
    }

    /**
     * set cut_Auto_Redial  set cutAutoRedial
     */
    public void setCut_Auto_Redial(String cut_Auto_Redial) {
        this.cut_Auto_Redial = cut_Auto_Redial;
    }

    /**
     * get roam_Cut_Auto_ReDial
     */
    public String getRoam_Cut_Auto_ReDial() {
        return roam_Cut_Auto_ReDial;
    }

    /**
     * set roam_Cut_Auto_ReDial  set roamCutAutoRedial
     */
    public void setRoam_Cut_Auto_ReDial(String roam_Cut_Auto_ReDial) {
        this.roam_Cut_Auto_ReDial = roam_Cut_Auto_ReDial;
    }

    /**
     * get reDial_Number
     */
    public String getReDial_Number() {
        // No parsing or range check happens here. Whatever text was set is what the getter
        // returns, even if it is not a number.
        return reDial_Number;
    }

    /**
     * set reDial_Number  set reDialNumber
     */
    public void setReDial_Number(String reDial_Number) {
        this.reDial_Number = reDial_Number;
    }

    /**
     * get reDial_Interval_Time
     */
    public String getReDial_Interval_Time() {
        // Like the redial number, this interval is kept as text only. Any conversion to a count or
        // a duration happens outside this class.
        return reDial_Interval_Time;
    }

    /**
     * set reDial_Interval_Time  set reDialIntervalTime
     */
    public void setReDial_Interval_Time(String reDial_Interval_Time) {
        this.reDial_Interval_Time = reDial_Interval_Time;
    }

    /**
     * get connection_Set
     */
    public String getConnection_Set() {
        return connection_Set;
    }

    /**
     * set connection_Set  set connectionSet
     */
    public void setConnection_Set(String connection_Set) {
        this.connection_Set = connection_Set;
    }

    /**
     * get infinity_Number
     */
    public String getInfinity_Number() {
        return infinity_Number;
    }

    /**
     * set infinity_Number  set infinityNumber
     */
    public void setInfinity_Number(String infinity_Number) {
        this.infinity_Number = infinity_Number;
    }

    /**
     * These two option entries have accessors but no doc comments like the connection accessors
     * above. They still follow the same naming rule and store text unchanged.
     */
    public String getNetwork_Connection_Options() {
        return network_Connection_Options;
    }

    public void setNetwork_Connection_Options(String network_Connection_Options) {
        this.network_Connection_Options = network_Connection_Options;
    }

    public String getRedial_Options() {
        return redial_Options;
    }

    public void setRedial_Options(String redial_Options) {
        this.redial_Options = redial_Options;
    }
    /**
     * The property name follows the method name as written, so this one is device_full with a
     * lowercase f, unlike most names in this class.
     */
    public String getDevice_full() {
        return device_full;
    }

    public void setDevice_full(String device_full) {
        this.device_full = device_full;
    }

    /**
     * The five USSD_SMS entries are independent of each other. Setting one does not fill or clear
     * any of the others.
     */
    public String getUSSD_SMS_RECHARGE() {
        return USSD_SMS_RECHARGE;
    }

    public void setUSSD_SMS_RECHARGE(String USSD_SMS_RECHARGE) {
        this.USSD_SMS_RECHARGE = USSD_SMS_RECHARGE;
    }

    public String getUSSD_SMS_BALANCE() {
        return USSD_SMS_BALANCE;
    }

    public void setUSSD_SMS_BALANCE(String USSD_SMS_BALANCE) {
        this.USSD_SMS_BALANCE = USSD_SMS_BALANCE;
    }

    public String getUSSD_SMS_RECHARGING_CODE() {
        return USSD_SMS_RECHARGING_CODE;
    }

    public void setUSSD_SMS_RECHARGING_CODE(String USSD_SMS_RECHARGING_CODE) {
        this.USSD_SMS_RECHARGING_CODE = USSD_SMS_RECHARGING_CODE;
    }

    public String getUSSD_SMS_ACTIVATE() {
        return USSD_SMS_ACTIVATE;
    }

    public void setUSSD_SMS_ACTIVATE(String USSD_SMS_ACTIVATE) {
        this.USSD_SMS_ACTIVATE = USSD_SMS_ACTIVATE;
    }

    public String getUSSD_SMS_INFO() {
        return USSD_SMS_INFO;
    }

    public void setUSSD_SMS_INFO(String USSD_SMS_INFO) {
        this.USSD_SMS_INFO = USSD_SMS_INFO;
    }
    /**
     * Under the same JavaBeans rule, a name whose first two letters are capitals keeps its case.
     * getIDS_LIST_CONNECTEDTIME gives the property IDS_LIST_CONNECTEDTIME, not
     * iDS_LIST_CONNECTEDTIME. The same applies to the other IDS_ accessors and to the USSD_
     * accessors.
     */
    public String getIDS_LIST_CONNECTEDTIME() {
        return IDS_LIST_CONNECTEDTIME;
    }

    public void setIDS_LIST_CONNECTEDTIME(String IDS_LIST_CONNECTEDTIME) {
        this.IDS_LIST_CONNECTEDTIME = IDS_LIST_CONNECTEDTIME;
    }
    public String getIDS_TREE_TIME_TRANSFER() {
        return IDS_TREE_TIME_TRANSFER;
    }

    public void setIDS_TREE_TIME_TRANSFER(String IDS_TREE_TIME_TRANSFER) {
        this.IDS_TREE_TIME_TRANSFER = IDS_TREE_TIME_TRANSFER;
    }

    /**
     * The date and time format entries are stored as plain text. Nothing here checks that they are
     * valid patterns, so a bad value only shows up where a caller applies it.
     */
    public String getIDS_DATE_FORMAT() {
        return IDS_DATE_FORMAT;
    }

    public void setIDS_DATE_FORMAT(String IDS_DATE_FORMAT) {
        this.IDS_DATE_FORMAT = IDS_DATE_FORMAT;
    }
    public String getIDS_TIME_FORMAT() {
        return IDS_TIME_FORMAT;
    }

    public void setIDS_TIME_FORMAT(String IDS_TIME_FORMAT) {
        this.IDS_TIME_FORMAT = IDS_TIME_FORMAT;
    }

    public String getBackup_Btn() {
        return backup_Btn;
    }

    public void setBackup_Btn(String backup_Btn) {
        this.backup_Btn = backup_Btn;
    }

    public String getBackup_Data_Success() {
        return backup_Data_Success;
    }

    public void setBackup_Data_Success(String backup_Data_Success) {
        this.backup_Data_Success = backup_Data_Success;
    }
    /**
     * Each backup or restore getter returns only its own field. There is no fallback from one
     * entry to another, so an entry left unset stays null even when a related entry such as the
     * title is filled.
     */
    public String getData_Backup_Restoration() {
        return data_Backup_Restoration;
    }

    public void setData_Backup_Restoration(String data_Backup_Restoration) {
        this.data_Backup_Restoration = data_Backup_Restoration;
    }

    public String getRestore_Btn() {
        return restore_Btn;
    }

    public void setRestore_Btn(String restore_Btn) {
        this.restore_Btn = restore_Btn;
    }
    public String getRestore_Data_Success() {
        return restore_Data_Success;
    }

    public void setRestore_Data_Success(String restore_Data_Success) {
        this.restore_Data_Success = restore_Data_Success;
    }
    public String getTitle_DataBackup_Restore() {
        return title_DataBackup_Restore;
    }

    public void setTitle_DataBackup_Restore(String title_DataBackup_Restore) {
        this.title_DataBackup_Restore = title_DataBackup_Restore;
    }


    public String getBackup_Data_Process() {
        return backup_Data_Process;
    }

    public void setBackup_Data_Process(String backup_Data_Process) {
        this.backup_Data_Process = backup_Data_Process;
    }

    public String getRestore_Data_Process() {
        return restore_Data_Process;
    }

    public void setRestore_Data_Process(String restore_Data_Process) {
        this.restore_Data_Process = restore_Data_Process;
    }

    public String getBackup_Failed() {
        return backup_Failed;
    }

    public void setBackup_Failed(String backup_Failed) {
        this.backup_Failed = backup_Failed;
    }

    public String getRestore_Failed() {
        return restore_Failed;
    }

    public void setRestore_Failed(String restore_Failed) {
        this.restore_Failed = restore_Failed;
    }
    /**
     * dataBackup_Tip and dataRestore_Tip mix case differently from the other backup names. Their
     * properties are dataBackup_Tip and dataRestore_Tip, exactly as the getters spell them.
     */
    public String getDataBackup_Tip() {
        return dataBackup_Tip;
    }

    public void setDataBackup_Tip(String dataBackup_Tip) {
        this.dataBackup_Tip = dataBackup_Tip;
    }

    public String getDataRestore_Tip() {
        return dataRestore_Tip;
    }

    public void setDataRestore_Tip(String dataRestore_Tip) {
        this.dataRestore_Tip = dataRestore_Tip;
    }

    // Texts read by CustomizeInit.LanguageInit that had no field here yet.
    private String dialup_connect_statics;
    private String dialup_connect_time;
    private String help_infor;
    private String help_online;
    private String help_online_url;
    private String help_tree_file;
    private String help_web;
    private String help_web_url;
    private String IDS_AUTOACT_ACTIVING;
    private String IDS_AUTOACT_OTASP_NONE;
    private String IDS_AUTOACT_STATE_COMMIT_SUCCESS;
    private String IDS_AUTOACT_STATE_IMSI_DOWNLOADED;
    private String IDS_AUTOACT_STATE_MDN_DOWNLOADED;
    private String IDS_AUTOACT_STATE_NAM_DOWNLOADED;
    private String IDS_AUTOACT_STATE_PRL_DOWNLOADED;
    private String IDS_AUTOACT_STATE_PROG_FAILED;
    private String IDS_AUTOACT_STATE_PROG_SUCCESS;
    private String new_Message_Message;
    private String operation_2_MouseRighKeytMenu_B;
    private String operation_2_fluxspeed_bps;
    private String operation_3_TextMessageEditdraft;
    private String operation_3_TextMessageReceived;
    private String operation_4_Send_Fail_All_SMS;
    private String operation_4_Send_Success_All_SMS;
    private String operation_4_Send_Success_Part_SMS;
    private String operator_Name_BPL_Cellular_Limited_Maharshtra_Goa;
    private String operator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry;
    private String operator_Name_BPL_Mobile_Communications_Ltd_Mumbai;
    private String operator_Name_BTCellnet;
    private String operator_Name_Buztel;
    private String operator_Name_CELLCO_Sarl;
    private String operator_Name_CI_IVOIRIS;
    private String operator_Name_COPESA_Comunicaciones_Personales_SA;
    private String operator_Name_CORA_de_COMSTAR;
    private String operator_Name_CTE_Telecom_Personal_SA_de_CV;
    private String operator_Name_CTMGSM;
    private String operator_Name_CYTAMOBILE_VODAFONE;
    private String operator_Name_C_Com;
    private String operator_Name_Cable_Wireless_Seychelles_Ltd;
    private String operator_Name_Cabo_Verde_Telecom;
    private String operator_Name_CamGSM;
    private String operator_Name_Cambodia_Samart_Communication_Co_Ltd;
    private String operator_Name_Cambodia_Shinawatra;
    private String operator_Name_CelTel_Congo_SA;
    private String operator_Name_CelTel_Limited;
    private String operator_Name_Celcom_Malaysia_Sdn_Bhd;
    private String operator_Name_Cell_C_Pty_Ltd;
    private String operator_Name_Cellcom_Israel_Ltd;
    private String operator_Name_Cellplus_Mobile_Comms;
    private String operator_Name_Celltel_Lanka_Limited;
    private String operator_Name_Celtel_Burkina_Faso;
    private String operator_Name_Celtel_Gabon_SA;
    private String operator_Name_Celtel_Niger;
    private String operator_Name_Celtel_Tanzania_Limited;
    private String operator_Name_Celtel_Zambia;
    private String operator_Name_Cesky_Mobil;
    private String operator_Name_China_Mobile_Communication_Corp;
    private String operator_Name_China_Unicom;
    private String operator_Name_Choice_Wireless_LC;
    private String operator_Name_Chunghwa_Telecom_LDM;
    private String operator_Name_Cingular_Wireless;
    private String operator_Name_Clovergem_Celtel;
    private String operator_Name_Conestoga_Wireless_Company;
    private String operator_Name_Connect_Austria;
    private String operator_Name_Corporacion_Digitel_CA;
    private String operator_Name_Coscom;
    private String operator_Name_Cosmo_Bulgaria_Mobile_EAD;
    private String operator_Name_Cosmorom;
    private String operator_Name_Cosmote;
    private String operator_Name_Croatian_Telecom;
    private String operator_Name_Curacao_Telecom_NV;
    private String operator_Name_DAEWOO_Unitel_Company;
    private String operator_Name_DIGICEL_SA_de_CV;
    private String operator_Name_DST_Communications_Sdn_Bhd;
    private String operator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900;
    private String operator_Name_DiGi_Telecommunications_Sdn_Bhd;
    private String operator_Name_Digifone_MM02_Ltd;
    private String operator_Name_Digital_Phone_Co_Ltd;
    private String operator_Name_Digital_Telecommunications_Phils_Inc;
    private String operator_Name_Djezzy;
    private String operator_Name_Don_Telecom;
    private String operator_Name_Dutchtone;
    private String operator_Name_EMOBILE_JP;
    private String operator_Name_EPlus_Mobilfunk_GmbH;
    private String operator_Name_ETISALAT;
    private String operator_Name_Econet_Wireless;
    private String operator_Name_Econet_Wireless_Nigeria_Ltd;
    private String operator_Name_Egyptian_Company_Mobile_Services;
    private String operator_Name_Electronics_App_Est;
    private String operator_Name_Emtel_Ltd;
    private String operator_Name_Entel_PCS_Telecomunicaciones_SA;
    private String operator_Name_Entel_SA;
    private String operator_Name_Entel_Telefonia_Movil_SA;
    private String operator_Name_Enterprise_Telecommunications_Lao_ETL;
    private String operator_Name_Ermak_RMS;
    private String operator_Name_Eronet_Mobile_Communications;
    private String operator_Name_Escotel_Mobile_Communications_Ltd_Haryana;
    private String operator_Name_Escotel_Mobile_Communications_Ltd_Kerala;
    private String operator_Name_Escotel_Mobile_Communications_Ltd_UP;
    private String operator_Name_Ethiopian_Telecoms_Auth;
    private String operator_Name_EuroTel_Bratislava;
    private String operator_Name_EuroTel_Praha_Spol;
    private String operator_Name_FJ_VODAFONE;
    private String operator_Name_FSM_Telecommunications_Corporation;
    private String operator_Name_FTML_Service_Cellulaire;
    private String operator_Name_Far_EasTone_Telecommunications_GSM900_1800;
    private String operator_Name_Far_Eastern_Cellular_Systems;
    private String operator_Name_Faroese_Telecom_GSM900;
    private String operator_Name_Fascel_Limited;
    private String operator_Name_Finnet_Group;
    private String operator_Name_France_Telecom_Dominicana_SA;
    private String operator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom;
    private String operator_Name_GSM_MS1;
    private String operator_Name_Gambia_Telecommunications_Cellular_Company_Ltd;
    private String operator_Name_General_Telecoms;
    private String operator_Name_Geocell_Limited;
    private String operator_Name_Ghana_Telecommunications_Company_Ltd;
    private String operator_Name_Gibraltar_Telecoms_Int;
    private String operator_Name_Globe_Telecom_GMCR_Inc;
    private String operator_Name_Globtel_GSM;
    private String operator_Name_Golden_Telecom_LLC;
    private String operator_Name_Grameen_Phone_Ltd;
    private String operator_Name_Group_3G_UMTS_GmbH;
    private String operator_Name_Guernsey_Telecoms;
    private String operator_Name_Guernsey_Telecoms_Limited;
    private String operator_Name_HUTCH;
    private String operator_Name_Hexacom_India_Limited;
    private String operator_Name_High_Plains_Midwest_LLC;
    private String operator_Name_Hola_Paraguay_SA;
    private String operator_Name_HongKong_CSL_Limited_GSM900_1800;
    private String operator_Name_Hutchison_Max_Telecom_Ltd;
    private String operator_Name_Hutchison_Telecom_HK_Ltd;
    private String operator_Name_MOBIMAK_AD;
    private String operator_Name_MTC_Vodafone_BH;
    private String operator_Name_MTN_Cameroon_Ltd;
    private String operator_Name_MTN_Networks_Pvt_Ltd;
    private String operator_Name_MTN_Nigeria_Communications_Limited;
    private String operator_Name_MTN_Pty_Ltd;
    private String operator_Name_MTN_Uganda_Ltd;
    private String operator_Name_MobilKom_Austria_AG;
    private String operator_Name_MobilTEL_AD;
    private String operator_Name_Mobilkom_Liechtenstein_AG;
    private String operator_Name_Mobisle_Communications_Limited;
    private String operator_Name_Mobistar;
    private String operator_Name_Mobitai_Communications_Corp;
    private String operator_Name_Mobitel_dd;
    private String operator_Name_Moldcell_SA;
    private String operator_Name_Monet;
    private String operator_Name_Mossel_Jamaica_Ltd;
    private String operator_Name_Movistar;
    private String operator_Name_Myanmar_Posts_and_Telecommunications;
    private String operator_Name_NPI_Wireless;
    private String operator_Name_NV_ICMS;
    private String operator_Name_National_Mobile_Telecommunications_Co;
    private String operator_Name_Nepal_Telecommunications_Corporation;
    private String operator_Name_Netcom_AS;
    private String operator_Name_New_Telephone_Company;
    private String operator_Name_New_World_PCS_Ltd;
    private String operator_Name_Nigerian_Telecommunications_Limited;
    private String operator_Name_Nizhegorodskaya_Cellular_Communications;
    private String operator_Name_Nl_KPN;
    private String operator_Name_Nl_Telfort;
    private String operator_Name_North_West_GSM;
    private String operator_Name_Nuevatel_PCS_De_Bolivia_SA;
    private String operator_Name_OPT_New_Caledonia;
    private String operator_Name_ORANGE_CARAIBE;
    private String operator_Name_Og_Vodafone;
    private String operator_Name_Omnitel;
    private String operator_Name_Onatel;
    private String operator_Name_One2One_Personal_Communications_Limited;
    private String operator_Name_One_Tel_Networks;
    private String operator_Name_Optimus_Telecomunicacoes_SA;
    private String operator_Name_Orange;
    private String operator_Name_Orange_AS;
    private String operator_Name_Orange_Communications_SA;
    private String operator_Name_Orange_PCS;
    private String operator_Name_Orange_Reunion;
    private String operator_Name_Orange_Romania_SA;
    private String operator_Name_Orange_Sverige_AB;
    private String operator_Name_Orensot;
    private String operator_Name_Outremer_Telecom;
    private String operator_Name_PCS_One_Inc;
    private String operator_Name_P_Plus_Communicatoins_Ltd;
    private String operator_Name_P_T_Corporation;
    private String operator_Name_Pacific_Link;
    private String operator_Name_Pacific_Mobile_Comms;
    private String operator_Name_Pak_Telecom_Mobile_Ltd;
    private String operator_Name_Palestine_Telecoms_Co_Plc;
    private String operator_Name_Pannon_GSM_Telecoms_Plc;
    private String operator_Name_Partner_Communications_Company_Ltd;
    private String operator_Name_Payam_Kish_Co;
    private String option_file_exist;
    private String personal_folder;
    private String phonebook_tree_title;
    private String postpaid_eServices;
    private String postpaid_mobileNumber;
    private String prepaid_chargeCardNo;
    private String prepaid_chargeIDNo;
    private String prepaid_chargeTitle;
    private String prepaid_mobileNumber;
    private String setting_plugin;
    private String setting_tree_title;
    private String statistic_curflux_total;
    private String statistic_period_curlink;
    private String statistic_period_form;
    private String statistic_period_head;
    private String statistic_period_show;
    private String statistic_period_to;
    private String statistic_result_addinfo;
    private String statistic_result_addinfo1;
    private String statistic_result_date;
    private String statistic_result_downsize;
    private String statistic_result_from;
    private String statistic_result_to;
    private String statistic_result_total;
    private String statistic_result_totalsize;
    private String statistic_result_upsize;
    private String table_tittle_language;
    private String USSD_SESSION_MESSAGE;
    private String Ussd_Button_Panel1_Button;
    private String Ussd_Button_Panel2_Button;
    private String Ussd_Button_Panel2_Content;
    private String Ussd_Button_Panel2_Title;
    private String Ussd_Button_Panel3_Button;
    private String Ussd_Button_Panel3_Sms;
    private String Ussd_Button_Panel3_Title;
    private String Ussd_First_Tree_Node1;
    private String Ussd_First_Tree_Node1_Content;
    private String Ussd_First_Tree_Node1_Title;
    private String Ussd_First_Tree_Node2;
    private String Ussd_First_Tree_Node2_Button;
    private String Ussd_First_Tree_Node2_Content;
    private String Ussd_First_Tree_Node2_Title;
    private String Ussd_First_Tree_Node3;
    private String Ussd_First_Tree_Node3_Content;
    private String Ussd_First_Tree_Node3_Label;
    private String Ussd_First_Tree_Node3_Title;
    private String Ussd_First_Tree_Node4;
    private String Ussd_First_Tree_Node4_Button;
    private String Ussd_First_Tree_Node4_Content;
    private String Ussd_First_Tree_Node4_Title;
    private String Ussd_First_Tree_Node5;
    private String Ussd_First_Tree_Node5_Button;
    private String Ussd_First_Tree_Node5_Content;
    private String Ussd_First_Tree_Node5_Label;
    private String Ussd_First_Tree_Node5_Phone;
    private String Ussd_First_Tree_Node5_Title;
    private String Ussd_Second_Tree_Node1;
    private String Ussd_Second_Tree_Node1_Button;
    private String Ussd_Second_Tree_Node1_Content;
    private String Ussd_Second_Tree_Node1_Title;
    private String Ussd_Second_Tree_Node2;
    private String Ussd_Second_Tree_Node2_Button;
    private String Ussd_Second_Tree_Node2_Content;
    private String Ussd_Second_Tree_Node2_ExampleLabel;
    private String Ussd_Second_Tree_Node2_Label;
    private String Ussd_Second_Tree_Node2_Title;
    private String Ussd_Second_Tree_Node3;
    private String Ussd_Second_Tree_Node3_Content;
    private String Ussd_Second_Tree_Node3_ExampleLabel;
    private String Ussd_Second_Tree_Node3_Label;
    private String Ussd_Second_Tree_Node3_Title;
    private String Ussd_Second_Tree_Root;
    private String Ussd_Topup_Label;
    private String Ussd_actionButtonName;
    private String Ussd_actionButtonName_1;
    private String Ussd_actionButtonName_2;
    private String Ussd_activate_button1;
    private String Ussd_activate_button2;
    private String Ussd_activate_button3;
    private String Ussd_activate_button4;
    private String Ussd_activate_contents;
    private String Ussd_activate_title;
    private String Ussd_balance;
    private String Ussd_buyEDGE;
    private String Ussd_my_account;
    private String Ussd_smsbalance;
    private String webtogo_Options_Panel_Check;
    private String webtogo_Options_Panel_Disable;
    private String webtogo_Options_Panel_Title;
    private String webtogo_Options_Title;

    public String getDialup_connect_statics() {
        return dialup_connect_statics;
    }

    public void setDialup_connect_statics(String dialup_connect_statics) {
        this.dialup_connect_statics = dialup_connect_statics;
    }

    public String getDialup_connect_time() {
        return dialup_connect_time;
    }

    public void setDialup_connect_time(String dialup_connect_time) {
        this.dialup_connect_time = dialup_connect_time;
    }

    public String getHelp_infor() {
        return help_infor;
    }

    public void setHelp_infor(String help_infor) {
        this.help_infor = help_infor;
    }

    public String getHelp_online() {
        return help_online;
    }

    public void setHelp_online(String help_online) {
        this.help_online = help_online;
    }

    public String getHelp_online_url() {
        return help_online_url;
    }

    public void setHelp_online_url(String help_online_url) {
        this.help_online_url = help_online_url;
    }

    public String getHelp_tree_file() {
        return help_tree_file;
    }

    public void setHelp_tree_file(String help_tree_file) {
        this.help_tree_file = help_tree_file;
    }

    public String getHelp_web() {
        return help_web;
    }

    public void setHelp_web(String help_web) {
        this.help_web = help_web;
    }

    public String getHelp_web_url() {
        return help_web_url;
    }

    public void setHelp_web_url(String help_web_url) {
        this.help_web_url = help_web_url;
    }

    public void setIDS_AUTOACT_ACTIVING(String IDS_AUTOACT_ACTIVING) {
        this.IDS_AUTOACT_ACTIVING = IDS_AUTOACT_ACTIVING;
    }

    public String getIDS_AUTOACT_OTASP_NONE() {
        return IDS_AUTOACT_OTASP_NONE;
    }

    public void setIDS_AUTOACT_OTASP_NONE(String IDS_AUTOACT_OTASP_NONE) {
        this.IDS_AUTOACT_OTASP_NONE = IDS_AUTOACT_OTASP_NONE;
    }

    public String getIDS_AUTOACT_STATE_COMMIT_SUCCESS() {
        return IDS_AUTOACT_STATE_COMMIT_SUCCESS;
    }

    public void setIDS_AUTOACT_STATE_COMMIT_SUCCESS(String IDS_AUTOACT_STATE_COMMIT_SUCCESS) {
        this.IDS_AUTOACT_STATE_COMMIT_SUCCESS = IDS_AUTOACT_STATE_COMMIT_SUCCESS;
    }

    public String getIDS_AUTOACT_STATE_IMSI_DOWNLOADED() {
        return IDS_AUTOACT_STATE_IMSI_DOWNLOADED;
    }

    public void setIDS_AUTOACT_STATE_IMSI_DOWNLOADED(String IDS_AUTOACT_STATE_IMSI_DOWNLOADED) {
        this.IDS_AUTOACT_STATE_IMSI_DOWNLOADED = IDS_AUTOACT_STATE_IMSI_DOWNLOADED;
    }

    public String getIDS_AUTOACT_STATE_MDN_DOWNLOADED() {
        return IDS_AUTOACT_STATE_MDN_DOWNLOADED;
    }

    public void setIDS_AUTOACT_STATE_MDN_DOWNLOADED(String IDS_AUTOACT_STATE_MDN_DOWNLOADED) {
        this.IDS_AUTOACT_STATE_MDN_DOWNLOADED = IDS_AUTOACT_STATE_MDN_DOWNLOADED;
    }

    public String getIDS_AUTOACT_STATE_NAM_DOWNLOADED() {
        return IDS_AUTOACT_STATE_NAM_DOWNLOADED;
    }

    public void setIDS_AUTOACT_STATE_NAM_DOWNLOADED(String IDS_AUTOACT_STATE_NAM_DOWNLOADED) {
        this.IDS_AUTOACT_STATE_NAM_DOWNLOADED = IDS_AUTOACT_STATE_NAM_DOWNLOADED;
    }

    public String getIDS_AUTOACT_STATE_PRL_DOWNLOADED() {
        return IDS_AUTOACT_STATE_PRL_DOWNLOADED;
    }

    public void setIDS_AUTOACT_STATE_PRL_DOWNLOADED(String IDS_AUTOACT_STATE_PRL_DOWNLOADED) {
        this.IDS_AUTOACT_STATE_PRL_DOWNLOADED = IDS_AUTOACT_STATE_PRL_DOWNLOADED;
    }

    public String getIDS_AUTOACT_STATE_PROG_FAILED() {
        return IDS_AUTOACT_STATE_PROG_FAILED;
    }

    public void setIDS_AUTOACT_STATE_PROG_FAILED(String IDS_AUTOACT_STATE_PROG_FAILED) {
        this.IDS_AUTOACT_STATE_PROG_FAILED = IDS_AUTOACT_STATE_PROG_FAILED;
    }

    public String getIDS_AUTOACT_STATE_PROG_SUCCESS() {
        return IDS_AUTOACT_STATE_PROG_SUCCESS;
    }

    public void setIDS_AUTOACT_STATE_PROG_SUCCESS(String IDS_AUTOACT_STATE_PROG_SUCCESS) {
        this.IDS_AUTOACT_STATE_PROG_SUCCESS = IDS_AUTOACT_STATE_PROG_SUCCESS;
    }

    public String getNew_Message_Message() {
        return new_Message_Message;
    }

    public void setNew_Message_Message(String new_Message_Message) {
        this.new_Message_Message = new_Message_Message;
    }

    public String getOperation_2_MouseRighKeytMenu_B() {
        return operation_2_MouseRighKeytMenu_B;
    }

    public void setOperation_2_MouseRighKeytMenu_B(String operation_2_MouseRighKeytMenu_B) {
        this.operation_2_MouseRighKeytMenu_B = operation_2_MouseRighKeytMenu_B;
    }

    public String getOperation_2_fluxspeed_bps() {
        return operation_2_fluxspeed_bps;
    }

    public void setOperation_2_fluxspeed_bps(String operation_2_fluxspeed_bps) {
        this.operation_2_fluxspeed_bps = operation_2_fluxspeed_bps;
    }

    public String getOperation_3_TextMessageEditdraft() {
        return operation_3_TextMessageEditdraft;
    }

    public void setOperation_3_TextMessageEditdraft(String operation_3_TextMessageEditdraft) {
        this.operation_3_TextMessageEditdraft = operation_3_TextMessageEditdraft;
    }

    public String getOperation_3_TextMessageReceived() {
        return operation_3_TextMessageReceived;
    }

    public void setOperation_3_TextMessageReceived(String operation_3_TextMessageReceived) {
        this.operation_3_TextMessageReceived = operation_3_TextMessageReceived;
    }

    public String getOperation_4_MobileNumber() {
        return operation_4_MobileNumber;
    }

    public void setOperation_4_MobileNumber(String operation_4_MobileNumber) {
        this.operation_4_MobileNumber = operation_4_MobileNumber;
    }

    public String getOperation_4_MouseRighKeytMenu_CallContact() {
        return operation_4_MouseRighKeytMenu_CallContact;
    }

    public void setOperation_4_MouseRighKeytMenu_CallContact(String operation_4_MouseRighKeytMenu_CallContact) {
        this.operation_4_MouseRighKeytMenu_CallContact = operation_4_MouseRighKeytMenu_CallContact;
    }

    public String getOperation_4_MouseRighKeytMenu_DeleteContact() {
        return operation_4_MouseRighKeytMenu_DeleteContact;
    }

    public void setOperation_4_MouseRighKeytMenu_DeleteContact(String operation_4_MouseRighKeytMenu_DeleteContact) {
        this.operation_4_MouseRighKeytMenu_DeleteContact = operation_4_MouseRighKeytMenu_DeleteContact;
    }

    public String getOperation_4_MouseRighKeytMenu_EditContact() {
        return operation_4_MouseRighKeytMenu_EditContact;
    }

    public void setOperation_4_MouseRighKeytMenu_EditContact(String operation_4_MouseRighKeytMenu_EditContact) {
        this.operation_4_MouseRighKeytMenu_EditContact = operation_4_MouseRighKeytMenu_EditContact;
    }

    public String getOperation_4_MouseRighKeytMenu_ExportAllContacts() {
        return operation_4_MouseRighKeytMenu_ExportAllContacts;
    }

    public void setOperation_4_MouseRighKeytMenu_ExportAllContacts(String operation_4_MouseRighKeytMenu_ExportAllContacts) {
        this.operation_4_MouseRighKeytMenu_ExportAllContacts = operation_4_MouseRighKeytMenu_ExportAllContacts;
    }

    public String getOperation_4_MouseRighKeytMenu_ExportSelectedContacts() {
        return operation_4_MouseRighKeytMenu_ExportSelectedContacts;
    }

    public void setOperation_4_MouseRighKeytMenu_ExportSelectedContacts(String operation_4_MouseRighKeytMenu_ExportSelectedContacts) {
        this.operation_4_MouseRighKeytMenu_ExportSelectedContacts = operation_4_MouseRighKeytMenu_ExportSelectedContacts;
    }

    public String getOperation_4_MouseRighKeytMenu_Import() {
        return operation_4_MouseRighKeytMenu_Import;
    }

    public void setOperation_4_MouseRighKeytMenu_Import(String operation_4_MouseRighKeytMenu_Import) {
        this.operation_4_MouseRighKeytMenu_Import = operation_4_MouseRighKeytMenu_Import;
    }

    public String getOperation_4_MouseRighKeytMenu_NewContact() {
        return operation_4_MouseRighKeytMenu_NewContact;
    }

    public void setOperation_4_MouseRighKeytMenu_NewContact(String operation_4_MouseRighKeytMenu_NewContact) {
        this.operation_4_MouseRighKeytMenu_NewContact = operation_4_MouseRighKeytMenu_NewContact;
    }

    public String getOperation_4_MouseRighKeytMenu_RemoveFromGroup() {
        return operation_4_MouseRighKeytMenu_RemoveFromGroup;
    }

    public void setOperation_4_MouseRighKeytMenu_RemoveFromGroup(String operation_4_MouseRighKeytMenu_RemoveFromGroup) {
        this.operation_4_MouseRighKeytMenu_RemoveFromGroup = operation_4_MouseRighKeytMenu_RemoveFromGroup;
    }

    public String getOperation_4_MouseRighKeytMenu_Send() {
        return operation_4_MouseRighKeytMenu_Send;
    }

    public void setOperation_4_MouseRighKeytMenu_Send(String operation_4_MouseRighKeytMenu_Send) {
        this.operation_4_MouseRighKeytMenu_Send = operation_4_MouseRighKeytMenu_Send;
    }

    public String getOperation_4_MouseRighKeytMenu_Send_SendNameCard() {
        return operation_4_MouseRighKeytMenu_Send_SendNameCard;
    }

    public void setOperation_4_MouseRighKeytMenu_Send_SendNameCard(String operation_4_MouseRighKeytMenu_Send_SendNameCard) {
        this.operation_4_MouseRighKeytMenu_Send_SendNameCard = operation_4_MouseRighKeytMenu_Send_SendNameCard;
    }

    public String getOperation_4_MouseRighKeytMenu_Send_SendTextMessage() {
        return operation_4_MouseRighKeytMenu_Send_SendTextMessage;
    }

    public void setOperation_4_MouseRighKeytMenu_Send_SendTextMessage(String operation_4_MouseRighKeytMenu_Send_SendTextMessage) {
        this.operation_4_MouseRighKeytMenu_Send_SendTextMessage = operation_4_MouseRighKeytMenu_Send_SendTextMessage;
    }

    public String getOperation_4_Name() {
        return operation_4_Name;
    }

    public void setOperation_4_Name(String operation_4_Name) {
        this.operation_4_Name = operation_4_Name;
    }

    public String getOperation_4_Norecord() {
        return operation_4_Norecord;
    }

    public void setOperation_4_Norecord(String operation_4_Norecord) {
        this.operation_4_Norecord = operation_4_Norecord;
    }

    public String getOperation_4_OfficeNumber() {
        return operation_4_OfficeNumber;
    }

    public void setOperation_4_OfficeNumber(String operation_4_OfficeNumber) {
        this.operation_4_OfficeNumber = operation_4_OfficeNumber;
    }

    public String getOperation_4_Remarks() {
        return operation_4_Remarks;
    }

    public void setOperation_4_Remarks(String operation_4_Remarks) {
        this.operation_4_Remarks = operation_4_Remarks;
    }

    public String getOperation_4_Send_Fail_All_SMS() {
        return operation_4_Send_Fail_All_SMS;
    }

    public void setOperation_4_Send_Fail_All_SMS(String operation_4_Send_Fail_All_SMS) {
        this.operation_4_Send_Fail_All_SMS = operation_4_Send_Fail_All_SMS;
    }

    public String getOperation_4_Send_Success_All_SMS() {
        return operation_4_Send_Success_All_SMS;
    }

    public void setOperation_4_Send_Success_All_SMS(String operation_4_Send_Success_All_SMS) {
        this.operation_4_Send_Success_All_SMS = operation_4_Send_Success_All_SMS;
    }

    public String getOperation_4_Send_Success_Part_SMS() {
        return operation_4_Send_Success_Part_SMS;
    }

    public void setOperation_4_Send_Success_Part_SMS(String operation_4_Send_Success_Part_SMS) {
        this.operation_4_Send_Success_Part_SMS = operation_4_Send_Success_Part_SMS;
    }

    public void setOperator_Name_BPL_Cellular_Limited_Kerala(String operator_Name_BPL_Cellular_Limited_Kerala) {
        this.operator_Name_BPL_Cellular_Limited_Kerala = operator_Name_BPL_Cellular_Limited_Kerala;
    }

    public void setOperator_Name_BPL_Cellular_Limited_Maharshtra_Goa(String operator_Name_BPL_Cellular_Limited_Maharshtra_Goa) {
        this.operator_Name_BPL_Cellular_Limited_Maharshtra_Goa = operator_Name_BPL_Cellular_Limited_Maharshtra_Goa;
    }

    public void setOperator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry(String operator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry) {
        this.operator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry = operator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry;
    }

    public void setOperator_Name_BPL_Mobile_Communications_Ltd_Mumbai(String operator_Name_BPL_Mobile_Communications_Ltd_Mumbai) {
        this.operator_Name_BPL_Mobile_Communications_Ltd_Mumbai = operator_Name_BPL_Mobile_Communications_Ltd_Mumbai;
    }

    public void setOperator_Name_BTCellnet(String operator_Name_BTCellnet) {
        this.operator_Name_BTCellnet = operator_Name_BTCellnet;
    }

    public void setOperator_Name_Buztel(String operator_Name_Buztel) {
        this.operator_Name_Buztel = operator_Name_Buztel;
    }

    public void setOperator_Name_CELLCO_Sarl(String operator_Name_CELLCO_Sarl) {
        this.operator_Name_CELLCO_Sarl = operator_Name_CELLCO_Sarl;
    }

    public void setOperator_Name_CI_IVOIRIS(String operator_Name_CI_IVOIRIS) {
        this.operator_Name_CI_IVOIRIS = operator_Name_CI_IVOIRIS;
    }

    public void setOperator_Name_COPESA_Comunicaciones_Personales_SA(String operator_Name_COPESA_Comunicaciones_Personales_SA) {
        this.operator_Name_COPESA_Comunicaciones_Personales_SA = operator_Name_COPESA_Comunicaciones_Personales_SA;
    }

    public void setOperator_Name_CORA_de_COMSTAR(String operator_Name_CORA_de_COMSTAR) {
        this.operator_Name_CORA_de_COMSTAR = operator_Name_CORA_de_COMSTAR;
    }

    public void setOperator_Name_CTE_Telecom_Personal_SA_de_CV(String operator_Name_CTE_Telecom_Personal_SA_de_CV) {
        this.operator_Name_CTE_Telecom_Personal_SA_de_CV = operator_Name_CTE_Telecom_Personal_SA_de_CV;
    }

    public void setOperator_Name_CTMGSM(String operator_Name_CTMGSM) {
        this.operator_Name_CTMGSM = operator_Name_CTMGSM;
    }

    public void setOperator_Name_CYTAMOBILE_VODAFONE(String operator_Name_CYTAMOBILE_VODAFONE) {
        this.operator_Name_CYTAMOBILE_VODAFONE = operator_Name_CYTAMOBILE_VODAFONE;
    }

    public void setOperator_Name_C_Com(String operator_Name_C_Com) {
        this.operator_Name_C_Com = operator_Name_C_Com;
    }

    public void setOperator_Name_Cable_Wireless_Seychelles_Ltd(String operator_Name_Cable_Wireless_Seychelles_Ltd) {
        this.operator_Name_Cable_Wireless_Seychelles_Ltd = operator_Name_Cable_Wireless_Seychelles_Ltd;
    }

    public void setOperator_Name_Cabo_Verde_Telecom(String operator_Name_Cabo_Verde_Telecom) {
        this.operator_Name_Cabo_Verde_Telecom = operator_Name_Cabo_Verde_Telecom;
    }

    public void setOperator_Name_CamGSM(String operator_Name_CamGSM) {
        this.operator_Name_CamGSM = operator_Name_CamGSM;
    }

    public void setOperator_Name_Cambodia_Samart_Communication_Co_Ltd(String operator_Name_Cambodia_Samart_Communication_Co_Ltd) {
        this.operator_Name_Cambodia_Samart_Communication_Co_Ltd = operator_Name_Cambodia_Samart_Communication_Co_Ltd;
    }

    public void setOperator_Name_Cambodia_Shinawatra(String operator_Name_Cambodia_Shinawatra) {
        this.operator_Name_Cambodia_Shinawatra = operator_Name_Cambodia_Shinawatra;
    }

    public void setOperator_Name_CelTel_Congo_SA(String operator_Name_CelTel_Congo_SA) {
        this.operator_Name_CelTel_Congo_SA = operator_Name_CelTel_Congo_SA;
    }

    public void setOperator_Name_CelTel_Limited(String operator_Name_CelTel_Limited) {
        this.operator_Name_CelTel_Limited = operator_Name_CelTel_Limited;
    }

    public void setOperator_Name_Celcom_Malaysia_Sdn_Bhd(String operator_Name_Celcom_Malaysia_Sdn_Bhd) {
        this.operator_Name_Celcom_Malaysia_Sdn_Bhd = operator_Name_Celcom_Malaysia_Sdn_Bhd;
    }

    public void setOperator_Name_Cell_C_Pty_Ltd(String operator_Name_Cell_C_Pty_Ltd) {
        this.operator_Name_Cell_C_Pty_Ltd = operator_Name_Cell_C_Pty_Ltd;
    }

    public void setOperator_Name_Cellcom_Israel_Ltd(String operator_Name_Cellcom_Israel_Ltd) {
        this.operator_Name_Cellcom_Israel_Ltd = operator_Name_Cellcom_Israel_Ltd;
    }

    public void setOperator_Name_Cellplus_Mobile_Comms(String operator_Name_Cellplus_Mobile_Comms) {
        this.operator_Name_Cellplus_Mobile_Comms = operator_Name_Cellplus_Mobile_Comms;
    }

    public void setOperator_Name_Celltel_Lanka_Limited(String operator_Name_Celltel_Lanka_Limited) {
        this.operator_Name_Celltel_Lanka_Limited = operator_Name_Celltel_Lanka_Limited;
    }

    public void setOperator_Name_Celtel_Burkina_Faso(String operator_Name_Celtel_Burkina_Faso) {
        this.operator_Name_Celtel_Burkina_Faso = operator_Name_Celtel_Burkina_Faso;
    }

    public void setOperator_Name_Celtel_Gabon_SA(String operator_Name_Celtel_Gabon_SA) {
        this.operator_Name_Celtel_Gabon_SA = operator_Name_Celtel_Gabon_SA;
    }

    public void setOperator_Name_Celtel_Niger(String operator_Name_Celtel_Niger) {
        this.operator_Name_Celtel_Niger = operator_Name_Celtel_Niger;
    }

    public void setOperator_Name_Celtel_Tanzania_Limited(String operator_Name_Celtel_Tanzania_Limited) {
        this.operator_Name_Celtel_Tanzania_Limited = operator_Name_Celtel_Tanzania_Limited;
    }

    public void setOperator_Name_Celtel_Zambia(String operator_Name_Celtel_Zambia) {
        this.operator_Name_Celtel_Zambia = operator_Name_Celtel_Zambia;
    }

    public void setOperator_Name_Cesky_Mobil(String operator_Name_Cesky_Mobil) {
        this.operator_Name_Cesky_Mobil = operator_Name_Cesky_Mobil;
    }

    public void setOperator_Name_China_Mobile_Communication_Corp(String operator_Name_China_Mobile_Communication_Corp) {
        this.operator_Name_China_Mobile_Communication_Corp = operator_Name_China_Mobile_Communication_Corp;
    }

    public void setOperator_Name_China_Unicom(String operator_Name_China_Unicom) {
        this.operator_Name_China_Unicom = operator_Name_China_Unicom;
    }

    public void setOperator_Name_Choice_Wireless_LC(String operator_Name_Choice_Wireless_LC) {
        this.operator_Name_Choice_Wireless_LC = operator_Name_Choice_Wireless_LC;
    }

    public void setOperator_Name_Chunghwa_Telecom_LDM(String operator_Name_Chunghwa_Telecom_LDM) {
        this.operator_Name_Chunghwa_Telecom_LDM = operator_Name_Chunghwa_Telecom_LDM;
    }

    public void setOperator_Name_Cingular_Wireless(String operator_Name_Cingular_Wireless) {
        this.operator_Name_Cingular_Wireless = operator_Name_Cingular_Wireless;
    }

    public void setOperator_Name_Clovergem_Celtel(String operator_Name_Clovergem_Celtel) {
        this.operator_Name_Clovergem_Celtel = operator_Name_Clovergem_Celtel;
    }

    public void setOperator_Name_Conestoga_Wireless_Company(String operator_Name_Conestoga_Wireless_Company) {
        this.operator_Name_Conestoga_Wireless_Company = operator_Name_Conestoga_Wireless_Company;
    }

    public void setOperator_Name_Connect_Austria(String operator_Name_Connect_Austria) {
        this.operator_Name_Connect_Austria = operator_Name_Connect_Austria;
    }

    public void setOperator_Name_Corporacion_Digitel_CA(String operator_Name_Corporacion_Digitel_CA) {
        this.operator_Name_Corporacion_Digitel_CA = operator_Name_Corporacion_Digitel_CA;
    }

    public void setOperator_Name_Coscom(String operator_Name_Coscom) {
        this.operator_Name_Coscom = operator_Name_Coscom;
    }

    public void setOperator_Name_Cosmo_Bulgaria_Mobile_EAD(String operator_Name_Cosmo_Bulgaria_Mobile_EAD) {
        this.operator_Name_Cosmo_Bulgaria_Mobile_EAD = operator_Name_Cosmo_Bulgaria_Mobile_EAD;
    }

    public void setOperator_Name_Cosmorom(String operator_Name_Cosmorom) {
        this.operator_Name_Cosmorom = operator_Name_Cosmorom;
    }

    public void setOperator_Name_Cosmote(String operator_Name_Cosmote) {
        this.operator_Name_Cosmote = operator_Name_Cosmote;
    }

    public void setOperator_Name_Croatian_Telecom(String operator_Name_Croatian_Telecom) {
        this.operator_Name_Croatian_Telecom = operator_Name_Croatian_Telecom;
    }

    public void setOperator_Name_Curacao_Telecom_NV(String operator_Name_Curacao_Telecom_NV) {
        this.operator_Name_Curacao_Telecom_NV = operator_Name_Curacao_Telecom_NV;
    }

    public void setOperator_Name_DAEWOO_Unitel_Company(String operator_Name_DAEWOO_Unitel_Company) {
        this.operator_Name_DAEWOO_Unitel_Company = operator_Name_DAEWOO_Unitel_Company;
    }

    public void setOperator_Name_DIGICEL_SA_de_CV(String operator_Name_DIGICEL_SA_de_CV) {
        this.operator_Name_DIGICEL_SA_de_CV = operator_Name_DIGICEL_SA_de_CV;
    }

    public void setOperator_Name_DST_Communications_Sdn_Bhd(String operator_Name_DST_Communications_Sdn_Bhd) {
        this.operator_Name_DST_Communications_Sdn_Bhd = operator_Name_DST_Communications_Sdn_Bhd;
    }

    public void setOperator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900(String operator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900) {
        this.operator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900 = operator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900;
    }

    public void setOperator_Name_DiGi_Telecommunications_Sdn_Bhd(String operator_Name_DiGi_Telecommunications_Sdn_Bhd) {
        this.operator_Name_DiGi_Telecommunications_Sdn_Bhd = operator_Name_DiGi_Telecommunications_Sdn_Bhd;
    }

    public void setOperator_Name_Digifone_MM02_Ltd(String operator_Name_Digifone_MM02_Ltd) {
        this.operator_Name_Digifone_MM02_Ltd = operator_Name_Digifone_MM02_Ltd;
    }

    public void setOperator_Name_Digital_Phone_Co_Ltd(String operator_Name_Digital_Phone_Co_Ltd) {
        this.operator_Name_Digital_Phone_Co_Ltd = operator_Name_Digital_Phone_Co_Ltd;
    }

    public void setOperator_Name_Digital_Telecommunications_Phils_Inc(String operator_Name_Digital_Telecommunications_Phils_Inc) {
        this.operator_Name_Digital_Telecommunications_Phils_Inc = operator_Name_Digital_Telecommunications_Phils_Inc;
    }

    public void setOperator_Name_Djezzy(String operator_Name_Djezzy) {
        this.operator_Name_Djezzy = operator_Name_Djezzy;
    }

    public void setOperator_Name_Don_Telecom(String operator_Name_Don_Telecom) {
        this.operator_Name_Don_Telecom = operator_Name_Don_Telecom;
    }

    public void setOperator_Name_Dutchtone(String operator_Name_Dutchtone) {
        this.operator_Name_Dutchtone = operator_Name_Dutchtone;
    }

    public void setOperator_Name_EMOBILE_JP(String operator_Name_EMOBILE_JP) {
        this.operator_Name_EMOBILE_JP = operator_Name_EMOBILE_JP;
    }

    public void setOperator_Name_EPlus_Mobilfunk_GmbH(String operator_Name_EPlus_Mobilfunk_GmbH) {
        this.operator_Name_EPlus_Mobilfunk_GmbH = operator_Name_EPlus_Mobilfunk_GmbH;
    }

    public void setOperator_Name_ETISALAT(String operator_Name_ETISALAT) {
        this.operator_Name_ETISALAT = operator_Name_ETISALAT;
    }

    public void setOperator_Name_Econet_Wireless(String operator_Name_Econet_Wireless) {
        this.operator_Name_Econet_Wireless = operator_Name_Econet_Wireless;
    }

    public void setOperator_Name_Econet_Wireless_Nigeria_Ltd(String operator_Name_Econet_Wireless_Nigeria_Ltd) {
        this.operator_Name_Econet_Wireless_Nigeria_Ltd = operator_Name_Econet_Wireless_Nigeria_Ltd;
    }

    public void setOperator_Name_Egyptian_Company_Mobile_Services(String operator_Name_Egyptian_Company_Mobile_Services) {
        this.operator_Name_Egyptian_Company_Mobile_Services = operator_Name_Egyptian_Company_Mobile_Services;
    }

    public void setOperator_Name_Electronics_App_Est(String operator_Name_Electronics_App_Est) {
        this.operator_Name_Electronics_App_Est = operator_Name_Electronics_App_Est;
    }

    public void setOperator_Name_Emtel_Ltd(String operator_Name_Emtel_Ltd) {
        this.operator_Name_Emtel_Ltd = operator_Name_Emtel_Ltd;
    }

    public void setOperator_Name_Entel_PCS_Telecomunicaciones_SA(String operator_Name_Entel_PCS_Telecomunicaciones_SA) {
        this.operator_Name_Entel_PCS_Telecomunicaciones_SA = operator_Name_Entel_PCS_Telecomunicaciones_SA;
    }

    public void setOperator_Name_Entel_SA(String operator_Name_Entel_SA) {
        this.operator_Name_Entel_SA = operator_Name_Entel_SA;
    }

    public void setOperator_Name_Entel_Telefonia_Movil_SA(String operator_Name_Entel_Telefonia_Movil_SA) {
        this.operator_Name_Entel_Telefonia_Movil_SA = operator_Name_Entel_Telefonia_Movil_SA;
    }

    public void setOperator_Name_Enterprise_Telecommunications_Lao_ETL(String operator_Name_Enterprise_Telecommunications_Lao_ETL) {
        this.operator_Name_Enterprise_Telecommunications_Lao_ETL = operator_Name_Enterprise_Telecommunications_Lao_ETL;
    }

    public void setOperator_Name_Ermak_RMS(String operator_Name_Ermak_RMS) {
        this.operator_Name_Ermak_RMS = operator_Name_Ermak_RMS;
    }

    public void setOperator_Name_Eronet_Mobile_Communications(String operator_Name_Eronet_Mobile_Communications) {
        this.operator_Name_Eronet_Mobile_Communications = operator_Name_Eronet_Mobile_Communications;
    }

    public void setOperator_Name_Escotel_Mobile_Communications_Ltd_Haryana(String operator_Name_Escotel_Mobile_Communications_Ltd_Haryana) {
        this.operator_Name_Escotel_Mobile_Communications_Ltd_Haryana = operator_Name_Escotel_Mobile_Communications_Ltd_Haryana;
    }

    public void setOperator_Name_Escotel_Mobile_Communications_Ltd_Kerala(String operator_Name_Escotel_Mobile_Communications_Ltd_Kerala) {
        this.operator_Name_Escotel_Mobile_Communications_Ltd_Kerala = operator_Name_Escotel_Mobile_Communications_Ltd_Kerala;
    }

    public void setOperator_Name_Escotel_Mobile_Communications_Ltd_UP(String operator_Name_Escotel_Mobile_Communications_Ltd_UP) {
        this.operator_Name_Escotel_Mobile_Communications_Ltd_UP = operator_Name_Escotel_Mobile_Communications_Ltd_UP;
    }

    public void setOperator_Name_Ethiopian_Telecoms_Auth(String operator_Name_Ethiopian_Telecoms_Auth) {
        this.operator_Name_Ethiopian_Telecoms_Auth = operator_Name_Ethiopian_Telecoms_Auth;
    }

    public void setOperator_Name_EuroTel_Bratislava(String operator_Name_EuroTel_Bratislava) {
        this.operator_Name_EuroTel_Bratislava = operator_Name_EuroTel_Bratislava;
    }

    public void setOperator_Name_EuroTel_Praha_Spol(String operator_Name_EuroTel_Praha_Spol) {
        this.operator_Name_EuroTel_Praha_Spol = operator_Name_EuroTel_Praha_Spol;
    }

    public void setOperator_Name_FJ_VODAFONE(String operator_Name_FJ_VODAFONE) {
        this.operator_Name_FJ_VODAFONE = operator_Name_FJ_VODAFONE;
    }

    public void setOperator_Name_FSM_Telecommunications_Corporation(String operator_Name_FSM_Telecommunications_Corporation) {
        this.operator_Name_FSM_Telecommunications_Corporation = operator_Name_FSM_Telecommunications_Corporation;
    }

    public void setOperator_Name_FTML_Service_Cellulaire(String operator_Name_FTML_Service_Cellulaire) {
        this.operator_Name_FTML_Service_Cellulaire = operator_Name_FTML_Service_Cellulaire;
    }

    public void setOperator_Name_Far_EasTone_Telecommunications_GSM900_1800(String operator_Name_Far_EasTone_Telecommunications_GSM900_1800) {
        this.operator_Name_Far_EasTone_Telecommunications_GSM900_1800 = operator_Name_Far_EasTone_Telecommunications_GSM900_1800;
    }

    public void setOperator_Name_Far_Eastern_Cellular_Systems(String operator_Name_Far_Eastern_Cellular_Systems) {
        this.operator_Name_Far_Eastern_Cellular_Systems = operator_Name_Far_Eastern_Cellular_Systems;
    }

    public void setOperator_Name_Faroese_Telecom_GSM900(String operator_Name_Faroese_Telecom_GSM900) {
        this.operator_Name_Faroese_Telecom_GSM900 = operator_Name_Faroese_Telecom_GSM900;
    }

    public void setOperator_Name_Fascel_Limited(String operator_Name_Fascel_Limited) {
        this.operator_Name_Fascel_Limited = operator_Name_Fascel_Limited;
    }

    public void setOperator_Name_Finnet_Group(String operator_Name_Finnet_Group) {
        this.operator_Name_Finnet_Group = operator_Name_Finnet_Group;
    }

    public void setOperator_Name_France_Telecom_Dominicana_SA(String operator_Name_France_Telecom_Dominicana_SA) {
        this.operator_Name_France_Telecom_Dominicana_SA = operator_Name_France_Telecom_Dominicana_SA;
    }

    public void setOperator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom(String operator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom) {
        this.operator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom = operator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom;
    }

    public void setOperator_Name_GSM_MS1(String operator_Name_GSM_MS1) {
        this.operator_Name_GSM_MS1 = operator_Name_GSM_MS1;
    }

    public void setOperator_Name_Gambia_Telecommunications_Cellular_Company_Ltd(String operator_Name_Gambia_Telecommunications_Cellular_Company_Ltd) {
        this.operator_Name_Gambia_Telecommunications_Cellular_Company_Ltd = operator_Name_Gambia_Telecommunications_Cellular_Company_Ltd;
    }

    public void setOperator_Name_General_Telecoms(String operator_Name_General_Telecoms) {
        this.operator_Name_General_Telecoms = operator_Name_General_Telecoms;
    }

    public void setOperator_Name_Geocell_Limited(String operator_Name_Geocell_Limited) {
        this.operator_Name_Geocell_Limited = operator_Name_Geocell_Limited;
    }

    public void setOperator_Name_Ghana_Telecommunications_Company_Ltd(String operator_Name_Ghana_Telecommunications_Company_Ltd) {
        this.operator_Name_Ghana_Telecommunications_Company_Ltd = operator_Name_Ghana_Telecommunications_Company_Ltd;
    }

    public void setOperator_Name_Gibraltar_Telecoms_Int(String operator_Name_Gibraltar_Telecoms_Int) {
        this.operator_Name_Gibraltar_Telecoms_Int = operator_Name_Gibraltar_Telecoms_Int;
    }

    public void setOperator_Name_Globe_Telecom_GMCR_Inc(String operator_Name_Globe_Telecom_GMCR_Inc) {
        this.operator_Name_Globe_Telecom_GMCR_Inc = operator_Name_Globe_Telecom_GMCR_Inc;
    }

    public void setOperator_Name_Globtel_GSM(String operator_Name_Globtel_GSM) {
        this.operator_Name_Globtel_GSM = operator_Name_Globtel_GSM;
    }

    public void setOperator_Name_Golden_Telecom_LLC(String operator_Name_Golden_Telecom_LLC) {
        this.operator_Name_Golden_Telecom_LLC = operator_Name_Golden_Telecom_LLC;
    }

    public void setOperator_Name_Grameen_Phone_Ltd(String operator_Name_Grameen_Phone_Ltd) {
        this.operator_Name_Grameen_Phone_Ltd = operator_Name_Grameen_Phone_Ltd;
    }

    public void setOperator_Name_Group_3G_UMTS_GmbH(String operator_Name_Group_3G_UMTS_GmbH) {
        this.operator_Name_Group_3G_UMTS_GmbH = operator_Name_Group_3G_UMTS_GmbH;
    }

    public void setOperator_Name_Guernsey_Telecoms(String operator_Name_Guernsey_Telecoms) {
        this.operator_Name_Guernsey_Telecoms = operator_Name_Guernsey_Telecoms;
    }

    public void setOperator_Name_Guernsey_Telecoms_Limited(String operator_Name_Guernsey_Telecoms_Limited) {
        this.operator_Name_Guernsey_Telecoms_Limited = operator_Name_Guernsey_Telecoms_Limited;
    }

    public void setOperator_Name_HUTCH(String operator_Name_HUTCH) {
        this.operator_Name_HUTCH = operator_Name_HUTCH;
    }

    public void setOperator_Name_Hexacom_India_Limited(String operator_Name_Hexacom_India_Limited) {
        this.operator_Name_Hexacom_India_Limited = operator_Name_Hexacom_India_Limited;
    }

    public void setOperator_Name_High_Plains_Midwest_LLC(String operator_Name_High_Plains_Midwest_LLC) {
        this.operator_Name_High_Plains_Midwest_LLC = operator_Name_High_Plains_Midwest_LLC;
    }

    public void setOperator_Name_Hola_Paraguay_SA(String operator_Name_Hola_Paraguay_SA) {
        this.operator_Name_Hola_Paraguay_SA = operator_Name_Hola_Paraguay_SA;
    }

    public void setOperator_Name_HongKong_CSL_Limited_GSM900_1800(String operator_Name_HongKong_CSL_Limited_GSM900_1800) {
        this.operator_Name_HongKong_CSL_Limited_GSM900_1800 = operator_Name_HongKong_CSL_Limited_GSM900_1800;
    }

    public void setOperator_Name_Hutchison_Max_Telecom_Ltd(String operator_Name_Hutchison_Max_Telecom_Ltd) {
        this.operator_Name_Hutchison_Max_Telecom_Ltd = operator_Name_Hutchison_Max_Telecom_Ltd;
    }

    public void setOperator_Name_Hutchison_Telecom_HK_Ltd(String operator_Name_Hutchison_Telecom_HK_Ltd) {
        this.operator_Name_Hutchison_Telecom_HK_Ltd = operator_Name_Hutchison_Telecom_HK_Ltd;
    }

    public void setOperator_Name_MOBIMAK_AD(String operator_Name_MOBIMAK_AD) {
        this.operator_Name_MOBIMAK_AD = operator_Name_MOBIMAK_AD;
    }

    public void setOperator_Name_MTC_Vodafone_BH(String operator_Name_MTC_Vodafone_BH) {
        this.operator_Name_MTC_Vodafone_BH = operator_Name_MTC_Vodafone_BH;
    }

    public void setOperator_Name_MTN_Cameroon_Ltd(String operator_Name_MTN_Cameroon_Ltd) {
        this.operator_Name_MTN_Cameroon_Ltd = operator_Name_MTN_Cameroon_Ltd;
    }

    public void setOperator_Name_MTN_Networks_Pvt_Ltd(String operator_Name_MTN_Networks_Pvt_Ltd) {
        this.operator_Name_MTN_Networks_Pvt_Ltd = operator_Name_MTN_Networks_Pvt_Ltd;
    }

    public void setOperator_Name_MTN_Nigeria_Communications_Limited(String operator_Name_MTN_Nigeria_Communications_Limited) {
        this.operator_Name_MTN_Nigeria_Communications_Limited = operator_Name_MTN_Nigeria_Communications_Limited;
    }

    public void setOperator_Name_MTN_Pty_Ltd(String operator_Name_MTN_Pty_Ltd) {
        this.operator_Name_MTN_Pty_Ltd = operator_Name_MTN_Pty_Ltd;
    }

    public void setOperator_Name_MTN_Uganda_Ltd(String operator_Name_MTN_Uganda_Ltd) {
        this.operator_Name_MTN_Uganda_Ltd = operator_Name_MTN_Uganda_Ltd;
    }

    public void setOperator_Name_MobilKom_Austria_AG(String operator_Name_MobilKom_Austria_AG) {
        this.operator_Name_MobilKom_Austria_AG = operator_Name_MobilKom_Austria_AG;
    }

    public void setOperator_Name_MobilTEL_AD(String operator_Name_MobilTEL_AD) {
        this.operator_Name_MobilTEL_AD = operator_Name_MobilTEL_AD;
    }

    public void setOperator_Name_Mobilink(String operator_Name_Mobilink) {
        this.operator_Name_Mobilink = operator_Name_Mobilink;
    }

    public void setOperator_Name_Mobilkom_Liechtenstein_AG(String operator_Name_Mobilkom_Liechtenstein_AG) {
        this.operator_Name_Mobilkom_Liechtenstein_AG = operator_Name_Mobilkom_Liechtenstein_AG;
    }

    public void setOperator_Name_Mobisle_Communications_Limited(String operator_Name_Mobisle_Communications_Limited) {
        this.operator_Name_Mobisle_Communications_Limited = operator_Name_Mobisle_Communications_Limited;
    }

    public void setOperator_Name_Mobistar(String operator_Name_Mobistar) {
        this.operator_Name_Mobistar = operator_Name_Mobistar;
    }

    public void setOperator_Name_Mobitai_Communications_Corp(String operator_Name_Mobitai_Communications_Corp) {
        this.operator_Name_Mobitai_Communications_Corp = operator_Name_Mobitai_Communications_Corp;
    }

    public void setOperator_Name_Mobitel_dd(String operator_Name_Mobitel_dd) {
        this.operator_Name_Mobitel_dd = operator_Name_Mobitel_dd;
    }

    public void setOperator_Name_Moldcell_SA(String operator_Name_Moldcell_SA) {
        this.operator_Name_Moldcell_SA = operator_Name_Moldcell_SA;
    }

    public void setOperator_Name_Monet(String operator_Name_Monet) {
        this.operator_Name_Monet = operator_Name_Monet;
    }

    public void setOperator_Name_Mossel_Jamaica_Ltd(String operator_Name_Mossel_Jamaica_Ltd) {
        this.operator_Name_Mossel_Jamaica_Ltd = operator_Name_Mossel_Jamaica_Ltd;
    }

    public void setOperator_Name_Movistar(String operator_Name_Movistar) {
        this.operator_Name_Movistar = operator_Name_Movistar;
    }

    public void setOperator_Name_Myanmar_Posts_and_Telecommunications(String operator_Name_Myanmar_Posts_and_Telecommunications) {
        this.operator_Name_Myanmar_Posts_and_Telecommunications = operator_Name_Myanmar_Posts_and_Telecommunications;
    }

    public void setOperator_Name_NPI_Wireless(String operator_Name_NPI_Wireless) {
        this.operator_Name_NPI_Wireless = operator_Name_NPI_Wireless;
    }

    public void setOperator_Name_NV_ICMS(String operator_Name_NV_ICMS) {
        this.operator_Name_NV_ICMS = operator_Name_NV_ICMS;
    }

    public void setOperator_Name_National_Mobile_Telecommunications_Co(String operator_Name_National_Mobile_Telecommunications_Co) {
        this.operator_Name_National_Mobile_Telecommunications_Co = operator_Name_National_Mobile_Telecommunications_Co;
    }

    public void setOperator_Name_Nepal_Telecommunications_Corporation(String operator_Name_Nepal_Telecommunications_Corporation) {
        this.operator_Name_Nepal_Telecommunications_Corporation = operator_Name_Nepal_Telecommunications_Corporation;
    }

    public void setOperator_Name_Netcom_AS(String operator_Name_Netcom_AS) {
        this.operator_Name_Netcom_AS = operator_Name_Netcom_AS;
    }

    public void setOperator_Name_New_Telephone_Company(String operator_Name_New_Telephone_Company) {
        this.operator_Name_New_Telephone_Company = operator_Name_New_Telephone_Company;
    }

    public void setOperator_Name_New_World_PCS_Ltd(String operator_Name_New_World_PCS_Ltd) {
        this.operator_Name_New_World_PCS_Ltd = operator_Name_New_World_PCS_Ltd;
    }

    public void setOperator_Name_Nigerian_Telecommunications_Limited(String operator_Name_Nigerian_Telecommunications_Limited) {
        this.operator_Name_Nigerian_Telecommunications_Limited = operator_Name_Nigerian_Telecommunications_Limited;
    }

    public void setOperator_Name_Nizhegorodskaya_Cellular_Communications(String operator_Name_Nizhegorodskaya_Cellular_Communications) {
        this.operator_Name_Nizhegorodskaya_Cellular_Communications = operator_Name_Nizhegorodskaya_Cellular_Communications;
    }

    public void setOperator_Name_Nl_KPN(String operator_Name_Nl_KPN) {
        this.operator_Name_Nl_KPN = operator_Name_Nl_KPN;
    }

    public void setOperator_Name_Nl_Telfort(String operator_Name_Nl_Telfort) {
        this.operator_Name_Nl_Telfort = operator_Name_Nl_Telfort;
    }

    public void setOperator_Name_North_West_GSM(String operator_Name_North_West_GSM) {
        this.operator_Name_North_West_GSM = operator_Name_North_West_GSM;
    }

    public void setOperator_Name_Nuevatel_PCS_De_Bolivia_SA(String operator_Name_Nuevatel_PCS_De_Bolivia_SA) {
        this.operator_Name_Nuevatel_PCS_De_Bolivia_SA = operator_Name_Nuevatel_PCS_De_Bolivia_SA;
    }

    public void setOperator_Name_OPT_New_Caledonia(String operator_Name_OPT_New_Caledonia) {
        this.operator_Name_OPT_New_Caledonia = operator_Name_OPT_New_Caledonia;
    }

    public void setOperator_Name_ORANGE_CARAIBE(String operator_Name_ORANGE_CARAIBE) {
        this.operator_Name_ORANGE_CARAIBE = operator_Name_ORANGE_CARAIBE;
    }

    public void setOperator_Name_Og_Vodafone(String operator_Name_Og_Vodafone) {
        this.operator_Name_Og_Vodafone = operator_Name_Og_Vodafone;
    }

    public void setOperator_Name_Omnitel(String operator_Name_Omnitel) {
        this.operator_Name_Omnitel = operator_Name_Omnitel;
    }

    public void setOperator_Name_Onatel(String operator_Name_Onatel) {
        this.operator_Name_Onatel = operator_Name_Onatel;
    }

    public void setOperator_Name_One2One_Personal_Communications_Limited(String operator_Name_One2One_Personal_Communications_Limited) {
        this.operator_Name_One2One_Personal_Communications_Limited = operator_Name_One2One_Personal_Communications_Limited;
    }

    public void setOperator_Name_One_Tel_Networks(String operator_Name_One_Tel_Networks) {
        this.operator_Name_One_Tel_Networks = operator_Name_One_Tel_Networks;
    }

    public void setOperator_Name_Optimus_Telecomunicacoes_SA(String operator_Name_Optimus_Telecomunicacoes_SA) {
        this.operator_Name_Optimus_Telecomunicacoes_SA = operator_Name_Optimus_Telecomunicacoes_SA;
    }

    public void setOperator_Name_Orange(String operator_Name_Orange) {
        this.operator_Name_Orange = operator_Name_Orange;
    }

    public void setOperator_Name_Orange_AS(String operator_Name_Orange_AS) {
        this.operator_Name_Orange_AS = operator_Name_Orange_AS;
    }

    public void setOperator_Name_Orange_Communications_SA(String operator_Name_Orange_Communications_SA) {
        this.operator_Name_Orange_Communications_SA = operator_Name_Orange_Communications_SA;
    }

    public void setOperator_Name_Orange_PCS(String operator_Name_Orange_PCS) {
        this.operator_Name_Orange_PCS = operator_Name_Orange_PCS;
    }

    public void setOperator_Name_Orange_Reunion(String operator_Name_Orange_Reunion) {
        this.operator_Name_Orange_Reunion = operator_Name_Orange_Reunion;
    }

    public void setOperator_Name_Orange_Romania_SA(String operator_Name_Orange_Romania_SA) {
        this.operator_Name_Orange_Romania_SA = operator_Name_Orange_Romania_SA;
    }

    public void setOperator_Name_Orange_Sverige_AB(String operator_Name_Orange_Sverige_AB) {
        this.operator_Name_Orange_Sverige_AB = operator_Name_Orange_Sverige_AB;
    }

    public void setOperator_Name_Orensot(String operator_Name_Orensot) {
        this.operator_Name_Orensot = operator_Name_Orensot;
    }

    public void setOperator_Name_Outremer_Telecom(String operator_Name_Outremer_Telecom) {
        this.operator_Name_Outremer_Telecom = operator_Name_Outremer_Telecom;
    }

    public void setOperator_Name_PCS_One_Inc(String operator_Name_PCS_One_Inc) {
        this.operator_Name_PCS_One_Inc = operator_Name_PCS_One_Inc;
    }

    public void setOperator_Name_P_Plus_Communicatoins_Ltd(String operator_Name_P_Plus_Communicatoins_Ltd) {
        this.operator_Name_P_Plus_Communicatoins_Ltd = operator_Name_P_Plus_Communicatoins_Ltd;
    }

    public void setOperator_Name_P_T_Corporation(String operator_Name_P_T_Corporation) {
        this.operator_Name_P_T_Corporation = operator_Name_P_T_Corporation;
    }

    public void setOperator_Name_Pacific_Link(String operator_Name_Pacific_Link) {
        this.operator_Name_Pacific_Link = operator_Name_Pacific_Link;
    }

    public void setOperator_Name_Pacific_Mobile_Comms(String operator_Name_Pacific_Mobile_Comms) {
        this.operator_Name_Pacific_Mobile_Comms = operator_Name_Pacific_Mobile_Comms;
    }

    public void setOperator_Name_Pak_Telecom_Mobile_Ltd(String operator_Name_Pak_Telecom_Mobile_Ltd) {
        this.operator_Name_Pak_Telecom_Mobile_Ltd = operator_Name_Pak_Telecom_Mobile_Ltd;
    }

    public void setOperator_Name_Palestine_Telecoms_Co_Plc(String operator_Name_Palestine_Telecoms_Co_Plc) {
        this.operator_Name_Palestine_Telecoms_Co_Plc = operator_Name_Palestine_Telecoms_Co_Plc;
    }

    public void setOperator_Name_Pannon_GSM_Telecoms_Plc(String operator_Name_Pannon_GSM_Telecoms_Plc) {
        this.operator_Name_Pannon_GSM_Telecoms_Plc = operator_Name_Pannon_GSM_Telecoms_Plc;
    }

    public void setOperator_Name_Partner_Communications_Company_Ltd(String operator_Name_Partner_Communications_Company_Ltd) {
        this.operator_Name_Partner_Communications_Company_Ltd = operator_Name_Partner_Communications_Company_Ltd;
    }

    public void setOperator_Name_Payam_Kish_Co(String operator_Name_Payam_Kish_Co) {
        this.operator_Name_Payam_Kish_Co = operator_Name_Payam_Kish_Co;
    }

    public String getOption_file_exist() {
        return option_file_exist;
    }

    public void setOption_file_exist(String option_file_exist) {
        this.option_file_exist = option_file_exist;
    }

    public String getPersonal_folder() {
        return personal_folder;
    }

    public void setPersonal_folder(String personal_folder) {
        this.personal_folder = personal_folder;
    }

    public String getPhonebook_tree_title() {
        return phonebook_tree_title;
    }

    public void setPhonebook_tree_title(String phonebook_tree_title) {
        this.phonebook_tree_title = phonebook_tree_title;
    }

    public String getPostpaid_eServices() {
        return postpaid_eServices;
    }

    public void setPostpaid_eServices(String postpaid_eServices) {
        this.postpaid_eServices = postpaid_eServices;
    }

    public String getPostpaid_mobileNumber() {
        return postpaid_mobileNumber;
    }

    public void setPostpaid_mobileNumber(String postpaid_mobileNumber) {
        this.postpaid_mobileNumber = postpaid_mobileNumber;
    }

    public String getPrepaid_chargeCardNo() {
        return prepaid_chargeCardNo;
    }

    public void setPrepaid_chargeCardNo(String prepaid_chargeCardNo) {
        this.prepaid_chargeCardNo = prepaid_chargeCardNo;
    }

    public String getPrepaid_chargeIDNo() {
        return prepaid_chargeIDNo;
    }

    public void setPrepaid_chargeIDNo(String prepaid_chargeIDNo) {
        this.prepaid_chargeIDNo = prepaid_chargeIDNo;
    }

    public String getPrepaid_chargeTitle() {
        return prepaid_chargeTitle;
    }

    public void setPrepaid_chargeTitle(String prepaid_chargeTitle) {
        this.prepaid_chargeTitle = prepaid_chargeTitle;
    }

    public String getPrepaid_mobileNumber() {
        return prepaid_mobileNumber;
    }

    public void setPrepaid_mobileNumber(String prepaid_mobileNumber) {
        this.prepaid_mobileNumber = prepaid_mobileNumber;
    }

    public String getSetting_plugin() {
        return setting_plugin;
    }

    public void setSetting_plugin(String setting_plugin) {
        this.setting_plugin = setting_plugin;
    }

    public String getSetting_tree_title() {
        return setting_tree_title;
    }

    public void setSetting_tree_title(String setting_tree_title) {
        this.setting_tree_title = setting_tree_title;
    }

    public String getStatistic_curflux_total() {
        return statistic_curflux_total;
    }

    public void setStatistic_curflux_total(String statistic_curflux_total) {
        this.statistic_curflux_total = statistic_curflux_total;
    }

    public String getStatistic_period_curlink() {
        return statistic_period_curlink;
    }

    public void setStatistic_period_curlink(String statistic_period_curlink) {
        this.statistic_period_curlink = statistic_period_curlink;
    }

    public String getStatistic_period_form() {
        return statistic_period_form;
    }

    public void setStatistic_period_form(String statistic_period_form) {
        this.statistic_period_form = statistic_period_form;
    }

    public String getStatistic_period_head() {
        return statistic_period_head;
    }

    public void setStatistic_period_head(String statistic_period_head) {
        this.statistic_period_head = statistic_period_head;
    }

    public String getStatistic_period_show() {
        return statistic_period_show;
    }

    public void setStatistic_period_show(String statistic_period_show) {
        this.statistic_period_show = statistic_period_show;
    }

    public String getStatistic_period_to() {
        return statistic_period_to;
    }

    public void setStatistic_period_to(String statistic_period_to) {
        this.statistic_period_to = statistic_period_to;
    }

    public String getStatistic_result_addinfo() {
        return statistic_result_addinfo;
    }

    public void setStatistic_result_addinfo(String statistic_result_addinfo) {
        this.statistic_result_addinfo = statistic_result_addinfo;
    }

    public String getStatistic_result_addinfo1() {
        return statistic_result_addinfo1;
    }

    public void setStatistic_result_addinfo1(String statistic_result_addinfo1) {
        this.statistic_result_addinfo1 = statistic_result_addinfo1;
    }

    public String getStatistic_result_date() {
        return statistic_result_date;
    }

    public void setStatistic_result_date(String statistic_result_date) {
        this.statistic_result_date = statistic_result_date;
    }

    public String getStatistic_result_downsize() {
        return statistic_result_downsize;
    }

    public void setStatistic_result_downsize(String statistic_result_downsize) {
        this.statistic_result_downsize = statistic_result_downsize;
    }

    public String getStatistic_result_from() {
        return statistic_result_from;
    }

    public void setStatistic_result_from(String statistic_result_from) {
        this.statistic_result_from = statistic_result_from;
    }

    public String getStatistic_result_to() {
        return statistic_result_to;
    }

    public void setStatistic_result_to(String statistic_result_to) {
        this.statistic_result_to = statistic_result_to;
    }

    public String getStatistic_result_total() {
        return statistic_result_total;
    }

    public void setStatistic_result_total(String statistic_result_total) {
        this.statistic_result_total = statistic_result_total;
    }

    public String getStatistic_result_totalsize() {
        return statistic_result_totalsize;
    }

    public void setStatistic_result_totalsize(String statistic_result_totalsize) {
        this.statistic_result_totalsize = statistic_result_totalsize;
    }

    public String getStatistic_result_upsize() {
        return statistic_result_upsize;
    }

    public void setStatistic_result_upsize(String statistic_result_upsize) {
        this.statistic_result_upsize = statistic_result_upsize;
    }

    public String getTable_tittle_language() {
        return table_tittle_language;
    }

    public void setTable_tittle_language(String table_tittle_language) {
        this.table_tittle_language = table_tittle_language;
    }

    public void setTools_0(String tools_0) {
        this.tools_0 = tools_0;
    }

    public void setTools_1(String tools_1) {
        this.tools_1 = tools_1;
    }

    public void setTools_2(String tools_2) {
        this.tools_2 = tools_2;
    }

    public String getTools_2_1() {
        return tools_2_1;
    }

    public void setTools_2_1(String tools_2_1) {
        this.tools_2_1 = tools_2_1;
    }

    public String getTools_2_2() {
        return tools_2_2;
    }

    public void setTools_2_2(String tools_2_2) {
        this.tools_2_2 = tools_2_2;
    }

    public String getTools_2_3() {
        return tools_2_3;
    }

    public void setTools_2_3(String tools_2_3) {
        this.tools_2_3 = tools_2_3;
    }

    public void setTools_2_4(String tools_2_4) {
        this.tools_2_4 = tools_2_4;
    }

    public String getTools_2_5() {
        return tools_2_5;
    }

    public void setTools_2_5(String tools_2_5) {
        this.tools_2_5 = tools_2_5;
    }

    public void setTools_3(String tools_3) {
        this.tools_3 = tools_3;
    }

    public String getTools_3_Cancel() {
        return tools_3_Cancel;
    }

    public void setTools_3_Cancel(String tools_3_Cancel) {
        this.tools_3_Cancel = tools_3_Cancel;
    }

    public void setTools_3_ChooseDevice(String tools_3_ChooseDevice) {
        this.tools_3_ChooseDevice = tools_3_ChooseDevice;
    }

    public void setTools_3_Device(String tools_3_Device) {
        this.tools_3_Device = tools_3_Device;
    }

    public void setTools_3_DeviceList(String tools_3_DeviceList) {
        this.tools_3_DeviceList = tools_3_DeviceList;
    }

    public String getTools_3_OK() {
        return tools_3_OK;
    }

    public void setTools_3_OK(String tools_3_OK) {
        this.tools_3_OK = tools_3_OK;
    }

    public String getTools_4() {
        return tools_4;
    }

    public void setTools_4(String tools_4) {
        this.tools_4 = tools_4;
    }

    public void setTools_5(String tools_5) {
        this.tools_5 = tools_5;
    }

    public String getTools_5_General() {
        return tools_5_General;
    }

    public void setTools_5_General(String tools_5_General) {
        this.tools_5_General = tools_5_General;
    }

    public String getTools_5_General_Launch() {
        return tools_5_General_Launch;
    }

    public void setTools_5_General_Launch(String tools_5_General_Launch) {
        this.tools_5_General_Launch = tools_5_General_Launch;
    }

    public String getTools_5_General_Minimize() {
        return tools_5_General_Minimize;
    }

    public void setTools_5_General_Minimize(String tools_5_General_Minimize) {
        this.tools_5_General_Minimize = tools_5_General_Minimize;
    }

    public String getTools_5_General_Startup() {
        return tools_5_General_Startup;
    }

    public void setTools_5_General_Startup(String tools_5_General_Startup) {
        this.tools_5_General_Startup = tools_5_General_Startup;
    }

    public String getTools_5_Network() {
        return tools_5_Network;
    }

    public void setTools_5_Network(String tools_5_Network) {
        this.tools_5_Network = tools_5_Network;
    }

    public String getTools_5_Network_NetworkType() {
        return tools_5_Network_NetworkType;
    }

    public void setTools_5_Network_NetworkType(String tools_5_Network_NetworkType) {
        this.tools_5_Network_NetworkType = tools_5_Network_NetworkType;
    }

    public String getTools_5_Network_NetworkType2() {
        return tools_5_Network_NetworkType2;
    }

    public void setTools_5_Network_NetworkType2(String tools_5_Network_NetworkType2) {
        this.tools_5_Network_NetworkType2 = tools_5_Network_NetworkType2;
    }

    public String getTools_5_Network_NetworkType_Apply() {
        return tools_5_Network_NetworkType_Apply;
    }

    public void setTools_5_Network_NetworkType_Apply(String tools_5_Network_NetworkType_Apply) {
        this.tools_5_Network_NetworkType_Apply = tools_5_Network_NetworkType_Apply;
    }

    public String getTools_5_Network_NetworkType_Band() {
        return tools_5_Network_NetworkType_Band;
    }

    public void setTools_5_Network_NetworkType_Band(String tools_5_Network_NetworkType_Band) {
        this.tools_5_Network_NetworkType_Band = tools_5_Network_NetworkType_Band;
    }

    public String getTools_5_Network_NetworkType_HSPA2() {
        return tools_5_Network_NetworkType_HSPA2;
    }

    public void setTools_5_Network_NetworkType_HSPA2(String tools_5_Network_NetworkType_HSPA2) {
        this.tools_5_Network_NetworkType_HSPA2 = tools_5_Network_NetworkType_HSPA2;
    }

    public String getTools_5_Network_RegistrationMode() {
        return tools_5_Network_RegistrationMode;
    }

    public void setTools_5_Network_RegistrationMode(String tools_5_Network_RegistrationMode) {
        this.tools_5_Network_RegistrationMode = tools_5_Network_RegistrationMode;
    }

    public String getTools_5_Network_RegistrationMode_Auto() {
        return tools_5_Network_RegistrationMode_Auto;
    }

    public void setTools_5_Network_RegistrationMode_Auto(String tools_5_Network_RegistrationMode_Auto) {
        this.tools_5_Network_RegistrationMode_Auto = tools_5_Network_RegistrationMode_Auto;
    }

    public String getTools_5_Network_RegistrationMode_Manual() {
        return tools_5_Network_RegistrationMode_Manual;
    }

    public void setTools_5_Network_RegistrationMode_Manual(String tools_5_Network_RegistrationMode_Manual) {
        this.tools_5_Network_RegistrationMode_Manual = tools_5_Network_RegistrationMode_Manual;
    }

    public String getTools_5_Network_RegistrationMode_OperatorName() {
        return tools_5_Network_RegistrationMode_OperatorName;
    }

    public void setTools_5_Network_RegistrationMode_OperatorName(String tools_5_Network_RegistrationMode_OperatorName) {
        this.tools_5_Network_RegistrationMode_OperatorName = tools_5_Network_RegistrationMode_OperatorName;
    }

    public String getTools_5_Network_RegistrationMode_Refresh() {
        return tools_5_Network_RegistrationMode_Refresh;
    }

    public void setTools_5_Network_RegistrationMode_Refresh(String tools_5_Network_RegistrationMode_Refresh) {
        this.tools_5_Network_RegistrationMode_Refresh = tools_5_Network_RegistrationMode_Refresh;
    }

    public String getTools_5_Network_RegistrationMode_Register() {
        return tools_5_Network_RegistrationMode_Register;
    }

    public void setTools_5_Network_RegistrationMode_Register(String tools_5_Network_RegistrationMode_Register) {
        this.tools_5_Network_RegistrationMode_Register = tools_5_Network_RegistrationMode_Register;
    }

    public String getTools_5_Options() {
        return tools_5_Options;
    }

    public void setTools_5_Options(String tools_5_Options) {
        this.tools_5_Options = tools_5_Options;
    }

    public String getTools_5_ProfileManagement() {
        return tools_5_ProfileManagement;
    }

    public void setTools_5_ProfileManagement(String tools_5_ProfileManagement) {
        this.tools_5_ProfileManagement = tools_5_ProfileManagement;
    }

    public String getTools_5_ProfileManagement_Advanced() {
        return tools_5_ProfileManagement_Advanced;
    }

    public void setTools_5_ProfileManagement_Advanced(String tools_5_ProfileManagement_Advanced) {
        this.tools_5_ProfileManagement_Advanced = tools_5_ProfileManagement_Advanced;
    }

    public String getTools_5_ProfileManagement_Advanced2() {
        return tools_5_ProfileManagement_Advanced2;
    }

    public void setTools_5_ProfileManagement_Advanced2(String tools_5_ProfileManagement_Advanced2) {
        this.tools_5_ProfileManagement_Advanced2 = tools_5_ProfileManagement_Advanced2;
    }

    public String getTools_5_ProfileManagement_Advanced_Authenication() {
        return tools_5_ProfileManagement_Advanced_Authenication;
    }

    public void setTools_5_ProfileManagement_Advanced_Authenication(String tools_5_ProfileManagement_Advanced_Authenication) {
        this.tools_5_ProfileManagement_Advanced_Authenication = tools_5_ProfileManagement_Advanced_Authenication;
    }

    public String getTools_5_ProfileManagement_Advanced_Authenication_CHAP() {
        return tools_5_ProfileManagement_Advanced_Authenication_CHAP;
    }

    public void setTools_5_ProfileManagement_Advanced_Authenication_CHAP(String tools_5_ProfileManagement_Advanced_Authenication_CHAP) {
        this.tools_5_ProfileManagement_Advanced_Authenication_CHAP = tools_5_ProfileManagement_Advanced_Authenication_CHAP;
    }

    public String getTools_5_ProfileManagement_Advanced_Authenication_PAP() {
        return tools_5_ProfileManagement_Advanced_Authenication_PAP;
    }

    public void setTools_5_ProfileManagement_Advanced_Authenication_PAP(String tools_5_ProfileManagement_Advanced_Authenication_PAP) {
        this.tools_5_ProfileManagement_Advanced_Authenication_PAP = tools_5_ProfileManagement_Advanced_Authenication_PAP;
    }

    public String getTools_5_ProfileManagement_Advanced_DNSSettings() {
        return tools_5_ProfileManagement_Advanced_DNSSettings;
    }

    public void setTools_5_ProfileManagement_Advanced_DNSSettings(String tools_5_ProfileManagement_Advanced_DNSSettings) {
        this.tools_5_ProfileManagement_Advanced_DNSSettings = tools_5_ProfileManagement_Advanced_DNSSettings;
    }

    public String getTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS() {
        return tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS;
    }

    public void setTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS(String tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS) {
        this.tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS = tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS;
    }

    public String getTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS() {
        return tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS;
    }

    public void setTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS(String tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS) {
        this.tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS = tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS;
    }

    public String getTools_5_ProfileManagement_Advanced_IPSettings() {
        return tools_5_ProfileManagement_Advanced_IPSettings;
    }

    public void setTools_5_ProfileManagement_Advanced_IPSettings(String tools_5_ProfileManagement_Advanced_IPSettings) {
        this.tools_5_ProfileManagement_Advanced_IPSettings = tools_5_ProfileManagement_Advanced_IPSettings;
    }

    public String getTools_5_ProfileManagement_Advanced_IPSettings_IP() {
        return tools_5_ProfileManagement_Advanced_IPSettings_IP;
    }

    public void setTools_5_ProfileManagement_Advanced_IPSettings_IP(String tools_5_ProfileManagement_Advanced_IPSettings_IP) {
        this.tools_5_ProfileManagement_Advanced_IPSettings_IP = tools_5_ProfileManagement_Advanced_IPSettings_IP;
    }

    public String getTools_5_ProfileManagement_Advanced_WINSSettings() {
        return tools_5_ProfileManagement_Advanced_WINSSettings;
    }

    public void setTools_5_ProfileManagement_Advanced_WINSSettings(String tools_5_ProfileManagement_Advanced_WINSSettings) {
        this.tools_5_ProfileManagement_Advanced_WINSSettings = tools_5_ProfileManagement_Advanced_WINSSettings;
    }

    public String getTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS() {
        return tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS;
    }

    public void setTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS(String tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS) {
        this.tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS = tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS;
    }

    public String getTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS() {
        return tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS;
    }

    public void setTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS(String tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS) {
        this.tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS = tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS;
    }

    public String getTools_5_ProfileManagement_Delete() {
        return tools_5_ProfileManagement_Delete;
    }

    public void setTools_5_ProfileManagement_Delete(String tools_5_ProfileManagement_Delete) {
        this.tools_5_ProfileManagement_Delete = tools_5_ProfileManagement_Delete;
    }

    public String getUSSD_SESSION_MESSAGE() {
        return USSD_SESSION_MESSAGE;
    }

    public void setUSSD_SESSION_MESSAGE(String USSD_SESSION_MESSAGE) {
        this.USSD_SESSION_MESSAGE = USSD_SESSION_MESSAGE;
    }

    public String getUssd_Button_Panel1_Button() {
        return Ussd_Button_Panel1_Button;
    }

    public void setUssd_Button_Panel1_Button(String Ussd_Button_Panel1_Button) {
        this.Ussd_Button_Panel1_Button = Ussd_Button_Panel1_Button;
    }

    public String getUssd_Button_Panel2_Button() {
        return Ussd_Button_Panel2_Button;
    }

    public void setUssd_Button_Panel2_Button(String Ussd_Button_Panel2_Button) {
        this.Ussd_Button_Panel2_Button = Ussd_Button_Panel2_Button;
    }

    public String getUssd_Button_Panel2_Content() {
        return Ussd_Button_Panel2_Content;
    }

    public void setUssd_Button_Panel2_Content(String Ussd_Button_Panel2_Content) {
        this.Ussd_Button_Panel2_Content = Ussd_Button_Panel2_Content;
    }

    public String getUssd_Button_Panel2_Title() {
        return Ussd_Button_Panel2_Title;
    }

    public void setUssd_Button_Panel2_Title(String Ussd_Button_Panel2_Title) {
        this.Ussd_Button_Panel2_Title = Ussd_Button_Panel2_Title;
    }

    public String getUssd_Button_Panel3_Button() {
        return Ussd_Button_Panel3_Button;
    }

    public void setUssd_Button_Panel3_Button(String Ussd_Button_Panel3_Button) {
        this.Ussd_Button_Panel3_Button = Ussd_Button_Panel3_Button;
    }

    public String getUssd_Button_Panel3_Sms() {
        return Ussd_Button_Panel3_Sms;
    }

    public void setUssd_Button_Panel3_Sms(String Ussd_Button_Panel3_Sms) {
        this.Ussd_Button_Panel3_Sms = Ussd_Button_Panel3_Sms;
    }

    public String getUssd_Button_Panel3_Title() {
        return Ussd_Button_Panel3_Title;
    }

    public void setUssd_Button_Panel3_Title(String Ussd_Button_Panel3_Title) {
        this.Ussd_Button_Panel3_Title = Ussd_Button_Panel3_Title;
    }

    public String getUssd_First_Tree_Node1() {
        return Ussd_First_Tree_Node1;
    }

    public void setUssd_First_Tree_Node1(String Ussd_First_Tree_Node1) {
        this.Ussd_First_Tree_Node1 = Ussd_First_Tree_Node1;
    }

    public String getUssd_First_Tree_Node1_Content() {
        return Ussd_First_Tree_Node1_Content;
    }

    public void setUssd_First_Tree_Node1_Content(String Ussd_First_Tree_Node1_Content) {
        this.Ussd_First_Tree_Node1_Content = Ussd_First_Tree_Node1_Content;
    }

    public String getUssd_First_Tree_Node1_Title() {
        return Ussd_First_Tree_Node1_Title;
    }

    public void setUssd_First_Tree_Node1_Title(String Ussd_First_Tree_Node1_Title) {
        this.Ussd_First_Tree_Node1_Title = Ussd_First_Tree_Node1_Title;
    }

    public String getUssd_First_Tree_Node2() {
        return Ussd_First_Tree_Node2;
    }

    public void setUssd_First_Tree_Node2(String Ussd_First_Tree_Node2) {
        this.Ussd_First_Tree_Node2 = Ussd_First_Tree_Node2;
    }

    public String getUssd_First_Tree_Node2_Button() {
        return Ussd_First_Tree_Node2_Button;
    }

    public void setUssd_First_Tree_Node2_Button(String Ussd_First_Tree_Node2_Button) {
        this.Ussd_First_Tree_Node2_Button = Ussd_First_Tree_Node2_Button;
    }

    public String getUssd_First_Tree_Node2_Content() {
        return Ussd_First_Tree_Node2_Content;
    }

    public void setUssd_First_Tree_Node2_Content(String Ussd_First_Tree_Node2_Content) {
        this.Ussd_First_Tree_Node2_Content = Ussd_First_Tree_Node2_Content;
    }

    public String getUssd_First_Tree_Node2_Title() {
        return Ussd_First_Tree_Node2_Title;
    }

    public void setUssd_First_Tree_Node2_Title(String Ussd_First_Tree_Node2_Title) {
        this.Ussd_First_Tree_Node2_Title = Ussd_First_Tree_Node2_Title;
    }

    public String getUssd_First_Tree_Node3() {
        return Ussd_First_Tree_Node3;
    }

    public void setUssd_First_Tree_Node3(String Ussd_First_Tree_Node3) {
        this.Ussd_First_Tree_Node3 = Ussd_First_Tree_Node3;
    }

    public String getUssd_First_Tree_Node3_Content() {
        return Ussd_First_Tree_Node3_Content;
    }

    public void setUssd_First_Tree_Node3_Content(String Ussd_First_Tree_Node3_Content) {
        this.Ussd_First_Tree_Node3_Content = Ussd_First_Tree_Node3_Content;
    }

    public String getUssd_First_Tree_Node3_Label() {
        return Ussd_First_Tree_Node3_Label;
    }

    public void setUssd_First_Tree_Node3_Label(String Ussd_First_Tree_Node3_Label) {
        this.Ussd_First_Tree_Node3_Label = Ussd_First_Tree_Node3_Label;
    }

    public String getUssd_First_Tree_Node3_Title() {
        return Ussd_First_Tree_Node3_Title;
    }

    public void setUssd_First_Tree_Node3_Title(String Ussd_First_Tree_Node3_Title) {
        this.Ussd_First_Tree_Node3_Title = Ussd_First_Tree_Node3_Title;
    }

    public String getUssd_First_Tree_Node4() {
        return Ussd_First_Tree_Node4;
    }

    public void setUssd_First_Tree_Node4(String Ussd_First_Tree_Node4) {
        this.Ussd_First_Tree_Node4 = Ussd_First_Tree_Node4;
    }

    public String getUssd_First_Tree_Node4_Button() {
        return Ussd_First_Tree_Node4_Button;
    }

    public void setUssd_First_Tree_Node4_Button(String Ussd_First_Tree_Node4_Button) {
        this.Ussd_First_Tree_Node4_Button = Ussd_First_Tree_Node4_Button;
    }

    public String getUssd_First_Tree_Node4_Content() {
        return Ussd_First_Tree_Node4_Content;
    }

    public void setUssd_First_Tree_Node4_Content(String Ussd_First_Tree_Node4_Content) {
        this.Ussd_First_Tree_Node4_Content = Ussd_First_Tree_Node4_Content;
    }

    public String getUssd_First_Tree_Node4_Title() {
        return Ussd_First_Tree_Node4_Title;
    }

    public void setUssd_First_Tree_Node4_Title(String Ussd_First_Tree_Node4_Title) {
        this.Ussd_First_Tree_Node4_Title = Ussd_First_Tree_Node4_Title;
    }

    public String getUssd_First_Tree_Node5() {
        return Ussd_First_Tree_Node5;
    }

    public void setUssd_First_Tree_Node5(String Ussd_First_Tree_Node5) {
        this.Ussd_First_Tree_Node5 = Ussd_First_Tree_Node5;
    }

    public String getUssd_First_Tree_Node5_Button() {
        return Ussd_First_Tree_Node5_Button;
    }

    public void setUssd_First_Tree_Node5_Button(String Ussd_First_Tree_Node5_Button) {
        this.Ussd_First_Tree_Node5_Button = Ussd_First_Tree_Node5_Button;
    }

    public String getUssd_First_Tree_Node5_Content() {
        return Ussd_First_Tree_Node5_Content;
    }

    public void setUssd_First_Tree_Node5_Content(String Ussd_First_Tree_Node5_Content) {
        this.Ussd_First_Tree_Node5_Content = Ussd_First_Tree_Node5_Content;
    }

    public String getUssd_First_Tree_Node5_Label() {
        return Ussd_First_Tree_Node5_Label;
    }

    public void setUssd_First_Tree_Node5_Label(String Ussd_First_Tree_Node5_Label) {
        this.Ussd_First_Tree_Node5_Label = Ussd_First_Tree_Node5_Label;
    }

    public String getUssd_First_Tree_Node5_Phone() {
        return Ussd_First_Tree_Node5_Phone;
    }

    public void setUssd_First_Tree_Node5_Phone(String Ussd_First_Tree_Node5_Phone) {
        this.Ussd_First_Tree_Node5_Phone = Ussd_First_Tree_Node5_Phone;
    }

    public String getUssd_First_Tree_Node5_Title() {
        return Ussd_First_Tree_Node5_Title;
    }

    public void setUssd_First_Tree_Node5_Title(String Ussd_First_Tree_Node5_Title) {
        this.Ussd_First_Tree_Node5_Title = Ussd_First_Tree_Node5_Title;
    }

    public String getUssd_Second_Tree_Node1() {
        return Ussd_Second_Tree_Node1;
    }

    public void setUssd_Second_Tree_Node1(String Ussd_Second_Tree_Node1) {
        this.Ussd_Second_Tree_Node1 = Ussd_Second_Tree_Node1;
    }

    public String getUssd_Second_Tree_Node1_Button() {
        return Ussd_Second_Tree_Node1_Button;
    }

    public void setUssd_Second_Tree_Node1_Button(String Ussd_Second_Tree_Node1_Button) {
        this.Ussd_Second_Tree_Node1_Button = Ussd_Second_Tree_Node1_Button;
    }

    public String getUssd_Second_Tree_Node1_Content() {
        return Ussd_Second_Tree_Node1_Content;
    }

    public void setUssd_Second_Tree_Node1_Content(String Ussd_Second_Tree_Node1_Content) {
        this.Ussd_Second_Tree_Node1_Content = Ussd_Second_Tree_Node1_Content;
    }

    public String getUssd_Second_Tree_Node1_Title() {
        return Ussd_Second_Tree_Node1_Title;
    }

    public void setUssd_Second_Tree_Node1_Title(String Ussd_Second_Tree_Node1_Title) {
        this.Ussd_Second_Tree_Node1_Title = Ussd_Second_Tree_Node1_Title;
    }

    public String getUssd_Second_Tree_Node2() {
        return Ussd_Second_Tree_Node2;
    }

    public void setUssd_Second_Tree_Node2(String Ussd_Second_Tree_Node2) {
        this.Ussd_Second_Tree_Node2 = Ussd_Second_Tree_Node2;
    }

    public String getUssd_Second_Tree_Node2_Button() {
        return Ussd_Second_Tree_Node2_Button;
    }

    public void setUssd_Second_Tree_Node2_Button(String Ussd_Second_Tree_Node2_Button) {
        this.Ussd_Second_Tree_Node2_Button = Ussd_Second_Tree_Node2_Button;
    }

    public String getUssd_Second_Tree_Node2_Content() {
        return Ussd_Second_Tree_Node2_Content;
    }

    public void setUssd_Second_Tree_Node2_Content(String Ussd_Second_Tree_Node2_Content) {
        this.Ussd_Second_Tree_Node2_Content = Ussd_Second_Tree_Node2_Content;
    }

    public String getUssd_Second_Tree_Node2_ExampleLabel() {
        return Ussd_Second_Tree_Node2_ExampleLabel;
    }

    public void setUssd_Second_Tree_Node2_ExampleLabel(String Ussd_Second_Tree_Node2_ExampleLabel) {
        this.Ussd_Second_Tree_Node2_ExampleLabel = Ussd_Second_Tree_Node2_ExampleLabel;
    }

    public String getUssd_Second_Tree_Node2_Label() {
        return Ussd_Second_Tree_Node2_Label;
    }

    public void setUssd_Second_Tree_Node2_Label(String Ussd_Second_Tree_Node2_Label) {
        this.Ussd_Second_Tree_Node2_Label = Ussd_Second_Tree_Node2_Label;
    }

    public String getUssd_Second_Tree_Node2_Title() {
        return Ussd_Second_Tree_Node2_Title;
    }

    public void setUssd_Second_Tree_Node2_Title(String Ussd_Second_Tree_Node2_Title) {
        this.Ussd_Second_Tree_Node2_Title = Ussd_Second_Tree_Node2_Title;
    }

    public String getUssd_Second_Tree_Node3() {
        return Ussd_Second_Tree_Node3;
    }

    public void setUssd_Second_Tree_Node3(String Ussd_Second_Tree_Node3) {
        this.Ussd_Second_Tree_Node3 = Ussd_Second_Tree_Node3;
    }

    public String getUssd_Second_Tree_Node3_Content() {
        return Ussd_Second_Tree_Node3_Content;
    }

    public void setUssd_Second_Tree_Node3_Content(String Ussd_Second_Tree_Node3_Content) {
        this.Ussd_Second_Tree_Node3_Content = Ussd_Second_Tree_Node3_Content;
    }

    public String getUssd_Second_Tree_Node3_ExampleLabel() {
        return Ussd_Second_Tree_Node3_ExampleLabel;
    }

    public void setUssd_Second_Tree_Node3_ExampleLabel(String Ussd_Second_Tree_Node3_ExampleLabel) {
        this.Ussd_Second_Tree_Node3_ExampleLabel = Ussd_Second_Tree_Node3_ExampleLabel;
    }

    public String getUssd_Second_Tree_Node3_Label() {
        return Ussd_Second_Tree_Node3_Label;
    }

    public void setUssd_Second_Tree_Node3_Label(String Ussd_Second_Tree_Node3_Label) {
        this.Ussd_Second_Tree_Node3_Label = Ussd_Second_Tree_Node3_Label;
    }

    public String getUssd_Second_Tree_Node3_Title() {
        return Ussd_Second_Tree_Node3_Title;
    }

    public void setUssd_Second_Tree_Node3_Title(String Ussd_Second_Tree_Node3_Title) {
        this.Ussd_Second_Tree_Node3_Title = Ussd_Second_Tree_Node3_Title;
    }

    public String getUssd_Second_Tree_Root() {
        return Ussd_Second_Tree_Root;
    }

    public void setUssd_Second_Tree_Root(String Ussd_Second_Tree_Root) {
        this.Ussd_Second_Tree_Root = Ussd_Second_Tree_Root;
    }

    public String getUssd_Topup_Label() {
        return Ussd_Topup_Label;
    }

    public void setUssd_Topup_Label(String Ussd_Topup_Label) {
        this.Ussd_Topup_Label = Ussd_Topup_Label;
    }

    public String getUssd_actionButtonName() {
        return Ussd_actionButtonName;
    }

    public void setUssd_actionButtonName(String Ussd_actionButtonName) {
        this.Ussd_actionButtonName = Ussd_actionButtonName;
    }

    public String getUssd_actionButtonName_1() {
        return Ussd_actionButtonName_1;
    }

    public void setUssd_actionButtonName_1(String Ussd_actionButtonName_1) {
        this.Ussd_actionButtonName_1 = Ussd_actionButtonName_1;
    }

    public String getUssd_actionButtonName_2() {
        return Ussd_actionButtonName_2;
    }

    public void setUssd_actionButtonName_2(String Ussd_actionButtonName_2) {
        this.Ussd_actionButtonName_2 = Ussd_actionButtonName_2;
    }

    public String getUssd_activate_button1() {
        return Ussd_activate_button1;
    }

    public void setUssd_activate_button1(String Ussd_activate_button1) {
        this.Ussd_activate_button1 = Ussd_activate_button1;
    }

    public String getUssd_activate_button2() {
        return Ussd_activate_button2;
    }

    public void setUssd_activate_button2(String Ussd_activate_button2) {
        this.Ussd_activate_button2 = Ussd_activate_button2;
    }

    public String getUssd_activate_button3() {
        return Ussd_activate_button3;
    }

    public void setUssd_activate_button3(String Ussd_activate_button3) {
        this.Ussd_activate_button3 = Ussd_activate_button3;
    }

    public String getUssd_activate_button4() {
        return Ussd_activate_button4;
    }

    public void setUssd_activate_button4(String Ussd_activate_button4) {
        this.Ussd_activate_button4 = Ussd_activate_button4;
    }

    public String getUssd_activate_contents() {
        return Ussd_activate_contents;
    }

    public void setUssd_activate_contents(String Ussd_activate_contents) {
        this.Ussd_activate_contents = Ussd_activate_contents;
    }

    public String getUssd_activate_title() {
        return Ussd_activate_title;
    }

    public void setUssd_activate_title(String Ussd_activate_title) {
        this.Ussd_activate_title = Ussd_activate_title;
    }

    public String getUssd_balance() {
        return Ussd_balance;
    }

    public void setUssd_balance(String Ussd_balance) {
        this.Ussd_balance = Ussd_balance;
    }

    public String getUssd_buyEDGE() {
        return Ussd_buyEDGE;
    }

    public void setUssd_buyEDGE(String Ussd_buyEDGE) {
        this.Ussd_buyEDGE = Ussd_buyEDGE;
    }

    public String getUssd_my_account() {
        return Ussd_my_account;
    }

    public void setUssd_my_account(String Ussd_my_account) {
        this.Ussd_my_account = Ussd_my_account;
    }

    public String getUssd_smsbalance() {
        return Ussd_smsbalance;
    }

    public void setUssd_smsbalance(String Ussd_smsbalance) {
        this.Ussd_smsbalance = Ussd_smsbalance;
    }

    public String getWebtogo_Options_Panel_Check() {
        return webtogo_Options_Panel_Check;
    }

    public void setWebtogo_Options_Panel_Check(String webtogo_Options_Panel_Check) {
        this.webtogo_Options_Panel_Check = webtogo_Options_Panel_Check;
    }

    public String getWebtogo_Options_Panel_Disable() {
        return webtogo_Options_Panel_Disable;
    }

    public void setWebtogo_Options_Panel_Disable(String webtogo_Options_Panel_Disable) {
        this.webtogo_Options_Panel_Disable = webtogo_Options_Panel_Disable;
    }

    public String getWebtogo_Options_Panel_Title() {
        return webtogo_Options_Panel_Title;
    }

    public void setWebtogo_Options_Panel_Title(String webtogo_Options_Panel_Title) {
        this.webtogo_Options_Panel_Title = webtogo_Options_Panel_Title;
    }

    public String getWebtogo_Options_Title() {
        return webtogo_Options_Title;
    }

    public void setWebtogo_Options_Title(String webtogo_Options_Title) {
        this.webtogo_Options_Title = webtogo_Options_Title;
    }
}
