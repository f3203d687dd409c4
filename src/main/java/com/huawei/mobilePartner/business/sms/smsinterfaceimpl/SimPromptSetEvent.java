/*
 * Holds three prompt settings as public fields (visual prompt flag, sound flag and sound file
 * path), with bean-style getters and setters that read and write those fields directly.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

public class SimPromptSetEvent
{
	/**
	 * The fields are public, so callers can bypass the setters. No value is checked on either
	 * path.
	 */
	public boolean visionPrompt;
	public boolean ear;
	public String soundFilePath;
	public boolean isEar() {
		return ear;
	}
	public void setEar(boolean ear) {
		this.ear = ear;
	}
	public String getSoundFilePath() {
		return soundFilePath;
	}
	public void setSoundFilePath(String soundFilePath) {
		this.soundFilePath = soundFilePath;
	}
	public boolean isVisionPrompt() {
		return visionPrompt;
	}
	public void setVisionPrompt(boolean visionPrompt) {
		this.visionPrompt = visionPrompt;
	}
    
}
