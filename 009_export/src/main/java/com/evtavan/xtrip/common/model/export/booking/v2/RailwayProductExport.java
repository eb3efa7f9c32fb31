/*
 * Holds one railway product record for export as a mutable bean. Scalar values sit in nullable
 * fields with plain getters and setters, and ten lists are created empty when the object is built.
 * A pair of name-keyed accessors, getValue and setValue, override those of BaseEntityExport. Both
 * accessors test the member name against a fixed chain of exact, case-sensitive string matches and
 * pass any name they do not match to the superclass. The lists have getters but no setters, so
 * callers fill them in place, and nothing here checks values or derives one field from another.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseEntityExport, whose getValue and setValue receive every member name this class does
 * not recognise. Each scalar field uses a reference type, including Boolean and BigDecimal, so an
 * unset value reads as null rather than false or zero. Readers must test for null before unboxing
 * or doing arithmetic.
 */
public class RailwayProductExport extends BaseEntityExport {

    /**
     * id
     */
    private String uid;

    /**
     * carrier number
     */
    private String carrierNumber;

    /**
     * system number prefix
     */
    private String systemNumberPrefix;

    /**
     * scn
     */
    private String scn;

    /**
     * pcc
     */
    private String pcc;

    /**
     * gds currency
     */
    private String gdsCurrency;

    /**
     * equivalent fare
     */
    private BigDecimal equivalentFare;

    /**
     * equivalent vat
     */
    private BigDecimal equivalentVAT;

    /**
     * equivalent vat rate
     */
    private BigDecimal equivalentVatRate;

    /**
     * service fare
     */
    private BigDecimal serviceFare;

    /**
     * service vat
     */
    private BigDecimal serviceVAT;

    /**
     * total equivalent fare
     */
    private BigDecimal totalEquivalentFare;

    /**
     * total equivalent vat
     */
    private BigDecimal totalEquivalentVAT;

    /**
     * endorsement
     */
    private String endorsement;

    /**
     * penalty
     */
    private BigDecimal penalty;

    /**
     * penalty vat
     */
    private BigDecimal penaltyVAT;

    /**
     * fareCalculationData
     */
    private String fareCalculationData;

    /**
     * service location type
     */
    private ObjectReferenceExport serviceLocationType;

    /**
     * contract rules applied
     */
    private Boolean contractRulesApplied;

    /**
     * ticket type
     */
    private ObjectReferenceExport ticketType;

    /**
     * passenger type
     */
    private ObjectReferenceExport passengerType;

    /**
     * blank owner ref
     */
    private ObjectReferenceExport blankOwnerRef;

    /**
     * blank type
     */
    private ObjectReferenceExport blankType;

    /**
     * checked
     */
    private Boolean checked;

    /**
     * completed
     */
    private Boolean completed;

    /**
     * eticket
     */
    private Boolean eticket;

    /**
     * issue date
     */
    private Date issueDate;

    /**
     * system number
     */
    private String systemNumber;

    /**
     * provider system number
     */
    private String providerSystemNumber;

    /**
     * status
     */
    private ObjectReferenceExport status;

    /**
     * validator code
     */
    private String validatorCode;

    /**
     * cashier
     */
    private ObjectReferenceExport cashier;

    /**
     * sales point
     */
    private ObjectReferenceExport salesPoint;

    /**
     * subagency
     */
    private ObjectReferenceExport subagency;

    /**
     * agency
     */
    private ObjectReferenceExport agency;

    /**
     * supplier
     */
    private SupplierExport supplier;

    /**
     * provider
     */
    private ObjectReferenceExport provider;

    /**
     * carrier
     */
    private ObjectReferenceExport carrier;

    /**
     * comments
     */
    private String comments;

    /**
     * total vendor commissions
     */
    private MoneyExport totalVendorCommissions;

    /**
     * total subagencyCommissions
     */
    private MoneyExport totalSubagencyCommissions;

