/*
 * Static helpers over strings: case-insensitive and case-sensitive containment, literal
 * replacement and splitting, cutting parts out of AT replies around a prefix, "OK" or a separator,
 * and display text for traffic volume and speed. The traffic formatters read unit sizes,
 * thresholds and unit texts from the FluxUnitBean instance on every call. They fall back to
 * built-in byte counts when a setting is missing, unparsable or not positive. Null input is
 * answered with false, null, "" or the input itself; only stringFormat lets a parse failure
 * through.
 */
package com.huawei.mobilePartner.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.huawei.mobilePartner.business.statistics.FluxUnitBean;

/**
 * 字符串工具类: AT 应答的截取、替换、拆分, 以及流量/速度的显示格式.
 * All replacements are literal (no regular expressions). Text searches of checkContainStr ignore
 * case, so "cpin" also finds "AT+CPIN=...".
 */
public class TextUtil
{
	/** "(12)" or "(12/250)" in front of or behind a phone book node name. */
	private static final Pattern NODE_COUNT_HEAD = Pattern.compile("^\\s*\\(\\s*\\d*\\s*(/\\s*\\d*\\s*)?\\)(.*)$", Pattern.DOTALL);

	/**
	 * The reluctant (.*?) with the anchored end removes only the last count, so "A(1)(2)" gives
	 * "A(1)".
	 */
	private static final Pattern NODE_COUNT_TAIL = Pattern.compile("^(.*?)\\(\\s*\\d*\\s*(/\\s*\\d*\\s*)?\\)\\s*$", Pattern.DOTALL);

	/**
	 * No instances are made, since every member is static.
	 */
	private TextUtil()
	{
	}

	/**
	 * 判断 str 中是否包含 part (不区分大小写). null 时返回 false.
	 */
	public static boolean checkContainStr(String str, String part)
	{
		if (str == null || part == null)
		{
			return false;
		}
		// Upper-casing with Locale.ENGLISH keeps locale rules, such as the Turkish dotted capital
		// I, from changing the match.
		return str.toUpperCase(Locale.ENGLISH).indexOf(part.toUpperCase(Locale.ENGLISH)) > -1;
	}

