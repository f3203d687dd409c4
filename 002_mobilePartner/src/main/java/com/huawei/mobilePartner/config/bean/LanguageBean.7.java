package com.huawei.mobilePartner.config.bean;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;

/**
 * Holds one display string per field: labels, titles, prompts and messages. Every field starts as
 * null and stays null until its setter runs. Most getters hand back the stored reference
 * unchanged. The six button getters instead append PublicConfig.blankString, and several card and
 * SIM getters pass the value through getCardReferenceInfo. So what a getter returns is not always
 * what its setter stored.
 */
public class LanguageBean {
    
    private String tools_2_1_Right2;
    
    public void setTools_2_1_Right2(String tools_2_1_Right2) {
    	// Java strings are immutable, so keeping the caller's reference needs no defensive copy.
    	// The same holds for every setter in this class.
    	this.tools_2_1_Right2 = tools_2_1_Right2;
    }

	/**  
	 * 获取 tools_5_Network_Regist 
	 * @return tools_5_Network_Regist 
	 */
	public String getTools_5_Network_Regist() {
		// The field is declared below this getter. Java resolves fields across the whole class
		// body, so moving the declaration does not change behaviour.
		return tools_5_Network_Regist;
	}

    
    private String tools_5_Network_Regist;
    
    public void setTools_5_Network_Regist(String tools_5_Network_Regist) {
       this.tools_5_Network_Regist = tools_5_Network_Regist;
    }

   //注册失败
    private String tools_5_Network_Regist_Fail;
	   public String getTools_5_Network_Regist_Fail() {
		return tools_5_Network_Regist_Fail;
	}
     public void setTools_5_Network_Regist_Fail(String tools_5_Network_Regist_Fail) {
           this.tools_5_Network_Regist_Fail = tools_5_Network_Regist_Fail;
    }
    
    //返回
    private String tools_5_Network_Return;
    public String getTools_5_Network_Return() {
		return tools_5_Network_Return;
	}
    public void setTools_5_Network_Return(String tools_5_Network_Return) {
        this.tools_5_Network_Return = tools_5_Network_Return;
     }
    
    private String tools_5_Network_Search;
    
    public String getTools_5_Network_Search() {
		return tools_5_Network_Search;
	}
    public void setTools_5_Network_Search(String tools_5_Network_Search) {
        this.tools_5_Network_Search = tools_5_Network_Search;
     }
    
    private String tools_5_Network_Success;
    
    public String getTools_5_Network_Success() {
		return tools_5_Network_Success;
	}
  
    public void setTools_5_Network_Success(String tools_5_Network_Success) {
       this.tools_5_Network_Success = tools_5_Network_Success;
    }
    
    private String operation_1_Connect_Fail;
    
    public String getOperation_1_Connect_Fail() {
		return operation_1_Connect_Fail;
	}

	public void setOperation_1_Connect_Fail(String operation_1_Connect_Fail) {
		this.operation_1_Connect_Fail = operation_1_Connect_Fail;
	}
    private String operation_1_Connect_No_device;
    
    
    public String getOperation_1_Connect_No_device() {
	return operation_1_Connect_No_device;
}

public void setOperation_1_Connect_No_device(
		String operation_1_Connect_No_device) {
	this.operation_1_Connect_No_device = operation_1_Connect_No_device;
}

	private String tools_2_4_Cancel;
    
    public String getTools_2_4_Cancel() {
		return tools_2_4_Cancel;
	}

	public void setTools_2_4_Cancel(String tools_2_4_Cancel) {
		this.tools_2_4_Cancel = tools_2_4_Cancel;
	}
    
    private String connection_button;
    
    public String getConnection_button() {
		// Concatenation always builds a new String, so the stored reference is never returned. A
		// null field is turned into the text "null" by Java, so an unset label comes back as
		// "null" followed by blankString, not as null. A caller cannot detect a missing label with
		// a null check here. For example, a stored "Connect" returns "Connect" followed by
		// whatever blankString holds.
		return (connection_button + PublicConfig.blankString);
	}

	public void setConnection_button(String connection_button) {
		this.connection_button = connection_button;
	}

	/**
     * Phonebook button.
     */
    private String phonebook_button;

    /**
     * Get phonebook button label.
     * @return String
     */
    public String getPhonebook_button() {
        // Same concatenation rule as getConnection_button. The result is never null, and an unset
        // phonebook label reads as text beginning with "null".
        return (phonebook_button + PublicConfig.blankString);
    }

    /**
     * Set phonebook button label.
     * @param value value of label
     */
    public void setPhonebook_button(String value) {
        phonebook_button = value;
    }
    
    /**
     * Call button.
     */
    private String call_button;

    /**
     * Get call button label.
     * @return String
     */
    public String getCall_Button() {
        // The method names use a capital B (getCall_Button, setCall_Button) while the field is
        // call_button. Callers must match that exact spelling. As with the other button getters, a
        // null field comes back as text starting with "null".
        return (call_button + PublicConfig.blankString);
    }

    /**
     * Set call button label.
     * @param value value of label
     */
    public void setCall_Button(String value) {
        call_button = value;
    }
    
    /**
     * CalLog button.
     */
    private String callLog_button;

