// Stand-in for com.geetest.onelogin.utils.DebugLog (debug logging): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.util.Log;

public class DebugLog {
    public static void print(String msg) {
        Log.v(LogUtils.TAG, msg);
    }
}
