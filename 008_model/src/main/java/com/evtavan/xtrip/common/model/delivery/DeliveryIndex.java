/*
 * A flat summary of a delivery that extends EntityIndex with BookingFile as its type argument,
 * with a getter and a setter for each field. The nested Property enum has one constant per field
 * with the same name. Unlike Delivery, its flags are primitive booleans, start and end times are
 * doubles, and its lists have setters that swap the whole list. It also holds fields Delivery does
 * not, such as sums, penalties, cost-center values and holding. The class declares no toXML or
 * fromXML of its own.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = 257948726550091423L;

    /**
     * One constant per field, with the same name and in the same order as the declarations below;
     * adding, renaming or removing a field without the same change here breaks that match.
     */
    public enum Property {
        ticketType, recordLocator, displayedRecordLocator, bookingNumber, status, issueDate, deliveryDate, startTime, endTime, salesPoint, agency, agent, checked, completed, hasOtherErrors, hasErrors, hasNotes, deliveryCost, dateOfClientPayment, clientFopAgent, clientFopAmount, hasClientDebt, clientFopType, currency, issueDateTime, totalDeliverySum, cashDeliverySum, urgent, withDocuments, address, metroStation, metroLine, deliveryRegion, contactPerson, contactPersonName, contactPhone, systemNumber, courier, cancellationDate, addressee, addresseeName, addresseeAccountingCode, holding, branch, inFinanceDocuments, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, costCenter, costCenterLocalValue, costCenterEnglishValue, comments, customer, recordLocators, gdsNames, costCenterList, costCenterLocalValueList, costCenterEnglishValueList
    }
    /**
     * Fields start as null, false or 0.0 by default; only the five lists get an initial value.
     */
    private TicketType ticketType;
    /**
     * recordLocator and displayedRecordLocator are set separately; nothing here derives one from
     * the other or from the recordLocators list.
     */
    private String recordLocator;
    private String displayedRecordLocator;
    private String bookingNumber;
    private DeliveryStatus status;
    /**
     * issueDate and issueDateTime are independent Date fields; setting one leaves the other
     * unchanged.
     */
    private Date issueDate;
    private Date deliveryDate;
    /**
     * Primitive doubles, so an unset time reads 0.0 and cannot be told apart from a time set to
     * 0.0.
     */
    private double startTime;
    private double endTime;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    /**
     * Primitive flags default to false, so a missing value and a real false look the same.
     */
    private boolean checked;
    private boolean completed;
    private boolean hasOtherErrors;
    private boolean hasErrors;
    private boolean hasNotes;
    /**
     * Monetary amounts are BigDecimal with no currency of their own; the single currency string
     * below is the only currency field in this class.
     */
    private BigDecimal deliveryCost;
    private Date dateOfClientPayment;
    private EntityReference<Person> clientFopAgent;
    private BigDecimal clientFopAmount;
    private boolean hasClientDebt;
    /**
     * Kept independently of clientFopAgent and clientFopAmount; no setter here updates another
     * field.
     */
    private PaymentType clientFopType;
    private String currency;
    private Date issueDateTime;
    private BigDecimal totalDeliverySum;
    private BigDecimal cashDeliverySum;
    /**
     * Primitive here, while Delivery holds urgent and withDocuments as Boolean; passing a null
     * Boolean from Delivery straight to these setters throws NullPointerException on unboxing.
     */
    private boolean urgent;
    private boolean withDocuments;
    private String address;
    /**
     * Typed reference classes here, where Delivery uses DictionaryReference for station and
     * region; metroLine has no counterpart in Delivery.
     */
    private MetroStationReference metroStation;
    private MetroLineReference metroLine;
    private DeliveryRegionReference deliveryRegion;
    private EntityReference<Person> contactPerson;
    private String contactPersonName;
    private String contactPhone;
    private String systemNumber;
    private EntityReference<Person> courier;
    private Date cancellationDate;
    /**
     * Typed with BaseProfile, while the addressee in Delivery is EntityReference<Organization>;
     * because generic types are invariant, that reference cannot be assigned here without
     * conversion.
     */
    private EntityReference<BaseProfile> addressee;
    private String addresseeName;
    private String addresseeAccountingCode;
    private EntityReference<Holding> holding;
    private EntityReference<Branch> branch;
    private boolean inFinanceDocuments;
    /**
     * Three separate penalty amounts; no total of them is kept or computed here.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    /**
     * A single cost-center value in three forms, plus three list fields below for many values;
     * this class does not keep the single and list forms in step.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String comments;
    private EntityReference<Organization> customer;
    /**
     * Non-final and initialized to an empty list; the setter replaces it with the caller's own
     * list, which may be null, so the getter can return null after setRecordLocators(null).
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();

    /**
     * Leaves the fields of this class at their defaults, with the lists empty.
     */
    public DeliveryIndex() {
    }

    /**
     * Hands the uid to the EntityIndex constructor; fields of this class stay at their defaults.
     */
    public DeliveryIndex(String uid) {
        super(uid);
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    /**
     * bookingNumber is a separate string beside the record locators; the setter enforces no
     * format.
     */
    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(DeliveryStatus value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date value) {
        deliveryDate = value;
    }

    /**
     * Returns the stored double, which is 0.0 when never set.
     */
    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double value) {
        startTime = value;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double value) {
        endTime = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    /**
     * Reference fields such as salesPoint, agency and agent hold EntityReference values, not the
     * entities; the setter stores the reference as given.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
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

    /**
     * hasOtherErrors and hasErrors are independent; setting one leaves the other as it was.
     */
    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    /**
     * Returns null when never set, since BigDecimal fields start as null.
     */
    public BigDecimal getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(BigDecimal value) {
        deliveryCost = value;
    }

    public Date getDateOfClientPayment() {
        return dateOfClientPayment;
    }

    public void setDateOfClientPayment(Date value) {
        dateOfClientPayment = value;
    }

    public EntityReference<Person> getClientFopAgent() {
        return clientFopAgent;
    }

    public void setClientFopAgent(EntityReference<Person> value) {
        clientFopAgent = value;
    }

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    /**
     * hasClientDebt is stored, not computed from clientFopAmount or the sums.
     */
    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public PaymentType getClientFopType() {
        return clientFopType;
    }

    public void setClientFopType(PaymentType value) {
        clientFopType = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    /**
     * Returns the stored Date itself, not a copy, like the other Date getters here.
     */
    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    /**
     * totalDeliverySum and cashDeliverySum are independent values; neither setter reads or adjusts
     * the other.
     */
    public BigDecimal getTotalDeliverySum() {
        return totalDeliverySum;
    }

    public void setTotalDeliverySum(BigDecimal value) {
        totalDeliverySum = value;
    }

    public BigDecimal getCashDeliverySum() {
        return cashDeliverySum;
    }

    public void setCashDeliverySum(BigDecimal value) {
        cashDeliverySum = value;
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * Takes a primitive, so a Boolean argument is unboxed at the call and a null one throws
     * NullPointerException.
     */
    public void setUrgent(boolean value) {
        urgent = value;
    }

    public boolean isWithDocuments() {
        return withDocuments;
    }

    public void setWithDocuments(boolean value) {
        withDocuments = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public MetroStationReference getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(MetroStationReference value) {
        metroStation = value;
    }

    public MetroLineReference getMetroLine() {
        return metroLine;
    }

    public void setMetroLine(MetroLineReference value) {
        metroLine = value;
    }

    public DeliveryRegionReference getDeliveryRegion() {
        return deliveryRegion;
    }

    public void setDeliveryRegion(DeliveryRegionReference value) {
        deliveryRegion = value;
    }

    public EntityReference<Person> getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(EntityReference<Person> value) {
        contactPerson = value;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String value) {
        contactPersonName = value;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String value) {
        contactPhone = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public EntityReference<Person> getCourier() {
        return courier;
    }

    public void setCourier(EntityReference<Person> value) {
        courier = value;
    }

    /**
     * cancellationDate is null until set, and no other field changes when it is.
     */
    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    /**
     * Returns the reference typed with BaseProfile; callers that expect an Organization reference
     * cannot assign it directly.
     */
    public EntityReference<BaseProfile> getAddressee() {
        return addressee;
    }

    public void setAddressee(EntityReference<BaseProfile> value) {
        addressee = value;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String value) {
        addresseeName = value;
    }

    public String getAddresseeAccountingCode() {
        return addresseeAccountingCode;
    }

    public void setAddresseeAccountingCode(String value) {
        addresseeAccountingCode = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    /**
     * A plain flag with no link to any other field.
     */
    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public BigDecimal getAgentPenaltyForProduct() {
        return agentPenaltyForProduct;
    }

    public void setAgentPenaltyForProduct(BigDecimal value) {
        agentPenaltyForProduct = value;
    }

    public BigDecimal getAgentPenaltyForCommissions() {
        return agentPenaltyForCommissions;
    }

    public void setAgentPenaltyForCommissions(BigDecimal value) {
        agentPenaltyForCommissions = value;
    }

    public BigDecimal getAgentPenaltyForFees() {
        return agentPenaltyForFees;
    }

    public void setAgentPenaltyForFees(BigDecimal value) {
        agentPenaltyForFees = value;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String value) {
        costCenter = value;
    }

    public String getCostCenterLocalValue() {
        return costCenterLocalValue;
    }

    public void setCostCenterLocalValue(String value) {
        costCenterLocalValue = value;
    }

    public String getCostCenterEnglishValue() {
        return costCenterEnglishValue;
    }

    public void setCostCenterEnglishValue(String value) {
        costCenterEnglishValue = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    /**
     * customer is an Organization reference separate from agency and addressee.
     */
    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here, and
     * passing null makes getRecordLocators return null.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Same replace-by-reference behavior as setRecordLocators.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    /**
     * Replacing costCenterList does not touch costCenter or the local and English value lists.
     */
    public void setCostCenterList(List<String> value) {
        costCenterList = value;
    }

    public List<String> getCostCenterLocalValueList() {
        return costCenterLocalValueList;
    }

    public void setCostCenterLocalValueList(List<String> value) {
        costCenterLocalValueList = value;
    }

    public List<String> getCostCenterEnglishValueList() {
        return costCenterEnglishValueList;
    }

    /**
     * Last of the list setters; like the others it keeps the caller's list and does no copying or
     * null check.
     */
    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }
}
