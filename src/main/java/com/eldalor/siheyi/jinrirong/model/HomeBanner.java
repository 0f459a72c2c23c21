package com.eldalor.siheyi.jinrirong.model;

/**
 * A banner of getHomeBanner.
 */
public class HomeBanner {
}
