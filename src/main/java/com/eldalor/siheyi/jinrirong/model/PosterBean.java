package com.eldalor.siheyi.jinrirong.model;

/**
 * A promote poster.
 */
public class PosterBean {
}
