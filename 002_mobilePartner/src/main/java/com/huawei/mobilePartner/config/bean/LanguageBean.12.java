package com.huawei.mobilePartner.config.bean;

/**
 * Holds one display string per mobile operator, each reachable only through its own getter and
 * setter pair. Every field starts as null, and nothing here fills in a default, so a caller
 * reading a value that was never set gets null and must handle it.
 */
public class LanguageBean {
    /**
     * Each field name matches its accessor suffix exactly, including case and underscores. Under
     * the JavaBeans naming rule, getOperator_Name_METEOR gives the property name
     * operator_Name_METEOR, because the second letter of "Operator" is lower case and only the
     * first letter is lowered. Renaming a field without renaming its accessors, or the other way
     * round, makes the two disagree for any code that matches by property name.
     */
    private String operator_Name_KPN_Orange_Belgium;
    private String operator_Name_Mobiland;
    private String operator_Name_Mobile_Hungary;
    private String operator_Name_MobiFon_SA;
    private String operator_Name_Jersey_Telecoms;
    /**
     * This is a separate entry from operator_Name_Jersey_Telecoms above, with its own accessors.
     * The two must not be merged, because each can hold a different value.
     */
    private String operator_Name_Jersey_Telecommunications;
    private String operator_Name_Manx_Telecom_Pronto_GSM;
    /**
     * Kept apart from operator_Name_Manx_Telecom_Pronto_GSM above. Setting one never changes the
     * other.
     */
    private String operator_Name_Manx_Telecom;
    private String operator_Name_Latvian_Mobile_Tel;
    private String operator_Name_Mobile_Telesystems;
    private String operator_Name_JSC_Sonic_Duo;
    private String operator_Name_Mobile_Comms_Systems_JSC;
    private String operator_Name_JSC_Sakhalin_Telecom_Mobile;
    private String operator_Name_JSC_Kuban_GSM;
    private String operator_Name_JSC_Extel;
    private String operator_Name_KB_Impuls;
    private String operator_Name_Kyivstar_GSM_JSC;
    private String operator_Name_Mobile_Digital_Communications;
    private String operator_Name_Mobilcom_Multimedia_GMBH;
    private String operator_Name_METEOR;
    private String operator_Name_Iceland_Telecom_Ltd;
    private String operator_Name_IMC_Island_ehf;
    private String operator_Name_Magti_Com;
    private String operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    private String operator_Name_Kall_Telecom;
    private String operator_Name_Microcell_Telecom_Inc;
    private String operator_Name_Key_Communications_LLC;
    private String operator_Name_Iowa_Wireless_Services_LP;
    /**
     * The mixed case in "KaR_TeL" is part of the property name. Property names are case-sensitive,
     * so "Kar_Tel" would refer to a different, nonexistent property.
     */
    private String operator_Name_KaR_TeL_LLC;
    private String operator_Name_Mobilink;
    private String operator_Name_LibanCell;
    private String operator_Name_Jordan_MTS;
    private String operator_Name_MobileCom;
    /**
     * Distinct from operator_Name_Mobile_Telecommunications_Limited further down. The names share
     * a prefix but hold independent values.
     */
    private String operator_Name_Mobile_Telecommunications_Company;
    private String operator_Name_MobiCom;
    private String operator_Name_JV_Uzmacom;
    private String operator_Name_Mandarin_Communications;
    private String operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    private String operator_Name_Lao_Shinawatra_Telecom;
    private String operator_Name_KG_Telecom;
    private String operator_Name_Maxis_Mobile_Sdn_Bhd;
    private String operator_Name_Isla_Comms_Co_Inc;
    private String operator_Name_MobileOne_Asia_Pte_Ltd;
    private String operator_Name_Medi_Telecom;
    private String operator_Name_Itissalat_Al_Maghrib_SA;
    private String operator_Name_Malitel_SA;
    private String operator_Name_Loteny_Telecom_SA;
    /**
     * The all-capitals spelling carries into the accessor names. A lookup by property name must
     * use operator_Name_LIBERCOM exactly.
     */
    private String operator_Name_LIBERCOM;
    private String operator_Name_Lonestar_Communications_Corporation;
    private String operator_Name_Millicom_Ghana_Limited;
    /**
     * Independent of operator_Name_Libertis_Telecom on the next line. Each has its own getter and
     * setter.
     */
    private String operator_Name_Libertis_SA;
    private String operator_Name_Libertis_Telecom;
    private String operator_Name_Kencell_Communications_Ltd;
    private String operator_Name_MIC_Tanzania_Ltd;
    private String operator_Name_Madacom_SA;
    /**
     * The upper-case segments stay as written in the property name. operator_Name_MDG_ANTARIS_SMM
     * is the only spelling that reaches this field.
     */
    private String operator_Name_MDG_ANTARIS_SMM;
    private String operator_Name_Mobile_Telecommunications_Limited;
    private String operator_Name_Mascom_Wireless;
    private String operator_Name_Infonet_Redes_De_Informacion_CA;

