package com.huawei.mobilePartner.config.bean;

// Localized UI strings with their getters and setters.
public class LanguageBean {
    /**
     * Every field is a String with no initializer, and the class declares no constructor, so a new
     * instance holds null in every field until its setter is called. Any getter called before that
     * returns null, and callers must be ready for it.
     */
    private String tools_5_TextMessage;
    private String tools_5_TextMessage_Show;
    private String tools_5_TextMessage_Play;
    private String tools_5_TextMessage_Sound;
    private String tools_5_TextMessage_Browse;
    private String tools_5_TextMessage_handling;
    private String tools_5_TextMessage_Test;
    private String tools_5_TextMessage_Test_Onclick;
    
    /**
     * These network-type labels, like every other group here, are matched only by accessor name.
     * Their declaration order has no effect on lookup, and reordering or regrouping the fields
     * changes nothing a caller can see.
     */
    private String tools_5_Network_NetworkType2_GSM_ONLY;
    private String tools_5_Network_NetworkType2_GSM_PREFERRED;
    private String tools_5_Network_NetworkType2_WCDMA_ONLY;
    private String tools_5_Network_NetworkType2_WCDMA_PREFERRED;

    private String tools_5_Network_NetworkType_Band_SETTING_ALL_BAND;
    private String tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND;
    private String tools_5_Network_CDMA_ONLY;
    private String tools_5_Network_EVDO_ONLY;
    private String tools_5_Network_HYBRID;
    
    private String application_unload_information;
    
    private String tools_5_ProfileManagement_DialUP;
    private String tools_5_ProfileManagement_DialUP_ProfileName;
    private String tools_5_ProfileManagement_DialUP_APN;
    private String tools_5_ProfileManagement_DialUP_APN2;
    private String tools_5_ProfileManagement_DialUP_APN_Dynamic;
    private String tools_5_ProfileManagement_DialUP_APN_Static;
    private String tools_5_ProfileManagement_DialUP_Authentication;
    private String tools_5_ProfileManagement_DialUP_Authentication_Password;
    private String tools_5_ProfileManagement_DialUP_Authentication_UserName;
    
    private String tools_5_ProfileManagement_DialUP_Authentication_AccessNumber;
    private String tools_5_ProfileManagement_New;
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
    
    private String defaultMessage;
    
    
    private String suggestive_Message;
    private String suggestive_Title;
    
    private String  title_Select_Number;
    private String  title_ConnectManage;
    private String  title_Sms;
    private String  title_FlowInfo;
    private String  title_Phone;
    
    private String  tools_2_3_Current;
    private String  tools_2_3_New;
    private String  tools_2_3_Confirm;
    private String  tools_2_3_Error;
    private String  tools_2_3_Error2;
    
    private String  tools_2_5_Right;
    private String  tools_2_5_Error;
    
    private String  tools_2_1_Right;
    private String  tools_2_1_Error;
    
    private String  tools_2_2_Right;
    private String  tools_2_1_Right2;
    private String  tools_2_2_Error;
    
    private String  tools_2_4_Right;
    private String  tools_2_4_Error;
    private String reset_statistics;
    private String expand_all;
    private String collapse_all;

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

}
