/*
 * Keeps one static FIFO queue of OTA messages: putOTAMsg logs and appends non-null content and
 * ignores null, pollSimst removes and returns the oldest entry or null when empty, and clearQueue
 * drops everything. Being a ConcurrentLinkedQueue, it can be filled and drained from different
 * threads without locking.
 */
package com.huawei.mobilePartner.data.comm.messages;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class OTAEndPool {
	private LogATConfig log = Log.getATLog(MessagesPool.class);
	private static OTAEndPool otaEndPool = null;

	private static final ConcurrentLinkedQueue otaMsgQueue = new ConcurrentLinkedQueue();

	private OTAEndPool() {
	}

	public static OTAEndPool getOTAEndPool() {
		if (otaEndPool == null) {
			otaEndPool = new OTAEndPool();
		}
		return otaEndPool;
	}

	public void putOTAMsg(Object content) {
		if (content == null) {
			this.log.info("send at outgoingMessage is null ");
			return;
		}

		this.log.info("OTAEndPool: putOutgoingMsg : [" + content + "]");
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
