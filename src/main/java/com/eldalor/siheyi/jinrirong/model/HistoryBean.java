package com.eldalor.siheyi.jinrirong.model;

/**
 * A row of the credit query history.
 */
public class HistoryBean {
}
