package com.eldalor.siheyi.jinrirong.model.credit_card;

/**
 * A bank of the credit card centre.
 */
public class Bank {
}
