/*
 * Holds the promote screen's rank data as public strings and string lists, with nested types for
 * ranked name-and-money rows and commission tiers.
 */
package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

/**
 * Rank list of the loan product promote screen.
 */
public class RankListBean {
    public String name;
    public String img;
    public String date;
    public String baseSalary;
    public String upSalary;
    public List<Rank> rank;
    public List<String> settle;
    public List<String> join;
    public List<String> salary;
    /**
     * The three commission tiers.
     */
    public List<Tier> tiers;

    public static class Rank {
        public String name;
        public String money;
    }

    /**
     * One tier: its label with base, extra and total values kept as strings.
     */
    public static class Tier {
        public String label;
        public String base;
        public String extra;
        public String total;
    }
}
