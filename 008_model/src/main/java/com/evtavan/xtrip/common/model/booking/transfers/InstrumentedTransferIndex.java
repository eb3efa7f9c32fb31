/*
 * A TransferIndex whose getters each report a read to the usage handler before returning the
 * inherited value, so the use of each index property can be counted. Every override calls
 * IndexUsageHandler.get().statRetrieving with the TransferIndex class name and one property name,
 * then returns what super returns, unchanged. The class keeps no state of its own; all values live
 * in the base class.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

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

public class InstrumentedTransferIndex extends TransferIndex {

    private static final long serialVersionUID = -1720784598843160712L;

    /**
     * Passes the uid straight to TransferIndex; nothing else is set up here.
     */
    public InstrumentedTransferIndex(String uid) {
        super(uid);
    }

    /**
     * The class name passed is TransferIndex's, not this subclass's, so reads through this class
     * are filed under the base index. The report is made before super is called, so a read is
     * counted even if the base getter then throws.
     */
    @Override
    public ProductStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "status");
        return super.getStatus();
    }

    /**
     * issueDate and issueDateTime are reported under separate names, so reading one of the pair
     * does not count the other.
     */
    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getIssueDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "issueDateTime");
        return super.getIssueDateTime();
    }

    /**
     * The property name is the getter name with its get prefix dropped and the next letter
     * lowered, as with systemNumber here and iwayBookerNumber below. A new override must follow
     * that pattern to match the rest.
     */
    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public String getIwayBookerNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "iwayBookerNumber");
        return super.getIwayBookerNumber();
    }

    /**
     * Reports carClass, then returns the base's reference as is.
     */
    @Override
    public CarClassReference getCarClass() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "carClass");
        return super.getCarClass();
    }

    /**
     * Each organization reference (supplier, client, blank owner, agency, subagency) has its own
     * name, so their uses can be told apart in the counts.
     */
    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "supplier");
        return super.getSupplier();
    }

    /**
     * Reports provider before returning the base's enum value.
     */
    @Override
    public TransferProvider getProvider() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "provider");
        return super.getProvider();
    }

    /**
     * Returned boxed, as the base gives it, so a null from the base stays null.
     */
    @Override
    public Integer getPassengersCount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "passengersCount");
        return super.getPassengersCount();
    }

    /**
     * The start and end dates, with and without time, make four distinct names here and below.
     */
    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "endDate");
        return super.getEndDate();
    }

    @Override
    public Date getEndDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "endDateTime");
        return super.getEndDateTime();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getStartDateTime() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "startDateTime");
        return super.getStartDateTime();
    }

    /**
     * Address, country and city of each end are reported one by one, so using the start city does
     * not count the start address.
     */
    @Override
    public String getEndAddress() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "endAddress");
        return super.getEndAddress();
    }

    @Override
    public CountryReference getEndCountry() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "endCountry");
        return super.getEndCountry();
    }

    @Override
    public GeoLocationReference getEndCity() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "endCity");
        return super.getEndCity();
    }

    @Override
    public String getStartAddress() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "startAddress");
        return super.getStartAddress();
    }

    @Override
    public CountryReference getStartCountry() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "startCountry");
        return super.getStartCountry();
    }

    @Override
    public GeoLocationReference getStartCity() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "startCity");
        return super.getStartCity();
    }

    /**
     * client is reported separately from the agency and subagency below.
     */
    @Override
    public EntityReference<Organization> getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "client");
        return super.getClient();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "agency");
        return super.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "subagency");
        return super.getSubagency();
    }

    /**
     * agent and salesPoint refer to a person and a sales point rather than an organization, and
     * are reported like the rest.
     */
    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "agent");
        return super.getAgent();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "salesPoint");
        return super.getSalesPoint();
    }

    /**
     * Reports ticketType before returning the base's value.
     */
    @Override
    public TicketType getTicketType() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "ticketType");
        return super.getTicketType();
    }

    /**
     * bookingNumber, pnr and displayedRecordLocator each get their own name, and recordLocators
     * further down gets another.
     */
    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getPnr() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "pnr");
        return super.getPnr();
    }

    @Override
    public String getDisplayedRecordLocator() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "displayedRecordLocator");
        return super.getDisplayedRecordLocator();
    }

    /**
     * The money getters return the base's BigDecimal untouched; reporting does not change the
     * value.
     */
    @Override
    public BigDecimal getEquivalentSum() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "equivalentSum");
        return super.getEquivalentSum();
    }

    @Override
    public String getEquivalentFareCurrency() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "equivalentFareCurrency");
        return super.getEquivalentFareCurrency();
    }

    @Override
    public BigDecimal getTotalPrice() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "totalPrice");
        return super.getTotalPrice();
    }

    @Override
    public BigDecimal getPenalty() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "penalty");
        return super.getPenalty();
    }

    /**
     * Client, supplier and subagency fees, and then the two commissions, are reported one getter
     * at a time.
     */
    @Override
    public BigDecimal getClientFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "clientFee");
        return super.getClientFee();
    }

    @Override
    public BigDecimal getSupplierFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "supplierFee");
        return super.getSupplierFee();
    }

    @Override
    public BigDecimal getSubagencyFee() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "subagencyFee");
        return super.getSubagencyFee();
    }

    @Override
    public BigDecimal getClientCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "clientCommission");
        return super.getClientCommission();
    }

    @Override
    public BigDecimal getSupplierCommission() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "supplierCommission");
        return super.getSupplierCommission();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "comments");
        return super.getComments();
    }

    /**
     * For boolean getters the is prefix is dropped, so isInFinanceDocuments is reported as
     * "inFinanceDocuments" and isHasClientDebt as "hasClientDebt".
     */
    @Override
    public boolean isInFinanceDocuments() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "inFinanceDocuments");
        return super.isInFinanceDocuments();
    }

    @Override
    public boolean isHasClientDebt() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "hasClientDebt");
        return super.isHasClientDebt();
    }

    @Override
    public boolean isHasNotes() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "hasNotes");
        return super.isHasNotes();
    }

    @Override
    public boolean isHasWarnings() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "hasWarnings");
        return super.isHasWarnings();
    }

    @Override
    public boolean isHasErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "hasErrors");
        return super.isHasErrors();
    }

    /**
     * hasOtherErrors is reported apart from hasErrors above.
     */
    @Override
    public boolean isHasOtherErrors() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "hasOtherErrors");
        return super.isHasOtherErrors();
    }

    @Override
    public boolean isChecked() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "checked");
        return super.isChecked();
    }

    @Override
    public boolean isCompleted() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "completed");
        return super.isCompleted();
    }

    /**
     * The two form-of-payment amounts are reported separately.
     */
    @Override
    public BigDecimal getSubagentFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "subagentFopAmount");
        return super.getSubagentFopAmount();
    }

    @Override
    public BigDecimal getClientFopAmount() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "clientFopAmount");
        return super.getClientFopAmount();
    }

    /**
     * costCenter is the single value; costCenterList at the end is reported under its own name.
     */
    @Override
    public String getCostCenter() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "costCenter");
        return super.getCostCenter();
    }

    /**
     * For list getters one read is counted per call, however many elements the list holds or the
     * caller then walks. The list returned is whatever the base returns.
     */
    @Override
    public List<String> getSubAddresses() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "subAddresses");
        return super.getSubAddresses();
    }

    @Override
    public List<String> getTravellersNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "travellersNames");
        return super.getTravellersNames();
    }

    @Override
    public List<String> getRecordLocators() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "recordLocators");
        return super.getRecordLocators();
    }

    @Override
    public List<GdsName> getGdsNames() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "gdsNames");
        return super.getGdsNames();
    }

    /**
     * The last override follows the same pattern: report costCenterList, then delegate.
     */
    @Override
    public List<String> getCostCenterList() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", "costCenterList");
        return super.getCostCenterList();
    }
}
