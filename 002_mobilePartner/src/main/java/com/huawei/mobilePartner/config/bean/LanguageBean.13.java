package com.huawei.mobilePartner.config.bean;

/**
 * Holds operator names as String fields, with getter and setter methods.
 */
public class LanguageBean {

    


	/**
	 * Every field starts as null and nothing in this class assigns a default, so each getter
	 * returns null until its setter has been called.
	 */
	private String operator_Name_Q_Telecom 	;
	private String operator_Name_Sfr 	;
	private String operator_Name_Retevision_Movil 	;
	private String operator_Name_ProMonte_GSM;
	private String operator_Name_RadioMobil;
	private String operator_Name_Sonofon;
	private String operator_Name_Radiolinja_Origo_Oy;
	private String operator_Name_Sonera_Corporation;
	private String operator_Name_Radiolinja_Eesti_AS;
	private String operator_Name_SIBCHALLENGE_LTD;
	private String operator_Name_Siberian_Cellular_Systems900;
	private String operator_Name_Sibintertelecom;
	private String operator_Name_South_Ural_Cellular_Telephone;
	private String operator_Name_Primtelefone;
	private String operator_Name_Polkomtel_SA;
	private String operator_Name_Polska_Telefonia_Cyfrowa;
	private String operator_Name_PTK_Centertel;
	private String operator_Name_PT_Luxembourg;
	private String operator_Name_SI_Vodafone;
	private String operator_Name_Rogers_Wireless;
	private String operator_Name_Powertel_PCS_Inc;
	private String operator_Name_PinPoint_Wireless_Inc;
	private String operator_Name_Radiomovil_dipsa_TELCEL;
	private String operator_Name_Setel_NV;
	private String operator_Name_Reliance_Telecom_Private_Ltd;
	private String operator_Name_SPICE;
	private String operator_Name_RPG_Cellular_Services;
	private String operator_Name_Srinivas_Cellcom_Limited;
	private String operator_Name_Spice_Communications_Limited_Karnataka;
	private String operator_Name_Spacetel_Syria;
	private String operator_Name_Saudi_Telecom_Company;
	private String operator_Name_Spacetel_Yemen;
	private String operator_Name_Q_Tel;
	private String operator_Name_SmarToneVodafone;
	private String operator_Name_Peoples_Telephone_Co_Ltd;
	private String operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	private String operator_Name_Sheba_Telecom_PVT_Ltd;
	private String operator_Name_Singtel_Optus_Limited;
	private String operator_Name_PT_Satelit_Palapa_Indonesia;
	private String operator_Name_PT_Natrindo_Telepon_Seluler;
	private String operator_Name_PT_Excelcomindo;
	private String operator_Name_PT_Indosat_Indonesia;
	private String operator_Name_Smart_Communications_Inc;
	private String operator_Name_SingTel;
	private String operator_Name_Singapore_Telecom_GSM1800;
	private String operator_Name_StarHub_Pte_Ltd;
	private String operator_Name_Sonatel;
	private String operator_Name_Sentel_GSM;
	private String operator_Name_Spacetel_Guinee_SA;
	private String operator_Name_Sotelgui_SA;
	private String operator_Name_Spacetel_Benin;
	private String operator_Name_ScanCom_Ltd;
	private String operator_Name_Societe_Camerounaise_de_Mobiles;
	private String operator_Name_SAIT_Telecom_SPRL;
	private String operator_Name_Rwandacell_SARL;
	private String operator_Name_Safaricom_Limited;
	private String operator_Name_Spacetel_Burundi;
	private String operator_Name_Societe_Reunionnaise;
	private String operator_Name_PORT_HABLE;
    
