/*
 * Applies a reversible character-shift cipher: each character is added to (getEncryptStr) or
 * subtracted from (disEncryptStr) the key character at the same position. The key is padded with
 * "!" to the input length and cut to it, then reset at the end of each call, so calls on one
 * instance do not affect each other.
 */
package com.huawei.mobilePartner.encrypt;

public class Encrypt {
	
	private String key = "1234567890";

	/**
	 * Example: "ab" with key cut to "12" gives 'a'+'1' = 97+49 = 146 and 'b'+'2' = 98+50 = 148.
	 */
	public String getEncryptStr(String str) {
		while (str.length() > key.length()) {
			key += "!";
		}
		key = key.substring(0, str.length());

		char[] arrKey = key.toCharArray();
		char[] arrCh = str.toCharArray();
		char[] arrChFinish = new char[str.length()];
		for (int i = 0; i < arrCh.length; i++) {
			arrChFinish[i] = (char) (arrCh[i] + arrKey[i]);
			System.err.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%==="+arrChFinish[i]);
		}
		System.err.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@==="+String.valueOf(arrChFinish));
		key="1234567890";
		return String.valueOf(arrChFinish);
	}

	public String disEncryptStr(String str) {
		// The loop stops one character later than in getEncryptStr, but the substring below cuts
		// the key to the same length.
		while (str.length() > key.length() - 1) {
			key += "!";
		}
		key = key.substring(0, str.length());

		char[] arrKey = key.toCharArray();
		char[] arrCh = str.toCharArray();
		char[] arrChFinish = new char[str.length()];
		for (int i = 0; i < arrCh.length; i++) {
			// Subtracting the same key characters undoes the addition, because both methods build
			// the same key for a given length.
			arrChFinish[i] = (char) (arrCh[i] - arrKey[i]);
		}
		key="1234567890";
		return String.valueOf(arrChFinish);
	}
	public static void main(String[] args) {
		String str = "chinese";
		String en = new Encrypt().getEncryptStr(str);
		System.out.println("===="+en);
		System.out.println("+++"+new Encrypt().disEncryptStr(en));
	}

}
