/*
 * Logs a message at error level under one fixed tag; a null message logs as "null".
 */
package com.eldalor.siheyi.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "siheyi";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
