/*
 * Reads and writes the SIM and device phonebooks with AT commands sent through the current
 * device's CommServer. Each operation selects a storage with AT+CPBS and sends its command while
 * holding CommServer.readWriteLock, so the selection and the command go out together. Regular
 * expressions parse the replies into maps keyed by index. Batch reads record their storage in
 * readStorage, and getTelInfo merges each parsed batch into that storage's TreeMap; queryAll
 * resets this map and clearEntries empties it. Size queries also save their results in
 * PublicConfig, which later batch reads use as bounds.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.interfaces.addrBook.ITelBookInter;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话本AT命令层（GSM/WCDMA设备）。
 * SIM卡电话本为存储器"SM"，设备电话本为存储器"ME"：先用AT+CPBS选择存储器，
 * 再用AT^CPBR读取、AT^CPBW写入或删除。
 * 分批读取时（queryTelFormSim(3, i)）各批结果由CommServer追加到CommServer.telhomeStr，
 * getTelInfo把各批条目累计起来，返回到目前为止读到的全部条目。
 */
public class TelBookInterImplByGSM implements ITelBookInter {

	private static LogATConfig log = Log.getATLog(TelBookInterImplByGSM.class);

	/** SIM卡电话本存储器 */
	protected static final String STORAGE_SIM = "SM";

	/** 设备电话本存储器 */
	protected static final String STORAGE_DEVICE = "ME";

	/** 分批读取的模式（queryTelFormSim/queryTelFormDevice的第一个参数） */
	protected static final int READ_BY_BATCH = 3;

	/** AT命令等待时间（秒） */
	private static final int WAIT_TIME = 30;

	/** 各存储器已读到的条目：存储器 -> (索引 -> 条目) */
	protected static final Map readEntries = new HashMap();

	/** 最近一次分批读取的存储器，getTelInfo的条目归入其中 */
	protected static String readStorage = STORAGE_SIM;

	/** ^CPBR: <index>,"<number>",<type>,"<text>"[,<coding>[,"<email>"]] */
	private static final Pattern CPBR_ENTRY = Pattern.compile(
			"CPBR:\\s*(\\d+)\\s*,\\s*\"([^\"]*)\"\\s*,\\s*(\\d*)\\s*,\\s*\"([^\"]*)\"(?:\\s*,\\s*(\\d+))?(?:\\s*,\\s*\"([^\"]*)\")?");

	/** +CPBS: "<storage>",<used>,<total> */
	private static final Pattern CPBS_SIZE = Pattern.compile(
			"CPBS:\\s*\"?(\\w*)\"?\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)");

	/** ^CPBR: (<first>-<last>),<nlength>,<tlength> */
	private static final Pattern CPBR_RANGE = Pattern.compile(
			"CPBR:\\s*\\((\\d+)-(\\d+)\\)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)");

	/**
	 * 电话本初始化：选择SIM卡存储器。
	 * 
	 * @param param 不使用
	 */
	public static void executeCommonAT(Object param) {
		selectStorage(STORAGE_SIM);
	}

	/**
	 * 解析CommServer.telhomeStr中的^CPBR条目，并入最近一次分批读取的存储器的已读条目。
	 * 每个条目同时带两组键：id,name,mobileNumber,officeNumber,officeNumberType,simNumberType,emailAddress
	 * 以及simTelIndex,simTelNumber,simTelContent。
	 * 
	 * @param telhomeStr ^CPBR回复内容
	 * @return 到目前为止读到的全部条目（按索引排序）
	 */
	public static List getTelInfo(String telhomeStr) {
		// Holding readEntries keeps a concurrent readBatch from changing readStorage or clearing
		// the map halfway through the merge.
		synchronized (readEntries) {
			TreeMap entries = getEntries(readStorage);
			// putAll replaces an entry at the same index, so reading a batch again updates its
			// rows instead of adding copies. A null or unmatched reply adds nothing.
			entries.putAll(parseEntries(telhomeStr));
			return new ArrayList(entries.values());
		}
	}

	/**
	 * 查询SIM卡全部联系人
	 */
	public HashMap queryTelFormSim() {
		return queryAll(STORAGE_SIM);
	}

