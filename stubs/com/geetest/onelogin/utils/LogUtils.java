// Stand-in for com.geetest.onelogin.utils.LogUtils (logging): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.util.Log;

public class LogUtils {
    static final String TAG = "OnePass";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
