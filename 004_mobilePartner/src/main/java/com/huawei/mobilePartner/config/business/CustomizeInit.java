/*
 * Loads the client's look, wording and operator data from XML files under config/data into static
 * state that other classes read. A single instance is created lazily by getCustomizeInit, and its
 * constructor creates the shared CustomizeBean and LanguageBean. On that instance,
 * AllCustomizeInit fills the CustomizeBean and some PublicConfig flags, LanguageInit fills the
 * LanguageBean and the public languageMap, and initOperatorList loads the two operator lists that
 * the static getOperatorNameByNumber searches. The bean getters return null until getCustomizeInit
 * has run, and the beans hold values only after the matching init method has run.
 * getStartInterfacePicture and getInitProt open their own files and need no instance.
 */
package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CustomizeInit
 * 读customize.xml文件的配置信息
 */
public class CustomizeInit
{
    /**
     * Shared through getCustomizeBean and stays null until the constructor runs on the first
     * getCustomizeInit call. AllCustomizeInit writes into this same object through setters and
     * never replaces it, so a reference handed out earlier sees values loaded later. LanguageInit
     * also stores the requested language file name in it.
     */
    private static CustomizeBean customizebean = null;

    /**
     * Created together with customizebean in the constructor and written only by LanguageInit.
     * getLanguageBean returns null before the first getCustomizeInit call. Before LanguageInit has
     * run, it returns a bean that holds only the bean's own initial values.
     */
    private static LanguageBean languagebean = null;

    /**
     * Public and static, so any class can read it without the instance. It starts as an empty
     * HashMap. LanguageInit replaces it with the whole LanguageMap, but only once every setter
     * before that assignment has succeeded.
     */
    public static Map languageMap = new HashMap();// 读language.xml文件的对象

    /**
     * Held for the life of the class. getCustomizeInit creates it on the first call and returns
     * the same object on every later call.
     */
    private static CustomizeInit instance = null;

    /**
     * Elements are cast to HashMap in getOperatorNameByNumber and read there by mcc, mnc and
     * shortdescr. The list starts empty, so a lookup made before initOperatorList has run goes
     * straight to the later steps.
     */
    private static List list1 = new ArrayList(); // 读OperatorList.xml文件MccMnc的对象

    /**
     * Elements are read by mcc and shortdescr only. This list is searched only when list1 has no
     * exact match, and only with the first three characters of the number.
     */
    private static List list2 = new ArrayList(); // 读OperatorList.xml文件MccOnly的对象

    /**
     * Static, and computed once when the class loads, from Tools.getClassPath plus a trailing
     * slash. The constructor and both static readers rewrite it in place. getStartInterfacePicture
     * uses it as the base folder of the image path it returns.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";

    /**
     * An instance field, so it exists only once the constructor has run. The static methods cannot
     * use it. Only LanguageInit and initOperatorList log through it.
     */
    private LogConfig log = Log.getLog( CustomizeInit.class );

    /**
     * Private, so getCustomizeInit is the only way code outside the class can get an instance.
     */
    private CustomizeInit()
    {
        // The first call is given the two-character sequence backslash-slash and the second a
        // single backslash, each with a forward slash as the replacement text. If replaceStr1
        // replaces every occurrence of its second argument, this order turns a backslash-slash
        // pair into one slash rather than two.
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\/", "/" );
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\", "/" );

        // The null checks keep any bean that already exists. getCustomizeInit calls this
        // constructor only once, so each bean is created once and every later read shares it.
        if( customizebean == null )
        {
            customizebean = new CustomizeBean();
        }

        if( languagebean == null )
        {
            languagebean = new LanguageBean();
        }
    }

    /**
     * getCustomizeInit
     * @return CustomizeInit 
     */
    public static CustomizeInit getCustomizeInit()
    {
        // Nothing is built until the first call. The beans returned by getCustomizeBean and
        // getLanguageBean exist only after this has run. The configuration itself is loaded only
        // when a caller then calls the init methods on the returned object.
        if( instance == null )
        {
            instance = new CustomizeInit();
        }
        return instance;
    }

    /**
     * getStartInterfacePicture
     * @return String
     * @throws Exception
     */
    public static String getStartInterfacePicture() throws Exception
    {
        // A fresh XMLTool is built on every call, so each call reads customize.xml again; nothing
        // is cached between calls.
        XMLTool comm2 = null;
        // The slash rewrite is repeated here because this static method can run before any
        // instance exists. In that case configXmlPath still holds the raw class path from the
        // static initializer.
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\/", "/" );
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\", "/" );

        // Every XMLTool this class creates is preceded by this same call, which sets the static
        // switch to false.
        XMLTool.setImportExport( false );
        // The file is named relative to the working locations XMLTool uses. Any failure to load it
        // is not caught and reaches the caller through the throws clause.
        comm2 = new XMLTool( "config/data/customize.xml" );
        // The path names one node, and the next line reads the result under that node's own name,
        // startInterface. If the node is absent, get returns null and toString throws
        // NullPointerException.
        Map map = comm2.quertyNodeTextValueByPath( "/customize/mobilePartner/startInterface" );
        String pictureName = map.get( "startInterface" ).toString();
        // The folder is fixed and only the file name comes from the XML. For example, a base of
        // C:/app/ and node text start.png give C:/app/config/images/start.png.
        return configXmlPath + "config/images/" + pictureName;
    }

    /**
     * getInitProt
     * @return String[]
     * @throws Exception
     */
    public static String[] getInitProt() throws Exception
    {
        // The returned value is appended as it stands to config/data/. It must therefore name a
        // file in that folder for the first XMLTool attempt to succeed.
        String languageType = LanguageSelect.getRunInfoLanguageType2();

        XMLTool comm2 = null;
        Map map = null;
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\/", "/" );
        configXmlPath = TextUtil.replaceStr1( configXmlPath, "\\", "/" );

        XMLTool.setImportExport( false );

        // If the file named by the run settings cannot be opened, the default language file from
        // LanguageSelect is tried instead. An exception from that second attempt is not caught and
        // leaves the method.
        try
        {
            comm2 = new XMLTool( "config/data/" + languageType );
        }
        catch( Exception ex )
        {
            comm2 = new XMLTool( "config/data/" + LanguageSelect.getdefaultLanguage() );
        }

        // Reads the text of the guage_Equipment2 child of the language root. If that node is
        // missing, the toString on the next line throws NullPointerException before the file is
        // opened again.
        map = comm2.quertyNodeTextValueByPath( "/language/guage_Equipment2" );
        map.get( "guage_Equipment2" ).toString();

        map = null;
        try
        {
            // The file is opened again with the same fallback rule. A file that failed the first
            // time falls back to the default language again.
            comm2 = new XMLTool( "config/data/" + languageType );
        }
        catch( Exception ex )
        {
            comm2 = new XMLTool( "config/data/" + LanguageSelect.getdefaultLanguage() );
        }
        map = comm2.quertyNodeTextValueByPath( "/language/guage_Equipment2" );
        // This second read supplies the text the method returns. A missing node here also ends in
        // NullPointerException rather than an empty result.
        String guage_Equipment2 = map.get( "guage_Equipment2" ).toString();
        // Both slots of the array hold the same string. For a node text of Modem, the method
        // returns an array of Modem and Modem.
        String[] test = { guage_Equipment2, guage_Equipment2 };
        return test;
    }

