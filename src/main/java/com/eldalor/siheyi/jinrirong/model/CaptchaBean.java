package com.eldalor.siheyi.jinrirong.model;

/**
 * Picture captcha of getCaptcha.
 */
public class CaptchaBean {
    /**
     * The picture's address.
     */
    public String img;
}
