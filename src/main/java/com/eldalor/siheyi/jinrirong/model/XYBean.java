package com.eldalor.siheyi.jinrirong.model;

/**
 * One agreement from getXy; the register screen shows it when enable is 1.
 */
public class XYBean {

    private String title;
    private String enable;

    public String getTitle() {
        return title;
    }

    public String getEnable() {
        return enable;
    }
}
