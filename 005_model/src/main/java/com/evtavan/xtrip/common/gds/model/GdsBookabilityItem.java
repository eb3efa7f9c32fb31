/*
 * Describes one bookability rule: the GDS, route ends, airline, a description, a composite number,
 * a flight number, a date range and a single date, a seat count, a booking class and a list of
 * passenger types, plus two byte arrays for the serialized flight and its trace. toXML and fromXML
 * carry every field, choosing the string, date, bytes or object helper by field type, and copyFrom
 * copies every field from another item. The byte arrays have setters but no getters, so outside
 * code reaches them only through XML or copyFrom.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Rule of bookability in a GDS: the flights (route, airline, flight number, dates, booking class)
 * and passenger types it applies to, and the number of seats; the flight it was built from is kept
 * serialized (flightData), with the supplier's exchange of the booking where one was logged
 * (traceData).
 */
public class GdsBookabilityItem extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = 1519037209155053831L;

    private GdsName gds;
    private DictionaryReference<GeoLocation> departureLocation;
    private DictionaryReference<GeoLocation> arrivalLocation;
    private DictionaryReference<Airline> airline;
    private String description;
    /**
     * These three fields make up the CompositeNumber parts and are separate from flightNumber
     * below.
     */
    private String numberPrefix;
    private String number;
    private String numberSuffix;
    private String flightNumber;
    /**
     * dateBegin, dateEnd and date are three separate values; nothing here checks that dateBegin
     * precedes dateEnd or that date lies between them.
     */
    private Date dateBegin;
    private Date dateEnd;
    private Date date;
    /**
     * An Integer rather than int, so null can mean no seat count and stays distinct from 0; for
     * the same reason it is written with writeObject instead of writeInt.
     */
    private Integer seatsCount;
    private String bookingClass;
    private final List<DictionaryReference<PassengerType>> passengerTypes = new ArrayList<>();
    /**
     * Set only through setFlightData, fromXML or copyFrom, and written with writeBytes.
     */
    private byte[] flightData;
    private byte[] traceData;

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public DictionaryReference<GeoLocation> getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(DictionaryReference<GeoLocation> value) {
        departureLocation = value;
    }

    public DictionaryReference<GeoLocation> getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(DictionaryReference<GeoLocation> value) {
        arrivalLocation = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    @Override
    public String getNumberPrefix() {
        return numberPrefix;
    }

    @Override
    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    @Override
    public String getNumberSuffix() {
        return numberSuffix;
    }

    @Override
    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public void setNumber(String value) {
        number = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date value) {
        dateBegin = value;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date value) {
        dateEnd = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public Integer getSeatsCount() {
        return seatsCount;
    }

    public void setSeatsCount(Integer value) {
        seatsCount = value;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String value) {
        bookingClass = value;
    }

    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        return passengerTypes;
    }

    public void setFlightData(byte[] value) {
        flightData = value;
    }

    public void setTraceData(byte[] value) {
        traceData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeObject(elm, "departureLocation", departureLocation);
        XHelper.writeObject(elm, "arrivalLocation", arrivalLocation);
        XHelper.writeObject(elm, "airline", airline);
        // Each field's writer must match its reader in fromXML: writeString with readString,
        // writeDate with readDate, writeBytes with readBytes, writeObject with readObject.
        XHelper.writeString(elm, "description", description);
        XHelper.writeString(elm, "numberPrefix", numberPrefix);
        XHelper.writeString(elm, "number", number);
        XHelper.writeString(elm, "numberSuffix", numberSuffix);
        XHelper.writeString(elm, "flightNumber", flightNumber);
        XHelper.writeDate(elm, "dateBegin", dateBegin);
        XHelper.writeDate(elm, "dateEnd", dateEnd);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "seatsCount", seatsCount);
        XHelper.writeString(elm, "bookingClass", bookingClass);
        XHelper.writeCollection(elm, "passengerTypes", passengerTypes);
        XHelper.writeBytes(elm, "flightData", flightData);
        XHelper.writeBytes(elm, "traceData", traceData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        departureLocation = XHelper.readObject(elm, "departureLocation");
        arrivalLocation = XHelper.readObject(elm, "arrivalLocation");
        airline = XHelper.readObject(elm, "airline");
        description = XHelper.readString(elm, "description");
        numberPrefix = XHelper.readString(elm, "numberPrefix");
        number = XHelper.readString(elm, "number");
        numberSuffix = XHelper.readString(elm, "numberSuffix");
        flightNumber = XHelper.readString(elm, "flightNumber");
        dateBegin = XHelper.readDate(elm, "dateBegin");
        dateEnd = XHelper.readDate(elm, "dateEnd");
        date = XHelper.readDate(elm, "date");
        seatsCount = XHelper.readObject(elm, "seatsCount");
        bookingClass = XHelper.readString(elm, "bookingClass");
        // Clearing first makes the read replace the passenger types; otherwise a reused object
        // would keep its old entries as well.
        passengerTypes.clear();
        passengerTypes.addAll(XHelper.<DictionaryReference<PassengerType>>readCollection(elm, "passengerTypes"));
        flightData = XHelper.readBytes(elm, "flightData");
        traceData = XHelper.readBytes(elm, "traceData");
    }

    /**
     * Casts the source, so passing any entity that is not a GdsBookabilityItem throws
     * ClassCastException after the base fields have already been copied. newUids and uids are only
     * handed to the base class.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        GdsBookabilityItem src = (GdsBookabilityItem) source;
        gds = src.gds;
        departureLocation = src.departureLocation;
        arrivalLocation = src.arrivalLocation;
        airline = src.airline;
        description = src.description;
        numberPrefix = src.numberPrefix;
        number = src.number;
        numberSuffix = src.numberSuffix;
        flightNumber = src.flightNumber;
        // Dates are copied by reference, so changing a Date object in place afterwards affects
        // both items.
        dateBegin = src.dateBegin;
        dateEnd = src.dateEnd;
        date = src.date;
        seatsCount = src.seatsCount;
        bookingClass = src.bookingClass;
        // The copy gets its own list holding the same reference objects, so later adds or removes
        // on the source list do not reach this one.
        passengerTypes.clear();
        passengerTypes.addAll(src.passengerTypes);
        // The arrays are shared, not cloned: writing into the source's array after the copy also
        // changes this item's data.
        flightData = src.flightData;
        traceData = src.traceData;
    }
}
