/*
 * Models one car rental product with its status and issuing data, travellers, rental period and
 * places, car and supplier choices, money amounts with VAT, validation messages, contract links,
 * and previous and next products. Apart from the BaseProduct part, the class only holds state; its
 * one behaviour is the XML round trip. toXML writes the superclass part and then every field as a
 * named child, and fromXML reads the same names in the same order, so each element name is part of
 * the stored format.
 */
package com.evtavan.xtrip.common.model.booking.carrental;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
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

public class CarRentalProduct extends BaseProduct {

    private static final long serialVersionUID = -1357067323429940828L;
    private ProductStatus status;
    private EntityReference<Organization> blankOwner;
    private String systemNumber;
    private TicketType ticketType;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private Date issueDate;
    /**
     * Primitive flags start as false, and fromXML reads them with false as the default, so a
     * missing element and false cannot be told apart.
     */
    private boolean contractRulesApplied;
    private boolean completed;
    /**
     * Unlike completed, this is a Boolean, so null stays distinct from false; fromXML reads it
     * with readObject and no default.
     */
    private Boolean checked;
    /**
     * Final with no setter; callers change travellers through the list the getter returns, and
     * fromXML clears and refills this same list.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    /**
     * startDate and endDate are independent Date fields, and nothing here checks their order.
     */
    private Date startDate;
    private Date endDate;
    private DictionaryReference<GeoLocation> startLocation;
    private DictionaryReference<GeoLocation> endLocation;
    /**
     * The office codes are free strings kept next to the GeoLocation dictionary references;
     * neither is checked against the other.
     */
    private String startOffice;
    private String endOffice;
    private String provider;
    private DictionaryReference<CarClass> carClass;
    private DictionaryReference<CarsSupplier> carsSupplier;
    /**
     * A plain int with no range check; setNumberOfCars accepts zero or negative values, and a
     * missing element reads back as 0.
     */
    private int numberOfCars;
    /**
     * Three-state like checked: null, true or false.
     */
    private Boolean withDriver;
    private String carCategoryCode;
    private String notes;
    private String comments;
    /**
     * Held as a dictionary reference, not as a number.
     */
    private DictionaryReference<CurrencyRate> currencyRate;
    private Money fare;
    private Money equivalentFare;
    /**
     * The penalty is a BigDecimal while the fares use Money; the penalty and equivalentFare each
     * have their own VatValue field.
     */
    private BigDecimal penalty;
    private VatValue penaltyVatValue;
    private VatValue equivalentFareVatValue;
    /**
     * This spelling is also the XML element name, so renaming the field means changing both toXML
     * and fromXML, and previously stored XML would no longer fill it.
     */
    private Boolean bundeledProductExists;
    /**
     * Validation messages are stored with the product and serialized with it; this class itself
     * never adds to them.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * previousProduct and nextProduct point to other CarRentalProduct objects; their setters do
     * not set the opposite link, so keeping a pair in step takes one call on each product.
     */
    private CarRentalProduct previousProduct;
    private CarRentalProduct nextProduct;
    private StatisticalData statisticalData;
    /**
     * Final like travellers and validationMessages; only the contents of the returned list change.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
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

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    /**
     * Returns the boxed value; using it directly in a boolean test throws NullPointerException
     * when checked is null.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean value) {
        checked = value;
    }

    /**
     * Returns the list object itself, not a copy; its identity stays fixed for the life of the
     * product.
     */
    public List<Traveller> getTravellers() {
        return travellers;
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

    public DictionaryReference<GeoLocation> getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(DictionaryReference<GeoLocation> value) {
        startLocation = value;
    }

    public DictionaryReference<GeoLocation> getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(DictionaryReference<GeoLocation> value) {
        endLocation = value;
    }

    public String getStartOffice() {
        return startOffice;
    }

    public void setStartOffice(String value) {
        startOffice = value;
    }

    public String getEndOffice() {
        return endOffice;
    }

    public void setEndOffice(String value) {
        endOffice = value;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String value) {
        provider = value;
    }

    public DictionaryReference<CarClass> getCarClass() {
        return carClass;
    }

    public void setCarClass(DictionaryReference<CarClass> value) {
        carClass = value;
    }

    public DictionaryReference<CarsSupplier> getCarsSupplier() {
        return carsSupplier;
    }

    public void setCarsSupplier(DictionaryReference<CarsSupplier> value) {
        carsSupplier = value;
    }

    public int getNumberOfCars() {
        return numberOfCars;
    }

    public void setNumberOfCars(int value) {
        numberOfCars = value;
    }

    /**
     * Has the same unboxing risk as isChecked.
     */
    public Boolean isWithDriver() {
        return withDriver;
    }

    public void setWithDriver(Boolean value) {
        withDriver = value;
    }

    public String getCarCategoryCode() {
        return carCategoryCode;
    }

    public void setCarCategoryCode(String value) {
        carCategoryCode = value;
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

    public DictionaryReference<CurrencyRate> getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(DictionaryReference<CurrencyRate> value) {
        currencyRate = value;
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

    public Boolean isBundeledProductExists() {
        return bundeledProductExists;
    }

    public void setBundeledProductExists(Boolean value) {
        bundeledProductExists = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public CarRentalProduct getPreviousProduct() {
        return previousProduct;
    }

    /**
     * Stores the reference only; the given product's nextProduct is left as it was.
     */
    public void setPreviousProduct(CarRentalProduct value) {
        previousProduct = value;
    }

    public CarRentalProduct getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(CarRentalProduct value) {
        nextProduct = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    /**
     * Live list; with no setter, callers add relations here directly.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    /**
     * super.toXML runs first, so the BaseProduct part is written before this class's elements.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "issueDate", issueDate);
        // Primitive booleans are always written, as false when never set, whereas Boolean fields
        // may be passed to writeObject as null.
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "startLocation", startLocation);
        XHelper.writeObject(elm, "endLocation", endLocation);
        XHelper.writeObject(elm, "startOffice", startOffice);
        XHelper.writeObject(elm, "endOffice", endOffice);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "carClass", carClass);
        XHelper.writeObject(elm, "carsSupplier", carsSupplier);
        XHelper.writeObject(elm, "numberOfCars", numberOfCars);
        XHelper.writeObject(elm, "withDriver", withDriver);
        XHelper.writeObject(elm, "carCategoryCode", carCategoryCode);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "penaltyVatValue", penaltyVatValue);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "bundeledProductExists", bundeledProductExists);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        // Linked products are passed to writeObject as whole objects, not as ids.
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    /**
     * Mirrors toXML: super.fromXML runs first, then every element is read under the same name and
     * in the same order.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        ticketType = XHelper.readObject(elm, "ticketType");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        issueDate = XHelper.readObject(elm, "issueDate");
        // readBoolean takes false as its default here and for completed.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        // Read with readObject and no default, because the field is a Boolean that may be null.
        checked = XHelper.readObject(elm, "checked");
        // Cleared before reading so entries from an earlier state do not remain; a null result
        // leaves the list empty.
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        startLocation = XHelper.readObject(elm, "startLocation");
        endLocation = XHelper.readObject(elm, "endLocation");
        startOffice = XHelper.readObject(elm, "startOffice");
        endOffice = XHelper.readObject(elm, "endOffice");
        provider = XHelper.readObject(elm, "provider");
        carClass = XHelper.readObject(elm, "carClass");
        carsSupplier = XHelper.readObject(elm, "carsSupplier");
        // 0 is the default given to readInt, matching the field's initial value.
        numberOfCars = XHelper.readInt(elm, "numberOfCars", 0);
        withDriver = XHelper.readObject(elm, "withDriver");
        carCategoryCode = XHelper.readObject(elm, "carCategoryCode");
        notes = XHelper.readObject(elm, "notes");
        comments = XHelper.readObject(elm, "comments");
        currencyRate = XHelper.readObject(elm, "currencyRate");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        penaltyVatValue = XHelper.readObject(elm, "penaltyVatValue");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        bundeledProductExists = XHelper.readObject(elm, "bundeledProductExists");
        // Follows the same clear-then-add pattern as travellers, keeping the list object the
        // getter returned.
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        // Assigned outright; this code does not link a product read here back to this one.
        previousProduct = XHelper.readObject(elm, "previousProduct");
        nextProduct = XHelper.readObject(elm, "nextProduct");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        // contractRelations follows the same pattern, and after this step each list holds only
        // what this element supplied.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
