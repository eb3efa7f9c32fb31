/*
 * Carries the state of one additional service product on top of BaseProduct and maps it to and
 * from an XML element via XHelper. Single-value fields have a getter and a setter, while the five
 * list fields are final and have only getters, so callers edit those lists in place. toXML writes
 * the base part first, then every field under an element named after it. fromXML reads the base
 * part first, then the same names back, emptying each list before refilling it. A field added here
 * needs a write and a read under the same name, or it is lost on a round trip.
 */
package com.evtavan.xtrip.common.model.booking.additionalservice;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class AdditionalServiceProduct extends BaseProduct {

    /**
     * Serialization version of the class; a serialized instance written with another value fails
     * to deserialize.
     */
    private static final long serialVersionUID = 995867685457820400L;
    private ProductStatus status;
    private AdditionalServiceCategory category;
    private String systemNumber;
    private Date issueDate;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private TicketType ticketType;
    /**
     * The lists are final and never reassigned, only cleared and refilled by fromXML, so a list
     * reference taken from a getter stays attached to this object after a reload.
     */
    private final List<BaseProduct> relatedProducts = new ArrayList<>();
    private final List<Traveller> travellers = new ArrayList<>();
    private final List<SegmentTariff> segments = new ArrayList<>();
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Boxed, so it can be null as well as true or false; fromXML reads it with readObject and
     * gives it no default.
     */
    private Boolean checked;
    /**
     * Primitive flags, read back by fromXML with readBoolean and a fallback of false.
     */
    private boolean contractRulesApplied;
    private boolean completed;
    private EntityReference<Branch> branch;
    private StatisticalData statisticalData;
    /**
     * Stored as a plain String, not an EntityReference like branch or agent, so nothing in this
     * class checks what it points at.
     */
    private String nextProduct;
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public AdditionalServiceCategory getCategory() {
        return category;
    }

    public void setCategory(AdditionalServiceCategory value) {
        category = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    /**
     * Returns the live list, not a copy; with no setter, this reference is the only way to change
     * the related products.
     */
    public List<BaseProduct> getRelatedProducts() {
        return relatedProducts;
    }

    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<SegmentTariff> getSegments() {
        return segments;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    /**
     * Returns the boxed value as is; unboxing it in a boolean expression throws
     * NullPointerException when it is null.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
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

    public String getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(String value) {
        nextProduct = value;
    }

    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "relatedProducts", relatedProducts);
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "segments", segments);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores the BaseProduct part before the fields of this class, in the same order toXML
        // wrote them.
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        category = XHelper.readObject(elm, "category");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        issueDate = XHelper.readObject(elm, "issueDate");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        agent = XHelper.readObject(elm, "agent");
        ticketType = XHelper.readObject(elm, "ticketType");
        // Cleared first so items from an earlier load do not survive; if readObject returns null
        // the list stays empty instead of being replaced, keeping the final field intact.
        relatedProducts.clear();
        List<BaseProduct> relatedProductsValue = XHelper.readObject(elm, "relatedProducts");
        if (relatedProductsValue != null)
            relatedProducts.addAll(relatedProductsValue);
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        segments.clear();
        List<SegmentTariff> segmentsValue = XHelper.readObject(elm, "segments");
        if (segmentsValue != null)
            segments.addAll(segmentsValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // Read as an object, unlike the two primitive flags below, so no false default is applied.
        checked = XHelper.readObject(elm, "checked");
        // False is passed as the fallback value for this primitive flag, which cannot hold null.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        branch = XHelper.readObject(elm, "branch");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        // Same clear-then-add pattern as the other lists; a null read leaves contractRelations
        // empty.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
