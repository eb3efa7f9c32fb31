/*
 * A taxi booking product: dates, route ends, fares, references to organizations and people,
 * travellers, validation messages and contract relations. toXML and fromXML write and read all of
 * these as named children of an XML element, after the state that BaseProduct handles. Both
 * methods use the same child name for each field and process the fields in the same order. The
 * three lists are final and are refilled in place, so the references their getters hand out stay
 * attached to the product across fromXML. TaxiHelper reads and changes these lists and joins the
 * source and destination strings.
 */
package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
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

public class TaxiProduct extends BaseProduct {

    /**
     * Fixed serialization id, so serialized products stay readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1669792508971515241L;
    private Date issueDate;
    private TicketType ticketType;
    /**
     * Created once and final; fromXML clears and refills it instead of replacing it.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * previousProduct and nextProduct hold whole TaxiProduct objects, and toXML writes them as
     * nested objects.
     */
    private TaxiProduct previousProduct;
    private TaxiProduct nextProduct;
    private ProductStatus status;
    private EntityReference<SalesPoint> salesPoint;
    /**
     * Travellers in order; TaxiHelper.getTraveller uses only the first one.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private EntityReference<Person> agent;
    private Money equivalentFare;
    private GeoLocationReference city;
    private StatisticalData statisticalData;
    private CarClassReference carClass;
    private Date finishDate;
    private EntityReference<Organization> blankOwner;
    /**
     * contractRulesApplied and completed are primitives, so they have no unset state and fromXML
     * reads them with a default of false.
     */
    private boolean contractRulesApplied;
    /**
     * A boxed Boolean, so null is a third state next to true and false, and fromXML reads it as an
     * object rather than through readBoolean.
     */
    private Boolean checked;
    /**
     * penalty is a bare BigDecimal with no currency, unlike the Money fields below.
     */
    private BigDecimal penalty;
    private boolean completed;
    private String systemNumber;
    private Date dateStart;
    private Date dateEnd;
    private String comments;
    private DictionaryReference<Country> country;
    /**
     * source and destination are free text that TaxiHelper.getRouteLine joins with " - ", skipping
     * either one if it is null or empty.
     */
    private String source;
    private String destination;
    private Money fare;
    private Money limit;
    /**
     * A boxed Boolean, so it may be null when never set or not read back.
     */
    private Boolean canExtendedTime;
    private VatValue equivalentFareVatValue;
    /**
     * Final list of contract relations; TaxiHelper may append a subagency relation to it.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    /**
     * Returns the live list. There is no setter, so callers change it in place.
     */
    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public TaxiProduct getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(TaxiProduct value) {
        previousProduct = value;
    }

    public TaxiProduct getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(TaxiProduct value) {
        nextProduct = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    /**
     * Live list with no setter; when it is empty, TaxiHelper.getTraveller returns null.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Money getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(Money value) {
        equivalentFare = value;
    }

    public GeoLocationReference getCity() {
        return city;
    }

    public void setCity(GeoLocationReference value) {
        city = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public CarClassReference getCarClass() {
        return carClass;
    }

    public void setCarClass(CarClassReference value) {
        carClass = value;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date value) {
        finishDate = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    /**
     * Returns the boxed value, which may be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date value) {
        dateStart = value;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date value) {
        dateEnd = value;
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

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        source = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        destination = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public Money getLimit() {
        return limit;
    }

    public void setLimit(Money value) {
        limit = value;
    }

    public Boolean getCanExtendedTime() {
        return canExtendedTime;
    }

    public void setCanExtendedTime(Boolean value) {
        canExtendedTime = value;
    }

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    /**
     * Live list with no setter; TaxiHelper methods read it, and getSubagentContractRelation may
     * add to it.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base state is written first. Each field below goes under a child name that fromXML reads
        // back under the same name.
        super.toXML(elm);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "carClass", carClass);
        XHelper.writeObject(elm, "finishDate", finishDate);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "dateStart", dateStart);
        XHelper.writeObject(elm, "dateEnd", dateEnd);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "source", source);
        XHelper.writeObject(elm, "destination", destination);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "limit", limit);
        XHelper.writeObject(elm, "canExtendedTime", canExtendedTime);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Base state is restored first, mirroring the order in toXML.
        super.fromXML(elm);
        issueDate = XHelper.readObject(elm, "issueDate");
        ticketType = XHelper.readObject(elm, "ticketType");
        // The final list is emptied before refilling, so reading into a reused object drops
        // earlier messages, and a null read leaves it empty.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        previousProduct = XHelper.readObject(elm, "previousProduct");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        status = XHelper.readObject(elm, "status");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        // Same clear-then-add pattern: if the read returns null, the product is left with no
        // travellers.
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        agent = XHelper.readObject(elm, "agent");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        city = XHelper.readObject(elm, "city");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        carClass = XHelper.readObject(elm, "carClass");
        finishDate = XHelper.readObject(elm, "finishDate");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        // Primitive flags go through readBoolean with a default of false, since a boolean cannot
        // hold null.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        // The boxed Boolean is read as an object, so it can come back null.
        checked = XHelper.readObject(elm, "checked");
        penalty = XHelper.readObject(elm, "penalty");
        completed = XHelper.readBoolean(elm, "completed", false);
        systemNumber = XHelper.readObject(elm, "systemNumber");
        dateStart = XHelper.readObject(elm, "dateStart");
        dateEnd = XHelper.readObject(elm, "dateEnd");
        comments = XHelper.readObject(elm, "comments");
        country = XHelper.readObject(elm, "country");
        source = XHelper.readObject(elm, "source");
        destination = XHelper.readObject(elm, "destination");
        fare = XHelper.readObject(elm, "fare");
        limit = XHelper.readObject(elm, "limit");
        canExtendedTime = XHelper.readObject(elm, "canExtendedTime");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        // Cleared and refilled like the other two lists, so a list object handed out earlier by
        // getContractRelations stays the one in use.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
