/*
 * Lists the organizations of a company group by reference, on top of the inherited identity. It
 * round-trips through a DOM element under the element name "organisations".
 */
package com.evtavan.xtrip.common.model.person.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * What the desktop client shows beside a company group: its organizations.
 */
public class CompanyGroupUIData extends BaseIdentity {

    private static final long serialVersionUID = 996221715626488452L;

    /**
     * The list is final and the getter hands out this same instance, so callers fill it in place
     * rather than replace it.
     */
    private final List<EntityReference<Organization>> organisations = new ArrayList<>();

    public List<EntityReference<Organization>> getOrganisations() {
        return organisations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "organisations", organisations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes fromXML replace the contents instead of appending to them. Reading
        // the same element twice therefore still leaves one copy of each organization.
        organisations.clear();
        organisations.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "organisations"));
    }
}
