/*
 * Loads the application's XML configuration files from config/data into shared static state: a
 * customization bean, a language bean, a language map, date and time format strings, and two
 * operator lists. getCustomizeInit must run first, because its private constructor is the only
 * place the two beans are created. AllCustomizeInit then copies RunInfo, diagnosis, customize and
 * skin values into PublicConfig and the customization bean. LanguageInit copies one language file
 * into the language bean, publishes its map and rebuilds the PublicConfig date and time formats.
 * initOperatorList fills the two operator lists that getOperatorNameByNumber searches, and that
 * search takes localized names from the map LanguageInit published. Nearly every value is fetched
 * with map.get(key).toString(), so a missing element throws and leaves the shared state partly
 * updated.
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
 * Keeps all of its data in static fields, so every caller shares one customization bean, one
 * language bean, one language map and one pair of operator lists, however it reaches them. The
 * single instance only controls when those fields are first set up. The two instance methods fill
 * the beans from disk, while the static methods read the shared fields directly and can run before
 * or after them.
 */
public class CustomizeInit {

    /**
     * Date format text taken from the language file's IDS_DATE_FORMAT element, and empty until
     * getInitProt or LanguageInit assigns it. getInitProt copies the element text directly, while
     * LanguageInit copies it out of the language bean only after the whole bean has been filled.
     * Either way it is the raw text and is not checked as a pattern here.
     */
    public static String date = "";
    /**
     * Time format text, written by the same two methods as date but in a separate statement. In
     * getInitProt a missing IDS_TIME_FORMAT element is caught after date has already been written,
     * so for a while the two fields can come from different language files.
     */
    public static String time = "";
    /**
     * Customization bean, created once by the constructor and never reassigned. Because the
     * reference never changes, an object obtained from getCustomizeBean reflects every later
     * AllCustomizeInit run, field by field as each setter executes.
     */
    private static CustomizeBean customizebean = null;
    /**
     * Language bean, created together with the customization bean and filled by LanguageInit. A
     * language switch writes the new text into this same object, so code that holds the reference
     * sees the change without fetching the bean again, even while the switch is still under way.
     */
    private static LanguageBean languagebean = null;
    /**
     * Map of the language most recently published by LanguageInit. It starts as an empty HashMap,
     * so until LanguageInit reaches its assignment every langid lookup in getOperatorNameByNumber
     * returns null and the operator's shortdescr is used instead. It is public and static, so any
     * code can read or replace it.
     */
    public static Map languageMap = new HashMap();
    /**
     * Set by the first getCustomizeInit call that completes and never cleared afterwards, so after
     * a successful construction the constructor body does not run again.
     */
    private static CustomizeInit instance = null;
    /**
     * Rows of the exact mcc+mnc operator table, one HashMap per Item element, keyed by the
     * attribute names listed in initOperatorList. The list is empty until initOperatorList
     * succeeds, and getOperatorNameByNumber casts every element to HashMap before reading it, so
     * the rows must be HashMaps.
     */
    private static List mccMncOperators = new ArrayList();
    /**
     * Rows of the mcc-only operator table, keyed by mcc, shortdescr and langid.
     * getOperatorNameByNumber searches them only after no row of the exact table has matched the
     * whole number.
     */
    private static List mccOnlyOperators = new ArrayList();
    /** xml路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";
    /**
     * Logger for this class. Each catch block that logs through it passes only the exception
     * message, so the stack trace of a caught failure is not written out.
     */
    private static LogConfig log = Log.getLog(CustomizeInit.class);

    /**
     * Runs only inside getCustomizeInit, because it is private. It normalizes the shared path and
     * creates the two beans but reads no files, so both beans hold whatever a freshly constructed
     * bean holds until AllCustomizeInit and LanguageInit fill them.
     */
    private CustomizeInit() {

        // "\/" is collapsed first so that the next step, which turns each lone backslash into "/",
        // cannot leave "//" behind.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        // Worked example: a class path of C:\app\ gives C:\app\/ once the slash is appended. The
        // step above turns that into C:\app/, and this step turns it into C:/app/.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");

        // If construction stops part way, for example with an exception from the LanguageBean
        // constructor, instance stays null and the next getCustomizeInit call runs this
        // constructor again. The null checks then keep the bean that was already created instead
        // of replacing it.
        if(customizebean == null) {
            customizebean = new CustomizeBean();
        }
        if(languagebean == null) {
            languagebean = new LanguageBean();
        }

    }

    /**
     * Created on the first call only. Later calls return the same instance.
     */
    public static CustomizeInit getCustomizeInit() {
        // Must be called before anything that needs the beans. Until it returns, getCustomizeBean
        // and getLanguageBean give null, and the filling methods AllCustomizeInit and LanguageInit
        // have no instance to be called on.
        if(instance == null) {
            instance = new CustomizeInit();
        }
        return instance;
    }

        /**
         * Static, so it can run before any instance exists. It opens customize.xml, takes the text
         * of the startInterface element and places it under the images directory beside the class
         * path. The picture file itself is never checked, so a wrong name still yields a path
         * string and the failure only appears when the caller tries to load it.
         */
        public static String getStartInterfacePicture() throws Exception {

        // configXmlPath is static and starts out unnormalized, so this method repeats the
        // constructor's two replacements instead of depending on getCustomizeInit having run
        // first. On a path with no backslashes left, the two replacements find nothing to change.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        // The import/export flag is switched off through a static call before the tool is built,
        // the same order that every file reader in this class follows.
        XMLTool.setImportExport(false);
        XMLTool xmlTool;
        // This relative file name goes to XMLTool unchanged. Only the returned picture path is
        // built on configXmlPath.
        xmlTool = new XMLTool("config/data/customize.xml");

        // The result maps element names to their text, which is why the key read on the next line
        // is the last step of this path.
        Map mmap = xmlTool.quertyNodeTextValueByPath("/customize/mobilePartner/startInterface");
        // If startInterface is absent, get returns null and toString throws NullPointerException
        // before any path is built, so the caller receives the exception rather than a default
        // picture.
        String pictureName = mmap.get("startInterface").toString();
        // configXmlPath already ends in "/", so a class path of C:\app and a node value of
        // start.png give C:/app/config/images/start.png.
        pictureName = configXmlPath + "config/images/" + pictureName;

        // The element text is neither trimmed nor checked, so an empty startInterface element
        // yields only the images directory, such as C:/app/config/images/, and surrounding spaces
        // in the element stay in the returned path.
        return pictureName;

    }
    /**
     * 函 数 名 ：   getInitProt
     * 参    数 ：
     * 返 回 值 ：   String[]
     * 功能说明 ：   如果没有对应的语言文件：使用默认语言的内容；
     *               同时读取日期、时间格式和布局样式。
     */
        public static String[] getInitProt() throws Exception
        {
            // The value is appended straight after config/data/ with nothing added, so it must be
            // a complete file name including its extension. The default language name used in the
            // fallbacks below is appended the same way.
            String languageType = LanguageSelect.getRunInfoLanguageType2();
            // Overwritten by the first lookup below before it is ever used. If that lookup throws,
            // the method leaves and this initial value is never returned.
            String productHardWareType_English = "";

            // Normalizes the shared static path, as the other entry points do, so it is in
            // forward-slash form whichever of them runs first.
            configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
              configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            // Switched off before either of this method's XMLTool instances is constructed.
            XMLTool.setImportExport(false);

            XMLTool xmlTool ;

            try
            {
              // Any exception while opening or parsing the selected language file sends control to
              // the catch below. The fallback open is not guarded, so if the default language file
              // also fails, the exception leaves the method and no static field has been changed
              // yet.
              xmlTool = new XMLTool("config/data/" + languageType);
            }
            catch(Exception ex)
            {
              // Only a failure to open the selected language file falls back to the default
              // language file. A missing node is not caught: Map.get returns null and toString
              // throws.
              xmlTool = new XMLTool("config/data/" + LanguageSelect.getdefaultLanguage());
            }


            // The query returns a map keyed by element name, so the key on the next line must
            // equal the last step of the path.
            Map mmap = xmlTool.quertyNodeTextValueByPath("/language/guage_Equipment2");
            // This first reading ends up in element 1 of the returned array.
            productHardWareType_English = mmap.get("guage_Equipment2").toString();
            // The reference is dropped before the file is opened a second time. The variable is
            // assigned again from the second tool a few lines below.
            mmap = null;

            try
            {
              // Opens the same file again, with the same fallback rule, instead of reusing the
              // tool built above. Unless the file changes between the two opens, both reads of
              // guage_Equipment2 return the same text.
              xmlTool = new XMLTool("config/data/" + languageType);
            }
            catch(Exception ex)
            {
              xmlTool = new XMLTool("config/data/" + LanguageSelect.getdefaultLanguage());
            }
            // The second tool serves this lookup and every one after it, so the date, time and
            // layout style all come from whichever file this second open reached.
            mmap = xmlTool.quertyNodeTextValueByPath("/language/guage_Equipment2");

            // This second reading goes into element 0 of the returned array. As it reads the same
            // key from the same file, it normally equals productHardWareType_English.
            String productHardWareType = mmap.get("guage_Equipment2").toString();

             try {
                 mmap = xmlTool.quertyNodeTextValueByPath("/language/IDS_DATE_FORMAT");
                 // date is written before the time element is looked up, so a missing
                 // IDS_TIME_FORMAT leaves date holding the new format while time keeps its earlier
                 // value.
                 date = mmap.get("IDS_DATE_FORMAT").toString();

                 mmap = xmlTool.quertyNodeTextValueByPath("/language/IDS_TIME_FORMAT");
                 // Reached only when the date lookup succeeded. If IDS_DATE_FORMAT is missing,
                 // neither static field changes.
                 time = mmap.get("IDS_TIME_FORMAT").toString();
             } catch(Exception ex) {
                 // Only the message is logged and the method goes on to the layout style, so a
                 // missing date or time format does not stop getInitProt from returning its array.
                 log.error("====dataFormat&timeFormat===null  \n" + ex.getMessage());
             }


             // The layout style is outside the try block, so a missing IDS_LAYOUT_STYLE node makes
             // the whole method throw.
             mmap= xmlTool.quertyNodeTextValueByPath("/language/IDS_LAYOUT_STYLE");
             // Writes the shared PublicConfig field directly, so every reader of IDS_LAYOUT_STYLE
             // sees this file's value from now on. LanguageInit stores the same key only in the
             // language bean and does not touch this field.
             PublicConfig.IDS_LAYOUT_STYLE = mmap.get("IDS_LAYOUT_STYLE").toString();


            // The result always holds exactly two strings, so callers pick them by position. There
            // is no key or field name to tell them apart.
            String initprot[]=new String[2];
            // Element 0 takes the second reading and element 1 the first. Both are raw element
            // text, neither trimmed nor converted.
            initprot[0]=productHardWareType;
            initprot[1]=productHardWareType_English;

            return initprot;
        }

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
        // By this line the RunInfo and diagnosis values have already been written to PublicConfig
        // and the customize.xml map has been read, but no bean setter has run. A failure while
        // opening this skin file therefore changes those PublicConfig fields while leaving every
        // bean field untouched.
        XMLTool commSkin = new XMLTool("config/data/skin/SkinResource.xml");
        // All six skin children (menu_bar, window_controls, popup_frame, status_bar, tool_bar,
        // call_module) must exist under /skinfiles, or the matching line below throws.
        Map mapSkin = commSkin.quertyNodeTextValueByPath("/skinfiles/*");
        // Only the six skin values get the "SkinPlugin/" prefix. For example, a menu_bar text of
        // "a.png" is stored as "SkinPlugin/a.png". Values from customize.xml below are stored
        // without any prefix.
        customizebean.setSkin_menu_bar("SkinPlugin/" + mapSkin.get("menu_bar").toString());
        // The six skin fields are set in this order: menu bar, window controls, popup frame,
        // status bar, tool bar, call module. If window_controls is missing, for example, menu_bar
        // has already been updated and the other five keep their previous values.
        customizebean.setSkin_window_controls("SkinPlugin/" + mapSkin.get("window_controls").toString());
        customizebean.setSkin_popup_frame("SkinPlugin/" + mapSkin.get("popup_frame").toString());
        customizebean.setSkin_status_bar("SkinPlugin/" + mapSkin.get("status_bar").toString());
        customizebean.setSkin_tool_bar("SkinPlugin/" + mapSkin.get("tool_bar").toString());
        // This is the last value taken from the skin file. If any skin element is missing, none of
        // the customize.xml settings below is applied on this call.
        customizebean.setSkin_call_module("SkinPlugin/" + mapSkin.get("call_module").toString());

