/*
 * Holds one credit card's detail as plain public fields: headline texts each paired with a
 * description string, images, a level, titled rights and the application url.
 */
package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

/**
 * Detail of one credit card.
 */
public class CreditCardDetail {
    public String name;
    public String img;
    public String yearFee;
    public String yearFeeDesc;
    public String jifen;
    public String jifenDesc;
    public String mianxi;
    public String mianxiDesc;
    public String level;
    public String orgImg;
    public List<Right> rights;
    /**
     * The card's application page.
     */
    public String url;

    /**
     * One right of the card: a title and its description text.
     */
    public static class Right {
        public String title;
        public String desc;
    }
}
