package com.eldalor.siheyi.jinrirong.model;

/**
 * Rank list of the loan product promote screen.
 */
public class RankListBean {
}
