package com.eldalor.siheyi.jinrirong.model;

/**
 * Update check reply: the newest version, its download url and release notes.
 */
public class UpdateBean {

    private int ID;
    private String ver;
    private String url;
    private String updates;
    /**
     * 1 forces the update.
     */
    private int isForced;

    public int getID() {
        return ID;
    }

    public String getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdates() {
        return updates;
    }

    public int getIsForced() {
        return isForced;
    }

    public boolean isForceUpdate() {
        return isForced == 1;
    }
}
