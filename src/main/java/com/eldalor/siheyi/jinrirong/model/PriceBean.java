package com.eldalor.siheyi.jinrirong.model;

/**
 * A row of the price table (getPriceList).
 */
public class PriceBean {
    public String img;
}
