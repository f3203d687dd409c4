package com.huawei.mobilePartner.config.bean;

/**
 * Plain data holder with one String per operator-name entry and no behaviour beyond field reads
 * and writes. The accessors do no validation and no synchronization, and none of them read or
 * change any other field. A value set on one thread is only guaranteed visible to another if the
 * caller provides the ordering.
 */
public class LanguageBean {
	/**
	 * No field has an initializer and there is no constructor, so every field starts as null. Each
	 * getter returns null until its setter has been called.
	 */
	private String operator_Name_Test_Plmn1_2;
	private String operator_Name_Telekom_Srbija;
	private String operator_Name_Telecom_Italia_Mobile;
	private String operator_Name_Swisscom_Mobile;
	private String operator_Name_TDC_Switzerland_AG;
	private String operator_Name_Telekommunikation_Service_GmbH;
	private String operator_Name_Tele_ring_Telekom_Service_GmbH;
	private String operator_Name_Tele_Danmark_Mobil_AS;
	private String operator_Name_Telia_AS_Denmark;
	private String operator_Name_Telia_AB;
	private String operator_Name_Sweden;
	private String operator_Name_Tele_2_AB;
	private String operator_Name_Tele2Comviq;
	private String operator_Name_Telenor_Mobil_AS;
	private String operator_Name_Telia_Mobile_AB;
	private String operator_Name_Suomen_2G_Oy;
	private String operator_Name_TELE2;
	private String operator_Name_Tele2_Eesti_AS;
	private String operator_Name_Tambovskaya_Electrosuyaz;
	private String operator_Name_TAIF_Telcom_PSC;
	private String operator_Name_StavTeleSot;
	private String operator_Name_Telecom_XXI_JSC;
	private String operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	private String operator_Name_Tango_SA;
	private String operator_Name_TELSIM_Mobil_Telekomuniksyon;
	private String operator_Name_Tele_Greenland_AS;
	private String operator_Name_Telecom_FL_AG;
	private String operator_Name_Tele_2_Aktiengesellschaft;
	private String operator_Name_Telecommunications_Ltd;
	private String operator_Name_Telcell_NV;
	private String operator_Name_TATA;
	private String operator_Name_Sterling_Cellular_Ltd;
	private String operator_Name_Syrian_Telecom_Est;
	private String operator_Name_Syriatel_Holdings_SA;
	private String operator_Name_TCI;
	private String operator_Name_SUNDAY_Communications_Ltd;
	private String operator_Name_Taiwan_Cellular_Corporation;
	private String operator_Name_Telekom_Cellular_Sdn_Bhd;
	private String operator_Name_Telstra_Mobile_Comms;
	private String operator_Name_Telkomsel;
	private String operator_Name_TA_Orange_Company_Ltd;
	private String operator_Name_StarHub_Pte_Ltd;
	private String operator_Name_Telecom_Vanuatu_Ltd;
	private String operator_Name_Telecel_Benin_Ltd;
	private String operator_Name_Tchad_Mobile_SA;
	private String operator_Name_Telecel_Gabon_SA;
	private String operator_Name_Telsom_Mobile_Somalia;
	private String operator_Name_Telecom_Seychelles_Limited;
	private String operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	private String operator_Name_TDM_GSM900_1800;
	private String operator_Name_Telecel_Zambia_Limited;
	private String operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	private String operator_Name_Telekom_Network_Ltd;
	private String operator_Name_Tele_Com_Mobile_Pty_Ltd;

	/**
	 * Field order has no effect: accessors reach fields by name and nothing in this class depends
	 * on declaration order. Fields can be moved or regrouped freely.
	 */
	private String operator_Name_Test_Plmn1_1;

	private String operator_Name_Swazi_MTN_Ltd;
	private String operator_Name_Telecom_Personal_SA;

	/**
	 * Getter and setter names keep the underscore spelling of the field. Under JavaBeans naming,
	 * the property derived from getOperator_Name_Test_Plmn1_1 is operator_Name_Test_Plmn1_1.
	 * Renaming either method, or changing its case, changes that derived property name, and the
	 * getter and setter of a pair must keep matching names.
	 */
	public String getOperator_Name_Test_Plmn1_1() {
		return operator_Name_Test_Plmn1_1;
	}

