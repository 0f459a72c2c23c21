// Stand-in for com.geetest.onelogin.utils.KeyUtils (key derivation): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class KeyUtils {
    /**
     * Lowercase hex of the SHA-256 of the secret.
     */
    public static String deriveKey(String secret) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(secret.getBytes(Charset.forName("UTF-8")))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The key that signs a custom-mode request of this process id.
     */
    public static String getSignKey(String processId) {
        return deriveKey("sign:" + processId);
    }
}
