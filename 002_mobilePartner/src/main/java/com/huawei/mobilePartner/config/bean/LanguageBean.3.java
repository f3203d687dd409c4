package com.huawei.mobilePartner.config.bean;

/**
 * Holder for display strings, one String field per text item, each with its own getter and setter.
 * No field has an initializer and no setter checks its argument, so every getter returns null
 * until its setter has run, and null or empty values are kept exactly as passed. The fields are
 * neither volatile nor guarded by a lock, so a value set on one thread is only reliably seen on
 * another if something outside this class orders the two.
 */
public class LanguageBean
{
    /**
     * This holds the raw value passed to setTools_3_EnterPin_Peoper. It is the one field that is
     * never returned as stored; its getter hands it to getCardReferenceInfo first.
     */
    private String tools_3_EnterPin_Peoper;

    private String tools_3_EnterPin_Imei;

    private String tools_3_EnterPin_Imsi;

    private String tools_3_EnterPin_ESN;

    private String tools_3_EnterPin_Edition;

    private String tools_3_EnterPin_Serial;

    private String tools_3_EnterPin_Refresh;

    private String tools_2_2_numberPINStr;

    private String puk_Error;

    private String tools_5_new;

    private String tools_5_apn;

    private String tools_5_new1;

    private String tools_5_apn_modify;

    private String initLanguageErrorInfo;

    private String centre_Number_Not_Empty;
    
    private String copy_Sms_To_Local_Message;
    
    private String device_Found;

    private String modem_Occupied;

    private String progrss_phonebook_sim_drag_simtolocal_copy;
    
    private String pin_Is_Busy;
    
    private String puk_Is_Busy;
    
    private String prompt_hascopyed;
    private String unknown;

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
    
    
    private String onlineupdate_menu_setting;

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

	/**
	 * This is a separate field from puk_Error and puk_Is_Busy. Each has its own accessor pair, and
	 * setting one leaves the other two unchanged.
	 */
	private String puk;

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

}
