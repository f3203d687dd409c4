/*
 * Holds one shared set of unit settings for five groups: KB, MB, GB, kbps and Mbps. Each group has
 * a unit label, a value, a threshold, a language ID and a language text, all stored as strings.
 * Callers get the single object through getInstance and then read or overwrite each setting with
 * plain getters and setters. A change made by one caller is therefore seen by every other caller.
 */
package com.huawei.mobilePartner.business.statistics;

public class FluxUnitBean {
	
	/**
	 * Value and threshold are strings, so a reader must parse them before doing arithmetic; in
	 * each group they start out equal.
	 */
	private String fluxKBUnit = "KB";
	/**
	 * 1024 is 2 to the 10th power, and each size step multiplies by 1024: the MB value 1048576 is
	 * 1024 × 1024, and the GB value 1073741824 is 1024 × 1048576.
	 */
	private String fluxKBValue = "1024";
	private String fluxKBThreshold = "1024";
	/**
	 * In every group the LangID and Lang fields start as empty strings and stay that way until a
	 * setter replaces them.
	 */
	private String fluxKBLangID = "";
	private String fluxKBLang = "";
	private String fluxMBUnit = "MB";
	private String fluxMBValue = "1048576";
	private String fluxMBThreshold = "1048576";
	private String fluxMBLangID = "";
	private String fluxMBLang = "";
	private String fluxGBUnit = "GB";
	private String fluxGBValue = "1073741824";
	private String fluxGBThreshold = "1073741824";
	private String fluxGBLangID = "";
	private String fluxGBLang = "";
	private String fluxSpeedkbpsUnit = "kbps";
	/**
	 * The Mbps value 125000 is this 125 times 1000, so the speed steps use a factor of 1000 rather
	 * than the 1024 used by the size steps.
	 */
	private String fluxSpeedkbpsValue = "125";
	private String fluxSpeedkbpsThreshold = "125";
	private String fluxSpeedkbpsLangID = "";
	private String fluxSpeedkbpsLang = "";
	private String fluxSpeedMbpsUnit = "Mbps";
	private String fluxSpeedMbpsValue = "125000";
	private String fluxSpeedMbpsThreshold = "125000";
	private String fluxSpeedMbpsLangID = "";
	private String fluxSpeedMbpsLang = "";
	
	/**
	 * Holds the one shared object; it is null until getInstance is first called.
	 */
	private static FluxUnitBean fluxunitInstance = null;	
	
	
	/**
	 * Because the constructor is private, getInstance is the only way to obtain an object.
	 */
	private FluxUnitBean() {
	}
	
	/**
	 * Creates the object on the first call and returns that same object on every later call, so
	 * values set through it last for the life of the class.
	 */
	public static FluxUnitBean getInstance(){
		
		if(fluxunitInstance == null)
			fluxunitInstance = new FluxUnitBean();
		return fluxunitInstance;
		
	}
	
	
	
	public String getFluxGBLang() {
		return fluxGBLang;
	}


	public void setFluxGBLang(String fluxGBLang) {
		this.fluxGBLang = fluxGBLang;
	}


	public String getFluxGBThreshold() {
		return fluxGBThreshold;
	}


	/**
	 * Stores the given string as is, with no parsing or checks; null or non-numeric text is
	 * accepted and only matters where a caller later parses it.
	 */
	public void setFluxGBThreshold(String fluxGBThreshold) {
		this.fluxGBThreshold = fluxGBThreshold;
	}


	public String getFluxGBUnit() {
		return fluxGBUnit;
	}


	public void setFluxGBUnit(String fluxGBUnit) {
		this.fluxGBUnit = fluxGBUnit;
	}


	public String getFluxGBValue() {
		return fluxGBValue;
	}


	public void setFluxGBValue(String fluxGBValue) {
		this.fluxGBValue = fluxGBValue;
	}


	public String getFluxKBLang() {
		return fluxKBLang;
	}


	public void setFluxKBLang(String fluxKBLang) {
		this.fluxKBLang = fluxKBLang;
	}


	public String getFluxKBThreshold() {
		return fluxKBThreshold;
	}


	public void setFluxKBThreshold(String fluxKBThreshold) {
		this.fluxKBThreshold = fluxKBThreshold;
	}


	public String getFluxKBUnit() {
		return fluxKBUnit;
	}


	public void setFluxKBUnit(String fluxKBUnit) {
		this.fluxKBUnit = fluxKBUnit;
	}


	public String getFluxKBValue() {
		return fluxKBValue;
	}


	public void setFluxKBValue(String fluxKBValue) {
		this.fluxKBValue = fluxKBValue;
	}


	public String getFluxMBLang() {
		return fluxMBLang;
	}


	public void setFluxMBLang(String fluxMBLang) {
		this.fluxMBLang = fluxMBLang;
	}


	public String getFluxMBThreshold() {
		return fluxMBThreshold;
	}


	public void setFluxMBThreshold(String fluxMBThreshold) {
		this.fluxMBThreshold = fluxMBThreshold;
	}