	/**
	 * Stores the given reference without copying or checking it. Null and empty strings are
	 * accepted, and a later call replaces the earlier value.
	 */
	public void setOperator_Name_Test_Plmn1_1(String operator_Name_Test_Plmn1_1) {
		this.operator_Name_Test_Plmn1_1 = operator_Name_Test_Plmn1_1;
	}

	public String getOperator_Name_Test_Plmn1_2() {
		return operator_Name_Test_Plmn1_2;
	}

	public String getOperator_Name_Telekom_Srbija() {
		return operator_Name_Telekom_Srbija;
	}

	/**
	 * Every setter from here on follows the same rule: it overwrites its one field with the
	 * argument as given. Passing null returns that entry to its initial unset state.
	 */
	public void setOperator_Name_Telekom_Srbija(String operator_Name_Telekom_Srbija) {
		this.operator_Name_Telekom_Srbija = operator_Name_Telekom_Srbija;
	}

	public String getOperator_Name_Telecom_Italia_Mobile() {
		return operator_Name_Telecom_Italia_Mobile;
	}

	public void setOperator_Name_Telecom_Italia_Mobile(String operator_Name_Telecom_Italia_Mobile) {
		this.operator_Name_Telecom_Italia_Mobile = operator_Name_Telecom_Italia_Mobile;
	}

	public String getOperator_Name_Swisscom_Mobile() {
		return operator_Name_Swisscom_Mobile;
	}

	public void setOperator_Name_Swisscom_Mobile(String operator_Name_Swisscom_Mobile) {
		this.operator_Name_Swisscom_Mobile = operator_Name_Swisscom_Mobile;
	}

	public String getOperator_Name_TDC_Switzerland_AG() {
		return operator_Name_TDC_Switzerland_AG;
	}

	public void setOperator_Name_TDC_Switzerland_AG(String operator_Name_TDC_Switzerland_AG) {
		this.operator_Name_TDC_Switzerland_AG = operator_Name_TDC_Switzerland_AG;
	}

	public String getOperator_Name_Telekommunikation_Service_GmbH() {
		return operator_Name_Telekommunikation_Service_GmbH;
	}

	public void setOperator_Name_Telekommunikation_Service_GmbH(String operator_Name_Telekommunikation_Service_GmbH) {
		this.operator_Name_Telekommunikation_Service_GmbH = operator_Name_Telekommunikation_Service_GmbH;
	}

	public String getOperator_Name_Tele_ring_Telekom_Service_GmbH() {
		return operator_Name_Tele_ring_Telekom_Service_GmbH;
	}

	public void setOperator_Name_Tele_ring_Telekom_Service_GmbH(String operator_Name_Tele_ring_Telekom_Service_GmbH) {
		this.operator_Name_Tele_ring_Telekom_Service_GmbH = operator_Name_Tele_ring_Telekom_Service_GmbH;
	}

	public String getOperator_Name_Tele_Danmark_Mobil_AS() {
		return operator_Name_Tele_Danmark_Mobil_AS;
	}

	public void setOperator_Name_Tele_Danmark_Mobil_AS(String operator_Name_Tele_Danmark_Mobil_AS) {
		this.operator_Name_Tele_Danmark_Mobil_AS = operator_Name_Tele_Danmark_Mobil_AS;
	}

	public String getOperator_Name_Telia_AS_Denmark() {
		return operator_Name_Telia_AS_Denmark;
	}

	public void setOperator_Name_Telia_AS_Denmark(String operator_Name_Telia_AS_Denmark) {
		this.operator_Name_Telia_AS_Denmark = operator_Name_Telia_AS_Denmark;
	}

	public String getOperator_Name_Telia_AB() {
		return operator_Name_Telia_AB;
	}

	public void setOperator_Name_Telia_AB(String operator_Name_Telia_AB) {
		this.operator_Name_Telia_AB = operator_Name_Telia_AB;
	}

