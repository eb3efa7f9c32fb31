/*
 * Holds one site's access settings for a single domain: a reference to its SMSite and the domain
 * string. Both are written to and read from XML under the names "site" and "domain", after the
 * base entity's own fields, and copyFrom takes them field by field from another instance.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Access settings of a portal site for one domain.
 */
public class SMAccessSettings extends BaseEntity {

    private static final long serialVersionUID = -848080478285673011L;

    private EntityReference<SMSite> site;
    private String domain;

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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "site", site);
        XHelper.writeString(elm, "domain", domain);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        site = XHelper.readObject(elm, "site");
        domain = XHelper.readString(elm, "domain");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast requires source to be an SMAccessSettings; site is assigned the same reference
        // object as in source, not a new one.
        SMAccessSettings src = (SMAccessSettings) source;
        site = src.site;
        domain = src.domain;
    }
}
