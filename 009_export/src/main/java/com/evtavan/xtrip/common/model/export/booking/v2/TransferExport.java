/*
 * Holds one transfer booking record as a flat set of values for export, reachable in two ways:
 * typed getters and setters per field, and the string-keyed getValue and setValue overrides that
 * find a member by its exact field name. Scalar members are plain references that start null and
 * can be replaced at any time. The ten list members are created empty with the object, are final,
 * and are filled by adding to the list a getter returns. Any name this class does not recognise is
 * passed on to BaseEntityExport, so a lookup tries these members first and the inherited ones
 * after.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

/**
 * Every scalar field here has a matching branch in both getValue and setValue keyed by the field's
 * exact name. Adding, renaming or removing a field therefore means changing the field, its getter
 * and setter, and both branches together; a name left out of getValue is handed to the superclass
 * instead of reaching the field.
 */
public class TransferExport extends BaseEntityExport {
    /**
     * Plain String with no format or uniqueness check; null until setUid or setValue("uid", ...)
     * stores something.
     */
    private String uid;
    /**
     * Reference-style members such as this one hold an ObjectReferenceExport; the setter stores
     * the exact instance it is given, not a copy, so the caller and this record share it
     * afterwards.
     */
    private ObjectReferenceExport status;
    private ObjectReferenceExport blankOwner;
    /**
     * Kept as text, so leading zeros or letters survive unchanged; nothing here parses or
     * validates it.
     */
    private String systemNumber;
    private ObjectReferenceExport ticketType;
    private ObjectReferenceExport agent;
    private ObjectReferenceExport salesPoint;
    private ObjectReferenceExport subagency;
    private ObjectReferenceExport agency;
    /**
     * java.util.Date is mutable and setIssueDate keeps the caller's object, so changing that Date
     * afterwards also changes what getIssueDate and getValue("issueDate") return.
     */
    private java.util.Date issueDate;
    private ObjectReferenceExport provider;
    /**
     * Unlike provider just above, held as a SupplierExport object rather than an
     * ObjectReferenceExport; the two are set separately and nothing ties one to the other.
     */
    private SupplierExport supplier;
    /**
     * Boxed Boolean, so three states: null when never set, TRUE or FALSE. Code that unboxes it
     * into a boolean throws NullPointerException in the null case; the same holds for completed,
     * checked and modified.
     */
    private java.lang.Boolean contractRulesApplied;
    private java.lang.Boolean completed;
    private java.lang.Boolean checked;
    /**
     * Nothing in this class checks that startDate comes before endDate; the two dates are stored
     * independently and either may be null.
     */
    private java.util.Date endDate;
    private java.util.Date startDate;
    /**
     * The address, place-id, country, city and type fields come in start and end pairs that are
     * set and read one by one; filling one side never fills the other.
     */
    private String endAddress;
    private String startAddress;
    private ObjectReferenceExport endCountry;
    private ObjectReferenceExport endCity;
    private String endPlaceId;
    private ObjectReferenceExport endType;
    private ObjectReferenceExport startCountry;
    private ObjectReferenceExport startCity;
    private String startPlaceId;
    private ObjectReferenceExport startType;
    private String contactPerson;
    /**
     * Boxed Integer with no range check: null, zero or a negative number are all kept exactly as
     * given.
     */
    private java.lang.Integer passengersCount;
    private ObjectReferenceExport carClass;
    private String comments;
    private String notes;
    private ObjectReferenceExport currencyRate;
    /**
     * fare and equivalentFare are separate MoneyExport objects; this class never converts one into
     * the other, so currencyRate is stored alongside them without being applied here.
     */
    private MoneyExport fare;
    private MoneyExport equivalentFare;
    private VatAmountExport equivalentFareVatValue;
    /**
     * Unlike the MoneyExport amounts around it, held as a bare BigDecimal; its VAT figure is kept
     * apart in penaltyVatValue and is not derived from it here.
     */
    private java.math.BigDecimal penalty;
    private VatAmountExport penaltyVatValue;
    private StatisticalDataExport statisticalData;
    /**
     * The total* fields are stored values, not computed ones: nothing in this class sums
     * vendorCommissions or the other commission and fee lists into them, so they match those lists
     * only if whoever fills the record keeps them in step.
     */
    private MoneyExport totalVendorCommissions;
    private MoneyExport totalSubagencyCommissions;
    private MoneyExport totalClientCommissions;
    private MoneyExport totalVendorServiceFee;
    private MoneyExport totalSubagencyServiceFee;
    private MoneyExport totalClientServiceFee;
    private String paymentCode;
    private String exchangeTicketNumber;
    /**
     * Four separate ContractExport references, one per party; any of them may be null, and setting
     * one leaves the others untouched.
     */
    private ContractExport clientContract;
    private ContractExport subagencyContract;
    private ContractExport vendorContract;
    private ContractExport technicalProviderContract;
    /**
     * previousSellProductUid below is a plain String, stored independently of this flag; neither
     * is checked against the other.
     */
    private java.lang.Boolean modified;
    private String previousSellProductUid;