    /**
     * total client commissions
     */
    private MoneyExport totalClientCommissions;

    /**
     * total vendor service fee
     */
    private MoneyExport totalVendorServiceFee;

    /**
     * total subagency service fee
     */
    private MoneyExport totalSubagencyServiceFee;

    /**
     * total client service fee
     */
    private MoneyExport totalClientServiceFee;

    /**
     * statistical data
     */
    private StatisticalDataExport statisticalData;

    /**
     * payment code
     */
    private String paymentCode;

    /**
     * exchange ticket number
     */
    private String exchangeTicketNumber;

    /**
     * client contract
     */
    private ContractExport clientContract;

    /**
     * subagency contract
     */
    private ContractExport subagencyContract;

    /**
     * vendor contract
     */
    private ContractExport vendorContract;

    /**
     * technical provider contract
     */
    private ContractExport technicalProviderContract;

    /**
     * modified
     */
    private Boolean modified;

    /**
     * previous sell product uid
     */
    private String previousSellProductUid;

    /**
     * Returns the uid exactly as stored, or null until setUid or setValue("uid", ...) has run;
     * both paths write the same field.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Stores the reference as given, with no format or null check, so passing null clears the
     * value.
     */
    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * The carrier number is kept apart from the carrier reference returned by getCarrier, and
     * nothing here keeps the two consistent.
     */
    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        this.carrierNumber = value;
    }

    /**
     * The prefix is stored apart from systemNumber; no code here joins the two into one number.
     */
    public String getSystemNumberPrefix() {
        return systemNumberPrefix;
    }

    public void setSystemNumberPrefix(String value) {
        this.systemNumberPrefix = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        this.scn = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        this.pcc = value;
    }

    /**
     * The currency code is a plain String, and the BigDecimal amounts below carry no currency of
     * their own; nothing here ties them to this code.
     */
    public String getGdsCurrency() {
        return gdsCurrency;
    }

    public void setGdsCurrency(String value) {
        this.gdsCurrency = value;
    }

    /**
     * Returns the stored BigDecimal without rounding or rescaling, so its scale is whatever the
     * setter received. For example, 10.0 and 10.00 are not equal under equals, so compare amounts
     * with compareTo.
     */
    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        this.equivalentFare = value;
    }

    /**
     * VAT amounts are stored separately from the fare amounts and are never computed from them
     * here.
     */
    public BigDecimal getEquivalentVAT() {
        return equivalentVAT;
    }

    public void setEquivalentVAT(BigDecimal value) {
        this.equivalentVAT = value;
    }

    /**
     * The rate is a separate stored value, and equivalentVAT is not derived from it here. With a
     * fare of 100 and a rate of 20, the VAT stays whatever was set, not 20.
     */
    public BigDecimal getEquivalentVatRate() {
        return equivalentVatRate;
    }

    public void setEquivalentVatRate(BigDecimal value) {
        this.equivalentVatRate = value;
    }

    /**
     * Service fare and service VAT are kept apart from the equivalent fare pair, and neither pair
     * is added into the other here.
     */
    public BigDecimal getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(BigDecimal value) {
        this.serviceFare = value;
    }

    public BigDecimal getServiceVAT() {
        return serviceVAT;
    }

    public void setServiceVAT(BigDecimal value) {
        this.serviceVAT = value;
    }

    /**
     * The total fields are stored, not summed, so setting equivalentFare or serviceFare leaves
     * totalEquivalentFare unchanged.
     */
    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        this.totalEquivalentFare = value;
    }

    public BigDecimal getTotalEquivalentVAT() {
        return totalEquivalentVAT;
    }

    public void setTotalEquivalentVAT(BigDecimal value) {
        this.totalEquivalentVAT = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        this.endorsement = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    /**
     * Penalty and penaltyVAT are set independently. A null here means unset or cleared, which is
     * not the same as a zero penalty.
     */
    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    public BigDecimal getPenaltyVAT() {
        return penaltyVAT;
    }

    public void setPenaltyVAT(BigDecimal value) {
        this.penaltyVAT = value;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    public void setFareCalculationData(String value) {
        this.fareCalculationData = value;
    }

    /**
     * Reference-typed fields like this one hold ObjectReferenceExport objects. The getter returns
     * the same instance, so changes made through it show up in this product.
     */
    public ObjectReferenceExport getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ObjectReferenceExport value) {
        this.serviceLocationType = value;
    }

    /**
     * A Boolean wrapper has three states: null, TRUE and FALSE. A plain if on an unset value
     * throws NullPointerException on unboxing, so test with Boolean.TRUE.equals.
     */
    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    public ObjectReferenceExport getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(ObjectReferenceExport value) {
        this.passengerType = value;
    }

    public ObjectReferenceExport getBlankOwnerRef() {
        return blankOwnerRef;
    }

    public void setBlankOwnerRef(ObjectReferenceExport value) {
        this.blankOwnerRef = value;
    }

    public ObjectReferenceExport getBlankType() {
        return blankType;
    }

    public void setBlankType(ObjectReferenceExport value) {
        this.blankType = value;
    }

    /**
     * The fields checked, completed and eticket follow the same three-state Boolean rule, and
     * their setters accept null.
     */
    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    public Boolean getEticket() {
        return eticket;
    }

    public void setEticket(Boolean value) {
        this.eticket = value;
    }

    /**
     * Returns the stored Date instance itself. Because java.util.Date is mutable, changing the
     * returned object changes this product's issue date.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object also
     * show through getIssueDate.
     */
    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    /**
     * The provider system number is a separate String from systemNumber, and setting one does not
     * touch the other.
     */
    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        this.providerSystemNumber = value;
    }

    /**
     * Status is a reference object rather than a string or enum, and this class does not interpret
     * it.
     */
    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        this.validatorCode = value;
    }

    public ObjectReferenceExport getCashier() {
        return cashier;
    }

    public void setCashier(ObjectReferenceExport value) {
        this.cashier = value;
    }

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    /**
     * Subagency and agency are separate references; nothing here requires one when the other is
     * set.
     */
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
     * Supplier is the only party held as SupplierExport rather than ObjectReferenceExport.
     * setValue("supplier", ...) casts to SupplierExport and fails on an ObjectReferenceExport.
     */
    public SupplierExport getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    public ObjectReferenceExport getProvider() {
        return provider;
    }

    public void setProvider(ObjectReferenceExport value) {
        this.provider = value;
    }

    public ObjectReferenceExport getCarrier() {
        return carrier;
    }

    public void setCarrier(ObjectReferenceExport value) {
        this.carrier = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * The six MoneyExport totals are stored apart from the matching commission and fee lists, such
     * as vendorCommissions. Adding items to a list does not update its total.
     */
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

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    /**
     * Held as a plain String with no link to another product object; previousSellProductUid is
     * likewise only an identifier.
     */
    public String getExchangeTicketNumber() {
        return exchangeTicketNumber;
    }

    public void setExchangeTicketNumber(String value) {
        this.exchangeTicketNumber = value;
    }

    /**
     * The four contract fields are independent ContractExport references, and any of them may be
     * null.
     */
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

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }

    public String getPreviousSellProductUid() {
        return previousSellProductUid;
    }

    public void setPreviousSellProductUid(String value) {
        this.previousSellProductUid = value;
    }

    /**
     * Final and created empty with the object, so getTravellers never returns null. Each call
     * returns the same live list, and with no setter, callers add, remove or clear entries on it
     * directly.
     */
    private final List<RailwayTravellerExport> travellers = new ArrayList<>();

    public List<RailwayTravellerExport> getTravellers() {
        return travellers;
    }

    /**
     * Follows the same rule as travellers: one live list per product, empty until a caller adds to
     * it.
     */
    private final List<RailwaySegmentExport> segments = new ArrayList<>();

    public List<RailwaySegmentExport> getSegments() {
        return segments;
    }

    private final List<ReservedSeatExport> reservedSeats = new ArrayList<>();

    public List<ReservedSeatExport> getReservedSeats() {
        return reservedSeats;
    }

    /**
     * Taxes are kept only as list entries, and no total tax field is derived from them here.
     */
    private final List<RailwayTaxExport> taxes = new ArrayList<>();

    public List<RailwayTaxExport> getTaxes() {
        return taxes;
    }

    /**
     * Follows the same live-list rule, with RailwayFopExport as the element type.
     */
    private final List<RailwayFopExport> fops = new ArrayList<>();

    public List<RailwayFopExport> getFops() {
        return fops;
    }

    /**
     * The six commission and service-fee lists all use CommissionExport as the element type. Which
     * party an item belongs to is given only by the list holding it, so an item added to the wrong
     * list cannot be detected here.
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
     * Reads a member by name through a chain of String.equals tests in field order, returning the
     * field on the first match. A name also known to BaseEntityExport is therefore answered here
     * first. Matching is exact and case-sensitive: "uid" matches, while "UID" falls through to the
     * superclass.
     */
    @Override
    public Object getValue(String memberId) {
        // Each test calls equals on the literal, so a null memberId matches nothing, since
        // "uid".equals(null) is false, and reaches super.getValue without a NullPointerException.
        if ("uid".equals(memberId)) {
            return this.uid;
        }
        if ("carrierNumber".equals(memberId)) {
            return this.carrierNumber;
        }
        if ("systemNumberPrefix".equals(memberId)) {
            return this.systemNumberPrefix;
        }
        if ("scn".equals(memberId)) {
            return this.scn;
        }
        if ("pcc".equals(memberId)) {
            return this.pcc;
        }
        if ("gdsCurrency".equals(memberId)) {
            return this.gdsCurrency;
        }
        if ("equivalentFare".equals(memberId)) {
            return this.equivalentFare;
        }
        if ("equivalentVAT".equals(memberId)) {
            return this.equivalentVAT;
        }
        if ("equivalentVatRate".equals(memberId)) {
            return this.equivalentVatRate;
        }
        if ("serviceFare".equals(memberId)) {
            return this.serviceFare;
        }
        if ("serviceVAT".equals(memberId)) {
            return this.serviceVAT;
        }
        if ("totalEquivalentFare".equals(memberId)) {
            return this.totalEquivalentFare;
        }
        if ("totalEquivalentVAT".equals(memberId)) {
            return this.totalEquivalentVAT;
        }
        if ("endorsement".equals(memberId)) {
            return this.endorsement;
        }
        if ("penalty".equals(memberId)) {
            return this.penalty;
        }
        if ("penaltyVAT".equals(memberId)) {
            return this.penaltyVAT;
        }
        if ("fareCalculationData".equals(memberId)) {
            return this.fareCalculationData;
        }
        if ("serviceLocationType".equals(memberId)) {
            return this.serviceLocationType;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return this.contractRulesApplied;
        }
        if ("ticketType".equals(memberId)) {
            return this.ticketType;
        }
        if ("passengerType".equals(memberId)) {
            return this.passengerType;
        }
        if ("blankOwnerRef".equals(memberId)) {
            return this.blankOwnerRef;
        }
        if ("blankType".equals(memberId)) {
            return this.blankType;
        }
        if ("checked".equals(memberId)) {
            return this.checked;
        }
        if ("completed".equals(memberId)) {
            return this.completed;
        }
        if ("eticket".equals(memberId)) {
            return this.eticket;
        }
        if ("issueDate".equals(memberId)) {
            return this.issueDate;
        }
        if ("systemNumber".equals(memberId)) {
            return this.systemNumber;
        }
        if ("providerSystemNumber".equals(memberId)) {
            return this.providerSystemNumber;
        }
        if ("status".equals(memberId)) {
            return this.status;
        }
        if ("validatorCode".equals(memberId)) {
            return this.validatorCode;
        }
        if ("cashier".equals(memberId)) {
            return this.cashier;
        }
        if ("salesPoint".equals(memberId)) {
            return this.salesPoint;
        }
        if ("subagency".equals(memberId)) {
            return this.subagency;
        }
        if ("agency".equals(memberId)) {
            return this.agency;
        }
        if ("supplier".equals(memberId)) {
            return this.supplier;
        }
        if ("provider".equals(memberId)) {
            return this.provider;
        }
        if ("carrier".equals(memberId)) {
            return this.carrier;
        }
        if ("comments".equals(memberId)) {
            return this.comments;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            return this.totalVendorCommissions;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            return this.totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)) {
            return this.totalClientCommissions;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            return this.totalVendorServiceFee;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            return this.totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            return this.totalClientServiceFee;
        }
        if ("statisticalData".equals(memberId)) {
            return this.statisticalData;
        }
        if ("paymentCode".equals(memberId)) {
            return this.paymentCode;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            return this.exchangeTicketNumber;
        }
        if ("clientContract".equals(memberId)) {
            return this.clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return this.subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return this.vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return this.technicalProviderContract;
        }
        if ("modified".equals(memberId)) {
            return this.modified;
        }
        if ("previousSellProductUid".equals(memberId)) {
            return this.previousSellProductUid;
        }
        // List members return the live list itself. For example, getValue("taxes") is the same
        // object as getTaxes(), so additions through either are seen by both.
        if ("travellers".equals(memberId)) {
            return this.travellers;
        }
        if ("segments".equals(memberId)) {
            return this.segments;
        }
        if ("reservedSeats".equals(memberId)) {
            return this.reservedSeats;
        }
        if ("taxes".equals(memberId)) {
            return this.taxes;
        }
        if ("fops".equals(memberId)) {
            return this.fops;
        }
        if ("vendorCommissions".equals(memberId)) {
            return this.vendorCommissions;
        }
        if ("subagencyCommissions".equals(memberId)) {
            return this.subagencyCommissions;
        }
        if ("clientCommissions".equals(memberId)) {
            return this.clientCommissions;
        }
        if ("vendorServiceFee".equals(memberId)) {
            return this.vendorServiceFee;
        }
        if ("subagencyServiceFee".equals(memberId)) {
            return this.subagencyServiceFee;
        }
        if ("clientServiceFee".equals(memberId)) {
            return this.clientServiceFee;
        }
        // Any unmatched name, including a misspelling, ends here, and the result then depends on
        // BaseEntityExport. A new field needs its own branch above and in setValue, or its name is
        // routed to the superclass.
        return super.getValue(memberId);
    }

    /**
     * Writes a member by name, casting value to the field's declared type; each branch returns
     * right after assigning, so the superclass is not also called. A wrong type throws
     * ClassCastException: setValue("penalty", Integer.valueOf(5)) fails, while new BigDecimal("5")
     * is stored. A null value passes every cast and clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        // Uses the same literal-first equals as getValue, so a null memberId falls through every
        // branch to super.setValue.
        if ("uid".equals(memberId)) {
            this.uid = (String) value;
            return;
        }
        if ("carrierNumber".equals(memberId)) {
            this.carrierNumber = (String) value;
            return;
        }
        if ("systemNumberPrefix".equals(memberId)) {
            this.systemNumberPrefix = (String) value;
            return;
        }
        if ("scn".equals(memberId)) {
            this.scn = (String) value;
            return;
        }
        if ("pcc".equals(memberId)) {
            this.pcc = (String) value;
            return;
        }
        if ("gdsCurrency".equals(memberId)) {
            this.gdsCurrency = (String) value;
            return;
        }
        // BigDecimal members reject other numeric types; a Double or Long fails the cast instead
        // of being converted.
        if ("equivalentFare".equals(memberId)) {
            this.equivalentFare = (BigDecimal) value;
            return;
        }
        if ("equivalentVAT".equals(memberId)) {
            this.equivalentVAT = (BigDecimal) value;
            return;
        }
        if ("equivalentVatRate".equals(memberId)) {
            this.equivalentVatRate = (BigDecimal) value;
            return;
        }
        if ("serviceFare".equals(memberId)) {
            this.serviceFare = (BigDecimal) value;
            return;
        }
        if ("serviceVAT".equals(memberId)) {
            this.serviceVAT = (BigDecimal) value;
            return;
        }
        if ("totalEquivalentFare".equals(memberId)) {
            this.totalEquivalentFare = (BigDecimal) value;
            return;
        }
        if ("totalEquivalentVAT".equals(memberId)) {
            this.totalEquivalentVAT = (BigDecimal) value;
            return;
        }
        if ("endorsement".equals(memberId)) {
            this.endorsement = (String) value;
            return;
        }
        if ("penalty".equals(memberId)) {
            this.penalty = (BigDecimal) value;
            return;
        }
        if ("penaltyVAT".equals(memberId)) {
            this.penaltyVAT = (BigDecimal) value;
            return;
        }
        if ("fareCalculationData".equals(memberId)) {
            this.fareCalculationData = (String) value;
            return;
        }
        if ("serviceLocationType".equals(memberId)) {
            this.serviceLocationType = (ObjectReferenceExport) value;
            return;
        }
        // Boolean members need a Boolean object; the String "true" is not converted and throws
        // ClassCastException.
        if ("contractRulesApplied".equals(memberId)) {
            this.contractRulesApplied = (Boolean) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("passengerType".equals(memberId)) {
            this.passengerType = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwnerRef".equals(memberId)) {
            this.blankOwnerRef = (ObjectReferenceExport) value;
            return;
        }
        if ("blankType".equals(memberId)) {
            this.blankType = (ObjectReferenceExport) value;
            return;
        }
        if ("checked".equals(memberId)) {
            this.checked = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            this.completed = (Boolean) value;
            return;
        }
        if ("eticket".equals(memberId)) {
            this.eticket = (Boolean) value;
            return;
        }
        // Needs a java.util.Date; a timestamp given as a Long or a date String fails the cast
        // rather than being parsed.
        if ("issueDate".equals(memberId)) {
            this.issueDate = (Date) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            this.systemNumber = (String) value;
            return;
        }
        if ("providerSystemNumber".equals(memberId)) {
            this.providerSystemNumber = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("validatorCode".equals(memberId)) {
            this.validatorCode = (String) value;
            return;
        }
        if ("cashier".equals(memberId)) {
            this.cashier = (ObjectReferenceExport) value;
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
        // The cast here is to SupplierExport, unlike the neighbouring party fields, which cast to
        // ObjectReferenceExport.
        if ("supplier".equals(memberId)) {
            this.supplier = (SupplierExport) value;
            return;
        }
        if ("provider".equals(memberId)) {
            this.provider = (ObjectReferenceExport) value;
            return;
        }
        if ("carrier".equals(memberId)) {
            this.carrier = (ObjectReferenceExport) value;
            return;
        }
        if ("comments".equals(memberId)) {
            this.comments = (String) value;
            return;
        }
        // Money totals must be MoneyExport instances, so a plain BigDecimal fails the cast.
        if ("totalVendorCommissions".equals(memberId)) {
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
        if ("statisticalData".equals(memberId)) {
            this.statisticalData = (StatisticalDataExport) value;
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
            this.modified = (Boolean) value;
            return;
        }
        // This is the last branch handled here, and none follows for the ten list names.
        // setValue("travellers", ...) therefore goes to super.setValue rather than replacing or
        // filling the list; to change a list, get it and modify it in place.
        if ("previousSellProductUid".equals(memberId)) {
            this.previousSellProductUid = (String) value;
            return;
        }
        // Reached for every name not matched above, including the list names and null; the
        // superclass decides what happens to them.
        super.setValue(memberId, value);
    }
}
