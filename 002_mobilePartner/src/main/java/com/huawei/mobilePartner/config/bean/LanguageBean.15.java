package com.huawei.mobilePartner.config.bean;

/**
 * Holds a group of operator name fields and their getter and setter methods.
 */
public class LanguageBean {
	/**
	 * Every field starts as null and stays null until its setter runs, so any getter can return
	 * null. No method reads or changes a field other than its own, so setters may be called in any
	 * order and one field never affects another.
	 */
	private String operator_Name_Test_Plmn1_2;
	private String operator_Name_Test_Plmn2_1;

	/**
	 * Setters store the given reference as is: null, empty or padded strings are kept without
	 * checks or trimming. Passing null puts a field back into the same state as never having been
	 * set. Strings are immutable, so sharing the caller's reference cannot let later changes leak
	 * in.
	 */
	public void setOperator_Name_Test_Plmn1_2(String operatorName) {
		this.operator_Name_Test_Plmn1_2 = operatorName;
	}

	public String getOperator_Name_Test_Plmn2_1() {
		return this.operator_Name_Test_Plmn2_1;
	}

	public void setOperator_Name_Test_Plmn2_1(String operatorName) {
		this.operator_Name_Test_Plmn2_1 = operatorName;
	}

	/**
	 * Each property has a private field with a get and set method of the same spelling, following
	 * the JavaBeans pattern. The java.beans Introspector lowercases only the first letter of the
	 * name after get or set, so getOperator_Name_Vodafone_Gr yields the property
	 * "operator_Name_Vodafone_Gr", underscores and capitals included. Renaming a field or accessor
	 * changes that property name for any code that binds by name.
	 */
	private String operator_Name_Vodafone_Gr;
	/**
	 * Returns whatever was last set, or null if nothing was. The value is returned without copying
	 * or defaulting.
	 */
	public String getOperator_Name_Vodafone_Gr() {
		return this.operator_Name_Vodafone_Gr;
	}

	public void setOperator_Name_Vodafone_Gr(String operatorName) {
		this.operator_Name_Vodafone_Gr = operatorName;
	}

	private String operator_Name_Vodafone_Nl;
	public String getOperator_Name_Vodafone_Nl() {
		return this.operator_Name_Vodafone_Nl;
	}

	public void setOperator_Name_Vodafone_Nl(String operatorName) {
		this.operator_Name_Vodafone_Nl = operatorName;
	}

	private String operator_Name_Vodafone_Es;
	public String getOperator_Name_Vodafone_Es() {
		return this.operator_Name_Vodafone_Es;
	}

	public void setOperator_Name_Vodafone_Es(String operatorName) {
		this.operator_Name_Vodafone_Es = operatorName;
	}

	private String operator_Name_Vodafone_Hu;
	public String getOperator_Name_Vodafone_Hu() {
		return this.operator_Name_Vodafone_Hu;
	}

	public void setOperator_Name_Vodafone_Hu(String operatorName) {
		this.operator_Name_Vodafone_Hu = operatorName;
	}

	private String operator_Name_Vip_NET_GSM;
	public String getOperator_Name_Vip_NET_GSM() {
		return this.operator_Name_Vip_NET_GSM;
	}

	public void setOperator_Name_Vip_NET_GSM(String operatorName) {
		this.operator_Name_Vip_NET_GSM = operatorName;
	}

	/**
	 * The property name is exactly "operator_Name_Vadafone_IT", spelled as in the field and
	 * accessors. Lookups by name must use this spelling, and changing it changes the property
	 * name.
	 */
	private String operator_Name_Vadafone_IT;
	public String getOperator_Name_Vadafone_IT() {
		return this.operator_Name_Vadafone_IT;
	}

	public void setOperator_Name_Vadafone_IT(String operatorName) {
		this.operator_Name_Vadafone_IT = operatorName;
	}

	private String operator_Name_Wind_Telecomunicazioni_SpA;
	public String getOperator_Name_Wind_Telecomunicazioni_SpA() {
		return this.operator_Name_Wind_Telecomunicazioni_SpA;
	}

	public void setOperator_Name_Wind_Telecomunicazioni_SpA(String operatorName) {
		this.operator_Name_Wind_Telecomunicazioni_SpA = operatorName;
	}

	private String operator_Name_Vodafone_UK;
	public String getOperator_Name_Vodafone_UK() {
		return this.operator_Name_Vodafone_UK;
	}

	public void setOperator_Name_Vodafone_UK(String operatorName) {
		this.operator_Name_Vodafone_UK = operatorName;
	}

