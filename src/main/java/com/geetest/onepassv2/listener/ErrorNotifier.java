/*
 * Turns an error code and message into one JSON object for the listener held by a GopBean, logging
 * it first in every case. Both public entry points share notify, so a text message and a JSON
 * message end up in the same "msg" field.
 */
package com.geetest.onepassv2.listener;

import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onepassv2.bean.GopBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an error to the bean's listener; without a listener it is only logged.
 */
public class ErrorNotifier {

    public static void notifyError(String code, String msg, GopBean gopBean) {
        notify(code, msg, gopBean);
    }

    public static void notifyErrorJson(String code, JSONObject msg, GopBean gopBean) {
        notify(code, msg, gopBean);
    }

    private static void notify(String code, Object msg, GopBean gopBean) {
        LogUtils.error("errorCode=" + code + " msg=" + msg);
        OnePassListener listener = gopBean.getListener();
        if (listener == null) {
            return;
        }
        JSONObject error = new JSONObject();
        // A failing put is only logged; onTokenFail still runs with whatever fields were already
        // added.
        try {
            error.put("errorCode", code);
            error.put("process_id", gopBean.getProcessId());
            error.put("operator", gopBean.getOperator());
            error.put("msg", msg);
        } catch (JSONException e) {
            LogUtils.error(e.toString());
        }
        listener.onTokenFail(error);
    }
}
