package com.huawei.mobilePartner.config.bean;

/**
 * Holds one string per operator key, each in its own field with a plain get/set pair. Every field
 * starts as null, so a getter returns null for any key whose setter has not been called on this
 * instance, and callers must handle that. The class does no validation, trimming or defaulting,
 * and keeps no lookup table: each key has to be read through its own named accessor. There is no
 * synchronization, so a value set on one thread is not guaranteed to be visible on another unless
 * the instance is published safely or guarded by the caller.
 */
public class LanguageBean {
    /**
     * Each accessor name is "get" or "set" plus the field name with its first letter capitalized.
     * For example, field operator_Name_mcc202_GR pairs with getOperator_Name_mcc202_GR and
     * setOperator_Name_mcc202_GR, and the JavaBeans naming rule derives the property name
     * operator_Name_mcc202_GR from them. Renaming a field or an accessor changes that property
     * name, so the field, both accessors and any reference to the name must change together.
     */
    private String operator_Name_Wireless_Telecommunications_Company;
    private String operator_Name_Xfera_Moviles_Sa;
    private String operator_Name_Yeniseitelecom;
    private String operator_Name_YU_Mobtel;
    private String operator_Name_Zanzibar_Telecom;
    private String operator_Name_Zao_Smarts;
    /**
     * From here on the keys are "mcc" plus three digits and a suffix. The digits keep their
     * leading zeros, as in mcc001 and mcc002, because they are part of the identifier rather than
     * a computed number. Keys that share a suffix are still separate fields with independent
     * values: mcc208_F and mcc340_F can hold different strings.
     */
    private String operator_Name_mcc001_TEST1;
    private String operator_Name_mcc002_TEST2;
    private String operator_Name_mcc202_GR;
    private String operator_Name_mcc204_NL;
    private String operator_Name_mcc206_B;
    private String operator_Name_mcc208_F;
    private String operator_Name_mcc213_AND;
    private String operator_Name_mcc214_E;
    private String operator_Name_mcc216_H;
    private String operator_Name_mcc218_BIH;
    private String operator_Name_mcc219_HR;
    private String operator_Name_mcc220_YU;
    private String operator_Name_mcc222_I;
    private String operator_Name_mcc226_RO;
    private String operator_Name_mcc228_CH;
    private String operator_Name_mcc230_CZ;
    private String operator_Name_mcc231_SK;
    private String operator_Name_mcc232_A;
    private String operator_Name_mcc234_UK;
    private String operator_Name_mcc238_DK;
    private String operator_Name_mcc240_S;
    private String operator_Name_mcc242_N;
    private String operator_Name_mcc244_FI;
    private String operator_Name_mcc246_LT;
    private String operator_Name_mcc247_LV;
    private String operator_Name_mcc248_EE;
    private String operator_Name_mcc250_RUS;
    private String operator_Name_mcc255_UA;
    private String operator_Name_mcc260_PL;
    private String operator_Name_mcc262_D;
    private String operator_Name_mcc266_GIB;
    private String operator_Name_mcc268_P;
    private String operator_Name_mcc270_L;
    private String operator_Name_mcc272_IRL;
    private String operator_Name_mcc274_IS;
    private String operator_Name_mcc276_AL;
    private String operator_Name_mcc278_M;
    private String operator_Name_mcc280_CY;
    private String operator_Name_mcc282_GEO;
    private String operator_Name_mcc283_ARM;
    private String operator_Name_mcc284_BG;
    private String operator_Name_mcc286_TR;
    private String operator_Name_mcc293_SI;
    private String operator_Name_mcc294_MKD;
    private String operator_Name_mcc302_CAN;
    private String operator_Name_mcc310_US;
    private String operator_Name_mcc340_F;
    private String operator_Name_mcc400_AZE;
    private String operator_Name_mcc404_INA;
    private String operator_Name_mcc413_SRI;
    private String operator_Name_mcc415_RL;
    private String operator_Name_mcc416_JOR;
    private String operator_Name_mcc417_SYR;
    private String operator_Name_mcc419_KT;
    private String operator_Name_mcc420_KSA;
    private String operator_Name_mcc422_OMN;
    private String operator_Name_mcc424_UAE;
    private String operator_Name_mcc426_BHR;
    private String operator_Name_mcc427_QAT;
    private String operator_Name_mcc434_UZB;
    private String operator_Name_mcc437_KGZ;
    private String operator_Name_mcc452_VN;
    private String operator_Name_mcc454_HK;
    private String operator_Name_mcc455_MAC;
    private String operator_Name_mcc456_KHM;

