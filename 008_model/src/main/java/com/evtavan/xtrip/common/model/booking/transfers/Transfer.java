/*
 * A transfer booking as a product: route points with addresses, place ids, countries and cities;
 * dates, passengers, fares, taxes and VAT; travellers, extra services and the contract relations
 * that TransferHelper reads and extends. Most state is plain fields with getters and setters. The
 * list fields are final and handed out live, so callers change them in place. toXML writes every
 * field after the base class under a key named after the field, and fromXML reads them back by the
 * same keys. On reading, lists are refilled in place, and missing flags, a missing hours count or
 * missing extra info fall back to false, 0 or an empty TransferAddInfo.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.Country;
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

public class Transfer extends BaseProduct {

    private static final long serialVersionUID = -2177176888437517915L;
    /**
     * TransferHelper.createRefund asks for a following product with status REFUND, so this field
     * tells such a product apart from the one it follows.
     */
    private ProductStatus status;
    /**
     * The product this one follows; toXML writes the whole Transfer under this key, not just an
     * id.
     */
    private Transfer previousProduct;
    private String systemNumber;
    /**
     * An organization reference of the kind TransferHelper.getBlankOwnerFor finds from a provider
     * id.
     */
    private EntityReference<Organization> blankOwner;
    private TicketType ticketType;
    private EntityReference<Person> agent;
    private EntityReference<SalesPoint> salesPoint;
    private Date issueDate;
    /**
     * An enum whose constant name TransferHelper.getSupplierFor uses as an organization code.
     */
    private TransferProvider provider;
    /**
     * No logic in this class reads this flag; it is stored, written and read back, with false when
     * absent.
     */
    private boolean contractRulesApplied;
    private boolean completed;
    private boolean checked;
    private Date endDate;
    private Date startDate;
    /**
     * For display the route runs startAddress, then subAddresses in list order, then endAddress,
     * as TransferHelper.getRouteLine joins them.
     */
    private String endAddress;
    /**
     * Final, with no setter, so the intermediate stops are changed only by editing the list that
     * getSubAddresses returns.
     */
    private final List<String> subAddresses = new ArrayList<>();
    private String startAddress;
    private DictionaryReference<Country> endCountry;
    private DictionaryReference<GeoLocation> endCity;
    private String endPlaceId;
    private PlaceType endType;
    private DictionaryReference<Country> startCountry;
    private DictionaryReference<GeoLocation> startCity;
    private String startPlaceId;
    private PlaceType startType;
    private String contactPerson;
    /**
     * Boxed, so null is a possible value, unlike cancellationNoPenaltyHours below, which is an int
     * and defaults to 0.
     */
    private Integer passengersCount;
    private DictionaryReference<CarClass> carClass;
    private String comments;
    private String notes;
    private DictionaryReference<CurrencyRate> currencyRate;
    /**
     * fare and equivalentFare are Money, while penalty below is a bare BigDecimal with its own VAT
     * in penaltyVatValue.
     */
    private Money fare;
    private Money equivalentFare;
    private BigDecimal penalty;
    private VatValue equivalentFareVatValue;
    private VatValue penaltyVatValue;
    private final List<GeneralProductTax> taxes = new ArrayList<>();
    /**
     * TransferHelper.getTraveller returns the first entry of this list, or null when it is empty.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    /**
     * The product that follows this one; like previousProduct, it is written into XML as a whole
     * Transfer.
     */
    private Transfer nextProduct;
    private StatisticalData statisticalData;
    private String iwayBookerNumber;
    private TransferType transferType;
    private String tableCaption;
    /**
     * Starts as an empty TransferAddInfo, and fromXML puts a new empty one back when none is read,
     * so only setAddInfo(null) can leave it null.
     */
    private TransferAddInfo addInfo = new TransferAddInfo();
    /**
     * A primitive: 0 on a new object and 0 when fromXML finds no value.
     */
    private int cancellationNoPenaltyHours;
    private final List<AdditionalService> additionalServices = new ArrayList<>();
    private boolean flexibleTariff;
    private boolean flexibleTariffAgreement;
    /**
     * adultCount and childCount are boxed and set on their own; this class does not compute either
     * one from passengersCount.
     */
    private Integer adultCount;
    private Integer childCount;
    private final List<String> subAddressesLocations = new ArrayList<>();
    private String startPlaceLocation;
    private TransferPointMiscData startMiscData;
    private String endPlaceLocation;
    private TransferPointMiscData endMiscData;
    /**
     * TransferHelper.getContractRelations returns this same list, and getSubagentContractRelation
     * appends to it when asked to create a relation.
     */
    private final List<GeneralProductContractRelationData> contractRelations = new ArrayList<>();


    /**
     * Each new transfer gets its own SalesChain, so TransferHelper's setSupplier, setAgency and
     * setSubagency have a chain to write into right away.
     */
    public Transfer() {
        setSalesChain(new SalesChain());
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public Transfer getPreviousProduct() {
        return previousProduct;
    }

    /**
     * Sets only this side of the link; the other product's nextProduct is not touched here.
     */
    public void setPreviousProduct(Transfer value) {
        previousProduct = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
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

    public TransferProvider getProvider() {
        return provider;
    }

    public void setProvider(TransferProvider value) {
        provider = value;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String value) {
        endAddress = value;
    }

    /**
     * The live list, not a copy; changes made through it show up in getRouteLine and in the XML.
     */
    public List<String> getSubAddresses() {
        return subAddresses;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String value) {
        startAddress = value;
    }

    public DictionaryReference<Country> getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(DictionaryReference<Country> value) {
        endCountry = value;
    }

    public DictionaryReference<GeoLocation> getEndCity() {
        return endCity;
    }

    public void setEndCity(DictionaryReference<GeoLocation> value) {
        endCity = value;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String value) {
        endPlaceId = value;
    }

    public PlaceType getEndType() {
        return endType;
    }

    public void setEndType(PlaceType value) {
        endType = value;
    }

    public DictionaryReference<Country> getStartCountry() {
        return startCountry;
    }

    public void setStartCountry(DictionaryReference<Country> value) {
        startCountry = value;
    }

    public DictionaryReference<GeoLocation> getStartCity() {
        return startCity;
    }

    public void setStartCity(DictionaryReference<GeoLocation> value) {
        startCity = value;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String value) {
        startPlaceId = value;
    }

    public PlaceType getStartType() {
        return startType;
    }

    public void setStartType(PlaceType value) {
        startType = value;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String value) {
        contactPerson = value;
    }

    public Integer getPassengersCount() {
        return passengersCount;
    }

    public void setPassengersCount(Integer value) {
        passengersCount = value;
    }

    public DictionaryReference<CarClass> getCarClass() {
        return carClass;
    }

    public void setCarClass(DictionaryReference<CarClass> value) {
        carClass = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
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

    public VatValue getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    public void setEquivalentFareVatValue(VatValue value) {
        equivalentFareVatValue = value;
    }

    public VatValue getPenaltyVatValue() {
        return penaltyVatValue;
    }

    public void setPenaltyVatValue(VatValue value) {
        penaltyVatValue = value;
    }

    public List<GeneralProductTax> getTaxes() {
        return taxes;
    }

    /**
     * The live list, which TransferHelper.getTraveller reads from.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public Transfer getNextProduct() {
        return nextProduct;
    }

    /**
     * Sets only this side of the link; the other product's previousProduct is not touched.
     */
    public void setNextProduct(Transfer value) {
        nextProduct = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public String getIwayBookerNumber() {
        return iwayBookerNumber;
    }

    public void setIwayBookerNumber(String value) {
        iwayBookerNumber = value;
    }

    public TransferType getTransferType() {
        return transferType;
    }

    public void setTransferType(TransferType value) {
        transferType = value;
    }

    public String getTableCaption() {
        return tableCaption;
    }

    public void setTableCaption(String value) {
        tableCaption = value;
    }

    public TransferAddInfo getAddInfo() {
        return addInfo;
    }

    /**
     * Accepts null, unlike fromXML, which always leaves a TransferAddInfo in place.
     */
    public void setAddInfo(TransferAddInfo value) {
        addInfo = value;
    }

    public int getCancellationNoPenaltyHours() {
        return cancellationNoPenaltyHours;
    }

    /**
     * Any int is stored as given; nothing here rejects negative values.
     */
    public void setCancellationNoPenaltyHours(int value) {
        cancellationNoPenaltyHours = value;
    }

    /**
     * Live list of extra services, refilled in place by fromXML.
     */
    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public boolean isFlexibleTariff() {
        return flexibleTariff;
    }

    public void setFlexibleTariff(boolean value) {
        flexibleTariff = value;
    }

    public boolean isFlexibleTariffAgreement() {
        return flexibleTariffAgreement;
    }

    public void setFlexibleTariffAgreement(boolean value) {
        flexibleTariffAgreement = value;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer value) {
        adultCount = value;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer value) {
        childCount = value;
    }

    public List<String> getSubAddressesLocations() {
        return subAddressesLocations;
    }

    public String getStartPlaceLocation() {
        return startPlaceLocation;
    }

    public void setStartPlaceLocation(String value) {
        startPlaceLocation = value;
    }

    public TransferPointMiscData getStartMiscData() {
        return startMiscData;
    }

    public void setStartMiscData(TransferPointMiscData value) {
        startMiscData = value;
    }

    public String getEndPlaceLocation() {
        return endPlaceLocation;
    }

    public void setEndPlaceLocation(String value) {
        endPlaceLocation = value;
    }

    public TransferPointMiscData getEndMiscData() {
        return endMiscData;
    }

    public void setEndMiscData(TransferPointMiscData value) {
        endMiscData = value;
    }

    /**
     * No setter: relations are added or removed through this list, which is also what the helper
     * methods work on.
     */
    public List<GeneralProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base class fields go first into the same element; every key below must match the one
        // used in fromXML, or that field is lost on a write and read.
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        // The linked products are written as full objects, so their own fields go into this
        // element too.
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "provider", provider);
        // Primitive flags and the hours count are always written, even when they hold their
        // default.
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endAddress", endAddress);
        // Lists are written whole under one key each, so stop order is kept as it stands in the
        // list.
        XHelper.writeObject(elm, "subAddresses", subAddresses);
        XHelper.writeObject(elm, "startAddress", startAddress);
        XHelper.writeObject(elm, "endCountry", endCountry);
        XHelper.writeObject(elm, "endCity", endCity);
        XHelper.writeObject(elm, "endPlaceId", endPlaceId);
        XHelper.writeObject(elm, "endType", endType);
        XHelper.writeObject(elm, "startCountry", startCountry);
        XHelper.writeObject(elm, "startCity", startCity);
        XHelper.writeObject(elm, "startPlaceId", startPlaceId);
        XHelper.writeObject(elm, "startType", startType);
        XHelper.writeObject(elm, "contactPerson", contactPerson);
        XHelper.writeObject(elm, "passengersCount", passengersCount);
        XHelper.writeObject(elm, "carClass", carClass);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "notes", notes);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "equivalentFareVatValue", equivalentFareVatValue);
        XHelper.writeObject(elm, "penaltyVatValue", penaltyVatValue);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "iwayBookerNumber", iwayBookerNumber);
        XHelper.writeObject(elm, "transferType", transferType);
        XHelper.writeObject(elm, "tableCaption", tableCaption);
        // addInfo is written as is; after fromXML it is never null, but a null set through
        // setAddInfo would be written as given.
        XHelper.writeObject(elm, "addInfo", addInfo);
        XHelper.writeObject(elm, "cancellationNoPenaltyHours", cancellationNoPenaltyHours);
        XHelper.writeObject(elm, "additionalServices", additionalServices);
        XHelper.writeObject(elm, "flexibleTariff", flexibleTariff);
        XHelper.writeObject(elm, "flexibleTariffAgreement", flexibleTariffAgreement);
        XHelper.writeObject(elm, "adultCount", adultCount);
        XHelper.writeObject(elm, "childCount", childCount);
        XHelper.writeObject(elm, "subAddressesLocations", subAddressesLocations);
        XHelper.writeObject(elm, "startPlaceLocation", startPlaceLocation);
        XHelper.writeObject(elm, "startMiscData", startMiscData);
        XHelper.writeObject(elm, "endPlaceLocation", endPlaceLocation);
        XHelper.writeObject(elm, "endMiscData", endMiscData);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Base class first, mirroring toXML.
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        ticketType = XHelper.readObject(elm, "ticketType");
        agent = XHelper.readObject(elm, "agent");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        issueDate = XHelper.readObject(elm, "issueDate");
        provider = XHelper.readObject(elm, "provider");
        // Missing flags read as false, the same as the field defaults on a new Transfer.
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        checked = XHelper.readBoolean(elm, "checked", false);
        endDate = XHelper.readObject(elm, "endDate");
        startDate = XHelper.readObject(elm, "startDate");
        endAddress = XHelper.readObject(elm, "endAddress");
        // Each list is cleared before it is refilled, so reading into an object that already holds
        // data replaces it rather than appending. The final list objects are kept, so lists
        // callers got earlier from the getters stay in use, and when nothing is read the list ends
        // up empty.
        subAddresses.clear();
        List<String> subAddressesValue = XHelper.readObject(elm, "subAddresses");
        if (subAddressesValue != null)
            subAddresses.addAll(subAddressesValue);
        startAddress = XHelper.readObject(elm, "startAddress");
        endCountry = XHelper.readObject(elm, "endCountry");
        endCity = XHelper.readObject(elm, "endCity");
        endPlaceId = XHelper.readObject(elm, "endPlaceId");
        endType = XHelper.readObject(elm, "endType");
        startCountry = XHelper.readObject(elm, "startCountry");
        startCity = XHelper.readObject(elm, "startCity");
        startPlaceId = XHelper.readObject(elm, "startPlaceId");
        startType = XHelper.readObject(elm, "startType");
        contactPerson = XHelper.readObject(elm, "contactPerson");
        passengersCount = XHelper.readObject(elm, "passengersCount");
        carClass = XHelper.readObject(elm, "carClass");
        comments = XHelper.readObject(elm, "comments");
        notes = XHelper.readObject(elm, "notes");
        currencyRate = XHelper.readObject(elm, "currencyRate");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        penalty = XHelper.readObject(elm, "penalty");
        equivalentFareVatValue = XHelper.readObject(elm, "equivalentFareVatValue");
        penaltyVatValue = XHelper.readObject(elm, "penaltyVatValue");
        // taxes, travellers and validationMessages are refilled the same way as subAddresses, each
        // from its own key.
        taxes.clear();
        List<GeneralProductTax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        nextProduct = XHelper.readObject(elm, "nextProduct");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        iwayBookerNumber = XHelper.readObject(elm, "iwayBookerNumber");
        transferType = XHelper.readObject(elm, "transferType");
        tableCaption = XHelper.readObject(elm, "tableCaption");
        // An absent addInfo is replaced with a new empty TransferAddInfo rather than left null,
        // keeping getAddInfo non-null after a read.
        TransferAddInfo addInfoValue = XHelper.readObject(elm, "addInfo");
        addInfo = addInfoValue != null ? addInfoValue : new TransferAddInfo();
        // A missing hours value reads as 0, the same as on a new object.
        cancellationNoPenaltyHours = XHelper.readInt(elm, "cancellationNoPenaltyHours", 0);
        // Extra services are refilled in place, like the other lists.
        additionalServices.clear();
        List<AdditionalService> additionalServicesValue = XHelper.readObject(elm, "additionalServices");
        if (additionalServicesValue != null)
            additionalServices.addAll(additionalServicesValue);
        flexibleTariff = XHelper.readBoolean(elm, "flexibleTariff", false);
        flexibleTariffAgreement = XHelper.readBoolean(elm, "flexibleTariffAgreement", false);
        // Read as boxed values with no default, unlike the primitives above.
        adultCount = XHelper.readObject(elm, "adultCount");
        childCount = XHelper.readObject(elm, "childCount");
        // Same clear-then-add pattern for the stop location strings.
        subAddressesLocations.clear();
        List<String> subAddressesLocationsValue = XHelper.readObject(elm, "subAddressesLocations");
        if (subAddressesLocationsValue != null)
            subAddressesLocations.addAll(subAddressesLocationsValue);
        startPlaceLocation = XHelper.readObject(elm, "startPlaceLocation");
        startMiscData = XHelper.readObject(elm, "startMiscData");
        endPlaceLocation = XHelper.readObject(elm, "endPlaceLocation");
        endMiscData = XHelper.readObject(elm, "endMiscData");
        // Contract relations are cleared too, so a relation that TransferHelper appended before
        // this read is gone afterwards unless the XML holds it.
        contractRelations.clear();
        List<GeneralProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
    }
}
