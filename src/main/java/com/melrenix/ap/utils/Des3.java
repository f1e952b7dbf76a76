/*
 * Encrypts and decrypts strings with Triple DES and returns ciphertext as Base64 without line
 * breaks. Both directions build a new Cipher through cipher() from the key's UTF-8 bytes. Any
 * failure, such as a key shorter than 24 bytes or malformed Base64, returns "" instead of
 * throwing.
 */
package com.melrenix.ap.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 激活协议的 3DES 加解密 (DESede/ECB/PKCS5Padding, 取 key 的前 24 字节, 密文为 Base64)
 */
public class Des3 {
	private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";
	private static final String ENCODING = "UTF-8";

	public static String encode(String key, String value) {
		try {
			byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(
					value.getBytes(ENCODING));
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			return "";
		}
	}

	public static String decodeValue(String key, String value) {
		try {
			byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(
					Base64.decode(value, Base64.NO_WRAP));
			return new String(data, ENCODING);
		} catch (Exception e) {
			return "";
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		SecretKey secretKey = SecretKeyFactory.getInstance("DESede")
				.generateSecret(new DESedeKeySpec(key.getBytes(ENCODING)));
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, secretKey);
		return cipher;
	}
}
