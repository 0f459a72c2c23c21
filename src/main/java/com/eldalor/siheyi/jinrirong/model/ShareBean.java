/*
 * Carries the title, content text and url of shared content.
 */
package com.eldalor.siheyi.jinrirong.model;

/**
 * Share content (requestShareContent).
 */
public class ShareBean {
    public String title;
    public String content;
    public String url;
}
