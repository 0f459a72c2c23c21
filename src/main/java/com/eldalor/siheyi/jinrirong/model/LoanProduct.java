package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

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
    /**
     * The detail page's term, applicants, pass rate, conditions, tips and papers asked for.
     */
    private String days;
    private int applyNum;
    private String passRate;
    private List<String> condition;
    private List<String> strategy;
    private List<String> require;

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

    public String getDays() {
        return days;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public String getPassRate() {
        return passRate;
    }

    public List<String> getCondition() {
        return condition;
    }

    public List<String> getStrategy() {
        return strategy;
    }

    public List<String> getRequire() {
        return require;
    }
}
