package com.huawei.mobilePartner.business.call.options;

/**
 * Holds call cue settings as strings. Every field stays null until set, which callers read as an
 * absent node.
 */
public class CallCueEvent {
	public String visionCue;	
	public String earCue;
	public String earCuePath;
	public String staticVolume;
	public String sliderValue;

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
	public String getStaticVolume() {
		return staticVolume;
	}
	public void setStaticVolume(String staticVolume) {
		this.staticVolume = staticVolume;
	}
	public String getSliderValue() {
		return sliderValue;
	}
	public void setSliderValue(String sliderValue) {
		this.sliderValue = sliderValue;
	}
}
