package com.eldalor.siheyi.jinrirong.model;

import com.eldalor.siheyi.jinrirong.model.credit_card.Bank;

import java.util.List;

/**
 * Loan categories and locations of getHomeLoanCategory.
 */
public class LoanCateAndLocation {
    public List<Cate> loanCate;
    /**
     * Credit-card categories: the banks.
     */
    public List<Bank> cardCate;
    public String location;

    public static class Cate {
        public int ID;
        public String name;
    }
}
