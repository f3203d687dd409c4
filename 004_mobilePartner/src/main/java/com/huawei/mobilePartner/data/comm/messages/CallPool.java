/*
 * Queues call-related objects in one class-wide FIFO queue: producers add with putCallMsg and a
 * consumer drains them in arrival order with pollCall, which returns null once the queue is empty.
 * getCallPool lazily creates the single instance that callers share.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CallPool
{

    private LogATConfig log = null;

    private CallPool()
    {
        log = Log.getATLog(MessagesPool.class);
    }

    private static CallPool callPool = null;

    public static CallPool getCallPool()
    {
        if (callPool == null)
        {
            callPool = new CallPool();
        }
        return callPool;
    }

    // ----------caller存储区---------------
    private final static ConcurrentLinkedQueue callMsgQueue = new ConcurrentLinkedQueue();

    public void putCallMsg(Object content)
    {
        // Null is logged and dropped because ConcurrentLinkedQueue.add throws on a null element.
        if (content == null)
        {
            log.info("send at outgoingMessage is null ");
            return;
        }
        log.info("MessagesPool putOutgoingMsg : [" + content + "]");
        callMsgQueue.add(content);
    }

    public Object pollCall()
    {
        return callMsgQueue.poll();
    }

}
