package com.huawei.mobilePartner.config.bean;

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
}
