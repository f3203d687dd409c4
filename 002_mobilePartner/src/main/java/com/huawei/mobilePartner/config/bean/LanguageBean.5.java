package com.huawei.mobilePartner.config.bean;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;

/**
 * Holds string fields for the language resources and the getter and setter
 * methods that read and write them.
 */
public class LanguageBean
{
	/**
	 * Every field starts as null, and no setter checks or converts its argument. Any getter except
	 * getCallLog returns null, or exactly what was last passed in, for an entry not yet set.
	 * String is immutable, so handing the stored reference to callers cannot let them change the
	 * text held here.
	 */
	private String operation_3_Time;
	private String operation_3_TextMessageCount;
	private String operation_3_SendTo;
	private String operation_3_Send;
	private String operation_4;
	private String operation_4_Local;
	private String call_Info;
	private String call_Log;
	private String call_Option_Visual_Prompt_Info;
	private String call_Option_Ring_Tone_Info;
	private String call_Info_Title;
	private String new_Call_Prompt;
	private String answer_Call_Button;
	private String refuse_Call_Button;
	private String call_Status_Incoming;
	private String call_Status_Connection;
	private String call_Status_Cend;
	private String call_Status_Calling;
	private String call_Status_Emergency_Orig;
	private String call_Status_Emergency_Conf;
	private String call_Status_Conf;
	private String call_No_Number;
	private String call_Control_Cause;
	private String delete_Call_Info_Prompt;
	private String clear_Call_Info_Prompt;
	private String volume_Info;
	private String set_Period;
	private String recurrence;
	private String set_Limit;
	private String set_Warnings;
	private String start_Date;
	private String set_Use_Recurrence;
	private String recurrence_Daily;
	private String recurrence_Weekly;
	private String recurrence_Monthly;
	private String data_Volume_Limit;
	private String time_Volume_Limit;
	private String time_Volume_Hours;
	private String warn_Before_Limit;
	private String warn_Reached_Exceeded;
	private String tools_operation_2_Sunday;
	private String tools_operation_2_Monday;
	private String tools_operation_2_Tuesday;
	private String tools_operation_2_Wednesday;
	private String tools_operation_2_Thursday;
	private String tools_operation_2_Friday;
	private String tools_operation_2_Saturday;
	private String tools_operation_2_Today;
	private String tools_operation_2_Cancel;
	private String tools_operation_2_Info;
	private String tools_operation_2_Reset_Counter;
	private String tools_operation_2_Red_Dialog;
	private String tools_operation_2_Oranage_Dialog;
	private String tools_operation_2_Red_Time_Dialog;
	private String tools_operation_2_Oranage_Time_Dialog;
	private String donot_show_message;
	private String tools_operation_2_Current_Total_Data_volume;
	private String tools_operation_2_Current_Total_Time_volume;
	private String tools_operation_2_OK;
	private String tools_operation_2_Show_Message;
	private String warn_title_message;
	private String statisticsBar_Message;
	private String volume_limit_info;
	private String clear_CallLog_Prompt;
	private String calling_Not_Closing_Prompt;
	private String not_Idle_Call_Prompt;
	private String please_Input_Data_volume_limit;
	private String please_Input_Time_volume_limit;
	private String note_Three_Months_Prompt;
	/**
	 * The six MouseRighKeytMenu fields keep that spelling in their accessor names. Any rename must
	 * change the field, getter, setter and every caller together.
	 */
	private String operation_4_Local_MouseRighKeytMenu_NewGroup;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	private String operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	private String operation_4_Local_MouseRighKeytMenu_RenameGroup;
	private String operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	private String operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	private String operation_4_HomeNumber;
	private String operation_4_EmailAddress;
	
	/**
	 * The operation_3 accessors appear in the reverse order of their field declarations. Each
	 * getter returns only its own field, so the order has no effect on behavior.
	 */
	public String getOperation_3_Send ()
	{
		return operation_3_Send;
	}
	public void setOperation_3_Send (String operation_3_Send)
	{
		this.operation_3_Send = operation_3_Send;
	}
	public String getOperation_3_SendTo ()
	{
		return operation_3_SendTo;
	}
	public void setOperation_3_SendTo (String operation_3_SendTo)
	{
		this.operation_3_SendTo = operation_3_SendTo;
	}
	public String getOperation_3_TextMessageCount ()
	{
		return operation_3_TextMessageCount;
	}
	public void setOperation_3_TextMessageCount (String operation_3_TextMessageCount)
	{
		this.operation_3_TextMessageCount = operation_3_TextMessageCount;
	}
	public String getOperation_3_Time ()
	{
		return operation_3_Time;
	}
	public void setOperation_3_Time (String operation_3_Time)
	{
		this.operation_3_Time = operation_3_Time;
	}
	
