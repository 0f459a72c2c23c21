package com.eldalor.siheyi.klr.bean;

/**
 * Gson model for the face upload reply.
 */
public class FaceBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