    /**
     * 读取定制的参数
     * @throws Exception
     */
    public void AllCustomizeInit() throws Exception
    {
        XMLTool commPropertiea = null;
        XMLTool comm1 = null;
        XMLTool comm3 = null;
        // Reads four files in a fixed order: RunInfo.xml, ProfileLib.xml, DiagnosisConfig.xml,
        // then customize.xml. None of the loads is inside a try, so the first failure ends the
        // method. In that case every later value stays unset, including every CustomizeBean field
        // if one of the first three files is missing.
        XMLTool.setImportExport( false );
        commPropertiea = new XMLTool( "config/data/RunInfo.xml" );
        commPropertiea.getNodePropertiesValue( "/SysConfig/customize", "operator" );
        // PublicConfig.showLanguage receives the languageNoteShow attribute of the language node
        // in RunInfo.xml. Because the field is static, the value is visible to every class as soon
        // as this line runs.
        PublicConfig.showLanguage = commPropertiea.getNodePropertiesValue( "/SysConfig/language", "languageNoteShow" );

        comm1 = new XMLTool( "config/data/ProfileLib.xml" );
        String[] strPropertiesName = { "name", "type", "readonly", "user", "password", "phonenumber", "autoapn",
                "apn", "chap", "ip", "dns", "dnsalt", "wins", "winsalt" };
        // Selects the Profile elements under the ProfileGroup whose type attribute equals DialUp
        // and asks for the fourteen attributes listed in the array for each profile. The attribute
        // names in the array must match the names used in ProfileLib.xml exactly.
        comm1.quertyNodePropertiesValueByPath( "/utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile", strPropertiesName );

        comm3 = new XMLTool( "config/data/DiagnosisConfig.xml" );

        // Sets two global flags from DiagnosisConfig.xml: showDiagnosis comes from the
        // diagnosisNodeShow attribute of diagnosis1, and showStyle comes from diagnosisShowStyle
        // on diagnosis2. The root element in the path, Daignostics as written, must match the
        // file's root element.
        PublicConfig.showDiagnosis = comm3.getNodePropertiesValue( "/Daignostics/function/diagnosis1",
                "diagnosisNodeShow" );
        PublicConfig.showStyle = comm3.getNodePropertiesValue( "/Daignostics/function/diagnosis2",
                "diagnosisShowStyle" );

        XMLTool comm = new XMLTool( "config/data/customize.xml" );
        // The wildcard query returns every child of /customize/mobilePartner at once, and each
        // setter below reads one of them by element name. A name with no matching element makes
        // get return null and toString throw NullPointerException. The method then stops with only
        // the earlier setters applied, so customize.xml must contain every element read here.
        Map map = comm.quertyNodeTextValueByPath( "/customize/mobilePartner/*" );
        // Every value is stored as text, including limits such as maxLimitReceiver. Any conversion
        // to a number happens in the code that reads the bean. The element sim_status_display
        // feeds setSimStatusDisplay, so the XML name and the setter name differ here.
        customizebean.setHomePageButtonImage( map.get( "homePageButtonImage" ).toString() );
        customizebean.setMaxLimitReceiver( map.get( "maxLimitReceiver" ).toString() );
        customizebean.setSelectDate( map.get( "selectDate" ).toString() );
        customizebean.setUserdata_directory_location( map.get( "userdata_directory_location" ).toString() );
        customizebean.setSimStatusDisplay( map.get( "sim_status_display" ).toString() );
        customizebean.setSim_no_img( map.get( "sim_no_img" ).toString() );
        customizebean.setSim_ready_img( map.get( "sim_ready_img" ).toString() );
        customizebean.setSim_invalid_img( map.get( "sim_invalid_img" ).toString() );

        // help_2_edition is also read by LanguageInit, from the language file into the
        // LanguageBean. The two beans therefore hold separate values under the same key name,
        // taken from different files.
        customizebean.setSystemName( map.get( "systemName" ).toString() );
        customizebean.setSystemIcon( map.get( "systemIcon" ).toString() );
        customizebean.setSalverIcon( map.get( "salverIcon" ).toString() );
        customizebean.setLogoImage( map.get( "logoImage" ).toString() );
        customizebean.setHelp_2_edition( map.get( "help_2_edition" ).toString() );

        // Each appFrame_ key feeds the setter with the same suffix. A value placed under the wrong
        // number in the XML lands in the matching numbered field, so no check is made that the
        // numbers line up with panel positions.
        customizebean.setAppFrame_createButtonPanel_1( map.get( "appFrame_createButtonPanel_1" ).toString() );
        customizebean.setAppFrame_createButtonPanel_2( map.get( "appFrame_createButtonPanel_2" ).toString() );
        customizebean.setAppFrame_createButtonPanel_3( map.get( "appFrame_createButtonPanel_3" ).toString() );
        customizebean.setAppFrame_createButtonPanel_4( map.get( "appFrame_createButtonPanel_4" ).toString() );

        customizebean.setAppFrame_createJTabbedPanePanel_1( map.get( "appFrame_createJTabbedPanePanel_1" ).toString() );
        customizebean.setAppFrame_createJTabbedPanePanel_2( map.get( "appFrame_createJTabbedPanePanel_2" ).toString() );
        customizebean.setAppFrame_createJTabbedPanePanel_3( map.get( "appFrame_createJTabbedPanePanel_3" ).toString() );
        customizebean.setAppFrame_createJTabbedPanePanel_4( map.get( "appFrame_createJTabbedPanePanel_4" ).toString() );

        // The numbering in this group and in the SMS group has gaps: PhoneBookPanel reads 2, 4, 5,
        // 6, 8 and 11, and SmsPanel reads 3, 4, 5 and 7. Only those elements are required in
        // customize.xml.
        customizebean.setAppFrame_createPhoneBookPanel_2( map.get( "appFrame_createPhoneBookPanel_2" ).toString() );
        customizebean.setAppFrame_createPhoneBookPanel_4( map.get( "appFrame_createPhoneBookPanel_4" ).toString() );
        customizebean.setAppFrame_createPhoneBookPanel_5( map.get( "appFrame_createPhoneBookPanel_5" ).toString() );
        customizebean.setAppFrame_createPhoneBookPanel_6( map.get( "appFrame_createPhoneBookPanel_6" ).toString() );
        customizebean.setAppFrame_createPhoneBookPanel_8( map.get( "appFrame_createPhoneBookPanel_8" ).toString() );
        customizebean.setAppFrame_createPhoneBookPanel_11( map.get( "appFrame_createPhoneBookPanel_11" ).toString() );

        // ConnManagePanel reads only numbers 2 and 3, under the same exact-name rule as the groups
        // above.
        customizebean.setAppFrame_createConnManagePanel_2( map.get( "appFrame_createConnManagePanel_2" ).toString() );
        customizebean.setAppFrame_createConnManagePanel_3( map.get( "appFrame_createConnManagePanel_3" ).toString() );

        customizebean.setAppFrame_createSmsPanel_3( map.get( "appFrame_createSmsPanel_3" ).toString() );
        customizebean.setAppFrame_createSmsPanel_4( map.get( "appFrame_createSmsPanel_4" ).toString() );
        customizebean.setAppFrame_createSmsPanel_5( map.get( "appFrame_createSmsPanel_5" ).toString() );
        customizebean.setAppFrame_createSmsPanel_7( map.get( "appFrame_createSmsPanel_7" ).toString() );

        // Both border values are stored as raw text. How a border is built from the text is
        // decided by the code that reads the bean.
        customizebean.setDefault_border( map.get( "default_border" ).toString() );
        customizebean.setPanel_border( map.get( "panel_border" ).toString() );

        customizebean.setAppFrame_createToolPanel_1( map.get( "appFrame_createToolPanel_1" ).toString() );
        customizebean.setAppFrame_createToolPanel_2( map.get( "appFrame_createToolPanel_2" ).toString() );
        customizebean.setAppFrame_createToolPanel_3( map.get( "appFrame_createToolPanel_3" ).toString() );
        customizebean.setAppFrame_createToolPanel_4( map.get( "appFrame_createToolPanel_4" ).toString() );

        // connect has no prefix in either its element name or its setter name.
        customizebean.setAppFrame_createMenuBar_1( map.get( "appFrame_createMenuBar_1" ).toString() );
        customizebean.setConnect( map.get( "connect" ).toString() );

        // MouseOn&&MouseOut
        customizebean.setAppFrame_MenuMouseOn( map.get( "appFrame_MenuMouseOn" ).toString() );
        // ButtonMouseOn is looked up with a capital B and without the appFrame_ prefix its
        // neighbours carry. The lookup uses that exact string, so the element must be spelled the
        // same way in the file.
        customizebean.setAppFrame_ToolButtonMouseOn( map.get( "appFrame_ToolButtonMouseOn" ).toString() );
        customizebean.setButtonMouseOn( map.get( "ButtonMouseOn" ).toString() );

        // 颜色
        customizebean.setTree_ChooseBackground( map.get( "Tree_ChooseBackground" ).toString() );
        // Color keys mix capitalized forms such as TableheadBackground with lower-case forms such
        // as tool_Foreground. Each is fetched by its exact spelling and kept as text, and turning
        // the text into a color is left to the code that reads the bean.
        customizebean.setTableheadBackground( map.get( "TableheadBackground" ).toString() );
        customizebean.setButtonBackground( map.get( "ButtonBackground" ).toString() );
        customizebean.setDialogBackground( map.get( "DialogBackground" ).toString() );
        customizebean.setButtonNotChooseBackGround( map.get( "ButtonNotChooseBackGround" ).toString() );
        customizebean.setScrollBarColors( map.get( "ScrollBarColors" ).toString() );
        customizebean.setAppFrame_menu_Foreground( map.get( "appFrame_menu_Foreground" ).toString() );
        customizebean.setTool_Foreground( map.get( "tool_Foreground" ).toString() );

        // table_header_Foreground and table_header_Background are separate elements from
        // TableheadBackground above, each with its own setter. Changing one does not change the
        // others.
        customizebean.setTable_header_Foreground( map.get( "table_header_Foreground" ).toString() );
        customizebean.setTable_header_Background( map.get( "table_header_Background" ).toString() );
        customizebean.setSplitPane_Background( map.get( "SplitPane_Background" ).toString() );
        customizebean.setXinhao_Foreground( map.get( "xinhao_Foreground" ).toString() );

        // The sms_cgsm_set flag and value, and profile_request_con, are stored as text. Whether a
        // flag means on or off is decided by the code that reads them, not here.
        customizebean.setSms_cgsm_set_flag( map.get( "sms_cgsm_set_flag" ).toString() );
        customizebean.setSms_cgsm_set_value( map.get( "sms_cgsm_set_value" ).toString() );
        customizebean.setProfile_request_con( map.get( "profile_request_con" ).toString() );

        // 连接管理界面Label显示Begin
        customizebean.setMobilePartner_main_1( map.get( "MobilePartner_main_1" ).toString() );
        // The panel label entries keep the same capitalization in element name and setter,
        // including the leading capital of MobilePartner_main_1 and the NetWorkPanel spelling.
        customizebean.setDevicePanel_getTablePanel_1( map.get( "DevicePanel_getTablePanel_1" ).toString() );
        customizebean.setDevicePanel_getTablePanel_2( map.get( "DevicePanel_getTablePanel_2" ).toString() );
        customizebean.setDiagnosisPanel_getTablePanel_1( map.get( "DiagnosisPanel_getTablePanel_1" ).toString() );
        customizebean.setDiagnosisPanel_getTablePanel_2( map.get( "DiagnosisPanel_getTablePanel_2" ).toString() );
        // The default background and foreground colors are read at this point, after the panel
        // labels; the order has no effect other than deciding which fields are already set if a
        // later element is missing.
        customizebean.setDefault_background_Color( map.get( "default_background_Color" ).toString() );
        customizebean.setDefault_foreground_Color( map.get( "default_foreground_Color" ).toString() );
        customizebean.setSpeedGraphics_1( map.get( "SpeedGraphics_1" ).toString() );
        customizebean.setSpeedGraphics_2( map.get( "SpeedGraphics_2" ).toString() );
        customizebean.setNetWorkPanel_1( map.get( "NetWorkPanel_1" ).toString() );
        customizebean.setShowInfoDialog_1( map.get( "ShowInfoDialog_1" ).toString() );

        // 连接管理界面Label显示End

        // 短信界面Begin
        customizebean.setText_Foreground_Color( map.get( "text_Foreground_Color" ).toString() );
        // 图片
        customizebean.setImages_path( map.get( "images_path" ).toString() );
        // images_path, read just before, is stored on its own. This method does not join it to any
        // of the image names that follow; each image entry is kept exactly as written in the XML.
        customizebean.setImages_new_sms( map.get( "images_new_sms" ).toString() );
        customizebean.setImages_disReplyTrue( map.get( "images_disReplyTrue" ).toString() );
        customizebean.setImages_sms_forward_gray( map.get( "images_sms_forward_gray" ).toString() );
        customizebean.setImages_sms_forward( map.get( "images_sms_forward" ).toString() );
        customizebean.setArrow_icon( map.get( "arrow_icon" ).toString() );
        // The read and unread image elements are spelled in lower case, images_already_read and
        // images_not_read, while their setters use Already_Read and Not_Read. Renaming one side
        // means the other must be renamed to match.
        customizebean.setImages_Already_Read( map.get( "images_already_read" ).toString() );
        customizebean.setImages_Not_Read( map.get( "images_not_read" ).toString() );
        customizebean.setImages_send_failed( map.get( "images_send_failed" ).toString() );
        customizebean.setImages_Write_Sms( map.get( "images_Write_Sms" ).toString() );
        customizebean.setImages_checked( map.get( "images_checked" ).toString() );
        customizebean.setImages_close( map.get( "images_close" ).toString() );
        customizebean.setImages_closeTab( map.get( "images_closeTab" ).toString() );
        customizebean.setImages_connectStatus( map.get( "images_connectStatus" ).toString() );
        customizebean.setImages_connectStatus2( map.get( "images_connectStatus2" ).toString() );
        customizebean.setImages_date( map.get( "images_date" ).toString() );
        customizebean.setImages_delContact1( map.get( "images_delContact1" ).toString() );
        customizebean.setImages_delContact2( map.get( "images_delContact2" ).toString() );
        customizebean.setImages_callContact( map.get( "images_callContact" ).toString() );
        customizebean.setImages_delSms1( map.get( "images_delSms1" ).toString() );
        customizebean.setImages_delSms2( map.get( "images_delSms2" ).toString() );
        customizebean.setImages_disForwardSms( map.get( "images_disForwardSms" ).toString() );
        customizebean.setImages_disReplySms( map.get( "images_disReplySms" ).toString() );
        customizebean.setImages_disSendSms( map.get( "images_disSendSms" ).toString() );
        customizebean.setImages_download( map.get( "images_download" ).toString() );
        customizebean.setImages_draft( map.get( "images_draft" ).toString() );
        customizebean.setImages_draftCellImage( map.get( "images_draftCellImage" ).toString() );
        customizebean.setImages_editContact1( map.get( "images_editContact1" ).toString() );
        customizebean.setImages_editContact2( map.get( "images_editContact2" ).toString() );
        customizebean.setImages_favorite( map.get( "images_favorite" ).toString() );
        customizebean.setImages_inbox( map.get( "images_inbox" ).toString() );
        customizebean.setImages_leaf( map.get( "images_leaf" ).toString() );
        customizebean.setImages_leftStatusLabel( map.get( "images_leftStatusLabel" ).toString() );
        customizebean.setImages_local( map.get( "images_local" ).toString() );
        customizebean.setImages_max( map.get( "images_max" ).toString() );
        customizebean.setImages_min( map.get( "images_min" ).toString() );
        customizebean.setImages_mobile( map.get( "images_mobile" ).toString() );
        customizebean.setImages_mobileIcon( map.get( "images_mobileIcon" ).toString() );
        customizebean.setImages_newContact1( map.get( "images_newContact1" ).toString() );
        customizebean.setImages_newContact2( map.get( "images_newContact2" ).toString() );
        customizebean.setImages_newSms1( map.get( "images_newSms1" ).toString() );
        customizebean.setImages_newSms2( map.get( "images_newSms2" ).toString() );
        // The Disabled and Rollover entries are separate elements for each button state. Each must
        // be present even when a skin uses the same picture for several states.
        customizebean.setImages_newSms_Disabled( map.get( "images_newSms_Disabled" ).toString() );
        customizebean.setImages_delSms_Disabled( map.get( "images_delSms_Disabled" ).toString() );
        customizebean.setImages_sendSms_Disabled( map.get( "images_sendSms_Disabled" ).toString() );
        customizebean.setImages_replySms_Rollover( map.get( "images_replySms_Rollover" ).toString() );
        customizebean.setImages_replySms_Disabled( map.get( "images_replySms_Disabled" ).toString() );
        customizebean.setImages_forwardSms_Rollover( map.get( "images_forwardSms_Rollover" ).toString() );
        customizebean.setImages_forwardSms_Disabled( map.get( "images_forwardSms_Disabled" ).toString() );

        customizebean.setImages_callSms_Rollover( map.get( "images_callSms_Rollover" ).toString() );
        customizebean.setImages_callSms_Disabled( map.get( "images_callSms_Disabled" ).toString() );
        customizebean.setImages_searchSms_Disabled( map.get( "images_searchSms_Disabled" ).toString() );
        customizebean.setImages_newContact_Disabled( map.get( "images_newContact_Disabled" ).toString() );
        customizebean.setImages_editContact_Disabled( map.get( "images_editContact_Disabled" ).toString() );

        customizebean.setImages_outbox( map.get( "images_outbox" ).toString() );
        customizebean.setImages_report( map.get( "images_report" ).toString() );
        customizebean.setImages_searchSms1( map.get( "images_searchSms1" ).toString() );
        customizebean.setImages_searchSms2( map.get( "images_searchSms2" ).toString() );
        customizebean.setImages_sendContact1( map.get( "images_sendContact1" ).toString() );
        customizebean.setImages_sendContact2( map.get( "images_sendContact2" ).toString() );
        customizebean.setImages_sendBookContact( map.get( "images_sendBookContact" ).toString() );
        customizebean.setImages_seperator( map.get( "images_seperator" ).toString() );
        customizebean.setImages_stat( map.get( "images_stat" ).toString() );
        customizebean.setImages_title1( map.get( "images_title1" ).toString() );
        customizebean.setImages_title4( map.get( "images_title4" ).toString() );
        customizebean.setImages_title5( map.get( "images_title5" ).toString() );
        customizebean.setImages_title7( map.get( "images_title7" ).toString() );

        // 短信界面End

        customizebean.setAudition_Sound_File( map.get( "audition_Sound_File" ).toString() );
        // Both sound file names are stored as text. No check that the files exist is made here.
        customizebean.setCallOn_Sound_File( map.get( "callOn_Sound_File" ).toString() );
        customizebean.setImages_callContact( map.get( "images_callContact" ).toString() );
        // Several call entries differ in case from their setters: images_title_Call feeds
        // setImages_Title_Call, and images_mike_Call and images_mike_lose_Call feed
        // setImages_Mike_Call and setImages_Mike_Lose_Call.
        customizebean.setImages_Title_Call( map.get( "images_title_Call" ).toString() );
        customizebean.setImages_Mike_Call( map.get( "images_mike_Call" ).toString() );
        customizebean.setImages_Mike_Lose_Call( map.get( "images_mike_lose_Call" ).toString() );
        customizebean.setImages_volume_Call( map.get( "images_volume_Call" ).toString() );
        customizebean.setImages_subVolume_Call( map.get( "images_subVolume_Call" ).toString() );
        customizebean.setImages_plusVolume_Call( map.get( "images_plusVolume_Call" ).toString() );

        // Each dial pad digit has its own element, from images_zero_Call to images_nine_Call.
        // Star, pound, call on, hang-up, phonebook, delete, plus and return follow, each of which
        // must also exist.
        customizebean.setImages_zero_Call( map.get( "images_zero_Call" ).toString() );
        customizebean.setImages_one_Call( map.get( "images_one_Call" ).toString() );
        customizebean.setImages_two_Call( map.get( "images_two_Call" ).toString() );
        customizebean.setImages_three_Call( map.get( "images_three_Call" ).toString() );
        customizebean.setImages_four_Call( map.get( "images_four_Call" ).toString() );
        customizebean.setImages_five_Call( map.get( "images_five_Call" ).toString() );
        customizebean.setImages_six_Call( map.get( "images_six_Call" ).toString() );
        customizebean.setImages_seven_Call( map.get( "images_seven_Call" ).toString() );
        customizebean.setImages_eight_Call( map.get( "images_eight_Call" ).toString() );
        customizebean.setImages_nine_Call( map.get( "images_nine_Call" ).toString() );
        customizebean.setImages_star_Call( map.get( "images_star_Call" ).toString() );
        customizebean.setImages_pound_Call( map.get( "images_pound_Call" ).toString() );
        customizebean.setImages_callon_Call( map.get( "images_callon_Call" ).toString() );
        customizebean.setImages_hangup_Call( map.get( "images_hangup_Call" ).toString() );
        customizebean.setImages_phonebook_Call( map.get( "images_phonebook_Call" ).toString() );
        customizebean.setImages_delete_Call( map.get( "images_delete_Call" ).toString() );
        customizebean.setImages_plus_Call( map.get( "images_plus_Call" ).toString() );
        customizebean.setImages_return_Call( map.get( "images_return_Call" ).toString() );

        // The element read here is literally named setTestSoundTime, the same text as the setter's
        // name. The XML must use that name.
        customizebean.setTestSoundTime( map.get( "setTestSoundTime" ).toString() );

        // The element images_title_Calllog, with a lower-case t and a run of three l's, feeds
        // setImages_Title_CallLog.
        customizebean.setImages_Title_CallLog( map.get( "images_title_Calllog" ).toString() );
        customizebean.setImages_transfer( map.get( "images_transfer" ).toString() );
        customizebean.setImages_trash( map.get( "images_trash" ).toString() );
        customizebean.setImages_unchecked( map.get( "images_unchecked" ).toString() );
        customizebean.setImages_upload( map.get( "images_upload" ).toString() );
        customizebean.setImages_splash( map.get( "images_splash" ).toString() );
        customizebean.setImages_connect( map.get( "images_connect" ).toString() );
        customizebean.setImages_connect1( map.get( "images_connect1" ).toString() );
        // The en variants, images_connecten and images_connect1en, are read as separate elements
        // alongside images_connect and images_connect1. This method does not choose between them.
        customizebean.setImages_connecten( map.get( "images_connecten" ).toString() );
        customizebean.setImages_connect1en( map.get( "images_connect1en" ).toString() );
        customizebean.setImages_connectIcon( map.get( "images_connectIcon" ).toString() );
        customizebean.setImages_about( map.get( "images_about" ).toString() );
        // The six signal images are numbered 0 to 5 and spelled singnal in both element and setter
        // name. The file must use that spelling for all six.
        customizebean.setImages_statusBar_icon_singnal_0( map.get( "images_statusBar_icon_singnal_0" ).toString() );
        customizebean.setImages_statusBar_icon_singnal_1( map.get( "images_statusBar_icon_singnal_1" ).toString() );
        customizebean.setImages_statusBar_icon_singnal_2( map.get( "images_statusBar_icon_singnal_2" ).toString() );
        customizebean.setImages_statusBar_icon_singnal_3( map.get( "images_statusBar_icon_singnal_3" ).toString() );
        customizebean.setImages_statusBar_icon_singnal_4( map.get( "images_statusBar_icon_singnal_4" ).toString() );
        customizebean.setImages_statusBar_icon_singnal_5( map.get( "images_statusBar_icon_singnal_5" ).toString() );
        customizebean.setImages_SimFlush( map.get( "images_SimFlush" ).toString() );
        // From here the call log image elements start with images_calllog_ while their setters
        // drop the images_ prefix, so images_calllog_call feeds setCallLog_call. Call, sms, save,
        // del and clr each have a plain, a rol and a gray variant.
        customizebean.setCallLog_call( map.get( "images_calllog_call" ).toString() );
        customizebean.setCallLog_rolcall( map.get( "images_calllog_rolcall" ).toString() );
        customizebean.setCallLog_graycall( map.get( "images_calllog_graycall" ).toString() );
        customizebean.setCallLog_sms( map.get( "images_calllog_sms" ).toString() );
        customizebean.setCallLog_rolsms( map.get( "images_calllog_rolsms" ).toString() );
        customizebean.setCallLog_graysms( map.get( "images_calllog_graysms" ).toString() );
        customizebean.setCallLog_save( map.get( "images_calllog_save" ).toString() );
        customizebean.setCallLog_rolsave( map.get( "images_calllog_rolsave" ).toString() );
        customizebean.setCallLog_graysave( map.get( "images_calllog_graysave" ).toString() );
        customizebean.setCallLog_del( map.get( "images_calllog_del" ).toString() );
        customizebean.setCallLog_roldel( map.get( "images_calllog_roldel" ).toString() );
        customizebean.setCallLog_graydel( map.get( "images_calllog_graydel" ).toString() );
        customizebean.setCallLog_clr( map.get( "images_calllog_clr" ).toString() );
        customizebean.setCallLog_rolclr( map.get( "images_calllog_rolclr" ).toString() );
        customizebean.setCallLog_grayclr( map.get( "images_calllog_grayclr" ).toString() );
        // open, close, ans, miss, missread and dial have one image each, with no rol or gray
        // variant.
        customizebean.setCallLog_open( map.get( "images_calllog_open" ).toString() );
        customizebean.setCallLog_close( map.get( "images_calllog_close" ).toString() );
        customizebean.setCallLog_ans( map.get( "images_calllog_ans" ).toString() );
        customizebean.setCallLog_miss( map.get( "images_calllog_miss" ).toString() );
        customizebean.setCallLog_missread( map.get( "images_calllog_missread" ).toString() );
        customizebean.setCallLog_dial( map.get( "images_calllog_dial" ).toString() );
        customizebean.setImages_monthIcon( map.get( "images_monthIcon" ).toString() );
        customizebean.setImages_yearIcon( map.get( "images_yearIcon" ).toString() );
        customizebean.setImages_phone_group_icon( map.get( "images_phone_group_icon" ).toString() );

        customizebean.setImages_file_open( map.get( "images_file_open" ).toString() );

        // The USSD icon has an enabled and a disabled element. Both are required whether or not
        // the USSD screens are shown.
        customizebean.setImages_ussdIcon( map.get( "images_ussdIcon" ).toString() );
        customizebean.setImages_disable_ussdIcon( map.get( "images_disable_ussdIcon" ).toString() );

        customizebean.setTitle_Foreground_Color( map.get( "title_Foreground_Color" ).toString() );
        // centent_Foreground_Color is read and set under that exact spelling, which must also
        // appear in the XML.
        customizebean.setCentent_Foreground_Color( map.get( "centent_Foreground_Color" ).toString() );

        // The eyetv entries hold an image, an application path, a process name, a button position
        // and a background, all as text. Any use of the path or process name happens in the code
        // that reads the bean.
        customizebean.setImages_eyetvbtn( map.get( "images_eyetvbtn" ).toString() );
        customizebean.setEyetvAppPath( map.get( "eyetvAppPath" ).toString() );
        customizebean.setEyetvProcessName( map.get( "eyetvProcessName" ).toString() );
        customizebean.setEyetvBtnPosition( map.get( "eyetvBtnPosition" ).toString() );
        customizebean.setEyetvBtnBackground( map.get( "eyetvBtnBackground" ).toString() );

        customizebean.setDialogBorderBlackColor( map.get( "dialogBorderBlackColor" ).toString() );
        customizebean.setDialogBorderGreenColor( map.get( "dialogBorderGreenColor" ).toString() );

        // The query phone length limits are kept as text. Any parsing and any comparison between
        // maximum and minimum are left to the code that reads them.
        customizebean.setQueryphonemaxlength( map.get( "queryphonemaxlength" ).toString() );
        customizebean.setQueryphoneminlength( map.get( "queryphoneminlength" ).toString() );

        // images_update_left is the last element read. Returning normally means every element
        // looked up in this method was present in customize.xml.
        customizebean.setImages_update_left( map.get( "images_update_left" ).toString() );

    }