	public String getOperation_4 ()
	{
		return operation_4;
	}
	
	public void setOperation_4 (String operation_4)
	{
		this.operation_4 = operation_4;
	}
	
	/**
	 * The accessor name callInfo differs from the field name call_Info, and the rest of this group
	 * uses camel case without underscores. Renaming the field does not change the accessor, and
	 * renaming the accessor breaks every caller even though the field stays the same.
	 */
	public String getCallInfo()
	{
		return call_Info;
	}
	
	public void setCallInfo (String callInfo)
	{
		this.call_Info = callInfo;
	}
	
	public String getVolumeInfo()
	{
		return volume_Info;
	}
	
	public void setVolumeInfo (String volumeInfo)
	{
		this.volume_Info = volumeInfo;
	}
	
	/**
	 * The field keeps its "set_" prefix, so the accessors read setSetPeriod and getSetPeriod.
	 * Removing the doubled "Set" would rename the public method and break its callers.
	 */
	public String getSetPeriod()
	{
		return set_Period;
	}
	
	public void setSetPeriod (String set_Period)
	{
		this.set_Period = set_Period;
	}
	
	public String getRecurrence()
	{
		return recurrence;
	}
	
	public void setRecurrence (String recurrence)
	{
		this.recurrence = recurrence;
	}
	
	public String getSetLimit()
	{
		return set_Limit;
	}
	
	public void setSetLimit (String set_Limit)
	{
		this.set_Limit = set_Limit;
	}
	
	public String getSetWarnings()
	{
		return set_Warnings;
	}
	
	public void setSetWarnings (String set_Warnings)
	{
		this.set_Warnings = set_Warnings;
	}
	
	public String getStartDate()
	{
		return start_Date;
	}
	
	public void setStartDate (String start_Date)
	{
		this.start_Date = start_Date;
	}

	/**
	 * The accessor drops the "Set" prefix of its field set_Use_Recurrence, while getSetPeriod,
	 * getSetLimit and getSetWarnings keep it. Search for getUseRecurrence or setUseRecurrence, not
	 * the field name, when tracing this entry.
	 */
	public String getUseRecurrence()
	{
		return set_Use_Recurrence;
	}
	
	public void setUseRecurrence (String set_Use_Recurrence)
	{
		this.set_Use_Recurrence = set_Use_Recurrence;
	}
	
	public String getRecurrenceDaily()
	{
		return recurrence_Daily;
	}
	
	public void setRecurrenceDaily (String recurrence_Daily)
	{
		this.recurrence_Daily = recurrence_Daily;
	}
	
	public String getRecurrenceWeekly()
	{
		return recurrence_Weekly;
	}
	
	public void setRecurrenceWeekly (String recurrence_Weekly)
	{
		this.recurrence_Weekly = recurrence_Weekly;
	}
	
	public String getRecurrenceMonthly()
	{
		return recurrence_Monthly;
	}
	
	public void setRecurrenceMonthly (String recurrence_Monthly)
	{
		this.recurrence_Monthly = recurrence_Monthly;
	}

	public String getDataVolumeLimit()
	{
		return data_Volume_Limit;
	}
	
	public void setDataVolumeLimit (String data_Volume_Limit)
	{
		this.data_Volume_Limit = data_Volume_Limit;
	}
	
	public String getTimeVolumeLimit()
	{
		return time_Volume_Limit;
	}
	
	public void setTimeVolumeLimit (String time_Volume_Limit)
	{
		this.time_Volume_Limit = time_Volume_Limit;
	}
	
	public String getTimeVolumeHours()
	{
		return time_Volume_Hours;
	}
	
	public void setTimeVolumeHours (String time_Volume_Hours)
	{
		this.time_Volume_Hours = time_Volume_Hours;
	}
	
	public String getWarnBeforeLimit()
	{
		return warn_Before_Limit;
	}
	
	public void setWarnBeforeLimit (String warn_Before_Limit)
	{
		this.warn_Before_Limit = warn_Before_Limit;
	}
	
