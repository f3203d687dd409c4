/*
 * Stores a large set of named text values as private String fields, each reachable only through
 * its own public getter and setter; nothing is computed, converted or checked. A getter hands back
 * exactly the reference its setter last stored, and returns null if that setter has never run, so
 * the only ordering rule is to set before reading. Names point at images, colours, sounds, panels,
 * lengths and intervals, but every value stays a String, and turning one into a number, colour or
 * file is left to the caller. Several accessor names differ from their field names (the CallLog_
 * accessors, the Mike accessors, the title_Call and title_CallLog pairs), so code that finds
 * values by name must use the accessor names.
 */
package com.huawei.mobilePartner.config.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one and a new instance starts
 * with every field null. Setters are plain unsynchronized field writes, so a value set on one
 * thread is only guaranteed visible to another thread through synchronization outside this class.
 */
public class CustomizeBean {
    /**
     * Read through getHomePageButtonImage and written through setHomePageButtonImage, which sit
     * between the two queryphoneminlength accessors near the end of the class rather than beside
     * the other image accessors.
     */
    private String	homePageButtonImage;
    // 系统名称
    private String	systemName;
    // 系统图标
    private String	systemIcon;
    /**
     * Kept as free text with no allowed set of values; whatever string setSimStatusDisplay
     * receives, null included, is returned unchanged by getSimStatusDisplay.
     */
    private String	simStatusDisplay;
    /**
     * Written by setSim_no_img, whose parameter is named noSimImg; it is independent of
     * sim_ready_img and sim_invalid_img, so each of the three must be set on its own.
     */
    private String	sim_no_img;
    // SIM卡准备好显示图标
	private String	sim_ready_img;
    // SIM卡无效显示图标
    private String	sim_invalid_img;
    // 对话框背景图标
    private String	DialogBackground;
    // 托盘图标
    private String	salverIcon;
    // 系统LOGO
    private String	logoImage;
    // 关于Help中的版本
    private String	help_2_edition;
    // 语言类型
    private String	laguageType;
    /**
     * The appFrame_create...Panel_N fields have gaps in their numbering (PhoneBook has only 2, 4,
     * 5, 6, 8 and 11; Sms only 3, 4, 5 and 7). Each number is a separate field with its own getter
     * and setter, so supporting a missing number means adding a field plus a matching accessor
     * pair.
     */
    private String  appFrame_createButtonPanel_1;
    private String  appFrame_createButtonPanel_2;
    private String  appFrame_createButtonPanel_3;
    private String  appFrame_createButtonPanel_4;
    /**
     * Same four-field pattern as the ButtonPanel entries above; no collection or index ties them
     * together, so a caller walking the tabs must call each getter by name.
     */
    private String  appFrame_createJTabbedPanePanel_1;
    private String  appFrame_createJTabbedPanePanel_2;
    private String  appFrame_createJTabbedPanePanel_3;
    private String  appFrame_createJTabbedPanePanel_4;
    /**
     * The missing numbers between these PhoneBook entries have no fields, so no getter exists for
     * them and a caller cannot read them from this class.
     */
    private String  appFrame_createPhoneBookPanel_2;
    private String  appFrame_createPhoneBookPanel_4;
    private String  appFrame_createPhoneBookPanel_5;
    private String  appFrame_createPhoneBookPanel_6;
    private String  appFrame_createPhoneBookPanel_8;
    private String  appFrame_createPhoneBookPanel_11;
    /**
     * Only the ConnManage numbers 2 and 3 exist; each has its own plain getter and setter pair.
     */
    private String  appFrame_createConnManagePanel_2;
    private String  appFrame_createConnManagePanel_3;
    /**
     * Sms entries 3, 4, 5 and 7 are kept separately and are unchecked like every other field.
     */
    private String  appFrame_createSmsPanel_3;
    private String  appFrame_createSmsPanel_4;
    private String  appFrame_createSmsPanel_5;
    private String  appFrame_createSmsPanel_7;
    /**
     * Held as text like all other fields; building a border or any other object from it happens in
     * the caller, so a malformed value only shows up there.
     */
    private String  default_border;
    /**
     * Independent of default_border; setting one leaves the other untouched.
     */
    private String  panel_border;
    /**
     * The four ToolPanel entries are separate fields; the accessors for numbers 3 and 4 carry
     * Javadoc while those for 1 and 2 do not, but all four only read or replace the field.
     */
    private String  appFrame_createToolPanel_1;
    private String  appFrame_createToolPanel_2;
    private String  appFrame_createToolPanel_3;
    private String  appFrame_createToolPanel_4;
    /**
     * Only a single MenuBar entry exists, read through getAppFrame_createMenuBar_1.
     */
    private String  appFrame_createMenuBar_1;
    /**
     * Has its own storage, read through getConnect; it shares no value with images_connect,
     * images_connect1 or images_connectIcon.
     */
    private String  connect;
    // U3 user data directory location
    private String	userdata_directory_location;
    //主界面菜单的鼠标悬浮
    private String appFrame_MenuMouseOn;
    //主界面按钮的鼠标悬浮
    private String ButtonMouseOn;
    //主界面工具栏的鼠标悬浮
    private String appFrame_ToolButtonMouseOn;
    //树选中的填充色
    private String Tree_ChooseBackground;
    //表格头部的填充色
    private String TableheadBackground;
    //主界面按钮的填充色
    private String ButtonBackground;
    //主界面按钮未选中的填充色
    private String ButtonNotChooseBackGround;
    //主界面滚动条的填充色
    private String ScrollBarColors;
    
    /** USSD展示功能执行成功的图标**/
    private String images_ussdIcon;
    
    /** USSD展示功能执行不成功的图标**/
    private String images_disable_ussdIcon;
    
    /** 用户背景色定制用标题前景色 */
    private String title_Foreground_Color;
    
    /** 用户背景色定制用内容前景色 */
    private String centent_Foreground_Color;
    
    /** 用户背景色定制 */
    private String appFrame_menu_Foreground;
    
    /** 用户背景色定制 */
    private String tool_Foreground;
    
    /** 用户背景色定制 */
    private String table_header_Foreground;
    
    /** 用户背景色定制 */
    private String table_header_Background;
    
    /** 用户背景色定制 */
    private String SplitPane_Background;
    
    /** 用户信号色定制 */
    private String xinhao_Foreground;
    
    /** 借助此SIM卡标志得到当前运营商 */
    private String sms_cgsm_set_flag;
    
    /** 通过设置此数值来完成网络短信中心号码的修改 */
    private String sms_cgsm_set_value;
    
    /** 请求sim卡信息到显示sim卡内容之间的间隔*/
    private String profile_request_con;
    
    /**
     * Read through getMobilePartner_main_1, the only field here with a main_ suffix.
     */
    private String mobilePartner_main_1;
    /**
     * The device and diagnosis table entries come in numbered pairs of separate fields; nothing
     * keeps the pair in step, so both must be set if both are read.
     */
    private String devicePanel_getTablePanel_1;
    private String devicePanel_getTablePanel_2;
    /**
     * Written by setDiagnosisPanel_getTablePanel_1; the setter for entry 2 takes a parameter
     * simply named string.
     */
    private String diagnosisPanel_getTablePanel_1;
    private String diagnosisPanel_getTablePanel_2;
    /**
     * Colour values in this class are Strings and are never parsed here, so an empty or malformed
     * colour passes through untouched to whoever converts it.
     */
    private String default_background_Color;
    /**
     * Its setter is the last method in the class and takes a parameter with an _Str suffix; the
     * value is stored as given.
     */
    private String text_Foreground_Color;
    /**
     * Independent of default_background_Color and text_Foreground_Color; each colour field is set
     * and read on its own.
     */
    private String default_foreground_Color;
    
    /**
     * Two separate speedGraphics entries, each with its own accessor pair and no shared state.
     */
    private String speedGraphics_1;
    private String speedGraphics_2;
    
    /**
     * Read through getNetWorkPanel_1; stored and returned unchanged.
     */
    private String netWorkPanel_1;
    
    /**
     * Stored apart from the individual images_ entries; this class never joins it with them, so
     * any combining of a base path with an entry is done by the code that reads both.
     */
    private String images_path;
    
    /**
     * Paired in meaning with images_unchecked, but the two are independent fields with separate
     * accessors.
     */
    private String images_checked;
    
    private String images_close;
    
    private String images_closeTab;
    
    /**
     * images_connectStatus and images_connectStatus2 are separate; the setter for the second takes
     * a camel-case parameter and assigns the field without this.
     */
    private String images_connectStatus;
    
    private String images_connectStatus2;
    
    private String images_date;
    
    /**
     * Numbered pairs such as delContact1 and delContact2 are independent fields; nothing here
     * copies one into the other, so each must be set before it is read.
     */
    private String images_delContact1;
    
    private String images_delContact2;
    
    /**
     * Separate from images_delSms_Disabled, which has its own accessor pair further down.
     */
    private String images_delSms1;
    
    private String images_delSms2;
    
    /**
     * Separate from images_forwardSms_Disabled and images_sms_forward_gray; each of the three has
     * its own storage and accessors.
     */
    private String images_disForwardSms;
    
    private String images_disReplySms;
    
    private String images_disSendSms;
    
    private String images_download;
    
    /**
     * images_draft and images_draftCellImage are distinct fields; the Javadoc on
     * getImages_draftCellImage is the only description either carries.
     */
    private String images_draft;
    
    private String images_draftCellImage;
    
    private String images_editContact1;
    
    private String images_editContact2;
    
    /**
     * Plain image field; getImages_favorite returns the stored string as is.
     */
    private String images_favorite;
    
    private String images_inbox;
    
    private String images_leaf;
    
    private String images_leftStatusLabel;
    
    private String images_local;
    
    /**
     * images_max and images_min are separate fields and are not compared or related in code.
     */
    private String images_max;
    
    private String images_min;
    
    private String images_mobile;
    
    private String images_mobileIcon;
    
    /**
     * newContact1 and newContact2 follow the same independent-pair pattern as the delete and edit
     * contact fields.
     */
    private String images_newContact1;
    
    private String images_newContact2;
    
    /**
     * images_newSms1, images_newSms2, images_newSms_Disabled and images_new_sms are four separate
     * fields; setting any one leaves the others unchanged.
     */
    private String images_newSms1;
    
    private String images_newSms2;
    
    /**
     * Its getter and setter are split apart: getImages_newSms_Disabled comes before the
     * delSms_Disabled accessors and setImages_newSms_Disabled after the sendSms_Disabled ones.
     */
    private String images_newSms_Disabled;
    
    private String images_delSms_Disabled;
    
    private String images_sendSms_Disabled;
    
    private String images_replySms_Disabled;
    
    /**
     * Each Rollover and Disabled image below has its own accessor pair; no method picks between a
     * normal, rollover or disabled image, so that choice is made by the caller.
     */
    private String images_replySms_Rollover;
    
    private String images_forwardSms_Rollover;
    