    /**
     * Get calLog button label.
     * @return String
     */
    public String getCallLog_Button() {
        // Follows the call button naming, with _Button capitalised, and the same null-to-text rule
        // of the appended blankString.
        return (callLog_button + PublicConfig.blankString);
    }

    /**
     * Set calLog button label.
     * @param value value of label
     */
    public void setCallLog_Button(String value) {
        callLog_button = value;
    }
    
    /**
     * ConnectHistory button.
     */
    private String connecthistory_button;

    /**
     * Get ConnectHistory button label.
     * @return String
     */
    public String getConnectHistory_button() {
        // The method names spell ConnectHistory with a capital H while the field is all lower
        // case. A null field still yields a non-null string beginning with "null".
        return (connecthistory_button + PublicConfig.blankString);
    }

    /**
     * Set ConnectHistory button label.
     * @param value value of label
     */
    public void setConnectHistory_button(String value) {
        connecthistory_button = value;
    }
    
    /**
     * Statistics button.
     */    
    private String statistics_button;

    /**
     * Get Statistics button label.
     * @return String
     */
    public String getStatistics_button() {
        // Appending blankString means this getter never returns null. An unset value shows up as
        // the word "null" in the returned text.
        return (statistics_button + PublicConfig.blankString);
    }

    /**
     * Set statistics button label.
     * @param value value of label
     */
    public void setStatistics_button(String value) {
        statistics_button = value;
    }
    
    /**
     * Text button.
     */    
    private String text_button;

    /**
     * Get Text button label.
     * @return String
     */
    public String getText_button() {
        // Last of the button getters that append PublicConfig.blankString. Every getter after this
        // one returns the field directly.
        return (text_button + PublicConfig.blankString);
    }

    /**
     * Set Text button label.
     * @param value value of label
     */
    public void setText_button(String value) {
        text_button = value;
    }
    
    /**
     * Tools show info 1.
     */    
    private String showinfo_1;

    /**
     * Get Showinfo_1 label.
     * @return String
     */
    public String getShowinfo_1() {
        // From here on most getters return the field as stored, so an unset value comes back as
        // null. Callers must handle null themselves, unlike with the button getters above.
        return showinfo_1;
    }

    /**
     * Set Showinfo_1 label.
     * @param value value of label
     */
    public void setShowinfo_1(String value) {
        showinfo_1 = value;
    }
    
    /**
     * Tools show info 2.
     */    
    private String showinfo_2;

    /**
     * Get Showinfo_2 label.
     * @return String
     */
    public String getShowinfo_2() {
        return showinfo_2;
    }

    /**
     * Set Showinfo_2 label.
     * @param value value of label
     */
    public void setShowinfo_2(String value) {
        showinfo_2 = value;
    }
    
    /**
     * driveDraw.
     */    
    private String driveDraw;

    /**
     * Get driveDraw label.
     * @return String
     */
    public String getDriveDraw() {
        return driveDraw;
    }

    /**
     * Set driveDraw label.
     * @param value value of label
     */
    public void setDriveDraw(String value) {
        driveDraw = value;
    }
    
    /**
     * ShowLargerNumber_1.
     */    
    private String showLargerNumber_1;

    /**
     * Get ShowLargerNumber_1 label.
     * @return String
     */
    public String getShowLargerNumber_1() {
        return showLargerNumber_1;
    }

    /**
     * Set ShowLargerNumber_1 label.
     * @param value value of label
     */
    public void setShowLargerNumber_1(String value) {
        showLargerNumber_1 = value;
    }
    
    /**
     * Tools_2_3_Error1.
     */    
    private String tools_2_3_Error1;

    /**
     * Get Tools_2_3_Error1 label.
     * @return String
     */
    public String getTools_2_3_Error1() {
        return tools_2_3_Error1;
    }

    /**
     * Set Tools_2_3_Error1 label.
     * @param value value of label
     */
    public void setTools_2_3_Error1(String value) {
        tools_2_3_Error1 = value;
    }
   
    /**
     * DriveInit_1.
     */    
    private String driveInit_1;

    /**
     * Get DriveInit_1 label.
     * @return String
     */
    public String getDriveInit_1() {
        return driveInit_1;
    }

    /**
     * Set DriveInit_1 label.
     * @param value value of label
     */
    public void setDriveInit_1(String value) {
        driveInit_1 = value;
    }
    
    /**
     * DriveInit_2.
     */    
    private String driveInit_2;

    /**
     * Get DriveInit_2 label.
     * @return String
     */
    public String getDriveInit_2() {
        return driveInit_2;
    }

    /**
     * Set DriveInit_2 label.
     * @param value value of label
     */
    public void setDriveInit_2(String value) {
        driveInit_2 = value;
    }
    
    /**
     * Tools_2_3_Error3.
     */    
    private String tools_2_3_Error3;

    /**
     * Get Tools_2_3_Error3 label.
     * @return String
     */
    public String getTools_2_3_Error3() {
        return tools_2_3_Error3;
    }

    /**
     * Set Tools_2_3_Error3 label.
     * @param value value of label
     */
    public void setTools_2_3_Error3(String value) {
        tools_2_3_Error3 = value;
    }
    
    /**
     * Tools_2_3_Error4.
     */    
    private String tools_2_3_Error4;