	/**
	 * 判断 str 是否包含 parts 中任意一项 (不区分大小写).
	 */
	public static boolean checkContainStr(String str, String[] parts)
	{
		if (str == null || parts == null)
		{
			return false;
		}
		for (int i = 0; i < parts.length; i++)
		{
			if (checkContainStr(str, parts[i]))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断 str 中是否包含 part (区分大小写). null 时返回 false.
	 */
	public static boolean checkContainStr2(String str, String part)
	{
		if (str == null || part == null)
		{
			return false;
		}
		return str.indexOf(part) > -1;
	}

	/**
	 * 把 str 中所有的 oldStr 替换为 newStr (按字面替换).
	 */
	public static String replaceStr(String str, String oldStr, String newStr)
	{
		// An empty oldStr is refused because String.replace with "" would insert newStr between
		// every character.
		if (str == null || oldStr == null || oldStr.length() == 0)
		{
			return str;
		}
		// A null newStr deletes every occurrence.
		return str.replace(oldStr, newStr == null ? "" : newStr);
	}

	/**
	 * 依次把 oldStrs[i] 替换为 newStrs[i].
	 */
	public static String replaceStr(String str, String[] oldStrs, String[] newStrs)
	{
		return replaceAll(str, oldStrs, newStrs);
	}

	/**
	 * 路径等字符串的替换, 同 replaceStr.
	 */
	public static String replaceStr1(String str, String oldStr, String newStr)
	{
		return replaceStr(str, oldStr, newStr);
	}

	/**
	 * AT 应答中的替换, 同 replaceStr.
	 */
	public static String replaceStr2(String str, String oldStr, String newStr)
	{
		return replaceStr(str, oldStr, newStr);
	}

	/**
	 * 依次把 keys[i] 替换为 values[i] (按字面, 按数组顺序).
	 */
	public static String replaceAll(String str, String[] keys, String[] values)
	{
		if (str == null || keys == null || values == null)
		{
			return str;
		}
		String result = str;
		// Pairs stop at the shorter array, and each replacement works on the previous result, so
		// keys {"a","b"} with values {"b","c"} turn "a" into "c".
		for (int i = 0; i < keys.length && i < values.length; i++)
		{
			result = replaceStr(result, keys[i], values[i]);
		}
		return result;
	}

	/**
	 * 不区分大小写的替换.
	 */
	public static String replaceStrWithCase(String str, String oldStr, String newStr)
	{
		if (str == null || oldStr == null || oldStr.length() == 0)
		{
			return str;
		}
		// Pattern.quote and Matcher.quoteReplacement make $ and \ literal in both strings;
		// UNICODE_CASE extends case folding beyond ASCII.
		return Pattern.compile(Pattern.quote(oldStr), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
				.matcher(str).replaceAll(Matcher.quoteReplacement(newStr == null ? "" : newStr));
	}

	/**
	 * 按 separator 拆分字符串 (按字面), 空项保留.
	 */
	public static String[] split(String str, String separator)
	{
		if (str == null)
		{
			return new String[0];
		}
		if (separator == null || separator.length() == 0)
		{
			return new String[] { str };
		}
		List list = new ArrayList();
		int start = 0;
		int index = str.indexOf(separator);
		// Unlike String.split, empty pieces are kept, trailing ones too: "a,,b," with "," gives
		// "a", "", "b", "".
		while (index > -1)
		{
			list.add(str.substring(start, index));
			start = index + separator.length();
			index = str.indexOf(separator, start);
		}
		// The text after the last separator is always added, so "" gives one empty element and a
		// string without the separator gives itself.
		list.add(str.substring(start));
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * 取 separator 第一次出现位置右边的部分; 不含 separator 时返回 null.
	 */
	public static String rRight(String str, String separator)
	{
		if (str == null || separator == null)
		{
			// Unlike rLeft, a missing string, separator or match gives null here, so callers must
			// check for null.
			return null;
		}
		int index = str.indexOf(separator);
		if (index < 0)
		{
			return null;
		}
		return str.substring(index + separator.length());
	}

	/**
	 * 取 separator 第一次出现位置左边的部分; 不含 separator 时返回原串.
	 */
	public static String rLeft(String str, String separator)
	{
		if (str == null)
		{
			return "";
		}
		if (separator == null)
		{
			return str;
		}
		int index = str.indexOf(separator);
		if (index < 0)
		{
			return str;
		}
		return str.substring(0, index);
	}

	/**
	 * 取属性串 (如 [Attribute: name="value"]) 中第一个 separator 左边的部分.
	 */
	public static String rLeftXMLTool(String str, String separator)
	{
		return rLeft(str, separator);
	}

	/**
	 * 取 AT 应答中第一个 separator (如 "OK") 左边的部分.
	 */
	public static String rLeft1(String str, String separator)
	{
		return rLeft(str, separator);
	}

	/**
	 * 取 AT 应答中最后一个 separator (如 "OK") 左边的部分; 不含 separator 时返回原串.
	 */
	public static String rLeft2(String str, String separator)
	{
		if (str == null)
		{
			return "";
		}
		if (separator == null)
		{
			return str;
		}
		// Cutting at the last occurrence: "1OK2OK" with "OK" gives "1OK2".
		int index = str.lastIndexOf(separator);
		if (index < 0)
		{
			return str;
		}
		return str.substring(0, index);
	}

	/**
	 * 取 prefix 之后到 "OK" 之前的内容并去掉首尾空白. 没有 prefix 时从头开始, 没有 "OK" 时到结尾.
	 */
	public static String getBetweenString(String str, String prefix)
	{
		if (str == null)
		{
			return "";
		}
		String result = str;
		if (prefix != null)
		{
			int index = result.indexOf(prefix);
			if (index > -1)
			{
				// Without a match of the prefix the whole text is kept rather than emptied.
				result = result.substring(index + prefix.length());
			}
		}
		// "OK" is searched only after the prefix is cut, so an earlier OK does not count; "+CSQ:
		// 20,99\r\n\r\nOK" with "+CSQ:" gives "20,99".
		int end = result.indexOf("OK");
		if (end > -1)
		{
			result = result.substring(0, end);
		}
		return result.trim();
	}

	/**
	 * 取 prefix 之后的全部内容 (不截掉 "OK"); 没有 prefix 时返回原串.
	 */
	public static String getBetweenString1(String str, String prefix)
	{
		if (str == null)
		{
			return "";
		}
		if (prefix == null)
		{
			return str;
		}
		int index = str.indexOf(prefix);
		if (index < 0)
		{
			return str;
		}
		return str.substring(index + prefix.length());
	}

	/**
	 * 取上报 (如 "+CUSD: 0,"text",15") 中 prefix 之后的内容并去掉首尾空白; 没有 prefix 时返回去掉空白的原串.
	 */
	public static String splitStr(String str, String prefix)
	{
		if (str == null)
		{
			return "";
		}
		return getBetweenString1(str, prefix).trim();
	}

	/**
	 * 十六进制等数值串转 long: Long.parseLong(str.trim(), radix).
	 */
	public static long stringFormat(String str, int radix)
	{
		// Null text throws NullPointerException, and characters outside the radix throw
		// NumberFormatException; callers must catch them.
		return Long.parseLong(str.trim(), radix);
	}

	/**
	 * 十六进制串的规范形式: 去掉空白和前导 0, 转为大写 ("0x003FFFFFFF" 中 "0x" 之后的 "003fffffff" -> "3FFFFFFF").
	 */
	public static String parseStr(String str)
	{
		if (str == null)
		{
			return "";
		}
		String result = str.trim().toUpperCase(Locale.ENGLISH);
		int i = 0;
		// The loop stops one short of the end, so "000" keeps a single "0" and "" stays "".
		while (i < result.length() - 1 && result.charAt(i) == '0')
		{
			i++;
		}
		return result.substring(i);
	}

	/**
	 * 流量 (字节数, 字符串) 转为显示格式, 如 "12.34 MB".
	 */
	public static String strFlowFormat(String bytes)
	{
		double value = 0;
		try
		{
			// Null or non-numeric text counts as 0 bytes.
			value = Double.parseDouble(bytes.trim());
		}
		catch (Exception e)
		{
			value = 0;
		}
		return strFlowFormat(value);
	}

	/**
	 * 流量 (字节数) 转为显示格式: 小于 MB 门限用 KB, 小于 GB 门限用 MB, 否则用 GB; 单位及门限取自 FluxUnitBean.
	 */
	public static String strFlowFormat(double bytes)
	{
		FluxUnitBean unit = FluxUnitBean.getInstance();
		// A negative count is shown by its size.
		double value = Math.abs(bytes);
		// With the defaults, 5,000,000 bytes is at least the MB threshold of 1,048,576 but below
		// the GB one, so it is divided by 1,048,576 and shown as "4.77" followed by the MB unit
		// text.
		if (value < toDouble(unit.getFluxMBThreshold(), 1048576d))
		{
			return format(value / toDouble(unit.getFluxKBValue(), 1024d)) + " "
					+ unitText(unit.getFluxKBLang(), unit.getFluxKBUnit());
		}
		if (value < toDouble(unit.getFluxGBThreshold(), 1073741824d))
		{
			return format(value / toDouble(unit.getFluxMBValue(), 1048576d)) + " "
					+ unitText(unit.getFluxMBLang(), unit.getFluxMBUnit());
		}
		return format(value / toDouble(unit.getFluxGBValue(), 1073741824d)) + " "
				+ unitText(unit.getFluxGBLang(), unit.getFluxGBUnit());
	}

	/**
	 * 速度 (字节/秒) 转为显示格式: 小于 Mbps 门限用 kbps, 否则用 Mbps, 如 "3.20 kbps".
	 */
	public static String strFlowFormatSpeed(double bytesPerSecond)
	{
		FluxUnitBean unit = FluxUnitBean.getInstance();
		double value = Math.abs(bytesPerSecond);
		// The defaults divide by 125 bytes per second, one kbps of 1000 bits, so 400 bytes per
		// second gives "3.20"; from 125,000 bytes per second the Mbps unit is used.
		if (value < toDouble(unit.getFluxSpeedMbpsThreshold(), 125000d))
		{
			return format(value / toDouble(unit.getFluxSpeedkbpsValue(), 125d)) + " "
					+ unitText(unit.getFluxSpeedkbpsLang(), unit.getFluxSpeedkbpsUnit());
		}
		return format(value / toDouble(unit.getFluxSpeedMbpsValue(), 125000d)) + " "
				+ unitText(unit.getFluxSpeedMbpsLang(), unit.getFluxSpeedMbpsUnit());
	}

	/**
	 * 流量 (字节数) 换算为整数 KB 的数字串 (不带单位), 如 2048 -> "2".
	 */
	public static String strFlowFormatWithKB(double bytes)
	{
		// Math.round rounds halves up: 1536 bytes (1.5 KB) gives "2", and 1535 gives "1".
		return String.valueOf(Math.round(Math.abs(bytes) / toDouble(FluxUnitBean.getInstance().getFluxKBValue(), 1024d)));
	}

	/**
	 * 电话本节点名去掉记录数部分: "Name(12)", "(12/250)Name" (从右到左布局) -> "Name".
	 */
	public static String converseRTLPhoneBookNode(String node)
	{
		if (node == null)
		{
			return "";
		}
		Matcher head = NODE_COUNT_HEAD.matcher(node);
		// The head form is tried first, so "(3)Name(4)" loses only its leading count.
		if (head.matches())
		{
			// Group 1 is the optional "/250" part, so the name is group 2.
			return head.group(2).trim();
		}
		Matcher tail = NODE_COUNT_TAIL.matcher(node);
		if (tail.matches())
		{
			return tail.group(1).trim();
		}
		// A name with no count comes back untrimmed.
		return node;
	}

	/**
	 * 查找列表中重复的项, 返回后出现的重复项的下标 (Integer).
	 */
	public static List searchDuplicate(List list)
	{
		List result = new ArrayList();
		if (list == null)
		{
			return result;
		}
		// Each item is compared with all earlier ones, so the cost grows with the square of the
		// size; ["a","b","a","a"] gives [2, 3], and two nulls count as equal.
		for (int i = 0; i < list.size(); i++)
		{
			Object item = list.get(i);
			for (int j = 0; j < i; j++)
			{
				Object before = list.get(j);
				if (item == null ? before == null : item.equals(before))
				{
					result.add(Integer.valueOf(i));
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 取文件扩展名 (含 "."), 如 "a.backup" -> ".backup"; 没有扩展名时返回 "".
	 */
	public static String getFileExtName(String fileName)
	{
		if (fileName == null)
		{
			return "";
		}
		// The last dot wins: "a.tar.gz" gives ".gz", and "name." gives ".".
		int index = fileName.lastIndexOf('.');
		if (index < 0)
		{
			return "";
		}
		return fileName.substring(index);
	}

	private static String format(double value)
	{
		// DecimalFormat instances must not be shared between threads without locking, and a new
		// one is made per call; English symbols always give a '.' decimal point, and the default
		// HALF_EVEN rounding applies.
		return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)).format(value);
	}

	private static String unitText(String lang, String unit)
	{
		// A non-empty lang wins over unit; when both are missing the unit text is empty.
		if (lang != null && lang.length() > 0)
		{
			return lang;
		}
		return unit == null ? "" : unit;
	}

	private static double toDouble(String value, double defaultValue)
	{
		try
		{
			double d = Double.parseDouble(value.trim());
			// Zero and negative settings fall back to the default, so a bad value can neither
			// divide by zero nor flip the sign.
			return d > 0 ? d : defaultValue;
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}
}
