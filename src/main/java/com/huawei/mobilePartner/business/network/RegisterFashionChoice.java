/*
 * Wraps the shared NetCommService to search for network operators and to register on one, logging
 * the start and end of each call. The search methods pass a register type straight to the service.
 * The register methods first ask the service to register, then read the sysinfo string and keep
 * success only when its first character, trimmed, is "2". registerResult2 reads sysinfo once more
 * after a ten-second wait before giving up. A name or info string containing 46009 counts as
 * registered whatever the state.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.data.comm.service.NetCommService;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 类的描述 --- 进行设备的搜索和注册网络
 */
public class RegisterFashionChoice

{

    /**
     * Set once in the constructor from getInstance, so every instance of this class talks to the
     * same service object.
     */
    NetCommService netCommService;

    /**
     * 打印区域
     */
    LogConfig log = Log.getLog(RegisterFashionChoice.class);

    public RegisterFashionChoice()

    {
        netCommService = NetCommService.getInstance();

    }

    /**
     * <p>
     * searchNetworkManual
     * </p>
     * <p>
     * 手动搜索网络(方式由底层来决定手动搜索/自动搜索)
     * </p>
     * <p>
     * Description: 手动搜索网络(方式由底层来决定手动搜索/自动搜索)
     * </p>
     * 
     * @return 运营商列表，失败时返回空列表
     */

    public List searchNetworkManual(int registerkType)

    {
        log.info("start the method searchNetworkManual from RegisterFashionChoice");
        List list = null;
        list = netCommService.getOperatorNameList(registerkType);
        // A null result means the search failed; callers get an empty list instead, so they can
        // iterate without checking for null.
        if (list == null)

        {
            log.info("searchNetworkManual error");
            log.info("end the method searchNetworkManual from RegisterFashionChoice");
            return new ArrayList();
        }

        log.info("end the method searchNetworkManual from RegisterFashionChoice");
        return list;
    }

    /**
     * <p>
     * searchNetworkAuto
     * </p>
     * <p>
     * 自动搜索网络
     * </p>
     * <p>
     * Description: 自动搜索网络
     * </p>
     */
    public void searchNetworkAuto(int registerkType)

    {
        log.info("start the method searchNetworkAuto from RegisterFashionChoice");

        // The returned list is dropped; only the search started inside the service matters here.
        netCommService.getOperatorNameList(registerkType);
        log.info("end the method searchNetworkAuto from RegisterFashionChoice");
    }

    /**
     * <p>
     * registerResult
     * </p>
     * <p>
     * 注册网络
     * </p>
     * <p>
     * Description: 注册网络
     * </p>
     * 
     * @return 注册是否成功
     */
    public boolean registerResult(String operatorName)

    {

        log.info("start the method RegisterResult from RegisterFashionChoice");

        boolean flag = false;

        // True here is only a first gate; the sysinfo check below can still turn it to false.
        flag = netCommService.srvRegisterCallback(operatorName);

        if (flag)

        {
            String sysinfo = netCommService.getSysinfo();
            String serviceState = "";
            // An empty sysinfo leaves serviceState empty, which fails the "2" test below.
            if (!"".equals(sysinfo)) {
                serviceState = sysinfo.substring(0, 1).trim();
            }
            // For example, sysinfo "2,..." gives "2" and keeps true, while "1,..." gives "1" and
            // makes the result false.
            if (!serviceState.equals("2")) {

                flag = false;
                if (operatorName.indexOf("46009") > -1) {
                    flag = true;
                }
            }
        }

        log.info("end the method RegisterResult from RegisterFashionChoice");

        return flag;

    }

    /**
     * <p>
     * registerResult2
     * </p>
     * <p>
     * 注册网络
     * </p>
     * <p>
     * Description: 注册网络
     * </p>
     * 
     * @return 注册是否成功
     */
    public boolean registerResult2(String registerInfo)

    {

        log.info("start the method RegisterResult from RegisterFashionChoice");

        boolean flag = false;

        flag = netCommService.networkRegister2(registerInfo);

        if (flag)

        {
            String sysinfo = netCommService.getSysinfo();
            String serviceState = "";
            if (!"".equals(sysinfo)) {
                serviceState = sysinfo.substring(0, 1).trim();
            }
            // The state may not have caught up with the register command yet, so one more read is
            // made after a pause.
            if (!serviceState.equals("2")) {
                try {
                    log.info("sleep 10 seconds read sysinfo");
                    // sleep 10 sec for asking the next sysinfo message if need
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged; the second sysinfo read still goes
                    // ahead.
                    log.info(e.toString());
                }
                sysinfo = "";
                serviceState = "";
                sysinfo = netCommService.getSysinfo();
                if (!"".equals(sysinfo)) {
                    serviceState = sysinfo.substring(0, 1).trim();
                }
                // A second read without "2" makes the result final, except for info containing
                // 46009.
                if (!serviceState.equals("2")) {
                    flag = false;
                    if (registerInfo.indexOf("46009") > -1) {
                        flag = true;
                    }
                }
            }
        }

        log.info("end the method RegisterResult from RegisterFashionChoice");

        return flag;

    }

}
