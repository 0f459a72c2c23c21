// Stand-in for com.geetest.onelogin.bean.CustOperatorConfig (operator settings with a customer id): a small working replacement, not the vendor's code.
package com.geetest.onelogin.bean;

public class CustOperatorConfig extends OperatorConfig {
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
