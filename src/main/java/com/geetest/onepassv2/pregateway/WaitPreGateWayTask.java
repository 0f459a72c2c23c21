package com.geetest.onepassv2.pregateway;

import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.cache.PreConfigCache;
import com.geetest.onepassv2.listener.ErrorNotifier;
import com.geetest.onepassv2.listener.PreGateWayListener;

/**
 * Waits, up to timeout milliseconds, for a pre-config task already running to cache the operator
 * keys, then hands the bean to the listener; otherwise reports -20200.
 */
public class WaitPreGateWayTask implements Runnable {
    private static final int STEP = 20;
    private GopBean gopBean;
    private int timeout;
    private PreGateWayListener listener;

    public WaitPreGateWayTask(GopBean gopBean, int timeout, PreGateWayListener listener) {
        this.gopBean = gopBean;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Counted in sleeps rather than read from the clock.
        try {
            for (int waited = 0; !PreConfigCache.getInstance().getPreConfig().isHasIdKey() && waited < timeout; waited += STEP) {
                Thread.sleep(STEP);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (PreConfigCache.getInstance().getPreConfig().isHasIdKey()) {
            listener.onConfigReady(gopBean);
        } else {
            ErrorNotifier.notifyError("-20200", "pre_gateway wait timeout: " + timeout + "ms", gopBean);
        }
    }
}
