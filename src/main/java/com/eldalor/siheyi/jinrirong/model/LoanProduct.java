package com.eldalor.siheyi.jinrirong.model;

public class LoanProduct {

    private int ID;
    private String name;
    private String openurl;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getOpenurl() {
        return openurl;
    }
}
