package com.eldalor.siheyi.jinrirong.model;

/**
 * Store info (getRongKeInfo).
 */
public class RongKeBean {
}
