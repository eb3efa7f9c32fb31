/*
 * Subclass of AgencyMemoIndex that records each read of an indexed field. Every getter first calls
 * IndexUsageHandler.get().statRetrieving with the base index class name and the property name,
 * then returns the value from AgencyMemoIndex. Setters are not overridden, so writes go uncounted,
 * and the stored values are those of the parent. Because the class name passed is that of
 * AgencyMemoIndex, the counts read as usage of that index rather than of this subclass.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;

public class InstrumentedAgencyMemoIndex extends AgencyMemoIndex {

    private static final long serialVersionUID = -1538166450086691601L;

    /**
     * Only the uid constructor exists here, so an instrumented index cannot be built without an
     * identifier.
     */
    public InstrumentedAgencyMemoIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        // The class name is a fixed string, so renaming or moving AgencyMemoIndex does not change
        // the key under which usage is recorded; the property string matches the Property constant
        // of the same name.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "blankOwner");
        // The read is recorded before the value is fetched, so it counts even when the field is
        // null.
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "agent");
        return super.getAgent();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public AgencyMemoType getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "type");
        return super.getType();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getAcceptDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "acceptDate");
        return super.getAcceptDate();
    }

    @Override
    public Date getSourceReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "sourceReportDate");
        return super.getSourceReportDate();
    }

    @Override
    public Date getTargetReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "targetReportDate");
        return super.getTargetReportDate();
    }

    @Override
    public BigDecimal getEquivalentAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex", "equivalentAmount");
        // Same pattern as every getter above; the property string must equal the field name for
        // the counts to line up with the Property enum.
        return super.getEquivalentAmount();
    }
}
