/*
 * Subclass of AgencyMemoProductItemGroupIndex whose 14 getters each call
 * IndexUsageHandler.get().statRetrieving with the parent's fully qualified class name and the
 * property name, then return the parent's value. Setters are inherited unchanged, so only reads
 * are reported. Each string must stay equal to the matching constant in
 * AgencyMemoProductItemGroupIndex.Property.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;

public class InstrumentedAgencyMemoProductItemGroupIndex extends AgencyMemoProductItemGroupIndex {

    private static final long serialVersionUID = 1573884158783872130L;

    /**
     * Only the uid form is offered, so the parent's no-arg constructor is not available through
     * this class.
     */
    public InstrumentedAgencyMemoProductItemGroupIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        // Counts are keyed by this parent class name, so they stay apart from those of
        // AgencyMemoProductIndex even where property names such as blankOwner coincide.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "agency");
        return super.getAgency();
    }

    @Override
    public String getAirlineCode() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "airlineCode");
        return super.getAirlineCode();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public AgencyMemoProductType getAgencyMemoType() {
        // Reported as agencyMemoType, while the product index reports the same memo kind under
        // type.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "agencyMemoType");
        return super.getAgencyMemoType();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getAcceptDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "acceptDate");
        return super.getAcceptDate();
    }

    @Override
    public Date getSourceReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "sourceReportDate");
        return super.getSourceReportDate();
    }

    @Override
    public Date getTargetReportDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "targetReportDate");
        return super.getTargetReportDate();
    }

    @Override
    public AgencyMemoProductEntryType getType() {
        // Here type means the entry category, so a type count from this class and one from the
        // product index describe different data.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "type");
        return super.getType();
    }

    @Override
    public BigDecimal getVendorEquivalentAmount() {
        // Reporting comes before delegation, so a read whose value is null is still counted.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "vendorEquivalentAmount");
        return super.getVendorEquivalentAmount();
    }

    @Override
    public BigDecimal getSubagentEquivalentAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "subagentEquivalentAmount");
        return super.getSubagentEquivalentAmount();
    }

    @Override
    public BigDecimal getClientEquivalentAmount() {
        // This is the last override. The plain parent class reports nothing, so only instances of
        // this subclass feed the handler.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex", "clientEquivalentAmount");
        return super.getClientEquivalentAmount();
    }
}
