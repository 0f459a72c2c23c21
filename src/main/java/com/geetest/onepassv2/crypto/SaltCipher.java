package com.geetest.onepassv2.crypto;

import android.util.Base64;

import com.geetest.onelogin.security.crypto.CipherUtils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Seals the pre_gateway opsalt: "RSA(random):AES(plain, random)". Only the service, holding the
 * private half of PUBLIC_KEY, can read the random value, and it encrypts its reply with it.
 */
public class SaltCipher {
    /** The pre_gateway service's RSA public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq/ynyBx544qyfPwv03GXyjH3FafrPwApwWZ82TmbXhprND26E8kdY9d9IVNQloTY2eX5HB91IbQs6vd0NdD76EoXk/m/DrmA8pr9tS10zVm7/7rUiB5pXmF4ip5BQ3EhB/1Q5nXoIRR7qTnflJ3ShoBslvisJaykORbo5PUw9p5Dr8ebjStf14+Lr9l68Fcp1/ijHIhgw0qvWsENM/MJyoWDdrMX7dwwxmbsa+81vO8v6iPG3FFCbJ7eOWMh9XoaJ0I6QsBa1QhhE+vO7B9++5zsSqbwdGRDaXlrCYV6rSIDf8S3rSyPVYWcH/hO9NsQ/5aiUhdEdJm1K6nnBeXetQIDAQAB";

    public static String encrypt(String plain, String random) {
        try {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, key);
            String sealedKey = Base64.encodeToString(rsa.doFinal(random.getBytes("UTF-8")), Base64.NO_WRAP);
            return sealedKey + ":" + CipherUtils.encrypt(plain, random);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Custom mode seals the same way; what it adds is the request signature.
     */
    public static String encryptCustom(String plain, String random) {
        return encrypt(plain, random);
    }
}