	public String getOperator_Name_Sweden() {
		return operator_Name_Sweden;
	}

	public void setOperator_Name_Sweden(String operator_Name_Sweden) {
		this.operator_Name_Sweden = operator_Name_Sweden;
	}

	public String getOperator_Name_Tele_2_AB() {
		return operator_Name_Tele_2_AB;
	}

	public void setOperator_Name_Tele_2_AB(String operator_Name_Tele_2_AB) {
		this.operator_Name_Tele_2_AB = operator_Name_Tele_2_AB;
	}

	public String getOperator_Name_Tele2Comviq() {
		return operator_Name_Tele2Comviq;
	}

	public void setOperator_Name_Tele2Comviq(String operator_Name_Tele2Comviq) {
		this.operator_Name_Tele2Comviq = operator_Name_Tele2Comviq;
	}

	public String getOperator_Name_Telenor_Mobil_AS() {
		return operator_Name_Telenor_Mobil_AS;
	}

	public void setOperator_Name_Telenor_Mobil_AS(String operator_Name_Telenor_Mobil_AS) {
		this.operator_Name_Telenor_Mobil_AS = operator_Name_Telenor_Mobil_AS;
	}

	public String getOperator_Name_Telia_Mobile_AB() {
		return operator_Name_Telia_Mobile_AB;
	}

	public void setOperator_Name_Telia_Mobile_AB(String operator_Name_Telia_Mobile_AB) {
		this.operator_Name_Telia_Mobile_AB = operator_Name_Telia_Mobile_AB;
	}

	public String getOperator_Name_Suomen_2G_Oy() {
		return operator_Name_Suomen_2G_Oy;
	}

	public void setOperator_Name_Suomen_2G_Oy(String operator_Name_Suomen_2G_Oy) {
		this.operator_Name_Suomen_2G_Oy = operator_Name_Suomen_2G_Oy;
	}

	public String getOperator_Name_TELE2() {
		return operator_Name_TELE2;
	}

	public void setOperator_Name_TELE2(String operator_Name_TELE2) {
		this.operator_Name_TELE2 = operator_Name_TELE2;
	}

	public String getOperator_Name_Tele2_Eesti_AS() {
		return operator_Name_Tele2_Eesti_AS;
	}

	public void setOperator_Name_Tele2_Eesti_AS(String operator_Name_Tele2_Eesti_AS) {
		this.operator_Name_Tele2_Eesti_AS = operator_Name_Tele2_Eesti_AS;
	}

	public String getOperator_Name_Tambovskaya_Electrosuyaz() {
		return operator_Name_Tambovskaya_Electrosuyaz;
	}

	public void setOperator_Name_Tambovskaya_Electrosuyaz(String operator_Name_Tambovskaya_Electrosuyaz) {
		this.operator_Name_Tambovskaya_Electrosuyaz = operator_Name_Tambovskaya_Electrosuyaz;
	}

	public String getOperator_Name_TAIF_Telcom_PSC() {
		return operator_Name_TAIF_Telcom_PSC;
	}

	public void setOperator_Name_TAIF_Telcom_PSC(String operator_Name_TAIF_Telcom_PSC) {
		this.operator_Name_TAIF_Telcom_PSC = operator_Name_TAIF_Telcom_PSC;
	}

	public String getOperator_Name_StavTeleSot() {
		return operator_Name_StavTeleSot;
	}

	public void setOperator_Name_StavTeleSot(String operator_Name_StavTeleSot) {
		this.operator_Name_StavTeleSot = operator_Name_StavTeleSot;
	}

	public String getOperator_Name_Telecom_XXI_JSC() {
		return operator_Name_Telecom_XXI_JSC;
	}

	public void setOperator_Name_Telecom_XXI_JSC(String operator_Name_Telecom_XXI_JSC) {
		this.operator_Name_Telecom_XXI_JSC = operator_Name_Telecom_XXI_JSC;
	}

	public String getOperator_Name_Telecomunicacoes_Moveis_Nacionais_SA() {
		return operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	}

