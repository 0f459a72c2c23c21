package com.geetest.onepassv2.bean;

import com.geetest.onepassv2.listener.OnePassListener;

import java.security.SecureRandom;

/**
 * One token request: the caller's settings plus what the steps fill in. The random value is the
 * key that pre_gateway encrypts its reply with, so it is drawn once per bean.
 */
public class GopBean {
    private final String processId;
    private final String customId;
    private final String baseUrl;
    private final int timeout;
    private final String random;
    private String operator;
    private String sdkOperator;
    private String clientTime;
    private OnePassListener listener;

    /**
     * @param baseUrl the pre_gateway service, e.g. "http://127.0.0.1:8080"
     * @param timeout milliseconds, for each HTTP call and for waiting on a running pre-config
     */
    public GopBean(String processId, String customId, String baseUrl, int timeout) {
        this.processId = processId;
        this.customId = customId;
        this.baseUrl = baseUrl;
        this.timeout = timeout;
        StringBuilder sb = new StringBuilder();
        SecureRandom rnd = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            sb.append(Integer.toHexString(rnd.nextInt(16)));
        }
        this.random = sb.toString();
    }

    public String getProcessId() {
        return processId;
    }

    public String getCustomId() {
        return customId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getRandom() {
        return random;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSdkOperator() {
        return sdkOperator;
    }

    public void setSdkOperator(String sdkOperator) {
        this.sdkOperator = sdkOperator;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public OnePassListener getListener() {
        return listener;
    }

    public void setListener(OnePassListener listener) {
        this.listener = listener;
    }
}
