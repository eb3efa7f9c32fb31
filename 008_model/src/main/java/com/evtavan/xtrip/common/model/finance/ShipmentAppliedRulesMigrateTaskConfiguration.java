/*
 * Holds a customer organization reference and a start and end date as a BaseEntity. It writes them
 * to XML under the keys customer, startDate and endDate, reads them back under the same keys and
 * copies them field by field in copyFrom.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Shipment applied rules migrate task configuration.
 */
public class ShipmentAppliedRulesMigrateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1932351789958036087L;

    /**
     * Any of the three fields may be null, and nothing here checks that startDate is not after
     * endDate.
     */
    private EntityReference<Organization> customer;
    private Date startDate;
    private Date endDate;

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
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
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customer = XHelper.readObject(elm, "customer");
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for any other source type. The customer reference and
        // both Date objects are shared with the source, not duplicated, so changing a Date through
        // one object shows in the other.
        ShipmentAppliedRulesMigrateTaskConfiguration src = (ShipmentAppliedRulesMigrateTaskConfiguration) source;
        customer = src.customer;
        startDate = src.startDate;
        endDate = src.endDate;
    }
}