	public String getFluxMBUnit() {
		return fluxMBUnit;
	}


	public void setFluxMBUnit(String fluxMBUnit) {
		this.fluxMBUnit = fluxMBUnit;
	}


	public String getFluxMBValue() {
		return fluxMBValue;
	}


	/**
	 * Replacing a value does not change its threshold, since the two are set independently and can
	 * end up different.
	 */
	public void setFluxMBValue(String fluxMBValue) {
		this.fluxMBValue = fluxMBValue;
	}


	public String getFluxSpeedkbpsLang() {
		return fluxSpeedkbpsLang;
	}


	public void setFluxSpeedkbpsLang(String fluxSpeedkbpsLang) {
		this.fluxSpeedkbpsLang = fluxSpeedkbpsLang;
	}


	public String getFluxSpeedkbpsThreshold() {
		return fluxSpeedkbpsThreshold;
	}


	public void setFluxSpeedkbpsThreshold(String fluxSpeedkbpsThreshold) {
		this.fluxSpeedkbpsThreshold = fluxSpeedkbpsThreshold;
	}


	public String getFluxSpeedkbpsUnit() {
		return fluxSpeedkbpsUnit;
	}


	public void setFluxSpeedkbpsUnit(String fluxSpeedkbpsUnit) {
		this.fluxSpeedkbpsUnit = fluxSpeedkbpsUnit;
	}


	public String getFluxSpeedkbpsValue() {
		return fluxSpeedkbpsValue;
	}


	public void setFluxSpeedkbpsValue(String fluxSpeedkbpsValue) {
		this.fluxSpeedkbpsValue = fluxSpeedkbpsValue;
	}


	public String getFluxSpeedMbpsLang() {
		return fluxSpeedMbpsLang;
	}


	public void setFluxSpeedMbpsLang(String fluxSpeedMbpsLang) {
		this.fluxSpeedMbpsLang = fluxSpeedMbpsLang;
	}


	public String getFluxSpeedMbpsThreshold() {
		return fluxSpeedMbpsThreshold;
	}


	public void setFluxSpeedMbpsThreshold(String fluxSpeedMbpsThreshold) {
		this.fluxSpeedMbpsThreshold = fluxSpeedMbpsThreshold;
	}


	public String getFluxSpeedMbpsUnit() {
		return fluxSpeedMbpsUnit;
	}


	public void setFluxSpeedMbpsUnit(String fluxSpeedMbpsUnit) {
		this.fluxSpeedMbpsUnit = fluxSpeedMbpsUnit;
	}


	public String getFluxSpeedMbpsValue() {
		return fluxSpeedMbpsValue;
	}


	public void setFluxSpeedMbpsValue(String fluxSpeedMbpsValue) {
		this.fluxSpeedMbpsValue = fluxSpeedMbpsValue;
	}


	/**
	 * @return the fluxGBLangID
	 */
	public String getFluxGBLangID() {
		return fluxGBLangID;
	}


	/**
	 * @param fluxGBLangID the fluxGBLangID to set
	 */
	public void setFluxGBLangID(String fluxGBLangID) {
		// Like the other setters, this overwrites a field of the shared object, so the new ID is
		// seen by every caller of getInstance.
		this.fluxGBLangID = fluxGBLangID;
	}


	/**
	 * @return the fluxKBLangID
	 */
	public String getFluxKBLangID() {
		return fluxKBLangID;
	}


	/**
	 * @param fluxKBLangID the fluxKBLangID to set
	 */
	public void setFluxKBLangID(String fluxKBLangID) {
		this.fluxKBLangID = fluxKBLangID;
	}


	/**
	 * @return the fluxMBLangID
	 */
	public String getFluxMBLangID() {
		return fluxMBLangID;
	}


	/**
	 * @param fluxMBLangID the fluxMBLangID to set
	 */
	public void setFluxMBLangID(String fluxMBLangID) {
		this.fluxMBLangID = fluxMBLangID;
	}


	/**
	 * @return the fluxSpeedkbpsLangID
	 */
	public String getFluxSpeedkbpsLangID() {
		return fluxSpeedkbpsLangID;
	}


	/**
	 * @param fluxSpeedkbpsLangID the fluxSpeedkbpsLangID to set
	 */
	public void setFluxSpeedkbpsLangID(String fluxSpeedkbpsLangID) {
		this.fluxSpeedkbpsLangID = fluxSpeedkbpsLangID;
	}


	/**
	 * @return the fluxSpeedMbpsLangID
	 */
	public String getFluxSpeedMbpsLangID() {
		return fluxSpeedMbpsLangID;
	}


	/**
	 * @param fluxSpeedMbpsLangID the fluxSpeedMbpsLangID to set
	 */
	public void setFluxSpeedMbpsLangID(String fluxSpeedMbpsLangID) {
		// This is the last of the Mbps group's setters; along with the other Mbps setters it lets
		// callers change the label, value, threshold, language ID and language text independently.
		this.fluxSpeedMbpsLangID = fluxSpeedMbpsLangID;
	}
	
	
}