    private String images_forwardSms_Disabled;
    
    private String images_callSms_Rollover;
    
    private String images_callSms_Disabled;
    
    private String images_searchSms_Disabled;
    
    /**
     * images_newContact_Disabled and images_editContact_Disabled are the only disabled-state
     * contact images stored here.
     */
    private String images_newContact_Disabled;
    
    private String images_editContact_Disabled;
    
    private String images_outbox;
    
    private String images_report;
    
    /**
     * searchSms1 and searchSms2 are independent of images_searchSms_Disabled.
     */
    private String images_searchSms1;
    
    private String images_searchSms2;
    
    /**
     * sendContact1, sendContact2 and sendBookContact are three unrelated fields with their own
     * accessors.
     */
    private String images_sendContact1;
    
    private String images_sendContact2;
    
    private String images_sendBookContact;
    
    /**
     * The accessors use this exact name, getImages_seperator and setImages_seperator, so any
     * lookup by name has to match it.
     */
    private String images_seperator;
    
    private String images_stat;
    
    /**
     * Only titles 1, 4, 5 and 7 exist as fields; there are no title2, title3 or title6 accessors.
     */
    private String images_title1;
    
    /**
     * Declared among the title fields, but its accessors getArrow_icon and setArrow_icon sit after
     * the call-log accessors.
     */
    private String arrow_icon;
    private String images_title4;
    
    private String images_title5;
    
    private String images_title7;
    
    private String images_callContact;
    
    /**
     * Sound file entries are stored as text like the images; opening or playing the file happens
     * outside this class.
     */
    private String audition_Sound_File;
    
    private String callOn_Sound_File;
    
    /**
     * Read by getImages_title_Call but written by setImages_Title_Call; the two names differ in
     * the case of Title, so name-based binding must use each name exactly.
     */
    private String images_title_Call;
    
    /**
     * Its accessors are named getImages_Mike_Call and setImages_Mike_Call, with a capital M that
     * the field lacks.
     */
    private String images_mike_Call;
    
    /**
     * Its accessors are getImages_Mike_Lose_Call and setImages_Mike_Lose_Call, capitalised
     * differently from this field.
     */
    private String images_mike_lose_Call;
    
    /**
     * The three volume images are separate fields with matching accessor names.
     */
    private String images_volume_Call;
    
    private String images_subVolume_Call;
    
    private String images_plusVolume_Call;
    
    /**
     * The keypad images from images_zero_Call to images_pound_Call each have their own accessor
     * pair with the key spelled out; there is no array or index lookup, so code that picks an
     * image from a digit must map the digit to the right getter itself.
     */
    private String images_zero_Call;
    
    private String images_one_Call;
    
    private String images_two_Call;
    
    private String images_three_Call;
    
    private String images_four_Call;
    
    private String images_five_Call; 
    
    private String images_six_Call;
    
    private String images_seven_Call;
    
    private String images_eight_Call;
    
    private String images_nine_Call;
    
    private String images_star_Call;
    
    private String images_pound_Call;
    
    /**
     * Call-screen action images are independent fields; none is derived from another.
     */
    private String images_callon_Call;
    
    private String images_hangup_Call;
    
    private String images_phonebook_Call;
    
    private String images_delete_Call;
    
    private String images_plus_Call;
    
    private String images_return_Call;
    
    /**
     * Its accessors are getImages_title_CallLog and setImages_Title_CallLog, so neither matches
     * the field name, and the getter and setter also differ from each other in the case of title.
     */
    private String images_title_Calllog;
    
    /**
     * Held as a String even though its getter's Javadoc describes a timer interval; the caller
     * must parse it and deal with null or non-numeric text.
     */
    private String testSoundTime;
    
    /** 通话记录图片 */
    private String images_calllog_call;
    
    /**
     * Like every images_calllog_ field, this one is reached through a CallLog_ accessor
     * (getCallLog_rolcall here), not through a name matching the field.
     */
    private String images_calllog_rolcall;
    
    /**
     * Each call-log action comes in three separate fields for call, rol and gray states; nothing
     * chooses among them here.
     */
    private String images_calllog_graycall;
    
    private String images_calllog_sms;
    
    private String images_calllog_rolsms;
    
    private String images_calllog_graysms;
    
    private String images_calllog_save;
    
    private String images_calllog_rolsave;
    
    private String images_calllog_graysave;
    
    /**
     * The del entries follow the same three-field pattern as call, sms and save.
     */
    private String images_calllog_del;
    
    private String images_calllog_roldel;
    
    private String images_calllog_graydel;
    
    private String images_calllog_clr;
    
    private String images_calllog_rolclr;
    
    private String images_calllog_grayclr;
    
    /**
     * images_calllog_open and images_calllog_close are independent; setting one never clears the
     * other.
     */
    private String images_calllog_open;
    
    private String images_calllog_close;
    
    /**
     * The ans, miss, missread and dial images are four separate fields with getCallLog_ accessors.
     */
    private String images_calllog_ans;
    
    private String images_calllog_miss;
    
    private String images_calllog_missread;
    
    private String images_calllog_dial;
    
    /**
     * Plain image field with getImages_transfer and setImages_transfer.
     */
    private String images_transfer;
    
    private String images_trash;
    
    private String images_unchecked;
    
    /**  
     * 更新提示箭头
     */
    private String images_update_left;
    /**
     * Its setter carries Javadoc and its getter does not; both only pass the reference through.
     */
    private String images_upload;
    
    /**
     * Returned by getImages_splash as stored, null if never set.
     */
    private String images_splash;
    
    /**
     * images_connect, images_connect1, images_connecten and images_connect1en are four separate
     * fields; this class never chooses among them by language or state.
     */
    private String images_connect;
    
    private String images_connect1;
    
    private String images_connecten;
    
    private String images_connect1en;

    /**
     * Written by setImages_connectIcon, whose parameter is named images_connect_Icon.
     */
    private String images_connectIcon;
    
    /**关于图标 */
    private String images_about;
    /**
     * Six separate signal-level fields numbered 0 to 5; with no indexed accessor, code that maps a
     * level to an icon must call the getter for that number, and a level outside 0 to 5 has no
     * field.
     */
    private String images_statusBar_icon_singnal_0;
    private String images_statusBar_icon_singnal_1;
    private String images_statusBar_icon_singnal_2;
    private String images_statusBar_icon_singnal_3;
    private String images_statusBar_icon_singnal_4;
    private String images_statusBar_icon_singnal_5;
    /**
     * Stored and returned unchanged by getImages_SimFlush.
     */
    private String images_SimFlush;
    
    /**
     * Starts with a capital letter; setShowInfoDialog_1 assigns it without this, which works only
     * because the parameter name starts in lower case.
     */
    private String ShowInfoDialog_1;
    
    /**
     * Separate from the images_newSms fields despite the similar name.
     */
    private String images_new_sms;
    
    
    /**
     * images_Already_Read and images_Not_Read are independent; the setter for one never touches
     * the other.
     */
    private String images_Already_Read;
    
    /**
     * Read through getImages_Write_Sms.
     */
    private String images_Write_Sms;
    
    /**
     * Read through getImages_send_failed.
     */
    private String images_send_failed;
    
    /** 未读信息 **/
    private String images_Not_Read;
    /**
     * Independent of images_disReplySms and images_replySms_Disabled.
     */
    private String images_disReplyTrue;
    /**
     * images_sms_forward_gray and images_sms_forward are a separate pair from the forwardSms
     * fields.
     */
    private String images_sms_forward_gray;
    private String images_sms_forward;
    /**
     * images_monthIcon and images_yearIcon are separate fields with their own accessors.
     */
    private String images_monthIcon;
    private String images_yearIcon;
    /**
     * Read through getImages_phone_group_icon.
     */
    private String images_phone_group_icon;
    /**
     * Read through getImages_file_open.
     */
    private String images_file_open;
    // eyetv图片和位置调整功能
    private String contain_eyetv;
    /**
     * Read through getImages_eyetvbtn; kept apart from contain_eyetv, which is also a String.
     */
    private String images_eyetvbtn;
    /**
     * Stored as a path string; this class never checks that it exists or launches anything.
     */
    private String eyetvAppPath;
    /**
     * Held as text only; any use of it happens in the caller.
     */
    private String eyetvProcessName;
    /**
     * Kept as one String; splitting it into coordinates is up to the reader.
     */
    private String eyetvBtnPosition;
    /**
     * Colour text, returned unchanged by getEyetvBtnBackground.
     */
    private String eyetvBtnBackground;
    /**
     * The black and green dialog border colours are separate fields, each with its own accessor
     * pair.
     */
    private String dialogBorderBlackColor;
    private String dialogBorderGreenColor;
    /**
     * A String even though the name suggests a limit; a caller comparing against it must parse it
     * and handle null.
     */
    private String maxLimitReceiver;
    /**
     * Written by setSelectDate, whose parameter is named selectDate_str; stored as text with no
     * date parsing.
     */
    private String selectDate;
    
    // 获取ICCID字符串的最小长度
    private String queryphoneminlength;
    // 获取ICCID字符串的最大长度
    private String queryphonemaxlength;
    
    /**
     * 更新提示箭头 获取
     * 
     * @return 更新提示箭头
     */
    public String getImages_update_left() {
        // Returns null until setImages_update_left has run.
        return images_update_left;
    }
    
    /**
     * 更新提示箭头 设置
     * 
     * @param images_update_left_pStr
     *            更新提示箭头
     */
    public void setImages_update_left(String images_update_left_pStr) {
        // The parameter carries a _pStr suffix, so the assignment reaches the field without this.
        images_update_left = images_update_left_pStr;
    }
    
    /**
     * @return the callLog_call
     */
    public String getCallLog_call() {
        // Reads images_calllog_call; the CallLog_ accessor names do not match the images_calllog_
        // field names, so name-based binding sees the property as callLog_call.
        return images_calllog_call;
    }
    
    /**
     * @param callLog_call
     *            the callLog_call to set
     */
    public void setCallLog_call(String callLog_call) {
        // Stores the reference as given; passing null clears the value.
        this.images_calllog_call = callLog_call;
    }
    
    /**
     * @return the calllog_rolcall
     */
    public String getCallLog_rolcall() {
        // Same pattern as getCallLog_call: the accessor name and field name differ.
        return images_calllog_rolcall;
    }
    
    /**
     * @param calllog_rolcall
     *            the calllog_rolcall to set
     */
    public void setCallLog_rolcall(String calllog_rolcall) {
        this.images_calllog_rolcall = calllog_rolcall;
    }
    
    /**
     * @return the calllog_graycall
     */
    public String getCallLog_graycall() {
        // Returns the gray-state call image field, independent of the call and rolcall fields.
        return images_calllog_graycall;
    }
    
    /**
     * @param calllog_graycall
     *            the calllog_graycall to set
     */
    public void setCallLog_graycall(String calllog_graycall) {
        this.images_calllog_graycall = calllog_graycall;
    }
    
