/*
 * Holds one tourist insurance product as a mutable bean and maps it to and from an XML element.
 * Scalar, date and reference fields have plain getters and setters. The three lists are final,
 * have no setters and are handed out live, so callers change their contents in place. toXML writes
 * the BaseProduct fields first and then every field of this class under a fixed element name.
 * fromXML reads them back in the same order under the same names, so a name changed or a field
 * added in one method must be mirrored in the other.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * A BaseProduct subtype whose XML mapping extends the base one; the base part is handled by the
 * super calls at the start of toXML and fromXML.
 */
public class InsuranceTouristic extends BaseProduct {

    /**
     * Java serialization compares this value when reading serialized instances, so changing it
     * makes instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 724131803894034793L;
    private ProductStatus status;
    private TicketType ticketType;
    private String systemNumber;
    /**
     * Primitive, so it starts false and can never be null; fromXML reads it with false as the
     * fallback.
     */
    private boolean contractRulesApplied;
    private EntityReference<Organization> blankOwner;
    private DictionaryReference<BlankType> blankType;
    /**
     * A Boolean, unlike completed below, so null stays a third state beside true and false, and
     * fromXML reads it back without a default.
     */
    private Boolean checked;
    private boolean completed;
    private Date issueDate;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private String scn;
    private String relatedProductUid;
    private String policyHolderUid;
    /**
     * Nullable Boolean like business; fromXML gives neither a default, so both may be null after
     * reading.
     */
    private Boolean sport;
    private Boolean business;
    private Date startDate;
    private Date endDate;
    private String countryName;
    /**
     * Final, with a getter but no setter: the list object never changes, only its contents, which
     * fromXML replaces on each read.
     */
    private final List<String> travellersUids = new ArrayList<>();
    private String additionalInfo;
    /**
     * A Money value, while equivalentSum beside it is a bare BigDecimal with no currency of its
     * own.
     */
    private Money insuranceSum;
    private BigDecimal equivalentSum;
    private Boolean forcedRefund;
    private ProductType relatedProductType;
    private String comments;
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Links to neighbouring products of this same type, each passed to XHelper as a whole object
     * rather than as a uid.
     */
    private InsuranceTouristic previousProduct;
    private InsuranceTouristic nextProduct;
    private StatisticalData statisticalData;
    private EntityReference<Branch> branch;
    private VatValue equivalentFareVatValue;
    /**
     * Final like the other lists; InsuranceTouristicHelper.getSubagentContractRelation adds new
     * relations straight into it.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    /**
     * Returns the boxed field, so using it where a boolean is expected throws NullPointerException
     * while checked is null; the same holds for isSport, isBusiness and isForcedRefund.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public String getRelatedProductUid() {
        return relatedProductUid;
    }

    public void setRelatedProductUid(String value) {
        relatedProductUid = value;
    }

    public String getPolicyHolderUid() {
        return policyHolderUid;
    }

    public void setPolicyHolderUid(String value) {
        policyHolderUid = value;
    }

    public Boolean isSport() {
        return sport;
    }

    public void setSport(Boolean value) {
        sport = value;
    }

    public Boolean isBusiness() {
        return business;
    }

    public void setBusiness(Boolean value) {
        business = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Stored without comparing it to startDate, so an end date before the start date is kept as
     * given.
     */
    public void setEndDate(Date value) {
        endDate = value;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String value) {
        countryName = value;
    }

    /**
     * The live list, not a copy; adding or removing entries here changes what toXML writes.
     */
    public List<String> getTravellersUids() {
        return travellersUids;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String value) {
        additionalInfo = value;
    }

    public Money getInsuranceSum() {
        return insuranceSum;
    }

    public void setInsuranceSum(Money value) {
        insuranceSum = value;
    }

    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    public void setEquivalentSum(BigDecimal value) {
        equivalentSum = value;
    }

    public Boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(Boolean value) {
        forcedRefund = value;
    }

    public ProductType getRelatedProductType() {
        return relatedProductType;
    }

    public void setRelatedProductType(ProductType value) {
        relatedProductType = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Also the live list; it cannot be replaced, only edited.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public InsuranceTouristic getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(InsuranceTouristic value) {
        previousProduct = value;
    }

    public InsuranceTouristic getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(InsuranceTouristic value) {
        nextProduct = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields go in before the fields of this class, matching the order in which
        // fromXML reads them.
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "relatedProductUid", relatedProductUid);
        XHelper.writeObject(elm, "policyHolderUid", policyHolderUid);
        XHelper.writeObject(elm, "sport", sport);
        XHelper.writeObject(elm, "business", business);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "countryName", countryName);
        // The three lists are passed whole, each under one element name, and fromXML reads each
        // back as a single List value.
        XHelper.writeObject(elm, "travellersUids", travellersUids);
        XHelper.writeObject(elm, "additionalInfo", additionalInfo);
        XHelper.writeObject(elm, "insuranceSum", insuranceSum);
        XHelper.writeObject(elm, "equivalentSum", equivalentSum);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        XHelper.writeObject(elm, "relatedProductType", relatedProductType);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads the base fields first, mirroring toXML, before any field of this class is
        // overwritten.
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        ticketType = XHelper.readObject(elm, "ticketType");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        // A primitive field cannot hold null, so readBoolean takes false as the value to use when
        // no boolean is read; completed works the same way.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        blankOwner = XHelper.readObject(elm, "blankOwner");
        blankType = XHelper.readObject(elm, "blankType");
        // Boxed fields are read with readObject, so they may come back null.
        checked = XHelper.readObject(elm, "checked");
        completed = XHelper.readBoolean(elm, "completed", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        scn = XHelper.readObject(elm, "scn");
        relatedProductUid = XHelper.readObject(elm, "relatedProductUid");
        policyHolderUid = XHelper.readObject(elm, "policyHolderUid");
        sport = XHelper.readObject(elm, "sport");
        business = XHelper.readObject(elm, "business");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        countryName = XHelper.readObject(elm, "countryName");
        // The list is final and cannot be reassigned, so it is cleared and refilled. Clearing
        // first means a null read leaves it empty instead of keeping stale entries. For example, a
        // list holding "a" and "b" ends up empty when the travellersUids value comes back null.
        travellersUids.clear();
        List<String> travellersUidsValue = XHelper.readObject(elm, "travellersUids");
        if (travellersUidsValue != null)
            travellersUids.addAll(travellersUidsValue);
        additionalInfo = XHelper.readObject(elm, "additionalInfo");
        insuranceSum = XHelper.readObject(elm, "insuranceSum");
        equivalentSum = XHelper.readObject(elm, "equivalentSum");
        forcedRefund = XHelper.readObject(elm, "forcedRefund");
        relatedProductType = XHelper.readObject(elm, "relatedProductType");
        comments = XHelper.readObject(elm, "comments");
        // Same clear-and-refill pattern as travellersUids, so earlier messages never survive a
        // read.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // Both links are rebuilt from the element as objects, replacing any links set before the
        // read.
        previousProduct = XHelper.readObject(elm, "previousProduct");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        branch = XHelper.readObject(elm, "branch");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        // Last step of the read; relations added by the helper before reading are discarded by
        // this clear.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