        // Every value is stored as raw element text. Numbers, colours and paths are not converted
        // or checked here, so a malformed value only shows up where the bean field is later read.
        customizebean.setHomePageButtonImage(map.get("homePageButtonImage").toString());
        // Nothing stands between the map and the setter but toString, so whatever the map holds,
        // surrounding spaces included, goes into the bean. This method applies no trim or default
        // value.
        customizebean.setShowDeviceName(map.get("showDeviceName").toString());
        // The key is spelled manual_faild_to_auto, and the element in customize.xml must use
        // exactly that spelling for the lookup to find it.
        customizebean.setManual_faild_to_auto(map.get("manual_faild_to_auto").toString());
        // maxLimitReceiver is kept as text. Nothing here checks that it holds a number, and an
        // empty element gives an empty string rather than a failure.
        customizebean.setMaxLimitReceiver(map.get("maxLimitReceiver").toString());
        customizebean.setSelectDate(map.get("selectDate").toString());
        // The directory location is stored as written and is not joined with configXmlPath, unlike
        // the picture path that getStartInterfacePicture builds, so a relative value stays
        // relative in the bean.
        customizebean.setUserdata_directory_location(map.get("userdata_directory_location").toString());
        // The key here is sim_status_display, not simStatusDisplay as the setter name suggests.
        customizebean.setSimStatusDisplay(map.get("sim_status_display").toString());
        // The three SIM image names (no SIM, ready, invalid) are stored exactly as the file gives
        // them, with no images directory put in front.
        customizebean.setSim_no_img(map.get("sim_no_img").toString());
        customizebean.setSim_ready_img(map.get("sim_ready_img").toString());
        customizebean.setSim_invalid_img(map.get("sim_invalid_img").toString());
        // systemName, systemIcon, salverIcon and logoImage come straight from elements of the same
        // names. The keys match their setters apart from the lower-case first letter.
        customizebean.setSystemName(map.get("systemName").toString());
        customizebean.setSystemIcon(map.get("systemIcon").toString());
        customizebean.setSalverIcon(map.get("salverIcon").toString());
        customizebean.setLogoImage(map.get("logoImage").toString());
        // LanguageInit reads a key of this same name, help_2_edition, but takes it from the
        // language file into the language bean. The two values live in different beans and do not
        // overwrite each other.
        customizebean.setHelp_2_edition(map.get("help_2_edition").toString());
        // The trailing number is part of each key, so customize.xml needs
        // appFrame_createButtonPanel_1 through _4 as four separate elements.
        customizebean.setAppFrame_createButtonPanel_1(map.get("appFrame_createButtonPanel_1").toString());
        customizebean.setAppFrame_createButtonPanel_2(map.get("appFrame_createButtonPanel_2").toString());
        customizebean.setAppFrame_createButtonPanel_3(map.get("appFrame_createButtonPanel_3").toString());
        customizebean.setAppFrame_createButtonPanel_4(map.get("appFrame_createButtonPanel_4").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_1(map.get("appFrame_createJTabbedPanePanel_1").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_2(map.get("appFrame_createJTabbedPanePanel_2").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_3(map.get("appFrame_createJTabbedPanePanel_3").toString());
        customizebean.setAppFrame_createJTabbedPanePanel_4(map.get("appFrame_createJTabbedPanePanel_4").toString());
        // Only the phone book panel keys numbered 2, 4, 5, 6, 8 and 11 are read. Other numbers in
        // the file are ignored, and each of these six must be present.
        customizebean.setAppFrame_createPhoneBookPanel_2(map.get("appFrame_createPhoneBookPanel_2").toString());
        customizebean.setAppFrame_createPhoneBookPanel_4(map.get("appFrame_createPhoneBookPanel_4").toString());
        customizebean.setAppFrame_createPhoneBookPanel_5(map.get("appFrame_createPhoneBookPanel_5").toString());
        customizebean.setAppFrame_createPhoneBookPanel_6(map.get("appFrame_createPhoneBookPanel_6").toString());
        customizebean.setAppFrame_createPhoneBookPanel_8(map.get("appFrame_createPhoneBookPanel_8").toString());
        customizebean.setAppFrame_createPhoneBookPanel_11(map.get("appFrame_createPhoneBookPanel_11").toString());
        // The connection management panel uses keys 2 and 3, and the SMS panel keys 3, 4, 5 and 7.
        // Only these exact numbers are looked up.
        customizebean.setAppFrame_createConnManagePanel_2(map.get("appFrame_createConnManagePanel_2").toString());
        customizebean.setAppFrame_createConnManagePanel_3(map.get("appFrame_createConnManagePanel_3").toString());
        customizebean.setAppFrame_createSmsPanel_3(map.get("appFrame_createSmsPanel_3").toString());
        customizebean.setAppFrame_createSmsPanel_4(map.get("appFrame_createSmsPanel_4").toString());
        customizebean.setAppFrame_createSmsPanel_5(map.get("appFrame_createSmsPanel_5").toString());
        customizebean.setAppFrame_createSmsPanel_7(map.get("appFrame_createSmsPanel_7").toString());
        // default_border and panel_border are stored as text in whatever form the file uses. This
        // method does not parse them into border or colour objects.
        customizebean.setDefault_border(map.get("default_border").toString());
        customizebean.setPanel_border(map.get("panel_border").toString());
        // Tool panel keys run from 1 to 4 without gaps, followed by the single menu bar key
        // numbered 1.
        customizebean.setAppFrame_createToolPanel_1(map.get("appFrame_createToolPanel_1").toString());
        customizebean.setAppFrame_createToolPanel_2(map.get("appFrame_createToolPanel_2").toString());
        customizebean.setAppFrame_createToolPanel_3(map.get("appFrame_createToolPanel_3").toString());
        customizebean.setAppFrame_createToolPanel_4(map.get("appFrame_createToolPanel_4").toString());
        customizebean.setAppFrame_createMenuBar_1(map.get("appFrame_createMenuBar_1").toString());
        // The connect element is read by its bare name, with no appFrame_ or images_ prefix.
        customizebean.setConnect(map.get("connect").toString());
        // Two mouse-over keys with the appFrame_ prefix come before the capitalised ButtonMouseOn
        // read just below.
        customizebean.setAppFrame_MenuMouseOn(map.get("appFrame_MenuMouseOn").toString());
        customizebean.setAppFrame_ToolButtonMouseOn(map.get("appFrame_ToolButtonMouseOn").toString());
        // This key starts with a capital B (ButtonMouseOn), unlike the appFrame_ keys above it.
        customizebean.setButtonMouseOn(map.get("ButtonMouseOn").toString());

        // These background keys mostly start with a capital letter (Tree_ChooseBackground,
        // TableheadBackground and so on). Lookups are case-sensitive, so the file must match that
        // casing.
        customizebean.setTree_ChooseBackground(map.get("Tree_ChooseBackground").toString());
        customizebean.setTableheadBackground(map.get("TableheadBackground").toString());
        customizebean.setButtonBackground(map.get("ButtonBackground").toString());
        customizebean.setDialogBackground(map.get("DialogBackground").toString());
        // The key ends in BackGround with a capital G, and the file element must be written the
        // same way.
        customizebean.setButtonNotChooseBackGround(map.get("ButtonNotChooseBackGround").toString());
        customizebean.setScrollBarColors(map.get("ScrollBarColors").toString());
        // The next keys mix lower-case forms (appFrame_menu_Foreground, tool_Foreground,
        // table_header_...) with capitalised ones (SplitPane_Background). Each is copied exactly
        // from the file.
        customizebean.setAppFrame_menu_Foreground(map.get("appFrame_menu_Foreground").toString());
        customizebean.setTool_Foreground(map.get("tool_Foreground").toString());
        customizebean.setTable_header_Foreground(map.get("table_header_Foreground").toString());
        customizebean.setTable_header_Background(map.get("table_header_Background").toString());
        customizebean.setSplitPane_Background(map.get("SplitPane_Background").toString());
        // The key xinhao_Foreground is used as it stands. It matches its setter apart from the
        // first letter.
        customizebean.setXinhao_Foreground(map.get("xinhao_Foreground").toString());

        // div_2g_3g and net_state_display are stored as text. Any meaning they carry is applied
        // where the bean is read, not here.
        customizebean.setDiv_2g_3g(map.get("div_2g_3g").toString());
        customizebean.setNet_state_display(map.get("net_state_display").toString());

        // The SMS flag and the SMS value are read separately, and nothing here ties them together,
        // so the file can supply a value whatever the flag holds.
        customizebean.setSms_cgsm_set_flag(map.get("sms_cgsm_set_flag").toString());
        customizebean.setSms_cgsm_set_value(map.get("sms_cgsm_set_value").toString());
        // profile_request_con is a single text setting read alongside the SMS keys.
        customizebean.setProfile_request_con(map.get("profile_request_con").toString());

        // Keys in this group start with a capital letter and a panel or window name, followed by
        // an underscore and a number. Each must appear exactly like that in customize.xml.
        customizebean.setMobilePartner_main_1(map.get("MobilePartner_main_1").toString());
        customizebean.setDevicePanel_getTablePanel_1(map.get("DevicePanel_getTablePanel_1").toString());
        customizebean.setDevicePanel_getTablePanel_2(map.get("DevicePanel_getTablePanel_2").toString());
        customizebean.setDiagnosisPanel_getTablePanel_1(map.get("DiagnosisPanel_getTablePanel_1").toString());
        customizebean.setDiagnosisPanel_getTablePanel_2(map.get("DiagnosisPanel_getTablePanel_2").toString());
        // The default background and foreground colour values are copied as raw text, so their
        // format is whatever the code that reads the bean expects.
        customizebean.setDefault_background_Color(map.get("default_background_Color").toString());
        customizebean.setDefault_foreground_Color(map.get("default_foreground_Color").toString());
        // SpeedGraphics_1 and _2, NetWorkPanel_1 and ShowInfoDialog_1 are individual keys. The
        // numbers are part of the names, not indexes into a list.
        customizebean.setSpeedGraphics_1(map.get("SpeedGraphics_1").toString());
        customizebean.setSpeedGraphics_2(map.get("SpeedGraphics_2").toString());
        customizebean.setNetWorkPanel_1(map.get("NetWorkPanel_1").toString());
        customizebean.setShowInfoDialog_1(map.get("ShowInfoDialog_1").toString());
        customizebean.setText_Foreground_Color(map.get("text_Foreground_Color").toString());
        // images_path is stored on its own. The image names read after it are not combined with it
        // in this method.
        customizebean.setImages_path(map.get("images_path").toString());
        // From here to the call image keys, each images_ element supplies one value, copied under
        // its own key with the exact casing shown.
        customizebean.setImages_new_sms(map.get("images_new_sms").toString());
        customizebean.setImages_disReplyTrue(map.get("images_disReplyTrue").toString());
        // The forward image comes in a gray and a normal variant, each with its own key.
        customizebean.setImages_sms_forward_gray(map.get("images_sms_forward_gray").toString());
        customizebean.setImages_sms_forward(map.get("images_sms_forward").toString());
        customizebean.setArrow_icon(map.get("arrow_icon").toString());
        // The keys use lowercase (images_already_read, images_not_read) while the setters use
        // capitals. The file must use the lowercase form.
        customizebean.setImages_Already_Read(map.get("images_already_read").toString());
        customizebean.setImages_Not_Read(map.get("images_not_read").toString());
        // images_send_failed uses lower case throughout, while images_Write_Sms next to it
        // capitalises two words. Both are looked up exactly as written.
        customizebean.setImages_send_failed(map.get("images_send_failed").toString());
        customizebean.setImages_Write_Sms(map.get("images_Write_Sms").toString());
        customizebean.setImages_connectStatus(map.get("images_connectStatus").toString());
        customizebean.setImages_connectStatus2(map.get("images_connectStatus2").toString());
        // images_date through images_callContact are single keys, with no numbered variants.
        customizebean.setImages_date(map.get("images_date").toString());
        customizebean.setImages_callContact(map.get("images_callContact").toString());
        // Where an image has two states, the keys carry a 1 and a 2 suffix, as in images_delSms1
        // and images_delSms2, and both elements must exist.
        customizebean.setImages_delSms1(map.get("images_delSms1").toString());
        customizebean.setImages_delSms2(map.get("images_delSms2").toString());
        customizebean.setImages_disForwardSms(map.get("images_disForwardSms").toString());
        customizebean.setImages_disReplySms(map.get("images_disReplySms").toString());
        customizebean.setImages_download(map.get("images_download").toString());
        customizebean.setImages_draft(map.get("images_draft").toString());
        // images_editContact1 and images_editContact2, like the delSms pair, are separate
        // elements.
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
        // Each button's Disabled and Rollover images have their own keys, so one button can need
        // up to three elements in the file: its normal image plus these variants.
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
        // Only titles 1, 4, 5, 6 and 7 are looked up. images_title2 and images_title3 are not read
        // by this method.
        customizebean.setImages_title1(map.get("images_title1").toString());
        customizebean.setImages_title4(map.get("images_title4").toString());
        customizebean.setImages_title5(map.get("images_title5").toString());
        customizebean.setImages_title6(map.get("images_title6").toString());
        customizebean.setImages_title7(map.get("images_title7").toString());
        // The two sound file names are kept as text. The files are not opened or checked here.
        customizebean.setAudition_Sound_File(map.get("audition_Sound_File").toString());
        customizebean.setCallOn_Sound_File(map.get("callOn_Sound_File").toString());
        // images_callContact was already read further up. This second setter writes the same text
        // again, so a missing element would already have stopped the method at the first read.
        customizebean.setImages_callContact(map.get("images_callContact").toString());
        // The key is images_title_Call with a lowercase "title", unlike the setter name.
        customizebean.setImages_Title_Call(map.get("images_title_Call").toString());
        // The key uses a lower-case mike (images_mike_Call) while the setter uses Mike. The next
        // key, images_mike_lose_Call, is lower case in the same way.
        customizebean.setImages_Mike_Call(map.get("images_mike_Call").toString());
        customizebean.setImages_Mike_Lose_Call(map.get("images_mike_lose_Call").toString());
        // The volume image and its minus and plus buttons are three separate keys.
        customizebean.setImages_volume_Call(map.get("images_volume_Call").toString());
        customizebean.setImages_subVolume_Call(map.get("images_subVolume_Call").toString());
        customizebean.setImages_plusVolume_Call(map.get("images_plusVolume_Call").toString());
        // Twelve keypad images follow, one key for each digit from zero to nine plus star and
        // pound, each ending in _Call.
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
        // These call-control images, from images_callon_Call to images_return_Call, follow the
        // same _Call suffix pattern.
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
        // The transfer, trash, upload, splash and connect icon keys are plain single elements.
        customizebean.setImages_transfer(map.get("images_transfer").toString());
        customizebean.setImages_trash(map.get("images_trash").toString());
        customizebean.setImages_upload(map.get("images_upload").toString());
        customizebean.setImages_splash(map.get("images_splash").toString());
        customizebean.setImages_connectIcon(map.get("images_connectIcon").toString());

        customizebean.setImages_about(map.get("images_about").toString());
        // Six signal-level images are read, suffixed 0 through 5. The key spelling singnal must be
        // matched exactly in the file.
        customizebean.setImages_statusBar_icon_singnal_0(map.get("images_statusBar_icon_singnal_0").toString());
        customizebean.setImages_statusBar_icon_singnal_1(map.get("images_statusBar_icon_singnal_1").toString());
        customizebean.setImages_statusBar_icon_singnal_2(map.get("images_statusBar_icon_singnal_2").toString());
        customizebean.setImages_statusBar_icon_singnal_3(map.get("images_statusBar_icon_singnal_3").toString());
        customizebean.setImages_statusBar_icon_singnal_4(map.get("images_statusBar_icon_singnal_4").toString());
        customizebean.setImages_statusBar_icon_singnal_5(map.get("images_statusBar_icon_singnal_5").toString());
        // images_SimFlush has a capital S after images_, unlike most image keys.
        customizebean.setImages_SimFlush(map.get("images_SimFlush").toString());

        // The call-log keys all carry an images_calllog_ prefix that the setCallLog_ setters drop.
        customizebean.setCallLog_rolcall(map.get("images_calllog_rolcall").toString());
        // Most call-log images come in rol and gray variants (rolcall and graycall, rolsave and
        // graysave, and so on), and each variant is a separate element.
        customizebean.setCallLog_graycall(map.get("images_calllog_graycall").toString());
        customizebean.setCallLog_save(map.get("images_calllog_save").toString());
        customizebean.setCallLog_rolsave(map.get("images_calllog_rolsave").toString());
        customizebean.setCallLog_graysave(map.get("images_calllog_graysave").toString());
        customizebean.setCallLog_del(map.get("images_calllog_del").toString());
        customizebean.setCallLog_clr(map.get("images_calllog_clr").toString());
        customizebean.setCallLog_rolclr(map.get("images_calllog_rolclr").toString());
        customizebean.setCallLog_grayclr(map.get("images_calllog_grayclr").toString());
        // ans, miss, missread and dial are single keys with no rol or gray variant.
        customizebean.setCallLog_ans(map.get("images_calllog_ans").toString());
        customizebean.setCallLog_miss(map.get("images_calllog_miss").toString());
        customizebean.setCallLog_missread(map.get("images_calllog_missread").toString());
        customizebean.setCallLog_dial(map.get("images_calllog_dial").toString());
        customizebean.setCallLog_call(map.get("images_calllog_call").toString());
        customizebean.setCallLog_sms(map.get("images_calllog_sms").toString());
        customizebean.setCallLog_rolsms(map.get("images_calllog_rolsms").toString());
        customizebean.setCallLog_graysms(map.get("images_calllog_graysms").toString());
        customizebean.setCallLog_roldel(map.get("images_calllog_roldel").toString());
        customizebean.setCallLog_graydel(map.get("images_calllog_graydel").toString());
        customizebean.setCallLog_open(map.get("images_calllog_open").toString());
        customizebean.setCallLog_close(map.get("images_calllog_close").toString());

        // 月份、年份、电话分组及打开文件图标
        customizebean.setImages_monthIcon(map.get("images_monthIcon").toString());
        // The month, year, phone group and file open icons are each read from their own element.
        customizebean.setImages_yearIcon(map.get("images_yearIcon").toString());
        customizebean.setImages_phone_group_icon(map.get("images_phone_group_icon").toString());
        customizebean.setImages_file_open(map.get("images_file_open").toString());

        // Ussd图标
        customizebean.setImages_ussdIcon(map.get("images_ussdIcon").toString());
        // The disabled USSD icon has its own key beside the normal one.
        customizebean.setImages_disable_ussdIcon(map.get("images_disable_ussdIcon").toString());

        // 对话框字体颜色
        customizebean.setTitle_Foreground_Color(map.get("title_Foreground_Color").toString());
        // The key is spelled centent_Foreground_Color, as is its setter, and the file element must
        // use that spelling.
        customizebean.setCentent_Foreground_Color(map.get("centent_Foreground_Color").toString());

        // EyeTV按钮图标及程序配置
        customizebean.setImages_eyetvbtn(map.get("images_eyetvbtn").toString());
        // The application path and process name below are stored as text only. This method does
        // not check that the path exists and does not start any process.
        customizebean.setEyetvAppPath(map.get("eyetvAppPath").toString());
        customizebean.setEyetvProcessName(map.get("eyetvProcessName").toString());
        // The button position and background are kept as text as well. No position or colour is
        // parsed here.
        customizebean.setEyetvBtnPosition(map.get("eyetvBtnPosition").toString());
        customizebean.setEyetvBtnBackground(map.get("eyetvBtnBackground").toString());

        // Dialog窗体边框颜色
        customizebean.setDialogBorderBlackColor(map.get("dialogBorderBlackColor").toString());
        // The two dialog border colours are separate keys, one for each colour.
        customizebean.setDialogBorderGreenColor(map.get("dialogBorderGreenColor").toString());

        // 查询电话号码的长度限制
        customizebean.setQueryphonemaxlength(map.get("queryphonemaxlength").toString());
        // The minimum and maximum phone-number lengths are stored as text. Nothing here checks
        // that they are numbers or that the minimum does not exceed the maximum.
        customizebean.setQueryphoneminlength(map.get("queryphoneminlength").toString());

        // update left
        customizebean.setImages_update_left(map.get("images_update_left").toString());

        // skinned main window: title bar, flex panels, help tree, setting and USSD pages
        customizebean.setAccount_flex(map.get("account_flex").toString());
        // Keys in this block are in alphabetical order by name. appFrame_tree_cender_background is
        // spelled cender, and the file element must match.
        customizebean.setActivate_ussd_background(map.get("activate_ussd_background").toString());
        customizebean.setAppFrame_tree_cender_background(map.get("appFrame_tree_cender_background").toString());
        customizebean.setClose_button(map.get("close_button").toString());
        customizebean.setContents_background(map.get("contents_background").toString());
        customizebean.setDialog_title_color(map.get("dialog_title_color").toString());
        customizebean.setFlex_arrow_down_icon(map.get("flex_arrow_down_icon").toString());
        customizebean.setFlex_arrow_up_icon(map.get("flex_arrow_up_icon").toString());
        // flex_pic and the two flex arrow icons are independent keys. No relation between them is
        // enforced.
        customizebean.setFlex_pic(map.get("flex_pic").toString());
        customizebean.setHelp_flex(map.get("help_flex").toString());
        customizebean.setImages_PostpaidIcon(map.get("images_PostpaidIcon").toString());
        customizebean.setImages_PrepaidIcon(map.get("images_PrepaidIcon").toString());
        // The three help tree images are keyed img_ rather than images_, so the file must use the
        // img_ prefix for them.
        customizebean.setImg_help_tree_close(map.get("img_help_tree_close").toString());
        customizebean.setImg_help_tree_open(map.get("img_help_tree_open").toString());
        customizebean.setImg_help_tree_text(map.get("img_help_tree_text").toString());
        customizebean.setLogo(map.get("logo").toString());
        customizebean.setMax_button(map.get("max_button").toString());
        customizebean.setMin_button(map.get("min_button").toString());
        // The radio and setting select icons come in selected and unselected pairs, each its own
        // element.
        customizebean.setRadioselectedicon(map.get("radioselectedicon").toString());
        customizebean.setRadiounselectedicon(map.get("radiounselectedicon").toString());
        customizebean.setSetting_flex(map.get("setting_flex").toString());
        customizebean.setSetting_select_icon(map.get("setting_select_icon").toString());
        customizebean.setSetting_unselect_icon(map.get("setting_unselect_icon").toString());
        customizebean.setStat_flex(map.get("stat_flex").toString());
        customizebean.setTitle_panel(map.get("title_panel").toString());
        // ussd_result is the final setter. When this line completes, every field this method
        // handles has been refreshed from the current files.
        customizebean.setUssd_result(map.get("ussd_result").toString());

    }
  
  //change language: loads the language strings into the language bean, then sets the date and time formats
    public void LanguageInit(String languagexml) throws Exception {
        // The map is declared outside the try so it stays in scope for the lookups. It stays null
        // if reading either file fails.
        LanguageMap map = null;
        // This is set before either XMLTool below is constructed.
        XMLTool.setImportExport(false);
  
        // The language type is recorded before the files are read. It therefore changes even when
        // loading fails and the rest of the bean keeps the old language.
        customizebean.setLaguageType(languagexml);
        // languagexml is not checked: a null has already been stored as the language type above,
        // and here it is joined as the text null, giving config/data/null.
        try {
            // languagexml is a file name under config/data. For example, "language_fr-fr.xml" is
            // read from "config/data/language_fr-fr.xml".
            XMLTool comm = new XMLTool("config/data/" + languagexml);
            // The English file is read on every call, even when languagexml names the English file
            // itself, in which case the same file is parsed twice.
            XMLTool commEng = new XMLTool("config/data/language_en-us.xml");
            // The path selects every child element of the root language element in each file. Both
            // lists are built inside the same try, so a failure in the English file also discards
            // the chosen language.
            map = new LanguageMap(comm.quertyNodeTextValueByPath("/language/*"),
                    commEng.quertyNodeTextValueByPath("/language/*"));
        } catch (Exception e) {
            // Only the message is logged and the exception is not rethrown. Execution falls
            // through to the lookups with whatever map holds.
            log.info(e.getMessage());
        }
        // If anything in the try block throws, map is still null here, and this first lookup ends
        // the method with a NullPointerException. Because this is the first setter, the language
        // bean keeps its old text. The language type recorded above has already changed.
        languagebean.setIDS_DATE_FORMAT(map.get("IDS_DATE_FORMAT").toString());
        // Both format strings go into the bean first. The static date and time fields and the
        // PublicConfig formats are refreshed from the bean only at the very end, after every other
        // key has been read.
        languagebean.setIDS_TIME_FORMAT(map.get("IDS_TIME_FORMAT").toString());
        // Keys usually match the setter name with a lower-case first letter. Bean setters and keys
        // are paired by hand, and a setter is never checked against the file, so a key added to
        // the language file has no effect until a line is added here.
        languagebean.setNetwork_Connection_Options(map.get("network_Connection_Options").toString());
        // The redial number and interval texts are stored as labels only. No redial count or
        // interval value is derived from them here.
        languagebean.setRedial_Options(map.get("redial_Options").toString());
        languagebean.setConnection_Set(map.get("connection_Set").toString());
        languagebean.setOpen_Auto_Connection(map.get("open_Auto_Connection").toString());
        languagebean.setRoam_Auto_Conn(map.get("roam_Auto_Conn").toString());
        languagebean.setCut_Auto_Redial(map.get("cut_Auto_Redial").toString());
        languagebean.setRoam_Cut_Auto_ReDial(map.get("roam_Cut_Auto_ReDial").toString());
        languagebean.setReDial_Number(map.get("reDial_Number").toString());
        languagebean.setInfinity_Number(map.get("infinity_Number").toString());
        languagebean.setReDial_Interval_Time(map.get("reDial_Interval_Time").toString());
        // Only the bean receives the layout style here. PublicConfig.IDS_LAYOUT_STYLE is set by
        // getInitProt and is left unchanged by this method.
        languagebean.setIDS_LAYOUT_STYLE(map.get("IDS_LAYOUT_STYLE").toString());
        // The key contains MouseRighKeytMenu spelled this way, and every key in this method that
        // uses that part must keep the spelling.
        languagebean.setOperation_3_MouseRighKeytMenu_CopyAllToLocal(map.get("operation_3_MouseRighKeytMenu_CopyAllToLocal").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_CopyToLocal(map.get("operation_3_MouseRighKeytMenu_CopyToLocal").toString());
        // The three SIM status texts (no SIM, invalid, ready) are read one after another. A
        // missing one stops the method with the earlier ones already replaced.
        languagebean.setSim_status_nosim(map.get("sim_status_nosim").toString());
        languagebean.setSim_status_invalid(map.get("sim_status_invalid").toString());
        languagebean.setSim_status_ready(map.get("sim_status_ready").toString());
        // TETLE is part of both key names and must be matched exactly in the language file.
        languagebean.setIDS_WINDOW_TETLE_PREPAID(map.get("IDS_WINDOW_TETLE_PREPAID").toString());
        languagebean.setIDS_WINDOW_TETLE_POSTPAID(map.get("IDS_WINDOW_TETLE_POSTPAID").toString());
        languagebean.setIDS_STATIC_MYBALANCE(map.get("IDS_STATIC_MYBALANCE").toString());
        // USSD_CODE_WAITTING keeps its spelling in the file. The failed text is the next key.
        languagebean.setUSSD_CODE_WAITTING(map.get("USSD_CODE_WAITTING").toString());
        languagebean.setUSSD_CODE_FAILED(map.get("USSD_CODE_FAILED").toString());
        // The button keys here use the spellings UPDATAMSISDN and UPDATA, and the static keys
        // further down include REILL and MSISSDN. Each is looked up exactly as spelled.
        languagebean.setIDS_BUTTON_UPDATAMSISDN(map.get("IDS_BUTTON_UPDATAMSISDN").toString());
        languagebean.setIDS_STATIC_INFO(map.get("IDS_STATIC_INFO").toString());
        languagebean.setIDS_BUTTON_UPDATA(map.get("IDS_BUTTON_UPDATA").toString());
        languagebean.setIDS_STATIC_PIN(map.get("IDS_STATIC_PIN").toString());
        languagebean.setIDS_BUTTON_ACTIVATE(map.get("IDS_BUTTON_ACTIVATE").toString());
        languagebean.setIDS_STATIC_ONLINEREFILL(map.get("IDS_STATIC_ONLINEREFILL").toString());
        languagebean.setIDS_STATIC_REILL(map.get("IDS_STATIC_REILL").toString());
        languagebean.setIDS_STATIC_MSISSDN(map.get("IDS_STATIC_MSISSDN").toString());
        // homepage_button is the last entry of this block. The IDC_ and IDS_ command keys follow.
        languagebean.setHomepage_button(map.get("homepage_button").toString());

        // These command-editing keys keep their IDC_ or IDS_ prefix in both setter and key, all in
        // upper case.
        languagebean.setIDC_BUTTON_EDITCOMMAND(map.get("IDC_BUTTON_EDITCOMMAND").toString());
        languagebean.setIDC_TITLE_EDITCOMMAND(map.get("IDC_TITLE_EDITCOMMAND").toString());
        languagebean.setIDS_COMMAND_NAME(map.get("IDS_COMMAND_NAME").toString());
        languagebean.setIDS_COMMAND_CODE(map.get("IDS_COMMAND_CODE").toString());
        languagebean.setIDC_STATIC_CMDTIP(map.get("IDC_STATIC_CMDTIP").toString());
        languagebean.setIDC_USSDCOMMAND_SAVE(map.get("IDC_USSDCOMMAND_SAVE").toString());
        languagebean.setIDC_USSDCOMMAND_CANCEL(map.get("IDC_USSDCOMMAND_CANCEL").toString());
        languagebean.setIDS_PROMPT_CAPTION(map.get("IDS_PROMPT_CAPTION").toString());
        languagebean.setIDC_CMDEDIT_EXISTTIP(map.get("IDC_CMDEDIT_EXISTTIP").toString());
        languagebean.setIDS_ADVANCE_USSD(map.get("IDS_ADVANCE_USSD").toString());
        languagebean.setIDC_CMDEDIT_SAVETIP(map.get("IDC_CMDEDIT_SAVETIP").toString());

        // The backup and restore texts give each action its own button, success, progress, failure
        // and tip messages, and every one of them is a separate key.
        languagebean.setBackup_Btn(map.get("backup_Btn").toString());
        languagebean.setBackup_Data_Success(map.get("backup_Data_Success").toString());
        languagebean.setData_Backup_Restoration(map.get("data_Backup_Restoration").toString());
        languagebean.setRestore_Btn(map.get("restore_Btn").toString());
        languagebean.setRestore_Data_Success(map.get("restore_Data_Success").toString());
        languagebean.setTitle_DataBackup_Restore(map.get("title_DataBackup_Restore").toString());
        languagebean.setBackup_Data_Process(map.get("backup_Data_Process").toString());
        languagebean.setRestore_Data_Process(map.get("restore_Data_Process").toString());
        languagebean.setBackup_Failed(map.get("backup_Failed").toString());
        languagebean.setRestore_Failed(map.get("restore_Failed").toString());
        languagebean.setDataBackup_Tip(map.get("dataBackup_Tip").toString());
        languagebean.setDataRestore_Tip(map.get("dataRestore_Tip").toString());

        // System_Name starts with a capital S in the key as well as the setter.
        languagebean.setSystem_Name(map.get("System_Name").toString());
        // Short unit labels follow: KB, MB, GB, S and KBS, then kbps, Mbps and bps. Each is a
        // separate key with the casing shown.
        languagebean.setOperation_2_MouseRighKeytMenu_KB(map.get("operation_2_MouseRighKeytMenu_KB").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_MB(map.get("operation_2_MouseRighKeytMenu_MB").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_GB(map.get("operation_2_MouseRighKeytMenu_GB").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_S(map.get("operation_2_MouseRighKeytMenu_S").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_KBS(map.get("operation_2_MouseRighKeytMenu_KBS").toString());
        languagebean.setOperation_2_fluxspeed_kbps(map.get("operation_2_fluxspeed_kbps").toString());
        languagebean.setOperation_2_fluxspeed_Mbps(map.get("operation_2_fluxspeed_Mbps").toString());
        languagebean.setOperation_2_fluxspeed_bps(map.get("operation_2_fluxspeed_bps").toString());
        // The two band texts each combine a GSM band with WCDMA in a single key.
        languagebean.setTools_5_Network_NetworkType_Band_GSM900_WCDMA(map.get("tools_5_Network_NetworkType_Band_GSM900_WCDMA").toString());
        languagebean.setTools_5_Network_NetworkType_Band_GSM850_WCDMA(map.get("tools_5_Network_NetworkType_Band_GSM850_WCDMA").toString());
        languagebean.setSms_report_success(map.get("sms_report_success").toString());
        languagebean.setSms_report_failure(map.get("sms_report_failure").toString());
        // Network type names come next, one key per type from GSM to TD_SCDMA. The two
        // NetworkType2 keys at the end sit beside the preference texts read later.
        languagebean.setTools_5_Network_NetworkType_GSM(map.get("tools_5_Network_NetworkType_GSM").toString());
        languagebean.setTools_5_Network_NetworkType_GPRS(map.get("tools_5_Network_NetworkType_GPRS").toString());
        languagebean.setTools_5_Network_NetworkType_EDGE(map.get("tools_5_Network_NetworkType_EDGE").toString());
        languagebean.setTools_5_Network_NetworkType_WCDMA(map.get("tools_5_Network_NetworkType_WCDMA").toString());
        languagebean.setTools_5_Network_NetworkType_HSDPA(map.get("tools_5_Network_NetworkType_HSDPA").toString());
        languagebean.setTools_5_Network_NetworkType_HSUPA(map.get("tools_5_Network_NetworkType_HSUPA").toString());
        languagebean.setTools_5_Network_NetworkType_HSPA(map.get("tools_5_Network_NetworkType_HSPA").toString());
        languagebean.setTools_5_Network_NetworkType_HSPA2(map.get("tools_5_Network_NetworkType_HSPA2").toString());
        languagebean.setTools_5_Network_NetworkType_AMPS(map.get("tools_5_Network_NetworkType_AMPS").toString());
        languagebean.setTools_5_Network_NetworkType_CDMA(map.get("tools_5_Network_NetworkType_CDMA").toString());
        languagebean.setTools_5_Network_NetworkType_GSMGPRS(map.get("tools_5_Network_NetworkType_GSMGPRS").toString());
        languagebean.setTools_5_Network_NetworkType_HDR(map.get("tools_5_Network_NetworkType_HDR").toString());
        languagebean.setTools_5_Network_NetworkType_GPS(map.get("tools_5_Network_NetworkType_GPS").toString());
        languagebean.setTools_5_Network_NetworkType_GSMWCDMA(map.get("tools_5_Network_NetworkType_GSMWCDMA").toString());
        languagebean.setTools_5_Network_NetworkType_CDMAHDRHYBRID(map.get("tools_5_Network_NetworkType_CDMAHDRHYBRID").toString());
        languagebean.setTools_5_Network_NetworkType_TD_SCDMA(map.get("tools_5_Network_NetworkType_TD_SCDMA").toString());
        languagebean.setTools_5_Network_NetworkType2_TD_SCDMA_ONLY(map.get("tools_5_Network_NetworkType2_TD_SCDMA_ONLY").toString());
        languagebean.setTools_5_Network_NetworkType2_TD_SCDMA_PREFERRED(map.get("tools_5_Network_NetworkType2_TD_SCDMA_PREFERRED").toString());
        languagebean.setPrompt_readData(map.get("prompt_readData").toString());
        languagebean.setOperation_disconnecting(map.get("operation_disconnecting").toString());
        languagebean.setOperation_4_SmsMessage_Priority(map.get("operation_4_SmsMessage_Priority").toString());
        //File mean initialization
        languagebean.setFile_0(map.get("file_0").toString());
        languagebean.setFile_1(map.get("file_1").toString());
        
        // operation_0 sits between the file keys and the connection keys and has no sub-keys of
        // its own.
        languagebean.setOperation_0(map.get("operation_0").toString());
        //Operations  Connect meannig initialization
        languagebean.setOperation_1(map.get("operation_1").toString());
        // The connection texts all share the operation_1_ prefix. Lookups go by key, so their
        // order in the language file does not matter.
        languagebean.setOperation_1_ProfileName(map.get("operation_1_ProfileName").toString());
        languagebean.setOperation_1_Connect(map.get("operation_1_Connect").toString());
        languagebean.setOperation_1_Close_Connect(map.get("operation_1_Close_Connect").toString());
        languagebean.setOperation_1_Connecting(map.get("operation_1_Connecting").toString());
        languagebean.setOperation_1_Connect_NetworkConnectionPrompt(map.get("operation_1_Connect_NetworkConnectionPrompt").toString());
        languagebean.setOperation_1_Connect_information(map.get("operation_1_Connect_information").toString());
        languagebean.setOperation_1_Connect_Redial(map.get("operation_1_Connect_Redial").toString());
        languagebean.setOperation_1_Connect_Cancel(map.get("operation_1_Connect_Cancel").toString());
        languagebean.setOperation_1_Connect_Fail(map.get("operation_1_Connect_Fail").toString());
        languagebean.setOperation_1_Connect_No_device(map.get("operation_1_Connect_No_device").toString());
        //Operations  Statistics meannig initialization
        languagebean.setOperation_2(map.get("operation_2").toString());

        // The statistics texts share the operation_2_ prefix. Plain labels come first and the
        // right-click menu entries further down.
        languagebean.setOperation_2_Transfer(map.get("operation_2_Transfer").toString());
        languagebean.setOperation_2_TransferTime(map.get("operation_2_TransferTime").toString());
        languagebean.setOperation_2_Upload(map.get("operation_2_Upload").toString());
        languagebean.setOperation_2_Speed(map.get("operation_2_Speed").toString());
        languagebean.setOperation_2_Data(map.get("operation_2_Data").toString());
        languagebean.setOperation_2_Download(map.get("operation_2_Download").toString());
        languagebean.setOperation_2_Statistics(map.get("operation_2_Statistics").toString());
        languagebean.setOperation_2_TimeLastReset(map.get("operation_2_TimeLastReset").toString());
        languagebean.setOperation_2_Daily(map.get("operation_2_Daily").toString());
        languagebean.setOperation_2_UploadedData(map.get("operation_2_UploadedData").toString());
        languagebean.setOperation_2_DownloadedData(map.get("operation_2_DownloadedData").toString());
        languagebean.setOperation_2_Monthly(map.get("operation_2_Monthly").toString());
        languagebean.setOperation_2_Yearly(map.get("operation_2_Yearly").toString());
        languagebean.setOperation_2_UploadSpeed(map.get("operation_2_UploadSpeed").toString());
        languagebean.setOperation_2_DownloadSpeed(map.get("operation_2_DownloadSpeed").toString());
        // operation_2_Clew is read as it stands.
        languagebean.setOperation_2_Clew(map.get("operation_2_Clew").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics(map.get("operation_2_MouseRighKeytMenu_ResetStatistics").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics_Confirm(map.get("operation_2_MouseRighKeytMenu_ResetStatistics_Confirm").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_ResetStatistics_information(map.get("operation_2_MouseRighKeytMenu_ResetStatistics_information").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_ExpandAll(map.get("operation_2_MouseRighKeytMenu_ExpandAll").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_CollapseAll(map.get("operation_2_MouseRighKeytMenu_CollapseAll").toString());
        languagebean.setOperation_2_MouseRighKeytMenu_B(map.get("operation_2_MouseRighKeytMenu_B").toString());
        //Operations  SMS meannig initialization
        languagebean.setOperation_3(map.get("operation_3").toString());
        languagebean.setOperation_3_Local(map.get("operation_3_Local").toString());
        languagebean.setOperation_3_Sim(map.get("operation_3_Sim").toString());

        languagebean.setOperation_3_Device(map.get("operation_3_Device").toString());
        languagebean.setOperation_3_Inbox(map.get("operation_3_Inbox").toString());
        languagebean.setOperation_3_Outbox(map.get("operation_3_Outbox").toString());
        languagebean.setOperation_3_Draft(map.get("operation_3_Draft").toString());
        languagebean.setOperation_3_Important(map.get("operation_3_Important").toString());
        languagebean.setOperation_3_Deleted(map.get("operation_3_Deleted").toString());
        languagebean.setOperation_3_Reports(map.get("operation_3_Reports").toString());
        languagebean.setOperation_3_NameOrNumber(map.get("operation_3_NameOrNumber").toString());
        languagebean.setOperation_3_Content(map.get("operation_3_Content").toString());
        
        languagebean.setOperation_3_Time(map.get("operation_3_Time").toString());
        languagebean.setOperation_3_TextMessageCount(map.get("operation_3_TextMessageCount").toString());
        languagebean.setOperation_3_TextMessageEditdraft(map.get("operation_3_TextMessageEditdraft").toString());
        languagebean.setOperation_3_TextMessageReceived(map.get("operation_3_TextMessageReceived").toString());
        languagebean.setOperation_3_New(map.get("operation_3_New").toString());
        languagebean.setOperation_3_SendTo(map.get("operation_3_SendTo").toString());
        languagebean.setOperation_3_Send(map.get("operation_3_Send").toString());
        languagebean.setOperation_3_Save(map.get("operation_3_Save").toString());
        languagebean.setOperation_3_Close(map.get("operation_3_Close").toString());
        // These two keys begin with opertation, matching their setters, and the language file must
        // use the same spelling.
        languagebean.setOpertation_3_telhomenotnull(map.get("opertation_3_telhomenotnull").toString());
        languagebean.setOpertation_3_only_save_one_number(map.get("opertation_3_only_save_one_number").toString());
        // Each right-click SMS menu entry has its own key. The _Button variants are elements
        // separate from the plain menu texts.
        languagebean.setOperation_3_MouseRighKeytMenu_New(map.get("operation_3_MouseRighKeytMenu_New").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Edit(map.get("operation_3_MouseRighKeytMenu_Edit").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Send(map.get("operation_3_MouseRighKeytMenu_Send").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Reply(map.get("operation_3_MouseRighKeytMenu_Reply").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Forward(map.get("operation_3_MouseRighKeytMenu_Forward").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_New_Button(map.get("operation_3_MouseRighKeytMenu_New_Button").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Delete_Button(map.get("operation_3_MouseRighKeytMenu_Delete_Button").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Send_Button(map.get("operation_3_MouseRighKeytMenu_Send_Button").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Reply_Button(map.get("operation_3_MouseRighKeytMenu_Reply_Button").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Forward_Button(map.get("operation_3_MouseRighKeytMenu_Forward_Button").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_SaveNumber(map.get("operation_3_MouseRighKeytMenu_SaveNumber").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Delete(map.get("operation_3_MouseRighKeytMenu_Delete").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_DeleteAll(map.get("operation_3_MouseRighKeytMenu_DeleteAll").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_Search(map.get("operation_3_MouseRighKeytMenu_Search").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_MoveToLocal(map.get("operation_3_MouseRighKeytMenu_MoveToLocal").toString());
        languagebean.setOperation_3_MouseRighKeytMenu_MoveAllToLocal(map.get("operation_3_MouseRighKeytMenu_MoveAllToLocal").toString());

        // From here on, several bean properties are named differently from their keys. The key is
        // always the string literal, not the setter name, so renaming an entry in the language
        // file means changing the literal here.
        languagebean.setSaveToLocal(map.get("sms_save_to_local").toString());
        languagebean.setSaveInSim(map.get("sms_save_in_sim").toString());
        languagebean.setTextMessagePriority(map.get("sms_TextMessage_Priority").toString());
        languagebean.setNewMessageMode(map.get("sms_Smsc_Hide").toString());
        //Operations call initialization
        languagebean.setCallInfo(map.get("call_Info").toString());
        languagebean.setCallLog(map.get("call_Log").toString());
        languagebean.setCallVisualPromptInfo(map.get("call_Option_Visual_Prompt_Info").toString());
        languagebean.setCallRingToneInfo(map.get("call_Option_Ring_Tone_Info").toString());
        languagebean.setCallInfoTitle(map.get("call_Info_Title").toString());
        // The incoming-call prompt and the answer and refuse button texts are read individually.
        languagebean.setNew_Call_Prompt(map.get("new_Call_Prompt").toString());
        languagebean.setAnswer_Call_Button(map.get("answer_Call_Button").toString());
        languagebean.setRefuse_Call_Button(map.get("refuse_Call_Button").toString());
        // Each call status text has its own key. Cend is spelled that way in both key and setter.
        languagebean.setCall_Status_Incoming(map.get("call_Status_Incoming").toString());
        languagebean.setCall_Status_Connection(map.get("call_Status_Connection").toString());
        languagebean.setCall_Status_Cend(map.get("call_Status_Cend").toString());
        languagebean.setCall_Status_Calling(map.get("call_Status_Calling").toString());
        languagebean.setCall_Status_Emergency_Orig(map.get("call_Status_Emergency_Orig").toString());
        languagebean.setCall_Status_Emergency_Conf(map.get("call_Status_Emergency_Conf").toString());
        languagebean.setCall_Status_Conf(map.get("call_Status_Conf").toString());
        languagebean.setCall_No_Number(map.get("call_No_Number").toString());
        languagebean.setCall_Control_Cause(map.get("call_Control_Cause").toString());
        languagebean.setDelete_Call_Info_Prompt(map.get("delete_Call_Info_Prompt").toString());
        languagebean.setClear_Call_Info_Prompt(map.get("clear_Call_Info_Prompt").toString());
        // These camel-case setters read underscore keys. For example, setUseRecurrence reads
        // "set_Use_Recurrence", not "use_Recurrence".
        languagebean.setVolumeInfo(map.get("volume_Info").toString());
        languagebean.setSetPeriod(map.get("set_Period").toString());
        languagebean.setRecurrence(map.get("recurrence").toString());
        languagebean.setSetLimit(map.get("set_Limit").toString());
        languagebean.setSetWarnings(map.get("set_Warnings").toString());
        languagebean.setSetting_plugin(map.get("setting_plugin").toString());
        languagebean.setSetting_tree_title(map.get("setting_tree_title").toString());
        languagebean.setStartDate(map.get("start_Date").toString());
        languagebean.setUseRecurrence(map.get("set_Use_Recurrence").toString());
        languagebean.setRecurrenceDaily(map.get("recurrence_Daily").toString());
        languagebean.setRecurrenceWeekly(map.get("recurrence_Weekly").toString());
        languagebean.setRecurrenceMonthly(map.get("recurrence_Monthly").toString());
        languagebean.setDataVolumeLimit(map.get("data_Volume_Limit").toString());
        languagebean.setTimeVolumeLimit(map.get("time_Volume_Limit").toString());
        languagebean.setTimeVolumeHours(map.get("time_Volume_Hours").toString());
        languagebean.setWarnBeforeLimit(map.get("warn_Before_Limit").toString());
        languagebean.setWarnReachedExceeded(map.get("warn_Reached_Exceeded").toString());
       
        // Seven weekday keys, Sunday through Saturday, come before Today. All seven must exist,
        // and since lookups go by key their order in the file does not matter.
        languagebean.setTools_operation_2_Sunday(map.get("tools_operation_2_Sunday").toString());
        languagebean.setTools_operation_2_Monday(map.get("tools_operation_2_Monday").toString());
        languagebean.setTools_operation_2_Tuesday(map.get("tools_operation_2_Tuesday").toString());
        languagebean.setTools_operation_2_Wednesday(map.get("tools_operation_2_Wednesday").toString());
        languagebean.setTools_operation_2_Thursday(map.get("tools_operation_2_Thursday").toString());
        languagebean.setTools_operation_2_Friday(map.get("tools_operation_2_Friday").toString());
        languagebean.setTools_operation_2_Saturday(map.get("tools_operation_2_Saturday").toString());
        languagebean.setTools_operation_2_Today(map.get("tools_operation_2_Today").toString());
        languagebean.setTools_operation_2_Cancel(map.get("tools_operation_2_Cancel").toString());
        languagebean.setTools_operation_2_Info(map.get("tools_operation_2_Info").toString());
        languagebean.setTools_operation_2_Reset_Counter(map.get("tools_operation_2_Reset_Counter").toString());
        languagebean.setTools_operation_2_Red_Dialog(map.get("tools_operation_2_Red_Dialog").toString());
        // Oranage is the spelling in both key and setter for the two dialog texts that use it.
        languagebean.setTools_operation_2_Oranage_Dialog(map.get("tools_operation_2_Oranage_Dialog").toString());
        languagebean.setTools_operation_2_Red_Time_Dialog(map.get("tools_operation_2_Red_Time_Dialog").toString());
        languagebean.setTools_operation_2_Oranage_Time_Dialog(map.get("tools_operation_2_Oranage_Time_Dialog").toString());
        // donot_show_message has no tools_operation_2_ prefix, although it sits among those keys.
        languagebean.setDonot_show_message(map.get("donot_show_message").toString());
        languagebean.setTools_operation_2_Current_Total_Data_volume(map.get("tools_operation_2_Current_Total_Data_volume").toString());
        languagebean.setTools_operation_2_Current_Total_Time_volume(map.get("tools_operation_2_Current_Total_Time_volume").toString());
        languagebean.setTools_operation_2_OK(map.get("tools_operation_2_OK").toString());
        languagebean.setTools_operation_2_Show_Message(map.get("tools_operation_2_Show_Message").toString());
        languagebean.setWarn_title_message(map.get("warn_title_message").toString());
        // This reads the same key as the reset-statistics information text. Both properties get
        // identical text, and the language file has no separate entry for this one.
        languagebean.setStatisticsBar_Message(map.get("operation_2_MouseRighKeytMenu_ResetStatistics_information").toString());
        // The prompts that follow, such as clear_CallLog_Prompt and note_Three_Months_Prompt, keep
        // capitals inside the key, so the file must match them exactly.
        languagebean.setVolume_limit_info(map.get("volume_limit_info").toString());
        languagebean.setClear_CallLog_Prompt(map.get("clear_CallLog_Prompt").toString());
        languagebean.setCalling_Not_Closing_Prompt(map.get("calling_Not_Closing_Prompt").toString());
        languagebean.setNot_Idle_Call_Prompt(map.get("not_Idle_Call_Prompt").toString());
        languagebean.setPlease_Input_Data_volume_limit(map.get("please_Input_Data_volume_limit").toString());
        languagebean.setPlease_Input_Time_volume_limit(map.get("please_Input_Time_volume_limit").toString());
        languagebean.setNote_Three_Months_Prompt(map.get("note_Three_Months_Prompt").toString());
        //adress list
        languagebean.setOperation_4(map.get("operation_4").toString());
        // The address list group keys all extend operation_4_Local_MouseRighKeytMenu_ for the new,
        // rename and delete group entries.
        languagebean.setOperation_4_Local(map.get("operation_4_Local").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup(map.get("operation_4_Local_MouseRighKeytMenu_NewGroup").toString());


        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(map.get("operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_information(map.get("operation_4_Local_MouseRighKeytMenu_NewGroup_information").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_NewGroup_OK(map.get("operation_4_Local_MouseRighKeytMenu_NewGroup_OK").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_RenameGroup(map.get("operation_4_Local_MouseRighKeytMenu_RenameGroup").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_DeleteGroup(map.get("operation_4_Local_MouseRighKeytMenu_DeleteGroup").toString());
        languagebean.setOperation_4_Local_MouseRighKeytMenu_SendTextMessage(map.get("operation_4_Local_MouseRighKeytMenu_SendTextMessage").toString());

        languagebean.setOperation_4_Name(map.get("operation_4_Name").toString());
        languagebean.setNew_Message_Prompt(map.get("new_Message_Prompt").toString());
        languagebean.setNew_Message_View(map.get("new_Message_View").toString());
        // This key starts with a capital N (New_Message_Message), unlike the two new_Message_ keys
        // just before it.
        languagebean.setNew_Message_Message(map.get("New_Message_Message").toString());
        // The contact field labels (mobile, office and home numbers, e-mail address and remarks)
        // are one key each.
        languagebean.setOperation_4_MobileNumber(map.get("operation_4_MobileNumber").toString());
        languagebean.setOperation_4_OfficeNumber(map.get("operation_4_OfficeNumber").toString());
        languagebean.setOperation_4_HomeNumber(map.get("operation_4_HomeNumber").toString());
        languagebean.setOperation_4_EmailAddress(map.get("operation_4_EmailAddress").toString());
        languagebean.setOperation_4_Remarks(map.get("operation_4_Remarks").toString());
        languagebean.setOperation_4_Norecord(map.get("operation_4_Norecord").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_NewContact(map.get("operation_4_MouseRighKeytMenu_NewContact").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_EditContact(map.get("operation_4_MouseRighKeytMenu_EditContact").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_DeleteContact(map.get("operation_4_MouseRighKeytMenu_DeleteContact").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_CallContact(map.get("operation_4_MouseRighKeytMenu_CallContact").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_RemoveFromGroup(map.get("operation_4_MouseRighKeytMenu_RemoveFromGroup").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_Send(map.get("operation_4_MouseRighKeytMenu_Send").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_Send_SendTextMessage(map.get("operation_4_MouseRighKeytMenu_Send_SendTextMessage").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_Send_SendNameCard(map.get("operation_4_MouseRighKeytMenu_Send_SendNameCard").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_Import(map.get("operation_4_MouseRighKeytMenu_Import").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_ExportSelectedContacts(map.get("operation_4_MouseRighKeytMenu_ExportSelectedContacts").toString());
        languagebean.setOperation_4_MouseRighKeytMenu_ExportAllContacts(map.get("operation_4_MouseRighKeytMenu_ExportAllContacts").toString());
        //Operations reports initialization
        languagebean.setOperation_4_SmsMessage(map.get("operation_4_SmsMessage").toString());
        // The reports texts carry the operation_4_SmsMessage_ prefix, while the delete and send
        // results below use operation_4_Del_ and operation_4_Send_.
        languagebean.setOperation_4_SmsMessage_Title_Name(map.get("operation_4_SmsMessage_Title_Name").toString());
        languagebean.setOperation_4_SmsMessage_Title_Type(map.get("operation_4_SmsMessage_Title_Type").toString());
        languagebean.setOperation_4_SmsMessage_Title_Num(map.get("operation_4_SmsMessage_Title_Num").toString());
        languagebean.setOperation_4_SmsMessage_Mobile_Num(map.get("operation_4_SmsMessage_Mobile_Num").toString());
        languagebean.setOperation_4_SmsMessage_Home_Num(map.get("operation_4_SmsMessage_Home_Num").toString());
        languagebean.setOperation_4_SmsMessage_Office_Num(map.get("operation_4_SmsMessage_Office_Num").toString());
        languagebean.setOperation_4_Del_SmsMessage(map.get("operation_4_Del_SmsMessage").toString());
        languagebean.setOperation_4_Del_All_SmsMessage(map.get("operation_4_Del_All_SmsMessage").toString());
        languagebean.setOperation_4_Del_Text_SmsMessage(map.get("operation_4_Del_Text_SmsMessage").toString());
        languagebean.setOperation_4_Del_Text_SmsMessage_Cancel(map.get("operation_4_Del_Text_SmsMessage_Cancel").toString());
        languagebean.setOperation_4_Send_Text_SmsMessage(map.get("operation_4_Send_Text_SmsMessage").toString());
        languagebean.setOperation_4_Send_Success_Text_SmsMessage(map.get("operation_4_Send_Success_Text_SmsMessage").toString());
        languagebean.setOperation_4_Send_Success_All_SMS(map.get("operation_4_Send_Success_All_SMS").toString());
        languagebean.setOperation_4_Send_Success_Part_SMS(map.get("operation_4_Send_Success_Part_SMS").toString());
        languagebean.setOperation_4_Send_Fail_Text_SmsMessage(map.get("operation_4_Send_Fail_Text_SmsMessage").toString());
        languagebean.setOperation_4_Send_Fail_All_SMS(map.get("operation_4_Send_Fail_All_SMS").toString());
        languagebean.setOperation_4_Number(map.get("operation_4_Number").toString());
        // The capitalised move and copy texts (move_Sms_To_Local and others) come first and the
        // lower-case ones (move_all_sms_to and others) follow. Each spelling is its own key.
        languagebean.setMove_Sms_To_Local(map.get("move_Sms_To_Local").toString());
        languagebean.setMove_All_Sms_To_Local(map.get("move_All_Sms_To_Local").toString());
        languagebean.setMove_Sms_To_Local_Message(map.get("move_Sms_To_Local_Message").toString());
        languagebean.setCopy_All_Sms_To_Local(map.get("copy_All_Sms_To_Local").toString());
        languagebean.setCopy_Sms_To_Local(map.get("copy_Sms_To_Local").toString());
        languagebean.setExport_all_sms(map.get("export_all_sms").toString());
        languagebean.setExport_select_sms(map.get("export_select_sms").toString());
        languagebean.setExport_sms_confirm(map.get("export_sms_confirm").toString());
        languagebean.setExport_sms_successful(map.get("export_sms_successful").toString());
        languagebean.setMove_all_sms_to(map.get("move_all_sms_to").toString());
        languagebean.setMove_sms_to(map.get("move_sms_to").toString());
        languagebean.setCopy_all_sms_to(map.get("copy_all_sms_to").toString());
        languagebean.setCopy_sms_to(map.get("copy_sms_to").toString());
        languagebean.setMove_all_to_device(map.get("move_all_to_device").toString());
        languagebean.setMove_to_device(map.get("move_to_device").toString());
        languagebean.setMove_all_to_sim(map.get("move_all_to_sim").toString());
        languagebean.setMove_to_sim(map.get("move_to_sim").toString());
        languagebean.setCopy_all_to_device(map.get("copy_all_to_device").toString());
        languagebean.setCopy_to_device(map.get("copy_to_device").toString());
        languagebean.setCopy_all_to_sim(map.get("copy_all_to_sim").toString());
        languagebean.setCopy_to_sim(map.get("copy_to_sim").toString());
        // The key is spelled "new_txt_message", not "new_text_message".
        languagebean.setNew_text_message(map.get("new_txt_message").toString());
        //Tower initialization
        languagebean.setTools_0(map.get("tools_0").toString());
        //Personalization initialization
        languagebean.setTools_1(map.get("tools_1").toString());
        // sim_full and device_full are read between tools_1 and tools_2 and carry no prefix.
        languagebean.setSim_full(map.get("sim_full").toString());
        languagebean.setDevice_full(map.get("device_full").toString());

        //set card space meaning
        languagebean.setTools_2(map.get("tools_2").toString());
        // tools_2_1 to tools_2_5 are five numbered keys under tools_2.
        languagebean.setTools_2_1(map.get("tools_2_1").toString());
        languagebean.setTools_2_2(map.get("tools_2_2").toString());
        languagebean.setTools_2_3(map.get("tools_2_3").toString());
        languagebean.setTools_2_4(map.get("tools_2_4").toString());
        languagebean.setTools_2_5(map.get("tools_2_5").toString());
        //Plugin initialization
        languagebean.setTools_3(map.get("tools_3").toString());
        // The device-choice texts for the plugin screen all use the tools_3_ prefix.
        languagebean.setTools_3_ChooseDevice(map.get("tools_3_ChooseDevice").toString());
        languagebean.setTools_3_DeviceList(map.get("tools_3_DeviceList").toString());
        languagebean.setTools_3_Device(map.get("tools_3_Device").toString());
        languagebean.setTools_3_OK(map.get("tools_3_OK").toString());
        languagebean.setTools_3_Cancel(map.get("tools_3_Cancel").toString());
        
        //Notice initialization
        languagebean.setTools_4(map.get("tools_4").toString());
        //Options initialization option
        languagebean.setTools_5(map.get("tools_5").toString());
        // The tools_5_ option texts run from the general start-up options to the text-message
        // sound settings.
        languagebean.setTools_5_Options(map.get("tools_5_Options").toString());
        languagebean.setTools_5_General(map.get("tools_5_General").toString());
        languagebean.setTools_5_General_Startup(map.get("tools_5_General_Startup").toString());
        languagebean.setTools_5_General_Launch(map.get("tools_5_General_Launch").toString());
        languagebean.setTools_5_General_Minimize(map.get("tools_5_General_Minimize").toString());
        languagebean.setTools_5_TextMessage(map.get("tools_5_TextMessage").toString());
        languagebean.setTools_5_TextMessage_handling(map.get("tools_5_TextMessage_handling").toString());
        languagebean.setTools_5_TextMessage_Show(map.get("tools_5_TextMessage_Show").toString());
        languagebean.setTools_5_TextMessage_Play(map.get("tools_5_TextMessage_Play").toString());
        languagebean.setTools_5_TextMessage_Sound(map.get("tools_5_TextMessage_Sound").toString());
        languagebean.setTools_5_TextMessage_Browse(map.get("tools_5_TextMessage_Browse").toString());
        languagebean.setTools_5_TextMessage_Test(map.get("tools_5_TextMessage_Test").toString());
        languagebean.setTools_5_TextMessage_Test_Onclick(map.get("tools_5_TextMessage_Test_Onclick").toString());
        languagebean.setTools_5_TextMessage_Stop(map.get("tools_5_TextMessage_Stop").toString());
        //the analog information option
        languagebean.setTools_5_ProfileManagement(map.get("tools_5_ProfileManagement").toString());
        // The profile management keys extend tools_5_ProfileManagement_ with DialUP, Advanced and
        // other parts, and the casing of DialUP must be kept.
        languagebean.setTools_5_ProfileManagement_DialUP(map.get("tools_5_ProfileManagement_DialUP").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_ProfileName(map.get("tools_5_ProfileManagement_DialUP_ProfileName").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_APN(map.get("tools_5_ProfileManagement_DialUP_APN").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_APN2(map.get("tools_5_ProfileManagement_DialUP_APN2").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_APN_Dynamic(map.get("tools_5_ProfileManagement_DialUP_APN_Dynamic").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_APN_Static(map.get("tools_5_ProfileManagement_DialUP_APN_Static").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication(map.get("tools_5_ProfileManagement_DialUP_Authentication").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_AccessNumber(map.get("tools_5_ProfileManagement_DialUP_Authentication_AccessNumber").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_UserName(map.get("tools_5_ProfileManagement_DialUP_Authentication_UserName").toString());
        languagebean.setTools_5_ProfileManagement_DialUP_Authentication_Password(map.get("tools_5_ProfileManagement_DialUP_Authentication_Password").toString());
        languagebean.setTools_5_ProfileManagement_New(map.get("tools_5_ProfileManagement_New").toString());
        languagebean.setTools_5_ProfileManagement_Delete(map.get("tools_5_ProfileManagement_Delete").toString());
        languagebean.setTools_5_ProfileManagement_Delete_Prompt(map.get("tools_5_ProfileManagement_Delete_Prompt").toString());
        languagebean.setTools_5_ProfileManagement_Delete_information(map.get("tools_5_ProfileManagement_Delete_information").toString());
        languagebean.setTools_5_ProfileManagement_Delete_Yes(map.get("tools_5_ProfileManagement_Delete_Yes").toString());
        languagebean.setTools_5_ProfileManagement_Delete_No(map.get("tools_5_ProfileManagement_Delete_No").toString());
        languagebean.setTools_5_ProfileManagement_Edit(map.get("tools_5_ProfileManagement_Edit").toString());
        languagebean.setTools_5_ProfileManagement_Save(map.get("tools_5_ProfileManagement_Save").toString());
        languagebean.setTools_5_ProfileManagement_Undo(map.get("tools_5_ProfileManagement_Undo").toString());
        languagebean.setTools_5_ProfileManagement_SetAsDefault(map.get("tools_5_ProfileManagement_SetAsDefault").toString());
        languagebean.setTools_5_ProfileManagement_SetAsDefault_Default(map.get("tools_5_ProfileManagement_SetAsDefault_Default").toString());
        languagebean.setTools_5_ProfileManagement_Import(map.get("tools_5_ProfileManagement_Import").toString());
        languagebean.setTools_5_ProfileManagement_Import_Browse(map.get("tools_5_ProfileManagement_Import_Browse").toString());
        languagebean.setTools_5_ProfileManagement_Import_DialupProfile(map.get("tools_5_ProfileManagement_Import_DialupProfile").toString());
        languagebean.setTools_5_ProfileManagement_Export(map.get("tools_5_ProfileManagement_Export").toString());
        languagebean.setTools_5_ProfileManagement_Advanced(map.get("tools_5_ProfileManagement_Advanced").toString());
        languagebean.setTools_5_ProfileManagement_Advanced2(map.get("tools_5_ProfileManagement_Advanced2").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_IPSettings(map.get("tools_5_ProfileManagement_Advanced_IPSettings").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_IPSettings_IP(map.get("tools_5_ProfileManagement_Advanced_IPSettings_IP").toString());
        // Authenication is the spelling used in these three keys and their setters.
        languagebean.setTools_5_ProfileManagement_Advanced_Authenication(map.get("tools_5_ProfileManagement_Advanced_Authenication").toString());

        languagebean.setTools_5_ProfileManagement_Advanced_Authenication_CHAP(map.get("tools_5_ProfileManagement_Advanced_Authenication_CHAP").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_Authenication_PAP(map.get("tools_5_ProfileManagement_Advanced_Authenication_PAP").toString());
        languagebean.setTools_5_ProfileManagement_Request_Conn(map.get("tools_5_ProfileManagement_Request_Conn").toString());
        // The four dialup_conn and dialup_connect keys sit inside the profile management block but
        // carry no tools_5_ prefix.
        languagebean.setDialup_conn_userinfo(map.get("dialup_conn_userinfo").toString());
        languagebean.setDialup_conn_save_userinfo(map.get("dialup_conn_save_userinfo").toString());
        languagebean.setDialup_connect_statics(map.get("dialup_connect_statics").toString());
        languagebean.setDialup_connect_time(map.get("dialup_connect_time").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings(map.get("tools_5_ProfileManagement_Advanced_DNSSettings").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS(map.get("tools_5_ProfileManagement_Advanced_DNSSettings_PrimaryDNS").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS(map.get("tools_5_ProfileManagement_Advanced_DNSSettings_SecondaryDNS").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings(map.get("tools_5_ProfileManagement_Advanced_WINSSettings").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS(map.get("tools_5_ProfileManagement_Advanced_WINSSettings_PrimaryWINS").toString());
        languagebean.setTools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS(map.get("tools_5_ProfileManagement_Advanced_WINSSettings_SecondaryWINS").toString());
        //meannig of set network initialization
        languagebean.setTools_5_Network(map.get("tools_5_Network").toString());
        // The network setting texts share the tools_5_Network_ prefix. NetworkType2 keys hold the
        // mode preference texts and NetworkType_Band keys the band texts.
        languagebean.setTools_5_Network_NetworkType(map.get("tools_5_Network_NetworkType").toString());
        languagebean.setTools_5_Network_NetworkType2(map.get("tools_5_Network_NetworkType2").toString());
        languagebean.setTools_5_Network_Search(map.get("tools_5_Network_Search").toString());
        languagebean.setTools_5_Network_Regist(map.get("tools_5_Network_Regist").toString());
        languagebean.setTools_5_Network_Regist_Fail(map.get("tools_5_Network_Regist_Fail").toString());
        languagebean.setTools_5_Network_Success(map.get("tools_5_Network_Success").toString());
        languagebean.setTools_5_Network_Return(map.get("tools_5_Network_Return").toString());
        languagebean.setTools_5_Network_NetworkType2_GSM_ONLY(map.get("tools_5_Network_NetworkType2_GSM_ONLY").toString());
        languagebean.setTools_5_Network_NetworkType2_WCDMA_ONLY(map.get("tools_5_Network_NetworkType2_WCDMA_ONLY").toString());
        languagebean.setTools_5_Network_NetworkType2_GSM_PREFERRED(map.get("tools_5_Network_NetworkType2_GSM_PREFERRED").toString());
        languagebean.setTools_5_Network_NetworkType2_WCDMA_PREFERRED(map.get("tools_5_Network_NetworkType2_WCDMA_PREFERRED").toString());
        languagebean.setTools_5_Network_NetworkType_Band(map.get("tools_5_Network_NetworkType_Band").toString());
        languagebean.setTools_5_Network_NetworkType_Band_SETTING_ALL_BAND(map.get("tools_5_Network_NetworkType_Band_SETTING_ALL_BAND").toString());
        languagebean.setTools_5_Network_NetworkType_Band_SETTING_AUTO_BAND(map.get("tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND").toString());
        // The CDMA_ONLY, EVDO_ONLY and HYBRID keys have no NetworkType part in their names.
        languagebean.setTools_5_Network_CDMA_ONLY(map.get("tools_5_Network_CDMA_ONLY").toString());
        languagebean.setTools_5_Network_EVDO_ONLY(map.get("tools_5_Network_EVDO_ONLY").toString());
        languagebean.setTools_5_Network_HYBRID(map.get("tools_5_Network_HYBRID").toString());
        languagebean.setTools_5_Network_NetworkType_Apply(map.get("tools_5_Network_NetworkType_Apply").toString());
        languagebean.setTools_5_Network_RegistrationMode(map.get("tools_5_Network_RegistrationMode").toString());
        languagebean.setTools_5_Network_RegistrationMode_Auto(map.get("tools_5_Network_RegistrationMode_Auto").toString());
        languagebean.setTools_5_Network_RegistrationMode_Manual(map.get("tools_5_Network_RegistrationMode_Manual").toString());
        languagebean.setTools_5_Network_RegistrationMode_OperatorName(map.get("tools_5_Network_RegistrationMode_OperatorName").toString());
        languagebean.setTools_5_Network_RegistrationMode_Refresh(map.get("tools_5_Network_RegistrationMode_Refresh").toString());

        languagebean.setTools_5_Network_NetworkType_ApplyError(map.get("tools_5_Network_NetworkType_ApplyError").toString());
        // The setter ends in NetworkState, but the key ends in State, without "Network".
        languagebean.setTools_5_Network_RegistrationMode_NetworkState(map.get("tools_5_Network_RegistrationMode_State").toString());
        // The registration state texts are numbered 0 to 3, and the number is part of each key.
        languagebean.setTools_5_Network_RegistrationMode_State_0(map.get("tools_5_Network_RegistrationMode_State_0").toString());
        languagebean.setTools_5_Network_RegistrationMode_State_1(map.get("tools_5_Network_RegistrationMode_State_1").toString());
        languagebean.setTools_5_Network_RegistrationMode_State_2(map.get("tools_5_Network_RegistrationMode_State_2").toString());
        languagebean.setTools_5_Network_RegistrationMode_State_3(map.get("tools_5_Network_RegistrationMode_State_3").toString());
        languagebean.setTools_5_Network_RegistrationMode_Register(map.get("tools_5_Network_RegistrationMode_Register").toString());
        languagebean.setTools_5_profile_exists(map.get("tools_5_profile_exists").toString());
        languagebean.setTools_5_ip_error(map.get("tools_5_ip_error").toString());
        languagebean.setTools_5_dns_ip_error(map.get("tools_5_dns_ip_error").toString());
        languagebean.setTools_5_wins_ip_error(map.get("tools_5_wins_ip_error").toString());
        // These keys are all lower case, unlike their setters.
        languagebean.setOption_Apn_File_Exist(map.get("option_apn_file_exist").toString());
        languagebean.setOption_Apn_File_Save_As(map.get("option_Apn_File_Save_As").toString());
        languagebean.setImport_File_Not_Exist(map.get("import_file_not_exist").toString());
        //the analog information option end
        //Help initialization
        languagebean.setHelp_0(" " + map.get("help_0").toString());
        languagebean.setHelp_1(map.get("help_1").toString());
        languagebean.setHelp_1_Prompt(map.get("help_1_Prompt").toString());
        languagebean.setHelp_1_infomation(map.get("help_1_infomation").toString());
        languagebean.setHelp_1_OK(map.get("help_1_OK").toString());
        languagebean.setHelp_2(map.get("help_2").toString());
        // This help_2_edition comes from the language file. The customize.xml element of the same
        // name goes into the other bean through AllCustomizeInit.
        languagebean.setHelp_2_1(map.get("help_2_1").toString());
        languagebean.setHelp_2_edition(map.get("help_2_edition").toString());
        languagebean.setHelp_2_copyright(map.get("help_2_copyright").toString());
        languagebean.setHelp_2_Module(map.get("help_2_Module").toString());
        languagebean.setHelp_2_Version(map.get("help_2_Version").toString());
        languagebean.setHelp_2_Warning(map.get("help_2_Warning").toString());
        //Prompt initialization
        languagebean.setApplication_unload_information(map.get("application_unload_information").toString());
        // The application prompts and the application_salver_ menu texts (Display, About, Exit)
        // each have their own key.
        languagebean.setApplication_connect_information(map.get("application_connect_information").toString());
        languagebean.setApplication_connect_unload_information(map.get("application_connect_unload_information").toString());
        languagebean.setApplication_salver_MouseRighKeytMenu_Display(map.get("application_salver_MouseRighKeytMenu_Display").toString());
        languagebean.setApplication_salver_MouseRighKeytMenu_AboutMobilePartner(map.get("application_salver_MouseRighKeytMenu_AboutMobilePartner").toString());
        languagebean.setApplication_salver_MouseRighKeytMenu_Exit(map.get("application_salver_MouseRighKeytMenu_Exit").toString());

        //Dialog box title
        languagebean.setTitle_ConnectManage(map.get("title_ConnectManage").toString());
        // The dialog titles use a title_ prefix. The SMS and number selection texts that follow do
        // not.
        languagebean.setTitle_FlowInfo(map.get("title_FlowInfo").toString());
        languagebean.setTitle_Phone(map.get("title_Phone").toString());
       
        languagebean.setTitle_Sms(map.get("title_Sms").toString());
        languagebean.setTitle_Select_Number(map.get("title_Select_Number").toString());
        languagebean.setSms_Local1(map.get("sms_Local1").toString());
        languagebean.setDefaultMessage(map.get("defaultMessage").toString());
        languagebean.setSuggestive_Message(map.get("suggestive_Message").toString());
        languagebean.setSuggestive_Title(map.get("suggestive_Title").toString());
        languagebean.setDefault_Network(map.get("default_Network").toString());
        languagebean.setSpeed(map.get("speed").toString());
        languagebean.setTools_3_EnterPin(map.get("tools_3_EnterPin").toString());
        // The SMS settings texts use several prefixes (simCenterTel, smsDisabledDate, smsLever),
        // and each must match exactly.
        languagebean.setSimCenterTel(map.get("simCenterTel").toString());
        languagebean.setSmsDisabledDate(map.get("smsDisabledDate").toString());
        languagebean.setSmsNotify(map.get("smsNotify").toString());
        // smsDisabledDateValue1 to 4 are four numbered keys.
        languagebean.setSmsDisabledDateValue1(map.get("smsDisabledDateValue1").toString());
        languagebean.setSmsDisabledDateValue2(map.get("smsDisabledDateValue2").toString());
        languagebean.setSmsDisabledDateValue3(map.get("smsDisabledDateValue3").toString());
        languagebean.setSmsDisabledDateValue4(map.get("smsDisabledDateValue4").toString());
        languagebean.setSmsLeverLabel(map.get("smsLeverLabel").toString());
        // smsLever1, 3 and 4 are read. smsLever2 is not looked up in this method.
        languagebean.setSmsLever1(map.get("smsLever1").toString());
        // MSISDN is an all-capitals key.
        languagebean.setMSISDN(map.get("MSISDN").toString());
        languagebean.setSms_count1(map.get("sms_count1").toString());
        languagebean.setSms_count2(map.get("sms_count2").toString());
        languagebean.setTools_3_telBusyTip(map.get("tools_3_telBusyTip").toString());
        languagebean.setSmsLever3(map.get("smsLever3").toString());
        languagebean.setSmsLever4(map.get("smsLever4").toString());
        languagebean.setOperation_3_simChange(map.get("operation_3_simChange").toString());
        // simCenter is read here and again later in the IDS_ block, so its text is written into
        // the bean twice with the same value.
        languagebean.setSimCenter(map.get("simCenter").toString());
        languagebean.setTools_3_EnterPinTip(map.get("tools_3_EnterPinTip").toString());
        languagebean.setTools_3_EnterPukTip(map.get("tools_3_EnterPukTip").toString());
        languagebean.setTools_3_EnterPin_Edition(map.get("tools_3_EnterPin_Edition").toString());
        languagebean.setTools_3_EnterPin_Imei(map.get("tools_3_EnterPin_Imei").toString());
        languagebean.setTools_3_EnterPin_ESN(map.get("tools_3_EnterPin_ESN").toString());
        languagebean.setTools_3_EnterPin_Imsi(map.get("tools_3_EnterPin_Imsi").toString());
        // The device information labels share tools_3_EnterPin_. Peoper is spelled that way in key
        // and setter.
        languagebean.setTools_3_EnterPin_Peoper(map.get("tools_3_EnterPin_Peoper").toString());
        languagebean.setTools_3_EnterPin_Serial(map.get("tools_3_EnterPin_Serial").toString());
        languagebean.setTools_3_EnterPin_Sms(map.get("tools_3_EnterPin_Sms").toString());
        languagebean.setTools_3_EnterPin_Type(map.get("tools_3_EnterPin_Type").toString());
        languagebean.setTools_3_EnterPin_Version(map.get("tools_3_EnterPin_Version").toString());
        languagebean.setTools_3_EnterPin_Refresh(map.get("tools_3_EnterPin_Refresh").toString());

        languagebean.setTools_2_2_numberPINStr(map.get("tools_2_2_numberPINStr").toString());
        languagebean.setPuk_Number(map.get("puk_Number").toString());
        languagebean.setTools_2_3_Current(map.get("tools_2_3_Current").toString());
        languagebean.setTools_2_3_Confirm(map.get("tools_2_3_Confirm").toString());
        languagebean.setTools_2_3_New(map.get("tools_2_3_New").toString());
        // The PIN change error keys are Error, Error2, Error4, Error5 and Error6. No Error3 is
        // read.
        languagebean.setTools_2_3_Error(map.get("tools_2_3_Error").toString());
        languagebean.setTools_2_3_Error2(map.get("tools_2_3_Error2").toString());
        languagebean.setTools_2_3_Error4(map.get("tools_2_3_Error4").toString());
        languagebean.setTools_2_3_Error5(map.get("tools_2_3_Error5").toString());
        languagebean.setTools_2_3_Error6(map.get("tools_2_3_Error6").toString());
        languagebean.setTools_2_5_Error(map.get("tools_2_5_Error").toString());
        languagebean.setTools_2_1_Error(map.get("tools_2_1_Error").toString());
        languagebean.setTools_2_2_Error(map.get("tools_2_2_Error").toString());
        languagebean.setTools_2_4_Error(map.get("tools_2_4_Error").toString());

        // These callLog_ keys come from the language file into the language bean. AllCustomizeInit
        // calls setters of the same names on the customization bean, but those read
        // images_calllog_ keys from customize.xml, so the two sets are independent.
        languagebean.setCallLog_all(map.get("callLog_all").toString());
        languagebean.setCallLog_ans(map.get("callLog_ans").toString());
        languagebean.setCallLog_miss(map.get("callLog_miss").toString());
        languagebean.setCallLog_dial(map.get("callLog_dial").toString());
        languagebean.setCallLog_logcount(map.get("callLog_logcount").toString());
        languagebean.setCallLog_unknownnum(map.get("callLog_unknownnum").toString());
        languagebean.setCallLog_call(map.get("callLog_call").toString());
        languagebean.setCallLog_sms(map.get("callLog_sms").toString());
        languagebean.setCallLog_save(map.get("callLog_save").toString());
        languagebean.setCallLog_del(map.get("callLog_del").toString());
        languagebean.setCallLog_clr(map.get("callLog_clr").toString());
        languagebean.setCallLog_nameornum(map.get("callLog_nameornum").toString());
        languagebean.setCallLog_begintime(map.get("callLog_begintime").toString());
        languagebean.setCallLog_durtime(map.get("callLog_durtime").toString());
        languagebean.setCallLog_logtype(map.get("callLog_logtype").toString());
        languagebean.setCallLog_name(map.get("callLog_name").toString());
        languagebean.setCallLog_num(map.get("callLog_num").toString());
        languagebean.setCallLog_logid(map.get("callLog_logid").toString());
        languagebean.setCallLog_logstate(map.get("callLog_logstate").toString());

        // The upper-case IDS_ keys for status and diagnosis labels follow, each read exactly as
        // written.
        languagebean.setIDS_MAINFRM_NV_MESSAGE_CONTENT(map.get("IDS_MAINFRM_NV_MESSAGE_CONTENT").toString());
        languagebean.setIDS_MAINFRM_NV_CONTACT_CONTENT(map.get("IDS_MAINFRM_NV_CONTACT_CONTENT").toString());
        languagebean.setIDS_MAINFRM_VOLTAGE(map.get("IDS_MAINFRM_VOLTAGE").toString());
        languagebean.setIDS_DIAGNOSE_PRL_VER(map.get("IDS_DIAGNOSE_PRL_VER").toString());
        languagebean.setIDS_MAINFRM_PESN(map.get("IDS_MAINFRM_PESN").toString());
        languagebean.setIDS_DIAGNOSE_MEID(map.get("IDS_DIAGNOSE_MEID").toString());
        languagebean.setIDS_LANG_PIN_REQUIRED(map.get("IDS_LANG_PIN_REQUIRED").toString());
        languagebean.setIDS_LANG_PUK_REQUIRED(map.get("IDS_LANG_PUK_REQUIRED").toString());
        languagebean.setIDS_LANG_READY(map.get("IDS_LANG_READY").toString());
        languagebean.setIDS_LANG_NOT_REGISTERED(map.get("IDS_LANG_NOT_REGISTERED").toString());
        languagebean.setIDS_LANG_REGISTERED(map.get("IDS_LANG_REGISTERED").toString());
        languagebean.setIDS_LANG_REGISTERING(map.get("IDS_LANG_REGISTERING").toString());
        languagebean.setIDS_LANG_REG_DENIED(map.get("IDS_LANG_REG_DENIED").toString());
        languagebean.setIDS_LANG_ROAMING(map.get("IDS_LANG_ROAMING").toString());
        languagebean.setIDS_LANG_NOT_ATTACHED(map.get("IDS_LANG_NOT_ATTACHED").toString());
        languagebean.setIDS_LANG_ATTACHED(map.get("IDS_LANG_ATTACHED").toString());
        languagebean.setIDS_LANG_AUTOMATIC(map.get("IDS_LANG_AUTOMATIC").toString());
        languagebean.setIDS_LANG_MANUAL(map.get("IDS_LANG_MANUAL").toString());
        // Second read of simCenter. It sets the same text as the first read.
        languagebean.setSimCenter(map.get("simCenter").toString());
        // The diagnostic field labels use the diagnostics_ prefix with the capitals shown (EcNo,
        // RSCP, RSSI and so on).
        languagebean.setDiagnostics_NetworkStatus(map.get("diagnostics_NetworkStatus").toString());
        languagebean.setDiagnostics_NetworkSettings(map.get("diagnostics_NetworkSettings").toString());
        languagebean.setDiagnostics_ApplicationPort(map.get("diagnostics_ApplicationPort").toString());
        languagebean.setDiagnostics_PINCodeStatus(map.get("diagnostics_PINCodeStatus").toString());
        languagebean.setDiagnostics_OwnNumberMSISDN(map.get("diagnostics_OwnNumberMSISDN").toString());
        languagebean.setDiagnostics_RXQUALBER(map.get("diagnostics_RXQUALBER").toString());
        languagebean.setDiagnostics_EcNo(map.get("diagnostics_EcNo").toString());
        languagebean.setDiagnostics_DNSServer(map.get("diagnostics_DNSServer").toString());
        languagebean.setDiagnostics_DeviceName(map.get("diagnostics_DeviceName").toString());
        languagebean.setDiagnostics_IPAddress(map.get("diagnostics_IPAddress").toString());
        languagebean.setDiagnostics_PSNetworkAttachment(map.get("diagnostics_PSNetworkAttachment").toString());
        languagebean.setDiagnostics_PSNetworkRegistration(map.get("diagnostics_PSNetworkRegistration").toString());
        languagebean.setDiagnostics_CSNetworkRegistration(map.get("diagnostics_CSNetworkRegistration").toString());
        languagebean.setDiagnostics_LACCode(map.get("diagnostics_LACCode").toString());
        languagebean.setDiagnostics_CellID(map.get("diagnostics_CellID").toString());
        languagebean.setDiagnostics_EcIo(map.get("diagnostics_EcIo").toString());
        languagebean.setDiagnostics_RSCP(map.get("diagnostics_RSCP").toString());
        languagebean.setDiagnostics_RSSI(map.get("diagnostics_RSSI").toString());
        languagebean.setDiagnostics_NetworkType(map.get("diagnostics_NetworkType").toString());
        languagebean.setDiagnostics_SignalStrength(map.get("diagnostics_SignalStrength").toString());
        languagebean.setDiagnostics_NetworkName(map.get("diagnostics_NetworkName").toString());
        languagebean.setDiagnostics_NetworkSelectionMode(map.get("diagnostics_NetworkSelectionMode").toString());
        languagebean.setDiagnostics_ICCID(map.get("diagnostics_ICCID").toString());
        // The PIN and PUK texts that follow mix capitalised and lower-case keys, such as puk and
        // puk_Error.
        languagebean.setTools_2_4_Cancel(map.get("tools_2_4_Cancel").toString());
        languagebean.setUnknown(map.get("unknown").toString());
        languagebean.setPuk(map.get("puk").toString());
        languagebean.setPuk_Error(map.get("puk_Error").toString());
        languagebean.setEnable_Pin(map.get("enable_Pin").toString());
        languagebean.setDisable_Pin(map.get("disable_Pin").toString());
        // The key is written all in lower case, "portinuse", while the setter uses PortInUse.
        languagebean.setPortInUse(map.get("portinuse").toString());
        languagebean.setPostpaid_eServices(map.get("postpaid_eServices").toString());
        languagebean.setPostpaid_mobileNumber(map.get("postpaid_mobileNumber").toString());
        languagebean.setModify_Pin(map.get("modify_Pin").toString());
        languagebean.setEnter_Pin(map.get("enter_Pin").toString());
        languagebean.setUnlock_Pin(map.get("unlock_Pin").toString());

        // diagnosis_Promt is spelled that way in the key.
        languagebean.setDiagnosis_Promt(map.get("diagnosis_Promt").toString());
        languagebean.setReset_statistics(map.get("reset_statistics").toString());
        languagebean.setExpand_all(map.get("expand_all").toString());
        languagebean.setCollapse_all(map.get("collapse_all").toString());
        languagebean.setConnection_button(map.get("connection_button").toString());
        languagebean.setStatistics_button(map.get("statistics_button").toString());
        languagebean.setConnectHistory_button(map.get("connectHistory_button").toString());
        // The statistics labels come in statistic_period_ and statistic_result_ groups, and each
        // label is a separate key.
        languagebean.setStatistic_curflux_total(map.get("statistic_curflux_total").toString());
        languagebean.setStatistic_period_curlink(map.get("statistic_period_curlink").toString());
        languagebean.setStatistic_period_form(map.get("statistic_period_form").toString());
        languagebean.setStatistic_period_head(map.get("statistic_period_head").toString());
        languagebean.setStatistic_period_show(map.get("statistic_period_show").toString());
        languagebean.setStatistic_period_to(map.get("statistic_period_to").toString());
        languagebean.setStatistic_result_addinfo(map.get("statistic_result_addinfo").toString());
        languagebean.setStatistic_result_addinfo1(map.get("statistic_result_addinfo1").toString());
        languagebean.setStatistic_result_date(map.get("statistic_result_date").toString());
        languagebean.setStatistic_result_downsize(map.get("statistic_result_downsize").toString());
        languagebean.setStatistic_result_from(map.get("statistic_result_from").toString());
        languagebean.setStatistic_result_to(map.get("statistic_result_to").toString());
        languagebean.setStatistic_result_total(map.get("statistic_result_total").toString());
        languagebean.setStatistic_result_totalsize(map.get("statistic_result_totalsize").toString());
        languagebean.setStatistic_result_upsize(map.get("statistic_result_upsize").toString());
        languagebean.setText_button(map.get("text_button").toString());
        languagebean.setPhonebook_button(map.get("phonebook_button").toString());
        languagebean.setPhonebook_tree_title(map.get("phonebook_tree_title").toString());
        // The keys end in a lower-case "button", while the setters end in "Button".
        languagebean.setCall_Button(map.get("call_button").toString());
        languagebean.setCallLog_Button(map.get("callLog_button").toString());
        // tools_5_new and tools_5_new1 are separate keys.
        languagebean.setTools_5_new(map.get("tools_5_new").toString());
        languagebean.setTools_5_Network_Name(map.get("tools_5_Network_Name").toString());
        languagebean.setTools_5_new1(map.get("tools_5_new1").toString());
        languagebean.setTools_5_apn(map.get("tools_5_apn").toString());
        languagebean.setTools_5_apn_modify(map.get("tools_5_apn_modify").toString());
        languagebean.setTools_5_number_empty(map.get("tools_5_number_empty").toString());

        // The show info, drive and card texts are numbered within each name, for example
        // driveInit_1 and driveInit_2.
        languagebean.setShowinfo_1(map.get("showinfo_1").toString());
        languagebean.setShowinfo_2(map.get("showinfo_2").toString());
        languagebean.setDriveDraw(map.get("driveDraw").toString());
        languagebean.setDriveInit_1(map.get("driveInit_1").toString());
        languagebean.setDriveInit_2(map.get("driveInit_2").toString());
        languagebean.setCardInit_1(map.get("cardInit_1").toString());
        languagebean.setCardInit_2(map.get("cardInit_2").toString());
        languagebean.setCardInfo_1(map.get("cardInfo_1").toString());

        // IDS_AUTODIAL_ON_START is a single upper-case key read before the STK block.
        languagebean.setIDS_AUTODIAL_ON_START(map.get("IDS_AUTODIAL_ON_START").toString());
        //add for stk
        //title
        languagebean.setIDS_STK_TITLE(map.get("IDS_STK_TITLE").toString());
        //back button
        languagebean.setIDS_STK_BTN_BACK(map.get("IDS_STK_BTN_BACK").toString());
        //select button
        languagebean.setIDS_STK_BTN_SELECT(map.get("IDS_STK_BTN_SELECT").toString());
        //close button
        languagebean.setIDS_STK_BTN_CLOSE(map.get("IDS_STK_BTN_CLOSE").toString());
        //Startup
        languagebean.setIDS_SETTING_STATIC_GROUP_STARTUP(map.get("IDS_SETTING_STATIC_GROUP_STARTUP").toString());
        //auto check
        languagebean.setIDS_SETTING_CHECK_DEV_AVAILABLE(map.get("IDS_SETTING_CHECK_DEV_AVAILABLE").toString());
        //end
        //add for activation
        languagebean.setIDS_ACTIVATION_TITLE(map.get("IDS_ACTIVATION_TITLE").toString());
        // The activation texts share no single prefix: from here on, IDS_DLG_, IDS_BTN_, IDS_ESN_,
        // IDS_MSL_, IDS_OTKSL_ and IDS_ACTIVE_ keys are all read.
        languagebean.setIDS_DLG_TITLE(map.get("IDS_DLG_TITLE").toString());
        languagebean.setIDS_BTN_AUTO(map.get("IDS_BTN_AUTO").toString());
        languagebean.setIDS_AUTO_MSG(map.get("IDS_AUTO_MSG").toString());
        languagebean.setIDS_BTN_MANUAL(map.get("IDS_BTN_MANUAL").toString());
        languagebean.setIDS_MANUAL_MSG(map.get("IDS_MANUAL_MSG").toString());
        languagebean.setIDS_ESN_MSG(map.get("IDS_ESN_MSG").toString());
        languagebean.setIDS_ESN_PROMPT(map.get("IDS_ESN_PROMPT").toString());
        languagebean.setIDS_MSL_MSG(map.get("IDS_MSL_MSG").toString());
        languagebean.setIDS_OTKSL_PROMPT_PWD(map.get("IDS_OTKSL_PROMPT_PWD").toString());
        languagebean.setIDS_DEVICE_REMAIN_PROMPT(map.get("IDS_DEVICE_REMAIN_PROMPT").toString());
        languagebean.setIDS_ACTIVE_OTKSL_MIN_PROMPT(map.get("IDS_ACTIVE_OTKSL_MIN_PROMPT").toString());
        languagebean.setIDS_ACTIVE_OTKSL_MDN_PROMPT(map.get("IDS_ACTIVE_OTKSL_MDN_PROMPT").toString());
        languagebean.setIDS_ACTIVE_OTKSL_SID_PROMPT(map.get("IDS_ACTIVE_OTKSL_SID_PROMPT").toString());
        languagebean.setIDS_ACTIVE_SUCCESS(map.get("IDS_ACTIVE_SUCCESS").toString());
        languagebean.setIDS_SPC_FAILED(map.get("IDS_SPC_FAILED").toString());
        languagebean.setIDS_MSL_PROMPT_MSL(map.get("IDS_MSL_PROMPT_MSL").toString());
        languagebean.setIDS_MSL_FAILED(map.get("IDS_MSL_FAILED").toString());
        languagebean.setIDS_ACTIVE_FAILED(map.get("IDS_ACTIVE_FAILED").toString());
        // The automatic activation texts all begin IDS_AUTOACT_, with the STATE_ ones in between.
        languagebean.setIDS_AUTOACT_BEGIN(map.get("IDS_AUTOACT_BEGIN").toString());
        languagebean.setIDS_AUTOACT_OTASP_NONE(map.get("IDS_AUTOACT_OTASP_NONE").toString());
        languagebean.setIDS_AUTOACT_STATE_IN_PROGRESS(map.get("IDS_AUTOACT_STATE_IN_PROGRESS").toString());
        languagebean.setIDS_AUTOACT_STATE_SPL_UNLOCKED(map.get("IDS_AUTOACT_STATE_SPL_UNLOCKED").toString());
        languagebean.setIDS_AUTOACT_STATE_NAM_DOWNLOADED(map.get("IDS_AUTOACT_STATE_NAM_DOWNLOADED").toString());
        languagebean.setIDS_AUTOACT_STATE_MDN_DOWNLOADED(map.get("IDS_AUTOACT_STATE_MDN_DOWNLOADED").toString());
        languagebean.setIDS_AUTOACT_STATE_IMSI_DOWNLOADED(map.get("IDS_AUTOACT_STATE_IMSI_DOWNLOADED").toString());
        languagebean.setIDS_AUTOACT_STATE_PRL_DOWNLOADED(map.get("IDS_AUTOACT_STATE_PRL_DOWNLOADED").toString());
        languagebean.setIDS_AUTOACT_STATE_COMMIT_SUCCESS(map.get("IDS_AUTOACT_STATE_COMMIT_SUCCESS").toString());
        languagebean.setIDS_AUTOACT_STATE_PROG_SUCCESS(map.get("IDS_AUTOACT_STATE_PROG_SUCCESS").toString());
        languagebean.setIDS_AUTOACT_STATE_PROG_FAILED(map.get("IDS_AUTOACT_STATE_PROG_FAILED").toString());
        languagebean.setIDS_AUTOACT_ACTIVING(map.get("IDS_AUTOACT_ACTIVING").toString());
        //end

        //add for statistics
        languagebean.setIDS_PLUGIN_NAME(map.get("IDS_PLUGIN_NAME").toString());
        // The statistics plugin labels use the IDS_TREE_ and IDS_LIST_ prefixes for their tree and
        // list texts.
        languagebean.setIDS_TITLE_SINGLE(map.get("IDS_TITLE_SINGLE").toString());
        languagebean.setIDS_TREE_UPLOADED_DATA(map.get("IDS_TREE_UPLOADED_DATA").toString());
        languagebean.setIDS_TREE_DOWNLOADED_DATA(map.get("IDS_TREE_DOWNLOADED_DATA").toString());
        languagebean.setIDS_LIST_STARTTIME(map.get("IDS_LIST_STARTTIME").toString());
        languagebean.setIDS_LIST_ENDTIME(map.get("IDS_LIST_ENDTIME").toString());
        languagebean.setIDS_LIST_UPLOADED(map.get("IDS_LIST_UPLOADED").toString());
        languagebean.setIDS_LIST_DOWNLOADED(map.get("IDS_LIST_DOWNLOADED").toString());
        languagebean.setIDS_LIST_CONNECTEDTIME(map.get("IDS_LIST_CONNECTEDTIME").toString());
        languagebean.setIDS_TREE_TIME_TRANSFER(map.get("IDS_TREE_TIME_TRANSFER").toString());
        //tools 6
        languagebean.setTools_6(map.get("tools_6").toString());
        // tools_6_Error_1 to _5 are five numbered keys, and tools_6_quit ends this group.
        languagebean.setTools_6_Right(map.get("tools_6_Right").toString());
        languagebean.setTools_6_numberSimLockStr(map.get("tools_6_numberSimLockStr").toString());       
        languagebean.setTools_6_EnterSimLock(map.get("tools_6_EnterSimLock").toString());
        languagebean.setTools_6_Error_1(map.get("tools_6_Error_1").toString());
        languagebean.setTools_6_Error_2(map.get("tools_6_Error_2").toString());
        languagebean.setTools_6_Error_3(map.get("tools_6_Error_3").toString());
        languagebean.setTools_6_Error_4(map.get("tools_6_Error_4").toString());
        languagebean.setTools_6_Error_5(map.get("tools_6_Error_5").toString());
        languagebean.setTools_6_quit(map.get("tools_6_quit").toString());

        // The contact dialog titles and labels come first, then progress texts keyed progrss_, a
        // spelling the file must keep.
        languagebean.setTitle_NewContact(map.get("title_NewContact").toString());
        languagebean.setTitle_ModifyContact(map.get("title_ModifyContact").toString());
        languagebean.setTitle_TelBookImport(map.get("title_TelBookImport").toString());
        languagebean.setLabel_field(map.get("label_field").toString());
        languagebean.setLabel_local(map.get("label_local").toString());
        languagebean.setLabel_from(map.get("label_from").toString());
        languagebean.setLabel_value(map.get("label_value").toString());
        languagebean.setProgrss_phonebook_sim_del(map.get("progrss_phonebook_sim_del").toString());
        languagebean.setProgrss_phonebook_sim_drag_localtosim(map.get("progrss_phonebook_sim_drag_localtosim").toString());
        languagebean.setProgrss_phonebook_sim_drag_simtolocal(map.get("progrss_phonebook_sim_drag_simtolocal").toString());
        languagebean.setProgrss_phonebook_sim_export(map.get("progrss_phonebook_sim_export").toString());
        languagebean.setProgrss_phonebook_sim_import(map.get("progrss_phonebook_sim_import").toString());
        languagebean.setProgrss_Device_is_full(map.get("progrss_Device_is_full").toString());
        // The prompt_ keys here cover the moved, exported, imported, delete and group-delete
        // confirmations, each a separate element.
        languagebean.setPrompt_hasmoved(map.get("prompt_hasmoved").toString());
        languagebean.setPrompt_hasexported(map.get("prompt_hasexported").toString());
        languagebean.setPrompt_hasimported(map.get("prompt_hasimported").toString());
        languagebean.setPrompt_whetherdelete(map.get("prompt_whetherdelete").toString());
        languagebean.setPrompt_whetherdeletegroup(map.get("prompt_whetherdeletegroup").toString());
        languagebean.setSuccessed(map.get("successed").toString());
        
        languagebean.setImported(map.get("imported").toString());        
        languagebean.setPrompt_empty_groupName(map.get("prompt_empty_groupName").toString());
        languagebean.setPrompt_error_email(map.get("prompt_error_email").toString());
        languagebean.setPrompt_exists_phone(map.get("prompt_exists_phone").toString());
        languagebean.setPrompt_drag(map.get("prompt_drag").toString());
        languagebean.setPrompt_exists_group(map.get("prompt_exists_group").toString());
        languagebean.setWarn(map.get("warn").toString());
        languagebean.setWebtogo_Options_Panel_Check(map.get("webtogo_Options_Panel_Check").toString());
        languagebean.setWebtogo_Options_Panel_Disable(map.get("webtogo_Options_Panel_Disable").toString());
        languagebean.setWebtogo_Options_Panel_Title(map.get("webtogo_Options_Panel_Title").toString());
        languagebean.setWebtogo_Options_Title(map.get("webtogo_Options_Title").toString());
        // From centre_Number_Not_Empty on, the keys keep the capitals shown. pin_Is_Busy and
        // puk_Is_Busy are separate elements.
        languagebean.setCentre_Number_Not_Empty(map.get("centre_Number_Not_Empty").toString());
        languagebean.setCopy_Sms_To_Local_Message(map.get("copy_Sms_To_Local_Message").toString());
        languagebean.setDevice_Found(map.get("device_Found").toString());
        languagebean.setModem_Occupied(map.get("modem_Occupied").toString());
        languagebean.setProgrss_phonebook_sim_drag_simtolocal_copy(map.get("progrss_phonebook_sim_drag_simtolocal_copy").toString());
        languagebean.setPin_Is_Busy(map.get("pin_Is_Busy").toString());
        languagebean.setPuk_Is_Busy(map.get("puk_Is_Busy").toString());
        languagebean.setPrompt_hascopyed(map.get("prompt_hascopyed").toString());

        // SMS_select_number1 and 2 start with an upper-case SMS prefix, unlike the option_ keys
        // before them.
        languagebean.setOption_SMS_SMSC(map.get("option_SMS_SMSC").toString());
        languagebean.setOption_file_exist(map.get("option_file_exist").toString());
        languagebean.setSMS_select_number1(map.get("SMS_select_number1").toString());
        languagebean.setSMS_select_number2(map.get("SMS_select_number2").toString());
        
       
        // tools_5_TextMessage_handling and tools_5_ProfileManagement_Import_DialupProfile were
        // already read in the options block. These two lines write the same texts again.
        languagebean.setTools_5_TextMessage_handling(map.get("tools_5_TextMessage_handling").toString());
        languagebean.setTools_5_ProfileManagement_Import_DialupProfile(map.get("tools_5_ProfileManagement_Import_DialupProfile").toString());
        //ussd
        languagebean.setUssd_Memu_One(map.get("Ussd_Memu_One").toString());
        // The USSD keys here start with a capital U (Ussd_), and Memu is spelled that way in the
        // key.
        languagebean.setUssd_Memu_One_Content(map.get("Ussd_Memu_One_Content").toString());
        languagebean.setUssd_Memu_Two(map.get("Ussd_Memu_Two").toString());
        languagebean.setUssd_Memu_Two_Label(map.get("Ussd_Memu_Two_Label").toString());
        languagebean.setUssd_my_account(map.get("Ussd_my_account").toString());
        languagebean.setUssd_Button_Panel1_Title(map.get("Ussd_Button_Panel1_Title").toString());
        languagebean.setUssd_Button_Panel1_Content(map.get("Ussd_Button_Panel1_Content").toString());
        languagebean.setUssd_Button_Panel1_Button(map.get("Ussd_Button_Panel1_Button").toString());
        // The SMS and data bundle button texts carry numbers in their keys (Sms_50, Data_10 and so
        // on). Those numbers are part of the names and are not parsed.
        languagebean.setUssd_Button_Panel3_Sms_50(map.get("Ussd_Button_Panel3_Sms_50").toString());
        languagebean.setUssd_Button_Panel3_Sms_100(map.get("Ussd_Button_Panel3_Sms_100").toString());
        languagebean.setUssd_Button_Panel3_Sms_200(map.get("Ussd_Button_Panel3_Sms_200").toString());
        languagebean.setUssd_Button_Panel3_Sms_500(map.get("Ussd_Button_Panel3_Sms_500").toString());
        languagebean.setUssd_Button_Panel3_Sms_2000(map.get("Ussd_Button_Panel3_Sms_2000").toString());
        languagebean.setUssd_Button_Panel3_Sms(map.get("Ussd_Button_Panel3_Sms").toString());
        languagebean.setUssd_Button_Panel3_Data(map.get("Ussd_Button_Panel3_Data").toString());
        languagebean.setUssd_Button_Panel3_Data_10(map.get("Ussd_Button_Panel3_Data_10").toString());
        languagebean.setUssd_Button_Panel3_Data_100(map.get("Ussd_Button_Panel3_Data_100").toString());
        languagebean.setUssd_Button_Panel3_Data_350(map.get("Ussd_Button_Panel3_Data_350").toString());
        languagebean.setUssd_Button_Panel3_Data_500(map.get("Ussd_Button_Panel3_Data_500").toString());
        languagebean.setUssd_Button_Panel3_Data_1(map.get("Ussd_Button_Panel3_Data_1").toString());
        languagebean.setUssd_Button_Panel3_Data_2(map.get("Ussd_Button_Panel3_Data_2").toString());
        languagebean.setUssd(map.get("Ussd").toString());
        languagebean.setUssd_JMenuItem(map.get("Ussd_JMenuItem").toString());

        // The first and second USSD tree keys name each node by number and part, such as
        // Node1_Title or Node3_Label. Not every node has every part, but each key listed here must
        // exist.
        languagebean.setUssd_First_Tree_Root(map.get("Ussd_First_Tree_Root").toString());
        languagebean.setUssd_First_Tree_Node1_Button(map.get("Ussd_First_Tree_Node1_Button").toString());
        languagebean.setUssd_First_Tree_Node1(map.get("Ussd_First_Tree_Node1").toString());
        languagebean.setUssd_First_Tree_Node1_Content(map.get("Ussd_First_Tree_Node1_Content").toString());
        languagebean.setUssd_First_Tree_Node1_Title(map.get("Ussd_First_Tree_Node1_Title").toString());
        languagebean.setUssd_First_Tree_Node3_Button(map.get("Ussd_First_Tree_Node3_Button").toString());
        languagebean.setUssd_First_Tree_Node2(map.get("Ussd_First_Tree_Node2").toString());
        languagebean.setUssd_First_Tree_Node2_Button(map.get("Ussd_First_Tree_Node2_Button").toString());
        languagebean.setUssd_First_Tree_Node2_Content(map.get("Ussd_First_Tree_Node2_Content").toString());
        languagebean.setUssd_First_Tree_Node2_Title(map.get("Ussd_First_Tree_Node2_Title").toString());
        languagebean.setUssd_First_Tree_Node3(map.get("Ussd_First_Tree_Node3").toString());
        languagebean.setUssd_First_Tree_Node3_Content(map.get("Ussd_First_Tree_Node3_Content").toString());
        languagebean.setUssd_First_Tree_Node3_Label(map.get("Ussd_First_Tree_Node3_Label").toString());
        languagebean.setUssd_First_Tree_Node3_Title(map.get("Ussd_First_Tree_Node3_Title").toString());
        languagebean.setUssd_First_Tree_Node4(map.get("Ussd_First_Tree_Node4").toString());
        languagebean.setUssd_First_Tree_Node4_Button(map.get("Ussd_First_Tree_Node4_Button").toString());
        languagebean.setUssd_First_Tree_Node4_Content(map.get("Ussd_First_Tree_Node4_Content").toString());
        languagebean.setUssd_First_Tree_Node4_Title(map.get("Ussd_First_Tree_Node4_Title").toString());
        languagebean.setUssd_First_Tree_Node5(map.get("Ussd_First_Tree_Node5").toString());
        languagebean.setUssd_First_Tree_Node5_Button(map.get("Ussd_First_Tree_Node5_Button").toString());
        languagebean.setUssd_First_Tree_Node5_Content(map.get("Ussd_First_Tree_Node5_Content").toString());
        languagebean.setUssd_First_Tree_Node5_Label(map.get("Ussd_First_Tree_Node5_Label").toString());
        languagebean.setUssd_First_Tree_Node5_Phone(map.get("Ussd_First_Tree_Node5_Phone").toString());
        languagebean.setUssd_First_Tree_Node5_Title(map.get("Ussd_First_Tree_Node5_Title").toString());
        languagebean.setUssd_Second_Tree_Node3_Button(map.get("Ussd_Second_Tree_Node3_Button").toString());
        languagebean.setUssd_Second_Tree_Node1(map.get("Ussd_Second_Tree_Node1").toString());
        languagebean.setUssd_Second_Tree_Node1_Button(map.get("Ussd_Second_Tree_Node1_Button").toString());
        languagebean.setUssd_Second_Tree_Node1_Content(map.get("Ussd_Second_Tree_Node1_Content").toString());
        languagebean.setUssd_Second_Tree_Node1_Title(map.get("Ussd_Second_Tree_Node1_Title").toString());
        languagebean.setUssd_Second_Tree_Node2(map.get("Ussd_Second_Tree_Node2").toString());
        languagebean.setUssd_Second_Tree_Node2_Button(map.get("Ussd_Second_Tree_Node2_Button").toString());
        languagebean.setUssd_Second_Tree_Node2_Content(map.get("Ussd_Second_Tree_Node2_Content").toString());
        languagebean.setUssd_Second_Tree_Node2_ExampleLabel(map.get("Ussd_Second_Tree_Node2_ExampleLabel").toString());
        languagebean.setUssd_Second_Tree_Node2_Label(map.get("Ussd_Second_Tree_Node2_Label").toString());
        languagebean.setUssd_Second_Tree_Node2_Title(map.get("Ussd_Second_Tree_Node2_Title").toString());
        languagebean.setUssd_Second_Tree_Node3(map.get("Ussd_Second_Tree_Node3").toString());
        languagebean.setUssd_Second_Tree_Node3_Content(map.get("Ussd_Second_Tree_Node3_Content").toString());
        languagebean.setUssd_Second_Tree_Node3_ExampleLabel(map.get("Ussd_Second_Tree_Node3_ExampleLabel").toString());
        languagebean.setUssd_Second_Tree_Node3_Label(map.get("Ussd_Second_Tree_Node3_Label").toString());
        languagebean.setUssd_Second_Tree_Node3_Title(map.get("Ussd_Second_Tree_Node3_Title").toString());
        languagebean.setUssd_Second_Tree_Root(map.get("Ussd_Second_Tree_Root").toString());
        // The top-up and account menu names, the action button names and the activate texts keep
        // the Ussd_ prefix.
        languagebean.setUssd_Topup_Menu_Name(map.get("Ussd_Topup_Menu_Name").toString());
        languagebean.setUssd_Account_Menu_Name(map.get("Ussd_Account_Menu_Name").toString());
        languagebean.setUssd_actionButtonName(map.get("Ussd_actionButtonName").toString());
        languagebean.setUssd_actionButtonName_1(map.get("Ussd_actionButtonName_1").toString());
        languagebean.setUssd_actionButtonName_2(map.get("Ussd_actionButtonName_2").toString());
        languagebean.setUssd_activate_button1(map.get("Ussd_activate_button1").toString());
        languagebean.setUssd_activate_button2(map.get("Ussd_activate_button2").toString());
        languagebean.setUssd_activate_button3(map.get("Ussd_activate_button3").toString());
        languagebean.setUssd_activate_button4(map.get("Ussd_activate_button4").toString());
        languagebean.setUssd_activate_contents(map.get("Ussd_activate_contents").toString());
        languagebean.setUssd_activate_title(map.get("Ussd_activate_title").toString());
        // The help and online texts include help_online_url and help_web_url, which are stored as
        // text like any other value. No address is checked.
        languagebean.setHelp_online_dialog_title(map.get("help_online_dialog_title").toString());
        languagebean.setHelp_infor(map.get("help_infor").toString());
        languagebean.setHelp_online(map.get("help_online").toString());
        languagebean.setHelp_online_url(map.get("help_online_url").toString());
        languagebean.setHelp_tree_file(map.get("help_tree_file").toString());
        languagebean.setHelp_web(map.get("help_web").toString());
        languagebean.setHelp_web_url(map.get("help_web_url").toString());
        // The online_ update texts keep their spellings as they stand, including faile and
        // upgrage.
        languagebean.setOnline_download_now(map.get("online_download_now").toString());
        languagebean.setOnline_prompt(map.get("online_prompt").toString());
        languagebean.setOnline_upgrade_failed(map.get("online_upgrade_failed").toString());
        languagebean.setOnline_new_dashboard_download(map.get("online_new_dashboard_download").toString());
        languagebean.setOnline_firmware_dashboard_failed(map.get("online_firmware_dashboard_failed").toString());
        languagebean.setOnline_firmware_not_download_faile(map.get("online_firmware_not_download_faile").toString());
        languagebean.setOnline_dashboard_not_download_failed(map.get("online_dashboard_not_download_failed").toString());
        languagebean.setOnline_close_dashboard_dashboard_chose_now(map.get("online_close_dashboard_dashboard_chose_now").toString());
        languagebean.setOnline_close_dashboard_firmware_chose_now(map.get("online_close_dashboard_firmware_chose_now").toString());
        languagebean.setOnline_close_dashboard_dashboard_firmware_chose_now(map.get("online_close_dashboard_dashboard_firmware_chose_now").toString());
        languagebean.setOnline_firmware_dashboard_not_download_failed(map.get("online_firmware_dashboard_not_download_failed").toString());
        languagebean.setOnline_no_available_upgrage_produce(map.get("online_no_available_upgrage_produce").toString());
        languagebean.setUssd_Tongyong_Label(map.get("Ussd_Tongyong_Label").toString());
        // The setter prefix is "USSD", but the key prefix is "Ussd". The text comes from the key
        // as written.
        languagebean.setUSSD_Tongyong_Label1(map.get("Ussd_Tongyong_Label1").toString());
        languagebean.setUSSD_Tongyong_Label2(map.get("Ussd_Tongyong_Label2").toString());
        languagebean.setUssd_Tongyong_button_name(map.get("Ussd_Tongyong_button_name").toString());
        // The balance selection texts are keyed Ussd_Select_Balance_, ending in a lower-case label
        // and button_name.
        languagebean.setUssd_Select_Balance_label(map.get("Ussd_Select_Balance_label").toString());
        languagebean.setUssd_Select_Balance_button_name(map.get("Ussd_Select_Balance_button_name").toString());
        // Upper-case USSD_ keys such as USSD_SESSION_MESSAGE and the USSD_SMS_ group sit among the
        // Ussd_ ones, and both forms must appear in the file as written.
        languagebean.setUSSD_SESSION_MESSAGE(map.get("USSD_SESSION_MESSAGE").toString());
        languagebean.setUssd_Topup_Button1_name(map.get("Ussd_Topup_Button1_name").toString());
        languagebean.setUssd_Topup_Button2_name(map.get("Ussd_Topup_Button2_name").toString());
        languagebean.setUssd_Topup_Label(map.get("Ussd_Topup_Label").toString());
        languagebean.setUssd_Button_Panel3_Button1(map.get("Ussd_Button_Panel3_Button1").toString());
        languagebean.setUssd_Button_Panel3_Button_Cancel(map.get("Ussd_Button_Panel3_Button_Cancel").toString());
        languagebean.setUssd_Button_Panel3_Button(map.get("Ussd_Button_Panel3_Button").toString());
        languagebean.setUssd_Button_Panel3_Title(map.get("Ussd_Button_Panel3_Title").toString());
        languagebean.setUssd_Button_Panel_Button(map.get("Ussd_Button_Panel_Button").toString());
        languagebean.setUssd_Button_Panel2_Button(map.get("Ussd_Button_Panel2_Button").toString());
        languagebean.setUssd_Button_Panel2_Content(map.get("Ussd_Button_Panel2_Content").toString());
        languagebean.setUssd_Button_Panel2_Title(map.get("Ussd_Button_Panel2_Title").toString());
        languagebean.setUssd_balance(map.get("Ussd_balance").toString());
        languagebean.setUssd_buyEDGE(map.get("Ussd_buyEDGE").toString());
        languagebean.setUssd_Tree_back_panel_button(map.get("Ussd_Tree_back_panel_button").toString());
        languagebean.setUSSD_Code_Time_Out(map.get("USSD_Code_Time_Out").toString());
        languagebean.setUSSD_Code_Wating(map.get("USSD_Code_Wating").toString());
        languagebean.setUSSD_SMS_RECHARGE(map.get("USSD_SMS_RECHARGE").toString());
        languagebean.setUSSD_SMS_BALANCE(map.get("USSD_SMS_BALANCE").toString());
        languagebean.setUSSD_SMS_RECHARGING_CODE(map.get("USSD_SMS_RECHARGING_CODE").toString());
        languagebean.setUSSD_SMS_ACTIVATE(map.get("USSD_SMS_ACTIVATE").toString());
        languagebean.setUSSD_SMS_INFO(map.get("USSD_SMS_INFO").toString());
        languagebean.setUssd_smsbalance(map.get("Ussd_smsbalance").toString());
        // operation_failed is a general text with no group prefix.
        languagebean.setOperation_failed(map.get("operation_failed").toString());

        // The next three keys give a button name and a failure dialog's message and title.
        languagebean.setEyetv_btnname(map.get("eyetv_btnname").toString());
        languagebean.setEyetv_openFailDialogMessage(map.get("eyetv_openFailDialogMessage").toString());
        languagebean.setEyetv_openFailDialogTitle(map.get("eyetv_openFailDialogTitle").toString());
       

        // The roaming dialog texts include three numbered alerts and a no-prompt option.
        languagebean.setRoaming_dialog(map.get("roaming_dialog").toString());
        languagebean.setRoaming_alert1(map.get("roaming_alert1").toString());
        languagebean.setRoaming_alert2(map.get("roaming_alert2").toString());
        languagebean.setRoaming_alert3(map.get("roaming_alert3").toString());
        languagebean.setRoaming_dialog_no_prompt(map.get("roaming_dialog_no_prompt").toString());
        // The map is published only after every lookup above has succeeded. If a key is missing
        // earlier on, languageMap keeps the previous language's map. The old map is replaced, not
        // merged, so keys from the earlier file are no longer visible. LanguageMap has to be a Map
        // for this assignment to compile.
        languageMap = map;

        //Quick links
        languagebean.settabTitle_quickLink(map.get("tabTitle_quickLink").toString());
        //Options menu        
        languagebean.settab_Menu(map.get("tab_Menu").toString());
        //New
        languagebean.settable_new(map.get("table_new").toString());
        // From the quick link keys on, every setter runs after languageMap has been replaced. A
        // missing key in this part leaves the new map published while the static date and time
        // fields and the PublicConfig formats keep their old values.
        languagebean.settable_new_title(map.get("table_new_title").toString());
        //Options internet        
        languagebean.settab_internet(map.get("tab_internet").toString());
        //Name
        languagebean.settable_name(map.get("table_name").toString());
        //type
        languagebean.settable_type(map.get("table_type").toString());
        //name
        languagebean.settable_name_col(map.get("table_name_col").toString());
        //type
        languagebean.settable_type_col(map.get("table_type_col").toString());
        // This is the one setter in this group with a capital T, and its key table_tittle_language
        // keeps the spelling tittle.
        languagebean.setTable_tittle_language(map.get("table_tittle_language").toString());
        //URL
        languagebean.settab_URL(map.get("tab_URL").toString());
        //Launch
        languagebean.settab_Launch_1(map.get("tab_Launch_1").toString());
        // tab_Launch_1 and tab_Launch are separate keys, read in that order.
        languagebean.settab_Launch(map.get("tab_Launch").toString());
        //applocation        
        languagebean.settab_application(map.get("tab_application").toString());
        //Application path        
        languagebean.settab_application_path(map.get("tab_application_path").toString());
        //Browsing
        languagebean.setquicklink_browser(map.get("quicklink_browser").toString());
        //Parameter        
        languagebean.settab_application_para(map.get("tab_application_para").toString());
        //Default e-mail        
        languagebean.settab_email_default(map.get("tab_email_default").toString());
        //delete
        languagebean.settable_delete(map.get("table_delete").toString());
        //confirm            
        languagebean.settable_delete_title(map.get("table_delete_title").toString());
        //modify
        languagebean.settable_edit(map.get("table_edit").toString());
        //Modify            
        languagebean.settable_edit_title(map.get("table_edit_title").toString());
        //Email        
        languagebean.settab_email(map.get("tab_email").toString());
        //determine
        languagebean.settable_ok(map.get("table_ok").toString());
        //cancel
        languagebean.settable_cancel(map.get("table_cancel").toString());
        //quick link prompts
        languagebean.setprompt_0(map.get("prompt_0").toString());
        // prompt_0 to prompt_6 are seven numbered keys, and each must exist.
        languagebean.setprompt_1(map.get("prompt_1").toString());
        languagebean.setprompt_2(map.get("prompt_2").toString());
        languagebean.setprompt_3(map.get("prompt_3").toString());
        languagebean.setprompt_4(map.get("prompt_4").toString());
        languagebean.setprompt_5(map.get("prompt_5").toString());
        languagebean.setprompt_6(map.get("prompt_6").toString());
        // The personal folder and prepaid charge texts end the quick link block.
        languagebean.setPersonal_folder(map.get("personal_folder").toString());
        languagebean.setPrepaid_chargeCardNo(map.get("prepaid_chargeCardNo").toString());
        languagebean.setPrepaid_chargeIDNo(map.get("prepaid_chargeIDNo").toString());
        languagebean.setPrepaid_chargeTitle(map.get("prepaid_chargeTitle").toString());
        languagebean.setPrepaid_mobileNumber(map.get("prepaid_mobileNumber").toString());

        //proxy and online update
        languagebean.setUpdate_No_Proxy(map.get("update_No_Proxy").toString());
        // The proxy texts cover each proxy choice plus the address, port and credential labels.
        // They are labels only, and no proxy setting is made here.
        languagebean.setUpdate_IE_Proxy(map.get("update_IE_Proxy").toString());
        languagebean.setUpdate_Self_Defined_Proxy(map.get("update_Self_Defined_Proxy").toString());
        languagebean.setUpdate_Proxy_Address(map.get("update_Proxy_Address").toString());
        languagebean.setUpdate_Proxy_Port(map.get("update_Proxy_Port").toString());
        languagebean.setUpdate_Security_Settings(map.get("update_Security_Settings").toString());
        languagebean.setUpdate_User_Name(map.get("update_User_Name").toString());
        languagebean.setUpdate_Password(map.get("update_Password").toString());
        languagebean.setUpdate_Test_Button(map.get("update_Test_Button").toString());
        languagebean.setUpdate_Test_Label(map.get("update_Test_Label").toString());

        // The update wizard texts cover buttons, progress labels and table headers, each with its
        // own update_ key.
        languagebean.setUpdate_Disable_Auto(map.get("update_Disable_Auto").toString());
        languagebean.setUpdate_Enable_Auto(map.get("update_Enable_Auto").toString());
        languagebean.setUpdate_Enable_Auto_Days(map.get("update_Enable_Auto_Days").toString());
        languagebean.setUpdate_OK_Button(map.get("update_OK_Button").toString());
        languagebean.setUpdate_Cancel_Button(map.get("update_Cancel_Button").toString());
        languagebean.setUpdate_Install_Button(map.get("update_Install_Button").toString());
        languagebean.setUpdate_Next_Button(map.get("update_Next_Button").toString());
        languagebean.setUpdate_Back_Button(map.get("update_Back_Button").toString());
        languagebean.setUpdate_Select_Components(map.get("update_Select_Components").toString());
        languagebean.setUpdate_Download(map.get("update_Download").toString());
        languagebean.setUpdate_New_Features(map.get("update_New_Features").toString());
        languagebean.setUpdate_Label_Progress(map.get("update_Label_Progress").toString());
        languagebean.setUpdate_Label_Downloading(map.get("update_Label_Downloading").toString());
        languagebean.setUpdate_Label_Total(map.get("update_Label_Total").toString());
        languagebean.setUpdate_Download_Finish(map.get("update_Download_Finish").toString());
        languagebean.setUpdate_Table_Header_FileName(map.get("update_Table_Header_FileName").toString());
        languagebean.setUpdate_Table_Header_FileSize(map.get("update_Table_Header_FileSize").toString());
        languagebean.setUpdate_Label_Check_Updates(map.get("update_Label_Check_Updates").toString());
        languagebean.setUpdate_Label_Detect_Connection(map.get("update_Label_Detect_Connection").toString());
        languagebean.setUpdate_Label_Connection_Fail(map.get("update_Label_Connection_Fail").toString());
        languagebean.setUpdate_Label_Connection_Success(map.get("update_Label_Connection_Success").toString());
        languagebean.setUpdate_Label_Error_No_Update(map.get("update_Label_Error_No_Update").toString());
        languagebean.setUpdate_Label_Error_Update_Fail(map.get("update_Label_Error_Update_Fail").toString());
        languagebean.setUpdate_Download_Files(map.get("update_Download_Files").toString());
        languagebean.setUpdate_Finish_Button(map.get("update_Finish_Button").toString());
        // The onlineupdate_ menu keys are all lower case after the first word.
        languagebean.setOnlineupdate_menu(map.get("onlineupdate_menu").toString());
        languagebean.setOnlineupdate_menu_checkupdate(map.get("onlineupdate_menu_checkupdate").toString());
        languagebean.setOnlineupdate_menu_setting(map.get("onlineupdate_menu_setting").toString());
        languagebean.setApplication_online_quit_information(map.get("application_online_quit_information").toString());
        // The setter name starts with Onlineupdate, but the key starts with "update_".
        languagebean.setOnlineupdate_Cancel_label(map.get("update_Cancel_label").toString());

        // The NDIS property reads the "DIALMODE_NDIS" key, and the RAS property reads
        // "DIALMODE_PPP".
        languagebean.setNDIS_NDIS(map.get("DIALMODE_NDIS").toString());
        languagebean.setNDIS_RAS(map.get("DIALMODE_PPP").toString());
        // NDIS_Panel_Title_Connection_Type is read under the name its setter uses, unlike the two
        // dial mode entries above.
        languagebean.setNDIS_Panel_Title_Connection_Type(map.get("NDIS_Panel_Title_Connection_Type").toString());

        // The operator display names start here. Each operator_Name_ key yields one name string,
        // and the language file must contain every one of them, including test entries such as
        // operator_Name_Test_Plmn1_1.
        languagebean.setOperator_Name_Test_Plmn1_1(map.get("operator_Name_Test_Plmn1_1").toString());
        languagebean.setOperator_Name_Test_Plmn1_2(map.get("operator_Name_Test_Plmn1_2").toString());
        languagebean.setOperator_Name_Test_Plmn2_1(map.get("operator_Name_Test_Plmn2_1").toString());
        // The operator keys are read in a fixed order, one at a time. The lookup is by key, so
        // their order in the language file does not matter.
        languagebean.setOperator_Name_Cosmote(map.get("operator_Name_Cosmote").toString());
        languagebean.setOperator_Name_Vodafone_Gr(map.get("operator_Name_Vodafone_Gr").toString());
        languagebean.setOperator_Name_Q_Telecom(map.get("operator_Name_Q_Telecom").toString());
        languagebean.setOperator_Name_Gr_Telestet(map.get("operator_Name_Gr_Telestet").toString());
        languagebean.setOperator_Name_Vodafone_Nl(map.get("operator_Name_Vodafone_Nl").toString());
        languagebean.setOperator_Name_Nl_KPN(map.get("operator_Name_Nl_KPN").toString());
        languagebean.setOperator_Name_Nl_Telfort(map.get("operator_Name_Nl_Telfort").toString());
        languagebean.setOperator_Name_Ben_Netherlands(map.get("operator_Name_Ben_Netherlands").toString());
        languagebean.setOperator_Name_Dutchtone(map.get("operator_Name_Dutchtone").toString());
        languagebean.setOperator_Name_Belgacom_Mobile(map.get("operator_Name_Belgacom_Mobile").toString());
        languagebean.setOperator_Name_Mobistar(map.get("operator_Name_Mobistar").toString());
        languagebean.setOperator_Name_KPN_Orange_Belgium(map.get("operator_Name_KPN_Orange_Belgium").toString());
        languagebean.setOperator_Name_Orange(map.get("operator_Name_Orange").toString());
        languagebean.setOperator_Name_Sfr(map.get("operator_Name_Sfr").toString());
        languagebean.setOperator_Name_Bouygues_Telecom(map.get("operator_Name_Bouygues_Telecom").toString());
        languagebean.setOperator_Name_Mobiland(map.get("operator_Name_Mobiland").toString());
        languagebean.setOperator_Name_Vodafone_Es(map.get("operator_Name_Vodafone_Es").toString());
        languagebean.setOperator_Name_Retevision_Movil(map.get("operator_Name_Retevision_Movil").toString());
        languagebean.setOperator_Name_Xfera_Moviles_Sa(map.get("operator_Name_Xfera_Moviles_Sa").toString());
        languagebean.setOperator_Name_Movistar(map.get("operator_Name_Movistar").toString());
        languagebean.setOperator_Name_Pannon_GSM_Telecoms_Plc(map.get("operator_Name_Pannon_GSM_Telecoms_Plc").toString());
        languagebean.setOperator_Name_Mobile_Hungary(map.get("operator_Name_Mobile_Hungary").toString());
        languagebean.setOperator_Name_Vodafone_Hu(map.get("operator_Name_Vodafone_Hu").toString());
        languagebean.setOperator_Name_Eronet_Mobile_Communications(map.get("operator_Name_Eronet_Mobile_Communications").toString());
        languagebean.setOperator_Name_GSM_MS1(map.get("operator_Name_GSM_MS1").toString());

        languagebean.setOperator_Name_PE_PTT_BIH(map.get("operator_Name_PE_PTT_BIH").toString());
        languagebean.setOperator_Name_Croatian_Telecom(map.get("operator_Name_Croatian_Telecom").toString());
        languagebean.setOperator_Name_Vip_NET_GSM(map.get("operator_Name_Vip_NET_GSM").toString());
        languagebean.setOperator_Name_YU_Mobtel(map.get("operator_Name_YU_Mobtel").toString());
        languagebean.setOperator_Name_ProMonte_GSM(map.get("operator_Name_ProMonte_GSM").toString());
        languagebean.setOperator_Name_Telekom_Srbija(map.get("operator_Name_Telekom_Srbija").toString());
        languagebean.setOperator_Name_Monet(map.get("operator_Name_Monet").toString());
        languagebean.setOperator_Name_Telecom_Italia_Mobile(map.get("operator_Name_Telecom_Italia_Mobile").toString());
        languagebean.setOperator_Name_Vadafone_IT(map.get("operator_Name_Vadafone_IT").toString());
        languagebean.setOperator_Name_Wind_Telecomunicazioni_SpA(map.get("operator_Name_Wind_Telecomunicazioni_SpA").toString());
        languagebean.setOperator_Name_Blu_SpA(map.get("operator_Name_Blu_SpA").toString());
        languagebean.setOperator_Name_3_Italy(map.get("operator_Name_3_Italy").toString());
        languagebean.setOperator_Name_MobiFon_SA(map.get("operator_Name_MobiFon_SA").toString());
        languagebean.setOperator_Name_Cosmorom(map.get("operator_Name_Cosmorom").toString());
        languagebean.setOperator_Name_Orange_Romania_SA(map.get("operator_Name_Orange_Romania_SA").toString());
        languagebean.setOperator_Name_Swisscom_Mobile(map.get("operator_Name_Swisscom_Mobile").toString());
        languagebean.setOperator_Name_TDC_Switzerland_AG(map.get("operator_Name_TDC_Switzerland_AG").toString());
        languagebean.setOperator_Name_Orange_Communications_SA(map.get("operator_Name_Orange_Communications_SA").toString());
        languagebean.setOperator_Name_RadioMobil(map.get("operator_Name_RadioMobil").toString());
        languagebean.setOperator_Name_EuroTel_Praha_Spol(map.get("operator_Name_EuroTel_Praha_Spol").toString());
        languagebean.setOperator_Name_Cesky_Mobil(map.get("operator_Name_Cesky_Mobil").toString());
        languagebean.setOperator_Name_Globtel_GSM(map.get("operator_Name_Globtel_GSM").toString());
        languagebean.setOperator_Name_EuroTel_Bratislava(map.get("operator_Name_EuroTel_Bratislava").toString());
        languagebean.setOperator_Name_MobilKom_Austria_AG(map.get("operator_Name_MobilKom_Austria_AG").toString());
        languagebean.setOperator_Name_Telekommunikation_Service_GmbH(map.get("operator_Name_Telekommunikation_Service_GmbH").toString());
        languagebean.setOperator_Name_Connect_Austria(map.get("operator_Name_Connect_Austria").toString());
        languagebean.setOperator_Name_Tele_ring_Telekom_Service_GmbH(map.get("operator_Name_Tele_ring_Telekom_Service_GmbH").toString());
        // Spaces and punctuation in a name are replaced by underscores in its key, so the key is
        // not the stored text. The stored text is whatever the element holds.
        languagebean.setOperator_Name_BTCellnet(map.get("operator_Name_BTCellnet").toString());
        languagebean.setOperator_Name_Vodafone_UK(map.get("operator_Name_Vodafone_UK").toString());
        languagebean.setOperator_Name_3_UK(map.get("operator_Name_3_UK").toString());
        languagebean.setOperator_Name_One2One_Personal_Communications_Limited(map.get("operator_Name_One2One_Personal_Communications_Limited").toString());
        languagebean.setOperator_Name_Orange_PCS(map.get("operator_Name_Orange_PCS").toString());
        languagebean.setOperator_Name_Jersey_Telecoms(map.get("operator_Name_Jersey_Telecoms").toString());
        languagebean.setOperator_Name_Jersey_Telecommunications(map.get("operator_Name_Jersey_Telecommunications").toString());
        languagebean.setOperator_Name_Guernsey_Telecoms(map.get("operator_Name_Guernsey_Telecoms").toString());
        languagebean.setOperator_Name_Guernsey_Telecoms_Limited(map.get("operator_Name_Guernsey_Telecoms_Limited").toString());
        languagebean.setOperator_Name_Manx_Telecom_Pronto_GSM(map.get("operator_Name_Manx_Telecom_Pronto_GSM").toString());
        languagebean.setOperator_Name_Manx_Telecom(map.get("operator_Name_Manx_Telecom").toString());
        languagebean.setOperator_Name_Tele_Danmark_Mobil_AS(map.get("operator_Name_Tele_Danmark_Mobil_AS").toString());
        languagebean.setOperator_Name_Sonofon(map.get("operator_Name_Sonofon").toString());
        languagebean.setOperator_Name_Telia_AS_Denmark(map.get("operator_Name_Telia_AS_Denmark").toString());
        languagebean.setOperator_Name_Orange_AS(map.get("operator_Name_Orange_AS").toString());
        languagebean.setOperator_Name_Telia_AB(map.get("operator_Name_Telia_AB").toString());
        languagebean.setOperator_Name_Orange_Sverige_AB(map.get("operator_Name_Orange_Sverige_AB").toString());
        languagebean.setOperator_Name_Sweden(map.get("operator_Name_Sweden").toString());
        languagebean.setOperator_Name_Tele_2_AB(map.get("operator_Name_Tele_2_AB").toString());
        languagebean.setOperator_Name_Tele2Comviq(map.get("operator_Name_Tele2Comviq").toString());
        languagebean.setOperator_Name_Vodafone_SE(map.get("operator_Name_Vodafone_SE").toString());
        languagebean.setOperator_Name_Telenor_Mobil_AS(map.get("operator_Name_Telenor_Mobil_AS").toString());
        languagebean.setOperator_Name_Netcom_AS(map.get("operator_Name_Netcom_AS").toString());
        languagebean.setOperator_Name_Telia_Mobile_AB(map.get("operator_Name_Telia_Mobile_AB").toString());
        languagebean.setOperator_Name_Radiolinja_Origo_Oy(map.get("operator_Name_Radiolinja_Origo_Oy").toString());
        languagebean.setOperator_Name_Finnet_Group(map.get("operator_Name_Finnet_Group").toString());
        languagebean.setOperator_Name_Suomen_2G_Oy(map.get("operator_Name_Suomen_2G_Oy").toString());
        languagebean.setOperator_Name_Alands_Mobiltelefon_AB(map.get("operator_Name_Alands_Mobiltelefon_AB").toString());
        languagebean.setOperator_Name_Sonera_Corporation(map.get("operator_Name_Sonera_Corporation").toString());
        languagebean.setOperator_Name_Omnitel(map.get("operator_Name_Omnitel").toString());
        languagebean.setOperator_Name_UAB_Bite_GSM(map.get("operator_Name_UAB_Bite_GSM").toString());
        languagebean.setOperator_Name_UAB_TELE2(map.get("operator_Name_UAB_TELE2").toString());
        languagebean.setOperator_Name_Latvian_Mobile_Tel(map.get("operator_Name_Latvian_Mobile_Tel").toString());
        languagebean.setOperator_Name_TELE2(map.get("operator_Name_TELE2").toString());
        languagebean.setOperator_Name_AS_EMT(map.get("operator_Name_AS_EMT").toString());
        languagebean.setOperator_Name_Radiolinja_Eesti_AS(map.get("operator_Name_Radiolinja_Eesti_AS").toString());
        languagebean.setOperator_Name_Tele2_Eesti_AS(map.get("operator_Name_Tele2_Eesti_AS").toString());
        languagebean.setOperator_Name_Mobile_Telesystems(map.get("operator_Name_Mobile_Telesystems").toString());
        languagebean.setOperator_Name_Tambovskaya_Electrosuyaz(map.get("operator_Name_Tambovskaya_Electrosuyaz").toString());
        languagebean.setOperator_Name_TAIF_Telcom_PSC(map.get("operator_Name_TAIF_Telcom_PSC").toString());
        languagebean.setOperator_Name_North_West_GSM(map.get("operator_Name_North_West_GSM").toString());
        languagebean.setOperator_Name_JSC_Sonic_Duo(map.get("operator_Name_JSC_Sonic_Duo").toString());
        languagebean.setOperator_Name_Nizhegorodskaya_Cellular_Communications(map.get("operator_Name_Nizhegorodskaya_Cellular_Communications").toString());
        languagebean.setOperator_Name_SIBCHALLENGE_LTD(map.get("operator_Name_SIBCHALLENGE_LTD").toString());
        languagebean.setOperator_Name_Mobile_Comms_Systems_JSC(map.get("operator_Name_Mobile_Comms_Systems_JSC").toString());
        languagebean.setOperator_Name_Siberian_Cellular_Systems900(map.get("operator_Name_Siberian_Cellular_Systems900").toString());
        languagebean.setOperator_Name_Yeniseitelecom(map.get("operator_Name_Yeniseitelecom").toString());
        languagebean.setOperator_Name_Tomsk_Cellular_Communication(map.get("operator_Name_Tomsk_Cellular_Communication").toString());
        languagebean.setOperator_Name_BM_Telecom_Limited(map.get("operator_Name_BM_Telecom_Limited").toString());
        languagebean.setOperator_Name_Zao_Smarts(map.get("operator_Name_Zao_Smarts").toString());
        languagebean.setOperator_Name_Don_Telecom(map.get("operator_Name_Don_Telecom").toString());
        languagebean.setOperator_Name_Orensot(map.get("operator_Name_Orensot").toString());
        languagebean.setOperator_Name_Far_Eastern_Cellular_Systems(map.get("operator_Name_Far_Eastern_Cellular_Systems").toString());
        languagebean.setOperator_Name_JSC_Sakhalin_Telecom_Mobile(map.get("operator_Name_JSC_Sakhalin_Telecom_Mobile").toString());
        languagebean.setOperator_Name_Sibintertelecom(map.get("operator_Name_Sibintertelecom").toString());
        languagebean.setOperator_Name_JSC_Kuban_GSM(map.get("operator_Name_JSC_Kuban_GSM").toString());
        languagebean.setOperator_Name_New_Telephone_Company(map.get("operator_Name_New_Telephone_Company").toString());
        languagebean.setOperator_Name_Ermak_RMS(map.get("operator_Name_Ermak_RMS").toString());
        languagebean.setOperator_Name_JSC_Extel(map.get("operator_Name_JSC_Extel").toString());
        languagebean.setOperator_Name_South_Ural_Cellular_Telephone(map.get("operator_Name_South_Ural_Cellular_Telephone").toString());
        languagebean.setOperator_Name_Uraltel_Ltd(map.get("operator_Name_Uraltel_Ltd").toString());
        languagebean.setOperator_Name_StavTeleSot(map.get("operator_Name_StavTeleSot").toString());
        languagebean.setOperator_Name_Primtelefone(map.get("operator_Name_Primtelefone").toString());
        languagebean.setOperator_Name_Telecom_XXI_JSC(map.get("operator_Name_Telecom_XXI_JSC").toString());
        languagebean.setOperator_Name_KB_Impuls(map.get("operator_Name_KB_Impuls").toString());
        languagebean.setOperator_Name_Ukrainian_Mobile_Comms(map.get("operator_Name_Ukrainian_Mobile_Comms").toString());
        languagebean.setOperator_Name_Ukrainian_Radio_Systems(map.get("operator_Name_Ukrainian_Radio_Systems").toString());
        languagebean.setOperator_Name_Kyivstar_GSM_JSC(map.get("operator_Name_Kyivstar_GSM_JSC").toString());
        languagebean.setOperator_Name_Golden_Telecom_LLC(map.get("operator_Name_Golden_Telecom_LLC").toString());
        languagebean.setOperator_Name_Mobile_Digital_Communications(map.get("operator_Name_Mobile_Digital_Communications").toString());
        languagebean.setOperator_Name_Voxtel_SA(map.get("operator_Name_Voxtel_SA").toString());
        languagebean.setOperator_Name_Moldcell_SA(map.get("operator_Name_Moldcell_SA").toString());
        languagebean.setOperator_Name_Polkomtel_SA(map.get("operator_Name_Polkomtel_SA").toString());
        languagebean.setOperator_Name_Polska_Telefonia_Cyfrowa(map.get("operator_Name_Polska_Telefonia_Cyfrowa").toString());
        languagebean.setOperator_Name_PTK_Centertel(map.get("operator_Name_PTK_Centertel").toString());
        languagebean.setOperator_Name_TMobile_Deutschland_GmbH(map.get("operator_Name_TMobile_Deutschland_GmbH").toString());
        languagebean.setOperator_Name_Vodafone_de(map.get("operator_Name_Vodafone_de").toString());
        languagebean.setOperator_Name_EPlus_Mobilfunk_GmbH(map.get("operator_Name_EPlus_Mobilfunk_GmbH").toString());
        languagebean.setOperator_Name_Viag_Interkom(map.get("operator_Name_Viag_Interkom").toString());
        languagebean.setOperator_Name_Mobilcom_Multimedia_GMBH(map.get("operator_Name_Mobilcom_Multimedia_GMBH").toString());
        languagebean.setOperator_Name_Group_3G_UMTS_GmbH(map.get("operator_Name_Group_3G_UMTS_GmbH").toString());
        languagebean.setOperator_Name_Gibraltar_Telecoms_Int(map.get("operator_Name_Gibraltar_Telecoms_Int").toString());
        languagebean.setOperator_Name_Vodafone_P(map.get("operator_Name_Vodafone_P").toString());
        languagebean.setOperator_Name_Optimus_Telecomunicacoes_SA(map.get("operator_Name_Optimus_Telecomunicacoes_SA").toString());
        languagebean.setOperator_Name_Telecomunicacoes_Moveis_Nacionais_SA(map.get("operator_Name_Telecomunicacoes_Moveis_Nacionais_SA").toString());
        languagebean.setOperator_Name_PT_Luxembourg(map.get("operator_Name_PT_Luxembourg").toString());
        languagebean.setOperator_Name_Tango_SA(map.get("operator_Name_Tango_SA").toString());
        languagebean.setOperator_Name_Vodafone_IE(map.get("operator_Name_Vodafone_IE").toString());
        languagebean.setOperator_Name_Digifone_MM02_Ltd(map.get("operator_Name_Digifone_MM02_Ltd").toString());
        languagebean.setOperator_Name_METEOR(map.get("operator_Name_METEOR").toString());
        languagebean.setOperator_Name_Iceland_Telecom_Ltd(map.get("operator_Name_Iceland_Telecom_Ltd").toString());
        languagebean.setOperator_Name_Og_Vodafone(map.get("operator_Name_Og_Vodafone").toString());
        languagebean.setOperator_Name_IMC_Island_ehf(map.get("operator_Name_IMC_Island_ehf").toString());
        languagebean.setOperator_Name_Vodafone_AL(map.get("operator_Name_Vodafone_AL").toString());
        languagebean.setOperator_Name_Vodafone_MT(map.get("operator_Name_Vodafone_MT").toString());
        languagebean.setOperator_Name_Mobisle_Communications_Limited(map.get("operator_Name_Mobisle_Communications_Limited").toString());
        languagebean.setOperator_Name_CYTAMOBILE_VODAFONE(map.get("operator_Name_CYTAMOBILE_VODAFONE").toString());
        languagebean.setOperator_Name_Geocell_Limited(map.get("operator_Name_Geocell_Limited").toString());
        languagebean.setOperator_Name_Magti_Com(map.get("operator_Name_Magti_Com").toString());
        languagebean.setOperator_Name_ARMGSM(map.get("operator_Name_ARMGSM").toString());
        languagebean.setOperator_Name_MobilTEL_AD(map.get("operator_Name_MobilTEL_AD").toString());
        languagebean.setOperator_Name_Cosmo_Bulgaria_Mobile_EAD(map.get("operator_Name_Cosmo_Bulgaria_Mobile_EAD").toString());
        languagebean.setOperator_Name_Turkcell(map.get("operator_Name_Turkcell").toString());
        languagebean.setOperator_Name_TELSIM_Mobil_Telekomuniksyon(map.get("operator_Name_TELSIM_Mobil_Telekomuniksyon").toString());
        languagebean.setOperator_Name_IS_TIM_Telekomunikasyon_Hizmetleri(map.get("operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri").toString());
        languagebean.setOperator_Name_Turk_Telekomunikasyon_AS(map.get("operator_Name_Turk_Telekomunikasyon_AS").toString());
        languagebean.setOperator_Name_Faroese_Telecom_GSM900(map.get("operator_Name_Faroese_Telecom_GSM900").toString());
        languagebean.setOperator_Name_Kall_Telecom(map.get("operator_Name_Kall_Telecom").toString());
        languagebean.setOperator_Name_Tele_Greenland_AS(map.get("operator_Name_Tele_Greenland_AS").toString());
        languagebean.setOperator_Name_SI_Vodafone(map.get("operator_Name_SI_Vodafone").toString());
        languagebean.setOperator_Name_Mobitel_dd(map.get("operator_Name_Mobitel_dd").toString());
        languagebean.setOperator_Name_Western_Wireless_International(map.get("operator_Name_Western_Wireless_International").toString());
        languagebean.setOperator_Name_MOBIMAK_AD(map.get("operator_Name_MOBIMAK_AD").toString());
        languagebean.setOperator_Name_Telecom_FL_AG(map.get("operator_Name_Telecom_FL_AG").toString());
        languagebean.setOperator_Name_VIAG_EuroPlatform_AG(map.get("operator_Name_VIAG_EuroPlatform_AG").toString());
        languagebean.setOperator_Name_Mobilkom_Liechtenstein_AG(map.get("operator_Name_Mobilkom_Liechtenstein_AG").toString());
        languagebean.setOperator_Name_Tele_2_Aktiengesellschaft(map.get("operator_Name_Tele_2_Aktiengesellschaft").toString());
        languagebean.setOperator_Name_Microcell_Telecom_Inc(map.get("operator_Name_Microcell_Telecom_Inc").toString());
        languagebean.setOperator_Name_Rogers_Wireless(map.get("operator_Name_Rogers_Wireless").toString());
    
        // Each operator entry is read the same way, so a language file without any one of these
        // keys stops the method at that line, with the operator names above it already replaced.
        languagebean.setOperator_Name_Pacific_Mobile_Comms(map.get("operator_Name_Pacific_Mobile_Comms").toString());
        languagebean.setOperator_Name_Third_Kentucky_Cellular_Corporation(map.get("operator_Name_Third_Kentucky_Cellular_Corporation").toString());
        languagebean.setOperator_Name_Cingular_Wireless(map.get("operator_Name_Cingular_Wireless").toString());
        languagebean.setOperator_Name_Voicestream_Wireless_Corporation(map.get("operator_Name_Voicestream_Wireless_Corporation").toString());
        languagebean.setOperator_Name_Powertel_PCS_Inc(map.get("operator_Name_Powertel_PCS_Inc").toString());
        languagebean.setOperator_Name_High_Plains_Midwest_LLC(map.get("operator_Name_High_Plains_Midwest_LLC").toString());
        languagebean.setOperator_Name_TMP_Corp(map.get("operator_Name_TMP_Corp").toString());
        languagebean.setOperator_Name_Key_Communications_LLC(map.get("operator_Name_Key_Communications_LLC").toString());
        languagebean.setOperator_Name_PCS_One_Inc(map.get("operator_Name_PCS_One_Inc").toString());
        languagebean.setOperator_Name_Choice_Wireless_LC(map.get("operator_Name_Choice_Wireless_LC").toString());
        languagebean.setOperator_Name_Airadigm_Communications(map.get("operator_Name_Airadigm_Communications").toString());
        languagebean.setOperator_Name_NPI_Wireless(map.get("operator_Name_NPI_Wireless").toString());
        languagebean.setOperator_Name_Conestoga_Wireless_Company(map.get("operator_Name_Conestoga_Wireless_Company").toString());
        languagebean.setOperator_Name_Wireless_Telecommunications_Company(map.get("operator_Name_Wireless_Telecommunications_Company").toString());
        languagebean.setOperator_Name_Iowa_Wireless_Services_LP(map.get("operator_Name_Iowa_Wireless_Services_LP").toString());
        languagebean.setOperator_Name_PinPoint_Wireless_Inc(map.get("operator_Name_PinPoint_Wireless_Inc").toString());
        languagebean.setOperator_Name_Radiomovil_dipsa_TELCEL(map.get("operator_Name_Radiomovil_dipsa_TELCEL").toString());
        languagebean.setOperator_Name_Mossel_Jamaica_Ltd(map.get("operator_Name_Mossel_Jamaica_Ltd").toString());
        languagebean.setOperator_Name_ORANGE_CARAIBE(map.get("operator_Name_ORANGE_CARAIBE").toString());
        languagebean.setOperator_Name_Bouygues_Telecom_Caraibe(map.get("operator_Name_Bouygues_Telecom_Caraibe").toString());
        languagebean.setOperator_Name_APUA_PCS(map.get("operator_Name_APUA_PCS").toString());
        languagebean.setOperator_Name_Telecommunications_Ltd(map.get("operator_Name_Telecommunications_Ltd").toString());
        languagebean.setOperator_Name_Telcell_NV(map.get("operator_Name_Telcell_NV").toString());
        languagebean.setOperator_Name_Curacao_Telecom_NV(map.get("operator_Name_Curacao_Telecom_NV").toString());
        languagebean.setOperator_Name_Setel_NV(map.get("operator_Name_Setel_NV").toString());
        languagebean.setOperator_Name_C_Com(map.get("operator_Name_C_Com").toString());
        languagebean.setOperator_Name_France_Telecom_Dominicana_SA(map.get("operator_Name_France_Telecom_Dominicana_SA").toString());
        languagebean.setOperator_Name_TSTT_Ltd(map.get("operator_Name_TSTT_Ltd").toString());
        languagebean.setOperator_Name_Azercell_Telekom_BM(map.get("operator_Name_Azercell_Telekom_BM").toString());
        languagebean.setOperator_Name_Bakcell(map.get("operator_Name_Bakcell").toString());
        languagebean.setOperator_Name_KaR_TeL_LLC(map.get("operator_Name_KaR_TeL_LLC").toString());
        languagebean.setOperator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom(map.get("operator_Name_GSM_Kazakhstan_JSC_Kazakhtelecom").toString());
        languagebean.setOperator_Name_Aircel_Digilink_India_Ltd_ESSARH(map.get("operator_Name_Aircel_Digilink_India_Ltd_ESSARH").toString());
        languagebean.setOperator_Name_Fascel_Limited(map.get("operator_Name_Fascel_Limited").toString());
        languagebean.setOperator_Name_TATA(map.get("operator_Name_TATA").toString());
        languagebean.setOperator_Name_Reliance_Telecom_Private_Ltd(map.get("operator_Name_Reliance_Telecom_Private_Ltd").toString());
        languagebean.setOperator_Name_Bharti_Cellular_Ltd_Delhi(map.get("operator_Name_Bharti_Cellular_Ltd_Delhi").toString());
        languagebean.setOperator_Name_Sterling_Cellular_Ltd(map.get("operator_Name_Sterling_Cellular_Ltd").toString());
        languagebean.setOperator_Name_Escotel_Mobile_Communications_Ltd_Haryana(map.get("operator_Name_Escotel_Mobile_Communications_Ltd_Haryana").toString());
        languagebean.setOperator_Name_HUTCH(map.get("operator_Name_HUTCH").toString());
        languagebean.setOperator_Name_SPICE(map.get("operator_Name_SPICE").toString());
        languagebean.setOperator_Name_Aircel_Digilink_India_Ltd(map.get("operator_Name_Aircel_Digilink_India_Ltd").toString());
        languagebean.setOperator_Name_Escotel_Mobile_Communications_Ltd_Kerala(map.get("operator_Name_Escotel_Mobile_Communications_Ltd_Kerala").toString());
        languagebean.setOperator_Name_Hutchison_Max_Telecom_Ltd(map.get("operator_Name_Hutchison_Max_Telecom_Ltd").toString());
        languagebean.setOperator_Name_BPL_Mobile_Communications_Ltd_Mumbai(map.get("operator_Name_BPL_Mobile_Communications_Ltd_Mumbai").toString());
        languagebean.setOperator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa(map.get("operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa").toString());
        languagebean.setOperator_Name_Birla_Tata_ATT_Limited_Gujarat(map.get("operator_Name_Birla_Tata_ATT_Limited_Gujarat").toString());
        languagebean.setOperator_Name_BPL_Cellular_Limited_Maharshtra_Goa(map.get("operator_Name_BPL_Cellular_Limited_Maharshtra_Goa").toString());
        languagebean.setOperator_Name_Usha_Martin_Telekom_Ltd(map.get("operator_Name_Usha_Martin_Telekom_Ltd").toString());
        languagebean.setOperator_Name_BHARTI_MOBITEL_LIMITED(map.get("operator_Name_BHARTI_MOBITEL_LIMITED").toString());
        languagebean.setOperator_Name_Bharti_Mobinet_Limited(map.get("operator_Name_Bharti_Mobinet_Limited").toString());
        languagebean.setOperator_Name_RPG_Cellular_Services(map.get("operator_Name_RPG_Cellular_Services").toString());
        languagebean.setOperator_Name_Srinivas_Cellcom_Limited(map.get("operator_Name_Srinivas_Cellcom_Limited").toString());
        languagebean.setOperator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry(map.get("operator_Name_BPL_Cellular_Limited_Tamil_Nadu_Pondicherry").toString());
        languagebean.setOperator_Name_Spice_Communications_Limited_Karnataka(map.get("operator_Name_Spice_Communications_Limited_Karnataka").toString());
        languagebean.setOperator_Name_Bharti_Mobile_Ltd_Karnataka(map.get("operator_Name_Bharti_Mobile_Ltd_Karnataka").toString());
        languagebean.setOperator_Name_BPL_Cellular_Limited_Kerala(map.get("operator_Name_BPL_Cellular_Limited_Kerala").toString());
        languagebean.setOperator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh(map.get("operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh").toString());
        languagebean.setOperator_Name_Escotel_Mobile_Communications_Ltd_UP(map.get("operator_Name_Escotel_Mobile_Communications_Ltd_UP").toString());
        languagebean.setOperator_Name_Hexacom_India_Limited(map.get("operator_Name_Hexacom_India_Limited").toString());
        languagebean.setOperator_Name_Barakhamba_Sales_Services_Karnataka(map.get("operator_Name_Barakhamba_Sales_Services_Karnataka").toString());
        languagebean.setOperator_Name_Mobilink(map.get("operator_Name_Mobilink").toString());
        languagebean.setOperator_Name_Pak_Telecom_Mobile_Ltd(map.get("operator_Name_Pak_Telecom_Mobile_Ltd").toString());        
        languagebean.setOperator_Name_MTN_Networks_Pvt_Ltd(map.get("operator_Name_MTN_Networks_Pvt_Ltd").toString());
        languagebean.setOperator_Name_Celltel_Lanka_Limited(map.get("operator_Name_Celltel_Lanka_Limited").toString());
        languagebean.setOperator_Name_Myanmar_Posts_and_Telecommunications(map.get("operator_Name_Myanmar_Posts_and_Telecommunications").toString());
        languagebean.setOperator_Name_FTML_Service_Cellulaire(map.get("operator_Name_FTML_Service_Cellulaire").toString());
        languagebean.setOperator_Name_LibanCell(map.get("operator_Name_LibanCell").toString());
        languagebean.setOperator_Name_Jordan_MTS(map.get("operator_Name_Jordan_MTS").toString());
        languagebean.setOperator_Name_MobileCom(map.get("operator_Name_MobileCom").toString());
        languagebean.setOperator_Name_Spacetel_Syria(map.get("operator_Name_Spacetel_Syria").toString());
        languagebean.setOperator_Name_Syrian_Telecom_Est(map.get("operator_Name_Syrian_Telecom_Est").toString());
        languagebean.setOperator_Name_Syriatel_Holdings_SA(map.get("operator_Name_Syriatel_Holdings_SA").toString());
        languagebean.setOperator_Name_Mobile_Telecommunications_Company(map.get("operator_Name_Mobile_Telecommunications_Company").toString());
        languagebean.setOperator_Name_National_Mobile_Telecommunications_Co(map.get("operator_Name_National_Mobile_Telecommunications_Co").toString());
        languagebean.setOperator_Name_Saudi_Telecom_Company(map.get("operator_Name_Saudi_Telecom_Company").toString());
        languagebean.setOperator_Name_Electronics_App_Est(map.get("operator_Name_Electronics_App_Est").toString());
        languagebean.setOperator_Name_Spacetel_Yemen(map.get("operator_Name_Spacetel_Yemen").toString());
        languagebean.setOperator_Name_General_Telecoms(map.get("operator_Name_General_Telecoms").toString());
        languagebean.setOperator_Name_ETISALAT(map.get("operator_Name_ETISALAT").toString());
        languagebean.setOperator_Name_Partner_Communications_Company_Ltd(map.get("operator_Name_Partner_Communications_Company_Ltd").toString());
        languagebean.setOperator_Name_Cellcom_Israel_Ltd(map.get("operator_Name_Cellcom_Israel_Ltd").toString());
        languagebean.setOperator_Name_Palestine_Telecoms_Co_Plc(map.get("operator_Name_Palestine_Telecoms_Co_Plc").toString());
        languagebean.setOperator_Name_Batelco(map.get("operator_Name_Batelco").toString());        
        languagebean.setOperator_Name_MTC_Vodafone_BH(map.get("operator_Name_MTC_Vodafone_BH").toString());
        languagebean.setOperator_Name_Q_Tel(map.get("operator_Name_Q_Tel").toString());
        languagebean.setOperator_Name_MobiCom(map.get("operator_Name_MobiCom").toString());
        languagebean.setOperator_Name_Nepal_Telecommunications_Corporation(map.get("operator_Name_Nepal_Telecommunications_Corporation").toString());
        languagebean.setOperator_Name_TCI(map.get("operator_Name_TCI").toString());
        languagebean.setOperator_Name_Payam_Kish_Co(map.get("operator_Name_Payam_Kish_Co").toString());
        languagebean.setOperator_Name_Buztel(map.get("operator_Name_Buztel").toString());
        languagebean.setOperator_Name_JV_Uzmacom(map.get("operator_Name_JV_Uzmacom").toString());
        languagebean.setOperator_Name_DAEWOO_Unitel_Company(map.get("operator_Name_DAEWOO_Unitel_Company").toString());
        languagebean.setOperator_Name_Coscom(map.get("operator_Name_Coscom").toString());
        languagebean.setOperator_Name_Bitel_Limited(map.get("operator_Name_Bitel_Limited").toString());
        languagebean.setOperator_Name_Barash_Communication_Technologies_Inc(map.get("operator_Name_Barash_Communication_Technologies_Inc").toString());
        languagebean.setOperator_Name_EMOBILE_JP(map.get("operator_Name_EMOBILE_JP").toString());
        languagebean.setOperator_Name_Vodafone_JP(map.get("operator_Name_Vodafone_JP").toString());
        languagebean.setOperator_Name_Vietnam_Mobile_Telecom_Service(map.get("operator_Name_Vietnam_Mobile_Telecom_Service").toString());
        languagebean.setOperator_Name_Vietnam_Telecoms_Services_Co_GPC(map.get("operator_Name_Vietnam_Telecoms_Services_Co_GPC").toString());
        languagebean.setOperator_Name_HongKong_CSL_Limited_GSM900_1800(map.get("operator_Name_HongKong_CSL_Limited_GSM900_1800").toString());
        languagebean.setOperator_Name_3(map.get("operator_Name_3").toString());
        languagebean.setOperator_Name_Hutchison_Telecom_HK_Ltd(map.get("operator_Name_Hutchison_Telecom_HK_Ltd").toString());
        languagebean.setOperator_Name_SmarToneVodafone(map.get("operator_Name_SmarToneVodafone").toString());
        languagebean.setOperator_Name_New_World_PCS_Ltd(map.get("operator_Name_New_World_PCS_Ltd").toString());
        languagebean.setOperator_Name_Peoples_Telephone_Co_Ltd(map.get("operator_Name_Peoples_Telephone_Co_Ltd").toString());
        // operator_Name_454_15 has digits where the other keys have a name, and it is read like
        // the others.
        languagebean.setOperator_Name_454_15(map.get("operator_Name_454_15").toString());
        languagebean.setOperator_Name_Mandarin_Communications(map.get("operator_Name_Mandarin_Communications").toString());
        languagebean.setOperator_Name_Pacific_Link(map.get("operator_Name_Pacific_Link").toString());
        languagebean.setOperator_Name_SUNDAY_Communications_Ltd(map.get("operator_Name_SUNDAY_Communications_Ltd").toString());
        languagebean.setOperator_Name_P_Plus_Communicatoins_Ltd(map.get("operator_Name_P_Plus_Communicatoins_Ltd").toString());
        languagebean.setOperator_Name_SmarTone_Mobile_Communications_Macau_Ltd(map.get("operator_Name_SmarTone_Mobile_Communications_Macau_Ltd").toString());
        languagebean.setOperator_Name_CTMGSM(map.get("operator_Name_CTMGSM").toString());
        languagebean.setOperator_Name_Hutchison_Telephone_Macau_Company_Limited(map.get("operator_Name_Hutchison_Telephone_Macau_Company_Limited").toString());
        languagebean.setOperator_Name_CamGSM(map.get("operator_Name_CamGSM").toString());
        languagebean.setOperator_Name_Cambodia_Samart_Communication_Co_Ltd(map.get("operator_Name_Cambodia_Samart_Communication_Co_Ltd").toString());
        languagebean.setOperator_Name_Cambodia_Shinawatra(map.get("operator_Name_Cambodia_Shinawatra").toString());
        languagebean.setOperator_Name_Lao_Shinawatra_Telecom(map.get("operator_Name_Lao_Shinawatra_Telecom").toString());
        languagebean.setOperator_Name_Enterprise_Telecommunications_Lao_ETL(map.get("operator_Name_Enterprise_Telecommunications_Lao_ETL").toString());
        languagebean.setOperator_Name_China_Mobile_Communication_Corp(map.get("operator_Name_China_Mobile_Communication_Corp").toString());
        languagebean.setOperator_Name_China_Unicom(map.get("operator_Name_China_Unicom").toString());
        languagebean.setOperator_Name_Far_EasTone_Telecommunications_GSM900_1800(map.get("operator_Name_Far_EasTone_Telecommunications_GSM900_1800").toString());
        languagebean.setOperator_Name_ACeS_International_Limited_TAIWAN(map.get("operator_Name_ACeS_International_Limited_TAIWAN").toString());
        languagebean.setOperator_Name_KG_Telecom(map.get("operator_Name_KG_Telecom").toString());
        languagebean.setOperator_Name_Chunghwa_Telecom_LDM(map.get("operator_Name_Chunghwa_Telecom_LDM").toString());
        languagebean.setOperator_Name_Mobitai_Communications_Corp(map.get("operator_Name_Mobitai_Communications_Corp").toString());
        languagebean.setOperator_Name_Taiwan_Cellular_Corporation(map.get("operator_Name_Taiwan_Cellular_Corporation").toString());
        languagebean.setOperator_Name_TransAsia_Telecoms(map.get("operator_Name_TransAsia_Telecoms").toString());
        languagebean.setOperator_Name_Grameen_Phone_Ltd(map.get("operator_Name_Grameen_Phone_Ltd").toString());
        languagebean.setOperator_Name_TM_International_Bangladesh_Ltd(map.get("operator_Name_TM_International_Bangladesh_Ltd").toString());
        languagebean.setOperator_Name_Sheba_Telecom_PVT_Ltd(map.get("operator_Name_Sheba_Telecom_PVT_Ltd").toString());
        languagebean.setOperator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900(map.get("operator_Name_Dhivehi_Raajjeyge_Gulhun_Private_Ltd_GSM900").toString());
        languagebean.setOperator_Name_Maxis_Mobile_Sdn_Bhd(map.get("operator_Name_Maxis_Mobile_Sdn_Bhd").toString());
        languagebean.setOperator_Name_Telekom_Cellular_Sdn_Bhd(map.get("operator_Name_Telekom_Cellular_Sdn_Bhd").toString());
        languagebean.setOperator_Name_DiGi_Telecommunications_Sdn_Bhd(map.get("operator_Name_DiGi_Telecommunications_Sdn_Bhd").toString());        
        languagebean.setOperator_Name_TIMECel_Sdn_Bhd(map.get("operator_Name_TIMECel_Sdn_Bhd").toString());
        languagebean.setOperator_Name_Celcom_Malaysia_Sdn_Bhd(map.get("operator_Name_Celcom_Malaysia_Sdn_Bhd").toString());
        languagebean.setOperator_Name_Telstra_Mobile_Comms(map.get("operator_Name_Telstra_Mobile_Comms").toString());
        languagebean.setOperator_Name_Singtel_Optus_Limited(map.get("operator_Name_Singtel_Optus_Limited").toString());
        languagebean.setOperator_Name_Vodafone_AU(map.get("operator_Name_Vodafone_AU").toString());
        languagebean.setOperator_Name_One_Tel_Networks(map.get("operator_Name_One_Tel_Networks").toString());
        languagebean.setOperator_Name_ACeS_International_Limited_INDONESIA(map.get("operator_Name_ACeS_International_Limited_INDONESIA").toString());
        languagebean.setOperator_Name_PT_Satelit_Palapa_Indonesia(map.get("operator_Name_PT_Satelit_Palapa_Indonesia").toString());
        languagebean.setOperator_Name_PT_Natrindo_Telepon_Seluler(map.get("operator_Name_PT_Natrindo_Telepon_Seluler").toString());
        languagebean.setOperator_Name_Telkomsel(map.get("operator_Name_Telkomsel").toString());
        languagebean.setOperator_Name_PT_Excelcomindo(map.get("operator_Name_PT_Excelcomindo").toString());
        languagebean.setOperator_Name_PT_Indosat_Indonesia(map.get("operator_Name_PT_Indosat_Indonesia").toString());
        languagebean.setOperator_Name_Isla_Comms_Co_Inc(map.get("operator_Name_Isla_Comms_Co_Inc").toString());
        languagebean.setOperator_Name_Globe_Telecom_GMCR_Inc(map.get("operator_Name_Globe_Telecom_GMCR_Inc").toString());
        languagebean.setOperator_Name_Smart_Communications_Inc(map.get("operator_Name_Smart_Communications_Inc").toString());
        languagebean.setOperator_Name_Digital_Telecommunications_Phils_Inc(map.get("operator_Name_Digital_Telecommunications_Phils_Inc").toString());
        languagebean.setOperator_Name_ACeS_International_Limited_PHILIPPINES(map.get("operator_Name_ACeS_International_Limited_PHILIPPINES").toString());
        languagebean.setOperator_Name_Advanced_Info_Service_Plc(map.get("operator_Name_Advanced_Info_Service_Plc").toString());
        languagebean.setOperator_Name_Wireless_Comm_Services_Co(map.get("operator_Name_Wireless_Comm_Services_Co").toString());
        languagebean.setOperator_Name_ACT_Mobile_Company_Limited(map.get("operator_Name_ACT_Mobile_Company_Limited").toString());
        languagebean.setOperator_Name_Total_Access_Comms_Co(map.get("operator_Name_Total_Access_Comms_Co").toString());
        languagebean.setOperator_Name_ACeS_International_Limited_THAILAND(map.get("operator_Name_ACeS_International_Limited_THAILAND").toString());
        languagebean.setOperator_Name_Digital_Phone_Co_Ltd(map.get("operator_Name_Digital_Phone_Co_Ltd").toString());
        languagebean.setOperator_Name_TA_Orange_Company_Ltd(map.get("operator_Name_TA_Orange_Company_Ltd").toString());
        languagebean.setOperator_Name_SingTel(map.get("operator_Name_SingTel").toString());
        languagebean.setOperator_Name_Singapore_Telecom_GSM1800(map.get("operator_Name_Singapore_Telecom_GSM1800").toString());
        languagebean.setOperator_Name_MobileOne_Asia_Pte_Ltd(map.get("operator_Name_MobileOne_Asia_Pte_Ltd").toString());
        languagebean.setOperator_Name_StarHub_Pte_Ltd(map.get("operator_Name_StarHub_Pte_Ltd").toString());
        languagebean.setOperator_Name_DST_Communications_Sdn_Bhd(map.get("operator_Name_DST_Communications_Sdn_Bhd").toString());
        languagebean.setOperator_Name_Vodafone_NZ(map.get("operator_Name_Vodafone_NZ").toString());        
        languagebean.setOperator_Name_Tonga_Communications_Corporation(map.get("operator_Name_Tonga_Communications_Corporation").toString());
        languagebean.setOperator_Name_ACeS_International_Limited_REGIONAL(map.get("operator_Name_ACeS_International_Limited_REGIONAL").toString());
        languagebean.setOperator_Name_Telecom_Vanuatu_Ltd(map.get("operator_Name_Telecom_Vanuatu_Ltd").toString());
        languagebean.setOperator_Name_FJ_VODAFONE(map.get("operator_Name_FJ_VODAFONE").toString());
        languagebean.setOperator_Name_Blue_Sky(map.get("operator_Name_Blue_Sky").toString());
        // These entries follow the same rule: one key, one name, and no default supplied here if
        // the key is absent.
        languagebean.setOperator_Name_OPT_New_Caledonia(map.get("operator_Name_OPT_New_Caledonia").toString());
        languagebean.setOperator_Name_Tikiphone_SA(map.get("operator_Name_Tikiphone_SA").toString());
        languagebean.setOperator_Name_FSM_Telecommunications_Corporation(map.get("operator_Name_FSM_Telecommunications_Corporation").toString());
        languagebean.setOperator_Name_Egyptian_Company_Mobile_Services(map.get("operator_Name_Egyptian_Company_Mobile_Services").toString());
        languagebean.setOperator_Name_Vodafone_EG(map.get("operator_Name_Vodafone_EG").toString());
        languagebean.setOperator_Name_AMN(map.get("operator_Name_AMN").toString());
        languagebean.setOperator_Name_Djezzy(map.get("operator_Name_Djezzy").toString());
        languagebean.setOperator_Name_Medi_Telecom(map.get("operator_Name_Medi_Telecom").toString());
        languagebean.setOperator_Name_Itissalat_Al_Maghrib_SA(map.get("operator_Name_Itissalat_Al_Maghrib_SA").toString());
        languagebean.setOperator_Name_Tunisie_Telecom(map.get("operator_Name_Tunisie_Telecom").toString());
        languagebean.setOperator_Name_Gambia_Telecommunications_Cellular_Company_Ltd(map.get("operator_Name_Gambia_Telecommunications_Cellular_Company_Ltd").toString());
        languagebean.setOperator_Name_Sonatel(map.get("operator_Name_Sonatel").toString());
        languagebean.setOperator_Name_Sentel_GSM(map.get("operator_Name_Sentel_GSM").toString());
        languagebean.setOperator_Name_Malitel_SA(map.get("operator_Name_Malitel_SA").toString());
        languagebean.setOperator_Name_Spacetel_Guinee_SA(map.get("operator_Name_Spacetel_Guinee_SA").toString());
        languagebean.setOperator_Name_Sotelgui_SA(map.get("operator_Name_Sotelgui_SA").toString());
        languagebean.setOperator_Name_CORA_de_COMSTAR(map.get("operator_Name_CORA_de_COMSTAR").toString());
        languagebean.setOperator_Name_CI_IVOIRIS(map.get("operator_Name_CI_IVOIRIS").toString());
        languagebean.setOperator_Name_Loteny_Telecom_SA(map.get("operator_Name_Loteny_Telecom_SA").toString());
        languagebean.setOperator_Name_Onatel(map.get("operator_Name_Onatel").toString());
        languagebean.setOperator_Name_Celtel_Burkina_Faso(map.get("operator_Name_Celtel_Burkina_Faso").toString());
        languagebean.setOperator_Name_Celtel_Niger(map.get("operator_Name_Celtel_Niger").toString());
        languagebean.setOperator_Name_Togo_Cellulaire(map.get("operator_Name_Togo_Cellulaire").toString());
        languagebean.setOperator_Name_LIBERCOM(map.get("operator_Name_LIBERCOM").toString());
        languagebean.setOperator_Name_Telecel_Benin_Ltd(map.get("operator_Name_Telecel_Benin_Ltd").toString());
        languagebean.setOperator_Name_Spacetel_Benin(map.get("operator_Name_Spacetel_Benin").toString());  
        languagebean.setOperator_Name_Cellplus_Mobile_Comms(map.get("operator_Name_Cellplus_Mobile_Comms").toString());
        languagebean.setOperator_Name_Emtel_Ltd(map.get("operator_Name_Emtel_Ltd").toString());
        languagebean.setOperator_Name_Lonestar_Communications_Corporation(map.get("operator_Name_Lonestar_Communications_Corporation").toString());
        languagebean.setOperator_Name_ScanCom_Ltd(map.get("operator_Name_ScanCom_Ltd").toString());
        languagebean.setOperator_Name_Ghana_Telecommunications_Company_Ltd(map.get("operator_Name_Ghana_Telecommunications_Company_Ltd").toString());
        languagebean.setOperator_Name_Millicom_Ghana_Limited(map.get("operator_Name_Millicom_Ghana_Limited").toString());
        languagebean.setOperator_Name_Econet_Wireless_Nigeria_Ltd(map.get("operator_Name_Econet_Wireless_Nigeria_Ltd").toString());
        languagebean.setOperator_Name_MTN_Nigeria_Communications_Limited(map.get("operator_Name_MTN_Nigeria_Communications_Limited").toString());
        languagebean.setOperator_Name_Nigerian_Telecommunications_Limited(map.get("operator_Name_Nigerian_Telecommunications_Limited").toString());
        languagebean.setOperator_Name_Tchad_Mobile_SA(map.get("operator_Name_Tchad_Mobile_SA").toString());
        languagebean.setOperator_Name_MTN_Cameroon_Ltd(map.get("operator_Name_MTN_Cameroon_Ltd").toString());
        languagebean.setOperator_Name_Societe_Camerounaise_de_Mobiles(map.get("operator_Name_Societe_Camerounaise_de_Mobiles").toString());
        languagebean.setOperator_Name_Cabo_Verde_Telecom(map.get("operator_Name_Cabo_Verde_Telecom").toString());
        languagebean.setOperator_Name_Cabo_Verde_Telecom_CPVMOVEL(map.get("operator_Name_Cabo_Verde_Telecom_CPVMOVEL").toString());
        languagebean.setOperator_Name_Libertis_SA(map.get("operator_Name_Libertis_SA").toString());
        languagebean.setOperator_Name_Telecel_Gabon_SA(map.get("operator_Name_Telecel_Gabon_SA").toString());
        languagebean.setOperator_Name_Celtel_Gabon_SA(map.get("operator_Name_Celtel_Gabon_SA").toString());
        languagebean.setOperator_Name_Libertis_Telecom(map.get("operator_Name_Libertis_Telecom").toString());
        languagebean.setOperator_Name_Vodacom_DRC(map.get("operator_Name_Vodacom_DRC").toString());
        languagebean.setOperator_Name_CelTel_Congo_SA(map.get("operator_Name_CelTel_Congo_SA").toString());
        languagebean.setOperator_Name_CELLCO_Sarl(map.get("operator_Name_CELLCO_Sarl").toString());
        languagebean.setOperator_Name_SAIT_Telecom_SPRL(map.get("operator_Name_SAIT_Telecom_SPRL").toString());
        languagebean.setOperator_Name_BARAKAAT_GLOBETELCOMPANY(map.get("operator_Name_BARAKAAT_GLOBETELCOMPANY").toString());
        languagebean.setOperator_Name_Telsom_Mobile_Somalia(map.get("operator_Name_Telsom_Mobile_Somalia").toString());
        languagebean.setOperator_Name_Cable_Wireless_Seychelles_Ltd(map.get("operator_Name_Cable_Wireless_Seychelles_Ltd").toString());
        languagebean.setOperator_Name_Telecom_Seychelles_Limited(map.get("operator_Name_Telecom_Seychelles_Limited").toString());
        languagebean.setOperator_Name_Sudanese_Mobile_Telephone_Company_Ltd(map.get("operator_Name_Sudanese_Mobile_Telephone_Company_Ltd").toString());
        languagebean.setOperator_Name_Rwandacell_SARL(map.get("operator_Name_Rwandacell_SARL").toString());
        languagebean.setOperator_Name_Ethiopian_Telecoms_Auth(map.get("operator_Name_Ethiopian_Telecoms_Auth").toString());
        languagebean.setOperator_Name_Safaricom_Limited(map.get("operator_Name_Safaricom_Limited").toString());
        languagebean.setOperator_Name_Kencell_Communications_Ltd(map.get("operator_Name_Kencell_Communications_Ltd").toString());
        languagebean.setOperator_Name_Tritel_Ltd(map.get("operator_Name_Tritel_Ltd").toString());
        languagebean.setOperator_Name_MIC_Tanzania_Ltd(map.get("operator_Name_MIC_Tanzania_Ltd").toString());
        languagebean.setOperator_Name_Zanzibar_Telecom(map.get("operator_Name_Zanzibar_Telecom").toString());
        languagebean.setOperator_Name_Vodacom_Tanzania(map.get("operator_Name_Vodacom_Tanzania").toString());
        languagebean.setOperator_Name_Celtel_Tanzania_Limited(map.get("operator_Name_Celtel_Tanzania_Limited").toString());
        languagebean.setOperator_Name_Clovergem_Celtel(map.get("operator_Name_Clovergem_Celtel").toString());
        languagebean.setOperator_Name_MTN_Uganda_Ltd(map.get("operator_Name_MTN_Uganda_Ltd").toString());
        languagebean.setOperator_Name_Uganda_Telecom_Ltd(map.get("operator_Name_Uganda_Telecom_Ltd").toString());
        languagebean.setOperator_Name_Spacetel_Burundi(map.get("operator_Name_Spacetel_Burundi").toString());  
        languagebean.setOperator_Name_Africell_PLC_Company(map.get("operator_Name_Africell_PLC_Company").toString());
        languagebean.setOperator_Name_TDM_GSM900_1800(map.get("operator_Name_TDM_GSM900_1800").toString());
        languagebean.setOperator_Name_Vodacom_Mosambique(map.get("operator_Name_Vodacom_Mosambique").toString());
        languagebean.setOperator_Name_Celtel_Zambia(map.get("operator_Name_Celtel_Zambia").toString());
        languagebean.setOperator_Name_Telecel_Zambia_Limited(map.get("operator_Name_Telecel_Zambia_Limited").toString());
        languagebean.setOperator_Name_Madacom_SA(map.get("operator_Name_Madacom_SA").toString());
        languagebean.setOperator_Name_MDG_ANTARIS_SMM(map.get("operator_Name_MDG_ANTARIS_SMM").toString());
        languagebean.setOperator_Name_Orange_Reunion(map.get("operator_Name_Orange_Reunion").toString());
        languagebean.setOperator_Name_Outremer_Telecom(map.get("operator_Name_Outremer_Telecom").toString());
        languagebean.setOperator_Name_Societe_Reunionnaise(map.get("operator_Name_Societe_Reunionnaise").toString());
        languagebean.setOperator_Name_P_T_Corporation(map.get("operator_Name_P_T_Corporation").toString());
        languagebean.setOperator_Name_Telecel_Zimbabwe_PVT_Ltd(map.get("operator_Name_Telecel_Zimbabwe_PVT_Ltd").toString());
        languagebean.setOperator_Name_Econet_Wireless(map.get("operator_Name_Econet_Wireless").toString());
        languagebean.setOperator_Name_Mobile_Telecommunications_Limited(map.get("operator_Name_Mobile_Telecommunications_Limited").toString());
        languagebean.setOperator_Name_Telekom_Network_Ltd(map.get("operator_Name_Telekom_Network_Ltd").toString());
        languagebean.setOperator_Name_CelTel_Limited(map.get("operator_Name_CelTel_Limited").toString());
        languagebean.setOperator_Name_Vodacom_Leshoto(map.get("operator_Name_Vodacom_Leshoto").toString());        
        languagebean.setOperator_Name_Tele_Com_Mobile_Pty_Ltd(map.get("operator_Name_Tele_Com_Mobile_Pty_Ltd").toString());
        languagebean.setOperator_Name_Mascom_Wireless(map.get("operator_Name_Mascom_Wireless").toString());
        languagebean.setOperator_Name_Vista_Cellular_Pty_Limited(map.get("operator_Name_Vista_Cellular_Pty_Limited").toString());
        languagebean.setOperator_Name_Swazi_MTN_Ltd(map.get("operator_Name_Swazi_MTN_Ltd").toString());
        languagebean.setOperator_Name_Vodacom_SA(map.get("operator_Name_Vodacom_SA").toString());
        languagebean.setOperator_Name_Cell_C_Pty_Ltd(map.get("operator_Name_Cell_C_Pty_Ltd").toString());
        languagebean.setOperator_Name_MTN_Pty_Ltd(map.get("operator_Name_MTN_Pty_Ltd").toString());
        languagebean.setOperator_Name_CTE_Telecom_Personal_SA_de_CV(map.get("operator_Name_CTE_Telecom_Personal_SA_de_CV").toString());
        languagebean.setOperator_Name_DIGICEL_SA_de_CV(map.get("operator_Name_DIGICEL_SA_de_CV").toString());
        languagebean.setOperator_Name_TIM_Peru_SAC(map.get("operator_Name_TIM_Peru_SAC").toString());
        languagebean.setOperator_Name_AR_Movistar(map.get("operator_Name_AR_Movistar").toString());
        languagebean.setOperator_Name_Telecom_Personal_SA(map.get("operator_Name_Telecom_Personal_SA").toString());
        languagebean.setOperator_Name_PORT_HABLE(map.get("operator_Name_PORT_HABLE").toString());
        languagebean.setOperator_Name_Entel_Telefonia_Movil_SA(map.get("operator_Name_Entel_Telefonia_Movil_SA").toString());
        languagebean.setOperator_Name_Entel_PCS_Telecomunicaciones_SA(map.get("operator_Name_Entel_PCS_Telecomunicaciones_SA").toString());
        languagebean.setOperator_Name_Infonet_Redes_De_Informacion_CA(map.get("operator_Name_Infonet_Redes_De_Informacion_CA").toString());
        languagebean.setOperator_Name_Corporacion_Digitel_CA(map.get("operator_Name_Corporacion_Digitel_CA").toString());
        languagebean.setOperator_Name_Nuevatel_PCS_De_Bolivia_SA(map.get("operator_Name_Nuevatel_PCS_De_Bolivia_SA").toString());
        languagebean.setOperator_Name_Entel_SA(map.get("operator_Name_Entel_SA").toString());
        languagebean.setOperator_Name_Hola_Paraguay_SA(map.get("operator_Name_Hola_Paraguay_SA").toString());
        languagebean.setOperator_Name_COPESA_Comunicaciones_Personales_SA(map.get("operator_Name_COPESA_Comunicaciones_Personales_SA").toString());
        languagebean.setOperator_Name_NV_ICMS(map.get("operator_Name_NV_ICMS").toString());
        languagebean.setOperator_Name_Thuraya_Satellite_Telecommunications_Company(map.get("operator_Name_Thuraya_Satellite_Telecommunications_Company").toString());
        // From here the keys take the form operator_Name_mcc followed by a three-digit number and
        // letters. They are read like any other key, and nothing in this method parses the number
        // out of the name.
        languagebean.setOperator_Name_mcc001_TEST1(map.get("operator_Name_mcc001_TEST1").toString());
        languagebean.setOperator_Name_mcc002_TEST2(map.get("operator_Name_mcc002_TEST2").toString());
        languagebean.setOperator_Name_mcc202_GR(map.get("operator_Name_mcc202_GR").toString());
        languagebean.setOperator_Name_mcc204_NL(map.get("operator_Name_mcc204_NL").toString());
        languagebean.setOperator_Name_mcc206_B(map.get("operator_Name_mcc206_B").toString());
        languagebean.setOperator_Name_mcc208_F(map.get("operator_Name_mcc208_F").toString());
        languagebean.setOperator_Name_mcc213_AND(map.get("operator_Name_mcc213_AND").toString());
        languagebean.setOperator_Name_mcc214_E(map.get("operator_Name_mcc214_E").toString());
        languagebean.setOperator_Name_mcc216_H(map.get("operator_Name_mcc216_H").toString());
        languagebean.setOperator_Name_mcc218_BIH(map.get("operator_Name_mcc218_BIH").toString());
        languagebean.setOperator_Name_mcc219_HR(map.get("operator_Name_mcc219_HR").toString());
        languagebean.setOperator_Name_mcc220_YU(map.get("operator_Name_mcc220_YU").toString());
        languagebean.setOperator_Name_mcc222_I(map.get("operator_Name_mcc222_I").toString());
        languagebean.setOperator_Name_mcc226_RO(map.get("operator_Name_mcc226_RO").toString());
        languagebean.setOperator_Name_mcc228_CH(map.get("operator_Name_mcc228_CH").toString());
        languagebean.setOperator_Name_mcc230_CZ(map.get("operator_Name_mcc230_CZ").toString());
        languagebean.setOperator_Name_mcc231_SK(map.get("operator_Name_mcc231_SK").toString());
        languagebean.setOperator_Name_mcc232_A(map.get("operator_Name_mcc232_A").toString());
        languagebean.setOperator_Name_mcc234_UK(map.get("operator_Name_mcc234_UK").toString());
        languagebean.setOperator_Name_mcc238_DK(map.get("operator_Name_mcc238_DK").toString());
        languagebean.setOperator_Name_mcc240_S(map.get("operator_Name_mcc240_S").toString());
        languagebean.setOperator_Name_mcc242_N(map.get("operator_Name_mcc242_N").toString());
        languagebean.setOperator_Name_mcc244_FI(map.get("operator_Name_mcc244_FI").toString());
        languagebean.setOperator_Name_mcc246_LT(map.get("operator_Name_mcc246_LT").toString());
        languagebean.setOperator_Name_mcc247_LV(map.get("operator_Name_mcc247_LV").toString());
        languagebean.setOperator_Name_mcc248_EE(map.get("operator_Name_mcc248_EE").toString());
        languagebean.setOperator_Name_mcc250_RUS(map.get("operator_Name_mcc250_RUS").toString());
        languagebean.setOperator_Name_mcc255_UA(map.get("operator_Name_mcc255_UA").toString());
        languagebean.setOperator_Name_mcc260_PL(map.get("operator_Name_mcc260_PL").toString());
        languagebean.setOperator_Name_mcc262_D(map.get("operator_Name_mcc262_D").toString());
        languagebean.setOperator_Name_mcc266_GIB(map.get("operator_Name_mcc266_GIB").toString());
        languagebean.setOperator_Name_mcc268_P(map.get("operator_Name_mcc268_P").toString());
        languagebean.setOperator_Name_mcc270_L(map.get("operator_Name_mcc270_L").toString());
        languagebean.setOperator_Name_mcc272_IRL(map.get("operator_Name_mcc272_IRL").toString());
        languagebean.setOperator_Name_mcc274_IS(map.get("operator_Name_mcc274_IS").toString());
        languagebean.setOperator_Name_mcc276_AL(map.get("operator_Name_mcc276_AL").toString());
        languagebean.setOperator_Name_mcc278_M(map.get("operator_Name_mcc278_M").toString());
        languagebean.setOperator_Name_mcc280_CY(map.get("operator_Name_mcc280_CY").toString());
        languagebean.setOperator_Name_mcc282_GEO(map.get("operator_Name_mcc282_GEO").toString());
        languagebean.setOperator_Name_mcc283_ARM(map.get("operator_Name_mcc283_ARM").toString());
        languagebean.setOperator_Name_mcc284_BG(map.get("operator_Name_mcc284_BG").toString());
        languagebean.setOperator_Name_mcc286_TR(map.get("operator_Name_mcc286_TR").toString());        
        languagebean.setOperator_Name_mcc293_SI(map.get("operator_Name_mcc293_SI").toString());
        languagebean.setOperator_Name_mcc294_MKD(map.get("operator_Name_mcc294_MKD").toString());
        languagebean.setOperator_Name_mcc302_CAN(map.get("operator_Name_mcc302_CAN").toString());
        languagebean.setOperator_Name_mcc310_US(map.get("operator_Name_mcc310_US").toString());
        languagebean.setOperator_Name_mcc340_F(map.get("operator_Name_mcc340_F").toString());
        languagebean.setOperator_Name_mcc400_AZE(map.get("operator_Name_mcc400_AZE").toString());
        languagebean.setOperator_Name_mcc404_INA(map.get("operator_Name_mcc404_INA").toString());
        languagebean.setOperator_Name_mcc413_SRI(map.get("operator_Name_mcc413_SRI").toString());
        languagebean.setOperator_Name_mcc415_RL(map.get("operator_Name_mcc415_RL").toString());
        languagebean.setOperator_Name_mcc416_JOR(map.get("operator_Name_mcc416_JOR").toString());
        languagebean.setOperator_Name_mcc417_SYR(map.get("operator_Name_mcc417_SYR").toString());
        languagebean.setOperator_Name_mcc419_KT(map.get("operator_Name_mcc419_KT").toString());
        languagebean.setOperator_Name_mcc420_KSA(map.get("operator_Name_mcc420_KSA").toString());
        languagebean.setOperator_Name_mcc422_OMN(map.get("operator_Name_mcc422_OMN").toString());
        languagebean.setOperator_Name_mcc424_UAE(map.get("operator_Name_mcc424_UAE").toString());
        languagebean.setOperator_Name_mcc426_BHR(map.get("operator_Name_mcc426_BHR").toString());
        languagebean.setOperator_Name_mcc427_QAT(map.get("operator_Name_mcc427_QAT").toString());
        languagebean.setOperator_Name_mcc434_UZB(map.get("operator_Name_mcc434_UZB").toString());
        languagebean.setOperator_Name_mcc437_KGZ(map.get("operator_Name_mcc437_KGZ").toString());
        languagebean.setOperator_Name_mcc452_VN(map.get("operator_Name_mcc452_VN").toString());
        languagebean.setOperator_Name_mcc454_HK(map.get("operator_Name_mcc454_HK").toString());
        languagebean.setOperator_Name_mcc455_MAC(map.get("operator_Name_mcc455_MAC").toString());
        languagebean.setOperator_Name_mcc456_KHM(map.get("operator_Name_mcc456_KHM").toString());
        languagebean.setOperator_Name_mcc460_CHN(map.get("operator_Name_mcc460_CHN").toString());
        languagebean.setOperator_Name_mcc466_ROC(map.get("operator_Name_mcc466_ROC").toString());
        languagebean.setOperator_Name_mcc470_BGD(map.get("operator_Name_mcc470_BGD").toString());
        languagebean.setOperator_Name_mcc502_MY(map.get("operator_Name_mcc502_MY").toString());
        languagebean.setOperator_Name_mcc505_AUS(map.get("operator_Name_mcc505_AUS").toString());
        languagebean.setOperator_Name_mcc510_IND(map.get("operator_Name_mcc510_IND").toString());        
        languagebean.setOperator_Name_mcc515_PH(map.get("operator_Name_mcc515_PH").toString());
        languagebean.setOperator_Name_mcc520_TH(map.get("operator_Name_mcc520_TH").toString());
        languagebean.setOperator_Name_mcc525_SGP(map.get("operator_Name_mcc525_SGP").toString());
        languagebean.setOperator_Name_mcc528_BRU(map.get("operator_Name_mcc528_BRU").toString());
        languagebean.setOperator_Name_mcc530_NZ(map.get("operator_Name_mcc530_NZ").toString());
        languagebean.setOperator_Name_mcc542_FIJ(map.get("operator_Name_mcc542_FIJ").toString());
        languagebean.setOperator_Name_mcc546_NCL(map.get("operator_Name_mcc546_NCL").toString());
        languagebean.setOperator_Name_mcc547_F(map.get("operator_Name_mcc547_F").toString());
        languagebean.setOperator_Name_mcc604_MOR(map.get("operator_Name_mcc604_MOR").toString());
        languagebean.setOperator_Name_mcc611_GN(map.get("operator_Name_mcc611_GN").toString());
        languagebean.setOperator_Name_mcc612_CI(map.get("operator_Name_mcc612_CI").toString());
        languagebean.setOperator_Name_mcc617_MRU(map.get("operator_Name_mcc617_MRU").toString());
        languagebean.setOperator_Name_mcc620_GH(map.get("operator_Name_mcc620_GH").toString());
        languagebean.setOperator_Name_mcc624_CAM(map.get("operator_Name_mcc624_CAM").toString());
        languagebean.setOperator_Name_mcc625_CPV(map.get("operator_Name_mcc625_CPV").toString());
        languagebean.setOperator_Name_mcc633_SEZ(map.get("operator_Name_mcc633_SEZ").toString());
        languagebean.setOperator_Name_mcc634_SDN(map.get("operator_Name_mcc634_SDN").toString());
        languagebean.setOperator_Name_mcc635_R(map.get("operator_Name_mcc635_R").toString());
        languagebean.setOperator_Name_mcc636_ETH(map.get("operator_Name_mcc636_ETH").toString());
        languagebean.setOperator_Name_mcc640_TZ(map.get("operator_Name_mcc640_TZ").toString());
        languagebean.setOperator_Name_mcc641_UG(map.get("operator_Name_mcc641_UG").toString());
        languagebean.setOperator_Name_mcc642_MDG(map.get("operator_Name_mcc642_MDG").toString());
        languagebean.setOperator_Name_mcc643_MOZ(map.get("operator_Name_mcc643_MOZ").toString());
        languagebean.setOperator_Name_mcc647_F(map.get("operator_Name_mcc647_F").toString());
        languagebean.setOperator_Name_mcc648_ZW(map.get("operator_Name_mcc648_ZW").toString());
        languagebean.setOperator_Name_mcc650_MW(map.get("operator_Name_mcc650_MW").toString());
        languagebean.setOperator_Name_mcc651_LSO(map.get("operator_Name_mcc651_LSO").toString());
        languagebean.setOperator_Name_mcc655_SA(map.get("operator_Name_mcc655_SA").toString());
        languagebean.setOperator_Name_mcc730_CL(map.get("operator_Name_mcc730_CL").toString());
        languagebean.setOperator_Name_mcc734_VZ(map.get("operator_Name_mcc734_VZ").toString());
        // operator_Name_bak0 to bak4 close the operator list, and all five must be present.
        languagebean.setOperator_Name_bak0(map.get("operator_Name_bak0").toString());
        languagebean.setOperator_Name_bak1(map.get("operator_Name_bak1").toString());
        languagebean.setOperator_Name_bak2(map.get("operator_Name_bak2").toString());
        languagebean.setOperator_Name_bak3(map.get("operator_Name_bak3").toString());
        // This is the last key read. Reaching the next statement means every lookup in
        // LanguageInit has succeeded.
        languagebean.setOperator_Name_bak4(map.get("operator_Name_bak4").toString());

        // This keeps the combined date-time format that was in effect before this switch. It has
        // to run before dateTimeFormat is rebuilt below, or the old value is lost. It is reached
        // only when every lookup above has succeeded, so a failed load leaves all the PublicConfig
        // formats unchanged.
        PublicConfig.tempFormat = PublicConfig.dateTimeFormat;

        // Both values are read back from the bean filled above, so they follow the newly loaded
        // language. They are assigned before the PublicConfig formats are rebuilt.
        time = languagebean.getIDS_TIME_FORMAT();
        date = languagebean.getIDS_DATE_FORMAT();

        // The date part and the time part are joined by one space. For example, if splitDate gives
        // "yyyy-MM-dd" and splitTime gives "HH:mm:ss", the result is "yyyy-MM-dd HH:mm:ss".
        PublicConfig.dateTimeFormat = PublicConfig.sdt.splitDate() + " " + PublicConfig.sdt.splitTime();
        // This is recomputed independently of the combined format, with the same splitDate call.
        PublicConfig.dateFormat = PublicConfig.sdt.splitDate();
        // This is recomputed independently of the combined format, with the same splitTime call.
        PublicConfig.timeFormat = PublicConfig.sdt.splitTime();
    }
	
	//初始化运营商列表
	public void initOperatorList()
	{
		// Declared before the try so that the name is in scope there. It is used only inside the
		// try.
		XMLTool comm = null;	
		// Set before the operator file is opened, as everywhere else in this class.
		XMLTool.setImportExport(false);
		
		//解析XML
		String xpath = "";
		// Every step that can fail sits in this one try, so initOperatorList passes none of those
		// exceptions to its caller. A failure shows only as a log line.
		try
		{
			// The operator file is opened once, and both tables are read from the same tool.
			comm = new XMLTool("config/data/OperatorList.xml");
			
			// This path has no leading slash, unlike the /customize/... paths elsewhere in the
			// class, and goes to XMLTool unchanged. The items sit one level below a Region
			// element.
			xpath = "OperatorList/MccMnc/Region/Item";
	        // These attribute names become the keys of each row map. getOperatorNameByNumber calls
	        // toString without a null check on mcc and mnc for every row, and on langid and
	        // shortdescr for the row that matches, so those attributes must be present.
	        String[] strPropertiesName = {"mcc","mnc","shortdescr","fulldescr","langid"};

	        // mccMncOperators holds the exact mcc+mnc rows; mccOnlyOperators holds the mcc-only fallback rows.
	        mccMncOperators = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);

	        // The mcc-only items sit directly under MccOnly, without the Region level used for the
	        // exact table.
	        xpath = "OperatorList/MccOnly/Item";
	        // No mnc attribute is read for these rows, so a match in this table depends on the mcc
	        // alone.
	        String[] strPropertiesName2 = {"mcc","shortdescr","langid"};
	        // Each call replaces the list object instead of adding to it, so running
	        // initOperatorList twice does not duplicate rows.
	        mccOnlyOperators = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName2);
		}
		catch(Exception e)
		{
			// Only the message is logged. A list not yet reassigned keeps its previous rows, so
			// mccMncOperators can be fresh while mccOnlyOperators is stale.
			log.info(e.getMessage());
		}
	}	
	
	/**
	 * Resolves an mcc+mnc string to a display name that always starts with a space. An exact
	 * mcc+mnc row wins. Otherwise the first three characters are matched as an mcc and the rest of
	 * the number is appended, so "45419" with no exact row gives the mcc name followed by "19".
	 * With no match at all, the number itself is returned.
	 */
	public static String getOperatorNameByNumber(String number)
	{
		// Holds the code built for each candidate row during the searches. It is never returned
		// itself.
		String numberOpertorname = "";
		//查找mcc+mnc与number相同的运营商
		for(int i = 0;i<mccMncOperators.size();i++)
		{
			// Rows are tried in list order, and the first whose mcc+mnc equals number wins, so a
			// later row with the same codes is never reached.
			HashMap map =(HashMap)mccMncOperators.get(i);
			// Each row's mcc, mnc and langid values must be non-null, or toString throws.
			numberOpertorname = map.get("mcc").toString().trim()
			+ map.get("mnc").toString().trim();
			// The comparison is exact: number is not trimmed, and mcc and mnc are joined with no
			// separator. mcc "100" with mnc "5" gives "1005", which does not equal "10005", so the
			// file must store the mnc with the same digits the number uses.
			if(numberOpertorname.equals(number))
			{
				// If the matched row has no langid attribute, get returns null and toString throws
				// here, before the shortdescr fallback can be reached.
				String langid = map.get("langid").toString().trim();
				// An empty langid skips the language map and goes straight to the row's
				// shortdescr.
				if(langid != null && !"".equals(langid))
				{	
					// A non-blank name from languageMap takes precedence; a missing or blank entry
					// falls back to shortdescr.
					Object langName = languageMap.get(langid);
					// The leading space is added before the blank test, so the trim on the next
					// line is what catches an empty or all-space map value. A value of two spaces
					// becomes three, trims to empty, and the shortdescr branch is taken.
					String operateName = langName == null ? null : " " + langName.toString();
					if(operateName != null && !"".equals(operateName.trim()))
					{
						// The map text is returned untrimmed, apart from the added leading space.
						return operateName;
					}
					else
					{
						// shortdescr is trimmed and must be present on the row, or toString
						// throws.
						return " " + map.get("shortdescr").toString().trim();
					}	
				}
				else
				{
					// Gives the same result as the blank-name case above: one space, then the
					// row's trimmed shortdescr.
					return " " + map.get("shortdescr").toString().trim();
				}
			}
		}
		//未找到时
		//取number的前三位查找mcc
		if(number.length() >= 3)
		{
			// The first three characters are taken as the mcc. For number 10020 temp is 100. For a
			// three-character number such as 758 the remainder is empty, so a match returns the
			// name alone.
			String temp = number.substring(0,3);
			// Reached only when no exact row matched. If this loop finds nothing either, or number
			// is shorter than three characters, the method falls through and returns number after
			// one space, so 12 gives " 12".
			for(int i = 0;i<mccOnlyOperators.size();i++)
			{
				HashMap map = (HashMap)mccOnlyOperators.get(i);
				// Only the mcc is compared. The rest of number plays no part in choosing the row.
				numberOpertorname = map.get("mcc").toString().trim();
				if(numberOpertorname.equals(temp))
				{
					// As in the exact table, a row with no langid attribute throws here instead of
					// falling back.
					String langid = map.get("langid").toString().trim();
					if(langid != null && !"".equals(langid))
					{	
						Object langName = languageMap.get(langid);
						// Same blank test as above: a missing or all-space language entry sends
						// control to shortdescr.
						String operateName = langName == null ? null : " " + langName.toString();
						if(operateName != null && !"".equals(operateName.trim()))
						{
							// The remainder after the first three characters is trimmed and
							// appended with no separator, so a language name Net and number 10020
							// give " Net20".
							return  operateName + number.substring(3).trim();
						}
						else
						{
							// Falls back to the row's shortdescr with the same remainder appended,
							// and shortdescr must be present.
							return " " + map.get("shortdescr").toString().trim() + number.substring(3).trim();
						}	
					}
					else
					{
						// With an empty langid the shortdescr is used directly, again followed by
						// the remainder of number.
						return " " + map.get("shortdescr").toString().trim() + number.substring(3).trim();
					}					
				}
			}
		}		

		//返回号码
		return " " + number;
	}
	
	/**
	 * @return 返回 customizebean。
	 */
	public static CustomizeBean getCustomizeBean() {
		// Returns null until getCustomizeInit has run the constructor. After that it always
		// returns the same object, whose fields change in place.
		return customizebean;
	}
	/**
	 * @return 返回 languagebean。
	 */
	public static LanguageBean getLanguageBean() {
		// Same rule as getCustomizeBean: null before the first getCustomizeInit, then one fixed
		// object that LanguageInit rewrites.
		return languagebean;
	}
	
	/**
	 * Standalone check of the operator lookup. LanguageInit is not called, so languageMap is still
	 * its initial empty map and every match falls back to the row's shortdescr.
	 */
	public static void main(String[] args){
		CustomizeInit c = CustomizeInit.getCustomizeInit();
		// Must run before the lookups. With empty lists, each call would just return the number
		// after one space.
		c.initOperatorList();
		// A five-character number, so the exact table is tried first and the mcc-only table
		// second.
		String temp =getOperatorNameByNumber("45419");
		// Each result starts with a space, so the logged text reads temp= followed by a space and
		// then the name.
		Tools.logToControl("out", "temp=" + temp);
		temp =getOperatorNameByNumber("45403");
		Tools.logToControl("out", "temp=" + temp);
		// A three-character number is still checked against the exact table first. In the mcc-only
		// table it can match only with an empty suffix.
		temp =getOperatorNameByNumber("758");
		Tools.logToControl("out", "temp=" + temp);
	}

}
