/*
 * Reversibly scrambles short strings. EncryptStr XORs each char with 0x83 and then Base64-encodes
 * the result with Encode. DecryptStr runs Decode and then the same XOR, which undoes itself.
 * Encode and Decode implement Base64 by hand over Base64Table and DecodeTable with '=' padding,
 * treating each char as an 8-bit value. All work goes through fixed 256-char buffers, which bounds
 * the input length.
 */
package com.huawei.mobilePartner.encrypt;

public class Encrypt {
	char fillchar = '=';
	int invalid = -1;
	String Base64Table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * 加密
	 * 
	 * @param source
	 *            要加密字符串
	 * @return String 返回加密字符串
	 */
	public String EncryptStr(String source) {
		String strTarget = "";
		// Holds the XOR result; input longer than 256 chars throws ArrayIndexOutOfBoundsException.
		char[] cTarget = new char[256];
		int iLen = source.length();
		int i = 0;

		// 数字或字符串与"0x83"异或
		for (i = 0; i < iLen; i++) {
			// XOR changes only the low 8 bits, and Encode keeps just 8 bits of each char, so only
			// chars up to 0xFF survive a round trip. Example: '1' (0x31) ^ 0x83 = 0xB2.
			cTarget[i] = (char) (source.charAt(i) ^ 0X83);
		}

		strTarget = new String(cTarget, 0, i);
		// 调用Encode方法
		return Encode(strTarget);
	}

	/**
	 * 解密
	 * 
	 * @param source
	 *            要解密的字符串
	 * @return String 返回解密字符串
	 */
	public String DecryptStr(String source) {
		String strTarget = "";
		char[] cTarget = new char[256];
		// 调用Decode方法
		String strCource = Decode(source);
		int iLen = strCource.length();
		int i = 0;

		// 数字或字符串与"0x83"异或
		for (i = 0; i < iLen; i++) {
			cTarget[i] = (char) (strCource.charAt(i) ^ 0X83);
		}

		strTarget = new String(cTarget, 0, i);
		return strTarget;
	}

	/**
	 * Indexed by a char's code, giving either a 6-bit value or invalid; a char with a code of 256
	 * or more throws when looked up.
	 */
	int[] DecodeTable = { invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, invalid, //  0-7
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  8-15
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  16-23
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  24-31
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  32-39
			invalid, invalid, invalid, 62, invalid, invalid, invalid,
			63, //  40-47
			52, 53, 54, 55, 56, 57, 58, 59, //  48-55
			60, 61, invalid, invalid, invalid, invalid, invalid,
			invalid, //  56-63
			invalid, 0, 1, 2, 3, 4, 5, 6, //  64-71
			7, 8, 9, 10, 11, 12, 13, 14, //  72-79
			15, 16, 17, 18, 19, 20, 21, 22, //  80-87
			23, 24, 25, invalid, invalid, invalid, invalid,
			invalid, //  88-95
			invalid, 26, 27, 28, 29, 30, 31, 32, //  96-103
			33, 34, 35, 36, 37, 38, 39, 40, //  104-111
			41, 42, 43, 44, 45, 46, 47, 48, //  112-119
			49, 50, 51, invalid, invalid, invalid, invalid,
			invalid, //  120-127
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  128-135
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  136-143
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  144-151
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  152-159
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  160-167
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  168-175
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  176-183
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  184-191
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  192-199
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  200-207
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  208-215
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  216-223
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  224-231
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  232-239
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid, //  240-247
			invalid, invalid, invalid, invalid, invalid, invalid, invalid,
			invalid //  248-255

	};

