/*
 * Metadata entry that also carries an optional organization reference; the base Metadata class
 * handles the rest, and this class extends its XML form by one child value.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Metadata element of a person, optionally bound to one of the person's organizations.
 */
public class PersonMetadata extends Metadata {

    private static final long serialVersionUID = 711244521108714817L;

    private EntityReference<Organization> organization;

    public PersonMetadata() {
        super();
    }

    public PersonMetadata(String uid) {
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
        // Writes the base entry first and adds only the organization; fromXML below must read the
        // same name back.
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
    }
}
