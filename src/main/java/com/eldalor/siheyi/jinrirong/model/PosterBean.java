package com.eldalor.siheyi.jinrirong.model;

import java.util.List;

/**
 * A promote poster.
 */
public class PosterBean {
    /**
     * The user's promote link.
     */
    public String url;
    public List<String> imgs;
}
