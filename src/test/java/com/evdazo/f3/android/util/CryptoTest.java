/*
 * Checks the two crypto helpers: RSAUtils with a freshly generated key pair, and MD5Utils against
 * a known expected digest.
 */
package com.evdazo.f3.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

	@Test
	public void rsaEncryptsBodyLongerThanOneBlockInBlocksThatDecrypt() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		// 300 bytes exceed one 117-byte block of a 1024-bit key, so three blocks (117, 117 and 66
		// bytes) give 3 × 128 bytes.
		byte[] body = new byte[300];
		Arrays.fill(body, (byte) 'x');

		byte[] encrypted = RSAUtils.encryptByPublicKey(body,
				Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT));

		assertEquals(3 * 128, encrypted.length);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// Decrypting in 128-byte steps mirrors how RSAUtils joined the blocks; one doFinal over
		// all 384 bytes would not decrypt.
		for (int offset = 0; offset < encrypted.length; offset += 128) {
			plain.write(cipher.doFinal(encrypted, offset, 128));
		}
		assertArrayEquals(body, plain.toByteArray());
	}

	@Test
	public void md5SignatureSortsParametersByKey() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", "u1");
		params.put("shouldPayMoney", "12.50");
		params.put("ecid", "690069");
		params.put("client", "android");

		// A HashMap has no defined order, so a matching digest shows the sort by key. The hashed
		// string is client=android&ecid=690069&shouldPayMoney=12.50&userId=u1.
		assertEquals("29e1ecaba1d0fa87913ebedc5ed1911d", MD5Utils.md5Signature(params));
	}
}