    public void setOperator_Name_Wireless_Telecommunications_Company(String operator_Name_Wireless_Telecommunications_Company) {
        this.operator_Name_Wireless_Telecommunications_Company = operator_Name_Wireless_Telecommunications_Company;
    }

    /**
     * Returns the stored reference as it is. String is immutable, so a caller cannot change this
     * bean's state through the returned value.
     */
    public String getOperator_Name_Xfera_Moviles_Sa() {
        return this.operator_Name_Xfera_Moviles_Sa;
    }

    /**
     * The argument is stored as given, and a later call replaces the earlier value. Passing null
     * is accepted and puts the field back to its initial unset state.
     */
    public void setOperator_Name_Xfera_Moviles_Sa(String operator_Name_Xfera_Moviles_Sa) {
        this.operator_Name_Xfera_Moviles_Sa = operator_Name_Xfera_Moviles_Sa;
    }

    public String getOperator_Name_Yeniseitelecom() {
        return this.operator_Name_Yeniseitelecom;
    }

    public void setOperator_Name_Yeniseitelecom(String operator_Name_Yeniseitelecom) {
        this.operator_Name_Yeniseitelecom = operator_Name_Yeniseitelecom;
    }

    public String getOperator_Name_YU_Mobtel() {
        return this.operator_Name_YU_Mobtel;
    }

    public void setOperator_Name_YU_Mobtel(String operator_Name_YU_Mobtel) {
        this.operator_Name_YU_Mobtel = operator_Name_YU_Mobtel;
    }

    public String getOperator_Name_Zanzibar_Telecom() {
        return this.operator_Name_Zanzibar_Telecom;
    }

    public void setOperator_Name_Zanzibar_Telecom(String operator_Name_Zanzibar_Telecom) {
        this.operator_Name_Zanzibar_Telecom = operator_Name_Zanzibar_Telecom;
    }

    public String getOperator_Name_Zao_Smarts() {
        return this.operator_Name_Zao_Smarts;
    }

    public void setOperator_Name_Zao_Smarts(String operator_Name_Zao_Smarts) {
        this.operator_Name_Zao_Smarts = operator_Name_Zao_Smarts;
    }

    /**
     * The TEST1 and TEST2 keys get no special handling here. Like every other field, they return
     * null until set.
     */
    public String getOperator_Name_mcc001_TEST1() {
        return this.operator_Name_mcc001_TEST1;
    }

    public void setOperator_Name_mcc001_TEST1(String operator_Name_mcc001_TEST1) {
        this.operator_Name_mcc001_TEST1 = operator_Name_mcc001_TEST1;
    }

    public String getOperator_Name_mcc002_TEST2() {
        return this.operator_Name_mcc002_TEST2;
    }

    public void setOperator_Name_mcc002_TEST2(String operator_Name_mcc002_TEST2) {
        this.operator_Name_mcc002_TEST2 = operator_Name_mcc002_TEST2;
    }

    public String getOperator_Name_mcc202_GR() {
        return this.operator_Name_mcc202_GR;
    }

    public void setOperator_Name_mcc202_GR(String operator_Name_mcc202_GR) {
        this.operator_Name_mcc202_GR = operator_Name_mcc202_GR;
    }

    public String getOperator_Name_mcc204_NL() {
        return this.operator_Name_mcc204_NL;
    }

    public void setOperator_Name_mcc204_NL(String operator_Name_mcc204_NL) {
        this.operator_Name_mcc204_NL = operator_Name_mcc204_NL;
    }

    public String getOperator_Name_mcc206_B() {
        return this.operator_Name_mcc206_B;
    }

    public void setOperator_Name_mcc206_B(String operator_Name_mcc206_B) {
        this.operator_Name_mcc206_B = operator_Name_mcc206_B;
    }

    public String getOperator_Name_mcc208_F() {
        return this.operator_Name_mcc208_F;
    }

    public void setOperator_Name_mcc208_F(String operator_Name_mcc208_F) {
        this.operator_Name_mcc208_F = operator_Name_mcc208_F;
    }