    /**
     * The accessors are listed alphabetically while the fields are not. Order has no effect on
     * behaviour, so a new entry can go anywhere as long as its field and accessor names agree.
     */
    public String getOperator_Name_Hutchison_Telephone_Macau_Company_Limited() {
        return this.operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    }

    /**
     * Setters store the argument as given, with no trimming, length limit or null check. Passing
     * null clears the value, and an empty string is kept as an empty string. Since String is
     * immutable, the stored reference cannot be changed afterwards through the caller's copy.
     */
    public void setOperator_Name_Hutchison_Telephone_Macau_Company_Limited(String operator_Name_Hutchison_Telephone_Macau_Company_Limited) {
        this.operator_Name_Hutchison_Telephone_Macau_Company_Limited = operator_Name_Hutchison_Telephone_Macau_Company_Limited;
    }

    public String getOperator_Name_Iceland_Telecom_Ltd() {
        return this.operator_Name_Iceland_Telecom_Ltd;
    }

    public void setOperator_Name_Iceland_Telecom_Ltd(String operator_Name_Iceland_Telecom_Ltd) {
        this.operator_Name_Iceland_Telecom_Ltd = operator_Name_Iceland_Telecom_Ltd;
    }

    public String getOperator_Name_IMC_Island_ehf() {
        return this.operator_Name_IMC_Island_ehf;
    }

    public void setOperator_Name_IMC_Island_ehf(String operator_Name_IMC_Island_ehf) {
        this.operator_Name_IMC_Island_ehf = operator_Name_IMC_Island_ehf;
    }

    public String getOperator_Name_Infonet_Redes_De_Informacion_CA() {
        return this.operator_Name_Infonet_Redes_De_Informacion_CA;
    }

    public void setOperator_Name_Infonet_Redes_De_Informacion_CA(String operator_Name_Infonet_Redes_De_Informacion_CA) {
        this.operator_Name_Infonet_Redes_De_Informacion_CA = operator_Name_Infonet_Redes_De_Informacion_CA;
    }

    public String getOperator_Name_Iowa_Wireless_Services_LP() {
        return this.operator_Name_Iowa_Wireless_Services_LP;
    }

    public void setOperator_Name_Iowa_Wireless_Services_LP(String operator_Name_Iowa_Wireless_Services_LP) {
        this.operator_Name_Iowa_Wireless_Services_LP = operator_Name_Iowa_Wireless_Services_LP;
    }

    public String getOperator_Name_IS_TIM_Telekomunikasyon_Hizmetleri() {
        return this.operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    }

    public void setOperator_Name_IS_TIM_Telekomunikasyon_Hizmetleri(String operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri) {
        this.operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri = operator_Name_IS_TIM_Telekomunikasyon_Hizmetleri;
    }

