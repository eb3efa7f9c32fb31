/*
 * A plain holder of values for one accident insurance product record. Each private field is read
 * and written by a getter and setter that do no checking or conversion. The Property enum names
 * those fields one for one, in the same order. The class extends EntityIndex typed on BookingFile
 * and passes an optional uid up to it. Nothing is computed or cross-checked here. Related values,
 * such as a rate and its amount, or the single record locator and the recordLocators list, agree
 * only if whoever fills the object sets them together. List fields start empty, other object
 * fields start null, and booleans start false.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.GdsName;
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

public class InsuranceAccidentIndex extends EntityIndex<BookingFile> {

    /**
     * Java serialization uses this number to match a stream to the class; changing it makes
     * objects written under the old number fail to read back.
     */
    private static final long serialVersionUID = -2301374146819702031L;

    /**
     * Each constant matches a field name exactly, in declaration order, so adding, renaming or
     * removing a field needs the same change here to keep them in step. Boolean constants such as
     * hasOtherErrors match the JavaBeans property name derived from the getter isHasOtherErrors,
     * not a name with an "is" prefix.
     */
    public enum Property {
        bookingNumber, cancellationDate, ticketNumber, flightNumber, ticketType, recordLocator, gdsName, rulesGdsName, displayedRecordLocator, displayedGdsName, status, travellerName, issueDate, departureDate, departureLocationName, arrivalLocationName, salesPoint, agency, agent, sellAgent, subagency, pcc, blankOwner, scn, checked, completed, hasOtherErrors, eticket, relatedTicketNo, blankType, hasStockControlErrors, hasErrors, hasRulesErrors, insuranceSumValue, insuranceSumCurrency, equivalentSum, passengerType, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, clientFeeValue, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, client, clientAccountingCode, dateOfClientPayment, dateOfVendorPayment, supplier, clientFopAgent, hasClientDebt, vendorFopAmount, clientFopAmount, hasNotes, holding, branch, inFinanceDocuments, inDelivery, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, firstTravelDate, costCenter, costCenterLocalValue, costCenterEnglishValue, comments, recordLocators, gdsNames, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, costCenterList, costCenterLocalValueList, costCenterEnglishValueList
    }
    private String bookingNumber;
    /**
     * Date fields here, and the other Date fields below, are mutable java.util.Date objects stored
     * by reference, so changing a Date after passing it in also changes this index.
     */
    private Date cancellationDate;
    private String ticketNumber;
    private String flightNumber;
    private TicketType ticketType;
    /**
     * Holds a single locator; the recordLocators list further down is a separate field, and no
     * code here keeps the two consistent.
     */
    private String recordLocator;
    /**
     * gdsName, rulesGdsName and displayedGdsName are three independent fields of the same type;
     * setting one leaves the others as they were.
     */
    private GdsName gdsName;
    private GdsName rulesGdsName;
    /**
     * Like displayedGdsName, this is stored apart from recordLocator and is not derived from it
     * here.
     */
    private String displayedRecordLocator;
    private GdsName displayedGdsName;
    private ProductStatus status;
    private String travellerName;
    private Date issueDate;
    private Date departureDate;
    private String departureLocationName;
    private String arrivalLocationName;
    /**
     * Every EntityReference field stays null until its setter is called, so readers must allow for
     * a missing reference.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    private EntityReference<Person> sellAgent;
    private EntityReference<Organization> subagency;
    private String pcc;
    private EntityReference<Organization> blankOwner;
    private String scn;
    /**
     * The boolean flags are primitives, so an index that was never filled reads as false for each
     * flag rather than as unknown.
     */
    private boolean checked;
    private boolean completed;
    private boolean hasOtherErrors;
    private boolean eticket;
    private String relatedTicketNo;
    private BlankTypeReference blankType;
    private boolean hasStockControlErrors;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    /**
     * The insured amount and its currency are kept in two separate fields; nothing here checks
     * that one is set when the other is.
     */
    private BigDecimal insuranceSumValue;
    private String insuranceSumCurrency;
    private BigDecimal equivalentSum;
    private PassengerTypeReference passengerType;
    /**
     * Rates are boxed Double and may be null, while the matching amounts are BigDecimal. The two
     * are set independently: setting vendorCommissionRate to 10.0 leaves vendorCommissionValue
     * unchanged.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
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
     * Bonus fields follow the same pattern as commissions and fees: a nullable Double rate and a
     * separate BigDecimal amount for each party.
     */
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    private EntityReference<Organization> client;
    private String clientAccountingCode;
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    private EntityReference<Organization> supplier;
    private EntityReference<Person> clientFopAgent;
    /**
     * A primitive flag, so it reads false until it is set, whatever the FOP amounts below hold.
     */
    private boolean hasClientDebt;
    private BigDecimal vendorFopAmount;
    private BigDecimal clientFopAmount;
    private boolean hasNotes;
    private EntityReference<Holding> holding;
    private EntityReference<Branch> branch;
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    /**
     * The three agent penalty amounts are separate nullable BigDecimal values with no total kept
     * here.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    private Date firstTravelDate;
    /**
     * costCenter and its local and English values sit beside the three cost-center lists below;
     * each of the six is set on its own.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private String comments;
    /**
     * Lists start as empty ArrayLists, so a freshly built index returns a non-null list from each
     * list getter until a setter replaces it.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<PaymentType> clientFopTypes = new ArrayList<>();
    private List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private List<PaymentType> vendorFopTypes = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();

    /**
     * Leaves the uid to whatever the EntityIndex no-argument constructor sets.
     */
    public InsuranceAccidentIndex() {
    }

    /**
     * Hands the uid unchanged to EntityIndex.
     */
    public InsuranceAccidentIndex(String uid) {
        super(uid);
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    /**
     * Stores the given Date object itself; null is accepted and clears the value.
     */
    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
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

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    /**
     * The traveller name is a plain String set by the caller; it is not built from other fields
     * here.
     */
    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public String getDepartureLocationName() {
        return departureLocationName;
    }

    public void setDepartureLocationName(String value) {
        departureLocationName = value;
    }

    public String getArrivalLocationName() {
        return arrivalLocationName;
    }

    public void setArrivalLocationName(String value) {
        arrivalLocationName = value;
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

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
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
     * Follows the JavaBeans isX form for a primitive boolean, giving the property name
     * hasOtherErrors that the Property enum also uses.
     */
    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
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

    /**
     * Returns the stored BigDecimal, or null when none was set; the currency must be read
     * separately.
     */
    public BigDecimal getInsuranceSumValue() {
        return insuranceSumValue;
    }

    public void setInsuranceSumValue(BigDecimal value) {
        insuranceSumValue = value;
    }

    public String getInsuranceSumCurrency() {
        return insuranceSumCurrency;
    }

    public void setInsuranceSumCurrency(String value) {
        insuranceSumCurrency = value;
    }

    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    public void setEquivalentSum(BigDecimal value) {
        equivalentSum = value;
    }

    public PassengerTypeReference getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerTypeReference value) {
        passengerType = value;
    }

    public Double getVendorCommissionRate() {
        return vendorCommissionRate;
    }

    /**
     * Accepts null, which clears the rate; no range is enforced, so a negative or very large value
     * is stored as given.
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
     * Stores the amount as given, with no rounding or scale change; it is not recomputed from the
     * rate.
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

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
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

    /**
     * Only sets the flag; it is not derived from clientFopAmount or any other field.
     */
    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public BigDecimal getVendorFopAmount() {
        return vendorFopAmount;
    }

    public void setVendorFopAmount(BigDecimal value) {
        vendorFopAmount = value;
    }

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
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

    public Date getFirstTravelDate() {
        return firstTravelDate;
    }

    public void setFirstTravelDate(Date value) {
        firstTravelDate = value;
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

    /**
     * Returns the live list rather than a copy, so adding to the result changes this index.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up here. Passing null
     * makes the getter return null, and callers that rely on the empty default would then fail.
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

    /**
     * Returns the live list; the same holds for the other payment-type list getters below.
     */
    public List<PaymentType> getClientFopTypes() {
        return clientFopTypes;
    }

    /**
     * Replaces the list reference with the one given, null included; no copy is made.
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
     * costCenterList and the two value lists below are separate lists; nothing here keeps their
     * sizes or orders aligned.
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

    /**
     * Stores the given reference as-is, like the other list setters.
     */
    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }
}
