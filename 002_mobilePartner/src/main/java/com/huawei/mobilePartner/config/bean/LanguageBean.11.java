package com.huawei.mobilePartner.config.bean;

/**
 * Holds one set of display strings, one String field per text key. Every field starts as null and
 * stays null until its setter runs. A getter returns whatever was last stored, null or empty
 * included, and falls back to no default text. Setters store the value as given, without checking
 * or trimming it. Strings are immutable in Java, so keeping the caller's reference needs no copy.
 */
public class LanguageBean {
	
	//short_message_messages:新消息
	private String new_text_message;
	//半角模式：网络 网络注册搜索 网络模式
	private String tools_5_Network_RegistrationMode_State_1;
	private String tools_5_Network_RegistrationMode_State_2;
	private String tools_5_Network_RegistrationMode_State_3;
	//应用-连接-接入信息
	private String application_connect_unload_information;
	//用于网络连接中的“启动时自动连接”选项
	private String IDS_AUTODIAL_ON_START;
	//网络连接：常规
	private String NDIS_Tree_Node_General;
	//网络连接/选择连接类型
	private String NDIS_Panel_Title_Connection_Type;
	//网络连接：RAS
	private String NDIS_RAS;
	//网络连接：NDIS
	private String NDIS_NDIS;
	//运营商名称
	private String operator_Name_Ben_Netherlands;
	private String operator_Name_Belgacom_Mobile;
	private String operator_Name_Bouygues_Telecom;
	private String operator_Name_Blu_SpA;
	private String operator_Name_3_Italy;
	private String operator_Name_3_UK;
	private String operator_Name_Alands_Mobiltelefon_AB;
	private String operator_Name_AS_EMT;
	private String operator_Name_BM_Telecom_Limited;
	private String operator_Name_ARMGSM;
	private String operator_Name_Airadigm_Communications;
	private String operator_Name_Bouygues_Telecom_Caraibe;
	private String operator_Name_APUA_PCS;
	private String operator_Name_Azercell_Telekom_BM;
	private String operator_Name_Bakcell;
	
	private String operator_Name_Bharti_Cellular_Ltd_Delhi;
	private String operator_Name_Aircel_Digilink_India_Ltd;
	private String operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	private String operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	private String operator_Name_BHARTI_MOBITEL_LIMITED;
	private String operator_Name_Bharti_Mobinet_Limited;
	private String operator_Name_Bharti_Mobile_Ltd_Karnataka;
	private String operator_Name_BPL_Cellular_Limited_Kerala;
	private String operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	private String operator_Name_Barakhamba_Sales_Services_Karnataka;
	
	private String operator_Name_Batelco;
	private String operator_Name_Bitel_Limited;
	private String operator_Name_Barash_Communication_Technologies_Inc;
	private String operator_Name_3;
	private String operator_Name_454_15;
	private String operator_Name_ACeS_International_Limited_TAIWAN;
	private String operator_Name_ACeS_International_Limited_INDONESIA;
	private String operator_Name_ACeS_International_Limited_PHILIPPINES;
	private String operator_Name_Advanced_Info_Service_Plc;
	private String operator_Name_ACT_Mobile_Company_Limited;
	private String operator_Name_ACeS_International_Limited_THAILAND;
	private String operator_Name_ACeS_International_Limited_REGIONAL;
	private String operator_Name_Blue_Sky;
	private String operator_Name_AMN;
	private String operator_Name_BARAKAAT_GLOBETELCOMPANY;
	private String operator_Name_Africell_PLC_Company;
	private String operator_Name_AR_Movistar;
	
	//通话记录默认页，在上一次通话记录的前使用(电话拨号)
	private String tab_application;
	//快速连接浏览器选项(电话拨号)
	private String quicklink_browser;
	//通话记录右侧展示(电话拨号)
	private String tab_application_para;
	//短信默认选项(短信)
	private String tab_email_default;
	//删除表格中的，是否删除文字相关(短信)
	private String table_delete_title;
	//表格中的删除按钮(短信)
	private String table_delete;
	//表格中的编辑按钮(短信)
	private String table_edit;
	//表格中的是否编辑表格(短信)
	private String table_edit_title;
	//短信的标题
	private String tab_email;
	//表格中的OK按钮(短信)
	private String table_ok;
	//表格中的Cancel按钮(短信)
	private String table_cancel;
	//情景模式截图则多处需要的提示语
	private String prompt_0;
	private String prompt_1;
	private String prompt_2;
	private String prompt_3;
	private String prompt_4;
	private String prompt_5;
	private String prompt_6;

