/*
 * Holds the three call cue settings kept in the cue XML: a vision flag, an ear flag and the path
 * of the sound file for the ear cue.
 */
package com.huawei.mobilePartner.business.call.options;

/*
 * The event for cue settings. 
 */
public class CallCueEvent {
	public  String visionCue;
	public  String earCue;
	public  String earCuePath;	

	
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
