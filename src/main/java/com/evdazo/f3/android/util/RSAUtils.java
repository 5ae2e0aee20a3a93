/*
 * Encrypts data of any length with an RSA public key by splitting it into chunks that each fit one
 * RSA block.
 */
package com.evdazo.f3.android.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

	/**
	 * Encrypts with the Base64 X.509 public key, RSA/ECB/PKCS1Padding, in blocks of the key's
	 * length less 11 bytes; the encrypted blocks are joined.
	 */
	public static byte[] encryptByPublicKey(byte[] data, String key)
			throws Exception {
		// The string must be Base64 of an X.509 SubjectPublicKeyInfo; a malformed string or a
		// non-RSA key throws here.
		RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64.decode(key,
						Base64.DEFAULT)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// PKCS#1 v1.5 padding uses 11 bytes of each block. A 1024-bit key (128 bytes) therefore
		// takes 117 bytes of input per block, and 300 bytes are split as 117, 117 and 66.
		int blockSize = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each doFinal outputs one modulus-length block, so the result is a whole number of such
		// blocks, for example 3 × 128 = 384 bytes. The receiver must decrypt it in those steps.
		// Empty data runs no iteration and gives an empty array.
		for (int offset = 0; offset < data.length; offset += blockSize) {
			out.write(cipher.doFinal(data, offset,
					Math.min(blockSize, data.length - offset)));
		}
		return out.toByteArray();
	}
}
