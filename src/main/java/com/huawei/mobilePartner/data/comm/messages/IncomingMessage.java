/*
 * Holds one received response string; getContent returns it after rewriting E175 to E1752 when the
 * reply reduces to exactly E175.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.util.TextUtil;

/**
 * 
 * ClassName: IncomingMessage <br/>
 *
 */
public class IncomingMessage
{
    private String content;

    /**
     * instance an IncomingMessage Object with parameter content. 
     * @Title: IncomingMessage
     */
    public IncomingMessage(String content)
    {
        this.content = content;
    }

    /**
     * 获取消息体
     * @return
     */
    public String getContent()
    {
        String str = "E175";        
        // The upper-cased search makes the match case-insensitive and requires non-null content;
        // the replaceStr2 result is stored back into content, so later calls return the rewritten
        // text.
        if (content.toUpperCase().indexOf(str) > -1)
        {
            String receiveContext = TextUtil.rLeft1(content, "OK");
            if (str.equalsIgnoreCase(TextUtil.replaceStr(receiveContext, new String[]{"\n","\r","AT+CGMM","+CGMM:","OK","\""}, new String[]{"","","","","",""}).trim()))
            {
                content = TextUtil.replaceStr2(content, str, "E1752");
            }
        }
        return content;
    }
    
}
