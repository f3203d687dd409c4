/*
 * Holds one String per customization setting, most of them named as image files, colors, captions,
 * paths, flags or limits for the client's screens, with a public getter and setter for each. Each
 * getter returns one field and each setter writes one field, so members share no state and need no
 * call order. No initializer or constructor sets any field, so every field starts null. Setters
 * store the text as given, including null or empty strings, with no trimming, parsing or
 * validation, so callers convert numeric or boolean-looking values. Several accessor names differ
 * from their field names, so code that fills or reads the bean by name must use the method names.
 */
package com.huawei.mobilePartner.config.bean;

/**
 * Customization settings bean.
 */
public class CustomizeBean
{
    
    /**
     * This is the first of many plain String fields without an initializer, so each reads as null
     * until its setter is called, and the getters return null rather than any default.
     */
    private String homePageButtonImage;
    
    private String showDeviceName;
    
    /**
     * The accessors keep this exact spelling (getManual_faild_to_auto and
     * setManual_faild_to_auto), so any lookup by name must use it as written.
     */
    private String manual_faild_to_auto;
    
    /**
     * The display name and the systemIcon below are separate fields, and setting one leaves the
     * other unchanged.
     */
    private String systemName;

    private String systemIcon;

    /**
     * These are stored as text even where the name suggests an on/off switch, so whatever reads
     * them decides what counts as enabled.
     */
    private String simStatusDisplay;

    /**
     * The three SIM images (no, ready, invalid) are independent fields; none falls back to another
     * when it is null.
     */
    private String sim_no_img;

    private String sim_ready_img;

    private String sim_invalid_img;

    /**
     * The field name starts with a capital, while the accessors are getDialogBackground and
     * setDialogBackground, so the bean property name (dialogBackground) differs from the field
     * name.
     */
    private String DialogBackground;

    private String salverIcon;

    /**
     * This is separate from the logo field declared near the end of the class; the two have their
     * own accessors and never share a value.
     */
    private String logoImage;

    private String help_2_edition;

    /**
     * The accessors keep this spelling (getLaguageType and setLaguageType), so name-based access
     * must match it exactly.
     */
    private String laguageType;

    /**
     * The numbered settings are distinct fields, and the suffix is part of each accessor name; for
     * example, getAppFrame_createButtonPanel_3 reads only the _3 field.
     */
    private String appFrame_createButtonPanel_1;

    private String appFrame_createButtonPanel_2;

    private String appFrame_createButtonPanel_3;

    private String appFrame_createButtonPanel_4;

    private String appFrame_createJTabbedPanePanel_1;

    private String appFrame_createJTabbedPanePanel_2;

    private String appFrame_createJTabbedPanePanel_3;

    private String appFrame_createJTabbedPanePanel_4;

    /**
     * Only suffixes 2, 4, 5, 6, 8 and 11 exist for the phone book series, so there is no accessor
     * for the numbers in between, such as _3.
     */
    private String appFrame_createPhoneBookPanel_2;

    private String appFrame_createPhoneBookPanel_4;

    private String appFrame_createPhoneBookPanel_5;

    private String appFrame_createPhoneBookPanel_6;

    private String appFrame_createPhoneBookPanel_8;

    private String appFrame_createPhoneBookPanel_11;

    /**
     * Only suffixes 2 and 3 exist for this series, and only 3, 4, 5 and 7 for the SMS panel series
     * below.
     */
    private String appFrame_createConnManagePanel_2;

    private String appFrame_createConnManagePanel_3;

    private String appFrame_createSmsPanel_3;

    private String appFrame_createSmsPanel_4;

    private String appFrame_createSmsPanel_5;

    private String appFrame_createSmsPanel_7;

    /**
     * The default and panel borders are held as separate strings, and the bean does not copy one
     * into the other when either is null.
     */
    private String default_border;
    
    private String panel_border;

    private String appFrame_createToolPanel_1;

    private String appFrame_createToolPanel_2;

    private String appFrame_createToolPanel_3;

    private String appFrame_createToolPanel_4;

    private String appFrame_createMenuBar_1;

    /**
     * The value is stored as plain text, read back by getConnect and written by setConnect.
     */
    private String connect;

   
    /**
     * The path is kept exactly as given; the bean does not normalize it, check that it exists, or
     * add a separator.
     */
    private String  userdata_directory_location;


    /**
     * Returns null if setUserdata_directory_location has not been called.
     */
    public String getUserdata_directory_location() {
		return userdata_directory_location;
	}



	public void setUserdata_directory_location(String userdata_directory_location) {
		this.userdata_directory_location = userdata_directory_location;
	}



	/**
	 * The mouse-over values for menus, buttons and tool buttons are three separate fields, each
	 * with its own pair of accessors.
	 */
	private String appFrame_MenuMouseOn;

    /**
     * This and the other capitalized fields below (Tree_ChooseBackground, TableheadBackground,
     * ButtonBackground, ButtonNotChooseBackGround, ScrollBarColors) are read through getters that
     * lowercase the first letter in the bean property name, e.g. getButtonMouseOn gives the
     * property buttonMouseOn.
     */
    private String ButtonMouseOn;
    
    private String appFrame_ToolButtonMouseOn;
    
    private String Tree_ChooseBackground;
    
    private String TableheadBackground;
    
    private String ButtonBackground;
    
    private String ButtonNotChooseBackGround;
    
    /**
     * Despite the plural name, this is a single String; any splitting into several colors is left
     * to whoever reads it.
     */
    private String  ScrollBarColors;
        
    private String images_ussdIcon;
    
    /**
     * The disabled USSD icon is independent of images_ussdIcon; setting one does not change the
     * other.
     */
    private String images_disable_ussdIcon;

    private String title_Foreground_Color;

    /**
     * The spelling centent is kept in getCentent_Foreground_Color and setCentent_Foreground_Color.
     */
    private String centent_Foreground_Color;

    private String appFrame_menu_Foreground;
    
    private String tool_Foreground;

    private String table_header_Foreground;

    /**
     * The table header background is distinct from TableheadBackground above, and each has its own
     * accessors.
     */
    private String table_header_Background;
    
    private String SplitPane_Background;
    
    /**
     * The accessors keep this name unchanged as getXinhao_Foreground and setXinhao_Foreground.
     */
    private String xinhao_Foreground;
    
    /**
     * This getter reads a field declared further down; Java allows a method to use a field
     * declared later in the class body, so the order of declarations does not affect behaviour.
     */
    public String getDiv_2g_3g() {
		return div_2g_3g;
	}



	/**
	 * The value is stored as given; the bean does not restrict it to any set of values.
	 */
	public void setDiv_2g_3g(String div_2g_3g) {
		this.div_2g_3g = div_2g_3g;
	}



	public String getNet_state_display() {
		return net_state_display;
	}



	public void setNet_state_display(String net_state_display) {
		this.net_state_display = net_state_display;
	}



	/**
	 * These fields are read and written by the accessors placed above their declarations.
	 */
	private String div_2g_3g;
    
    private String net_state_display;

    /**
     * The flag and the value are separate fields, so setting one does not set the other; a caller
     * that relies on both must set both.
     */
    private String sms_cgsm_set_flag;
    
    
    private String sms_cgsm_set_value;


    
    
    
    /**
	 * @return the sms_cgsm_set_flag
	 */
	public String getSms_cgsm_set_flag() {
		return sms_cgsm_set_flag;
	}



	/**
	 * @param sms_cgsm_set_flag the sms_cgsm_set_flag to set
	 */
	public void setSms_cgsm_set_flag(String sms_cgsm_set_flag) {
		this.sms_cgsm_set_flag = sms_cgsm_set_flag;
	}



	/**
	 * @return the sms_cgsm_set_value
	 */
	public String getSms_cgsm_set_value() {
		return sms_cgsm_set_value;
	}



	/**
	 * @param sms_cgsm_set_value the sms_cgsm_set_value to set
	 */
	public void setSms_cgsm_set_value(String sms_cgsm_set_value) {
		this.sms_cgsm_set_value = sms_cgsm_set_value;
	}
	
	
	
	
    /**
     * This is plain text with one getter and one setter, both placed near the SIM image accessors
     * further down.
     */
    private String profile_request_con;
    
    
    /**
     * This numbered name is kept as is in its accessors, getMobilePartner_main_1 and
     * setMobilePartner_main_1.
     */
    private String mobilePartner_main_1;

    private String devicePanel_getTablePanel_1;

    private String devicePanel_getTablePanel_2;

    private String diagnosisPanel_getTablePanel_1;

    private String diagnosisPanel_getTablePanel_2;

    /**
     * The default background and foreground colors, and text_Foreground_Color, are three
     * independent strings; none is derived from another.
     */
    private String default_background_Color;

    private String text_Foreground_Color;
    
    private String default_foreground_Color;

    /**
     * The two speed graphics settings are separate numbered fields.
     */
    private String speedGraphics_1;

    private String speedGraphics_2;

    private String netWorkPanel_1;

    /**
     * The bean never combines this with any image name field, so joining a directory and a file
     * name is up to the caller.
     */
    private String images_path;

    /**
     * connectStatus and connectStatus2 are two unrelated fields; the second does not fall back to
     * the first.
     */
    private String images_connectStatus;

    private String images_connectStatus2;

    private String images_date;

    /**
     * The numbered 1 and 2 image pairs (delSms, editContact, newContact, newSms, searchSms,
     * sendContact) are each stored as two separate fields.
     */
    private String images_delSms1;

    private String images_delSms2;
    
    private String images_disForwardSms;

    private String images_disReplySms;

    private String images_download;

    private String images_draft;

    private String images_editContact1;

    private String images_editContact2;

    private String images_favorite;

    private String images_inbox;

    private String images_leaf;

    private String images_local;

    private String images_mobile;

    private String images_mobileIcon;

    private String images_newContact1;

    private String images_newContact2;

    private String images_newSms1;

    private String images_newSms2;

    /**
     * Each button state has its own field (plain, _Disabled, _Rollover), and a null state image is
     * returned as null rather than replaced with the plain image.
     */
    private String images_newSms_Disabled;

    private String images_delSms_Disabled;

    private String images_sendSms_Disabled;

    private String images_replySms_Disabled;

    /**
     * Only reply, forward and call have _Rollover fields; the other buttons have _Disabled
     * variants only.
     */
    private String images_replySms_Rollover;

    private String images_forwardSms_Rollover;

    private String images_forwardSms_Disabled;

    private String images_callSms_Rollover;

    private String images_callSms_Disabled;

    private String images_searchSms_Disabled;

    private String images_newContact_Disabled;

    private String images_editContact_Disabled;
    
    private String images_outbox;

    private String images_report;

    private String images_searchSms1;

    private String images_searchSms2;

    private String images_sendContact1;

    private String images_sendContact2;

    private String images_seperator;

    private String images_stat;

    /**
     * The title series has fields 1, 4, 5, 6 and 7 only, with arrow_icon declared between them, so
     * there are no accessors for titles 2 or 3.
     */
    private String images_title1;
    
    private String arrow_icon;

    private String images_title4;

    private String images_title5;

    private String images_title6;

    private String images_title7;
    
    private String images_callContact;

    // 语音呼叫界面xml文件 start

    private String audition_Sound_File;

    /**
     * Sound file settings are stored as names or paths in text; nothing here loads or checks the
     * file.
     */
    private String callOn_Sound_File;

    /**
     * The getter for this field is getImages_title_Call but the setter is setImages_Title_Call, so
     * bean introspection sees two different property names for it.
     */
    private String images_title_Call;

    /**
     * The accessors for this field capitalize it as Mike (getImages_Mike_Call and
     * setImages_Mike_Call), unlike the field name.
     */
    private String images_mike_Call;

    private String images_mike_lose_Call;

    private String images_volume_Call;
    
    private String images_subVolume_Call;
    
    private String images_plusVolume_Call;

    /**
     * Each keypad key from zero to nine, star and pound has its own field and accessor pair; there
     * is no indexed lookup, so a caller mapping a digit to an image must choose the matching
     * getter.
     */
    private String images_zero_Call;