	/**
	 * 查询SIM卡联系人。mode为3时读取第batch批（每批PublicConfig.readTelSize条），
	 * 其它值时查询存储器的容量（AT+CPBS?）和号码、姓名的最大长度（AT^CPBR=?）。
	 */
	public HashMap queryTelFormSim(int mode, int batch) {
		if (mode == READ_BY_BATCH) {
			return readBatch(STORAGE_SIM, batch, PublicConfig.readTelSize,
					PublicConfig.userAccessSize, PublicConfig.accessMaxSize);
		}
		HashMap map = querySize(STORAGE_SIM);
		// The shared sizes are overwritten only when AT+CPBS? was parsed, so a failed query keeps
		// the earlier values.
		if (map.get("accessMaxSize") != null) {
			PublicConfig.userAccessSize = (String) map.get("userAccessSize");
			PublicConfig.accessMaxSize = (String) map.get("accessMaxSize");
		}
		String reply = sendAT("AT^CPBR=?");
		if (reply != null) {
			Matcher m = CPBR_RANGE.matcher(reply);
			if (m.find()) {
				// Example: the reply ^CPBR: (1-250),20,14 stores 20 as the longest number and 14
				// as the longest name.
				PublicConfig.simTelMaxLength = m.group(3);
				PublicConfig.simNameMaxLength = m.group(4);
				map.put("simTelMaxLength", m.group(3));
				map.put("simNameMaxLength", m.group(4));
			}
		}
		return map;
	}

	/**
	 * 根据index删除SIM卡联系人
	 */
	public boolean deleteSimTel(HashMap sParams) {
		return deleteTel(STORAGE_SIM, sParams);
	}

	/**
	 * SIM卡已用条数和总条数
	 */
	public HashMap getSimTelUseSize() {
		return querySize(STORAGE_SIM);
	}

	/**
	 * 删除列表中所有索引的SIM卡联系人
	 * 
	 * @return HashMap<count:删除的个数>
	 */
	public HashMap deleteAllSimTel(List indexList) {
		int count = 0;
		if (indexList != null) {
			// Each index gets its own AT^CPBW command, and failed deletes are not counted, so
			// count can be lower than the list size. A null list gives 0.
			for (int i = 0; i < indexList.size(); i++) {
				HashMap map = new HashMap();
				map.put("index", indexList.get(i));
				if (deleteSimTel(map)) {
					count++;
				}
			}
		}
		HashMap ret = new HashMap();
		ret.put("count", String.valueOf(count));
		return ret;
	}

	/**
	 * 在SIM卡写入联系人
	 */
	public boolean addSimTel(HashMap sParams) {
		return writeTel(STORAGE_SIM, sParams, "id");
	}

	/**
	 * 改写已有SIM卡联系人（同一索引重写）
	 */
	public boolean editSimTel(HashMap sParams) {
		return writeTel(STORAGE_SIM, sParams, "index");
	}

	/**
	 * 查询SIM卡index到maxIndex之间的空索引
	 * 
	 * @param sParams<index:起始索引, maxIndex:最大索引（缺省为SIM卡容量）>
	 */
	public List querySimTelIndexEmpty(HashMap sParams) {
		List ret = new ArrayList();
		// Without an index the search starts at 1. Without a maxIndex it uses the SIM capacity
		// from the last size query, or 0 if none is known, which leads to an empty result below.
		int start = toInt(sParams == null ? null : sParams.get("index"), 1);
		int end = toInt(sParams == null ? null : sParams.get("maxIndex"), toInt(PublicConfig.accessMaxSize, 0));
		if (start < 1 || end < start) {
			return ret;
		}
		String reply = null;
		synchronized (CommServer.readWriteLock) {
			if (selectStorage(STORAGE_SIM)) {
				reply = sendAT("AT^CPBR=" + start + "," + end);
			}
		}
		// A failed read returns an empty list rather than the whole range, so no used index is
		// reported as free.
		if (reply == null) {
			return ret;
		}
		Map used = parseEntries(reply);
		// Example: start 1, end 5 and a reply with entries 2 and 4 give the free indexes 1, 3 and
		// 5.
		for (int i = start; i <= end; i++) {
			if (!used.containsKey(Integer.valueOf(i))) {
				ret.add(String.valueOf(i));
			}
		}
		return ret;
	}

