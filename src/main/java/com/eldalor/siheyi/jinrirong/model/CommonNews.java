/*
 * Holds a news item's title, content and addtime as strings, exposed through getters only.
 */
package com.eldalor.siheyi.jinrirong.model;

public class CommonNews {

    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
