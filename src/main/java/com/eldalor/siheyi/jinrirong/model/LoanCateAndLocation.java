package com.eldalor.siheyi.jinrirong.model;

/**
 * Loan categories and locations of getHomeLoanCategory.
 */
public class LoanCateAndLocation {
}
