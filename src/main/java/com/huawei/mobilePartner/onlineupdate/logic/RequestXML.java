/*
 * Builds the update request body as one XML string. The body is a root element holding nine rule
 * elements, each named after a device or client property and filled with the matching value read
 * from the RuleParam singleton.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.Tools;

public class RequestXML
{
    public String getRequestXML() throws Exception
    {
        // Values are appended in this fixed order exactly as returned. A null value becomes the
        // text null through StringBuffer.append, and any exception from RuleParam passes straight
        // to the caller.
        RuleParam insRuleParam = RuleParam.getRuleParam();
        StringBuffer buf = new StringBuffer();
        buf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        buf.append("<root>");
        buf.append("<rule name=\"DashBoard\">");
        buf.append(insRuleParam.getDashBoard());
        buf.append("</rule>");
        buf.append("<rule name=\"DeviceName\">");
        buf.append(insRuleParam.getDeviceName());
        buf.append("</rule>");
        buf.append("<rule name=\"IMEI\">");
        buf.append(insRuleParam.getIMEI());
        buf.append("</rule>");
        buf.append("<rule name=\"IMSI\">");
        buf.append(insRuleParam.getIMSI());
        buf.append("</rule>");
        buf.append("<rule name=\"FirmWare\">");
        buf.append(insRuleParam.getFirmWare());
        buf.append("</rule>");
        buf.append("<rule name=\"HardWare\">");
        buf.append(insRuleParam.getHardWare());
        buf.append("</rule>");
        buf.append("<rule name=\"DashBoardFlash\">");
        buf.append(insRuleParam.getDashBoardFlash());
        buf.append("</rule>");
        buf.append("<rule name=\"Language\">");
        buf.append(insRuleParam.getLanguage());
        buf.append("</rule>");
        buf.append("<rule name=\"OS\">");
        buf.append(insRuleParam.getOS());
        buf.append("</rule>");
        buf.append("</root>");
        return buf.toString();
    }

    public static void main(String[] args) throws Exception
    {
        // Builds a sample request from the current RuleParam values and writes it through
        // Tools.logToControl on the err channel.
        Tools.logToControl("err",new RequestXML().getRequestXML());

    }

}
