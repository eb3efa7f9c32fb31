/*
 * Holds one railway record's export data as plain fields with typed getters and setters, plus
 * access by member id through overrides of getValue and setValue. Both overrides compare the id
 * exactly, case-sensitively, against each field name, return or assign on the first match, and
 * pass any id they do not recognise to BaseEntityExport, so inherited members stay reachable
 * through the same two calls. The three list members are created once per instance and are filled
 * by adding to the list a getter returns, because setValue has no branch for them. No field is
 * checked or derived from another here.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every scalar and reference field starts as null and stays null until a setter or setValue
 * assigns it, and nothing here requires any of them to be present, so readers must handle null for
 * each one.
 */
public class RailwayCrimeaMcoExport extends BaseEntityExport {

    /**
     * Each field is reachable by a member id equal to its own name, through getValue and, except
     * for the lists, through setValue; renaming a field means changing both string literals too,
     * or callers using the old id fall through to the superclass.
     */
    private String uid;

    private ObjectReferenceExport status;

    private ObjectReferenceExport blankType;

    private ObjectReferenceExport serviceLocationType;

    private ObjectReferenceExport blankOwner;

    private String carrierNumber;

    private String systemNumber;

    private String providerSystemNumber;

    /**
     * This and the other Boolean flags keep three states, with null meaning never set, which is
     * distinct from false; unboxing getEticket() straight into a boolean throws
     * NullPointerException when it was never set.
     */
    private Boolean eticket;

    private String scn;

    /**
     * The setter stores and the getter returns the same mutable Date instance, so changes a caller
     * makes to that Date after setting it show up in this record.
     */
    private Date issueDate;

    private ObjectReferenceExport provider;

    private ObjectReferenceExport salesPoint;

    private ObjectReferenceExport agent;

    private String validatorCode;

    private String pcc;

    private ObjectReferenceExport ticketType;

    private Boolean contractRulesApplied;

    private Boolean checked;

    private Boolean completed;

    /**
     * Nested export object held by reference, so edits made to it after assignment are visible
     * through this record.
     */
    private StatisticalDataExport statisticalData;

    /**
     * The amount fields are independent BigDecimal values: nothing in this class derives
     * totalEquivalentFare or totalEquivalentVat from the fare, VAT and penalty fields, so any
     * relationship between them is left to the code that fills the record.
     */
    private BigDecimal equivalentFare;

    private BigDecimal equivalentVat;

    private BigDecimal penalty;

    private BigDecimal penaltyVat;

    private BigDecimal totalEquivalentFare;

    private BigDecimal totalEquivalentVat;

    private String endorsement;

    private String fareCalculationData;

    private String comments;

    private String paymentCode;

    /**
     * Four separate contract slots, each of which may be null independently of the others; they
     * are stored by reference.
     */
    private ContractExport clientContract;

    private ContractExport subagencyContract;

    private ContractExport vendorContract;

    private ContractExport technicalProviderContract;

    /**
     * Stored only; no setter or setValue branch in this class changes it as a side effect of
     * setting another field.
     */
    private Boolean modified;

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    public ObjectReferenceExport getStatus() {
        return status;
    }

    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    public ObjectReferenceExport getBlankType() {
        return blankType;
    }

    public void setBlankType(ObjectReferenceExport value) {
        this.blankType = value;
    }