	/**
	 * Declared apart from the other fields, but it follows the same rules: null until set, and
	 * reachable only through its own getter and setter.
	 */
	private String operator_Name_PE_PTT_BIH ;
	/**
	 * Under JavaBeans naming, this getter and setter form the property "operator_Name_PE_PTT_BIH".
	 * The first letter of "Operator_Name_PE_PTT_BIH" is lowered because the second letter is
	 * lowercase, which gives back the field name exactly. Renaming the pair renames the property.
	 */
	public String getOperator_Name_PE_PTT_BIH() {
		return operator_Name_PE_PTT_BIH;
	}
	/**
	 * Stores the reference exactly as passed, with no null check, trimming or validation. A later
	 * call overwrites the earlier value.
	 */
	public void setOperator_Name_PE_PTT_BIH(String operator_Name_PE_PTT_BIH) {
		this.operator_Name_PE_PTT_BIH = operator_Name_PE_PTT_BIH;
	}
	public String getOperator_Name_Peoples_Telephone_Co_Ltd() {
		return operator_Name_Peoples_Telephone_Co_Ltd;
	}
	/**
	 * Each setter writes only its own field. Operators with similar names are never linked, so
	 * setting one leaves its look-alikes unchanged.
	 */
	public void setOperator_Name_Peoples_Telephone_Co_Ltd(
			String operator_Name_Peoples_Telephone_Co_Ltd) {
		this.operator_Name_Peoples_Telephone_Co_Ltd = operator_Name_Peoples_Telephone_Co_Ltd;
	}
	public String getOperator_Name_PinPoint_Wireless_Inc() {
		return operator_Name_PinPoint_Wireless_Inc;
	}
	public void setOperator_Name_PinPoint_Wireless_Inc(
			String operator_Name_PinPoint_Wireless_Inc) {
		this.operator_Name_PinPoint_Wireless_Inc = operator_Name_PinPoint_Wireless_Inc;
	}
	public String getOperator_Name_Polkomtel_SA() {
		return operator_Name_Polkomtel_SA;
	}
	public void setOperator_Name_Polkomtel_SA(String operator_Name_Polkomtel_SA) {
		this.operator_Name_Polkomtel_SA = operator_Name_Polkomtel_SA;
	}
	public String getOperator_Name_Polska_Telefonia_Cyfrowa() {
		return operator_Name_Polska_Telefonia_Cyfrowa;
	}
	public void setOperator_Name_Polska_Telefonia_Cyfrowa(
			String operator_Name_Polska_Telefonia_Cyfrowa) {
		this.operator_Name_Polska_Telefonia_Cyfrowa = operator_Name_Polska_Telefonia_Cyfrowa;
	}
	/**
	 * The property name is taken from the method name as it stands, so it matches the field
	 * "operator_Name_PORT_HABLE" character for character.
	 */
	public String getOperator_Name_PORT_HABLE() {
		return operator_Name_PORT_HABLE;
	}
	public void setOperator_Name_PORT_HABLE(String operator_Name_PORT_HABLE) {
		this.operator_Name_PORT_HABLE = operator_Name_PORT_HABLE;
	}
	public String getOperator_Name_Powertel_PCS_Inc() {
		return operator_Name_Powertel_PCS_Inc;
	}
	public void setOperator_Name_Powertel_PCS_Inc(
			String operator_Name_Powertel_PCS_Inc) {
		this.operator_Name_Powertel_PCS_Inc = operator_Name_Powertel_PCS_Inc;
	}

	public String getOperator_Name_Primtelefone() {
		return operator_Name_Primtelefone;
	}
	public void setOperator_Name_Primtelefone(String operator_Name_Primtelefone) {
		this.operator_Name_Primtelefone = operator_Name_Primtelefone;
	}
	public String getOperator_Name_ProMonte_GSM() {
		return operator_Name_ProMonte_GSM;
	}
	public void setOperator_Name_ProMonte_GSM(String operator_Name_ProMonte_GSM) {
		this.operator_Name_ProMonte_GSM = operator_Name_ProMonte_GSM;
	}
	 