    public String getOperator_Name_Isla_Comms_Co_Inc() {
        return this.operator_Name_Isla_Comms_Co_Inc;
    }

    public void setOperator_Name_Isla_Comms_Co_Inc(String operator_Name_Isla_Comms_Co_Inc) {
        this.operator_Name_Isla_Comms_Co_Inc = operator_Name_Isla_Comms_Co_Inc;
    }

    public String getOperator_Name_Itissalat_Al_Maghrib_SA() {
        return this.operator_Name_Itissalat_Al_Maghrib_SA;
    }

    public void setOperator_Name_Itissalat_Al_Maghrib_SA(String operator_Name_Itissalat_Al_Maghrib_SA) {
        this.operator_Name_Itissalat_Al_Maghrib_SA = operator_Name_Itissalat_Al_Maghrib_SA;
    }

    public String getOperator_Name_Jersey_Telecommunications() {
        return this.operator_Name_Jersey_Telecommunications;
    }

    public void setOperator_Name_Jersey_Telecommunications(String operator_Name_Jersey_Telecommunications) {
        this.operator_Name_Jersey_Telecommunications = operator_Name_Jersey_Telecommunications;
    }

    public String getOperator_Name_Jersey_Telecoms() {
        return this.operator_Name_Jersey_Telecoms;
    }

    public void setOperator_Name_Jersey_Telecoms(String operator_Name_Jersey_Telecoms) {
        this.operator_Name_Jersey_Telecoms = operator_Name_Jersey_Telecoms;
    }

    public String getOperator_Name_Jordan_MTS() {
        return this.operator_Name_Jordan_MTS;
    }

    public void setOperator_Name_Jordan_MTS(String operator_Name_Jordan_MTS) {
        this.operator_Name_Jordan_MTS = operator_Name_Jordan_MTS;
    }

    public String getOperator_Name_JSC_Extel() {
        return this.operator_Name_JSC_Extel;
    }

    public void setOperator_Name_JSC_Extel(String operator_Name_JSC_Extel) {
        this.operator_Name_JSC_Extel = operator_Name_JSC_Extel;
    }

    public String getOperator_Name_JSC_Kuban_GSM() {
        return this.operator_Name_JSC_Kuban_GSM;
    }

    public void setOperator_Name_JSC_Kuban_GSM(String operator_Name_JSC_Kuban_GSM) {
        this.operator_Name_JSC_Kuban_GSM = operator_Name_JSC_Kuban_GSM;
    }

    public String getOperator_Name_JSC_Sakhalin_Telecom_Mobile() {
        return this.operator_Name_JSC_Sakhalin_Telecom_Mobile;
    }

    public void setOperator_Name_JSC_Sakhalin_Telecom_Mobile(String operator_Name_JSC_Sakhalin_Telecom_Mobile) {
        this.operator_Name_JSC_Sakhalin_Telecom_Mobile = operator_Name_JSC_Sakhalin_Telecom_Mobile;
    }

    public String getOperator_Name_JSC_Sonic_Duo() {
        return this.operator_Name_JSC_Sonic_Duo;
    }

    public void setOperator_Name_JSC_Sonic_Duo(String operator_Name_JSC_Sonic_Duo) {
        this.operator_Name_JSC_Sonic_Duo = operator_Name_JSC_Sonic_Duo;
    }

    public String getOperator_Name_JV_Uzmacom() {
        return this.operator_Name_JV_Uzmacom;
    }

    public void setOperator_Name_JV_Uzmacom(String operator_Name_JV_Uzmacom) {
        this.operator_Name_JV_Uzmacom = operator_Name_JV_Uzmacom;
    }

    public String getOperator_Name_Kall_Telecom() {
        return this.operator_Name_Kall_Telecom;
    }

    public void setOperator_Name_Kall_Telecom(String operator_Name_Kall_Telecom) {
        this.operator_Name_Kall_Telecom = operator_Name_Kall_Telecom;
    }

