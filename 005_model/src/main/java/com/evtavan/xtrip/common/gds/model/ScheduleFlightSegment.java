/*
 * Describes one leg of a scheduled flight: airlines, end points, start and end date and time, a
 * period and weekdays of operation, the classes offered, the flight number and the aircraft. It
 * only stores values; nothing checks that dates are in order or that the weekdays fall inside the
 * period. toXML writes every field after the BaseIdentity part and fromXML reads them back under
 * the same names. fromXML clears the two collections first, so a reused object has them replaced
 * rather than appended to.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Segment of a flight in the schedule: its days and period of operation, times and classes.
 */
public class ScheduleFlightSegment extends BaseIdentity {

    private static final long serialVersionUID = 770007429336205787L;

    private DictionaryReference<Airline> airline;
    /**
     * A separate reference from airline; nothing here ties the two together or fills one from the
     * other.
     */
    private DictionaryReference<Airline> operatingAirline;
    private DictionaryReference<GeoLocation> locationBegin;
    private DictionaryReference<GeoLocation> locationEnd;
    /**
     * The start and end dates and times are LocalDate and LocalTime values, which carry no zone or
     * offset.
     */
    private LocalDate startDate;
    private LocalTime startTime;
    private LocalDate endDate;
    private LocalTime endTime;
    /**
     * Primitive, so it is 0 on a new object and whenever the XML lacks the element.
     */
    private int dateDelta;
    /**
     * Boxed, so null means unset.
     */
    private Integer travelDuration;
    /**
     * The operation period bounds are kept as given, with no check that start precedes end.
     */
    private LocalDate operationStartDate;
    private LocalDate operationEndDate;
    /**
     * A LinkedHashSet holds each weekday at most once and keeps the order in which days were
     * added, which is also the order they are written in.
     */
    private final Set<DayOfWeek> operationDays = new LinkedHashSet<>();
    /**
     * Unlike operationDays this is a list, so it keeps order and allows the same class more than
     * once.
     */
    private final List<ClassOfService> availableClasses = new ArrayList<>();
    private String flightNumber;
    private DictionaryReference<Aircraft> board;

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

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate value) {
        startDate = value;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime value) {
        startTime = value;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate value) {
        endDate = value;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime value) {
        endTime = value;
    }

    public int getDateDelta() {
        return dateDelta;
    }

    public void setDateDelta(int value) {
        dateDelta = value;
    }

    public Integer getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(Integer value) {
        travelDuration = value;
    }

    public LocalDate getOperationStartDate() {
        return operationStartDate;
    }

    public void setOperationStartDate(LocalDate value) {
        operationStartDate = value;
    }

    public LocalDate getOperationEndDate() {
        return operationEndDate;
    }

    public void setOperationEndDate(LocalDate value) {
        operationEndDate = value;
    }

    /**
     * Returns the live set, with no setter, so callers change the weekdays through it.
     */
    public Set<DayOfWeek> getOperationDays() {
        return operationDays;
    }

    public List<ClassOfService> getAvailableClasses() {
        return availableClasses;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public DictionaryReference<Aircraft> getBoard() {
        return board;
    }

    public void setBoard(DictionaryReference<Aircraft> value) {
        board = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "operatingAirline", operatingAirline);
        XHelper.writeObject(elm, "locationBegin", locationBegin);
        XHelper.writeObject(elm, "locationEnd", locationEnd);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "startTime", startTime);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "endTime", endTime);
        // dateDelta is the one primitive int here, so it is written with writeInt and read with
        // readInt.
        XHelper.writeInt(elm, "dateDelta", dateDelta);
        XHelper.writeObject(elm, "travelDuration", travelDuration);
        XHelper.writeObject(elm, "operationStartDate", operationStartDate);
        XHelper.writeObject(elm, "operationEndDate", operationEndDate);
        // Both collections go through writeCollection, and fromXML reads them with readCollection
        // under the same names.
        XHelper.writeCollection(elm, "operationDays", operationDays);
        XHelper.writeCollection(elm, "availableClasses", availableClasses);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "board", board);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        operatingAirline = XHelper.readObject(elm, "operatingAirline");
        locationBegin = XHelper.readObject(elm, "locationBegin");
        locationEnd = XHelper.readObject(elm, "locationEnd");
        startDate = XHelper.readObject(elm, "startDate");
        startTime = XHelper.readObject(elm, "startTime");
        endDate = XHelper.readObject(elm, "endDate");
        endTime = XHelper.readObject(elm, "endTime");
        // The default of 0 matches the primitive field's starting value.
        dateDelta = XHelper.readInt(elm, "dateDelta", 0);
        travelDuration = XHelper.readObject(elm, "travelDuration");
        operationStartDate = XHelper.readObject(elm, "operationStartDate");
        operationEndDate = XHelper.readObject(elm, "operationEndDate");
        // Clearing before addAll stops days or classes from an earlier state mixing with the
        // loaded ones.
        operationDays.clear();
        operationDays.addAll(XHelper.<DayOfWeek>readCollection(elm, "operationDays"));
        availableClasses.clear();
        availableClasses.addAll(XHelper.<ClassOfService>readCollection(elm, "availableClasses"));
        flightNumber = XHelper.readObject(elm, "flightNumber");
        board = XHelper.readObject(elm, "board");
    }
}
