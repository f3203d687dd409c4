/*
 * Runs as a timer task that, on each tick, reads one frame of audio from the capture line, passes
 * it to the shared PCVoiceRecord recorder and writes a frame to the communication port. When
 * PublicConfig.PCVOICE_STATIC_VOLUME is "true" (any case), a zero-filled buffer is written to the
 * port instead of the captured frame. Cancelling saves the recording on a new thread.
 */
package com.huawei.mobilePartner.business.pcvoice;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;

import java.util.TimerTask;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.TargetDataLine;

/**
 * 把本地声卡采集的数据发送到通信口
 */
class WriteToPortTask extends TimerTask {
	/**
	 * Reused on every tick, so each run overwrites the previous frame in place.
	 */
	byte[] data = null;

	byte[] staticData = null;

	int numBytesRead = 0;

	int frameSize = 0;

	TargetDataLine line = null;

	AudioCommServer comm = null;

	private AudioFormat format = null;

	private PCVoiceRecord record = PCVoiceRecord.getInstance();

	/**
	 * @param line
	 *            声卡的输入行
	 * @param comm
	 *            通信口对象
	 * @param frameSize
	 *            发送数据包的大小
	 */
	public WriteToPortTask(TargetDataLine line, AudioCommServer comm,
			int frameSize) {
		this.frameSize = frameSize;

		this.line = line;
		this.comm = comm;

		data = new byte[this.frameSize];
		// Same length as data, so either buffer can be written with the same frameSize count.
		staticData = new byte[this.frameSize];

		// 主要用于调试，做数字回环的测试时，可以读静态数据。实际应用时，不用填充
		for (int i = 0; i < frameSize; i++) {
			staticData[i] = 0;
		}

		// 8000 Hz, 16-bit signed, mono, little-endian PCM with 2-byte frames.
		format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 8000, 16, 1,
				2, 8000, false);

		// Clears the recorder before the first tick, so the saved file only holds frames from this
		// task.
		record.flushBuffer();
	}

	// 主要发送数据给通信口
	public void run() {

		// 从声卡读数据，然后发送到设备端
		if (line != null) {
			// A -1 result skips both recording and sending for this tick; with a null line, data
			// keeps its earlier contents.
			numBytesRead = line.read(data, 0, frameSize);
			if (numBytesRead == -1) {
				return;
			}
		}

		record.recordInputVoice(data, frameSize);

		if ("true".equalsIgnoreCase(PublicConfig.PCVOICE_STATIC_VOLUME)) {
			// 数字环回时，采用静态数据做数字环回测试
			comm.writeToPort(staticData, 0, frameSize);
		} else {
			comm.writeToPort(data, 0, frameSize);
		}
	}

	public boolean cancel() {
		Thread thr = new Thread(new Runnable() {
			public void run() {
				record.saveToFile();
			}
		});
		thr.start();

		// The save runs on its own thread, so the caller is not held up by file output before the
		// timer task is cancelled.
		return super.cancel();
	}
}
