package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import java.util.Map;

/**
 * Reads RunInfo.xml, ProfileLib.prof, DiagnosisConfig.xml, customize.xml and the skin resource
 * file under config/data. It copies the selected values into PublicConfig and into the shared
 * CustomizeBean.
 */
public class CustomizeInit {
    /**
     * This field is static, so every CustomizeInit instance shares one bean. Values written by any
     * call to AllCustomizeInit are visible through all instances.
     */
    private static CustomizeBean customizebean = null;

    /**
     * Any missing element in customize.xml or SkinResource.xml makes map.get return null, and the
     * toString call then throws NullPointerException. That exception leaves this method, so every
     * setter before the failing key has already run and every one after it has not. Calling the
     * method again overwrites every field it reaches with the file's current text.
     */
    public void AllCustomizeInit() throws Exception {
        // 运行信息配置文件 config/data/RunInfo.xml 初始化
        XMLTool.setImportExport(false);
        // The steps keep this file order: run info, then dial-up profiles, then diagnosis, then
        // customize.xml and skins. The bean is filled only after both customize.xml and the skin
        // map have been read.
        XMLTool comm2 = new XMLTool("config/data/RunInfo.xml");

        // 读取运营商定制项（结果未使用）
        comm2.getNodePropertiesValue("/SysConfig/customize", "operator");

        // 是否显示语言提示
        PublicConfig.showLanguage = comm2.getNodePropertiesValue("/SysConfig/language", "languageNoteShow");

        // 初始化拨号配置文件
        XMLTool comm1 = new XMLTool("config/data/ProfileLib.prof");
        // These attribute names are read from each dial-up Profile element. Each name must match
        // an attribute in ProfileLib.prof exactly, including the lowercase spelling.
        String[] strPropertiesName = { "name", "type", "readonly", "user", "password", "phonenumber", "autoapn",
                "apn", "chap", "ip", "dns", "dnsalt", "wins", "winsalt" };
        // The predicate selects only the ProfileGroup whose type attribute is exactly "DialUp".
        // Profiles in other groups are not read.
        comm1.quertyNodePropertiesValueByPath("/utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile", strPropertiesName);

        // 初始化诊断配置文件
        XMLTool comm3 = new XMLTool("config/data/DiagnosisConfig.xml");
        // 获取诊断系统节点是否显示
        PublicConfig.showDiagnosis = comm3.getNodePropertiesValue("/Daignostics/function/diagnosis1",
                "diagnosisNodeShow");

        // 获取诊断系统的显示方式
        PublicConfig.showStyle = comm3.getNodePropertiesValue("/Daignostics/function/diagnosis2", "diagnosisShowStyle");

        // 初始化定制文件
        XMLTool comm = new XMLTool("config/data/customize.xml");
        // Keys are the element names under /customize/mobilePartner, taken exactly as written, so
        // they are case-sensitive. They do not always follow the setter name: the map key decides
        // what must appear in the file.
        Map map = comm.quertyNodeTextValueByPath("/customize/mobilePartner/*");

        // 初始化皮肤
        XMLTool.setImportExport(false);
        XMLTool commSkin = new XMLTool("config/data/skin/SkinResource.xml");
        // All five skin children (menu_bar, window_controls, popup_frame, status_bar, tool_bar)
        // must exist under /skinfiles, or the matching line below throws.
        Map mapSkin = commSkin.quertyNodeTextValueByPath("/skinfiles/*");
        // Only the five skin values get the "SkinPlugin/" prefix. For example, a menu_bar text of
        // "a.png" is stored as "SkinPlugin/a.png". Values from customize.xml below are stored
        // without any prefix.
        customizebean.setSkin_menu_bar("SkinPlugin/" + mapSkin.get("menu_bar").toString());
        customizebean.setSkin_window_controls("SkinPlugin/" + mapSkin.get("window_controls").toString());
        customizebean.setSkin_popup_frame("SkinPlugin/" + mapSkin.get("popup_frame").toString());
        customizebean.setSkin_status_bar("SkinPlugin/" + mapSkin.get("status_bar").toString());
        customizebean.setSkin_tool_bar("SkinPlugin/" + mapSkin.get("tool_bar").toString());

        // Every value is stored as raw element text. Numbers, colours and paths are not converted
        // or checked here, so a malformed value only shows up where the bean field is later read.
        customizebean.setHomePageButtonImage(map.get("homePageButtonImage").toString());
        customizebean.setShowDeviceName(map.get("showDeviceName").toString());
        customizebean.setManual_faild_to_auto(map.get("manual_faild_to_auto").toString());
        customizebean.setMaxLimitReceiver(map.get("maxLimitReceiver").toString());
        customizebean.setSelectDate(map.get("selectDate").toString());
        customizebean.setUserdata_directory_location(map.get("userdata_directory_location").toString());
        // The key here is sim_status_display, not simStatusDisplay as the setter name suggests.
        customizebean.setSimStatusDisplay(map.get("sim_status_display").toString());
        customizebean.setSim_no_img(map.get("sim_no_img").toString());
        customizebean.setSim_ready_img(map.get("sim_ready_img").toString());
        customizebean.setSim_invalid_img(map.get("sim_invalid_img").toString());
        customizebean.setSystemName(map.get("systemName").toString());
        customizebean.setSystemIcon(map.get("systemIcon").toString());
        customizebean.setSalverIcon(map.get("salverIcon").toString());
        customizebean.setLogoImage(map.get("logoImage").toString());
        customizebean.setHelp_2_edition(map.get("help_2_edition").toString());
        customizebean.setAppFrame_createButtonPanel_1(map.get("appFrame_createButtonPanel_1").toString());
        customizebean.setAppFrame_createButtonPanel_2(map.get("appFrame_createButtonPanel_2").toString());
        customizebean.setAppFrame_createButtonPanel_3(map.get("appFrame_createButtonPanel_3").toString());
        customizebean.setAppFrame_createButtonPanel_4(map.get("appFrame_createButtonPanel_4").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_1(map.get("appFrame_createJTabbedPanePanel_1").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_2(map.get("appFrame_createJTabbedPanePanel_2").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_3(map.get("appFrame_createJTabbedPanePanel_3").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_4(map.get("appFrame_createJTabbedPanePanel_4").toString());
        customizebean.setAppFrame_createPhoneBookPanel_2(map.get("appFrame_createPhoneBookPanel_2").toString());
        customizebean.setAppFrame_createPhoneBookPanel_4(map.get("appFrame_createPhoneBookPanel_4").toString());
        customizebean.setAppFrame_createPhoneBookPanel_5(map.get("appFrame_createPhoneBookPanel_5").toString());
        customizebean.setAppFrame_createPhoneBookPanel_6(map.get("appFrame_createPhoneBookPanel_6").toString());
        customizebean.setAppFrame_createPhoneBookPanel_8(map.get("appFrame_createPhoneBookPanel_8").toString());
        customizebean.setAppFrame_createPhoneBookPanel_11(map.get("appFrame_createPhoneBookPanel_11").toString());
        customizebean.setAppFrame_createConnManagePanel_2(map.get("appFrame_createConnManagePanel_2").toString());
        customizebean.setAppFrame_createConnManagePanel_3(map.get("appFrame_createConnManagePanel_3").toString());
        customizebean.setAppFrame_createSmsPanel_3(map.get("appFrame_createSmsPanel_3").toString());
        customizebean.setAppFrame_createSmsPanel_4(map.get("appFrame_createSmsPanel_4").toString());
        customizebean.setAppFrame_createSmsPanel_5(map.get("appFrame_createSmsPanel_5").toString());
        customizebean.setAppFrame_createSmsPanel_7(map.get("appFrame_createSmsPanel_7").toString());
        customizebean.setDefault_border(map.get("default_border").toString());
        customizebean.setPanel_border(map.get("panel_border").toString());
        customizebean.setAppFrame_createToolPanel_1(map.get("appFrame_createToolPanel_1").toString());
        customizebean.setAppFrame_createToolPanel_2(map.get("appFrame_createToolPanel_2").toString());
        customizebean.setAppFrame_createToolPanel_3(map.get("appFrame_createToolPanel_3").toString());
        customizebean.setAppFrame_createToolPanel_4(map.get("appFrame_createToolPanel_4").toString());
        customizebean.setAppFrame_createMenuBar_1(map.get("appFrame_createMenuBar_1").toString());
        customizebean.setConnect(map.get("connect").toString());
        customizebean.setAppFrame_MenuMouseOn(map.get("appFrame_MenuMouseOn").toString());
        customizebean.setAppFrame_ToolButtonMouseOn(map.get("appFrame_ToolButtonMouseOn").toString());
        // This key starts with a capital B (ButtonMouseOn), unlike the appFrame_ keys above it.
        customizebean.setButtonMouseOn(map.get("ButtonMouseOn").toString());

        customizebean.setTree_ChooseBackground(map.get("Tree_ChooseBackground").toString());
        customizebean.setTableheadBackground(map.get("TableheadBackground").toString());
        customizebean.setButtonBackground(map.get("ButtonBackground").toString());
        customizebean.setDialogBackground(map.get("DialogBackground").toString());
        customizebean.setButtonNotChooseBackGround(map.get("ButtonNotChooseBackGround").toString());
        customizebean.setScrollBarColors(map.get("ScrollBarColors").toString());
        customizebean.setAppFrame_menu_Foreground(map.get("appFrame_menu_Foreground").toString());
        customizebean.setTool_Foreground(map.get("tool_Foreground").toString());
        customizebean.setTable_header_Foreground(map.get("table_header_Foreground").toString());
        customizebean.setTable_header_Background(map.get("table_header_Background").toString());
        customizebean.setSplitPane_Background(map.get("SplitPane_Background").toString());
        customizebean.setXinhao_Foreground(map.get("xinhao_Foreground").toString());

        customizebean.setDiv_2g_3g(map.get("div_2g_3g").toString());
        customizebean.setNet_state_display(map.get("net_state_display").toString());

        customizebean.setSms_cgsm_set_flag(map.get("sms_cgsm_set_flag").toString());
        customizebean.setSms_cgsm_set_value(map.get("sms_cgsm_set_value").toString());
        customizebean.setProfile_request_con(map.get("profile_request_con").toString());

        customizebean.setMobilePartner_main_1(map.get("MobilePartner_main_1").toString());
        customizebean.setDevicePanel_getTablePanel_1(map.get("DevicePanel_getTablePanel_1").toString());
        customizebean.setDevicePanel_getTablePanel_2(map.get("DevicePanel_getTablePanel_2").toString());
        customizebean.setDiagnosisPanel_getTablePanel_1(map.get("DiagnosisPanel_getTablePanel_1").toString());
        customizebean.setDiagnosisPanel_getTablePanel_2(map.get("DiagnosisPanel_getTablePanel_2").toString());
        customizebean.setDefault_background_Color(map.get("default_background_Color").toString());
        customizebean.setDefault_foreground_Color(map.get("default_foreground_Color").toString());
        customizebean.setSpeedGraphics_1(map.get("SpeedGraphics_1").toString());
        customizebean.setSpeedGraphics_2(map.get("SpeedGraphics_2").toString());
        customizebean.setNetWorkPanel_1(map.get("NetWorkPanel_1").toString());
        customizebean.setShowInfoDialog_1(map.get("ShowInfoDialog_1").toString());
        customizebean.setText_Foreground_Color(map.get("text_Foreground_Color").toString());
        customizebean.setImages_path(map.get("images_path").toString());
        customizebean.setImages_new_sms(map.get("images_new_sms").toString());
        customizebean.setImages_disReplyTrue(map.get("images_disReplyTrue").toString());
        customizebean.setImages_sms_forward_gray(map.get("images_sms_forward_gray").toString());
        customizebean.setImages_sms_forward(map.get("images_sms_forward").toString());
        customizebean.setArrow_icon(map.get("arrow_icon").toString());
        // The keys use lowercase (images_already_read, images_not_read) while the setters use
        // capitals. The file must use the lowercase form.
        customizebean.setImages_Already_Read(map.get("images_already_read").toString());
        customizebean.setImages_Not_Read(map.get("images_not_read").toString());
        customizebean.setImages_send_failed(map.get("images_send_failed").toString());
        customizebean.setImages_Write_Sms(map.get("images_Write_Sms").toString());
        customizebean.setImages_connectStatus(map.get("images_connectStatus").toString());
        customizebean.setImages_connectStatus2(map.get("images_connectStatus2").toString());
        customizebean.setImages_date(map.get("images_date").toString());
        customizebean.setImages_callContact(map.get("images_callContact").toString());
        customizebean.setImages_delSms1(map.get("images_delSms1").toString());
        customizebean.setImages_delSms2(map.get("images_delSms2").toString());
        customizebean.setImages_disForwardSms(map.get("images_disForwardSms").toString());
        customizebean.setImages_disReplySms(map.get("images_disReplySms").toString());
        customizebean.setImages_download(map.get("images_download").toString());
        customizebean.setImages_draft(map.get("images_draft").toString());
        customizebean.setImages_editContact1(map.get("images_editContact1").toString());
        customizebean.setImages_editContact2(map.get("images_editContact2").toString());
        customizebean.setImages_favorite(map.get("images_favorite").toString());
        customizebean.setImages_inbox(map.get("images_inbox").toString());
        customizebean.setImages_leaf(map.get("images_leaf").toString());
        customizebean.setImages_local(map.get("images_local").toString());
        customizebean.setImages_mobile(map.get("images_mobile").toString());
        customizebean.setImages_mobileIcon(map.get("images_mobileIcon").toString());
        customizebean.setImages_newContact1(map.get("images_newContact1").toString());
        customizebean.setImages_newContact2(map.get("images_newContact2").toString());
        customizebean.setImages_newSms1(map.get("images_newSms1").toString());
        customizebean.setImages_newSms2(map.get("images_newSms2").toString());
        customizebean.setImages_newSms_Disabled(map.get("images_newSms_Disabled").toString());
        customizebean.setImages_delSms_Disabled(map.get("images_delSms_Disabled").toString());
        customizebean.setImages_sendSms_Disabled(map.get("images_sendSms_Disabled").toString());
        customizebean.setImages_replySms_Rollover(map.get("images_replySms_Rollover").toString());
        customizebean.setImages_replySms_Disabled(map.get("images_replySms_Disabled").toString());
        customizebean.setImages_forwardSms_Rollover(map.get("images_forwardSms_Rollover").toString());
        customizebean.setImages_forwardSms_Disabled(map.get("images_forwardSms_Disabled").toString());
        customizebean.setImages_callSms_Rollover(map.get("images_callSms_Rollover").toString());
        customizebean.setImages_callSms_Disabled(map.get("images_callSms_Disabled").toString());
        customizebean.setImages_searchSms_Disabled(map.get("images_searchSms_Disabled").toString());
        customizebean.setImages_newContact_Disabled(map.get("images_newContact_Disabled").toString());
        customizebean.setImages_editContact_Disabled(map.get("images_editContact_Disabled").toString());
        customizebean.setImages_outbox(map.get("images_outbox").toString());
        customizebean.setImages_report(map.get("images_report").toString());
        customizebean.setImages_searchSms1(map.get("images_searchSms1").toString());
        customizebean.setImages_searchSms2(map.get("images_searchSms2").toString());
        customizebean.setImages_sendContact1(map.get("images_sendContact1").toString());
        customizebean.setImages_sendContact2(map.get("images_sendContact2").toString());
        customizebean.setImages_seperator(map.get("images_seperator").toString());
        customizebean.setImages_stat(map.get("images_stat").toString());
        customizebean.setImages_title1(map.get("images_title1").toString());
        customizebean.setImages_title4(map.get("images_title4").toString());
        customizebean.setImages_title5(map.get("images_title5").toString());
        customizebean.setImages_title6(map.get("images_title6").toString());
        customizebean.setImages_title7(map.get("images_title7").toString());
        customizebean.setAudition_Sound_File(map.get("audition_Sound_File").toString());
        customizebean.setCallOn_Sound_File(map.get("callOn_Sound_File").toString());
        customizebean.setImages_callContact(map.get("images_callContact").toString());
        // The key is images_title_Call with a lowercase "title", unlike the setter name.
        customizebean.setImages_Title_Call(map.get("images_title_Call").toString());
        customizebean.setImages_Mike_Call(map.get("images_mike_Call").toString());
        customizebean.setImages_Mike_Lose_Call(map.get("images_mike_lose_Call").toString());
        customizebean.setImages_volume_Call(map.get("images_volume_Call").toString());
        customizebean.setImages_subVolume_Call(map.get("images_subVolume_Call").toString());
        customizebean.setImages_plusVolume_Call(map.get("images_plusVolume_Call").toString());
        customizebean.setImages_zero_Call(map.get("images_zero_Call").toString());
        customizebean.setImages_one_Call(map.get("images_one_Call").toString());
        customizebean.setImages_two_Call(map.get("images_two_Call").toString());
        customizebean.setImages_three_Call(map.get("images_three_Call").toString());
        customizebean.setImages_four_Call(map.get("images_four_Call").toString());
        customizebean.setImages_five_Call(map.get("images_five_Call").toString());
        customizebean.setImages_six_Call(map.get("images_six_Call").toString());
        customizebean.setImages_seven_Call(map.get("images_seven_Call").toString());
        customizebean.setImages_eight_Call(map.get("images_eight_Call").toString());
        customizebean.setImages_nine_Call(map.get("images_nine_Call").toString());
        customizebean.setImages_star_Call(map.get("images_star_Call").toString());
        customizebean.setImages_pound_Call(map.get("images_pound_Call").toString());
        customizebean.setImages_callon_Call(map.get("images_callon_Call").toString());
        customizebean.setImages_hangup_Call(map.get("images_hangup_Call").toString());
        customizebean.setImages_phonebook_Call(map.get("images_phonebook_Call").toString());
        customizebean.setImages_delete_Call(map.get("images_delete_Call").toString());
        customizebean.setImages_plus_Call(map.get("images_plus_Call").toString());
        customizebean.setImages_return_Call(map.get("images_return_Call").toString());
        // The element in customize.xml must literally be named setTestSoundTime, because the key
        // is the same text as the setter name.
        customizebean.setTestSoundTime(map.get("setTestSoundTime").toString());

        // The key ends in "Calllog" with a lowercase "l", unlike the setter's "CallLog".
        customizebean.setImages_Title_CallLog(map.get("images_title_Calllog").toString());
        customizebean.setImages_transfer(map.get("images_transfer").toString());
        customizebean.setImages_trash(map.get("images_trash").toString());
        customizebean.setImages_upload(map.get("images_upload").toString());
        customizebean.setImages_splash(map.get("images_splash").toString());
        customizebean.setImages_connectIcon(map.get("images_connectIcon").toString());

        customizebean.setImages_about(map.get("images_about").toString());
        customizebean.setImages_statusBar_icon_singnal_0(map.get("images_statusBar_icon_singnal_0").toString());
        customizebean.setImages_statusBar_icon_singnal_1(map.get("images_statusBar_icon_singnal_1").toString());
        customizebean.setImages_statusBar_icon_singnal_2(map.get("images_statusBar_icon_singnal_2").toString());
        customizebean.setImages_statusBar_icon_singnal_3(map.get("images_statusBar_icon_singnal_3").toString());
        customizebean.setImages_statusBar_icon_singnal_4(map.get("images_statusBar_icon_singnal_4").toString());
        customizebean.setImages_statusBar_icon_singnal_5(map.get("images_statusBar_icon_singnal_5").toString());
        customizebean.setImages_SimFlush(map.get("images_SimFlush").toString());

        // The call-log keys all carry an images_calllog_ prefix that the setCallLog_ setters drop.
        customizebean.setCallLog_rolcall(map.get("images_calllog_rolcall").toString());
        customizebean.setCallLog_graycall(map.get("images_calllog_graycall").toString());
        customizebean.setCallLog_save(map.get("images_calllog_save").toString());
        customizebean.setCallLog_rolsave(map.get("images_calllog_rolsave").toString());
        customizebean.setCallLog_graysave(map.get("images_calllog_graysave").toString());
        customizebean.setCallLog_del(map.get("images_calllog_del").toString());
        customizebean.setCallLog_clr(map.get("images_calllog_clr").toString());
        customizebean.setCallLog_rolclr(map.get("images_calllog_rolclr").toString());
        customizebean.setCallLog_grayclr(map.get("images_calllog_grayclr").toString());
        customizebean.setCallLog_ans(map.get("images_calllog_ans").toString());
        customizebean.setCallLog_miss(map.get("images_calllog_miss").toString());
        customizebean.setCallLog_missread(map.get("images_calllog_missread").toString());
        customizebean.setCallLog_dial(map.get("images_calllog_dial").toString());

        // 月份、年份、电话分组及打开文件图标
        customizebean.setImages_monthIcon(map.get("images_monthIcon").toString());
        customizebean.setImages_yearIcon(map.get("images_yearIcon").toString());
        customizebean.setImages_phone_group_icon(map.get("images_phone_group_icon").toString());
        customizebean.setImages_file_open(map.get("images_file_open").toString());

        // Ussd图标
        customizebean.setImages_ussdIcon(map.get("images_ussdIcon").toString());
        customizebean.setImages_disable_ussdIcon(map.get("images_disable_ussdIcon").toString());

        // 对话框字体颜色
        customizebean.setTitle_Foreground_Color(map.get("title_Foreground_Color").toString());
        customizebean.setCentent_Foreground_Color(map.get("centent_Foreground_Color").toString());

        // EyeTV按钮图标及程序配置
        customizebean.setImages_eyetvbtn(map.get("images_eyetvbtn").toString());
        customizebean.setEyetvAppPath(map.get("eyetvAppPath").toString());
        customizebean.setEyetvProcessName(map.get("eyetvProcessName").toString());
        customizebean.setEyetvBtnPosition(map.get("eyetvBtnPosition").toString());
        customizebean.setEyetvBtnBackground(map.get("eyetvBtnBackground").toString());

        // Dialog窗体边框颜色
        customizebean.setDialogBorderBlackColor(map.get("dialogBorderBlackColor").toString());
        customizebean.setDialogBorderGreenColor(map.get("dialogBorderGreenColor").toString());

        // 查询电话号码的长度限制
        customizebean.setQueryphonemaxlength(map.get("queryphonemaxlength").toString());
        customizebean.setQueryphoneminlength(map.get("queryphoneminlength").toString());

        // update left
        customizebean.setImages_update_left(map.get("images_update_left").toString());

    }
}
