// Stand-in for com.geetest.onelogin.bean.OperatorConfig (one operator's token settings): a small working replacement, not the vendor's code.
package com.geetest.onelogin.bean;

public class OperatorConfig {
    private String operator;
    private String tokenId;
    private String tokenKey;
    private String url;

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
