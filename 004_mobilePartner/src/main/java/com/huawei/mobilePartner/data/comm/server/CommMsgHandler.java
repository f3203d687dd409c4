/*
 * Sends commands by putting them on a shared MessagesPool and polls that same pool for replies.
 * The first send overload clears stale messages, queues the command, then polls every 10 ms until
 * one of three things happens: a reply arrives, the wait budget runs out, or a platform check on
 * CommServerThread fields ends the wait. The second overload queues without clearing, polls every
 * 200 ms and hands any reply to an IReceive callback instead of returning it.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.MessagesPool;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;

public class CommMsgHandler
{
    private static LogATConfig log = Log.getATLog(CommMsgHandler.class);

    /**
     * Both send overloads use this one pool, and getMsgPool exposes it, so every holder sees the
     * same queues.
     */
    private MessagesPool msgPool = new MessagesPool(); //消息池

    Thread threadRefreshTimer = null;

    public MessagesPool getMsgPool()
    {
        return msgPool;
    }

    /**
     * Sends outMsg and returns a reply, or null on timeout or interrupt. Replies left over from
     * earlier commands are dropped before sending.
     */
    public IncomingMessage send(OutgoingMessage outMsg, int waitTime)
    {
        IncomingMessage inMsg = null;
        log.info("Sent message of IncomingMessage begin: [" + outMsg.getContent() + "]");
        // Outgoing messages still queued are dropped, so outMsg is the only one pending.
        if (msgPool.getOutgoingMsgQueueSize() > 0)
        {
            msgPool.clearOutgoing();
        }
        // The incoming queue is drained before outMsg is queued, so that a reply polled afterwards
        // cannot be one left from an earlier command.
        while (!this.msgPool.isIncomingEmpty())
        {
            this.msgPool.pollIncoming();
        }
        this.msgPool.putOutgoingMsg(outMsg);
        log.info("Sent message of IncomingMessage end: [" + this.msgPool.getOutgoingMsgQueueSize() + "]");
        // A reply that arrived between queuing and this check is taken at once, without sleeping.
        if (!this.msgPool.isIncomingEmpty())
        {
            inMsg = this.msgPool.pollIncoming();
        }
        else
        {
            try
            {
                int time = 0;
                // Each pass adds 10 to time and sleeps 10 ms, so a waitTime of 30 gives at most
                // three polls. A waitTime of 0 or less skips the loop and returns null.
                while (time < waitTime)
                {
                    time += 10;
                    // On Linux, when hasDevicefile is false, the wait ends at once with null,
                    // before any sleep.
                    if ((CommServerThread.currentSystem.equals("Linux")) && (!CommServerThread.hasDevicefile)) {
                        inMsg = null;
                        break;
                    }
                    Thread.sleep(10L);
                    inMsg = this.msgPool.pollIncoming();
                    // On Mac OS X the loop also ends once openPortIdFlag is false, returning the
                    // last poll result, which is null if no reply came.
                    if ((inMsg != null) || ((CommServerThread.currentSystem.equals("Mac OS X")) && (!(CommServerThread.openPortIdFlag)))) {
                        break;
                    }

                }

            }
            catch (InterruptedException e)
            {
                // An interrupt can only hit during sleep, while inMsg is still null, so the method
                // returns null after logging.
                log.error(e.getMessage());
            }

        }

        return inMsg;
    }

    /**
     * Keeps any queued outgoing message, checks every 200 ms, up to waitTime ms, for the first
     * reply, and always returns true whether or not a reply reached iReceiver.
     */
    public boolean send(OutgoingMessage outMsg, int waitTime, IReceive iReceiver)
    {
        IncomingMessage inMsg = null;
        // Unlike the other overload, neither queue is cleared first, so a reply left from an
        // earlier command can be the one passed to iReceiver.
        this.msgPool.putOutgoingMsg(outMsg);
        if (!this.msgPool.isIncomingEmpty())
        {
            inMsg = this.msgPool.pollIncoming();
            // The size argument counts bytes in the platform default charset, so for non-ASCII
            // content it can differ from the character count.
            iReceiver.onReceive(inMsg.getContent(), inMsg.getContent().getBytes().length);
        }
        else
        {
            try
            {
                int time = 0;
                // Each pass adds 200 and sleeps 200 ms, so a waitTime of 1000 gives at most five
                // polls. A waitTime under 1 skips polling, and iReceiver is never called.
                while (time < waitTime)
                {
                    time += 200;
                    Thread.sleep(200L);
                    inMsg = this.msgPool.pollIncoming();
                    if (inMsg != null)
                    {
                        iReceiver.onReceive(inMsg.getContent(), inMsg.getContent().getBytes().length);
                        break;
                    }
                }
            }
            catch (InterruptedException e)
            {
                log.error(e.getMessage());
            }
        }
        return true;
    }
}