    /**
     * @return the callLog_sms
     */
    public String getCallLog_sms() {
        // Reads images_calllog_sms through a CallLog_ name.
        return images_calllog_sms;
    }
    
    /**
     * @param callLog_sms
     *            the callLog_sms to set
     */
    public void setCallLog_sms(String callLog_sms) {
        this.images_calllog_sms = callLog_sms;
    }
    
    /**
     * @return the calllog_rolsms
     */
    public String getCallLog_rolsms() {
        return images_calllog_rolsms;
    }
    
    /**
     * @param calllog_rolsms
     *            the calllog_rolsms to set
     */
    public void setCallLog_rolsms(String calllog_rolsms) {
        this.images_calllog_rolsms = calllog_rolsms;
    }
    
    /**
     * @return the calllog_graysms
     */
    public String getCallLog_graysms() {
        return images_calllog_graysms;
    }
    
    /**
     * @param calllog_graysms
     *            the calllog_graysms to set
     */
    public void setCallLog_graysms(String calllog_graysms) {
        this.images_calllog_graysms = calllog_graysms;
    }
    
    /**
     * @return the calllog_save
     */
    public String getCallLog_save() {
        // Reads images_calllog_save; the rol and gray save variants have their own getters.
        return images_calllog_save;
    }
    
    /**
     * @param calllog_save
     *            the calllog_save to set
     */
    public void setCallLog_save(String calllog_save) {
        this.images_calllog_save = calllog_save;
    }
    
    /**
     * @return the calllog_rolsave
     */
    public String getCallLog_rolsave() {
        return images_calllog_rolsave;
    }
    
    /**
     * @param calllog_rolsave
     *            the calllog_rolsave to set
     */
    public void setCallLog_rolsave(String calllog_rolsave) {
        this.images_calllog_rolsave = calllog_rolsave;
    }
    
    /**
     * @return the calllog_graysave
     */
    public String getCallLog_graysave() {
        return images_calllog_graysave;
    }
    
    /**
     * @param calllog_graysave
     *            the calllog_graysave to set
     */
    public void setCallLog_graysave(String calllog_graysave) {
        this.images_calllog_graysave = calllog_graysave;
    }
    
    /**
     * @return the calllog_del
     */
    public String getCallLog_del() {
        // Reads images_calllog_del through its CallLog_ accessor.
        return images_calllog_del;
    }
    
    /**
     * @param calllog_del
     *            the calllog_del to set
     */
    public void setCallLog_del(String calllog_del) {
        this.images_calllog_del = calllog_del;
    }
    
    /**
     * @return the calllog_roldel
     */
    public String getCallLog_roldel() {
        return images_calllog_roldel;
    }
    
    /**
     * @param calllog_roldel
     *            the calllog_roldel to set
     */
    public void setCallLog_roldel(String calllog_roldel) {
        this.images_calllog_roldel = calllog_roldel;
    }
    
    /**
     * @return the calllog_graydel
     */
    public String getCallLog_graydel() {
        return images_calllog_graydel;
    }
    
    /**
     * @param calllog_graydel
     *            the calllog_graydel to set
     */
    public void setCallLog_graydel(String calllog_graydel) {
        this.images_calllog_graydel = calllog_graydel;
    }
    
    /**
     * @return the calllog_clr
     */
    public String getCallLog_clr() {
        // Reads images_calllog_clr; clear, rol and gray variants are set separately.
        return images_calllog_clr;
    }
    
    /**
     * @param calllog_clr
     *            the calllog_clr to set
     */
    public void setCallLog_clr(String calllog_clr) {
        this.images_calllog_clr = calllog_clr;
    }
    
    /**
     * @return the calllog_rolclr
     */
    public String getCallLog_rolclr() {
        return images_calllog_rolclr;
    }
    
    /**
     * @param calllog_rolclr
     *            the calllog_rolclr to set
     */
    public void setCallLog_rolclr(String calllog_rolclr) {
        this.images_calllog_rolclr = calllog_rolclr;
    }
    
    /**
     * @return the calllog_grayclr
     */
    public String getCallLog_grayclr() {
        return images_calllog_grayclr;
    }
    
    /**
     * @param calllog_grayclr
     *            the calllog_grayclr to set
     */
    public void setCallLog_grayclr(String calllog_grayclr) {
        this.images_calllog_grayclr = calllog_grayclr;
    }
    
    /**
     * @return the calllog_open
     */
    public String getCallLog_open() {
        // Reads images_calllog_open; unrelated to images_calllog_close.
        return images_calllog_open;
    }
    
    /**
     * @param calllog_open
     *            the calllog_open to set
     */
    public void setCallLog_open(String calllog_open) {
        this.images_calllog_open = calllog_open;
    }
    
    /**
     * @return the calllog_close
     */
    public String getCallLog_close() {
        return images_calllog_close;
    }
    
    /**
     * @param calllog_close
     *            the calllog_close to set
     */
    public void setCallLog_close(String calllog_close) {
        this.images_calllog_close = calllog_close;
    }
    
    /**
     * @return the calllog_ans
     */
    public String getCallLog_ans() {
        // Reads images_calllog_ans through its CallLog_ name.
        return images_calllog_ans;
    }
    
    /**
     * @param calllog_ans
     *            the calllog_ans to set
     */
    public void setCallLog_ans(String calllog_ans) {
        this.images_calllog_ans = calllog_ans;
    }
    
    /**
     * @return the calllog_miss
     */
    public String getCallLog_miss() {
        // Reads images_calllog_miss; images_calllog_missread is separate.
        return images_calllog_miss;
    }
    
    /**
     * @param calllog_miss
     *            the calllog_miss to set
     */
    public void setCallLog_miss(String calllog_miss) {
        this.images_calllog_miss = calllog_miss;
    }
    
    /**
     * @return the calllog_missread
     */
    public String getCallLog_missread() {
        return images_calllog_missread;
    }
    
    /**
     * @param calllog_missread
     *            the calllog_missread to set
     */
    public void setCallLog_missread(String calllog_missread) {
        this.images_calllog_missread = calllog_missread;
    }
    
    /**
     * @return the callLog_dial
     */
    public String getCallLog_dial() {
        // Reads images_calllog_dial through getCallLog_dial.
        return images_calllog_dial;
    }
    
    /**
     * @param callLog_dial
     *            the callLog_dial to set
     */
    public void setCallLog_dial(String callLog_dial) {
        // Like the other CallLog_ setters, it writes an images_calllog_ field through a different
        // name.
        this.images_calllog_dial = callLog_dial;
    }
    
    /**
     * Returns arrow_icon as stored.
     */
    public String getArrow_icon() {
        return arrow_icon;
    }
    
    public void setArrow_icon(String arrow_icon) {
        this.arrow_icon = arrow_icon;
    }
    
    /**
     * Returned as a String; reading it as a yes or no flag is left to the caller, and null comes
     * back if it was never set.
     */
    public String getContain_eyetv() {
        return contain_eyetv;
    }
    
    public void setContain_eyetv(String contain_eyetv) {
        this.contain_eyetv = contain_eyetv;
    }
    
    /**
     * Returns the stored path text.
     */
    public String getEyetvAppPath() {
        return eyetvAppPath;
    }
    
    public void setEyetvAppPath(String eyetvAppPath) {
        this.eyetvAppPath = eyetvAppPath;
    }
    
    public String getEyetvBtnBackground() {
        return eyetvBtnBackground;
    }
    
    public void setEyetvBtnBackground(String eyetvBtnBackground) {
        this.eyetvBtnBackground = eyetvBtnBackground;
    }
    
    public String getDialogBorderBlackColor() {
        return dialogBorderBlackColor;
    }
    
    public void setDialogBorderBlackColor(String dialogBorderBlackColor) {
        this.dialogBorderBlackColor = dialogBorderBlackColor;
    }
    
    public String getDialogBorderGreenColor() {
        return dialogBorderGreenColor;
    }

    public void setDialogBorderGreenColor(String dialogBorderGreenColor) {
        this.dialogBorderGreenColor = dialogBorderGreenColor;
    }

    /**
     * Returns the stored position text as is.
     */
    public String getEyetvBtnPosition() {
        return eyetvBtnPosition;
    }
    
    public void setEyetvBtnPosition(String eyetvBtnPosition) {
        this.eyetvBtnPosition = eyetvBtnPosition;
    }
    
    /**
     * Returns the stored process name unchanged.
     */
    public String getEyetvProcessName() {
        return eyetvProcessName;
    }
    
    public void setEyetvProcessName(String eyetvProcessName) {
        this.eyetvProcessName = eyetvProcessName;
    }
    
    public String getImages_eyetvbtn() {
        return images_eyetvbtn;
    }
    
    public void setImages_eyetvbtn(String images_eyetvbtn) {
        this.images_eyetvbtn = images_eyetvbtn;
    }
    
    public String getImages_disReplyTrue() {
        return images_disReplyTrue;
    }
    
    public void setImages_disReplyTrue(String images_disReplyTrue) {
        this.images_disReplyTrue = images_disReplyTrue;
    }
    
    public String getImages_sms_forward() {
        return images_sms_forward;
    }
    
    public void setImages_sms_forward(String images_sms_forward) {
        this.images_sms_forward = images_sms_forward;
    }
    
    public String getImages_sms_forward_gray() {
        return images_sms_forward_gray;
    }
    
    public void setImages_sms_forward_gray(String images_sms_forward_gray) {
        this.images_sms_forward_gray = images_sms_forward_gray;
    }
    
    public String getImages_Already_Read() {
        return images_Already_Read;
    }
    
    public void setImages_Already_Read(String images_Already_Read) {
        this.images_Already_Read = images_Already_Read;
    }
    
    public String getImages_Not_Read() {
        return images_Not_Read;
    }
    
    public void setImages_Not_Read(String images_Not_Read) {
        this.images_Not_Read = images_Not_Read;
    }
    
    /**
     * Returns salverIcon, null until setSalverIcon runs.
     */
    public String getSalverIcon() {
        return salverIcon;
    }

	/**
	 * Overwrites any earlier value; there is no check on the content.
	 */
	public void setSalverIcon(String salverIcon) {
		this.salverIcon = salverIcon;
	}
    
    /**
     * Returns systemName unchanged.
     */
    public String getSystemName() {
        return systemName;
    }
    
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
    
    public String getImages_checked() {
        return images_checked;
    }
    
    public void setImages_checked(String images_checked) {
        this.images_checked = images_checked;
    }
    
    public String getImages_close() {
        return images_close;
    }
    
    public void setImages_close(String images_close) {
        this.images_close = images_close;
    }
    
    public String getImages_closeTab() {
        return images_closeTab;
    }
    
    public void setImages_closeTab(String images_closeTab) {
        this.images_closeTab = images_closeTab;
    }
    
    public String getImages_connectStatus() {
        return images_connectStatus;
    }
    
    public void setImages_connectStatus(String images_connectStatus) {
        this.images_connectStatus = images_connectStatus;
    }
    