	public void setOperator_Name_Telecomunicacoes_Moveis_Nacionais_SA(String operator_Name_Telecomunicacoes_Moveis_Nacionais_SA) {
		this.operator_Name_Telecomunicacoes_Moveis_Nacionais_SA = operator_Name_Telecomunicacoes_Moveis_Nacionais_SA;
	}

	public String getOperator_Name_Tango_SA() {
		return operator_Name_Tango_SA;
	}

	public void setOperator_Name_Tango_SA(String operator_Name_Tango_SA) {
		this.operator_Name_Tango_SA = operator_Name_Tango_SA;
	}

	public String getOperator_Name_TELSIM_Mobil_Telekomuniksyon() {
		return operator_Name_TELSIM_Mobil_Telekomuniksyon;
	}

	public void setOperator_Name_TELSIM_Mobil_Telekomuniksyon(String operator_Name_TELSIM_Mobil_Telekomuniksyon) {
		this.operator_Name_TELSIM_Mobil_Telekomuniksyon = operator_Name_TELSIM_Mobil_Telekomuniksyon;
	}

	public String getOperator_Name_Tele_Greenland_AS() {
		return operator_Name_Tele_Greenland_AS;
	}

	public void setOperator_Name_Tele_Greenland_AS(String operator_Name_Tele_Greenland_AS) {
		this.operator_Name_Tele_Greenland_AS = operator_Name_Tele_Greenland_AS;
	}

	public String getOperator_Name_Telecom_FL_AG() {
		return operator_Name_Telecom_FL_AG;
	}

	public void setOperator_Name_Telecom_FL_AG(String operator_Name_Telecom_FL_AG) {
		this.operator_Name_Telecom_FL_AG = operator_Name_Telecom_FL_AG;
	}

	public String getOperator_Name_Tele_2_Aktiengesellschaft() {
		return operator_Name_Tele_2_Aktiengesellschaft;
	}

	public void setOperator_Name_Tele_2_Aktiengesellschaft(String operator_Name_Tele_2_Aktiengesellschaft) {
		this.operator_Name_Tele_2_Aktiengesellschaft = operator_Name_Tele_2_Aktiengesellschaft;
	}

	public String getOperator_Name_Telecommunications_Ltd() {
		return operator_Name_Telecommunications_Ltd;
	}

	public void setOperator_Name_Telecommunications_Ltd(String operator_Name_Telecommunications_Ltd) {
		this.operator_Name_Telecommunications_Ltd = operator_Name_Telecommunications_Ltd;
	}

	public String getOperator_Name_Telcell_NV() {
		return operator_Name_Telcell_NV;
	}

	public void setOperator_Name_Telcell_NV(String operator_Name_Telcell_NV) {
		this.operator_Name_Telcell_NV = operator_Name_Telcell_NV;
	}

	public String getOperator_Name_TATA() {
		return operator_Name_TATA;
	}

	public void setOperator_Name_TATA(String operator_Name_TATA) {
		this.operator_Name_TATA = operator_Name_TATA;
	}

	public String getOperator_Name_Sterling_Cellular_Ltd() {
		return operator_Name_Sterling_Cellular_Ltd;
	}

	public void setOperator_Name_Sterling_Cellular_Ltd(String operator_Name_Sterling_Cellular_Ltd) {
		this.operator_Name_Sterling_Cellular_Ltd = operator_Name_Sterling_Cellular_Ltd;
	}

	public String getOperator_Name_Syrian_Telecom_Est() {
		return operator_Name_Syrian_Telecom_Est;
	}

	public void setOperator_Name_Syrian_Telecom_Est(String operator_Name_Syrian_Telecom_Est) {
		this.operator_Name_Syrian_Telecom_Est = operator_Name_Syrian_Telecom_Est;
	}

	public String getOperator_Name_Syriatel_Holdings_SA() {
		return operator_Name_Syriatel_Holdings_SA;
	}

	public void setOperator_Name_Syriatel_Holdings_SA(String operator_Name_Syriatel_Holdings_SA) {
		this.operator_Name_Syriatel_Holdings_SA = operator_Name_Syriatel_Holdings_SA;
	}

