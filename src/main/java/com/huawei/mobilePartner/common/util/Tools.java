/*
 * Gathers static helpers shared by the UI and business code: null-tolerant conversions, fonts and
 * colours, dialogs, reading and writing the XML files under config, zip backup and restore of user
 * data, SMS table rows and date parsing, and sums of the traffic statistics. Most XML readers
 * follow one pattern: turn XMLTool's shared setImportExport off, open the file and query item
 * attributes by path. On any failure they log and return an empty result, so callers see no
 * exception. State shared across calls lives in static fields: the per-period connection seconds
 * used by getHistoryTimeInfo, the profile-selection flag, the last transaction id, the USSD time
 * and the playing SMS sound. Only getTransactionID is synchronized.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.apn.APNFunctionBean;
import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueEvent;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
import com.huawei.mobilePartner.business.sms.commserver.LabelColumn;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.RecurrenceBean;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.encrypt.Encrypt;
import com.huawei.mobilePartner.gui.model.menuConfig.ChangeXMLtoMenu;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.gui.ui.rtl.RTLTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * 公共工具类: 空值处理、字体、图标、窗口居中、提示框、短信表格、配置文件读取等.
 */
public class Tools {

	/**
	 * Tools' log, taken only when it logs: Log's own start calls Tools, so taking it while Tools
	 * loads would set up the main log before Log has read its settings.
	 */
	private static LogConfig log() {
		// Nothing is cached, so every call looks the log up again through Log.getLog.
		return Log.getLog(Tools.class);
	}

	/**
	 * Connection seconds already added to the day, week, month and year records of fluxStat.xml
	 * by getHistoryTimeInfo. The dial-up code sets them back to 0 when a new connection starts.
	 */
	public static long lSecondToday = 0;

	public static long lSecondWeek = 0;

	public static long lSecondMonth = 0;

	public static long lSecondYear = 0;

	/**
	 * True while the code itself selects a profile in the main window's profile box, so a listener
	 * can tell it from a user's choice.
	 */
	public static volatile boolean configSelectFlag = false;

	/** Last id given out by getTransactionID. */
	private static long lastTransactionID = 0;

	/** USSD time recorded by updateUssdTime. */
	private static String ussdTime = "";

	/** Stream of the SMS sound that auditonSoundFile plays, for stopAuditonSound. */
	private static AudioStream smsSound = null;

	/** Short message table rows: cells are joined by this text, as SmsTableTransferHandler does. */
	private static final String SMS_CELL_SEPARATOR = "^|4&(k*";

	/** Short message table rows: rows are joined by this text. */
	private static final String SMS_ROW_SEPARATOR = "*k(&4|^";

	/** Name and value of the items of the config/data xml files. */
	private static final String[] ITEM_NAME_VALUE = { "name", "value" };

	private static final String SMS_CUE_PATH = "config/data/SmsCue.xml";

	private static final String CHANGE_DATA_PATH = "config/data/ChangeData.xml";

	private static final String FLUX_STAT_PATH = "config/fluxData/fluxStat.xml";

