/*
 * Holds a portal site's general settings, which here consist only of the reference to the SMSite.
 * The reference is stored in XML under "site" after the base entity's fields, and copyFrom takes
 * it over from another instance.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * General settings of a portal site.
 */
public class SMGeneralSettings extends BaseEntity {

    private static final long serialVersionUID = -133489497207412381L;

    private EntityReference<SMSite> site;

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "site", site);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        site = XHelper.readObject(elm, "site");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException if source is not an SMGeneralSettings; the site reference
        // itself is shared with source.
        SMGeneralSettings src = (SMGeneralSettings) source;
        site = src.site;
    }
}