	public String getWarnReachedExceeded()
	{
		return warn_Reached_Exceeded;
	}
	
	public void setWarnReachedExceeded (String warn_Reached_Exceeded)
	{
		this.warn_Reached_Exceeded = warn_Reached_Exceeded;
	}

	/**
	 * The weekday accessors keep the full field name, underscores included, unlike the camel-case
	 * accessors above. Each day has its own field, so swapping two of these strings changes only
	 * the label shown, not any ordering held in this class.
	 */
	public String getTools_operation_2_Friday ()
	{
		return tools_operation_2_Friday;
	}
	
	/**
	 * The parameter is named Friday, not after the field, so no shadowing occurs. The "this."
	 * qualifier is kept only for symmetry with the other setters.
	 */
	public void setTools_operation_2_Friday (String  Friday)
	{
		this.tools_operation_2_Friday = Friday;
	}
	
	public String getTools_operation_2_Monday ()
	{
		return tools_operation_2_Monday;
	}
	
	public void setTools_operation_2_Monday (String  Monday)
	{
		this.tools_operation_2_Monday = Monday;
	}

	public String getTools_operation_2_Saturday ()
	{
		return tools_operation_2_Saturday;
	}
	
	public void setTools_operation_2_Saturday (String  tools_operation_2_Saturday)
	{
		this.tools_operation_2_Saturday= tools_operation_2_Saturday;
	}
	
	public String getTools_operation_2_Sunday ()
	{
		return tools_operation_2_Sunday;
	}
	
	public void setTools_operation_2_Sunday (String  tools_operation_2_Sunday)
	{
		this.tools_operation_2_Sunday = tools_operation_2_Sunday;
	}
	
	public String getTools_operation_2_Thursday ()
	{
		return tools_operation_2_Thursday;
	}
	
	public void setTools_operation_2_Thursday (String tools_operation_2_Thursday)
	{
		this.tools_operation_2_Thursday = tools_operation_2_Thursday;
	}

	public String getTools_operation_2_Tuesday ()
	{
		return tools_operation_2_Tuesday;
	}
	
	public void setTools_operation_2_Tuesday (String tools_operation_2_Tuesday)
	{
		this.tools_operation_2_Tuesday= tools_operation_2_Tuesday;
	}
	
	public String getTools_operation_2_Wednesday ()
	{
		return tools_operation_2_Wednesday;
	}
	
	public void setTools_operation_2_Wednesday (String tools_operation_2_Wednesday)
	{
		this.tools_operation_2_Wednesday= tools_operation_2_Wednesday;
	}

	public String getTools_operation_2_Today()
	{
		return tools_operation_2_Today;
	}
	
	/**
	 * As with the weekday setters, the short parameter name Today does not shadow the field.
	 */
	public void setTools_operation_2_Today (String Today)
	{
		this.tools_operation_2_Today = Today;
	}
	
	public String getTools_operation_2_Cancel()
	{
		return tools_operation_2_Cancel;
	}
	
	public void setTools_operation_2_Cancel(String tools_operation_2_Cancel)
	{
		this.tools_operation_2_Cancel= tools_operation_2_Cancel;
	}

	public String getTools_operation_2_Info()
	{
		return tools_operation_2_Info;
	}
	
	public void setTools_operation_2_Info(String tools_operation_2_Info)
	{
		this.tools_operation_2_Info = tools_operation_2_Info;
	}

	public String getTools_operation_2_Reset_Counter()
	{
		return tools_operation_2_Reset_Counter;
	}
	
	public void setTools_operation_2_Reset_Counter(String tools_operation_2_Reset_Counter)
	{
		this.tools_operation_2_Reset_Counter = tools_operation_2_Reset_Counter;
	}
	
	public String getTools_operation_2_Red_Dialog()
	{
		return tools_operation_2_Red_Dialog;
	}
	
	public void setTools_operation_2_Red_Dialog(String tools_operation_2_Red_Dialog)
	{
		this.tools_operation_2_Red_Dialog = tools_operation_2_Red_Dialog;
	}

	/**
	 * The spelling "Oranage" is part of the public method names for this entry and for the time
	 * dialog entry below. Changing it here renames the API and requires the same change in every
	 * caller.
	 */
	public String getTools_operation_2_Oranage_Dialog()
	{
		return tools_operation_2_Oranage_Dialog;
	}
	
