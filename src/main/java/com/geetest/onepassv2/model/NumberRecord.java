package com.geetest.onepassv2.model;

/**
 * One row of the number table: the stored sign, not the plain number.
 */
public class NumberRecord {
    private final long id;
    private final String sign;
    private final long time;

    public NumberRecord(long id, String sign, long time) {
        this.id = id;
        this.sign = sign;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }

    public long getTime() {
        return time;
    }
}
