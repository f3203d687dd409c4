/*
 * Converts a rule value to an uppercase hex string and back. desEncrypt passes the text through
 * Encrypt.EncryptStr and hex-encodes the bytes of the result. desDecrypt hex-decodes its input and
 * passes the text to Encrypt.DecryptStr. Every conversion between String and bytes uses the
 * platform default charset, so both sides must use the same charset for a value to round-trip.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.encrypt.Encrypt;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hides the rule values sent to the update server ("HEX:" values of RequestXML). It hands on to
 * the program's own encrypt.Encrypt; the text is carried as hex. The key is only held.
 */
public class EncryptTool {

	/**
	 * Holds the 24 key bytes as a key.
	 */
	public static SecretKey genDESKey(byte[] key) {
		// SecretKeySpec throws IllegalArgumentException for a null or empty byte array.
		return new SecretKeySpec(key, "DESede");
	}

	/**
	 * The bytes of the value to hide.
	 */
	public static byte[] resize(String value) {
		return value.getBytes();
	}

	public static String desEncrypt(SecretKey key, byte[] data) {
		return toHex(new Encrypt().EncryptStr(new String(data)));
	}

	public static String desDecrypt(SecretKey key, String hex) {
		return new Encrypt().DecryptStr(fromHex(hex));
	}

	/**
	 * Each byte becomes two hex digits. The & 0xFF maps negative bytes into 0..255, and the
	 * leading "0" pads values below 16. Example: byte 0x0A gives "a", padded to "0a", then
	 * uppercased to "0A".
	 */
	private static String toHex(String text) {
		byte[] bytes = text.getBytes();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String stmp = Integer.toHexString(bytes[i] & 0xFF);
			if (stmp.length() == 1) {
				sb.append("0");
			}
			sb.append(stmp);
		}
		return sb.toString().toUpperCase();
	}

	private static String fromHex(String hex) {
		// Reads two hex digits per byte. With an odd length the last digit is dropped by length /
		// 2, and a non-hex pair throws NumberFormatException. The byte cast turns 128..255 back
		// into negative values, which undoes the & 0xFF in toHex.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(bytes);
	}
}
