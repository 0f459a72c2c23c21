// Stand-in for com.geetest.onelogin.utils.ExceptionUtils (exception logging): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.util.Log;

public class ExceptionUtils {
    public static void print(Throwable e) {
        Log.w(LogUtils.TAG, e);
    }
}
