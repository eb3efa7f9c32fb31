/*
 * Search index of SMAccessSettings carrying the same two fields, site and domain, which Property
 * names as index properties; the index is created with a uid passed on to EntityIndex and filled
 * through its setters.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of SMAccessSettings.
 */
public class SMAccessSettingsIndex extends EntityIndex<SMAccessSettings> {

    private static final long serialVersionUID = 480278192162387908L;

    public enum Property {
        site, domain
    }

    private EntityReference<SMSite> site;
    private String domain;

    public SMAccessSettingsIndex(String uid) {
        super(uid);
    }

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        domain = value;
    }
}
