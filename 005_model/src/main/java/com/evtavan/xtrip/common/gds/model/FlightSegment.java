/*
 * Holds one flight segment as a GDS reports it: the GDS and its own id, marketing and operating
 * airlines and flight numbers, both end points with terminals and times, duration, stop count,
 * aircraft, booking and service class, meal indicator, seat count and status, plus lists of
 * technical stops, seat details, custom properties and fare information. Scalar members have plain
 * getters and setters. List members are final and returned live; addTechStopInfos is the one bulk
 * adder. toXML writes the base entity fields and then every member under its own element name, and
 * fromXML reads the same names back, clearing each list before refilling it.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Segment of a flight: one flight number between two points, as the GDS gives it.
 */
public class FlightSegment extends BaseEntity {

    private static final long serialVersionUID = 877342638270867437L;

    /**
     * GDS that supplied the segment, held as a GdsName value.
     */
    private GdsName gds;
    /**
     * Identifier of the segment within the GDS named by gds; the two are kept and written
     * separately.
     */
    private String gdsId;
    /**
     * Primitive, so a new segment starts as false; it is written with writeBoolean rather than
     * writeObject.
     */
    private boolean starting;
    private DictionaryReference<Airline> airline;
    /**
     * Kept apart from airline, with its own flight number in operatingFlightNumber, so the two can
     * differ; either may be null, since nothing here checks them.
     */
    private DictionaryReference<Airline> operatingAirline;
    /**
     * Free-text short name of the operating carrier, stored next to the operatingAirline reference
     * and written separately.
     */
    private String operatingAirlineCompanyShortName;
    private String flightNumber;
    private String operatingFlightNumber;
    /**
     * Start and end points are separate dictionary references; nothing here checks that they
     * differ or that they join up with adjacent segments.
     */
    private DictionaryReference<GeoLocation> locationBegin;
    private DictionaryReference<GeoLocation> locationEnd;
    /**
     * Terminals are plain strings and may be null; they are written with writeObject like the
     * other text members.
     */
    private String terminalBegin;
    private String terminalEnd;
    /**
     * Date objects are stored and returned by reference, so changing one after setDateBegin or
     * getDateBegin changes the segment's value too.
     */
    private Date dateBegin;
    private Date dateEnd;
    /**
     * Primitive int, 0 on a new segment and written with writeInt; its unit is not fixed here, and
     * nothing checks it against dateBegin and dateEnd.
     */
    private int travelDuration;
    /**
     * Primitive stop count kept independently of techStopInfos; nothing here keeps the two in
     * agreement.
     */
    private int stops;
    private DictionaryReference<Aircraft> board;
    /**
     * Booking class as a plain string, separate from serviceClass, which is a ClassOfService
     * value; nothing here relates the two.
     */
    private String bookingClass;
    private ClassOfService serviceClass;
    private DictionaryReference<MealServiceIndicator> mealServiceIndicator;
    /**
     * Nullable Integer, so an unknown seat count (null) stays distinct from zero seats; it is
     * written with writeObject.
     */
    private Integer availableSeats;
    private boolean blockCharter;
    private SegmentStatus status;
    /**
     * Final list with a getter and a bulk adder but no setter; entries can be added or changed
     * only through the list.
     */
    private final List<TechStopInfo> techStopInfos = new ArrayList<>();
    private final List<SeatsDetails> seatsDetails = new ArrayList<>();
    private final List<NamedValue> customProperties = new ArrayList<>();
    /**
     * Fare information attached to this segment; like the other lists, it is written with
     * writeCollection and cleared before a read.
     */
    private final List<FareInfo> fareInfos = new ArrayList<>();
    /**
     * Primitive switch, false on a new segment; toXML writes it last.
     */
    private boolean subjectToGovernmentApproval;

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public String getGdsId() {
        return gdsId;
    }

    public void setGdsId(String value) {
        gdsId = value;
    }

    public boolean isStarting() {
        return starting;
    }

