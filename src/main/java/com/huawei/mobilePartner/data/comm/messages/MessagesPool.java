/*
 * Buffers messages in two independent FIFO queues held per instance: IncomingMessage objects that
 * have arrived and OutgoingMessage objects waiting to go out. Puts drop null with a log line, and
 * outgoing messages are also logged with their content. Outgoing messages are drained one at a
 * time by pollOutgoing, while pollIncoming returns only the oldest incoming message and discards
 * the rest.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 消息存储区。
 * 
 */
public class MessagesPool
{
    /**
     * Holds IncomingMessage objects; it is created in the constructor and only ever cleared, so it
     * is never null afterwards.
     */
    private ConcurrentLinkedQueue incomingMsgQueue = null;

    private ConcurrentLinkedQueue outgoingMsgQueue = null;

    private LogATConfig log = null;

    public MessagesPool()
    {
        incomingMsgQueue = new ConcurrentLinkedQueue();
        outgoingMsgQueue = new ConcurrentLinkedQueue();

        log = Log.getATLog(MessagesPool.class);
    }

    public int getIncomingMsgQueueSize()
    {
        return incomingMsgQueue.size();
    }

    public int getOutgoingMsgQueueSize()
    {
        return outgoingMsgQueue.size();
    }

    public void putIncomingMsg(IncomingMessage incomingMessage)
    {
        if (incomingMessage == null)
        {
            log.info("send at incomingMessage is null ");
            return;
        }
        incomingMsgQueue.add(incomingMessage);
    }

    public void putOutgoingMsg(OutgoingMessage outgoingMessage)
    {
        if (outgoingMessage == null)
        {
            log.info("send at outgoingMessage is null ");
            return;
        }
        log.info("MessagesPool putOutgoingMsg : [" + outgoingMessage.getContent() + "]");
        outgoingMsgQueue.add(outgoingMessage);
    }

    public boolean isIncomingEmpty()
    {
        return incomingMsgQueue.isEmpty();
    }

    public boolean isOutgoingEmpty()
    {
        return outgoingMsgQueue.isEmpty();
    }

    public OutgoingMessage pollOutgoing()
    {
        return (OutgoingMessage) outgoingMsgQueue.poll();
    }

    public void clearOutgoing()
    {
        outgoingMsgQueue.clear();
    }

    public void clearIncoming()
    {
        incomingMsgQueue.clear();
    }

    /**
     * Returns the oldest incoming message, or null when the queue is empty, then clears the queue
     * so any later ones are lost; for example, with three queued, the first is returned and the
     * other two are removed.
     */
    public IncomingMessage pollIncoming()
    {
        IncomingMessage inMsg = null;
        if (incomingMsgQueue.size() > 0)
        {
            inMsg = (IncomingMessage) incomingMsgQueue.poll();
        }
        incomingMsgQueue.clear();
        return inMsg;
    }
}
