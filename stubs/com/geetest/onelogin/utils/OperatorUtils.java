// Stand-in for com.geetest.onelogin.utils.OperatorUtils (SIM operator info): a small working replacement, not the vendor's code.
package com.geetest.onelogin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorUtils {

    public static class SimInfo {
        private final String operator;

        SimInfo(String operator) {
            this.operator = operator;
        }

        /**
         * "CM", "CU" or "CT" for a mainland carrier, else the SIM's raw MCC+MNC ("" without a SIM).
         */
        public String getOperator() {
            return operator;
        }
    }

    public static SimInfo getSimInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mccMnc = tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
        switch (mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return new SimInfo("CM");
            case "46001": case "46006": case "46009":
                return new SimInfo("CU");
            case "46003": case "46005": case "46011": case "46012":
                return new SimInfo("CT");
            default:
                return new SimInfo(mccMnc);
        }
    }

    public static String getOperator(Context context) {
        return getSimInfo(context).getOperator();
    }

    public static boolean isValidOperator(String operator) {
        return "CM".equals(operator) || "CU".equals(operator) || "CT".equals(operator);
    }
}
