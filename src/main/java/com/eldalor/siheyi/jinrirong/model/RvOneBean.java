package com.eldalor.siheyi.jinrirong.model;

/**
 * A fixed news item of the first home list: title, source line and summary.
 */
public class RvOneBean {

    private String title;
    private String info;
    private String content;

    public RvOneBean(String title, String info, String content) {
        this.title = title;
        this.info = info;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getContent() {
        return content;
    }
}