    /**
     * Get Tools_2_3_Error4 label.
     * @return String
     */
    public String getTools_2_3_Error4() {
        return tools_2_3_Error4;
    }

    /**
     * Set Tools_2_3_Error4 label.
     * @param value value of label
     */
    public void setTools_2_3_Error4(String value) {
        tools_2_3_Error4 = value;
    }
    
    /**
     * Tools_2_3_Error5.
     */    
    private String tools_2_3_Error5;

    /**
     * Get Tools_2_3_Error5 label.
     * @return String
     */
    public String getTools_2_3_Error5() {
        return tools_2_3_Error5;
    }

    /**
     * Set Tools_2_3_Error5 label.
     * @param value value of label
     */
    public void setTools_2_3_Error5(String value) {
        tools_2_3_Error5 = value;
    }
    
    /**
     * Tools_2_3_Error6.
     */    
    private String tools_2_3_Error6;

    /**
     * Get Tools_2_3_Error6 label.
     * @return String
     */
    public String getTools_2_3_Error6() {
        return tools_2_3_Error6;
    }

    /**
     * Set Tools_2_3_Error6 label.
     * @param value value of label
     */
    public void setTools_2_3_Error6(String value) {
        tools_2_3_Error6 = value;
    }
    
    /**
     * Tools_6_numberSimLockStr.
     */    
    private String tools_6_numberSimLockStr;

    /**
     * Get Tools_6_numberSimLockStr label.
     * @return String
     */
    public String getTools_6_numberSimLockStr() {
        return tools_6_numberSimLockStr;
    }

    /**
     * Set Tools_6_numberSimLockStr label.
     * @param value value of label
     */
    public void setTools_6_numberSimLockStr(String value) {
        tools_6_numberSimLockStr = value;
    }
    
    /**
     * Tools_6_EnterSimLock.
     */    
    private String tools_6_EnterSimLock;

    /**
     * Get Tools_6_EnterSimLock label.
     * @return String
     */
    public String getTools_6_EnterSimLock() {
        return tools_6_EnterSimLock;
    }

    /**
     * Set Tools_6_EnterSimLock label.
     * @param value value of label
     */
    public void setTools_6_EnterSimLock(String value) {
        tools_6_EnterSimLock = value;
    }
    
    /**
     * Tools_6.
     */    
    private String tools_6;

    /**
     * Get Tools_6 label.
     * @return String
     */
    public String getTools_6() {
        return tools_6;
    }

    /**
     * Set Tools_6 label.
     * @param value value of label
     */
    public void setTools_6(String value) {
        tools_6 = value;
    }
    
    /**
     * Tools_6_Right.
     */    
    private String tools_6_Right;

    /**
     * Get Tools_6_Right label.
     * @return String
     */
    public String getTools_6_Right() {
        return tools_6_Right;
    }

    /**
     * Set Tools_6_Right label.
     * @param value value of label
     */
    public void setTools_6_Right(String value) {
        tools_6_Right = value;
    }

    /**
     * OPERATION_1_CLOSE_CONNECT.
     */
    private String operation_1_Close_Connect;

    /**
     * Get OPERATION_1_CLOSE_CONNECT.
     * @return String
     */
    public String getOperation_1_Close_Connect() {
        return operation_1_Close_Connect;
    }
    /**
     * Set OPERATION_1_CLOSE_CONNECT.
     * @param value OPERATION_1_CLOSE_CONNECT
     */
    public void setOperation_1_Close_Connect(String value) {
        operation_1_Close_Connect = value;
    }
    
    /**
     * OPERATION_1_CONNECTING.
     */
    private String operation_1_Connecting;

    /**
     * Get OPERATION_1_CONNECTING.
     * @return String
     */
    public String getOperation_1_Connecting() {
        return operation_1_Connecting;
    }
    /**
     * Set OPERATION_1_CONNECTING.
     * @param value OPERATION_1_CONNECTING
     */
    public void setOperation_1_Connecting(String value) {
        operation_1_Connecting = value;
    }

    /**
     * Tools_5_Network_Name.
     */
    private String tools_5_Network_Name;

    /**
     * Get Tools_5_Network_Name.
     * @return String
     */
    public String getTools_5_Network_Name() {
        return tools_5_Network_Name;
    }

    /**
     * Set Tools_5_Network_Name.
     * @param value tools_5_Network_Name
     */
    public void setTools_5_Network_Name(String value) {
        tools_5_Network_Name = value;
    }

    /**
     * Tools_5_number_empty.
     */
    private String tools_5_number_empty;    

    /**
     * Get Tools_5_number_empty.
     * @return String
     */
    public String getTools_5_number_empty() {
        return tools_5_number_empty;
    }

    /**
     * Set Tools_5_number_empty.
     * @param value Tools_5_number_empty
     */
    public void setTools_5_number_empty(String value) {
        tools_5_number_empty = value;
    }

    /**
     * Tools_6_Error_1.
     */
    private String tools_6_Error_1;    

    /**
     * Get Tools_6_Error_1, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_1() {
    	// getCardReferenceInfo receives the raw field, which is still null if setTools_6_Error_1
    	// was never called. The caller gets that method's result, so the text set here may not
    	// read back unchanged.
    	return getCardReferenceInfo(tools_6_Error_1);
    }

    /**
     * Set Tools_6_Error_1.
     * @param value Tools_6_Error_1
     */
    public void setTools_6_Error_1(String value) {
        tools_6_Error_1 = value;
    }
    
