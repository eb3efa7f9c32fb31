/*
 * A serializable bean of two names and an active flag; the names stay null and the flag false
 * until their setters run.
 */
package com.evtavan.xtrip.common.fx.model;

import java.io.Serializable;

/**
 * The GetThere site and subsite the agent's profiles are synchronized with, and whether they are.
 */
public class GetThereSyncSettings implements Serializable {

    private static final long serialVersionUID = 25960169622250023L;

    private String siteName;
    private String subsiteName;
    /**
     * Independent of the names: nothing stops the flag being true while either name is null.
     */
    private boolean syncActive;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String value) {
        siteName = value;
    }

    public String getSubsiteName() {
        return subsiteName;
    }

    public void setSubsiteName(String value) {
        subsiteName = value;
    }

    public boolean isSyncActive() {
        return syncActive;
    }

    public void setSyncActive(boolean value) {
        syncActive = value;
    }
}
