/*
 * Carries one hotel room offer: check-in and check-out dates and times, and amounts as both
 * currency-less BigDecimal equivalents and Money base values. It also holds a nested Meal,
 * traveller uid strings, availability, several id and token strings, two flags, and lists of daily
 * rates, available options and remark-requested services. Most fields are plain getter/setter
 * pairs; the four lists are final and have only getters. toXML and fromXML move every field to and
 * from an XML element under keys named after the fields, letting the superclass handle its part
 * first.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class Room extends BaseIdentity {

    private static final long serialVersionUID = 1586852553172270658L;
    /**
     * Check-in and check-out each come as a nullable Integer time beside a Date. These are written
     * and read as separate keys, so setting one never changes the other.
     */
    private Integer checkInTime;
    private Date checkInDate;
    private Integer checkOutTime;
    private Date checkOutDate;
    /**
     * Amounts appear in two forms: BigDecimal equivalents without a currency, and Money base
     * values such as basePrice and baseRate. Nothing in this class derives one from the other, so
     * callers must set both.
     */
    private BigDecimal equivalentPrice;
    private BigDecimal equivalentVatPrice;
    private Meal meal;
    private String roomName;
    private Integer numberOfPeople;
    private Money basePrice;
    private Money baseRate;
    private String roomSize;
    private BigDecimal equivalentRate;
    /**
     * This final list is created with the instance and has no setter. Callers add to the list that
     * getDailyRates returns, and fromXML refills it in place.
     */
    private final List<DailyRate> dailyRates = new ArrayList<>();
    /**
     * A Boolean, so it can be null as well as true or false. updateAllowed and sellWithPenalty
     * below are primitives that start as false on a new Room.
     */
    private Boolean vat;
    private String hotelCardNumber;
    private Integer standardCheckInTime;
    private Integer standardCheckOutTime;
    /**
     * Holds traveller uid strings. Like the other final lists, it is shared by reference with
     * every caller of its getter.
     */
    private final List<String> roomTravellersUids = new ArrayList<>();
    private BigDecimal vatAmount;
    private Double equivVatRate;
    /**
     * Stored under the key id by toXML, after super.toXML has written the inherited fields.
     */
    private String id;
    private RateType rateType;
    private String additionalInfo;
    private BigDecimal rackRate;
    private HotelsServiceAvailability availability;
    private String alterId;
    /**
     * offerToken, signature and token are opaque to this class, which only stores and serializes
     * them.
     */
    private String offerToken;
    private String signature;
    private String token;
    private boolean updateAllowed;
    private boolean sellWithPenalty;
    private final List<AvailableOption> availableOptions = new ArrayList<>();
    private final List<AdditionalServiceType> requestedByRemark = new ArrayList<>();


    public Integer getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(Integer value) {
        checkInTime = value;
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Date value) {
        checkInDate = value;
    }

    public Integer getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(Integer value) {
        checkOutTime = value;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Date value) {
        checkOutDate = value;
    }

    public BigDecimal getEquivalentPrice() {
        return equivalentPrice;
    }

    public void setEquivalentPrice(BigDecimal value) {
        equivalentPrice = value;
    }

    public BigDecimal getEquivalentVatPrice() {
        return equivalentVatPrice;
    }

    public void setEquivalentVatPrice(BigDecimal value) {
        equivalentVatPrice = value;
    }

    public Meal getMeal() {
        return meal;
    }

    public void setMeal(Meal value) {
        meal = value;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String value) {
        roomName = value;
    }

    public Integer getNumberOfPeople() {
        return numberOfPeople;
    }

    public void setNumberOfPeople(Integer value) {
        numberOfPeople = value;
    }

    public Money getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Money value) {
        basePrice = value;
    }

    public Money getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(Money value) {
        baseRate = value;
    }

    public String getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(String value) {
        roomSize = value;
    }

    public BigDecimal getEquivalentRate() {
        return equivalentRate;
    }

    public void setEquivalentRate(BigDecimal value) {
        equivalentRate = value;
    }

    /**
     * Returns the live list rather than a copy. Whatever the caller adds shows up in the next
     * toXML.
     */
    public List<DailyRate> getDailyRates() {
        return dailyRates;
    }

    public Boolean getVat() {
        return vat;
    }

    public void setVat(Boolean value) {
        vat = value;
    }

    public String getHotelCardNumber() {
        return hotelCardNumber;
    }

    public void setHotelCardNumber(String value) {
        hotelCardNumber = value;
    }

    public Integer getStandardCheckInTime() {
        return standardCheckInTime;
    }

    public void setStandardCheckInTime(Integer value) {
        standardCheckInTime = value;
    }

    public Integer getStandardCheckOutTime() {
        return standardCheckOutTime;
    }

    public void setStandardCheckOutTime(Integer value) {
        standardCheckOutTime = value;
    }

    public List<String> getRoomTravellersUids() {
        return roomTravellersUids;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal value) {
        vatAmount = value;
    }

    public Double getEquivVatRate() {
        return equivVatRate;
    }

    public void setEquivVatRate(Double value) {
        equivVatRate = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(RateType value) {
        rateType = value;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String value) {
        additionalInfo = value;
    }

    public BigDecimal getRackRate() {
        return rackRate;
    }

    public void setRackRate(BigDecimal value) {
        rackRate = value;
    }

    public HotelsServiceAvailability getAvailability() {
        return availability;
    }

    public void setAvailability(HotelsServiceAvailability value) {
        availability = value;
    }

    public String getAlterId() {
        return alterId;
    }

    public void setAlterId(String value) {
        alterId = value;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public void setOfferToken(String value) {
        offerToken = value;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String value) {
        signature = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    public boolean isUpdateAllowed() {
        return updateAllowed;
    }

    public void setUpdateAllowed(boolean value) {
        updateAllowed = value;
    }

    public boolean isSellWithPenalty() {
        return sellWithPenalty;
    }

    public void setSellWithPenalty(boolean value) {
        sellWithPenalty = value;
    }

    /**
     * availableOptions and requestedByRemark are reachable only through getters that return the
     * field lists themselves.
     */
    public List<AvailableOption> getAvailableOptions() {
        return availableOptions;
    }

    public List<AdditionalServiceType> getRequestedByRemark() {
        return requestedByRemark;
    }

    /**
     * Writes every field, lists included, each under a key equal to its field name, after
     * super.toXML. fromXML must read the same set of keys, so a field added here needs a matching
     * read there.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "checkInTime", checkInTime);
        XHelper.writeObject(elm, "checkInDate", checkInDate);
        XHelper.writeObject(elm, "checkOutTime", checkOutTime);
        XHelper.writeObject(elm, "checkOutDate", checkOutDate);
        XHelper.writeObject(elm, "equivalentPrice", equivalentPrice);
        XHelper.writeObject(elm, "equivalentVatPrice", equivalentVatPrice);
        XHelper.writeObject(elm, "meal", meal);
        XHelper.writeObject(elm, "roomName", roomName);
        XHelper.writeObject(elm, "numberOfPeople", numberOfPeople);
        XHelper.writeObject(elm, "basePrice", basePrice);
        XHelper.writeObject(elm, "baseRate", baseRate);
        XHelper.writeObject(elm, "roomSize", roomSize);
        XHelper.writeObject(elm, "equivalentRate", equivalentRate);
        XHelper.writeObject(elm, "dailyRates", dailyRates);
        XHelper.writeObject(elm, "vat", vat);
        XHelper.writeObject(elm, "hotelCardNumber", hotelCardNumber);
        XHelper.writeObject(elm, "standardCheckInTime", standardCheckInTime);
        XHelper.writeObject(elm, "standardCheckOutTime", standardCheckOutTime);
        XHelper.writeObject(elm, "roomTravellersUids", roomTravellersUids);
        XHelper.writeObject(elm, "vatAmount", vatAmount);
        XHelper.writeObject(elm, "equivVatRate", equivVatRate);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeObject(elm, "rateType", rateType);
        XHelper.writeObject(elm, "additionalInfo", additionalInfo);
        XHelper.writeObject(elm, "rackRate", rackRate);
        XHelper.writeObject(elm, "availability", availability);
        XHelper.writeObject(elm, "alterId", alterId);
        XHelper.writeObject(elm, "offerToken", offerToken);
        XHelper.writeObject(elm, "signature", signature);
        XHelper.writeObject(elm, "token", token);
        // The primitive flags go through writeBoolean, while the boxed vat above goes through
        // writeObject.
        XHelper.writeBoolean(elm, "updateAllowed", updateAllowed);
        XHelper.writeBoolean(elm, "sellWithPenalty", sellWithPenalty);
        XHelper.writeObject(elm, "availableOptions", availableOptions);
        XHelper.writeObject(elm, "requestedByRemark", requestedByRemark);
    }

    /**
     * Scalars and nested objects are simply reassigned from readObject. The four final lists
     * cannot be reassigned, so they are cleared and refilled instead.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        checkInTime = XHelper.readObject(elm, "checkInTime");
        checkInDate = XHelper.readObject(elm, "checkInDate");
        checkOutTime = XHelper.readObject(elm, "checkOutTime");
        checkOutDate = XHelper.readObject(elm, "checkOutDate");
        equivalentPrice = XHelper.readObject(elm, "equivalentPrice");
        equivalentVatPrice = XHelper.readObject(elm, "equivalentVatPrice");
        meal = XHelper.readObject(elm, "meal");
        roomName = XHelper.readObject(elm, "roomName");
        numberOfPeople = XHelper.readObject(elm, "numberOfPeople");
        basePrice = XHelper.readObject(elm, "basePrice");
        baseRate = XHelper.readObject(elm, "baseRate");
        roomSize = XHelper.readObject(elm, "roomSize");
        equivalentRate = XHelper.readObject(elm, "equivalentRate");
        // Clearing first makes the read replace the list. For example, a Room holding 3 daily
        // rates, read from an element with 2, ends with 2, not 5.
        dailyRates.clear();
        List<DailyRate> dailyRatesValue = XHelper.readObject(elm, "dailyRates");
        // A null result leaves the list empty after the clear, instead of calling addAll(null),
        // which would throw.
        if (dailyRatesValue != null)
            dailyRates.addAll(dailyRatesValue);
        vat = XHelper.readObject(elm, "vat");
        hotelCardNumber = XHelper.readObject(elm, "hotelCardNumber");
        standardCheckInTime = XHelper.readObject(elm, "standardCheckInTime");
        standardCheckOutTime = XHelper.readObject(elm, "standardCheckOutTime");
        // Uses the same clear-then-add pattern as dailyRates, so the uid list reflects only this
        // element.
        roomTravellersUids.clear();
        List<String> roomTravellersUidsValue = XHelper.readObject(elm, "roomTravellersUids");
        if (roomTravellersUidsValue != null)
            roomTravellersUids.addAll(roomTravellersUidsValue);
        vatAmount = XHelper.readObject(elm, "vatAmount");
        equivVatRate = XHelper.readObject(elm, "equivVatRate");
        id = XHelper.readObject(elm, "id");
        rateType = XHelper.readObject(elm, "rateType");
        additionalInfo = XHelper.readObject(elm, "additionalInfo");
        rackRate = XHelper.readObject(elm, "rackRate");
        availability = XHelper.readObject(elm, "availability");
        alterId = XHelper.readObject(elm, "alterId");
        offerToken = XHelper.readObject(elm, "offerToken");
        signature = XHelper.readObject(elm, "signature");
        token = XHelper.readObject(elm, "token");
        // readBoolean takes false as its third argument. These fields are primitives and cannot
        // hold null, unlike the Boolean vat read above through readObject.
        updateAllowed = XHelper.readBoolean(elm, "updateAllowed", false);
        sellWithPenalty = XHelper.readBoolean(elm, "sellWithPenalty", false);
        // Both option lists get the same clear-and-refill. If readObject yields null for either
        // key, that list is left empty.
        availableOptions.clear();
        List<AvailableOption> availableOptionsValue = XHelper.readObject(elm, "availableOptions");
        if (availableOptionsValue != null)
            availableOptions.addAll(availableOptionsValue);
        requestedByRemark.clear();
        List<AdditionalServiceType> requestedByRemarkValue = XHelper.readObject(elm, "requestedByRemark");
        if (requestedByRemarkValue != null)
            requestedByRemark.addAll(requestedByRemarkValue);
    }
}