    public String getUid() {
        return uid;
    }

    /**
     * Writes the same field as setValue("uid", value), without going through the name lookup or
     * the cast.
     */
    public void setUid(String value) {
        this.uid = value;
    }

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }

    public ObjectReferenceExport getAgency() {
        return agency;
    }

    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this record as well.
     */
    public java.util.Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(java.util.Date value) {
        this.issueDate = value;
    }

    public ObjectReferenceExport getProvider() {
        return provider;
    }

    public void setProvider(ObjectReferenceExport value) {
        this.provider = value;
    }

    public SupplierExport getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    public java.lang.Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(java.lang.Boolean value) {
        this.contractRulesApplied = value;
    }

    public java.lang.Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(java.lang.Boolean value) {
        this.completed = value;
    }

    public java.lang.Boolean getChecked() {
        return checked;
    }

    public void setChecked(java.lang.Boolean value) {
        this.checked = value;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Stores the caller's Date object by reference, so later changes to that object show through
     * getEndDate; setStartDate below behaves the same way.
     */
    public void setEndDate(java.util.Date value) {
        this.endDate = value;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date value) {
        this.startDate = value;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String value) {
        this.endAddress = value;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String value) {
        this.startAddress = value;
    }

    public ObjectReferenceExport getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(ObjectReferenceExport value) {
        this.endCountry = value;
    }

    public ObjectReferenceExport getEndCity() {
        return endCity;
    }

    public void setEndCity(ObjectReferenceExport value) {
        this.endCity = value;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String value) {
        this.endPlaceId = value;
    }

    public ObjectReferenceExport getEndType() {
        return endType;
    }

    public void setEndType(ObjectReferenceExport value) {
        this.endType = value;
    }

    public ObjectReferenceExport getStartCountry() {
        return startCountry;
    }

    public void setStartCountry(ObjectReferenceExport value) {
        this.startCountry = value;
    }

    public ObjectReferenceExport getStartCity() {
        return startCity;
    }

    public void setStartCity(ObjectReferenceExport value) {
        this.startCity = value;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String value) {
        this.startPlaceId = value;
    }

    public ObjectReferenceExport getStartType() {
        return startType;
    }

    public void setStartType(ObjectReferenceExport value) {
        this.startType = value;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String value) {
        this.contactPerson = value;
    }

    public java.lang.Integer getPassengersCount() {
        return passengersCount;
    }

    /**
     * Accepts null, which clears the count; there is no primitive default of zero.
     */
    public void setPassengersCount(java.lang.Integer value) {
        this.passengersCount = value;
    }

    public ObjectReferenceExport getCarClass() {
        return carClass;
    }

    public void setCarClass(ObjectReferenceExport value) {
        this.carClass = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public ObjectReferenceExport getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(ObjectReferenceExport value) {
        this.currencyRate = value;
    }

    public MoneyExport getFare() {
        return fare;
    }

    public void setFare(MoneyExport value) {
        this.fare = value;
    }

    public MoneyExport getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(MoneyExport value) {
        this.equivalentFare = value;
    }

    public VatAmountExport getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatAmountExport value) {
        this.equivalentFareVatValue = value;
    }

    public java.math.BigDecimal getPenalty() {
        return penalty;
    }

    /**
     * Stores the BigDecimal as given, keeping its scale, so 10 and 10.00 remain distinct values
     * for anything that compares them with equals.
     */
    public void setPenalty(java.math.BigDecimal value) {
        this.penalty = value;
    }

    public VatAmountExport getPenaltyVatValue() {
        return penaltyVatValue;
    }

    public void setPenaltyVatValue(VatAmountExport value) {
        this.penaltyVatValue = value;
    }

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    public MoneyExport getTotalVendorCommissions() {
        return totalVendorCommissions;
    }

    public void setTotalVendorCommissions(MoneyExport value) {
        this.totalVendorCommissions = value;
    }

    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }

    public void setTotalSubagencyCommissions(MoneyExport value) {
        this.totalSubagencyCommissions = value;
    }

    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }

    public void setTotalClientCommissions(MoneyExport value) {
        this.totalClientCommissions = value;
    }

    public MoneyExport getTotalVendorServiceFee() {
        return totalVendorServiceFee;
    }

    public void setTotalVendorServiceFee(MoneyExport value) {
        this.totalVendorServiceFee = value;
    }

    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }

    public void setTotalSubagencyServiceFee(MoneyExport value) {
        this.totalSubagencyServiceFee = value;
    }

    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }

    public void setTotalClientServiceFee(MoneyExport value) {
        this.totalClientServiceFee = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    public String getExchangeTicketNumber() {
        return exchangeTicketNumber;
    }

    public void setExchangeTicketNumber(String value) {
        this.exchangeTicketNumber = value;
    }

    public ContractExport getClientContract() {
        return clientContract;
    }

    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }

    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }

    public ContractExport getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }

    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }

    public java.lang.Boolean getModified() {
        return modified;
    }

    public void setModified(java.lang.Boolean value) {
        this.modified = value;
    }

    public String getPreviousSellProductUid() {
        return previousSellProductUid;
    }

    public void setPreviousSellProductUid(String value) {
        this.previousSellProductUid = value;
    }

    /**
     * Final and created empty with the object, so getSubAddresses never returns null and there is
     * no setter; callers add, remove or clear entries through the returned list, which is this
     * object's own list rather than a copy.
     */
    private final List<StringItemExport> subAddresses = new ArrayList<>();

    /**
     * Returns the live list, so changes made by the caller are seen by every later reader of this
     * record.
     */
    public List<StringItemExport> getSubAddresses() {
        return subAddresses;
    }

    /**
     * Starts empty; an empty list and a list that was filled and then cleared look the same to a
     * reader.
     */
    private final List<TaxExport> taxes = new ArrayList<>();

    public List<TaxExport> getTaxes() {
        return taxes;
    }

    /**
     * Itemised vendor commissions; totalVendorCommissions is not recalculated when entries are
     * added or removed here.
     */
    private final List<CommissionExport> vendorCommissions = new ArrayList<>();

    public List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    }

    private final List<CommissionExport> subagencyCommissions = new ArrayList<>();

    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }

    private final List<CommissionExport> clientCommissions = new ArrayList<>();

    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }

    /**
     * The service-fee lists reuse the CommissionExport type, so a fee entry and a commission entry
     * have the same shape and are told apart only by which list holds them.
     */
    private final List<CommissionExport> vendorServiceFee = new ArrayList<>();

    public List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    }

    private final List<CommissionExport> subagencyServiceFee = new ArrayList<>();

    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }

    private final List<CommissionExport> clientServiceFee = new ArrayList<>();

    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }

    /**
     * Same rules as the other lists: final, never null, filled through getFops.
     */
    private final List<FopExport> fops = new ArrayList<>();

    public List<FopExport> getFops() {
        return fops;
    }

    /**
     * Last list in the lookup order of getValue, and so the last name it compares before falling
     * back to the superclass.
     */
    private final List<TravellerExport> travellers = new ArrayList<>();

    public List<TravellerExport> getTravellers() {
        return travellers;
    }

    /**
     * Finds a member by exact, case-sensitive name through a chain of String.equals tests and
     * returns the field on the first match: getValue("fare") returns the fare reference, while
     * getValue("Fare") matches nothing here and goes to super.getValue. A null memberId matches no
     * branch, because "uid".equals(null) is false, and is passed on the same way. Each call is a
     * linear scan, so travellers, the sixty-third name, costs sixty-three comparisons.
     */
    @Override
    public java.lang.Object getValue(String memberId) {

        // The constant goes on the left of equals, so a null memberId gives false here instead of
        // throwing NullPointerException.
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("blankOwner".equals(memberId)) {
            return blankOwner;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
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
        if ("issueDate".equals(memberId)) {
            return issueDate;
        }
        if ("provider".equals(memberId)) {
            return provider;
        }
        if ("supplier".equals(memberId)) {
            return supplier;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
        }
        if ("completed".equals(memberId)) {
            return completed;
        }
        if ("checked".equals(memberId)) {
            return checked;
        }
        if ("endDate".equals(memberId)) {
            return endDate;
        }
        if ("startDate".equals(memberId)) {
            return startDate;
        }
        if ("endAddress".equals(memberId)) {
            return endAddress;
        }
        if ("startAddress".equals(memberId)) {
            return startAddress;
        }
        if ("endCountry".equals(memberId)) {
            return endCountry;
        }
        if ("endCity".equals(memberId)) {
            return endCity;
        }
        if ("endPlaceId".equals(memberId)) {
            return endPlaceId;
        }
        if ("endType".equals(memberId)) {
            return endType;
        }
        if ("startCountry".equals(memberId)) {
            return startCountry;
        }
        if ("startCity".equals(memberId)) {
            return startCity;
        }
        if ("startPlaceId".equals(memberId)) {
            return startPlaceId;
        }
        if ("startType".equals(memberId)) {
            return startType;
        }
        if ("contactPerson".equals(memberId)) {
            return contactPerson;
        }
        if ("passengersCount".equals(memberId)) {
            return passengersCount;
        }
        if ("carClass".equals(memberId)) {
            return carClass;
        }
        if ("comments".equals(memberId)) {
            return comments;
        }
        if ("notes".equals(memberId)) {
            return notes;
        }
        if ("currencyRate".equals(memberId)) {
            return currencyRate;
        }
        if ("fare".equals(memberId)) {
            return fare;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            return equivalentFareVatValue;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }
        if ("penaltyVatValue".equals(memberId)) {
            return penaltyVatValue;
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
        if ("modified".equals(memberId)) {
            return modified;
        }
        if ("previousSellProductUid".equals(memberId)) {
            return previousSellProductUid;
        }

        // List members return the live list, so a caller of getValue can change their contents
        // directly; unlike the scalars, these never return null.
        if ("subAddresses".equals(memberId)) {
            return subAddresses;
        }
        if ("taxes".equals(memberId)) {
            return taxes;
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
        if ("fops".equals(memberId)) {
            return fops;
        }
        if ("travellers".equals(memberId)) {
            return travellers;
        }
        // Reached only when no name above matched, including a null memberId; from here the rules
        // of BaseEntityExport apply, both for its own members and for names nobody defines.
        return super.getValue(memberId);
    }

    /**
     * Mirrors getValue for the scalar members only: on a name match it casts value to the field's
     * declared type, stores it and returns at once, so at most one field changes per call. A null
     * value passes any cast and clears the field; a value of the wrong type, such as an Integer
     * for "uid", throws ClassCastException before the assignment, leaving the old value in place.
     */
    @Override
    public void setValue(String memberId, java.lang.Object value) {

        // The return after each assignment ends the scan; without it control would run on through
        // the later tests and finally reach super.setValue for a name already handled here.
        if ("uid".equals(memberId)) {
            this.uid = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            this.blankOwner = (ObjectReferenceExport) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            this.systemNumber = (String) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            this.salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            this.subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("agency".equals(memberId)) {
            this.agency = (ObjectReferenceExport) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            // Stores the Date object passed in, not a copy, exactly as setIssueDate does.
            this.issueDate = (java.util.Date) value;
            return;
        }
        if ("provider".equals(memberId)) {
            this.provider = (ObjectReferenceExport) value;
            return;
        }
        if ("supplier".equals(memberId)) {
            this.supplier = (SupplierExport) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            // Needs a Boolean object; the string "true" fails the cast rather than being parsed.
            this.contractRulesApplied = (java.lang.Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            this.completed = (java.lang.Boolean) value;
            return;
        }
        if ("checked".equals(memberId)) {
            this.checked = (java.lang.Boolean) value;
            return;
        }
        if ("endDate".equals(memberId)) {
            this.endDate = (java.util.Date) value;
            return;
        }
        if ("startDate".equals(memberId)) {
            this.startDate = (java.util.Date) value;
            return;
        }
        if ("endAddress".equals(memberId)) {
            this.endAddress = (String) value;
            return;
        }
        if ("startAddress".equals(memberId)) {
            this.startAddress = (String) value;
            return;
        }
        if ("endCountry".equals(memberId)) {
            this.endCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("endCity".equals(memberId)) {
            this.endCity = (ObjectReferenceExport) value;
            return;
        }
        if ("endPlaceId".equals(memberId)) {
            this.endPlaceId = (String) value;
            return;
        }
        if ("endType".equals(memberId)) {
            this.endType = (ObjectReferenceExport) value;
            return;
        }
        if ("startCountry".equals(memberId)) {
            this.startCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("startCity".equals(memberId)) {
            this.startCity = (ObjectReferenceExport) value;
            return;
        }
        if ("startPlaceId".equals(memberId)) {
            this.startPlaceId = (String) value;
            return;
        }
        if ("startType".equals(memberId)) {
            this.startType = (ObjectReferenceExport) value;
            return;
        }
        if ("contactPerson".equals(memberId)) {
            this.contactPerson = (String) value;
            return;
        }
        if ("passengersCount".equals(memberId)) {
            // Needs an Integer exactly: a Long or Short holding the same number fails the cast,
            // because numeric widening does not apply to casts between wrapper classes.
            this.passengersCount = (java.lang.Integer) value;
            return;
        }
        if ("carClass".equals(memberId)) {
            this.carClass = (ObjectReferenceExport) value;
            return;
        }
        if ("comments".equals(memberId)) {
            this.comments = (String) value;
            return;
        }
        if ("notes".equals(memberId)) {
            this.notes = (String) value;
            return;
        }
        if ("currencyRate".equals(memberId)) {
            this.currencyRate = (ObjectReferenceExport) value;
            return;
        }
        if ("fare".equals(memberId)) {
            this.fare = (MoneyExport) value;
            return;
        }
        if ("equivalentFare".equals(memberId)) {
            this.equivalentFare = (MoneyExport) value;
            return;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            this.equivalentFareVatValue = (VatAmountExport) value;
            return;
        }
        if ("penalty".equals(memberId)) {
            // The cast is to BigDecimal, so a Double, a String or a MoneyExport here throws
            // ClassCastException instead of being converted.
            this.penalty = (java.math.BigDecimal) value;
            return;
        }
        if ("penaltyVatValue".equals(memberId)) {
            this.penaltyVatValue = (VatAmountExport) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            this.statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            // Writes the stored total only; the vendorCommissions list is neither read nor changed
            // by this branch.
            this.totalVendorCommissions = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            this.totalSubagencyCommissions = (MoneyExport) value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)) {
            this.totalClientCommissions = (MoneyExport) value;
            return;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            this.totalVendorServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            this.totalSubagencyServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            this.totalClientServiceFee = (MoneyExport) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            this.paymentCode = (String) value;
            return;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            this.exchangeTicketNumber = (String) value;
            return;
        }
        if ("clientContract".equals(memberId)) {
            // Replaces only the client contract reference; the subagency, vendor and technical
            // provider contracts keep their values.
            this.clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            this.subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            this.vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            this.technicalProviderContract = (ContractExport) value;
            return;
        }
        if ("modified".equals(memberId)) {
            this.modified = (java.lang.Boolean) value;
            return;
        }
        if ("previousSellProductUid".equals(memberId)) {
            // Last scalar branch; each name from here on falls through to the superclass.
            this.previousSellProductUid = (String) value;
            return;
        }
        // None of the ten list names has a branch above, so setValue("taxes", ...) and the other
        // list names land here along with unknown names and a null memberId; the lists themselves
        // are final and are filled through their getters.
        super.setValue(memberId, value);
    }

}
