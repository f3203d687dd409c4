/*
 * Plays PCM voice on the sound card. writeToBuffer2, called with bytes from the serial port,
 * appends them to a BufferPipe and to the PCVoiceRecord recorder. writeToLine2 takes up to two
 * frames from that pipe and writes them to a SourceDataLine, re-reading the configured volume on
 * each call. The constructor opens and starts the line and then starts a thread whose run launches
 * a PlayThread at maximum priority. If the format is unsupported or the line is unavailable, the
 * constructor returns early with no thread, and isDataLineReady reports this.
 */
package com.huawei.mobilePartner.business.pcvoice;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.io.IOException;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public class PCVoiceOutput implements Runnable {
	SourceDataLine line = null;
	private AudioFormat format = null;
	private FloatControl outputVolume = null;
	private final int FRAME_SIZE = PCVoiceTools.getFrameSize();
	private BufferPipe buffer;
	/**
	 * Each read from the pipe and each write to the line moves two frames.
	 */
	private int buffer_frame_size = PCVoiceTools.getFrameSize() * 2;
	private int bufFrameNum = 0;
	// Define pre pcvoice volume
	private int pre_pcvoice_volume = -1;

	private Thread thread = null;
	private PlayThread playThread = null;
	private byte[] nullFrame;

	private boolean startFlag = true;

	private PCVoiceRecord record = PCVoiceRecord.getInstance();
	private LogConfig log = Log.getLog(PCVoiceOutput.class);


	public PCVoiceOutput() {
		// Silence is the same size as a read, so it can stand in for any frame that was read.
		nullFrame = new byte[buffer_frame_size];
		Arrays.fill(nullFrame, (byte) 0);

		buffer = new BufferPipe(PCVoiceTools.getBufferBufferSize());

		// get a PCM voice format
		format = PCVoiceTools.getPCVoiceFormat();

		// 根据输入流格式，取得DataLine的信息
		DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);

		// 检查支持的设备
		if (!AudioSystem.isLineSupported(info)) {

			log.error("Line matching " + info + " not supported.");
			return;
		}
	    
		try {
			line = (SourceDataLine) AudioSystem.getLine(info);
	    	line.addLineListener(new LinePlayListener());
			outputVolume = (FloatControl)(line.getControl(FloatControl.Type.MASTER_GAIN));
			line.open(format, PCVoiceTools.getDatalineBufferSize());
		    line.flush();
			setVolume();
		} catch (LineUnavailableException ex) {
			ex.printStackTrace();
			return;
		}

		// The line and the recorder both start empty, so playback and recording begin at the same
		// point.
		line.start();
		line.flush();
		record.flushBuffer();

		// This thread only creates the PlayThread in run and then ends.
		thread = new Thread(this);
		thread.start();
	}
	
	public int getBufFrameNum() {
		return bufFrameNum;
	}

	public boolean isDataLineReady() {
		if (line != null)
			return true;
		return false;
	}

	public void close() {
		if (line != null) {
			// drain blocks until the queued audio has played. Setting line to null afterwards
			// makes isDataLineReady return false.
			line.drain();
			line.stop();
			line.close();
			line = null;
		}
		if (playThread != null) {
			playThread.stopThread();
		}
	}

	public void setVolume() {
		 if(outputVolume != null){
		    	int iValue = 10;
				try {
					iValue = Integer.parseInt(PublicConfig.PCVOICE_VOLUME_VALUE);
				} catch (Exception e1) {
					iValue = 10;//regulate to 10
				}

				// writeToLine2 calls setVolume for every frame, so the gain is changed only when
				// the configured value differs from the last one applied.
				if(pre_pcvoice_volume != iValue)
				{
					pre_pcvoice_volume = iValue;
				
					// Gain is the value's share of full amplitude in decibels, e.g. a value of 5
					// gives about -6 dB and 10 gives 0 dB; 0 gives the control's minimum.
					float outputValue = (float)Math.max(outputVolume.getMinimum(), 20.0 * Math.log10(iValue / 10.0));
					outputVolume.setValue(outputValue);
				}
		 }
	}

	public  void writeToLine2() {		
		setVolume();
		byte[] data = new byte[buffer_frame_size];
		int numBytesRead = 0;
		int numBytesRemaining = 0;
		try {
			// A result of -1 from the pipe means no frame is played on this call.
			if (-1 == (numBytesRead = buffer.read(data, 0, buffer_frame_size))) {
				return;
			} else {
				// muted: play silence instead of the buffered frame
				if(outputVolume.getValue() <= outputVolume.getMinimum())
					data = nullFrame;
				
				numBytesRemaining = numBytesRead;
				// line.write may accept fewer bytes than asked, so the offset moves past what was
				// already written. For example, if 640 bytes are read and the first write takes
				// 512, the next write starts at offset 512 with 128 bytes left.
				while (numBytesRemaining > 0) {
					numBytesRemaining -= line.write(data, numBytesRead
							- numBytesRemaining, numBytesRemaining);
				}
			}
		} catch (Exception e) {

		}
	}

	public void writeToBuffer2(byte[] content, int len) {
		// Locking on this keeps each pipe write paired with its recording when several callers
		// write at once.
		synchronized (this) {
			try {
				buffer.write(content, 0, len);
				record.recordOutputVoice(content, len);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void run() {

		playThread = new PlayThread(this);
		playThread.setPriority(Thread.MAX_PRIORITY);
		playThread.startThread();
	}
}
