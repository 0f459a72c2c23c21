// Stand-in for com.geetest.onelogin.utils.DateUtils (date formatting): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }
}