	/**
	 * 在设备电话本写入联系人
	 */
	public boolean addDeviceTel(HashMap sParams) {
		return writeTel(STORAGE_DEVICE, sParams, "id");
	}

	/**
	 * 改写已有设备联系人
	 */
	public boolean editDeviceTel(HashMap sParams) {
		return writeTel(STORAGE_DEVICE, sParams, "index");
	}

	/**
	 * 根据index删除设备联系人
	 */
	public boolean deleteDeviceTel(HashMap sParams) {
		return deleteTel(STORAGE_DEVICE, sParams);
	}

	/**
	 * 查询设备全部联系人
	 */
	public HashMap queryTelFormDevice() {
		return queryAll(STORAGE_DEVICE);
	}

	/**
	 * 查询设备联系人。mode为3时读取第batch批（每批PublicConfig.readDeviceTelSize条），
	 * 其它值时查询设备电话本的容量（AT+CPBS?）。
	 */
	public HashMap queryTelFormDevice(int mode, int batch) {
		if (mode == READ_BY_BATCH) {
			return readBatch(STORAGE_DEVICE, batch, PublicConfig.readDeviceTelSize,
					PublicConfig.deviceuserAccessSize, PublicConfig.deviceaccessMaxSize);
		}
		HashMap map = querySize(STORAGE_DEVICE);
		if (map.get("accessMaxSize") != null) {
			PublicConfig.deviceuserAccessSize = (String) map.get("userAccessSize");
			PublicConfig.deviceaccessMaxSize = (String) map.get("accessMaxSize");
		}
		return map;
	}

	/**
	 * 测试设备是否响应AT命令
	 */
	public void test() {
		log.info("TelBookInterImplByGSM test: " + sendAT("AT"));
	}

	/**
	 * 读取一批联系人：第batch批为batch*size+1到(batch+1)*size；
	 * 包含最后一个已用条目的那一批一直读到存储器末尾，
	 * 这样空出的索引不会使已用条目落在读取范围之外。第0批开始时清空累计的条目。
	 */
	private HashMap readBatch(String storage, int batch, int size, String used, String max) {
		HashMap map = new HashMap();
		// A missing or non-numeric max gives 0. Then end becomes 0 and no command is sent, though
		// batch 0 still clears the stored entries.
		int maxSize = toInt(max, 0);
		int start = batch * size + 1;
		int end = (batch + 1) * size;
		// Example: with size 50, 120 used and 250 total, batch 0 reads 1-50 and batch 1 reads
		// 51-100. Batch 2 has end 150 >= 120, so it reads 101-250.
		if (end >= toInt(used, 0) || end > maxSize) {
			end = maxSize;
		}
		// readStorage is set even when nothing is read, so the next getTelInfo files its entries
		// under this storage.
		synchronized (readEntries) {
			readStorage = storage;
			if (batch == 0) {
				getEntries(storage).clear();
			}
		}
		if (start > end) {
			return map;
		}
		String reply = null;
		synchronized (CommServer.readWriteLock) {
			if (selectStorage(storage)) {
				reply = sendAT("AT^CPBR=" + start + "," + end);
			}
		}
		// The returned list holds only this batch; the running total comes from getTelInfo.
		if (reply != null) {
			map.put("list", new ArrayList(parseEntries(reply).values()));
		}
		return map;
	}

	/**
	 * 读取存储器的全部联系人，并以它们重置该存储器累计的条目
	 */
	private HashMap queryAll(String storage) {
		HashMap map = querySize(storage);
		int maxSize = toInt(map.get("accessMaxSize"), 0);
		String reply = null;
		// With an unknown or zero capacity no read is sent, and the storage's stored entries end
		// up empty, as does the returned list.
		if (maxSize > 0) {
			synchronized (CommServer.readWriteLock) {
				if (selectStorage(storage)) {
					reply = sendAT("AT^CPBR=1," + maxSize);
				}
			}
		}
		TreeMap entries = parseEntries(reply);
		synchronized (readEntries) {
			getEntries(storage).clear();
			getEntries(storage).putAll(entries);
		}
		map.put("list", new ArrayList(entries.values()));
		return map;
	}

