/*
 * Flat index record, typed as an EntityIndex of BookingFile, that gathers booking, ticket, party,
 * error-flag, commission, fee, bonus, payment, tax and cost-center values into single fields. It
 * has no logic beyond getters and setters. Every field is written only through its setter, and
 * nothing here derives one field from another, so sums, flags and lists stay exactly as a caller
 * set them. The Property enum lists one constant per field. Unlike the model classes, it has no
 * XML methods, and its lists can be replaced through setters.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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

public class UniversalProductIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = 1540016749105296852L;

    /**
     * Each constant matches a field below by name and position, so adding, renaming or removing a
     * field needs the same change here to keep the two in step.
     */
    public enum Property {
        bookingNumber, description, forcedRefund, recordLocator, displayedRecordLocator, gdsName, rulesGdsName, ticketNumber, status, issueDate, travelDate, salesPoint, agency, agent, sellAgent, subagency, blankOwner, scn, routeLine, serviceDetailsLine, checked, completed, hasOtherErrors, eticket, penalty, equivalentFare, blankType, hasStockControlErrors, hasErrors, hasRulesErrors, ticketType, totalSum, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, clientFeeValue, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, client, clientAccountingCode, dateOfClientPayment, dateOfVendorPayment, supplier, clientFopAgent, hasClientDebt, cancellationDate, vendorFopAmount, clientFopAmount, issueDateTime, totalVat, hasNotes, holding, branch, inFinanceDocuments, inDelivery, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, costCenter, costCenterLocalValue, costCenterEnglishValue, taxesSum, taxesForBlankSum, otherTaxesSum, comments, tariff, rate, recordLocators, gdsNames, travellersNames, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, costCenterList, costCenterLocalValueList, costCenterEnglishValueList, mcoFeesNumbers
    }
    private String bookingNumber;
    /**
     * Reference to the UniversalProductDescription entity rather than the entity itself.
     */
    private EntityReference<UniversalProductDescription> description;
    /**
     * Primitive booleans such as this one are false on a new index and never null.
     */
    private boolean forcedRefund;
    /**
     * recordLocator and displayedRecordLocator are two independent strings; no code here derives
     * the displayed one from the other.
     */
    private String recordLocator;
    private String displayedRecordLocator;
    /**
     * gdsName and rulesGdsName are separate GdsName values, and neither is kept in step with the
     * gdsNames list further down.
     */
    private GdsName gdsName;
    private GdsName rulesGdsName;
    private String ticketNumber;
    private ProductStatus status;
    /**
     * issueDate and issueDateTime are separate Date fields; setting one leaves the other
     * unchanged.
     */
    private Date issueDate;
    private Date travelDate;
    /**
     * salesPoint, branch and holding are separate references; setting branch does not fill
     * holding.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private EntityReference<Person> agent;
    /**
     * agent and sellAgent both reference Person and are set independently.
     */
    private EntityReference<Person> sellAgent;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> blankOwner;
    private String scn;
    /**
     * routeLine and serviceDetailsLine are ready-made strings kept as given; nothing here builds
     * them from other fields.
     */
    private String routeLine;
    private String serviceDetailsLine;
    private boolean checked;
    private boolean completed;
    /**
     * hasErrors, hasOtherErrors, hasStockControlErrors and hasRulesErrors are four separate
     * booleans. hasErrors is not computed from the other three here, so a caller that sets one of
     * the specific flags must also set hasErrors for it to reflect that flag.
     */
    private boolean hasOtherErrors;
    private boolean eticket;
    /**
     * penalty and equivalentFare are BigDecimal and null until set, unlike the boolean flags
     * above.
     */
    private BigDecimal penalty;
    private BigDecimal equivalentFare;
    /**
     * A BlankTypeReference here, where UniversalProduct holds a DictionaryReference of BlankType
     * under the same name.
     */
    private BlankTypeReference blankType;
    private boolean hasStockControlErrors;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    /**
     * Held separately here and changed only through setTicketType.
     */
    private TicketType ticketType;
    /**
     * Stored as given; nothing here adds fares, taxes, commissions or fees into it.
     */
    private BigDecimal totalSum;
    /**
     * Rates are Double and values are BigDecimal. A rate such as 0.1 is held as the nearest binary
     * double, not exactly, while a value such as 12.50 keeps its exact digits and a scale of 2.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
    /**
     * Vendor, subagency and client each have a commission rate and a commission value that are set
     * separately. The value is not computed from the rate and totalSum here, so changing a rate
     * leaves the value as it was.
     */
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientCommissionValue;
    /**
     * Fee rates and values follow the same split as commissions, with one pair per party.
     */
    private Double vendorFeeRate;
    private Double subagencyFeeRate;
    private Double clientFeeRate;
    private BigDecimal vendorFeeValue;
    private BigDecimal subagencyFeeValue;
    private BigDecimal clientFeeValue;
    /**
     * Bonus fields alternate rate and value per party rather than grouping the rates first, and
     * are just as independent.
     */
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    /**
     * client, supplier, agency and subagency are all Organization references; the type does not
     * tell them apart, only the field does.
     */
    private EntityReference<Organization> client;
    /**
     * Free string beside the client reference; nothing here checks that it matches that client.
     */
    private String clientAccountingCode;
    /**
     * Client and vendor payment dates are independent, and either may stay null.
     */
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    private EntityReference<Organization> supplier;
    /**
     * Person reference, separate from agent and sellAgent.
     */
    private EntityReference<Person> clientFopAgent;
    /**
     * Primitive flag, false until set; nothing here derives it from clientFopAmount or any other
     * amount.
     */
    private boolean hasClientDebt;
    /**
     * Null unless set, and not tied to status.
     */
    private Date cancellationDate;
    /**
     * vendorFopAmount and clientFopAmount are separate BigDecimal totals; nothing here derives
     * them from the FopTypes lists below.
     */
    private BigDecimal vendorFopAmount;
    private BigDecimal clientFopAmount;
    private Date issueDateTime;
    private BigDecimal totalVat;
    /**
     * There is no notes field here; hasNotes is a flag a caller sets, not derived from comments.
     */
    private boolean hasNotes;
    private EntityReference<Holding> holding;
    private EntityReference<Branch> branch;
    /**
     * inFinanceDocuments and inDelivery are plain flags, both false on a new index.
     */
    private boolean inFinanceDocuments;
    private boolean inDelivery;
    /**
     * Three separate agent penalty amounts, for product, commissions and fees; nothing here sums
     * them or relates them to penalty.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    /**
     * The singular cost-center strings sit beside costCenterList, costCenterLocalValueList and
     * costCenterEnglishValueList below. The singular and list forms are set separately and are not
     * kept in step.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    /**
     * taxesSum, taxesForBlankSum and otherTaxesSum are stored as given, and nothing here checks
     * that the last two add up to the first. With 30.00 and 12.00 in the last two, taxesSum stays
     * whatever the caller set, not 42.00.
     */
    private BigDecimal taxesSum;
    private BigDecimal taxesForBlankSum;
    private BigDecimal otherTaxesSum;
    private String comments;
    /**
     * rate here is BigDecimal, while the commission, fee and bonus rates above are Double.
     */
    private BigDecimal tariff;
    private BigDecimal rate;
    /**
     * List fields start as empty ArrayLists but are not final, and their setters replace the
     * reference. After setRecordLocators(null) the getter returns null. A list passed to a setter
     * is stored itself, so later changes the caller makes to it show here.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    /**
     * ArrayList keeps order and duplicates, so repeated traveller names stay as added.
     */
    private List<String> travellersNames = new ArrayList<>();
    /**
     * Five separate PaymentType lists for client, client fees, subagent, subagent fees and vendor;
     * ArrayList does not filter duplicates in any of them.
     */
    private List<PaymentType> clientFopTypes = new ArrayList<>();
    private List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private List<PaymentType> vendorFopTypes = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();
    /**
     * Last field, matched by mcoFeesNumbers as the last Property constant; a field added after it
     * needs a matching constant after that one.
     */
    private List<String> mcoFeesNumbers = new ArrayList<>();

    /**
     * Leaves the uid to the implicit no-argument EntityIndex constructor.
     */
    public UniversalProductIndex() {
    }

    /**
     * Passes uid straight to EntityIndex; nothing here checks it for null or empty.
     */
    public UniversalProductIndex(String uid) {
        super(uid);
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public EntityReference<UniversalProductDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<UniversalProductDescription> value) {
        description = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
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

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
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

    public Date getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(Date value) {
        travelDate = value;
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

    public String getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(String value) {
        routeLine = value;
    }

    public String getServiceDetailsLine() {
        return serviceDetailsLine;
    }

    public void setServiceDetailsLine(String value) {
        serviceDetailsLine = value;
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

    /**
     * Returns null when unset, so callers doing arithmetic must check for null first.
     */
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

    /**
     * Returns only the stored flag; it does not look at the other error flags.
     */
    public boolean isHasErrors() {
        return hasErrors;
    }

    /**
     * Changes only hasErrors; the specific error flags keep their values.
     */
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

    public BigDecimal getTotalSum() {
        return totalSum;
    }

    /**
     * Stores the value as given, with its scale; 100 and 100.00 have different BigDecimal scales
     * and are unequal under equals.
     */
    public void setTotalSum(BigDecimal value) {
        totalSum = value;
    }

    /**
     * Returns the boxed Double, which is null when no rate was set; unboxing it into a double then
     * throws NullPointerException.
     */
    public Double getVendorCommissionRate() {
        return vendorCommissionRate;
    }

    /**
     * Accepts null to clear the rate, since the field is a boxed Double.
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

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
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

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    /**
     * Returns the stored Date instance, which is mutable, so changing it changes this index.
     */
    public Date getIssueDateTime() {
        return issueDateTime;
    }

    public void setIssueDateTime(Date value) {
        issueDateTime = value;
    }

    public BigDecimal getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(BigDecimal value) {
        totalVat = value;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public BigDecimal getTariff() {
        return tariff;
    }

    public void setTariff(BigDecimal value) {
        tariff = value;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        rate = value;
    }

    /**
     * Returns the live list, or null if setRecordLocators was given null.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    /**
     * Does not update the singular gdsName field.
     */
    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<String> getTravellersNames() {
        return travellersNames;
    }

    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }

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

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    /**
     * Does not update costCenter or the local and English list fields.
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

    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }

    public List<String> getMcoFeesNumbers() {
        return mcoFeesNumbers;
    }

    /**
     * Replaces the list reference, so getMcoFeesNumbers then returns this exact list.
     */
    public void setMcoFeesNumbers(List<String> value) {
        mcoFeesNumbers = value;
    }
}
