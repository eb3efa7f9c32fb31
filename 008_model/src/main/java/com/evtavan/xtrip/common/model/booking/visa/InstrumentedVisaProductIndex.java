/*
 * Overrides every getter of VisaProductIndex so that each read first reports itself to the usage
 * handler and then returns the value the base class holds. Each report names the base class by its
 * full name rather than this subclass, so counts are grouped under VisaProductIndex. The 41
 * property strings match the constants of VisaProductIndex.Property one for one. Setters are not
 * overridden, so filling an index records nothing and only reads are counted. Values, nulls
 * included, pass through unchanged.
 */
package com.evtavan.xtrip.common.model.booking.visa;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatusReference;
import com.evtavan.xtrip.common.model.dict.visa.VisaTypeReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends the index rather than wrapping one, so an instance can stand wherever a VisaProductIndex
 * is expected and holds its own copy of every field.
 */
public class InstrumentedVisaProductIndex extends VisaProductIndex {

    private static final long serialVersionUID = 2134400982985340694L;

    /**
     * Only the uid constructor exists here, so unlike the base class an instrumented index cannot
     * be built without a uid.
     */
    public InstrumentedVisaProductIndex(String uid) {
        super(uid);
    }

    /**
     * Pattern for every override below: report, then delegate. Because the report comes before the
     * super call, a read is counted even when the value returned is null.
     */
    @Override
    public ProductStatus getStatus() {
        // The class name is a string literal, so renaming or moving VisaProductIndex leaves these
        // reports under the old name unless every literal is changed too.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * issueDate and issueDateTime are separate base fields reported under separate names, so a
     * caller reading both records two events.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public String getPnr() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "pnr");
        return super.getPnr();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public CountryReference getCountry() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "country");
        return super.getCountry();
    }

    @Override
    public VisaTypeReference getType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "type");
        return super.getType();
    }

    @Override
    public VisaEntryType getEntryType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "entryType");
        return super.getEntryType();
    }

    @Override
    public VisaApplicationStatusReference getApplicationStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "applicationStatus");
        return super.getApplicationStatus();
    }

    /**
     * Boolean getters drop the is prefix in the reported name, so isExpressService is counted as
     * expressService, matching the Property constant.
     */
    @Override
    public boolean isExpressService() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "expressService");
        return super.isExpressService();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "endDate");
        return super.getEndDate();
    }

    /**
     * Returns the stored EntityReference as is; whatever the caller later reads through that
     * reference is not counted here.
     */
    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "agent");
        return super.getAgent();
    }

    /**
     * travellerName is a single string and travellersNames at the end is a list; they are separate
     * fields counted under different names.
     */
    @Override
    public String getTravellerName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "travellerName");
        return super.getTravellerName();
    }

    /**
     * Amount getters report the same way, and a null amount still counts as one read.
     */
    @Override
    public BigDecimal getTotalPrice() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "totalPrice");
        return super.getTotalPrice();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "penalty");
        return super.getPenalty();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    /**
     * Here the stripped prefix is only "is", leaving hasClientDebt; the same holds for hasNotes,
     * hasErrors and hasOtherErrors below.
     */
    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    /**
     * The base holds checked as a primitive, so this never returns null, unlike
     * VisaProduct.isChecked.
     */
    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "completed");
        return super.isCompleted();
    }

    /**
     * List getters return the base class's live list, so one call is counted however many elements
     * the caller then reads or changes through it.
     */
    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "gdsNames");
        return super.getGdsNames();
    }

    /**
     * Any getter of the base class that has no override in this class is read without being
     * counted.
     */
    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.visa.VisaProductIndex", "travellersNames");
        return super.getTravellersNames();
    }
}