	private String operator_Name_Vodafone_SE;
	public String getOperator_Name_Vodafone_SE() {
		return this.operator_Name_Vodafone_SE;
	}

	public void setOperator_Name_Vodafone_SE(String operatorName) {
		this.operator_Name_Vodafone_SE = operatorName;
	}

	private String operator_Name_UAB_Bite_GSM;
	public String getOperator_Name_UAB_Bite_GSM() {
		return this.operator_Name_UAB_Bite_GSM;
	}

	public void setOperator_Name_UAB_Bite_GSM(String operatorName) {
		this.operator_Name_UAB_Bite_GSM = operatorName;
	}

	private String operator_Name_UAB_TELE2;
	public String getOperator_Name_UAB_TELE2() {
		return this.operator_Name_UAB_TELE2;
	}

	public void setOperator_Name_UAB_TELE2(String operatorName) {
		this.operator_Name_UAB_TELE2 = operatorName;
	}

	private String operator_Name_Tomsk_Cellular_Communication;
	public String getOperator_Name_Tomsk_Cellular_Communication() {
		return this.operator_Name_Tomsk_Cellular_Communication;
	}

	/**
	 * The parameter is wrapped onto a second line only for width. The signature is still a
	 * single-String setter, so it forms a bean property like the others.
	 */
	public void setOperator_Name_Tomsk_Cellular_Communication(
			String operatorName) {
		this.operator_Name_Tomsk_Cellular_Communication = operatorName;
	}

	private String operator_Name_Uraltel_Ltd;
	public String getOperator_Name_Uraltel_Ltd() {
		return this.operator_Name_Uraltel_Ltd;
	}

	public void setOperator_Name_Uraltel_Ltd(String operatorName) {
		this.operator_Name_Uraltel_Ltd = operatorName;
	}

	private String operator_Name_Ukrainian_Mobile_Comms;
	public String getOperator_Name_Ukrainian_Mobile_Comms() {
		return this.operator_Name_Ukrainian_Mobile_Comms;
	}

	public void setOperator_Name_Ukrainian_Mobile_Comms(String operatorName) {
		this.operator_Name_Ukrainian_Mobile_Comms = operatorName;
	}

	private String operator_Name_Ukrainian_Radio_Systems;
	public String getOperator_Name_Ukrainian_Radio_Systems() {
		return this.operator_Name_Ukrainian_Radio_Systems;
	}

	public void setOperator_Name_Ukrainian_Radio_Systems(String operatorName) {
		this.operator_Name_Ukrainian_Radio_Systems = operatorName;
	}

	/**
	 * From here on each block repeats the same pattern: a private field, a getter returning it,
	 * and a setter replacing it. There is no validation, conversion or side effect in any of them.
	 */
	private String operator_Name_Voxtel_SA;
	public String getOperator_Name_Voxtel_SA() {
		return this.operator_Name_Voxtel_SA;
	}

	public void setOperator_Name_Voxtel_SA(String operatorName) {
		this.operator_Name_Voxtel_SA = operatorName;
	}

	/**
	 * A getter and setter count as one property only when their names match exactly and the types
	 * agree (String here). A mismatch in either splits them into separate read-only and write-only
	 * entries.
	 */
	private String operator_Name_TMobile_Deutschland_GmbH;
	public String getOperator_Name_TMobile_Deutschland_GmbH() {
		return this.operator_Name_TMobile_Deutschland_GmbH;
	}

	public void setOperator_Name_TMobile_Deutschland_GmbH(String operatorName) {
		this.operator_Name_TMobile_Deutschland_GmbH = operatorName;
	}

	private String operator_Name_Vodafone_de;
	public String getOperator_Name_Vodafone_de() {
		return this.operator_Name_Vodafone_de;
	}

	public void setOperator_Name_Vodafone_de(String operatorName) {
		this.operator_Name_Vodafone_de = operatorName;
	}

	private String operator_Name_Viag_Interkom;
	public String getOperator_Name_Viag_Interkom() {
		return this.operator_Name_Viag_Interkom;
	}

	public void setOperator_Name_Viag_Interkom(String operatorName) {
		this.operator_Name_Viag_Interkom = operatorName;
	}

	private String operator_Name_Vodafone_P;
	public String getOperator_Name_Vodafone_P() {
		return this.operator_Name_Vodafone_P;
	}

	public void setOperator_Name_Vodafone_P(String operatorName) {
		this.operator_Name_Vodafone_P = operatorName;
	}

