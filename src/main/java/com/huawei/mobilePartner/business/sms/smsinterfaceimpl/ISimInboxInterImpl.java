/*
 * Connects the SIM inbox actions to the short-message layer and the SMS helper servers. Delete and
 * read go through the IShortMessage implementation that ATFactory supplies. Send, reply and
 * forward each build a SmsParametersBean from the "number" and "content" map entries and pass it
 * to SimMessageSendServer. Saving a phone number and moving messages to a local path are handed to
 * their own helper servers. Most methods catch exceptions, print them and report false;
 * readAllMessage lets them propagate instead.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;

import java.util.HashMap;
import java.util.List;

public class ISimInboxInterImpl implements ISimInboxInter
{
    /**
     * 保存短信
     * 
     * @param HashMap array
     * @return boolean
     */
    public boolean saveMessage(HashMap array)
    {
        return true;
    }
    
    /**
     * 删除短信
     * 
     * @param HashMap array
     * @return boolean
     */
    public boolean deleteMessage(HashMap array)
    {
        boolean returnflag = false;
        try
        {
            
            // The short-message implementation is fetched from the factory on every call and not
            // kept in a field, so the class holds no state between calls.
            IShortMessage shortMessageImpl = ATFactory.getATFactory()
                    .getShortMessageImpl();
            // The "index" entry goes through Tools.checkNull before deleteSim receives it as a
            // String.
            String index = Tools.checkNull(array.get("index"));
            returnflag = shortMessageImpl.deleteSim(index);
        }
        catch (Exception ex)
        {
            // Any failure, including a null map, is printed to standard error and reported as
            // false instead of being thrown to the caller.
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
        
    }
    
    /**
     * 发送短信
     * 
     * @param HashMap array
     * @return boolean
     */
    public boolean sendMessage(HashMap array)
    {
        boolean returnflag = false;
        try
        {
            SmsParametersBean SimSmsBean = new SmsParametersBean();
            
            // A missing "number" or "content" key throws NullPointerException here, and the
            // method returns false.
            SimSmsBean.setMobileNumber(array.get("number").toString());
            SimSmsBean.setSmsContent(array.get("content").toString());
            
            // The result comes straight from SimMessageSendServer, and no retry is made on false.
            returnflag = SimMessageSendServer.SimMessageSend(SimSmsBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 回复短信
     * 
     * @param HashMap array
     * @return boolean
     */
    public boolean backMessage(HashMap array)
    {
        boolean returnflag = false;
        try
        {
            SmsParametersBean SimSmsBean = new SmsParametersBean();
            
            // A reply builds the same bean from "number" and "content" and uses the same sender as
            // sendMessage, so it fails in the same way when a key is missing.
            SimSmsBean.setMobileNumber(array.get("number").toString());
            SimSmsBean.setSmsContent(array.get("content").toString());
            
            returnflag = SimMessageSendServer.SimMessageSend(SimSmsBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 转发短信
     * 
     * @param HashMap array
     * @return boolean
     */
    public boolean transmitMessage(HashMap array)
    {
        boolean returnflag = false;
        try
        {
            SmsParametersBean SimSmsBean = new SmsParametersBean();
            
            // A forward also goes out as an ordinary send to the number given in the map.
            SimSmsBean.setMobileNumber(array.get("number").toString());
            SimSmsBean.setSmsContent(array.get("content").toString());
            
            returnflag = SimMessageSendServer.SimMessageSend(SimSmsBean);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 添加电话号码到本地
     * 
     * @param HashMap hashmap_MobileInfor
     * @return boolean
     */
    public boolean savePhone(HashMap hashmap_MobileInfor)
    {
        boolean returnflag = true;
        try
        {
            // The initial true is always replaced, either by the server's result or by false when
            // an exception occurs.
            returnflag = SavePhoneToLocalServer.savePhone(hashmap_MobileInfor);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }
    
    /**
     * 清空号码
     * 
     * @param List list
     * @return boolean
     */
    public boolean clearPhone(List list)
    {
        return true;
    }
    
    /**
     * 读取短信
     * 
     * @param HashMap ArrayListMap
     * @return List
     */
    public List readAllMessage(HashMap ArrayListMap)
    {
        // This method has no try/catch, so an exception from the factory or from readSimList
        // reaches the caller.
        IShortMessage shortMessageImpl = ATFactory.getATFactory()
                .getShortMessageImpl();
        return shortMessageImpl.readSimList(ArrayListMap);
    }
    
    /**
     * 转存所有短息
     * 
     * @param List listMap
     * @return HashMap
     */
    public HashMap moveAllMessageToLacal(List listMap, String path)
    {
        // The map starts empty, so an exception leaves the caller with an empty map rather than
        // null. A null returned by the server is passed on unchanged.
        HashMap map = new HashMap();
        try
        {
            map = MoveMessageToLacalServer.moveAllMessageToLacal(listMap, path);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return map;
        
    }
    
    /**
     * 转存SIM管理中的短息
     * 
     * @param HashMap
     *            array
     * @return boolean
     */
    public boolean moveMessageToLacal(HashMap array, String path)
    {
        boolean returnflag = true;
        try
        {
            // The path is forwarded unchanged, and this layer does not check it.
            returnflag = MoveMessageToLacalServer.moveSimMessageToLacal(array,
                    path);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }
}
