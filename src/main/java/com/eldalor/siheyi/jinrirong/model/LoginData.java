package com.eldalor.siheyi.jinrirong.model;

/**
 * Login reply: the session token and the key and iv SafeUtils decrypts with.
 */
public class LoginData {
    public String token;
    public String iv;
    public String key;
    /**
     * 1 when the user has filled in the info form.
     */
    public int is_info;
    public int App_page;
}