    public String getOperator_Name_mcc213_AND() {
        return this.operator_Name_mcc213_AND;
    }

    public void setOperator_Name_mcc213_AND(String operator_Name_mcc213_AND) {
        this.operator_Name_mcc213_AND = operator_Name_mcc213_AND;
    }

    public String getOperator_Name_mcc214_E() {
        return this.operator_Name_mcc214_E;
    }

    public void setOperator_Name_mcc214_E(String operator_Name_mcc214_E) {
        this.operator_Name_mcc214_E = operator_Name_mcc214_E;
    }

    public String getOperator_Name_mcc216_H() {
        return this.operator_Name_mcc216_H;
    }

    public void setOperator_Name_mcc216_H(String operator_Name_mcc216_H) {
        this.operator_Name_mcc216_H = operator_Name_mcc216_H;
    }

    public String getOperator_Name_mcc218_BIH() {
        return this.operator_Name_mcc218_BIH;
    }

    public void setOperator_Name_mcc218_BIH(String operator_Name_mcc218_BIH) {
        this.operator_Name_mcc218_BIH = operator_Name_mcc218_BIH;
    }

    public String getOperator_Name_mcc219_HR() {
        return this.operator_Name_mcc219_HR;
    }

    public void setOperator_Name_mcc219_HR(String operator_Name_mcc219_HR) {
        this.operator_Name_mcc219_HR = operator_Name_mcc219_HR;
    }

    public String getOperator_Name_mcc220_YU() {
        return this.operator_Name_mcc220_YU;
    }

    public void setOperator_Name_mcc220_YU(String operator_Name_mcc220_YU) {
        this.operator_Name_mcc220_YU = operator_Name_mcc220_YU;
    }

    public String getOperator_Name_mcc222_I() {
        return this.operator_Name_mcc222_I;
    }

    public void setOperator_Name_mcc222_I(String operator_Name_mcc222_I) {
        this.operator_Name_mcc222_I = operator_Name_mcc222_I;
    }

    public String getOperator_Name_mcc226_RO() {
        return this.operator_Name_mcc226_RO;
    }

    public void setOperator_Name_mcc226_RO(String operator_Name_mcc226_RO) {
        this.operator_Name_mcc226_RO = operator_Name_mcc226_RO;
    }

    public String getOperator_Name_mcc228_CH() {
        return this.operator_Name_mcc228_CH;
    }

    public void setOperator_Name_mcc228_CH(String operator_Name_mcc228_CH) {
        this.operator_Name_mcc228_CH = operator_Name_mcc228_CH;
    }

    public String getOperator_Name_mcc230_CZ() {
        return this.operator_Name_mcc230_CZ;
    }

    public void setOperator_Name_mcc230_CZ(String operator_Name_mcc230_CZ) {
        this.operator_Name_mcc230_CZ = operator_Name_mcc230_CZ;
    }

    public String getOperator_Name_mcc231_SK() {
        return this.operator_Name_mcc231_SK;
    }

    public void setOperator_Name_mcc231_SK(String operator_Name_mcc231_SK) {
        this.operator_Name_mcc231_SK = operator_Name_mcc231_SK;
    }

    public String getOperator_Name_mcc232_A() {
        return this.operator_Name_mcc232_A;
    }

    public void setOperator_Name_mcc232_A(String operator_Name_mcc232_A) {
        this.operator_Name_mcc232_A = operator_Name_mcc232_A;
    }

    public String getOperator_Name_mcc234_UK() {
        return this.operator_Name_mcc234_UK;
    }

    public void setOperator_Name_mcc234_UK(String operator_Name_mcc234_UK) {
        this.operator_Name_mcc234_UK = operator_Name_mcc234_UK;
    }

    public String getOperator_Name_mcc238_DK() {
        return this.operator_Name_mcc238_DK;
    }

    public void setOperator_Name_mcc238_DK(String operator_Name_mcc238_DK) {
        this.operator_Name_mcc238_DK = operator_Name_mcc238_DK;
    }

    public String getOperator_Name_mcc240_S() {
        return this.operator_Name_mcc240_S;
    }

    public void setOperator_Name_mcc240_S(String operator_Name_mcc240_S) {
        this.operator_Name_mcc240_S = operator_Name_mcc240_S;
    }

