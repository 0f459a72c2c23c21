/*
 * Runs the last step of a token request: it reads the operator's config from the shared
 * PreConfigCache, signs a request with that config's token id and key, posts it through HttpUtils
 * and passes the parsed token to the bean's listener. The cache has to hold that operator's config
 * before run starts, which is the state onConfigReady reports. Every failure ends in
 * ErrorNotifier: -40100 when there is no reply, -40101 when the reply has no token.
 */
package com.geetest.onepassv2.operator;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.bean.CustOperatorConfig;
import com.geetest.onelogin.bean.OperatorConfig;
import com.geetest.onelogin.bean.PreConfig;
import com.geetest.onelogin.security.crypto.SignUtils;
import com.geetest.onelogin.utils.HeaderUtils;
import com.geetest.onelogin.utils.LogUtils;
import com.geetest.onepassv2.bean.GopBean;
import com.geetest.onepassv2.cache.PreConfigCache;
import com.geetest.onepassv2.http.HttpUtils;
import com.geetest.onepassv2.listener.ErrorNotifier;

import org.json.JSONObject;

/**
 * Asks the bean's operator for a token with the cached config (its url, token id and key) on a
 * thread of its own, and hands the token to the bean's listener.
 */
public class OperatorRequest extends Thread {
    private final GopBean gopBean;
    private final Context context;

    public OperatorRequest(GopBean gopBean, Context context) {
        this.gopBean = gopBean;
        this.context = context;
    }

    @Override
    public void run() {
        PreConfig preConfig = PreConfigCache.getInstance().getPreConfig();
        String op = gopBean.getOperator();
        // CM goes through the channel pre_gateway named ("cm" or "cmss").
        OperatorConfig config = preConfig.getConfig("CM".equals(op) ? preConfig.getCmChannel() : op.toLowerCase());
        String reply = null;
        try {
            // One timestamp goes both into the body and into the signed text, so the two always
            // agree; for example, token id "t1" at time 1234 signs "t11234".
            String timestamp = "" + System.currentTimeMillis();
            JSONObject params = new JSONObject();
            params.put("token_id", config.getTokenId());
            params.put("timestamp", timestamp);
            // Only a custom config adds custid. The signature covers the token id and timestamp
            // alone in both cases.
            if (config instanceof CustOperatorConfig) {
                params.put("custid", ((CustOperatorConfig) config).getCustId());
            }
            params.put("sign", SignUtils.sign(config.getTokenId() + timestamp, config.getTokenKey()));
            // The headers are built from the exact JSON text that is sent.
            reply = HttpUtils.request(config.getUrl(), params, null, HeaderUtils.getHeaders(context, params.toString()), gopBean.getTimeout());
        } catch (Exception e) {
            // A failure while building or sending the request leaves reply null, so it is reported
            // as -40100 below.
            LogUtils.error("operator request error: " + e);
        }
        if (TextUtils.isEmpty(reply)) {
            ErrorNotifier.notifyError("-40100", "operator request error", gopBean);
            return;
        }
        JSONObject result = new JSONObject();
        try {
            JSONObject json = new JSONObject(reply);
            result.put("process_id", gopBean.getProcessId());
            result.put("operator", op);
            result.put("token", json.getString("token"));
        } catch (Exception e) {
            // The raw reply becomes the message, so the caller sees what the operator answered,
            // for example JSON without a "token" key.
            ErrorNotifier.notifyError("-40101", reply, gopBean);
            return;
        }
        // With no listener, the token is dropped without any report.
        if (gopBean.getListener() != null) {
            gopBean.getListener().onTokenSuccess(result);
        }
    }
}
