/*
 * Searchable copy of a profile's site and profile type, with plain accessors;
 * InstrumentedBaseSMProfileIndex overrides both getters to count reads.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of BaseSMProfile.
 */
public class BaseSMProfileIndex extends EntityIndex<BaseSMProfile> {

    private static final long serialVersionUID = 53188028866695059L;

    /**
     * Constant names equal the field names and the strings that the instrumented subclass reports.
     */
    public enum Property {
        site, profileType
    }

    private EntityReference<SMSite> site;
    private SMProfileType profileType;

    public BaseSMProfileIndex(String uid) {
        super(uid);
    }

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }

    public SMProfileType getProfileType() {
        return profileType;
    }

    public void setProfileType(SMProfileType value) {
        profileType = value;
    }
}
