package com.eldalor.siheyi.jinrirong.model;

/**
 * Share content (requestShareContent).
 */
public class ShareBean {
}
