package com.eldalor.siheyi.jinrirong.model;

/**
 * Server time stamp the login token is derived from (MakeToken).
 */
public class TimeStampBean {
    public String id;
    public String val;
}