    public String getOperator_Name_mcc242_N() {
        return this.operator_Name_mcc242_N;
    }

    public void setOperator_Name_mcc242_N(String operator_Name_mcc242_N) {
        this.operator_Name_mcc242_N = operator_Name_mcc242_N;
    }

    public String getOperator_Name_mcc244_FI() {
        return this.operator_Name_mcc244_FI;
    }

    public void setOperator_Name_mcc244_FI(String operator_Name_mcc244_FI) {
        this.operator_Name_mcc244_FI = operator_Name_mcc244_FI;
    }

    public String getOperator_Name_mcc246_LT() {
        return this.operator_Name_mcc246_LT;
    }

    public void setOperator_Name_mcc246_LT(String operator_Name_mcc246_LT) {
        this.operator_Name_mcc246_LT = operator_Name_mcc246_LT;
    }

    public String getOperator_Name_mcc247_LV() {
        return this.operator_Name_mcc247_LV;
    }

    public void setOperator_Name_mcc247_LV(String operator_Name_mcc247_LV) {
        this.operator_Name_mcc247_LV = operator_Name_mcc247_LV;
    }

    public String getOperator_Name_mcc248_EE() {
        return this.operator_Name_mcc248_EE;
    }

    public void setOperator_Name_mcc248_EE(String operator_Name_mcc248_EE) {
        this.operator_Name_mcc248_EE = operator_Name_mcc248_EE;
    }

    public String getOperator_Name_mcc250_RUS() {
        return this.operator_Name_mcc250_RUS;
    }

    public void setOperator_Name_mcc250_RUS(String operator_Name_mcc250_RUS) {
        this.operator_Name_mcc250_RUS = operator_Name_mcc250_RUS;
    }

    public String getOperator_Name_mcc255_UA() {
        return this.operator_Name_mcc255_UA;
    }

    public void setOperator_Name_mcc255_UA(String operator_Name_mcc255_UA) {
        this.operator_Name_mcc255_UA = operator_Name_mcc255_UA;
    }

    public String getOperator_Name_mcc260_PL() {
        return this.operator_Name_mcc260_PL;
    }

    public void setOperator_Name_mcc260_PL(String operator_Name_mcc260_PL) {
        this.operator_Name_mcc260_PL = operator_Name_mcc260_PL;
    }

    public String getOperator_Name_mcc262_D() {
        return this.operator_Name_mcc262_D;
    }

    public void setOperator_Name_mcc262_D(String operator_Name_mcc262_D) {
        this.operator_Name_mcc262_D = operator_Name_mcc262_D;
    }

    public String getOperator_Name_mcc266_GIB() {
        return this.operator_Name_mcc266_GIB;
    }

    public void setOperator_Name_mcc266_GIB(String operator_Name_mcc266_GIB) {
        this.operator_Name_mcc266_GIB = operator_Name_mcc266_GIB;
    }

    public String getOperator_Name_mcc268_P() {
        return this.operator_Name_mcc268_P;
    }

    public void setOperator_Name_mcc268_P(String operator_Name_mcc268_P) {
        this.operator_Name_mcc268_P = operator_Name_mcc268_P;
    }

    public String getOperator_Name_mcc270_L() {
        return this.operator_Name_mcc270_L;
    }

    public void setOperator_Name_mcc270_L(String operator_Name_mcc270_L) {
        this.operator_Name_mcc270_L = operator_Name_mcc270_L;
    }

    public String getOperator_Name_mcc272_IRL() {
        return this.operator_Name_mcc272_IRL;
    }

    public void setOperator_Name_mcc272_IRL(String operator_Name_mcc272_IRL) {
        this.operator_Name_mcc272_IRL = operator_Name_mcc272_IRL;
    }

    public String getOperator_Name_mcc274_IS() {
        return this.operator_Name_mcc274_IS;
    }

    public void setOperator_Name_mcc274_IS(String operator_Name_mcc274_IS) {
        this.operator_Name_mcc274_IS = operator_Name_mcc274_IS;
    }

    public String getOperator_Name_mcc276_AL() {
        return this.operator_Name_mcc276_AL;
    }

    public void setOperator_Name_mcc276_AL(String operator_Name_mcc276_AL) {
        this.operator_Name_mcc276_AL = operator_Name_mcc276_AL;
    }

