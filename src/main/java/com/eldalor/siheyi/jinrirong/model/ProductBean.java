package com.eldalor.siheyi.jinrirong.model;

/**
 * A product of the product lists.
 */
public class ProductBean {
}
