package com.eldalor.siheyi.jinrirong.model;

/**
 * A product of the product lists.
 */
public class ProductBean {
    public int id;
    public String name;
    /**
     * The commission per order, as text.
     */
    public String money;
}
