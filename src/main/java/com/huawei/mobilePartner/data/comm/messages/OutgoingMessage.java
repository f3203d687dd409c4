package com.huawei.mobilePartner.data.comm.messages;

/**
 * 
 * ClassName: OutgoingMessage <br/>
 * 
 */
public class OutgoingMessage
{
    /**
     * Null unless set through the two-argument constructor or setPortID, so readers must allow a
     * null port.
     */
    private String portID;

    /**
     * Null after the no-argument constructor until setContent is called; MessagesPool logs it as
     * given.
     */
    private String content;

    /**
     * instance an OutGoingMessage Object.
     * @Title: OutgoingMessage
     */
    public OutgoingMessage()
    {
    }

    /**
     * instance an OutGoingMessage Object with parameter msgContent.
     * @Title: OutgoingMessage
     * @param msgContent
     */
    public OutgoingMessage(String msgContent)
    {
        this.content = msgContent;
    }

    /**
     * instance an OutGoingMessage Object with parameter iportID and msgContent.
     * @Title: OutgoingMessage
     * @param iportID
     * @param msgContent
     */
    public OutgoingMessage(String iportID, String msgContent)
    {
        this.portID = iportID;
        this.content = msgContent;
    }

    /**
     * 获取端口号
     * @return
     */
    public String getPortID()
    {
        return portID;
    }

    /**
     * 设置端口号
     * @param portID
     */
    public void setPortID(String portID)
    {
        this.portID = portID;
    }

    /**
     * 获取消息体
     * @return
     */
    public String getContent()
    {
        return content;
    }

    /**
     * 设置消息体
     * @param content
     */
    public void setContent(String content)
    {
        this.content = content;
    }
}