    public String getOperator_Name_mcc278_M() {
        return this.operator_Name_mcc278_M;
    }

    public void setOperator_Name_mcc278_M(String operator_Name_mcc278_M) {
        this.operator_Name_mcc278_M = operator_Name_mcc278_M;
    }

    public String getOperator_Name_mcc280_CY() {
        return this.operator_Name_mcc280_CY;
    }

    public void setOperator_Name_mcc280_CY(String operator_Name_mcc280_CY) {
        this.operator_Name_mcc280_CY = operator_Name_mcc280_CY;
    }

    public String getOperator_Name_mcc282_GEO() {
        return this.operator_Name_mcc282_GEO;
    }

    public void setOperator_Name_mcc282_GEO(String operator_Name_mcc282_GEO) {
        this.operator_Name_mcc282_GEO = operator_Name_mcc282_GEO;
    }

    public String getOperator_Name_mcc283_ARM() {
        return this.operator_Name_mcc283_ARM;
    }

    public void setOperator_Name_mcc283_ARM(String operator_Name_mcc283_ARM) {
        this.operator_Name_mcc283_ARM = operator_Name_mcc283_ARM;
    }

    public String getOperator_Name_mcc284_BG() {
        return this.operator_Name_mcc284_BG;
    }

    public void setOperator_Name_mcc284_BG(String operator_Name_mcc284_BG) {
        this.operator_Name_mcc284_BG = operator_Name_mcc284_BG;
    }

    public String getOperator_Name_mcc286_TR() {
        return this.operator_Name_mcc286_TR;
    }

    public void setOperator_Name_mcc286_TR(String operator_Name_mcc286_TR) {
        this.operator_Name_mcc286_TR = operator_Name_mcc286_TR;
    }

    public String getOperator_Name_mcc293_SI() {
        return this.operator_Name_mcc293_SI;
    }

    public void setOperator_Name_mcc293_SI(String operator_Name_mcc293_SI) {
        this.operator_Name_mcc293_SI = operator_Name_mcc293_SI;
    }

    public String getOperator_Name_mcc294_MKD() {
        return this.operator_Name_mcc294_MKD;
    }

    public void setOperator_Name_mcc294_MKD(String operator_Name_mcc294_MKD) {
        this.operator_Name_mcc294_MKD = operator_Name_mcc294_MKD;
    }

    public String getOperator_Name_mcc302_CAN() {
        return this.operator_Name_mcc302_CAN;
    }

    public void setOperator_Name_mcc302_CAN(String operator_Name_mcc302_CAN) {
        this.operator_Name_mcc302_CAN = operator_Name_mcc302_CAN;
    }

    public String getOperator_Name_mcc310_US() {
        return this.operator_Name_mcc310_US;
    }

    public void setOperator_Name_mcc310_US(String operator_Name_mcc310_US) {
        this.operator_Name_mcc310_US = operator_Name_mcc310_US;
    }

    public String getOperator_Name_mcc340_F() {
        return this.operator_Name_mcc340_F;
    }

    public void setOperator_Name_mcc340_F(String operator_Name_mcc340_F) {
        this.operator_Name_mcc340_F = operator_Name_mcc340_F;
    }

    public String getOperator_Name_mcc400_AZE() {
        return this.operator_Name_mcc400_AZE;
    }

    public void setOperator_Name_mcc400_AZE(String operator_Name_mcc400_AZE) {
        this.operator_Name_mcc400_AZE = operator_Name_mcc400_AZE;
    }

    public String getOperator_Name_mcc404_INA() {
        return this.operator_Name_mcc404_INA;
    }

    public void setOperator_Name_mcc404_INA(String operator_Name_mcc404_INA) {
        this.operator_Name_mcc404_INA = operator_Name_mcc404_INA;
    }

    public String getOperator_Name_mcc413_SRI() {
        return this.operator_Name_mcc413_SRI;
    }

    public void setOperator_Name_mcc413_SRI(String operator_Name_mcc413_SRI) {
        this.operator_Name_mcc413_SRI = operator_Name_mcc413_SRI;
    }

    public String getOperator_Name_mcc415_RL() {
        return this.operator_Name_mcc415_RL;
    }

    public void setOperator_Name_mcc415_RL(String operator_Name_mcc415_RL) {
        this.operator_Name_mcc415_RL = operator_Name_mcc415_RL;
    }

