package com.eldalor.siheyi.jinrirong.model;

/**
 * Detail of one credit card.
 */
public class CreditCardDetail {
}