    public ObjectReferenceExport getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ObjectReferenceExport value) {
        this.serviceLocationType = value;
    }

    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String value) {
        this.carrierNumber = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    public String getProviderSystemNumber() {
        return providerSystemNumber;
    }

    public void setProviderSystemNumber(String value) {
        this.providerSystemNumber = value;
    }

    public Boolean getEticket() {
        return eticket;
    }

    public void setEticket(Boolean value) {
        this.eticket = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        this.scn = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    public ObjectReferenceExport getProvider() {
        return provider;
    }

    public void setProvider(ObjectReferenceExport value) {
        this.provider = value;
    }

    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    public ObjectReferenceExport getAgent() {
        return agent;
    }

    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        this.validatorCode = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        this.pcc = value;
    }

    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }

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

    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        this.equivalentFare = value;
    }

    public BigDecimal getEquivalentVat() {
        return equivalentVat;
    }

    public void setEquivalentVat(BigDecimal value) {
        this.equivalentVat = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    public BigDecimal getPenaltyVat() {
        return penaltyVat;
    }

    public void setPenaltyVat(BigDecimal value) {
        this.penaltyVat = value;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal value) {
        this.totalEquivalentFare = value;
    }

    public BigDecimal getTotalEquivalentVat() {
        return totalEquivalentVat;
    }

    public void setTotalEquivalentVat(BigDecimal value) {
        this.totalEquivalentVat = value;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String value) {
        this.endorsement = value;
    }

    public String getFareCalculationData() {
        return fareCalculationData;
    }

    public void setFareCalculationData(String value) {
        this.fareCalculationData = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        this.paymentCode = value;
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

    public Boolean getModified() {
        return modified;
    }

    public void setModified(Boolean value) {
        this.modified = value;
    }

    /**
     * Final and created with the instance, so it is never null and never replaced; there is no
     * setter, and callers add travellers through getPassengers(), which returns this same live
     * list rather than a copy.
     */
    private final List<RailwayTravellerExport> passengers = new ArrayList<>();

    public List<RailwayTravellerExport> getPassengers() {
        return passengers;
    }

    /**
     * Same pattern as passengers: a never-null ArrayList that keeps segments in the order they
     * were added through getSegments().
     */
    private final List<RailwaySegmentExport> segments = new ArrayList<>();

    public List<RailwaySegmentExport> getSegments() {
        return segments;
    }

    /**
     * Holds StringItemExport wrappers, not raw strings, so callers add wrapped items to the list
     * returned by the getter.
     */
    private final List<StringItemExport> relatedProductsUids = new ArrayList<>();

    public List<StringItemExport> getRelatedProductsUids() {
        return relatedProductsUids;
    }

    /**
     * Resolves a member by id through a chain of equals checks and returns on the first match;
     * because each literal is the receiver of equals, a null memberId matches nothing and goes
     * straight to super.getValue. For example, getValue("penalty") returns the penalty field,
     * while getValue("Penalty") matches no branch here and is resolved by the superclass.
     */
    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return this.uid;
        if ("status".equals(memberId))
            return this.status;
        if ("blankType".equals(memberId))
            return this.blankType;
        if ("serviceLocationType".equals(memberId))
            return this.serviceLocationType;
        if ("blankOwner".equals(memberId))
            return this.blankOwner;
        if ("carrierNumber".equals(memberId))
            return this.carrierNumber;
        if ("systemNumber".equals(memberId))
            return this.systemNumber;
        if ("providerSystemNumber".equals(memberId))
            return this.providerSystemNumber;
        // Boxed values come back typed as Object, so getValue("eticket") yields a Boolean or null
        // and the caller must cast.
        if ("eticket".equals(memberId))
            return this.eticket;
        if ("scn".equals(memberId))
            return this.scn;
        if ("issueDate".equals(memberId))
            return this.issueDate;
        if ("provider".equals(memberId))
            return this.provider;
        if ("salesPoint".equals(memberId))
            return this.salesPoint;
        if ("agent".equals(memberId))
            return this.agent;
        if ("validatorCode".equals(memberId))
            return this.validatorCode;
        if ("pcc".equals(memberId))
            return this.pcc;
        if ("ticketType".equals(memberId))
            return this.ticketType;
        if ("contractRulesApplied".equals(memberId))
            return this.contractRulesApplied;
        if ("checked".equals(memberId))
            return this.checked;
        if ("completed".equals(memberId))
            return this.completed;
        // Returns the nested object itself, not a copy, so changes made through the result affect
        // this record.
        if ("statisticalData".equals(memberId))
            return this.statisticalData;
        if ("equivalentFare".equals(memberId))
            return this.equivalentFare;
        if ("equivalentVat".equals(memberId))
            return this.equivalentVat;
        if ("penalty".equals(memberId))
            return this.penalty;
        if ("penaltyVat".equals(memberId))
            return this.penaltyVat;
        if ("totalEquivalentFare".equals(memberId))
            return this.totalEquivalentFare;
        if ("totalEquivalentVat".equals(memberId))
            return this.totalEquivalentVat;
        if ("endorsement".equals(memberId))
            return this.endorsement;
        if ("fareCalculationData".equals(memberId))
            return this.fareCalculationData;
        if ("comments".equals(memberId))
            return this.comments;
        if ("paymentCode".equals(memberId))
            return this.paymentCode;
        if ("clientContract".equals(memberId))
            return this.clientContract;
        if ("subagencyContract".equals(memberId))
            return this.subagencyContract;
        if ("vendorContract".equals(memberId))
            return this.vendorContract;
        if ("technicalProviderContract".equals(memberId))
            return this.technicalProviderContract;
        if ("modified".equals(memberId))
            return this.modified;
        // The list ids return the live lists, so adding to the result of getValue("passengers")
        // changes this record exactly as going through getPassengers() would.
        if ("passengers".equals(memberId))
            return this.passengers;
        if ("segments".equals(memberId))
            return this.segments;
        if ("relatedProductsUids".equals(memberId))
            return this.relatedProductsUids;

        // Ids not listed above, including those of inherited members, are resolved by
        // BaseEntityExport.
        return super.getValue(memberId);
    }

    /**
     * Assigns by id with the same exact matching and casts value to the field's type; a value of
     * the wrong type, such as the String "true" for "eticket", throws ClassCastException, while
     * null passes every cast and clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        // Each branch returns right after assigning, so an id this class owns never reaches
        // super.setValue.
        if ("uid".equals(memberId)){
            this.uid = (String)value;
            return;
        }
        if ("status".equals(memberId)){
            this.status = (ObjectReferenceExport)value;
            return;
        }
        if ("blankType".equals(memberId)){
            this.blankType = (ObjectReferenceExport)value;
            return;
        }
        if ("serviceLocationType".equals(memberId)){
            this.serviceLocationType = (ObjectReferenceExport)value;
            return;
        }
        if ("blankOwner".equals(memberId)){
            this.blankOwner = (ObjectReferenceExport)value;
            return;
        }
        if ("carrierNumber".equals(memberId)){
            this.carrierNumber = (String)value;
            return;
        }
        if ("systemNumber".equals(memberId)){
            this.systemNumber = (String)value;
            return;
        }
        if ("providerSystemNumber".equals(memberId)){
            this.providerSystemNumber = (String)value;
            return;
        }
        if ("eticket".equals(memberId)){
            this.eticket = (Boolean)value;
            return;
        }
        if ("scn".equals(memberId)){
            this.scn = (String)value;
            return;
        }
        if ("issueDate".equals(memberId)){
            this.issueDate = (Date)value;
            return;
        }
        if ("provider".equals(memberId)){
            this.provider = (ObjectReferenceExport)value;
            return;
        }
        if ("salesPoint".equals(memberId)){
            this.salesPoint = (ObjectReferenceExport)value;
            return;
        }
        if ("agent".equals(memberId)){
            this.agent = (ObjectReferenceExport)value;
            return;
        }
        if ("validatorCode".equals(memberId)){
            this.validatorCode = (String)value;
            return;
        }
        if ("pcc".equals(memberId)){
            this.pcc = (String)value;
            return;
        }
        if ("ticketType".equals(memberId)){
            this.ticketType = (ObjectReferenceExport)value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)){
            this.contractRulesApplied = (Boolean)value;
            return;
        }
        if ("checked".equals(memberId)){
            this.checked = (Boolean)value;
            return;
        }
        if ("completed".equals(memberId)){
            this.completed = (Boolean)value;
            return;
        }
        if ("statisticalData".equals(memberId)){
            this.statisticalData = (StatisticalDataExport)value;
            return;
        }
        // Assigned as given with no rounding or scale change; BigDecimal.equals treats 1.0 and
        // 1.00 as different, so numeric comparisons of these amounts need compareTo.
        if ("equivalentFare".equals(memberId)){
            this.equivalentFare = (BigDecimal)value;
            return;
        }
        if ("equivalentVat".equals(memberId)){
            this.equivalentVat = (BigDecimal)value;
            return;
        }
        if ("penalty".equals(memberId)){
            this.penalty = (BigDecimal)value;
            return;
        }
        if ("penaltyVat".equals(memberId)){
            this.penaltyVat = (BigDecimal)value;
            return;
        }
        if ("totalEquivalentFare".equals(memberId)){
            this.totalEquivalentFare = (BigDecimal)value;
            return;
        }
        if ("totalEquivalentVat".equals(memberId)){
            this.totalEquivalentVat = (BigDecimal)value;
            return;
        }
        if ("endorsement".equals(memberId)){
            this.endorsement = (String)value;
            return;
        }
        if ("fareCalculationData".equals(memberId)){
            this.fareCalculationData = (String)value;
            return;
        }
        if ("comments".equals(memberId)){
            this.comments = (String)value;
            return;
        }
        if ("paymentCode".equals(memberId)){
            this.paymentCode = (String)value;
            return;
        }
        // The cast succeeds only for a ContractExport or null, and the object is kept by reference
        // rather than copied.
        if ("clientContract".equals(memberId)){
            this.clientContract = (ContractExport)value;
            return;
        }
        if ("subagencyContract".equals(memberId)){
            this.subagencyContract = (ContractExport)value;
            return;
        }
        if ("vendorContract".equals(memberId)){
            this.vendorContract = (ContractExport)value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)){
            this.technicalProviderContract = (ContractExport)value;
            return;
        }
        // modified is the last id handled; passengers, segments and relatedProductsUids have no
        // branch, so setValue with those ids reaches the superclass and leaves the lists held here
        // untouched.
        if ("modified".equals(memberId)){
            this.modified = (Boolean)value;
            return;
        }

        // Unmatched ids, including null, are passed on so the superclass can set its own members;
        // what happens to an id it does not know either is decided there.
        super.setValue(memberId, value);
    }
}