	public String getOperator_Name_TCI() {
		return operator_Name_TCI;
	}

	public void setOperator_Name_TCI(String operator_Name_TCI) {
		this.operator_Name_TCI = operator_Name_TCI;
	}

	public String getOperator_Name_SUNDAY_Communications_Ltd() {
		return operator_Name_SUNDAY_Communications_Ltd;
	}

	public void setOperator_Name_SUNDAY_Communications_Ltd(String operator_Name_SUNDAY_Communications_Ltd) {
		this.operator_Name_SUNDAY_Communications_Ltd = operator_Name_SUNDAY_Communications_Ltd;
	}

	public String getOperator_Name_Taiwan_Cellular_Corporation() {
		return operator_Name_Taiwan_Cellular_Corporation;
	}

	public void setOperator_Name_Taiwan_Cellular_Corporation(String operator_Name_Taiwan_Cellular_Corporation) {
		this.operator_Name_Taiwan_Cellular_Corporation = operator_Name_Taiwan_Cellular_Corporation;
	}

	public String getOperator_Name_Telekom_Cellular_Sdn_Bhd() {
		return operator_Name_Telekom_Cellular_Sdn_Bhd;
	}

	public void setOperator_Name_Telekom_Cellular_Sdn_Bhd(String operator_Name_Telekom_Cellular_Sdn_Bhd) {
		this.operator_Name_Telekom_Cellular_Sdn_Bhd = operator_Name_Telekom_Cellular_Sdn_Bhd;
	}

	public String getOperator_Name_Telstra_Mobile_Comms() {
		return operator_Name_Telstra_Mobile_Comms;
	}

	public void setOperator_Name_Telstra_Mobile_Comms(String operator_Name_Telstra_Mobile_Comms) {
		this.operator_Name_Telstra_Mobile_Comms = operator_Name_Telstra_Mobile_Comms;
	}

	public String getOperator_Name_Telkomsel() {
		return operator_Name_Telkomsel;
	}

	public void setOperator_Name_Telkomsel(String operator_Name_Telkomsel) {
		this.operator_Name_Telkomsel = operator_Name_Telkomsel;
	}

	public String getOperator_Name_TA_Orange_Company_Ltd() {
		return operator_Name_TA_Orange_Company_Ltd;
	}

	public void setOperator_Name_TA_Orange_Company_Ltd(String operator_Name_TA_Orange_Company_Ltd) {
		this.operator_Name_TA_Orange_Company_Ltd = operator_Name_TA_Orange_Company_Ltd;
	}

	public void setOperator_Name_StarHub_Pte_Ltd(String operator_Name_StarHub_Pte_Ltd) {
		this.operator_Name_StarHub_Pte_Ltd = operator_Name_StarHub_Pte_Ltd;
	}

	public String getOperator_Name_Telecom_Vanuatu_Ltd() {
		return operator_Name_Telecom_Vanuatu_Ltd;
	}

	public void setOperator_Name_Telecom_Vanuatu_Ltd(String operator_Name_Telecom_Vanuatu_Ltd) {
		this.operator_Name_Telecom_Vanuatu_Ltd = operator_Name_Telecom_Vanuatu_Ltd;
	}

	public String getOperator_Name_Telecel_Benin_Ltd() {
		return operator_Name_Telecel_Benin_Ltd;
	}

	public void setOperator_Name_Telecel_Benin_Ltd(String operator_Name_Telecel_Benin_Ltd) {
		this.operator_Name_Telecel_Benin_Ltd = operator_Name_Telecel_Benin_Ltd;
	}

	public String getOperator_Name_Tchad_Mobile_SA() {
		return operator_Name_Tchad_Mobile_SA;
	}

	public void setOperator_Name_Tchad_Mobile_SA(String operator_Name_Tchad_Mobile_SA) {
		this.operator_Name_Tchad_Mobile_SA = operator_Name_Tchad_Mobile_SA;
	}

	public String getOperator_Name_Telecel_Gabon_SA() {
		return operator_Name_Telecel_Gabon_SA;
	}