	public void setTools_operation_2_Oranage_Dialog(String tools_operation_2_Oranage_Dialog)
	{
		this.tools_operation_2_Oranage_Dialog = tools_operation_2_Oranage_Dialog;
	}

	/**
	 * The Red and Oranage dialog entries come in two separate pairs, data and time. Each pair has
	 * its own field, so setting one never fills in the other.
	 */
	public String getTools_operation_2_Red_Time_Dialog()
	{
		return tools_operation_2_Red_Time_Dialog;
	}
	
	public void setTools_operation_2_Red_Time_Dialog(String tools_operation_2_Red_Time_Dialog)
	{
		this.tools_operation_2_Red_Time_Dialog = tools_operation_2_Red_Time_Dialog;
	}

	public String getTools_operation_2_Oranage_Time_Dialog()
	{
		return tools_operation_2_Oranage_Time_Dialog;
	}
	
	public void setTools_operation_2_Oranage_Time_Dialog(String tools_operation_2_Oranage_Time_Dialog)
	{
		this.tools_operation_2_Oranage_Time_Dialog = tools_operation_2_Oranage_Time_Dialog;
	}

	/**
	 * This accessor pair follows the field name donot_show_message exactly, lowercase start
	 * included. It does not use the tools_operation_2_ prefix of the surrounding dialog strings.
	 */
	public String getDonot_show_message()
	{
		return donot_show_message;
	}
	
	public void setDonot_show_message(String donot_show_message)
	{
		this.donot_show_message =donot_show_message;
	}

	public String getTools_operation_2_Current_Total_Data_volume()
	{
		return tools_operation_2_Current_Total_Data_volume;
	}
	
	public void setTools_operation_2_Current_Total_Data_volume(String tools_operation_2_Current_Total_Data_volume)
	{
		this.tools_operation_2_Current_Total_Data_volume
		= tools_operation_2_Current_Total_Data_volume;
	}

	public String getTools_operation_2_Current_Total_Time_volume()
	{
		return tools_operation_2_Current_Total_Time_volume;
	}
	
	public void setTools_operation_2_Current_Total_Time_volume(String tools_operation_2_Current_Total_Time_volume)
	{
		this.tools_operation_2_Current_Total_Time_volume = tools_operation_2_Current_Total_Time_volume;
	}
	
	public String getTools_operation_2_OK()
	{
		return tools_operation_2_OK;
	}
	
	public void setTools_operation_2_OK(String tools_operation_2_OK)
	{
		this.tools_operation_2_OK = tools_operation_2_OK;
	}

	public String getTools_operation_2_Show_Message()
	{
		return tools_operation_2_Show_Message;
	}
	
	public void setTools_operation_2_Show_Message(String tools_operation_2_Show_Message)
	{
		this.tools_operation_2_Show_Message = tools_operation_2_Show_Message;
	}
	
	public String getWarn_title_message()
	{
		return warn_title_message;
	}
	
	public void setWarn_title_message(String warn_title_message)
	{
		this.warn_title_message = warn_title_message;
	}
	
	public String getStatisticsBar_Message()
	{
		return statisticsBar_Message;
	}
	
	public void setStatisticsBar_Message(String statisticsBar_Message)
	{
		this.statisticsBar_Message = statisticsBar_Message;
	}
	
	public String getVolume_limit_info()
	{
		return volume_limit_info;
	}
	
	public void setVolume_limit_info(String volume_limit_info)
	{
		this.volume_limit_info = volume_limit_info;
	}
	
	/**
	 * This getter differs from every other one in the class: it returns the stored text with
	 * PublicConfig.blankString appended, not the field itself. Callers that need the exact value
	 * passed to setCallLog must allow for the extra suffix.
	 */
	public String getCallLog()
	{
		// The concatenation runs at call time, so each call builds a new String object. Compare
		// results with equals, never with ==, either against the stored value or against another
		// call's result. Java also turns a null operand into the text "null", so before setCallLog
		// runs this returns "null" followed by blankString rather than null.
		return (call_Log+PublicConfig.blankString);
	}
	
	public void setCallLog(String call_Log)
	{
		this.call_Log = call_Log;
	}
	
	/**
	 * The accessor omits the "Option" part of the field name call_Option_Visual_Prompt_Info. Look
	 * for getCallVisualPromptInfo and setCallVisualPromptInfo when tracing this entry.
	 */
	public String getCallVisualPromptInfo()
	{
		return call_Option_Visual_Prompt_Info;
	}
	
