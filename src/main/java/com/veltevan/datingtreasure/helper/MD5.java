/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 uppercase hex characters; null input is
 * hashed as the empty string.
 */
package com.veltevan.datingtreasure.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位大写十六进制
 */
public class MD5 {

	private static final char[] HEX = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/** 字符串（UTF-8）的 MD5，32 位大写十六进制 */
	public String getMD5ofStr(String inbuf) {
		if (inbuf == null) {
			inbuf = "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(inbuf.getBytes("UTF-8"));
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// The mask removes the sign bits that >> copies in for negative bytes, so byte
				// 0xA5 gives 'A' then '5'.
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				out[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(out);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
