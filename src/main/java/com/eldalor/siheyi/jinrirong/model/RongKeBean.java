package com.eldalor.siheyi.jinrirong.model;

/**
 * Store info (getRongKeInfo).
 */
public class RongKeBean {
    /**
     * The poster picture Glide loads, and the user's invite link.
     */
    public String poster;
    public String url;
}
