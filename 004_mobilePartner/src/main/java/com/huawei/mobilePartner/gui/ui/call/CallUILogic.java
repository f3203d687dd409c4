package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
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
 * The ui business logic to call<br>
 * 1.get the result from the data layer<br>
 * 2.call the business layer to process the value<br>
 * 3.then to judge whether the panel is refreshed
 */
public class CallUILogic implements ICallEvent
{
    /**
     * Instance of CallUILogic.
     */
    private static CallUILogic instance = null;

    /**
     * Instance of CallContentPanel
     * @see com.huawei.mobilePartner.gui.ui.call.CallContentPanel.
     */
    private CallContentPanel panel = null;

    /**
     * Instance of Log.
     * @see com.huawei.mobilePartner.common.log.Log.
     */
    public LogConfig log = null;

    /**
     * Create and get a singleton object of the call ui logic.
     * @return It returns the CallUILogic object(generally not null).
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
     * Constructor method.<br>
     */
    private CallUILogic()
    {
        log = Log.getLog(CommonConfigCallInfo.class);
    }

    /**
     * Get panel instance to apply the interface.
     * @param panel Instance of JPanel.You can get CallContentPanel by it.
     * @see javax.swing.JPanel.
     */
    public void registerPanel(JPanel panel)
    {
        // Anything other than a CallContentPanel is ignored and the earlier registration is kept.
        if (panel instanceof CallContentPanel)
        {
            this.panel = (CallContentPanel) panel;
        }
    }

