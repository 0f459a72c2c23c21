package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

/**
 * Loan categories and locations of getHomeLoanCategory.
 */
public class LoanCateAndLocation {
    public List<Category> category;
    public String location;

    public static class Category {
        public int ID;
        public String name;
    }
}
