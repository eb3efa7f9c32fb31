package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Personal data organization search data.
 */
public class PersonalDataOrganizationSearchData extends BaseIdentity {

    private static final long serialVersionUID = -3974160692658746923L;

    private EntityReference<Organization> organization;

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
    }
}