	public void setTools_5_Network_RegistrationMode_State_1(String value){
		tools_5_Network_RegistrationMode_State_1 = value;
	}
	
	public String getTools_5_Network_RegistrationMode_State_2() {
		return tools_5_Network_RegistrationMode_State_2;
	}
	public void setTools_5_Network_RegistrationMode_State_2(
			String tools_5_Network_RegistrationMode_State_2) {
		// The parameter has the same name as the field, so the this. prefix is what reaches the
		// field. Without it, the value is written back into the parameter and the getter keeps
		// returning null. The same holds for every setter below that uses this.
		this.tools_5_Network_RegistrationMode_State_2 = tools_5_Network_RegistrationMode_State_2;
	}
	public String getTools_5_Network_RegistrationMode_State_3() {
		return tools_5_Network_RegistrationMode_State_3;
	}
	public void setTools_5_Network_RegistrationMode_State_3(
			String tools_5_Network_RegistrationMode_State_3) {
		this.tools_5_Network_RegistrationMode_State_3 = tools_5_Network_RegistrationMode_State_3;
	}
	
	/**
	 * Under JavaBeans naming rules, the property derived from getIDS_AUTODIAL_ON_START is
	 * IDS_AUTODIAL_ON_START. It keeps its capitals because its first two letters are upper case,
	 * so it matches the field name exactly.
	 */
	public String getIDS_AUTODIAL_ON_START() {
		return IDS_AUTODIAL_ON_START;
	}
	public void setIDS_AUTODIAL_ON_START(String iDS_AUTODIAL_ON_START) {
		// This assigns without this. because the parameter is spelt with a lower-case i and so
		// differs from the field. If the parameter were renamed to IDS_AUTODIAL_ON_START, it would
		// shadow the field, this line would assign the parameter to itself, and the field would
		// stay null.
		IDS_AUTODIAL_ON_START = iDS_AUTODIAL_ON_START;
	}
	
	/**
	 * These accessors put the field name after get or set unchanged, with no capital letter.
	 * java.beans introspection maps both this spelling and a capitalised one to the property
	 * tab_application. Code that calls or looks up the method by its exact name must still use
	 * this lower-case form.
	 */
	public String gettab_application() {
		return tab_application;
	}

	public void settab_application(String tab_application) {
		this.tab_application = tab_application;
	}
	public String getquicklink_browser() {
		return quicklink_browser;
	}

	public void setquicklink_browser(String quicklink_browser) {
		this.quicklink_browser = quicklink_browser;
	}
	public String gettab_application_para() {
		return tab_application_para;
	}

	public void settab_application_para(String tab_application_para) {
		this.tab_application_para = tab_application_para;
	}
	public String gettab_email_default() {
		return tab_email_default;
	}

	public void settab_email_default(String tab_email_default) {
		this.tab_email_default = tab_email_default;
	}

	public String gettable_delete_title() {
		return table_delete_title;
	}

	public void settable_delete_title(String table_delete_title) {
		this.table_delete_title = table_delete_title;
	}

	public String gettable_delete() {
		return table_delete;
	}
	
	public void setNew_text_message(String new_text_message) {
		this.new_text_message = new_text_message;
	}

	public void settable_delete(String table_delete) {
		this.table_delete = table_delete;
	}
	public String gettable_edit() {
		return table_edit;
	}

	public void settable_edit(String table_edit) {
		this.table_edit = table_edit;
	}
	public String gettable_edit_title() {
		return table_edit_title;
	}

	public void settable_edit_title(String table_edit_title) {
		this.table_edit_title = table_edit_title;
	}

	public String gettab_email() {
		return tab_email;
	}

	public void settab_email(String tab_email) {
		this.tab_email = tab_email;
	}

	public String gettable_ok() {
		return table_ok;
	}

	public void settable_ok(String table_ok) {
		this.table_ok = table_ok;
	}

	public String gettable_cancel() {
		return table_cancel;
	}

	public void settable_cancel(String table_cancel) {
		this.table_cancel = table_cancel;
	}

	/**
	 * prompt_0 to prompt_6 are seven separate fields, not an array, and nothing here looks them up
	 * by index. Each one is read and written only through its own pair of accessors, so adding a
	 * prompt means adding a field and both accessors.
	 */
	public String getprompt_0() {
		return prompt_0;
	}

