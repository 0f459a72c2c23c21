package com.eldalor.siheyi.common.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the login token and the session's AES key and iv from the phone, the password (or SMS
 * code) and the time stamp (id, val) the server handed out. Plain Java, so the server can check
 * the token the same way.
 */
public class MakeToken {

    /**
     * md5(phone + md5(psw) + id + val), the token login sends.
     */
    public static String getToken(String phone, String psw, String id, String val) {
        return md5(phone + md5(psw) + id + val);
    }

    /**
     * The first 16 hex chars of md5(psw + id): the AES-128 iv.
     */
    public static String getIv(String psw, String id) {
        return md5(psw + id).substring(0, 16);
    }

    /**
     * The last 16 hex chars of md5(phone + val): the AES-128 key.
     */
    public static String getKey(String phone, String val) {
        return md5(phone + val).substring(16);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
