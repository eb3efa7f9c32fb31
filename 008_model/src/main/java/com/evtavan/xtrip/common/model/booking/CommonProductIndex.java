/*
 * Collects the attributes of one booked product as plain fields on an EntityIndex whose type
 * argument is BookingFile: identifiers and locators, parties, dates, status and error flags, money
 * amounts and rates, and multi-valued lists. Scalar fields get their values through setters, and
 * multi-valued ones through the lists their getters return; the matching getters read them back,
 * with no computation, validation or cross-field syncing in between. Scalar object fields stay
 * null and primitive flags stay false until a caller sets them, while each list is created empty
 * with the instance and never replaced. The nested Property enum spells every field this class
 * declares, in declaration order. Calls may come in any order, since no method reads any field
 * other than its own.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends EntityIndex with BookingFile as its type argument and adds only its own fields and
 * accessors. Apart from the final lists and the serial constant, every field can be reassigned at
 * any time through its setter, so an instance holds no invariant beyond what its last setter calls
 * left in it.
 */
public class CommonProductIndex extends EntityIndex<BookingFile> {

    /**
     * Under Java serialization this constant is compared between the writing and the reading
     * class; changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException, while keeping it lets fields be added or removed, with fields absent
     * from a stream taking their default values.
     */
    private static final long serialVersionUID = 1739316532001947932L;

