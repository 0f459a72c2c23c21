package com.eldalor.siheyi.jinrirong.model.credit_card;

/**
 * A bank of the credit card centre.
 */
public class Bank {
    public int ID;
    public String name;
    public String img;
    public String intro;
}
