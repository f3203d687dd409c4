package com.huawei.mobilePartner.config.bean;

/**
 * Holds the display text for the upload and download data view, the online update dialogs and the
 * activation dialogs, one String per text item. Every field starts as null. Each getter returns
 * exactly what the last matching setter stored, with no default text and no check for null or
 * empty values. A caller that shows a getter's result must therefore handle an item that was never
 * set.
 */
@SuppressWarnings("unused")
public class LanguageBean
{
    
    // uploadData 语言项
    private String IDS_PLUGIN_NAME;
    
    private String IDS_TITLE_SINGLE;
    
    private String IDS_TREE_UPLOADED_DATA;
    
    private String IDS_TREE_DOWNLOADED_DATA;
    
    private String IDS_LIST_STARTTIME;
    
    private String IDS_LIST_ENDTIME;
    
    private String IDS_LIST_UPLOADED;
    
    private String IDS_LIST_DOWNLOADED;
    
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
    
}
