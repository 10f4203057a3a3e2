/*
 * Provides the hex digests used for request signatures and the character XOR that encodes the
 * stored token. hash returns lowercase hex, or null when the algorithm name is unknown.
 */
package com.elderix.elderix.config;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Crypto {

    public static String sha1Algorithm = "SHA-1";
    public static String sha256Algorithm = "SHA-256";

    public static String salt = "";

    public static String hash(String string, String type) {
        byte[] hash;
        try {
            if (type == null || type.equals("")) {
                type = "";
            }
            MessageDigest digest = MessageDigest.getInstance(type);
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            hash = string.getBytes();
            digest.update(hash);
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException no) {
            Log.e("NoSuch", "NoSuchAlgorithmException");
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        String hString = "";
        for (int i = 0; i < bytes.length; i++) {
            String tmp = Integer.toHexString(bytes[i] & 0xff);
            // Bytes below 0x10 get a leading zero, so byte 0x0a becomes "0a" and every byte takes
            // two digits.
            if (tmp.length() == 1) hString = hString.concat("0");
            hString = hString.concat(tmp);
        }
        return hString;
    }

    // XOR with 0x71; the same operation encodes and decodes
    public static String xorDecode(String encoded){
        // Null or empty input returns null rather than an empty string.
        if (encoded != null && !encoded.equals("")) {
            char arrOld[] = encoded.toCharArray();
            for (int i = 0; i < arrOld.length; i++) {
                arrOld[i] = (char) (arrOld[i] ^ (char) 113);
            }
            return new String(arrOld);
        }
        return  null;
    }
}
