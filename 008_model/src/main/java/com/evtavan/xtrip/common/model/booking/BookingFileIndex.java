/*
 * Holds a flat set of values for one BookingFile as an EntityIndex entry: identifiers, dates,
 * money totals, flags, organization and person references, and lists of strings, enums and
 * references. Every value sits in its own field with a plain getter and setter, and the nested
 * Property enum names each field. No method here computes, checks or links values, so whoever
 * fills the index must keep counts, totals and dates consistent with each other. List fields start
 * empty and are handed out and taken in by reference, so callers edit or share them directly.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.ibecorp.TravelPolicyAuthorizationStatus;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingFileIndex extends EntityIndex<BookingFile> {

    /**
     * Java serialization compares this value on read, and changing it makes data written under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 29369327852019827L;

    /**
     * Has one constant per field, 74 in all, each spelled exactly like its field and in the same
     * order. A field added, renamed or removed without the matching constant breaks that
     * one-to-one match.
     */
    public enum Property {
        fullNumber, corteosId, taNdcOrderId, site, pqTimeLimit, authTimeLimit, travelLocation, raketaId, totalPriceCurrency, firstIssueDate, lastIssueDate, startOfTravel, workflowStatus, autoRefundPerformed, autoExchangePerformed, createDate, numberPrefix, numberSuffix, customerName, firstTraveller, dateOfBooking, firstTravelDate, lastTravelDate, totalPrice, payedSum, sumToPay, issueDate, agency, subagency, fopTypeCode, salesDocument, salesPoint, failedCancelling, customer, hasNotes, travellersCount, agent, customerProfile, timelimit, totalVendorFee, totalSubagencyFee, totalClientFee, totalVendorCommission, totalSubagencyCommission, totalClientCommission, holding, client, segmentPreferencesConfirmed, transferPassiveSegments, maxIssueDate, productsCount, authStatuses, reservationStatuses, uniqueTravellers, searchTravellers, agents, issueDates, reservationIndexInfo, travelSubject, travelSubjectExceptCorrection, bookingVendor, pnr, displayedRecordLocators, recordLocators, gdsNames, rulesGdsNames, travellers, ticketNumbers, productStatuses, ticketTypes, subagencies, externalCodes, clientContractNumbers, vendorContractNumbers
    }
    /**
     * Stored as given. No method builds it from numberPrefix and numberSuffix or splits it into
     * them, so changing one leaves the others untouched.
     */
    private String fullNumber;
    /**
     * corteosId, taNdcOrderId and raketaId are free strings kept as passed, with no format or
     * uniqueness check here.
     */
    private String corteosId;
    private String taNdcOrderId;
    /**
     * Holds only an EntityReference to the SMSite, not the site object itself.
     */
    private EntityReference<SMSite> site;
    /**
     * pqTimeLimit, authTimeLimit and timelimit are three independent Date fields, and setting one
     * never changes the others.
     */
    private Date pqTimeLimit;
    private Date authTimeLimit;
    private String travelLocation;
    private String raketaId;
    /**
     * The only currency field in this class, stored apart from totalPrice. The BigDecimal amounts
     * below carry no currency of their own.
     */
    private String totalPriceCurrency;
    /**
     * Nothing requires firstIssueDate to be no later than lastIssueDate, or ties either date to
     * issueDate, maxIssueDate or the issueDates strings.
     */
    private Date firstIssueDate;
    private Date lastIssueDate;
    /**
     * A String, unlike the Date fields firstTravelDate and lastTravelDate. No conversion between
     * them happens here.
     */
    private String startOfTravel;
    /**
     * Null until set, since there is no default status.
     */
    private WorkflowStatus workflowStatus;
    /**
     * autoRefundPerformed and autoExchangePerformed are primitives, so they read false until set
     * and cannot express an unknown state.
     */
    private boolean autoRefundPerformed;
    private boolean autoExchangePerformed;
    private Date createDate;
    private String numberPrefix;
    private String numberSuffix;
    private String customerName;
    private String firstTraveller;
    private Date dateOfBooking;
    private Date firstTravelDate;
    private Date lastTravelDate;
    /**
     * totalPrice, payedSum and sumToPay are independent. For example, with totalPrice 100 and
     * payedSum 40 set, sumToPay stays null until a caller sets 60 itself.
     */
    private BigDecimal totalPrice;
    private BigDecimal payedSum;
    private BigDecimal sumToPay;
    private Date issueDate;
    /**
     * agency and subagency are single references kept apart from the subagencies list. Setting one
     * neither adds to nor reads from the other.
     */
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    /**
     * Typed as the PaymentType enum despite its name, so it holds an enum value, not a code
     * string.
     */
    private PaymentType fopTypeCode;
    private String salesDocument;
    private EntityReference<SalesPoint> salesPoint;
    /**
     * failedCancelling and hasNotes default to false, so an index built without them reads as no
     * failure and no notes.
     */
    private boolean failedCancelling;
    private String customer;
    private boolean hasNotes;
    /**
     * A primitive count that starts at 0 and is not derived from travellers, uniqueTravellers or
     * searchTravellers, so those lists can differ in size from it.
     */
    private int travellersCount;
    /**
     * A single Person reference, separate from the agents list; neither is filled from the other.
     */
    private EntityReference<Person> agent;
    private EntityReference<Person> customerProfile;
    private Date timelimit;
    /**
     * The six fee and commission totals are null when unset, not zero. Code that adds them must
     * handle null before using BigDecimal arithmetic.
     */
    private BigDecimal totalVendorFee;
    private BigDecimal totalSubagencyFee;
    private BigDecimal totalClientFee;
    private BigDecimal totalVendorCommission;
    private BigDecimal totalSubagencyCommission;
    private BigDecimal totalClientCommission;
    private EntityReference<Holding> holding;
    private EntityReference<Organization> client;
    /**
     * Both flags are primitives and read false unless set.
     */
    private boolean segmentPreferencesConfirmed;
    private boolean transferPassiveSegments;
    private Date maxIssueDate;
    /**
     * An Integer, unlike travellersCount, so null marks an unset value. Unboxing it into an int
     * while it is null throws NullPointerException.
     */
    private Integer productsCount;
    /**
     * Every list field starts as an empty ArrayList, so its getter returns a non-null list until
     * its setter is given null.
     */
    private List<TravelPolicyAuthorizationStatus> authStatuses = new ArrayList<>();
    private List<ReservationStatus> reservationStatuses = new ArrayList<>();
    private List<String> uniqueTravellers = new ArrayList<>();
    private List<String> searchTravellers = new ArrayList<>();
    private List<EntityReference<Person>> agents = new ArrayList<>();
    /**
     * Issue dates are kept as strings rather than Date values. Their format is whatever the
     * filling code writes, and nothing here parses them.
     */
    private List<String> issueDates = new ArrayList<>();
    private List<String> reservationIndexInfo = new ArrayList<>();
    /**
     * travelSubject and travelSubjectExceptCorrection are separate lists, and nothing here derives
     * the second from the first.
     */
    private List<TravelSubject> travelSubject = new ArrayList<>();
    private List<TravelSubject> travelSubjectExceptCorrection = new ArrayList<>();
    private List<String> bookingVendor = new ArrayList<>();
    /**
     * pnr, displayedRecordLocators and recordLocators are three independent lists; an entry added
     * to one is not copied into the others.
     */
    private List<String> pnr = new ArrayList<>();
    private List<String> displayedRecordLocators = new ArrayList<>();
    private List<String> recordLocators = new ArrayList<>();
    /**
     * gdsNames and rulesGdsNames are independent lists of the same enum type.
     */
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<GdsName> rulesGdsNames = new ArrayList<>();
    private List<String> travellers = new ArrayList<>();
    private List<String> ticketNumbers = new ArrayList<>();
    private List<ProductStatus> productStatuses = new ArrayList<>();
    private List<TicketType> ticketTypes = new ArrayList<>();
    private List<EntityReference<Organization>> subagencies = new ArrayList<>();
    private List<String> externalCodes = new ArrayList<>();
    private List<String> clientContractNumbers = new ArrayList<>();
    private List<String> vendorContractNumbers = new ArrayList<>();

    /**
     * Sets nothing, so every field keeps the default declared above.
     */
    public BookingFileIndex() {
    }

    /**
     * Passes uid to the EntityIndex constructor, while all fields declared here keep their
     * defaults as in the no-arg form.
     */
    public BookingFileIndex(String uid) {
        super(uid);
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String value) {
        fullNumber = value;
    }

    public String getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(String value) {
        corteosId = value;
    }

    public String getTaNdcOrderId() {
        return taNdcOrderId;
    }

    public void setTaNdcOrderId(String value) {
        taNdcOrderId = value;
    }

    public EntityReference<SMSite> getSite() {
        return site;
    }

    public void setSite(EntityReference<SMSite> value) {
        site = value;
    }

    /**
     * Returns the stored Date object itself. Date is mutable, so changing the returned value
     * changes this index; the same holds for every Date getter here.
     */
    public Date getPqTimeLimit() {
        return pqTimeLimit;
    }

    /**
     * Keeps the caller's Date without copying, so later edits to that object show through here, as
     * with every Date setter in this class.
     */
    public void setPqTimeLimit(Date value) {
        pqTimeLimit = value;
    }

    public Date getAuthTimeLimit() {
        return authTimeLimit;
    }

    public void setAuthTimeLimit(Date value) {
        authTimeLimit = value;
    }

    public String getTravelLocation() {
        return travelLocation;
    }

    public void setTravelLocation(String value) {
        travelLocation = value;
    }

    public String getRaketaId() {
        return raketaId;
    }

    public void setRaketaId(String value) {
        raketaId = value;
    }

    public String getTotalPriceCurrency() {
        return totalPriceCurrency;
    }

    public void setTotalPriceCurrency(String value) {
        totalPriceCurrency = value;
    }

    public Date getFirstIssueDate() {
        return firstIssueDate;
    }

    public void setFirstIssueDate(Date value) {
        firstIssueDate = value;
    }

    public Date getLastIssueDate() {
        return lastIssueDate;
    }

    public void setLastIssueDate(Date value) {
        lastIssueDate = value;
    }

    public String getStartOfTravel() {
        return startOfTravel;
    }

    public void setStartOfTravel(String value) {
        startOfTravel = value;
    }

    public WorkflowStatus getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(WorkflowStatus value) {
        workflowStatus = value;
    }

    public boolean isAutoRefundPerformed() {
        return autoRefundPerformed;
    }

    public void setAutoRefundPerformed(boolean value) {
        autoRefundPerformed = value;
    }

    public boolean isAutoExchangePerformed() {
        return autoExchangePerformed;
    }

    public void setAutoExchangePerformed(boolean value) {
        autoExchangePerformed = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    public String getNumberSuffix() {
        return numberSuffix;
    }

    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String value) {
        customerName = value;
    }

    public String getFirstTraveller() {
        return firstTraveller;
    }

    public void setFirstTraveller(String value) {
        firstTraveller = value;
    }

    public Date getDateOfBooking() {
        return dateOfBooking;
    }

    public void setDateOfBooking(Date value) {
        dateOfBooking = value;
    }

    public Date getFirstTravelDate() {
        return firstTravelDate;
    }

    public void setFirstTravelDate(Date value) {
        firstTravelDate = value;
    }

    public Date getLastTravelDate() {
        return lastTravelDate;
    }

    public void setLastTravelDate(Date value) {
        lastTravelDate = value;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * BigDecimal is immutable, so sharing the passed value with the caller cannot change this
     * index later.
     */
    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    public BigDecimal getPayedSum() {
        return payedSum;
    }

    public void setPayedSum(BigDecimal value) {
        payedSum = value;
    }

    public BigDecimal getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(BigDecimal value) {
        sumToPay = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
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

    public PaymentType getFopTypeCode() {
        return fopTypeCode;
    }

    public void setFopTypeCode(PaymentType value) {
        fopTypeCode = value;
    }

    public String getSalesDocument() {
        return salesDocument;
    }

    public void setSalesDocument(String value) {
        salesDocument = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public boolean isFailedCancelling() {
        return failedCancelling;
    }

    public void setFailedCancelling(boolean value) {
        failedCancelling = value;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String value) {
        customer = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    public int getTravellersCount() {
        return travellersCount;
    }

    /**
     * Accepts any int, including negative values, because no range check is made.
     */
    public void setTravellersCount(int value) {
        travellersCount = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<Person> getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(EntityReference<Person> value) {
        customerProfile = value;
    }

    public Date getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(Date value) {
        timelimit = value;
    }

    public BigDecimal getTotalVendorFee() {
        return totalVendorFee;
    }

    public void setTotalVendorFee(BigDecimal value) {
        totalVendorFee = value;
    }

    public BigDecimal getTotalSubagencyFee() {
        return totalSubagencyFee;
    }

    public void setTotalSubagencyFee(BigDecimal value) {
        totalSubagencyFee = value;
    }

    public BigDecimal getTotalClientFee() {
        return totalClientFee;
    }

    public void setTotalClientFee(BigDecimal value) {
        totalClientFee = value;
    }

    public BigDecimal getTotalVendorCommission() {
        return totalVendorCommission;
    }

    public void setTotalVendorCommission(BigDecimal value) {
        totalVendorCommission = value;
    }

    public BigDecimal getTotalSubagencyCommission() {
        return totalSubagencyCommission;
    }

    public void setTotalSubagencyCommission(BigDecimal value) {
        totalSubagencyCommission = value;
    }

    public BigDecimal getTotalClientCommission() {
        return totalClientCommission;
    }

    public void setTotalClientCommission(BigDecimal value) {
        totalClientCommission = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public boolean isSegmentPreferencesConfirmed() {
        return segmentPreferencesConfirmed;
    }

    public void setSegmentPreferencesConfirmed(boolean value) {
        segmentPreferencesConfirmed = value;
    }

    public boolean isTransferPassiveSegments() {
        return transferPassiveSegments;
    }

    public void setTransferPassiveSegments(boolean value) {
        transferPassiveSegments = value;
    }

    public Date getMaxIssueDate() {
        return maxIssueDate;
    }

    public void setMaxIssueDate(Date value) {
        maxIssueDate = value;
    }

    public Integer getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(Integer value) {
        productsCount = value;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this index directly.
     */
    public List<TravelPolicyAuthorizationStatus> getAuthStatuses() {
        return authStatuses;
    }

    /**
     * Stores the given list itself, with no copy. Passing null makes getAuthStatuses return null
     * afterwards.
     */
    public void setAuthStatuses(List<TravelPolicyAuthorizationStatus> value) {
        authStatuses = value;
    }

    public List<ReservationStatus> getReservationStatuses() {
        return reservationStatuses;
    }

    public void setReservationStatuses(List<ReservationStatus> value) {
        reservationStatuses = value;
    }

    public List<String> getUniqueTravellers() {
        return uniqueTravellers;
    }

    public void setUniqueTravellers(List<String> value) {
        uniqueTravellers = value;
    }

    public List<String> getSearchTravellers() {
        return searchTravellers;
    }

    public void setSearchTravellers(List<String> value) {
        searchTravellers = value;
    }

    public List<EntityReference<Person>> getAgents() {
        return agents;
    }

    public void setAgents(List<EntityReference<Person>> value) {
        agents = value;
    }

    public List<String> getIssueDates() {
        return issueDates;
    }

    public void setIssueDates(List<String> value) {
        issueDates = value;
    }

    public List<String> getReservationIndexInfo() {
        return reservationIndexInfo;
    }

    public void setReservationIndexInfo(List<String> value) {
        reservationIndexInfo = value;
    }

    public List<TravelSubject> getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(List<TravelSubject> value) {
        travelSubject = value;
    }

    public List<TravelSubject> getTravelSubjectExceptCorrection() {
        return travelSubjectExceptCorrection;
    }

    public void setTravelSubjectExceptCorrection(List<TravelSubject> value) {
        travelSubjectExceptCorrection = value;
    }

    public List<String> getBookingVendor() {
        return bookingVendor;
    }

    public void setBookingVendor(List<String> value) {
        bookingVendor = value;
    }

    public List<String> getPnr() {
        return pnr;
    }

    public void setPnr(List<String> value) {
        pnr = value;
    }

    public List<String> getDisplayedRecordLocators() {
        return displayedRecordLocators;
    }

    public void setDisplayedRecordLocators(List<String> value) {
        displayedRecordLocators = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<GdsName> getRulesGdsNames() {
        return rulesGdsNames;
    }

    public void setRulesGdsNames(List<GdsName> value) {
        rulesGdsNames = value;
    }

    public List<String> getTravellers() {
        return travellers;
    }

    /**
     * Replaces the whole list, and travellersCount, firstTraveller and uniqueTravellers are not
     * updated to match.
     */
    public void setTravellers(List<String> value) {
        travellers = value;
    }

    public List<String> getTicketNumbers() {
        return ticketNumbers;
    }

    /**
     * Being a List, the stored ticket numbers keep duplicates and the caller's order; nothing
     * removes repeats.
     */
    public void setTicketNumbers(List<String> value) {
        ticketNumbers = value;
    }

    public List<ProductStatus> getProductStatuses() {
        return productStatuses;
    }

    public void setProductStatuses(List<ProductStatus> value) {
        productStatuses = value;
    }

    public List<TicketType> getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(List<TicketType> value) {
        ticketTypes = value;
    }

    public List<EntityReference<Organization>> getSubagencies() {
        return subagencies;
    }

    /**
     * Has no effect on the single subagency reference.
     */
    public void setSubagencies(List<EntityReference<Organization>> value) {
        subagencies = value;
    }

    public List<String> getExternalCodes() {
        return externalCodes;
    }

    public void setExternalCodes(List<String> value) {
        externalCodes = value;
    }

    public List<String> getClientContractNumbers() {
        return clientContractNumbers;
    }

    public void setClientContractNumbers(List<String> value) {
        clientContractNumbers = value;
    }

    public List<String> getVendorContractNumbers() {
        return vendorContractNumbers;
    }

    /**
     * As with the other list setters, the caller and this index share the passed list afterwards,
     * so edits on either side show in both.
     */
    public void setVendorContractNumbers(List<String> value) {
        vendorContractNumbers = value;
    }
}