	public void setprompt_0(String prompt_0) {
		this.prompt_0 = prompt_0;
	}

	public String getprompt_1() {
		return prompt_1;
	}

	public void setprompt_1(String prompt_1) {
		this.prompt_1 = prompt_1;
	}

	public String getprompt_2() {
		return prompt_2;
	}

	public void setprompt_2(String prompt_2) {
		this.prompt_2 = prompt_2;
	}

	public String getprompt_3() {
		return prompt_3;
	}

	public void setprompt_3(String prompt_3) {
		this.prompt_3 = prompt_3;
	}

	public String getprompt_4() {
		return prompt_4;
	}

	public void setprompt_4(String prompt_4) {
		this.prompt_4 = prompt_4;
	}

	public String getprompt_5() {
		return prompt_5;
	}

	public void setprompt_5(String prompt_5) {
		this.prompt_5 = prompt_5;
	}

	public String getprompt_6() {
		return prompt_6;
	}

	public void setprompt_6(String prompt_6) {
		this.prompt_6 = prompt_6;
	}
	public String getNDIS_Tree_Node_General() {
		return NDIS_Tree_Node_General;
	}

	public void setNDIS_Tree_Node_General(String nDIS_Tree_Node_General) {
		// The parameter name begins with a lower-case n and does not shadow the field, so a bare
		// assignment reaches the field. Renaming the parameter to match the field would turn this
		// into a self-assignment. The same applies to the other NDIS setters below.
		NDIS_Tree_Node_General = nDIS_Tree_Node_General;
	}

	public String getNDIS_Panel_Title_Connection_Type() {
		return NDIS_Panel_Title_Connection_Type;
	}

	public void setNDIS_Panel_Title_Connection_Type(
			String nDIS_Panel_Title_Connection_Type) {
		// This assigns to the field directly for the same reason: the parameter's first letter
		// differs from the field's.
		NDIS_Panel_Title_Connection_Type = nDIS_Panel_Title_Connection_Type;
	}

	public String getNDIS_RAS() {
		return NDIS_RAS;
	}

	public void setNDIS_RAS(String nDIS_RAS) {
		// A bare assignment works here only while the parameter name stays different from
		// NDIS_RAS.
		NDIS_RAS = nDIS_RAS;
	}

	public String getNDIS_NDIS() {
		return NDIS_NDIS;
	}

	public void setNDIS_NDIS(String nDIS_NDIS) {
		// A bare assignment works here only while the parameter name stays different from
		// NDIS_NDIS.
		NDIS_NDIS = nDIS_NDIS;
	}
	
	public String getApplication_connect_unload_information() {
		return application_connect_unload_information;
	}

	/**
	 * operator_Name_3 is a field of its own, separate from operator_Name_3_Italy and
	 * operator_Name_3_UK. Setting one leaves the other two unchanged, and none of them falls back
	 * to another when null.
	 */
	public String getOperator_Name_3() {
		return operator_Name_3;
	}

	public void setOperator_Name_3(String operator_Name_3) {
		this.operator_Name_3 = operator_Name_3;
	}

	public String getOperator_Name_3_Italy() {
		return operator_Name_3_Italy;
	}

	public void setOperator_Name_3_Italy(String operator_Name_3_Italy) {
		this.operator_Name_3_Italy = operator_Name_3_Italy;
	}

	public String getOperator_Name_3_UK() {
		return operator_Name_3_UK;
	}

	public void setOperator_Name_3_UK(String operator_Name_3_UK) {
		this.operator_Name_3_UK = operator_Name_3_UK;
	}

	public String getOperator_Name_454_15() {
		return operator_Name_454_15;
	}

	public void setOperator_Name_454_15(String operator_Name_454_15) {
		this.operator_Name_454_15 = operator_Name_454_15;
	}

	/**
	 * Each regional ACeS_International_Limited field holds its own string. Setting INDONESIA fills
	 * none of the TAIWAN, PHILIPPINES, THAILAND or REGIONAL fields.
	 */
	public String getOperator_Name_ACeS_International_Limited_INDONESIA() {
		return operator_Name_ACeS_International_Limited_INDONESIA;
	}

	public void setOperator_Name_ACeS_International_Limited_INDONESIA(
			String operator_Name_ACeS_International_Limited_INDONESIA) {
		this.operator_Name_ACeS_International_Limited_INDONESIA = operator_Name_ACeS_International_Limited_INDONESIA;
	}

