/*
 * An entity that ties an organization and a name to one installation id, with XML and copy support
 * layered on BaseEntity. toXML and fromXML first let BaseEntity handle its own part, then write or
 * read the three fields under the element names installationId, name and organization. Both
 * methods must use the same element names, or stored XML will not read back.
 */
package com.evtavan.xtrip.common.ibecorp.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Airline settings of an organization on an installation.
 */
public class OrganizationAirlineSettings extends BaseEntity {

    private static final long serialVersionUID = -3527285103260481294L;

    private String installationId;
    private String name;
    private EntityReference<Organization> organization;

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String value) {
        installationId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "installationId", installationId);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "organization", organization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        installationId = XHelper.readString(elm, "installationId");
        name = XHelper.readString(elm, "name");
        organization = XHelper.readObject(elm, "organization");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is another entity type. The organization
        // reference is assigned, so it is shared with the source, and newUids and uids reach only
        // the superclass.
        OrganizationAirlineSettings src = (OrganizationAirlineSettings) source;
        installationId = src.installationId;
        name = src.name;
        organization = src.organization;
    }
}
