// Stand-in for com.geetest.onelogin.context.ContextHolder (the SDK's application context): a small working replacement, not the vendor's code.
package com.geetest.onelogin.context;

import android.content.Context;

public class ContextHolder {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