    public String getImages_date() {
        return images_date;
    }
    
    public void setImages_date(String images_date) {
        this.images_date = images_date;
    }
    
    public String getImages_delContact1() {
        return images_delContact1;
    }
    
    public void setImages_delContact1(String images_delContact1) {
        this.images_delContact1 = images_delContact1;
    }
    
    public String getImages_delContact2() {
        return images_delContact2;
    }
    
    public void setImages_delContact2(String images_delContact2) {
        this.images_delContact2 = images_delContact2;
    }
    
    public String getImages_callContact() {
        return images_callContact;
    }
    
    public void setImages_callContact(String images_callContact) {
        this.images_callContact = images_callContact;
    }
    
    public String getImages_delSms1() {
        return images_delSms1;
    }
    
    public void setImages_delSms1(String images_delSms1) {
        this.images_delSms1 = images_delSms1;
    }
    
    public String getImages_delSms2() {
        return images_delSms2;
    }
    
    public void setImages_delSms2(String images_delSms2) {
        this.images_delSms2 = images_delSms2;
    }
    
    public String getImages_disForwardSms() {
        return images_disForwardSms;
    }
    
    public void setImages_disForwardSms(String images_disForwardSms) {
        this.images_disForwardSms = images_disForwardSms;
    }
    
    public String getImages_disReplySms() {
        return images_disReplySms;
    }
    
    public void setImages_disReplySms(String images_disReplySms) {
        this.images_disReplySms = images_disReplySms;
    }
    
    public String getImages_disSendSms() {
        return images_disSendSms;
    }
    
    public void setImages_disSendSms(String images_disSendSms) {
        this.images_disSendSms = images_disSendSms;
    }
    
    public String getImages_download() {
        return images_download;
    }
    
    public void setImages_download(String images_download) {
        this.images_download = images_download;
    }
    
    public String getImages_draft() {
        return images_draft;
    }
    
    public void setImages_draft(String images_draft) {
        this.images_draft = images_draft;
    }
    /** 已发
     * @return the images_draftCellImage */
    public String getImages_draftCellImage() {
        // Returns the reference stored by setImages_draftCellImage.
        return images_draftCellImage;
    }
    /**
    *参数赋值到images_draftCellImage
    * @param images_draftCellImage the images_draftCellImage to set
    */
    public void setImages_draftCellImage(String images_draftCellImage) {
        // Replaces the stored value with no check; null is accepted.
        this.images_draftCellImage = images_draftCellImage;
    }
    public String getImages_editContact1() {
        return images_editContact1;
    }
    
    public void setImages_editContact1(String images_editContact1) {
        this.images_editContact1 = images_editContact1;
    }
    
    public String getImages_editContact2() {
        return images_editContact2;
    }
    
    public void setImages_editContact2(String images_editContact2) {
        this.images_editContact2 = images_editContact2;
    }
    
    public String getImages_favorite() {
        return images_favorite;
    }
    
    public void setImages_favorite(String images_favorite) {
        this.images_favorite = images_favorite;
    }
    
    public String getImages_inbox() {
        return images_inbox;
    }
    
    public void setImages_inbox(String images_inbox) {
        this.images_inbox = images_inbox;
    }
    
    public String getImages_leaf() {
        return images_leaf;
    }
    
    public void setImages_leaf(String images_leaf) {
        this.images_leaf = images_leaf;
    }
    
    public String getImages_leftStatusLabel() {
        return images_leftStatusLabel;
    }
    
    public void setImages_leftStatusLabel(String images_leftStatusLabel) {
        this.images_leftStatusLabel = images_leftStatusLabel;
    }
    
    public String getImages_local() {
        return images_local;
    }
    
    public void setImages_local(String images_local) {
        this.images_local = images_local;
    }
    
    public String getImages_max() {
        return images_max;
    }
    
    public void setImages_max(String images_max) {
        this.images_max = images_max;
    }
    
    public String getImages_min() {
        return images_min;
    }
    
    public void setImages_min(String images_min) {
        this.images_min = images_min;
    }
    
    public String getImages_mobile() {
        return images_mobile;
    }
    
    public void setImages_mobile(String images_mobile) {
        this.images_mobile = images_mobile;
    }
    
    public String getImages_mobileIcon() {
        return images_mobileIcon;
    }
    
    public void setImages_mobileIcon(String images_mobileIcon) {
        this.images_mobileIcon = images_mobileIcon;
    }
    
    public String getImages_newContact1() {
        return images_newContact1;
    }
    
    public void setImages_newContact1(String images_newContact1) {
        this.images_newContact1 = images_newContact1;
    }
    
    public String getImages_newContact2() {
        return images_newContact2;
    }
    
    public void setImages_newContact2(String images_newContact2) {
        this.images_newContact2 = images_newContact2;
    }
    
    public String getImages_newSms1() {
        return images_newSms1;
    }
    
    public void setImages_newSms1(String images_newSms1) {
        this.images_newSms1 = images_newSms1;
    }
    
    public String getImages_newSms2() {
        return images_newSms2;
    }
    
    public void setImages_newSms2(String images_newSms2) {
        this.images_newSms2 = images_newSms2;
    }
    
    /**
     * The matching setter, setImages_newSms_Disabled, appears after the sendSms_Disabled
     * accessors.
     */
    public String getImages_newSms_Disabled() {
        return images_newSms_Disabled;
    }
    /** 增加删除灰色小按钮
     * @return images_delSms_Disabled */
    public String getImages_delSms_Disabled() {
        return images_delSms_Disabled;
    }
    public void setImages_delSms_Disabled(String images_delSms_Disabled) {
        this.images_delSms_Disabled = images_delSms_Disabled;
    }
    /** 增加发送灰色小按钮
     * @return the images_sendSms_Disabled */
    public String getImages_sendSms_Disabled() {
        return images_sendSms_Disabled;
    }
    /**
     *参数赋值到images_sendSms_Disabled
     * @param images_sendSms_Disabled the images_sendSms_Disabled to set
     */
    public void setImages_sendSms_Disabled(String images_sendSms_Disabled) {
        this.images_sendSms_Disabled = images_sendSms_Disabled;
    }

    /**
     * Pairs with getImages_newSms_Disabled, which sits earlier in the class.
     */
    public void setImages_newSms_Disabled(String images_newSms_Disabled) {
        this.images_newSms_Disabled = images_newSms_Disabled;
    }
    /** 移入状态下回复
     * @return the images_replySms_Rollover */
    public String getImages_replySms_Rollover() {
        // Returns the reply rollover image, independent of the reply disabled image.
        return images_replySms_Rollover;
    }
    /**
    *参数赋值到images_replySms_Rollover
    * @param images_replySms_Rollover the images_replySms_Rollover to set
    */
    public void setImages_replySms_Rollover(String images_replySms_Rollover) {
        this.images_replySms_Rollover = images_replySms_Rollover;
    }
    /** 不可操作状态下回复
     * @return the images_replySms_Disabled */
    public String getImages_replySms_Disabled() {
        return images_replySms_Disabled;
    }
    /**
    *参数赋值到images_replySms_Disabled
    * @param images_replySms_Disabled the images_replySms_Disabled to set
    */
    public void setImages_replySms_Disabled(String images_replySms_Disabled) {
        this.images_replySms_Disabled = images_replySms_Disabled;
    }
    /** 移入状态下转发
     * @return the images_forwardSms_Rollover */
    public String getImages_forwardSms_Rollover() {
        return images_forwardSms_Rollover;
    }
    /**
    *参数赋值到images_forwardSms_Rollover
    * @param images_forwardSms_Rollover the images_forwardSms_Rollover to set
    */
    public void setImages_forwardSms_Rollover(String images_forwardSms_Rollover) {
        this.images_forwardSms_Rollover = images_forwardSms_Rollover;
    }
    /**
     * 按钮置灰 转发
     * @return the images_forwardSms_Disabled
     */
    public String getImages_forwardSms_Disabled() {
        // Returns the forward disabled image; separate from images_disForwardSms and
        // images_sms_forward_gray.
        return images_forwardSms_Disabled;
    }
    /**
     * 参数赋值images_forwardSms_Disabled
     * @param images_forwardSms_Disabled the images_forwardSms_Disabled to set
     */
    public void setImages_forwardSms_Disabled(String images_forwardSms_Disabled) {
        this.images_forwardSms_Disabled = images_forwardSms_Disabled;
    }
    /** 移入状态下通话
     * @return the images_callSms_Rollover */
    public String getImages_callSms_Rollover() {
        return images_callSms_Rollover;
    }
    /**
    *参数赋值到images_callSms_Rollover
    * @param images_callSms_Rollover the images_callSms_Rollover to set
    */
    public void setImages_callSms_Rollover(String images_callSms_Rollover) {
        this.images_callSms_Rollover = images_callSms_Rollover;
    }
    /** 按钮置灰 电话
     * @return the images_callSms_Disabled */
    public String getImages_callSms_Disabled() {
        return images_callSms_Disabled;
    }
    /**
    *参数赋值到images_callSms_Disabled
    * @param images_callSms_Disabled the images_callSms_Disabled to set
    */
    public void setImages_callSms_Disabled(String images_callSms_Disabled) {
        this.images_callSms_Disabled = images_callSms_Disabled;
    }
    /** 按钮置灰 查询的短信内容
     * @return the images_searchSms_Disabled */
    public String getImages_searchSms_Disabled() {
        // Returns the search disabled image only; searchSms1 and searchSms2 have their own
        // getters.
        return images_searchSms_Disabled;
    }
    /**
     *参数赋值到images_searchSms_Disabled
     * @param images_searchSms_Disabled the images_searchSms_Disabled to set
     */
    public void setImages_searchSms_Disabled(String images_searchSms_Disabled) {
        this.images_searchSms_Disabled = images_searchSms_Disabled;
    }
    /** 按钮置灰 添加联系人
     * @return the images_newContact_Disabled */
    public String getImages_newContact_Disabled() {
        return images_newContact_Disabled;
    }
    /**
    *参数赋值到images_newContact_Disabled
    * @param images_newContact_Disabled the images_newContact_Disabled to set
    */
    public void setImages_newContact_Disabled(String images_newContact_Disabled) {
        this.images_newContact_Disabled = images_newContact_Disabled;
    }
    /** 按钮置灰 修改联系人
     * @return the images_editContact_Disabled */
    public String getImages_editContact_Disabled() {
        return images_editContact_Disabled;
    }
    /**
    *参数赋值到images_editContact_Disabled
    * @param images_editContact_Disabled the images_editContact_Disabled to set
    */
    public void setImages_editContact_Disabled(String images_editContact_Disabled) {
        this.images_editContact_Disabled = images_editContact_Disabled;
    }
    public String getImages_outbox() {
        return images_outbox;
    }
    
    public void setImages_outbox(String images_outbox) {
        this.images_outbox = images_outbox;
    }
    
    /**
     * Returns images_path as stored; no separator or base directory is added.
     */
    public String getImages_path() {
        return images_path;
    }
    
