/*
 * Holds a flat summary of one car rental product as an EntityIndex of BookingFile: status, dates,
 * locations, parties, money amounts, flags and lists, each a plain field with a getter and a
 * setter and no logic between them. The Property enum names every field with the same spelling,
 * and InstrumentedCarRentalProductIndex overrides every getter to report reads under those names,
 * so a new field needs a constant, an accessor pair and an override to stay in step. Scalar fields
 * are boxed types, so null stands for a value never set.
 */
package com.evtavan.xtrip.common.model.booking.carrental;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarRentalProductIndex extends EntityIndex<BookingFile> {

    /**
     * Java serialization matches stored forms of this class by this value, so changing it stops
     * older serialized forms from being read back into this class.
     */
    private static final long serialVersionUID = -284259477205030505L;

    /**
     * One constant per field, in field declaration order and with the field's exact spelling, so
     * name() equals the field name; the instrumented subclass passes the same names as string
     * literals.
     */
    public enum Property {
        status, ticketType, issueDate, issueDateTime, systemNumber, pnr, displayedRecordLocator, bookingNumber, carClass, carsSupplier, numberOfCars, startLocation, startDate, startDateTime, endLocation, endDate, endDateTime, withDriver, client, agency, subagency, blankOwner, supplier, salesPoint, agent, totalPrice, equivalentFareCurrency, penalty, vendorCommissionValue, subagencyCommissionValue, subagencyFeeValue, clientFeeValue, currencyRate, inFinanceDocuments, hasClientDebt, hasNotes, hasErrors, hasOtherErrors, checked, completed, recordLocators, gdsNames, travellersNames
    }
    /**
     * Starts as null and stays so until setStatus is called; this class computes nothing from the
     * product itself.
     */
    private ProductStatus status;
    private TicketType ticketType;
    /**
     * issueDate and issueDateTime are separate fields filled independently; nothing here derives
     * one from the other, and the same holds for the start and end pairs.
     */
    private Date issueDate;
    private Date issueDateTime;
    private String systemNumber;
    private String pnr;
    private String displayedRecordLocator;
    private String bookingNumber;
    private CarClassReference carClass;
    private CarsSupplierReference carsSupplier;
    /**
     * Boxed so an unknown count can be null; unboxing it to int without a null check throws
     * NullPointerException.
     */
    private Integer numberOfCars;
    private GeoLocationReference startLocation;
    private Date startDate;
    private Date startDateTime;
    private GeoLocationReference endLocation;
    private Date endDate;
    private Date endDateTime;
    /**
     * Like the other Boolean fields this is three-state: true, false, or null when not filled.
     */
    private Boolean withDriver;
    private EntityReference<Organization> client;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> supplier;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    /**
     * Amounts are stored as given, with no scale or rounding; equivalentFareCurrency and
     * currencyRate are held in separate fields and are not applied to them.
     */
    private BigDecimal totalPrice;
    private String equivalentFareCurrency;
    private BigDecimal penalty;
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal subagencyFeeValue;
    private BigDecimal clientFeeValue;
    private CurrencyRateReference currencyRate;
    private Boolean inFinanceDocuments;
    private Boolean hasClientDebt;
    private Boolean hasNotes;
    private Boolean hasErrors;
    private Boolean hasOtherErrors;
    private Boolean checked;
    private Boolean completed;
    /**
     * The three lists start empty rather than null, but their setters accept any list, null
     * included, so a reader cannot rely on a non-null list after a set.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> travellersNames = new ArrayList<>();

    /**
     * Leaves the uid to the no-argument constructor of EntityIndex.
     */
    public CarRentalProductIndex() {
    }

    /**
     * Passes the uid to EntityIndex; InstrumentedCarRentalProductIndex offers only this form.
     */
    public CarRentalProductIndex(String uid) {
        super(uid);
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        // Setters store the value without checks or copies, so any value, null included, is
        // accepted and replaces the old one.
        status = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public Date getIssueDate() {
        // Returns the stored Date object itself; java.util.Date is mutable, so a caller changing
        // it changes this index.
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

    public CarClassReference getCarClass() {
        return carClass;
    }

    public void setCarClass(CarClassReference value) {
        carClass = value;
    }

    public CarsSupplierReference getCarsSupplier() {
        return carsSupplier;
    }

    public void setCarsSupplier(CarsSupplierReference value) {
        carsSupplier = value;
    }

    public Integer getNumberOfCars() {
        return numberOfCars;
    }

    public void setNumberOfCars(Integer value) {
        // Zero and negative counts are stored like any other value.
        numberOfCars = value;
    }

    public GeoLocationReference getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(GeoLocationReference value) {
        startLocation = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date value) {
        startDateTime = value;
    }

    public GeoLocationReference getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(GeoLocationReference value) {
        endLocation = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date value) {
        endDateTime = value;
    }

    public Boolean getWithDriver() {
        return withDriver;
    }

    public void setWithDriver(Boolean value) {
        withDriver = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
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

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        // blankOwner is a separate field from agency and supplier; setting one leaves the others
        // as they were.
        blankOwner = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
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

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        // Setting the total does not recompute or check penalty, commissions or fees, which are
        // set on their own.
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

    public BigDecimal getSubagencyFeeValue() {
        return subagencyFeeValue;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        subagencyFeeValue = value;
    }

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public CurrencyRateReference getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(CurrencyRateReference value) {
        currencyRate = value;
    }

    public Boolean getInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(Boolean value) {
        inFinanceDocuments = value;
    }

    public Boolean getHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(Boolean value) {
        hasClientDebt = value;
    }

    public Boolean getHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(Boolean value) {
        hasNotes = value;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(Boolean value) {
        // hasErrors and hasOtherErrors are independent; setting one leaves the other unchanged.
        hasErrors = value;
    }

    public Boolean getHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(Boolean value) {
        hasOtherErrors = value;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        // completed is not tied to checked here; either can be true while the other is false or
        // null.
        completed = value;
    }

    public List<String> getRecordLocators() {
        // Returns the live list, so adding to or removing from the result changes this index.
        return recordLocators;
    }

    public void setRecordLocators(List<String> value) {
        // Keeps the caller's list itself, so later changes the caller makes to it show in this
        // index.
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        // As with the other list setters, the old list is dropped, not merged with the new one.
        gdsNames = value;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    public void setTravellersNames(List<String> value) {
        // Stores the reference as given; passing null makes getTravellersNames return null.
        travellersNames = value;
    }
}
