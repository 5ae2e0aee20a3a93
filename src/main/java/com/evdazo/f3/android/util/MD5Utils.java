/*
 * Signing helper whose result depends only on the map's entries, never on the order in which the
 * map iterates them.
 */
package com.evdazo.f3.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

	/**
	 * The MD5, as 32 lowercase hex digits, of the parameters sorted by key and joined as
	 * "key=value" with "&".
	 */
	public static String md5Signature(Map<String, String> params)
			throws NoSuchAlgorithmException {
		StringBuilder joined = new StringBuilder();
		// Copying into a TreeMap sorts the keys in case-sensitive natural String order. For
		// example, {userId=u1, ecid=690069} always joins as ecid=690069&userId=u1. A null key
		// throws from the TreeMap, and a null value is appended as the text null.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(
				params).entrySet()) {
			if (joined.length() > 0) {
				joined.append('&');
			}
			joined.append(entry.getKey()).append('=').append(entry.getValue());
		}
		byte[] digest = MessageDigest.getInstance("MD5").digest(
				joined.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff turns the signed byte into 0..255, so %02x prints exactly two
			// digits per byte; byte -1 becomes ff.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