	public String getOperator_Name_ACeS_International_Limited_PHILIPPINES() {
		return operator_Name_ACeS_International_Limited_PHILIPPINES;
	}

	public void setOperator_Name_ACeS_International_Limited_PHILIPPINES(
			String operator_Name_ACeS_International_Limited_PHILIPPINES) {
		this.operator_Name_ACeS_International_Limited_PHILIPPINES = operator_Name_ACeS_International_Limited_PHILIPPINES;
	}

	public String getOperator_Name_ACeS_International_Limited_REGIONAL() {
		return operator_Name_ACeS_International_Limited_REGIONAL;
	}

	public void setOperator_Name_ACeS_International_Limited_REGIONAL(
			String operator_Name_ACeS_International_Limited_REGIONAL) {
		this.operator_Name_ACeS_International_Limited_REGIONAL = operator_Name_ACeS_International_Limited_REGIONAL;
	}

	public String getOperator_Name_ACeS_International_Limited_TAIWAN() {
		return operator_Name_ACeS_International_Limited_TAIWAN;
	}

	public void setOperator_Name_ACeS_International_Limited_TAIWAN(
			String operator_Name_ACeS_International_Limited_TAIWAN) {
		this.operator_Name_ACeS_International_Limited_TAIWAN = operator_Name_ACeS_International_Limited_TAIWAN;
	}

	public String getOperator_Name_ACeS_International_Limited_THAILAND() {
		return operator_Name_ACeS_International_Limited_THAILAND;
	}

	public void setOperator_Name_ACeS_International_Limited_THAILAND(
			String operator_Name_ACeS_International_Limited_THAILAND) {
		this.operator_Name_ACeS_International_Limited_THAILAND = operator_Name_ACeS_International_Limited_THAILAND;
	}

	public String getOperator_Name_ACT_Mobile_Company_Limited() {
		return operator_Name_ACT_Mobile_Company_Limited;
	}

	public void setOperator_Name_ACT_Mobile_Company_Limited(
			String operator_Name_ACT_Mobile_Company_Limited) {
		this.operator_Name_ACT_Mobile_Company_Limited = operator_Name_ACT_Mobile_Company_Limited;
	}

	public String getOperator_Name_Advanced_Info_Service_Plc() {
		return operator_Name_Advanced_Info_Service_Plc;
	}
	
	public void setOperator_Name_Advanced_Info_Service_Plc(
			String operator_Name_Advanced_Info_Service_Plc) {
		this.operator_Name_Advanced_Info_Service_Plc = operator_Name_Advanced_Info_Service_Plc;
	}
	
	public String getOperator_Name_Africell_PLC_Company() {
		return operator_Name_Africell_PLC_Company;
	}

	public void setOperator_Name_Africell_PLC_Company(
			String operator_Name_Africell_PLC_Company) {
		this.operator_Name_Africell_PLC_Company = operator_Name_Africell_PLC_Company;
	}
	
	public String getOperator_Name_Airadigm_Communications() {
		return operator_Name_Airadigm_Communications;
	}

	public void setOperator_Name_Airadigm_Communications(
			String operator_Name_Airadigm_Communications) {
		this.operator_Name_Airadigm_Communications = operator_Name_Airadigm_Communications;
	}
	
	public String getOperator_Name_Aircel_Digilink_India_Ltd() {
		return operator_Name_Aircel_Digilink_India_Ltd;
	}

	public void setOperator_Name_Aircel_Digilink_India_Ltd(
			String operator_Name_Aircel_Digilink_India_Ltd) {
		this.operator_Name_Aircel_Digilink_India_Ltd = operator_Name_Aircel_Digilink_India_Ltd;
	}
	
	public String getOperator_Name_Alands_Mobiltelefon_AB() {
		return operator_Name_Alands_Mobiltelefon_AB;
	}

	public void setOperator_Name_Alands_Mobiltelefon_AB(
			String operator_Name_Alands_Mobiltelefon_AB) {
		this.operator_Name_Alands_Mobiltelefon_AB = operator_Name_Alands_Mobiltelefon_AB;
	}

	public String getOperator_Name_AMN() {
		return operator_Name_AMN;
	}

	public void setOperator_Name_AMN(String operator_Name_AMN) {
		this.operator_Name_AMN = operator_Name_AMN;
	}

	public String getOperator_Name_APUA_PCS() {
		return operator_Name_APUA_PCS;
	}

	public void setOperator_Name_APUA_PCS(String operator_Name_APUA_PCS) {
		this.operator_Name_APUA_PCS = operator_Name_APUA_PCS;
	}

