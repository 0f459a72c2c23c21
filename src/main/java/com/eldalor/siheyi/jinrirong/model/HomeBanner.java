package com.eldalor.siheyi.jinrirong.model;

/**
 * A banner of getHomeBanner.
 */
public class HomeBanner {
    public String title;
    public String img;
    public String url;
}
