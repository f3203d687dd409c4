/*
 * Collects SIM toolkit report strings in one static, lock-free FIFO queue behind a lazily created
 * single instance. Producers add reports with putSTKMsg. A consumer clears the queue before
 * sending a command and then polls it, so it sees only reports that arrive after the clear.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of the "^STIN:" reports (SIM toolkit proactive commands). CommServer puts each report
 * here; STKService clears it before an AT^STGR command and polls it for the next report.
 */
public class STKStatePool {
	private LogATConfig log = Log.getATLog(MessagesPool.class);
	private static STKStatePool stkPool = null;
	/**
	 * Static, so every handle to the pool shares this one queue, and the writing and polling
	 * threads can use it without locking.
	 */
	private static final ConcurrentLinkedQueue stkMsgQueue = new ConcurrentLinkedQueue();

	private STKStatePool() {
	}

	public static STKStatePool getSTKStatePool() {
		if (stkPool == null) {
			stkPool = new STKStatePool();
		}
		return stkPool;
	}

	public void putSTKMsg(String content) {
		// ConcurrentLinkedQueue rejects null elements, so a null report is logged and dropped, and
		// a poll result of null keeps meaning empty.
		if (content == null) {
			this.log.info("send at outgoingMessage is null ");
			return;
		}
		this.log.info("STKStatePool: putOutgoingMsg : [" + content + "]");
		stkMsgQueue.add(content);
	}

	/**
	 * Removes and returns the oldest report; null means nothing is pending.
	 */
	public Object pollSimst() {
		return stkMsgQueue.poll();
	}

	public void clearQueue() {
		stkMsgQueue.clear();
	}

	public void printQueue() {
		this.log.info("STKStatePool: queue : " + stkMsgQueue.toString());
	}
}