	// 64进制解码
	public String Decode(String data) {
		int i = 0;
		int iCharNum = 0;

		char c = ' ';
		char c1 = ' ';
		int len = data.length();
		String ret = "";
		char[] cTarget = new char[256];

		// Each pass consumes one group of four input chars and produces up to three output chars.
		// The second char of a group is read without a bounds check, so input must consist of
		// whole groups, as Encode emits.
		for (i = 0; i < len; i++) {
			c = (char) DecodeTable[data.charAt(i)];
			i++;
			c1 = (char) DecodeTable[data.charAt(i)];
			// First output byte: all six bits of the first symbol and the top two bits of the
			// second. For "sg==" this is 44<<2 | (32>>4 & 3) = 176 | 2 = 178 (0xB2).
			cTarget[iCharNum] = (char) ((c << 2 | (c1 >> 4 & 0x3)));
			iCharNum++;
			if (++i < len) {
				c = data.charAt(i);
				// Padding ends the whole loop, not just the group, so '=' may appear only in the
				// last group; for "sg==" only 0xB2 is produced.
				if (fillchar == c)
					break;
				c = (char) DecodeTable[data.charAt(i)];
				// Second byte: the low four bits of the second symbol and the top four bits of the
				// third.
				cTarget[iCharNum] = (char) (((c1 << 4) & 0xf0) | ((c >> 2) & 0xf));// 编译器要求必须强制转换

				iCharNum++;
			}

			if (++i < len) {
				c1 = data.charAt(i);
				if (fillchar == c1)
					break;
				c1 = (char) DecodeTable[data.charAt(i)];
				// Third byte: the low two bits of the third symbol joined with all six bits of the
				// fourth.
				cTarget[iCharNum] = (char) (((c << 6) & 0xC0) | c1);// 编译器要求必须强制转换
				iCharNum++;
			}
		}
		ret = new String(cTarget, 0, iCharNum);
		return ret;
	}

	// 64进制编码
	public String Encode(String data) {
		int i = 0;
		int iCharNum = 0;

		char c = ' ';
		char[] cResult = { ' ', '\0' };

		int len = data.length();
		String ret = "";
		// Each group of up to three input chars takes four slots, so an input over 192 chars
		// overflows this buffer.
		char[] cTarget = new char[256];

		// i is advanced inside the body to read up to three chars, and the loop's own i++ then
		// steps past the last one read.
		for (i = 0; i < len; i++) {
			// Top six of the first char's low 8 bits; for 0xB2, 0xB2>>2 = 44, which is 's'.
			c = (char) ((data.charAt(i) >> 2) & 0x3f);
			cTarget[iCharNum] = Base64Table.charAt(c);
			iCharNum++;

			ret += new String(cResult);
			// The first char's low two bits move up and join the second char's top four bits, if
			// there is a second char; for a lone 0xB2, (0xB2<<4)&0x3f = 32, which is 'g'.
			c = (char) ((data.charAt(i) << 4) & 0x3f);
			if (++i < len) {
				c |= (data.charAt(i) >> 4) & 0x0f;
			}
			cTarget[iCharNum] = Base64Table.charAt(c);
			iCharNum++;
			ret += new String(cResult);

			// With a second char, the third symbol comes from its low four bits plus the top two
			// bits of any third char. Otherwise the slot gets '=', and i is pushed past the end so
			// the fourth check also fails.
			if (i < len) {
				c = (char) ((data.charAt(i) << 2) & 0x3f);
				if (++i < len)
					c |= (data.charAt(i) >> 6) & 0x03;
				cTarget[iCharNum] = Base64Table.charAt(c);
				iCharNum++;
			} else {
				i++;
				cTarget[iCharNum] = fillchar;
				iCharNum++;
				ret += new String(cResult);
			}
			// The fourth symbol is the third char's low six bits, or '=' when there was none. So
			// "1" encrypts to "sg==", and two chars give three symbols plus one '='.
			if (i < len) {
				c = (char) (data.charAt(i) & 0x3f);
				cTarget[iCharNum] = Base64Table.charAt(c);
				iCharNum++;
			} else {
				cTarget[iCharNum] = fillchar;
				iCharNum++;
			}
		}
		ret = new String(cTarget, 0, iCharNum);
		return ret;
	}

	/**
	 * Prints ====sg== and then +++1 for the round trip of "1".
	 */
	public static void main(String args[]) {
		String str = "1";
		String en = new Encrypt().EncryptStr(str);
		System.out.println("====" + en);
		System.out.println("+++" + new Encrypt().DecryptStr(en));
	}
}
