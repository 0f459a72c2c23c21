package com.eldalor.siheyi.jinrirong.model;

/**
 * A row of the credit query history.
 */
public class HistoryBean {
    public String id;
    public String name;
    public String idcard;
    public String price;
    public int is_pay;
    public String time;
}
