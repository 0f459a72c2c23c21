// Stand-in for com.geetest.onelogin.bean.PreConfig (the cached pre-config): a small working replacement, not the vendor's code.
package com.geetest.onelogin.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreConfig {
    private volatile String operator;
    private volatile boolean hasIdKey;
    private volatile String cmChannel = "cm";
    private final Map<String, OperatorConfig> configs = new ConcurrentHashMap<>();

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public boolean isHasIdKey() {
        return hasIdKey;
    }

    public void setHasIdKey(boolean hasIdKey) {
        this.hasIdKey = hasIdKey;
    }

    public void putConfig(String key, OperatorConfig config) {
        configs.put(key, config);
    }

    public OperatorConfig getConfig(String key) {
        return configs.get(key);
    }

    public String getCmChannel() {
        return cmChannel;
    }

    public void setCmChannel(String cmChannel) {
        this.cmChannel = cmChannel;
    }
}