	public String getOperator_Name_AR_Movistar() {
		return operator_Name_AR_Movistar;
	}

	public void setOperator_Name_AR_Movistar(String operator_Name_AR_Movistar) {
		this.operator_Name_AR_Movistar = operator_Name_AR_Movistar;
	}

	public String getOperator_Name_ARMGSM() {
		return operator_Name_ARMGSM;
	}

	public void setOperator_Name_ARMGSM(String operator_Name_ARMGSM) {
		this.operator_Name_ARMGSM = operator_Name_ARMGSM;
	}

	public String getOperator_Name_AS_EMT() {
		return operator_Name_AS_EMT;
	}

	public void setOperator_Name_AS_EMT(String operator_Name_AS_EMT) {
		this.operator_Name_AS_EMT = operator_Name_AS_EMT;
	}
	
	public String getOperator_Name_Azercell_Telekom_BM() {
		return operator_Name_Azercell_Telekom_BM;
	}

	public void setOperator_Name_Azercell_Telekom_BM(
			String operator_Name_Azercell_Telekom_BM) {
		this.operator_Name_Azercell_Telekom_BM = operator_Name_Azercell_Telekom_BM;
	}
	
	public String getOperator_Name_Bakcell() {
		return operator_Name_Bakcell;
	}

	public void setOperator_Name_Bakcell(String operator_Name_Bakcell) {
		this.operator_Name_Bakcell = operator_Name_Bakcell;
	}

	public String getOperator_Name_BARAKAAT_GLOBETELCOMPANY() {
		return operator_Name_BARAKAAT_GLOBETELCOMPANY;
	}

	public void setOperator_Name_BARAKAAT_GLOBETELCOMPANY(
			String operator_Name_BARAKAAT_GLOBETELCOMPANY) {
		this.operator_Name_BARAKAAT_GLOBETELCOMPANY = operator_Name_BARAKAAT_GLOBETELCOMPANY;
	}
	
	public String getOperator_Name_Barakhamba_Sales_Services_Karnataka() {
		return operator_Name_Barakhamba_Sales_Services_Karnataka;
	}

	public void setOperator_Name_Barakhamba_Sales_Services_Karnataka(
			String operator_Name_Barakhamba_Sales_Services_Karnataka) {
		this.operator_Name_Barakhamba_Sales_Services_Karnataka = operator_Name_Barakhamba_Sales_Services_Karnataka;
	}
	
	public String getOperator_Name_Barash_Communication_Technologies_Inc() {
		return operator_Name_Barash_Communication_Technologies_Inc;
	}

	public void setOperator_Name_Barash_Communication_Technologies_Inc(
			String operator_Name_Barash_Communication_Technologies_Inc) {
		this.operator_Name_Barash_Communication_Technologies_Inc = operator_Name_Barash_Communication_Technologies_Inc;
	}

	public String getOperator_Name_Batelco() {
		return operator_Name_Batelco;
	}

	public void setOperator_Name_Batelco(String operator_Name_Batelco) {
		this.operator_Name_Batelco = operator_Name_Batelco;
	}

	public String getOperator_Name_Belgacom_Mobile() {
		return operator_Name_Belgacom_Mobile;
	}

	public void setOperator_Name_Belgacom_Mobile(
			String operator_Name_Belgacom_Mobile) {
		this.operator_Name_Belgacom_Mobile = operator_Name_Belgacom_Mobile;
	}

	public String getOperator_Name_Ben_Netherlands() {
		return operator_Name_Ben_Netherlands;
	}

	public void setOperator_Name_Ben_Netherlands(
			String operator_Name_Ben_Netherlands) {
		this.operator_Name_Ben_Netherlands = operator_Name_Ben_Netherlands;
	}
	
	/**
	 * The Bharti fields for Delhi, Andhra_Pradesh and Karnataka, Bharti_Mobinet_Limited and
	 * BHARTI_MOBITEL_LIMITED are five independent fields. Their names differ only in letter case
	 * or suffix, so the accessor must match the exact spelling of its field.
	 */
	public String getOperator_Name_Bharti_Cellular_Ltd_Delhi() {
		return operator_Name_Bharti_Cellular_Ltd_Delhi;
	}

	public void setOperator_Name_Bharti_Cellular_Ltd_Delhi(
			String operator_Name_Bharti_Cellular_Ltd_Delhi) {
		this.operator_Name_Bharti_Cellular_Ltd_Delhi = operator_Name_Bharti_Cellular_Ltd_Delhi;
	}
	
