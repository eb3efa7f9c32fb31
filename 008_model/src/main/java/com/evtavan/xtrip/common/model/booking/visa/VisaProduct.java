/*
 * Holds the full record of one visa product: status and numbers, visa details, dates, money,
 * travellers, validation messages, the products before and after it, statistics and contract
 * relations. Apart from the three lists, every field is a plain getter and setter pair. The lists
 * are final and handed out live. toXML writes the base product data first and then each field
 * under its own name. fromXML reads the same names back, so the two methods must keep the same set
 * of names.
 */
package com.evtavan.xtrip.common.model.booking.visa;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatus;
import com.evtavan.xtrip.common.model.dict.visa.VisaType;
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

public class VisaProduct extends BaseProduct {

    private static final long serialVersionUID = -870287762489112576L;
    private ProductStatus status;
    private TicketType ticketType;
    private String systemNumber;
    /**
     * A Boolean, so it can hold null as well as true and false; completed just below is primitive
     * and starts false.
     */
    private Boolean checked;
    private boolean completed;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private Date issueDate;
    /**
     * Primitive like completed; fromXML passes false as the fallback when reading it.
     */
    private boolean contractRulesApplied;
    private Date startDate;
    private Date endDate;
    private String notes;
    private String comments;
    private DictionaryReference<Country> country;
    /**
     * Nullable like checked, whereas VisaProductIndex keeps expressService as a primitive boolean.
     */
    private Boolean expressService;
    private VisaEntryType entryType;
    private DictionaryReference<VisaType> type;
    private DictionaryReference<VisaApplicationStatus> applicationStatus;
    /**
     * fare and equivalentFare are Money, while penalty below is a bare BigDecimal with no currency
     * of its own.
     */
    private Money fare;
    private Money equivalentFare;
    private BigDecimal penalty;
    private VatValue penaltyVatValue;
    private VatValue equivalentFareVatValue;
    /**
     * The three lists are final: they are never replaced, only changed through their getters or
     * refilled by fromXML.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * The neighbouring products are held as full VisaProduct objects, not references, and toXML
     * hands both to writeObject like any other field.
     */
    private VisaProduct previousProduct;
    private VisaProduct nextProduct;
    private StatisticalData statisticalData;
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

    /**
     * Returns the Boolean as stored; assigning it to a boolean throws NullPointerException when it
     * is null.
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

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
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

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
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

    public void setEndDate(Date value) {
        endDate = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    /**
     * Same as isChecked: a null here cannot be unboxed.
     */
    public Boolean isExpressService() {
        return expressService;
    }

    public void setExpressService(Boolean value) {
        expressService = value;
    }

    public VisaEntryType getEntryType() {
        return entryType;
    }

    public void setEntryType(VisaEntryType value) {
        entryType = value;
    }

    public DictionaryReference<VisaType> getType() {
        return type;
    }

    public void setType(DictionaryReference<VisaType> value) {
        type = value;
    }

    public DictionaryReference<VisaApplicationStatus> getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(DictionaryReference<VisaApplicationStatus> value) {
        applicationStatus = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public Money getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(Money value) {
        equivalentFare = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public VatValue getPenaltyVatValue() {
        return penaltyVatValue;
    }

    public void setPenaltyVatValue(VatValue value) {
        penaltyVatValue = value;
    }

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    /**
     * Live list: changes made through it change the product and show up in the next toXML.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public VisaProduct getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(VisaProduct value) {
        previousProduct = value;
    }

    public VisaProduct getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(VisaProduct value) {
        nextProduct = value;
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
     * Base data goes first through super.toXML, then the fields in declaration order.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "checked", checked);
        // completed is primitive, so it is boxed and written as true or false even when never set;
        // checked above can be written as null.
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "expressService", expressService);
        XHelper.writeObject(elm, "entryType", entryType);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "applicationStatus", applicationStatus);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "penaltyVatValue", penaltyVatValue);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        // Lists go through writeObject like single values, not writeCollection as in the fopmap
        // classes, and fromXML reads them with readObject.
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    /**
     * Reads each field back under the name toXML used. readObject is generic, so each result takes
     * the type of the field it is assigned to, and a stored value of another type fails with
     * ClassCastException at that assignment.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        ticketType = XHelper.readObject(elm, "ticketType");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        checked = XHelper.readObject(elm, "checked");
        // The false fallback lets the primitive be filled without a null check; checked above
        // comes through readObject instead, and as a Boolean it can be null.
        completed = XHelper.readBoolean(elm, "completed", false);
        blankOwner = XHelper.readObject(elm, "blankOwner");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        issueDate = XHelper.readObject(elm, "issueDate");
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        notes = XHelper.readObject(elm, "notes");
        comments = XHelper.readObject(elm, "comments");
        country = XHelper.readObject(elm, "country");
        expressService = XHelper.readObject(elm, "expressService");
        entryType = XHelper.readObject(elm, "entryType");
        type = XHelper.readObject(elm, "type");
        applicationStatus = XHelper.readObject(elm, "applicationStatus");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        penaltyVatValue = XHelper.readObject(elm, "penaltyVatValue");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        // Each list is cleared before filling, so reading into a used object replaces rather than
        // appends; e.g. two old travellers and a stored list of one leaves one. When readObject
        // gives null, the check leaves the list empty instead of calling addAll with null.
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        previousProduct = XHelper.readObject(elm, "previousProduct");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