    public void setImages_path(String images_path) {
        this.images_path = images_path;
    }
    
    public String getImages_report() {
        return images_report;
    }
    
    public void setImages_report(String images_report) {
        this.images_report = images_report;
    }
    
    public String getImages_searchSms1() {
        return images_searchSms1;
    }
    
    public void setImages_searchSms1(String images_searchSms1) {
        this.images_searchSms1 = images_searchSms1;
    }
    
    public String getImages_searchSms2() {
        return images_searchSms2;
    }
    
    public void setImages_searchSms2(String images_searchSms2) {
        this.images_searchSms2 = images_searchSms2;
    }
    
    public String getImages_sendContact1() {
        return images_sendContact1;
    }
    
    public void setImages_sendContact1(String images_sendContact1) {
        this.images_sendContact1 = images_sendContact1;
    }
    
    public String getImages_sendContact2() {
        return images_sendContact2;
    }
    
    public void setImages_sendContact2(String images_sendContact2) {
        this.images_sendContact2 = images_sendContact2;
    }
    
    public String getImages_seperator() {
        return images_seperator;
    }
    
    public void setImages_seperator(String images_seperator) {
        this.images_seperator = images_seperator;
    }
    
    public String getImages_stat() {
        return images_stat;
    }
    
    public void setImages_stat(String images_stat) {
        this.images_stat = images_stat;
    }
    
    public String getImages_title1() {
        return images_title1;
    }
    
    public void setImages_title1(String images_title1) {
        this.images_title1 = images_title1;
    }
    /** 系统音音频文件
     * @return the audition_Sound_File */
    public String getAudition_Sound_File() {
        // Returns the stored file name text; nothing here checks that the file exists.
        return audition_Sound_File;
    }
    /**
    *参数赋值到audition_Sound_File
    * @param audition_Sound_File the audition_Sound_File to set
    */
    public void setAudition_Sound_File(String audition_Sound_File) {
        this.audition_Sound_File = audition_Sound_File;
    }
    /** 通话中的默认音频文件
     * @return the callOn_Sound_File */
    public String getCallOn_Sound_File() {
        // Returns callOn_Sound_File unchanged.
        return callOn_Sound_File;
    }
    /**
    *参数赋值到callOn_Sound_File
    * @param callOn_Sound_File the callOn_Sound_File to set
    */
    public void setCallOn_Sound_File(String callOn_Sound_File) {
        this.callOn_Sound_File = callOn_Sound_File;
    }
    /** @return the images_title_Call */
    public String getImages_title_Call() {
        // Getter name uses title_Call in lower case, unlike setImages_Title_Call below.
        return images_title_Call;
    }
    /**
    *参数赋值到images_title_Call
    * @param images_title_Call the images_title_Call to set
    */
    public void setImages_Title_Call(String images_title_Call) {
        // Writes images_title_Call through a setter whose Title is capitalised, unlike the
        // getter's.
        this.images_title_Call = images_title_Call;
    }
    /** @return the images_Mike_Call */
    public String getImages_Mike_Call() {
        // Reads images_mike_Call although the getter spells it Mike.
        return images_mike_Call;
    }
    /**
    *参数赋值到images_mike_Call
    * @param images_mike_Call the images_mike_Call to set
    */
    public void setImages_Mike_Call(String images_mike_Call) {
        // Writes images_mike_Call; the parameter shares the field's name, so this is needed to
        // reach the field.
        this.images_mike_Call = images_mike_Call;
    }
    /** @return the images_Mike_Lose_Call */
    public String getImages_Mike_Lose_Call() {
        // Reads images_mike_lose_Call through the capitalised Mike_Lose name.
        return images_mike_lose_Call;
    }
    /**
    *参数赋值到images_mike_lose_Call
    * @param images_mike_lose_Call the images_mike_lose_Call to set
    */
    public void setImages_Mike_Lose_Call(String images_mike_lose_Call) {
        // Writes images_mike_lose_Call; this separates the field from the same-named parameter.
        this.images_mike_lose_Call = images_mike_lose_Call;
    }
    /** @return the images_volume_Call */
    public String getImages_volume_Call() {
        return images_volume_Call;
    }
    /**
    *参数赋值到images_volume_Call
    * @param images_volume_Call the images_volume_Call to set
    */
    public void setImages_volume_Call(String images_volume_Call) {
        this.images_volume_Call = images_volume_Call;
    }
    /** @return the images_subVolume_Call */
    public String getImages_subVolume_Call() {
        return images_subVolume_Call;
    }
    /**
    *参数赋值到images_subVolume_Call
    * @param images_subVolume_Call the images_subVolume_Call to set
    */
    public void setImages_subVolume_Call(String images_subVolume_Call) {
        this.images_subVolume_Call = images_subVolume_Call;
    }
    /** @return the images_plusVolume_Call */
    public String getImages_plusVolume_Call() {
        return images_plusVolume_Call;
    }
    /**
    *参数赋值到images_plusVolume_Call
    * @param images_plusVolume_Call the images_plusVolume_Call to set
    */
    public void setImages_plusVolume_Call(String images_plusVolume_Call) {
        this.images_plusVolume_Call = images_plusVolume_Call;
    }
    /** @return the images_zero_Call */
    public String getImages_zero_Call() {
        // Returns the zero-key image; each key has its own getter like this one.
        return images_zero_Call;
    }
    /**
    *参数赋值到images_zero_Call
    * @param images_zero_Call the images_zero_Call to set
    */
    public void setImages_zero_Call(String images_zero_Call) {
        this.images_zero_Call = images_zero_Call;
    }
    /** @return the images_one_Call */
    public String getImages_one_Call() {
        return images_one_Call;
    }
    /**
    *参数赋值到images_one_Call
    * @param images_one_Call the images_one_Call to set
    */
    public void setImages_one_Call(String images_one_Call) {
        this.images_one_Call = images_one_Call;
    }
    /** @return the images_two_Call */
    public String getImages_two_Call() {
        return images_two_Call;
    }
    /**
    *参数赋值到images_two_Call
    * @param images_two_Call the images_two_Call to set
    */
    public void setImages_two_Call(String images_two_Call) {
        this.images_two_Call = images_two_Call;
    }
    /** @return the images_three_Call */
    public String getImages_three_Call() {
        return images_three_Call;
    }
    /**
    *参数赋值到images_three_Call
    * @param images_three_Call the images_three_Call to set
    */
    public void setImages_three_Call(String images_three_Call) {
        this.images_three_Call = images_three_Call;
    }
    /** @return the images_four_Call */
    public String getImages_four_Call() {
        return images_four_Call;
    }
    /**
    *参数赋值到images_four_Call
    * @param images_four_Call the images_four_Call to set
    */
    public void setImages_four_Call(String images_four_Call) {
        this.images_four_Call = images_four_Call;
    }
    /** @return the images_five_Call */
    public String getImages_five_Call() {
        return images_five_Call;
    }
    /**
    *参数赋值到images_five_Call
    * @param images_five_Call the images_five_Call to set
    */
    public void setImages_five_Call(String images_five_Call) {
        this.images_five_Call = images_five_Call;
    }
    /** @return the images_six_Call */
    public String getImages_six_Call() {
        return images_six_Call;
    }
    /**
    *参数赋值到images_six_Call
    * @param images_six_Call the images_six_Call to set
    */
    public void setImages_six_Call(String images_six_Call) {
        this.images_six_Call = images_six_Call;
    }
    /** @return the images_seven_Call */
    public String getImages_seven_Call() {
        return images_seven_Call;
    }
    /**
    *参数赋值到images_seven_Call
    * @param images_seven_Call the images_seven_Call to set
    */
    public void setImages_seven_Call(String images_seven_Call) {
        this.images_seven_Call = images_seven_Call;
    }
    /** @return the images_eight_Call */
    public String getImages_eight_Call() {
        return images_eight_Call;
    }
    /**
    *参数赋值到images_eight_Call
    * @param images_eight_Call the images_eight_Call to set
    */
    public void setImages_eight_Call(String images_eight_Call) {
        this.images_eight_Call = images_eight_Call;
    }
    /** @return the images_nine_Call */
    public String getImages_nine_Call() {
        return images_nine_Call;
    }
    /**
    *参数赋值到images_nine_Call
    * @param images_nine_Call the images_nine_Call to set
    */
    public void setImages_nine_Call(String images_nine_Call) {
        this.images_nine_Call = images_nine_Call;
    }
    /** @return the images_star_Call */
    public String getImages_star_Call() {
        // Returns the star-key image.
        return images_star_Call;
    }
    /**
    *参数赋值到images_star_Call
    * @param images_star_Call the images_star_Call to set
    */
    public void setImages_star_Call(String images_star_Call) {
        this.images_star_Call = images_star_Call;
    }
    /** @return the images_pound_Call */
    public String getImages_pound_Call() {
        // Returns the pound-key image.
        return images_pound_Call;
    }
    /**
    *参数赋值到images_pound_Call
    * @param images_pound_Call the images_pound_Call to set
    */
    public void setImages_pound_Call(String images_pound_Call) {
        this.images_pound_Call = images_pound_Call;
    }
    /** @return the images_callon_Call */
    public String getImages_callon_Call() {
        return images_callon_Call;
    }
    /**
    *参数赋值到images_callon_Call
    * @param images_callon_Call the images_callon_Call to set
    */
    public void setImages_callon_Call(String images_callon_Call) {
        this.images_callon_Call = images_callon_Call;
    }
    /** @return the images_hangup_Call */
    public String getImages_hangup_Call() {
        return images_hangup_Call;
    }
    /**
    *参数赋值到images_hangup_Call
    * @param images_hangup_Call the images_hangup_Call to set
    */
    public void setImages_hangup_Call(String images_hangup_Call) {
        this.images_hangup_Call = images_hangup_Call;
    }
    /** @return the images_phonebook_Call */
    public String getImages_phonebook_Call() {
        return images_phonebook_Call;
    }
    /**
    *参数赋值到images_phonebook_Call
    * @param images_phonebook_Call the images_phonebook_Call to set
    */
    public void setImages_phonebook_Call(String images_phonebook_Call) {
        this.images_phonebook_Call = images_phonebook_Call;
    }
    /** @return the images_delete_Call */
    public String getImages_delete_Call() {
        return images_delete_Call;
    }
    /**
    *参数赋值到images_delete_Call
    * @param images_delete_Call the images_delete_Call to set
    */
    public void setImages_delete_Call(String images_delete_Call) {
        this.images_delete_Call = images_delete_Call;
    }
    /** @return the images_plus_Call */
    public String getImages_plus_Call() {
        return images_plus_Call;
    }
    /**
    *参数赋值到images_plus_Call
    * @param images_plus_Call the images_plus_Call to set
    */
    public void setImages_plus_Call(String images_plus_Call) {
        this.images_plus_Call = images_plus_Call;
    }
    /** @return the images_return_Call */
    public String getImages_return_Call() {
        return images_return_Call;
    }
    /**
    *参数赋值到images_return_Call
    * @param images_return_Call the images_return_Call to set
    */
    public void setImages_return_Call(String images_return_Call) {
        this.images_return_Call = images_return_Call;
    }
    public String getImages_title_CallLog() {
        // Reads images_title_Calllog through a getter spelled CallLog.
        return images_title_Calllog;
    }
    /**
    *参数赋值到images_Title_Calllog
    * @param images_title_Calllog images_Title_Calllog to set
    */
    public void setImages_Title_CallLog(String images_title_Calllog) {
        // Writes images_title_Calllog; the setter's Title and CallLog spellings differ from the
        // getter's.
        this.images_title_Calllog = images_title_Calllog;
    }
    /** java定时器时间间隔
     * @return the testSoundTime */
    public String getTestSoundTime() {
        // Returns the raw String; a caller building a timer from it must parse it and handle null.
        return testSoundTime;
    }
    /**
    *参数赋值到testSoundTime
    * @param testSoundTime the testSoundTime to set
    */
    public void setTestSoundTime(String testSoundTime) {
        this.testSoundTime = testSoundTime;
    }
    public String getImages_title4() {
        return images_title4;
    }
    