    /**
     * The accessor name keeps the field's exact mixed case, "KaR_TeL". Changing the case here
     * alone would split the getter from its field under property-name lookup.
     */
    public String getOperator_Name_KaR_TeL_LLC() {
        return this.operator_Name_KaR_TeL_LLC;
    }

    public void setOperator_Name_KaR_TeL_LLC(String operator_Name_KaR_TeL_LLC) {
        this.operator_Name_KaR_TeL_LLC = operator_Name_KaR_TeL_LLC;
    }

    public String getOperator_Name_KB_Impuls() {
        return this.operator_Name_KB_Impuls;
    }

    public void setOperator_Name_KB_Impuls(String operator_Name_KB_Impuls) {
        this.operator_Name_KB_Impuls = operator_Name_KB_Impuls;
    }

    public String getOperator_Name_Kencell_Communications_Ltd() {
        return this.operator_Name_Kencell_Communications_Ltd;
    }

    public void setOperator_Name_Kencell_Communications_Ltd(String operator_Name_Kencell_Communications_Ltd) {
        this.operator_Name_Kencell_Communications_Ltd = operator_Name_Kencell_Communications_Ltd;
    }

    public String getOperator_Name_Key_Communications_LLC() {
        return this.operator_Name_Key_Communications_LLC;
    }

    public void setOperator_Name_Key_Communications_LLC(String operator_Name_Key_Communications_LLC) {
        this.operator_Name_Key_Communications_LLC = operator_Name_Key_Communications_LLC;
    }

    public String getOperator_Name_KG_Telecom() {
        return this.operator_Name_KG_Telecom;
    }

    public void setOperator_Name_KG_Telecom(String operator_Name_KG_Telecom) {
        this.operator_Name_KG_Telecom = operator_Name_KG_Telecom;
    }

    /**
     * The "KPN" part of the name stays upper case in both the field and the accessors. For
     * property-name matching, only the leading "O" of "Operator" is lowered.
     */
    public String getOperator_Name_KPN_Orange_Belgium() {
        return this.operator_Name_KPN_Orange_Belgium;
    }

    public void setOperator_Name_KPN_Orange_Belgium(String operator_Name_KPN_Orange_Belgium) {
        this.operator_Name_KPN_Orange_Belgium = operator_Name_KPN_Orange_Belgium;
    }

    public String getOperator_Name_Kyivstar_GSM_JSC() {
        return this.operator_Name_Kyivstar_GSM_JSC;
    }

    public void setOperator_Name_Kyivstar_GSM_JSC(String operator_Name_Kyivstar_GSM_JSC) {
        this.operator_Name_Kyivstar_GSM_JSC = operator_Name_Kyivstar_GSM_JSC;
    }

    public String getOperator_Name_Lao_Shinawatra_Telecom() {
        return this.operator_Name_Lao_Shinawatra_Telecom;
    }

    public void setOperator_Name_Lao_Shinawatra_Telecom(String operator_Name_Lao_Shinawatra_Telecom) {
        this.operator_Name_Lao_Shinawatra_Telecom = operator_Name_Lao_Shinawatra_Telecom;
    }

    public String getOperator_Name_Latvian_Mobile_Tel() {
        return this.operator_Name_Latvian_Mobile_Tel;
    }

    public void setOperator_Name_Latvian_Mobile_Tel(String operator_Name_Latvian_Mobile_Tel) {
        this.operator_Name_Latvian_Mobile_Tel = operator_Name_Latvian_Mobile_Tel;
    }

    public String getOperator_Name_LibanCell() {
        return this.operator_Name_LibanCell;
    }

    public void setOperator_Name_LibanCell(String operator_Name_LibanCell) {
        this.operator_Name_LibanCell = operator_Name_LibanCell;
    }

