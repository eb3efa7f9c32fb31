/*
 * A flat, searchable record of one taxi product, kept as an EntityIndex typed to BookingFile. It
 * holds dates, addresses, BigDecimal amounts, references to organizations and people, boolean
 * flags, and lists of names, locators and GDS names. The Property enum names every field
 * one-for-one, in the same order. The class only holds values and builds nothing from a
 * TaxiProduct itself, so whatever fills an index sets each value through the setters. Unlike
 * TaxiProduct, its lists can be replaced through setters, and its checked flag is a primitive.
 */
package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaxiProductIndex extends EntityIndex<BookingFile> {

    /**
     * Fixed serialization id, so serialized index entries stay readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = -603132417575111157L;

    /**
     * Has 44 constants, one per field below, with the same names in the same order; a field added
     * without a constant has no name in this enum.
     */
    public enum Property {
        status, issueDate, issueDateTime, systemNumber, carClass, supplier, dateStart, dateEnd, finishDate, finishDateTime, destinationAddress, sourceAddress, country, city, client, blankOwner, agency, subagency, agent, salesPoint, ticketType, bookingNumber, pnr, displayedRecordLocator, equivalentSum, equivalentFareCurrency, totalPrice, penalty, clientFee, supplierFee, clientCommission, supplierCommission, comments, inFinanceDocuments, hasClientDebt, hasNotes, hasErrors, hasOtherErrors, checked, completed, clientFopAmount, travellersNames, recordLocators, gdsNames
    }
    private ProductStatus status;
    private Date issueDate;
    /**
     * issueDate and issueDateTime are separate Date fields, as are finishDate and finishDateTime,
     * and each is set on its own.
     */
    private Date issueDateTime;
    private String systemNumber;
    private CarClassReference carClass;
    private EntityReference<Organization> supplier;
    private Date dateStart;
    private Date dateEnd;
    private Date finishDate;
    private Date finishDateTime;
    private String destinationAddress;
    private String sourceAddress;
    /**
     * A CountryReference here, whereas TaxiProduct keeps its country as a DictionaryReference of
     * Country.
     */
    private CountryReference country;
    private GeoLocationReference city;
    /**
     * client, blankOwner, agency and subagency share the same Organization reference type, so only
     * the field tells them apart.
     */
    private EntityReference<Organization> client;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private TicketType ticketType;
    private String bookingNumber;
    private String pnr;
    private String displayedRecordLocator;
    /**
     * equivalentSum holds the amount as a BigDecimal, and equivalentFareCurrency holds the
     * currency as a separate string, since the index keeps no Money object.
     */
    private BigDecimal equivalentSum;
    private String equivalentFareCurrency;
    /**
     * totalPrice and the fee, commission and penalty amounts below are BigDecimal values with no
     * currency of their own.
     */
    private BigDecimal totalPrice;
    private BigDecimal penalty;
    private BigDecimal clientFee;
    private BigDecimal supplierFee;
    private BigDecimal clientCommission;
    private BigDecimal supplierCommission;
    private String comments;
    /**
     * The boolean flags are primitives that start as false, so an index whose flags were never set
     * reads false for each, with no null state.
     */
    private boolean inFinanceDocuments;
    private boolean hasClientDebt;
    private boolean hasNotes;
    private boolean hasErrors;
    private boolean hasOtherErrors;
    /**
     * A primitive here, while TaxiProduct keeps checked as a nullable Boolean, so a null on the
     * product has no direct counterpart in this field.
     */
    private boolean checked;
    private boolean completed;
    private BigDecimal clientFopAmount;
    /**
     * The lists start empty but are not final: the setters replace the list object, and passing
     * null makes the matching getter return null.
     */
    private List<String> travellersNames = new ArrayList<>();
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();

    /**
     * Builds an index without passing a uid to the base class.
     */
    public TaxiProductIndex() {
    }

    /**
     * Passes the uid on to EntityIndex.
     */
    public TaxiProductIndex(String uid) {
        super(uid);
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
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

    public CarClassReference getCarClass() {
        return carClass;
    }

    public void setCarClass(CarClassReference value) {
        carClass = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date value) {
        dateStart = value;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date value) {
        dateEnd = value;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date value) {
        finishDate = value;
    }

    public Date getFinishDateTime() {
        return finishDateTime;
    }

    public void setFinishDateTime(Date value) {
        finishDateTime = value;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String value) {
        destinationAddress = value;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String value) {
        sourceAddress = value;
    }

    public CountryReference getCountry() {
        return country;
    }

    public void setCountry(CountryReference value) {
        country = value;
    }

    public GeoLocationReference getCity() {
        return city;
    }

    public void setCity(GeoLocationReference value) {
        city = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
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

    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    public void setEquivalentSum(BigDecimal value) {
        equivalentSum = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getClientFee() {
        return clientFee;
    }

    public void setClientFee(BigDecimal value) {
        clientFee = value;
    }

    public BigDecimal getSupplierFee() {
        return supplierFee;
    }

    public void setSupplierFee(BigDecimal value) {
        supplierFee = value;
    }

    public BigDecimal getClientCommission() {
        return clientCommission;
    }

    public void setClientCommission(BigDecimal value) {
        clientCommission = value;
    }

    public BigDecimal getSupplierCommission() {
        return supplierCommission;
    }

    public void setSupplierCommission(BigDecimal value) {
        supplierCommission = value;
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

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    /**
     * Returns the live list, so adding to it changes this index.
     */
    public List<String> getTravellersNames() {
        return travellersNames;
    }

    /**
     * Stores the caller's list itself rather than copying its entries, so later changes through
     * the caller's reference show in the index.
     */
    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Same as the other list setters: the given list object is kept as is, and null is accepted.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Keeps the given list object; passing null leaves getGdsNames returning null instead of an
     * empty list.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }
}