    /**
     * Tools_6_Error_2.
     */
    private String tools_6_Error_2;

    /**
     * Get Tools_6_Error_2, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_2() {
    	// Routed through getCardReferenceInfo like Error_1. A null field is passed to that call as
    	// null rather than being handled here.
    	return getCardReferenceInfo(tools_6_Error_2);
    }

    /**
     * Set Tools_6_Error_2.
     * @param value tools_6_Error_2
     */
    public void setTools_6_Error_2(String value) {
        tools_6_Error_2 = value;
    }
    
    /**
     * Tools_6_Error_3.
     */
    private String tools_6_Error_3;

    /**
     * Get Tools_6_Error_3, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_3() {
    	// Also routed through getCardReferenceInfo, so the returned text can differ from the value
    	// given to setTools_6_Error_3.
    	return getCardReferenceInfo(tools_6_Error_3);
    }

    /**
     * Set Tools_6_Error_3.
     * @param value tools_6_Error_3
     */
    public void setTools_6_Error_3(String value) {
        tools_6_Error_3 = value;
    }
    
    /**
     * Tools_6_Error_4.
     */
    private String tools_6_Error_4;

    /**
     * Get Tools_6_Error_4.
     * @return String
     */
    public String getTools_6_Error_4() {
        // Unlike errors 1, 2, 3 and 5, this value skips getCardReferenceInfo. Text set through
        // setTools_6_Error_4 reads back exactly as stored, and null stays null.
        return tools_6_Error_4;
    }

    /**
     * Set Tools_6_Error_4.
     * @param value tools_6_Error_4
     */
    public void setTools_6_Error_4(String value) {
        tools_6_Error_4 = value;
    }
    
    /**
     * Tools_6_Error_5.
     */
    private String tools_6_Error_5;

    /**
     * Get Tools_6_Error_5, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_Error_5() {
        // Goes through getCardReferenceInfo like errors 1 to 3, not returned directly like
        // Error_4. A value stored by setTools_6_Error_5 is therefore not guaranteed to read back
        // unchanged.
        return getCardReferenceInfo(tools_6_Error_5);
    }

    /**
     * Set Tools_6_Error_5.
     * @param value tools_6_Error_5
     */
    public void setTools_6_Error_5(String value) {
        tools_6_Error_5 = value;
    }
        
    /**
     * Tools_6_quit.
     */
    private String tools_6_quit;

    /**
     * Get Tools_6_quit, passed through the card reference lookup.
     * @return String
     */
    public String getTools_6_quit() {
    	// The quit text is also passed through getCardReferenceInfo. Whatever that call returns
    	// for the stored value, including for null, is what the caller sees.
    	return getCardReferenceInfo(tools_6_quit);
    }

    /**
     * Set Tools_6_quit.
     * @param value Tools_6_quit
     */
    public void setTools_6_quit(String value) {
        tools_6_quit = value;
    }
    
    /**
     * CardInit_1.
     */
    private String cardInit_1;

    /**
     * Get CardInit_1, passed through the card reference lookup.
     * @return String
     */
    public String getCardInit_1() {
        // Card initialisation text is routed through getCardReferenceInfo. Do not expect
        // getCardInit_1 to return the same reference given to setCardInit_1.
        return getCardReferenceInfo(cardInit_1);
    }

    /**
     * Set CardInit_1.
     * @param value CardInit_1
     */
    public void setCardInit_1(String value) {
        cardInit_1 = value;
    }
    
    /**
     * CardInit_2.
     */
    private String cardInit_2;

    /**
     * Get CardInit_2, passed through the card reference lookup.
     * @return String
     */
    public String getCardInit_2() {
        // Same lookup as getCardInit_1. Both init strings are always passed through
        // getCardReferenceInfo before they are returned.
        return getCardReferenceInfo(cardInit_2);
    }

    /**
     * Set CardInit_2.
     * @param value CardInit_2
     */
    public void setCardInit_2(String value) {
        cardInit_2 = value;
    }

    /**
     * Application_connect_information.
     */
    private String application_connect_information;
    
    /**
     * Get Application_connect_information.
     * @return String
     */
    public String getApplication_connect_information() {
        return application_connect_information;
    }
    
    /**
     * Set Application_connect_information.
     * @param value Application_connect_information
     */
    public void setApplication_connect_information(String value) {
        application_connect_information = value;
    }

    /**
     * Puk_Number.
     */
    private String puk_Number;

    /**
     * Get Puk_Number.
     * @return String
     */
    public String getPuk_Number() {
        return puk_Number;
    }
    
    /**
     * Set Puk_Number.
     * @param value String
     */
    public void setPuk_Number(String value) {
        puk_Number = value;
    }

    /**
     * Tools_3_EnterPin_ESN.
     */
    private String tools_3_EnterPin_ESN;

    /**
     * Get Tools_3_EnterPin_ESN.
     * @return String
     */
    public String getTools_3_EnterPin_ESN() {
        return tools_3_EnterPin_ESN;
    }

    /**
     * Tools_3_EnterPinTip.
     */
    private String tools_3_EnterPinTip;
   
