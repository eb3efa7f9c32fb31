/*
 * Extends the base address with an optional reference to an Organization. It writes that reference
 * to the XML element after the base address fields and reads it back under the same name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Address of a person, optionally tied to an organization the person works for.
 */
public class PersonAddress extends Address {

    private static final long serialVersionUID = 63156118873403954L;

    private EntityReference<Organization> organization;

    public PersonAddress() {
        super();
    }

    public PersonAddress(String uid) {
        super(uid);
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
        XHelper.writeObject(elm, "organization", organization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Assigned directly, so whatever readObject returns, null included, replaces any earlier
        // organization.
        organization = XHelper.readObject(elm, "organization");
    }
}
