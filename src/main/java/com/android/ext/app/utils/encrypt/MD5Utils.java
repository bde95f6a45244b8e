/*
 * Hashes a string with MD5 and renders the digest as hexadecimal text.
 */
package com.android.ext.app.utils.encrypt;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of origin's bytes in charsetName.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetName));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each byte into 0 to 255, so -1 prints as "ff". The 16
                // digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown charset name, is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