	private String operator_Name_Vodafone_IE;
	public String getOperator_Name_Vodafone_IE() {
		return this.operator_Name_Vodafone_IE;
	}

	public void setOperator_Name_Vodafone_IE(String operatorName) {
		this.operator_Name_Vodafone_IE = operatorName;
	}

	private String operator_Name_Vodafone_AL;
	public String getOperator_Name_Vodafone_AL() {
		return this.operator_Name_Vodafone_AL;
	}

	public void setOperator_Name_Vodafone_AL(String operatorName) {
		this.operator_Name_Vodafone_AL = operatorName;
	}

	private String operator_Name_Vodafone_MT;
	public String getOperator_Name_Vodafone_MT() {
		return this.operator_Name_Vodafone_MT;
	}

	public void setOperator_Name_Vodafone_MT(String operatorName) {
		this.operator_Name_Vodafone_MT = operatorName;
	}

	private String operator_Name_Turkcell;
	public String getOperator_Name_Turkcell() {
		return this.operator_Name_Turkcell;
	}

	public void setOperator_Name_Turkcell(String operatorName) {
		this.operator_Name_Turkcell = operatorName;
	}

	private String operator_Name_Turk_Telekomunikasyon_AS;
	public String getOperator_Name_Turk_Telekomunikasyon_AS() {
		return this.operator_Name_Turk_Telekomunikasyon_AS;
	}

	public void setOperator_Name_Turk_Telekomunikasyon_AS(String operatorName) {
		this.operator_Name_Turk_Telekomunikasyon_AS = operatorName;
	}

	private String operator_Name_Western_Wireless_International;
	public String getOperator_Name_Western_Wireless_International() {
		return this.operator_Name_Western_Wireless_International;
	}

	public void setOperator_Name_Western_Wireless_International(
			String operatorName) {
		this.operator_Name_Western_Wireless_International = operatorName;
	}

	private String operator_Name_VIAG_EuroPlatform_AG;
	public String getOperator_Name_VIAG_EuroPlatform_AG() {
		return this.operator_Name_VIAG_EuroPlatform_AG;
	}

	public void setOperator_Name_VIAG_EuroPlatform_AG(String operatorName) {
		this.operator_Name_VIAG_EuroPlatform_AG = operatorName;
	}

	private String operator_Name_Third_Kentucky_Cellular_Corporation;
	public String getOperator_Name_Third_Kentucky_Cellular_Corporation() {
		return this.operator_Name_Third_Kentucky_Cellular_Corporation;
	}

	public void setOperator_Name_Third_Kentucky_Cellular_Corporation(
			String operatorName) {
		this.operator_Name_Third_Kentucky_Cellular_Corporation = operatorName;
	}

	private String operator_Name_Voicestream_Wireless_Corporation;
	public String getOperator_Name_Voicestream_Wireless_Corporation() {
		return this.operator_Name_Voicestream_Wireless_Corporation;
	}

	public void setOperator_Name_Voicestream_Wireless_Corporation(
			String operatorName) {
		this.operator_Name_Voicestream_Wireless_Corporation = operatorName;
	}

	private String operator_Name_TMP_Corp;
	public String getOperator_Name_TMP_Corp() {
		return this.operator_Name_TMP_Corp;
	}

	public void setOperator_Name_TMP_Corp(String operatorName) {
		this.operator_Name_TMP_Corp = operatorName;
	}

	private String operator_Name_Wireless_Telecommunications_Company;
	public String getOperator_Name_Wireless_Telecommunications_Company() {
		return this.operator_Name_Wireless_Telecommunications_Company;
	}

	/**
	 * Fields are declared next to their accessors rather than at the top. Order does not matter to
	 * Java: every field is null at construction no matter where it is written.
	 */
	private String operator_Name_TSTT_Ltd;
	public String getOperator_Name_TSTT_Ltd() {
		return this.operator_Name_TSTT_Ltd;
	}

	public void setOperator_Name_TSTT_Ltd(String operatorName) {
		this.operator_Name_TSTT_Ltd = operatorName;
	}

	private String operator_Name_Usha_Martin_Telekom_Ltd;
	public String getOperator_Name_Usha_Martin_Telekom_Ltd() {
		return this.operator_Name_Usha_Martin_Telekom_Ltd;
	}

	public void setOperator_Name_Usha_Martin_Telekom_Ltd(String operatorName) {
		this.operator_Name_Usha_Martin_Telekom_Ltd = operatorName;
	}

