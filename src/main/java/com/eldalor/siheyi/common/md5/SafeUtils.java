package com.eldalor.siheyi.common.md5;

import android.content.Context;
import android.util.Base64;

import com.eldalor.siheyi.common.utils.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and iv login stored ("safe_key", "safe_iv"), as Base64 text
 * without line breaks.
 */
public class SafeUtils {

    /**
     * The Base64 cipher text, or null when no usable key is stored.
     */
    public static String encrypt(Context context, String text) {
        try {
            byte[] bytes = cipher(context, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The plain text, or null when the key is missing or the text was not encrypted with it.
     */
    public static String decrypt(Context context, String text) {
        try {
            byte[] bytes = cipher(context, Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(Context context, int mode) throws GeneralSecurityException {
        String key = (String) SPUtils.get(context, "safe_key", "");
        String iv = (String) SPUtils.get(context, "safe_iv", "");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
