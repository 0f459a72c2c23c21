package com.geetest.onepassv2.listener;

import org.json.JSONObject;

/**
 * The caller's callbacks; both run on a background thread.
 */
public interface OnePassListener {
    /**
     * @param result process_id, operator and the operator's token
     */
    void onTokenSuccess(JSONObject result);

    /**
     * @param error errorCode, process_id, operator and msg (a text or the server's JSON)
     */
    void onTokenFail(JSONObject error);
}