    /**
     * Each constant spells one field of this class exactly, in the same order as the field
     * declarations from systemNumbers to externalCodes, so Property.valueOf("hasWarnings")
     * resolves while a misspelled or renamed name throws IllegalArgumentException. Adding,
     * removing or renaming a field keeps the two in step only if the constant is edited too,
     * because nothing in this file ties them together.
     */
    public enum Property {
        systemNumbers, firstSystemNumber, productVoidingUid, fullRefund, tripartiteDiscount, keyContactPersonProfile, customerProfile, recordLocator, gdsName, displayedRecordLocator, displayedGdsName, rulesGdsName, blankOwnerCode, blankOwnerAirlineNumber, systemNumberPrefix, pcc, bookingPcc, issuingAgentCode, bookingAgentCode, status, issueDate, issueDateTime, unholdDate, unholdDateTime, onHold, firstTravelDate, lastTravelDate, salesPoint, reservationSalesPoint, agency, agent, sellAgent, bookingAgent, subagency, validatorCode, blankOwner, carrier, routeLine, segmentsCount, checked, completed, valid, eticket, penalty, equivalentFare, equivalentFareCurrency, includeVat, relatedTicketNo, blankType, providerName, providerCode, hasWarnings, hasStockControlErrors, hasErrors, hasRulesErrors, hasShipmentErrors, ticketType, travelSubject, productType, totalSum, taxesSum, taxesForBlankSum, otherTaxesSum, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, subagencyHiddenFeeValue, clientFeeValue, clientServiceFeeValue, clientPaymentFeeValue, vendorPaymentFeeValue, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, vendorContractPenaltyValue, subagencyContractPenaltyValue, clientContractPenaltyValue, clientFareValue, clientTaxesValue, clientCurrency, clientContractNumber, vendorContractNumber, subagencyContractFare, subagencyContractPenalty, subagencyContractTaxesForBlankSum, subagencyContractOtherTaxesSum, subagencyContractTotalSum, client, clientAccountingCode, dateOfClientPayment, dateOfVendorPayment, operationBatch, supplier, sortingTicketNumber, clientFopAgent, hasClientDebt, militaryClaimNumber, vatRate, vatValue, cancellationDate, vendorFopAmount, subagentFopAmount, clientFopAmount, clientFopAddAmount, clientFopTotalAddAmount, hasUserErrors, hasOtherErrors, workflowStatus, timeLimit, bookingNumber, bookingCreateDate, serviceLocationType, agentPenaltyForService, agentPenaltyForCommissions, agentPenaltyForFees, clientCardVendor, supplierCardVendor, hasNotes, inFinanceDocuments, inDelivery, branch, holding, email, description, profileGroup, costCenter, costCenterLocalValue, costCenterEnglishValue, routeLineCodes, reservationType, nextProductUid, comments, hotelBaseSum, hotelComissionSum, hotelName, hotelCountry, hotelCity, hotelCheckInDate, hotelCheckOutDate, firstDepartureDate, lastArrivalDate, mediator, shipmentsDate, shipmentsDateSubagent, clientPrepaymentDocument, subagentPrepaymentDocument, fopComponentsAllUsed, universalProductDescription, additionalServiceCategory, bspCommissionRate, bspCommissionValue, reservationStatus, vendorContractAgreementType, clientContractAgreementType, baseSum, productVoidingFopComponentsAllUsed, productVoidingTicketType, productVoidingShipmentsDate, productVoidingShipmentsDateSubagent, clientShipments, subagencyShipments, recordLocators, gdsNames, bookingPccList, bookingAgentCodes, travellersPassportsNumbers, travellersNames, passengers, sncs, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, operatingCarriers, costCenterList, costCenterLocalValueList, costCenterEnglishValueList, clientGroups, subagencyGroups, shipments, payers, receipts, travellersGroups, agentsGroups, customerProfileEmploymentsUids, externalCodes
    }
    /**
     * Starts empty and, being final with no setter, stays the same list object for the life of the
     * instance. Callers fill it through getSystemNumbers(); insertion order is kept, and
     * duplicates or null elements are accepted because ArrayList allows both.
     */
    private final List<String> systemNumbers = new ArrayList<>();
    /**
     * Stored apart from systemNumbers: adding to the list does not set this field, and setting it
     * does not add to the list. A writer that wants them consistent has to update both, for
     * example adding "A" and "B" to the list and then calling setFirstSystemNumber("A").
     */
    private String firstSystemNumber;
    /**
     * A plain string rather than an EntityReference, so nothing here checks that it names an
     * existing product; the other productVoiding fields further down are likewise set
     * independently of it and of their counterparts without that prefix.
     */
    private String productVoidingUid;
    /**
     * Primitive boolean, so it reads false both when never set and when explicitly set to false;
     * every boolean flag in this class behaves this way and cannot express an unknown state,
     * unlike the nullable wrapper and reference fields.
     */
    private boolean fullRefund;
    private boolean tripartiteDiscount;
    /**
     * Reference fields like this one default to null, which means not set; the getter hands that
     * null back unchanged, so readers must check before dereferencing.
     */
    private EntityReference keyContactPersonProfile;
    private EntityReference customerProfile;
    /**
     * The single locator lives here while recordLocators further down keeps a list; the two are
     * independent, so an index can hold a locator here that is absent from the list, or the
     * reverse.
     */
    private String recordLocator;
    /**
     * Same split as recordLocator: this scalar and the gdsNames list are maintained separately,
     * and neither is refreshed from the other.
     */
    private GdsName gdsName;
    /**
     * The displayed locator and the displayed and rules GdsName values are fields of their own;
     * setting recordLocator or gdsName leaves them untouched, so each must be written explicitly,
     * whether it should match those values or differ from them.
     */
    private String displayedRecordLocator;
    private GdsName displayedGdsName;
    private GdsName rulesGdsName;
    private String blankOwnerCode;
    private String blankOwnerAirlineNumber;
    private String systemNumberPrefix;
    private String pcc;
    private String bookingPcc;
    private String issuingAgentCode;
    private String bookingAgentCode;
    /**
     * Held as given; nothing here derives it from, or keeps it in line with, onHold, completed,
     * workflowStatus or reservationStatus, each of which is written only by its own setter.
     */
    private ProductStatus status;
    /**
     * issueDate and issueDateTime are both java.util.Date, which always carries a time of day. No
     * code here truncates either one, so any date-only meaning for issueDate depends on what the
     * caller stores; the same holds for unholdDate against unholdDateTime.
     */
    private Date issueDate;
    private Date issueDateTime;
    private Date unholdDate;
    private Date unholdDateTime;
    /**
     * Independent of unholdDate and unholdDateTime: setting an unhold date does not clear this
     * flag, and clearing the flag does not fill a date.
     */
    private boolean onHold;
    /**
     * No ordering is enforced between the first and last travel dates, so a lastTravelDate earlier
     * than firstTravelDate is stored as is; the firstDepartureDate and lastArrivalDate pair
     * further down behaves the same way.
     */
    private Date firstTravelDate;
    private Date lastTravelDate;
    private EntityReference salesPoint;
    private EntityReference reservationSalesPoint;
    private EntityReference agency;
    private EntityReference agent;
    private EntityReference sellAgent;
    private EntityReference bookingAgent;
    private EntityReference subagency;
    private String validatorCode;
    private EntityReference blankOwner;
    private AirlineReference carrier;
    private String routeLine;
    /**
     * Integer rather than int, so null is possible; unboxing it, as in int n = getSegmentsCount(),
     * throws NullPointerException when no count was ever set.
     */
    private Integer segmentsCount;
    /**
     * checked, completed and valid are separate primitive flags with no relation coded between
     * them; valid can be true while checked is false, for example.
     */
    private boolean checked;
    private boolean completed;
    private boolean valid;
    private boolean eticket;
    /**
     * BigDecimal amounts in this class start as null, not BigDecimal.ZERO, so a sum over them has
     * to skip or replace nulls before calling add.
     */
    private BigDecimal penalty;
    private BigDecimal equivalentFare;
    /**
     * This currency string is separate from equivalentFare and is not validated here; pairing the
     * amount with its currency is left to whoever sets both.
     */
    private String equivalentFareCurrency;
    private boolean includeVat;
    private String relatedTicketNo;
    private BlankTypeReference blankType;
    private String providerName;
    private String providerCode;
    /**
     * The has flags are independent booleans: hasErrors is not computed from
     * hasStockControlErrors, hasRulesErrors, hasShipmentErrors, hasUserErrors or hasOtherErrors. A
     * writer that sets one specific flag must also set hasErrors if the general flag should
     * follow.
     */
    private boolean hasWarnings;
    private boolean hasStockControlErrors;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    private boolean hasShipmentErrors;
    private TicketType ticketType;
    private TravelSubject travelSubject;
    private ProductType productType;
    /**
     * The totals are stored exactly as supplied, and no relation such as totalSum including
     * taxesSum is enforced, so totalSum 100 with taxesSum 130 is accepted without complaint.
     */
    private BigDecimal totalSum;
    private BigDecimal taxesSum;
    private BigDecimal taxesForBlankSum;
    private BigDecimal otherTaxesSum;
    /**
     * Rates use Double while the matching amounts use BigDecimal, and no method here multiplies
     * one into the other. Binary doubles cannot hold most decimal fractions exactly: 0.1 + 0.2
     * yields 0.30000000000000004, so a rate that is compared with a literal or turned into money
     * needs rounding, for instance by converting to BigDecimal and calling setScale.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
    /**
     * BigDecimal keeps its scale, so equals treats 10.0 and 10.00 as different while compareTo
     * returns 0 for them; stored amounts in this class are better compared with compareTo.
     */
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientCommissionValue;
    private Double vendorFeeRate;
    private Double subagencyFeeRate;
    private Double clientFeeRate;
    private BigDecimal vendorFeeValue;
    private BigDecimal subagencyFeeValue;
    /**
     * Distinct from subagencyFeeValue; neither is derived from the other or from subagencyFeeRate,
     * so both are only what their setters last received.
     */
    private BigDecimal subagencyHiddenFeeValue;
    private BigDecimal clientFeeValue;
    private BigDecimal clientServiceFeeValue;
    private BigDecimal clientPaymentFeeValue;
    private BigDecimal vendorPaymentFeeValue;
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    private BigDecimal vendorContractPenaltyValue;
    private BigDecimal subagencyContractPenaltyValue;
    private BigDecimal clientContractPenaltyValue;
    private BigDecimal clientFareValue;
    private BigDecimal clientTaxesValue;
    /**
     * Amounts in this class carry no currency of their own; clientCurrency and
     * equivalentFareCurrency are plain strings set separately, and nothing here checks their
     * format or links them to particular amounts.
     */
    private String clientCurrency;
    private String clientContractNumber;
    private String vendorContractNumber;
    /**
     * A parallel set of subagency contract amounts, stored apart from penalty, taxesForBlankSum,
     * otherTaxesSum and totalSum above; no sum is kept between them, so subagencyContractTotalSum
     * is only what was set.
     */
    private BigDecimal subagencyContractFare;
    private BigDecimal subagencyContractPenalty;
    private BigDecimal subagencyContractTaxesForBlankSum;
    private BigDecimal subagencyContractOtherTaxesSum;
    private BigDecimal subagencyContractTotalSum;
    private EntityReference client;
    private String clientAccountingCode;
    /**
     * The client and vendor payment dates are independent Date values, each null until set and
     * never compared with each other or with issueDate.
     */
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    private OperationBatch operationBatch;
    private EntityReference supplier;
    private String sortingTicketNumber;
    private EntityReference clientFopAgent;
    private boolean hasClientDebt;
    private String militaryClaimNumber;
    /**
     * includeVat, vatRate and vatValue are set independently: vatValue is not computed from
     * vatRate, and includeVat does not gate either of them.
     */
    private Double vatRate;
    private BigDecimal vatValue;
    private Date cancellationDate;
    /**
     * The FopAmount fields are separate values; clientFopTotalAddAmount is not summed from
     * clientFopAddAmount or from any list, so each must be set by the writer.
     */
    private BigDecimal vendorFopAmount;
    private BigDecimal subagentFopAmount;
    private BigDecimal clientFopAmount;
    private BigDecimal clientFopAddAmount;
    private BigDecimal clientFopTotalAddAmount;
    private boolean hasUserErrors;
    private boolean hasOtherErrors;
    private WorkflowStatus workflowStatus;
    /**
     * A single Date with no comparison against issueDate, bookingCreateDate or any other date in
     * this class.
     */
    private Date timeLimit;
    private String bookingNumber;
    private Date bookingCreateDate;
    private ServiceLocationType serviceLocationType;
    private BigDecimal agentPenaltyForService;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    private CardVendor clientCardVendor;
    private CardVendor supplierCardVendor;
    private boolean hasNotes;
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    private EntityReference branch;
    private EntityReference holding;
    private String email;
    private String description;
    private ProfileGroupReference profileGroup;
    /**
     * The three scalar cost-center strings are kept apart from costCenterList,
     * costCenterLocalValueList and costCenterEnglishValueList further down, and nothing here keeps
     * those lists aligned by position with each other or with these fields.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String routeLineCodes;
    private ReservationType reservationType;
    /**
     * A plain uid string; nothing here resolves it to another index or checks that it is
     * non-empty.
     */
    private String nextProductUid;
    private String comments;
    /**
     * The hotel fields are nullable like the rest: hotelCheckOutDate is not checked to follow
     * hotelCheckInDate, and hotelCountry and hotelCity are not checked against each other.
     */
    private BigDecimal hotelBaseSum;
    private BigDecimal hotelComissionSum;
    private String hotelName;
    private CountryReference hotelCountry;
    private GeoLocationReference hotelCity;
    private Date hotelCheckInDate;
    private Date hotelCheckOutDate;
    private Date firstDepartureDate;
    private Date lastArrivalDate;
    private EntityReference mediator;
    /**
     * These single dates are separate from the shipments, clientShipments and subagencyShipments
     * lists; adding a shipment reference to any list does not change either date.
     */
    private Date shipmentsDate;
    private Date shipmentsDateSubagent;
    private EntityReference clientPrepaymentDocument;
    private EntityReference subagentPrepaymentDocument;
    /**
     * Primitive flag defaulting to false; productVoidingFopComponentsAllUsed further down is a
     * second, independent flag with its own setter.
     */
    private boolean fopComponentsAllUsed;
    private EntityReference universalProductDescription;
    private AdditionalServiceCategory additionalServiceCategory;
    private Double bspCommissionRate;
    private BigDecimal bspCommissionValue;
    private ReservationStatus reservationStatus;
    private AgreementType vendorContractAgreementType;
    private AgreementType clientContractAgreementType;
    private BigDecimal baseSum;
    /**
     * This and the next three productVoiding fields mirror fopComponentsAllUsed, ticketType,
     * shipmentsDate and shipmentsDateSubagent by name but are written only through their own
     * setters, never copied from those fields.
     */
    private boolean productVoidingFopComponentsAllUsed;
    private TicketType productVoidingTicketType;
    private Date productVoidingShipmentsDate;
    private Date productVoidingShipmentsDateSubagent;
    /**
     * From here on every field is a final list created empty with the instance and exposed without
     * a setter, so none is ever null; filling, clearing or reordering happens on the list returned
     * by its getter.
     */
    private final List<EntityReference> clientShipments = new ArrayList<>();
    private final List<EntityReference> subagencyShipments = new ArrayList<>();
    private final List<String> recordLocators = new ArrayList<>();
    private final List<GdsName> gdsNames = new ArrayList<>();
    private final List<String> bookingPccList = new ArrayList<>();
    private final List<String> bookingAgentCodes = new ArrayList<>();
    private final List<String> travellersPassportsNumbers = new ArrayList<>();
    private final List<String> travellersNames = new ArrayList<>();
    /**
     * travellersNames, travellersPassportsNumbers and passengers are separate lists; nothing keeps
     * them the same length or aligned by index, so position i in one need not describe the same
     * traveller as position i in another.
     */
    private final List<EntityReference> passengers = new ArrayList<>();
    private final List<String> sncs = new ArrayList<>();
    /**
     * The PaymentType lists accept repeats, so a type added twice appears twice; a writer wanting
     * distinct entries has to check contains before add.
     */
    private final List<PaymentType> clientFopTypes = new ArrayList<>();
    private final List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private final List<PaymentType> subagentFopTypes = new ArrayList<>();
    private final List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private final List<PaymentType> vendorFopTypes = new ArrayList<>();
    private final List<AirlineReference> operatingCarriers = new ArrayList<>();
    private final List<String> costCenterList = new ArrayList<>();
    private final List<String> costCenterLocalValueList = new ArrayList<>();
    private final List<String> costCenterEnglishValueList = new ArrayList<>();
    private final List<ProfileGroupReference> clientGroups = new ArrayList<>();
    private final List<ProfileGroupReference> subagencyGroups = new ArrayList<>();
    private final List<EntityReference> shipments = new ArrayList<>();
    private final List<EntityReference> payers = new ArrayList<>();
    private final List<EntityReference> receipts = new ArrayList<>();
    private final List<ProfileGroupReference> travellersGroups = new ArrayList<>();
    private final List<ProfileGroupReference> agentsGroups = new ArrayList<>();
    private final List<String> customerProfileEmploymentsUids = new ArrayList<>();
    private final List<String> externalCodes = new ArrayList<>();

