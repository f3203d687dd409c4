/*
 * Reads and writes SIM SMS settings (service centre number, expiry, level and status report)
 * through the IShortMessage implementation that ATFactory supplies. Each setter passes the
 * caller's map straight through. On an exception it logs the error and returns false, and the
 * getter returns null in that case. InitSmsStateReport goes the other way: it reads the current
 * status-report setting and stores it in a local XML configuration file.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.smsinterface.ISimInfoConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;

import java.util.HashMap;

public class ISimInfoConfigImpl implements ISimInfoConfig
{
    
    /** 记录日志 */
    private static LogConfig log = Log.getLog(ISimInfoConfigImpl.class);
    
    /**
     * 设置短信中心号码，
     * 
     * @param map
     * @return boolean
     */
    public boolean setSmsCenterTel(HashMap map)
    {
        boolean returnflag = true;
        try
        {
            // The implementation is looked up on each call, and the whole map is handed to it.
            // This class reads no keys from the map.
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            returnflag = shortMessageImpl.setSmsCenterTel(map);
        }
        catch (Exception e)
        {
            log.error("setSmsCenterTel error:"+e.toString());
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 获取短信中心号码
     * 
     * @param map
     * @return String
     */
    public String getSmsCenterTel(HashMap map)
    {
        String returnflag = null;
        try
        {
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            // A null result can mean either an exception here or a null from the implementation,
            // so the caller cannot tell the two apart.
            returnflag = shortMessageImpl.getSmsCenterTel(map);
        }
        catch (Exception e)
        {
            log.error("setSmsCenterTel error:"+e.toString());
            returnflag = null;
        }
        return returnflag;
    }
    
    /**
     * 设置短信过期日期
     * 
     * @param map
     * @return boolean
     */
    public boolean setSmsDisabledDate(HashMap map)
    {
        boolean returnflag = true;
        try
        {
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            // Whatever the map holds is interpreted by the short-message implementation. This
            // method only turns exceptions into false.
            returnflag = shortMessageImpl.setSmsDisabledDate(map);
        }
        catch (Exception e)
        {
            log.error("setSmsDisabledDate error:"+e.toString());
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 设置sim卡短信级别
     * 
     * @param map
     * @return boolean
     */
    public boolean setSmsLevel(HashMap map)
    {
        boolean returnflag = true;
        try
        {
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            returnflag = shortMessageImpl.setSmsLevel(map);
        }
        catch (Exception e)
        {
            log.error("setSmsLevel error:"+e.toString());
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 初始化设置短信状态报告
     * 
     * @param map
     */
    public void InitSmsStateReport(HashMap map)
    {
       
        try
        {
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            // The current status-report value is read from the short-message implementation and
            // not from the map argument.
            String dd = shortMessageImpl.getSmsStateReport();
            // The file path is relative, so it resolves against the process working directory.
            XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
            Tools.logToControl("err","*************sim  center  report dd="+dd);
            // The value is written as the simNotify attribute of the root/simConfig node. Because
            // the read happens first, a failed read leaves the file untouched.
            comm.updateNodePropertiesValue("root/simConfig", "simNotify", dd);
        }
        catch (Exception e)
        {
            // Errors are only logged, because this method returns nothing to report them with.
            log.error("setSmsLevel error:"+e.toString());
        }
    }
    
    /**
     * 设置短信状态报告
     * 
     * @param map
     * @return boolean
     */
    public boolean setSmsStateReport(HashMap map)
    {
        boolean returnflag = true;
        try
        {
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            returnflag = shortMessageImpl.setSmsStateReport(map);
        }
        catch (Exception e)
        {
            log.error("setSmsStateReport error:"+e.toString());
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * Runs setSmsDisabledDate once with a map that holds a "DisabledDate" entry. The result is
     * discarded, so only the log shows a failure.
     */
    public static void main(String[] agrs)
    {
        HashMap map = new HashMap();
        map.put("DisabledDate", "167");
        ISimInfoConfigImpl impl = new ISimInfoConfigImpl();
        impl.setSmsDisabledDate(map);
    }
    
}
