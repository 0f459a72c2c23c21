/*
 * Keeps the login phone and token in the private "user" preferences file, fetched fresh through
 * the application context on every call. A user counts as logged in whenever the stored token is
 * non-empty, and clearLoginData removes both keys together.
 */
package com.eldalor.siheyi.jinrirong.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.eldalor.siheyi.jinrirong.MyApplication;

/**
 * The logged-in user (phone and login token) and a few flags, kept in SharedPreferences.
 */
public class UserManager {
    private static final String PREFS = "user";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static UserManager sInstance;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // An absent token reads as "", which isLogin treats as logged out.
        return prefs().getString(KEY_TOKEN, "");
    }

    public String getPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The device's id, sent with every login.
     */
    public String getDeviceToken() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void saveLoginData(String phone, String token) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getToken straight after this returns the new token.
        prefs().edit().putString(KEY_PHONE, phone).putString(KEY_TOKEN, token).apply();
    }

    public void clearLoginData() {
        prefs().edit().remove(KEY_PHONE).remove(KEY_TOKEN).apply();
    }

    /**
     * Shares the file with phone and token, so using "phone" or "token" as the key would replace
     * them with a boolean and make their getString calls throw ClassCastException.
     */
    public void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
