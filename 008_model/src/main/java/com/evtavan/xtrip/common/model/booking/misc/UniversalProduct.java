/*
 * Models a generic booking product: status, issue details, VAT flags, fares, taxes, custom
 * parameters, validation messages and links to a previous and a next product. Scalar and reference
 * fields change through setters. The six lists are final, have no setter, and are changed in place
 * through the list their getter returns. toXML writes the BaseProduct part first, then every field
 * under a child name equal to the field name. fromXML reads them back under the same names, so a
 * new field must be added to both methods with one spelling.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class UniversalProduct extends BaseProduct {

    private static final long serialVersionUID = -1970885446334504014L;
    private ProductStatus status;
    /**
     * Held as a full UniversalProduct, not an EntityReference as agent or branch are, so toXML
     * hands the whole linked product to XHelper.writeObject.
     */
    private UniversalProduct previousProduct;
    private String systemNumber;
    /**
     * Like checked, completed, eticket, hasVat and forcedRefund, this is a primitive boolean that
     * starts false and cannot hold null, unlike dontRecalcVat.
     */
    private boolean contractRulesApplied;
    private TicketType ticketType;
    /**
     * Reference to the Organization entity rather than the entity itself; blankType below uses a
     * DictionaryReference instead.
     */
    private EntityReference<Organization> blankOwner;
    private DictionaryReference<BlankType> blankType;
    private boolean checked;
    private boolean completed;
    private boolean eticket;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so a caller that
     * changes it changes this product.
     */
    private Date issueDate;
    private boolean hasVat;
    /**
     * Boxed Boolean, unlike hasVat, so it can be null as a third state. fromXML reads it with
     * readObject rather than readBoolean, so no false default is applied. A caller that unboxes
     * the result of isDontRecalcVat in a condition throws NullPointerException when it is null.
     */
    private Boolean dontRecalcVat;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private boolean forcedRefund;
    private String scn;
    /**
     * Final list with no setter: traveller uids are added through getTravellersUids, and fromXML
     * refills this same instance.
     */
    private final List<String> travellersUids = new ArrayList<>();
    private String notes;
    /**
     * Plain BigDecimal, while baseFare below holds a Money value; the two are stored separately
     * and nothing here derives one from the other.
     */
    private BigDecimal equivalentFare;
    private Money baseFare;
    /**
     * rateWithCoeff and rate are independent fields; no code here computes either from the other.
     */
    private BigDecimal rateWithCoeff;
    private BigDecimal rate;
    private BigDecimal totalVat;
    private BigDecimal penalty;
    private final List<GeneralProductTax> taxes = new ArrayList<>();
    private String comments;
    /**
     * Each entry is a UniversalProductCustomParameter holding an id and an untyped value.
     */
    private final List<UniversalProductCustomParameter> customParameters = new ArrayList<>();
    /**
     * Reference to the UniversalProductDescription entity rather than the entity itself.
     */
    private EntityReference<UniversalProductDescription> description;
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Counterpart of previousProduct. Setting one side does not set the other, so callers linking
     * two products must call setNextProduct on the earlier one and setPreviousProduct on the later
     * one.
     */
    private UniversalProduct nextProduct;
    private final List<String> relatedDocuments = new ArrayList<>();
    private EntityReference<Branch> branch;
    private StatisticalData statisticalData;
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public UniversalProduct getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(UniversalProduct value) {
        previousProduct = value;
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

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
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

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public boolean isHasVat() {
        return hasVat;
    }

    public void setHasVat(boolean value) {
        hasVat = value;
    }

    /**
     * Returns the boxed value as stored, so the result may be null.
     */
    public Boolean isDontRecalcVat() {
        return dontRecalcVat;
    }

    public void setDontRecalcVat(Boolean value) {
        dontRecalcVat = value;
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

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
    }

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    /**
     * Returns the owned list itself; adding to it changes this product and what toXML writes next.
     */
    public List<String> getTravellersUids() {
        return travellersUids;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public Money getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Money value) {
        baseFare = value;
    }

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

    public List<GeneralProductTax> getTaxes() {
        return taxes;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public List<UniversalProductCustomParameter> getCustomParameters() {
        return customParameters;
    }

    public EntityReference<UniversalProductDescription> getDescription() {
        return description;
    }

    public void setDescription(EntityReference<UniversalProductDescription> value) {
        description = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public UniversalProduct getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(UniversalProduct value) {
        nextProduct = value;
    }

    public List<String> getRelatedDocuments() {
        return relatedDocuments;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    /**
     * Writes BaseProduct first, then the fields of this class in declaration order. Primitive
     * booleans are boxed on the call, and nullable fields are passed as they are, null included.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "eticket", eticket);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "hasVat", hasVat);
        XHelper.writeObject(elm, "dontRecalcVat", dontRecalcVat);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "travellersUids", travellersUids);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "baseFare", baseFare);
        XHelper.writeObject(elm, "rateWithCoeff", rateWithCoeff);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "totalVat", totalVat);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "customParameters", customParameters);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "relatedDocuments", relatedDocuments);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    /**
     * Rebuilds this object from an element laid out the way toXML writes one. Each scalar field is
     * assigned whatever its read yields, so earlier contents of the object do not survive.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        // readBoolean is given false as its fallback, matching the starting value of the primitive
        // field.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        ticketType = XHelper.readObject(elm, "ticketType");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        blankType = XHelper.readObject(elm, "blankType");
        checked = XHelper.readBoolean(elm, "checked", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        eticket = XHelper.readBoolean(elm, "eticket", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        hasVat = XHelper.readBoolean(elm, "hasVat", false);
        // Read as an object, not with readBoolean, so the field keeps whatever readObject yields,
        // null included.
        dontRecalcVat = XHelper.readObject(elm, "dontRecalcVat");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        forcedRefund = XHelper.readBoolean(elm, "forcedRefund", false);
        scn = XHelper.readObject(elm, "scn");
        // Worked case: a product holding two uids, read from an element whose list has one uid,
        // ends with exactly that one. clear removes the old entries, and the null check leaves the
        // list empty when readObject yields null, since addAll(null) would throw
        // NullPointerException.
        travellersUids.clear();
        List<String> travellersUidsValue = XHelper.readObject(elm, "travellersUids");
        if (travellersUidsValue != null)
            travellersUids.addAll(travellersUidsValue);
        notes = XHelper.readObject(elm, "notes");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        baseFare = XHelper.readObject(elm, "baseFare");
        rateWithCoeff = XHelper.readObject(elm, "rateWithCoeff");
        rate = XHelper.readObject(elm, "rate");
        totalVat = XHelper.readObject(elm, "totalVat");
        penalty = XHelper.readObject(elm, "penalty");
        // Same clear-then-refill pattern as travellersUids, which keeps the final list instance
        // that getTaxes callers already hold.
        taxes.clear();
        List<GeneralProductTax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        comments = XHelper.readObject(elm, "comments");
        // Cleared and refilled like the lists above, so a getCustomParameters reference taken
        // before fromXML sees the new entries.
        customParameters.clear();
        List<UniversalProductCustomParameter> customParametersValue = XHelper.readObject(elm, "customParameters");
        if (customParametersValue != null)
            customParameters.addAll(customParametersValue);
        description = XHelper.readObject(elm, "description");
        // Validation messages from an earlier state are dropped, not merged with the ones read
        // here.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // Assigned independently of previousProduct; fromXML does not check that either link
        // points back at this product.
        nextProduct = XHelper.readObject(elm, "nextProduct");
        relatedDocuments.clear();
        List<String> relatedDocumentsValue = XHelper.readObject(elm, "relatedDocuments");
        if (relatedDocumentsValue != null)
            relatedDocuments.addAll(relatedDocumentsValue);
        branch = XHelper.readObject(elm, "branch");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        // Read last, mirroring contractRelations as the last field toXML writes.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