	/**
	 * 获得项目路径
	 */
	public static String getClassPath() {
		// user.dir is the working directory the JVM started in; if reading it throws, "" is
		// returned.
		String path = "";
		try {
			path = System.getProperty("user.dir");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return path;
	}

	/**
	 * 输出到控制台, stream 为 "err" 时输出到错误流. msg may be any value (text, number, list).
	 */
	public static void logToControl(String stream, Object msg) {
		// Any stream name other than "err", null included, goes to standard output.
		if ("err".equals(stream)) {
			System.err.println(msg);
		} else {
			System.out.println(msg);
		}
	}

	/**
	 * null 返回 "", 否则返回 toString().
	 */
	public static String checkNull(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}

	/**
	 * 流量值为空时返回 "0".
	 */
	public static String checkFlexNull(Object obj) {
		// Blank text such as "  " gives "0", but non-blank text is returned untrimmed.
		if (obj == null || "".equals(obj.toString().trim())) {
			return "0";
		}
		return obj.toString();
	}

	/**
	 * 空值或空字符串时返回语言文件中的 "未知".
	 */
	public static String changeNullToUnknown(Object obj) {
		if (obj == null || "".equals(obj.toString().trim())) {
			// The unknown text is taken from the language bean at each call.
			return CustomizeInit.getLanguageBean().getUnknown();
		}
		return obj.toString();
	}

	/**
	 * True for null, a blank string, an empty array or an empty collection.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof String) {
			// Whitespace-only strings count as empty. A Map is not a Collection and a primitive
			// array is not an Object[], so both give false even when empty.
			return "".equals(((String) obj).trim());
		}
		if (obj instanceof Object[]) {
			return ((Object[]) obj).length == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection) obj).isEmpty();
		}
		return false;
	}

	/**
	 * True when the text is one or more digits 0-9.
	 */
	public static boolean isDigit(String str) {
		// The whole text must match, so "" and "12a" give false, and only ASCII digits count.
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * 字符串转整数, 无法转换时返回 0.
	 */
	public static int toInt(String str) {
		try {
			// Parsing through double accepts "12.9" and truncates it to 12; values beyond the int
			// range saturate at Integer.MAX_VALUE or MIN_VALUE, and null fails at trim and gives
			// 0.
			return (int) Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 字符串转 Double, 无法转换时返回 0.
	 */
	public static Double toDouble(String str) {
		try {
			// Same fallback as toInt, but boxed and untruncated; "NaN" and "Infinity" parse as
			// such.
			return Double.valueOf(str.trim());
		} catch (Exception e) {
			return Double.valueOf(0);
		}
	}

	/**
	 * true 为 "1", false 为 "0", the form the connection settings are stored in.
	 */
	public static String booleanToString(boolean value) {
		return value ? "1" : "0";
	}

	/**
	 * Formats value with the given number of decimals, for example 1.005 with 2 gives "1.01".
	 */
	public static String numberFormat(double value, int decimals) {
		// Locale.ENGLISH keeps the decimal point a '.'; a negative decimals value makes the format
		// string invalid, and String.format throws.
		return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
	}

	/**
	 * Seconds as hours with two decimals, for example 4500 gives "1.25".
	 */
	public static String getHours(long seconds) {
		return numberFormat(seconds / 3600.0, 2);
	}

	/**
	 * "done/total" as a whole percent, for example 3 of 4 gives "75%".
	 */
	public static String returnPercent(int done, int total) {
		if (total <= 0) {
			return "0%";
		}
		// The long product keeps done * 100 from overflowing int, and integer division truncates,
		// so 2 of 3 gives "66%"; a total of 0 or less is caught above before it can divide.
		return (int) (done * 100L / total) + "%";
	}

	/**
	 * 判断 IP 地址格式 (四段 0-255).
	 */
	public static boolean verdictIp(String ip) {
		if (ip == null || !ip.trim().matches("[0-9]{1,3}(\\.[0-9]{1,3}){3}")) {
			return false;
		}
		String[] parts = ip.trim().split("\\.");
		for (int i = 0; i < parts.length; i++) {
			if (Integer.parseInt(parts[i]) > 255) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Two phone numbers match when they are equal after dropping spaces and dashes, or when the
	 * longer ends with the shorter of at least 7 digits (a number with and without country
	 * code).
	 */
	public static boolean getMatchString(String tel, String number) {
		String a = checkNull(tel).replace(" ", "").replace("-", "");
		String b = checkNull(number).replace(" ", "").replace("-", "");
		// A number that is empty after cleanup never matches, even another empty one.
		if ("".equals(a) || "".equals(b)) {
			return false;
		}
		if (a.equals(b)) {
			return true;
		}
		String longer = a.length() > b.length() ? a : b;
		String shorter = a.length() > b.length() ? b : a;
		// "+861234567890" and "1234567890" match because the longer ends with the ten-digit
		// shorter one; "12345" never matches a longer number, being under seven digits.
		return shorter.length() >= 7 && longer.endsWith(shorter);
	}

	/**
	 * Drops the line breaks at the start of an AT reply. The copy is the text they are counted
	 * on.
	 */
	public static String replaceStartString(String str, String copy) {
		int start = 0;
		// The count comes from copy but is cut from str, so both must start alike and str must be
		// at least that long, or substring throws.
		while (start < copy.length() && (copy.charAt(start) == '\r' || copy.charAt(start) == '\n')) {
			start++;
		}
		return str.substring(start);
	}

	/**
	 * Text of a table label on one line: line breaks become spaces.
	 */
	public static String stringChange(String str) {
		// "\r\n" is replaced first so a pair becomes one space, not two.
		return checkNull(str).replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ');
	}

	/**
	 * 窗口标题. Swing takes the title text as it is.
	 */
	public static String titleToISO(String title) {
		return checkNull(title);
	}

	/**
	 * 唯一递增的事务编号 (毫秒时间, 同一毫秒内依次加一).
	 */
	public static synchronized long getTransactionID() {
		long id = System.currentTimeMillis();
		// Two calls within the same millisecond T give T and T + 1, and a clock set back still
		// yields increasing ids; synchronized keeps concurrent callers from getting the same id.
		if (id <= lastTransactionID) {
			id = lastTransactionID + 1;
		}
		lastTransactionID = id;
		return id;
	}

	/**
	 * All live threads of the program.
	 */
	public static Thread[] findAllThreads() {
		ThreadGroup root = Thread.currentThread().getThreadGroup();
		// Climbing to the root group lists the threads of every group, not just the caller's.
		while (root.getParent() != null) {
			root = root.getParent();
		}
		// enumerate silently drops threads that do not fit, so a full array may be missing some;
		// it is then doubled and filled again, and the ten spare slots leave room for threads
		// started between the count and the copy.
		Thread[] threads = new Thread[root.activeCount() + 10];
		int count = root.enumerate(threads, true);
		while (count == threads.length) {
			threads = new Thread[threads.length * 2];
			count = root.enumerate(threads, true);
		}
		Thread[] result = new Thread[count];
		System.arraycopy(threads, 0, result, 0, count);
		return result;
	}

	/**
	 * 界面字体
	 */
	public static Font setFont() {
		// A null family name gives Java's logical "Default" font.
		return new Font(null, Font.PLAIN, 12);
	}

	public static Font setBoldFont() {
		return new Font(null, Font.BOLD, 12);
	}

	public static Font getFont11() {
		return new Font(null, Font.PLAIN, 11);
	}

	/**
	 * Dark grey (58,58,58) text.
	 */
	public static Color getColor58() {
		return new Color(58, 58, 58);
	}

	/**
	 * Background of the selected tab.
	 */
	public static Color getColorTabbedSelected() {
		return Color.WHITE;
	}

	/**
	 * 图标, 从右到左的布局时左右翻转.
	 */
	public static ImageIcon pictureLevelRetroflexion(String path) {
		ImageIcon icon = new ImageIcon(path);
		// An icon without a positive width (one that did not load) is returned unflipped, as is
		// every icon in the left-to-right layout.
		if ("LTR".equalsIgnoreCase(PublicConfig.IDS_LAYOUT_STYLE) || icon.getIconWidth() <= 0) {
			return icon;
		}
		int width = icon.getIconWidth();
		BufferedImage image = new BufferedImage(width, icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// Drawing from x = width with a negative width mirrors the image left to right into the
		// new one.
		g.drawImage(icon.getImage(), width, 0, -width, icon.getIconHeight(), null);
		g.dispose();
		return new ImageIcon(image);
	}

	/**
	 * 窗口屏幕居中
	 */
	public static void showWindowCenter(Window window) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = window.getSize();
		// A window larger than the screen gets a negative position and extends past both edges.
		window.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
	}

	/**
	 * Dialogs carry the main window's icon.
	 */
	public static void changeDialogAppearance(JDialog dialog) {
		if (AppFrame.frame != null) {
			dialog.setIconImage(AppFrame.frame.getIconImage());
		}
	}

	/**
	 * OK and cancel in the order of the system: cancel first on Mac OS X.
	 */
	public static void macButton(JPanel southPanel, JButton ok, JButton cancel) {
		// Buttons appear in the order they are added; other systems get OK first.
		if ("Mac OS X".equals(System.getProperty("os.name"))) {
			southPanel.add(cancel);
			southPanel.add(ok);
		} else {
			southPanel.add(ok);
			southPanel.add(cancel);
		}
	}

	/**
	 * 工具栏按钮: 图标、悬停图标、禁用图标和提示.
	 */
	public static void setButtonStyle(JButton button, Icon active, Icon rollover, Icon disabled, String tip) {
		button.setIcon(active);
		button.setRolloverIcon(rollover);
		// Pressing shows the rollover icon, and hiding border, fill and focus ring gives the flat
		// look.
		button.setPressedIcon(rollover);
		button.setDisabledIcon(disabled);
		button.setToolTipText(tip);
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		button.setFocusPainted(false);
	}

	/**
	 * PIN 对话框按钮大小
	 */
	public static void setPinButtonSize(JButton button) {
		Dimension size = new Dimension(80, SkinCustomVariable.BUTTON_HEIGHT);
		button.setPreferredSize(size);
		button.setMinimumSize(size);
		button.setMaximumSize(size);
	}

	/**
	 * Option dialog with the given buttons; returns the index of the chosen one, -1 when closed.
	 */
	public static int showMessage(Component parent, Object message, String title, Icon icon, Object[] options,
			Object initialValue) {
		// With DEFAULT_OPTION and an options array the dialog shows exactly those buttons, and
		// JOptionPane returns the chosen index or CLOSED_OPTION.
		return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, icon, options, initialValue);
	}

	/**
	 * Warning that asks for one of the given buttons (for example OK/Cancel); returns its index, -1
	 * when closed.
	 */
	public static int showCheckMessage(Component parent, Object message, String title, Icon icon,
			Object[] options, Object initialValue) {
		return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, icon, options, initialValue);
	}

	/**
	 * Message with one OK button; returns 0 for OK and -1 when the window is closed.
	 */
	public static int showMessageDialog(Component parent, Object message, String title, Icon icon, int messageType) {
		// Null options let JOptionPane show its single OK button for DEFAULT_OPTION.
		return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, messageType, icon,
				null, null);
	}

	/**
	 * Roaming prompt with the "do not prompt again" box; 0 is OK.
	 */
	public static int showRoamAlertMessage(Component parent, String message, String title, boolean hasCancelButton) {
		return JUTPSCheckBoxDialog.showConfirmDialog(parent, message, title, hasCancelButton);
	}

	/**
	 * Opens the address in the desktop's browser; false if none could be started.
	 */
	public static boolean showInBrowser(String url) {
		try {
			// Desktop.browse is used where the platform supports it; otherwise the address is
			// handed to the system's open command.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return true;
			}
			// true only means the process was started, not that a page opened; a bad URI or a
			// failing start lands in the catch and gives false.
			String opener = "Mac OS X".equals(System.getProperty("os.name")) ? "open" : "xdg-open";
			Runtime.getRuntime().exec(new String[] { opener, url });
			return true;
		} catch (Exception e) {
			log().error("open browser failed: " + e.toString());
			return false;
		}
	}

	/**
	 * 菜单项 (ChangeXMLtoMenu 按语言键保存的菜单), 没有时返回 null.
	 */
	public static JMenuItem getMenuItem(String key) {
		return (JMenuItem) ChangeXMLtoMenu.menuName.get(key);
	}

	public static void configSelectFlagTrue() {
		configSelectFlag = true;
	}

	public static void configSelectFlagFalse() {
		configSelectFlag = false;
	}

	/**
	 * 配置文件中 name 为 name 的项的 value, 例如 Config.xml 的 utpsdoc/function/item SendCfun. 没有时返回 "".
	 */
	public static String getConfigValueFromXML(String xmlPath, String nodePath, String name) {
		try {
			// XMLTool's import/export switch is static and shared, so every reader here turns it
			// off just before building its own XMLTool.
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(xmlPath);
			List list = xmlTool.quertyNodePropertiesValueByPath(nodePath, ITEM_NAME_VALUE);
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				// The first item with the name wins; a null name makes equals throw, and the catch
				// returns "".
				if (name.equals(map.get("name"))) {
					return checkNull(map.get("value"));
				}
			}
		} catch (Exception e) {
			log().error("read " + xmlPath + " " + name + " failed: " + e.toString());
		}
		return "";
	}

	/**
	 * 主动上报命令列表 (config/data/InitiativeReportCMD.xml), 每项一个含 "name" 的 Map.
	 */
	public List getInitiveReportCMDList() {
		List list = new ArrayList();
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(ConfigInterface.INITIATIVE_REPORT_CMD_PATH);
			// On failure the empty list made above is returned.
			list = xmlTool.quertyNodePropertiesValueByPath(ConfigInterface.CONFIG_ITEM_PATH, new String[] { "name" });
		} catch (Exception e) {
			log().error("read " + ConfigInterface.INITIATIVE_REPORT_CMD_PATH + " failed: " + e.toString());
		}
		return list;
	}