    /**
     * Leaves superclass state to EntityIndex's no-argument constructor; the field initializers
     * still run, so every list exists even on this path.
     */
    public CommonProductIndex() {
    }

    /**
     * Hands uid to EntityIndex's constructor and keeps no copy of it here; the list initializers
     * run after the super call, so the lists are ready once construction ends.
     */
    public CommonProductIndex(String uid) {
        super(uid);
    }

    /**
     * Returns the live list, not a copy: getSystemNumbers().add(x) changes this index directly,
     * and two callers holding the returned list see each other's edits.
     */
    public List<String> getSystemNumbers() {
        return systemNumbers;
    }

    /**
     * Returns whatever was last set, or null if never set; it is not read from systemNumbers.
     */
    public String getFirstSystemNumber() {
        return firstSystemNumber;
    }

    /**
     * Stores the argument as given, including null, which clears the value; there is no trimming
     * or validation, and every scalar setter in this class works the same way.
     */
    public void setFirstSystemNumber(String value) {
        firstSystemNumber = value;
    }

    public String getProductVoidingUid() {
        return productVoidingUid;
    }

    public void setProductVoidingUid(String value) {
        productVoidingUid = value;
    }

    /**
     * Primitive boolean properties use the is prefix, so JavaBeans introspection reads
     * isFullRefund and setFullRefund as the property fullRefund, matching the field and
     * Property.fullRefund.
     */
    public boolean isFullRefund() {
        return fullRefund;
    }

