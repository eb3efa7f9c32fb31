/*
 * Subclass of the product index that reports every property read before returning it. Each of the
 * 22 getters calls IndexUsageHandler.get().statRetrieving with the base index class name and the
 * property name, then returns the superclass value unchanged. Setters are not overridden, so
 * writes are never reported, and values come back exactly as the plain index would give them.
 * Because the report runs first, an exception from the handler stops the getter before any value
 * is returned.
 */
package com.evtavan.xtrip.common.model.booking.additionalservice;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Usable wherever AdditionalServiceProductIndex is expected, since it only adds reporting around
 * reads.
 */
public class InstrumentedAdditionalServiceProductIndex extends AdditionalServiceProductIndex {

    /**
     * Own serialization version, separate from the parent's.
     */
    private static final long serialVersionUID = 733735589639433447L;

    /**
     * The only constructor, so every instance is created with a uid passed up to the index base.
     */
    public InstrumentedAdditionalServiceProductIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getIssueDate() {
        // The class name passed is the parent's, not this subclass's, so usage is recorded under
        // the plain index's name; the second argument is the field name, matching the Property
        // constant.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public ProductStatus getStatus() {
        // The read is recorded before delegating, so it counts even when the returned value is
        // null.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        // Reference-typed getters return the same EntityReference held by the parent; only the
        // access is recorded, not what the caller does with it.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Branch> getBranch() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "branch");
        return super.getBranch();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        // Amount getters record under names such as vendorCommissionValue, the same spelling as
        // the field and the Property constant.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public boolean isInFinanceDocuments() {
        // For boolean getters the recorded name drops the is prefix: isInFinanceDocuments records
        // inFinanceDocuments.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "checked");
        // Each getter call is recorded on its own, so checking the flag twice records two reads.
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public boolean isHasErrors() {
        // isHasErrors records hasErrors, again the field name rather than the method name.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public TicketType getTicketType() {
        // Like every other property, ticketType goes through IndexUsageHandler.get() afresh on
        // each call, with no handler cached in this class.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public AdditionalServiceCategory getCategory() {
        // Category is recorded like any other property; the enum value returned is unaffected.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "category");
        return super.getCategory();
    }

    @Override
    public List<String> getTravellersNames() {
        // Records one read for the whole list; later reads or edits of its elements through the
        // returned reference are not recorded.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex", "travellersNames");
        return super.getTravellersNames();
    }
}
