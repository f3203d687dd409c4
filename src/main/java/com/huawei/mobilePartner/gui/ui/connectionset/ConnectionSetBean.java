/*
 * Holds the connection settings and the flags that decide which setting items are shown, as one
 * shared instance reached through getInstance. Most setters take text and turn it into a boolean
 * with stringToBoolean, where only "1" means true, so values read as text map straight onto the
 * flags. The redial counts and intervals stay as strings. The roaming status flag is the only
 * boolean set directly.
 */
package com.huawei.mobilePartner.gui.ui.connectionset;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.Serializable;

public class ConnectionSetBean implements Serializable
{
    private static final long serialVersionUID = 12770L;
    
    /**
     * Roaming state flag; it starts false and, unlike the fields below, is set with a plain
     * boolean rather than parsed from text.
     */
    private boolean romaStatusFlag = false;
    
    /**
     * Logger used only by stringToBoolean.
     */
    private LogConfig log = Log.getLog(ConnectionSetBean.class);
    
    /** 各连接设置项是否显示 */
	private boolean autoDialonStartIsShow = true;
	/**
	 * Like the flag above, these start true, so each item stays shown until its setter is passed
	 * any text other than "1", which sets it false.
	 */
	private boolean enableAutoIsShow = true;
	private boolean roameAutoConnIsShow = true;
	private boolean redialIsShow = true;
	private boolean enableRedialIsShow = true;
	private boolean redialNumberValueIsShow = true;
	private boolean redialIntervalValueIsShow = true;
	private boolean roameAutoRedialIsShow = true;
	
	// 是否显示连接设置,默认不显示
	private boolean connSetIsShow = false;

	
    // 开机自动拨号功能，默认关闭
    private boolean openAutoConnection = false;
    // 漫游自动拨号功能，默认开启
    private boolean roamAutoConnection = true;
    // 掉线自动拨号功能，默认关闭
    private boolean cutAutoReDial = false;
    // 掉线漫游自动拨号功能，默认开启
    private boolean roamCutAutoReDial = true;
    // 掉线重拨次数
    private String reDialNumber = "3";
    // 最大重拨次数
    private String maxReDialNumber = "10";
    // 掉线重拨间隔时间
    private String reDialIntervalTime = "30";
    // 最大重拨间隔时间
    private String maxReDialIntervalTime = "60";
    
    /**
     * The single shared instance, created on the first getInstance call; the private constructor
     * leaves getInstance as the only way other classes can get one.
     */
    private static ConnectionSetBean connSetBean = null;
    
    private ConnectionSetBean()
    {
    }
    
    public static ConnectionSetBean getInstance()
    {
		// The first caller creates the object with the field defaults above, and every later call
		// returns that same object, so settings written through it are seen by all callers.
		if (connSetBean == null)
		{
			connSetBean = new ConnectionSetBean();
		}
    	return connSetBean;
    }
    
    public boolean isOpenAutoConnection()
    {
        return openAutoConnection;
    }
    
    /**
     * Only "1" turns this on; "0", "true" or null all turn it off.
     */
    public void setOpenAutoConnection(String openAutoConnection)
    {
        this.openAutoConnection = stringToBoolean(openAutoConnection);
    }
    
    public boolean isRoamAutoConnection()
    {
        return roamAutoConnection;
    }
    
    public void setRoamAutoConnection(String roamAutoConnection)
    {
        this.roamAutoConnection = stringToBoolean(roamAutoConnection);
    }
    
    public boolean isCutAutoReDial()
    {
        return cutAutoReDial;
    }
    
    public void setCutAutoReDial(String cutAutoReDial)
    {
        this.cutAutoReDial = stringToBoolean(cutAutoReDial);
    }
    
    public boolean isRoamCutAutoReDial()
    {
        return roamCutAutoReDial;
    }
    
    public void setRoamCutAutoReDial(String roamCutAutoReDial)
    {
        this.roamCutAutoReDial = stringToBoolean(roamCutAutoReDial);
    }
    
    public String getReDialNumber()
    {
        return reDialNumber;
    }
    
    /**
     * Stored exactly as given, without parsing or comparison with maxReDialNumber.
     */
    public void setReDialNumber(String reDialNumber)
    {
        this.reDialNumber = reDialNumber;
    }
    
    public String getReDialIntervalTime()
    {
        return reDialIntervalTime;
    }
    
    public void setReDialIntervalTime(String reDialIntervalTime)
    {
        this.reDialIntervalTime = reDialIntervalTime;
    }

    /**
     * 功能描述:从配置文件中获取值时，把字符串转换为Boolean值
     * 参数说明:@param value - 配置文件中的值
     * 返回类型:boolean
     */
    private boolean stringToBoolean(String value)
    {
        // Starts false, so a failure inside the try block also yields false.
        boolean tempValue = false;
        try
        {   String booleanString = "";
        	// Maps the configuration text onto Boolean's own parsing: "1" becomes "true" and any
        	// other value, null included, becomes "false"; for example "1" gives true and "yes"
        	// gives false.
        	if("1".equals(value))
        	{
        		booleanString = "true";
        	}
        	else
        	{
        		booleanString = "false";
        	}
            tempValue = Boolean.parseBoolean(booleanString);
        }
        catch (Exception ex)
        {
        	log.error("ConnectionSetBean String To Boolean Failed.");
        }
        
        return tempValue;
    }