    /**
     * Get Tools_3_EnterPinTip.
     * @return String Tools_3_EnterPinTip
     */
    public String getTools_3_EnterPinTip() {
        return tools_3_EnterPinTip;
    }
    
    /**
     * Set Tools_3_EnterPinTip.
     * @param value Tools_3_EnterPinTip
     */
    public void setTools_3_EnterPinTip(String value) {
        tools_3_EnterPinTip = value;
    }

    /**
     * Tools_3_EnterPukTip.
     */
    private String tools_3_EnterPukTip;
   
    /**
     * Get Tools_3_EnterPukTip.
     * @return String Tools_3_EnterPukTip
     */
    public String getTools_3_EnterPukTip() {
        return tools_3_EnterPukTip;
    }
    
    /**
     * Set Tools_3_EnterPukTip.
     * @param value Tools_3_EnterPukTip
     */
    public void setTools_3_EnterPukTip(String value) {
        tools_3_EnterPukTip = value;
    }

    /**
     * Tools_5_profile_exists.
     */
    private String tools_5_profile_exists;
  
    /**
     * Get Tools_5_profile_exists.
     * @return String Tools_5_profile_exists
     */
    public String getTools_5_profile_exists() {
        return tools_5_profile_exists;
    }
    
    /**
     * Set Tools_5_profile_exists.
     * @param value Tools_5_profile_exists
     */
    public void setTools_5_profile_exists(String value) {
        tools_5_profile_exists = value;
    }

    /**
     * CardInfo_1.
     */
    private String cardInfo_1;
   
    /**
     * Get CardInfo_1.
     * @return String CardInfo_1
     */
    public String getCardInfo_1() {
        // Unlike the cardInit getters, cardInfo_1 is returned as stored, with no
        // getCardReferenceInfo call.
        return cardInfo_1;
    }
    
    /**
     * Set CardInfo_1.
     * @param value CardInfo_1
     */
    public void setCardInfo_1(String value) {
        cardInfo_1 = value;
    }

    /**
     * Tools_5_Network_NetworkType_ApplyError.
     */
    private String tools_5_Network_NetworkType_ApplyError;
  
    /**
     * Get Tools_5_Network_NetworkType_ApplyError.
     * @return String Tools_5_Network_NetworkType_ApplyError
     */
    public String getTools_5_Network_NetworkType_ApplyError() {
        return tools_5_Network_NetworkType_ApplyError;
    }
    
    /**
     * Set Tools_5_Network_NetworkType_ApplyError.
     * @param value Tools_5_Network_NetworkType_ApplyError
     */
    public void setTools_5_Network_NetworkType_ApplyError(String value) {
        tools_5_Network_NetworkType_ApplyError = value;
    }

    /**
     * Guage_Equipment.
     */
    private String guage_Equipment;
  
    /**
     * Get Guage_Equipment.
     * @return String Guage_Equipment
     */
    public String getGuage_Equipment() {
        return guage_Equipment;
    }
    
    /**
     * Set Guage_Equipment.
     * @param value Guage_Equipment
     */
    public void setGuage_Equipment(String value) {
        guage_Equipment = value;
    }

    /**
     * Tools_5_dns_ip_error.
     */
    private String tools_5_dns_ip_error;
  
    /**
     * Get Tools_5_dns_ip_error.
     * @return String Tools_5_dns_ip_error
     */
    public String getTools_5_dns_ip_error() {
        return tools_5_dns_ip_error;
    }
    
    /**
     * Set Tools_5_dns_ip_error.
     * @param value Tools_5_dns_ip_error
     */
    public void setTools_5_dns_ip_error(String value) {
        tools_5_dns_ip_error = value;
    }

    /**
     * Tools_5_ip_error.
     */
    private String tools_5_ip_error;
  
    /**
     * Get Tools_5_ip_error.
     * @return String Tools_5_ip_error
     */
    public String getTools_5_ip_error() {
        return tools_5_ip_error;
    }
    
    /**
     * Set Tools_5_ip_error.
     * @param value Tools_5_ip_error
     */
    public void setTools_5_ip_error(String value) {
        tools_5_ip_error = value;
    }

    /**
     * Tools_5_wins_ip_error.
     */
    private String tools_5_wins_ip_error;
  
    /**
     * Get Tools_5_wins_ip_error.
     * @return String Tools_5_wins_ip_error
     */
    public String getTools_5_wins_ip_error() {
        return tools_5_wins_ip_error;
    }
    
    /**
     * Set Tools_5_wins_ip_error.
     * @param value Tools_5_wins_ip_error
     */
    public void setTools_5_wins_ip_error(String value) {
        tools_5_wins_ip_error = value;
    }

    /**
     * Sim_center_tel_field.
     */
    private String simCenterTel;
  
    /**
     * Get Sim_center_tel_field.
     * @return String Sim_center_tel_field
     */
    public String getSimCenterTel() {
        return simCenterTel;
    }
    
    /**
     * Set Sim_center_tel_field.
     * @param value Sim_center_tel_field
     */
    public void setSimCenterTel(String value) {
        simCenterTel = value;
    }

    /**
     * Sms_disabled_date.
     */
    private String smsDisabledDate;
  
    /**
     * Get Sms_disabled_date.
     * @return String Sms_disabled_date
     */
    public String getSmsDisabledDate() {
        return smsDisabledDate;
    }
    
