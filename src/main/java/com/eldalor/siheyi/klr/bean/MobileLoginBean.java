/*
 * Holds a login reply that Gson fills from the JSON keys result, message and data. toString prints
 * all three under the label LoginBean.
 */
package com.eldalor.siheyi.klr.bean;

import com.google.gson.annotations.SerializedName;

public class MobileLoginBean {

    /**
     * result : 0
     * message :
     * data :
     */

    @SerializedName("result")
    public int result;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public String data;

    @Override
    public String toString() {
        return "LoginBean{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