    @Override
    public String toString()
    {
        StringBuffer strBuffer = new StringBuffer();
        
        // Joins the four switches and the two redial values with no separators, so the defaults
        // give "falsetruefalsetrue330"; the maximum values, show flags and roaming flag are left
        // out.
        strBuffer.append(openAutoConnection);
        strBuffer.append(roamAutoConnection);
        strBuffer.append(cutAutoReDial);
        strBuffer.append(roamCutAutoReDial);
        strBuffer.append(reDialNumber);
        strBuffer.append(reDialIntervalTime);
        
        return strBuffer.toString();
    }
    public String getMaxReDialNumber()
    {
        return maxReDialNumber;
    }
    public void setMaxReDialNumber(String maxReDialNumber)
    {
        this.maxReDialNumber = maxReDialNumber;
    }
    /**
     * Default "60", paired with reDialIntervalTime's default "30"; both are kept and returned as
     * plain strings.
     */
    public String getMaxReDialIntervalTime()
    {
        return maxReDialIntervalTime;
    }
    public void setMaxReDialIntervalTime(String maxReDialIntervalTime)
    {
        this.maxReDialIntervalTime = maxReDialIntervalTime;
    }
    public boolean isConnSetIsShow()
    {
        return connSetIsShow;
    }
    /**
     * connSetIsShow starts false, the reverse of the item flags, so the connection settings stay
     * hidden until this receives "1".
     */
    public void setConnSetIsShow(String connSetIsShow)
    {
        this.connSetIsShow = stringToBoolean(connSetIsShow);
    }
	public boolean isAutoDialonStartIsShow() {
		return autoDialonStartIsShow;
	}
	public void setAutoDialonStartIsShow(String autoDialonStartIsShow) {
		this.autoDialonStartIsShow = stringToBoolean(autoDialonStartIsShow);
	}
	public boolean isRoameAutoConnIsShow() {
		return roameAutoConnIsShow;
	}
	public void setRoameAutoConnIsShow(String roameAutoConnIsShow) {
		this.roameAutoConnIsShow = stringToBoolean(roameAutoConnIsShow);
	}
	public boolean isRedialIsShow() {
		return redialIsShow;
	}
	public void setRedialIsShow(String redialIsShow) {
		this.redialIsShow = stringToBoolean(redialIsShow);
	}
	
	// 是否显示允许掉线自动拨号项
	public boolean isEnableRedialIsShow() {
		return enableRedialIsShow;
	}

	// 设置是否显示允许掉线自动拨号项
	public void setEnableRedialIsShow(String enableRedialIsShow) {
		this.enableRedialIsShow = stringToBoolean(enableRedialIsShow);
	}
	
	// 是否显示掉线重拨次数
	public boolean isRedialNumberValueIsShow() {
		return redialNumberValueIsShow;
	}

	// 设置是否显示掉线重拨次数
	public void setRedialNumberValueIsShow(String redialNumberValueIsShow) {
		this.redialNumberValueIsShow = stringToBoolean(redialNumberValueIsShow);
	}
	
	// 是否显示掉线重拨时间间隔
	public boolean isRedialIntervalValueIsShow() {
		return redialIntervalValueIsShow;
	}

	// 设置是否显示掉线重拨时间间隔
	public void setRedialIntervalValueIsShow(String redialIntervalValueIsShow) {
		this.redialIntervalValueIsShow = stringToBoolean(redialIntervalValueIsShow);
	}
	
	// 是否显示漫游中掉线自动拨号

	public boolean isRoameAutoRedialIsShow() {
		return roameAutoRedialIsShow;
	}

	public void setRoameAutoRedialIsShow(String roameAutoRedialIsShow) {
		this.roameAutoRedialIsShow = stringToBoolean(roameAutoRedialIsShow);
	}

	// 是否显示掉线自动拨号一项
	public boolean isEnableAutoIsShow() {
		return enableAutoIsShow;
	}
	
	// 设置是否显示掉线自动拨号一项
	public void setEnableAutoIsShow(String enableAutoIsShow) {
		this.enableAutoIsShow = stringToBoolean(enableAutoIsShow);
	}

    
	/**
	 * 功能描述:获取是否在漫游状态
	 * 参数说明:无
	 * @return romaStatusFlag
	 */
	public boolean isRomaStatusFlag()
	{
		return romaStatusFlag;
	}

	/**
	 * 功能描述:设置romaStatusFlag的值
	 * 参数说明:romaStatusFlag
	 *
	 */
	public void setRomaStatusFlag(boolean romaStatusFlag)
	{
		// Set directly from a boolean, so it bypasses the "1"-only text mapping used by the other
		// flag setters.
		this.romaStatusFlag = romaStatusFlag;
	}
    

}
