package com.geetest.onepassv2.listener;

import com.geetest.onepassv2.bean.GopBean;

public interface PreGateWayListener {
    /**
     * Called once the cached pre-config holds the operator keys.
     */
    void onConfigReady(GopBean gopBean);
}
