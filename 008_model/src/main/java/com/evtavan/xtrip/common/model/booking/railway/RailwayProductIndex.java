/*
 * Holds a flat set of values describing one railway product, under a uid passed to EntityIndex,
 * whose type argument is BookingFile. Values are kept as simple types: strings, dates, BigDecimal
 * amounts, boxed Double rates, boolean state and error flags, references to profile and dictionary
 * entities, and lists where several values can apply. The nested Property enum names every field
 * with a constant of the same spelling, in declaration order. No field is derived from another
 * here; unlike RailwayProduct, list fields are not final, and their setters replace the whole
 * list.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PrincipalReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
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

/**
 * EntityIndex is parameterized by BookingFile, not by RailwayProduct, although the fields describe
 * a railway product.
 */
public class RailwayProductIndex extends EntityIndex<BookingFile> {

    /**
     * Fixes the serialization version; instances serialized with another value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1306964760844685715L;

    /**
     * Each constant matches one field by exact name, and the constants follow the field
     * declarations one for one. Nothing in the code links a constant to its field, so adding,
     * renaming or removing a field needs the same change here. Inserting a constant mid-list also
     * shifts the ordinal of every constant after it, which matters to any code that stores
     * ordinals.
     */
    public enum Property {
        productType, bookingNumber, recordLocator, gdsName, rulesGdsName, displayedRecordLocator, displayedGdsName, systemNumber, providerSystemNumber, emdNumber, status, issueDate, salesPoint, agency, agent, sellAgent, subagency, supplier, provider, validatorCode, blankOwner, blankOwnerCode, routeLine, checked, completed, eticket, forcedRefund, penalty, equivalentTotalFare, equivalentTotalVAT, equivalentFareCurrency, relatedTicketNo, blankType, hasStockControlErrors, hasWarnings, hasErrors, hasRulesErrors, ticketType, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, clientFeeValue, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, client, dateOfClientPayment, dateOfVendorPayment, clientFopAgent, hasClientDebt, cancellationDate, hasOtherErrors, departureDate, issueDateTime, vendorFopAmount, subagentFopAmount, clientFopAmount, segmentsEquivalentFare, reservedSeatsEquivalentFare, taxesEquivalentFare, timeLimit, nextProductUid, hasNotes, holding, branch, inFinanceDocuments, inDelivery, serviceLocationType, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, profileGroup, carrier, costCenter, costCenterLocalValue, costCenterEnglishValue, comments, mediator, recordLocators, gdsNames, travellers, sncs, passengerTypes, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, carriageTypes, compartmentTypes, serviceClasses, trainNumbers, travellerDocNumbers, carriers, costCenterList, costCenterLocalValueList, costCenterEnglishValueList
    }
    /**
     * ProductType comes from the commission package; it is stored as given, with no check that it
     * denotes a railway product.
     */
    private ProductType productType;
    private String bookingNumber;
    /**
     * recordLocator and displayedRecordLocator, and the three GDS names, are independent fields;
     * nothing here derives the displayed values from the others or keeps them equal.
     */
    private String recordLocator;
    private GdsName gdsName;
    private GdsName rulesGdsName;
    private String displayedRecordLocator;
    private GdsName displayedGdsName;
    /**
     * systemNumber, providerSystemNumber and emdNumber are free strings with no format or
     * uniqueness check.
     */
    private String systemNumber;
    private String providerSystemNumber;
    private String emdNumber;
    /**
     * Status is a ProductStatus value and may be null until set.
     */
    private ProductStatus status;
    /**
     * issueDate and issueDateTime are separate Date fields; neither is derived from or truncated
     * to the other here, and both are returned as the same mutable object that was set.
     */
    private Date issueDate;
    /**
     * The profile references from salesPoint to provider may each be null, and none is checked
     * against the others, so an agent need not belong to the agency stored beside it.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    private EntityReference<Person> sellAgent;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> provider;
    /**
     * validatorCode is kept as a plain string; unlike RailwayProduct, there is no validator
     * reference beside it.
     */
    private String validatorCode;
    /**
     * blankOwner and blankOwnerCode are stored separately and are not kept in step.
     */
    private EntityReference<Organization> blankOwner;
    private String blankOwnerCode;
    private String routeLine;
    /**
     * Primitive flags default to false, so an index built with either constructor reports false
     * for each until it is set.
     */
    private boolean checked;
    private boolean completed;
    private boolean eticket;
    private boolean forcedRefund;
    private BigDecimal penalty;
    /**
     * equivalentTotalFare and equivalentTotalVAT carry no currency; equivalentFareCurrency holds
     * it as a separate string, which callers must set together with the amounts.
     */
    private BigDecimal equivalentTotalFare;
    private BigDecimal equivalentTotalVAT;
    private String equivalentFareCurrency;
    private String relatedTicketNo;
    /**
     * This is a BlankTypeReference, while RailwayProduct uses DictionaryReference<BlankType>; the
     * two are different types, and this class does not convert between them.
     */
    private BlankTypeReference blankType;
    /**
     * The four has-flags are independent; hasErrors is not computed from hasStockControlErrors,
     * hasRulesErrors or hasOtherErrors, so each must be set on its own.
     */
    private boolean hasStockControlErrors;
    private boolean hasWarnings;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    private TicketType ticketType;
    /**
     * Rates are boxed Double so that a missing rate is null rather than 0.0; as binary floating
     * point, they may not hold a decimal such as 0.1 exactly, while the matching values are
     * BigDecimal.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
    /**
     * For each party, commission, fee and bonus are each kept as a rate and a value with no link
     * between them: a rate of 10 with a null value, or a value with a null rate, is stored as
     * given.
     */
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientCommissionValue;
    private Double vendorFeeRate;
    private Double subagencyFeeRate;
    private Double clientFeeRate;
    private BigDecimal vendorFeeValue;
    private BigDecimal subagencyFeeValue;
    private BigDecimal clientFeeValue;
    /**
     * Bonus fields are declared rate then value per party, unlike the commission and fee fields,
     * which put all rates before all values; the Property constants follow the same order.
     */
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    private EntityReference<Organization> client;
    /**
     * Payment and cancellation dates are nullable and are not checked against issueDate or
     * departureDate.
     */
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    private EntityReference<Person> clientFopAgent;
    /**
     * hasClientDebt is a stored flag, not computed from clientFopAmount or the payment dates.
     */
    private boolean hasClientDebt;
    private Date cancellationDate;
    private boolean hasOtherErrors;
    private Date departureDate;
    private Date issueDateTime;
    /**
     * vendorFopAmount, subagentFopAmount and clientFopAmount are separate totals; nothing here
     * compares them with each other or with equivalentTotalFare.
     */
    private BigDecimal vendorFopAmount;
    private BigDecimal subagentFopAmount;
    private BigDecimal clientFopAmount;
    /**
     * The three equivalent fare parts are not checked against equivalentTotalFare: parts of 100,
     * 20 and 5 with a total of 130 are stored as they are, and no error flag is set.
     */
    private BigDecimal segmentsEquivalentFare;
    private BigDecimal reservedSeatsEquivalentFare;
    private BigDecimal taxesEquivalentFare;
    private Date timeLimit;
    /**
     * Only the next product's uid is kept, as a string, whereas RailwayProduct holds the product
     * object itself; there is no previous-product counterpart here.
     */
    private String nextProductUid;
    private boolean hasNotes;
    private EntityReference<Holding> holding;
    private EntityReference<Branch> branch;
    /**
     * inFinanceDocuments and inDelivery are stored flags, false until set.
     */
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    private ServiceLocationType serviceLocationType;
    /**
     * The three agent penalty amounts are stored apart from penalty, and none is summed into
     * another here.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    private ProfileGroupReference profileGroup;
    /**
     * A single PrincipalReference carrier sits beside the carriers list of
     * DictionaryReference<RailwayCarrier>; the types differ, and nothing keeps one in the other.
     */
    private PrincipalReference carrier;
    /**
     * costCenter and its local and English values are single strings, each with a matching list
     * field further down; the singular and list forms are not kept in sync.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String comments;
    private EntityReference<Organization> mediator;
    /**
     * List fields start as empty ArrayLists, but each has a setter that stores the caller's list
     * reference itself, including null; after null is set, the getter returns null.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<String> travellers = new ArrayList<>();
    /**
     * travellers and sncs are string lists with no positional link between them.
     */
    private List<String> sncs = new ArrayList<>();
    /**
     * Passenger types are DictionaryReference<PassengerType> here, while RailwayProduct uses
     * PassengerTypeReference.
     */
    private List<DictionaryReference<PassengerType>> passengerTypes = new ArrayList<>();
    /**
     * There are five PaymentType lists, for client, client fees, subagent, subagent fees and
     * vendor forms of payment; an empty list and a null list are both possible states.
     */
    private List<PaymentType> clientFopTypes = new ArrayList<>();
    private List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private List<PaymentType> vendorFopTypes = new ArrayList<>();
    /**
     * These hold values of CarriageType, CompartmentType and ServiceClass; as plain lists, they
     * allow duplicates and keep insertion order.
     */
    private List<CarriageType> carriageTypes = new ArrayList<>();
    private List<CompartmentType> compartmentTypes = new ArrayList<>();
    private List<ServiceClass> serviceClasses = new ArrayList<>();
    private List<String> trainNumbers = new ArrayList<>();
    private List<String> travellerDocNumbers = new ArrayList<>();
    private List<DictionaryReference<RailwayCarrier>> carriers = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();