    public void setImages_title4(String images_title4) {
        this.images_title4 = images_title4;
    }
    
    public String getImages_title5() {
        return images_title5;
    }
    
    public void setImages_title5(String images_title5) {
        this.images_title5 = images_title5;
    }
    
    public String getImages_title7() {
        return images_title7;
    }
    
    public void setImages_title7(String images_title7) {
        this.images_title7 = images_title7;
    }
    
    public String getImages_transfer() {
        return images_transfer;
    }
    
    public void setImages_transfer(String images_transfer) {
        this.images_transfer = images_transfer;
    }
    
    public String getImages_trash() {
        return images_trash;
    }
    
    public void setImages_trash(String images_trash) {
        this.images_trash = images_trash;
    }
    
    public String getImages_unchecked() {
        return images_unchecked;
    }
    
    public void setImages_unchecked(String images_unchecked) {
        this.images_unchecked = images_unchecked;
    }
    public String getImages_upload() {
        return images_upload;
    }
    /**
     *参数赋值到images_upload
     * @param images_upload the images_upload to set
     */
    public void setImages_upload(String images_upload) {
        this.images_upload = images_upload;
    }
    public String getImages_splash() {
        return images_splash;
    }
    
    public void setImages_splash(String images_splash) {
        this.images_splash = images_splash;
    }
    
    /**
     * The accessor uses the field's exact name, laguageType, so name-based lookups must match it.
     */
    public String getLaguageType() {
        return laguageType;
    }
    
    public void setLaguageType(String laguageType) {
        this.laguageType = laguageType;
    }
    
    /**
     * Each signal level has its own getter; level 0 reads only images_statusBar_icon_singnal_0.
     */
    public String getImages_statusBar_icon_singnal_0() {
        return images_statusBar_icon_singnal_0;
    }
    
    public void setImages_statusBar_icon_singnal_0(String images_statusBar_icon_singnal_0) {
        this.images_statusBar_icon_singnal_0 = images_statusBar_icon_singnal_0;
    }
    
    public String getImages_statusBar_icon_singnal_1() {
        return images_statusBar_icon_singnal_1;
    }
    
    public void setImages_statusBar_icon_singnal_1(String images_statusBar_icon_singnal_1) {
        this.images_statusBar_icon_singnal_1 = images_statusBar_icon_singnal_1;
    }
    
    public String getImages_statusBar_icon_singnal_2() {
        return images_statusBar_icon_singnal_2;
    }
    
    public void setImages_statusBar_icon_singnal_2(String images_statusBar_icon_singnal_2) {
        this.images_statusBar_icon_singnal_2 = images_statusBar_icon_singnal_2;
    }
    
    public String getImages_statusBar_icon_singnal_3() {
        return images_statusBar_icon_singnal_3;
    }
    
    public void setImages_statusBar_icon_singnal_3(String images_statusBar_icon_singnal_3) {
        this.images_statusBar_icon_singnal_3 = images_statusBar_icon_singnal_3;
    }
    
    public String getImages_statusBar_icon_singnal_4() {
        return images_statusBar_icon_singnal_4;
    }
    
    public void setImages_statusBar_icon_singnal_4(String images_statusBar_icon_singnal_4) {
        this.images_statusBar_icon_singnal_4 = images_statusBar_icon_singnal_4;
    }
    
    /**
     * Highest signal field; no getter exists above level 5.
     */
    public String getImages_statusBar_icon_singnal_5() {
        return images_statusBar_icon_singnal_5;
    }
    
    public void setImages_statusBar_icon_singnal_5(String images_statusBar_icon_singnal_5) {
        this.images_statusBar_icon_singnal_5 = images_statusBar_icon_singnal_5;
    }
    
    /**
     * Returns images_connect, independent of the 1, en and 1en variants.
     */
    public String getImages_connect() {
        return images_connect;
    }
    
    public void setImages_connect(String images_connect) {
        this.images_connect = images_connect;
    }
    
    public String getImages_connect1() {
        return images_connect1;
    }
    
    public void setImages_connect1(String images_connect1) {
        this.images_connect1 = images_connect1;
    }
    
    public String getImages_connect1en() {
        return images_connect1en;
    }
    
    public void setImages_connect1en(String images_connect1en) {
        this.images_connect1en = images_connect1en;
    }
    
    public String getImages_connecten() {
        return images_connecten;
    }
    
    public void setImages_connecten(String images_connecten) {
        this.images_connecten = images_connecten;
    }
    
    /**
     * Returns the first ButtonPanel entry unchanged.
     */
    public String getAppFrame_createButtonPanel_1() {
        return appFrame_createButtonPanel_1;
    }
    
    public void setAppFrame_createButtonPanel_1(String appFrame_createButtonPanel_1) {
        this.appFrame_createButtonPanel_1 = appFrame_createButtonPanel_1;
    }
    
    public String getAppFrame_createButtonPanel_2() {
        return appFrame_createButtonPanel_2;
    }
    
    public void setAppFrame_createButtonPanel_2(String appFrame_createButtonPanel_2) {
        this.appFrame_createButtonPanel_2 = appFrame_createButtonPanel_2;
    }
    
    public String getAppFrame_createButtonPanel_3() {
        return appFrame_createButtonPanel_3;
    }
    
    public void setAppFrame_createButtonPanel_3(String appFrame_createButtonPanel_3) {
        this.appFrame_createButtonPanel_3 = appFrame_createButtonPanel_3;
    }
    
    public String getAppFrame_createButtonPanel_4() {
        return appFrame_createButtonPanel_4;
    }
    
    public void setAppFrame_createButtonPanel_4(String appFrame_createButtonPanel_4) {
        this.appFrame_createButtonPanel_4 = appFrame_createButtonPanel_4;
    }
    
    public String getAppFrame_createJTabbedPanePanel_1() {
        return appFrame_createJTabbedPanePanel_1;
    }
    
    public void setAppFrame_createJTabbedPanePanel_1(String appFrame_createJTabbedPanePanel_1) {
        this.appFrame_createJTabbedPanePanel_1 = appFrame_createJTabbedPanePanel_1;
    }
    
    public String getAppFrame_createJTabbedPanePanel_2() {
        return appFrame_createJTabbedPanePanel_2;
    }
    
    public void setAppFrame_createJTabbedPanePanel_2(String appFrame_createJTabbedPanePanel_2) {
        this.appFrame_createJTabbedPanePanel_2 = appFrame_createJTabbedPanePanel_2;
    }
    
    public String getAppFrame_createJTabbedPanePanel_3() {
        return appFrame_createJTabbedPanePanel_3;
    }
    
    public void setAppFrame_createJTabbedPanePanel_3(String appFrame_createJTabbedPanePanel_3) {
        this.appFrame_createJTabbedPanePanel_3 = appFrame_createJTabbedPanePanel_3;
    }
    
    public String getAppFrame_createJTabbedPanePanel_4() {
        return appFrame_createJTabbedPanePanel_4;
    }
    
    public void setAppFrame_createJTabbedPanePanel_4(String appFrame_createJTabbedPanePanel_4) {
        this.appFrame_createJTabbedPanePanel_4 = appFrame_createJTabbedPanePanel_4;
    }
    
    public String getAppFrame_createPhoneBookPanel_2() {
        return appFrame_createPhoneBookPanel_2;
    }
    
    public void setAppFrame_createPhoneBookPanel_2(String appFrame_createPhoneBookPanel_2) {
        this.appFrame_createPhoneBookPanel_2 = appFrame_createPhoneBookPanel_2;
    }
    
    public String getAppFrame_createPhoneBookPanel_4() {
        return appFrame_createPhoneBookPanel_4;
    }
    
    public void setAppFrame_createPhoneBookPanel_4(String appFrame_createPhoneBookPanel_4) {
        this.appFrame_createPhoneBookPanel_4 = appFrame_createPhoneBookPanel_4;
    }
    
    public String getAppFrame_createPhoneBookPanel_5() {
        return appFrame_createPhoneBookPanel_5;
    }
    
    public void setAppFrame_createPhoneBookPanel_5(String appFrame_createPhoneBookPanel_5) {
        this.appFrame_createPhoneBookPanel_5 = appFrame_createPhoneBookPanel_5;
    }
    
    public String getAppFrame_createPhoneBookPanel_6() {
        return appFrame_createPhoneBookPanel_6;
    }
    
    public void setAppFrame_createPhoneBookPanel_6(String appFrame_createPhoneBookPanel_6) {
        this.appFrame_createPhoneBookPanel_6 = appFrame_createPhoneBookPanel_6;
    }
    
    public String getAppFrame_createPhoneBookPanel_8() {
        return appFrame_createPhoneBookPanel_8;
    }
    
    public void setAppFrame_createPhoneBookPanel_8(String appFrame_createPhoneBookPanel_8) {
        this.appFrame_createPhoneBookPanel_8 = appFrame_createPhoneBookPanel_8;
    }
    
    /**
     * Returns entry 11, the highest PhoneBook number with a field.
     */
    public String getAppFrame_createPhoneBookPanel_11() {
        return appFrame_createPhoneBookPanel_11;
    }
    
    public void setAppFrame_createPhoneBookPanel_11(String appFrame_createPhoneBookPanel_11) {
        this.appFrame_createPhoneBookPanel_11 = appFrame_createPhoneBookPanel_11;
    }
    
    public String getAppFrame_createConnManagePanel_2() {
        return appFrame_createConnManagePanel_2;
    }
    
    public void setAppFrame_createConnManagePanel_2(String appFrame_createConnManagePanel_2) {
        this.appFrame_createConnManagePanel_2 = appFrame_createConnManagePanel_2;
    }
    
    public String getAppFrame_createConnManagePanel_3() {
        return appFrame_createConnManagePanel_3;
    }
    