	public String getOperator_Name_PT_Excelcomindo() {
		return operator_Name_PT_Excelcomindo;
	}
	public void setOperator_Name_PT_Excelcomindo(
			String operator_Name_PT_Excelcomindo) {
		this.operator_Name_PT_Excelcomindo = operator_Name_PT_Excelcomindo;
	}
	public String getOperator_Name_PT_Indosat_Indonesia() {
		return operator_Name_PT_Indosat_Indonesia;
	}
	public void setOperator_Name_PT_Indosat_Indonesia(
			String operator_Name_PT_Indosat_Indonesia) {
		this.operator_Name_PT_Indosat_Indonesia = operator_Name_PT_Indosat_Indonesia;
	}
	public String getOperator_Name_PT_Luxembourg() {
		return operator_Name_PT_Luxembourg;
	}
	public void setOperator_Name_PT_Luxembourg(String operator_Name_PT_Luxembourg) {
		this.operator_Name_PT_Luxembourg = operator_Name_PT_Luxembourg;
	}
	public String getOperator_Name_PT_Natrindo_Telepon_Seluler() {
		return operator_Name_PT_Natrindo_Telepon_Seluler;
	}
	public void setOperator_Name_PT_Natrindo_Telepon_Seluler(
			String operator_Name_PT_Natrindo_Telepon_Seluler) {
		this.operator_Name_PT_Natrindo_Telepon_Seluler = operator_Name_PT_Natrindo_Telepon_Seluler;
	}
	public String getOperator_Name_PT_Satelit_Palapa_Indonesia() {
		return operator_Name_PT_Satelit_Palapa_Indonesia;
	}
	public void setOperator_Name_PT_Satelit_Palapa_Indonesia(
			String operator_Name_PT_Satelit_Palapa_Indonesia) {
		this.operator_Name_PT_Satelit_Palapa_Indonesia = operator_Name_PT_Satelit_Palapa_Indonesia;
	}
	public String getOperator_Name_PTK_Centertel() {
		return operator_Name_PTK_Centertel;
	}
	public void setOperator_Name_PTK_Centertel(String operator_Name_PTK_Centertel) {
		this.operator_Name_PTK_Centertel = operator_Name_PTK_Centertel;
	}
	/**
	 * Q_Tel and Q_Telecom are separate properties with separate fields. Reading one never returns
	 * a value set through the other.
	 */
	public String getOperator_Name_Q_Tel() {
		return operator_Name_Q_Tel;
	}
	public void setOperator_Name_Q_Tel(String operator_Name_Q_Tel) {
		this.operator_Name_Q_Tel = operator_Name_Q_Tel;
	}
	/**
	 * Same pattern as every other getter: it returns the stored reference and computes nothing. A
	 * null result means the value was never set, or was set to null.
	 */
	public String getOperator_Name_Q_Telecom() {
		return operator_Name_Q_Telecom;
	}
	public void setOperator_Name_Q_Telecom(String operator_Name_Q_Telecom) {
		this.operator_Name_Q_Telecom = operator_Name_Q_Telecom;
	}
	public String getOperator_Name_Radiolinja_Eesti_AS() {
		return operator_Name_Radiolinja_Eesti_AS;
	}
	public void setOperator_Name_Radiolinja_Eesti_AS(
			String operator_Name_Radiolinja_Eesti_AS) {
		this.operator_Name_Radiolinja_Eesti_AS = operator_Name_Radiolinja_Eesti_AS;
	}
	public String getOperator_Name_Radiolinja_Origo_Oy() {
		return operator_Name_Radiolinja_Origo_Oy;
	}
	public void setOperator_Name_Radiolinja_Origo_Oy(
			String operator_Name_Radiolinja_Origo_Oy) {
		this.operator_Name_Radiolinja_Origo_Oy = operator_Name_Radiolinja_Origo_Oy;
	}
	public String getOperator_Name_RadioMobil() {
		return operator_Name_RadioMobil;
	}
	public void setOperator_Name_RadioMobil(String operator_Name_RadioMobil) {
		this.operator_Name_RadioMobil = operator_Name_RadioMobil;
	}
	public String getOperator_Name_Radiomovil_dipsa_TELCEL() {
		return operator_Name_Radiomovil_dipsa_TELCEL;
	}
	public void setOperator_Name_Radiomovil_dipsa_TELCEL(
			String operator_Name_Radiomovil_dipsa_TELCEL) {
		this.operator_Name_Radiomovil_dipsa_TELCEL = operator_Name_Radiomovil_dipsa_TELCEL;
	}
	public String getOperator_Name_Reliance_Telecom_Private_Ltd() {
		return operator_Name_Reliance_Telecom_Private_Ltd;
	}
	public void setOperator_Name_Reliance_Telecom_Private_Ltd(
			String operator_Name_Reliance_Telecom_Private_Ltd) {
		this.operator_Name_Reliance_Telecom_Private_Ltd = operator_Name_Reliance_Telecom_Private_Ltd;
	}
	public String getOperator_Name_Retevision_Movil() {
		return operator_Name_Retevision_Movil;
	}
	public void setOperator_Name_Retevision_Movil(
			String operator_Name_Retevision_Movil) {
		this.operator_Name_Retevision_Movil = operator_Name_Retevision_Movil;
	}
	public String getOperator_Name_Rogers_Wireless() {
		return operator_Name_Rogers_Wireless;
	}
	public void setOperator_Name_Rogers_Wireless(
			String operator_Name_Rogers_Wireless) {
		this.operator_Name_Rogers_Wireless = operator_Name_Rogers_Wireless;
	}
	public String getOperator_Name_RPG_Cellular_Services() {
		return operator_Name_RPG_Cellular_Services;
	}
	public void setOperator_Name_RPG_Cellular_Services(
			String operator_Name_RPG_Cellular_Services) {
		this.operator_Name_RPG_Cellular_Services = operator_Name_RPG_Cellular_Services;
	}
	public String getOperator_Name_Rwandacell_SARL() {
		return operator_Name_Rwandacell_SARL;
	}
	public void setOperator_Name_Rwandacell_SARL(
			String operator_Name_Rwandacell_SARL) {
		this.operator_Name_Rwandacell_SARL = operator_Name_Rwandacell_SARL;
	}
	