    /**
     * Set Sms_disabled_date.
     * @param value Sms_disabled_date
     */
    public void setSmsDisabledDate(String value) {
        smsDisabledDate = value;
    }

    /**
     * Sms_notify_field.
     */
    private String smsNotify;
  
    /**
     * Get Sms_notify_field.
     * @return String Sms_notify_field
     */
    public String getSmsNotify() {
        return smsNotify;
    }
    
    /**
     * Set Sms_notify_field.
     * @param value Sms_notify_field
     */
    public void setSmsNotify(String value) {
        smsNotify = value;
    }

    /**
     * Sim_center.
     */
    private String simCenter;
  
    /**
     * Get sim_center.
     * @return String sim_center
     */
    public String getSimCenter() {
        return simCenter;
    }
    
    /**
     * Set sim_center.
     * @param value sim_center
     */
    public void setSimCenter(String value) {
        simCenter = value;
    }

    /**
     * Sms_disabled_date_value1.
     */
    private String smsDisabledDateValue1;
  
    /**
     * Get smsDisabledDateValue1.
     * @return String smsDisabledDateValue1
     */
    public String getSmsDisabledDateValue1() {
        return smsDisabledDateValue1;
    }
    
    /**
     * Set smsDisabledDateValue1.
     * @param value smsDisabledDateValue1
     */
    public void setSmsDisabledDateValue1(String value) {
        smsDisabledDateValue1 = value;
    }

    /**
     * Sms_disabled_date_value2.
     */
    private String smsDisabledDateValue2;
  
    /**
     * Get smsDisabledDateValue2.
     * @return String smsDisabledDateValue2
     */
    public String getSmsDisabledDateValue2() {
        return smsDisabledDateValue2;
    }
    
    /**
     * Set smsDisabledDateValue2.
     * @param value smsDisabledDateValue2
     */
    public void setSmsDisabledDateValue2(String value) {
        smsDisabledDateValue2 = value;
    }

    /**
     * Sms_disabled_date_value3.
     */
    private String smsDisabledDateValue3;
  
    /**
     * Get smsDisabledDateValue3.
     * @return String smsDisabledDateValue3
     */
    public String getSmsDisabledDateValue3() {
        return smsDisabledDateValue3;
    }
    
    /**
     * Set smsDisabledDateValue3.
     * @param value smsDisabledDateValue3
     */
    public void setSmsDisabledDateValue3(String value) {
        smsDisabledDateValue3 = value;
    }

    /**
     * Sms_disabled_date_value4.
     */
    private String smsDisabledDateValue4;
  
    /**
     * Get smsDisabledDateValue4.
     * @return String smsDisabledDateValue4
     */
    public String getSmsDisabledDateValue4() {
        return smsDisabledDateValue4;
    }
    
    /**
     * Set smsDisabledDateValue4.
     * @param value smsDisabledDateValue4
     */
    public void setSmsDisabledDateValue4(String value) {
        smsDisabledDateValue4 = value;
    }

    /**
     * Sms_disabled_date_value5.
     */
    private String smsDisabledDateValue5;
  
    /**
     * Get smsDisabledDateValue5.
     * @return String smsDisabledDateValue5
     */
    public String getSmsDisabledDateValue5() {
        return smsDisabledDateValue5;
    }
    
    /**
     * Set smsDisabledDateValue5.
     * @param value smsDisabledDateValue5
     */
    public void setSmsDisabledDateValue5(String value) {
        smsDisabledDateValue5 = value;
    }

    /**
     * Sms_lever_1.
     */
    private String smsLever1;
  
    /**
     * Get smsLever1.
     * @return String smsLever1
     */
    public String getSmsLever1() {
        return smsLever1;
    }
    
    /**
     * Set smsLever1.
     * @param value smsLever1
     */
    public void setSmsLever1(String value) {
        smsLever1 = value;
    }

    /**
     * Sms_lever_3.
     */
    private String smsLever3;
  
    /**
     * Get smsLever3.
     * @return String smsLever3
     */
    public String getSmsLever3() {
        return smsLever3;
    }
    
    /**
     * Set smsLever3.
     * @param value smsLever3
     */
    public void setSmsLever3(String value) {
        smsLever3 = value;
    }

    /**
     * Sms_lever_4.
     */
    private String smsLever4;
  
    /**
     * Get smsLever4.
     * @return String smsLever4
     */
    public String getSmsLever4() {
        return smsLever4;
    }
    
    /**
     * Set smsLever4.
     * @param value smsLever4
     */
    public void setSmsLever4(String value) {
        smsLever4 =  value;
    }

    /**
     * Sms_lever_label.
     */
    private String smsLeverLabel;
  
    /**
     * Get smsLeverLabel.
     * @return String smsLeverLabel
     */
    public String getSmsLeverLabel() {
        return smsLeverLabel;
    }
    
    /**
     * Set smsLeverLabel.
     * @param value smsLeverLabel
     */
    public void setSmsLeverLabel(String value) {
        smsLeverLabel = value;
    }

    /**
     * Label_field.
     */
    private String label_field;
  
    /**
     * Get labelField.
     * @return String labelField
     */
    public String getLabel_field() {
        return label_field;
    }
    
