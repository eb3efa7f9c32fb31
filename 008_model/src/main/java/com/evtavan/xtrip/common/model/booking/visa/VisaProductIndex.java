/*
 * Holds a flat summary of one visa product, kept as an EntityIndex over BookingFile. Every field
 * is a plain getter and setter pair, and the nested Property enum names each field once, in the
 * same order; InstrumentedVisaProductIndex reports reads under these same names. Unlike
 * VisaProduct, it uses specific reference types such as CountryReference and keeps checked and
 * expressService as primitive booleans. It also adds fields VisaProduct does not declare, such as
 * supplier, client, totalPrice, fee and commission values, and flags like hasErrors.
 */
package com.evtavan.xtrip.common.model.booking.visa;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatusReference;
import com.evtavan.xtrip.common.model.dict.visa.VisaTypeReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VisaProductIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = -2063928701914348816L;

    /**
     * Its 41 constants match the field names exactly, e.g. Property.travellersNames for
     * travellersNames. A new field needs a constant here, plus a matching override in
     * InstrumentedVisaProductIndex, to have its reads counted.
     */
    public enum Property {
        status, ticketType, issueDate, issueDateTime, systemNumber, pnr, displayedRecordLocator, bookingNumber, country, type, entryType, applicationStatus, expressService, startDate, endDate, blankOwner, supplier, client, subagency, agency, salesPoint, agent, travellerName, totalPrice, equivalentFareCurrency, penalty, vendorCommissionValue, subagencyCommissionValue, clientFeeValue, subagencyFeeValue, comments, inFinanceDocuments, hasClientDebt, hasNotes, hasErrors, hasOtherErrors, checked, completed, recordLocators, gdsNames, travellersNames
    }
    private ProductStatus status;
    private TicketType ticketType;
    /**
     * issueDate and issueDateTime are separate fields; nothing in this class derives one from the
     * other.
     */
    private Date issueDate;
    private Date issueDateTime;
    private String systemNumber;
    /**
     * pnr, displayedRecordLocator and the recordLocators list below are kept independently, with
     * no rule here tying them together.
     */
    private String pnr;
    private String displayedRecordLocator;
    private String bookingNumber;
    private CountryReference country;
    private VisaTypeReference type;
    private VisaEntryType entryType;
    private VisaApplicationStatusReference applicationStatus;
    /**
     * Primitive, so it starts false and can never be null, unlike the Boolean of the same name in
     * VisaProduct.
     */
    private boolean expressService;
    private Date startDate;
    private Date endDate;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> client;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> agency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private String travellerName;
    /**
     * totalPrice and the other amounts are bare BigDecimals; the only currency field in the index
     * is equivalentFareCurrency.
     */
    private BigDecimal totalPrice;
    private String equivalentFareCurrency;
    private BigDecimal penalty;
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientFeeValue;
    private BigDecimal subagencyFeeValue;
    private String comments;
    /**
     * The boolean flags are primitives and start false in a new index.
     */
    private boolean inFinanceDocuments;
    private boolean hasClientDebt;
    private boolean hasNotes;
    private boolean hasErrors;
    private boolean hasOtherErrors;
    private boolean checked;
    private boolean completed;
    /**
     * Unlike VisaProduct's lists these are not final. They start as empty ArrayLists, and the
     * setters replace the whole list, so a setter given null makes its getter return null.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> travellersNames = new ArrayList<>();

    /**
     * Calls the EntityIndex no-argument constructor, while the other constructor passes the uid on
     * to EntityIndex.
     */
    public VisaProductIndex() {
    }

    public VisaProductIndex(String uid) {
        super(uid);
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public CountryReference getCountry() {
        return country;
    }

    public void setCountry(CountryReference value) {
        country = value;
    }

    public VisaTypeReference getType() {
        return type;
    }

    public void setType(VisaTypeReference value) {
        type = value;
    }

    public VisaEntryType getEntryType() {
        return entryType;
    }

    public void setEntryType(VisaEntryType value) {
        entryType = value;
    }

    public VisaApplicationStatusReference getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(VisaApplicationStatusReference value) {
        applicationStatus = value;
    }

    public boolean isExpressService() {
        return expressService;
    }

    public void setExpressService(boolean value) {
        expressService = value;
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

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getVendorCommissionValue() {
        return vendorCommissionValue;
    }

    public void setVendorCommissionValue(BigDecimal value) {
        vendorCommissionValue = value;
    }

    public BigDecimal getSubagencyCommissionValue() {
        return subagencyCommissionValue;
    }

    public void setSubagencyCommissionValue(BigDecimal value) {
        subagencyCommissionValue = value;
    }

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public BigDecimal getSubagencyFeeValue() {
        return subagencyFeeValue;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        subagencyFeeValue = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    /**
     * Never null, since the field is primitive.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * through getRecordLocators.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    /**
     * Like the other list setters, keeps the list passed in as is.
     */
    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }
}
