/*
 * Holds one railway leg of a booking: carrier, segment and train numbers, departure and arrival
 * times and stations, carriage and seats, service and compartment details, and fare amounts. Apart
 * from getters and setters, its only behaviour is XML round-tripping. toXML writes the superclass
 * part first and then each field under its own element name, and fromXML reads the same names back
 * after the superclass. The seat list is the only collection, is owned by the segment, and is
 * filled in place rather than replaced.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class RailwaySegment extends BaseIdentity {

    private static final long serialVersionUID = -1597607732111862606L;
    private DictionaryReference<RailwayCarrier> carrier;
    private int number;
    /**
     * Two departure times are kept side by side, the plain one and the local one; this class
     * neither converts between them nor checks that they agree, so each must be set separately.
     */
    private Date departureDate;
    private Date localDepartureDate;
    private DictionaryReference<RailwayStation> departureStation;
    /**
     * As with departure, the two arrival times are independent fields with no conversion or
     * consistency check here.
     */
    private Date arriveDate;
    private Date localArriveDate;
    private DictionaryReference<RailwayStation> arriveStation;
    private String carriageNumber;
    private CarriageType carriageType;
    /**
     * Final and created eagerly, so getPlaces never returns null, at worst an empty list.
     */
    private final List<String> places = new ArrayList<>();
    /**
     * The element name "ERegEnabled" in toXML and fromXML is a separate string literal, so
     * renaming this field or its accessors leaves the XML format unchanged unless both literals
     * are changed too.
     */
    private boolean ERegEnabled;
    private boolean hasEReg;
    private CompartmentType compartmentType;
    private ServiceClass serviceClass;
    private String addInfo;
    /**
     * This text train number is kept apart from the int number field above; the class does not
     * derive one from the other.
     */
    private String trainNumber;
    private String slot;
    /**
     * fare is a Money value, while the two equivalent amounts below are bare BigDecimal values
     * with no currency attached in this class.
     */
    private Money fare;
    private BigDecimal equivalentFare;
    private BigDecimal equivalentVAT;
    private String brand;
    /**
     * Boxed Integer, so it can be null, unlike the primitive number field which always holds a
     * value, 0 if never set.
     */
    private Integer durationInMinutes;
    /**
     * The wildcard lets this reference point at any BaseDictionary subtype, so the concrete
     * dictionary kind of a route is not fixed by this class.
     */
    private DictionaryReference<? extends BaseDictionary> route;
    private String timeInfo;


    public DictionaryReference<RailwayCarrier> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<RailwayCarrier> value) {
        carrier = value;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int value) {
        number = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public Date getLocalDepartureDate() {
        return localDepartureDate;
    }

    public void setLocalDepartureDate(Date value) {
        localDepartureDate = value;
    }

    public DictionaryReference<RailwayStation> getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(DictionaryReference<RailwayStation> value) {
        departureStation = value;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date value) {
        arriveDate = value;
    }

    public Date getLocalArriveDate() {
        return localArriveDate;
    }

    public void setLocalArriveDate(Date value) {
        localArriveDate = value;
    }

    public DictionaryReference<RailwayStation> getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(DictionaryReference<RailwayStation> value) {
        arriveStation = value;
    }

    public String getCarriageNumber() {
        return carriageNumber;
    }

    public void setCarriageNumber(String value) {
        carriageNumber = value;
    }

    public CarriageType getCarriageType() {
        return carriageType;
    }

    public void setCarriageType(CarriageType value) {
        carriageType = value;
    }

    /**
     * Returns the live backing list, not a copy; with no setter, callers add or remove seats
     * through this list directly.
     */
    public List<String> getPlaces() {
        return places;
    }

    public boolean isERegEnabled() {
        return ERegEnabled;
    }

    public void setERegEnabled(boolean value) {
        ERegEnabled = value;
    }

    public boolean isHasEReg() {
        return hasEReg;
    }

    public void setHasEReg(boolean value) {
        hasEReg = value;
    }

    public CompartmentType getCompartmentType() {
        return compartmentType;
    }

    public void setCompartmentType(CompartmentType value) {
        compartmentType = value;
    }

    public ServiceClass getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ServiceClass value) {
        serviceClass = value;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String value) {
        addInfo = value;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String value) {
        trainNumber = value;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String value) {
        slot = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public BigDecimal getEquivalentVAT() {
        return equivalentVAT;
    }

    public void setEquivalentVAT(BigDecimal value) {
        equivalentVAT = value;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String value) {
        brand = value;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer value) {
        durationInMinutes = value;
    }

    public DictionaryReference<? extends BaseDictionary> getRoute() {
        return route;
    }

    public void setRoute(DictionaryReference<? extends BaseDictionary> value) {
        route = value;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String value) {
        timeInfo = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Superclass fields are written first; every field added to the class needs a write here
        // and a matching read in fromXML under the same element name.
        super.toXML(elm);
        XHelper.writeObject(elm, "carrier", carrier);
        // number is a primitive, so a value is always passed here, 0 if it was never set.
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "departureDate", departureDate);
        XHelper.writeObject(elm, "localDepartureDate", localDepartureDate);
        XHelper.writeObject(elm, "departureStation", departureStation);
        XHelper.writeObject(elm, "arriveDate", arriveDate);
        XHelper.writeObject(elm, "localArriveDate", localArriveDate);
        XHelper.writeObject(elm, "arriveStation", arriveStation);
        XHelper.writeObject(elm, "carriageNumber", carriageNumber);
        XHelper.writeObject(elm, "carriageType", carriageType);
        // The whole list is passed in one call, including when it is empty.
        XHelper.writeObject(elm, "places", places);
        XHelper.writeObject(elm, "ERegEnabled", ERegEnabled);
        XHelper.writeObject(elm, "hasEReg", hasEReg);
        XHelper.writeObject(elm, "compartmentType", compartmentType);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
        XHelper.writeObject(elm, "addInfo", addInfo);
        XHelper.writeObject(elm, "trainNumber", trainNumber);
        XHelper.writeObject(elm, "slot", slot);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "equivalentFare", equivalentFare);
        XHelper.writeObject(elm, "equivalentVAT", equivalentVAT);
        XHelper.writeObject(elm, "brand", brand);
        XHelper.writeObject(elm, "durationInMinutes", durationInMinutes);
        XHelper.writeObject(elm, "route", route);
        XHelper.writeObject(elm, "timeInfo", timeInfo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Superclass state is read first, in the same order as toXML writes it.
        super.fromXML(elm);
        carrier = XHelper.readObject(elm, "carrier");
        // Primitive fields use typed readers with an explicit default argument (0 here, false for
        // the two flags below) instead of readObject, whose result could not be unboxed into a
        // primitive if it were null.
        number = XHelper.readInt(elm, "number", 0);
        departureDate = XHelper.readObject(elm, "departureDate");
        localDepartureDate = XHelper.readObject(elm, "localDepartureDate");
        departureStation = XHelper.readObject(elm, "departureStation");
        arriveDate = XHelper.readObject(elm, "arriveDate");
        localArriveDate = XHelper.readObject(elm, "localArriveDate");
        arriveStation = XHelper.readObject(elm, "arriveStation");
        carriageNumber = XHelper.readObject(elm, "carriageNumber");
        carriageType = XHelper.readObject(elm, "carriageType");
        // Because places is final it is cleared and refilled rather than reassigned; clearing
        // first keeps seats from an earlier state from surviving, so a segment holding "12" and
        // "13" that reads a list of just "5" ends with one seat, not three.
        places.clear();
        List<String> placesValue = XHelper.readObject(elm, "places");
        // A null result is skipped, leaving places empty instead of making addAll throw.
        if (placesValue != null)
            places.addAll(placesValue);
        ERegEnabled = XHelper.readBoolean(elm, "ERegEnabled", false);
        hasEReg = XHelper.readBoolean(elm, "hasEReg", false);
        compartmentType = XHelper.readObject(elm, "compartmentType");
        serviceClass = XHelper.readObject(elm, "serviceClass");
        addInfo = XHelper.readObject(elm, "addInfo");
        trainNumber = XHelper.readObject(elm, "trainNumber");
        slot = XHelper.readObject(elm, "slot");
        fare = XHelper.readObject(elm, "fare");
        equivalentFare = XHelper.readObject(elm, "equivalentFare");
        equivalentVAT = XHelper.readObject(elm, "equivalentVAT");
        brand = XHelper.readObject(elm, "brand");
        // Read with readObject, so durationInMinutes can come back as null, unlike number.
        durationInMinutes = XHelper.readObject(elm, "durationInMinutes");
        route = XHelper.readObject(elm, "route");
        timeInfo = XHelper.readObject(elm, "timeInfo");
    }
}
