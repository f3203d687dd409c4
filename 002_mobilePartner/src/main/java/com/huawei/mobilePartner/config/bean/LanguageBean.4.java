package com.huawei.mobilePartner.config.bean;

// Holds string fields of UI text with their getters and setters.
public class LanguageBean
{

    /**
     * Every text field starts as null and stays null until its setter runs. A getter called before
     * the values are set returns null, not an empty string, so callers that show these values must
     * handle null.
     */
    private String file_0 = null;

    private String file_1 = null;

    private String operation_0 = null;

    private String operation_1 = null;

    private String operation_1_ProfileName = null;

    private String operation_1_Connect = null;

    private String operation_1_Connect_NetworkConnectionPrompt = null;

    private String operation_1_Connect_information = null;

    private String operation_1_Connect_Redial = null;

    private String operation_1_Connect_Cancel = null;

    private String operation_2 = null;

    private String operation_2_Transfer = null;

    private String operation_2_TransferTime = null;

    private String operation_2_Upload = null;

    private String operation_2_Speed = null;

    private String operation_2_Data = null;

    private String operation_2_Download = null;

    private String operation_2_Statistics = null;

    private String operation_2_TimeLastReset = null;

    private String operation_2_Daily = null;

    /**
     * This is the only field that starts with a capital letter and has no operation_ or other
     * group prefix. Its accessors are getStatistics_Note and setStatistics_Note, so JavaBeans
     * introspection derives the property name statistics_Note, while a direct reflective lookup by
     * field name needs Statistics_Note. Code that matches names one way will not find the other.
     */
    private String Statistics_Note = null;

    private String operation_2_UploadedData = null;

    private String operation_2_DownloadedData = null;

    private String operation_2_Monthly = null;

    private String operation_2_Yearly = null;

    private String operation_2_UploadSpeed = null;

    private String operation_2_DownloadSpeed = null;

    private String operation_2_Clew = null;

    /**
     * The spelling MouseRighKeytMenu is part of every field and accessor name in this group.
     * Correcting it changes the JavaBeans property names derived from the accessors, so any code
     * that sets or reads these values by name must change at the same time.
     */
    private String operation_2_MouseRighKeytMenu_ResetStatistics = null;

    private String operation_2_MouseRighKeytMenu_ResetStatistics_Confirm = null;

    private String operation_2_MouseRighKeytMenu_ResetStatistics_information = null;

    private String operation_2_MouseRighKeytMenu_ExpandAll = null;

    private String operation_2_MouseRighKeytMenu_CollapseAll = null;

    private String operation_3 = null;

    private String operation_3_Local = null;

    private String operation_3_Inbox = null;

    private String operation_3_Outbox = null;

    private String operation_3_Draft = null;

    private String operation_3_Important = null;

    private String operation_3_Deleted = null;

    private String operation_3_Reports = null;

    private String operation_3_NameOrNumber = null;

    private String operation_3_Content = null;

    private String operation_3_New = null;

    private String operation_3_Save = null;

    private String operation_3_Close = null;

    private String operation_3_MouseRighKeytMenu_New = null;

    private String operation_3_MouseRighKeytMenu_Edit = null;

    private String operation_3_MouseRighKeytMenu_Send = null;

    private String operation_3_MouseRighKeytMenu_Reply = null;

    private String operation_3_MouseRighKeytMenu_Forward = null;

    private String operation_3_MouseRighKeytMenu_SaveNumber = null;

    private String operation_3_MouseRighKeytMenu_Delete = null;

    private String operation_3_MouseRighKeytMenu_DeleteAll = null;

    private String operation_3_MouseRighKeytMenu_Search = null;

    private String operation_3_MouseRighKeytMenu_MoveToLocal = null;

    private String operation_3_MouseRighKeytMenu_MoveAllToLocal = null;

    private String help_0 = null;

    private String help_1 = null;

    private String help_1_Prompt = null;

    private String help_1_infomation = null;

    private String help_1_OK = null;

    private String help_2 = null;

    private String help_2_edition = null;

    private String help_2_copyright = null;

    private String help_2_Module = null;

    private String help_2_Version = null;

    private String help_2_Warning = null;

    private String application_salver_MouseRighKeytMenu_Display = null;

    private String application_salver_MouseRighKeytMenu_AboutMobilePartner = null;

    private String application_salver_MouseRighKeytMenu_Exit = null;

    private String default_Network = null;

    private String sms_Local1 = null;

    private String speed = null;

    private String tools_3_EnterPin = null;

    private String tools_3_EnterPin_Sms = null;

    private String tools_3_EnterPin_Version = null;

    private String tools_3_EnterPin_Type = null;

    private String tools_3_EnterPin_Serial = null;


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

}
