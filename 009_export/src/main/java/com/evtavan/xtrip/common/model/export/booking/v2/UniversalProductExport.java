/*
 * Holds the export form of one product record: plain fields, references to related records, money
 * and contract objects, and a set of lists. Each field can be reached through its typed getter and
 * setter or by name through getValue and setValue. Both by-name methods test the given name
 * against their own keys one at a time. Any name they do not match goes on to the BaseEntityExport
 * version. The lists are created with the object and never replaced, so callers fill them by
 * adding to the list that a getter or getValue returns.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Typed accessors and by-name access read and write the same private fields. A value stored with
 * setRate is the one getValue("rate") returns, and a value stored with setValue("rate", x) is the
 * one getRate returns.
 */
public class UniversalProductExport extends BaseEntityExport {
    public String getUid() {
        return uid;
    }

    /**
     * Every setter in this class stores the reference it is given without checking it, so passing
     * null clears the field and the next getter call returns null.
     */
    public void setUid(String value) {
        uid = value;
    }

    public UniversalProductDescriptionExport getDescription() {
        return description;
    }

    public void setDescription(UniversalProductDescriptionExport value) {
        description = value;
    }

    /**
     * The flag fields use the Boolean wrapper, so a getter can return null as a third state
     * besides true and false. Unboxing that null into a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(Boolean value) {
        contractRulesApplied = value;
    }

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        ticketType = value;
    }

    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(ObjectReferenceExport value) {
        blankOwner = value;
    }

    public ObjectReferenceExport getBlankType() {
        return blankType;
    }

    public void setBlankType(ObjectReferenceExport value) {
        blankType = value;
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
        completed = value;
    }

    public Boolean getEticket() {
        return eticket;
    }

    public void setEticket(Boolean value) {
        eticket = value;
    }

    /**
     * The getter returns the same Date instance the setter stored. A caller that later mutates
     * that Date also changes the value this export holds.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    /**
     * systemNumber, scn, paymentCode and exchangeTicketNumber are free strings; no setter here
     * trims, validates or checks them for uniqueness.
     */
    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public Boolean getHasVat() {
        return hasVat;
    }

    public void setHasVat(Boolean value) {
        hasVat = value;
    }

    public Boolean getDontRecalcVat() {
        return dontRecalcVat;
    }