    // 国际化xml
    public void LanguageInit( String languagexml ) throws Exception
    {
        XMLTool comm = null;
        XMLTool commEng = null;
        LanguageMap map = null;

        XMLTool.setImportExport( false );

        // The language type is recorded before any file is opened. The CustomizeBean therefore
        // holds the requested file name even when loading that file fails below.
        customizebean.setLaguageType( languagexml );

        try
        {
            // Both the requested file and language_en.xml are loaded. Their /language children are
            // passed to LanguageMap as two maps, the requested language first and English second.
            // Every lookup below goes through the resulting LanguageMap, never through the raw
            // maps.
            comm = new XMLTool( "config/data/" + languagexml );
            commEng = new XMLTool( "config/data/language_en.xml" );
            map = new LanguageMap( comm.quertyNodeTextValueByPath( "/language/*" ),
                    commEng.quertyNodeTextValueByPath( "/language/*" ) );

        }
        catch( Exception e )
        {
            // Only the exception message is logged. map then stays null, so the first get below
            // throws NullPointerException, and the method leaves with no LanguageBean field set
            // besides the language type in CustomizeBean.
            log.info( e.getMessage() );
        }

        // Each setter below reads one key and calls toString on the result. If get returns null
        // for a key, the method stops at that line and keeps only the fields set before it.
        languagebean.setOperation_3_MouseRighKeytMenu_CopyAllToLocal( map.get(
                "operation_3_MouseRighKeytMenu_CopyAllToLocal" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_CopyToLocal( map.get(
                "operation_3_MouseRighKeytMenu_CopyToLocal" ).toString() );

        // The three SIM status texts cover the no-SIM, invalid and ready states, each under its
        // own sim_status_ key.
        languagebean.setSim_status_nosim( map.get( "sim_status_nosim" ).toString() );
        languagebean.setSim_status_invalid( map.get( "sim_status_invalid" ).toString() );
        languagebean.setSim_status_ready( map.get( "sim_status_ready" ).toString() );

        // The upper-case IDS_ keys feed setters of the same spelling, including TETLE and REILL as
        // written. A key renamed in the language files needs the same name here.
        languagebean.setIDS_WINDOW_TETLE_PREPAID( map.get( "IDS_WINDOW_TETLE_PREPAID" ).toString() );
        languagebean.setIDS_WINDOW_TETLE_POSTPAID( map.get( "IDS_WINDOW_TETLE_POSTPAID" ).toString() );
        languagebean.setIDS_STATIC_MYBALANCE( map.get( "IDS_STATIC_MYBALANCE" ).toString() );

        // USSD_CODE_WAITTING and USSD_CODE_FAILED are separate from the USSD_Code_ keys read near
        // the end of the method. Upper and lower case make them different keys.
        languagebean.setUSSD_CODE_WAITTING( map.get( "USSD_CODE_WAITTING" ).toString() );
        languagebean.setUSSD_CODE_FAILED( map.get( "USSD_CODE_FAILED" ).toString() );

        languagebean.setIDS_BUTTON_UPDATAMSISDN( map.get( "IDS_BUTTON_UPDATAMSISDN" ).toString() );
        languagebean.setIDS_STATIC_INFO( map.get( "IDS_STATIC_INFO" ).toString() );
        languagebean.setIDS_BUTTON_UPDATA( map.get( "IDS_BUTTON_UPDATA" ).toString() );

        languagebean.setIDS_STATIC_PIN( map.get( "IDS_STATIC_PIN" ).toString() );
        languagebean.setIDS_BUTTON_ACTIVATE( map.get( "IDS_BUTTON_ACTIVATE" ).toString() );

        languagebean.setIDS_STATIC_ONLINEREFILL( map.get( "IDS_STATIC_ONLINEREFILL" ).toString() );
        languagebean.setIDS_STATIC_REILL( map.get( "IDS_STATIC_REILL" ).toString() );
        languagebean.setIDS_STATIC_MSISSDN( map.get( "IDS_STATIC_MSISSDN" ).toString() );

        // homepage_button and the command-editing texts follow. IDC_ and IDS_ keys are mixed
        // within this group, each used exactly as written.
        languagebean.setHomepage_button( map.get( "homepage_button" ).toString() );
        languagebean.setIDC_BUTTON_EDITCOMMAND( map.get( "IDC_BUTTON_EDITCOMMAND" ).toString() );
        languagebean.setIDC_TITLE_EDITCOMMAND( map.get( "IDC_TITLE_EDITCOMMAND" ).toString() );
        languagebean.setIDS_COMMAND_NAME( map.get( "IDS_COMMAND_NAME" ).toString() );
        languagebean.setIDS_COMMAND_CODE( map.get( "IDS_COMMAND_CODE" ).toString() );
        languagebean.setIDC_STATIC_CMDTIP( map.get( "IDC_STATIC_CMDTIP" ).toString() );
        languagebean.setIDC_USSDCOMMAND_SAVE( map.get( "IDC_USSDCOMMAND_SAVE" ).toString() );
        languagebean.setIDC_USSDCOMMAND_CANCEL( map.get( "IDC_USSDCOMMAND_CANCEL" ).toString() );
        languagebean.setIDS_PROMPT_CAPTION( map.get( "IDS_PROMPT_CAPTION" ).toString() );
        languagebean.setIDC_CMDEDIT_EXISTTIP( map.get( "IDC_CMDEDIT_EXISTTIP" ).toString() );
        languagebean.setIDS_ADVANCE_USSD( map.get( "IDS_ADVANCE_USSD" ).toString() );
        languagebean.setIDC_CMDEDIT_SAVETIP( map.get( "IDC_CMDEDIT_SAVETIP" ).toString() );

        languagebean.setSystem_Name( map.get( "System_Name" ).toString() );

        // The unit labels KB, MB, GB, S and KBS and the kbps and Mbps speed labels are read only
        // as display text. No unit conversion happens here.
        languagebean.setOperation_2_MouseRighKeytMenu_KB( map.get( "operation_2_MouseRighKeytMenu_KB" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_MB( map.get( "operation_2_MouseRighKeytMenu_MB" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_GB( map.get( "operation_2_MouseRighKeytMenu_GB" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_S( map.get( "operation_2_MouseRighKeytMenu_S" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_KBS( map.get( "operation_2_MouseRighKeytMenu_KBS" ).toString() );
        languagebean.setOperation_2_fluxspeed_kbps( map.get( "operation_2_fluxspeed_kbps" ).toString() );
        languagebean.setOperation_2_fluxspeed_Mbps( map.get( "operation_2_fluxspeed_Mbps" ).toString() );

        // New_Message_Message and New_Message_To start with a capital N. They are separate keys
        // from new_Message_Prompt and new_Message_View, which are read later in lower case.
        languagebean.setNew_Message_Message( map.get( "New_Message_Message" ).toString() );
        languagebean.setNew_Message_To( map.get( "New_Message_To" ).toString() );

        // The two band labels read here come before the other network type names. Their keys embed
        // GSM900 and GSM850 as plain text.
        languagebean.setTools_5_Network_NetworkType_Band_GSM900_WCDMA( map.get(
                "tools_5_Network_NetworkType_Band_GSM900_WCDMA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_Band_GSM850_WCDMA( map.get(
                "tools_5_Network_NetworkType_Band_GSM850_WCDMA" ).toString() );
        // The network type names from GSM to CDMAHDRHYBRID share the tools_5_Network_NetworkType_
        // prefix in both key and setter, so each name maps one to one.
        languagebean.setSms_report_success( map.get( "sms_report_success" ).toString() );
        languagebean.setSms_report_failure( map.get( "sms_report_failure" ).toString() );
        languagebean.setTools_5_Network_NetworkType_GSM( map.get( "tools_5_Network_NetworkType_GSM" ).toString() );
        languagebean.setTools_5_Network_NetworkType_GPRS( map.get( "tools_5_Network_NetworkType_GPRS" ).toString() );
        languagebean.setTools_5_Network_NetworkType_EDGE( map.get( "tools_5_Network_NetworkType_EDGE" ).toString() );
        languagebean.setTools_5_Network_NetworkType_WCDMA( map.get( "tools_5_Network_NetworkType_WCDMA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_HSDPA( map.get( "tools_5_Network_NetworkType_HSDPA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_HSUPA( map.get( "tools_5_Network_NetworkType_HSUPA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_HSPA( map.get( "tools_5_Network_NetworkType_HSPA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_AMPS( map.get( "tools_5_Network_NetworkType_AMPS" ).toString() );
        languagebean.setTools_5_Network_NetworkType_CDMA( map.get( "tools_5_Network_NetworkType_CDMA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_GSMGPRS( map.get( "tools_5_Network_NetworkType_GSMGPRS" )
                .toString() );
        languagebean.setTools_5_Network_NetworkType_HDR( map.get( "tools_5_Network_NetworkType_HDR" ).toString() );
        languagebean.setTools_5_Network_NetworkType_GPS( map.get( "tools_5_Network_NetworkType_GPS" ).toString() );
        languagebean
                .setTools_5_Network_NetworkType_GSMWCDMA( map.get( "tools_5_Network_NetworkType_GSMWCDMA" ).toString() );
        languagebean.setTools_5_Network_NetworkType_CDMAHDRHYBRID( map.get(
                "tools_5_Network_NetworkType_CDMAHDRHYBRID" ).toString() );

        // prompt_readData and operation_disconnecting are status texts shown while work is in
        // progress, read here under their exact keys.
        languagebean.setPrompt_readData( map.get( "prompt_readData" ).toString() );
        languagebean.setOperation_disconnecting( map.get( "operation_disconnecting" ).toString() );

        languagebean.setOperation_4_SmsMessage_Priority( map.get( "operation_4_SmsMessage_Priority" ).toString() );

        // file_0, file_1 and the numbered operation_ labels head the menu texts. The keys keep the
        // digits and underscores of their setters.
        languagebean.setFile_0( map.get( "file_0" ).toString() );
        languagebean.setFile_1( map.get( "file_1" ).toString() );
        languagebean.setOperation_0( map.get( "operation_0" ).toString() );
        languagebean.setOperation_1( map.get( "operation_1" ).toString() );
        languagebean.setOperation_1_ProfileName( map.get( "operation_1_ProfileName" ).toString() );
        languagebean.setOperation_1_Connect( map.get( "operation_1_Connect" ).toString() );
        languagebean.setOperation_1_Close_Connect( map.get( "operation_1_Close_Connect" ).toString() );
        languagebean.setOperation_1_Connecting( map.get( "operation_1_Connecting" ).toString() );
        // The connect-related operation_1 texts cover prompt, information, redial, cancel, failure
        // and the no-device case, each under its own key.
        languagebean.setOperation_1_Connect_NetworkConnectionPrompt( map.get(
                "operation_1_Connect_NetworkConnectionPrompt" ).toString() );
        languagebean.setOperation_1_Connect_information( map.get( "operation_1_Connect_information" ).toString() );
        languagebean.setOperation_1_Connect_Redial( map.get( "operation_1_Connect_Redial" ).toString() );
        languagebean.setOperation_1_Connect_Cancel( map.get( "operation_1_Connect_Cancel" ).toString() );
        languagebean.setOperation_1_Connect_Fail( map.get( "operation_1_Connect_Fail" ).toString() );
        languagebean.setOperation_1_Connect_No_device( map.get( "operation_1_Connect_No_device" ).toString() );

        // The operation_2 group holds the traffic statistics texts: transfer, speeds, data, and
        // the daily, monthly and yearly headings.
        languagebean.setOperation_2( map.get( "operation_2" ).toString() );
        languagebean.setOperation_2_Transfer( map.get( "operation_2_Transfer" ).toString() );
        languagebean.setOperation_2_TransferTime( map.get( "operation_2_TransferTime" ).toString() );
        languagebean.setOperation_2_Upload( map.get( "operation_2_Upload" ).toString() );
        languagebean.setOperation_2_Speed( map.get( "operation_2_Speed" ).toString() );
        languagebean.setOperation_2_Data( map.get( "operation_2_Data" ).toString() );
        languagebean.setOperation_2_Download( map.get( "operation_2_Download" ).toString() );
        languagebean.setOperation_2_Statistics( map.get( "operation_2_Statistics" ).toString() );
        languagebean.setOperation_2_TimeLastReset( map.get( "operation_2_TimeLastReset" ).toString() );
        languagebean.setOperation_2_Daily( map.get( "operation_2_Daily" ).toString() );
        languagebean.setOperation_2_UploadedData( map.get( "operation_2_UploadedData" ).toString() );
        languagebean.setOperation_2_DownloadedData( map.get( "operation_2_DownloadedData" ).toString() );
        languagebean.setOperation_2_Monthly( map.get( "operation_2_Monthly" ).toString() );
        languagebean.setOperation_2_Yearly( map.get( "operation_2_Yearly" ).toString() );
        languagebean.setOperation_2_UploadSpeed( map.get( "operation_2_UploadSpeed" ).toString() );
        languagebean.setOperation_2_DownloadSpeed( map.get( "operation_2_DownloadSpeed" ).toString() );
        languagebean.setOperation_2_Clew( map.get( "operation_2_Clew" ).toString() );
        // The right-click menu keys here keep the MouseRighKeytMenu spelling in both key and
        // setter. Lines later in this method read the same reset-statistics information key again
        // for another field.
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics( map.get(
                "operation_2_MouseRighKeytMenu_ResetStatistics" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics_Confirm( map.get(
                "operation_2_MouseRighKeytMenu_ResetStatistics_Confirm" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics_information( map.get(
                "operation_2_MouseRighKeytMenu_ResetStatistics_information" ).toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_ExpandAll( map.get( "operation_2_MouseRighKeytMenu_ExpandAll" )
                .toString() );
        languagebean.setOperation_2_MouseRighKeytMenu_CollapseAll( map.get(
                "operation_2_MouseRighKeytMenu_CollapseAll" ).toString() );
        // The operation_3 texts cover message folders, table columns and send or save actions. The
        // folder names Inbox, Outbox, Draft, Important, Deleted and Reports each have their own
        // key.
        languagebean.setOperation_3( map.get( "operation_3" ).toString() );
        languagebean.setOperation_3_Local( map.get( "operation_3_Local" ).toString() );
        languagebean.setOperation_3_Sim( map.get( "operation_3_Sim" ).toString() );
        languagebean.setOperation_3_Device( map.get( "operation_3_Device" ).toString() );
        languagebean.setOperation_3_Inbox( map.get( "operation_3_Inbox" ).toString() );
        languagebean.setOperation_3_Outbox( map.get( "operation_3_Outbox" ).toString() );
        languagebean.setOperation_3_Draft( map.get( "operation_3_Draft" ).toString() );
        languagebean.setOperation_3_Important( map.get( "operation_3_Important" ).toString() );
        languagebean.setOperation_3_Deleted( map.get( "operation_3_Deleted" ).toString() );
        languagebean.setOperation_3_Reports( map.get( "operation_3_Reports" ).toString() );
        languagebean.setOperation_3_NameOrNumber( map.get( "operation_3_NameOrNumber" ).toString() );
        languagebean.setOperation_3_Content( map.get( "operation_3_Content" ).toString() );
        languagebean.setOperation_3_Time( map.get( "operation_3_Time" ).toString() );
        languagebean.setOperation_3_TextMessageCount( map.get( "operation_3_TextMessageCount" ).toString() );
        languagebean.setOperation_3_New( map.get( "operation_3_New" ).toString() );
        languagebean.setOperation_3_SendTo( map.get( "operation_3_SendTo" ).toString() );
        languagebean.setOperation_3_Send( map.get( "operation_3_Send" ).toString() );
        languagebean.setOperation_3_Save( map.get( "operation_3_Save" ).toString() );
        languagebean.setOperation_3_Close( map.get( "operation_3_Close" ).toString() );
        // These two keys use the opertation spelling in both key and setter, unlike the
        // operation_3 keys around them.
        languagebean.setOpertation_3_telhomenotnull( map.get( "opertation_3_telhomenotnull" ).toString() );
        languagebean.setOpertation_3_only_save_one_number( map.get( "opertation_3_only_save_one_number" ).toString() );
        languagebean
                .setOperation_3_MouseRighKeytMenu_New( map.get( "operation_3_MouseRighKeytMenu_New" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Edit( map.get( "operation_3_MouseRighKeytMenu_Edit" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Send( map.get( "operation_3_MouseRighKeytMenu_Send" ).toString() );
        languagebean
                .setOperation_3_MouseRighKeytMenu_Reply( map.get( "operation_3_MouseRighKeytMenu_Reply" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Forward( map.get( "operation_3_MouseRighKeytMenu_Forward" )
                .toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_New_Button( map.get( "operation_3_MouseRighKeytMenu_New_Button" )
                .toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Delete_Button( map.get(
                "operation_3_MouseRighKeytMenu_Delete_Button" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Send_Button( map.get(
                "operation_3_MouseRighKeytMenu_Send_Button" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Reply_Button( map.get(
                "operation_3_MouseRighKeytMenu_Reply_Button" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_Forward_Button( map.get(
                "operation_3_MouseRighKeytMenu_Forward_Button" ).toString() );

        languagebean.setOperation_3_MouseRighKeytMenu_SaveNumber( map.get(
                "operation_3_MouseRighKeytMenu_SaveNumber" ).toString() );
        languagebean
                .setOperation_3_MouseRighKeytMenu_Delete( map.get( "operation_3_MouseRighKeytMenu_Delete" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_DeleteAll( map.get( "operation_3_MouseRighKeytMenu_DeleteAll" )
                .toString() );
        languagebean
                .setOperation_3_MouseRighKeytMenu_Search( map.get( "operation_3_MouseRighKeytMenu_Search" ).toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_MoveToLocal( map.get( "operation_3_MouseRighKeytMenu_MoveToLocal" )
                .toString() );
        languagebean.setOperation_3_MouseRighKeytMenu_MoveAllToLocal( map.get(
                "operation_3_MouseRighKeytMenu_MoveAllToLocal" ).toString() );

        // These four setters take keys of a different form: sms_save_to_local feeds
        // setSaveToLocal, sms_save_in_sim feeds setSaveInSim, sms_TextMessage_Priority feeds
        // setTextMessagePriority, and sms_Smsc_Hide feeds setNewMessageMode.
        languagebean.setSaveToLocal( map.get( "sms_save_to_local" ).toString() );
        languagebean.setSaveInSim( map.get( "sms_save_in_sim" ).toString() );
        languagebean.setTextMessagePriority( map.get( "sms_TextMessage_Priority" ).toString() );
        languagebean.setNewMessageMode( map.get( "sms_Smsc_Hide" ).toString() );

        // call_Info feeds setCallInfo and call_Log feeds setCallLog. The two call_Option_ keys
        // feed setCallVisualPromptInfo and setCallRingToneInfo, while the rest of the call texts
        // keep key and setter aligned.
        languagebean.setCallInfo( map.get( "call_Info" ).toString() );
        languagebean.setCallLog( map.get( "call_Log" ).toString() );
        languagebean.setCallVisualPromptInfo( map.get( "call_Option_Visual_Prompt_Info" ).toString() );
        languagebean.setCallRingToneInfo( map.get( "call_Option_Ring_Tone_Info" ).toString() );
        languagebean.setCallInfoTitle( map.get( "call_Info_Title" ).toString() );
        languagebean.setNew_Call_Prompt( map.get( "new_Call_Prompt" ).toString() );
        languagebean.setAnswer_Call_Button( map.get( "answer_Call_Button" ).toString() );
        languagebean.setRefuse_Call_Button( map.get( "refuse_Call_Button" ).toString() );
        languagebean.setCall_Status_Incoming( map.get( "call_Status_Incoming" ).toString() );
        languagebean.setCall_Status_Connection( map.get( "call_Status_Connection" ).toString() );
        languagebean.setCall_Status_Cend( map.get( "call_Status_Cend" ).toString() );
        languagebean.setCall_Status_Calling( map.get( "call_Status_Calling" ).toString() );
        languagebean.setCall_Status_Emergency_Orig( map.get( "call_Status_Emergency_Orig" ).toString() );
        languagebean.setCall_Status_Emergency_Conf( map.get( "call_Status_Emergency_Conf" ).toString() );
        languagebean.setCall_Status_Conf( map.get( "call_Status_Conf" ).toString() );
        languagebean.setCall_No_Number( map.get( "call_No_Number" ).toString() );
        languagebean.setCall_Control_Cause( map.get( "call_Control_Cause" ).toString() );
        languagebean.setDelete_Call_Info_Prompt( map.get( "delete_Call_Info_Prompt" ).toString() );
        languagebean.setClear_Call_Info_Prompt( map.get( "clear_Call_Info_Prompt" ).toString() );

        // The volume limit texts drop underscores and prefixes in their setter names:
        // set_Use_Recurrence feeds setUseRecurrence and data_Volume_Limit feeds
        // setDataVolumeLimit.
        languagebean.setVolumeInfo( map.get( "volume_Info" ).toString() );
        languagebean.setSetPeriod( map.get( "set_Period" ).toString() );
        languagebean.setRecurrence( map.get( "recurrence" ).toString() );
        languagebean.setSetLimit( map.get( "set_Limit" ).toString() );
        languagebean.setSetWarnings( map.get( "set_Warnings" ).toString() );
        languagebean.setStartDate( map.get( "start_Date" ).toString() );
        languagebean.setUseRecurrence( map.get( "set_Use_Recurrence" ).toString() );
        languagebean.setRecurrenceDaily( map.get( "recurrence_Daily" ).toString() );
        languagebean.setRecurrenceWeekly( map.get( "recurrence_Weekly" ).toString() );
        languagebean.setRecurrenceMonthly( map.get( "recurrence_Monthly" ).toString() );
        languagebean.setDataVolumeLimit( map.get( "data_Volume_Limit" ).toString() );
        languagebean.setTimeVolumeLimit( map.get( "time_Volume_Limit" ).toString() );
        languagebean.setTimeVolumeHours( map.get( "time_Volume_Hours" ).toString() );
        languagebean.setWarnBeforeLimit( map.get( "warn_Before_Limit" ).toString() );
        languagebean.setWarnReachedExceeded( map.get( "warn_Reached_Exceeded" ).toString() );
        // The weekday names are read from Sunday to Saturday, followed by Today, Cancel, Info and
        // Reset_Counter.
        languagebean.setTools_operation_2_Sunday( map.get( "tools_operation_2_Sunday" ).toString() );
        languagebean.setTools_operation_2_Monday( map.get( "tools_operation_2_Monday" ).toString() );
        languagebean.setTools_operation_2_Tuesday( map.get( "tools_operation_2_Tuesday" ).toString() );
        languagebean.setTools_operation_2_Wednesday( map.get( "tools_operation_2_Wednesday" ).toString() );
        languagebean.setTools_operation_2_Thursday( map.get( "tools_operation_2_Thursday" ).toString() );
        languagebean.setTools_operation_2_Friday( map.get( "tools_operation_2_Friday" ).toString() );
        languagebean.setTools_operation_2_Saturday( map.get( "tools_operation_2_Saturday" ).toString() );
        languagebean.setTools_operation_2_Today( map.get( "tools_operation_2_Today" ).toString() );
        languagebean.setTools_operation_2_Cancel( map.get( "tools_operation_2_Cancel" ).toString() );
        languagebean.setTools_operation_2_Info( map.get( "tools_operation_2_Info" ).toString() );
        languagebean.setTools_operation_2_Reset_Counter( map.get( "tools_operation_2_Reset_Counter" ).toString() );

        // The Red and Oranage dialog texts, with Oranage as written, come in data and time forms,
        // each with its own key.
        languagebean.setTools_operation_2_Red_Dialog( map.get( "tools_operation_2_Red_Dialog" ).toString() );
        languagebean.setTools_operation_2_Oranage_Dialog( map.get( "tools_operation_2_Oranage_Dialog" ).toString() );
        languagebean.setTools_operation_2_Red_Time_Dialog( map.get( "tools_operation_2_Red_Time_Dialog" ).toString() );
        languagebean.setTools_operation_2_Oranage_Time_Dialog( map.get( "tools_operation_2_Oranage_Time_Dialog" )
                .toString() );
        languagebean.setDonot_show_message( map.get( "donot_show_message" ).toString() );

        languagebean.setTools_operation_2_Current_Total_Data_volume( map.get(
                "tools_operation_2_Current_Total_Data_volume" ).toString() );
        languagebean.setTools_operation_2_Current_Total_Time_volume( map.get(
                "tools_operation_2_Current_Total_Time_volume" ).toString() );
        languagebean.setTools_operation_2_OK( map.get( "tools_operation_2_OK" ).toString() );
        languagebean.setTools_operation_2_Show_Message( map.get( "tools_operation_2_Show_Message" ).toString() );

        languagebean.setWarn_title_message( map.get( "warn_title_message" ).toString() );
        // The status bar message reuses the key
        // operation_2_MouseRighKeytMenu_ResetStatistics_information. It therefore always holds the
        // same text as the reset statistics information field set earlier in this method.
        languagebean.setStatisticsBar_Message( map.get( "operation_2_MouseRighKeytMenu_ResetStatistics_information" )
                .toString() );
        languagebean.setVolume_limit_info( map.get( "volume_limit_info" ).toString() );
        languagebean.setClear_CallLog_Prompt( map.get( "clear_CallLog_Prompt" ).toString() );
        languagebean.setCalling_Not_Closing_Prompt( map.get( "calling_Not_Closing_Prompt" ).toString() );
        languagebean.setNot_Idle_Call_Prompt( map.get( "not_Idle_Call_Prompt" ).toString() );
        languagebean.setPlease_Input_Data_volume_limit( map.get( "please_Input_Data_volume_limit" ).toString() );
        languagebean.setPlease_Input_Time_volume_limit( map.get( "please_Input_Time_volume_limit" ).toString() );
        languagebean.setNote_Three_Months_Prompt( map.get( "note_Three_Months_Prompt" ).toString() );

        // The operation_4 group holds the phone book texts: groups, contact fields, right-click
        // actions and import or export.
        languagebean.setOperation_4( map.get( "operation_4" ).toString() );
        languagebean.setOperation_4_Local( map.get( "operation_4_Local" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup( map.get(
                "operation_4_Local_MouseRighKeytMenu_NewGroup" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt( map.get(
                "operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_information( map.get(
                "operation_4_Local_MouseRighKeytMenu_NewGroup_information" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_OK( map.get(
                "operation_4_Local_MouseRighKeytMenu_NewGroup_OK" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_RenameGroup( map.get(
                "operation_4_Local_MouseRighKeytMenu_RenameGroup" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_DeleteGroup( map.get(
                "operation_4_Local_MouseRighKeytMenu_DeleteGroup" ).toString() );
        languagebean.setOperation_4_Local_MouseRighKeytMenu_SendTextMessage( map.get(
                "operation_4_Local_MouseRighKeytMenu_SendTextMessage" ).toString() );

        languagebean.setOperation_4_Name( map.get( "operation_4_Name" ).toString() );
        languagebean.setNew_Message_Prompt( map.get( "new_Message_Prompt" ).toString() );
        languagebean.setNew_Message_View( map.get( "new_Message_View" ).toString() );
        languagebean.setOperation_4_MobileNumber( map.get( "operation_4_MobileNumber" ).toString() );
        languagebean.setOperation_4_OfficeNumber( map.get( "operation_4_OfficeNumber" ).toString() );
        languagebean.setOperation_4_HomeNumber( map.get( "operation_4_HomeNumber" ).toString() );
        languagebean.setOperation_4_EmailAddress( map.get( "operation_4_EmailAddress" ).toString() );
        languagebean.setOperation_4_Remarks( map.get( "operation_4_Remarks" ).toString() );
        languagebean.setOperation_4_Norecord( map.get( "operation_4_Norecord" ).toString() );
        languagebean
                .setOperation_4_MouseRighKeytMenu_NewContact( map.get( "operation_4_MouseRighKeytMenu_NewContact" )
                        .toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_EditContact( map.get( "operation_4_MouseRighKeytMenu_EditContact" )
                .toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_DeleteContact( map.get(
                "operation_4_MouseRighKeytMenu_DeleteContact" ).toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_CallContact( map.get(
                "operation_4_MouseRighKeytMenu_CallContact" ).toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_RemoveFromGroup( map.get(
                "operation_4_MouseRighKeytMenu_RemoveFromGroup" ).toString() );

        languagebean.setOperation_4_MouseRighKeytMenu_Send( map.get( "operation_4_MouseRighKeytMenu_Send" ).toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_Send_SendTextMessage( map.get(
                "operation_4_MouseRighKeytMenu_Send_SendTextMessage" ).toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_Send_SendNameCard( map.get(
                "operation_4_MouseRighKeytMenu_Send_SendNameCard" ).toString() );

        languagebean.setOperation_4_MouseRighKeytMenu_Import( map.get( "operation_4_MouseRighKeytMenu_Import" )
                .toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_ExportSelectedContacts( map.get(
                "operation_4_MouseRighKeytMenu_ExportSelectedContacts" ).toString() );
        languagebean.setOperation_4_MouseRighKeytMenu_ExportAllContacts( map.get(
                "operation_4_MouseRighKeytMenu_ExportAllContacts" ).toString() );

        // The SMS texts inside the phone book cover the title columns and the mobile, home and
        // office number labels.
        languagebean.setOperation_4_SmsMessage( map.get( "operation_4_SmsMessage" ).toString() );
        languagebean.setOperation_4_SmsMessage_Title_Name( map.get( "operation_4_SmsMessage_Title_Name" ).toString() );
        languagebean.setOperation_4_SmsMessage_Title_Type( map.get( "operation_4_SmsMessage_Title_Type" ).toString() );
        languagebean.setOperation_4_SmsMessage_Title_Num( map.get( "operation_4_SmsMessage_Title_Num" ).toString() );
        languagebean
                .setOperation_4_SmsMessage_Mobile_Num( map.get( "operation_4_SmsMessage_Mobile_Num" ).toString() );
        languagebean.setOperation_4_SmsMessage_Home_Num( map.get( "operation_4_SmsMessage_Home_Num" ).toString() );
        languagebean.setOperation_4_SmsMessage_Office_Num( map.get( "operation_4_SmsMessage_Office_Num" ).toString() );

        // Delete, delete-all and their confirmation and cancel texts are separate keys.
        languagebean.setOperation_4_Del_SmsMessage( map.get( "operation_4_Del_SmsMessage" ).toString() );
        languagebean.setOperation_4_Del_All_SmsMessage( map.get( "operation_4_Del_All_SmsMessage" ).toString() );
        languagebean.setOperation_4_Del_Text_SmsMessage( map.get( "operation_4_Del_Text_SmsMessage" ).toString() );
        languagebean.setOperation_4_Del_Text_SmsMessage_Cancel( map.get( "operation_4_Del_Text_SmsMessage_Cancel" )
                .toString() );

        // The send prompt and its success and failure messages are read as three separate keys.
        languagebean.setOperation_4_Send_Text_SmsMessage( map.get( "operation_4_Send_Text_SmsMessage" ).toString() );

        languagebean.setOperation_4_Send_Success_Text_SmsMessage( map.get(
                "operation_4_Send_Success_Text_SmsMessage" ).toString() );
        languagebean.setOperation_4_Send_Fail_Text_SmsMessage( map.get( "operation_4_Send_Fail_Text_SmsMessage" )
                .toString() );

        // The move and copy-to-local texts for SMS pair a menu label with a message text, each
        // under its own key.
        languagebean.setOperation_4_Number( map.get( "operation_4_Number" ).toString() );
        languagebean.setMove_Sms_To_Local( map.get( "move_Sms_To_Local" ).toString() );
        languagebean.setMove_All_Sms_To_Local( map.get( "move_All_Sms_To_Local" ).toString() );
        languagebean.setMove_Sms_To_Local_Message( map.get( "move_Sms_To_Local_Message" ).toString() );
        languagebean.setCopy_All_Sms_To_Local( map.get( "copy_All_Sms_To_Local" ).toString() );
        languagebean.setCopy_Sms_To_Local( map.get( "copy_Sms_To_Local" ).toString() );

        // The tools_ menu texts are numbered. tools_2_1 to tools_2_5 are read in order, with
        // sim_full placed between tools_1 and tools_2.
        languagebean.setTools_0( map.get( "tools_0" ).toString() );
        languagebean.setTools_1( map.get( "tools_1" ).toString() );
        languagebean.setSim_full( map.get( "sim_full" ).toString() );
        languagebean.setTools_2( map.get( "tools_2" ).toString() );
        languagebean.setTools_2_1( map.get( "tools_2_1" ).toString() );
        languagebean.setTools_2_2( map.get( "tools_2_2" ).toString() );
        languagebean.setTools_2_3( map.get( "tools_2_3" ).toString() );
        languagebean.setTools_2_4( map.get( "tools_2_4" ).toString() );
        languagebean.setTools_2_5( map.get( "tools_2_5" ).toString() );
        languagebean.setTools_3( map.get( "tools_3" ).toString() );
        languagebean.setTools_3_ChooseDevice( map.get( "tools_3_ChooseDevice" ).toString() );
        languagebean.setTools_3_DeviceList( map.get( "tools_3_DeviceList" ).toString() );
        languagebean.setTools_3_Device( map.get( "tools_3_Device" ).toString() );
        languagebean.setTools_3_OK( map.get( "tools_3_OK" ).toString() );
        languagebean.setTools_3_Cancel( map.get( "tools_3_Cancel" ).toString() );
        languagebean.setTools_4( map.get( "tools_4" ).toString() );
        languagebean.setTools_5( map.get( "tools_5" ).toString() );
        // The tools_5 option pages begin here, with General and TextMessage settings and their
        // buttons.
        languagebean.setTools_5_Options( map.get( "tools_5_Options" ).toString() );
        languagebean.setTools_5_General( map.get( "tools_5_General" ).toString() );
        languagebean.setTools_5_General_Startup( map.get( "tools_5_General_Startup" ).toString() );
        languagebean.setTools_5_General_Launch( map.get( "tools_5_General_Launch" ).toString() );
        languagebean.setTools_5_General_Minimize( map.get( "tools_5_General_Minimize" ).toString() );
        languagebean.setTools_5_TextMessage( map.get( "tools_5_TextMessage" ).toString() );
        languagebean.setTools_5_TextMessage_handling( map.get( "tools_5_TextMessage_handling" ).toString() );
        languagebean.setTools_5_TextMessage_Show( map.get( "tools_5_TextMessage_Show" ).toString() );
        languagebean.setTools_5_TextMessage_Play( map.get( "tools_5_TextMessage_Play" ).toString() );
        languagebean.setTools_5_TextMessage_Sound( map.get( "tools_5_TextMessage_Sound" ).toString() );
        languagebean.setTools_5_TextMessage_Browse( map.get( "tools_5_TextMessage_Browse" ).toString() );
        languagebean.setTools_5_TextMessage_Test( map.get( "tools_5_TextMessage_Test" ).toString() );
        languagebean.setTools_5_TextMessage_Test_Onclick( map.get( "tools_5_TextMessage_Test_Onclick" ).toString() );
        languagebean.setTools_5_TextMessage_Stop( map.get( "tools_5_TextMessage_Stop" ).toString() );
        // Profile management texts follow, including dial-up APN modes, authentication fields and
        // the new, delete, edit, save and undo actions.
        languagebean.setTools_5_ProfileManagement( map.get( "tools_5_ProfileManagement" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP( map.get( "tools_5_ProfileManagement_DialUP" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_ProfileName( map.get(
                "tools_5_ProfileManagement_DialUP_ProfileName" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_APN( map.get( "tools_5_ProfileManagement_DialUP_APN" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_APN2( map.get( "tools_5_ProfileManagement_DialUP_APN2" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_APN_Dynamic( map.get(
                "tools_5_ProfileManagement_DialUP_APN_Dynamic" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_APN_Static( map.get(
                "tools_5_ProfileManagement_DialUP_APN_Static" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication( map.get(
                "tools_5_ProfileManagement_DialUP_Authentication" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_AccessNumber( map.get(
                "tools_5_ProfileManagement_DialUP_Authentication_AccessNumber" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_UserName( map.get(
                "tools_5_ProfileManagement_DialUP_Authentication_UserName" ).toString() );
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_Password( map.get(
                "tools_5_ProfileManagement_DialUP_Authentication_Password" ).toString() );
        languagebean.setTools_5_ProfileManagement_New( map.get( "tools_5_ProfileManagement_New" ).toString() );
        languagebean.setTools_5_ProfileManagement_Delete( map.get( "tools_5_ProfileManagement_Delete" ).toString() );
        languagebean.setTools_5_ProfileManagement_Delete_Prompt( map.get( "tools_5_ProfileManagement_Delete_Prompt" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_Delete_information( map.get(
                "tools_5_ProfileManagement_Delete_information" ).toString() );
        languagebean.setTools_5_ProfileManagement_Delete_Yes( map.get( "tools_5_ProfileManagement_Delete_Yes" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_Delete_No( map.get( "tools_5_ProfileManagement_Delete_No" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_Edit( map.get( "tools_5_ProfileManagement_Edit" ).toString() );
        languagebean.setTools_5_ProfileManagement_Save( map.get( "tools_5_ProfileManagement_Save" ).toString() );
        languagebean.setTools_5_ProfileManagement_Undo( map.get( "tools_5_ProfileManagement_Undo" ).toString() );
        languagebean.setTools_5_ProfileManagement_SetAsDefault( map.get( "tools_5_ProfileManagement_SetAsDefault" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_SetAsDefault_Default( map.get(
                "tools_5_ProfileManagement_SetAsDefault_Default" ).toString() );
        // Import, export and advanced settings, including IP, authentication mode, DNS and WINS
        // labels, continue the same profile pages.
        languagebean.setTools_5_ProfileManagement_Import( map.get( "tools_5_ProfileManagement_Import" ).toString() );
        languagebean.setTools_5_ProfileManagement_Import_Browse( map.get( "tools_5_ProfileManagement_Import_Browse" )
                .toString() );
        languagebean.setTools_5_ProfileManagement_Import_DialupProfile( map.get(
                "tools_5_ProfileManagement_Import_DialupProfile" ).toString() );
        languagebean.setTools_5_ProfileManagement_Export( map.get( "tools_5_ProfileManagement_Export" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced( map.get( "tools_5_ProfileManagement_Advanced" ).toString() );
        languagebean
                .setTools_5_ProfileManagement_Advanced2( map.get( "tools_5_ProfileManagement_Advanced2" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_IPSettings( map.get(
                "tools_5_ProfileManagement_Advanced_IPSettings" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_IPSettings_IP( map.get(
                "tools_5_ProfileManagement_Advanced_IPSettings_IP" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_Authenication( map.get(
                "tools_5_ProfileManagement_Advanced_Authenication" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_Authenication_CHAP( map.get(
                "tools_5_ProfileManagement_Advanced_Authenication_CHAP" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_Authenication_PAP( map.get(
                "tools_5_ProfileManagement_Advanced_Authenication_PAP" ).toString() );
        languagebean.setTools_5_ProfileManagement_Request_Conn( map.get( "tools_5_ProfileManagement_Request_Conn" )
                .toString() );
        // dialup_conn_userinfo and dialup_conn_save_userinfo have no tools_5 prefix, but belong to
        // the same profile screens.
        languagebean.setDialup_conn_userinfo( map.get( "dialup_conn_userinfo" ).toString() );
        languagebean.setDialup_conn_save_userinfo( map.get( "dialup_conn_save_userinfo" ).toString() );

        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings( map.get(
                "tools_5_ProfileManagement_Advanced_DNSSettings" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS( map.get(
                "tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS( map.get(
                "tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings( map.get(
                "tools_5_ProfileManagement_Advanced_WINSSettings" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS( map.get(
                "tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS" ).toString() );
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS( map.get(
                "tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS" ).toString() );

        // The network page texts: network type, search, registration results, preference modes and
        // band settings.
        languagebean.setTools_5_Network( map.get( "tools_5_Network" ).toString() );
        languagebean.setTools_5_Network_NetworkType( map.get( "tools_5_Network_NetworkType" ).toString() );
        languagebean.setTools_5_Network_NetworkType2( map.get( "tools_5_Network_NetworkType2" ).toString() );
        languagebean.setTools_5_Network_Search( map.get( "tools_5_Network_Search" ).toString() );
        languagebean.setTools_5_Network_Regist( map.get( "tools_5_Network_Regist" ).toString() );
        languagebean.setTools_5_Network_Regist_Fail( map.get( "tools_5_Network_Regist_Fail" ).toString() );
        languagebean.setTools_5_Network_Success( map.get( "tools_5_Network_Success" ).toString() );
        languagebean.setTools_5_Network_Return( map.get( "tools_5_Network_Return" ).toString() );
        languagebean.setTools_5_Network_NetworkType2_GSM_ONLY( map.get( "tools_5_Network_NetworkType2_GSM_ONLY" )
                .toString() );
        languagebean.setTools_5_Network_NetworkType2_WCDMA_ONLY( map.get( "tools_5_Network_NetworkType2_WCDMA_ONLY" )
                .toString() );
        languagebean.setTools_5_Network_NetworkType2_GSM_PREFERRED( map.get(
                "tools_5_Network_NetworkType2_GSM_PREFERRED" ).toString() );
        languagebean.setTools_5_Network_NetworkType2_WCDMA_PREFERRED( map.get(
                "tools_5_Network_NetworkType2_WCDMA_PREFERRED" ).toString() );
        languagebean
                .setTools_5_Network_NetworkType_Band( map.get( "tools_5_Network_NetworkType_Band" ).toString() );
        languagebean.setTools_5_Network_NetworkType_Band_SETTING_ALL_BAND( map.get(
                "tools_5_Network_NetworkType_Band_SETTING_ALL_BAND" ).toString() );
        languagebean.setTools_5_Network_NetworkType_Band_SETTING_AUTO_BAND( map.get(
                "tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND" ).toString() );

        // The CDMA, EVDO and hybrid choices, apply and registration mode texts follow.
        languagebean.setTools_5_Network_CDMA_ONLY( map.get( "tools_5_Network_CDMA_ONLY" ).toString() );
        languagebean.setTools_5_Network_EVDO_ONLY( map.get( "tools_5_Network_EVDO_ONLY" ).toString() );
        languagebean.setTools_5_Network_HYBRID( map.get( "tools_5_Network_HYBRID" ).toString() );
        languagebean
                .setTools_5_Network_NetworkType_Apply( map.get( "tools_5_Network_NetworkType_Apply" ).toString() );
        languagebean.setTools_5_Network_RegistrationMode( map.get( "tools_5_Network_RegistrationMode" ).toString() );
        languagebean.setTools_5_Network_RegistrationMode_Auto( map.get( "tools_5_Network_RegistrationMode_Auto" )
                .toString() );
        languagebean.setTools_5_Network_RegistrationMode_Manual( map.get( "tools_5_Network_RegistrationMode_Manual" )
                .toString() );
        languagebean.setTools_5_Network_RegistrationMode_OperatorName( map.get(
                "tools_5_Network_RegistrationMode_OperatorName" ).toString() );
        languagebean.setTools_5_Network_RegistrationMode_Refresh( map.get( "tools_5_Network_RegistrationMode_Refresh" )
                .toString() );
        languagebean.setTools_5_Network_NetworkType_ApplyError( map.get( "tools_5_Network_NetworkType_ApplyError" )
                .toString() );
        languagebean.setTools_5_Network_RegistrationMode_Register( map.get(
                "tools_5_Network_RegistrationMode_Register" ).toString() );

        // The validation messages for duplicate profiles and IP, DNS and WINS errors are read
        // here. option_apn_file_exist feeds setOption_Apn_File_Exist, and import_file_not_exist
        // feeds setImport_File_Not_Exist.
        languagebean.setTools_5_profile_exists( map.get( "tools_5_profile_exists" ).toString() );
        languagebean.setTools_5_ip_error( map.get( "tools_5_ip_error" ).toString() );
        languagebean.setTools_5_dns_ip_error( map.get( "tools_5_dns_ip_error" ).toString() );
        languagebean.setTools_5_wins_ip_error( map.get( "tools_5_wins_ip_error" ).toString() );
        languagebean.setOption_Apn_File_Exist( map.get( "option_apn_file_exist" ).toString() );
        languagebean.setImport_File_Not_Exist( map.get( "import_file_not_exist" ).toString() );
        // The help menu texts. help_2_edition here comes from the language file, separately from
        // the value of the same name in customize.xml.
        languagebean.setHelp_0( map.get( "help_0" ).toString() );
        languagebean.setHelp_1( map.get( "help_1" ).toString() );
        languagebean.setHelp_1_Prompt( map.get( "help_1_Prompt" ).toString() );
        languagebean.setHelp_1_infomation( map.get( "help_1_infomation" ).toString() );
        languagebean.setHelp_1_OK( map.get( "help_1_OK" ).toString() );
        languagebean.setHelp_2( map.get( "help_2" ).toString() );
        languagebean.setHelp_2_1( map.get( "help_2_1" ).toString() );
        languagebean.setHelp_2_edition( map.get( "help_2_edition" ).toString() );
        languagebean.setHelp_2_copyright( map.get( "help_2_copyright" ).toString() );
        languagebean.setHelp_2_Module( map.get( "help_2_Module" ).toString() );
        languagebean.setHelp_2_Version( map.get( "help_2_Version" ).toString() );
        languagebean.setHelp_2_Warning( map.get( "help_2_Warning" ).toString() );
        // The tray menu and application messages, then the window titles and several SMS and PIN
        // texts, follow under exact keys.
        languagebean.setApplication_unload_information( map.get( "application_unload_information" ).toString() );
        languagebean.setApplication_connect_information( map.get( "application_connect_information" ).toString() );
        languagebean.setApplication_salver_MouseRighKeytMenu_Display( map.get(
                "application_salver_MouseRighKeytMenu_Display" ).toString() );
        languagebean.setApplication_salver_MouseRighKeytMenu_AboutMobilePartner( map.get(
                "application_salver_MouseRighKeytMenu_AboutMobilePartner" ).toString() );
        languagebean.setApplication_salver_MouseRighKeytMenu_Exit( map.get(
                "application_salver_MouseRighKeytMenu_Exit" ).toString() );
        languagebean.setTitle_ConnectManage( map.get( "title_ConnectManage" ).toString() );
        languagebean.setTitle_FlowInfo( map.get( "title_FlowInfo" ).toString() );
        languagebean.setTitle_Phone( map.get( "title_Phone" ).toString() );
        languagebean.setTitle_Sms( map.get( "title_Sms" ).toString() );
        languagebean.setTitle_Select_Number( map.get( "title_Select_Number" ).toString() );
        languagebean.setSms_Local1( map.get( "sms_Local1" ).toString() );
        languagebean.setDefaultMessage( map.get( "defaultMessage" ).toString() );
        languagebean.setSuggestive_Message( map.get( "suggestive_Message" ).toString() );
        languagebean.setSuggestive_Title( map.get( "suggestive_Title" ).toString() );
        languagebean.setDefault_Network( map.get( "default_Network" ).toString() );
        languagebean.setSpeed( map.get( "speed" ).toString() );
        // The tools_3_EnterPin texts cover the device information labels: edition, IMEI, ESN,
        // IMSI, serial, SMS, type, version and refresh.
        languagebean.setTools_3_EnterPin( map.get( "tools_3_EnterPin" ).toString() );
        languagebean.setSimCenterTel( map.get( "simCenterTel" ).toString() );
        languagebean.setSmsDisabledDate( map.get( "smsDisabledDate" ).toString() );
        languagebean.setSmsNotify( map.get( "smsNotify" ).toString() );
        languagebean.setSmsDisabledDateValue1( map.get( "smsDisabledDateValue1" ).toString() );
        languagebean.setSmsDisabledDateValue2( map.get( "smsDisabledDateValue2" ).toString() );
        languagebean.setSmsDisabledDateValue3( map.get( "smsDisabledDateValue3" ).toString() );
        languagebean.setSmsDisabledDateValue4( map.get( "smsDisabledDateValue4" ).toString() );
        languagebean.setSmsLeverLabel( map.get( "smsLeverLabel" ).toString() );
        languagebean.setSmsLever1( map.get( "smsLever1" ).toString() );
        languagebean.setMSISDN( map.get( "MSISDN" ).toString() );
        languagebean.setSms_count1( map.get( "sms_count1" ).toString() );
        languagebean.setSms_count2( map.get( "sms_count2" ).toString() );
        languagebean.setTools_3_telBusyTip( map.get( "tools_3_telBusyTip" ).toString() );
        languagebean.setSmsLever3( map.get( "smsLever3" ).toString() );
        languagebean.setSmsLever4( map.get( "smsLever4" ).toString() );
        languagebean.setOperation_3_simChange( map.get( "operation_3_simChange" ).toString() );
        languagebean.setSimCenter( map.get( "simCenter" ).toString() );
        languagebean.setTools_3_EnterPinTip( map.get( "tools_3_EnterPinTip" ).toString() );
        languagebean.setTools_3_EnterPukTip( map.get( "tools_3_EnterPukTip" ).toString() );
        languagebean.setTools_3_EnterPin_Edition( map.get( "tools_3_EnterPin_Edition" ).toString() );
        languagebean.setTools_3_EnterPin_Imei( map.get( "tools_3_EnterPin_Imei" ).toString() );
        languagebean.setTools_3_EnterPin_ESN( map.get( "tools_3_EnterPin_ESN" ).toString() );
        languagebean.setTools_3_EnterPin_Imsi( map.get( "tools_3_EnterPin_Imsi" ).toString() );
        languagebean.setTools_3_EnterPin_Peoper( map.get( "tools_3_EnterPin_Peoper" ).toString() );
        languagebean.setTools_3_EnterPin_Serial( map.get( "tools_3_EnterPin_Serial" ).toString() );
        languagebean.setTools_3_EnterPin_Sms( map.get( "tools_3_EnterPin_Sms" ).toString() );
        languagebean.setTools_3_EnterPin_Type( map.get( "tools_3_EnterPin_Type" ).toString() );
        languagebean.setTools_3_EnterPin_Version( map.get( "tools_3_EnterPin_Version" ).toString() );
        languagebean.setTools_3_EnterPin_Refresh( map.get( "tools_3_EnterPin_Refresh" ).toString() );
        // The PIN and PUK texts and the numbered tools_2 error messages. Each error number has its
        // own key.
        languagebean.setTools_2_2_numberPINStr( map.get( "tools_2_2_numberPINStr" ).toString() );
        languagebean.setPuk_Number( map.get( "puk_Number" ).toString() );
        languagebean.setTools_2_3_Current( map.get( "tools_2_3_Current" ).toString() );
        languagebean.setTools_2_3_Confirm( map.get( "tools_2_3_Confirm" ).toString() );
        languagebean.setTools_2_3_New( map.get( "tools_2_3_New" ).toString() );
        languagebean.setTools_2_3_Error( map.get( "tools_2_3_Error" ).toString() );
        languagebean.setTools_2_3_Error2( map.get( "tools_2_3_Error2" ).toString() );
        languagebean.setTools_2_5_Error( map.get( "tools_2_5_Error" ).toString() );
        languagebean.setTools_2_1_Error( map.get( "tools_2_1_Error" ).toString() );
        languagebean.setTools_2_2_Error( map.get( "tools_2_2_Error" ).toString() );
        languagebean.setTools_2_4_Error( map.get( "tools_2_4_Error" ).toString() );

        // These callLog_ keys have no images_ prefix and fill LanguageBean's CallLog setters.
        // CustomizeBean has setters of the same names, fed by images_calllog_ keys in
        // AllCustomizeInit.
        languagebean.setCallLog_all( map.get( "callLog_all" ).toString() );
        languagebean.setCallLog_ans( map.get( "callLog_ans" ).toString() );
        languagebean.setCallLog_miss( map.get( "callLog_miss" ).toString() );
        languagebean.setCallLog_dial( map.get( "callLog_dial" ).toString() );
        languagebean.setCallLog_logcount( map.get( "callLog_logcount" ).toString() );
        languagebean.setCallLog_unknownnum( map.get( "callLog_unknownnum" ).toString() );

        languagebean.setCallLog_call( map.get( "callLog_call" ).toString() );
        languagebean.setCallLog_sms( map.get( "callLog_sms" ).toString() );
        languagebean.setCallLog_save( map.get( "callLog_save" ).toString() );
        languagebean.setCallLog_del( map.get( "callLog_del" ).toString() );
        languagebean.setCallLog_clr( map.get( "callLog_clr" ).toString() );
        languagebean.setCallLog_nameornum( map.get( "callLog_nameornum" ).toString() );
        languagebean.setCallLog_begintime( map.get( "callLog_begintime" ).toString() );
        languagebean.setCallLog_durtime( map.get( "callLog_durtime" ).toString() );
        languagebean.setCallLog_logtype( map.get( "callLog_logtype" ).toString() );
        languagebean.setCallLog_name( map.get( "callLog_name" ).toString() );
        languagebean.setCallLog_num( map.get( "callLog_num" ).toString() );
        languagebean.setCallLog_logid( map.get( "callLog_logid" ).toString() );
        languagebean.setCallLog_logstate( map.get( "callLog_logstate" ).toString() );

        // The IDS_MAINFRM, IDS_DIAGNOSE and IDS_LANG keys supply the registration, PIN and
        // attachment state texts under their exact upper-case spelling.
        languagebean.setIDS_MAINFRM_NV_MESSAGE_CONTENT( map.get( "IDS_MAINFRM_NV_MESSAGE_CONTENT" ).toString() );
        languagebean.setIDS_MAINFRM_NV_CONTACT_CONTENT( map.get( "IDS_MAINFRM_NV_CONTACT_CONTENT" ).toString() );
        languagebean.setIDS_MAINFRM_VOLTAGE( map.get( "IDS_MAINFRM_VOLTAGE" ).toString() );
        languagebean.setIDS_DIAGNOSE_PRL_VER( map.get( "IDS_DIAGNOSE_PRL_VER" ).toString() );
        languagebean.setIDS_MAINFRM_PESN( map.get( "IDS_MAINFRM_PESN" ).toString() );
        languagebean.setIDS_DIAGNOSE_MEID( map.get( "IDS_DIAGNOSE_MEID" ).toString() );
        languagebean.setIDS_LANG_PIN_REQUIRED( map.get( "IDS_LANG_PIN_REQUIRED" ).toString() );
        languagebean.setIDS_LANG_PUK_REQUIRED( map.get( "IDS_LANG_PUK_REQUIRED" ).toString() );
        languagebean.setIDS_LANG_READY( map.get( "IDS_LANG_READY" ).toString() );
        languagebean.setIDS_LANG_NOT_REGISTERED( map.get( "IDS_LANG_NOT_REGISTERED" ).toString() );
        languagebean.setIDS_LANG_REGISTERED( map.get( "IDS_LANG_REGISTERED" ).toString() );
        languagebean.setIDS_LANG_REGISTERING( map.get( "IDS_LANG_REGISTERING" ).toString() );
        languagebean.setIDS_LANG_REG_DENIED( map.get( "IDS_LANG_REG_DENIED" ).toString() );
        languagebean.setIDS_LANG_ROAMING( map.get( "IDS_LANG_ROAMING" ).toString() );
        languagebean.setIDS_LANG_NOT_ATTACHED( map.get( "IDS_LANG_NOT_ATTACHED" ).toString() );
        languagebean.setIDS_LANG_ATTACHED( map.get( "IDS_LANG_ATTACHED" ).toString() );
        languagebean.setIDS_LANG_AUTOMATIC( map.get( "IDS_LANG_AUTOMATIC" ).toString() );
        languagebean.setIDS_LANG_MANUAL( map.get( "IDS_LANG_MANUAL" ).toString() );

        languagebean.setSimCenter( map.get( "simCenter" ).toString() );

        // The diagnostics labels cover network status, settings, ports, PIN status, MSISDN and the
        // radio measurement names. Each is read as display text only.
        languagebean.setDiagnostics_NetworkStatus( map.get( "diagnostics_NetworkStatus" ).toString() );
        languagebean.setDiagnostics_NetworkSettings( map.get( "diagnostics_NetworkSettings" ).toString() );
        languagebean.setDiagnostics_ApplicationPort( map.get( "diagnostics_ApplicationPort" ).toString() );
        languagebean.setDiagnostics_PINCodeStatus( map.get( "diagnostics_PINCodeStatus" ).toString() );
        languagebean.setDiagnostics_OwnNumberMSISDN( map.get( "diagnostics_OwnNumberMSISDN" ).toString() );
        languagebean.setDiagnostics_RXQUALBER( map.get( "diagnostics_RXQUALBER" ).toString() );
        languagebean.setDiagnostics_EcNo( map.get( "diagnostics_EcNo" ).toString() );

        languagebean.setDiagnostics_DNSServer( map.get( "diagnostics_DNSServer" ).toString() );
        languagebean.setDiagnostics_DeviceName( map.get( "diagnostics_DeviceName" ).toString() );
        languagebean.setDiagnostics_IPAddress( map.get( "diagnostics_IPAddress" ).toString() );

        languagebean.setDiagnostics_PSNetworkAttachment( map.get( "diagnostics_PSNetworkAttachment" ).toString() );
        languagebean.setDiagnostics_PSNetworkRegistration( map.get( "diagnostics_PSNetworkRegistration" ).toString() );
        languagebean.setDiagnostics_CSNetworkRegistration( map.get( "diagnostics_CSNetworkRegistration" ).toString() );
        languagebean.setDiagnostics_LACCode( map.get( "diagnostics_LACCode" ).toString() );
        languagebean.setDiagnostics_CellID( map.get( "diagnostics_CellID" ).toString() );
        languagebean.setDiagnostics_EcIo( map.get( "diagnostics_EcIo" ).toString() );
        languagebean.setDiagnostics_RSCP( map.get( "diagnostics_RSCP" ).toString() );
        languagebean.setDiagnostics_RSSI( map.get( "diagnostics_RSSI" ).toString() );

        languagebean.setDiagnostics_NetworkType( map.get( "diagnostics_NetworkType" ).toString() );
        languagebean.setDiagnostics_SignalStrength( map.get( "diagnostics_SignalStrength" ).toString() );
        languagebean.setDiagnostics_NetworkName( map.get( "diagnostics_NetworkName" ).toString() );
        languagebean.setDiagnostics_NetworkSelectionMode( map.get( "diagnostics_NetworkSelectionMode" ).toString() );
        languagebean.setDiagnostics_ICCID( map.get( "diagnostics_ICCID" ).toString() );

        languagebean.setTools_2_4_Cancel( map.get( "tools_2_4_Cancel" ).toString() );

        // unknown, puk and the PIN action texts enable, disable, modify, enter and unlock are read
        // here.
        languagebean.setUnknown( map.get( "unknown" ).toString() );
        languagebean.setPuk( map.get( "puk" ).toString() );
        languagebean.setPuk_Error( map.get( "puk_Error" ).toString() );
        languagebean.setEnable_Pin( map.get( "enable_Pin" ).toString() );
        languagebean.setDisable_Pin( map.get( "disable_Pin" ).toString() );
        languagebean.setModify_Pin( map.get( "modify_Pin" ).toString() );
        languagebean.setEnter_Pin( map.get( "enter_Pin" ).toString() );
        languagebean.setUnlock_Pin( map.get( "unlock_Pin" ).toString() );
        languagebean.setDiagnosis_Promt( map.get( "diagnosis_Promt" ).toString() );

        // reset_statistics, expand_all and collapse_all are separate keys from the
        // MouseRighKeytMenu texts with similar meaning read earlier.
        languagebean.setReset_statistics( map.get( "reset_statistics" ).toString() );
        languagebean.setExpand_all( map.get( "expand_all" ).toString() );
        languagebean.setCollapse_all( map.get( "collapse_all" ).toString() );

        // toolbar
        languagebean.setConnection_button( map.get( "connection_button" ).toString() );
        // call_button and callLog_button are lower case in the keys and feed setCall_Button and
        // setCallLog_Button.
        languagebean.setStatistics_button( map.get( "statistics_button" ).toString() );
        languagebean.setText_button( map.get( "text_button" ).toString() );
        languagebean.setPhonebook_button( map.get( "phonebook_button" ).toString() );
        languagebean.setCall_Button( map.get( "call_button" ).toString() );
        languagebean.setCallLog_Button( map.get( "callLog_button" ).toString() );
        // tools_5_new, tools_5_new1 and the APN texts follow the toolbar labels.
        languagebean.setTools_5_new( map.get( "tools_5_new" ).toString() );

        languagebean.setTools_5_Network_Name( map.get( "tools_5_Network_Name" ).toString() );
        languagebean.setTools_5_new1( map.get( "tools_5_new1" ).toString() );
        languagebean.setTools_5_apn( map.get( "tools_5_apn" ).toString() );
        languagebean.setTools_5_apn_modify( map.get( "tools_5_apn_modify" ).toString() );
        languagebean.setTools_5_number_empty( map.get( "tools_5_number_empty" ).toString() );

        languagebean.setShowinfo_1( map.get( "showinfo_1" ).toString() );
        languagebean.setShowinfo_2( map.get( "showinfo_2" ).toString() );

        // The drive and card initialisation texts, followed by the tools_6 SIM lock texts and
        // their five numbered errors.
        languagebean.setDriveDraw( map.get( "driveDraw" ).toString() );
        languagebean.setDriveInit_1( map.get( "driveInit_1" ).toString() );
        languagebean.setDriveInit_2( map.get( "driveInit_2" ).toString() );
        languagebean.setCardInit_1( map.get( "cardInit_1" ).toString() );
        languagebean.setCardInit_2( map.get( "cardInit_2" ).toString() );
        languagebean.setCardInfo_1( map.get( "cardInfo_1" ).toString() );

        languagebean.setTools_6( map.get( "tools_6" ).toString() );
        languagebean.setTools_6_Right( map.get( "tools_6_Right" ).toString() );
        languagebean.setTools_6_numberSimLockStr( map.get( "tools_6_numberSimLockStr" ).toString() );
        languagebean.setTools_6_EnterSimLock( map.get( "tools_6_EnterSimLock" ).toString() );
        languagebean.setTools_6_Error_1( map.get( "tools_6_Error_1" ).toString() );
        languagebean.setTools_6_Error_2( map.get( "tools_6_Error_2" ).toString() );
        languagebean.setTools_6_Error_3( map.get( "tools_6_Error_3" ).toString() );
        languagebean.setTools_6_Error_4( map.get( "tools_6_Error_4" ).toString() );
        languagebean.setTools_6_Error_5( map.get( "tools_6_Error_5" ).toString() );
        languagebean.setTools_6_quit( map.get( "tools_6_quit" ).toString() );

        // phonebook--------------begin------------------
        languagebean.setTitle_NewContact( map.get( "title_NewContact" ).toString() );
        // The phone book dialog titles and import field labels.
        languagebean.setTitle_ModifyContact( map.get( "title_ModifyContact" ).toString() );
        languagebean.setTitle_TelBookImport( map.get( "title_TelBookImport" ).toString() );

        languagebean.setLabel_field( map.get( "label_field" ).toString() );
        languagebean.setLabel_local( map.get( "label_local" ).toString() );
        languagebean.setLabel_from( map.get( "label_from" ).toString() );
        languagebean.setLabel_value( map.get( "label_value" ).toString() );

        // The progress texts use the progrss spelling in both key and setter, for SIM delete, drag
        // in each direction, export, import and a full device.
        languagebean.setProgrss_phonebook_sim_del( map.get( "progrss_phonebook_sim_del" ).toString() );
        languagebean
                .setProgrss_phonebook_sim_drag_localtosim( map.get( "progrss_phonebook_sim_drag_localtosim" )
                        .toString() );
        languagebean
                .setProgrss_phonebook_sim_drag_simtolocal( map.get( "progrss_phonebook_sim_drag_simtolocal" )
                        .toString() );
        languagebean.setProgrss_phonebook_sim_export( map.get( "progrss_phonebook_sim_export" ).toString() );
        languagebean.setProgrss_phonebook_sim_import( map.get( "progrss_phonebook_sim_import" ).toString() );
        languagebean.setProgrss_Device_is_full( map.get( "progrss_Device_is_full" ).toString() );

        // The phone book result and prompt texts: moved, exported, imported, delete confirmations
        // and validation errors.
        languagebean.setPrompt_hasmoved( map.get( "prompt_hasmoved" ).toString() );
        languagebean.setPrompt_hasexported( map.get( "prompt_hasexported" ).toString() );
        languagebean.setPrompt_hasimported( map.get( "prompt_hasimported" ).toString() );
        languagebean.setPrompt_whetherdelete( map.get( "prompt_whetherdelete" ).toString() );
        languagebean.setPrompt_whetherdeletegroup( map.get( "prompt_whetherdeletegroup" ).toString() );
        languagebean.setSuccessed( map.get( "successed" ).toString() );
        languagebean.setImported( map.get( "imported" ).toString() );
        languagebean.setPrompt_empty_groupName( map.get( "prompt_empty_groupName" ).toString() );
        languagebean.setPrompt_error_email( map.get( "prompt_error_email" ).toString() );
        languagebean.setPrompt_exists_phone( map.get( "prompt_exists_phone" ).toString() );
        languagebean.setPrompt_drag( map.get( "prompt_drag" ).toString() );
        languagebean.setPrompt_exists_group( map.get( "prompt_exists_group" ).toString() );

        // phonebook--------------end------------------
        languagebean.setWarn( map.get( "warn" ).toString() );
        // The warning, SMS centre, copy, device and modem texts, followed by the copy variant of
        // the SIM-to-local progress text.
        languagebean.setCentre_Number_Not_Empty( map.get( "centre_Number_Not_Empty" ).toString() );
        languagebean.setCopy_Sms_To_Local_Message( map.get( "copy_Sms_To_Local_Message" ).toString() );
        languagebean.setDevice_Found( map.get( "device_Found" ).toString() );
        languagebean.setModem_Occupied( map.get( "modem_Occupied" ).toString() );

        languagebean
                .setProgrss_phonebook_sim_drag_simtolocal_copy( map.get(
                        "progrss_phonebook_sim_drag_simtolocal_copy" ).toString() );

        // The busy texts for PIN and PUK, then the copied prompt and the SMSC and number selection
        // texts.
        languagebean.setPin_Is_Busy( map.get( "pin_Is_Busy" ).toString() );
        languagebean.setPuk_Is_Busy( map.get( "puk_Is_Busy" ).toString() );

        languagebean.setPrompt_hascopyed( map.get( "prompt_hascopyed" ).toString() );

        languagebean.setOption_SMS_SMSC( map.get( "option_SMS_SMSC" ).toString() );
        languagebean.setSMS_select_number1( map.get( "SMS_select_number1" ).toString() );
        languagebean.setSMS_select_number2( map.get( "SMS_select_number2" ).toString() );

        languagebean.setTools_5_TextMessage_handling( map.get( "tools_5_TextMessage_handling" ).toString() );
        languagebean.setTools_5_ProfileManagement_Import_DialupProfile( map.get(
                "tools_5_ProfileManagement_Import_DialupProfile" ).toString() );

        // The USSD menu texts use the Memu spelling in the keys. The Panel3 keys end with numbers
        // that this method treats only as part of the key name.
        languagebean.setUssd_Memu_One( map.get( "Ussd_Memu_One" ).toString() );
        languagebean.setUssd_Memu_One_Content( map.get( "Ussd_Memu_One_Content" ).toString() );
        languagebean.setUssd_Memu_Two( map.get( "Ussd_Memu_Two" ).toString() );
        languagebean.setUssd_Memu_Two_Label( map.get( "Ussd_Memu_Two_Label" ).toString() );
        languagebean.setUssd_Memu_Two_Button( map.get( "Ussd_Memu_Two_Button" ).toString() );
        languagebean.setUssd_Button_Panel1_Title( map.get( "Ussd_Button_Panel1_Title" ).toString() );
        languagebean.setUssd_Button_Panel1_Content( map.get( "Ussd_Button_Panel1_Content" ).toString() );
        languagebean.setUssd_Button_Panel2_Title( map.get( "Ussd_Button_Panel2_Title" ).toString() );
        languagebean.setUssd_Button_Panel2_Content( map.get( "Ussd_Button_Panel2_Content" ).toString() );
        languagebean.setUssd_Button_Panel2_Button( map.get( "Ussd_Button_Panel2_Button" ).toString() );
        languagebean.setUssd_Button_Panel3_Title( map.get( "Ussd_Button_Panel3_Title" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms( map.get( "Ussd_Button_Panel3_Sms" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms_50( map.get( "Ussd_Button_Panel3_Sms_50" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms_100( map.get( "Ussd_Button_Panel3_Sms_100" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms_200( map.get( "Ussd_Button_Panel3_Sms_200" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms_500( map.get( "Ussd_Button_Panel3_Sms_500" ).toString() );
        languagebean.setUssd_Button_Panel3_Sms_2000( map.get( "Ussd_Button_Panel3_Sms_2000" ).toString() );
        languagebean.setUssd_Button_Panel3_Data( map.get( "Ussd_Button_Panel3_Data" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_10( map.get( "Ussd_Button_Panel3_Data_10" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_100( map.get( "Ussd_Button_Panel3_Data_100" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_350( map.get( "Ussd_Button_Panel3_Data_350" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_500( map.get( "Ussd_Button_Panel3_Data_500" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_1( map.get( "Ussd_Button_Panel3_Data_1" ).toString() );
        languagebean.setUssd_Button_Panel3_Data_2( map.get( "Ussd_Button_Panel3_Data_2" ).toString() );
        languagebean.setUssd_Button_Panel3_Button( map.get( "Ussd_Button_Panel3_Button" ).toString() );
        languagebean.setUssd( map.get( "Ussd" ).toString() );

        // 树形结构根目录
        languagebean.setUssd_First_Tree_Root( map.get( "Ussd_First_Tree_Root" ).toString() );
        // The first USSD tree has a root and five nodes, each read with Title, Content and Button
        // keys. Nodes 3 and 5 also have a Label, and node 5 a Phone key read further down.
        languagebean.setUssd_First_Tree_Node1( map.get( "Ussd_First_Tree_Node1" ).toString() );
        languagebean.setUssd_First_Tree_Node2( map.get( "Ussd_First_Tree_Node2" ).toString() );
        languagebean.setUssd_First_Tree_Node3( map.get( "Ussd_First_Tree_Node3" ).toString() );
        languagebean.setUssd_First_Tree_Node4( map.get( "Ussd_First_Tree_Node4" ).toString() );
        languagebean.setUssd_First_Tree_Node5( map.get( "Ussd_First_Tree_Node5" ).toString() );

        languagebean.setUssd_First_Tree_Node1_Title( map.get( "Ussd_First_Tree_Node1_Title" ).toString() );
        languagebean.setUssd_First_Tree_Node1_Content( map.get( "Ussd_First_Tree_Node1_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node1_Button( map.get( "Ussd_First_Tree_Node1_Button" ).toString() );

        languagebean.setUssd_First_Tree_Node2_Title( map.get( "Ussd_First_Tree_Node2_Title" ).toString() );
        languagebean.setUssd_First_Tree_Node2_Content( map.get( "Ussd_First_Tree_Node2_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node2_Button( map.get( "Ussd_First_Tree_Node2_Button" ).toString() );

        languagebean.setUssd_First_Tree_Node3_Title( map.get( "Ussd_First_Tree_Node3_Title" ).toString() );
        languagebean.setUssd_First_Tree_Node3_Content( map.get( "Ussd_First_Tree_Node3_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node3_Button( map.get( "Ussd_First_Tree_Node3_Button" ).toString() );
        languagebean.setUssd_First_Tree_Node3_Label( map.get( "Ussd_First_Tree_Node3_Label" ).toString() );

        languagebean.setUssd_First_Tree_Node4_Title( map.get( "Ussd_First_Tree_Node4_Title" ).toString() );
        languagebean.setUssd_First_Tree_Node4_Content( map.get( "Ussd_First_Tree_Node4_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node4_Button( map.get( "Ussd_First_Tree_Node4_Button" ).toString() );

        languagebean.setUssd_First_Tree_Node5_Title( map.get( "Ussd_First_Tree_Node5_Title" ).toString() );
        languagebean.setUssd_First_Tree_Node5_Content( map.get( "Ussd_First_Tree_Node5_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node5_Button( map.get( "Ussd_First_Tree_Node5_Button" ).toString() );
        languagebean.setUssd_First_Tree_Node5_Label( map.get( "Ussd_First_Tree_Node5_Label" ).toString() );

        // The second USSD tree has a root and three nodes with Title, Content and Button keys.
        // Nodes 2 and 3 add a Label here and an ExampleLabel a few lines later.
        languagebean.setUssd_Second_Tree_Root( map.get( "Ussd_Second_Tree_Root" ).toString() );
        languagebean.setUssd_Second_Tree_Node1( map.get( "Ussd_Second_Tree_Node1" ).toString() );
        languagebean.setUssd_Second_Tree_Node2( map.get( "Ussd_Second_Tree_Node2" ).toString() );
        languagebean.setUssd_Second_Tree_Node3( map.get( "Ussd_Second_Tree_Node3" ).toString() );

        languagebean.setUssd_Second_Tree_Node1_Title( map.get( "Ussd_Second_Tree_Node1_Title" ).toString() );
        languagebean.setUssd_Second_Tree_Node1_Content( map.get( "Ussd_Second_Tree_Node1_Content" ).toString() );
        languagebean.setUssd_Second_Tree_Node1_Button( map.get( "Ussd_Second_Tree_Node1_Button" ).toString() );

        languagebean.setUssd_Second_Tree_Node2_Title( map.get( "Ussd_Second_Tree_Node2_Title" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_Content( map.get( "Ussd_Second_Tree_Node2_Content" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_Button( map.get( "Ussd_Second_Tree_Node2_Button" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_Label( map.get( "Ussd_Second_Tree_Node2_Label" ).toString() );

        languagebean.setUssd_Second_Tree_Node3_Title( map.get( "Ussd_Second_Tree_Node3_Title" ).toString() );
        languagebean.setUssd_Second_Tree_Node3_Content( map.get( "Ussd_Second_Tree_Node3_Content" ).toString() );
        languagebean.setUssd_Second_Tree_Node3_Button( map.get( "Ussd_Second_Tree_Node3_Button" ).toString() );
        languagebean.setUssd_Second_Tree_Node3_Label( map.get( "Ussd_Second_Tree_Node3_Label" ).toString() );
        languagebean.setUssd_First_Tree_Node5_Phone( map.get( "Ussd_First_Tree_Node5_Phone" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_ExampleLabel( map.get( "Ussd_Second_Tree_Node2_ExampleLabel" )
                .toString() );
        languagebean.setUssd_Second_Tree_Node3_ExampleLabel( map.get( "Ussd_Second_Tree_Node3_ExampleLabel" )
                .toString() );
        // The top-up and account menu names are followed by the online help and upgrade prompts,
        // each with its own key.
        languagebean.setUssd_Topup_Menu_Name( map.get( "Ussd_Topup_Menu_Name" ).toString() );
        languagebean.setUssd_Account_Menu_Name( map.get( "Ussd_Account_Menu_Name" ).toString() );
        languagebean.setHelp_online_menu( map.get( "help_online_menu" ).toString() );
        languagebean.setHelp_online_dialog_title( map.get( "help_online_dialog_title" ).toString() );
        languagebean.setOnline_download_now( map.get( "online_download_now" ).toString() );
        languagebean.setOnline_prompt( map.get( "online_prompt" ).toString() );
        languagebean.setOnline_upgrade_failed( map.get( "online_upgrade_failed" ).toString() );
        languagebean.setOnline_new_dashboard_download( map.get( "online_new_dashboard_download" ).toString() );
        languagebean.setOnline_firmware_dashboard_failed( map.get( "online_firmware_dashboard_failed" ).toString() );
        languagebean.setOnline_firmware_not_download_faile( map.get( "online_firmware_not_download_faile" )
                .toString() );
        languagebean.setOnline_dashboard_not_download_failed( map.get( "online_dashboard_not_download_failed" )
                .toString() );
        languagebean.setOnline_close_dashboard_dashboard_chose_now( map.get(
                "online_close_dashboard_dashboard_chose_now" ).toString() );
        languagebean.setOnline_close_dashboard_firmware_chose_now( map.get(
                "online_close_dashboard_firmware_chose_now" ).toString() );
        languagebean.setOnline_close_dashboard_dashboard_firmware_chose_now( map.get(
                "online_close_dashboard_dashboard_firmware_chose_now" ).toString() );
        languagebean.setOnline_firmware_dashboard_not_download_failed( map.get(
                "online_firmware_dashboard_not_download_failed" ).toString() );
        languagebean.setOnline_no_available_upgrage_produce( map.get( "online_no_available_upgrage_produce" )
                .toString() );

        // Ussd_Tongyong_Label1 and Ussd_Tongyong_Label2 feed setters spelled
        // setUSSD_Tongyong_Label1 and setUSSD_Tongyong_Label2. Ussd_Tongyong_Label keeps mixed
        // case in both key and setter.
        languagebean.setUssd_Tongyong_Label( map.get( "Ussd_Tongyong_Label" ).toString() );
        languagebean.setUSSD_Tongyong_Label1( map.get( "Ussd_Tongyong_Label1" ).toString() );
        languagebean.setUSSD_Tongyong_Label2( map.get( "Ussd_Tongyong_Label2" ).toString() );
        languagebean.setUssd_Tongyong_button_name( map.get( "Ussd_Tongyong_button_name" ).toString() );
        languagebean.setUssd_Select_Balance_label( map.get( "Ussd_Select_Balance_label" ).toString() );
        languagebean.setUssd_Select_Balance_button_name( map.get( "Ussd_Select_Balance_button_name" ).toString() );
        languagebean.setUssd_Topup_Label( map.get( "Ussd_Topup_Label" ).toString() );
        languagebean.setUssd_Topup_Button1_name( map.get( "Ussd_Topup_Button1_name" ).toString() );
        languagebean.setUssd_Topup_Button2_name( map.get( "Ussd_Topup_Button2_name" ).toString() );

        // The USSD button texts, then the back panel contents. First-tree node 1 has two content
        // keys and nodes 2 to 5 have one each; second-tree nodes 1 to 3 have two each.
        languagebean.setUssd_Button_Panel3_Button1( map.get( "Ussd_Button_Panel3_Button1" ).toString() );
        languagebean.setUssd_Button_Panel1_Button( map.get( "Ussd_Button_Panel1_Button" ).toString() );
        languagebean.setUssd_Button_Panel3_Button_Cancel( map.get( "Ussd_Button_Panel3_Button_Cancel" ).toString() );
        languagebean.setUssd_Button_Panel_Button( map.get( "Ussd_Button_Panel_Button" ).toString() );
        languagebean.setUssd_Tree_back_panel_button( map.get( "Ussd_Tree_back_panel_button" ).toString() );
        languagebean.setUssd_First_Tree_Node1_Back_Panel_Content1( map.get(
                "Ussd_First_Tree_Node1_Back_Panel_Content1" ).toString() );
        languagebean.setUssd_First_Tree_Node1_Back_Panel_Content2( map.get(
                "Ussd_First_Tree_Node1_Back_Panel_Content2" ).toString() );
        languagebean.setUssd_First_Tree_Node2_Back_Panel_Content( map.get(
                "Ussd_First_Tree_Node2_Back_Panel_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node3_Back_Panel_Content( map.get(
                "Ussd_First_Tree_Node3_Back_Panel_Content" ).toString() );

        languagebean.setUssd_First_Tree_Node4_Back_Panel_Content( map.get(
                "Ussd_First_Tree_Node4_Back_Panel_Content" ).toString() );
        languagebean.setUssd_First_Tree_Node5_Back_Panel_Content( map.get(
                "Ussd_First_Tree_Node5_Back_Panel_Content" ).toString() );
        languagebean.setUssd_Second_Tree_Node1_Back_Panel_Content1( map.get(
                "Ussd_Second_Tree_Node1_Back_Panel_Content1" ).toString() );
        languagebean.setUssd_Second_Tree_Node1_Back_Panel_Content2( map.get(
                "Ussd_Second_Tree_Node1_Back_Panel_Content2" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_Back_Panel_Content1( map.get(
                "Ussd_Second_Tree_Node2_Back_Panel_Content1" ).toString() );
        languagebean.setUssd_Second_Tree_Node2_Back_Panel_Content2( map.get(
                "Ussd_Second_Tree_Node2_Back_Panel_Content2" ).toString() );
        languagebean.setUssd_Second_Tree_Node3_Back_Panel_Content1( map.get(
                "Ussd_Second_Tree_Node3_Back_Panel_Content1" ).toString() );
        languagebean.setUssd_Second_Tree_Node3_Back_Panel_Content2( map.get(
                "Ussd_Second_Tree_Node3_Back_Panel_Content2" ).toString() );

        // The USSD waiting and time-out texts, the generic failure text and the eyetv button and
        // error dialog texts.
        languagebean.setUSSD_Code_Time_Out( map.get( "USSD_Code_Time_Out" ).toString() );
        languagebean.setUSSD_Code_Wating( map.get( "USSD_Code_Wating" ).toString() );
        languagebean.setOperation_failed( map.get( "operation_failed" ).toString() );
        languagebean.setEyetv_btnname( map.get( "eyetv_btnname" ).toString() );
        languagebean.setEyetv_openFailDialogMessage( map.get( "eyetv_openFailDialogMessage" ).toString() );
        languagebean.setEyetv_openFailDialogTitle( map.get( "eyetv_openFailDialogTitle" ).toString() );

        // The roaming dialog texts, three alerts and the do-not-prompt option.
        languagebean.setRoaming_dialog( map.get( "roaming_dialog" ).toString() );
        languagebean.setRoaming_alert1( map.get( "roaming_alert1" ).toString() );
        languagebean.setRoaming_alert2( map.get( "roaming_alert2" ).toString() );
        languagebean.setRoaming_alert3( map.get( "roaming_alert3" ).toString() );
        languagebean.setRoaming_dialog_no_prompt( map.get( "roaming_dialog_no_prompt" ).toString() );

        // languageMap is switched to the new LanguageMap here, once every setter above has
        // succeeded but before the update_ texts below. If a key from this point on is missing,
        // the new map is already published while the later bean fields keep their old values.
        languageMap = map;
        // The update settings texts cover the proxy modes and address, security, test, the
        // auto-update choice and the wizard buttons.
        languagebean.setUpdate_No_Proxy( map.get( "update_No_Proxy" ).toString() );
        languagebean.setUpdate_IE_Proxy( map.get( "update_IE_Proxy" ).toString() );
        languagebean.setUpdate_Self_Defined_Proxy( map.get( "update_Self_Defined_Proxy" ).toString() );
        languagebean.setUpdate_Proxy_Address( map.get( "update_Proxy_Address" ).toString() );
        languagebean.setUpdate_Proxy_Port( map.get( "update_Proxy_Port" ).toString() );
        languagebean.setUpdate_Security_Settings( map.get( "update_Security_Settings" ).toString() );
        languagebean.setUpdate_User_Name( map.get( "update_User_Name" ).toString() );
        languagebean.setUpdate_Password( map.get( "update_Password" ).toString() );
        languagebean.setUpdate_Test_Button( map.get( "update_Test_Button" ).toString() );
        languagebean.setUpdate_Test_Label( map.get( "update_Test_Label" ).toString() );
        languagebean.setUpdate_Disable_Auto( map.get( "update_Disable_Auto" ).toString() );
        languagebean.setUpdate_Enable_Auto( map.get( "update_Enable_Auto" ).toString() );
        languagebean.setUpdate_Enable_Auto_Days( map.get( "update_Enable_Auto_Days" ).toString() );
        languagebean.setUpdate_OK_Button( map.get( "update_OK_Button" ).toString() );
        languagebean.setUpdate_Cancel_Button( map.get( "update_Cancel_Button" ).toString() );
        languagebean.setUpdate_Install_Button( map.get( "update_Install_Button" ).toString() );
        languagebean.setUpdate_Next_Button( map.get( "update_Next_Button" ).toString() );
        languagebean.setUpdate_Back_Button( map.get( "update_Back_Button" ).toString() );
        languagebean.setUpdate_Select_Components( map.get( "update_Select_Components" ).toString() );
        // The download progress, file table headers and connection check results of the update
        // wizard.
        languagebean.setUpdate_Label_Progress( map.get( "update_Label_Progress" ).toString() );
        languagebean.setUpdate_Label_Downloading( map.get( "update_Label_Downloading" ).toString() );
        languagebean.setUpdate_Label_Total( map.get( "update_Label_Total" ).toString() );
        languagebean.setUpdate_Download_Finish( map.get( "update_Download_Finish" ).toString() );
        languagebean.setUpdate_Table_Header_FileName( map.get( "update_Table_Header_FileName" ).toString() );
        languagebean.setUpdate_Table_Header_FileSize( map.get( "update_Table_Header_FileSize" ).toString() );
        languagebean.setUpdate_Label_Check_Updates( map.get( "update_Label_Check_Updates" ).toString() );
        languagebean.setUpdate_Label_Detect_Connection( map.get( "update_Label_Detect_Connection" ).toString() );
        languagebean.setUpdate_Label_Connection_Fail( map.get( "update_Label_Connection_Fail" ).toString() );
        languagebean.setUpdate_Label_Connection_Success( map.get( "update_Label_Connection_Success" ).toString() );
        languagebean.setUpdate_Label_Error_No_Update( map.get( "update_Label_Error_No_Update" ).toString() );
        languagebean.setUpdate_Label_Error_Update_Fail( map.get( "update_Label_Error_Update_Fail" ).toString() );
        languagebean.setUpdate_Download_Files( map.get( "update_Download_Files" ).toString() );
        languagebean.setUpdate_Finish_Button( map.get( "update_Finish_Button" ).toString() );
        // The online update menu items and the quit information text.
        languagebean.setOnlineupdate_menu( map.get( "onlineupdate_menu" ).toString() );
        languagebean.setOnlineupdate_menu_checkupdate( map.get( "onlineupdate_menu_checkupdate" ).toString() );
        languagebean.setOnlineupdate_menu_setting( map.get( "onlineupdate_menu_setting" ).toString() );
        languagebean.setApplication_online_quit_information( map.get( "application_online_quit_information" )
                .toString() );

        // The last key, update_Cancel_label, feeds setOnlineupdate_Cancel_label, so key and setter
        // names differ.
        languagebean.setOnlineupdate_Cancel_label( map.get( "update_Cancel_label" ).toString() );
    }

    /**
     * initOperatorList
     * 读OperatorList.xml相关属性的值
     */
    public void initOperatorList()
    {
        XMLTool comm = null;
        XMLTool.setImportExport( false );
        String xpath = "";
        // Unlike AllCustomizeInit, this method catches its own failures and only logs the message.
        // Callers such as main carry on even when OperatorList.xml is missing or malformed.
        try
        {
            comm = new XMLTool( "config/data/OperatorList.xml" );
            // The path has no leading slash and selects the Item elements of every Region under
            // MccMnc. Each returned element is read later as a map of the four named attributes.
            xpath = "OperatorList/MccMnc/Region/Item";
            String[] strPropertiesName = { "mcc", "mnc", "shortdescr", "fulldescr" };
            // list1 is replaced before list2 is queried. A failure in the second query therefore
            // leaves the new list1 next to the previous list2.
            list1 = comm.quertyNodePropertiesValueByPath( xpath, strPropertiesName );

            xpath = "OperatorList/MccOnly/Item";
            String[] strPropertiesName2 = { "mcc", "shortdescr" };
            // The MccOnly items are read with just mcc and shortdescr. getOperatorNameByNumber
            // reads no other attribute from them.
            list2 = comm.quertyNodePropertiesValueByPath( xpath, strPropertiesName2 );

        }
        catch( Exception e )
        {
            // If the file cannot be opened, neither list changes, and lookups keep using what they
            // held before, which are empty lists on a first run.
            log.info( e.getMessage() );
        }
    }

    /**
     * getOperatorNameByNumber
     * @param number String
     * @return String
     */
    public static String getOperatorNameByNumber( String number )
    {
        // Finds a display name in three steps, and every result starts with a space. First it
        // looks for an exact match of the number against mcc followed by mnc. Next it matches the
        // first three characters against the MccOnly list. If both fail, it returns the number
        // itself.
        HashMap map = null;
        String numberOpertorname = "";
        // The first list1 entry whose trimmed mcc and mnc, joined, equal the whole number wins.
        // For an entry with mcc 123 and mnc 45, the number 12345 matches and the result is a space
        // followed by the trimmed shortdescr; 1234 and 123456 do not match.
        for( int i = 0; i < list1.size(); i++ )
        {
            map = (HashMap) list1.get( i );
            // If an entry lacks mcc or mnc, get returns null and toString throws
            // NullPointerException. The search then ends with that exception for any number not
            // matched by an earlier entry.
            numberOpertorname = map.get( "mcc" ).toString().trim() + map.get( "mnc" ).toString().trim();
            if( numberOpertorname.equals( number ) )
            {
                return " " + map.get( "shortdescr" ).toString().trim();
            }
        }
        // Numbers shorter than three characters skip the MccOnly step. A null number passes the
        // first loop, because equals returns false, and then throws NullPointerException at
        // length. An empty string returns a single space unless some list1 entry has empty mcc and
        // mnc.
        if( number.length() >= 3 )
        {
            // Only the first three characters are compared with mcc. The rest of the number is
            // used only when building the result.
            String temp = number.substring( 0, 3 );

            for( int i = 0; i < list2.size(); i++ )
            {
                map = (HashMap) list2.get( i );
                numberOpertorname = map.get( "mcc" ).toString().trim();
                if( numberOpertorname.equals( temp ) )
                {
                    // For an entry with mcc 123 and shortdescr Net, the number 12399 gives a space
                    // then Net99, and 123 alone gives a space then Net. The remaining digits are
                    // trimmed and appended with no separator.
                    if( number.length() > 3 )
                    {
                        return " " + map.get( "shortdescr" ).toString().trim() + number.substring( 3 ).trim();
                    }
                    else
                    {
                        return " " + map.get( "shortdescr" ).toString().trim();
                    }
                }
            }
        }

        // If no entry in either list matches, the number comes back unchanged after a leading
        // space, so 98765 becomes a space followed by 98765.
        return " " + number;
    }

    /**
     * getCustomizeBean
     * @return CustomizeBean
     */
    public static CustomizeBean getCustomizeBean()
    {
        // Returns the shared bean itself, so callers see fields changed by later runs of
        // AllCustomizeInit or LanguageInit. It returns null before getCustomizeInit has been
        // called.
        return customizebean;
    }

    /**
     * getLanguageBean
     * @return LanguageBean
     */
    public static LanguageBean getLanguageBean()
    {
        // Follows the same sharing rule as getCustomizeBean. After a failed LanguageInit, the bean
        // keeps the fields set before the key that failed.
        return languagebean;
    }

    public static void main( String[] args )
    {
        // The instance is created first, which creates the beans. initOperatorList then fills both
        // lists before any lookup runs.
        CustomizeInit c = CustomizeInit.getCustomizeInit();
        c.initOperatorList();
        // Five-character inputs go through the exact mcc-and-mnc step first. If that finds no
        // match, they go through the three-character step, with their last two characters appended
        // to the shortdescr.
        String temp = CustomizeInit.getOperatorNameByNumber( "45419" );
        // Each result is printed through Tools.logToControl under the tag out, as temp= followed
        // by a lookup result that begins with a space.
        Tools.logToControl( "out", "temp=" + temp );
        temp = CustomizeInit.getOperatorNameByNumber( "45403" );
        Tools.logToControl( "out", "temp=" + temp );
        // A three-character input matches list1 only if an entry's mcc and mnc together are
        // exactly those three characters. Otherwise a MccOnly match returns the shortdescr with
        // nothing appended.
        temp = CustomizeInit.getOperatorNameByNumber( "758" );
        Tools.logToControl( "out", "temp=" + temp );

    }

}
