/*
 * Reads and writes booleans and strings in the private "config" preferences file. Writes use
 * apply, so they reach the disk in the background.
 */
package com.eldalor.siheyi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain flags and strings kept in the app's SharedPreferences.
 */
public class RXSPTool {
    private static final String PREFS = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once, so a read right after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * An unset key reads as false here and as "" in getString.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
