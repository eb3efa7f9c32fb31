/*
 * Links a model contract to one organization for a span bounded by a start date and an end date.
 * Its XML round trip handles the base fields first and then the three own fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Organization a model contract applies to.
 */
public class ModelContract2Organization extends BaseIdentity {

    private static final long serialVersionUID = -641193911422686246L;

    /**
     * Holds a reference to the organization, not the organization itself.
     */
    private EntityReference<Organization> organization;
    /**
     * Either date may be null; nothing here compares them or checks that the start comes before
     * the end.
     */
    private Date startDate;
    private Date endDate;

    public ModelContract2Organization() {
        super();
    }

    public ModelContract2Organization(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        // Dates are written with writeObject and read back with readObject, unlike
        // IwaySupplierSettings, which uses the date-specific calls. Keep each pair matched.
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        organization = XHelper.readObject(elm, "organization");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
    }
}
