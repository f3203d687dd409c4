/*
 * Keeps its own static FIFO queue of OTA messages, separate from every other pool's: putOTAMsg
 * ignores null and otherwise writes the content to standard error and the log before appending it,
 * pollSimst removes and returns the oldest entry or null when empty, and clearQueue drops
 * everything. The ConcurrentLinkedQueue allows use across threads without locking.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class OTAStatePool {
	private LogATConfig log = Log.getATLog(MessagesPool.class);
	private static OTAStatePool otaPool = null;
	private static final ConcurrentLinkedQueue otaMsgQueue = new ConcurrentLinkedQueue();

	private OTAStatePool() {
	}

	public static OTAStatePool getOTAStatePool() {
		if (otaPool == null) {
			otaPool = new OTAStatePool();
		}
		return otaPool;
	}

	public void putOTAMsg(Object content) {
		if (content == null) {
			this.log.info("send at outgoingMessage is null ");
			return;
		}

		System.err.println("OTAStatePool: putOutgoingMsg : [" + content + "]");
		this.log.info("OTAStatePool: putOutgoingMsg : [" + content + "]");
		otaMsgQueue.add(content);
	}

	public Object pollSimst() {
		return otaMsgQueue.poll();
	}

	public void clearQueue() {
		otaMsgQueue.clear();
	}

	public void printQueue() {
	}
}
