/*
 * Encrypts text for a request with the caller's key and returns the ciphertext as single-line
 * Base64.
 */
package com.belritec.nj.xnz.Utils.RSA;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the 16-character key that a request sends as key16 (AES-128, ECB, PKCS5 padding),
 * the result Base64 encoded.
 */
public class AESUtil {
    public static String encrypt(String text, String key16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of key16 as they are. A key that AES rejects, or a null
            // text or key, ends in the IllegalArgumentException below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES needs a 16-character key", e);
        }
    }
}
