package com.eldalor.siheyi.jinrirong.model;

/**
 * Result of a credit query (queryCredit).
 */
public class QueryResultBean {
    public String id;
    public String name;
    public String idcard;
    public String mobile;
    public String price;
    /**
     * 1 once the order is paid; only then is report (HTML) sent.
     */
    public int is_pay;
    public String report;
}
