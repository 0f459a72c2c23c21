// Stand-in for com.geetest.onelogin.security.cipher.CipherUtils (AES for stored data): a small working replacement, not the vendor's code.
package com.geetest.onelogin.security.cipher;

/**
 * The same AES as the request cipher.
 */
public class CipherUtils {
    public static String encrypt(String plain, String key) {
        return com.geetest.onelogin.security.crypto.CipherUtils.encrypt(plain, key);
    }

    public static String decrypt(String text, String key) {
        return com.geetest.onelogin.security.crypto.CipherUtils.decrypt(text, key);
    }
}
