/*
 * Wraps TaxiProductIndex so that property reads are counted. Every overridden getter first reports
 * its property name to the IndexUsageHandler instance and then returns the inherited value
 * unchanged. All reports use the base class's fully qualified name, so usage is tallied against
 * TaxiProductIndex rather than this subclass. The overrides work through dynamic dispatch, so any
 * call on an instance of this class is counted, including calls made from inherited code. No
 * setters are overridden, so only reads are tracked.
 */
package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class InstrumentedTaxiProductIndex extends TaxiProductIndex {

    private static final long serialVersionUID = 755917814578889402L;

    /**
     * Passes the uid straight to the base constructor. No other state is added, so instances
     * behave like TaxiProductIndex apart from the reporting.
     */
    public InstrumentedTaxiProductIndex(String uid) {
        super(uid);
    }

    @Override
    public ProductStatus getStatus() {
        // The report happens before the value is read, so a read is counted even if the inherited
        // getter throws.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "status");
        // The value is passed through untouched, and the wrapper never alters the data it returns.
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        // The class name is a literal string, not getClass().getName(), so any subclass of this
        // wrapper still reports under TaxiProductIndex.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        // issueDate and issueDateTime are reported as separate properties, so usage of each can be
        // told apart.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    @Override
    public String getSystemNumber() {
        // Each call is reported on its own, so reading systemNumber twice counts twice.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public CarClassReference getCarClass() {
        // The second argument is the property name, and it has to be kept in step with the getter
        // by hand when a property is renamed.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "carClass");
        return super.getCarClass();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "supplier");
        return super.getSupplier();
    }

    @Override
    public Date getDateStart() {
        // dateStart and dateEnd are counted independently, even when a caller always reads them
        // together.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "dateStart");
        return super.getDateStart();
    }

    @Override
    public Date getDateEnd() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "dateEnd");
        return super.getDateEnd();
    }

    @Override
    public Date getFinishDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "finishDate");
        return super.getFinishDate();
    }

    @Override
    public Date getFinishDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "finishDateTime");
        return super.getFinishDateTime();
    }

    @Override
    public String getDestinationAddress() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "destinationAddress");
        return super.getDestinationAddress();
    }

    @Override
    public String getSourceAddress() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "sourceAddress");
        return super.getSourceAddress();
    }

    @Override
    public CountryReference getCountry() {
        // IndexUsageHandler.get() is called again on every read rather than cached in a field of
        // this class.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "country");
        return super.getCountry();
    }

    @Override
    public GeoLocationReference getCity() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "city");
        return super.getCity();
    }

    @Override
    public EntityReference<Organization> getClient() {
        // client, blankOwner, agency and subagency all return Organization references, but each is
        // counted under its own name.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "subagency");
        return super.getSubagency();
    }

    @Override
    public EntityReference<Person> getAgent() {
        // The agent reference is returned as the base class holds it, so the caller gets the same
        // object a plain TaxiProductIndex would give.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "salesPoint");
        return super.getSalesPoint();
    }

    @Override
    public TicketType getTicketType() {
        // The reported name is the property, not the getter: getTicketType reports ticketType.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "ticketType");
        return super.getTicketType();
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getPnr() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "pnr");
        return super.getPnr();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    @Override
    public BigDecimal getEquivalentSum() {
        // Money-valued getters such as this one report in the same way, and they never round or
        // convert the BigDecimal they return.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "equivalentSum");
        return super.getEquivalentSum();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public BigDecimal getTotalPrice() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "totalPrice");
        return super.getTotalPrice();
    }

    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "penalty");
        return super.getPenalty();
    }

    @Override
    public BigDecimal getClientFee() {
        // The fee and commission getters each report separately, so usage of client-side and
        // supplier-side values stays distinct.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "clientFee");
        return super.getClientFee();
    }

    @Override
    public BigDecimal getSupplierFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "supplierFee");
        return super.getSupplierFee();
    }

    @Override
    public BigDecimal getClientCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "clientCommission");
        return super.getClientCommission();
    }

    @Override
    public BigDecimal getSupplierCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "supplierCommission");
        return super.getSupplierCommission();
    }

    @Override
    public String getComments() {
        // comments is reported here like any other property, and its value is not inspected.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "comments");
        return super.getComments();
    }

    @Override
    public boolean isInFinanceDocuments() {
        // Boolean getters report the property name without the is prefix. For example,
        // isInFinanceDocuments reports inFinanceDocuments and isHasClientDebt reports
        // hasClientDebt.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "hasErrors");
        return super.isHasErrors();
    }

    @Override
    public boolean isHasOtherErrors() {
        // hasErrors and hasOtherErrors are reported under separate names, matching their separate
        // getters.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "completed");
        return super.isCompleted();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        // clientFopAmount is reported under its own name and returned unchanged.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    @Override
    public List<String> getTravellersNames() {
        // The list is returned as the base class gives it. Only this call is counted, not later
        // reads of elements or changes made through the list.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "travellersNames");
        return super.getTravellersNames();
    }

    @Override
    public List<String> getRecordLocators() {
        // One report is made per getter call, however many record locators the caller then walks.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        // This is the last tracked property, and a getter added to TaxiProductIndex is not counted
        // until a matching override is added here.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex", "gdsNames");
        return super.getGdsNames();
    }
}
