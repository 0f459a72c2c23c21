/*
 * Holds the two integers, App_page and App_status, that HomePageFragment parses with Gson to
 * choose which screen to open.
 */
package com.eldalor.siheyi.klr.bean;

public class QuDaoBean {


    /**
     * App_page : 0
     * App_status : 1
     */

    private int App_page;
    private int App_status;

    public int getApp_page() {
        return App_page;
    }

    public void setApp_page(int App_page) {
        this.App_page = App_page;
    }

    public int getApp_status() {
        return App_status;
    }

    public void setApp_status(int App_status) {
        this.App_status = App_status;
    }
}