	private String operator_Name_Vodafone_JP;
	public String getOperator_Name_Vodafone_JP() {
		return this.operator_Name_Vodafone_JP;
	}

	public void setOperator_Name_Vodafone_JP(String operatorName) {
		this.operator_Name_Vodafone_JP = operatorName;
	}

	private String operator_Name_Vietnam_Mobile_Telecom_Service;
	public String getOperator_Name_Vietnam_Mobile_Telecom_Service() {
		return this.operator_Name_Vietnam_Mobile_Telecom_Service;
	}

	public void setOperator_Name_Vietnam_Mobile_Telecom_Service(
			String operatorName) {
		this.operator_Name_Vietnam_Mobile_Telecom_Service = operatorName;
	}

	private String operator_Name_Vietnam_Telecoms_Services_Co_GPC;
	public String getOperator_Name_Vietnam_Telecoms_Services_Co_GPC() {
		return this.operator_Name_Vietnam_Telecoms_Services_Co_GPC;
	}

	public void setOperator_Name_Vietnam_Telecoms_Services_Co_GPC(
			String operatorName) {
		this.operator_Name_Vietnam_Telecoms_Services_Co_GPC = operatorName;
	}

	private String operator_Name_TransAsia_Telecoms;
	public String getOperator_Name_TransAsia_Telecoms() {
		return this.operator_Name_TransAsia_Telecoms;
	}

	public void setOperator_Name_TransAsia_Telecoms(String operatorName) {
		this.operator_Name_TransAsia_Telecoms = operatorName;
	}

	private String operator_Name_TM_International_Bangladesh_Ltd;
	public String getOperator_Name_TM_International_Bangladesh_Ltd() {
		return this.operator_Name_TM_International_Bangladesh_Ltd;
	}

	public void setOperator_Name_TM_International_Bangladesh_Ltd(
			String operatorName) {
		this.operator_Name_TM_International_Bangladesh_Ltd = operatorName;
	}

	private String operator_Name_TIMECel_Sdn_Bhd;
	public String getOperator_Name_TIMECel_Sdn_Bhd() {
		return this.operator_Name_TIMECel_Sdn_Bhd;
	}

	public void setOperator_Name_TIMECel_Sdn_Bhd(String operatorName) {
		this.operator_Name_TIMECel_Sdn_Bhd = operatorName;
	}

	private String operator_Name_Vodafone_AU;
	public String getOperator_Name_Vodafone_AU() {
		return this.operator_Name_Vodafone_AU;
	}

	public void setOperator_Name_Vodafone_AU(String operatorName) {
		this.operator_Name_Vodafone_AU = operatorName;
	}

	private String operator_Name_Wireless_Comm_Services_Co;
	public String getOperator_Name_Wireless_Comm_Services_Co() {
		return this.operator_Name_Wireless_Comm_Services_Co;
	}

	public void setOperator_Name_Wireless_Comm_Services_Co(String operatorName) {
		this.operator_Name_Wireless_Comm_Services_Co = operatorName;
	}

	private String operator_Name_Total_Access_Comms_Co;
	public String getOperator_Name_Total_Access_Comms_Co() {
		return this.operator_Name_Total_Access_Comms_Co;
	}

	public void setOperator_Name_Total_Access_Comms_Co(String operatorName) {
		this.operator_Name_Total_Access_Comms_Co = operatorName;
	}

	private String operator_Name_Vodafone_NZ;
	public String getOperator_Name_Vodafone_NZ() {
		return this.operator_Name_Vodafone_NZ;
	}

	public void setOperator_Name_Vodafone_NZ(String operatorName) {
		this.operator_Name_Vodafone_NZ = operatorName;
	}

	private String operator_Name_Tonga_Communications_Corporation;
	public String getOperator_Name_Tonga_Communications_Corporation() {
		return this.operator_Name_Tonga_Communications_Corporation;
	}

	public void setOperator_Name_Tonga_Communications_Corporation(
			String operatorName) {
		this.operator_Name_Tonga_Communications_Corporation = operatorName;
	}

	private String operator_Name_Tikiphone_SA;
	public String getOperator_Name_Tikiphone_SA() {
		return this.operator_Name_Tikiphone_SA;
	}

	public void setOperator_Name_Tikiphone_SA(String operatorName) {
		this.operator_Name_Tikiphone_SA = operatorName;
	}

	private String operator_Name_Vodafone_EG;
	public String getOperator_Name_Vodafone_EG() {
		return this.operator_Name_Vodafone_EG;
	}