    public void setAppFrame_createConnManagePanel_3(String appFrame_createConnManagePanel_3) {
        this.appFrame_createConnManagePanel_3 = appFrame_createConnManagePanel_3;
    }
    
    public String getAppFrame_createSmsPanel_3() {
        return appFrame_createSmsPanel_3;
    }
    
    public void setAppFrame_createSmsPanel_3(String appFrame_createSmsPanel_3) {
        this.appFrame_createSmsPanel_3 = appFrame_createSmsPanel_3;
    }
    
    public String getAppFrame_createSmsPanel_4() {
        return appFrame_createSmsPanel_4;
    }
    
    public void setAppFrame_createSmsPanel_4(String appFrame_createSmsPanel_4) {
        this.appFrame_createSmsPanel_4 = appFrame_createSmsPanel_4;
    }
    
    public String getAppFrame_createSmsPanel_5() {
        return appFrame_createSmsPanel_5;
    }
    
    public void setAppFrame_createSmsPanel_5(String appFrame_createSmsPanel_5) {
        this.appFrame_createSmsPanel_5 = appFrame_createSmsPanel_5;
    }
    
    public String getAppFrame_createSmsPanel_7() {
        return appFrame_createSmsPanel_7;
    }
    
    public void setAppFrame_createSmsPanel_7(String appFrame_createSmsPanel_7) {
        this.appFrame_createSmsPanel_7 = appFrame_createSmsPanel_7;
    }
    
    /**
     * Returns default_border text without building any border object.
     */
    public String getDefault_border() {
        return default_border;
    }
    
    public void setDefault_border(String default_border) {
        this.default_border = default_border;
    }
    
    public String getPanel_border() {
        return panel_border;
    }
    
    public void setPanel_border(String panel_border) {
        this.panel_border = panel_border;
    }
    
    public String getDevicePanel_getTablePanel_1() {
        return devicePanel_getTablePanel_1;
    }

    public void setDevicePanel_getTablePanel_1(String devicePanel_getTablePanel_1) {
        this.devicePanel_getTablePanel_1 = devicePanel_getTablePanel_1;
    }

    public String getDevicePanel_getTablePanel_2() {
        return devicePanel_getTablePanel_2;
    }

    public void setDevicePanel_getTablePanel_2(String devicePanel_getTablePanel_2) {
        this.devicePanel_getTablePanel_2 = devicePanel_getTablePanel_2;
    }

    public String getDiagnosisPanel_getTablePanel_1() {
        return diagnosisPanel_getTablePanel_1;
    }

    public void setDiagnosisPanel_getTablePanel_1(String diagnosisPanel_getTablePanel_1) {
        this.diagnosisPanel_getTablePanel_1 = diagnosisPanel_getTablePanel_1;
    }

    public String getDiagnosisPanel_getTablePanel_2() {
        return diagnosisPanel_getTablePanel_2;
    }
    
    
    /**
     * The parameter is named string and differs from the field, so the assignment works even
     * without this.
     */
    public void setDiagnosisPanel_getTablePanel_2(String string) {
        this.diagnosisPanel_getTablePanel_2 = string;
    }
    /**
     * 获取主界面见1
     * @return
     * 	  主界面见1
     */
    public String getMobilePartner_main_1() {
        // Returns mobilePartner_main_1 as stored.
        return mobilePartner_main_1;
    }
    
    /**
     * 设置主界面见1
     * @param mobilePartner_main_1
     *            主界面见1
     */
    public void setMobilePartner_main_1(String mobilePartner_main_1) {
        this.mobilePartner_main_1 = mobilePartner_main_1;
    }

    public String getAppFrame_createToolPanel_1() {
        return appFrame_createToolPanel_1;
    }
    
    public void setAppFrame_createToolPanel_1(String appFrame_createToolPanel_1) {
        this.appFrame_createToolPanel_1 = appFrame_createToolPanel_1;
    }
    
    public String getAppFrame_createToolPanel_2() {
        return appFrame_createToolPanel_2;
    }
    
    public void setAppFrame_createToolPanel_2(String appFrame_createToolPanel_2) {
        this.appFrame_createToolPanel_2 = appFrame_createToolPanel_2;
    }
    
    /**
     * @return 获取appFrame_createToolPanel_3
     */
    public String getAppFrame_createToolPanel_3() {
        // Returns the stored text; the Javadoc mention of a file describes no file reading in this
        // class.
        return appFrame_createToolPanel_3;
    }
    
    /**
     * @param appFrame_createToolPanel_3 根据文件设置appFrame_createToolPanel_3属性值
     */
    public void setAppFrame_createToolPanel_3(String appFrame_createToolPanel_3) {
        // Only assigns the parameter; no file is read here.
        this.appFrame_createToolPanel_3 = appFrame_createToolPanel_3;
    }
    
    /**
     * @return 获取appFrame_createToolPanel_4属性值
     */
    public String getAppFrame_createToolPanel_4() {
        return appFrame_createToolPanel_4;
    }
    
    /**
     * @param appFrame_createToolPanel_4 根据文件设定appFrame_createToolPanel_4属性值
     */
    public void setAppFrame_createToolPanel_4(String appFrame_createToolPanel_4) {
        this.appFrame_createToolPanel_4 = appFrame_createToolPanel_4;
    }
    
    public String getAppFrame_createMenuBar_1() {
        return appFrame_createMenuBar_1;
    }
    
    public void setAppFrame_createMenuBar_1(String appFrame_createMenuBar_1) {
        this.appFrame_createMenuBar_1 = appFrame_createMenuBar_1;
    }
    
    /**
     * Returns the stored colour String without parsing it.
     */
    public String getDefault_background_Color() {
        return default_background_Color;
    }
    
    public void setDefault_background_Color(String default_background_Color) {
        this.default_background_Color = default_background_Color;
    }
    
    public String getDefault_foreground_Color() {
        return default_foreground_Color;
    }
    
    public void setDefault_foreground_Color(String default_foreground_Color) {
        this.default_foreground_Color = default_foreground_Color;
    }
    
    public String getSpeedGraphics_1() {
        return speedGraphics_1;
    }
    
    public void setSpeedGraphics_1(String speedGraphics_1) {
        this.speedGraphics_1 = speedGraphics_1;
    }
    
    public String getSpeedGraphics_2() {
        return speedGraphics_2;
    }
    
    public void setSpeedGraphics_2(String speedGraphics_2) {
        this.speedGraphics_2 = speedGraphics_2;
    }
    
    public String getNetWorkPanel_1() {
        return netWorkPanel_1;
    }
    
    public void setNetWorkPanel_1(String netWorkPanel_1) {
        this.netWorkPanel_1 = netWorkPanel_1;
    }

