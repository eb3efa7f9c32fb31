/*
 * Search index of GdsBookabilityItem holding thirteen of its fields, each with a plain getter and
 * setter; it has no numberPrefix, numberSuffix, flightData or traceData, and no XML methods of its
 * own. The Property enum has one constant per field, spelled exactly as the field, and the
 * constructor passes the entity uid to EntityIndex.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of GdsBookabilityItem.
 */
public class GdsBookabilityItemIndex extends EntityIndex<GdsBookabilityItem> {

    private static final long serialVersionUID = 3601591499175101747L;

    /**
     * One constant per field below, in the same order and spelled the same; a field added to the
     * index needs its constant here as well, or it has no Property to name it by.
     */
    public enum Property {
        gds, departureLocation, arrivalLocation, airline, description, number, flightNumber, dateBegin, dateEnd, date, seatsCount, bookingClass, passengerTypes
    }

    private GdsName gds;
    private DictionaryReference<GeoLocation> departureLocation;
    private DictionaryReference<GeoLocation> arrivalLocation;
    private DictionaryReference<Airline> airline;
    private String description;
    /**
     * Only the middle part of the item's composite number is indexed; prefix and suffix are not
     * held here.
     */
    private String number;
    private String flightNumber;
    private Date dateBegin;
    private Date dateEnd;
    private Date date;
    /**
     * Integer as in the item, so null stays distinct from 0.
     */
    private Integer seatsCount;
    private String bookingClass;
    /**
     * Final and returned live by the getter; passenger types are added to the list the getter
     * returns.
     */
    private final List<DictionaryReference<PassengerType>> passengerTypes = new ArrayList<>();

    /**
     * The uid identifies the indexed GdsBookabilityItem and is handed straight to EntityIndex.
     */
    public GdsBookabilityItemIndex(String uid) {
        super(uid);
    }

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName gds) {
        this.gds = gds;
    }

    public DictionaryReference<GeoLocation> getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(DictionaryReference<GeoLocation> departureLocation) {
        this.departureLocation = departureLocation;
    }

    public DictionaryReference<GeoLocation> getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(DictionaryReference<GeoLocation> arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> airline) {
        this.airline = airline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getSeatsCount() {
        return seatsCount;
    }

    public void setSeatsCount(Integer seatsCount) {
        this.seatsCount = seatsCount;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        return passengerTypes;
    }
}
