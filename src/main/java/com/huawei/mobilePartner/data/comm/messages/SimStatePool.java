/*
 * Buffers SIM-state objects for later pickup: putSimstMsg appends each non-null object to a static
 * FIFO queue and pollSimst removes the oldest, or returns null when none is waiting.
 * getSimStatePool builds the shared instance on first use.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SimStatePool
{
    private LogATConfig log = null;

    private SimStatePool()
    {
        log = Log.getATLog(MessagesPool.class);
    }

    private static SimStatePool simstPool = null;

    public static SimStatePool getSimStatePool()
    {
        if (simstPool == null)
        {
            simstPool = new SimStatePool();
        }
        return simstPool;
    }

    // ----------caller存储区---------------
    private final static ConcurrentLinkedQueue simstMsgQueue = new ConcurrentLinkedQueue();

    public void putSimstMsg(Object content)
    {
        // Rejecting null first keeps ConcurrentLinkedQueue.add from throwing; the call is only
        // logged.
        if (content == null)
        {
            log.info("send at outgoingMessage is null ");
            return;
        }
        log.info("SimStatePool: putOutgoingMsg : [" + content + "]");
        simstMsgQueue.add(content);
    }

    public Object pollSimst()
    {
        return simstMsgQueue.poll();
    }

}