	public void setCallVisualPromptInfo(String call_Option_Visual_Prompt_Info)
	{
		this.call_Option_Visual_Prompt_Info = call_Option_Visual_Prompt_Info;
	}
	
	/**
	 * Like the visual prompt accessors, this pair omits the "Option" part of the field name
	 * call_Option_Ring_Tone_Info.
	 */
	public String getCallRingToneInfo()
	{
		return call_Option_Ring_Tone_Info;
	}
	
	public void setCallRingToneInfo(String call_Option_Ring_Tone_Info)
	{
		this.call_Option_Ring_Tone_Info = call_Option_Ring_Tone_Info;
	}
	
	/**
	 * In the call-related group the setter comes before the getter, the reverse of the earlier
	 * groups. The order has no effect; each pair still reads and writes only its own field.
	 */
	public void setCallInfoTitle(String call_Info_Title)
	{
		this.call_Info_Title = call_Info_Title;
	}

	public String getCallInfoTitle()
	{
		return this.call_Info_Title;
	}
	
	public void setNew_Call_Prompt(String new_Call_Prompt)
	{
		this.new_Call_Prompt = new_Call_Prompt;
	}
	
	public String getNew_Call_Prompt()
	{
		return this.new_Call_Prompt;
	}
	
	public void setAnswer_Call_Button(String answer_Call_Button)
	{
		this.answer_Call_Button = answer_Call_Button;
	}
	public String getAnswer_Call_Button()
	{
		return this.answer_Call_Button;
	}
	
	public void setRefuse_Call_Button(String refuse_Call_Button)
	{
		this.refuse_Call_Button = refuse_Call_Button;
	}
	public String getRefuse_Call_Button()
	{
		return this.refuse_Call_Button;
	}
	
	public void setCall_Status_Incoming(String call_Status_Incoming)
	{
		this.call_Status_Incoming = call_Status_Incoming;
	}
	public String getCall_Status_Incoming()
	{
		return this.call_Status_Incoming;
	}
	
	public void setCall_Status_Connection(String call_Status_Connection)
	{
		this.call_Status_Connection = call_Status_Connection;
	}
	public String getCall_Status_Connection()
	{
		return this.call_Status_Connection; 
	}
	
	public void setCall_Status_Cend(String call_Status_Cend)
	{
		this.call_Status_Cend = call_Status_Cend;	
	}
	public String getCall_Status_Cend()
	{
		return this.call_Status_Cend;
	}
	
	public void setCall_Status_Calling(String call_Status_Calling)
	{
		this.call_Status_Calling = call_Status_Calling;
	}
	public String getCall_Status_Calling()
	{
		return this.call_Status_Calling;
	}
	
	public void setCall_Status_Emergency_Orig(String call_Status_Emergency_Orig)
	{
		this.call_Status_Emergency_Orig = call_Status_Emergency_Orig;
	}
	public String getCall_Status_Emergency_Orig()
	{
		return this.call_Status_Emergency_Orig;
	}
	
	public void setCall_Status_Emergency_Conf(String call_Status_Emergency_Conf)
	{
		this.call_Status_Emergency_Conf = call_Status_Emergency_Conf;
	}
	public String getCall_Status_Emergency_Conf()
	{
		return this.call_Status_Emergency_Conf;
	}
	
	public void setCall_Status_Conf(String call_Status_Conf)
	{
		this.call_Status_Conf = call_Status_Conf;
	}
	public String getCall_Status_Conf()
	{
		return this.call_Status_Conf;
	}
	
	public void setCall_No_Number(String call_No_Number)
	{
		this.call_No_Number = call_No_Number;
	}
	public String getCall_No_Number()
	{
		return this.call_No_Number;
	}
	
	public void setCall_Control_Cause(String call_Control_Cause)
	{
		this.call_Control_Cause = call_Control_Cause;
	}
	public String getCall_Control_Cause()
	{
		return this.call_Control_Cause;
	}
	
	public void setDelete_Call_Info_Prompt(String delete_Call_Info_Prompt)
	{
		this.delete_Call_Info_Prompt = delete_Call_Info_Prompt;
	}
	public String getDelete_Call_Info_Prompt()
	{
		return this.delete_Call_Info_Prompt;
	}
	
