package com.huawei.mobilePartner.config.bean;

/**
 * Holds one display string per message, each set and read through its own accessor pair. The class
 * applies no checks, so any value, including null or empty, is stored as given.
 */
public class LanguageBean {
    /**
     * Every field starts as null, and no getter in this class supplies a default. A getter whose
     * setter was never called returns null, except the two that pass through getCardReferenceInfo.
     */
    private String operation_disconnecting;
    private String opertation_3_telhomenotnull;
    private String prompt_readData;
    private String opertation_3_only_save_one_number;
    private String operation_3_MouseRighKeytMenu_New_Button;
    private String operation_3_MouseRighKeytMenu_Delete_Button;
    private String operation_3_MouseRighKeytMenu_Reply_Button;
    private String operation_3_MouseRighKeytMenu_Forward_Button;
    private String operation_4_SmsMessage_Mobile_Num;
    private String sim_full;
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
    private String new_Message_Prompt;
    private String new_Message_View;
    private String tools_5_TextMessage_Stop;

    private String progrss_phonebook_sim_import;
    private String progrss_phonebook_sim_drag_localtosim;
    private String progrss_phonebook_sim_drag_simtolocal;
    private String progrss_phonebook_sim_del;
    private String progrss_phonebook_sim_export;

    private String prompt_hasmoved;
    private String prompt_hasimported;
    private String prompt_hasexported;
    private String prompt_whetherdelete;
    private String prompt_whetherdeletegroup;
    private String progrss_Device_is_full;
    private String imported;
    private String successed;

    private String prompt_drag;
    private String prompt_exists_group;
    private String tools_3_telBusyTip;

    private String enable_Pin;
    private String disable_Pin;

    private String portinuse;
    private String modify_Pin;
    private String enter_Pin;
    private String unlock_Pin;

    private String diagnosis_Promt;

    private String option_Apn_File_Exist;
    private String import_File_Not_Exist;
    private String option_Apn_File_Save_As;

    /**
     * One label per network type. The last two use the NetworkType2 prefix, not NetworkType, so
     * their accessors carry that prefix too.
     */
    private String tools_5_Network_NetworkType_GSM;
    private String tools_5_Network_NetworkType_GPRS;
    private String tools_5_Network_NetworkType_EDGE;
    private String tools_5_Network_NetworkType_WCDMA;
    private String tools_5_Network_NetworkType_HSDPA;
    private String tools_5_Network_NetworkType_HSUPA;
    private String tools_5_Network_NetworkType_HSPA;
    private String tools_5_Network_NetworkType_AMPS;
    private String tools_5_Network_NetworkType_CDMA;
    private String tools_5_Network_NetworkType_GSMGPRS;
    private String tools_5_Network_NetworkType_HDR;
    private String tools_5_Network_NetworkType_GPS;
    private String tools_5_Network_NetworkType_GSMWCDMA;
    private String tools_5_Network_NetworkType_CDMAHDRHYBRID;
    private String tools_5_Network_NetworkType_TD_SCDMA;
    private String tools_5_Network_NetworkType2_TD_SCDMA_ONLY;
    private String tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED;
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
}
