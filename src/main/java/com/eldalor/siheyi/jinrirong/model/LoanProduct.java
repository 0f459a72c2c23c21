package com.eldalor.siheyi.jinrirong.model;

public class LoanProduct {

    private int ID;
    private String name;
    private String openurl;
    /**
     * Logo address, amount range ("1000-50000"), rate ("0.05%/日") and one-line intro, as the
     * loan list shows them.
     */
    private String img;
    private String money;
    private String rate;
    private String intro;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getOpenurl() {
        return openurl;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public String getRate() {
        return rate;
    }

    public String getIntro() {
        return intro;
    }
}
