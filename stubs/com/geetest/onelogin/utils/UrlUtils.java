// Stand-in for com.geetest.onelogin.utils.UrlUtils (URL join): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

public class UrlUtils {
    public static String join(String base, String path) {
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
