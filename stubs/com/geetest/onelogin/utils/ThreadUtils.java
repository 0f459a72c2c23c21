// Stand-in for com.geetest.onelogin.utils.ThreadUtils (thread factory): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    private static final AtomicInteger count = new AtomicInteger();

    /**
     * Named daemon threads, so an idle pool never keeps the process alive.
     */
    public static ThreadFactory newThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "onepass-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }
}