    /**
     * Set labelField.
     * @param value labelField
     */
    public void setLabel_field(String value) {
        label_field = value;
    }

    /**
     * Label_from.
     */
    private String label_from;
  
    /**
     * Get label_from.
     * @return String label_from
     */
    public String getLabel_from() {
        return label_from;
    }
    
    /**
     * Set label_from.
     * @param value label_from
     */
    public void setLabel_from(String value) {
        label_from = value;
    }

    /**
     * Label_local.
     */
    private String label_local;
  
    /**
     * Get label_local.
     * @return String label_local
     */
    public String getLabel_local() {
        return label_local;
    }
    
    /**
     * Set label_local.
     * @param value label_local
     */
    public void setLabel_local(String value) {
        label_local = value;
    }

    /**
     * Label_value.
     */
    private String label_value;
  
    /**
     * Get label_value.
     * @return String label_value
     */
    public String getLabel_value() {
        return label_value;
    }
    
    /**
     * Set label_value.
     * @param value label_value
     */
    public void setLabel_value(String value) {
        label_value = value;
    }

    /**
     * Title_NewContact.
     */
    private String title_NewContact;
  
    /**
     * Get title_NewContact.
     * @return String title_NewContact
     */
    public String getTitle_NewContact() {
        return title_NewContact;
    }
    
    /**
     * Set title_NewContact.
     * @param value title_NewContact
     */
    public void setTitle_NewContact(String value) {
        title_NewContact = value;
    }

    /**
     * Title_ModifyContact.
     */
    private String title_ModifyContact;
  
    /**
     * Get title_ModifyContact.
     * @return String title_ModifyContact
     */
    public String getTitle_ModifyContact() {
        return title_ModifyContact;
    }
    
    /**
     * Set title_ModifyContact.
     * @param value title_ModifyContact
     */
    public void setTitle_ModifyContact(String value) {
        title_ModifyContact = value;
    }

    /**
     * Title_TelBookImport.
     */
    private String title_TelBookImport;
  
    /**
     * Get title_TelBookImport.
     * @return String title_TelBookImport
     */
    public String getTitle_TelBookImport() {
        return title_TelBookImport;
    }
    
    /**
     * Set title_TelBookImport.
     * @param value title_TelBookImport
     */
    public void setTitle_TelBookImport(String value) {
        title_TelBookImport = value;
    }

    /**
     * Prompt_empty_groupName.
     */
    private String prompt_empty_groupName;
  
    /**
     * Get prompt_empty_groupName.
     * @return String prompt_empty_groupName
     */
    public String getPrompt_empty_groupName() {
        return prompt_empty_groupName;
    }
    
    /**
     * Set prompt_empty_groupName.
     * @param value prompt_empty_groupName
     */
    public void setPrompt_empty_groupName(String value) {
        prompt_empty_groupName = value;
    }

    /**
     * Prompt_error_email.
     */
    private String prompt_error_email;
  
    /**
     * Get prompt_error_email.
     * @return String prompt_error_email
     */
    public String getPrompt_error_email() {
        return prompt_error_email;
    }
    
    /**
     * Set prompt_error_email.
     * @param value prompt_error_email
     */
    public void setPrompt_error_email(String value) {
        prompt_error_email = value;
    }

    /**
     * Prompt_exists_phone.
     */
    private String prompt_exists_phone;
  
    /**
     * Get prompt_exists_phone.
     * @return String prompt_exists_phone
     */
    public String getPrompt_exists_phone() {
        return prompt_exists_phone;
    }
    
    /**
     * Set prompt_exists_phone.
     * @param value prompt_exists_phone
     */
    public void setPrompt_exists_phone(String value) {
        prompt_exists_phone = value;
    }

    /**
     * Warn.
     */
    private String warn;
  
    /**
     * Get warn.
     * @return String warn
     */
    public String getWarn() {
        return warn;
    }
    
    /**
     * Set warn.
     * @param value warn
     */
    public void setWarn(String value) {
        warn = value;
    }

    /**
     * OPERATION_3_SIM.
     */
    private String operation_3_Sim;
  
    /**
     * Get operation_3_Sim, passed through the card reference lookup.
     * @return String operation_3_Sim
     */
    public String getOperation_3_Sim() {
    	// The SIM operation text is passed through getCardReferenceInfo. The neighbouring
    	// getOperation_3_simChange and getOperation_3_Device return their fields directly.
    	return getCardReferenceInfo(operation_3_Sim);
    }
    
    /**
     * Set operation_3_Sim.
     * @param value operation_3_Sim
     */
    public void setOperation_3_Sim(String value) {
        operation_3_Sim = value;
    }

    /**
     * Operation_3_simChange.
     */
    private String operation_3_simChange;
  
    /**
     * Get operation_3_simChange.
     * @return String operation_3_simChange
     */
    public String getOperation_3_simChange() {
        // Returned as stored, without the lookup used by getOperation_3_Sim. A null field reaches
        // the caller as null.
        return operation_3_simChange;
    }
    
    /**
     * Set operation_3_simChange.
     * @param value operation_3_simChange
     */
    public void setOperation_3_simChange(String value) {
        operation_3_simChange = value;
    }

    /**
     * Operation_3_Device.
     */
    private String operation_3_Device;
  
