package com.eldalor.siheyi.jinrirong.model;

/**
 * A credit card of the card centre lists.
 */
public class CreditCard {
    public int ID;
    public String name;
    public String img;
    public String intro;
}
