package com.eldalor.siheyi.klr.bean;

/**
 * Gson model for the ID card front upload reply; data holds the name and number read from the card.
 */
public class IdBean {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String idNo;
        private String name;

        public String getIdNo() {
            return idNo;
        }

        public String getName() {
            return name;
        }
    }
}
