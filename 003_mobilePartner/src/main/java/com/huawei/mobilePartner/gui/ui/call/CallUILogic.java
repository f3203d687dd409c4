/*
 * Connects the call screen to the AT call service and keeps a call-history XML file. One shared
 * instance comes from getInstance, and a CallContentPanel attached through registerPanel receives
 * updates. The event callbacks pass each CallInfoBean to the panel's refreshATStatus. The dial,
 * answer, hang-up, DTMF and CLCC methods go through ATFactory's call service, and a failed dial or
 * DTMF send is reported to the panel. The history methods each open userdata/callInfo/CallInfo.xml
 * under ParameterConfigServer.userdata_dir with XMLTool and add, delete, update or read
 * "root/local" nodes, which are matched by their id attribute.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallATResponse;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

/**
 * 
 * Function: 语音视图层逻辑
 * 
 * 
 */
public class CallUILogic implements ICallEvent
{
    // Single Instance
    private static CallUILogic instance = null;
    
    // 语音主面板
    private CallContentPanel panel = null;
    
    /**
     * 日志文件
     */
    public LogConfig log = null;
    
    /**
     * The instance is created on the first call, and later calls get the same object. Every caller
     * therefore shares one registered panel.
     */
    public static CallUILogic getInstance()
    {
        if (instance == null)
        {
            instance = new CallUILogic();
        }
        return instance;
    }
    
    /**
     * The constructor is private, so instances come only from getInstance. The logger is fetched
     * under the CommonConfigCallInfo class, not this one.
     */
    private CallUILogic() {
    	this.log = Log.getLog(CommonConfigCallInfo.class);
    }
    
    /**
     * 挂接panel
     * 
     * @param panel
     */
    public void registerPanel(JPanel panel)
    {
        // A panel that is not a CallContentPanel is ignored. The panel registered before it,
        // possibly null, stays in place.
        if (panel instanceof CallContentPanel)
        {
            this.panel = (CallContentPanel)panel;
        }
    }
    