    /**
     * Call new to occur.
     * @param callInfo Information about call.
     */
    public void onCallInNew(CallInfoBean callInfo)
    {
        try
        {
            // If no panel is registered yet, the resulting exception is caught and printed, so the
            // event is dropped. The other event callbacks behave the same way.
            panel.refreshATStatus(callInfo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Call start to occur.
     * @param callInfo Information about call.
     */
    public void onCallStartAudio(CallInfoBean callInfo)
    {
        try
        {
            panel.refreshATStatus(callInfo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * New outgoing call is ringing.
     * @param callInfo Information about call.
     */
    public void onCallOutRing(CallInfoBean callInfo)
    {
        try
        {
            panel.refreshATStatus(callInfo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Call emerg to occur.
     * @param callInfo Information about call.
     */
    public void onCallEmergency(CallInfoBean callInfo)
    {
        try
        {
            panel.refreshATStatus(callInfo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Call to hold on. e.g The first one is in calling,then it comes to the second call,the first call should hold on.
     */
    public void onCallHold()
    {
    }

    /**
     * Call resume. e.g Two call are in calling,the second call breaks in first,then the second call close,the first
     * call will resume.
     */
    public void onCallResume()
    {
    }

    /**
     * Call closed to occur.<br>
     * @param callInfo Information about call.
     */
    public void onCallClosed(CallInfoBean callInfo)
    {
        try
        {
            panel.refreshATStatus(callInfo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dial a number method.
     * @param cdialNumber Number.
     */
    public void callNew(String cdialNumber)
    {
        CallATResponse enlistResult = ATFactory.getATFactory().getCallServiceImpl().makeACall(cdialNumber);
        // Only a failed dial reaches the panel, and it is passed getIsSuccess(), which here is
        // always false. No exception is caught, so a panel must already be registered.
        if (enlistResult.getIsSuccess())
        {
            return;
        } else
        {
            long errorCode = enlistResult.getErrCode();
            log.info("callNew() is error. errorCode:" + errorCode);
            panel.setErrorResponse(enlistResult.getIsSuccess());
        }
        return;
    }

    /**
     * Answer the calling method.
     */
    public void callAnswer()
    {
        ATFactory.getATFactory().getCallServiceImpl().acceptCall();
        return;
    }

    /**
     * Hang up the call.
     * @param callInfo Information about call.
     */
    public void callClose(CallInfoBean callInfo)
    {
        CallATResponse hangUpResult = ATFactory.getATFactory().getCallServiceImpl().hangUpCall("");
        // A failed hang-up is not reported to the panel.
        if (hangUpResult.getIsSuccess())
        {
            return;
        } else
        {
            hangUpResult.getErrCode();
        }
        return;
    }

    /**
     * keypad sendDTMF method
     * @param callId The call id
     * @param strDigit The character.
     */
    public void sendDTMF(int callId, String strDigit)
    {
        CallATResponse sendDTMF = ATFactory.getATFactory().getCallServiceImpl().sendDTMF(callId, strDigit);
        if (sendDTMF.getIsSuccess())
        {
            return;
        } else
        {
            sendDTMF.getErrCode();
            // As in callNew, the panel is told only of failure and must already be registered.
            panel.setErrorResponse(sendDTMF.getIsSuccess());
        }
        return;
    }

    /**
     * Query calling status.
     * @return list
     */
    public String[] queryCallStatus()
    {
        String[] list = ATFactory.getATFactory().getCallServiceImpl().makeCLCC();
        return list;
    }

    /**
     * Show the call out panel.
     * @param dialerStr The dialed number.
     */
    public void onCallPanel(String dialerStr)
    {
        if (panel == null)
        {
            return;
        }
        // Type 2 asks the panel for the call-out view. The prompt dialog sends 0 to answer and 1
        // to reject.
        int type = 2;
        panel.onCallPanel(type, dialerStr);
    }

    /**
     * Notify the call panel.
     */
    public void notifyCallPanel()
    {
        if (panel == null)
        {
            return;
        }
        panel.notifyCallPanel();
    }

    /**
     * Add Call LOG
     * @param map Call info
     * @return added result
     */
    public boolean addCallInfo(HashMap map)
    {
        boolean addFlag = true;
        String xmlpath = "userdata/callInfo/CallInfo.xml";

        try
        {
            // Every call-log operation clears the import/export switch before opening the file.
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(map.get("id"));
            String name = Tools.checkNull(map.get("name"));
            String number = Tools.checkNull(map.get("number"));
            String startTime = Tools.checkNull(map.get("startTime"));
            String duration = Tools.checkNull(map.get("duration"));
            String state = Tools.checkNull(map.get("state"));
            String type = Tools.checkNull(map.get("type"));

            // The values are paired with CALL_INFO_NAME by position, so their order here must
            // match that array and the order read back in getCallInfoList.
            String[] strPropertiesName = CommonConfigCallInfo.CALL_INFO_NAME;
            String[] strPropertiesValue =
                {
                    id, name, number, startTime, duration, state, type
                };
            String strNodeName = "root/local";
            // Each call record is added as a new node under root/local. Any exception turns the
            // result into false.
            addFlag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
        } catch (Exception ex)
        {
            addFlag = false;
            ex.printStackTrace();
        }

        return addFlag;
    }

    /**
     * delete Call LOG node
     * @param id id of call node
     * @return deleted result
     */
    public boolean deleteLog(String id)
    {
        boolean deleteFlag = true;
        String xmlpath = "userdata/callInfo/CallInfo.xml";

        try
        {
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            // delete log
            String strNodeName = "root/local[@id='" + id
                    + "']";
            deleteFlag = comm.deleteNode(strNodeName);
        } catch (Exception ex)
        {
            deleteFlag = false;
            ex.printStackTrace();
        }

        return deleteFlag;
    }

    /**
     * update Call LOG state
     * @param logId call node id
     * @param state call state
     * @return updated result
     */
    public boolean updateCallInfo(String logId, String state)
    {
        boolean updateFlag = false;

        String xmlpath = "userdata/callInfo/CallInfo.xml";
        try
        {
            XMLTool.setImportExport(false);
            String[] strPropertiesName =
                { "state" };
            String[] strPropertiesValue =
                { state };
            XMLTool comm = new XMLTool(xmlpath, "root");

            String strNodeName = "root/local[@id='" + logId
                    + "']";
            updateFlag = comm.updateNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
        } catch (Exception ex)
        {
            updateFlag = false;
            ex.printStackTrace();
        }

        return updateFlag;
    }

    /**
     * Get call log list from xml file
     * @return query property of call log
     */
    public List getCallInfoList()
    {
        List list = new ArrayList();
        // These names follow the same order in which addCallInfo stores the values.
        String[] proName = { "id", "name", "number", "startTime", "duration", "state", "type" };
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(false);
            log.info("The path of delete file: " + XMLTool.getClassPath() + "/" + "userdata/callInfo/CallInfo.xml");
            comm = new XMLTool("userdata/callInfo/CallInfo.xml");
            list = comm.quertyNodePropertiesValueByPath("root/local", proName);
        } catch (Exception ex)
        {
            log.error("read callInfo.xml fail : ["
                    + ex.toString()
                    + "]");
        }
        // If reading fails, the empty list created above is returned rather than null.
        return list;
    }
}// CallUILogic
