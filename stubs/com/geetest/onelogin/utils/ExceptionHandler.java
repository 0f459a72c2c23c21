// Stand-in for com.geetest.onelogin.utils.ExceptionHandler (exception logging): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

public class ExceptionHandler {
    public static void handle(Throwable e) {
        ExceptionUtils.print(e);
    }
}
