package com.geetest.onepassv2.cache;

import com.geetest.onelogin.bean.PreConfig;

/**
 * The process-wide pre-config (operator, cm/cu/ct keys) and whether requests go in custom mode.
 */
public class PreConfigCache {
    private static final PreConfigCache instance = new PreConfigCache();
    private final PreConfig preConfig = new PreConfig();
    private volatile boolean customMode = false;

    public static PreConfigCache getInstance() {
        return instance;
    }

    public PreConfig getPreConfig() {
        return preConfig;
    }

    public boolean isCustomMode() {
        return customMode;
    }

    /**
     * Custom mode sends the custom id and signs the pre_gateway request (see PreGateWayTask).
     */
    public void setCustomMode(boolean customMode) {
        this.customMode = customMode;
    }
}
