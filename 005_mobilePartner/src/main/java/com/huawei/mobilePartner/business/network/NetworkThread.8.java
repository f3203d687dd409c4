package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.messages.CallPool;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.spn.SpnAndPnnManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class NetworkThread extends Thread
{
    public Thread thr = null;

    /**
     * "1" while the once-a-second ticker thread is running, "" otherwise.
     */
    public static String calltimefresh = "";

    Timer timer = null;

    String imsi = "";

    LanguageBean lb = CustomizeInit.getLanguageBean();

    // 程序运行后的log
    LogATConfig log = Log.getATLog(NetworkThread.class);

    // 2G/3G信号质量
    ImageIcon mn0;

    ImageIcon mn1;

    ImageIcon mn2;

    ImageIcon mn3;

    ImageIcon mn4;

    ImageIcon mn5;

    public AppFrame af = AppFrame.getAppFrameInit();

    public static int i = 0;

    NetCommService netComm = NetCommService.getInstance();

    HashMap  map = null;
    
    // 时间流量计算，返回时间流量
    public void executeDateTime()
    {
        // AT^DSFLOWRPT命令可用
        if ("1".equals(PublicConfig.isDSFLOWRPT) && !calltimefresh.equals("1"))
        {
            // 一秒钟一次
            thr = new Thread(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run()
                {
                    // Marks the ticker as running, so executeDateTime skips starting another while
                    // this is "1". It is set from inside the new thread, not before start.
                    calltimefresh = "1";
                    // 同步流量统计的线程标识
                    if ("1".equals(PublicConfig.isDSFLOWRPT))
                    {
                        while (true)
                        {
                            // Passes the current count and then increments it, so the first
                            // refresh sees 0.
                            ScheduledTask.refreshDataShow(ScheduledTask.sec++);

                            try
                            {
                                // About one refresh per second. An interrupt is only printed, and
                                // the loop carries on.
                                Thread.currentThread().sleep(1000);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The loop above never returns. This reset runs only when the flag stopped
                    // being "1" between the outer check and this thread starting.
                    ScheduledTask.sec = 0;
                    ScheduledTask.currentlyuploadfluxnew = 0;
                    ScheduledTask.currentlydownfluxnew = 0;
					QueryFluxStatManage.clearBandCurrUploadflux = 0;
					QueryFluxStatManage.clearBandCurrAdownflux = 0;
                    ScheduledTask.uploadfluxWriteToXmlNew = 0;
                    ScheduledTask.adownfluxWriteToXmlNew = 0;
                    ScheduledTask.currentlyuploadfluxold = 0;
                    ScheduledTask.currentlydownfluxold = 0;
                    ScheduledTask.uploadfluxWriteToXmlOld = 0;
                    ScheduledTask.adownfluxWriteToXmlOld = 0;
                    ScheduledTask.yesterdayuploadflux = 0;
                    ScheduledTask.yesterdayadownflux = 0;
                    QueryFluxStatManage.clearBandCurrUploadflux = 0;
					QueryFluxStatManage.clearBandCurrAdownflux = 0;
                    NetCommService.repUploadSpeed = 0;
                    NetCommService.repDownSpeed = 0;
                    NetCommService.repLastTime = 0;
                    NetCommService.repDSUploadFlow = 0;
                    NetCommService.repDSDownFlow = 0; // 定时器停止后，累加变量应该复位
                    Tools.lSecondToday = 0;
                    Tools.lSecondWeek = 0;
                    Tools.lSecondMonth = 0;
                    Tools.lSecondYear = 0; // 定时器停止后，累加变量应该复位
                    calltimefresh = "";
                    AppFrame.frame.transferTime.setUserObject(AppFrame.frame.lb.getOperation_2_TransferTime()
                            + "00:00:00"); // 设备断开后，累加变量应该复位，界面归零
                }
            }, "executeDateTime");
            thr.start();
        }
        // 不支持AT^DSFLOWRPT命令
        if ("0".equals(PublicConfig.isDSFLOWRPT))
        {
            // Runs whether or not a ticker was started. The counters below are reset only if one
            // was.
            if (timer != null)
            {
                // 按照计划取消时间任务
                timer.cancel();
            }
            if (thr != null)
            {
                // 停止扫描的时候,清空定时器的值
                ScheduledTask.sec = 0;
                ScheduledTask.currentlyuploadfluxnew = 0;
                ScheduledTask.currentlydownfluxnew = 0;
				QueryFluxStatManage.clearBandCurrUploadflux = 0;
				QueryFluxStatManage.clearBandCurrAdownflux = 0;
                ScheduledTask.uploadfluxWriteToXmlNew = 0;
                ScheduledTask.adownfluxWriteToXmlNew = 0;
                ScheduledTask.currentlyuploadfluxold = 0;
                ScheduledTask.currentlydownfluxold = 0;
                ScheduledTask.uploadfluxWriteToXmlOld = 0;
                ScheduledTask.adownfluxWriteToXmlOld = 0;
                ScheduledTask.yesterdayuploadflux = 0;
                ScheduledTask.yesterdayadownflux = 0;
                QueryFluxStatManage.clearBandCurrUploadflux = 0;
				QueryFluxStatManage.clearBandCurrAdownflux = 0;
                NetCommService.repUploadSpeed = 0;
                NetCommService.repDownSpeed = 0;
                NetCommService.repLastTime = 0;
                NetCommService.repDSUploadFlow = 0;
                NetCommService.repDSDownFlow = 0; // 定时器停止后，累加变量应该复位
                Tools.lSecondToday = 0;
                Tools.lSecondWeek = 0;
                Tools.lSecondMonth = 0;
                Tools.lSecondYear = 0; // 定时器停止后，累加变量应该复位
                AppFrame.frame.transferTime.setUserObject(AppFrame.frame.lb.getOperation_2_TransferTime()
                        + "00:00:00"); // 设备断开后，累加变量应该复位，界面归零
                try
                {
                    try
                    {
                        // Thread.stop ends the ticker by throwing ThreadDeath inside it, so the
                        // thread's own reset after its loop never runs. The reset above stands in
                        // for it.
                        thr.stop();
                    }
                    catch (Exception e)
                    {
                        log.error("close " + MutiDeviceService.curServer.portIDStr + " faile " + e.toString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Cleared so that a later call with the flag at "1" can start a new ticker.
            calltimefresh = "";
        }
    }

    
    /**
     * <2G网络显示>
     * 
     * @param netInfo
     *            <2GRSSI>
     * @param temp
     *            <SPN，PNN上报的字符串>
     * @param strRoaming
     *            <是否为漫游.>
     * @param networkMode
     *            <网络制式>
     */
    private void show2GInfo(int netInfo, String temp, String strRoaming, String networkMode)
    {
        // 99 must be tested first. It is the +CSQ "not known or not detectable" value and would
        // otherwise fall into the strongest bar. Bars are: 0-13 mn0 (provider still shown), 14-15
        // mn1, 16 mn2, 17-18 mn3, 19-20 mn4, above 20 mn5.
        if (netInfo == 99)
        {
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText("");
            af.leftStatusLabel3.setText("");
        }
        else if (netInfo < 14)
        {
            setProviderToUI(temp, strRoaming);
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText(networkMode);
        }
        else if (netInfo > 13)
        {
            if (netInfo <= 15)
            {
                af.leftStatusLabel.setIcon(mn1);
            }
            else if (netInfo <= 16)
            {
                af.leftStatusLabel.setIcon(mn2);
            }
            else if (netInfo <= 18)
            {
                af.leftStatusLabel.setIcon(mn3);
            }
            else if (netInfo <= 20)
            {
                af.leftStatusLabel.setIcon(mn4);
            }
            else if (netInfo > 20)
            {
                af.leftStatusLabel.setIcon(mn5);
            }
            setProviderToUI(temp, strRoaming);
            af.leftStatusLabel2.setText(networkMode);
        }
    }

    /**
     * <增强信号显示>
     * 
     * @param netInfo
     *            <2GRSSI>
     * @param temp
     *            <SPN，PNN上报的字符串>
     * @param strRoaming
     *            <是否为漫游.>
     * @param networkMode
     *            <网络制式>
     */
    private void show3GInfo(int netInfo, String temp, String strRoaming, String networkMode)
    {
        String cnsr = netComm.getCunrrentCSNR();
        if (!"".equals(cnsr))
        {
            // Expects "rscp,ecio" as two integers; fewer fields or non-numeric text throws out of
            // this method. The value must not be null.
            String rs = cnsr.split(",")[0];
            String ec = cnsr.split(",")[1];
            int rscp = Integer.valueOf(rs);
            int ecio = Integer.valueOf(ec);
            // The no-signal case needs both RSCP and Ec/Io below their floors. If only one is
            // below, for example RSCP -120 with Ec/Io -10, no tier below matches. The icon then
            // keeps its previous value, but provider and mode are still written.
            if (rscp < -115 && ecio < -18)
            {
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText("");
                af.leftStatusLabel3.setText("");
            }
            else
            {
                // Every tier needs both thresholds. Example: RSCP -95 with Ec/Io -14 fails mn5 and
                // mn4 on Ec/Io (below -13) and lands on mn3.
                if (rscp >= -91 && ecio >= -13)
                {
                    af.leftStatusLabel.setIcon(mn5);
                }
                else if (rscp >= -97 && ecio >= -13)
                {
                    af.leftStatusLabel.setIcon(mn4);
                }
                else if (rscp >= -104 && ecio >= -15)
                {
                    af.leftStatusLabel.setIcon(mn3);
                }
                else if (rscp >= -111 && ecio >= -15)
                {
                    af.leftStatusLabel.setIcon(mn2);
                }
                else if (rscp >= -115 && ecio >= -18)
                {
                    af.leftStatusLabel.setIcon(mn1);
                }
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel2.setText(networkMode);
            }
        }
        else
        {
            // 如果增强信号不可用，则按照AT+CSQ的上报显示
            if (netInfo == 99)
            {
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText("");
                af.leftStatusLabel3.setText("");
            }
            else if (netInfo < 7)
            {
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText(networkMode);
            }
            else if (netInfo > 6)
            {
                if (netInfo <= 9)
                {
                    af.leftStatusLabel.setIcon(mn1);
                }
                else if (netInfo <= 10)
                {
                    af.leftStatusLabel.setIcon(mn2);
                }
                else if (netInfo <= 12)
                {
                    af.leftStatusLabel.setIcon(mn3);
                }
                else if (netInfo <= 14)
                {
                    af.leftStatusLabel.setIcon(mn4);
                }
                else if (netInfo > 14)
                {
                    af.leftStatusLabel.setIcon(mn5);
                }
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel2.setText(networkMode);
            }
        }
    }

    /**
     * 功能描述：<p/>
     * 时间流量计算线程
     */
    class FlowStaticTask extends TimerTask
    {
        /**
         * Each timer tick hands the time and flux accounting to the shared ScheduledTask instance.
         */
        @Override
        public void run()
        {
            ScheduledTask.getScheduledTask().runFun();
        }
    }
    
    private void updateATInfoUI()
    {
        // Swing components may only be touched on the event dispatch thread, so the work is posted
        // there.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                refreshATInfoUI();
            }
        });
    }
    
    
    
    @SuppressWarnings("unchecked")
    private void refreshATInfoUI()
    {

        // Both early returns happen before pollCall, so the pending report stays queued for a
        // later pass. A null AppFrame.frame does not stop processing.
        if (MutiDeviceService.curServer == null)
        {
            return;
        }
        
        if (AppFrame.frame != null && !AppFrame.frame.isLoadCall())
        {
            return;
        }

        // Each call consumes at most one report. Once polled, a report that throws here, such as
        // one with a non-numeric call type, is dropped and no event is sent.
        try
        {
            CallPool callPool = CallPool.getCallPool();
            String reportInfo =(String)callPool.pollCall();
            if (reportInfo == null)
            {
                return;
            }
            // Reports are matched by substring in this order, so the first matching prefix wins.
            // RING, +CLIP and +CCWA all raise event 20001.
            if (reportInfo.indexOf("RING") > -1)
            {
                CallInfoBean infoBean=new CallInfoBean();
                infoBean.setStrPhoneNum("");
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
                
            }
            else if(reportInfo.indexOf("+CLIP:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"+CLIP:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    // Removes only the first space followed by two quote characters; other quotes
                    // stay in the number. Only fields 0, 1 and 5 of the report are used.
                    String  phoneNumber=value[0].replaceFirst(" \"\"", "");
                    infoBean.setStrPhoneNum(phoneNumber);
                }
                if(value.length>1)
                {
                    infoBean.setStrNumberType(value[1]);
                }
                if(value.length>5)
                {
                    infoBean.setStrCLIvalidity(value[5]);
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
            }
            else if(reportInfo.indexOf("^ORIG:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^ORIG:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
                
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20002, infoBean);
        
            }
            else if(reportInfo.indexOf("^CONF:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CONF:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20003, infoBean);
            }
            else if(reportInfo.indexOf("^CONN:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CONN:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20004, infoBean);
                
            }
            else if(reportInfo.indexOf("+CCWA:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"+CCWA:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrPhoneNum(value[0]);
                }
                if(value.length>1)
                {
                    infoBean.setStrNumberType(value[1]);
                }   
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
            }
            else if(reportInfo.indexOf("^CEND:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CEND:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    //和状态管理器中现存的通话的值相差15秒以上,就使用底层上报值
                    long lval = Long.valueOf(value[1])
                            - Long.valueOf(AppFrame.getInstance().createCallPanel().getCallTimes());
                    if (value[1].equalsIgnoreCase("0") || lval > 15)
                    {
                        infoBean.setStrDuration(value[1]);
                    }
                    else
                    {
                        AppFrame.getInstance().createCallPanel().closeTimerFlag();
                        infoBean.setStrDuration(AppFrame.getInstance().createCallPanel().getCallTimes());
                    }
                }
                if(value.length>2)
                {
                    infoBean.setStrEndReason(value[2]);
                }
                // -1 means no cause. It is used when the field is missing, blank, or not an exact
                // integer, since untrimmed padding makes parseInt fail.
                int controlCause = -1;
                try
                {
                    if (value.length > 3)
                    {
                        if ("".equals(value[3].trim()))
                        {
                            controlCause = -1;
                        }
                        else
                        {
                            controlCause = Integer.parseInt(value[3]);
                        }
                    }
                     
                }
                catch (Exception ee)
                {
                    controlCause = -1;
                    ee.printStackTrace();
                }
                infoBean.setICallControlCause(controlCause);
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20005, infoBean);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * <把OPL表里重复的ID去掉>
     */
    @SuppressWarnings("unchecked")
    public ArrayList copyAllDiff(List list)
    {
        ArrayList PNNlist = null;
        ArrayList localList = new ArrayList();
        
        if (list == null || list.size()<=0)
        {
            return PNNlist;
        }
        else
        {
            PNNlist = new ArrayList();
        }
        
        for (int i = 0; i < list.size(); i++)
        {
            HashMap  map = (HashMap)list.get(i);
            String id = (String)map.get("id");
            if (!localList.contains(id))
            {
                PNNlist.add(map);
                localList.add(id);
            }
        }
        
        
        
        return PNNlist;
    }
    
    
    /**
     * <查询网络运营商Name>
     */
    public List getPNNList()
    {
        // Returns two parallel lists, IDs at 0 and names at 1, or an empty list when either table
        // query returns nothing.
        List OPLlist = new ArrayList();
        List PNNlist = new ArrayList();
        List PLMNIDlist = new ArrayList();
        List PLMNNamelist = new ArrayList();
        List PNNIndexlist = new ArrayList();
        List PNNNamelist = new ArrayList();
        List OPLIDlist = new ArrayList();
        List PNNAlllist = new ArrayList();
        SpnAndPnnManage pnnManage = new SpnAndPnnManage();
        String strindex = "";
        int index=0;
        String strID = "FFFFFF";
        //查询OPL表中的运营商ID
        OPLlist = pnnManage.getOPL();
        if (OPLlist.size() == 0)
        {
            log.error("search OPLlist error");
            return new ArrayList();
        }
        //查询PNN表中的运营商Name
        PNNlist = pnnManage.getPNN();
        if (PNNlist.size() == 0)
        {
            log.error("search PNNlist error");
            return new ArrayList();
        }
        //获取OPL表中的运营商ID数据
        PLMNIDlist = (List)OPLlist.get(0);
        //获取PNN表中的运营商Name数据
        PLMNNamelist= (List)PNNlist.get(0);
        //获取OPL表中的运营商ID位置数据
        PNNIndexlist=(List) OPLlist.get(2);
        //根据OPL表中的运营商ID位置数据关联PNN表中的运营商Name数据
        if (PLMNIDlist.size()>0)
        {
            for (int i=0;i<PLMNIDlist.size();i++)
            {
                // OPL entry 0 holds PLMN IDs and entry 2 the matching PNN record numbers, which
                // are 1-based, hence index-1. Example: IDs [P1], records ["2"], names [A, B] give
                // IDs [P1, FFFFFF] and names [B, A]. A record number of 0 or past the name list
                // throws. The record list must be at least as long as the ID list.
                strindex = PNNIndexlist.get(i).toString();
                index = Integer.valueOf(strindex);
                OPLIDlist.add(PLMNIDlist.get(i));
                PNNNamelist.add(PLMNNamelist.get(index-1));
            }
        }
        //增加一个特殊字符ID，该字符表示匹配所有网络
        OPLIDlist.add(strID);
        // The wildcard ID appended above always maps to the first PNN name. It sits last, so
        // specific IDs are matched before it. An empty name list throws here.
        PNNNamelist.add(PLMNNamelist.get(0));
        PNNAlllist.add(OPLIDlist);
        PNNAlllist.add(PNNNamelist);
        return PNNAlllist;
    }
    
    /**
     * <该函数用来获取运营商Name>
     */
    public String getPLMNNamefromPNNlist(String strPlmnID)
    {
        // Each call re-reads the OPL and PNN tables through getPNNList.
        String strPlmnName = "";
        List PNNAlllist = new ArrayList();
        List PLMNIDlist = new ArrayList();
        List PLMNNamelist = new ArrayList();
        boolean IsExistinPNN = false;
        //获取所有的运营商ID Name
        PNNAlllist = getPNNList();
        if (PNNAlllist.size()!=0)
        {
            PLMNIDlist = (List)PNNAlllist.get(0);
            PLMNNamelist= (List)PNNAlllist.get(1);
            for (int i=0;i<PLMNIDlist.size();i++)
            {
                // If the IMSI starts with strPlmnID, only the FFFFFF wildcard entry is accepted,
                // which yields the first PNN name. Any other ID needs an exact match. An IMSI
                // shorter than the ID matches nothing. imsiString must not be null.
                if (ConfigInterface.imsiString.length() >= strPlmnID.length())
                {
                    String imsi = ConfigInterface.imsiString.substring(0, strPlmnID.length());
                    if (strPlmnID.equals(imsi))
                    {
                        if ("FFFFFF".equals(PLMNIDlist.get(i).toString()))
                        {
                            strPlmnName = PLMNNamelist.get(i).toString();
                            IsExistinPNN = true;
                            break;
                        }
                    }
                    else
                    {
                        if (strPlmnID.equals(PLMNIDlist.get(i).toString()))
                        {
                            strPlmnName = PLMNNamelist.get(i).toString();
                            IsExistinPNN = true;
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            strPlmnName =CustomizeInit.getOperatorNameByNumber(strPlmnID);
        }
        // Falls back to the customized operator table when nothing matched or the matched name is
        // empty.
        if (!IsExistinPNN || "".equals(strPlmnName))
        {
            strPlmnName =CustomizeInit.getOperatorNameByNumber(strPlmnID);
        }
        return strPlmnName;
    }
    
}