	public void setClear_Call_Info_Prompt(String clear_Call_Info_Prompt)
	{
		this.clear_Call_Info_Prompt = clear_Call_Info_Prompt;
	}
	public String getClear_Call_Info_Prompt()
	{
		return this.clear_Call_Info_Prompt;
	}
	
	public void setClear_CallLog_Prompt(String clear_CallLog_Prompt)
	{
		this.clear_CallLog_Prompt = clear_CallLog_Prompt;
	}
	public String getClear_CallLog_Prompt()
	{
		return this.clear_CallLog_Prompt;
	}
	
	public void setCalling_Not_Closing_Prompt(String calling_Not_Closing_Prompt)
	{
		this.calling_Not_Closing_Prompt = calling_Not_Closing_Prompt;
	}
	public String getCalling_Not_Closing_Prompt()
	{
		return this.calling_Not_Closing_Prompt;
	}
	
	public void setNot_Idle_Call_Prompt(String not_Idle_Call_Prompt)
	{
		this.not_Idle_Call_Prompt = not_Idle_Call_Prompt;
	}
	public String getNot_Idle_Call_Prompt()
	{
		return this.not_Idle_Call_Prompt;
	}
	
	public void setPlease_Input_Data_volume_limit(String please_Input_Data_volume_limit)
	{
		this.please_Input_Data_volume_limit = please_Input_Data_volume_limit;
	}
	public String getPlease_Input_Data_volume_limit()
	{
		return this.please_Input_Data_volume_limit;
	}
	
	public void setPlease_Input_Time_volume_limit(String please_Input_Time_volume_limit)
	{
		this.please_Input_Time_volume_limit = please_Input_Time_volume_limit;
	}
	public String getPlease_Input_Time_volume_limit()
	{
		return this.please_Input_Time_volume_limit;
	}

	public void setNote_Three_Months_Prompt(String note_Three_Months_Prompt)
	{
		this.note_Three_Months_Prompt = note_Three_Months_Prompt;
	}
	public String getNote_Three_Months_Prompt()
	{
		return this.note_Three_Months_Prompt;
	}
	
	/**
	 * The EmailAddress and HomeNumber accessors follow their field names exactly, unlike the
	 * camel-case call and volume groups.
	 */
	public String getOperation_4_EmailAddress()
	{
		return operation_4_EmailAddress;
	}
	
	public void setOperation_4_EmailAddress(String operation_4_EmailAddress)
	{
		this.operation_4_EmailAddress = operation_4_EmailAddress;
	}
	public String getOperation_4_HomeNumber()
	{
		return operation_4_HomeNumber;
	}
	
	public void setOperation_4_HomeNumber(String operation_4_HomeNumber)
	{
		this.operation_4_HomeNumber = operation_4_HomeNumber;
	}

	public String getOperation_4_Local()
	{
		return operation_4_Local;
	}
	
	public void setOperation_4_Local(String operation_4_Local)
	{
		this.operation_4_Local = operation_4_Local;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_DeleteGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_DeleteGroup(String 
			operation_4_Local_MouseRighKeytMenu_DeleteGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_DeleteGroup =
				operation_4_Local_MouseRighKeytMenu_DeleteGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup =
				operation_4_Local_MouseRighKeytMenu_NewGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_information()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_information(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_information)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_information =
				operation_4_Local_MouseRighKeytMenu_NewGroup_information;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_OK(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_OK)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_OK =
				operation_4_Local_MouseRighKeytMenu_NewGroup_OK;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt()
	{
		return operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(String 
			operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt)
	{
		this.operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt =
				operation_4_Local_MouseRighKeytMenu_NewGroup_Prompt;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_RenameGroup()
	{
		return operation_4_Local_MouseRighKeytMenu_RenameGroup;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_RenameGroup(String 
			operation_4_Local_MouseRighKeytMenu_RenameGroup)
	{
		this.operation_4_Local_MouseRighKeytMenu_RenameGroup =
				operation_4_Local_MouseRighKeytMenu_RenameGroup;
	}
	
	public String getOperation_4_Local_MouseRighKeytMenu_SendTextMessage()
	{
		return operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	}
	
	public void setOperation_4_Local_MouseRighKeytMenu_SendTextMessage(String 
			operation_4_Local_MouseRighKeytMenu_SendTextMessage)
	{
		this.operation_4_Local_MouseRighKeytMenu_SendTextMessage =
				operation_4_Local_MouseRighKeytMenu_SendTextMessage;
	}
}
