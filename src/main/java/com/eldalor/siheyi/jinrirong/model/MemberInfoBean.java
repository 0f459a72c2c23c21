package com.eldalor.siheyi.jinrirong.model;

/**
 * Decrypted member info; stpe is the application step (0 ID info, 1 apply form, 2 channel check).
 */
public class MemberInfoBean {
    public int stpe;
    public String nickname;
    public String avatar;
    /**
     * The mine page's money figures: total income, settled and billable.
     */
    public String total;
    public String settled;
    public String billable;
}