	public String getOperator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh() {
		return operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	}

	public void setOperator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh(
			String operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh) {
		this.operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh = operator_Name_Bharti_Mobile_Ltd_Andhra_Pradesh;
	}
	
	public String getOperator_Name_Bharti_Mobile_Ltd_Karnataka() {
		return operator_Name_Bharti_Mobile_Ltd_Karnataka;
	}

	public void setOperator_Name_Bharti_Mobile_Ltd_Karnataka(
			String operator_Name_Bharti_Mobile_Ltd_Karnataka) {
		this.operator_Name_Bharti_Mobile_Ltd_Karnataka = operator_Name_Bharti_Mobile_Ltd_Karnataka;
	}
	
	public String getOperator_Name_Bharti_Mobinet_Limited() {
		return operator_Name_Bharti_Mobinet_Limited;
	}

	public void setOperator_Name_Bharti_Mobinet_Limited(
			String operator_Name_Bharti_Mobinet_Limited) {
		this.operator_Name_Bharti_Mobinet_Limited = operator_Name_Bharti_Mobinet_Limited;
	}

	public String getOperator_Name_BHARTI_MOBITEL_LIMITED() {
		return operator_Name_BHARTI_MOBITEL_LIMITED;
	}

	public void setOperator_Name_BHARTI_MOBITEL_LIMITED(
			String operator_Name_BHARTI_MOBITEL_LIMITED) {
		this.operator_Name_BHARTI_MOBITEL_LIMITED = operator_Name_BHARTI_MOBITEL_LIMITED;
	}
	
	public String getOperator_Name_Birla_Tata_ATT_Limited_Gujarat() {
		return operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	}

	public void setOperator_Name_Birla_Tata_ATT_Limited_Gujarat(
			String operator_Name_Birla_Tata_ATT_Limited_Gujarat) {
		this.operator_Name_Birla_Tata_ATT_Limited_Gujarat = operator_Name_Birla_Tata_ATT_Limited_Gujarat;
	}
	
	public String getOperator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa() {
		return operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	}

	public void setOperator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa(
			String operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa) {
		this.operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa = operator_Name_Birla_Tata_ATT_Limited_Maharashtra_Goa;
	}
	
	public String getOperator_Name_Bitel_Limited() {
		return operator_Name_Bitel_Limited;
	}

	public void setOperator_Name_Bitel_Limited(String operator_Name_Bitel_Limited) {
		this.operator_Name_Bitel_Limited = operator_Name_Bitel_Limited;
	}

	public String getOperator_Name_Blu_SpA() {
		return operator_Name_Blu_SpA;
	}

	public void setOperator_Name_Blu_SpA(String operator_Name_Blu_SpA) {
		this.operator_Name_Blu_SpA = operator_Name_Blu_SpA;
	}

	public String getOperator_Name_Blue_Sky() {
		return operator_Name_Blue_Sky;
	}

	public void setOperator_Name_Blue_Sky(String operator_Name_Blue_Sky) {
		this.operator_Name_Blue_Sky = operator_Name_Blue_Sky;
	}

	public String getOperator_Name_BM_Telecom_Limited() {
		return operator_Name_BM_Telecom_Limited;
	}

	public void setOperator_Name_BM_Telecom_Limited(
			String operator_Name_BM_Telecom_Limited) {
		this.operator_Name_BM_Telecom_Limited = operator_Name_BM_Telecom_Limited;
	}

	public String getOperator_Name_Bouygues_Telecom() {
		return operator_Name_Bouygues_Telecom;
	}

	public void setOperator_Name_Bouygues_Telecom(
			String operator_Name_Bouygues_Telecom) {
		this.operator_Name_Bouygues_Telecom = operator_Name_Bouygues_Telecom;
	}

	public String getOperator_Name_Bouygues_Telecom_Caraibe() {
		return operator_Name_Bouygues_Telecom_Caraibe;
	}

	public void setOperator_Name_Bouygues_Telecom_Caraibe(
			String operator_Name_Bouygues_Telecom_Caraibe) {
		this.operator_Name_Bouygues_Telecom_Caraibe = operator_Name_Bouygues_Telecom_Caraibe;
	}

	public String getOperator_Name_BPL_Cellular_Limited_Kerala() {
		return operator_Name_BPL_Cellular_Limited_Kerala;
	}

}