	/**
	 * AT+CPBS? 查询存储器的已用条数和总条数
	 * 
	 * @return HashMap<userAccessSize, accessMaxSize>，失败时为空
	 */
	private HashMap querySize(String storage) {
		HashMap map = new HashMap();
		String reply = null;
		// Selection and query share one hold of the lock, so the reported sizes belong to this
		// storage.
		synchronized (CommServer.readWriteLock) {
			if (selectStorage(storage)) {
				reply = sendAT("AT+CPBS?");
			}
		}
		if (reply != null) {
			Matcher m = CPBS_SIZE.matcher(reply);
			if (m.find()) {
				map.put("userAccessSize", m.group(2));
				map.put("accessMaxSize", m.group(3));
			}
		}
		return map;
	}

	/**
	 * AT^CPBW=<index>,"<number>",<type>,"<text>",<coding> 写入一个条目。
	 * 姓名由TelHomeCode.codeTelhomeName编码：编码后（80/81/82格式）coding为1，否则为0。
	 * 
	 * @param indexKey 先取的索引键（新建取"id"，编辑取"index"），缺少时取另一个
	 */
	private boolean writeTel(String storage, HashMap sParams, String indexKey) {
		if (sParams == null) {
			return false;
		}
		// Example: a new entry looks for id first. If id is missing or the text null, it uses
		// index, and if both are missing nothing is sent.
		String index = value(sParams, indexKey, "id".equals(indexKey) ? "index" : "id");
		if ("".equals(index)) {
			return false;
		}
		String number = value(sParams, "mobileNumber", "number");
		String name = value(sParams, "name", "simTelContent");
		// Both keys are the same, so a missing type falls straight through to the default below.
		String type = value(sParams, "simNumberType", "simNumberType");
		// A leading + overrides any given type. Example: +8612345 is sent as 8612345 with type
		// 145, which parseEntries turns back into a leading +; an empty type otherwise becomes
		// 129.
		if (number.startsWith("+")) {
			number = number.substring(1);
			type = "145";
		}
		if ("".equals(type)) {
			type = "129";
		}
		// A null result leaves the name as it is. Since coding compares the two strings, an
		// encoder that returns the name unchanged also gives 0.
		String text = TelHomeCode.codeTelhomeName(name);
		if (text == null) {
			text = name;
		}
		String coding = text.equals(name) ? "0" : "1";
		// Example: index 7, number 123, type 129 and the unencoded name Ann give
		// AT^CPBW=7,"123",129,"Ann",0.
		String at = "AT^CPBW=" + index.trim() + ",\"" + number + "\"," + type + ",\"" + text + "\"," + coding;
		return isOK(sendCPBW(storage, at));
	}

	/**
	 * AT^CPBW=<index> 删除一个条目
	 */
	private boolean deleteTel(String storage, HashMap sParams) {
		if (sParams == null) {
			return false;
		}
		String index = value(sParams, "index", "id");
		if ("".equals(index)) {
			return false;
		}
		return isOK(sendCPBW(storage, "AT^CPBW=" + index.trim()));
	}

	/**
	 * 发送^CPBW命令。CommServer.writetoport把不含",\"80"的CPBW命令交给TelHomeCode.Test编码，
	 * Test自己以<CR>结尾；CDMA产品和80编码的姓名按原样写出，需要自带<CR>。
	 */
	private String sendCPBW(String storage, String at) {
		if ("CDMA".equalsIgnoreCase(CommonMethodBySMS.productNetType) || at.indexOf(",\"80") > -1) {
			at = at + "\r";
		}
		synchronized (CommServer.readWriteLock) {
			if (!selectStorage(storage)) {
				return null;
			}
			return send(at);
		}
	}

	/**
	 * AT+CPBS="<storage>" 选择电话本存储器
	 */
	protected static boolean selectStorage(String storage) {
		return isOK(sendAT("AT+CPBS=\"" + storage + "\""));
	}