    /**
     * The getter returns exactly what the last setter call stored, or null if none happened.
     * Callers that compare this value should allow for null before calling methods on it.
     */
    public String getOperator_Name_LIBERCOM() {
        return this.operator_Name_LIBERCOM;
    }

    public void setOperator_Name_LIBERCOM(String operator_Name_LIBERCOM) {
        this.operator_Name_LIBERCOM = operator_Name_LIBERCOM;
    }

    public String getOperator_Name_Libertis_SA() {
        return this.operator_Name_Libertis_SA;
    }

    public void setOperator_Name_Libertis_SA(String operator_Name_Libertis_SA) {
        this.operator_Name_Libertis_SA = operator_Name_Libertis_SA;
    }

    public String getOperator_Name_Libertis_Telecom() {
        return this.operator_Name_Libertis_Telecom;
    }

    public void setOperator_Name_Libertis_Telecom(String operator_Name_Libertis_Telecom) {
        this.operator_Name_Libertis_Telecom = operator_Name_Libertis_Telecom;
    }

    public String getOperator_Name_Lonestar_Communications_Corporation() {
        return this.operator_Name_Lonestar_Communications_Corporation;
    }

    public void setOperator_Name_Lonestar_Communications_Corporation(String operator_Name_Lonestar_Communications_Corporation) {
        this.operator_Name_Lonestar_Communications_Corporation = operator_Name_Lonestar_Communications_Corporation;
    }

    public String getOperator_Name_Loteny_Telecom_SA() {
        return this.operator_Name_Loteny_Telecom_SA;
    }

    public void setOperator_Name_Loteny_Telecom_SA(String operator_Name_Loteny_Telecom_SA) {
        this.operator_Name_Loteny_Telecom_SA = operator_Name_Loteny_Telecom_SA;
    }

    public String getOperator_Name_Madacom_SA() {
        return this.operator_Name_Madacom_SA;
    }

    public void setOperator_Name_Madacom_SA(String operator_Name_Madacom_SA) {
        this.operator_Name_Madacom_SA = operator_Name_Madacom_SA;
    }

    public String getOperator_Name_Magti_Com() {
        return this.operator_Name_Magti_Com;
    }

    public void setOperator_Name_Magti_Com(String operator_Name_Magti_Com) {
        this.operator_Name_Magti_Com = operator_Name_Magti_Com;
    }

    public String getOperator_Name_Malitel_SA() {
        return this.operator_Name_Malitel_SA;
    }

    public void setOperator_Name_Malitel_SA(String operator_Name_Malitel_SA) {
        this.operator_Name_Malitel_SA = operator_Name_Malitel_SA;
    }

    public String getOperator_Name_Mandarin_Communications() {
        return this.operator_Name_Mandarin_Communications;
    }

    public void setOperator_Name_Mandarin_Communications(String operator_Name_Mandarin_Communications) {
        this.operator_Name_Mandarin_Communications = operator_Name_Mandarin_Communications;
    }

    public String getOperator_Name_Manx_Telecom() {
        return this.operator_Name_Manx_Telecom;
    }

    public void setOperator_Name_Manx_Telecom(String operator_Name_Manx_Telecom) {
        this.operator_Name_Manx_Telecom = operator_Name_Manx_Telecom;
    }

    public String getOperator_Name_Manx_Telecom_Pronto_GSM() {
        return this.operator_Name_Manx_Telecom_Pronto_GSM;
    }

    public void setOperator_Name_Manx_Telecom_Pronto_GSM(String operator_Name_Manx_Telecom_Pronto_GSM) {
        this.operator_Name_Manx_Telecom_Pronto_GSM = operator_Name_Manx_Telecom_Pronto_GSM;
    }

    public String getOperator_Name_Mascom_Wireless() {
        return this.operator_Name_Mascom_Wireless;
    }

    public void setOperator_Name_Mascom_Wireless(String operator_Name_Mascom_Wireless) {
        this.operator_Name_Mascom_Wireless = operator_Name_Mascom_Wireless;
    }

