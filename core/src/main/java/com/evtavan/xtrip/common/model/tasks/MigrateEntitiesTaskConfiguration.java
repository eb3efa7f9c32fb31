/*
 * Adds a single url to the settings inherited from BaseEntityUpdateTaskConfiguration and extends
 * that class's XML round trip with it. toXML and fromXML each run the parent's step before
 * handling the url key, so the parent data always comes first. Copying goes to XCloneModelHelper
 * rather than the parent's copyFrom.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * MigrateEntitiesTaskConfiguration
 */
public class MigrateEntitiesTaskConfiguration extends BaseEntityUpdateTaskConfiguration {

    private static final long serialVersionUID = 228817514295609091L;

    /**
     * Stored as plain text; no URL syntax check is made.
     */
    private String url;

    public MigrateEntitiesTaskConfiguration() {
        super();
    }

    public MigrateEntitiesTaskConfiguration(String uid) {
        super(uid);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "url", url);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        url = XHelper.readString(elm, "url");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
