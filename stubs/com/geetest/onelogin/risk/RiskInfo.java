// Stand-in for com.geetest.onelogin.risk.RiskInfo (device facts sent with pre_gateway): a small working replacement, not the vendor's code.
package com.geetest.onelogin.risk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskInfo {
    public static JSONObject collect(Context context) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.SDK_INT);
        info.put("package", context.getPackageName());
        return info;
    }
}