	/**
	 * 功能参数 (config/data/FunctionParameter.xml): sets the function switches of PublicConfig from
	 * the items connection, connectHistory, textMessage, phonebook, call and onlineUpdate ("true"
	 * turns a function on) and returns all items as Maps with "name" and "value".
	 */
	public static List getFunctionParameterList() {
		List list = new ArrayList();
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(ConfigInterface.FUNCTION_PARAMETER);
			list = xmlTool.quertyNodePropertiesValueByPath(ConfigInterface.CONFIG_ITEM_PATH, ITEM_NAME_VALUE);
		} catch (Exception e) {
			log().error("read " + ConfigInterface.FUNCTION_PARAMETER + " failed: " + e.toString());
		}
		// After a failed read the list is empty and every flag keeps its value; an item that is
		// present but not "true" in any case turns its function off, and for a repeated name the
		// last item wins.
		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);
			String name = checkNull(map.get("name"));
			boolean on = "true".equalsIgnoreCase(checkNull(map.get("value")));
			if ("connection".equals(name)) {
				PublicConfig.connectFlag = on;
			} else if ("connectHistory".equals(name)) {
				PublicConfig.netInfoFlag = on;
			} else if ("textMessage".equals(name)) {
				PublicConfig.textFlag = on;
			} else if ("phonebook".equals(name)) {
				PublicConfig.phoneBookFlag = on;
			} else if ("call".equals(name)) {
				PublicConfig.callShowFlag = on;
			} else if ("onlineUpdate".equals(name)) {
				PublicConfig.onlineFlag = on;
			}
		}
		return list;
	}

	/**
	 * 电话簿名称编码方式 (FunctionParameter.xml 的 codeByType), 默认 "0".
	 */
	public static String getCodeByType() {
		String value = getConfigValueFromXML(ConfigInterface.FUNCTION_PARAMETER, ConfigInterface.CONFIG_ITEM_PATH,
				"codeByType");
		// A missing item, an unreadable file and an empty value all give "0".
		return "".equals(value) ? "0" : value;
	}

	/**
	 * "1": USSD strings are sent as plain text (FunctionParameter.xml item USSDClarity).
	 */
	public static String getUSSDClarity() {
		return getConfigValueFromXML(ConfigInterface.FUNCTION_PARAMETER, ConfigInterface.CONFIG_ITEM_PATH,
				"USSDClarity");
	}

	/**
	 * NDIS 是否为第二套参数 (Config.xml 的 NdisSecondParameter).
	 */
	public static boolean queryNdisConfig() {
		// Only "true", in any case, turns it on; a missing item or unreadable file gives false.
		return "true".equalsIgnoreCase(getConfigValueFromXML(ConfigInterface.SYSTEM_CONFIG_PATH,
				ConfigInterface.CONFIG_ITEM_PATH, "NdisSecondParameter"));
	}

	/**
	 * 运营商主页地址 (Config.xml 的 logourl).
	 */
	public static String getURLPath() {
		return getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.LOGOLINK_PATH,
				ConfigInterface.LOGOLINK_URL);
	}

	/**
	 * 拨号界面配置 (config/data/DialupUIConfig.xml): item name to value; htmlX and htmlY are there
	 * even when the file lacks them.
	 */
	public static HashMap getDialupUIHtmL() {
		HashMap map = new HashMap();
		// These keys are put first so items of the file replace them, and a failed read still
		// leaves both.
		map.put("htmlX", "");
		map.put("htmlY", "");
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(ConfigInterface.DIALUP_UI);
			List list = xmlTool.quertyNodePropertiesValueByPath(ConfigInterface.UI_CONFIG_ITEM_PATH, ITEM_NAME_VALUE);
			for (int i = 0; i < list.size(); i++) {
				Map item = (Map) list.get(i);
				// A name that appears twice keeps its later value.
				map.put(checkNull(item.get("name")), checkNull(item.get("value")));
			}
		} catch (Exception e) {
			log().error("read " + ConfigInterface.DIALUP_UI + " failed: " + e.toString());
		}
		return map;
	}

	/**
	 * 诊断页签 (DiagnosisConfig.xml Daignostics/tabs/item), Maps with "name" and "show".
	 */
	public static List getDiagnosticsTabValueList() {
		return getNameShowList("Daignostics/tabs/item");
	}

	/**
	 * 诊断项 (DiagnosisConfig.xml Daignostics/items/item), Maps with "name" and "show", in
	 * display order.
	 */
	public static List getDiagnosticsValueList() {
		return getNameShowList("Daignostics/items/item");
	}

	private static List getNameShowList(String nodePath) {
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(ConfigInterface.DIAGNOSIS_CONFIG_PATH);
			// The items come back in file order; a failed read gives an empty list.
			return xmlTool.quertyNodePropertiesValueByPath(nodePath, new String[] { "name", "show" });
		} catch (Exception e) {
			log().error("read " + ConfigInterface.DIAGNOSIS_CONFIG_PATH + " failed: " + e.toString());
			return new ArrayList();
		}
	}

	/**
	 * ChangeData.xml 中 /changeData/key 的值是否为 "true".
	 */
	public static boolean getChangeData(String key) {
		// For key "X" the query is /changeData/X and the map is keyed by element name, so the
		// value is read under the same key; an unreadable file gives false.
		return "true".equalsIgnoreCase(checkNull(readChangeData("/changeData/" + key).get(key)));
	}

	/**
	 * 自动连接: [0] the check box is shown, [1] connect at start; "1" or "0", from
	 * /changeData/AUTODIALONSTART checkbox and enable.
	 */
	public static List getAutoConnectionConfig() {
		Map map = readChangeData("/changeData/AUTODIALONSTART/*");
		List list = new ArrayList();
		// Any value other than "1", a missing one included, becomes "0".
		list.add("1".equals(map.get("checkbox")) ? "1" : "0");
		list.add("1".equals(map.get("enable")) ? "1" : "0");
		return list;
	}

	/**
	 * 掉线自动重拨 "1" 或 "0" (/changeData/ConnectionSet/cutAutoReDial).
	 */
	public static String getAutoRedialConfig() {
		return "1".equals(readChangeData("/changeData/ConnectionSet/*").get("cutAutoReDial")) ? "1" : "0";
	}

	/**
	 * Loads ConnectionSetBean: connect at start and redial as PublicConfig read them from
	 * ChangeData.xml, the rest from the ConnectionSet children named like the bean's fields.
	 */
	public static void getConnectionSetConfig() {
		ConnectionSetBean bean = ConnectionSetBean.getInstance();
		Map map = readChangeData("/changeData/ConnectionSet/*");
		// These two come from PublicConfig, not from this map, so the ConnectionSet children with
		// the same meaning are not read here.
		bean.setOpenAutoConnection(PublicConfig.STR_AUTO_CONNECTION);
		bean.setCutAutoReDial(PublicConfig.STR_AUTO_REDIAL);
		// A child missing from the file leaves the bean's current value in place.
		if (map.get("connSetIsShow") != null) {
			bean.setConnSetIsShow(map.get("connSetIsShow").toString());
		}
		if (map.get("autoDialonStartIsShow") != null) {
			bean.setAutoDialonStartIsShow(map.get("autoDialonStartIsShow").toString());
		}
		if (map.get("enableAutoIsShow") != null) {
			bean.setEnableAutoIsShow(map.get("enableAutoIsShow").toString());
		}
		if (map.get("roameAutoConnIsShow") != null) {
			bean.setRoameAutoConnIsShow(map.get("roameAutoConnIsShow").toString());
		}
		if (map.get("redialIsShow") != null) {
			bean.setRedialIsShow(map.get("redialIsShow").toString());
		}
		if (map.get("enableRedialIsShow") != null) {
			bean.setEnableRedialIsShow(map.get("enableRedialIsShow").toString());
		}
		if (map.get("redialNumberValueIsShow") != null) {
			bean.setRedialNumberValueIsShow(map.get("redialNumberValueIsShow").toString());
		}
		if (map.get("redialIntervalValueIsShow") != null) {
			bean.setRedialIntervalValueIsShow(map.get("redialIntervalValueIsShow").toString());
		}
		if (map.get("roameAutoRedialIsShow") != null) {
			bean.setRoameAutoRedialIsShow(map.get("roameAutoRedialIsShow").toString());
		}
		if (map.get("roamAutoConnection") != null) {
			bean.setRoamAutoConnection(map.get("roamAutoConnection").toString());
		}
		if (map.get("roamCutAutoReDial") != null) {
			bean.setRoamCutAutoReDial(map.get("roamCutAutoReDial").toString());
		}
		if (map.get("reDialNumber") != null) {
			bean.setReDialNumber(map.get("reDialNumber").toString());
		}
		if (map.get("maxReDialNumber") != null) {
			bean.setMaxReDialNumber(map.get("maxReDialNumber").toString());
		}
		if (map.get("reDialIntervalTime") != null) {
			bean.setReDialIntervalTime(map.get("reDialIntervalTime").toString());
		}
		if (map.get("maxReDialIntervalTime") != null) {
			bean.setMaxReDialIntervalTime(map.get("maxReDialIntervalTime").toString());
		}
	}

	/**
	 * Saves the user's connection settings of ConnectionSetBean to ChangeData.xml.
	 */
	public static void setConnectionSetConfig() {
		ConnectionSetBean bean = ConnectionSetBean.getInstance();
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(CHANGE_DATA_PATH);
			// Flags are stored as "1" or "0"; saveFile runs only after all six values are set, and
			// any exception on the way skips it and is logged.
			xmlTool.setNodeValue("changeData/AUTODIALONSTART/enable", booleanToString(bean.isOpenAutoConnection()));
			xmlTool.setNodeValue("changeData/ConnectionSet/roamAutoConnection",
					booleanToString(bean.isRoamAutoConnection()));
			xmlTool.setNodeValue("changeData/ConnectionSet/cutAutoReDial", booleanToString(bean.isCutAutoReDial()));
			xmlTool.setNodeValue("changeData/ConnectionSet/roamCutAutoReDial",
					booleanToString(bean.isRoamCutAutoReDial()));
			xmlTool.setNodeValue("changeData/ConnectionSet/reDialNumber", bean.getReDialNumber());
			xmlTool.setNodeValue("changeData/ConnectionSet/reDialIntervalTime", bean.getReDialIntervalTime());
			xmlTool.saveFile();
		} catch (Exception e) {
			log().error("save " + CHANGE_DATA_PATH + " failed: " + e.toString());
		}
	}

	/**
	 * Element names to texts of the nodes at xpath in ChangeData.xml; empty when it cannot be
	 * read.
	 */
	private static Map readChangeData(String xpath) {
		// An empty map on failure makes every key read as null.
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(CHANGE_DATA_PATH);
			return xmlTool.quertyNodeTextValueByPath(xpath);
		} catch (Exception e) {
			log().error("read " + CHANGE_DATA_PATH + " failed: " + e.toString());
			return new HashMap();
		}
	}

	/**
	 * 漫游提示开关 (SmsCue.xml smscue/cue IMSIROAM), "true" or "false".
	 */
	public static String getDialogControl() {
		return getSmsCueValue("smscue/cue[@name=\"IMSIROAM\"]");
	}

	/**
	 * 漫游提示设置是否显示 (SmsCue.xml smscue/cue ROAMINGCHECK), "1" shows it.
	 */
	public static String getRoamingAlertControl() {
		return getSmsCueValue("smscue/cue[@name=\"ROAMINGCHECK\"]");
	}

	/**
	 * 各漫游提示的显示值 (SmsCue.xml smscue/roaming_dialog/item), e.g. ShowWhenIdle.
	 */
	public static String getDialogShowValue(String name) {
		return getSmsCueValue("smscue/roaming_dialog/item[@name=\"" + name + "\"]");
	}

	private static String getSmsCueValue(String xpath) {
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(SMS_CUE_PATH);
			List list = xmlTool.quertyNodePropertiesValueByPath(xpath, new String[] { "value" });
			// Only the first matching node is used; no match or an unreadable file gives "".
			if (list.size() > 0) {
				return checkNull(((Map) list.get(0)).get("value"));
			}
		} catch (Exception e) {
			log().error("read " + SMS_CUE_PATH + " failed: " + e.toString());
		}
		return "";
	}

	/**
	 * 非漫游伙伴网络 (SmsCue.xml smscue/module partner_nonroam): the items whose name is the
	 * IMSI prefix, Maps with "name", "value" (PLMN) and "type".
	 */
	public static List getPartnerInfoList(String imsiPrefix) {
		List result = new ArrayList();
		try {
			XMLTool.setImportExport(false);
			XMLTool xmlTool = new XMLTool(SMS_CUE_PATH);
			List list = xmlTool.quertyNodePropertiesValueByPath(
					"smscue/module[@name=\"partner_nonroam\"]/partner/item", ConfigInterface.PROPERTIES_NAME);
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				// Matching is exact, and a null prefix is compared as "".
				if (checkNull(imsiPrefix).equals(map.get("name"))) {
					result.add(map);
				}
			}
		} catch (Exception e) {
			log().error("read " + SMS_CUE_PATH + " failed: " + e.toString());
		}
		return result;
	}

	/**
	 * 记录的 USSD 时间 (milliseconds), "0" when none is recorded.
	 */
	public static String getUssdTime() {
		// Null, "" and blank text all read as "0".
		return isEmpty(ussdTime) ? "0" : ussdTime;
	}

	/**
	 * Records the USSD time; "" clears it.
	 */
	public static void updateUssdTime(String time) {
		// null clears it as well as "", since getUssdTime treats both as none.
		ussdTime = time;
	}

	/**
	 * 当前拨号使用的 APN.
	 */
	public static String getAPN() {
		// Before the main window exists there is no APN, and null is returned.
		if (AppFrame.frame == null) {
			return null;
		}
		return AppFrame.frame.apn;
	}

	/**
	 * Once the SIM's IMSI is known, writes the IMSI profiles of NetConnectConfig.xml into the
	 * system profiles (when IMSI APN is on) and reloads the main window's profile box.
	 */
	public static void setIMSIAPN() {
		if (!APNFunctionBean.getInstance().isBImsiAPN()) {
			return;
		}
		new InitializationAPN().netConnectToSysProfile();
		AppFrame frame = AppFrame.frame;
		if (frame != null && frame.connComboBox != null) {
			// The profile box gets a fresh model so it lists the profiles just written; the saved
			// index AppFrame.number is selected again only if the new list still reaches it, with
			// the flag raised around the call so the box's listener treats it as the program's own
			// choice.
			frame.connComboBox.setModel(frame.new AModel());
			if (frame.connComboBox.getItemCount() > AppFrame.number) {
				configSelectFlagTrue();
				frame.connComboBox.setSelectedIndex(AppFrame.number);
				configSelectFlagFalse();
			}
		}
	}

	/**
	 * 备份: writes the userdata folder into the zip file backFile.
	 */
	public static void backup(String backFile) {
		// The folder is userdata_dir followed by USER_DATA_PATH, and every zip entry starts with
		// USER_DATA_PATH, which restore relies on to find them.
		File userData = new File(ParameterConfigServer.userdata_dir + ConfigInterface.USER_DATA_PATH);
		ZipOutputStream zip = null;
		try {
			zip = new ZipOutputStream(new FileOutputStream(backFile));
			// Any failure is logged, and a partly written zip file stays behind.
			zipFolder(zip, userData, ConfigInterface.USER_DATA_PATH);
		} catch (Exception e) {
			log().error("backup failed: " + e.toString());
		} finally {
			try {
				if (zip != null) {
					zip.close();
				}
			} catch (Exception e) {
				log().error("backup close failed: " + e.toString());
			}
		}
	}

	/**
	 * Entry names are joined with "/" on every system; folders get entries ending in "/", so empty
	 * folders come back on restore.
	 */
	private static void zipFolder(ZipOutputStream zip, File folder, String entryName) throws Exception {
		File[] files = folder.listFiles();
		// listFiles gives null for a missing folder or a read error, which adds nothing.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			String name = entryName + "/" + files[i].getName();
			if (files[i].isDirectory()) {
				zip.putNextEntry(new ZipEntry(name + "/"));
				zip.closeEntry();
				zipFolder(zip, files[i], name);
			} else {
				zip.putNextEntry(new ZipEntry(name));
				InputStream in = new FileInputStream(files[i]);
				try {
					// transferTo copies the file to its end into the current entry; the input is
					// closed even when copying fails, and the exception reaches backup.
					in.transferTo(zip);
				} finally {
					in.close();
				}
				zip.closeEntry();
			}
		}
	}

	/**
	 * 恢复: writes the userdata entries of the zip file made by backup back into the userdata
	 * folder.
	 */
	public static void restore(String file) {
		ZipFile zip = null;
		try {
			zip = new ZipFile(file);
			Enumeration entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String name = entry.getName();
				// Entries outside the userdata prefix and names containing ".." are skipped.
				if (!name.startsWith(ConfigInterface.USER_DATA_PATH + "/") || name.indexOf("..") > -1) {
					continue;
				}
				// userdata_dir is joined to the entry name as it stands, matching how backup built
				// the names.
				File target = new File(ParameterConfigServer.userdata_dir + name);
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Parent folders are made here as well, since a file's entry may come before its
				// folder entry or without one.
				target.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entry);
				// An existing file is overwritten; out is closed before in.
				OutputStream out = new FileOutputStream(target);
				try {
					in.transferTo(out);
				} finally {
					out.close();
					in.close();
				}
			}
		} catch (Exception e) {
			log().error("restore failed: " + e.toString());
		} finally {
			try {
				if (zip != null) {
					zip.close();
				}
			} catch (Exception e) {
				log().error("restore close failed: " + e.toString());
			}
		}
	}

	/**
	 * 加密 with the project's Encrypt.
	 */
	public static String enCrypto(String str, String key) {
		return new Encrypt().EncryptStr(str);
	}

	/**
	 * 解密 with the project's Encrypt.
	 */
	public static String deCrypto(String str, String key) {
		return new Encrypt().DecryptStr(str);
	}

	/**
	 * 播放新短信提示音 when the sound cue is on.
	 */
	public static void auditonSoundFile() {
		String ear = PublicConfig.ear;
		String earPath = PublicConfig.earPath;
		// When smsCueFlag is off, the cue settings are read through SmsCueOperation; otherwise the
		// values held in PublicConfig are used.
		if (!PublicConfig.smsCueFlag) {
			SmsCueEvent smsCue = new SmsCueOperation().listToSmsCueEvent();
			ear = smsCue.getEarCue();
			earPath = smsCue.getEarCuePath();
		}
		// Only the exact text "true" plays a sound.
		if (!"true".equals(ear)) {
			return;
		}
		try {
			// Any sound still playing is stopped first, so smsSound only tracks the last one
			// started.
			stopAuditonSound();
			smsSound = new AudioStream(new FileInputStream(earPath));
			AudioPlayer.player.start(smsSound);
		} catch (Exception e) {
			log().error("play " + earPath + " failed: " + e.toString());
		}
	}

	/**
	 * 停止新短信提示音
	 */
	public static void stopAuditonSound() {
		if (smsSound != null) {
			// Clearing the field makes a second call do nothing.
			AudioPlayer.player.stop(smsSound);
			smsSound = null;
		}
	}

	/**
	 * Puts the SMS rows into the table's layout and orders them by time, newest first. Rows come
	 * as [number, content, time, id, name, index, state, box]; in the result the number moves to
	 * column 8 and column 0 shows the contact's name (or the number). Rows already in that layout
	 * keep it.
	 */
	public static Vector<Vector> sortSimContent(List rows) {
		Vector<Vector> result = new Vector<Vector>();
		if (rows == null) {
			return result;
		}
		// Names are looked up once per number per call, so a sender with many messages costs one
		// selectPhone.
		Map names = new HashMap();
		for (int i = 0; i < rows.size(); i++) {
			SortDateTimeVector row = new SortDateTimeVector();
			// Each row is copied into a new SortDateTimeVector, so the given lists are not
			// changed.
			row.addAll((List) rows.get(i));
			// Fewer than nine columns means the raw layout: column 0 becomes the name selectPhone
			// returns for the number, and the number is appended as column 8.
			if (row.size() < 9) {
				String number = checkNull(row.get(0));
				if (!names.containsKey(number)) {
					names.put(number, SmsPromptPanel.selectPhone(number));
				}
				row.set(0, names.get(number));
				row.add(number);
			}
			result.add(row);
		}
		// The order is the reverse of SortDateTimeVector's own compareTo.
		Collections.sort(result, Collections.reverseOrder());
		return result;
	}

	/**
	 * Device rows: same layout and order as sortSimContent.
	 */
	public static Vector<Vector> sortDeviceContent(List rows) {
		return sortSimContent(rows);
	}

	/**
	 * Writes the time column (2) of the rows again in the display format PublicConfig.dateTimeFormat.
	 */
	public static void formatSimAndDeviceDate(List rows) {
		if (rows == null) {
			return;
		}
		// One formatter serves all rows, and a row whose time fits no format keeps its text.
		SimpleDateFormat format = new SimpleDateFormat(PublicConfig.dateTimeFormat);
		for (int i = 0; i < rows.size(); i++) {
			List row = (List) rows.get(i);
			Date date = parseDate(checkNull(row.get(2)), true);
			if (date != null) {
				row.set(2, format.format(date));
			}
		}
	}

	/**
	 * 时间文本 (with "-") 转日期; the display format first, then yyyy-MM-dd, MM-dd-yyyy and
	 * dd-MM-yyyy. Text that fits none gives the current time.
	 */
	public static Date stringToDate(String str) {
		Date date = parseDate(str, false);
		return date == null ? new Date() : date;
	}

	/**
	 * 时间文本 (with "/") 转日期; the display format first, then yyyy/MM/dd, MM/dd/yyyy and
	 * dd/MM/yyyy. Text that fits none gives the current time.
	 */
	public static Date stringToDateK(String str) {
		Date date = parseDate(str, true);
		return date == null ? new Date() : date;
	}

	/**
	 * Parses with PublicConfig.dateTimeFormat, else with the first of the slash or dash formats
	 * whose pattern the text matches; null when none fits.
	 */
	private static Date parseDate(String str, boolean slash) {
		String text = checkNull(str).trim();
		try {
			SimpleDateFormat format = new SimpleDateFormat(PublicConfig.dateTimeFormat);
			// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
			// them over, so such text falls through to the fixed formats.
			format.setLenient(false);
			return format.parse(text);
		} catch (Exception e) {
			// not in the display format, try the fixed ones
		}
		String[][] formats = slash
				? new String[][] { { PublicConfig.REG_YYYYMMDD_HH_MM_SS, PublicConfig.YYYYMMDD_HH_MM_SS },
						{ PublicConfig.REG_MMDDYYYY_HH_MM_SS, PublicConfig.MMDDYYYY_HH_MM_SS },
						{ PublicConfig.REG_DDMMYYYY_HH_MM_SS, PublicConfig.DDMMYYYY_HH_MM_SS } }
				: new String[][] { { PublicConfig.REG_YYYY_MM_DD_HH_MM_SS, PublicConfig.YYYY_MM_DD_HH_MM_SS },
						{ PublicConfig.REG_MM_DD_YYYY_HH_MM_SS, PublicConfig.MM_DD_YYYY_HH_MM_SS },
						{ PublicConfig.REG_DD_MM_YYYY_HH_MM_SS, PublicConfig.DD_MM_YYYY_HH_MM_SS } };
		for (int i = 0; i < formats.length; i++) {
			// Each fixed format is tried only when its regular expression matches, and the first
			// that parses wins, so text fitting both the month-first and the day-first pattern is
			// read month first.
			if (text.matches(formats[i][0])) {
				try {
					return new SimpleDateFormat(formats[i][1]).parse(text);
				} catch (ParseException e) {
					log().error("parse date " + text + " failed");
				}
			}
		}
		return null;
	}

	/**
	 * The stored time of a local message as milliseconds: the number itself, or a time in the
	 * display format.
	 */
	public static long strintDateToLong(String str) {
		try {
			// Pure digits are taken as milliseconds, and anything else goes to DateFormatUtil;
			// null throws a NullPointerException, which is not caught here.
			return Long.parseLong(str.trim());
		} catch (NumberFormatException e) {
			return DateFormatUtil.stringParselong(str, PublicConfig.dateTimeFormat);
		}
	}

	/**
	 * Rows dragged from the SMS table (SmsTableTransferHandler.exportString) back into Vectors.
	 */
	public static Vector stringToVector(String str) {
		Vector rows = new Vector();
		if (isEmpty(str)) {
			return rows;
		}
		// Rows are split before cells, and TextUtil.split keeps empty pieces, so an empty cell
		// keeps its column position.
		String[] rowTexts = TextUtil.split(str, SMS_ROW_SEPARATOR);
		for (int i = 0; i < rowTexts.length; i++) {
			Vector row = new Vector();
			String[] cells = TextUtil.split(rowTexts[i], SMS_CELL_SEPARATOR);
			for (int j = 0; j < cells.length; j++) {
				row.add(cells[j]);
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * 短信表格: column 0 shows the read state icon of each row of rowContent.
	 */
	public static void setTableColumn(List rowContent, JTable table) {
		// The LabelColumn is built only for its effect on the table; the object is not kept.
		new LabelColumn(table, 0, rowContent);
	}

	/**
	 * 列宽
	 */
	public static List getTableWidth(JTable table) {
		List widths = new ArrayList();
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++) {
			// The current widths are read here, and setTableWidth writes them back as preferred
			// widths.
			widths.add(Integer.valueOf(columns.getColumn(i).getWidth()));
		}
		return widths;
	}

	public static void setTableWidth(JTable table, List widths) {
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < columns.getColumnCount() && i < widths.size(); i++) {
			// Extra widths or extra columns are ignored, and every element must be an Integer.
			columns.getColumn(i).setPreferredWidth(((Integer) widths.get(i)).intValue());
		}
	}

	/**
	 * After the rows are reloaded no row is selected: the row buttons are off and the message
	 * text is cleared.
	 */
	public static void setSmsButtonAndTextArea(SmsContentPanel smsPanel) {
		smsPanel.delSmsButton.setEnabled(false);
		smsPanel.sendSmsButton.setEnabled(false);
		smsPanel.callSmsButton.setEnabled(false);
		smsPanel.replySmsButton.setEnabled(false);
		smsPanel.forwardSmsButton.setEnabled(false);
		smsPanel.boxInfoArea.setText("");
	}

	/**
	 * Box name and message count in the info area.
	 */
	public static void setBoxInfoContent(String boxName, SmsContentPanel smsPanel) {
		// The count is the size of the panel's rowContent.
		smsPanel.boxInfoArea.setText(boxName + "\n" + SmsContentPanel.lb.getOperation_3_TextMessageCount()
				+ smsPanel.rowContent.size());
	}

	/**
	 * Selects rows again after a copy (mode 1: the same rows) or a move (mode 2: the row that now
	 * stands where the first moved one was).
	 */
	public static void setRowSelected(SmsContentPanel smsPanel, int[] rows, int mode) {
		JTable table = smsPanel.boxTable;
		int count = table.getRowCount();
		// Nothing is selected when no rows are given or the table is empty.
		if (rows == null || rows.length == 0 || count == 0) {
			return;
		}
		table.clearSelection();
		if (mode == 2) {
			// Moved rows leave the table, so the first old index may lie past the end; with five
			// rows left, index 5 selects row 4.
			int row = Math.min(rows[0], count - 1);
			table.setRowSelectionInterval(row, row);
			return;
		}
		for (int i = 0; i < rows.length; i++) {
			// Copy mode skips indexes beyond the current row count.
			if (rows[i] < count) {
				table.addRowSelectionInterval(rows[i], rows[i]);
			}
		}
	}

	/**
	 * 刷新短信主界面的表格 (reloads the selected box).
	 */
	public static void flashSmsTableContent() {
		SmsContentPanel smsPanel = AppFrame.getAppFrameInit().smsPanel;
		// Before the SMS panel exists there is nothing to refresh.
		if (smsPanel != null) {
			smsPanel.refreshUI();
		}
	}

	/**
	 * After a language change: the SMS table is loaded again, so report rows get the success and
	 * failure texts of the new language.
	 */
	public static void changeSuccessFailLanguage() {
		flashSmsTableContent();
	}

	/**
	 * SIM 电话簿表格的列: each column gets the renderer of the layout direction.
	 */
	public static void setPhoneBookColumn(PhoneBookPanel phoneBookPanel) {
		TableColumnModel columns = phoneBookPanel.boxTable.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++) {
			// Each column gets a renderer of its own.
			columns.getColumn(i).setCellRenderer(new RTLTableCellRenderer());
		}
	}

	/**
	 * The accumulated connection seconds of a day (kind 3), week (2), month (1) or year (4) record
	 * at xpath in fluxStat.xml, plus the seconds of the current connection not yet counted there.
	 */
	public static String getHistoryTimeInfo(long sec, XMLTool fluxXml, String xpath, int kind) {
		long stored = 0;
		List list = fluxXml.quertyNodePropertiesValueByPath(xpath, new String[] { "time" });
		if (list.size() > 0) {
			// Only the first record at xpath counts, and its time is truncated to an int by toInt.
			stored = toInt(checkNull(((Map) list.get(0)).get("time")));
		}
		long added = 0;
		// The counters hold the seconds already added, so only the growth since the last call is
		// added: with 100 stored, sec 50 and lSecondToday 20, the day record gets 130 and the
		// counter becomes 50, and a repeat call with sec 50 adds nothing. Any other kind adds
		// nothing and changes no counter.
		if (kind == 1) {
			added = sec - lSecondMonth;
			lSecondMonth = sec;
		} else if (kind == 2) {
			added = sec - lSecondWeek;
			lSecondWeek = sec;
		} else if (kind == 3) {
			added = sec - lSecondToday;
			lSecondToday = sec;
		} else if (kind == 4) {
			added = sec - lSecondYear;
			lSecondYear = sec;
		}
		return String.valueOf(stored + added);
	}

	/**
	 * The week (yyyyMMdd start and end day) that day belongs to: a stored week record of weekPath
	 * holding it, else seven days from day on.
	 */
	public static List getWeek(XMLTool fluxXml, String weekPath, String day) {
		List week = new ArrayList();
		List list = fluxXml.quertyNodePropertiesValueByPath(weekPath, new String[] { "day", "endday" });
		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);
			String start = checkNull(map.get("day"));
			String end = checkNull(map.get("endday"));
			// yyyyMMdd texts compare as strings in date order, and both end days count as inside
			// the week.
			if (start.compareTo(day) <= 0 && end.compareTo(day) >= 0) {
				week.add(start);
				week.add(end);
				return week;
			}
		}
		// Without a stored week the new one runs from day to six days later, seven days in all; an
		// unparsable day makes the end six days after today.
		Calendar calendar = dayToCalendar(day);
		calendar.add(Calendar.DATE, 6);
		week.add(day);
		week.add(new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()));
		return week;
	}

	/**
	 * Data volume (kind 0, bytes) or connection time (kind 1, seconds) of the current period of the
	 * repeating usage limit: from the last monthly, weekly or daily start day until today.
	 */
	public static String getFluxInfo(int kind) {
		List recurrence = RecurrenceBean.getRecurrenceBean().getRecurrenceValueList();
		int type = 1;
		int weekDay = 0;
		int monthDay = 1;
		// Five entries are needed: the type at 2 falls back to the one at 1 when blank, 3 is the
		// weekday and 4 the day of month; a shorter list means monthly from the 1st.
		if (recurrence.size() >= 5) {
			String selected = checkNull(recurrence.get(2)).trim();
			type = toInt("".equals(selected) ? checkNull(recurrence.get(1)) : selected);
			weekDay = toInt(checkNull(recurrence.get(3)));
			if (!isEmpty(recurrence.get(4))) {
				monthDay = toInt(checkNull(recurrence.get(4)));
			}
		}
		// Out of range values count as Sunday and the 1st, as the settings page shows them.
		if (weekDay < 0 || weekDay > 6) {
			weekDay = 0;
		}
		if (monthDay < 1) {
			monthDay = 1;
		}
		Calendar start = Calendar.getInstance();
		// Type 2 is weekly, type 3 starts today, and every other type is monthly.
		if (type == 2) {
			// Calendar counts Sunday as 1, so weekDay 0 is Sunday and 6 Saturday; the start steps
			// back from today, which is included, to the latest such day.
			while (start.get(Calendar.DAY_OF_WEEK) != weekDay + 1) {
				start.add(Calendar.DATE, -1);
			}
		} else if (type != 3) {
			// Before this month's start day the period began last month: on the 10th with start
			// day 15 it runs from last month's 15th.
			if (start.get(Calendar.DAY_OF_MONTH) < monthDay) {
				start.add(Calendar.MONTH, -1);
			}
			// A start day beyond the month's length is cut to its last day, so 31 becomes 30 in a
			// 30-day month.
			start.set(Calendar.DAY_OF_MONTH, Math.min(monthDay, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		return sumDayFlux(new SimpleDateFormat("yyyyMMdd").format(start.getTime()), null, kind);
	}

	/**
	 * Data volume (kind 0) or connection time (kind 1) of the three months from the start day of
	 * the usage limit that does not repeat.
	 */
	public static String getThreeMonth_FluxInfo(int kind) {
		String startDay = RecurrenceBean.getRecurrenceBean().getStartTime();
		Calendar end = dayToCalendar(startDay);
		// Calendar keeps the day in range, so a start on the 31st ends on the last day of the
		// month three months on.
		end.add(Calendar.MONTH, 3);
		return sumDayFlux(startDay, new SimpleDateFormat("yyyyMMdd").format(end.getTime()), kind);
	}

	/**
	 * Sums the day records of fluxStat.xml from fromDay on (up to, not including, toDay when
	 * given): upload plus download for kind 0, time for kind 1.
	 */
	private static String sumDayFlux(String fromDay, String toDay, int kind) {
		double volume = 0;
		long time = 0;
		String path = XMLTool.getClassPath() + "/" + FLUX_STAT_PATH;
		// The program writes the file at its first connection: until then nothing was used.
		if (!new File(path).exists()) {
			// Kind 0 gives a double's text, "0.0", and kind 1 a long's, "0".
			return kind == 1 ? String.valueOf(time) : String.valueOf(volume);
		}
		try {
			// The usage bars poll this off the Swing thread: the shared setImportExport switch is
			// left as it is, so an import/export open of another thread keeps its path.
			XMLTool fluxXml = new XMLTool();
			// Built from the full path with buildFile, not through the path constructor.
			fluxXml.buildFile(path);
			List list = fluxXml.quertyNodePropertiesValueByPath("root/historyTodayStatInfo/date",
					new String[] { "day", "uploadflux", "adownflux", "time" });
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map) list.get(i);
				String day = checkNull(map.get("day"));
				// Days are compared as yyyyMMdd strings, which sort in date order.
				if (day.compareTo(fromDay) < 0 || (toDay != null && day.compareTo(toDay) >= 0)) {
					continue;
				}
				// Upload and download are added by size, so a negative record still adds to the
				// total.
				volume += Math.abs(toDouble(checkNull(map.get("uploadflux"))).doubleValue())
						+ Math.abs(toDouble(checkNull(map.get("adownflux"))).doubleValue());
				// toInt truncates any fraction of a day's time.
				time += toInt(checkNull(map.get("time")));
			}
		} catch (Exception e) {
			log().error("read " + FLUX_STAT_PATH + " failed: " + e.toString());
		}
		return kind == 1 ? String.valueOf(time) : String.valueOf(volume);
	}

	private static Calendar dayToCalendar(String day) {
		Calendar calendar = Calendar.getInstance();
		try {
			// An unparsable day leaves the calendar at the current time.
			calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(day));
		} catch (ParseException e) {
			log().error("parse day " + day + " failed");
		}
		return calendar;
	}
}
