/*
 * Runs one update check on its own thread. When the shared logic state is idle, it sends a request
 * built from RequestXML through the OnlineUpdate singleton, parses the reply into a download list
 * and moves the state engine forward. The result reaches the UI through the uiEventSource
 * singleton, either as the list of components or as an error. Every failure is caught and sorted
 * into one error kind for ErrorInformUI, including a call made while the state is not idle.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.onlineupdate.event.uiEvent;
import com.huawei.mobilePartner.onlineupdate.event.uiEventSource;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Vector;

import org.apache.commons.httpclient.HttpException;

/**
 * <p>
 * Title: 联机升级服务器检测一体
 * </p>
 * 
 */
public class CheckUpdateThread extends Thread
{

    /**
	 * <p>
	 * 检测升级
	 * </p>
	 * 
	 */
    public void run()
    {
        try
        {
            // 检测道德当前状态是否空闲状态 是 进入检测升级流程 否 返回异常
            if (LogicStateEngine.getLogicStateEngine().getState() == 1)
            {
                // 发送升级检测请求信息
                RequestXML xmlS = new RequestXML();
                // The reply text returned here is what the next call parses. A network or parse
                // error thrown here or there skips the state change below, so the engine stays at
                // state 1.
                String context = OnlineUpdate.getOnlineUpdate().sendUpdateRequest(xmlS);
                // 解析回复的升级请求信息（xml格式）
                OnlineUpdate.getOnlineUpdate().downloadFilelistXml(context);
                // 更新逻辑状态为 "检测到需要升级的状态"
                LogicStateEngine.getLogicStateEngine().changeState(2);

                // 判断是否 有需要待升级的项目
                if (OnlineUpdate.getOnlineUpdate().getDownloadComponentList().size() == 0)
                {
                    // An empty list puts the engine back to state 0. It is reported as event id -1
                    // carrying the pair LogicException and code 51, the same shape as an error,
                    // instead of an event with an empty list.
                    LogicStateEngine.getLogicStateEngine().changeState(0);
                    Vector v = new Vector();
                    v.add("LogicException");
                    v.add(Integer.valueOf(51));
                    uiEvent e = new uiEvent(this, -1, v);
                    uiEventSource.getuiEventSource().activeuiEvent(e);
                }
                else
                {
                    uiEvent e = new uiEvent(this, 2, OnlineUpdate.getOnlineUpdate().getDownloadComponentList());
                    uiEventSource.getuiEventSource().activeuiEvent(e);
                }

            }
            else
            {
                // Any state other than 1 falls to the last catch branch below and is reported as a
                // plain Exception with code 0.
                throw new Exception();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // 分割异常细节错误
            if (e instanceof ConnectException)
            {
                // 1.连接异常错误
                ErrorInformUI.SendErrorToUI(this, "ConnectException", 0);
            }
            else if (e instanceof LogicException)
            {
                // 2.自定义错误 (抛出错误 包含ID号)
                ErrorInformUI.SendErrorToUI(this, "LogicException", ((LogicException) e).getErrorCode());
            }
            else if (e instanceof HttpException)
            {
                // 3.服务器请求异常
                ErrorInformUI.SendErrorToUI(this, "HttpException", 0);
            }
            else if (e instanceof IOException)
            {
                // 4.IO读取异常
                ErrorInformUI.SendErrorToUI(this, "IOException", 0);
            }
            else
            {
                // 5.未知错误
                ErrorInformUI.SendErrorToUI(this, "Exception", 0);
            }
        }
    }
}
