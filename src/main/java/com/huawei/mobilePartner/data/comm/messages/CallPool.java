/*
 * Keeps one static FIFO queue of call messages shared by every caller of getCallPool: putCallMsg
 * logs and appends non-null content and ignores null, pollCall removes and returns the oldest
 * entry or null when the queue is empty, and clear drops all pending entries.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CallPool
{
  private LogATConfig log = Log.getATLog(MessagesPool.class);
  private static CallPool callPool = null;

  private static final ConcurrentLinkedQueue callMsgQueue = new ConcurrentLinkedQueue();

  private CallPool()
  {
  }

  public static CallPool getCallPool()
  {
    if (callPool == null) {
      callPool = new CallPool();
    }
    return callPool;
  }

  public void putCallMsg(Object content)
  {
    if (content == null) {
      this.log.info("send at outgoingMessage is null ");
      return;
    }

    this.log.info("MessagesPool putOutgoingMsg : [" + content + "]");
    callMsgQueue.add(content);
  }

  public Object pollCall() {
    return callMsgQueue.poll();
  }

  public void clear() {
    callMsgQueue.clear();
  }
}