    public String getOperator_Name_Maxis_Mobile_Sdn_Bhd() {
        return this.operator_Name_Maxis_Mobile_Sdn_Bhd;
    }

    public void setOperator_Name_Maxis_Mobile_Sdn_Bhd(String operator_Name_Maxis_Mobile_Sdn_Bhd) {
        this.operator_Name_Maxis_Mobile_Sdn_Bhd = operator_Name_Maxis_Mobile_Sdn_Bhd;
    }

    /**
     * The accessor keeps the upper-case "MDG_ANTARIS_SMM" as it appears in the field. Both must
     * change together if either is renamed.
     */
    public String getOperator_Name_MDG_ANTARIS_SMM() {
        return this.operator_Name_MDG_ANTARIS_SMM;
    }

    public void setOperator_Name_MDG_ANTARIS_SMM(String operator_Name_MDG_ANTARIS_SMM) {
        this.operator_Name_MDG_ANTARIS_SMM = operator_Name_MDG_ANTARIS_SMM;
    }

    public String getOperator_Name_Medi_Telecom() {
        return this.operator_Name_Medi_Telecom;
    }

    public void setOperator_Name_Medi_Telecom(String operator_Name_Medi_Telecom) {
        this.operator_Name_Medi_Telecom = operator_Name_Medi_Telecom;
    }

    /**
     * The all-capitals "METEOR" suffix maps to the property operator_Name_METEOR. That name, not a
     * lower-case form, is what matching by name must use.
     */
    public String getOperator_Name_METEOR() {
        return this.operator_Name_METEOR;
    }

    public void setOperator_Name_METEOR(String operator_Name_METEOR) {
        this.operator_Name_METEOR = operator_Name_METEOR;
    }

    public String getOperator_Name_MIC_Tanzania_Ltd() {
        return this.operator_Name_MIC_Tanzania_Ltd;
    }

    public void setOperator_Name_MIC_Tanzania_Ltd(String operator_Name_MIC_Tanzania_Ltd) {
        this.operator_Name_MIC_Tanzania_Ltd = operator_Name_MIC_Tanzania_Ltd;
    }

    public String getOperator_Name_Microcell_Telecom_Inc() {
        return this.operator_Name_Microcell_Telecom_Inc;
    }

    public void setOperator_Name_Microcell_Telecom_Inc(String operator_Name_Microcell_Telecom_Inc) {
        this.operator_Name_Microcell_Telecom_Inc = operator_Name_Microcell_Telecom_Inc;
    }

    public String getOperator_Name_Millicom_Ghana_Limited() {
        return this.operator_Name_Millicom_Ghana_Limited;
    }

    public void setOperator_Name_Millicom_Ghana_Limited(String operator_Name_Millicom_Ghana_Limited) {
        this.operator_Name_Millicom_Ghana_Limited = operator_Name_Millicom_Ghana_Limited;
    }

    public String getOperator_Name_MobiCom() {
        return this.operator_Name_MobiCom;
    }

    public void setOperator_Name_MobiCom(String operator_Name_MobiCom) {
        this.operator_Name_MobiCom = operator_Name_MobiCom;
    }

    public String getOperator_Name_MobiFon_SA() {
        return this.operator_Name_MobiFon_SA;
    }

    public void setOperator_Name_MobiFon_SA(String operator_Name_MobiFon_SA) {
        this.operator_Name_MobiFon_SA = operator_Name_MobiFon_SA;
    }

    public String getOperator_Name_Mobiland() {
        return this.operator_Name_Mobiland;
    }

    public void setOperator_Name_Mobiland(String operator_Name_Mobiland) {
        this.operator_Name_Mobiland = operator_Name_Mobiland;
    }

    public String getOperator_Name_Mobilcom_Multimedia_GMBH() {
        return this.operator_Name_Mobilcom_Multimedia_GMBH;
    }

