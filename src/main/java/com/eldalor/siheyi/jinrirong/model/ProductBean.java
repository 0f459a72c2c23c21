package com.eldalor.siheyi.jinrirong.model;

/**
 * A product of the product lists.
 */
public class ProductBean {
    public int ID;
    public String name;
    public String img;
    public String money;
    public String intro;
}