    public void setStarting(boolean value) {
        starting = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public DictionaryReference<Airline> getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(DictionaryReference<Airline> value) {
        operatingAirline = value;
    }

    public String getOperatingAirlineCompanyShortName() {
        return operatingAirlineCompanyShortName;
    }

    public void setOperatingAirlineCompanyShortName(String value) {
        operatingAirlineCompanyShortName = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getOperatingFlightNumber() {
        return operatingFlightNumber;
    }

    public void setOperatingFlightNumber(String value) {
        operatingFlightNumber = value;
    }

    public DictionaryReference<GeoLocation> getLocationBegin() {
        return locationBegin;
    }

    public void setLocationBegin(DictionaryReference<GeoLocation> value) {
        locationBegin = value;
    }

    public DictionaryReference<GeoLocation> getLocationEnd() {
        return locationEnd;
    }

    public void setLocationEnd(DictionaryReference<GeoLocation> value) {
        locationEnd = value;
    }

    public String getTerminalBegin() {
        return terminalBegin;
    }

    public void setTerminalBegin(String value) {
        terminalBegin = value;
    }

    public String getTerminalEnd() {
        return terminalEnd;
    }

    public void setTerminalEnd(String value) {
        terminalEnd = value;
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

    public int getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(int value) {
        travelDuration = value;
    }

    public int getStops() {
        return stops;
    }

    public void setStops(int value) {
        stops = value;
    }

    public DictionaryReference<Aircraft> getBoard() {
        return board;
    }

    public void setBoard(DictionaryReference<Aircraft> value) {
        board = value;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String value) {
        bookingClass = value;
    }

    public ClassOfService getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ClassOfService value) {
        serviceClass = value;
    }

    public DictionaryReference<MealServiceIndicator> getMealServiceIndicator() {
        return mealServiceIndicator;
    }

    public void setMealServiceIndicator(DictionaryReference<MealServiceIndicator> value) {
        mealServiceIndicator = value;
    }

    public Integer getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(Integer value) {
        availableSeats = value;
    }

    public boolean isBlockCharter() {
        return blockCharter;
    }

    public void setBlockCharter(boolean value) {
        blockCharter = value;
    }

    public SegmentStatus getStatus() {
        return status;
    }

    public void setStatus(SegmentStatus value) {
        status = value;
    }

    public List<TechStopInfo> getTechStopInfos() {
        return techStopInfos;
    }

    /**
     * Appends all given entries after the existing ones without clearing, so calling it twice with
     * the same list duplicates them; a null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addTechStopInfos(List<TechStopInfo> value) {
        techStopInfos.addAll(value);
    }

    public List<SeatsDetails> getSeatsDetails() {
        return seatsDetails;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    public List<FareInfo> getFareInfos() {
        return fareInfos;
    }

    public boolean isSubjectToGovernmentApproval() {
        return subjectToGovernmentApproval;
    }

    public void setSubjectToGovernmentApproval(boolean value) {
        subjectToGovernmentApproval = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeObject(elm, "gdsId", gdsId);
        // Primitive members go through writeBoolean and writeInt, and every other scalar through
        // writeObject, so a null scalar goes to the same call as a set one.
        XHelper.writeBoolean(elm, "starting", starting);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "operatingAirline", operatingAirline);
        XHelper.writeObject(elm, "operatingAirlineCompanyShortName", operatingAirlineCompanyShortName);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "operatingFlightNumber", operatingFlightNumber);
        XHelper.writeObject(elm, "locationBegin", locationBegin);
        XHelper.writeObject(elm, "locationEnd", locationEnd);
        XHelper.writeObject(elm, "terminalBegin", terminalBegin);
        XHelper.writeObject(elm, "terminalEnd", terminalEnd);
        XHelper.writeObject(elm, "dateBegin", dateBegin);
        XHelper.writeObject(elm, "dateEnd", dateEnd);
        XHelper.writeInt(elm, "travelDuration", travelDuration);
        XHelper.writeInt(elm, "stops", stops);
        XHelper.writeObject(elm, "board", board);
        XHelper.writeObject(elm, "bookingClass", bookingClass);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
        XHelper.writeObject(elm, "mealServiceIndicator", mealServiceIndicator);
        XHelper.writeObject(elm, "availableSeats", availableSeats);
        XHelper.writeBoolean(elm, "blockCharter", blockCharter);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeCollection(elm, "techStopInfos", techStopInfos);
        XHelper.writeCollection(elm, "seatsDetails", seatsDetails);
        XHelper.writeCollection(elm, "customProperties", customProperties);
        XHelper.writeCollection(elm, "fareInfos", fareInfos);
        XHelper.writeBoolean(elm, "subjectToGovernmentApproval", subjectToGovernmentApproval);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        gdsId = XHelper.readObject(elm, "gdsId");
        // Booleans and ints are read with readBoolean and readInt, matching the write calls toXML
        // uses for them.
        starting = XHelper.readBoolean(elm, "starting", false);
        airline = XHelper.readObject(elm, "airline");
        operatingAirline = XHelper.readObject(elm, "operatingAirline");
        operatingAirlineCompanyShortName = XHelper.readObject(elm, "operatingAirlineCompanyShortName");
        flightNumber = XHelper.readObject(elm, "flightNumber");
        operatingFlightNumber = XHelper.readObject(elm, "operatingFlightNumber");
        locationBegin = XHelper.readObject(elm, "locationBegin");
        locationEnd = XHelper.readObject(elm, "locationEnd");
        terminalBegin = XHelper.readObject(elm, "terminalBegin");
        terminalEnd = XHelper.readObject(elm, "terminalEnd");
        dateBegin = XHelper.readObject(elm, "dateBegin");
        dateEnd = XHelper.readObject(elm, "dateEnd");
        travelDuration = XHelper.readInt(elm, "travelDuration", 0);
        stops = XHelper.readInt(elm, "stops", 0);
        board = XHelper.readObject(elm, "board");
        bookingClass = XHelper.readObject(elm, "bookingClass");
        serviceClass = XHelper.readObject(elm, "serviceClass");
        mealServiceIndicator = XHelper.readObject(elm, "mealServiceIndicator");
        availableSeats = XHelper.readObject(elm, "availableSeats");
        blockCharter = XHelper.readBoolean(elm, "blockCharter", false);
        status = XHelper.readObject(elm, "status");
        // Each list is cleared before its refill, so reading into a reused segment replaces its
        // contents; techStopInfos is refilled directly here, not through addTechStopInfos.
        techStopInfos.clear();
        techStopInfos.addAll(XHelper.<TechStopInfo>readCollection(elm, "techStopInfos"));
        seatsDetails.clear();
        seatsDetails.addAll(XHelper.<SeatsDetails>readCollection(elm, "seatsDetails"));
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
        fareInfos.clear();
        fareInfos.addAll(XHelper.<FareInfo>readCollection(elm, "fareInfos"));
        // Read last, as toXML writes it last; the element name must match the one in toXML.
        subjectToGovernmentApproval = XHelper.readBoolean(elm, "subjectToGovernmentApproval", false);
    }
}
