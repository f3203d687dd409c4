/*
 * Combo box model that lists the network names of the frame's dial-up profiles and stores the
 * chosen default's index in the static AppFrame.number. The constructor loads the profiles into
 * appFrame.netConnList, adds one name per profile, then calls initConnComboBox. That method picks
 * the default by matching default-profile names against system or user profiles, or by the IMSI
 * APN name.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.SetDefaultAPN;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class AModel extends DefaultComboBoxModel {
	/**
	 * Scratch field holding the last profile name read; the constructor and setDefaultProfileIndex
	 * both overwrite it.
	 */
	String networkName = "";

	String initAPNStr = "";
	AppFrame appFrame = null;
	private LogConfig log = Log.getLog(AModel.class);

	/**
	 * Model entries are added in netConnList order, so a model index also indexes netConnList;
	 * setIMSIDefaultProfileIndex relies on this.
	 */
	public AModel(final AppFrame appFrame) {
		this.appFrame = appFrame;
		appFrame.netConnList = appFrame.initAPN.getUserOrSystemProfile(
				"utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");
		// With no profiles the model is empty and AppFrame.number keeps whatever value it had.
		if (appFrame.netConnList.size() == 0) {
			removeAllElements();
			return;
		}
		java.util.List defaultList = appFrame.initAPN
				.getUserOrSystemDefaultProfile("utpsdoc/Default");

		try {
			// A runtime exception mid-loop is logged and the model keeps the names added so far.
			for (int i = 0; i < appFrame.netConnList.size(); i++) {
				APNEvent apnEvent = (APNEvent) appFrame.netConnList.get(i);
				networkName = apnEvent.getNetworkName();
				addElement(networkName);
			}
		} catch (RuntimeException e) {
			log.error(e.toString());
		}

		boolean bIMSIAPN = appFrame.initAPNConfig.isFunctionEnabled("IMSIAPN");

		java.util.List UserProfileList = appFrame.initAPN.getUserProfile(
				"utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile");
		initConnComboBox(appFrame.netConnList, UserProfileList, defaultList,
				bIMSIAPN);
	}

	/**
	 * Returns AppFrame.number, which stays at its earlier value if no branch finds a match.
	 */
	public int initConnComboBox(java.util.List SysProfileList,
			java.util.List UserProfileList, java.util.List DefaultProfileList,
			boolean bIMSIAPN) {

		if (!bIMSIAPN) {
			// set the default APN profile
			setDefaultProfileIndex(DefaultProfileList, SysProfileList);
		} else {
			// Example: with IMSIAPN on and no user profiles, the IMSI name is tried first, and the
			// system profiles are used only if that fails.
			if (UserProfileList.size() > 0) {

				boolean bFoundUserProfile = setDefaultProfileIndex(	DefaultProfileList, UserProfileList);

				if (!bFoundUserProfile) {
					boolean bSetIMSIProfileSuccess = setIMSIDefaultProfileIndex();// find
																					// IMSIAPN
					if (!bSetIMSIProfileSuccess) {
						setDefaultProfileIndex(DefaultProfileList,
								SysProfileList);
					}
				}
			} else {
				boolean bSetIMSIProfileSuccess = setIMSIDefaultProfileIndex();// find
																				// IMSIAPN
				if (!bSetIMSIProfileSuccess) {
					setDefaultProfileIndex(DefaultProfileList, SysProfileList);
				}
			}
		}

		return AppFrame.number;
	}

	/**
	 * The first profile in ProfileList order whose name equals any default name wins. Its index
	 * comes from getIndexOf on the model, so with profiles A, B, C and defaults C, B, B matches at
	 * i=1 and number becomes 1.
	 */
	private boolean setDefaultProfileIndex(java.util.List DefaultProfileList,java.util.List ProfileList) {

		boolean bSuccess = false;
		try {
			for (int i = 0; i < ProfileList.size(); i++) {
				APNEvent apnEvent = (APNEvent) ProfileList.get(i);
				networkName = apnEvent.getNetworkName();
				// The match flag is checked at the top of the next outer pass, which ends the
				// search once a match is found.
				if (bSuccess) {
					break;
				}

				for (int j = 0; j < DefaultProfileList.size(); j++) {
					APNEvent defaultApnEvent = (APNEvent) DefaultProfileList.get(j);
					this.initAPNStr = defaultApnEvent.getNetworkName();
					if (this.initAPNStr.equals(networkName)) {
						AppFrame.number = getIndexOf(networkName);
						bSuccess = true;
						break;
					}
				}
			}
		} catch (RuntimeException e) {
			log.error(e.toString());
		}

		return bSuccess;

	}

	private boolean setIMSIDefaultProfileIndex() {
		boolean bSuccess = false;

		String strIMSIAPNName = appFrame.initAPNConfig.getIMSIAPNName();
		// An empty name or one absent from the model gives false and changes nothing; getIndexOf
		// returns the first equal entry.
		if (!"".equals(strIMSIAPNName) && getIndexOf(strIMSIAPNName) >= 0) {
			AppFrame.number = getIndexOf(strIMSIAPNName);

			// On success the matching netConnList entry is also saved as the default through
			// SetDefaultAPN.
			SetDefaultAPN defaultAPN = new SetDefaultAPN();
			APNEvent apnEvent = (APNEvent) appFrame.netConnList.get(AppFrame.number);
			defaultAPN.defaultAPN(apnEvent,appFrame.lb.getTools_5_ProfileManagement_DialUP());
			bSuccess = true;

		}

		return bSuccess;
	}

}
