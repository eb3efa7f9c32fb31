/*
 * Stores a single name for an organization's travel policy on top of the base entity data, writes
 * and reads it as the XML element "name" after the base fields, and copies it from another policy.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Named travel policy of an organization.
 */
public class OrganizationTravelPolicy extends BaseEntity {

    private static final long serialVersionUID = -527124523493071655L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public String toString() {
        // May return null when no name has been set.
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException if source is not an OrganizationTravelPolicy, after the base
        // part has already been copied.
        OrganizationTravelPolicy src = (OrganizationTravelPolicy) source;
        name = src.name;
    }
}
