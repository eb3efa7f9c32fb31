/*
 * Holds one accident insurance product as plain fields with getters and setters, and moves all of
 * them to and from an XML element through XHelper, after the BaseProduct part. toXML writes each
 * instance field under a tag named after it, and fromXML reads those same tags back in the same
 * order. A field added to one method must be added to the other with the same tag. The two list
 * fields are final and are changed only in place: emptied and refilled during fromXML, or changed
 * by callers through the getters.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.PassengerType;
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
import com.evtavan.xtrip.common.model.system.VatValue;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class InsuranceAccident extends BaseProduct {

    private static final long serialVersionUID = 614020255277773193L;
    private ProductStatus status;
    private TicketType ticketType;
    private Date departureDate;
    private String systemNumber;
    private String flightNumber;
    private DictionaryReference<PassengerType> passengerType;
    /**
     * Primitive booleans such as this one, completed and eticket start as false and can never be
     * null. checked and business are boxed Booleans and may be null.
     */
    private boolean contractRulesApplied;
    private EntityReference<Organization> blankOwner;
    private DictionaryReference<BlankType> blankType;
    private Boolean checked;
    private boolean completed;
    private boolean eticket;
    private Date issueDate;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private String scn;
    private String pcc;
    private String relatedProductUid;
    private String travellerUid;
    private String departureLocationName;
    private String arrivalLocationName;
    /**
     * Holds the insured sum as Money, while equivalentSum is a bare BigDecimal. The two are stored
     * and serialized independently, and nothing here keeps them consistent.
     */
    private Money insuranceSum;
    private BigDecimal equivalentSum;
    private Boolean business;
    private String comments;
    /**
     * Final and created empty. It has no setter, so the same list instance lasts for the whole
     * life of the object and is changed through getValidationMessages or by fromXML.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * Links to other InsuranceAccident objects. toXML writes them as nested objects under
     * "previousProduct" and "nextProduct", and fromXML reads them the same way.
     */
    private InsuranceAccident previousProduct;
    private InsuranceAccident nextProduct;
    private EntityReference<Branch> branch;
    private StatisticalData statisticalData;
    private VatValue equivalentFareVatValue;
    /**
     * Final like validationMessages. Contract relation entries are added or removed through
     * getContractRelations, and fromXML replaces them in place.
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

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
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
     * Returns a boxed Boolean that may be null. Unboxing it in a condition throws a
     * NullPointerException when no value was set or read.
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

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getRelatedProductUid() {
        return relatedProductUid;
    }

    public void setRelatedProductUid(String value) {
        relatedProductUid = value;
    }

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public String getDepartureLocationName() {
        return departureLocationName;
    }

    public void setDepartureLocationName(String value) {
        departureLocationName = value;
    }

    public String getArrivalLocationName() {
        return arrivalLocationName;
    }

    public void setArrivalLocationName(String value) {
        arrivalLocationName = value;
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

    /**
     * Like isChecked, this may return null because business is a Boolean. Callers should compare
     * with Boolean.TRUE rather than unbox it.
     */
    public Boolean isBusiness() {
        return business;
    }

    public void setBusiness(Boolean value) {
        business = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    /**
     * Returns the live list, not a copy. Additions made by a caller appear in this product and are
     * written by the next toXML call.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public InsuranceAccident getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(InsuranceAccident value) {
        previousProduct = value;
    }

    public InsuranceAccident getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(InsuranceAccident value) {
        nextProduct = value;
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

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    /**
     * Also returns the live list. It is the only way to change contract relations outside fromXML.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    /**
     * Writes the BaseProduct fields first, then this class's fields in the same order fromXML
     * reads them back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "departureDate", departureDate);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "passengerType", passengerType);
        // Primitive booleans are passed to writeObject and boxed by Java, so the three flags are
        // always given a value, false when never set.
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "blankType", blankType);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "eticket", eticket);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "scn", scn);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "relatedProductUid", relatedProductUid);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeObject(elm, "departureLocationName", departureLocationName);
        XHelper.writeObject(elm, "arrivalLocationName", arrivalLocationName);
        XHelper.writeObject(elm, "insuranceSum", insuranceSum);
        XHelper.writeObject(elm, "equivalentSum", equivalentSum);
        XHelper.writeObject(elm, "business", business);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores the base fields before this class's own. The order mirrors toXML.
        super.fromXML(elm);
        // readObject's result is taken as the field's type, so the stored element must hold a
        // value of that type.
        status = XHelper.readObject(elm, "status");
        ticketType = XHelper.readObject(elm, "ticketType");
        departureDate = XHelper.readObject(elm, "departureDate");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        flightNumber = XHelper.readObject(elm, "flightNumber");
        passengerType = XHelper.readObject(elm, "passengerType");
        // Passes false as the default, which matches the primitive field's initial value. An
        // element without this tag yields the same state as a freshly created product.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        blankOwner = XHelper.readObject(elm, "blankOwner");
        blankType = XHelper.readObject(elm, "blankType");
        checked = XHelper.readObject(elm, "checked");
        completed = XHelper.readBoolean(elm, "completed", false);
        eticket = XHelper.readBoolean(elm, "eticket", false);
        issueDate = XHelper.readObject(elm, "issueDate");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        scn = XHelper.readObject(elm, "scn");
        pcc = XHelper.readObject(elm, "pcc");
        relatedProductUid = XHelper.readObject(elm, "relatedProductUid");
        travellerUid = XHelper.readObject(elm, "travellerUid");
        departureLocationName = XHelper.readObject(elm, "departureLocationName");
        arrivalLocationName = XHelper.readObject(elm, "arrivalLocationName");
        insuranceSum = XHelper.readObject(elm, "insuranceSum");
        equivalentSum = XHelper.readObject(elm, "equivalentSum");
        business = XHelper.readObject(elm, "business");
        comments = XHelper.readObject(elm, "comments");
        // Clears the list before reading so that entries from an earlier state do not survive. For
        // example, if the list held 3 messages and the element's tag reads back as null, the list
        // ends up empty, not still holding 3.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        previousProduct = XHelper.readObject(elm, "previousProduct");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        branch = XHelper.readObject(elm, "branch");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        // Same pattern as validationMessages: the final list keeps its identity, and its contents
        // become exactly what the element holds, or nothing if the read returns null.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
