// Stand-in for com.geetest.onelogin.utils.TimeTracker (timing log): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeTracker {
    private static final TimeTracker instance = new TimeTracker();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static TimeTracker getInstance() {
        return instance;
    }

    public void mark(String name) {
        DebugLog.print("time " + name + "=" + System.currentTimeMillis());
    }

    public void start(String name) {
        starts.put(name, System.currentTimeMillis());
    }

    public void end(String name) {
        Long start = starts.remove(name);
        if (start != null) {
            DebugLog.print("time " + name + " took " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
