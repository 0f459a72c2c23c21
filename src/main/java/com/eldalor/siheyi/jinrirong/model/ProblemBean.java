package com.eldalor.siheyi.jinrirong.model;

/**
 * A question of the help and common problem lists.
 */
public class ProblemBean {
    public String title;
    public String content;
}
