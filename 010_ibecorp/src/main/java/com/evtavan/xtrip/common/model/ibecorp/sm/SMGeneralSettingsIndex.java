/*
 * Search index of SMGeneralSettings whose single indexed property, site, is named in Property and
 * held in a field that is set after construction with the entity uid.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Search index of SMGeneralSettings.
 */
public class SMGeneralSettingsIndex extends EntityIndex<SMGeneralSettings> {

    private static final long serialVersionUID = -530922972972648950L;

    public enum Property {
        site
    }

    private EntityReference<SMSite> site;

    public SMGeneralSettingsIndex(String uid) {
        super(uid);
    }

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }
}
