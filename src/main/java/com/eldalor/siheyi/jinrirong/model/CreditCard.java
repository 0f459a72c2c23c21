package com.eldalor.siheyi.jinrirong.model;

/**
 * A credit card of the card centre lists.
 */
public class CreditCard {
}
