/*
 * Reads a whole UTF-8 file into memory and cuts it into records at every line break that lies
 * outside double quotes, keeping each record's text with its quotes. The constructor does all the
 * work. The getters only report its result: the records, their count and the field count of the
 * first record.
 */
package com.huawei.mobilePartner.common.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取CSV文件（UTF-8，可带BOM）。每条记录为一个字符串，保留原有的引号；
 * 引号内的换行属于该记录。第一条记录为表头。
 */
public class CsvUtil {

	private List list = new ArrayList();

	private int colNum = 0;

	public CsvUtil(String path) throws IOException {
		StringBuffer sb = new StringBuffer();
		Reader in = new InputStreamReader(new FileInputStream(path), "utf-8");
		try {
			char[] buf = new char[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				sb.append(buf, 0, n);
			}
		} finally {
			in.close();
		}
		// A byte order mark is read as the character U+FEFF; removing it keeps it out of the first
		// header field.
		if (sb.length() > 0 && sb.charAt(0) == '\uFEFF') {
			sb.deleteCharAt(0);
		}
		boolean quoted = false;
		StringBuffer record = new StringBuffer();
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if (c == '"') {
				// Each quote flips the state, so a doubled quote inside a field flips it twice and
				// leaves it as it was; the quote itself is still kept.
				quoted = !quoted;
			}
			if (!quoted && (c == '\n' || c == '\r')) {
				// A CR LF pair ends the record at the CR and then hands addRecord an empty piece
				// at the LF, which it drops along with whitespace-only lines.
				addRecord(record);
				record = new StringBuffer();
			} else {
				record.append(c);
			}
		}
		addRecord(record);
		if (list.size() > 0) {
			String head = (String) list.get(0);
			quoted = false;
			// Fields are one more than the unquoted commas of the header, so a,"b,c",d gives 3.
			colNum = 1;
			for (int i = 0; i < head.length(); i++) {
				char c = head.charAt(i);
				if (c == '"') {
					quoted = !quoted;
				} else if (c == ',' && !quoted) {
					colNum++;
				}
			}
		}
	}

	private void addRecord(StringBuffer record) {
		if (record.toString().trim().length() > 0) {
			list.add(record.toString());
		}
	}

	/**
	 * 所有记录（含表头）
	 */
	public List getList() throws IOException {
		return list;
	}

	/**
	 * 记录数（含表头）
	 */
	public int getRowNum() {
		return list.size();
	}

	/**
	 * 表头的列数
	 */
	public int getColNum() {
		return colNum;
	}
}
