package com.eldalor.siheyi.jinrirong.model;

/**
 * A fixed news item of the second home list: drawable resource, title and source line.
 */
public class RvTwoBean {

    private int img;
    private String title;
    private String info;

    public RvTwoBean(int imgRes, String title, String info) {
        this.img = imgRes;
        this.title = title;
        this.info = info;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
