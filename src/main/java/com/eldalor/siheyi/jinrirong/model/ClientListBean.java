package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

/**
 * A page of the customer list (getClientList).
 */
public class ClientListBean {
    /**
     * Applicants in the month asked for, over all pages.
     */
    public int total;
    public List<Client> list;

    public static class Client {
        public String name;
        public String mobile;
        public String time;
    }
}
