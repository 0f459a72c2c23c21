// Stand-in for com.geetest.onelogin.security.cipher.EncodeUtils (text encoding for storage): a small working replacement, not the vendor's code.
package com.geetest.onelogin.security.cipher;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of the UTF-8 text; decode throws IllegalArgumentException on bad input.
 */
public class EncodeUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
    }
}