    public String getOperator_Name_mcc416_JOR() {
        return this.operator_Name_mcc416_JOR;
    }

    public void setOperator_Name_mcc416_JOR(String operator_Name_mcc416_JOR) {
        this.operator_Name_mcc416_JOR = operator_Name_mcc416_JOR;
    }

    public String getOperator_Name_mcc417_SYR() {
        return this.operator_Name_mcc417_SYR;
    }

    public void setOperator_Name_mcc417_SYR(String operator_Name_mcc417_SYR) {
        this.operator_Name_mcc417_SYR = operator_Name_mcc417_SYR;
    }

    public String getOperator_Name_mcc419_KT() {
        return this.operator_Name_mcc419_KT;
    }

    public void setOperator_Name_mcc419_KT(String operator_Name_mcc419_KT) {
        this.operator_Name_mcc419_KT = operator_Name_mcc419_KT;
    }

    public String getOperator_Name_mcc420_KSA() {
        return this.operator_Name_mcc420_KSA;
    }

    public void setOperator_Name_mcc420_KSA(String operator_Name_mcc420_KSA) {
        this.operator_Name_mcc420_KSA = operator_Name_mcc420_KSA;
    }

    public String getOperator_Name_mcc422_OMN() {
        return this.operator_Name_mcc422_OMN;
    }

    public void setOperator_Name_mcc422_OMN(String operator_Name_mcc422_OMN) {
        this.operator_Name_mcc422_OMN = operator_Name_mcc422_OMN;
    }

    public String getOperator_Name_mcc424_UAE() {
        return this.operator_Name_mcc424_UAE;
    }

    public void setOperator_Name_mcc424_UAE(String operator_Name_mcc424_UAE) {
        this.operator_Name_mcc424_UAE = operator_Name_mcc424_UAE;
    }

    public String getOperator_Name_mcc426_BHR() {
        return this.operator_Name_mcc426_BHR;
    }

    public void setOperator_Name_mcc426_BHR(String operator_Name_mcc426_BHR) {
        this.operator_Name_mcc426_BHR = operator_Name_mcc426_BHR;
    }

    public String getOperator_Name_mcc427_QAT() {
        return this.operator_Name_mcc427_QAT;
    }

    public void setOperator_Name_mcc427_QAT(String operator_Name_mcc427_QAT) {
        this.operator_Name_mcc427_QAT = operator_Name_mcc427_QAT;
    }

    public String getOperator_Name_mcc434_UZB() {
        return this.operator_Name_mcc434_UZB;
    }

    public void setOperator_Name_mcc434_UZB(String operator_Name_mcc434_UZB) {
        this.operator_Name_mcc434_UZB = operator_Name_mcc434_UZB;
    }

    public String getOperator_Name_mcc437_KGZ() {
        return this.operator_Name_mcc437_KGZ;
    }

    public void setOperator_Name_mcc437_KGZ(String operator_Name_mcc437_KGZ) {
        this.operator_Name_mcc437_KGZ = operator_Name_mcc437_KGZ;
    }

    public String getOperator_Name_mcc452_VN() {
        return this.operator_Name_mcc452_VN;
    }

    public void setOperator_Name_mcc452_VN(String operator_Name_mcc452_VN) {
        this.operator_Name_mcc452_VN = operator_Name_mcc452_VN;
    }

    public String getOperator_Name_mcc454_HK() {
        return this.operator_Name_mcc454_HK;
    }

    public void setOperator_Name_mcc454_HK(String operator_Name_mcc454_HK) {
        this.operator_Name_mcc454_HK = operator_Name_mcc454_HK;
    }

    public String getOperator_Name_mcc455_MAC() {
        return this.operator_Name_mcc455_MAC;
    }

    public void setOperator_Name_mcc455_MAC(String operator_Name_mcc455_MAC) {
        this.operator_Name_mcc455_MAC = operator_Name_mcc455_MAC;
    }

    public String getOperator_Name_mcc456_KHM() {
        return this.operator_Name_mcc456_KHM;
    }

    public void setOperator_Name_mcc456_KHM(String operator_Name_mcc456_KHM) {
        this.operator_Name_mcc456_KHM = operator_Name_mcc456_KHM;
    }
}