    /**
     * Get operation_3_Device.
     * @return String operation_3_Device
     */
    public String getOperation_3_Device() {
        return operation_3_Device;
    }
    
    /**
     * Set operation_3_Device.
     * @param value Operation_3_Device
     */
    public void setOperation_3_Device(String value) {
        operation_3_Device = value;
    }

    /**
     * Operation_4_Del_All_SmsMessage.
     */
    private String operation_4_Del_All_SmsMessage;
  
    /**
     * Get operation_4_Del_All_SmsMessage.
     * @return String operation_4_Del_All_SmsMessage
     */
    public String getOperation_4_Del_All_SmsMessage() {
        return operation_4_Del_All_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_All_SmsMessage.
     * @param value operation_4_Del_All_SmsMessage
     */
    public void setOperation_4_Del_All_SmsMessage(String value) {
        operation_4_Del_All_SmsMessage = value;
    }

    /**
     * Operation_4_Del_SmsMessage.
     */
    private String operation_4_Del_SmsMessage;
  
    /**
     * Get operation_4_Del_SmsMessage.
     * @return String operation_4_Del_SmsMessage
     */
    public String getOperation_4_Del_SmsMessage() {
        return operation_4_Del_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_SmsMessage.
     * @param value operation_4_Del_SmsMessage
     */
    public void setOperation_4_Del_SmsMessage(String value) {
        operation_4_Del_SmsMessage = value;
    }

    /**
     * Operation_4_Del_Text_SmsMessage.
     */
    private String operation_4_Del_Text_SmsMessage;
  
    /**
     * Get operation_4_Del_Text_SmsMessage.
     * @return String operation_4_Del_Text_SmsMessage
     */
    public String getOperation_4_Del_Text_SmsMessage() {
        return operation_4_Del_Text_SmsMessage;
    }
    
    /**
     * Set operation_4_Del_Text_SmsMessage.
     * @param value operation_4_Del_Text_SmsMessage
     */
    public void setOperation_4_Del_Text_SmsMessage(String value) {
        operation_4_Del_Text_SmsMessage = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE.
     */
    private String operation_4_SmsMessage;
  
    /**
     * Get operation_4_SmsMessage.
     * @return String operation_4_SmsMessage
     */
    public String getOperation_4_SmsMessage() {
        return operation_4_SmsMessage;
    }
    
    /**
     * Set operation_4_SmsMessage.
     * @param value operation_4_SmsMessage
     */
    public void setOperation_4_SmsMessage(String value) {
        operation_4_SmsMessage = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE_TITLE_NAME.
     */
    private String operation_4_SmsMessage_Title_Name;
  
    /**
     * Get operation_4_SmsMessage_Title_Name.
     * @return String operation_4_SmsMessage_Title_Name
     */
    public String getOperation_4_SmsMessage_Title_Name() {
        return operation_4_SmsMessage_Title_Name;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Name.
     * @param value operation_4_SmsMessage_Title_Name
     */
    public void setOperation_4_SmsMessage_Title_Name(String value) {
        operation_4_SmsMessage_Title_Name = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE_TITLE_NUM.
     */
    private String operation_4_SmsMessage_Title_Num;
  
    /**
     * Get operation_4_SmsMessage_Title_Num.
     * @return String operation_4_SmsMessage_Title_Num
     */
    public String getOperation_4_SmsMessage_Title_Num() {
        return operation_4_SmsMessage_Title_Num;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Num.
     * @param value String operation_4_SmsMessage_Title_Num
     */
    public void setOperation_4_SmsMessage_Title_Num(String value) {
        operation_4_SmsMessage_Title_Num = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE_TITLE_TYPE.
     */
    private String operation_4_SmsMessage_Title_Type;
  
    /**
     * Get operation_4_SmsMessage_Title_Type.
     * @return String operation_4_SmsMessage_Title_Type
     */
    public String getOperation_4_SmsMessage_Title_Type() {
        return operation_4_SmsMessage_Title_Type;
    }
    
    /**
     * Set operation_4_SmsMessage_Title_Type.
     * @param value String operation_4_SmsMessage_Title_Type
     */
    public void setOperation_4_SmsMessage_Title_Type(String value) {
        operation_4_SmsMessage_Title_Type = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE_HOME_NUM.
     */
    private String operation_4_SmsMessage_Home_Num;
  
    /**
     * Get operation_4_SmsMessage_Home_Num.
     * @return String operation_4_SmsMessage_Home_Num
     */
    public String getOperation_4_SmsMessage_Home_Num() {
        return operation_4_SmsMessage_Home_Num;
    }
    
    /**
     * Set operation_4_SmsMessage_Home_Num.
     * @param value operation_4_SmsMessage_Home_Num
     */
    public void setOperation_4_SmsMessage_Home_Num(String value) {
        operation_4_SmsMessage_Home_Num = value;
    }

    /**
     * OPERATION_4_SMS_MESSAGE_MOBILE_NUM.
     */
    private String operation_4_SmsMessage_Mobile_Num;
  
    /**
     * Get operation_4_SmsMessage_Mobile_Num.
     * @return operation_4_SmsMessage_Mobile_Num
     */
    public String getOperation_4_SmsMessage_Mobile_Num() {
        return operation_4_SmsMessage_Mobile_Num;
    }
    
}
