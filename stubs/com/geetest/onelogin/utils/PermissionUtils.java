// Stand-in for com.geetest.onelogin.utils.PermissionUtils (permission status): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    public static String getStatus(Context context) {
        StringBuilder sb = new StringBuilder();
        for (String p : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE}) {
            boolean granted = context.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            sb.append(p.substring(p.lastIndexOf('.') + 1)).append('=').append(granted).append(' ');
        }
        return sb.toString().trim();
    }
}
