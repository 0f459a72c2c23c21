package com.eldalor.siheyi.jinrirong.model;

/**
 * An HTML page from getHtmlContent, shown in the in-app web view.
 */
public class HtmlData {

    private String title;
    private String contents;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }
}