    public void setFullRefund(boolean value) {
        fullRefund = value;
    }

    public boolean isTripartiteDiscount() {
        return tripartiteDiscount;
    }

    public void setTripartiteDiscount(boolean value) {
        tripartiteDiscount = value;
    }

    public EntityReference getKeyContactPersonProfile() {
        return keyContactPersonProfile;
    }

    public void setKeyContactPersonProfile(EntityReference value) {
        keyContactPersonProfile = value;
    }

    public EntityReference getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(EntityReference value) {
        customerProfile = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public GdsName getDisplayedGdsName() {
        return displayedGdsName;
    }

    public void setDisplayedGdsName(GdsName value) {
        displayedGdsName = value;
    }

    public GdsName getRulesGdsName() {
        return rulesGdsName;
    }

    public void setRulesGdsName(GdsName value) {
        rulesGdsName = value;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String value) {
        blankOwnerCode = value;
    }

    public String getBlankOwnerAirlineNumber() {
        return blankOwnerAirlineNumber;
    }

    public void setBlankOwnerAirlineNumber(String value) {
        blankOwnerAirlineNumber = value;
    }

    public String getSystemNumberPrefix() {
        return systemNumberPrefix;
    }

    public void setSystemNumberPrefix(String value) {
        systemNumberPrefix = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getBookingPcc() {
        return bookingPcc;
    }

    public void setBookingPcc(String value) {
        bookingPcc = value;
    }

    public String getIssuingAgentCode() {
        return issuingAgentCode;
    }

    public void setIssuingAgentCode(String value) {
        issuingAgentCode = value;
    }

    public String getBookingAgentCode() {
        return bookingAgentCode;
    }

    public void setBookingAgentCode(String value) {
        bookingAgentCode = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    /**
     * Returns the stored Date object itself; because java.util.Date is mutable, calling setTime on
     * the result changes this index's issueDate. Every Date getter here behaves the same way.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy, so later changes the caller makes
     * to that object show up in this index.
     */
    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public Date getUnholdDate() {
        return unholdDate;
    }

    public void setUnholdDate(Date value) {
        unholdDate = value;
    }

    public Date getUnholdDateTime() {
        return unholdDateTime;
    }

    public void setUnholdDateTime(Date value) {
        unholdDateTime = value;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public void setOnHold(boolean value) {
        onHold = value;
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

    public EntityReference getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference value) {
        salesPoint = value;
    }

    public EntityReference getReservationSalesPoint() {
        return reservationSalesPoint;
    }

    public void setReservationSalesPoint(EntityReference value) {
        reservationSalesPoint = value;
    }

    public EntityReference getAgency() {
        return agency;
    }

    public void setAgency(EntityReference value) {
        agency = value;
    }

    public EntityReference getAgent() {
        return agent;
    }

    public void setAgent(EntityReference value) {
        agent = value;
    }

    public EntityReference getSellAgent() {
        return sellAgent;
    }

    public void setSellAgent(EntityReference value) {
        sellAgent = value;
    }

    public EntityReference getBookingAgent() {
        return bookingAgent;
    }

    public void setBookingAgent(EntityReference value) {
        bookingAgent = value;
    }

    public EntityReference getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference value) {
        subagency = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public EntityReference getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference value) {
        blankOwner = value;
    }

    public AirlineReference getCarrier() {
        return carrier;
    }

    public void setCarrier(AirlineReference value) {
        carrier = value;
    }

    public String getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(String value) {
        routeLine = value;
    }

    /**
     * Returns null when no count was set, which a caller must tell apart from a stored count of
     * zero.
     */
    public Integer getSegmentsCount() {
        return segmentsCount;
    }

    public void setSegmentsCount(Integer value) {
        segmentsCount = value;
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

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean value) {
        valid = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
    }

    public boolean isIncludeVat() {
        return includeVat;
    }

    public void setIncludeVat(boolean value) {
        includeVat = value;
    }

    public String getRelatedTicketNo() {
        return relatedTicketNo;
    }

    public void setRelatedTicketNo(String value) {
        relatedTicketNo = value;
    }

    public BlankTypeReference getBlankType() {
        return blankType;
    }

    public void setBlankType(BlankTypeReference value) {
        blankType = value;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String value) {
        providerName = value;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String value) {
        providerCode = value;
    }

    /**
     * For a boolean field that already starts with has, the bean getter becomes isHasWarnings;
     * introspection strips is and decapitalizes the rest, reporting the property as hasWarnings to
     * match the field and Property.hasWarnings. The other isHas getters follow the same rule.
     */
    public boolean isHasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean value) {
        hasWarnings = value;
    }

    public boolean isHasStockControlErrors() {
        return hasStockControlErrors;
    }

    public void setHasStockControlErrors(boolean value) {
        hasStockControlErrors = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasRulesErrors() {
        return hasRulesErrors;
    }

    public void setHasRulesErrors(boolean value) {
        hasRulesErrors = value;
    }

    public boolean isHasShipmentErrors() {
        return hasShipmentErrors;
    }

    public void setHasShipmentErrors(boolean value) {
        hasShipmentErrors = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject value) {
        travelSubject = value;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        productType = value;
    }

    /**
     * Returns the stored amount, or null if unset; nothing is summed here, so the result does not
     * reflect taxesSum or any fee field.
     */
    public BigDecimal getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(BigDecimal value) {
        totalSum = value;
    }

    public BigDecimal getTaxesSum() {
        return taxesSum;
    }

    public void setTaxesSum(BigDecimal value) {
        taxesSum = value;
    }

    public BigDecimal getTaxesForBlankSum() {
        return taxesForBlankSum;
    }

    public void setTaxesForBlankSum(BigDecimal value) {
        taxesForBlankSum = value;
    }

    public BigDecimal getOtherTaxesSum() {
        return otherTaxesSum;
    }

    public void setOtherTaxesSum(BigDecimal value) {
        otherTaxesSum = value;
    }

    /**
     * Returns the boxed Double or null; comparing two results with == compares object identity, so
     * use equals, or unbox after a null check.
     */
    public Double getVendorCommissionRate() {
        return vendorCommissionRate;
    }

    public void setVendorCommissionRate(Double value) {
        vendorCommissionRate = value;
    }

    public Double getSubagencyCommissionRate() {
        return subagencyCommissionRate;
    }

    public void setSubagencyCommissionRate(Double value) {
        subagencyCommissionRate = value;
    }

    public Double getClientCommissionRate() {
        return clientCommissionRate;
    }

    public void setClientCommissionRate(Double value) {
        clientCommissionRate = value;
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

    public BigDecimal getClientCommissionValue() {
        return clientCommissionValue;
    }

    public void setClientCommissionValue(BigDecimal value) {
        clientCommissionValue = value;
    }

    public Double getVendorFeeRate() {
        return vendorFeeRate;
    }

    public void setVendorFeeRate(Double value) {
        vendorFeeRate = value;
    }

    public Double getSubagencyFeeRate() {
        return subagencyFeeRate;
    }

    public void setSubagencyFeeRate(Double value) {
        subagencyFeeRate = value;
    }

    public Double getClientFeeRate() {
        return clientFeeRate;
    }

    public void setClientFeeRate(Double value) {
        clientFeeRate = value;
    }

    public BigDecimal getVendorFeeValue() {
        return vendorFeeValue;
    }

    public void setVendorFeeValue(BigDecimal value) {
        vendorFeeValue = value;
    }

    public BigDecimal getSubagencyFeeValue() {
        return subagencyFeeValue;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        subagencyFeeValue = value;
    }

    public BigDecimal getSubagencyHiddenFeeValue() {
        return subagencyHiddenFeeValue;
    }

    public void setSubagencyHiddenFeeValue(BigDecimal value) {
        subagencyHiddenFeeValue = value;
    }

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public BigDecimal getClientServiceFeeValue() {
        return clientServiceFeeValue;
    }

    public void setClientServiceFeeValue(BigDecimal value) {
        clientServiceFeeValue = value;
    }

    public BigDecimal getClientPaymentFeeValue() {
        return clientPaymentFeeValue;
    }

    public void setClientPaymentFeeValue(BigDecimal value) {
        clientPaymentFeeValue = value;
    }

    public BigDecimal getVendorPaymentFeeValue() {
        return vendorPaymentFeeValue;
    }

    public void setVendorPaymentFeeValue(BigDecimal value) {
        vendorPaymentFeeValue = value;
    }

    public Double getVendorBonusRate() {
        return vendorBonusRate;
    }

    public void setVendorBonusRate(Double value) {
        vendorBonusRate = value;
    }

    public BigDecimal getVendorBonusValue() {
        return vendorBonusValue;
    }

    public void setVendorBonusValue(BigDecimal value) {
        vendorBonusValue = value;
    }

    public Double getSubagencyBonusRate() {
        return subagencyBonusRate;
    }

    public void setSubagencyBonusRate(Double value) {
        subagencyBonusRate = value;
    }

    public BigDecimal getSubagencyBonusValue() {
        return subagencyBonusValue;
    }

    public void setSubagencyBonusValue(BigDecimal value) {
        subagencyBonusValue = value;
    }

    public Double getClientBonusRate() {
        return clientBonusRate;
    }

    public void setClientBonusRate(Double value) {
        clientBonusRate = value;
    }

    public BigDecimal getClientBonusValue() {
        return clientBonusValue;
    }

    public void setClientBonusValue(BigDecimal value) {
        clientBonusValue = value;
    }

    public BigDecimal getVendorContractPenaltyValue() {
        return vendorContractPenaltyValue;
    }

    public void setVendorContractPenaltyValue(BigDecimal value) {
        vendorContractPenaltyValue = value;
    }

    public BigDecimal getSubagencyContractPenaltyValue() {
        return subagencyContractPenaltyValue;
    }

    public void setSubagencyContractPenaltyValue(BigDecimal value) {
        subagencyContractPenaltyValue = value;
    }

    public BigDecimal getClientContractPenaltyValue() {
        return clientContractPenaltyValue;
    }

    public void setClientContractPenaltyValue(BigDecimal value) {
        clientContractPenaltyValue = value;
    }

    public BigDecimal getClientFareValue() {
        return clientFareValue;
    }

    public void setClientFareValue(BigDecimal value) {
        clientFareValue = value;
    }

    public BigDecimal getClientTaxesValue() {
        return clientTaxesValue;
    }

    public void setClientTaxesValue(BigDecimal value) {
        clientTaxesValue = value;
    }

    public String getClientCurrency() {
        return clientCurrency;
    }

    public void setClientCurrency(String value) {
        clientCurrency = value;
    }

    public String getClientContractNumber() {
        return clientContractNumber;
    }

    public void setClientContractNumber(String value) {
        clientContractNumber = value;
    }

    public String getVendorContractNumber() {
        return vendorContractNumber;
    }

    public void setVendorContractNumber(String value) {
        vendorContractNumber = value;
    }

    public BigDecimal getSubagencyContractFare() {
        return subagencyContractFare;
    }

    public void setSubagencyContractFare(BigDecimal value) {
        subagencyContractFare = value;
    }

    public BigDecimal getSubagencyContractPenalty() {
        return subagencyContractPenalty;
    }

    public void setSubagencyContractPenalty(BigDecimal value) {
        subagencyContractPenalty = value;
    }

    public BigDecimal getSubagencyContractTaxesForBlankSum() {
        return subagencyContractTaxesForBlankSum;
    }

    public void setSubagencyContractTaxesForBlankSum(BigDecimal value) {
        subagencyContractTaxesForBlankSum = value;
    }

    public BigDecimal getSubagencyContractOtherTaxesSum() {
        return subagencyContractOtherTaxesSum;
    }

    public void setSubagencyContractOtherTaxesSum(BigDecimal value) {
        subagencyContractOtherTaxesSum = value;
    }

    public BigDecimal getSubagencyContractTotalSum() {
        return subagencyContractTotalSum;
    }

    public void setSubagencyContractTotalSum(BigDecimal value) {
        subagencyContractTotalSum = value;
    }

    public EntityReference getClient() {
        return client;
    }

    public void setClient(EntityReference value) {
        client = value;
    }

    public String getClientAccountingCode() {
        return clientAccountingCode;
    }

    public void setClientAccountingCode(String value) {
        clientAccountingCode = value;
    }

    public Date getDateOfClientPayment() {
        return dateOfClientPayment;
    }

    public void setDateOfClientPayment(Date value) {
        dateOfClientPayment = value;
    }

    public Date getDateOfVendorPayment() {
        return dateOfVendorPayment;
    }

    public void setDateOfVendorPayment(Date value) {
        dateOfVendorPayment = value;
    }

    public OperationBatch getOperationBatch() {
        return operationBatch;
    }

    public void setOperationBatch(OperationBatch value) {
        operationBatch = value;
    }

    public EntityReference getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference value) {
        supplier = value;
    }

    public String getSortingTicketNumber() {
        return sortingTicketNumber;
    }

    public void setSortingTicketNumber(String value) {
        sortingTicketNumber = value;
    }

    public EntityReference getClientFopAgent() {
        return clientFopAgent;
    }

    public void setClientFopAgent(EntityReference value) {
        clientFopAgent = value;
    }

    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public String getMilitaryClaimNumber() {
        return militaryClaimNumber;
    }

    public void setMilitaryClaimNumber(String value) {
        militaryClaimNumber = value;
    }

    /**
     * Returns null when no rate was set, which differs from a stored 0.0; vatValue is not
     * consulted.
     */
    public Double getVatRate() {
        return vatRate;
    }

    public void setVatRate(Double value) {
        vatRate = value;
    }

    public BigDecimal getVatValue() {
        return vatValue;
    }

    public void setVatValue(BigDecimal value) {
        vatValue = value;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    public BigDecimal getVendorFopAmount() {
        return vendorFopAmount;
    }

    public void setVendorFopAmount(BigDecimal value) {
        vendorFopAmount = value;
    }

    public BigDecimal getSubagentFopAmount() {
        return subagentFopAmount;
    }

    public void setSubagentFopAmount(BigDecimal value) {
        subagentFopAmount = value;
    }

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    public BigDecimal getClientFopAddAmount() {
        return clientFopAddAmount;
    }

    public void setClientFopAddAmount(BigDecimal value) {
        clientFopAddAmount = value;
    }

    public BigDecimal getClientFopTotalAddAmount() {
        return clientFopTotalAddAmount;
    }

    public void setClientFopTotalAddAmount(BigDecimal value) {
        clientFopTotalAddAmount = value;
    }

    public boolean isHasUserErrors() {
        return hasUserErrors;
    }

    public void setHasUserErrors(boolean value) {
        hasUserErrors = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    /**
     * Returns the stored value without consulting status or reservationStatus; the three can
     * disagree if they were set that way.
     */
    public WorkflowStatus getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(WorkflowStatus value) {
        workflowStatus = value;
    }

    public Date getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Date value) {
        timeLimit = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public Date getBookingCreateDate() {
        return bookingCreateDate;
    }

    public void setBookingCreateDate(Date value) {
        bookingCreateDate = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public BigDecimal getAgentPenaltyForService() {
        return agentPenaltyForService;
    }

    public void setAgentPenaltyForService(BigDecimal value) {
        agentPenaltyForService = value;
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

    public CardVendor getClientCardVendor() {
        return clientCardVendor;
    }

    public void setClientCardVendor(CardVendor value) {
        clientCardVendor = value;
    }

    public CardVendor getSupplierCardVendor() {
        return supplierCardVendor;
    }

    public void setSupplierCardVendor(CardVendor value) {
        supplierCardVendor = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    public boolean isInFinanceDocuments() {
        return inFinanceDocuments;
    }

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public boolean isInDelivery() {
        return inDelivery;
    }

    public void setInDelivery(boolean value) {
        inDelivery = value;
    }

    public EntityReference getBranch() {
        return branch;
    }

    public void setBranch(EntityReference value) {
        branch = value;
    }

    public EntityReference getHolding() {
        return holding;
    }

    public void setHolding(EntityReference value) {
        holding = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public ProfileGroupReference getProfileGroup() {
        return profileGroup;
    }

    public void setProfileGroup(ProfileGroupReference value) {
        profileGroup = value;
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

    public String getRouteLineCodes() {
        return routeLineCodes;
    }

    public void setRouteLineCodes(String value) {
        routeLineCodes = value;
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType value) {
        reservationType = value;
    }

    /**
     * Returns the stored uid string as set; nothing here resolves it or checks that the product it
     * names exists.
     */
    public String getNextProductUid() {
        return nextProductUid;
    }

    public void setNextProductUid(String value) {
        nextProductUid = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public BigDecimal getHotelBaseSum() {
        return hotelBaseSum;
    }

    public void setHotelBaseSum(BigDecimal value) {
        hotelBaseSum = value;
    }

    public BigDecimal getHotelComissionSum() {
        return hotelComissionSum;
    }

    public void setHotelComissionSum(BigDecimal value) {
        hotelComissionSum = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public CountryReference getHotelCountry() {
        return hotelCountry;
    }

    public void setHotelCountry(CountryReference value) {
        hotelCountry = value;
    }

    public GeoLocationReference getHotelCity() {
        return hotelCity;
    }

    public void setHotelCity(GeoLocationReference value) {
        hotelCity = value;
    }

    public Date getHotelCheckInDate() {
        return hotelCheckInDate;
    }

    public void setHotelCheckInDate(Date value) {
        hotelCheckInDate = value;
    }

    public Date getHotelCheckOutDate() {
        return hotelCheckOutDate;
    }

    public void setHotelCheckOutDate(Date value) {
        hotelCheckOutDate = value;
    }

    public Date getFirstDepartureDate() {
        return firstDepartureDate;
    }

    public void setFirstDepartureDate(Date value) {
        firstDepartureDate = value;
    }

    public Date getLastArrivalDate() {
        return lastArrivalDate;
    }

    public void setLastArrivalDate(Date value) {
        lastArrivalDate = value;
    }

    public EntityReference getMediator() {
        return mediator;
    }

    public void setMediator(EntityReference value) {
        mediator = value;
    }

    public Date getShipmentsDate() {
        return shipmentsDate;
    }

    public void setShipmentsDate(Date value) {
        shipmentsDate = value;
    }

    public Date getShipmentsDateSubagent() {
        return shipmentsDateSubagent;
    }

    public void setShipmentsDateSubagent(Date value) {
        shipmentsDateSubagent = value;
    }

    public EntityReference getClientPrepaymentDocument() {
        return clientPrepaymentDocument;
    }

    public void setClientPrepaymentDocument(EntityReference value) {
        clientPrepaymentDocument = value;
    }

    public EntityReference getSubagentPrepaymentDocument() {
        return subagentPrepaymentDocument;
    }

    public void setSubagentPrepaymentDocument(EntityReference value) {
        subagentPrepaymentDocument = value;
    }

    /**
     * Reports only the stored flag; it is not computed from clientFopTypes, vendorFopTypes or the
     * FopAmount fields.
     */
    public boolean isFopComponentsAllUsed() {
        return fopComponentsAllUsed;
    }

    public void setFopComponentsAllUsed(boolean value) {
        fopComponentsAllUsed = value;
    }

    public EntityReference getUniversalProductDescription() {
        return universalProductDescription;
    }

    public void setUniversalProductDescription(EntityReference value) {
        universalProductDescription = value;
    }

    public AdditionalServiceCategory getAdditionalServiceCategory() {
        return additionalServiceCategory;
    }

    public void setAdditionalServiceCategory(AdditionalServiceCategory value) {
        additionalServiceCategory = value;
    }

    public Double getBspCommissionRate() {
        return bspCommissionRate;
    }

    public void setBspCommissionRate(Double value) {
        bspCommissionRate = value;
    }

    public BigDecimal getBspCommissionValue() {
        return bspCommissionValue;
    }

    public void setBspCommissionValue(BigDecimal value) {
        bspCommissionValue = value;
    }

    public ReservationStatus getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(ReservationStatus value) {
        reservationStatus = value;
    }

    public AgreementType getVendorContractAgreementType() {
        return vendorContractAgreementType;
    }

    public void setVendorContractAgreementType(AgreementType value) {
        vendorContractAgreementType = value;
    }

    public AgreementType getClientContractAgreementType() {
        return clientContractAgreementType;
    }

    public void setClientContractAgreementType(AgreementType value) {
        clientContractAgreementType = value;
    }

    public BigDecimal getBaseSum() {
        return baseSum;
    }

    public void setBaseSum(BigDecimal value) {
        baseSum = value;
    }

    public boolean isProductVoidingFopComponentsAllUsed() {
        return productVoidingFopComponentsAllUsed;
    }

    public void setProductVoidingFopComponentsAllUsed(boolean value) {
        productVoidingFopComponentsAllUsed = value;
    }

    public TicketType getProductVoidingTicketType() {
        return productVoidingTicketType;
    }

    public void setProductVoidingTicketType(TicketType value) {
        productVoidingTicketType = value;
    }

    public Date getProductVoidingShipmentsDate() {
        return productVoidingShipmentsDate;
    }

    public void setProductVoidingShipmentsDate(Date value) {
        productVoidingShipmentsDate = value;
    }

    public Date getProductVoidingShipmentsDateSubagent() {
        return productVoidingShipmentsDateSubagent;
    }

    public void setProductVoidingShipmentsDateSubagent(Date value) {
        productVoidingShipmentsDateSubagent = value;
    }

    /**
     * Like every list getter below, returns the backing list itself; since no setter exists,
     * replacing the contents means calling clear and then addAll on the result.
     */
    public List<EntityReference> getClientShipments() {
        return clientShipments;
    }

    public List<EntityReference> getSubagencyShipments() {
        return subagencyShipments;
    }

    /**
     * Independent of getRecordLocator(): adding here does not update the scalar, and setting the
     * scalar does not add here.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Keeps GdsName values in insertion order; the scalar gdsName is not refreshed from this list.
     */
    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * bookingPccList and bookingAgentCodes pair with the scalar bookingPcc and bookingAgentCode by
     * name only, and each side is changed separately.
     */
    public List<String> getBookingPccList() {
        return bookingPccList;
    }

    public List<String> getBookingAgentCodes() {
        return bookingAgentCodes;
    }

    public List<String> getTravellersPassportsNumbers() {
        return travellersPassportsNumbers;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    /**
     * The list does not deduplicate, so the same EntityReference added twice is listed twice.
     */
    public List<EntityReference> getPassengers() {
        return passengers;
    }

    public List<String> getSncs() {
        return sncs;
    }

    public List<PaymentType> getClientFopTypes() {
        return clientFopTypes;
    }

    public List<PaymentType> getClientFeesFopTypes() {
        return clientFeesFopTypes;
    }

    public List<PaymentType> getSubagentFopTypes() {
        return subagentFopTypes;
    }

    public List<PaymentType> getSubagentFeesFopTypes() {
        return subagentFeesFopTypes;
    }

    public List<PaymentType> getVendorFopTypes() {
        return vendorFopTypes;
    }

    public List<AirlineReference> getOperatingCarriers() {
        return operatingCarriers;
    }

    /**
     * Independent of getCostCenter(); the local and English value lists next to it are not kept at
     * the same size as this one.
     */
    public List<String> getCostCenterList() {
        return costCenterList;
    }

    public List<String> getCostCenterLocalValueList() {
        return costCenterLocalValueList;
    }

    public List<String> getCostCenterEnglishValueList() {
        return costCenterEnglishValueList;
    }

    public List<ProfileGroupReference> getClientGroups() {
        return clientGroups;
    }

    public List<ProfileGroupReference> getSubagencyGroups() {
        return subagencyGroups;
    }

    /**
     * Separate from getClientShipments() and getSubagencyShipments(); adding to one of those does
     * not add here.
     */
    public List<EntityReference> getShipments() {
        return shipments;
    }

    public List<EntityReference> getPayers() {
        return payers;
    }

    public List<EntityReference> getReceipts() {
        return receipts;
    }

    public List<ProfileGroupReference> getTravellersGroups() {
        return travellersGroups;
    }

    public List<ProfileGroupReference> getAgentsGroups() {
        return agentsGroups;
    }

    public List<String> getCustomerProfileEmploymentsUids() {
        return customerProfileEmploymentsUids;
    }

    /**
     * Like the other list getters, never returns null, so callers can iterate without a null check
     * even when nothing was added.
     */
    public List<String> getExternalCodes() {
        return externalCodes;
    }
}
