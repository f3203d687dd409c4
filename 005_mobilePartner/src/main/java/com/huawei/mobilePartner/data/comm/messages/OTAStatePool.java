/*
 * Keeps one process-wide FIFO of OTA state messages: putOTAMsg logs and appends non-null items,
 * pollSimst removes the oldest one, and clearQueue empties the queue.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.concurrent.ConcurrentLinkedQueue;

public class OTAStatePool {

	private static OTAStatePool otaPool = null;

	private LogATConfig log = Log.getATLog(MessagesPool.class);

	/**
	 * The queue is static, so every OTAStatePool shares it, and callers on different threads can
	 * add and poll without locks.
	 */
	private static final ConcurrentLinkedQueue otaMsgQueue = new ConcurrentLinkedQueue();// ConcurrentLinkedQueue线程同步的

	private OTAStatePool() {

	}

	public static OTAStatePool getOTAStatePool() {
		if (otaPool == null) {
			otaPool = new OTAStatePool();
		}
		return otaPool;
	}

	public void putOTAMsg(Object content) {
		// A null item is logged and dropped, because ConcurrentLinkedQueue.add throws
		// NullPointerException for null.
		if (content == null) {
			this.log.info(new StringBuilder().append("send at outgoingMessage is null ").toString());
			return;
		}
		Tools.logToControl("err",
				new StringBuilder().append("OTAStatePool: putOutgoingMsg : [").append(content).append("]").toString());
		this.log.info(new StringBuilder().append("OTAStatePool: putOutgoingMsg : [").append(content).append("]").toString());
		otaMsgQueue.add(content);
	}

	public Object pollSimst() {
		// Returns null when the queue is empty.
		return otaMsgQueue.poll();
	}

	public void clearQueue() {
		otaMsgQueue.clear();
	}

	public void printQueue() {
	}
}
