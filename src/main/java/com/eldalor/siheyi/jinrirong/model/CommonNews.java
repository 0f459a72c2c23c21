package com.eldalor.siheyi.jinrirong.model;

public class CommonNews {

    private String title;

    public String getTitle() {
        return title;
    }
}