    private String images_one_Call;

    private String images_two_Call;

    private String images_three_Call;

    private String images_four_Call;

    private String images_five_Call;

    private String images_six_Call;

    private String images_seven_Call;

    private String images_eight_Call;

    private String images_nine_Call;

    private String images_star_Call;

    private String images_pound_Call;

    private String images_callon_Call;

    private String images_hangup_Call;

    private String images_phonebook_Call;

    private String images_delete_Call;

    private String images_plus_Call;

    private String images_return_Call;

    // 语音呼叫日志界面xml文件

    private String images_title_Calllog;

    /**
     * Although the name suggests a duration, it is held as text with no unit or range check;
     * whatever reads it converts it.
     */
    private String testSoundTime;
    
    /**
     * The call log images are reached through getCallLog_ and setCallLog_ methods, so their bean
     * property names (e.g. callLog_rolcall) differ from these field names.
     */
    private String images_calllog_rolcall;
    
    private String images_calllog_graycall;
    
    private String images_calllog_save;
    
    private String images_calllog_rolsave;
    
    private String images_calllog_graysave;
    
    private String images_calllog_del;
    
    private String images_calllog_clr;
    
    private String images_calllog_rolclr;
    
    private String images_calllog_grayclr;
    
    private String images_calllog_ans;
    
    private String images_calllog_miss;
    
    private String images_calllog_missread;
    
    private String images_calllog_dial;

    /**
     * Each of these images has accessors that keep the images_ prefix as written, e.g.
     * getImages_transfer.
     */
    private String images_transfer;

    private String images_trash;

    private String images_upload;

    private String images_splash;

    private String images_connectIcon;

    private String images_about;

    /**
     * The six signal images form a series 0 to 5 but are separate fields, not an array, so a
     * caller turning a level into an image must map it to the matching getter; a level outside 0
     * to 5 has no field.
     */
    private String images_statusBar_icon_singnal_0;

    private String images_statusBar_icon_singnal_1;

    private String images_statusBar_icon_singnal_2;

    private String images_statusBar_icon_singnal_3;

    private String images_statusBar_icon_singnal_4; 
    
    private String images_statusBar_icon_singnal_5; 
    
    private String images_SimFlush;
    
    /**
     * The setter's parameter starts with a lowercase s, so it does not hide this capitalized
     * field; the setter assigns the field without this.
     */
    private String ShowInfoDialog_1;
    
    /**
     * This field is independent of the numbered newSms images and of images_Write_Sms.
     */
    private String images_new_sms;
    
    private String images_Already_Read;
    
    private String images_Write_Sms;
    
    private String images_send_failed;
    
    private String images_Not_Read;
    
    /**
     * This is a separate field from images_disReplySms, and each has its own accessors.
     */
    private String images_disReplyTrue;
    
    /**
     * The gray and normal forward images here are distinct from images_forwardSms_Disabled and
     * images_forwardSms_Rollover.
     */
    private String images_sms_forward_gray;
    
    private String images_sms_forward;
    
    private String images_monthIcon;
    
    private String images_yearIcon;
    
    private String images_phone_group_icon;
    
    private String images_file_open;

    /**
     * The value is stored as a String, not a boolean, so whatever reads it decides which text
     * means yes.
     */
    private String  contain_eyetv;

    
    private String  images_eyetvbtn;
    
    /**
     * The application path and process name are kept as given; nothing in the bean resolves,
     * checks or starts them.
     */
    private String  eyetvAppPath;
    
    private String  eyetvProcessName;
    
    /**
     * Position and background are single strings; the bean does not parse coordinates or colors
     * from them.
     */
    private String  eyetvBtnPosition;
    
    private String  eyetvBtnBackground;

    /**
     * The black and green dialog border colors are two independent settings.
     */
    private String  dialogBorderBlackColor;

    private String  dialogBorderGreenColor;

    /**
     * The skin_ fields each hold one text value with its own accessors; skin_call_module, declared
     * near the end of the class, belongs to the same naming set but is stored separately.
     */
    private String  skin_main_frame;

    private String  skin_menu_bar;

    private String  skin_window_controls;

    private String  skin_popup_frame;

    private String  skin_statics_controls;

    private String  skin_status_bar;

    private String  skin_tool_bar;

    private String  skin_widget_control;

    /**
     * The skin directory is stored separately from the skin_ entries above, and the bean does not
     * join them into paths.
     */
    private String  skin_file_dir;
    
    private String  images_update_left;

    
    /**
     * Returns the directory text exactly as stored, or null if it has not been set.
     */
    public String getSkin_file_dir() {
        return skin_file_dir;
    }



    
    public void setSkin_file_dir(String skin_file_dir) {
        this.skin_file_dir = skin_file_dir;
    }



    
    public String getSkin_widget_control() {
        return skin_widget_control;
    }



    
    public void setSkin_widget_control(String skin_widget_control) {
        this.skin_widget_control = skin_widget_control;
    }



    
    public String getSkin_main_frame() {
        return skin_main_frame;
    }



    
    public void setSkin_main_frame(String skin_main_frame) {
        this.skin_main_frame = skin_main_frame;
    }



    
    public String getSkin_menu_bar() {
        return skin_menu_bar;
    }



    
    public void setSkin_menu_bar(String skin_menu_bar) {
        this.skin_menu_bar = skin_menu_bar;
    }



    
    public String getSkin_window_controls() {
        return skin_window_controls;
    }



    
    public void setSkin_window_controls(String skin_window_controls) {
        this.skin_window_controls = skin_window_controls;
    }



    
    public String getSkin_popup_frame() {
        return skin_popup_frame;
    }



    
    public void setSkin_popup_frame(String skin_popup_frame) {
        this.skin_popup_frame = skin_popup_frame;
    }



    
    public String getSkin_statics_controls() {
        return skin_statics_controls;
    }



    
    public void setSkin_statics_controls(String skin_statics_controls) {
        this.skin_statics_controls = skin_statics_controls;
    }



    
    public String getSkin_status_bar() {
        return skin_status_bar;
    }



    
    public void setSkin_status_bar(String skin_status_bar) {
        this.skin_status_bar = skin_status_bar;
    }



    
    public String getSkin_tool_bar() {
        return skin_tool_bar;
    }



    
    public void setSkin_tool_bar(String skin_tool_bar) {
        this.skin_tool_bar = skin_tool_bar;
    }



    /**
     * The value is kept as given; there is no matching right-hand field in this class.
     */
    public String getImages_update_left() {
        return images_update_left;
    }
    
    public void setImages_update_left(String images_update_left) {
        this.images_update_left = images_update_left;
    }



    /**
     * The method names use CallLog_ rather than the field's images_calllog_ prefix, so name-based
     * binding must use callLog_rolcall as the property name.
     */
    public String getCallLog_rolcall()
    {
        return images_calllog_rolcall;
    }
    
    /**
     * The short parameter name is only local to the method; the value lands in
     * images_calllog_rolcall.
     */
    public void setCallLog_rolcall(String rolcall)
    {
        this.images_calllog_rolcall = rolcall;
    }
    
    public String getCallLog_graycall()
    {
        return images_calllog_graycall;
    }
    
    public void setCallLog_graycall(String graycall)
    {
        this.images_calllog_graycall = graycall;
    }
    
    public String getCallLog_save()
    {
        return images_calllog_save;
    }
    
    public void setCallLog_save(String save)
    {
        this.images_calllog_save = save;
    }
    
    public String getCallLog_rolsave()
    {
        return images_calllog_rolsave;
    }
    
    public void setCallLog_rolsave(String rolsave)
    {
        this.images_calllog_rolsave = rolsave;
    }
    
    
    /**
     * As with the other gray and rol variants, each state is a separate field with no fallback
     * between them.
     */
    public String getCallLog_graysave()
    {
        return images_calllog_graysave;
    }
    
    public void setCallLog_graysave(String graysave)
    {
        this.images_calllog_graysave = graysave;
    }
    
    public String getCallLog_del()
    {
        return images_calllog_del;
    }
    
    public void setCallLog_del(String del)
    {
        this.images_calllog_del = del;
    }
    
    public String getCallLog_clr()
    {
        return images_calllog_clr;
    }
    
    public void setCallLog_clr(String clr)
    {
        this.images_calllog_clr = clr;
    }
    
    public String getCallLog_rolclr()
    {
        return images_calllog_rolclr;
    }
    
    public void setCallLog_rolclr(String rolclr)
    {
        this.images_calllog_rolclr = rolclr;
    }
    
    public String getCallLog_grayclr()
    {
        return images_calllog_grayclr;
    }
    
    public void setCallLog_grayclr(String grayclr)
    {
        this.images_calllog_grayclr = grayclr;
    }
    
    public String getCallLog_ans()
    {
        return images_calllog_ans;
    }
    
    public void setCallLog_ans(String ans)
    {
        this.images_calllog_ans = ans;
    }
    
    public String getCallLog_miss()
    {
        return images_calllog_miss;
    }
    
    public void setCallLog_miss(String miss)
    {
        this.images_calllog_miss = miss;
    }
    
    public String getCallLog_missread()
    {
        return images_calllog_missread;
    }
    
    public void setCallLog_missread(String missread)
    {
        this.images_calllog_missread = missread;
    }
    
    /**
     * This is the last call log accessor in this block; the call, sms, roldel, graydel, open and
     * close accessors follow near the end of the class.
     */
    public String getCallLog_dial()
    {
        return images_calllog_dial;
    }
    
    public void setCallLog_dial(String dial)
    {
        this.images_calllog_dial = dial;
    }
    

    




	/**
	 * Returns null until setArrow_icon has run.
	 */
	public String getArrow_icon() {
		return arrow_icon;
	}



	public void setArrow_icon(String arrow_icon) {
		this.arrow_icon = arrow_icon;
	}



	/**
	 * Returns the raw text; an unset value reads as null, and the bean treats an empty string the
	 * same as any other text.
	 */
	public String getContain_eyetv() {
		return contain_eyetv;
	}



	public void setContain_eyetv(String contain_eyetv) {
		this.contain_eyetv = contain_eyetv;
	}



	/**
	 * Returns the stored text, or null if setEyetvAppPath has not been called.
	 */
	public String getEyetvAppPath() {
		return eyetvAppPath;
	}
    
    



	public void setEyetvAppPath(String eyetvAppPath) {
		this.eyetvAppPath = eyetvAppPath;
	}


	 /**
	  * Returns the stored text, or null if setEyetvBtnBackground has not been called.
	  */
	 public String getEyetvBtnBackground() {
			return eyetvBtnBackground;
		}
    
    
    
    public void setEyetvBtnBackground(String eyetvBtnBackground) {
		this.eyetvBtnBackground = eyetvBtnBackground;
	}
    
    
    
	 /**
	  * Returns the color as stored, with no parsing into a color object.
	  */
	 public String getDialogBorderBlackColor() {
			return dialogBorderBlackColor;
		}
	 
	 public void setDialogBorderBlackColor(String dialogBorderBlackColor) {
		this.dialogBorderBlackColor = dialogBorderBlackColor;
	}
	 
	 
	 public String getDialogBorderGreenColor() {
			return dialogBorderGreenColor;
		}

	 public void setDialogBorderGreenColor(String dialogBorderGreenColor) {
		this.dialogBorderGreenColor = dialogBorderGreenColor;
	}


	/**
	 * The position is returned as unparsed text.
	 */
	public String getEyetvBtnPosition() {
		return eyetvBtnPosition;
	}



	public void setEyetvBtnPosition(String eyetvBtnPosition) {
		this.eyetvBtnPosition = eyetvBtnPosition;
	}



	public String getEyetvProcessName() {
		return eyetvProcessName;
	}



	public void setEyetvProcessName(String eyetvProcessName) {
		this.eyetvProcessName = eyetvProcessName;
	}



