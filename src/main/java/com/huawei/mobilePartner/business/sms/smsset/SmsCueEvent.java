/*
 * Holds the three SMS cue settings read from the cue nodes named vision, ear and earpath; the last
 * of these is the sound file path.
 */
package com.huawei.mobilePartner.business.sms.smsset;

/**
 * 短信提示配置
 */
public class SmsCueEvent {
	public String visionCue;

	public String earCue;

	public String earCuePath;

	public String getEarCue() {
		return earCue;
	}

	public void setEarCue(String earCue) {
		this.earCue = earCue;
	}

	public String getEarCuePath() {
		return earCuePath;
	}

	public void setEarCuePath(String earCuePath) {
		this.earCuePath = earCuePath;
	}

	public String getVisionCue() {
		return visionCue;
	}

	public void setVisionCue(String visionCue) {
		this.visionCue = visionCue;
	}
}
