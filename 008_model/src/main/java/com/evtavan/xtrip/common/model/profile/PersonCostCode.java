/*
 * Extends CostCode with the organization this value belongs to and an optional constraints set.
 * Both are written to XML after the base cost code fields and read back under the same element
 * names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Cost code value of a person in an organization.
 */
public class PersonCostCode extends CostCode {

    private static final long serialVersionUID = 658251235490722075L;

    private EntityReference<Organization> organization;
    private CostCodeConstraintsSet constraintsSet;

    public PersonCostCode() {
        super();
    }

    public PersonCostCode(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public CostCodeConstraintsSet getConstraintsSet() {
        return constraintsSet;
    }

    public void setConstraintsSet(CostCodeConstraintsSet value) {
        constraintsSet = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeObject(elm, "constraintsSet", constraintsSet);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
        // Both fields are assigned directly from readObject, so reading into a reused instance
        // overwrites them, null included.
        constraintsSet = XHelper.readObject(elm, "constraintsSet");
    }
}
