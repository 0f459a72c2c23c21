package com.eldalor.siheyi.jinrirong;

import android.app.Application;
import android.content.Context;

/**
 * The app; keeps its context for the helpers that have none of their own.
 */
public class MyApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