    public void onCallInNew(CallInfoBean aCallInfoBean)
    {
        try
        {
            // If no panel is registered yet, the null dereference is caught below and only
            // printed. The same holds for the other refresh callbacks.
            panel.refreshATStatus(aCallInfoBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void onCallStartAudio(CallInfoBean aCallInfoBean)
    {
        try
        {
            panel.refreshATStatus(aCallInfoBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void onCallOutRing(CallInfoBean aCallInfoBean)
    {
        try
        {
            panel.refreshATStatus(aCallInfoBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public void onCallEmergency(CallInfoBean aCallInfoBean)
    {
        try
        {
            panel.refreshATStatus(aCallInfoBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Hold and resume events are accepted but leave the panel unchanged.
     */
    public void onCallHold()
    {
        
    }
    
    public void onCallResume()
    {
        
    }
    
    public void onCallClosed(CallInfoBean aCallInfoBean)
    {
        try
        {
            panel.refreshATStatus(aCallInfoBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * 发起呼叫
     * 
     * @param phoneNumber
     */
    public void callNew(String phoneNumber)
    {
        // 调用AT发送拨号命令
        CallATResponse result = ATFactory.getATFactory().getCallServiceImpl().makeACall(phoneNumber);
        // A successful dial returns without touching the UI. Only a failure is logged and passed
        // to the panel.
        if (result.getIsSuccess() == true)
        {
            return;
        }
        long errorCode = result.getErrCode();
        log.info("callNew() is error. errorCode:" + errorCode);
        // The flag passed here is always false, because success returned above. A registered panel
        // is needed, since this line has no null guard or catch.
        this.panel.setErrorResponse(result.getIsSuccess());
    }
    
    /**
     * 应答来电
     * 
     * @see com.huawei.mobilePartner.gui.ui.call.ICallEvent#callAnswer()
     */
    public void callAnswer()
    {
        // 调用AT发送摘机命令
        ATFactory.getATFactory().getCallServiceImpl().acceptCall();
    }
    
    /**
     * 挂机
     */
    public void callClose(CallInfoBean rUseCallInfo)
    {
        // 调用AT发送挂机命令
        CallATResponse rResultResponse = ATFactory.getATFactory().getCallServiceImpl().hangUpCall("");
        // A successful hang-up returns at once with no UI change.
        if (rResultResponse.getIsSuccess() == true)
        {
            return;
        }
        // 获取错误码
        rResultResponse.getErrCode();
    }
    
    /**
     * 发送DTMF
     * 
     * @param callIndex 通话索引
     * @param strDigit DTMF字符
     * @see com.huawei.mobilePartner.gui.ui.call.ICallEvent#sendDTMF(int, java.lang.String)
     */
    public void sendDTMF(int callIndex, String strDigit)
    {
        // 调用AT发送DTMF命令
        CallATResponse result = ATFactory.getATFactory().getCallServiceImpl().sendDTMF(callIndex, strDigit);
        // 执行结果
        if (result.getIsSuccess() == true)
        {
            return;
        }
        // 失败原因
        result.getErrCode();
        // As in callNew, the false result goes to the panel, so a failed DTMF send needs a
        // registered panel.
        this.panel.setErrorResponse(result.getIsSuccess());
    }
    
    /**
     * 查询通话状态
     * 
     * @return CLCC查询结果
     */
    public String[] queryCallStatus()
    {
        // The CLCC response array is returned as the call service gives it, with no parsing here.
        String[] response = ATFactory.getATFactory().getCallServiceImpl().makeCLCC();
        return response;
    }
    
    /**
     * 打开呼叫界面
     * 
     * @param phoneNumber 电话号码
     */
    public void onCallPanel(String phoneNumber)
    {
        // Opening the call view is skipped silently until a panel has been registered.
        if (panel == null)
        {
            return;
        }
        // The view type is fixed at 2 whatever number is passed, and the panel decides how to
        // handle it.
        int rCallViewType = 2;
        panel.onCallPanel(rCallViewType, phoneNumber);
    }
    
    /**
     * notifyCallPanel
     */
    public void notifyCallPanel()
    {
        if (panel == null)
        {
            return;
        }
        // This is only forwarded to the panel when one is registered.
        panel.notifyCallPanel();
    }
    
    /**
     * addCallInfo
     * 
     * @param entry HashMap
     * 
     * @return boolean
     */
    public boolean addCallInfo(HashMap entry)
    {
        // The initial true is replaced by the result of createNodeMultiPropertiesValue, or by
        // false if any step throws.
        boolean addFlag = true;
        
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/callInfo/CallInfo.xml";
        try
        {
            // Each XML method in this class sets this flag before it builds its XMLTool.
            XMLTool.setImportExport(true);
            // The file is opened with "root" as its root element name, matching the "root/local"
            // paths used below.
            XMLTool comm = new XMLTool(xmlpath, "root");
            
            // 属性值
            String id = Tools.checkNull(entry.get("id"));// 呼叫ID
            String name = Tools.checkNull(entry.get("name"));// 别名
            String number = Tools.checkNull(entry.get("number"));// 号码
            String startTime = Tools.checkNull(entry.get("startTime"));// 开始时间
            String duration = Tools.checkNull(entry.get("duration"));// 持续时间
            String state = Tools.checkNull(entry.get("state"));// 通话状态
            String type = Tools.checkNull(entry.get("type"));
            System.err.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@" + startTime);
            // The start time arrives as text in PublicConfig.dateTimeFormat and is stored as its
            // long value written in decimal. If parsing throws, the catch makes the method return
            // false.
            long l = DateFormatUtil.stringParselong(startTime, PublicConfig.dateTimeFormat);
            // long -> String
            startTime = String.valueOf(l);
            // Names and values are paired by position. CALL_INFO_NAME must therefore list its
            // attributes in the same order as the value array: id, name, number, startTime,
            // duration, state, type.
            String[] strPropertiesName = CommonConfigCallInfo.CALL_INFO_NAME;
            
            String[] strPropertiesValue = {id, name, number, startTime, duration, state, type};
            
            // Each record becomes a new "local" node under the root element.
            String strNodeName = "root/local";
            
            addFlag = comm.createNodeMultiPropertiesValue(strNodeName,
                strPropertiesName,
                strPropertiesValue);
            
        }
        catch (Exception ex)
        {
            // Any exception, while opening the file, parsing the time or writing the node, becomes
            // a false result with the stack trace printed.
            addFlag = false;
            ex.printStackTrace();
        }
        return addFlag;
    }
    
    /**
     * deleteLog
     * 
     * @param id String
     * 
     * @return boolean
     */
    public boolean deleteLog(String id)
    {
        boolean deleteFlag = true;
        
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/callInfo/CallInfo.xml";
        try
        {
            XMLTool.setImportExport(true);
            
            XMLTool comm = new XMLTool(xmlpath, "root");
            
            // This selects the local node whose id attribute equals the given id. The id is placed
            // between single quotes exactly as passed.
            String strNodeName = "root/local[@id='" + id + "']";
            
            // The result is whatever deleteNode reports. It stays true only if that call returns
            // true.
            deleteFlag = comm.deleteNode(strNodeName);
            
        }
        catch (Exception ex)
        {
            deleteFlag = false;
            ex.printStackTrace();
        }
        return deleteFlag;
    }
    
    /**
     * updateCallInfo
     * 
     * @param logId String
     * @param state String
     * 
     * @return boolean
     */
    public boolean updateCallInfo(String logId, String state)
    {
        // This starts false, so the method reports success only when
        // updateNodeMultiPropertiesValue returns true.
        boolean updateFlag = false;
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/callInfo/CallInfo.xml";
        try
        {
            XMLTool.setImportExport(true);
            
            // Only the state attribute is rewritten. The record's other attributes stay as
            // addCallInfo stored them.
            String[] strPropertiesName = {"state"};
            
            String[] strPropertiesValue = {state};
            
            XMLTool comm = new XMLTool(xmlpath, "root");
            
            // The record is matched by its id attribute, the same way as in deleteLog.
            String strNodeName = "root/local[@id='" + logId + "']";
            
            updateFlag = comm.updateNodeMultiPropertiesValue(strNodeName,
                strPropertiesName,
                strPropertiesValue);
            
        }
        catch (Exception ex)
        {
            updateFlag = false;
            ex.printStackTrace();
        }
        return updateFlag;
    }
    
    /**
     * getCallInfoList
     * 
     * @return List
     */
    public List getCallInfoList()
    {
        // Starting with an empty list means a read failure gives the caller an empty list rather
        // than an exception.
        List list = new ArrayList();
        // These are the same seven attribute names, in the same order, that addCallInfo writes.
        String[] proName = {"id", "name", "number", "startTime", "duration", "state", "type"};
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + ParameterConfigServer.userdata_dir + "userdata/callInfo/CallInfo.xml");
            // Unlike the write methods, this XMLTool is built from the path alone, without a root
            // element name.
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/callInfo/CallInfo.xml");
            
            list = comm.quertyNodePropertiesValueByPath("root/local", proName);
        }
        catch (Exception ex)
        {
            // A read failure is logged as an error, and the empty list from above is returned.
            log.error("read callInfo.xml fail : [" + ex.toString() + "]");
        }
        return list;
    }
    
}