	/**
	 * 以<CR>结尾发送AT命令
	 */
	protected static String sendAT(String at) {
		return send(at + "\r");
	}

	/**
	 * 经当前设备的CommServer发送命令
	 * 
	 * @return 回复内容，无设备或无回复时为null
	 */
	private static String send(String content) {
		// Any exception, including a missing current server, gives null, which isOK and
		// parseEntries treat as failure or as no entries. The wait is WAIT_TIME seconds.
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(content);
			IncomingMessage inMsg = server.send(outMsg, WAIT_TIME);
			if (inMsg == null) {
				log.fatal("TelBookInterImplByGSM failure: AT delay " + content.trim() + " Object return is null");
				return null;
			}
			return inMsg.getContent();
		} catch (Exception e) {
			log.error("TelBookInterImplByGSM " + content.trim() + " error: " + e.toString());
			return null;
		}
	}

	private static boolean isOK(String reply) {
		// The check ignores case, and any ERROR fails the reply even when OK also appears.
		return reply != null && reply.toUpperCase().indexOf("OK") > -1 && reply.toUpperCase().indexOf("ERROR") <= -1;
	}

	/**
	 * 解析^CPBR条目
	 * 
	 * @return 索引 -> 条目
	 */
	private static TreeMap parseEntries(String str) {
		TreeMap ret = new TreeMap();
		if (str == null) {
			return ret;
		}
		Matcher m = CPBR_ENTRY.matcher(str);
		while (m.find()) {
			String index = m.group(1);
			String number = m.group(2);
			// An empty type defaults to 129 as in writeTel, and type 145 gets back the + that
			// writeTel strips.
			String type = "".equals(m.group(3)) ? "129" : m.group(3);
			String name = m.group(4);
			String coding = m.group(5);
			String email = m.group(6) == null ? "" : m.group(6);
			// A name with coding 1 is decoded; coding 0 or no coding leaves the text as received.
			if ("1".equals(coding)) {
				name = TelHomeCode.decodeCodeTelhomeName(name);
			}
			if ("145".equals(type) && !number.startsWith("+")) {
				number = "+" + number;
			}
			HashMap map = new HashMap();
			map.put("id", index);
			map.put("name", name);
			map.put("mobileNumber", number);
			map.put("officeNumber", "");
			map.put("officeNumberType", PublicConfig.officeNumberType);
			map.put("simNumberType", type);
			map.put("emailAddress", email);
			map.put("simTelIndex", index);
			map.put("simTelNumber", number);
			map.put("simTelContent", name);
			// The key is an Integer, so the TreeMap sorts by number (2 before 10), and a repeated
			// index keeps the last entry.
			ret.put(Integer.valueOf(index), map);
		}
		return ret;
	}

	/**
	 * Creates the storage's map on first use; every caller runs it while holding readEntries.
	 */
	private static TreeMap getEntries(String storage) {
		TreeMap entries = (TreeMap) readEntries.get(storage);
		if (entries == null) {
			entries = new TreeMap();
			readEntries.put(storage, entries);
		}
		return entries;
	}

	private static String value(HashMap map, String key, String otherKey) {
		Object o = map.get(key);
		// The text "null" counts as missing, so it falls back to otherKey. If that is also
		// missing, the result is the empty string.
		if (o == null || "null".equals(o.toString())) {
			o = map.get(otherKey);
		}
		return (o == null || "null".equals(o.toString())) ? "" : o.toString();
	}

	private static int toInt(Object o, int def) {
		try {
			// Null input throws inside the try and returns def, and so does non-numeric text;
			// surrounding spaces are trimmed.
			return Integer.parseInt(o.toString().trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * 清空累计的已读条目（设备拔出时）
	 */
	protected static void clearEntries() {
		synchronized (readEntries) {
			// Only the inner maps are emptied. The storage keys stay, and readStorage goes back to
			// SIM.
			Iterator it = readEntries.values().iterator();
			while (it.hasNext()) {
				((TreeMap) it.next()).clear();
			}
			readStorage = STORAGE_SIM;
		}
	}
}
