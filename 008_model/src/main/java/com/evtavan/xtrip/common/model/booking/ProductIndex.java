/*
 * Holds a wide, flat record of values as an EntityIndex over BookingFile: identifiers and
 * locators, statuses, dates, Organization and Person references, and fare, tax, commission, fee,
 * bonus and VAT amounts. It also holds error and warning flags, route data and many multi-value
 * lists. Property names these fields, one constant each, in declaration order. Nothing here
 * computes anything: every setter assigns its argument and every getter returns the stored object,
 * so Dates and lists are shared with callers. Amounts and rates are boxed, so they can be null,
 * while boolean and int fields start at false and 0.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = 636602243722076858L;

    /**
     * The constants match the fields below name for name and in the same order, from timelimit to
     * bookingPccList; a field added later needs its own constant here to keep the two aligned.
     */
    public enum Property {
        timelimit, notes, income, mediator, bookingNumber, recordLocator, reservationUid, gdsName, displayedRecordLocator, displayedGdsName, rulesGdsName, blankOwnerNumber, firstTicketNumber, status, travellerName, passengerName, issueDate, issueDateTime, firstFlightDate, lastFlightDate, lastArrivalDate, salesPoint, reservationSalesPoint, agency, agent, sellAgent, bookAgent, subagency, militaryClaimNumber, validatorCode, blankOwner, tourCode, issuingAgentCode, bookingAgentCode, conjCount, routeLine, checked, completed, valid, eticket, penalty, equivalentFare, equivalentFareCurrency, base, baseFareCurrency, includeVat, relatedTicketNo, blankType, carrier, carrierNumber, carrierName, hasWarnings, hasStockControlErrors, hasErrors, hasRulesErrors, passengerType, productCategory, tariffType, ticketType, mcoCategory, totalSum, totalEquivalentFare, taxesForBlankSum, taxesOtherSum, taxesSum, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, vendorCommissionBaseValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, clientFeeValue, vendorBspCommissionRate, vendorBspCommissionValue, vendorBspCommissionBaseValue, exchangeRate, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, client, clientAccountingCode, dateOfClientPayment, dateOfVendorPayment, operationBatch, supplier, sortingTicketNumber, clientFopAgent, hasClientDebt, vatRate, vatValue, duplicate, cancellationDate, tripartiteContract, tripartiteContractCode, tripartiteContractDiscountCode, vendorFopAmount, subagentFopAmount, clientFopAmount, clientFopAddAmount, clientFopTotalAddAmount, hasUserErrors, segmentsCount, subsidizedTariff, hasOtherErrors, forcedRefund, bspCommissionRate, bspCommissionValue, transportationType, clientCardVendor, supplierCardVendor, lowestAvailableFare, higherBenchmarkFare, actualTicketFare, overallDestination, validatingCarrier, overallClassService, costCodes, reasonCodes, hbf1Bkg, hbf1Tkt, hbf2Bkg, hbf2Tkt, laf1Bkg, laf1Tkt, laf2Bkg, laf2Tkt, laf3Bkg, laf3Tkt, atf1Bkg, atf1Tkt, atf2Bkg, atf2Tkt, lbf1Bkg, lbf1Tkt, lbf2Bkg, lbf2Tkt, lbf3Bkg, lbf3Tkt, p3dBkg, p3dTkt, ctfBkg, ctfTkt, mcoFeesSum, mcoFeesNumbers, hasNotes, inFinanceDocuments, inDelivery, branch, holding, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, email, interline, codeshare, profileGroup, costCenter, costCenterLocalValue, costCenterEnglishValue, routeLineCodes, validatingCarrierCode, hasPendingSsrs, hasErrorSsrs, ssrLastDate, reservationType, comments, mcoReservationRequestStatus, pcc, bookingPcc, reservationStatus, reservationDate, couponStatusState, warningAboutExpiring, payers, recordLocators, gdsNames, ticketNumbers, passengerPassportNumbers, bookingAgentCodes, sncs, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, classOfBookingCodes, flightNos, fareBasises, operatingCarriers, routeCities, routeCountries, costCenterList, costCenterLocalValueList, costCenterEnglishValueList, clientGroups, airlineLocators, aircrafts, bookingPccList
    }
    /**
     * No method derives one field from another, so totals, flags, counts and their single or list
     * counterparts stay exactly as last set, even when a related field changes.
     */
    private Date timelimit;
    private String notes;
    /**
     * A BigDecimal can be null, which differs from zero. Compare amounts with compareTo, since
     * equals treats 1.0 and 1.00 as different while compareTo returns 0 for them.
     */
    private BigDecimal income;
    /**
     * mediator, agency, subagency, blankOwner, client and supplier all reference Organization, so
     * the type cannot tell these roles apart; only the field used decides the role.
     */
    private EntityReference<Organization> mediator;
    private String bookingNumber;
    /**
     * recordLocator holds one value and recordLocators a list; each setter touches only its own
     * field, so any link between the single value and the list is up to the caller.
     */
    private String recordLocator;
    /**
     * A uid kept as a plain string, not as an EntityReference, so no typed link to another entity
     * is held here.
     */
    private String reservationUid;
    /**
     * gdsName, displayedGdsName, rulesGdsName and the gdsNames list are four separate fields;
     * setting one leaves the other three as they were.
     */
    private GdsName gdsName;
    private String displayedRecordLocator;
    private GdsName displayedGdsName;
    private GdsName rulesGdsName;
    private String blankOwnerNumber;
    /**
     * Only one ticket number is kept here; ticketNumbers further down holds a list, and nothing
     * ties this value to any entry of it.
     */
    private String firstTicketNumber;
    /**
     * Uses ProductStatus, while reservationStatus further down uses ReservationStatus; the two are
     * set independently and may disagree.
     */
    private ProductStatus status;
    private String travellerName;
    private String passengerName;
    /**
     * issueDate and issueDateTime are two separate Date fields; setting one does not fill in or
     * truncate the other.
     */
    private Date issueDate;
    private Date issueDateTime;
    /**
     * No ordering check is made, so a firstFlightDate later than lastFlightDate or lastArrivalDate
     * is stored just as given.
     */
    private Date firstFlightDate;
    private Date lastFlightDate;
    private Date lastArrivalDate;
    /**
     * salesPoint and reservationSalesPoint are independent SalesPoint references; either one may
     * be null while the other is set.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<SalesPoint> reservationSalesPoint;
    private EntityReference<Organization> agency;
    /**
     * agent, sellAgent, bookAgent and clientFopAgent are four separate Person references; one
     * person in several roles appears in each field on its own.
     */
    private EntityReference<Person> agent;
    private EntityReference<Person> sellAgent;
    private EntityReference<Person> bookAgent;
    private EntityReference<Organization> subagency;
    private String militaryClaimNumber;
    private String validatorCode;
    private EntityReference<Organization> blankOwner;
    private String tourCode;
    private String issuingAgentCode;
    private String bookingAgentCode;
    /**
     * A primitive int, so it starts at 0 and an unset count cannot be told apart from an explicit
     * zero; segmentsCount further down behaves the same way.
     */
    private int conjCount;
    private String routeLine;
    /**
     * Primitive booleans default to false, so a new index reports not checked, not completed, not
     * valid and not eticket until each is set.
     */
    private boolean checked;
    private boolean completed;
    private boolean valid;
    private boolean eticket;
    /**
     * penalty may be null; code that adds it to other amounts must test for null first, because
     * BigDecimal.add(null) throws NullPointerException.
     */
    private BigDecimal penalty;
    /**
     * Each amount keeps its currency in a separate string, equivalentFareCurrency here and
     * baseFareCurrency for base; no accessor checks that the two are set together.
     */
    private BigDecimal equivalentFare;
    private String equivalentFareCurrency;
    private BigDecimal base;
    private String baseFareCurrency;
    /**
     * includeVat is a plain flag beside vatRate and vatValue; setting it changes neither of them.
     */
    private boolean includeVat;
    private String relatedTicketNo;
    private BlankTypeReference blankType;
    /**
     * carrier is an AirlineReference, while carrierNumber and carrierName are free strings that no
     * accessor keeps in step with it.
     */
    private AirlineReference carrier;
    private String carrierNumber;
    private String carrierName;
    /**
     * hasErrors is stored, not computed from hasWarnings, hasStockControlErrors, hasRulesErrors or
     * the later hasUserErrors and hasOtherErrors, so it can disagree with them.
     */
    private boolean hasWarnings;
    private boolean hasStockControlErrors;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    /**
     * Holds a PassengerTypeReference, which names a PassengerType by its code, rather than the
     * dictionary entry itself.
     */
    private PassengerTypeReference passengerType;
    private ProductCategory productCategory;
    private TariffType tariffType;
    private TicketType ticketType;
    private MCOCategory mcoCategory;
    /**
     * totalSum, totalEquivalentFare and the three tax fields are stored separately; taxesSum is
     * not built from taxesForBlankSum and taxesOtherSum here.
     */
    private BigDecimal totalSum;
    private BigDecimal totalEquivalentFare;
    private BigDecimal taxesForBlankSum;
    private BigDecimal taxesOtherSum;
    private BigDecimal taxesSum;
    /**
     * Rates are Double while the matching values are BigDecimal. When mixing them,
     * BigDecimal.valueOf(0.1) gives 0.1, whereas new BigDecimal(0.1) gives the exact binary value
     * 0.1000000000000000055511151231257827021181583404541015625.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
    /**
     * vendorCommissionValue, vendorCommissionBaseValue and vendorCommissionRate are three
     * independent fields; none is worked out from the others, so they can be mutually
     * inconsistent.
     */
    private BigDecimal vendorCommissionValue;
    private BigDecimal vendorCommissionBaseValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientCommissionValue;
    /**
     * The fee fields follow the commission layout: a Double rate and a BigDecimal value for each
     * of vendor, subagency and client, each set on its own.
     */
    private Double vendorFeeRate;
    private Double subagencyFeeRate;
    private Double clientFeeRate;
    private BigDecimal vendorFeeValue;
    private BigDecimal subagencyFeeValue;
    private BigDecimal clientFeeValue;
    /**
     * This vendorBsp trio is separate from bspCommissionRate and bspCommissionValue declared
     * further down; the two groups are set independently.
     */
    private Double vendorBspCommissionRate;
    private BigDecimal vendorBspCommissionValue;
    private BigDecimal vendorBspCommissionBaseValue;
    /**
     * A boxed Double: null marks it unset, and unboxing a null into a double throws
     * NullPointerException.
     */
    private Double exchangeRate;
    /**
     * Bonus rates and values for vendor, subagency and client use the same Double rate and
     * BigDecimal value split as the commissions and fees.
     */
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    private EntityReference<Organization> client;
    private String clientAccountingCode;
    /**
     * dateOfClientPayment and dateOfVendorPayment are separate nullable Dates; setting one says
     * nothing about the other.
     */
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    /**
     * Holds one of EXCHANGE, REFUND, SELL or VOID, or null when never set.
     */
    private OperationBatch operationBatch;
    private EntityReference<Organization> supplier;
    /**
     * A string stored apart from firstTicketNumber and ticketNumbers; it is not derived from
     * either, so the values can differ.
     */
    private String sortingTicketNumber;
    private EntityReference<Person> clientFopAgent;
    /**
     * A primitive flag, false by default, and set independently of the client Fop amounts below.
     */
    private boolean hasClientDebt;
    /**
     * vatRate and vatValue are set separately; no accessor checks that the value matches the rate.
     */
    private Double vatRate;
    private BigDecimal vatValue;
    /**
     * duplicate stays false until a caller sets it; the class makes no comparison with other
     * indexes.
     */
    private boolean duplicate;
    private Date cancellationDate;
    /**
     * The contract reference and its two code strings are stored apart; changing
     * tripartiteContract leaves tripartiteContractCode and tripartiteContractDiscountCode
     * untouched.
     */
    private EntityReference<Contract> tripartiteContract;
    private String tripartiteContractCode;
    private String tripartiteContractDiscountCode;
    /**
     * The Fop amounts per party are nullable BigDecimals; clientFopTotalAddAmount is its own field
     * and is not summed from clientFopAddAmount.
     */
    private BigDecimal vendorFopAmount;
    private BigDecimal subagentFopAmount;
    private BigDecimal clientFopAmount;
    private BigDecimal clientFopAddAmount;
    private BigDecimal clientFopTotalAddAmount;
    private boolean hasUserErrors;
    private int segmentsCount;
    private boolean subsidizedTariff;
    private boolean hasOtherErrors;
    private boolean forcedRefund;
    private Double bspCommissionRate;
    private BigDecimal bspCommissionValue;
    private TransportationType transportationType;
    /**
     * clientCardVendor and supplierCardVendor are two independent CardVendor fields, each
     * nullable.
     */
    private CardVendor clientCardVendor;
    private CardVendor supplierCardVendor;
    /**
     * These three fares are Double, unlike the BigDecimal amounts; in double arithmetic 0.1 + 0.2
     * gives 0.30000000000000004, so convert to BigDecimal before exact sums.
     */
    private Double lowestAvailableFare;
    private Double higherBenchmarkFare;
    private Double actualTicketFare;
    /**
     * These are the typed GeoLocationReference and AirlineReference, while the route and carrier
     * lists further down use the generic DictionaryReference.
     */
    private GeoLocationReference overallDestination;
    /**
     * validatingCarrier is a reference while validatingCarrierCode below is a plain string; the
     * setters do not keep the two in step.
     */
    private AirlineReference validatingCarrier;
    private String overallClassService;
    /**
     * costCodes and reasonCodes are single strings, unlike the List fields at the end of the
     * class.
     */
    private String costCodes;
    private String reasonCodes;
    /**
     * Twenty-four nullable Double fields follow in Bkg and Tkt pairs, from hbf1 to ctf; each
     * accessor reads or writes exactly one of them.
     */
    private Double hbf1Bkg;
    private Double hbf1Tkt;
    private Double hbf2Bkg;
    private Double hbf2Tkt;
    private Double laf1Bkg;
    private Double laf1Tkt;
    private Double laf2Bkg;
    private Double laf2Tkt;
    private Double laf3Bkg;
    private Double laf3Tkt;
    private Double atf1Bkg;
    private Double atf1Tkt;
    private Double atf2Bkg;
    private Double atf2Tkt;
    private Double lbf1Bkg;
    private Double lbf1Tkt;
    private Double lbf2Bkg;
    private Double lbf2Tkt;
    private Double lbf3Bkg;
    private Double lbf3Tkt;
    private Double p3dBkg;
    private Double p3dTkt;
    /**
     * ctfBkg and ctfTkt close the Bkg and Tkt block; like the others, they stay null until set.
     */
    private Double ctfBkg;
    private Double ctfTkt;
    /**
     * mcoFeesSum is a BigDecimal and mcoFeesNumbers a single string, while ticketNumbers is a
     * List; nothing here splits or sums them.
     */
    private BigDecimal mcoFeesSum;
    private String mcoFeesNumbers;
    /**
     * hasNotes is separate from the notes string near the top; setting notes does not change this
     * flag.
     */
    private boolean hasNotes;
    /**
     * inFinanceDocuments and inDelivery are independent flags, both false until set.
     */
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    /**
     * branch and holding reference Branch and Holding beside agency and subagency; none of these
     * is derived from another here.
     */
    private EntityReference<Branch> branch;
    private EntityReference<Holding> holding;
    /**
     * Three nullable penalty amounts set one by one; they are not added into penalty above, nor it
     * into them.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    /**
     * A plain string; the setter makes no format check.
     */
    private String email;
    /**
     * interline and codeshare are independent flags, so both may be true at once.
     */
    private boolean interline;
    private boolean codeshare;
    /**
     * A single ProfileGroupReference, while clientGroups at the end is a list of
     * DictionaryReference<ProfileGroup>; the two are not linked.
     */
    private ProfileGroupReference profileGroup;
    /**
     * costCenter and its local and English values are single strings; costCenterList,
     * costCenterLocalValueList and costCenterEnglishValueList are separate list forms.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    /**
     * routeLineCodes sits beside routeLine above; both are strings and neither is built from the
     * other.
     */
    private String routeLineCodes;
    private String validatingCarrierCode;
    /**
     * hasPendingSsrs, hasErrorSsrs and ssrLastDate are set separately; a date may be present with
     * both flags false.
     */
    private boolean hasPendingSsrs;
    private boolean hasErrorSsrs;
    private Date ssrLastDate;
    private ReservationType reservationType;
    /**
     * comments is a different field from notes at the top; both are plain strings.
     */
    private String comments;
    private MCOReservationRequestStatus mcoReservationRequestStatus;
    /**
     * pcc and bookingPcc are single strings; bookingPccList at the end is not filled from
     * bookingPcc.
     */
    private String pcc;
    private String bookingPcc;
    private ReservationStatus reservationStatus;
    /**
     * reservationDate is independent of issueDate, issueDateTime and the flight dates.
     */
    private Date reservationDate;
    private CouponStatusState couponStatusState;
    /**
     * A Date rather than a flag, so null, not false, marks it unset.
     */
    private Date warningAboutExpiring;
    /**
     * The lists from here on start as empty ArrayLists, so a new index returns an empty list, not
     * null, from their getters; a setter given null changes that.
     */
    private List<EntityReference<Organization>> payers = new ArrayList<>();
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> ticketNumbers = new ArrayList<>();
    private List<String> passengerPassportNumbers = new ArrayList<>();
    private List<String> bookingAgentCodes = new ArrayList<>();
    private List<String> sncs = new ArrayList<>();
    /**
     * Five PaymentType lists: clientFopTypes, clientFeesFopTypes, subagentFopTypes,
     * subagentFeesFopTypes and vendorFopTypes. An ArrayList lets the same PaymentType repeat in
     * one list or appear in several.
     */
    private List<PaymentType> clientFopTypes = new ArrayList<>();
    private List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private List<PaymentType> vendorFopTypes = new ArrayList<>();
    private List<String> classOfBookingCodes = new ArrayList<>();
    private List<String> flightNos = new ArrayList<>();
    private List<String> fareBasises = new ArrayList<>();
    /**
     * Generic DictionaryReference lists, unlike the typed AirlineReference and
     * GeoLocationReference single fields above.
     */
    private List<DictionaryReference<Airline>> operatingCarriers = new ArrayList<>();
    private List<DictionaryReference<GeoLocation>> routeCities = new ArrayList<>();
    private List<DictionaryReference<Country>> routeCountries = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();
    private List<DictionaryReference<ProfileGroup>> clientGroups = new ArrayList<>();
    private List<String> airlineLocators = new ArrayList<>();
    private List<DictionaryReference<Aircraft>> aircrafts = new ArrayList<>();
    private List<String> bookingPccList = new ArrayList<>();

    /**
     * Leaves the uid to the EntityIndex default constructor; all other fields keep their declared
     * starting values.
     */
    public ProductIndex() {
    }

    /**
     * Hands the uid to EntityIndex; the rest start as declared, so lists are empty, booleans
     * false, ints 0 and objects null.
     */
    public ProductIndex(String uid) {
        super(uid);
    }

    /**
     * Returns the stored Date itself; calling setTime on the result changes this index as well.
     */
    public Date getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(Date value) {
        timelimit = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public BigDecimal getIncome() {
        return income;
    }

    /**
     * BigDecimal is immutable, so a caller cannot alter the stored amount afterwards through its
     * own reference.
     */
    public void setIncome(BigDecimal value) {
        income = value;
    }

    public EntityReference<Organization> getMediator() {
        return mediator;
    }

    public void setMediator(EntityReference<Organization> value) {
        mediator = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public String getReservationUid() {
        return reservationUid;
    }

    public void setReservationUid(String value) {
        reservationUid = value;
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

    public String getBlankOwnerNumber() {
        return blankOwnerNumber;
    }

    public void setBlankOwnerNumber(String value) {
        blankOwnerNumber = value;
    }

    /**
     * May differ from ticketNumbers.get(0), since the two are set through separate setters.
     */
    public String getFirstTicketNumber() {
        return firstTicketNumber;
    }

    public void setFirstTicketNumber(String value) {
        firstTicketNumber = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    /**
     * Accepts any ProductStatus constant or null without a check.
     */
    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String value) {
        passengerName = value;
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

    /**
     * The Date is not copied; a caller that later changes its argument changes the stored
     * issueDateTime too.
     */
    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public Date getFirstFlightDate() {
        return firstFlightDate;
    }

    public void setFirstFlightDate(Date value) {
        firstFlightDate = value;
    }

    public Date getLastFlightDate() {
        return lastFlightDate;
    }

    public void setLastFlightDate(Date value) {
        lastFlightDate = value;
    }

    public Date getLastArrivalDate() {
        return lastArrivalDate;
    }

    public void setLastArrivalDate(Date value) {
        lastArrivalDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<SalesPoint> getReservationSalesPoint() {
        return reservationSalesPoint;
    }

    public void setReservationSalesPoint(EntityReference<SalesPoint> value) {
        reservationSalesPoint = value;
    }

    /**
     * Returns the stored EntityReference object itself, not a copy.
     */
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

    public EntityReference<Person> getSellAgent() {
        return sellAgent;
    }

    public void setSellAgent(EntityReference<Person> value) {
        sellAgent = value;
    }

    public EntityReference<Person> getBookAgent() {
        return bookAgent;
    }

    public void setBookAgent(EntityReference<Person> value) {
        bookAgent = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public String getMilitaryClaimNumber() {
        return militaryClaimNumber;
    }

    public void setMilitaryClaimNumber(String value) {
        militaryClaimNumber = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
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

    public int getConjCount() {
        return conjCount;
    }

    /**
     * Accepts any int, negative values included; no range check is made.
     */
    public void setConjCount(int value) {
        conjCount = value;
    }

    public String getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(String value) {
        routeLine = value;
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

    /**
     * Returns base with the scale the caller gave it; 100 and 100.00 stay different scales, which
     * changes equals but not compareTo.
     */
    public BigDecimal getBase() {
        return base;
    }

    public void setBase(BigDecimal value) {
        base = value;
    }

    public String getBaseFareCurrency() {
        return baseFareCurrency;
    }

    public void setBaseFareCurrency(String value) {
        baseFareCurrency = value;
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

    public AirlineReference getCarrier() {
        return carrier;
    }

    public void setCarrier(AirlineReference value) {
        carrier = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        carrierNumber = value;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String value) {
        carrierName = value;
    }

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

    /**
     * Returns only the stored flag: with hasRulesErrors set to true and hasErrors never set, this
     * still returns false.
     */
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

    public PassengerTypeReference getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerTypeReference value) {
        passengerType = value;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory value) {
        productCategory = value;
    }

    public TariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(TariffType value) {
        tariffType = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public BigDecimal getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(BigDecimal value) {
        totalSum = value;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        totalEquivalentFare = value;
    }

    public BigDecimal getTaxesForBlankSum() {
        return taxesForBlankSum;
    }

    public void setTaxesForBlankSum(BigDecimal value) {
        taxesForBlankSum = value;
    }

    public BigDecimal getTaxesOtherSum() {
        return taxesOtherSum;
    }

    public void setTaxesOtherSum(BigDecimal value) {
        taxesOtherSum = value;
    }

    /**
     * Returns the stored value only: with taxesForBlankSum 10 and taxesOtherSum 5 set but taxesSum
     * never set, this returns null, not 15.
     */
    public BigDecimal getTaxesSum() {
        return taxesSum;
    }

    public void setTaxesSum(BigDecimal value) {
        taxesSum = value;
    }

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

    /**
     * With vendorCommissionRate 5.0 and base 100 set, this still returns whatever
     * setVendorCommissionValue stored, or null; no product is formed here.
     */
    public BigDecimal getVendorCommissionValue() {
        return vendorCommissionValue;
    }

    public void setVendorCommissionValue(BigDecimal value) {
        vendorCommissionValue = value;
    }

    /**
     * Returned as stored; it is not recomputed from vendorCommissionValue or the rate.
     */
    public BigDecimal getVendorCommissionBaseValue() {
        return vendorCommissionBaseValue;
    }

    public void setVendorCommissionBaseValue(BigDecimal value) {
        vendorCommissionBaseValue = value;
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

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public Double getVendorBspCommissionRate() {
        return vendorBspCommissionRate;
    }

    public void setVendorBspCommissionRate(Double value) {
        vendorBspCommissionRate = value;
    }

    public BigDecimal getVendorBspCommissionValue() {
        return vendorBspCommissionValue;
    }

    public void setVendorBspCommissionValue(BigDecimal value) {
        vendorBspCommissionValue = value;
    }

    public BigDecimal getVendorBspCommissionBaseValue() {
        return vendorBspCommissionBaseValue;
    }

    public void setVendorBspCommissionBaseValue(BigDecimal value) {
        vendorBspCommissionBaseValue = value;
    }

    public Double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Accepts null, zero and negative values alike.
     */
    public void setExchangeRate(Double value) {
        exchangeRate = value;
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

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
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

    /**
     * Accepts any OperationBatch constant or null.
     */
    public void setOperationBatch(OperationBatch value) {
        operationBatch = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public String getSortingTicketNumber() {
        return sortingTicketNumber;
    }

    public void setSortingTicketNumber(String value) {
        sortingTicketNumber = value;
    }

    public EntityReference<Person> getClientFopAgent() {
        return clientFopAgent;
    }

    public void setClientFopAgent(EntityReference<Person> value) {
        clientFopAgent = value;
    }

    /**
     * Returns the stored flag only; it is not worked out from dateOfClientPayment or the client
     * Fop amounts.
     */
    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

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

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean value) {
        duplicate = value;
    }

    /**
     * Returns null until setCancellationDate has been called with a Date.
     */
    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    public EntityReference<Contract> getTripartiteContract() {
        return tripartiteContract;
    }

    public void setTripartiteContract(EntityReference<Contract> value) {
        tripartiteContract = value;
    }

    public String getTripartiteContractCode() {
        return tripartiteContractCode;
    }

    public void setTripartiteContractCode(String value) {
        tripartiteContractCode = value;
    }

    public String getTripartiteContractDiscountCode() {
        return tripartiteContractDiscountCode;
    }

    public void setTripartiteContractDiscountCode(String value) {
        tripartiteContractDiscountCode = value;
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

    /**
     * Setting clientFopAddAmount to 10 twice leaves clientFopTotalAddAmount unchanged; the total
     * changes only through its own setter.
     */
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

    public int getSegmentsCount() {
        return segmentsCount;
    }

    /**
     * Accepts any int, so segmentsCount need not match the size of flightNos or any other route
     * list.
     */
    public void setSegmentsCount(int value) {
        segmentsCount = value;
    }

    public boolean isSubsidizedTariff() {
        return subsidizedTariff;
    }

    public void setSubsidizedTariff(boolean value) {
        subsidizedTariff = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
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

    public TransportationType getTransportationType() {
        return transportationType;
    }

    public void setTransportationType(TransportationType value) {
        transportationType = value;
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

    /**
     * Returns null when unset; check for null or use Double.compare on non-null values before
     * comparing fares.
     */
    public Double getLowestAvailableFare() {
        return lowestAvailableFare;
    }

    public void setLowestAvailableFare(Double value) {
        lowestAvailableFare = value;
    }

    public Double getHigherBenchmarkFare() {
        return higherBenchmarkFare;
    }

    public void setHigherBenchmarkFare(Double value) {
        higherBenchmarkFare = value;
    }

    public Double getActualTicketFare() {
        return actualTicketFare;
    }

    public void setActualTicketFare(Double value) {
        actualTicketFare = value;
    }

    public GeoLocationReference getOverallDestination() {
        return overallDestination;
    }

    public void setOverallDestination(GeoLocationReference value) {
        overallDestination = value;
    }

    public AirlineReference getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(AirlineReference value) {
        validatingCarrier = value;
    }

    public String getOverallClassService() {
        return overallClassService;
    }

    public void setOverallClassService(String value) {
        overallClassService = value;
    }

    public String getCostCodes() {
        return costCodes;
    }

    public void setCostCodes(String value) {
        costCodes = value;
    }

    public String getReasonCodes() {
        return reasonCodes;
    }

    public void setReasonCodes(String value) {
        reasonCodes = value;
    }

    /**
     * hbf1Bkg opens the Bkg and Tkt accessors; each pair reads and writes two fields that no
     * method combines.
     */
    public Double getHbf1Bkg() {
        return hbf1Bkg;
    }

    public void setHbf1Bkg(Double value) {
        hbf1Bkg = value;
    }

    public Double getHbf1Tkt() {
        return hbf1Tkt;
    }

    public void setHbf1Tkt(Double value) {
        hbf1Tkt = value;
    }

    public Double getHbf2Bkg() {
        return hbf2Bkg;
    }

    public void setHbf2Bkg(Double value) {
        hbf2Bkg = value;
    }

    public Double getHbf2Tkt() {
        return hbf2Tkt;
    }

    public void setHbf2Tkt(Double value) {
        hbf2Tkt = value;
    }

    public Double getLaf1Bkg() {
        return laf1Bkg;
    }

    public void setLaf1Bkg(Double value) {
        laf1Bkg = value;
    }

    public Double getLaf1Tkt() {
        return laf1Tkt;
    }

    public void setLaf1Tkt(Double value) {
        laf1Tkt = value;
    }

    public Double getLaf2Bkg() {
        return laf2Bkg;
    }

    public void setLaf2Bkg(Double value) {
        laf2Bkg = value;
    }

    public Double getLaf2Tkt() {
        return laf2Tkt;
    }

    public void setLaf2Tkt(Double value) {
        laf2Tkt = value;
    }

    public Double getLaf3Bkg() {
        return laf3Bkg;
    }

    public void setLaf3Bkg(Double value) {
        laf3Bkg = value;
    }

    public Double getLaf3Tkt() {
        return laf3Tkt;
    }

    public void setLaf3Tkt(Double value) {
        laf3Tkt = value;
    }

    public Double getAtf1Bkg() {
        return atf1Bkg;
    }

    public void setAtf1Bkg(Double value) {
        atf1Bkg = value;
    }

    public Double getAtf1Tkt() {
        return atf1Tkt;
    }

    public void setAtf1Tkt(Double value) {
        atf1Tkt = value;
    }

    public Double getAtf2Bkg() {
        return atf2Bkg;
    }

    public void setAtf2Bkg(Double value) {
        atf2Bkg = value;
    }

    public Double getAtf2Tkt() {
        return atf2Tkt;
    }

    public void setAtf2Tkt(Double value) {
        atf2Tkt = value;
    }

    public Double getLbf1Bkg() {
        return lbf1Bkg;
    }

    public void setLbf1Bkg(Double value) {
        lbf1Bkg = value;
    }

    public Double getLbf1Tkt() {
        return lbf1Tkt;
    }

    public void setLbf1Tkt(Double value) {
        lbf1Tkt = value;
    }

    public Double getLbf2Bkg() {
        return lbf2Bkg;
    }

    public void setLbf2Bkg(Double value) {
        lbf2Bkg = value;
    }

    public Double getLbf2Tkt() {
        return lbf2Tkt;
    }

    public void setLbf2Tkt(Double value) {
        lbf2Tkt = value;
    }

    public Double getLbf3Bkg() {
        return lbf3Bkg;
    }

    public void setLbf3Bkg(Double value) {
        lbf3Bkg = value;
    }

    public Double getLbf3Tkt() {
        return lbf3Tkt;
    }

    public void setLbf3Tkt(Double value) {
        lbf3Tkt = value;
    }

    public Double getP3dBkg() {
        return p3dBkg;
    }

    public void setP3dBkg(Double value) {
        p3dBkg = value;
    }

    public Double getP3dTkt() {
        return p3dTkt;
    }

    public void setP3dTkt(Double value) {
        p3dTkt = value;
    }

    public Double getCtfBkg() {
        return ctfBkg;
    }

    public void setCtfBkg(Double value) {
        ctfBkg = value;
    }

    /**
     * The last of the Bkg and Tkt accessors; like the others, it may return null.
     */
    public Double getCtfTkt() {
        return ctfTkt;
    }

    public void setCtfTkt(Double value) {
        ctfTkt = value;
    }

    /**
     * Returns the stored sum; it is not recomputed from mcoFeesNumbers.
     */
    public BigDecimal getMcoFeesSum() {
        return mcoFeesSum;
    }

    public void setMcoFeesSum(BigDecimal value) {
        mcoFeesSum = value;
    }

    public String getMcoFeesNumbers() {
        return mcoFeesNumbers;
    }

    public void setMcoFeesNumbers(String value) {
        mcoFeesNumbers = value;
    }

    /**
     * Returns the flag even when notes is null or empty, since the two are set apart.
     */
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

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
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

    /**
     * Returns the string exactly as set, with no trimming or format check.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    public boolean isInterline() {
        return interline;
    }

    public void setInterline(boolean value) {
        interline = value;
    }

    public boolean isCodeshare() {
        return codeshare;
    }

    public void setCodeshare(boolean value) {
        codeshare = value;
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

    public String getValidatingCarrierCode() {
        return validatingCarrierCode;
    }

    public void setValidatingCarrierCode(String value) {
        validatingCarrierCode = value;
    }

    public boolean isHasPendingSsrs() {
        return hasPendingSsrs;
    }

    public void setHasPendingSsrs(boolean value) {
        hasPendingSsrs = value;
    }

    public boolean isHasErrorSsrs() {
        return hasErrorSsrs;
    }

    public void setHasErrorSsrs(boolean value) {
        hasErrorSsrs = value;
    }

    public Date getSsrLastDate() {
        return ssrLastDate;
    }

    public void setSsrLastDate(Date value) {
        ssrLastDate = value;
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType value) {
        reservationType = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public MCOReservationRequestStatus getMcoReservationRequestStatus() {
        return mcoReservationRequestStatus;
    }

    public void setMcoReservationRequestStatus(MCOReservationRequestStatus value) {
        mcoReservationRequestStatus = value;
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

    public ReservationStatus getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(ReservationStatus value) {
        reservationStatus = value;
    }

    public Date getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(Date value) {
        reservationDate = value;
    }

    public CouponStatusState getCouponStatusState() {
        return couponStatusState;
    }

    public void setCouponStatusState(CouponStatusState value) {
        couponStatusState = value;
    }

    public Date getWarningAboutExpiring() {
        return warningAboutExpiring;
    }

    public void setWarningAboutExpiring(Date value) {
        warningAboutExpiring = value;
    }

    /**
     * Returns the live list, so adding a payer through it changes the index without a setter call.
     */
    public List<EntityReference<Organization>> getPayers() {
        return payers;
    }

    /**
     * Keeps the caller's list object itself; later changes made through the caller's reference
     * show up in this index too.
     */
    public void setPayers(List<EntityReference<Organization>> value) {
        payers = value;
    }

    public List<String> getRecordLocators() {
        return recordLocators;
    }

    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    /**
     * gdsNames keeps insertion order and may hold the same GdsName more than once.
     */
    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getTicketNumbers() {
        return ticketNumbers;
    }

    /**
     * ticketNumbers may hold duplicates in any order; the ArrayList keeps whatever sequence the
     * caller adds.
     */
    public void setTicketNumbers(List<String> value) {
        ticketNumbers = value;
    }

    public List<String> getPassengerPassportNumbers() {
        return passengerPassportNumbers;
    }

    public void setPassengerPassportNumbers(List<String> value) {
        passengerPassportNumbers = value;
    }

    public List<String> getBookingAgentCodes() {
        return bookingAgentCodes;
    }

    public void setBookingAgentCodes(List<String> value) {
        bookingAgentCodes = value;
    }

    public List<String> getSncs() {
        return sncs;
    }

    public void setSncs(List<String> value) {
        sncs = value;
    }

    /**
     * Returns the live PaymentType list; clearing it also empties the client Fop types of this
     * index.
     */
    public List<PaymentType> getClientFopTypes() {
        return clientFopTypes;
    }

    public void setClientFopTypes(List<PaymentType> value) {
        clientFopTypes = value;
    }

    public List<PaymentType> getClientFeesFopTypes() {
        return clientFeesFopTypes;
    }

    public void setClientFeesFopTypes(List<PaymentType> value) {
        clientFeesFopTypes = value;
    }

    public List<PaymentType> getSubagentFopTypes() {
        return subagentFopTypes;
    }

    public void setSubagentFopTypes(List<PaymentType> value) {
        subagentFopTypes = value;
    }

    public List<PaymentType> getSubagentFeesFopTypes() {
        return subagentFeesFopTypes;
    }

    public void setSubagentFeesFopTypes(List<PaymentType> value) {
        subagentFeesFopTypes = value;
    }

    public List<PaymentType> getVendorFopTypes() {
        return vendorFopTypes;
    }

    public void setVendorFopTypes(List<PaymentType> value) {
        vendorFopTypes = value;
    }

    public List<String> getClassOfBookingCodes() {
        return classOfBookingCodes;
    }

    public void setClassOfBookingCodes(List<String> value) {
        classOfBookingCodes = value;
    }

    public List<String> getFlightNos() {
        return flightNos;
    }

    public void setFlightNos(List<String> value) {
        flightNos = value;
    }

    public List<String> getFareBasises() {
        return fareBasises;
    }

    public void setFareBasises(List<String> value) {
        fareBasises = value;
    }

    /**
     * The operatingCarriers list may repeat a carrier; no deduplication is done on add or set.
     */
    public List<DictionaryReference<Airline>> getOperatingCarriers() {
        return operatingCarriers;
    }

    public void setOperatingCarriers(List<DictionaryReference<Airline>> value) {
        operatingCarriers = value;
    }

    /**
     * routeCities and routeCountries are separate lists; adding a city does not add its country to
     * routeCountries.
     */
    public List<DictionaryReference<GeoLocation>> getRouteCities() {
        return routeCities;
    }

    public void setRouteCities(List<DictionaryReference<GeoLocation>> value) {
        routeCities = value;
    }

    public List<DictionaryReference<Country>> getRouteCountries() {
        return routeCountries;
    }

    public void setRouteCountries(List<DictionaryReference<Country>> value) {
        routeCountries = value;
    }

    /**
     * The three cost center lists are set one by one, so nothing keeps their sizes equal; entry i
     * of one need not match entry i of another.
     */
    public List<String> getCostCenterList() {
        return costCenterList;
    }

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

    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }

    /**
     * clientGroups may or may not contain the group held in profileGroup; no link between them is
     * kept.
     */
    public List<DictionaryReference<ProfileGroup>> getClientGroups() {
        return clientGroups;
    }

    public void setClientGroups(List<DictionaryReference<ProfileGroup>> value) {
        clientGroups = value;
    }

    /**
     * airlineLocators is a list separate from recordLocators and airlineLocators entries are not
     * copied into it.
     */
    public List<String> getAirlineLocators() {
        return airlineLocators;
    }

    public void setAirlineLocators(List<String> value) {
        airlineLocators = value;
    }

    public List<DictionaryReference<Aircraft>> getAircrafts() {
        return aircrafts;
    }

    public void setAircrafts(List<DictionaryReference<Aircraft>> value) {
        aircrafts = value;
    }

    /**
     * bookingPccList is the last field, and its Property constant is also the last one.
     */
    public List<String> getBookingPccList() {
        return bookingPccList;
    }

    /**
     * Stores the given list or null; after null, getBookingPccList returns null instead of the
     * empty list a new index starts with.
     */
    public void setBookingPccList(List<String> value) {
        bookingPccList = value;
    }
}
