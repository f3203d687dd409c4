/*
 * Passes SMS-related objects from a producer to a consumer through a static FIFO queue: putSmsMsg
 * appends non-null objects and pollSms hands back the oldest, or null if none remain. The single
 * instance comes from getSmsPool, created on first request.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SmsPool
{

    private LogATConfig log = null;

    private SmsPool()
    {
        log = Log.getATLog(MessagesPool.class);
    }

    private static SmsPool smsPool = null;

    public static SmsPool getSmsPool()
    {
        if (smsPool == null)
        {
            smsPool = new SmsPool();
        }
        return smsPool;
    }

    // ----------caller存储区---------------
    private final static ConcurrentLinkedQueue smsMsgQueue = new ConcurrentLinkedQueue();

    public void putSmsMsg(Object simContent)
    {
        // A null object is logged and skipped, since ConcurrentLinkedQueue does not accept null
        // elements.
        if (simContent == null)
        {
            log.info("send at outgoingMessage is null ");
            return;
        }
        log.info("MessagesPool putOutgoingMsg : [" + simContent + "]");
        smsMsgQueue.add(simContent);
    }

    public Object pollSms()
    {
        return smsMsgQueue.poll();
    }
}