	public void setOperator_Name_Vodafone_EG(String operatorName) {
		this.operator_Name_Vodafone_EG = operatorName;
	}

	private String operator_Name_Tunisie_Telecom;
	public String getOperator_Name_Tunisie_Telecom() {
		return this.operator_Name_Tunisie_Telecom;
	}

	public void setOperator_Name_Tunisie_Telecom(String operatorName) {
		this.operator_Name_Tunisie_Telecom = operatorName;
	}

	private String operator_Name_Togo_Cellulaire;
	public String getOperator_Name_Togo_Cellulaire() {
		return this.operator_Name_Togo_Cellulaire;
	}

	public void setOperator_Name_Togo_Cellulaire(String operatorName) {
		this.operator_Name_Togo_Cellulaire = operatorName;
	}

	private String operator_Name_Vodacom_DRC;
	public String getOperator_Name_Vodacom_DRC() {
		return this.operator_Name_Vodacom_DRC;
	}

	public void setOperator_Name_Vodacom_DRC(String operatorName) {
		this.operator_Name_Vodacom_DRC = operatorName;
	}

	private String operator_Name_Tritel_Ltd;
	public String getOperator_Name_Tritel_Ltd() {
		return this.operator_Name_Tritel_Ltd;
	}

	public void setOperator_Name_Tritel_Ltd(String operatorName) {
		this.operator_Name_Tritel_Ltd = operatorName;
	}

	private String operator_Name_Vodacom_Tanzania;
	public String getOperator_Name_Vodacom_Tanzania() {
		return this.operator_Name_Vodacom_Tanzania;
	}

	public void setOperator_Name_Vodacom_Tanzania(String operatorName) {
		this.operator_Name_Vodacom_Tanzania = operatorName;
	}

	private String operator_Name_Uganda_Telecom_Ltd;
	public String getOperator_Name_Uganda_Telecom_Ltd() {
		return this.operator_Name_Uganda_Telecom_Ltd;
	}

	public void setOperator_Name_Uganda_Telecom_Ltd(String operatorName) {
		this.operator_Name_Uganda_Telecom_Ltd = operatorName;
	}

	private String operator_Name_Vodacom_Mosambique;
	public String getOperator_Name_Vodacom_Mosambique() {
		return this.operator_Name_Vodacom_Mosambique;
	}

	public void setOperator_Name_Vodacom_Mosambique(String operatorName) {
		this.operator_Name_Vodacom_Mosambique = operatorName;
	}

	private String operator_Name_Vodacom_Leshoto;
	public String getOperator_Name_Vodacom_Leshoto() {
		return this.operator_Name_Vodacom_Leshoto;
	}

	public void setOperator_Name_Vodacom_Leshoto(String operatorName) {
		this.operator_Name_Vodacom_Leshoto = operatorName;
	}

	private String operator_Name_Vista_Cellular_Pty_Limited;
	public String getOperator_Name_Vista_Cellular_Pty_Limited() {
		return this.operator_Name_Vista_Cellular_Pty_Limited;
	}

	public void setOperator_Name_Vista_Cellular_Pty_Limited(String operatorName) {
		this.operator_Name_Vista_Cellular_Pty_Limited = operatorName;
	}

	private String operator_Name_Vodacom_SA;
	public String getOperator_Name_Vodacom_SA() {
		return this.operator_Name_Vodacom_SA;
	}

	public void setOperator_Name_Vodacom_SA(String operatorName) {
		this.operator_Name_Vodacom_SA = operatorName;
	}

	private String operator_Name_TIM_Peru_SAC;
	public String getOperator_Name_TIM_Peru_SAC() {
		return this.operator_Name_TIM_Peru_SAC;
	}

	public void setOperator_Name_TIM_Peru_SAC(String operatorName) {
		this.operator_Name_TIM_Peru_SAC = operatorName;
	}

	/**
	 * The longest name in the class works the same way as the short ones. The bean property is
	 * "operator_Name_Thuraya_Satellite_Telecommunications_Company", and nothing in Java limits
	 * identifier length here.
	 */
	private String operator_Name_Thuraya_Satellite_Telecommunications_Company;
	public String getOperator_Name_Thuraya_Satellite_Telecommunications_Company() {
		return this.operator_Name_Thuraya_Satellite_Telecommunications_Company;
	}

	public void setOperator_Name_Thuraya_Satellite_Telecommunications_Company(
			String operatorName) {
		this.operator_Name_Thuraya_Satellite_Telecommunications_Company = operatorName;
	}

}
