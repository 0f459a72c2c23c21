package com.eldalor.siheyi.jinrirong.model;

/**
 * A banner of getHomeBanner.
 */
public class HomeBanner {
    private String title;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
