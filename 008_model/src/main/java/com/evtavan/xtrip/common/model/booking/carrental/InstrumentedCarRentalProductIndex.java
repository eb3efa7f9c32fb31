/*
 * Wraps CarRentalProductIndex so that each getter reports a read to IndexUsageHandler before
 * returning the stored value. Every override calls IndexUsageHandler.get().statRetrieving with the
 * base class's fully qualified name and the property name as a literal string, then returns
 * super's value unchanged. Setters are inherited as they are, so writes are never counted, and no
 * state is added beyond what the base class holds. Because the names are literals, each must be
 * kept equal to its field and its Property constant by hand; the compiler does not check them.
 */
package com.evtavan.xtrip.common.model.booking.carrental;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRateReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedCarRentalProductIndex extends CarRentalProductIndex {

    /**
     * This class keeps its own value, separate from the base class's serialVersionUID.
     */
    private static final long serialVersionUID = -400673128977841151L;

    /**
     * Only the uid form exists, so unlike the base class this one has no no-argument constructor.
     */
    public InstrumentedCarRentalProductIndex(String uid) {
        super(uid);
    }

    @Override
    public ProductStatus getStatus() {
        // The report is made before the value is read, so it happens on every call, even when the
        // stored value is null; if statRetrieving throws, the getter returns nothing.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "status");
        return super.getStatus();
    }

    @Override
    public TicketType getTicketType() {
        // The first argument names CarRentalProductIndex, not this subclass, so reads here are
        // reported under the base index's name.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public Date getIssueDate() {
        // issueDate and issueDateTime are reported under separate names, so reading both makes two
        // calls to statRetrieving.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public String getSystemNumber() {
        // Each call is reported, so reading systemNumber three times in a loop makes three
        // reports.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public String getPnr() {
        // The literal "pnr" matches Property.pnr; a misspelt literal would still compile and
        // report under the wrong name.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "pnr");
        return super.getPnr();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public CarClassReference getCarClass() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "carClass");
        return super.getCarClass();
    }

    @Override
    public CarsSupplierReference getCarsSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "carsSupplier");
        return super.getCarsSupplier();
    }

    @Override
    public Integer getNumberOfCars() {
        // The boxed Integer is returned as stored, and the report is made whether or not it is
        // null.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "numberOfCars");
        return super.getNumberOfCars();
    }

    @Override
    public GeoLocationReference getStartLocation() {
        // Returns the same reference the base class holds; reading it through this override adds
        // only the report.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "startLocation");
        return super.getStartLocation();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getStartDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "startDateTime");
        return super.getStartDateTime();
    }

    @Override
    public GeoLocationReference getEndLocation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "endLocation");
        return super.getEndLocation();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "endDate");
        return super.getEndDate();
    }

    @Override
    public Date getEndDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "endDateTime");
        return super.getEndDateTime();
    }

    @Override
    public Boolean getWithDriver() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "withDriver");
        // The three-state Boolean is passed through unchanged, null included.
        return super.getWithDriver();
    }

    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "supplier");
        // Reads the index's own supplier field; it does not look at the product or its sales
        // chain.
        return super.getSupplier();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public BigDecimal getTotalPrice() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "totalPrice");
        // Money values are passed through with no rounding or conversion.
        return super.getTotalPrice();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "penalty");
        // Penalty is reported under its own name, apart from the commission and fee values below.
        return super.getPenalty();
    }

    @Override
    public BigDecimal getVendorCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "vendorCommissionValue");
        return super.getVendorCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyCommissionValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "subagencyCommissionValue");
        return super.getSubagencyCommissionValue();
    }

    @Override
    public BigDecimal getSubagencyFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "subagencyFeeValue");
        return super.getSubagencyFeeValue();
    }

    @Override
    public BigDecimal getClientFeeValue() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "clientFeeValue");
        return super.getClientFeeValue();
    }

    @Override
    public CurrencyRateReference getCurrencyRate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "currencyRate");
        // The currency rate reference is returned as stored; reading it does not report a read of
        // equivalentFareCurrency.
        return super.getCurrencyRate();
    }

    @Override
    public Boolean getInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "inFinanceDocuments");
        return super.getInFinanceDocuments();
    }

    @Override
    public Boolean getHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "hasClientDebt");
        return super.getHasClientDebt();
    }

    @Override
    public Boolean getHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "hasNotes");
        return super.getHasNotes();
    }

    @Override
    public Boolean getHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "hasErrors");
        // hasErrors and hasOtherErrors are reported under separate names, matching their separate
        // fields.
        return super.getHasErrors();
    }

    @Override
    public Boolean getHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "hasOtherErrors");
        return super.getHasOtherErrors();
    }

    @Override
    public Boolean getChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "checked");
        // checked and completed are counted separately even when a caller reads them together.
        return super.getChecked();
    }

    @Override
    public Boolean getCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "completed");
        return super.getCompleted();
    }

    @Override
    public List<String> getRecordLocators() {
        // One report per call: iterating or changing the returned list afterwards reports nothing
        // further.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "gdsNames");
        // Returns the base class's live list, so changes made through it bypass the handler
        // entirely.
        return super.getGdsNames();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", "travellersNames");
        // Like the other overrides this adds no caching; each call reports again and returns the
        // current list.
        return super.getTravellersNames();
    }
}