	public String getOperator_Name_Safaricom_Limited() {
		return operator_Name_Safaricom_Limited;
	}
	public void setOperator_Name_Safaricom_Limited(
			String operator_Name_Safaricom_Limited) {
		this.operator_Name_Safaricom_Limited = operator_Name_Safaricom_Limited;
	}
	public String getOperator_Name_SAIT_Telecom_SPRL() {
		return operator_Name_SAIT_Telecom_SPRL;
	}
	public void setOperator_Name_SAIT_Telecom_SPRL(
			String operator_Name_SAIT_Telecom_SPRL) {
		this.operator_Name_SAIT_Telecom_SPRL = operator_Name_SAIT_Telecom_SPRL;
	}
	public String getOperator_Name_Saudi_Telecom_Company() {
		return operator_Name_Saudi_Telecom_Company;
	}
	public void setOperator_Name_Saudi_Telecom_Company(
			String operator_Name_Saudi_Telecom_Company) {
		this.operator_Name_Saudi_Telecom_Company = operator_Name_Saudi_Telecom_Company;
	}
	public String getOperator_Name_ScanCom_Ltd() {
		return operator_Name_ScanCom_Ltd;
	}
	public void setOperator_Name_ScanCom_Ltd(String operator_Name_ScanCom_Ltd) {
		this.operator_Name_ScanCom_Ltd = operator_Name_ScanCom_Ltd;
	}
	public String getOperator_Name_Sentel_GSM() {
		return operator_Name_Sentel_GSM;
	}
	public void setOperator_Name_Sentel_GSM(String operator_Name_Sentel_GSM) {
		this.operator_Name_Sentel_GSM = operator_Name_Sentel_GSM;
	}
	public String getOperator_Name_Setel_NV() {
		return operator_Name_Setel_NV;
	}
	public void setOperator_Name_Setel_NV(String operator_Name_Setel_NV) {
		this.operator_Name_Setel_NV = operator_Name_Setel_NV;
	}
	/**
	 * The property name is case-sensitive. "operator_Name_Sfr" here would not match a key written
	 * as "operator_Name_SFR".
	 */
	public String getOperator_Name_Sfr() {
		return operator_Name_Sfr;
	}
	public void setOperator_Name_Sfr(String operator_Name_Sfr) {
		this.operator_Name_Sfr = operator_Name_Sfr;
	}
	public String getOperator_Name_Sheba_Telecom_PVT_Ltd() {
		return operator_Name_Sheba_Telecom_PVT_Ltd;
	}
	public void setOperator_Name_Sheba_Telecom_PVT_Ltd(
			String operator_Name_Sheba_Telecom_PVT_Ltd) {
		this.operator_Name_Sheba_Telecom_PVT_Ltd = operator_Name_Sheba_Telecom_PVT_Ltd;
	}
	public String getOperator_Name_SI_Vodafone() {
		return operator_Name_SI_Vodafone;
	}
	public void setOperator_Name_SI_Vodafone(String operator_Name_SI_Vodafone) {
		this.operator_Name_SI_Vodafone = operator_Name_SI_Vodafone;
	}
	public String getOperator_Name_SIBCHALLENGE_LTD() {
		return operator_Name_SIBCHALLENGE_LTD;
	}
	public void setOperator_Name_SIBCHALLENGE_LTD(
			String operator_Name_SIBCHALLENGE_LTD) {
		this.operator_Name_SIBCHALLENGE_LTD = operator_Name_SIBCHALLENGE_LTD;
	}
	/**
	 * Digits in the method name carry into the property name unchanged, giving
	 * "operator_Name_Siberian_Cellular_Systems900".
	 */
	public String getOperator_Name_Siberian_Cellular_Systems900() {
		return operator_Name_Siberian_Cellular_Systems900;
	}
	public void setOperator_Name_Siberian_Cellular_Systems900(
			String operator_Name_Siberian_Cellular_Systems900) {
		this.operator_Name_Siberian_Cellular_Systems900 = operator_Name_Siberian_Cellular_Systems900;
	}
	public String getOperator_Name_Sibintertelecom() {
		return operator_Name_Sibintertelecom;
	}
	public void setOperator_Name_Sibintertelecom(
			String operator_Name_Sibintertelecom) {
		this.operator_Name_Sibintertelecom = operator_Name_Sibintertelecom;
	}
	
	
	public String getOperator_Name_Singapore_Telecom_GSM1800() {
		return operator_Name_Singapore_Telecom_GSM1800;
	}
	public void setOperator_Name_Singapore_Telecom_GSM1800(
			String operator_Name_Singapore_Telecom_GSM1800) {
		this.operator_Name_Singapore_Telecom_GSM1800 = operator_Name_Singapore_Telecom_GSM1800;
	}
	/**
	 * SingTel, Singapore_Telecom_GSM1800 and Singtel_Optus_Limited are three independent fields.
	 * Setting one does not fill in the others.
	 */
	public String getOperator_Name_SingTel() {
		return operator_Name_SingTel;
	}
	public void setOperator_Name_SingTel(String operator_Name_SingTel) {
		this.operator_Name_SingTel = operator_Name_SingTel;
	}
	public String getOperator_Name_Singtel_Optus_Limited() {
		return operator_Name_Singtel_Optus_Limited;
	}
	public void setOperator_Name_Singtel_Optus_Limited(
			String operator_Name_Singtel_Optus_Limited) {
		this.operator_Name_Singtel_Optus_Limited = operator_Name_Singtel_Optus_Limited;
	}
	public String getOperator_Name_Smart_Communications_Inc() {
		return operator_Name_Smart_Communications_Inc;
	}
	public void setOperator_Name_Smart_Communications_Inc(
			String operator_Name_Smart_Communications_Inc) {
		this.operator_Name_Smart_Communications_Inc = operator_Name_Smart_Communications_Inc;
	}
	public String getOperator_Name_SmarTone_Mobile_Communications_Macau_Ltd() {
		return operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	}
	public void setOperator_Name_SmarTone_Mobile_Communications_Macau_Ltd(
			String operator_Name_SmarTone_Mobile_Communications_Macau_Ltd) {
		this.operator_Name_SmarTone_Mobile_Communications_Macau_Ltd = operator_Name_SmarTone_Mobile_Communications_Macau_Ltd;
	}
	/**
	 * SmarToneVodafone and SmarTone_Mobile_Communications_Macau_Ltd are distinct properties, and
	 * each needs its own setter call.
	 */
	public String getOperator_Name_SmarToneVodafone() {
		return operator_Name_SmarToneVodafone;
	}
	public void setOperator_Name_SmarToneVodafone(
			String operator_Name_SmarToneVodafone) {
		this.operator_Name_SmarToneVodafone = operator_Name_SmarToneVodafone;
	}
	public String getOperator_Name_Societe_Camerounaise_de_Mobiles() {
		return operator_Name_Societe_Camerounaise_de_Mobiles;
	}
	public void setOperator_Name_Societe_Camerounaise_de_Mobiles(
			String operator_Name_Societe_Camerounaise_de_Mobiles) {
		this.operator_Name_Societe_Camerounaise_de_Mobiles = operator_Name_Societe_Camerounaise_de_Mobiles;
	}
	public String getOperator_Name_Societe_Reunionnaise() {
		return operator_Name_Societe_Reunionnaise;
	}
	public void setOperator_Name_Societe_Reunionnaise(
			String operator_Name_Societe_Reunionnaise) {
		this.operator_Name_Societe_Reunionnaise = operator_Name_Societe_Reunionnaise;
	}
	public String getOperator_Name_Sonatel() {
		return operator_Name_Sonatel;
	}
	public void setOperator_Name_Sonatel(String operator_Name_Sonatel) {
		this.operator_Name_Sonatel = operator_Name_Sonatel;
	}
	public String getOperator_Name_Sonera_Corporation() {
		return operator_Name_Sonera_Corporation;
	}
	public void setOperator_Name_Sonera_Corporation(
			String operator_Name_Sonera_Corporation) {
		this.operator_Name_Sonera_Corporation = operator_Name_Sonera_Corporation;
	}
	public String getOperator_Name_Sonofon() {
		return operator_Name_Sonofon;
	}
	public void setOperator_Name_Sonofon(String operator_Name_Sonofon) {
		this.operator_Name_Sonofon = operator_Name_Sonofon;
	}
	public String getOperator_Name_Sotelgui_SA() {
		return operator_Name_Sotelgui_SA;
	}
	public void setOperator_Name_Sotelgui_SA(String operator_Name_Sotelgui_SA) {
		this.operator_Name_Sotelgui_SA = operator_Name_Sotelgui_SA;
	}
	public String getOperator_Name_South_Ural_Cellular_Telephone() {
		return operator_Name_South_Ural_Cellular_Telephone;
	}
	public void setOperator_Name_South_Ural_Cellular_Telephone(
			String operator_Name_South_Ural_Cellular_Telephone) {
		this.operator_Name_South_Ural_Cellular_Telephone = operator_Name_South_Ural_Cellular_Telephone;
	}
	public String getOperator_Name_Spacetel_Benin() {
		return operator_Name_Spacetel_Benin;
	}
	public void setOperator_Name_Spacetel_Benin(String operator_Name_Spacetel_Benin) {
		this.operator_Name_Spacetel_Benin = operator_Name_Spacetel_Benin;
	}
	public String getOperator_Name_Spacetel_Burundi() {
		return operator_Name_Spacetel_Burundi;
	}
	public void setOperator_Name_Spacetel_Burundi(
			String operator_Name_Spacetel_Burundi) {
		this.operator_Name_Spacetel_Burundi = operator_Name_Spacetel_Burundi;
	}
	public String getOperator_Name_Spacetel_Guinee_SA() {
		return operator_Name_Spacetel_Guinee_SA;
	}
	public void setOperator_Name_Spacetel_Guinee_SA(
			String operator_Name_Spacetel_Guinee_SA) {
		this.operator_Name_Spacetel_Guinee_SA = operator_Name_Spacetel_Guinee_SA;
	}
	public String getOperator_Name_Spacetel_Syria() {
		return operator_Name_Spacetel_Syria;
	}
	public void setOperator_Name_Spacetel_Syria(String operator_Name_Spacetel_Syria) {
		this.operator_Name_Spacetel_Syria = operator_Name_Spacetel_Syria;
	}
	public String getOperator_Name_Spacetel_Yemen() {
		return operator_Name_Spacetel_Yemen;
	}
	public void setOperator_Name_Spacetel_Yemen(String operator_Name_Spacetel_Yemen) {
		this.operator_Name_Spacetel_Yemen = operator_Name_Spacetel_Yemen;
	}
	/**
	 * "operator_Name_SPICE" and "operator_Name_Spice_Communications_Limited_Karnataka" are
	 * different properties. Only the case and the suffix tell them apart, so both are kept apart
	 * by exact name.
	 */
	public String getOperator_Name_SPICE() {
		return operator_Name_SPICE;
	}
	/**
	 * Accepts null, which clears the value. The getter then returns null, the same as if the value
	 * had never been set.
	 */
	public void setOperator_Name_SPICE(String operator_Name_SPICE) {
		this.operator_Name_SPICE = operator_Name_SPICE;
	}
	public String getOperator_Name_Spice_Communications_Limited_Karnataka() {
		return operator_Name_Spice_Communications_Limited_Karnataka;
	}
	public void setOperator_Name_Spice_Communications_Limited_Karnataka(
			String operator_Name_Spice_Communications_Limited_Karnataka) {
		this.operator_Name_Spice_Communications_Limited_Karnataka = operator_Name_Spice_Communications_Limited_Karnataka;
	}
	public String getOperator_Name_Srinivas_Cellcom_Limited() {
		return operator_Name_Srinivas_Cellcom_Limited;
	}
	public void setOperator_Name_Srinivas_Cellcom_Limited(
			String operator_Name_Srinivas_Cellcom_Limited) {
		this.operator_Name_Srinivas_Cellcom_Limited = operator_Name_Srinivas_Cellcom_Limited;
	}
	public String getOperator_Name_StarHub_Pte_Ltd() {
		return operator_Name_StarHub_Pte_Ltd;
	}
	
}
