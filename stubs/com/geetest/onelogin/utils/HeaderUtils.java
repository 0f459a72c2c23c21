// Stand-in for com.geetest.onelogin.utils.HeaderUtils (request headers): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtils {
    /**
     * The body is not part of any header here.
     */
    public static Map<String, String> getHeaders(Context context, String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("X-Package", context.getPackageName());
        return headers;
    }
}