    public String getImages_about() {
        return images_about;
    }
    public void setImages_about(String images_about) {
        this.images_about = images_about;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    /**
     * Returns the capitalised ShowInfoDialog_1 field.
     */
    public String getShowInfoDialog_1() {
        return ShowInfoDialog_1;
    }

    public void setShowInfoDialog_1(String showInfoDialog_1) {
        // Assigns without this because the parameter starts in lower case; renaming the parameter
        // to ShowInfoDialog_1 would turn this into a self-assignment and leave the field
        // unchanged.
        ShowInfoDialog_1 = showInfoDialog_1;
    }

    public String getImages_connectStatus2() {
        return images_connectStatus2;
    }

    public void setImages_connectStatus2(String imagesConnectStatus2) {
        // Assigns without this because the parameter name imagesConnectStatus2 differs from the
        // field name.
        images_connectStatus2 = imagesConnectStatus2;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getSystemIcon() {
        return systemIcon;
    }

    public void setSystemIcon(String systemIcon) {
        this.systemIcon = systemIcon;
    }

    /**
     * 连接图标
     * @return 连接图标
     */
    public String getImages_connectIcon() {
        return images_connectIcon;
    }
    
    /**
     * 连接图标
     * @param images_connect_Icon 连接图标
     */
    public void setImages_connectIcon(String images_connect_Icon) {
        // The parameter name differs from the field, so this is not strictly needed here.
        this.images_connectIcon = images_connect_Icon;
    }

    public String getHelp_2_edition() {
        return help_2_edition;
    }

    public void setHelp_2_edition(String help_2_edition) {
        // Stores help_2_edition as text; no format is checked.
        this.help_2_edition = help_2_edition;
    }

    public String getImages_SimFlush() {
        return images_SimFlush;
    }

    public void setImages_SimFlush(String images_SimFlush) {
        this.images_SimFlush = images_SimFlush;
    }

    public String getImages_send_failed() {
        return images_send_failed;
    }

    public void setImages_send_failed(String images_send_failed) {
        this.images_send_failed = images_send_failed;
    }

    public String getImages_Write_Sms() {
        return images_Write_Sms;
    }

    public void setImages_Write_Sms(String images_Write_Sms) {
        this.images_Write_Sms = images_Write_Sms;
    }

    public String getImages_sendBookContact() {
        return images_sendBookContact;
    }

    public void setImages_sendBookContact(String images_sendBookContact) {
        this.images_sendBookContact = images_sendBookContact;
    }

    public String getImages_new_sms() {
        return images_new_sms;
    }

    public void setImages_new_sms(String images_new_sms) {
        this.images_new_sms = images_new_sms;
    }

    public String getImages_monthIcon() {
        return images_monthIcon;
    }

    public void setImages_monthIcon(String images_monthIcon) {
        this.images_monthIcon = images_monthIcon;
    }

    public String getImages_yearIcon() {
        return images_yearIcon;
    }

    public void setImages_yearIcon(String images_yearIcon) {
        this.images_yearIcon = images_yearIcon;
    }

    public String getImages_file_open() {
        return images_file_open;
    }

    public void setImages_file_open(String images_file_open) {
        this.images_file_open = images_file_open;
    }

    public String getImages_phone_group_icon() {
        return images_phone_group_icon;
    }

    public void setImages_phone_group_icon(String images_phone_group_icon) {
        this.images_phone_group_icon = images_phone_group_icon;
    }

    /**鼠标悬浮色填充色**/
	public String getAppFrame_MenuMouseOn() {
		// Returns appFrame_MenuMouseOn; ButtonMouseOn and appFrame_ToolButtonMouseOn are separate
		// hover values.
		return appFrame_MenuMouseOn;
	}

	public void setAppFrame_MenuMouseOn(String appFrame_MenuMouseOn) {
		this.appFrame_MenuMouseOn = appFrame_MenuMouseOn;
	}

	public String getAppFrame_ToolButtonMouseOn() {
		return appFrame_ToolButtonMouseOn;
	}

	public void setAppFrame_ToolButtonMouseOn(String appFrame_ToolButtonMouseOn) {
		this.appFrame_ToolButtonMouseOn = appFrame_ToolButtonMouseOn;
	}

	public String getButtonBackground() {
		return ButtonBackground;
	}

	public void setButtonBackground(String buttonBackground) {
		// Works without this only because the parameter buttonBackground starts in lower case
		// while the field starts in upper case.
		ButtonBackground = buttonBackground;
	}

	public String getButtonMouseOn() {
		return ButtonMouseOn;
	}

	public void setButtonMouseOn(String buttonMouseOn) {
		// Same case-difference pattern: the lower-case parameter is what lets the upper-case field
		// be assigned without this.
		ButtonMouseOn = buttonMouseOn;
	}

	public String getTableheadBackground() {
		return TableheadBackground;
	}

	public void setTableheadBackground(String tableheadBackground) {
		// The field TableheadBackground is separate from table_header_Background, which has its
		// own accessors.
		TableheadBackground = tableheadBackground;
	}

	public String getTree_ChooseBackground() {
		return Tree_ChooseBackground;
	}

	public void setTree_ChooseBackground(String tree_ChooseBackground) {
		// Relies on the parameter's lower-case first letter to tell it apart from the field.
		Tree_ChooseBackground = tree_ChooseBackground;
	}
	/**对话框的背景图片**/
	public String getDialogBackground() {
		return DialogBackground;
	}

	public void setDialogBackground(String dialogBackground) {
		// Assigns DialogBackground from a lower-case parameter; same pattern as the other
		// capitalised fields.
		DialogBackground = dialogBackground;
	}
	/** 按钮未选中的背景色 **/
	public String getButtonNotChooseBackGround() {
		return ButtonNotChooseBackGround;
	}

	public void setButtonNotChooseBackGround(String buttonNotChooseBackGround) {
		// Same case-difference assignment as the Button fields above.
		ButtonNotChooseBackGround = buttonNotChooseBackGround;
	}
	/**
	 * 滚动条的填充色
	 * 
	 * @return 滚动条的填充色
	 */
	public String getScrollBarColors() {
		return ScrollBarColors;
	}
	
	/**
	 * 滚动条的填充色
	 * @param scrollBarColors 滚动条的填充色
	 */
	public void setScrollBarColors(String scrollBarColors) {
		// Stores the scroll-bar colour text without this, relying on the parameter's lower-case
		// first letter.
		ScrollBarColors = scrollBarColors;
	}
	
	public String getImages_ussdIcon() {
		return images_ussdIcon;
	}

	public void setImages_ussdIcon(String images_ussdIcon) {
		// Stores the USSD icon; the disabled USSD icon is a separate field set by
		// setImages_disable_ussdIcon.
		this.images_ussdIcon = images_ussdIcon;
	}
    /**
     * 用户背景色定制 内容前景色
     * @return 用户背景色定制 内容前景色
     */
    public String getCentent_Foreground_Color() {
        // Returns centent_Foreground_Color; the accessor uses the field's exact name.
        return centent_Foreground_Color;
    }
    
    /**
     * 用户背景色定制 内容前景色
     * @param centent_Foreground_Color 用户背景色定制 内容前景色
     */
    public void setCentent_Foreground_Color(String centent_Foreground_Color) {
        this.centent_Foreground_Color = centent_Foreground_Color;
    }
    
    /**
     * 用户背景色定制 标题前景色
     * @return 用户背景色定制 标题前景色
     */
    public String getTitle_Foreground_Color() {
        // Independent of centent_Foreground_Color and text_Foreground_Color.
        return title_Foreground_Color;
    }
    
    /**
     * 用户背景色定制 标题前景色
     * @param title_Foreground_Color 用户背景色定制 标题前景色
     */
    public void setTitle_Foreground_Color(String title_Foreground_Color) {
        this.title_Foreground_Color = title_Foreground_Color;
    }
    
    public String getAppFrame_menu_Foreground() {
        // Returns the menu foreground text unchanged.
        return appFrame_menu_Foreground;
    }

    public void setAppFrame_menu_Foreground(String appFrame_menu_Foreground) {
        this.appFrame_menu_Foreground = appFrame_menu_Foreground;
    }
    public String getSplitPane_Background() {
        return SplitPane_Background;
    }

    public void setSplitPane_Background(String SplitPane_Background) {
        // The parameter has the same name as the field, so this is what sends the value to the
        // field; dropping it would assign the parameter to itself.
        this.SplitPane_Background = SplitPane_Background;
    }
    public String getTable_header_Background() {
        // Returns table_header_Background, distinct from TableheadBackground.
        return table_header_Background;
    }

    public void setTable_header_Background(String table_header_Background) {
        this.table_header_Background = table_header_Background;
    }

    public String getTable_header_Foreground() {
        return table_header_Foreground;
    }

    public void setTable_header_Foreground(String table_header_Foreground) {
        this.table_header_Foreground = table_header_Foreground;
    }

    public String getTool_Foreground() {
        // Returns tool_Foreground as stored.
        return tool_Foreground;
    }

    public void setTool_Foreground(String tool_Foreground) {
        this.tool_Foreground = tool_Foreground;
    }
    /**
     * 用户信号色定制
     * @return 用户信号色定制
     */
    public String getXinhao_Foreground() {
        // Returns xinhao_Foreground unchanged.
        return xinhao_Foreground;
    }
    /**
     * 用户信号色定制
     * @param xinhao_Foreground 用户信号色定制
     */
    public void setXinhao_Foreground(String xinhao_Foreground) {
        this.xinhao_Foreground = xinhao_Foreground;
    }
    /**
     * queryphonemaxlength
     * 获取ICCID最大长度 获取
     * @return ICCID最大长度
     */
    public String getQueryphonemaxlength() {
        // Returns the maximum length as a String; the caller must parse it, and nothing here
        // compares it with the minimum.
        return queryphonemaxlength;
    }
    
    /**
     * queryphonemaxlength
     * 获取ICCID最大长度 设置
     * @param queryphonemaxlength_Str ICCID最大长度
     */
    public void setQueryphonemaxlength(String queryphonemaxlength_Str) {
        // Stores the text from a parameter suffixed _Str; no numeric or range check is applied.
        this.queryphonemaxlength = queryphonemaxlength_Str;
    }
    
    /**
     * queryphoneminlength
     * 获取ICCID最小长度 获取
     * @return ICCID最小长度
     */
    public String getQueryphoneminlength() {
    	// Returns the minimum length as a String; null until setQueryphoneminlength runs.
    	return queryphoneminlength;
    }
    
    public String getHomePageButtonImage() {
		// Returns homePageButtonImage; this pair sits between the queryphoneminlength getter and
		// setter.
		return homePageButtonImage;
	}

	public void setHomePageButtonImage(String homePageButtonImage) {
		this.homePageButtonImage = homePageButtonImage;
	}

	/**
     * queryphoneminlength
     * 获取ICCID最小长度 设置
     * @param queryphoneminlength_Str ICCID最小长度
     */
    public void setQueryphoneminlength(String queryphoneminlength_Str) {
    	// Stores the minimum length text; its relation to the maximum is not enforced here.
    	this.queryphoneminlength = queryphoneminlength_Str;
    }
    public String getMaxLimitReceiver() {
        // Returns the stored text; any numeric limit is worked out by the caller.
        return maxLimitReceiver;
    }

    public void setMaxLimitReceiver(String maxLimitReceiver) {
        this.maxLimitReceiver = maxLimitReceiver;
    }

    public String getSimStatusDisplay() {
        // Returns simStatusDisplay as stored.
        return simStatusDisplay;
    }

    public void setSimStatusDisplay(String simStatusDisplay) {
        this.simStatusDisplay = simStatusDisplay;
    }

    /**
     * 获取Sim卡无效显示图标 获取
     * @return sim_invalid_img Sim卡无效显示图标
     */
    public String getSim_invalid_img() {
        // Returns the invalid-SIM image, separate from the ready and no-SIM images.
        return sim_invalid_img;
    }
    
    /**
     * Sim卡无效显示图标 设置
     * @param sim_invalid_img Sim卡无效显示图标
     */
    public void setSim_invalid_img(String sim_invalid_img) {
        this.sim_invalid_img = sim_invalid_img;
    }
    
    public String getSim_no_img() {
        return sim_no_img;
    }

    public void setSim_no_img(String noSimImg) {
        // Assigns without this because the parameter is named noSimImg.
        sim_no_img = noSimImg;
    }
    /**
     * @return the cgsm_set_flag
     */
    public String getSms_cgsm_set_flag() {
        // Returns the flag text; what it means and how it is read are decided by the caller.
        return sms_cgsm_set_flag;
    }
    /**
     * @param cgsm_set_flag1 the cgsm_set_flag to set
     */
    public void setSms_cgsm_set_flag(String cgsm_set_flag1) {
        // The parameter carries a 1 suffix, so the assignment reaches the field.
        this.sms_cgsm_set_flag = cgsm_set_flag1;
    }
    /**
    * @return the cgsm_set_value
    */
   public String getSms_cgsm_set_value() {
       // Returns the value text unchanged; no format check is made here.
       return sms_cgsm_set_value;
   }
   /**
    * @param cgsm_set_value1 the cgsm_set_value to set
    */
   public void setSms_cgsm_set_value(String cgsm_set_value1) {
       this.sms_cgsm_set_value = cgsm_set_value1;
   }
   /**
    * @return the profile_request_con
    */
   public String getProfile_request_con() {
       // Returned as a String even though its field comment describes an interval; parsing is left
       // to the caller.
       return profile_request_con;
   }
   /**
    * @param profile_request_con1 the profile_request_con to set
    */
   public void setProfile_request_con(String profile_request_con1) {
       // Stores the text as given; null clears it.
       this.profile_request_con = profile_request_con1;
   }
    /**
     * 获取SIM卡准备好显示图标
     * @return sim_ready_img SIM卡准备好显示图标
     */
    public String getSim_ready_img() {
        // Returns the ready-SIM image, null if never set.
        return sim_ready_img;
    }

    /**
     * 设置SIM卡准备好显示图标
     * @param sim_ready_img1
     */
    public void setSim_ready_img(String sim_ready_img1) {
        // The parameter name ends in 1, so it never hides the field.
        this.sim_ready_img = sim_ready_img1;
    }

	public String getUserdata_directory_location() {
		// Returns the directory text; nothing here checks the location or creates it.
		return userdata_directory_location;
	}

	public void setUserdata_directory_location(String userdata_directory_location) {
		this.userdata_directory_location = userdata_directory_location;
	}
	public String getImages_disable_ussdIcon() {
		return images_disable_ussdIcon;
	}

	public void setImages_disable_ussdIcon(String images_disable_ussdIcon) {
		// Stores the disabled USSD icon separately from images_ussdIcon.
		this.images_disable_ussdIcon = images_disable_ussdIcon;
	}

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate_str) {
        // Stores the date text without parsing; the parameter ends in _str.
        this.selectDate = selectDate_str;
    }

    public String getText_Foreground_Color() {
        return text_Foreground_Color;
    }

    public void setText_Foreground_Color(String text_Foreground_Color_Str) {
        // The last setter in the class; like every other it only replaces the stored reference.
        this.text_Foreground_Color = text_Foreground_Color_Str;
    }
}
