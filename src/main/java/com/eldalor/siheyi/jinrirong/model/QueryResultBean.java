package com.eldalor.siheyi.jinrirong.model;

/**
 * Result of a credit query (queryCredit).
 */
public class QueryResultBean {
}
