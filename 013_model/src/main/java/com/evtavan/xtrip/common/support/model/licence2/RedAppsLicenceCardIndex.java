/*
 * A searchable summary of a Red Apps licence card, with four scalar fields and plain accessors
 * named by the Property constants.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of RedAppsLicenceCard.
 */
public class RedAppsLicenceCardIndex extends EntityIndex<RedAppsLicenceCard> {

    private static final long serialVersionUID = -3566402023185698456L;

    public enum Property {
        licenceKey, active, name, appsNumber
    }

    private String licenceKey;
    private boolean active;
    private String name;
    /**
     * Stored exactly as passed to setAppsNumber, and 0 until set; nothing here derives it from a
     * card's allowed apps.
     */
    private int appsNumber;

    /**
     * The other fields start null or false until their setters run.
     */
    public RedAppsLicenceCardIndex(String uid) {
        super(uid);
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAppsNumber() {
        return appsNumber;
    }

    public void setAppsNumber(int appsNumber) {
        this.appsNumber = appsNumber;
    }
}