	/**
	 * @return the images_eyetvbtn
	 */
	public String getImages_eyetvbtn() {
		return images_eyetvbtn;
	}



	/**
	 * @param images_eyetvbtn the images_eyetvbtn to set
	 */
	public void setImages_eyetvbtn(String images_eyetvbtn) {
		this.images_eyetvbtn = images_eyetvbtn;
	}



	/**
	 * Returns only this field; it is not combined with images_disReplySms.
	 */
	public String getImages_disReplyTrue() {
		return images_disReplyTrue;
	}



	public void setImages_disReplyTrue(String images_disReplyTrue) {
		this.images_disReplyTrue = images_disReplyTrue;
	}



	public String getImages_sms_forward() {
		return images_sms_forward;
	}



	public void setImages_sms_forward(String images_sms_forward) {
		this.images_sms_forward = images_sms_forward;
	}



	public String getImages_sms_forward_gray() {
		return images_sms_forward_gray;
	}



	public void setImages_sms_forward_gray(String images_sms_forward_gray) {
		this.images_sms_forward_gray = images_sms_forward_gray;
	}



	public String getImages_Already_Read() {
		return images_Already_Read;
	}



	public void setImages_Already_Read(String images_Already_Read) {
		this.images_Already_Read = images_Already_Read;
	}



	public String getImages_Not_Read() {
		return images_Not_Read;
	}



	public void setImages_Not_Read(String images_Not_Read) {
		this.images_Not_Read = images_Not_Read;
	}



	/**
	 * Returns the salverIcon text as stored.
	 */
	public String getSalverIcon()
    {
        return salverIcon;
    }
    
    public void setSalverIcon(String salverIcon)
    {
        this.salverIcon = salverIcon;
    }
    
