package com.huawei.mobilePartner.config.bean;

/**
 * Plain holder of display text. Every field is a String that starts as null and stays null until
 * its setter runs. No setter checks, trims or copies its argument, so a null or empty value set
 * here comes back unchanged from the matching getter. Callers must cope with null for any entry
 * that was never filled.
 */
public class LanguageBean {

    // open auto connection
    private String open_Auto_Connection;

    // roaming auto connection
    private String roam_Auto_Conn;

    // cut auto redial
    private String cut_Auto_Redial;

    // roaming cut auto redial
    private String roam_Cut_Auto_ReDial;

    // redial number
    private String reDial_Number;

    // redial interval time
    private String reDial_Interval_Time;


    /**
     * Declared among the redial entries, but its getter and setter come after those of
     * connection_Set. Only the names tie a field to its accessors, not the order in which they
     * appear.
     */
    private String infinity_Number;

    private String connection_Set;

    private String network_Connection_Options;

    private String redial_Options;

    private String device_full;

    private String IDS_LIST_CONNECTEDTIME;
    /**
     * The extra space before the name has no effect on the declaration. The property name still
     * follows the getter below.
     */
    private String  IDS_TREE_TIME_TRANSFER;

    private String USSD_SMS_RECHARGE;
    private String USSD_SMS_BALANCE;
    private String USSD_SMS_RECHARGING_CODE;
    private String USSD_SMS_ACTIVATE;
    private String USSD_SMS_INFO;


    /**
     * Each operator entry is a separate field with its own getter and setter; there is no map or
     * list behind them. Adding an operator means adding a field, a getter and a setter, all with
     * matching names.
     */
    private String operator_Name_Gr_Telestet;
    private String operator_Name_Aircel_Digilink_India_Ltd_ESSARH;
    private String operator_Name_Cabo_Verde_Telecom_CPVMOVEL;
    private String operator_Name_mcc460_CHN;
    private String operator_Name_mcc466_ROC;
    private String operator_Name_mcc470_BGD;
    private String operator_Name_mcc502_MY;
    private String operator_Name_mcc505_AUS;
    private String operator_Name_mcc510_IND;
    private String operator_Name_mcc515_PH;
    private String operator_Name_mcc520_TH;
    private String operator_Name_mcc525_SGP;
    private String operator_Name_mcc528_BRU;
    private String operator_Name_mcc530_NZ;
    private String operator_Name_mcc542_FIJ;
    private String operator_Name_mcc546_NCL;
    private String operator_Name_mcc547_F;
    private String operator_Name_mcc604_MOR;
    private String operator_Name_mcc611_GN;
    private String operator_Name_mcc612_CI;
    private String operator_Name_mcc617_MRU;
    private String operator_Name_mcc620_GH;
    private String operator_Name_mcc624_CAM;
    private String operator_Name_mcc625_CPV;
    private String operator_Name_mcc633_SEZ;
    private String operator_Name_mcc634_SDN;
    private String operator_Name_mcc635_R;
    private String operator_Name_mcc636_ETH;
    private String operator_Name_mcc640_TZ;
    private String operator_Name_mcc641_UG;
    private String operator_Name_mcc642_MDG;
    private String operator_Name_mcc643_MOZ;
    private String operator_Name_mcc647_F;
    private String operator_Name_mcc648_ZW;
    private String operator_Name_mcc650_MW;
    private String operator_Name_mcc651_LSO;
    private String operator_Name_mcc655_SA;
    private String operator_Name_mcc730_CL;
    private String operator_Name_mcc734_VZ;
    private String operator_Name_bak0;
    private String operator_Name_bak1;
    private String operator_Name_bak2;
    private String operator_Name_bak3;
    private String operator_Name_bak4;
    //数据备份
    //备份与恢复
    private String data_Backup_Restoration;
    //备份用户数据
    private String title_DataBackup_Restore;

