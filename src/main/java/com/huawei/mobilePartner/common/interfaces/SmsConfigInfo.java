/*
 * Holds shared SMS screen state as public static fields: local box file paths, sort direction
 * texts, tree and table selection paths, drag-and-drop flags, and the list of open send dialogs.
 * All of these are plain mutable statics apart from the final constants, so any class may read or
 * overwrite them.
 */
package com.huawei.mobilePartner.common.interfaces;

import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

public class SmsConfigInfo {

	public static String sortNameStatus = "ASC";
	public static String sortDateStatus = "ASC";
	public static String smsSortSelectID = "";
	
	// SMS related file path
	public static final String LOCAL_IN_BOX_PATH = "userdata/sim/LocalInbox.xml";
	public static final String LOCAL_SEND_BOX_PATH = "userdata/sim/LocalSendBox.xml";
	public static final String LOCAL_DRAFT_PATH = "userdata/sim/LocalDraft.xml";
	public static final String LOCAL_FAVORITE_PATH = "userdata/sim/LocalFavorite.xml";
	public static final String LOCAL_TRASH_PATH = "userdata/sim/LocalTrash.xml";
	public static final String LOCAL_REPORT_PATH = "userdata/sim/LocalReport.xml";

	/**
	 * Eight attribute names, with boxType last.
	 */
	public static final String[] PROPERTIES_NAME = { "id", "name", "number",
			"content", "date", "index", "state", "boxType" };

	public static int createOrEditFlag = 0;

	public static String SaveSelectNodePath = "";

	public static String SaveDNDSelectNodePath = "";

	public static String SMS_STATE_FLAG = "1";
	
	public static boolean TableTransferFlag = false;
	
	// Tree Node Long flag
	public static String TreeStateFlag = "0";
	
	public static boolean tableScrollPaneFlab = true;
	
	public static String treeNodeName = "";
	
	public static boolean smsPanelFlag = false;
	
	// Tree node select path
	public static TreePath saveNodtPath = null;
	public static TreePath dndSaveNodtPath = null;
	
	public static boolean flashSort = true;
	
	/**
	 * Read once, at class initialization, from MutiDeviceService.getCurrentDeviceType, so it keeps
	 * the device type of that moment unless some code reassigns it.
	 */
	public static String deviceName = MutiDeviceService.getCurrentDeviceType();
	
	public static String dndAddStr = "";
	
	public static boolean shiftFlag = false;
	
	public static TreePath saveAfterNodtPath = null;
	
	/**
	 * Starts null, so readers must handle a missing value until something assigns it.
	 */
	public static Color color = null;
	
	public static boolean copyAndMove = false;
	
	public static boolean concalConnectionFlag = false;
	
	public static boolean smsReadState = false;
	
	public static boolean smsReadAfterState = false;
	
	public static String codeByType = "0";
	
	/**
	 * Final, unlike most fields here, so it stays at 500.
	 */
	public static final int smsSendToMaxSize = 500;

	/**
	 * The send dialogs now open (SendSmsDialog adds itself when built, removes itself in dispose).
	 */
	public static List sendDialogList = new ArrayList();
}