    /**
     * Returns the same value last given to setSystemName, or null.
     */
    public String getSystemName()
    {
        return systemName;
    }
    
    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }
    
    /**
     * @return the images_connectStatus
     */
    public String getImages_connectStatus()
    {
        return images_connectStatus;
    }

    /**
     * @param images_connectStatus the images_connectStatus to set
     */
    public void setImages_connectStatus(String images_connectStatus)
    {
        this.images_connectStatus = images_connectStatus;
    }

    /**
     * @return the images_date
     */
    public String getImages_date()
    {
        return images_date;
    }

    /**
     * @param images_date the images_date to set
     */
    public void setImages_date(String images_date)
    {
        this.images_date = images_date;
    }

    /**
     * @return the images_callContact
     */
    public String getImages_callContact()
    {
        return images_callContact;
    }

    /**
     * @param images_callContact the images_callContact to set
     */
    public void setImages_callContact(String images_callContact)
    {
        this.images_callContact = images_callContact;
    }

    /**
     * @return the images_delSms1
     */
    public String getImages_delSms1()
    {
        return images_delSms1;
    }

    /**
     * @param images_delSms1 the images_delSms1 to set
     */
    public void setImages_delSms1(String images_delSms1)
    {
        this.images_delSms1 = images_delSms1;
    }

    /**
     * @return the images_delSms2
     */
    public String getImages_delSms2()
    {
        return images_delSms2;
    }

    /**
     * @param images_delSms2 the images_delSms2 to set
     */
    public void setImages_delSms2(String images_delSms2)
    {
        this.images_delSms2 = images_delSms2;
    }
    
    /**
     * @return the images_disForwardSms
     */
    public String getImages_disForwardSms()
    {
        return images_disForwardSms;
    }
    
    /**
     * @param images_disForwardSms the images_disForwardSms to set
     */
    public void setImages_disForwardSms(String images_disForwardSms)
    {
        this.images_disForwardSms = images_disForwardSms;
    }
    
    /**
     * @return the images_disReplySms
     */
    public String getImages_disReplySms()
    {
        return images_disReplySms;
    }

    /**
     * @param images_disReplySms the images_disReplySms to set
     */
    public void setImages_disReplySms(String images_disReplySms)
    {
        this.images_disReplySms = images_disReplySms;
    }

    /**
     * @return the images_download
     */
    public String getImages_download()
    {
        return images_download;
    }

    /**
     * @param images_download the images_download to set
     */
    public void setImages_download(String images_download)
    {
        this.images_download = images_download;
    }

    /**
     * @return the images_draft
     */
    public String getImages_draft()
    {
        return images_draft;
    }

    /**
     * @param images_draft the images_draft to set
     */
    public void setImages_draft(String images_draft)
    {
        this.images_draft = images_draft;
    }

    /**
     * @return the images_editContact1
     */
    public String getImages_editContact1()
    {
        return images_editContact1;
    }

    /**
     * @param images_editContact1 the images_editContact1 to set
     */
    public void setImages_editContact1(String images_editContact1)
    {
        this.images_editContact1 = images_editContact1;
    }

    /**
     * @return the images_editContact2
     */
    public String getImages_editContact2()
    {
        return images_editContact2;
    }

    /**
     * @param images_editContact2 the images_editContact2 to set
     */
    public void setImages_editContact2(String images_editContact2)
    {
        this.images_editContact2 = images_editContact2;
    }

    /**
     * @return the images_favorite
     */
    public String getImages_favorite()
    {
        return images_favorite;
    }

    /**
     * @param images_favorite the images_favorite to set
     */
    public void setImages_favorite(String images_favorite)
    {
        this.images_favorite = images_favorite;
    }

    /**
     * @return the images_inbox
     */
    public String getImages_inbox()
    {
        return images_inbox;
    }

    /**
     * @param images_inbox the images_inbox to set
     */
    public void setImages_inbox(String images_inbox)
    {
        this.images_inbox = images_inbox;
    }

    /**
     * @return the images_leaf
     */
    public String getImages_leaf()
    {
        return images_leaf;
    }

    /**
     * @param images_leaf the images_leaf to set
     */
    public void setImages_leaf(String images_leaf)
    {
        this.images_leaf = images_leaf;
    }

    /**
     * @return the images_local
     */
    public String getImages_local()
    {
        return images_local;
    }

    /**
     * @param images_local the images_local to set
     */
    public void setImages_local(String images_local)
    {
        this.images_local = images_local;
    }

    /**
     * @return the images_mobile
     */
    public String getImages_mobile()
    {
        return images_mobile;
    }

    /**
     * @param images_mobile the images_mobile to set
     */
    public void setImages_mobile(String images_mobile)
    {
        this.images_mobile = images_mobile;
    }

    /**
     * @return the images_mobileIcon
     */
    public String getImages_mobileIcon()
    {
        return images_mobileIcon;
    }

    /**
     * @param images_mobileIcon the images_mobileIcon to set
     */
    public void setImages_mobileIcon(String images_mobileIcon)
    {
        this.images_mobileIcon = images_mobileIcon;
    }

    /**
     * @return the images_newContact1
     */
    public String getImages_newContact1()
    {
        return images_newContact1;
    }

    /**
     * @param images_newContact1 the images_newContact1 to set
     */
    public void setImages_newContact1(String images_newContact1)
    {
        this.images_newContact1 = images_newContact1;
    }

    /**
     * @return the images_newContact2
     */
    public String getImages_newContact2()
    {
        return images_newContact2;
    }

    /**
     * @param images_newContact2 the images_newContact2 to set
     */
    public void setImages_newContact2(String images_newContact2)
    {
        this.images_newContact2 = images_newContact2;
    }

    /**
     * @return the images_newSms1
     */
    public String getImages_newSms1()
    {
        return images_newSms1;
    }

    /**
     * @param images_newSms1 the images_newSms1 to set
     */
    public void setImages_newSms1(String images_newSms1)
    {
        this.images_newSms1 = images_newSms1;
    }

    /**
     * @return the images_newSms2
     */
    public String getImages_newSms2()
    {
        return images_newSms2;
    }

    /**
     * @param images_newSms2 the images_newSms2 to set
     */
    public void setImages_newSms2(String images_newSms2)
    {
        this.images_newSms2 = images_newSms2;
    }

    /**
     * @return the images_newSms_Disabled
     */
    public String getImages_newSms_Disabled()
    {
        return images_newSms_Disabled;
    }

    /**
     * @param images_newSms_Disabled the images_newSms_Disabled to set
     */
    public void setImages_newSms_Disabled(String images_newSms_Disabled)
    {
        this.images_newSms_Disabled = images_newSms_Disabled;
    }

    /**
     * @return the images_delSms_Disabled
     */
    public String getImages_delSms_Disabled()
    {
        return images_delSms_Disabled;
    }

    /**
     * @param images_delSms_Disabled the images_delSms_Disabled to set
     */
    public void setImages_delSms_Disabled(String images_delSms_Disabled)
    {
        this.images_delSms_Disabled = images_delSms_Disabled;
    }

    /**
     * @return the images_sendSms_Disabled
     */
    public String getImages_sendSms_Disabled()
    {
        return images_sendSms_Disabled;
    }

    /**
     * @param images_sendSms_Disabled the images_sendSms_Disabled to set
     */
    public void setImages_sendSms_Disabled(String images_sendSms_Disabled)
    {
        this.images_sendSms_Disabled = images_sendSms_Disabled;
    }

    
    /**
     * @return the images_replySms_Rollover
     */
    public String getImages_replySms_Rollover()
    {
        return images_replySms_Rollover;
    }

    /**
     * @param images_replySms_Rollover the images_replySms_Rollover to set
     */
    public void setImages_replySms_Rollover(String images_replySms_Rollover)
    {
        this.images_replySms_Rollover = images_replySms_Rollover;
    }
    
    /**
     * @return the images_replySms_Disabled
     */
    public String getImages_replySms_Disabled()
    {
        return images_replySms_Disabled;
    }

    /**
     * @param images_replySms_Disabled the images_replySms_Disabled to set
     */
    public void setImages_replySms_Disabled(String images_replySms_Disabled)
    {
        this.images_replySms_Disabled = images_replySms_Disabled;
    }

    /**
     * @return the images_forwardSms_Rollover
     */
    public String getImages_forwardSms_Rollover()
    {
        return images_forwardSms_Rollover;
    }

    /**
     * @param images_forwardSms_Rollover the images_forwardSms_Rollover to set
     */
    public void setImages_forwardSms_Rollover(String images_forwardSms_Rollover)
    {
        this.images_forwardSms_Rollover = images_forwardSms_Rollover;
    }

    /**
     * @return the images_forwardSms_Disabled
     */
    public String getImages_forwardSms_Disabled()
    {
        return images_forwardSms_Disabled;
    }

    /**
     * @param images_forwardSms_Disabled the images_forwardSms_Disabled to set
     */
    public void setImages_forwardSms_Disabled(String images_forwardSms_Disabled)
    {
        this.images_forwardSms_Disabled = images_forwardSms_Disabled;
    }

    /**
     * @return the images_callSms_Rollover
     */
    public String getImages_callSms_Rollover()
    {
        return images_callSms_Rollover;
    }

    /**
     * @param images_callSms_Rollover the images_callSms_Rollover to set
     */
    public void setImages_callSms_Rollover(String images_callSms_Rollover)
    {
        this.images_callSms_Rollover = images_callSms_Rollover;
    }

    /**
     * @return the images_callSms_Disabled
     */
    public String getImages_callSms_Disabled()
    {
        return images_callSms_Disabled;
    }

    /**
     * @param images_callSms_Disabled the images_callSms_Disabled to set
     */
    public void setImages_callSms_Disabled(String images_callSms_Disabled)
    {
        this.images_callSms_Disabled = images_callSms_Disabled;
    }

    /**
     * @return the images_searchSms_Disabled
     */
    public String getImages_searchSms_Disabled()
    {
        return images_searchSms_Disabled;
    }

    /**
     * @param images_searchSms_Disabled the images_searchSms_Disabled to set
     */
    public void setImages_searchSms_Disabled(String images_searchSms_Disabled)
    {
        this.images_searchSms_Disabled = images_searchSms_Disabled;
    }

    /**
     * @return the images_newContact_Disabled
     */
    public String getImages_newContact_Disabled()
    {
        return images_newContact_Disabled;
    }

    /**
     * @param images_newContact_Disabled the images_newContact_Disabled to set
     */
    public void setImages_newContact_Disabled(String images_newContact_Disabled)
    {
        this.images_newContact_Disabled = images_newContact_Disabled;
    }

    /**
     * @return the images_editContact_Disabled
     */
    public String getImages_editContact_Disabled()
    {
        return images_editContact_Disabled;
    }

    /**
     * @param images_editContact_Disabled the images_editContact_Disabled to set
     */
    public void setImages_editContact_Disabled(String images_editContact_Disabled)
    {
        this.images_editContact_Disabled = images_editContact_Disabled;
    }

    /**
     * @return the images_outbox
     */
    public String getImages_outbox()
    {
        return images_outbox;
    }

    /**
     * @param images_outbox the images_outbox to set
     */
    public void setImages_outbox(String images_outbox)
    {
        this.images_outbox = images_outbox;
    }

    /**
     * @return the images_path
     */
    public String getImages_path()
    {
        // Returns the directory text as stored; getters for individual images do not prefix it.
        return images_path;
    }

    /**
     * @param images_path the images_path to set
     */
    public void setImages_path(String images_path)
    {
        this.images_path = images_path;
    }
    
    /**
     * @return the images_report
     */
    public String getImages_report()
    {
        return images_report;
    }

    /**
     * @param images_report the images_report to set
     */
    public void setImages_report(String images_report)
    {
        this.images_report = images_report;
    }

    /**
     * @return the images_searchSms1
     */
    public String getImages_searchSms1()
    {
        return images_searchSms1;
    }

    /**
     * @param images_searchSms1 the images_searchSms1 to set
     */
    public void setImages_searchSms1(String images_searchSms1)
    {
        this.images_searchSms1 = images_searchSms1;
    }

    /**
     * @return the images_searchSms2
     */
    public String getImages_searchSms2()
    {
        return images_searchSms2;
    }

    /**
     * @param images_searchSms2 the images_searchSms2 to set
     */
    public void setImages_searchSms2(String images_searchSms2)
    {
        this.images_searchSms2 = images_searchSms2;
    }

    /**
     * @return the images_sendContact1
     */
    public String getImages_sendContact1()
    {
        return images_sendContact1;
    }

    /**
     * @param images_sendContact1 the images_sendContact1 to set
     */
    public void setImages_sendContact1(String images_sendContact1)
    {
        this.images_sendContact1 = images_sendContact1;
    }

    /**
     * @return the images_sendContact2
     */
    public String getImages_sendContact2()
    {
        return images_sendContact2;
    }

    /**
     * @param images_sendContact2 the images_sendContact2 to set
     */
    public void setImages_sendContact2(String images_sendContact2)
    {
        this.images_sendContact2 = images_sendContact2;
    }

    /**
     * @return the images_seperator
     */
    public String getImages_seperator()
    {
        return images_seperator;
    }

    /**
     * @param images_seperator the images_seperator to set
     */
    public void setImages_seperator(String images_seperator)
    {
        this.images_seperator = images_seperator;
    }

    /**
     * @return the images_stat
     */
    public String getImages_stat()
    {
        return images_stat;
    }

    /**
     * @param images_stat the images_stat to set
     */
    public void setImages_stat(String images_stat)
    {
        this.images_stat = images_stat;
    }

    /**
     * @return the images_title1
     */
    public String getImages_title1()
    {
        return images_title1;
    }

    /**
     * @param images_title1 the images_title1 to set
     */
    public void setImages_title1(String images_title1)
    {
        this.images_title1 = images_title1;
    }

    /**
     * 语音呼叫试呼声音文件
     */
    public String getAudition_Sound_File()
    {
        // Returns the stored sound file name or path, or null if it is unset.
        return audition_Sound_File;
    }

    /**
     * 语音呼叫试呼声音文件
     * @param audition_Sound_File
     */
    public void setAudition_Sound_File(String audition_Sound_File)
    {
        this.audition_Sound_File = audition_Sound_File;
    }

    /**
     * 接通声音文件
     */
    public String getCallOn_Sound_File()
    {
        return callOn_Sound_File;
    }

    /**
     * 接通声音文件
     * @param callOn_Sound_File
     */
    public void setCallOn_Sound_File(String callOn_Sound_File)
    {
        this.callOn_Sound_File = callOn_Sound_File;
    }

    /**
     * 语音呼叫打开窗口图标
     */
    public String getImages_title_Call()
    {
        // Its bean property is images_title_Call, while the setter below defines
        // images_Title_Call; both reach the same field, so code calling the methods directly is
        // unaffected.
        return images_title_Call;
    }

    /**
     * 语音呼叫打开窗口图标
     * @param images_Title_Call
     */
    public void setImages_Title_Call(String images_Title_Call)
    {
        // Writes the same field that getImages_title_Call reads, even though the capital T gives
        // it a different bean property name.
        this.images_title_Call = images_Title_Call;
    }

    /**
     * 静音状态图标
     */
    public String getImages_Mike_Call()
    {
        // Reads images_mike_Call; the capital M appears only in the method names.
        return images_mike_Call;
    }

    /**
     * 静音状态图标
     * @param images_Mike_Call
     */
    public void setImages_Mike_Call(String images_Mike_Call)
    {
        this.images_mike_Call = images_Mike_Call;
    }

    /**
     * 静音恢复图标
     */
    public String getImages_Mike_Lose_Call()
    {
        // Reads images_mike_lose_Call; the method name capitalizes Mike and Lose.
        return images_mike_lose_Call;
    }

    /**
     * 静音恢复图标
     * @param images_Mike_Lose_Call
     */
    public void setImages_Mike_Lose_Call(String images_Mike_Lose_Call)
    {
        this.images_mike_lose_Call = images_Mike_Lose_Call;
    }

    /**
     * 音量
     */
    public String getImages_volume_Call()
    {
        return images_volume_Call;
    }

    /**
     * 音量
     * @param images_Volume_Call
     */
    public void setImages_volume_Call(String images_Volume_Call)
    {
        this.images_volume_Call = images_Volume_Call;
    }
    
    /**
     * The volume down and volume up images are separate from images_volume_Call.
     */
    public String getImages_subVolume_Call()
    {
        return images_subVolume_Call;
    }
    
    public void setImages_subVolume_Call(String images_subVolume_Call)
    {
        this.images_subVolume_Call = images_subVolume_Call;
    }
    
    public String getImages_plusVolume_Call()
    {
        return images_plusVolume_Call;
    }
    
    public void setImages_plusVolume_Call(String images_plusVolume_Call)
    {
        this.images_plusVolume_Call= images_plusVolume_Call;
    }
    /**
     * 键盘0键
     */
    public String getImages_zero_Call()
    {
        return images_zero_Call;
    }

    /**
     * 键盘0键
     * @param images_Zero_Call
     */
    public void setImages_zero_Call(String images_Zero_Call)
    {
        this.images_zero_Call = images_Zero_Call;
    }

    /**
     * 键盘1键
     */
    public String getImages_one_Call()
    {
        return images_one_Call;
    }

    /**
     * 键盘1键
     * @param images_One_Call
     */
    public void setImages_one_Call(String images_One_Call)
    {
        this.images_one_Call = images_One_Call;
    }

    /**
     * 键盘2键
     */
    public String getImages_two_Call()
    {
        return images_two_Call;
    }

    /**
     * 键盘2键
     * @param images_Two_Call
     */
    public void setImages_two_Call(String images_Two_Call)
    {
        this.images_two_Call = images_Two_Call;
    }

    /**
     * 键盘3键
     */
    public String getImages_three_Call()
    {
        return images_three_Call;
    }

    /**
     * 键盘3键
     * @param images_Three_Call
     */
    public void setImages_three_Call(String images_Three_Call)
    {
        this.images_three_Call = images_Three_Call;
    }

    /**
     * 键盘4键
     */
    public String getImages_four_Call()
    {
        return images_four_Call;
    }

    /**
     * 键盘4键
     * @param images_Four_Call
     */
    public void setImages_four_Call(String images_Four_Call)
    {
        this.images_four_Call = images_Four_Call;
    }

    /**
     * 键盘5键
     */
    public String getImages_five_Call()
    {
        return images_five_Call;
    }

    /**
     * 键盘5键
     * @param images_Five_Call
     */
    public void setImages_five_Call(String images_Five_Call)
    {
        this.images_five_Call = images_Five_Call;
    }

    /**
     * 键盘6键
     */
    public String getImages_six_Call()
    {
        return images_six_Call;
    }

    /**
     * 键盘6键
     * @param images_Six_Call
     */
    public void setImages_six_Call(String images_Six_Call)
    {
        this.images_six_Call = images_Six_Call;
    }

    /**
     * 键盘7键
     */
    public String getImages_seven_Call()
    {
        return images_seven_Call;
    }

    /**
     * 键盘7键
     * @param images_Seven_Call
     */
    public void setImages_seven_Call(String images_Seven_Call)
    {
        this.images_seven_Call = images_Seven_Call;
    }

    /**
     * 键盘8键
     */
    public String getImages_eight_Call()
    {
        return images_eight_Call;
    }

    /**
     * 键盘8键
     * @param images_Eight_Call
     */
    public void setImages_eight_Call(String images_Eight_Call)
    {
        this.images_eight_Call = images_Eight_Call;
    }

    /**
     * 键盘9键
     */
    public String getImages_nine_Call()
    {
        return images_nine_Call;
    }

    /**
     * 键盘9键
     * @param images_Nine_Call
     */
    public void setImages_nine_Call(String images_Nine_Call)
    {
        this.images_nine_Call = images_Nine_Call;
    }

    /**
     * *键
     */
    public String getImages_star_Call()
    {
        return images_star_Call;
    }

    /**
     * *键
     * @param images_Star_Call
     */
    public void setImages_star_Call(String images_Star_Call)
    {
        this.images_star_Call = images_Star_Call;
    }

    /**
     * ＃键
     */
    public String getImages_pound_Call()
    {
        return images_pound_Call;
    }

    /**
     * ＃键
     * @param images_Pound_Call
     */
    public void setImages_pound_Call(String images_Pound_Call)
    {
        this.images_pound_Call = images_Pound_Call;
    }

    /**
     *接通
     */
    public String getImages_callon_Call()
    {
        return images_callon_Call;
    }

    /**
     *接通
     * @param images_Callon_Call
     */
    public void setImages_callon_Call(String images_Callon_Call)
    {
        this.images_callon_Call = images_Callon_Call;
    }

    /**
     *挂断
     */
    public String getImages_hangup_Call()
    {
        return images_hangup_Call;
    }

    /**
     *挂断
     * @param images_Hangup_Call
     */
    public void setImages_hangup_Call(String images_Hangup_Call)
    {
        this.images_hangup_Call = images_Hangup_Call;
    }

    /**
     * 查找联系人
     */
    public String getImages_phonebook_Call()
    {
        return images_phonebook_Call;
    }

    /**
     * 查找联系人
     * @param images_Phonebook_Call
     */
    public void setImages_phonebook_Call(String images_Phonebook_Call)
    {
        this.images_phonebook_Call = images_Phonebook_Call;
    }

    /**
     * 删除
     */
    public String getImages_delete_Call()
    {
        return images_delete_Call;
    }

    /**
     * 删除
     * @param images_Delete_Call
     */
    public void setImages_delete_Call(String images_Delete_Call)
    {
        this.images_delete_Call = images_Delete_Call;
    }

    /**
     * +号
     */
    public String getImages_plus_Call()
    {
        return images_plus_Call;
    }

    /**
     * +号
     * @param images_Plus_Call
     */
    public void setImages_plus_Call(String images_Plus_Call)
    {
        this.images_plus_Call = images_Plus_Call;
    }

    /**
     * 返回
     */
    public String getImages_return_Call()
    {
        return images_return_Call;
    }

    /**
     * 返回
     * @param images_Return_Call
     */
    public void setImages_return_Call(String images_Return_Call)
    {
        this.images_return_Call = images_Return_Call;
    }

    /**
     * 语音通话记录界面图标
     */
    public String getImages_title_CallLog()
    {
        // The field it reads is spelled images_title_Calllog, with a lowercase second l, while the
        // method name uses CallLog.
        return images_title_Calllog;
    }

    /**
     * 语音通话记录界面图标
     * @param images_Title_CallLog
     */
    public void setImages_Title_CallLog(String images_Title_CallLog)
    {
        // As with the call title setter, the capital T here makes the bean property name differ
        // from the getter's, although both touch images_title_Calllog.
        this.images_title_Calllog = images_Title_CallLog;
    }

    /**
     * 试呼时间
     */
    public String getTestSoundTime()
    {
        // Returns text, not a number; a caller that needs a duration must parse it and handle null
        // or non-numeric input itself.
        return testSoundTime;
    }

    /**
     * 试呼时间
     * @param testSoundTime
     */
    public void setTestSoundTime(String testSoundTime)
    {
        this.testSoundTime = testSoundTime;
    }

    /**
     * @return the images_title4
     */
    public String getImages_title4()
    {
        return images_title4;
    }

    /**
     * @param images_title4 the images_title4 to set
     */
    public void setImages_title4(String images_title4)
    {
        this.images_title4 = images_title4;
    }

    /**
     * @return the images_title5
     */
    public String getImages_title5()
    {
        return images_title5;
    }

    /**
     * @param images_title5 the images_title5 to set
     */
    public void setImages_title5(String images_title5)
    {
        this.images_title5 = images_title5;
    }

    /**
     * @return the images_title6
     */
    public String getImages_title6()
    {
        return images_title6;
    }

    /**
     * @param images_title6 the images_title6 to set
     */
    public void setImages_title6(String images_title6)
    {
        this.images_title6 = images_title6;
    }

    /**
     * @return the images_title7
     */
    public String getImages_title7()
    {
        return images_title7;
    }

    /**
     * @param images_title7 the images_title7 to set
     */
    public void setImages_title7(String images_title7)
    {
        this.images_title7 = images_title7;
    }

    /**
     * @return the images_transfer
     */
    public String getImages_transfer()
    {
        return images_transfer;
    }

    /**
     * @param images_transfer the images_transfer to set
     */
    public void setImages_transfer(String images_transfer)
    {
        this.images_transfer = images_transfer;
    }

    /**
     * @return the images_trash
     */
    public String getImages_trash()
    {
        return images_trash;
    }

    /**
     * @param images_trash the images_trash to set
     */
    public void setImages_trash(String images_trash)
    {
        this.images_trash = images_trash;
    }

    /**
     * @return the images_upload
     */
    public String getImages_upload()
    {
        return images_upload;
    }

    /**
     * @param images_upload the images_upload to set
     */
    public void setImages_upload(String images_upload)
    {
        this.images_upload = images_upload;
    }

    /**
     * @return the images_splash
     */
    public String getImages_splash()
    {
        return images_splash;
    }

    /**
     * @param images_splash the images_splash to set
     */
    public void setImages_splash(String images_splash)
    {
        this.images_splash = images_splash;
    }

    /**
     * @return the laguageType
     */
    public String getLaguageType()
    {
        // Returns the value exactly as stored; the bean does not map it to a locale.
        return laguageType;
    }

    /**
     * @param laguageType the laguageType to set
     */
    public void setLaguageType(String laguageType)
    {
        this.laguageType = laguageType;
    }

    

    /**
     * The signal getters return only their own field, so level 0 yields null if only the higher
     * levels were configured.
     */
    public String getImages_statusBar_icon_singnal_0() {
		return images_statusBar_icon_singnal_0;
	}



	/**
	 * Stores the level 0 image name with no check that it differs from the other levels.
	 */
	public void setImages_statusBar_icon_singnal_0(
			String images_statusBar_icon_singnal_0) {
		this.images_statusBar_icon_singnal_0 = images_statusBar_icon_singnal_0;
	}



	/**
     * @return the images_statusBar_icon_singnal_1
     */
    public String getImages_statusBar_icon_singnal_1()
    {
        return images_statusBar_icon_singnal_1;
    }

    /**
     * @param images_statusBar_icon_singnal_1 the images_statusBar_icon_singnal_1 to set
     */
    public void setImages_statusBar_icon_singnal_1(String images_statusBar_icon_singnal_1)
    {
        this.images_statusBar_icon_singnal_1 = images_statusBar_icon_singnal_1;
    }

    /**
     * @return the images_statusBar_icon_singnal_2
     */
    public String getImages_statusBar_icon_singnal_2()
    {
        return images_statusBar_icon_singnal_2;
    }

    /**
     * @param images_statusBar_icon_singnal_2 the images_statusBar_icon_singnal_2 to set
     */
    public void setImages_statusBar_icon_singnal_2(String images_statusBar_icon_singnal_2)
    {
        this.images_statusBar_icon_singnal_2 = images_statusBar_icon_singnal_2;
    }

    /**
     * @return the images_statusBar_icon_singnal_3
     */
    public String getImages_statusBar_icon_singnal_3()
    {
        return images_statusBar_icon_singnal_3;
    }

    /**
     * @param images_statusBar_icon_singnal_3 the images_statusBar_icon_singnal_3 to set
     */
    public void setImages_statusBar_icon_singnal_3(String images_statusBar_icon_singnal_3)
    {
        this.images_statusBar_icon_singnal_3 = images_statusBar_icon_singnal_3;
    }

    /**
     * @return the images_statusBar_icon_singnal_4
     */
    public String getImages_statusBar_icon_singnal_4()
    {
        return images_statusBar_icon_singnal_4;
    }

    /**
     * @param images_statusBar_icon_singnal_4 the images_statusBar_icon_singnal_4 to set
     */
    public void setImages_statusBar_icon_singnal_4(String images_statusBar_icon_singnal_4)
    {
        this.images_statusBar_icon_singnal_4 = images_statusBar_icon_singnal_4;
    }

    /**
     * @return the images_statusBar_icon_singnal_5
     */
    public String getImages_statusBar_icon_singnal_5()
    {
        return images_statusBar_icon_singnal_5;
    }

    /**
     * @param images_statusBar_icon_singnal_5 the images_statusBar_icon_singnal_5 to set
     */
    public void setImages_statusBar_icon_singnal_5(String images_statusBar_icon_singnal_5)
    {
        this.images_statusBar_icon_singnal_5 = images_statusBar_icon_singnal_5;
    }

    /**
     * @return the appFrame_createButtonPanel_1
     */
    public String getAppFrame_createButtonPanel_1()
    {
        return appFrame_createButtonPanel_1;
    }

    /**
     * @param appFrame_createButtonPanel_1 the appFrame_createButtonPanel_1 to set
     */
    public void setAppFrame_createButtonPanel_1(String appFrame_createButtonPanel_1)
    {
        this.appFrame_createButtonPanel_1 = appFrame_createButtonPanel_1;
    }

    /**
     * @return the appFrame_createButtonPanel_2
     */
    public String getAppFrame_createButtonPanel_2()
    {
        return appFrame_createButtonPanel_2;
    }

    /**
     * @param appFrame_createButtonPanel_2 the appFrame_createButtonPanel_2 to set
     */
    public void setAppFrame_createButtonPanel_2(String appFrame_createButtonPanel_2)
    {
        this.appFrame_createButtonPanel_2 = appFrame_createButtonPanel_2;
    }

    /**
     * @return the appFrame_createButtonPanel_3
     */
    public String getAppFrame_createButtonPanel_3()
    {
        return appFrame_createButtonPanel_3;
    }

    /**
     * @param appFrame_createButtonPanel_3 the appFrame_createButtonPanel_3 to set
     */
    public void setAppFrame_createButtonPanel_3(String appFrame_createButtonPanel_3)
    {
        this.appFrame_createButtonPanel_3 = appFrame_createButtonPanel_3;
    }

    /**
     * @return the appFrame_createButtonPanel_4
     */
    public String getAppFrame_createButtonPanel_4()
    {
        return appFrame_createButtonPanel_4;
    }

    /**
     * @param appFrame_createButtonPanel_4 the appFrame_createButtonPanel_4 to set
     */
    public void setAppFrame_createButtonPanel_4(String appFrame_createButtonPanel_4)
    {
        this.appFrame_createButtonPanel_4 = appFrame_createButtonPanel_4;
    }

    /**
     * @return the appFrame_createJTabbedPanePanel_1
     */
    public String getAppFrame_createJTabbedPanePanel_1()
    {
        return appFrame_createJTabbedPanePanel_1;
    }

    /**
     * @param appFrame_createJTabbedPanePanel_1 the appFrame_createJTabbedPanePanel_1 to set
     */
    public void setAppFrame_createJTabbedPanePanel_1(String appFrame_createJTabbedPanePanel_1)
    {
        this.appFrame_createJTabbedPanePanel_1 = appFrame_createJTabbedPanePanel_1;
    }

    /**
     * @return the appFrame_createJTabbedPanePanel_2
     */
    public String getAppFrame_createJTabbedPanePanel_2()
    {
        return appFrame_createJTabbedPanePanel_2;
    }

    /**
     * @param appFrame_createJTabbedPanePanel_2 the appFrame_createJTabbedPanePanel_2 to set
     */
    public void setAppFrame_createJTabbedPanePanel_2(String appFrame_createJTabbedPanePanel_2)
    {
        this.appFrame_createJTabbedPanePanel_2 = appFrame_createJTabbedPanePanel_2;
    }

    /**
     * @return the appFrame_createJTabbedPanePanel_3
     */
    public String getAppFrame_createJTabbedPanePanel_3()
    {
        return appFrame_createJTabbedPanePanel_3;
    }

    /**
     * @param appFrame_createJTabbedPanePanel_3 the appFrame_createJTabbedPanePanel_3 to set
     */
    public void setAppFrame_createJTabbedPanePanel_3(String appFrame_createJTabbedPanePanel_3)
    {
        this.appFrame_createJTabbedPanePanel_3 = appFrame_createJTabbedPanePanel_3;
    }

    /**
     * @return the appFrame_createJTabbedPanePanel_4
     */
    public String getAppFrame_createJTabbedPanePanel_4()
    {
        return appFrame_createJTabbedPanePanel_4;
    }

    /**
     * @param appFrame_createJTabbedPanePanel_4 the appFrame_createJTabbedPanePanel_4 to set
     */
    public void setAppFrame_createJTabbedPanePanel_4(String appFrame_createJTabbedPanePanel_4)
    {
        this.appFrame_createJTabbedPanePanel_4 = appFrame_createJTabbedPanePanel_4;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_2
     */
    public String getAppFrame_createPhoneBookPanel_2()
    {
        return appFrame_createPhoneBookPanel_2;
    }

    /**
     * @param appFrame_createPhoneBookPanel_2 the appFrame_createPhoneBookPanel_2 to set
     */
    public void setAppFrame_createPhoneBookPanel_2(String appFrame_createPhoneBookPanel_2)
    {
        this.appFrame_createPhoneBookPanel_2 = appFrame_createPhoneBookPanel_2;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_4
     */
    public String getAppFrame_createPhoneBookPanel_4()
    {
        return appFrame_createPhoneBookPanel_4;
    }

    /**
     * @param appFrame_createPhoneBookPanel_4 the appFrame_createPhoneBookPanel_4 to set
     */
    public void setAppFrame_createPhoneBookPanel_4(String appFrame_createPhoneBookPanel_4)
    {
        this.appFrame_createPhoneBookPanel_4 = appFrame_createPhoneBookPanel_4;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_5
     */
    public String getAppFrame_createPhoneBookPanel_5()
    {
        return appFrame_createPhoneBookPanel_5;
    }

    /**
     * @param appFrame_createPhoneBookPanel_5 the appFrame_createPhoneBookPanel_5 to set
     */
    public void setAppFrame_createPhoneBookPanel_5(String appFrame_createPhoneBookPanel_5)
    {
        this.appFrame_createPhoneBookPanel_5 = appFrame_createPhoneBookPanel_5;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_6
     */
    public String getAppFrame_createPhoneBookPanel_6()
    {
        return appFrame_createPhoneBookPanel_6;
    }

    /**
     * @param appFrame_createPhoneBookPanel_6 the appFrame_createPhoneBookPanel_6 to set
     */
    public void setAppFrame_createPhoneBookPanel_6(String appFrame_createPhoneBookPanel_6)
    {
        this.appFrame_createPhoneBookPanel_6 = appFrame_createPhoneBookPanel_6;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_8
     */
    public String getAppFrame_createPhoneBookPanel_8()
    {
        return appFrame_createPhoneBookPanel_8;
    }

    /**
     * @param appFrame_createPhoneBookPanel_8 the appFrame_createPhoneBookPanel_8 to set
     */
    public void setAppFrame_createPhoneBookPanel_8(String appFrame_createPhoneBookPanel_8)
    {
        this.appFrame_createPhoneBookPanel_8 = appFrame_createPhoneBookPanel_8;
    }

    /**
     * @return the appFrame_createPhoneBookPanel_11
     */
    public String getAppFrame_createPhoneBookPanel_11()
    {
        return appFrame_createPhoneBookPanel_11;
    }

    /**
     * @param appFrame_createPhoneBookPanel_11 the appFrame_createPhoneBookPanel_11 to set
     */
    public void setAppFrame_createPhoneBookPanel_11(String appFrame_createPhoneBookPanel_11)
    {
        this.appFrame_createPhoneBookPanel_11 = appFrame_createPhoneBookPanel_11;
    }

    /**
     * @return the appFrame_createConnManagePanel_2
     */
    public String getAppFrame_createConnManagePanel_2()
    {
        return appFrame_createConnManagePanel_2;
    }

    /**
     * @param appFrame_createConnManagePanel_2 the appFrame_createConnManagePanel_2 to set
     */
    public void setAppFrame_createConnManagePanel_2(String appFrame_createConnManagePanel_2)
    {
        this.appFrame_createConnManagePanel_2 = appFrame_createConnManagePanel_2;
    }

    /**
     * @return the appFrame_createConnManagePanel_3
     */
    public String getAppFrame_createConnManagePanel_3()
    {
        return appFrame_createConnManagePanel_3;
    }

    /**
     * @param appFrame_createConnManagePanel_3 the appFrame_createConnManagePanel_3 to set
     */
    public void setAppFrame_createConnManagePanel_3(String appFrame_createConnManagePanel_3)
    {
        this.appFrame_createConnManagePanel_3 = appFrame_createConnManagePanel_3;
    }

    /**
     * @return the appFrame_createSmsPanel_3
     */
    public String getAppFrame_createSmsPanel_3()
    {
        return appFrame_createSmsPanel_3;
    }

    /**
     * @param appFrame_createSmsPanel_3 the appFrame_createSmsPanel_3 to set
     */
    public void setAppFrame_createSmsPanel_3(String appFrame_createSmsPanel_3)
    {
        this.appFrame_createSmsPanel_3 = appFrame_createSmsPanel_3;
    }

    /**
     * @return the appFrame_createSmsPanel_4
     */
    public String getAppFrame_createSmsPanel_4()
    {
        return appFrame_createSmsPanel_4;
    }

    /**
     * @param appFrame_createSmsPanel_4 the appFrame_createSmsPanel_4 to set
     */
    public void setAppFrame_createSmsPanel_4(String appFrame_createSmsPanel_4)
    {
        this.appFrame_createSmsPanel_4 = appFrame_createSmsPanel_4;
    }

    /**
     * @return the appFrame_createSmsPanel_5
     */
    public String getAppFrame_createSmsPanel_5()
    {
        return appFrame_createSmsPanel_5;
    }

    /**
     * @param appFrame_createSmsPanel_5 the appFrame_createSmsPanel_5 to set
     */
    public void setAppFrame_createSmsPanel_5(String appFrame_createSmsPanel_5)
    {
        this.appFrame_createSmsPanel_5 = appFrame_createSmsPanel_5;
    }

    /**
     * @return the appFrame_createSmsPanel_7
     */
    public String getAppFrame_createSmsPanel_7()
    {
        return appFrame_createSmsPanel_7;
    }

    /**
     * @param appFrame_createSmsPanel_7 the appFrame_createSmsPanel_7 to set
     */
    public void setAppFrame_createSmsPanel_7(String appFrame_createSmsPanel_7)
    {
        this.appFrame_createSmsPanel_7 = appFrame_createSmsPanel_7;
    }

    /**
     * @return the default_border
     */
    public String getDefault_border()
    {
        return default_border;
    }

    /**
     * @param default_border the default_border to set
     */
    public void setDefault_border(String default_border)
    {
        this.default_border = default_border;
    }

    
    /**
     * The panel border is read independently of the default border.
     */
    public String getPanel_border()
    {
        return panel_border;
    }



    
    public void setPanel_border(String panel_border)
    {
        this.panel_border = panel_border;
    }



    /**
     * @return the devicePanel_getTablePanel_1
     */
    public String getDevicePanel_getTablePanel_1()
    {
        return devicePanel_getTablePanel_1;
    }

    /**
     * @param devicePanel_getTablePanel_1 the devicePanel_getTablePanel_1 to set
     */
    public void setDevicePanel_getTablePanel_1(String devicePanel_getTablePanel_1)
    {
        this.devicePanel_getTablePanel_1 = devicePanel_getTablePanel_1;
    }

    /**
     * @return the devicePanel_getTablePanel_2
     */
    public String getDevicePanel_getTablePanel_2()
    {
        return devicePanel_getTablePanel_2;
    }

    /**
     * @param devicePanel_getTablePanel_2 the devicePanel_getTablePanel_2 to set
     */
    public void setDevicePanel_getTablePanel_2(String devicePanel_getTablePanel_2)
    {
        this.devicePanel_getTablePanel_2 = devicePanel_getTablePanel_2;
    }

    /**
     * @return the diagnosisPanel_getTablePanel_1
     */
    public String getDiagnosisPanel_getTablePanel_1()
    {
        return diagnosisPanel_getTablePanel_1;
    }

    /**
     * @param diagnosisPanel_getTablePanel_1 the diagnosisPanel_getTablePanel_1 to set
     */
    public void setDiagnosisPanel_getTablePanel_1(String diagnosisPanel_getTablePanel_1)
    {
        this.diagnosisPanel_getTablePanel_1 = diagnosisPanel_getTablePanel_1;
    }

    /**
     * @return the diagnosisPanel_getTablePanel_2
     */
    public String getDiagnosisPanel_getTablePanel_2()
    {
        return diagnosisPanel_getTablePanel_2;
    }

    /**
     * @param diagnosisPanel_getTablePanel_2 the diagnosisPanel_getTablePanel_2 to set
     */
    public void setDiagnosisPanel_getTablePanel_2(String diagnosisPanel_getTablePanel_2)
    {
        this.diagnosisPanel_getTablePanel_2 = diagnosisPanel_getTablePanel_2;
    }

    /**
     * @return the mobilePartner_main_1
     */
    public String getMobilePartner_main_1()
    {
        return mobilePartner_main_1;
    }

    /**
     * @param mobilePartner_main_1 the mobilePartner_main_1 to set
     */
    public void setMobilePartner_main_1(String mobilePartner_main_1)
    {
        this.mobilePartner_main_1 = mobilePartner_main_1;
    }

    /**
     * @return the appFrame_createToolPanel_1
     */
    public String getAppFrame_createToolPanel_1()
    {
        return appFrame_createToolPanel_1;
    }

    /**
     * @param appFrame_createToolPanel_1 the appFrame_createToolPanel_1 to set
     */
    public void setAppFrame_createToolPanel_1(String appFrame_createToolPanel_1)
    {
        this.appFrame_createToolPanel_1 = appFrame_createToolPanel_1;
    }

    /**
     * @return the appFrame_createToolPanel_2
     */
    public String getAppFrame_createToolPanel_2()
    {
        return appFrame_createToolPanel_2;
    }

    /**
     * @param appFrame_createToolPanel_2 the appFrame_createToolPanel_2 to set
     */
    public void setAppFrame_createToolPanel_2(String appFrame_createToolPanel_2)
    {
        this.appFrame_createToolPanel_2 = appFrame_createToolPanel_2;
    }

    /**
     * @return the appFrame_createToolPanel_3
     */
    public String getAppFrame_createToolPanel_3()
    {
        return appFrame_createToolPanel_3;
    }

    /**
     * @param appFrame_createToolPanel_3 the appFrame_createToolPanel_3 to set
     */
    public void setAppFrame_createToolPanel_3(String appFrame_createToolPanel_3)
    {
        this.appFrame_createToolPanel_3 = appFrame_createToolPanel_3;
    }

    /**
     * @return the appFrame_createToolPanel_4
     */
    public String getAppFrame_createToolPanel_4()
    {
        return appFrame_createToolPanel_4;
    }

    /**
     * @param appFrame_createToolPanel_4 the appFrame_createToolPanel_4 to set
     */
    public void setAppFrame_createToolPanel_4(String appFrame_createToolPanel_4)
    {
        this.appFrame_createToolPanel_4 = appFrame_createToolPanel_4;
    }

    /**
     * @return the appFrame_createMenuBar_1
     */
    public String getAppFrame_createMenuBar_1()
    {
        return appFrame_createMenuBar_1;
    }

    /**
     * @param appFrame_createMenuBar_1 the appFrame_createMenuBar_1 to set
     */
    public void setAppFrame_createMenuBar_1(String appFrame_createMenuBar_1)
    {
        this.appFrame_createMenuBar_1 = appFrame_createMenuBar_1;
    }

    /**
     * @return the default_background_Color
     */
    public String getDefault_background_Color()
    {
        return default_background_Color;
    }

    /**
     * @param default_background_Color the default_background_Color to set
     */
    public void setDefault_background_Color(String default_background_Color)
    {
        this.default_background_Color = default_background_Color;
    }

    /**
     * @return the default_foreground_Color
     */
    public String getDefault_foreground_Color()
    {
        return default_foreground_Color;
    }

    /**
     * @param default_foreground_Color the default_foreground_Color to set
     */
    public void setDefault_foreground_Color(String default_foreground_Color)
    {
        this.default_foreground_Color = default_foreground_Color;
    }

    /**
     * @return the speedGraphics_1
     */
    public String getSpeedGraphics_1()
    {
        return speedGraphics_1;
    }

    /**
     * @param speedGraphics_1 the speedGraphics_1 to set
     */
    public void setSpeedGraphics_1(String speedGraphics_1)
    {
        this.speedGraphics_1 = speedGraphics_1;
    }

    /**
     * @return the speedGraphics_2
     */
    public String getSpeedGraphics_2()
    {
        return speedGraphics_2;
    }

    /**
     * @param speedGraphics_2 the speedGraphics_2 to set
     */
    public void setSpeedGraphics_2(String speedGraphics_2)
    {
        this.speedGraphics_2 = speedGraphics_2;
    }

    /**
     * @return the netWorkPanel_1
     */
    public String getNetWorkPanel_1()
    {
        return netWorkPanel_1;
    }

    /**
     * @param netWorkPanel_1 the netWorkPanel_1 to set
     */
    public void setNetWorkPanel_1(String netWorkPanel_1)
    {
        this.netWorkPanel_1 = netWorkPanel_1;
    }

    /**
     * @return the images_about
     */
    public String getImages_about()
    {
        return images_about;
    }

    /**
     * @param images_about the images_about to set
     */
    public void setImages_about(String images_about)
    {
        this.images_about = images_about;
    }

    /**
     * @return the connect
     */
    public String getConnect()
    {
        // Returns the connect text as stored.
        return connect;
    }

    /**
     * @param connect the connect to set
     */
    public void setConnect(String connect)
    {
        this.connect = connect;
    }

    
    /**
     * Its bean property name is showInfoDialog_1, while the field starts with a capital S.
     */
    public String getShowInfoDialog_1()
    {    
        return ShowInfoDialog_1;
    }

    
    public void setShowInfoDialog_1(String showInfoDialog_1)
    {
        // No this is needed because the lowercase parameter name differs from the capitalized
        // field name.
        ShowInfoDialog_1 = showInfoDialog_1;
    }

    
    public String getImages_connectStatus2()
    {
        return images_connectStatus2;
    }

    
    public void setImages_connectStatus2(String images_connectStatus2)
    {
        this.images_connectStatus2 = images_connectStatus2;
    }

    
    /**
     * logoImage and logo (further down) are distinct fields; this getter never returns the other
     * one.
     */
    public String getLogoImage()
    {
        return logoImage;
    }

    
    public void setLogoImage(String logoImage)
    {
        this.logoImage = logoImage;
    }

    
    public String getSystemIcon()
    {
        return systemIcon;
    }

    
    public void setSystemIcon(String systemIcon)
    {
        this.systemIcon = systemIcon;
    }

    
    public String getImages_connectIcon()
    {
        return images_connectIcon;
    }

    
    public void setImages_connectIcon(String images_connectIcon)
    {
        this.images_connectIcon = images_connectIcon;
    }

    
    public String getHelp_2_edition()
    {
        return help_2_edition;
    }

    
    public void setHelp_2_edition(String help_2_edition)
    {
        this.help_2_edition = help_2_edition;
    }

    
    public String getImages_SimFlush()
    {
        return images_SimFlush;
    }

    
    public void setImages_SimFlush(String images_SimFlush)
    {
        this.images_SimFlush = images_SimFlush;
    }

    
    public String getImages_send_failed()
    {
        return images_send_failed;
    }

    
    public void setImages_send_failed(String images_send_failed)
    {
        this.images_send_failed = images_send_failed;
    }

    
    public String getImages_Write_Sms()
    {
        return images_Write_Sms;
    }

    
    public void setImages_Write_Sms(String images_Write_Sms)
    {
        this.images_Write_Sms = images_Write_Sms;
    }

    
    public String getImages_new_sms()
    {   
        return images_new_sms;
    }

    
    public void setImages_new_sms(String images_new_sms)
    {
        this.images_new_sms = images_new_sms;
    }

    
    public String getImages_monthIcon()
    {
        return images_monthIcon;
    }

    
    public void setImages_monthIcon(String images_monthIcon)
    {
        this.images_monthIcon = images_monthIcon;
    }

    
    public String getImages_yearIcon()
    {
        return images_yearIcon;
    }

    
    public void setImages_yearIcon(String images_yearIcon)
    {
        this.images_yearIcon = images_yearIcon;
    }

    
    public String getImages_file_open()
    {
        return images_file_open;
    }

    
    public void setImages_file_open(String images_file_open)
    {
        this.images_file_open = images_file_open;
    }

    public String getImages_phone_group_icon()
    {
        return images_phone_group_icon;
    }
    
    public void setImages_phone_group_icon(String images_phone_group_icon)
    {
        this.images_phone_group_icon = images_phone_group_icon;
    }
    
    public String getAppFrame_MenuMouseOn()
    {
        return appFrame_MenuMouseOn;
    }
    
    public void setAppFrame_MenuMouseOn(String appFrame_MenuMouseOn)
    {
        this.appFrame_MenuMouseOn = appFrame_MenuMouseOn;
    }
    
    public String getAppFrame_ToolButtonMouseOn()
    {
        return appFrame_ToolButtonMouseOn;
    }
    
    public void setAppFrame_ToolButtonMouseOn(String appFrame_ToolButtonMouseOn)
    {
        this.appFrame_ToolButtonMouseOn = appFrame_ToolButtonMouseOn;
    }
    
    public String getButtonBackground()
    {
        // Reads the capitalized ButtonBackground field; the bean property name is
        // buttonBackground.
        return ButtonBackground;
    }
    
    public void setButtonBackground(String buttonBackground)
    {
        this.ButtonBackground = buttonBackground;
    }
    
    public String getButtonMouseOn()
    {
        return ButtonMouseOn;
    }
    
    public void setButtonMouseOn(String buttonMouseOn)
    {
        this.ButtonMouseOn = buttonMouseOn;
    }
    
    public String getTableheadBackground()
    {
        return TableheadBackground;
    }
    
    public void setTableheadBackground(String tableheadBackground)
    {
        this.TableheadBackground = tableheadBackground;
    }
    
    public String getTree_ChooseBackground()
    {
        return Tree_ChooseBackground;
    }
    
    public void setTree_ChooseBackground(String tree_ChooseBackground)
    {
        this.Tree_ChooseBackground = tree_ChooseBackground;
    }
    
    public String getDialogBackground()
    {
        return DialogBackground;
    }
    
    public void setDialogBackground(String dialogBackground)
    {
        this.DialogBackground = dialogBackground;
    }
    
    public String getButtonNotChooseBackGround()
    {
        return ButtonNotChooseBackGround;
    }
    
    public void setButtonNotChooseBackGround(String buttonNotChooseBackGround)
    {
        // The lowercase b parameter does not hide the capitalized field, so this plain assignment
        // writes the field.
        ButtonNotChooseBackGround = buttonNotChooseBackGround;
    }
    
    public String getScrollBarColors()
    {
        // Returns the single stored string; any list of colors it may hold is not split here.
        return ScrollBarColors;
    }
    
    public void setScrollBarColors(String scrollBarColors)
    {
        this.ScrollBarColors = scrollBarColors;
    }
    
    public String getImages_ussdIcon()
    {
        return images_ussdIcon;
    }

    public void setImages_ussdIcon(String images_ussdIcon)
    {
        this.images_ussdIcon = images_ussdIcon;
    }

    
    public String getCentent_Foreground_Color()
    {
        return centent_Foreground_Color;
    }

    
    public void setCentent_Foreground_Color(String centent_Foreground_Color)
    {
        this.centent_Foreground_Color = centent_Foreground_Color;
    }

    
    public String getTitle_Foreground_Color()
    {
        return title_Foreground_Color;
    }

    
    public void setTitle_Foreground_Color(String title_Foreground_Color)
    {
        this.title_Foreground_Color = title_Foreground_Color;
    }

    
    public String getAppFrame_menu_Foreground()
    {
        return appFrame_menu_Foreground;
    }

    
    public void setAppFrame_menu_Foreground(String appFrame_menu_Foreground)
    {
        this.appFrame_menu_Foreground = appFrame_menu_Foreground;
    }

    
    public String getSplitPane_Background()
    {
        return SplitPane_Background;
    }

    
    public void setSplitPane_Background(String splitPane_Background)
    {
        // The lowercase parameter does not hide the capitalized field, so the unqualified
        // assignment writes SplitPane_Background.
        SplitPane_Background = splitPane_Background;
    }

    
    public String getTable_header_Background()
    {
        return table_header_Background;
    }

    
    public void setTable_header_Background(String table_header_Background)
    {
        this.table_header_Background = table_header_Background;
    }

    
    public String getTable_header_Foreground()
    {
        return table_header_Foreground;
    }

    
    public void setTable_header_Foreground(String table_header_Foreground)
    {
        this.table_header_Foreground = table_header_Foreground;
    }

    
    public String getTool_Foreground()
    {
        return tool_Foreground;
    }

    
    public void setTool_Foreground(String tool_Foreground)
    {
        this.tool_Foreground = tool_Foreground;
    }

    
    /**
     * Returns the stored text, or null if unset.
     */
    public String getXinhao_Foreground()
    {
        return xinhao_Foreground;
    }

    
    public void setXinhao_Foreground(String xinhao_Foreground)
    {
        this.xinhao_Foreground = xinhao_Foreground;
    }

    
    /**
     * Reads a field declared near the end of the class; the limit is text and is not converted or
     * range-checked here.
     */
    public String getQueryphonemaxlength()
    {
        return queryphonemaxlength;
    }

    
    public void setQueryphonemaxlength(String queryphonemaxlength)
    {
        this.queryphonemaxlength = queryphonemaxlength;
    }

    
    /**
     * Its setter appears after the homePageButtonImage accessors, so the pair is split across the
     * class.
     */
    public String getQueryphoneminlength()
    {
        return queryphoneminlength;
    }



	public String getHomePageButtonImage() {
		return homePageButtonImage;
	}



	public void setHomePageButtonImage(String homePageButtonImage) {
		this.homePageButtonImage = homePageButtonImage;
	}



	/**
	 * Stores the minimum as text; nothing checks that it is numeric or that it does not exceed
	 * queryphonemaxlength.
	 */
	public  void setQueryphoneminlength(String queryphoneminlength)
    {
        this.queryphoneminlength = queryphoneminlength;
    }

    /**
     * 短信收件人最大数量设定
     * @return
     */
    public String getMaxLimitReceiver()
    {
        // Returns the limit as text; a caller that compares it with a count must parse it and
        // handle null itself.
        return maxLimitReceiver;
    }

    
    public void setMaxLimitReceiver(String maxLimitReceiver)
    {
        this.maxLimitReceiver = maxLimitReceiver;
    }
    
    //SIM卡状态栏显示控制
    public String getSimStatusDisplay() {
    	// Returns the display setting text, or null if unset.
    	return simStatusDisplay;
    }
    
    public void setSimStatusDisplay(String simStatusDisplay) {
    	this.simStatusDisplay = simStatusDisplay;
    }
    
    //SIM卡状态栏显示无效Sim卡图片设定（通过配置控制文件配置）
    public String getSim_invalid_img() {
    	return sim_invalid_img;
    }
    
    public void setSim_invalid_img(String sim_invalid_img) {
    	this.sim_invalid_img = sim_invalid_img;
    }
    
    //SIM卡状态栏显示无Sim卡图片设定（通过配置控制文件配置）
    public String getSim_no_img() {
    	return sim_no_img;
    }
    
    public void setSim_no_img(String sim_no_img) {
    	this.sim_no_img = sim_no_img;
    }
    
    /**
     * Returns the text as stored.
     */
    public String getProfile_request_con() {
    	return profile_request_con;
    }
    
    /**
     * @param profile_request_con the profile_request_con to set
     */
    public void setProfile_request_con(String profile_request_con) {
    	this.profile_request_con = profile_request_con;
    }
    
    //SIM卡状态栏显示Sim卡已准备好图片设定（通过配置控制文件配置
    public String getSim_ready_img() {
    	return sim_ready_img;
    }
    
    public void setSim_ready_img(String sim_ready_img) {
    	this.sim_ready_img = sim_ready_img;
    }
    
    /**
     * Returns the disabled USSD icon only; it does not fall back to images_ussdIcon when null.
     */
    public String getImages_disable_ussdIcon()
    {
        return images_disable_ussdIcon;
    }
    
    public void setImages_disable_ussdIcon(String images_disable_ussdIcon)
    {
        this.images_disable_ussdIcon = images_disable_ussdIcon;
    }
    
    
    /**
     * Returns the text as given; the bean performs no date parsing or formatting.
     */
    public String getSelectDate()
    {
        return selectDate;
    }
    
    
    public void setSelectDate(String selectDate)
    {
        this.selectDate = selectDate;
    }
    
    
    /**
     * Returns the text color, independent of the default foreground color.
     */
    public String getText_Foreground_Color()
    {
        return text_Foreground_Color;
    }
    
    
    public void setText_Foreground_Color(String text_Foreground_Color)
    {
        this.text_Foreground_Color = text_Foreground_Color;
    }    
   /**
    * These fields sit after accessors that use them; Java resolves field names across the whole
    * class body, so this order is harmless.
    */
   private String maxLimitReceiver;
   private String selectDate;
   private String NDIS_Tree_Node_General;
   private String NDIS_Panel_Title_Connection_Type;
   private String NDIS_RAS;
   private String NDIS_NDIS;
   /**
    * The minimum and maximum query lengths are independent strings; the bean keeps no relation
    * between them.
    */
   private String queryphoneminlength;
   private String queryphonemaxlength;
    
    /**
     * 新增NDIS设备的树节点名(常规设置)
     * @return
     */
    public String getNDIS_Tree_Node_General()
    {
        // Because the name after get begins with two capitals, java.beans.Introspector keeps the
        // property name as NDIS_Tree_Node_General instead of lowercasing its first letter.
        return NDIS_Tree_Node_General;
    }
    
    /**
     * 新增NDIS设备的树节点名(常规设置)
     * @param nDIS_Tree_Node_General
     */
    public void setNDIS_Tree_Node_General(String nDIS_Tree_Node_General)
    {
        // The lowercase n parameter differs from the field name, so this unqualified assignment
        // writes the field.
        NDIS_Tree_Node_General = nDIS_Tree_Node_General;
    }
    
    /**
     * "连接类型"面板的标题
     * @return
     */
    public String getNDIS_Panel_Title_Connection_Type()
    {
        return NDIS_Panel_Title_Connection_Type;
    }
    
    /**
     * "连接类型"面板的标题
     * @param nDIS_Panel_Title_Connection_Type
     */
    public void setNDIS_Panel_Title_Connection_Type(
            String nDIS_Panel_Title_Connection_Type)
    {
        // The same case difference lets this assignment reach the field without this.
        NDIS_Panel_Title_Connection_Type = nDIS_Panel_Title_Connection_Type;
    }
    
    
    /**
     * Returns the text as stored; any yes or no meaning is decided by the caller.
     */
    public String getShowDeviceName()
    {
        return showDeviceName;
    }
    
    
    public void setShowDeviceName(String showDeviceName)
    {
        this.showDeviceName = showDeviceName;
    }
    
    
    /**
     * Returns the value as stored, under the same spelling as the field.
     */
    public String getManual_faild_to_auto()
    {
        return manual_faild_to_auto;
    }
    
    
    public void setManual_faild_to_auto(String manual_faild_to_auto)
    {
        this.manual_faild_to_auto = manual_faild_to_auto;
    }
    
    /**
     * Call log images (images_calllog_ elements) that the other getCallLog_ accessors leave out.
     */
    private String images_calllog_call;
    
    /**
     * As with the earlier call log fields, these are reached through getCallLog_ and setCallLog_
     * methods rather than names matching the fields.
     */
    private String images_calllog_sms;
    
    private String images_calllog_rolsms;
    
    private String images_calllog_graysms;
    
    private String images_calllog_roldel;
    
    private String images_calllog_graydel;
    
    private String images_calllog_open;
    
    private String images_calllog_close;
    
    /**
     * Images and colors of the skinned main window (title bar, flex panels, help tree, setting
     * and USSD pages); image names are relative to config/images/ (most under VIPCustom/).
     */
    private String account_flex;
    
    private String activate_ussd_background;
    
    private String appFrame_tree_cender_background;
    
    private String close_button;
    
    private String contents_background;
    
    /**
     * A color held as text, kept apart from the two dialog border colors.
     */
    private String dialog_title_color;
    
    /**
     * The up and down arrow icons are separate fields; neither is derived from the other.
     */
    private String flex_arrow_down_icon;
    
    private String flex_arrow_up_icon;
    
    private String flex_pic;
    
    private String help_flex;
    
    /**
     * Postpaid and prepaid icons are independent fields.
     */
    private String images_PostpaidIcon;
    
    private String images_PrepaidIcon;
    
    /**
     * The help tree has three separate images (close, open, text), each with its own accessors.
     */
    private String img_help_tree_close;
    
    private String img_help_tree_open;
    
    private String img_help_tree_text;
    
    /**
     * This is unrelated to logoImage; the two are read and written independently.
     */
    private String logo;
    
    /**
     * The max, min and close button images are separate fields.
     */
    private String max_button;
    
    private String min_button;
    
    /**
     * Selected and unselected radio icons are independent; an unset one reads as null.
     */
    private String radioselectedicon;
    
    private String radiounselectedicon;
    
    private String setting_flex;
    
    /**
     * The select and unselect icons for settings are two independent fields.
     */
    private String setting_select_icon;
    
    private String setting_unselect_icon;
    
    private String stat_flex;
    
    private String title_panel;
    
    private String ussd_result;
    
    /**
     * This belongs to the skin_ naming set but is declared here, apart from the others, with
     * accessors at the end of the class.
     */
    private String skin_call_module;
    
    /**
     * Reads images_calllog_call; the bean property name is callLog_call.
     */
    public String getCallLog_call()
    {
        return images_calllog_call;
    }
    
    /**
     * The short parameter name is local to the method; the value goes into images_calllog_call.
     */
    public void setCallLog_call(String call)
    {
        this.images_calllog_call = call;
    }
    
    public String getCallLog_sms()
    {
        return images_calllog_sms;
    }
    
    public void setCallLog_sms(String sms)
    {
        this.images_calllog_sms = sms;
    }
    
    public String getCallLog_rolsms()
    {
        return images_calllog_rolsms;
    }
    
    public void setCallLog_rolsms(String rolsms)
    {
        this.images_calllog_rolsms = rolsms;
    }
    
    public String getCallLog_graysms()
    {
        return images_calllog_graysms;
    }
    
    public void setCallLog_graysms(String graysms)
    {
        this.images_calllog_graysms = graysms;
    }
    
    public String getCallLog_roldel()
    {
        return images_calllog_roldel;
    }
    
    public void setCallLog_roldel(String roldel)
    {
        this.images_calllog_roldel = roldel;
    }
    
    public String getCallLog_graydel()
    {
        return images_calllog_graydel;
    }
    
    public void setCallLog_graydel(String graydel)
    {
        this.images_calllog_graydel = graydel;
    }
    
    public String getCallLog_open()
    {
        return images_calllog_open;
    }
    
    public void setCallLog_open(String open)
    {
        this.images_calllog_open = open;
    }
    
    /**
     * Reads images_calllog_close, which is independent of images_calllog_open.
     */
    public String getCallLog_close()
    {
        return images_calllog_close;
    }
    
    public void setCallLog_close(String close)
    {
        this.images_calllog_close = close;
    }
    
    /**
     * Returns the stored text, or null if unset.
     */
    public String getAccount_flex()
    {
        return account_flex;
    }
    
    public void setAccount_flex(String account_flex)
    {
        this.account_flex = account_flex;
    }
    
    public String getActivate_ussd_background()
    {
        return activate_ussd_background;
    }
    
    public void setActivate_ussd_background(String activate_ussd_background)
    {
        this.activate_ussd_background = activate_ussd_background;
    }
    
    public String getAppFrame_tree_cender_background()
    {
        return appFrame_tree_cender_background;
    }
    
    public void setAppFrame_tree_cender_background(String appFrame_tree_cender_background)
    {
        this.appFrame_tree_cender_background = appFrame_tree_cender_background;
    }
    
    public String getClose_button()
    {
        return close_button;
    }
    
    public void setClose_button(String close_button)
    {
        this.close_button = close_button;
    }
    
    public String getContents_background()
    {
        return contents_background;
    }
    
    public void setContents_background(String contents_background)
    {
        this.contents_background = contents_background;
    }
    
    /**
     * Returns the color text without converting it.
     */
    public String getDialog_title_color()
    {
        return dialog_title_color;
    }
    
    public void setDialog_title_color(String dialog_title_color)
    {
        this.dialog_title_color = dialog_title_color;
    }
    
    public String getFlex_arrow_down_icon()
    {
        return flex_arrow_down_icon;
    }
    
    public void setFlex_arrow_down_icon(String flex_arrow_down_icon)
    {
        this.flex_arrow_down_icon = flex_arrow_down_icon;
    }
    
    public String getFlex_arrow_up_icon()
    {
        return flex_arrow_up_icon;
    }
    
    public void setFlex_arrow_up_icon(String flex_arrow_up_icon)
    {
        this.flex_arrow_up_icon = flex_arrow_up_icon;
    }
    
    public String getFlex_pic()
    {
        return flex_pic;
    }
    
    public void setFlex_pic(String flex_pic)
    {
        this.flex_pic = flex_pic;
    }
    
    public String getHelp_flex()
    {
        return help_flex;
    }
    
    public void setHelp_flex(String help_flex)
    {
        this.help_flex = help_flex;
    }
    
    public String getImages_PostpaidIcon()
    {
        return images_PostpaidIcon;
    }
    
    public void setImages_PostpaidIcon(String images_PostpaidIcon)
    {
        this.images_PostpaidIcon = images_PostpaidIcon;
    }
    
    public String getImages_PrepaidIcon()
    {
        return images_PrepaidIcon;
    }
    
    public void setImages_PrepaidIcon(String images_PrepaidIcon)
    {
        this.images_PrepaidIcon = images_PrepaidIcon;
    }
    
    public String getImg_help_tree_close()
    {
        return img_help_tree_close;
    }
    
    public void setImg_help_tree_close(String img_help_tree_close)
    {
        this.img_help_tree_close = img_help_tree_close;
    }
    
    public String getImg_help_tree_open()
    {
        return img_help_tree_open;
    }
    
    public void setImg_help_tree_open(String img_help_tree_open)
    {
        this.img_help_tree_open = img_help_tree_open;
    }
    
    public String getImg_help_tree_text()
    {
        return img_help_tree_text;
    }
    
    public void setImg_help_tree_text(String img_help_tree_text)
    {
        this.img_help_tree_text = img_help_tree_text;
    }
    
    /**
     * Returns only the logo field and never the value of logoImage.
     */
    public String getLogo()
    {
        return logo;
    }
    
    public void setLogo(String logo)
    {
        this.logo = logo;
    }
    
    public String getMax_button()
    {
        return max_button;
    }
    
    public void setMax_button(String max_button)
    {
        this.max_button = max_button;
    }
    
    public String getMin_button()
    {
        return min_button;
    }
    
    public void setMin_button(String min_button)
    {
        this.min_button = min_button;
    }
    
    public String getRadioselectedicon()
    {
        return radioselectedicon;
    }
    
    public void setRadioselectedicon(String radioselectedicon)
    {
        this.radioselectedicon = radioselectedicon;
    }
    
    public String getRadiounselectedicon()
    {
        return radiounselectedicon;
    }
    
    public void setRadiounselectedicon(String radiounselectedicon)
    {
        this.radiounselectedicon = radiounselectedicon;
    }
    
    public String getSetting_flex()
    {
        return setting_flex;
    }
    
    public void setSetting_flex(String setting_flex)
    {
        this.setting_flex = setting_flex;
    }
    
    public String getSetting_select_icon()
    {
        return setting_select_icon;
    }
    
    public void setSetting_select_icon(String setting_select_icon)
    {
        this.setting_select_icon = setting_select_icon;
    }
    
    public String getSetting_unselect_icon()
    {
        return setting_unselect_icon;
    }
    
    public void setSetting_unselect_icon(String setting_unselect_icon)
    {
        this.setting_unselect_icon = setting_unselect_icon;
    }
    
    public String getStat_flex()
    {
        return stat_flex;
    }
    
    public void setStat_flex(String stat_flex)
    {
        this.stat_flex = stat_flex;
    }
    
    public String getTitle_panel()
    {
        return title_panel;
    }
    
    public void setTitle_panel(String title_panel)
    {
        this.title_panel = title_panel;
    }
    
    /**
     * Returns the stored text, or null if unset.
     */
    public String getUssd_result()
    {
        return ussd_result;
    }
    
    public void setUssd_result(String ussd_result)
    {
        this.ussd_result = ussd_result;
    }
    
    /**
     * Returns the stored text for this skin entry, or null if setSkin_call_module has not been
     * called.
     */
    public String getSkin_call_module()
    {
        return skin_call_module;
    }
    
    public void setSkin_call_module(String skin_call_module)
    {
        this.skin_call_module = skin_call_module;
    }
    
}