    //备份数据成功
    private String backup_Data_Success;
    //恢复数据成功
    private String restore_Data_Success;
    //备份按钮
    private String backup_Btn;
    //恢复按钮
    private String restore_Btn;
    //备份中界面显示
    private String backup_Data_Process;
    //恢复中界面显示
    private String restore_Data_Process;
    //数据备份失败
    private String backup_Failed;
    //恢复数据失败
    private String restore_Failed;
    //数据备份点击后的提示
    private String dataBackup_Tip;
    //数据恢复点击后的提示
    private String dataRestore_Tip;

//时间格式和时间日期
    private String IDS_DATE_FORMAT;
    private String IDS_TIME_FORMAT;




    /**
     * Accessor names copy the field names exactly, underscores and case included. Under the
     * JavaBeans naming rule a property name is the method name without get or set, with the first
     * letter lowered. So getOperator_Name_mcc460_CHN gives the property operator_Name_mcc460_CHN.
     * Renaming the field or its accessors alone breaks that match for any code that binds by name.
     */
    public String getOperator_Name_mcc460_CHN() {
        return operator_Name_mcc460_CHN;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the value
     * reach the field. Without it the parameter would be assigned to itself and the field would
     * keep its old value, which is null on a fresh bean. The same holds for every setter here
     * whose parameter repeats the field name.
     */
    public void setOperator_Name_mcc460_CHN(String operator_Name_mcc460_CHN) {
        this.operator_Name_mcc460_CHN = operator_Name_mcc460_CHN;
    }

    public String getOperator_Name_mcc466_ROC() {
        return operator_Name_mcc466_ROC;
    }

    public void setOperator_Name_mcc466_ROC(String operator_Name_mcc466_ROC) {
        this.operator_Name_mcc466_ROC = operator_Name_mcc466_ROC;
    }

    public String getOperator_Name_mcc470_BGD() {
        return operator_Name_mcc470_BGD;
    }

    public void setOperator_Name_mcc470_BGD(String operator_Name_mcc470_BGD) {
        this.operator_Name_mcc470_BGD = operator_Name_mcc470_BGD;
    }

    public String getOperator_Name_mcc502_MY() {
        return operator_Name_mcc502_MY;
    }

    public void setOperator_Name_mcc502_MY(String operator_Name_mcc502_MY) {
        this.operator_Name_mcc502_MY = operator_Name_mcc502_MY;
    }
    public String getOperator_Name_mcc505_AUS() {
        return operator_Name_mcc505_AUS;
    }

    public void setOperator_Name_mcc505_AUS(String operator_Name_mcc505_AUS) {
        this.operator_Name_mcc505_AUS = operator_Name_mcc505_AUS;
    }

    public String getOperator_Name_mcc510_IND() {
        return operator_Name_mcc510_IND;
    }

    public void setOperator_Name_mcc510_IND(String operator_Name_mcc510_IND) {
        this.operator_Name_mcc510_IND = operator_Name_mcc510_IND;
    }

    public String getOperator_Name_mcc515_PH() {
        return operator_Name_mcc515_PH;
    }

    public void setOperator_Name_mcc515_PH(String operator_Name_mcc515_PH) {
        this.operator_Name_mcc515_PH = operator_Name_mcc515_PH;
    }

    public String getOperator_Name_mcc520_TH() {
        return operator_Name_mcc520_TH;
    }

    public void setOperator_Name_mcc520_TH(String operator_Name_mcc520_TH) {
        this.operator_Name_mcc520_TH = operator_Name_mcc520_TH;
    }
    public String getOperator_Name_mcc525_SGP() {
        return operator_Name_mcc525_SGP;
    }

    public void setOperator_Name_mcc525_SGP(String operator_Name_mcc525_SGP) {
        this.operator_Name_mcc525_SGP = operator_Name_mcc525_SGP;
    }

    public String getOperator_Name_mcc528_BRU() {
        return operator_Name_mcc528_BRU;
    }

    public void setOperator_Name_mcc528_BRU(String operator_Name_mcc528_BRU) {
        this.operator_Name_mcc528_BRU = operator_Name_mcc528_BRU;
    }

    public String getOperator_Name_mcc530_NZ() {
        return operator_Name_mcc530_NZ;
    }

    public void setOperator_Name_mcc530_NZ(String operator_Name_mcc530_NZ) {
        this.operator_Name_mcc530_NZ = operator_Name_mcc530_NZ;
    }

    public String getOperator_Name_mcc542_FIJ() {
        return operator_Name_mcc542_FIJ;
    }

    public void setOperator_Name_mcc542_FIJ(String operator_Name_mcc542_FIJ) {
        this.operator_Name_mcc542_FIJ = operator_Name_mcc542_FIJ;
    }

    public String getOperator_Name_mcc546_NCL() {
        return operator_Name_mcc546_NCL;
    }

    public void setOperator_Name_mcc546_NCL(String operator_Name_mcc546_NCL) {
        this.operator_Name_mcc546_NCL = operator_Name_mcc546_NCL;
    }

    public String getOperator_Name_mcc547_F() {
        return operator_Name_mcc547_F;
    }

    public void setOperator_Name_mcc547_F(String operator_Name_mcc547_F) {
        this.operator_Name_mcc547_F = operator_Name_mcc547_F;
    }

    public String getOperator_Name_mcc604_MOR() {
        return operator_Name_mcc604_MOR;
    }

    public void setOperator_Name_mcc604_MOR(String operator_Name_mcc604_MOR) {
        this.operator_Name_mcc604_MOR = operator_Name_mcc604_MOR;
    }

    public String getOperator_Name_mcc611_GN() {
        return operator_Name_mcc611_GN;
    }

    public void setOperator_Name_mcc611_GN(String operator_Name_mcc611_GN) {
        this.operator_Name_mcc611_GN = operator_Name_mcc611_GN;
    }
    public String getOperator_Name_mcc612_CI() {
        return operator_Name_mcc612_CI;
    }

    public void setOperator_Name_mcc612_CI(String operator_Name_mcc612_CI) {
        this.operator_Name_mcc612_CI = operator_Name_mcc612_CI;
    }

    public String getOperator_Name_mcc617_MRU() {
        return operator_Name_mcc617_MRU;
    }

    public void setOperator_Name_mcc617_MRU(String operator_Name_mcc617_MRU) {
        this.operator_Name_mcc617_MRU = operator_Name_mcc617_MRU;
    }

    public String getOperator_Name_mcc620_GH() {
        return operator_Name_mcc620_GH;
    }

    public void setOperator_Name_mcc620_GH(String operator_Name_mcc620_GH) {
        this.operator_Name_mcc620_GH = operator_Name_mcc620_GH;
    }
    public String getOperator_Name_mcc624_CAM() {
        return operator_Name_mcc624_CAM;
    }

    public void setOperator_Name_mcc624_CAM(String operator_Name_mcc624_CAM) {
        this.operator_Name_mcc624_CAM = operator_Name_mcc624_CAM;
    }

    public String getOperator_Name_mcc625_CPV() {
        return operator_Name_mcc625_CPV;
    }

    public void setOperator_Name_mcc625_CPV(String operator_Name_mcc625_CPV) {
        this.operator_Name_mcc625_CPV = operator_Name_mcc625_CPV;
    }

    public String getOperator_Name_mcc633_SEZ() {
        return operator_Name_mcc633_SEZ;
    }

    public void setOperator_Name_mcc633_SEZ(String operator_Name_mcc633_SEZ) {
        this.operator_Name_mcc633_SEZ = operator_Name_mcc633_SEZ;
    }

    public String getOperator_Name_mcc634_SDN() {
        return operator_Name_mcc634_SDN;
    }

    public void setOperator_Name_mcc634_SDN(String operator_Name_mcc634_SDN) {
        this.operator_Name_mcc634_SDN = operator_Name_mcc634_SDN;
    }
    public String getOperator_Name_mcc635_R() {
        return operator_Name_mcc635_R;
    }

    public void setOperator_Name_mcc635_R(String operator_Name_mcc635_R) {
        this.operator_Name_mcc635_R = operator_Name_mcc635_R;
    }

    public String getOperator_Name_mcc636_ETH() {
        return operator_Name_mcc636_ETH;
    }

    public void setOperator_Name_mcc636_ETH(String operator_Name_mcc636_ETH) {
        this.operator_Name_mcc636_ETH = operator_Name_mcc636_ETH;
    }

    public String getOperator_Name_mcc640_TZ() {
        return operator_Name_mcc640_TZ;
    }

    public void setOperator_Name_mcc640_TZ(String operator_Name_mcc640_TZ) {
        this.operator_Name_mcc640_TZ = operator_Name_mcc640_TZ;
    }
    public String getOperator_Name_mcc641_UG() {
        return operator_Name_mcc641_UG;
    }

    public void setOperator_Name_mcc641_UG(String operator_Name_mcc641_UG) {
        this.operator_Name_mcc641_UG = operator_Name_mcc641_UG;
    }

    public String getOperator_Name_mcc642_MDG() {
        return operator_Name_mcc642_MDG;
    }

    public void setOperator_Name_mcc642_MDG(String operator_Name_mcc642_MDG) {
        this.operator_Name_mcc642_MDG = operator_Name_mcc642_MDG;
    }

    public String getOperator_Name_mcc643_MOZ() {
        return operator_Name_mcc643_MOZ;
    }

    public void setOperator_Name_mcc643_MOZ(String operator_Name_mcc643_MOZ) {
        this.operator_Name_mcc643_MOZ = operator_Name_mcc643_MOZ;
    }

    public String getOperator_Name_mcc647_F() {
        return operator_Name_mcc647_F;
    }

    public void setOperator_Name_mcc647_F(String operator_Name_mcc647_F) {
        this.operator_Name_mcc647_F = operator_Name_mcc647_F;
    }

    public String getOperator_Name_mcc648_ZW() {
        return operator_Name_mcc648_ZW;
    }

    public void setOperator_Name_mcc648_ZW(String operator_Name_mcc648_ZW) {
        this.operator_Name_mcc648_ZW = operator_Name_mcc648_ZW;
    }
    public String getOperator_Name_mcc650_MW() {
        return operator_Name_mcc650_MW;
    }

    public void setOperator_Name_mcc650_MW(String operator_Name_mcc650_MW) {
        this.operator_Name_mcc650_MW = operator_Name_mcc650_MW;
    }

    public String getOperator_Name_mcc651_LSO() {
        return operator_Name_mcc651_LSO;
    }

    public void setOperator_Name_mcc651_LSO(String operator_Name_mcc651_LSO) {
        this.operator_Name_mcc651_LSO = operator_Name_mcc651_LSO;
    }

    public String getOperator_Name_mcc655_SA() {
        return operator_Name_mcc655_SA;
    }

    public void setOperator_Name_mcc655_SA(String operator_Name_mcc655_SA) {
        this.operator_Name_mcc655_SA = operator_Name_mcc655_SA;
    }

    public String getOperator_Name_mcc730_CL() {
        return operator_Name_mcc730_CL;
    }

    public void setOperator_Name_mcc730_CL(String operator_Name_mcc730_CL) {
        this.operator_Name_mcc730_CL = operator_Name_mcc730_CL;
    }

    public String getOperator_Name_mcc734_VZ() {
        return operator_Name_mcc734_VZ;
    }

    public void setOperator_Name_mcc734_VZ(String operator_Name_mcc734_VZ) {
        this.operator_Name_mcc734_VZ = operator_Name_mcc734_VZ;
    }

    public String getOperator_Name_Aircel_Digilink_India_Ltd_ESSARH() {
        return  operator_Name_Aircel_Digilink_India_Ltd_ESSARH;
    }

    /**
     * This setter names its parameter s, so nothing is shadowed. The short-parameter setters for
     * the other named operators and for bak1 through bak4 have the same form.
     */
    public void setOperator_Name_Aircel_Digilink_India_Ltd_ESSARH(String s) {
        this.operator_Name_Aircel_Digilink_India_Ltd_ESSARH = s;
    }

    public String getOperator_Name_Cabo_Verde_Telecom_CPVMOVEL() {
        return  operator_Name_Cabo_Verde_Telecom_CPVMOVEL;
    }

    public void setOperator_Name_Cabo_Verde_Telecom_CPVMOVEL(String s) {
        this.operator_Name_Cabo_Verde_Telecom_CPVMOVEL = s;
    }

    public String getOperator_Name_Gr_Telestet() {
        return  operator_Name_Gr_Telestet;
    }

    public void setOperator_Name_Gr_Telestet(String s) {
        this.operator_Name_Gr_Telestet = s;
    }


    /**
     * bak0 through bak4 have the same plain get and set pairs as the named operator entries.
     * Nothing in this class gives them a value, so they read null until set.
     */
    public String getOperator_Name_bak0() {
        return operator_Name_bak0;
    }

    public void setOperator_Name_bak0(String operator_Name_bak0) {
        this.operator_Name_bak0 = operator_Name_bak0;
    }
    public String getOperator_Name_bak1() {
        return  operator_Name_bak1;
    }

    public void setOperator_Name_bak1(String s) {
        this.operator_Name_bak1 = s;
    }
    public String getOperator_Name_bak2() {
        return  operator_Name_bak2;
    }

    public void setOperator_Name_bak2(String s) {
        this.operator_Name_bak2 = s;
    }
    public String getOperator_Name_bak3() {
        return  operator_Name_bak3;
    }

    public void setOperator_Name_bak3(String s) {
        this.operator_Name_bak3 = s;
    }

    public String getOperator_Name_bak4() {
        return  operator_Name_bak4;
    }

    public void setOperator_Name_bak4(String s) {
        this.operator_Name_bak4 = s;
    }
    /**
     * get openAutoConnection
     */
    public String getOpen_Auto_Connection() {
        // With the first letter lowered, getOpen_Auto_Connection gives the property
        // open_Auto_Connection, which matches the field name exactly.
        return open_Auto_Connection;
    }

    /**
     * set open_Auto_Connection  set openAutoConnection
     */
    public void setOpen_Auto_Connection(String open_Auto_Connection) {
        this.open_Auto_Connection = open_Auto_Connection;
    }

    /**
     * get roam_Auto_Conn
     */
    public String getRoam_Auto_Conn() {
        return roam_Auto_Conn;
    }

    /**
     * set roam_Auto_Conn  set roamAutoConn
     */
    public void setRoam_Auto_Conn(String roam_Auto_Conn) {
        this.roam_Auto_Conn = roam_Auto_Conn;
    }

    /**
     * get cut_Auto_Redial
     */
    public String getCut_Auto_Redial() {
        return cut_Auto_Redial;
    }

    /**
     * set cut_Auto_Redial  set cutAutoRedial
     */
    public void setCut_Auto_Redial(String cut_Auto_Redial) {
        this.cut_Auto_Redial = cut_Auto_Redial;
    }

    /**
     * get roam_Cut_Auto_ReDial
     */
    public String getRoam_Cut_Auto_ReDial() {
        return roam_Cut_Auto_ReDial;
    }

    /**
     * set roam_Cut_Auto_ReDial  set roamCutAutoRedial
     */
    public void setRoam_Cut_Auto_ReDial(String roam_Cut_Auto_ReDial) {
        this.roam_Cut_Auto_ReDial = roam_Cut_Auto_ReDial;
    }

    /**
     * get reDial_Number
     */
    public String getReDial_Number() {
        // No parsing or range check happens here. Whatever text was set is what the getter
        // returns, even if it is not a number.
        return reDial_Number;
    }

    /**
     * set reDial_Number  set reDialNumber
     */
    public void setReDial_Number(String reDial_Number) {
        this.reDial_Number = reDial_Number;
    }

    /**
     * get reDial_Interval_Time
     */
    public String getReDial_Interval_Time() {
        // Like the redial number, this interval is kept as text only. Any conversion to a count or
        // a duration happens outside this class.
        return reDial_Interval_Time;
    }

    /**
     * set reDial_Interval_Time  set reDialIntervalTime
     */
    public void setReDial_Interval_Time(String reDial_Interval_Time) {
        this.reDial_Interval_Time = reDial_Interval_Time;
    }

    /**
     * get connection_Set
     */
    public String getConnection_Set() {
        return connection_Set;
    }

    /**
     * set connection_Set  set connectionSet
     */
    public void setConnection_Set(String connection_Set) {
        this.connection_Set = connection_Set;
    }

    /**
     * get infinity_Number
     */
    public String getInfinity_Number() {
        return infinity_Number;
    }

    /**
     * set infinity_Number  set infinityNumber
     */
    public void setInfinity_Number(String infinity_Number) {
        this.infinity_Number = infinity_Number;
    }

    /**
     * These two option entries have accessors but no doc comments like the connection accessors
     * above. They still follow the same naming rule and store text unchanged.
     */
    public String getNetwork_Connection_Options() {
        return network_Connection_Options;
    }

    public void setNetwork_Connection_Options(String network_Connection_Options) {
        this.network_Connection_Options = network_Connection_Options;
    }

    public String getRedial_Options() {
        return redial_Options;
    }

    public void setRedial_Options(String redial_Options) {
        this.redial_Options = redial_Options;
    }
    /**
     * The property name follows the method name as written, so this one is device_full with a
     * lowercase f, unlike most names in this class.
     */
    public String getDevice_full() {
        return device_full;
    }

    public void setDevice_full(String device_full) {
        this.device_full = device_full;
    }

    /**
     * The five USSD_SMS entries are independent of each other. Setting one does not fill or clear
     * any of the others.
     */
    public String getUSSD_SMS_RECHARGE() {
        return USSD_SMS_RECHARGE;
    }

    public void setUSSD_SMS_RECHARGE(String USSD_SMS_RECHARGE) {
        this.USSD_SMS_RECHARGE = USSD_SMS_RECHARGE;
    }

    public String getUSSD_SMS_BALANCE() {
        return USSD_SMS_BALANCE;
    }

    public void setUSSD_SMS_BALANCE(String USSD_SMS_BALANCE) {
        this.USSD_SMS_BALANCE = USSD_SMS_BALANCE;
    }

    public String getUSSD_SMS_RECHARGING_CODE() {
        return USSD_SMS_RECHARGING_CODE;
    }

    public void setUSSD_SMS_RECHARGING_CODE(String USSD_SMS_RECHARGING_CODE) {
        this.USSD_SMS_RECHARGING_CODE = USSD_SMS_RECHARGING_CODE;
    }

    public String getUSSD_SMS_ACTIVATE() {
        return USSD_SMS_ACTIVATE;
    }

    public void setUSSD_SMS_ACTIVATE(String USSD_SMS_ACTIVATE) {
        this.USSD_SMS_ACTIVATE = USSD_SMS_ACTIVATE;
    }

    public String getUSSD_SMS_INFO() {
        return USSD_SMS_INFO;
    }

    public void setUSSD_SMS_INFO(String USSD_SMS_INFO) {
        this.USSD_SMS_INFO = USSD_SMS_INFO;
    }
    /**
     * Under the same JavaBeans rule, a name whose first two letters are capitals keeps its case.
     * getIDS_LIST_CONNECTEDTIME gives the property IDS_LIST_CONNECTEDTIME, not
     * iDS_LIST_CONNECTEDTIME. The same applies to the other IDS_ accessors and to the USSD_
     * accessors.
     */
    public String getIDS_LIST_CONNECTEDTIME() {
        return IDS_LIST_CONNECTEDTIME;
    }

    public void setIDS_LIST_CONNECTEDTIME(String IDS_LIST_CONNECTEDTIME) {
        this.IDS_LIST_CONNECTEDTIME = IDS_LIST_CONNECTEDTIME;
    }
    public String getIDS_TREE_TIME_TRANSFER() {
        return IDS_TREE_TIME_TRANSFER;
    }

    public void setIDS_TREE_TIME_TRANSFER(String IDS_TREE_TIME_TRANSFER) {
        this.IDS_TREE_TIME_TRANSFER = IDS_TREE_TIME_TRANSFER;
    }

    /**
     * The date and time format entries are stored as plain text. Nothing here checks that they are
     * valid patterns, so a bad value only shows up where a caller applies it.
     */
    public String getIDS_DATE_FORMAT() {
        return IDS_DATE_FORMAT;
    }

    public void setIDS_DATE_FORMAT(String IDS_DATE_FORMAT) {
        this.IDS_DATE_FORMAT = IDS_DATE_FORMAT;
    }
    public String getIDS_TIME_FORMAT() {
        return IDS_TIME_FORMAT;
    }

    public void setIDS_TIME_FORMAT(String IDS_TIME_FORMAT) {
        this.IDS_TIME_FORMAT = IDS_TIME_FORMAT;
    }

    public String getBackup_Btn() {
        return backup_Btn;
    }

    public void setBackup_Btn(String backup_Btn) {
        this.backup_Btn = backup_Btn;
    }

    public String getBackup_Data_Success() {
        return backup_Data_Success;
    }

    public void setBackup_Data_Success(String backup_Data_Success) {
        this.backup_Data_Success = backup_Data_Success;
    }
    /**
     * Each backup or restore getter returns only its own field. There is no fallback from one
     * entry to another, so an entry left unset stays null even when a related entry such as the
     * title is filled.
     */
    public String getData_Backup_Restoration() {
        return data_Backup_Restoration;
    }

    public void setData_Backup_Restoration(String data_Backup_Restoration) {
        this.data_Backup_Restoration = data_Backup_Restoration;
    }

    public String getRestore_Btn() {
        return restore_Btn;
    }

    public void setRestore_Btn(String restore_Btn) {
        this.restore_Btn = restore_Btn;
    }
    public String getRestore_Data_Success() {
        return restore_Data_Success;
    }

    public void setRestore_Data_Success(String restore_Data_Success) {
        this.restore_Data_Success = restore_Data_Success;
    }
    public String getTitle_DataBackup_Restore() {
        return title_DataBackup_Restore;
    }

    public void setTitle_DataBackup_Restore(String title_DataBackup_Restore) {
        this.title_DataBackup_Restore = title_DataBackup_Restore;
    }


    public String getBackup_Data_Process() {
        return backup_Data_Process;
    }

    public void setBackup_Data_Process(String backup_Data_Process) {
        this.backup_Data_Process = backup_Data_Process;
    }

    public String getRestore_Data_Process() {
        return restore_Data_Process;
    }

    public void setRestore_Data_Process(String restore_Data_Process) {
        this.restore_Data_Process = restore_Data_Process;
    }

    public String getBackup_Failed() {
        return backup_Failed;
    }

    public void setBackup_Failed(String backup_Failed) {
        this.backup_Failed = backup_Failed;
    }

    public String getRestore_Failed() {
        return restore_Failed;
    }

    public void setRestore_Failed(String restore_Failed) {
        this.restore_Failed = restore_Failed;
    }
    /**
     * dataBackup_Tip and dataRestore_Tip mix case differently from the other backup names. Their
     * properties are dataBackup_Tip and dataRestore_Tip, exactly as the getters spell them.
     */
    public String getDataBackup_Tip() {
        return dataBackup_Tip;
    }

    public void setDataBackup_Tip(String dataBackup_Tip) {
        this.dataBackup_Tip = dataBackup_Tip;
    }

    public String getDataRestore_Tip() {
        return dataRestore_Tip;
    }

    public void setDataRestore_Tip(String dataRestore_Tip) {
        this.dataRestore_Tip = dataRestore_Tip;
    }
}
