// Stand-in for com.geetest.onelogin.config.DbConfig (database names): a small working replacement, not the vendor's code.
package com.geetest.onelogin.config;

public class DbConfig {
    public static String getNumberTableName() {
        return "gop_number";
    }
}