    public void setDontRecalcVat(Boolean value) {
        dontRecalcVat = value;
    }

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        status = value;
    }

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        agent = value;
    }

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        salesPoint = value;
    }

    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    public void setSubagency(ObjectReferenceExport value) {
        subagency = value;
    }

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        agency = value;
    }

    /**
     * supplier is the only party field held as a SupplierExport. agent, salesPoint, subagency and
     * agency are held as ObjectReferenceExport values.
     */
    public SupplierExport getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierExport value) {
        supplier = value;
    }

    public Boolean getForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(Boolean value) {
        forcedRefund = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    /**
     * equivalentFare, rateWithCoeff, rate, totalVat and penalty are bare BigDecimal values with no
     * currency attached, while baseFare and the six total fields are MoneyExport objects.
     * BigDecimal is immutable, so sharing one instance between exports cannot leak a change.
     */
    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public MoneyExport getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(MoneyExport value) {
        baseFare = value;
    }

    /**
     * rateWithCoeff and rate are stored independently; nothing in this class derives one from the
     * other or from baseFare.
     */
    public BigDecimal getRateWithCoeff() {
        return rateWithCoeff;
    }

    public void setRateWithCoeff(BigDecimal value) {
        rateWithCoeff = value;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        rate = value;
    }

    public BigDecimal getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(BigDecimal value) {
        totalVat = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        statisticalData = value;
    }

    /**
     * The totals are separate fields, not sums computed from the matching lists. Adding a
     * CommissionExport to vendorCommissions leaves totalVendorCommissions as it was until a caller
     * sets it.
     */
    public MoneyExport getTotalVendorCommissions() {
        return totalVendorCommissions;
    }

    public void setTotalVendorCommissions(MoneyExport value) {
        totalVendorCommissions = value;
    }

    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }

    public void setTotalSubagencyCommissions(MoneyExport value) {
        totalSubagencyCommissions = value;
    }

    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }

    public void setTotalClientCommissions(MoneyExport value) {
        totalClientCommissions = value;
    }

    public MoneyExport getTotalVendorServiceFee() {
        return totalVendorServiceFee;
    }

    public void setTotalVendorServiceFee(MoneyExport value) {
        totalVendorServiceFee = value;
    }

    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }

    public void setTotalSubagencyServiceFee(MoneyExport value) {
        totalSubagencyServiceFee = value;
    }

    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }

    public void setTotalClientServiceFee(MoneyExport value) {
        totalClientServiceFee = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        paymentCode = value;
    }

    public String getExchangeTicketNumber() {
        return exchangeTicketNumber;
    }

    public void setExchangeTicketNumber(String value) {
        exchangeTicketNumber = value;
    }

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        modified = value;
    }

    public Date getClientShipmentsDate() {
        return clientShipmentsDate;
    }

    public void setClientShipmentsDate(Date value) {
        clientShipmentsDate = value;
    }

    /**
     * The four contract fields are independent slots, and any of them may be null. Setting
     * clientContract does not touch subagencyContract, vendorContract or
     * technicalProviderContract.
     */
    public ContractExport getClientContract() {
        return clientContract;
    }

    public void setClientContract(ContractExport value) {
        clientContract = value;
    }

    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    public void setSubagencyContract(ContractExport value) {
        subagencyContract = value;
    }

    public ContractExport getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(ContractExport value) {
        vendorContract = value;
    }

    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    public void setTechnicalProviderContract(ContractExport value) {
        technicalProviderContract = value;
    }

    /**
     * previousSellProductUid is a plain string field; no code here looks up or checks the record
     * it names.
     */
    public String getPreviousSellProductUid() {
        return previousSellProductUid;
    }

    public void setPreviousSellProductUid(String value) {
        previousSellProductUid = value;
    }

    /**
     * Every scalar and object field starts as null and holds whatever the last setter or setValue
     * call stored.
     */
    private String uid;
    private UniversalProductDescriptionExport description;
    private Boolean contractRulesApplied;
    private ObjectReferenceExport ticketType;
    private ObjectReferenceExport blankOwner;
    private ObjectReferenceExport blankType;
    private Boolean checked;
    private Boolean completed;
    private Boolean eticket;
    private Date issueDate;
    private String systemNumber;
    private Boolean hasVat;
    private Boolean dontRecalcVat;
    private ObjectReferenceExport status;
    private ObjectReferenceExport agent;
    private ObjectReferenceExport salesPoint;
    private ObjectReferenceExport subagency;
    private ObjectReferenceExport agency;
    private SupplierExport supplier;
    private Boolean forcedRefund;
    private String scn;
    private String notes;
    private BigDecimal equivalentFare;
    private MoneyExport baseFare;
    private BigDecimal rateWithCoeff;
    private BigDecimal rate;
    private BigDecimal totalVat;
    private BigDecimal penalty;
    private String comments;
    private StatisticalDataExport statisticalData;
    private MoneyExport totalVendorCommissions;
    private MoneyExport totalSubagencyCommissions;
    private MoneyExport totalClientCommissions;
    private MoneyExport totalVendorServiceFee;
    private MoneyExport totalSubagencyServiceFee;
    private MoneyExport totalClientServiceFee;
    private String paymentCode;
    private String exchangeTicketNumber;
    private Boolean modified;
    private Date clientShipmentsDate;
    private ContractExport clientContract;
    private ContractExport subagencyContract;
    private ContractExport vendorContract;
    private ContractExport technicalProviderContract;
    private String previousSellProductUid;
    /**
     * The list fields are final and initialised empty, so their getters never return null, and no
     * setter exists for them. For example, getTravellersUids().add(item) leaves the list with size
     * 1, and getValue("travellersUids") then returns that same one-element list.
     */
    private final List<StringItemExport> travellersUids = new ArrayList<StringItemExport>();

    public List<StringItemExport> getTravellersUids() {
        return travellersUids;
    }

    /**
     * The taxes list is reached only through getTaxes or getValue("taxes"); both return the live
     * list, not a copy.
     */
    private final List<TaxExport> taxes = new ArrayList<TaxExport>();

    public List<TaxExport> getTaxes() {
        return taxes;
    }

    private final List<FopExport> fops = new ArrayList<FopExport>();

    public List<FopExport> getFops() {
        return fops;
    }

    /**
     * Vendor, subagency and client commissions are kept in three separate lists of the same
     * element type. Which list an entry belongs to is decided only by which getter the caller adds
     * through.
     */
    private final List<CommissionExport> vendorCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    }

    private final List<CommissionExport> subagencyCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }

    private final List<CommissionExport> clientCommissions = new ArrayList<CommissionExport>();

    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }

    /**
     * The service-fee lists share the CommissionExport type with the commission lists.
     * "vendorServiceFee" names this list, while "totalVendorServiceFee" names the separate
     * MoneyExport total.
     */
    private final List<CommissionExport> vendorServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    }

    private final List<CommissionExport> subagencyServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }

    private final List<CommissionExport> clientServiceFee = new ArrayList<CommissionExport>();

    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }

    /**
     * customParameters and travellers start empty like the other lists, and their elements are
     * full export objects rather than plain strings.
     */
    private final List<UniversalProductCustomParameterExport> customParameters = new ArrayList<UniversalProductCustomParameterExport>();

    public List<UniversalProductCustomParameterExport> getCustomParameters() {
        return customParameters;
    }

    /**
     * Each UniversalProductTravellerExport added here is a separate object from the
     * StringItemExport entries in travellersUids. Adding to one list does not add to the other.
     */
    private final List<UniversalProductTravellerExport> travellers = new ArrayList<UniversalProductTravellerExport>();

    public List<UniversalProductTravellerExport> getTravellers() {
        return travellers;
    }

    /**
     * Looks up a field by its exact, case-sensitive name, so "Uid" matches no branch. Because each
     * test calls equals on the literal, a null memberId matches none of them and is passed to the
     * superclass as null.
     */
    public Object getValue(String memberId) {
        // The keys are distinct, so at most one branch can match, and moving a branch up or down
        // does not change any result.
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("description".equals(memberId)) {
            return description;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
        }
        if ("blankOwner".equals(memberId)) {
            return blankOwner;
        }
        if ("blankType".equals(memberId)) {
            return blankType;
        }
        if ("checked".equals(memberId)) {
            return checked;
        }
        if ("completed".equals(memberId)) {
            return completed;
        }
        if ("eticket".equals(memberId)) {
            return eticket;
        }
        if ("issueDate".equals(memberId)) {
            return issueDate;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("hasVat".equals(memberId)) {
            return hasVat;
        }
        if ("dontRecalcVat".equals(memberId)) {
            return dontRecalcVat;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("agent".equals(memberId)) {
            return agent;
        }
        if ("salesPoint".equals(memberId)) {
            return salesPoint;
        }
        if ("subagency".equals(memberId)) {
            return subagency;
        }
        if ("agency".equals(memberId)) {
            return agency;
        }
        if ("supplier".equals(memberId)) {
            return supplier;
        }
        if ("forcedRefund".equals(memberId)) {
            return forcedRefund;
        }
        if ("scn".equals(memberId)) {
            return scn;
        }
        if ("notes".equals(memberId)) {
            return notes;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("baseFare".equals(memberId)) {
            return baseFare;
        }
        if ("rateWithCoeff".equals(memberId)) {
            return rateWithCoeff;
        }
        if ("rate".equals(memberId)) {
            return rate;
        }
        if ("totalVat".equals(memberId)) {
            return totalVat;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }
        if ("comments".equals(memberId)) {
            return comments;
        }
        if ("statisticalData".equals(memberId)) {
            return statisticalData;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            return totalVendorCommissions;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            return totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)) {
            return totalClientCommissions;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            return totalVendorServiceFee;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            return totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            return totalClientServiceFee;
        }
        if ("paymentCode".equals(memberId)) {
            return paymentCode;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            return exchangeTicketNumber;
        }
        if ("modified".equals(memberId)) {
            return modified;
        }
        if ("clientShipmentsDate".equals(memberId)) {
            return clientShipmentsDate;
        }
        if ("clientContract".equals(memberId)) {
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return technicalProviderContract;
        }
        if ("previousSellProductUid".equals(memberId)) {
            return previousSellProductUid;
        }
        // The list keys return the live list as an Object. A caller that casts it to List can add
        // or remove entries, and the change shows up through the typed getter as well.
        if ("travellersUids".equals(memberId)) {
            return travellersUids;
        }
        if ("taxes".equals(memberId)) {
            return taxes;
        }
        if ("fops".equals(memberId)) {
            return fops;
        }
        if ("vendorCommissions".equals(memberId)) {
            return vendorCommissions;
        }
        if ("subagencyCommissions".equals(memberId)) {
            return subagencyCommissions;
        }
        if ("clientCommissions".equals(memberId)) {
            return clientCommissions;
        }
        if ("vendorServiceFee".equals(memberId)) {
            return vendorServiceFee;
        }
        if ("subagencyServiceFee".equals(memberId)) {
            return subagencyServiceFee;
        }
        if ("clientServiceFee".equals(memberId)) {
            return clientServiceFee;
        }
        if ("customParameters".equals(memberId)) {
            return customParameters;
        }
        if ("travellers".equals(memberId)) {
            return travellers;
        }
        // Any name not listed above, including names of fields declared in BaseEntityExport, is
        // resolved by the superclass.
        return super.getValue(memberId);
    }

    /**
     * Writes a field by name, casting value to that field's declared type. A value of the wrong
     * type throws ClassCastException before the assignment, so the field keeps its old value. A
     * null value passes every cast and clears the field.
     */
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
            // Returning here stops the same name from also reaching super.setValue, so each
            // matched name writes exactly one field.
            return;
        }
        if ("description".equals(memberId)) {
            description = (UniversalProductDescriptionExport) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            contractRulesApplied = (Boolean) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            blankOwner = (ObjectReferenceExport) value;
            return;
        }
        if ("blankType".equals(memberId)) {
            blankType = (ObjectReferenceExport) value;
            return;
        }
        if ("checked".equals(memberId)) {
            checked = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            completed = (Boolean) value;
            return;
        }
        if ("eticket".equals(memberId)) {
            eticket = (Boolean) value;
            return;
        }
        // The Date cast also accepts subclasses such as java.sql.Timestamp, which is then stored
        // as that subclass.
        if ("issueDate".equals(memberId)) {
            issueDate = (Date) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            systemNumber = (String) value;
            return;
        }
        if ("hasVat".equals(memberId)) {
            hasVat = (Boolean) value;
            return;
        }
        if ("dontRecalcVat".equals(memberId)) {
            dontRecalcVat = (Boolean) value;
            return;
        }
        if ("status".equals(memberId)) {
            status = (ObjectReferenceExport) value;
            return;
        }
        if ("agent".equals(memberId)) {
            agent = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("agency".equals(memberId)) {
            agency = (ObjectReferenceExport) value;
            return;
        }
        if ("supplier".equals(memberId)) {
            supplier = (SupplierExport) value;
            return;
        }
        if ("forcedRefund".equals(memberId)) {
            forcedRefund = (Boolean) value;
            return;
        }
        if ("scn".equals(memberId)) {
            scn = (String) value;
            return;
        }
        if ("notes".equals(memberId)) {
            notes = (String) value;
            return;
        }
        // The BigDecimal casts do not convert numbers. setValue("equivalentFare", new
        // BigDecimal("12.50")) stores the value, but passing a Double or the String "12.50" throws
        // ClassCastException.
        if ("equivalentFare".equals(memberId)) {
            equivalentFare = (BigDecimal) value;
            return;
        }
        // baseFare and the six totals need a MoneyExport instance. Passing a bare BigDecimal under
        // these names fails the cast even though fields such as rate accept one.
        if ("baseFare".equals(memberId)) {
            baseFare = (MoneyExport) value;
            return;
        }
        if ("rateWithCoeff".equals(memberId)) {
            rateWithCoeff = (BigDecimal) value;
            return;
        }
        if ("rate".equals(memberId)) {
            rate = (BigDecimal) value;
            return;
        }
        if ("totalVat".equals(memberId)) {
            totalVat = (BigDecimal) value;
            return;
        }
        if ("penalty".equals(memberId)) {
            penalty = (BigDecimal) value;
            return;
        }
        if ("comments".equals(memberId)) {
            comments = (String) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            totalVendorCommissions = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            totalSubagencyCommissions = (MoneyExport) value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)) {
            totalClientCommissions = (MoneyExport) value;
            return;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            totalVendorServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            totalSubagencyServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            totalClientServiceFee = (MoneyExport) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            paymentCode = (String) value;
            return;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            exchangeTicketNumber = (String) value;
            return;
        }
        if ("modified".equals(memberId)) {
            modified = (Boolean) value;
            return;
        }
        if ("clientShipmentsDate".equals(memberId)) {
            clientShipmentsDate = (Date) value;
            return;
        }
        if ("clientContract".equals(memberId)) {
            clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            technicalProviderContract = (ContractExport) value;
            return;
        }
        // previousSellProductUid is the last name this method handles itself; it has no branch for
        // any list field.
        if ("previousSellProductUid".equals(memberId)) {
            previousSellProductUid = (String) value;
            return;
        }
        // Unmatched names reach the superclass, including the list names such as "taxes" or
        // "travellers". What happens to them there is decided by BaseEntityExport, not by this
        // class.
        super.setValue(memberId, value);
    }
}