    /**
     * Gives no uid; EntityIndex's no-argument constructor is called implicitly.
     */
    public RailwayProductIndex() {
    }

    /**
     * Passes the uid to EntityIndex; every field of this class keeps its default: null references
     * and amounts, false flags and empty lists.
     */
    public RailwayProductIndex(String uid) {
        super(uid);
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType value) {
        productType = value;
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

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public GdsName getRulesGdsName() {
        return rulesGdsName;
    }

    public void setRulesGdsName(GdsName value) {
        rulesGdsName = value;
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

    public String getSystemNumber() {
        return systemNumber;
    }

    /**
     * Takes the string as is, with no trimming or format check.
     */
    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        providerSystemNumber = value;
    }

    public String getEmdNumber() {
        return emdNumber;
    }

    public void setEmdNumber(String value) {
        emdNumber = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    /**
     * Accepts null, which clears the status.
     */
    public void setStatus(ProductStatus value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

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

    public EntityReference<Person> getSellAgent() {
        return sellAgent;
    }

    public void setSellAgent(EntityReference<Person> value) {
        sellAgent = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getProvider() {
        return provider;
    }

    public void setProvider(EntityReference<Organization> value) {
        provider = value;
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

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String value) {
        blankOwnerCode = value;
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

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    /**
     * Returns the stored total as set, including null; it is not recomputed from the fare parts.
     */
    public BigDecimal getEquivalentTotalFare() {
        return equivalentTotalFare;
    }

    public void setEquivalentTotalFare(BigDecimal value) {
        equivalentTotalFare = value;
    }

    public BigDecimal getEquivalentTotalVAT() {
        return equivalentTotalVAT;
    }

    public void setEquivalentTotalVAT(BigDecimal value) {
        equivalentTotalVAT = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    /**
     * Takes any string; no currency-code check is made.
     */
    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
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

    /**
     * Named isHas... because the field starts with has; under JavaBeans naming, the property is
     * still hasStockControlErrors, the same spelling as its Property constant.
     */
    public boolean isHasStockControlErrors() {
        return hasStockControlErrors;
    }

    public void setHasStockControlErrors(boolean value) {
        hasStockControlErrors = value;
    }

    public boolean isHasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean value) {
        hasWarnings = value;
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

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    /**
     * Returns the boxed rate; assigning a null result to a double would throw a
     * NullPointerException on unboxing.
     */
    public Double getVendorCommissionRate() {
        return vendorCommissionRate;
    }

    /**
     * Accepts null or any double, including negative or NaN values; no range is enforced.
     */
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

    /**
     * Stores the BigDecimal as given, with its own scale; no rounding is applied, so 12.5 and
     * 12.50 stay distinct under equals.
     */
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

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public Double getVendorBonusRate() {
        return vendorBonusRate;
    }

    /**
     * Follows the same rules as the commission rate setters: null and any double are accepted.
     */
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

    public EntityReference<Person> getClientFopAgent() {
        return clientFopAgent;
    }

    public void setClientFopAgent(EntityReference<Person> value) {
        clientFopAgent = value;
    }

    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * Stores the same mutable Date object the caller passed.
     */
    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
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

    /**
     * Returns the stored part only; no sum with the other fare parts is made.
     */
    public BigDecimal getSegmentsEquivalentFare() {
        return segmentsEquivalentFare;
    }

    public void setSegmentsEquivalentFare(BigDecimal value) {
        segmentsEquivalentFare = value;
    }

    public BigDecimal getReservedSeatsEquivalentFare() {
        return reservedSeatsEquivalentFare;
    }

    public void setReservedSeatsEquivalentFare(BigDecimal value) {
        reservedSeatsEquivalentFare = value;
    }

    public BigDecimal getTaxesEquivalentFare() {
        return taxesEquivalentFare;
    }

    public void setTaxesEquivalentFare(BigDecimal value) {
        taxesEquivalentFare = value;
    }

    public Date getTimeLimit() {
        return timeLimit;
    }

    /**
     * A nullable Date with no check against issueDate or departureDate.
     */
    public void setTimeLimit(Date value) {
        timeLimit = value;
    }

    /**
     * The uid string is returned as set; it is not resolved to a product here.
     */
    public String getNextProductUid() {
        return nextProductUid;
    }

    /**
     * Accepts any string or null, with no check that it names an existing product.
     */
    public void setNextProductUid(String value) {
        nextProductUid = value;
    }

    public boolean isHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean value) {
        hasNotes = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    /**
     * holding is stored without any check that the branch or agency belongs to it.
     */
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

    public void setInFinanceDocuments(boolean value) {
        inFinanceDocuments = value;
    }

    public boolean isInDelivery() {
        return inDelivery;
    }

    public void setInDelivery(boolean value) {
        inDelivery = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public BigDecimal getAgentPenaltyForProduct() {
        return agentPenaltyForProduct;
    }

    /**
     * Stored apart from penalty; setting one does not change the other.
     */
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

    public ProfileGroupReference getProfileGroup() {
        return profileGroup;
    }

    /**
     * Accepts null; no link to client or holding is kept.
     */
    public void setProfileGroup(ProfileGroupReference value) {
        profileGroup = value;
    }

    public PrincipalReference getCarrier() {
        return carrier;
    }

    /**
     * Sets the single carrier only; the carriers list is untouched.
     */
    public void setCarrier(PrincipalReference value) {
        carrier = value;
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

    /**
     * Free text, with no length limit set here.
     */
    public void setComments(String value) {
        comments = value;
    }

    public EntityReference<Organization> getMediator() {
        return mediator;
    }

    /**
     * Another Organization reference, independent of agency, subagency, supplier and provider.
     */
    public void setMediator(EntityReference<Organization> value) {
        mediator = value;
    }

    /**
     * Returns the stored list itself, so a caller's changes go straight into this index.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the given list without copying, so the caller's later changes to it show through
     * getRecordLocators; the same holds for every list setter below.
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

    public List<String> getTravellers() {
        return travellers;
    }

    public void setTravellers(List<String> value) {
        travellers = value;
    }

    public List<String> getSncs() {
        return sncs;
    }

    public void setSncs(List<String> value) {
        sncs = value;
    }

    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        return passengerTypes;
    }

    public void setPassengerTypes(List<DictionaryReference<PassengerType>> value) {
        passengerTypes = value;
    }

    public List<PaymentType> getClientFopTypes() {
        return clientFopTypes;
    }

    /**
     * Replaces only the client list; the fee list and the other parties' lists keep their own
     * references.
     */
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

    /**
     * May return null if setCarriageTypes was given null.
     */
    public List<CarriageType> getCarriageTypes() {
        return carriageTypes;
    }

    public void setCarriageTypes(List<CarriageType> value) {
        carriageTypes = value;
    }

    public List<CompartmentType> getCompartmentTypes() {
        return compartmentTypes;
    }

    public void setCompartmentTypes(List<CompartmentType> value) {
        compartmentTypes = value;
    }

    public List<ServiceClass> getServiceClasses() {
        return serviceClasses;
    }

    public void setServiceClasses(List<ServiceClass> value) {
        serviceClasses = value;
    }

    /**
     * Train numbers are plain strings; duplicates and order stay as the caller built the list.
     */
    public List<String> getTrainNumbers() {
        return trainNumbers;
    }

    public void setTrainNumbers(List<String> value) {
        trainNumbers = value;
    }

    public List<String> getTravellerDocNumbers() {
        return travellerDocNumbers;
    }

    public void setTravellerDocNumbers(List<String> value) {
        travellerDocNumbers = value;
    }

    public List<DictionaryReference<RailwayCarrier>> getCarriers() {
        return carriers;
    }

    /**
     * Replaces the carriers list; the single carrier field is left unchanged.
     */
    public void setCarriers(List<DictionaryReference<RailwayCarrier>> value) {
        carriers = value;
    }

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    /**
     * Replaces only the list; costCenter stays as it was, and the same goes for the local and
     * English list setters below.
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
     * The last list setter; like the others, it accepts null.
     */
    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }
}