    public void setOperator_Name_Mobilcom_Multimedia_GMBH(String operator_Name_Mobilcom_Multimedia_GMBH) {
        this.operator_Name_Mobilcom_Multimedia_GMBH = operator_Name_Mobilcom_Multimedia_GMBH;
    }

    public String getOperator_Name_Mobile_Comms_Systems_JSC() {
        return this.operator_Name_Mobile_Comms_Systems_JSC;
    }

    public void setOperator_Name_Mobile_Comms_Systems_JSC(String operator_Name_Mobile_Comms_Systems_JSC) {
        this.operator_Name_Mobile_Comms_Systems_JSC = operator_Name_Mobile_Comms_Systems_JSC;
    }

    public String getOperator_Name_Mobile_Digital_Communications() {
        return this.operator_Name_Mobile_Digital_Communications;
    }

    public void setOperator_Name_Mobile_Digital_Communications(String operator_Name_Mobile_Digital_Communications) {
        this.operator_Name_Mobile_Digital_Communications = operator_Name_Mobile_Digital_Communications;
    }

    public String getOperator_Name_Mobile_Hungary() {
        return this.operator_Name_Mobile_Hungary;
    }

    public void setOperator_Name_Mobile_Hungary(String operator_Name_Mobile_Hungary) {
        this.operator_Name_Mobile_Hungary = operator_Name_Mobile_Hungary;
    }

    /**
     * This pairs with the field declared near the top as
     * operator_Name_Mobile_Telecommunications_Company. Its sibling ending in "_Limited" below is a
     * separate value.
     */
    public String getOperator_Name_Mobile_Telecommunications_Company() {
        return this.operator_Name_Mobile_Telecommunications_Company;
    }

    public void setOperator_Name_Mobile_Telecommunications_Company(String operator_Name_Mobile_Telecommunications_Company) {
        this.operator_Name_Mobile_Telecommunications_Company = operator_Name_Mobile_Telecommunications_Company;
    }

    /**
     * Reads the "_Limited" entry only. Mixing it up with the "_Company" getter above returns a
     * different operator's string.
     */
    public String getOperator_Name_Mobile_Telecommunications_Limited() {
        return this.operator_Name_Mobile_Telecommunications_Limited;
    }

    public void setOperator_Name_Mobile_Telecommunications_Limited(String operator_Name_Mobile_Telecommunications_Limited) {
        this.operator_Name_Mobile_Telecommunications_Limited = operator_Name_Mobile_Telecommunications_Limited;
    }

    /**
     * Kept apart from the two "Mobile_Telecommunications" entries above. The names differ only in
     * the last word, so check the full suffix when editing.
     */
    public String getOperator_Name_Mobile_Telesystems() {
        return this.operator_Name_Mobile_Telesystems;
    }

    public void setOperator_Name_Mobile_Telesystems(String operator_Name_Mobile_Telesystems) {
        this.operator_Name_Mobile_Telesystems = operator_Name_Mobile_Telesystems;
    }

    public String getOperator_Name_MobileCom() {
        return this.operator_Name_MobileCom;
    }

    public void setOperator_Name_MobileCom(String operator_Name_MobileCom) {
        this.operator_Name_MobileCom = operator_Name_MobileCom;
    }

    public String getOperator_Name_MobileOne_Asia_Pte_Ltd() {
        return this.operator_Name_MobileOne_Asia_Pte_Ltd;
    }

    public void setOperator_Name_MobileOne_Asia_Pte_Ltd(String operator_Name_MobileOne_Asia_Pte_Ltd) {
        this.operator_Name_MobileOne_Asia_Pte_Ltd = operator_Name_MobileOne_Asia_Pte_Ltd;
    }

    /**
     * Returns the stored string, or null while nothing has been assigned to this field.
     */
    public String getOperator_Name_Mobilink() {
        return this.operator_Name_Mobilink;
    }
}
