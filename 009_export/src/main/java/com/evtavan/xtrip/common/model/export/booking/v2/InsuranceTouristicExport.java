/*
 * Holds one record's exported data as nullable fields, each with a plain getter and setter. It
 * also exposes the same members by string name through getValue and setValue, which compare the
 * name against each member in turn and hand any unmatched name to the BaseEntityExport
 * implementation. The eight list members are created empty when the object is built and are final.
 * They can be read by name, but they have no setter and no setValue branch here, so callers fill
 * them through the list the getter returns. Nested values such as ObjectReferenceExport,
 * MoneyExport and ContractExport are kept as the very instances passed in.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

/**
 * The member names recognised by getValue and setValue match the field names exactly and are
 * case-sensitive, since matching uses String.equals. A new field needs a branch in both methods,
 * or name-based access for it will fall through to the superclass.
 */
public class InsuranceTouristicExport extends BaseEntityExport {

    /**
     * Stored exactly as given; neither the setter nor setValue checks format, length or null.
     */
    private java.lang.String uid;
    public java.lang.String getUid() {
        return uid;
    }
    public void setUid(java.lang.String value) {
        this.uid = value;
    }

    /**
     * Reference-typed members such as this one hold an ObjectReferenceExport rather than the
     * referenced object itself. The setter and setValue keep whatever instance is passed, so later
     * changes to that instance show through this getter.
     */
    private ObjectReferenceExport ticketType;
    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }
    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    private java.lang.String systemNumber;
    public java.lang.String getSystemNumber() {
        return systemNumber;
    }
    public void setSystemNumber(java.lang.String value) {
        this.systemNumber = value;
    }

    /**
     * Boolean flags use the wrapper type, so each has three states: null when never set, true or
     * false. Unboxing a null flag into a primitive boolean throws NullPointerException.
     */
    private java.lang.Boolean contractRulesApplied;
    public java.lang.Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }
    public void setContractRulesApplied(java.lang.Boolean value) {
        this.contractRulesApplied = value;
    }

    private ObjectReferenceExport blankOwner;
    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }
    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    private ObjectReferenceExport blankType;
    public ObjectReferenceExport getBlankType() {
        return blankType;
    }
    public void setBlankType(ObjectReferenceExport value) {
        this.blankType = value;
    }

    private java.lang.Boolean checked;
    public java.lang.Boolean getChecked() {
        return checked;
    }
    public void setChecked(java.lang.Boolean value) {
        this.checked = value;
    }

    private java.lang.Boolean completed;
    public java.lang.Boolean getCompleted() {
        return completed;
    }
    public void setCompleted(java.lang.Boolean value) {
        this.completed = value;
    }

    /**
     * The getter returns the same Date instance that was stored, and Date is mutable, so changing
     * the returned object also changes this record's value.
     */
    private java.util.Date issueDate;
    public java.util.Date getIssueDate() {
        return issueDate;
    }
    public void setIssueDate(java.util.Date value) {
        this.issueDate = value;
    }

    private ObjectReferenceExport status;
    public ObjectReferenceExport getStatus() {
        return status;
    }
    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    private ObjectReferenceExport agent;
    public ObjectReferenceExport getAgent() {
        return agent;
    }
    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    private ObjectReferenceExport salesPoint;
    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }
    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    private ObjectReferenceExport subagency;
    public ObjectReferenceExport getSubagency() {
        return subagency;
    }
    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }

    private ObjectReferenceExport agency;
    public ObjectReferenceExport getAgency() {
        return agency;
    }
    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    /**
     * Unlike the ObjectReferenceExport members around it, supplier holds a full SupplierExport
     * value, and setValue casts to that type for this name.
     */
    private SupplierExport supplier;
    public SupplierExport getSupplier() {
        return supplier;
    }
    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    private java.lang.String scn;
    public java.lang.String getScn() {
        return scn;
    }
    public void setScn(java.lang.String value) {
        this.scn = value;
    }

    /**
     * relatedProductUid and policyHolderUid hold identifiers as plain strings rather than
     * ObjectReferenceExport values, so nothing in this class checks that they name an existing
     * entity.
     */
    private java.lang.String relatedProductUid;
    public java.lang.String getRelatedProductUid() {
        return relatedProductUid;
    }
    public void setRelatedProductUid(java.lang.String value) {
        this.relatedProductUid = value;
    }

    private java.lang.String policyHolderUid;
    public java.lang.String getPolicyHolderUid() {
        return policyHolderUid;
    }
    public void setPolicyHolderUid(java.lang.String value) {
        this.policyHolderUid = value;
    }

    private java.lang.Boolean sport;
    public java.lang.Boolean getSport() {
        return sport;
    }
    public void setSport(java.lang.Boolean value) {
        this.sport = value;
    }

    private java.lang.Boolean business;
    public java.lang.Boolean getBusiness() {
        return business;
    }
    public void setBusiness(java.lang.Boolean value) {
        this.business = value;
    }

    private StatisticalDataExport statisticalData;
    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }
    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    /**
     * No check ties startDate to endDate, so an end before the start is stored as is.
     */
    private java.util.Date startDate;
    public java.util.Date getStartDate() {
        return startDate;
    }
    public void setStartDate(java.util.Date value) {
        this.startDate = value;
    }

    private java.util.Date endDate;
    public java.util.Date getEndDate() {
        return endDate;
    }
    public void setEndDate(java.util.Date value) {
        this.endDate = value;
    }

    private java.lang.String countryName;
    public java.lang.String getCountryName() {
        return countryName;
    }
    public void setCountryName(java.lang.String value) {
        this.countryName = value;
    }

    private java.lang.String additionalInfo;
    public java.lang.String getAdditionalInfo() {
        return additionalInfo;
    }
    public void setAdditionalInfo(java.lang.String value) {
        this.additionalInfo = value;
    }

    /**
     * insuranceSum is a MoneyExport, while equivalentSum below is a bare BigDecimal with no
     * currency of its own. Nothing here converts between the two or keeps them consistent.
     */
    private MoneyExport insuranceSum;
    public MoneyExport getInsuranceSum() {
        return insuranceSum;
    }
    public void setInsuranceSum(MoneyExport value) {
        this.insuranceSum = value;
    }

    private java.math.BigDecimal equivalentSum;
    public java.math.BigDecimal getEquivalentSum() {
        return equivalentSum;
    }
    public void setEquivalentSum(java.math.BigDecimal value) {
        this.equivalentSum = value;
    }

    private java.lang.Boolean forcedRefund;
    public java.lang.Boolean getForcedRefund() {
        return forcedRefund;
    }
    public void setForcedRefund(java.lang.Boolean value) {
        this.forcedRefund = value;
    }

    /**
     * relatedProductType pairs with relatedProductUid above, but each is set on its own, and
     * setting one leaves the other as it was.
     */
    private ObjectReferenceExport relatedProductType;
    public ObjectReferenceExport getRelatedProductType() {
        return relatedProductType;
    }
    public void setRelatedProductType(ObjectReferenceExport value) {
        this.relatedProductType = value;
    }

    private java.lang.String comments;
    public java.lang.String getComments() {
        return comments;
    }
    public void setComments(java.lang.String value) {
        this.comments = value;
    }

    /**
     * The six total MoneyExport fields are set independently of the matching lists further down,
     * such as vendorCommissions. Nothing in this class sums list entries into these totals, so the
     * two can disagree unless the caller keeps them in step.
     */
    private MoneyExport totalVendorCommissions;
    public MoneyExport getTotalVendorCommissions() {
        return totalVendorCommissions;
    }
    public void setTotalVendorCommissions(MoneyExport value) {
        this.totalVendorCommissions = value;
    }

    private MoneyExport totalSubagencyCommissions;
    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }
    public void setTotalSubagencyCommissions(MoneyExport value) {
        this.totalSubagencyCommissions = value;
    }

    private MoneyExport totalClientCommissions;
    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }
    public void setTotalClientCommissions(MoneyExport value) {
        this.totalClientCommissions = value;
    }

    private MoneyExport totalVendorServiceFee;
    public MoneyExport getTotalVendorServiceFee() {
        return totalVendorServiceFee;
    }
    public void setTotalVendorServiceFee(MoneyExport value) {
        this.totalVendorServiceFee = value;
    }

    private MoneyExport totalSubagencyServiceFee;
    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }
    public void setTotalSubagencyServiceFee(MoneyExport value) {
        this.totalSubagencyServiceFee = value;
    }

    private MoneyExport totalClientServiceFee;
    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }
    public void setTotalClientServiceFee(MoneyExport value) {
        this.totalClientServiceFee = value;
    }

    private java.lang.String paymentCode;
    public java.lang.String getPaymentCode() {
        return paymentCode;
    }
    public void setPaymentCode(java.lang.String value) {
        this.paymentCode = value;
    }

    /**
     * The four contract members each hold their own ContractExport; assigning one does not touch
     * the others.
     */
    private ContractExport clientContract;
    public ContractExport getClientContract() {
        return clientContract;
    }
    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }

    private ContractExport subagencyContract;
    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }
    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }

    private ContractExport vendorContract;
    public ContractExport getVendorContract() {
        return vendorContract;
    }
    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }

    private ContractExport technicalProviderContract;
    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }
    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }

    private java.lang.Boolean modified;
    public java.lang.Boolean getModified() {
        return modified;
    }
    public void setModified(java.lang.Boolean value) {
        this.modified = value;
    }

    /**
     * Each list is final and created empty at construction, so its getter never returns null and
     * the list itself cannot be swapped for another. Entries are added or removed through the live
     * list the getter returns.
     */
    private final java.util.List<StringItemExport> travellersUids = new java.util.ArrayList<>();
    public java.util.List<StringItemExport> getTravellersUids() {
        return travellersUids;
    }

    /**
     * The six CommissionExport lists are separate instances, so adding an entry to one does not
     * add it to any of the others.
     */
    private final java.util.List<CommissionExport> vendorCommissions = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    }

    private final java.util.List<CommissionExport> subagencyCommissions = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }

    private final java.util.List<CommissionExport> clientCommissions = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }

    private final java.util.List<CommissionExport> vendorServiceFee = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    }

    private final java.util.List<CommissionExport> subagencyServiceFee = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }

    private final java.util.List<CommissionExport> clientServiceFee = new java.util.ArrayList<>();
    public java.util.List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }

    /**
     * fops is the last list member; like the others, getValue returns it under the name "fops",
     * but setValue cannot assign it.
     */
    private final java.util.List<FopExport> fops = new java.util.ArrayList<>();
    public java.util.List<FopExport> getFops() {
        return fops;
    }

    /**
     * Looks up a member by name through a linear chain of equals tests and returns the first
     * match. A null memberId matches no branch, because equals on a literal returns false for a
     * null argument, so it reaches super.getValue along with any name not declared here. For list
     * members the live list comes back, so a caller can fill it this way: adding to the result of
     * getValue("fops") adds to the same list that getFops returns.
     */
    @Override
    public java.lang.Object getValue(java.lang.String memberId) {
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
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
        if ("issueDate".equals(memberId)) {
            return issueDate;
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
        if ("scn".equals(memberId)) {
            return scn;
        }
        if ("relatedProductUid".equals(memberId)) {
            return relatedProductUid;
        }
        if ("policyHolderUid".equals(memberId)) {
            return policyHolderUid;
        }
        if ("sport".equals(memberId)) {
            return sport;
        }
        if ("business".equals(memberId)) {
            return business;
        }
        if ("statisticalData".equals(memberId)) {
            return statisticalData;
        }
        if ("startDate".equals(memberId)) {
            return startDate;
        }
        if ("endDate".equals(memberId)) {
            return endDate;
        }
        if ("countryName".equals(memberId)) {
            return countryName;
        }
        if ("additionalInfo".equals(memberId)) {
            return additionalInfo;
        }
        if ("insuranceSum".equals(memberId)) {
            return insuranceSum;
        }
        if ("equivalentSum".equals(memberId)) {
            return equivalentSum;
        }
        if ("forcedRefund".equals(memberId)) {
            return forcedRefund;
        }
        if ("relatedProductType".equals(memberId)) {
            return relatedProductType;
        }
        if ("comments".equals(memberId)) {
            return comments;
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
        // From here the returned values are the final list fields themselves, never null even when
        // nothing has been added. For a fresh object, getValue("vendorCommissions") yields an
        // empty list, whereas the scalar members above yield null until set.
        if ("travellersUids".equals(memberId)) {
            return travellersUids;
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
        // Reached for every name not matched above, null included; the superclass decides what
        // such names return.
        return super.getValue(memberId);
    }

    /**
     * Assigns a member by name, casting value to the field's declared type. A value of another
     * type throws ClassCastException before the field changes, while null passes every cast and
     * simply clears the field. For example, setValue("checked", "true") throws because a String is
     * not a Boolean, whereas setValue("checked", Boolean.TRUE) stores true. Each branch returns
     * right after assigning, so a matched name is never also passed to super.setValue.
     */
    @Override
    public void setValue(java.lang.String memberId, java.lang.Object value) {
        if ("uid".equals(memberId)) {
            uid = (java.lang.String) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            systemNumber = (java.lang.String) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            contractRulesApplied = (java.lang.Boolean) value;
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
            checked = (java.lang.Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            completed = (java.lang.Boolean) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            issueDate = (java.util.Date) value;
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
        if ("scn".equals(memberId)) {
            scn = (java.lang.String) value;
            return;
        }
        if ("relatedProductUid".equals(memberId)) {
            relatedProductUid = (java.lang.String) value;
            return;
        }
        if ("policyHolderUid".equals(memberId)) {
            policyHolderUid = (java.lang.String) value;
            return;
        }
        if ("sport".equals(memberId)) {
            sport = (java.lang.Boolean) value;
            return;
        }
        if ("business".equals(memberId)) {
            business = (java.lang.Boolean) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("startDate".equals(memberId)) {
            startDate = (java.util.Date) value;
            return;
        }
        if ("endDate".equals(memberId)) {
            endDate = (java.util.Date) value;
            return;
        }
        if ("countryName".equals(memberId)) {
            countryName = (java.lang.String) value;
            return;
        }
        if ("additionalInfo".equals(memberId)) {
            additionalInfo = (java.lang.String) value;
            return;
        }
        if ("insuranceSum".equals(memberId)) {
            insuranceSum = (MoneyExport) value;
            return;
        }
        // The cast here is to BigDecimal, so passing a MoneyExport, the type insuranceSum accepts,
        // throws ClassCastException for this member.
        if ("equivalentSum".equals(memberId)) {
            equivalentSum = (java.math.BigDecimal) value;
            return;
        }
        if ("forcedRefund".equals(memberId)) {
            forcedRefund = (java.lang.Boolean) value;
            return;
        }
        if ("relatedProductType".equals(memberId)) {
            relatedProductType = (ObjectReferenceExport) value;
            return;
        }
        if ("comments".equals(memberId)) {
            comments = (java.lang.String) value;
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
            paymentCode = (java.lang.String) value;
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
        // modified is the last branch. The list members have no branch here, so a setValue call
        // naming one of them, such as "fops", goes to super.setValue instead of replacing the
        // final list.
        if ("modified".equals(memberId)) {
            modified = (java.lang.Boolean) value;
            return;
        }
        // Any name not matched above, null included, is delegated, and the superclass decides
        // whether it accepts or rejects it.
        super.setValue(memberId, value);
    }

}
