/*
 * Holds one MCO fees product and converts it to and from an XML element. The product data covers
 * blank type, status, amounts, parties, payment details, links to related products and to
 * neighbouring MCO records, and validation results. Scalar fields use plain getters and setters.
 * The list fields are final and reached only through their getters, so callers edit them in place.
 * toXML and fromXML first hand the element to BaseProduct, then write or read each field under a
 * key equal to its field name in the same order, so the two methods must be changed together.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Extends BaseProduct. The parent's own fields are written and read by the super calls at the
 * start of toXML and fromXML.
 */
public class MCOFees extends BaseProduct {

    private static final long serialVersionUID = -1863778901985392335L;
    private DictionaryReference<BlankType> blankType;
    /**
     * Boxed, so besides true and false it can be null for "not set". fromXML keeps that third
     * state by reading it with readObject instead of readBoolean.
     */
    private Boolean checked;
    /**
     * Primitive, so it is false unless set. fromXML reads it with readBoolean and a default of
     * false, so a missing key still gives a defined value.
     */
    private boolean completed;
    private Date issueDate;
    private ProductStatus status;
    /**
     * Kept as BigDecimal so that amounts carry exact decimal values instead of binary floating
     * point.
     */
    private BigDecimal total;
    private MCOFeesType type;
    private EntityReference<Person> agent;
    private String purpose;
    private String remarks;
    private String travellerUid;
    private String clientName;
    private String paymentOrderNumber;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> agency;
    private String scn;
    private PaymentType paymentType;
    /**
     * Final and created at construction, so this list is never null. fromXML refills this same
     * instance instead of replacing it, so references that callers took earlier stay valid.
     */
    private final List<String> relatedProductsUids = new ArrayList<>();
    private final List<MCOFeesSource> sources = new ArrayList<>();
    private String comments;
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * previousMCO and nextMCO hold whole MCOFees objects, not uids. Their setters touch only this
     * object, so linking two records means calling the setter on each of them.
     */
    private MCOFees previousMCO;
    private MCOFees nextMCO;
    private EntityReference<Branch> branch;
    private StatisticalData statisticalData;
    private TicketType ticketType;
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    /**
     * Returns the boxed value, which may be null, so callers should not unbox it without checking.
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

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        total = value;
    }

    public MCOFeesType getType() {
        return type;
    }

    public void setType(MCOFeesType value) {
        type = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        purpose = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String value) {
        clientName = value;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String value) {
        paymentOrderNumber = value;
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

    public String getScn() {
        return scn;
    }

    public void setScn(String value) {
        scn = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    /**
     * Returns the live list, and there is no setter, so additions and removals are made through
     * this reference and show up in the next toXML. The other list getters below behave the same
     * way.
     */
    public List<String> getRelatedProductsUids() {
        return relatedProductsUids;
    }

    public List<MCOFeesSource> getSources() {
        return sources;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public MCOFees getPreviousMCO() {
        return previousMCO;
    }

    public void setPreviousMCO(MCOFees value) {
        previousMCO = value;
    }

    public MCOFees getNextMCO() {
        return nextMCO;
    }

    public void setNextMCO(MCOFees value) {
        nextMCO = value;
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

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "total", total);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "purpose", purpose);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeObject(elm, "clientName", clientName);
        XHelper.writeObject(elm, "paymentOrderNumber", paymentOrderNumber);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "paymentType", paymentType);
        XHelper.writeObject(elm, "relatedProductsUids", relatedProductsUids);
        XHelper.writeObject(elm, "sources", sources);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "previousMCO", previousMCO);
        XHelper.writeObject(elm, "nextMCO", nextMCO);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        blankType = XHelper.readObject(elm, "blankType");
        checked = XHelper.readObject(elm, "checked");
        // readBoolean with a default of false is needed because the field is primitive and cannot
        // take null. The default also covers XML written without this key.
        completed = XHelper.readBoolean(elm, "completed", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        status = XHelper.readObject(elm, "status");
        total = XHelper.readObject(elm, "total");
        type = XHelper.readObject(elm, "type");
        agent = XHelper.readObject(elm, "agent");
        purpose = XHelper.readObject(elm, "purpose");
        remarks = XHelper.readObject(elm, "remarks");
        travellerUid = XHelper.readObject(elm, "travellerUid");
        clientName = XHelper.readObject(elm, "clientName");
        paymentOrderNumber = XHelper.readObject(elm, "paymentOrderNumber");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        agency = XHelper.readObject(elm, "agency");
        scn = XHelper.readObject(elm, "scn");
        paymentType = XHelper.readObject(elm, "paymentType");
        // Each final list is cleared and then refilled, so a second fromXML on the same object
        // replaces the old entries instead of appending to them. A null result leaves the list
        // empty: for example, a list holding two uids, read from XML that yields no
        // relatedProductsUids value, ends with zero entries.
        relatedProductsUids.clear();
        List<String> relatedProductsUidsValue = XHelper.readObject(elm, "relatedProductsUids");
        if (relatedProductsUidsValue != null)
            relatedProductsUids.addAll(relatedProductsUidsValue);
        sources.clear();
        List<MCOFeesSource> sourcesValue = XHelper.readObject(elm, "sources");
        if (sourcesValue != null)
            sources.addAll(sourcesValue);
        comments = XHelper.readObject(elm, "comments");
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // The neighbouring MCO records are read back as full objects under their own keys. No back
        // link to this instance is set here.
        previousMCO = XHelper.readObject(elm, "previousMCO");
        nextMCO = XHelper.readObject(elm, "nextMCO");
        branch = XHelper.readObject(elm, "branch");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        ticketType = XHelper.readObject(elm, "ticketType");
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