	public void setOperator_Name_Telecel_Gabon_SA(String operator_Name_Telecel_Gabon_SA) {
		this.operator_Name_Telecel_Gabon_SA = operator_Name_Telecel_Gabon_SA;
	}

	public String getOperator_Name_Telsom_Mobile_Somalia() {
		return operator_Name_Telsom_Mobile_Somalia;
	}

	public void setOperator_Name_Telsom_Mobile_Somalia(String operator_Name_Telsom_Mobile_Somalia) {
		this.operator_Name_Telsom_Mobile_Somalia = operator_Name_Telsom_Mobile_Somalia;
	}

	public String getOperator_Name_Telecom_Seychelles_Limited() {
		return operator_Name_Telecom_Seychelles_Limited;
	}

	public void setOperator_Name_Telecom_Seychelles_Limited(String operator_Name_Telecom_Seychelles_Limited) {
		this.operator_Name_Telecom_Seychelles_Limited = operator_Name_Telecom_Seychelles_Limited;
	}

	public String getOperator_Name_Sudanese_Mobile_Telephone_Company_Ltd() {
		return operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	}

	public void setOperator_Name_Sudanese_Mobile_Telephone_Company_Ltd(String operator_Name_Sudanese_Mobile_Telephone_Company_Ltd) {
		this.operator_Name_Sudanese_Mobile_Telephone_Company_Ltd = operator_Name_Sudanese_Mobile_Telephone_Company_Ltd;
	}

	public String getOperator_Name_TDM_GSM900_1800() {
		return operator_Name_TDM_GSM900_1800;
	}

	public void setOperator_Name_TDM_GSM900_1800(String operator_Name_TDM_GSM900_1800) {
		this.operator_Name_TDM_GSM900_1800 = operator_Name_TDM_GSM900_1800;
	}

	public String getOperator_Name_Telecel_Zambia_Limited() {
		return operator_Name_Telecel_Zambia_Limited;
	}

	public void setOperator_Name_Telecel_Zambia_Limited(String operator_Name_Telecel_Zambia_Limited) {
		this.operator_Name_Telecel_Zambia_Limited = operator_Name_Telecel_Zambia_Limited;
	}

	public String getOperator_Name_Telecel_Zimbabwe_PVT_Ltd() {
		return operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	}

	public void setOperator_Name_Telecel_Zimbabwe_PVT_Ltd(String operator_Name_Telecel_Zimbabwe_PVT_Ltd) {
		this.operator_Name_Telecel_Zimbabwe_PVT_Ltd = operator_Name_Telecel_Zimbabwe_PVT_Ltd;
	}

	public String getOperator_Name_Telekom_Network_Ltd() {
		return operator_Name_Telekom_Network_Ltd;
	}

	public void setOperator_Name_Telekom_Network_Ltd(String operator_Name_Telekom_Network_Ltd) {
		this.operator_Name_Telekom_Network_Ltd = operator_Name_Telekom_Network_Ltd;
	}

	public String getOperator_Name_Tele_Com_Mobile_Pty_Ltd() {
		return operator_Name_Tele_Com_Mobile_Pty_Ltd;
	}

	public void setOperator_Name_Tele_Com_Mobile_Pty_Ltd(String operator_Name_Tele_Com_Mobile_Pty_Ltd) {
		this.operator_Name_Tele_Com_Mobile_Pty_Ltd = operator_Name_Tele_Com_Mobile_Pty_Ltd;
	}

	public String getOperator_Name_Swazi_MTN_Ltd() {
		return operator_Name_Swazi_MTN_Ltd;
	}

	public void setOperator_Name_Swazi_MTN_Ltd(String operator_Name_Swazi_MTN_Ltd) {
		this.operator_Name_Swazi_MTN_Ltd = operator_Name_Swazi_MTN_Ltd;
	}

	public String getOperator_Name_Telecom_Personal_SA() {
		return operator_Name_Telecom_Personal_SA;
	}

	public void setOperator_Name_Telecom_Personal_SA(String operator_Name_Telecom_Personal_SA) {
		this.operator_Name_Telecom_Personal_SA = operator_Name_Telecom_Personal_SA;
	}

}
