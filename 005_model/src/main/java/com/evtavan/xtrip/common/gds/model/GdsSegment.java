/*
 * Describes one reservation segment as a GDS reports it: the flight by airline and number, the
 * booking class, route, times, status text, seat count and three state flags. toXML writes the
 * inherited identity fields and then each member under its own key, using writeInt and
 * writeBoolean for primitives and writeObject for the rest. fromXML reads the same keys in the
 * same order. Both methods must use the same key for a member for it to round-trip.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Segment of a reservation as the GDS shows it in a queue: flight, dates, status and seats.
 */
public class GdsSegment extends BaseIdentity {

    private static final long serialVersionUID = 313553150114870270L;

    /**
     * Primitive int, so a segment that was never filled holds 0 here rather than null.
     */
    private int recordNumber;
    private DictionaryReference<Airline> airline;
    private String flightNumber;
    private String bookingClass;
    private DictionaryReference<GeoLocation> departureLocation;
    private DictionaryReference<GeoLocation> arrivalLocation;
    /**
     * The getter returns this Date object itself, so a caller changing it changes the segment; the
     * same holds for the arrival time.
     */
    private Date departureDateTime;
    private Date arrivalDateTime;
    /**
     * Status is kept as the raw text given, separate from the three booleans below; nothing here
     * keeps them consistent.
     */
    private String segmentStatus;
    /**
     * Number of seats; as an int it is 0 when unset, and nothing here rejects a negative value.
     */
    private int seatCount;
    /**
     * The three flags are independent booleans, so a segment can be marked unconfirmed, changed
     * and cancelled at once.
     */
    private boolean unconfirmed;
    private boolean changed;
    private boolean cancelled;

    public int getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(int value) {
        recordNumber = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String value) {
        bookingClass = value;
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

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(Date value) {
        departureDateTime = value;
    }

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Date value) {
        arrivalDateTime = value;
    }

    public String getSegmentStatus() {
        return segmentStatus;
    }

    public void setSegmentStatus(String value) {
        segmentStatus = value;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int value) {
        seatCount = value;
    }

    public boolean isUnconfirmed() {
        return unconfirmed;
    }

    public void setUnconfirmed(boolean value) {
        unconfirmed = value;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean value) {
        changed = value;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean value) {
        cancelled = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Primitives go through the typed writers, since an int or boolean can never be null;
        // references passed to writeObject may be null.
        XHelper.writeInt(elm, "recordNumber", recordNumber);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "bookingClass", bookingClass);
        XHelper.writeObject(elm, "departureLocation", departureLocation);
        XHelper.writeObject(elm, "arrivalLocation", arrivalLocation);
        XHelper.writeObject(elm, "departureDateTime", departureDateTime);
        XHelper.writeObject(elm, "arrivalDateTime", arrivalDateTime);
        XHelper.writeObject(elm, "segmentStatus", segmentStatus);
        XHelper.writeInt(elm, "seatCount", seatCount);
        XHelper.writeBoolean(elm, "unconfirmed", unconfirmed);
        XHelper.writeBoolean(elm, "changed", changed);
        XHelper.writeBoolean(elm, "cancelled", cancelled);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The 0 passed as the default matches the value a new segment starts with.
        recordNumber = XHelper.readInt(elm, "recordNumber", 0);
        airline = XHelper.readObject(elm, "airline");
        flightNumber = XHelper.readObject(elm, "flightNumber");
        bookingClass = XHelper.readObject(elm, "bookingClass");
        departureLocation = XHelper.readObject(elm, "departureLocation");
        arrivalLocation = XHelper.readObject(elm, "arrivalLocation");
        // Dates are read as objects and replace the held Date instances rather than being copied
        // into them.
        departureDateTime = XHelper.readObject(elm, "departureDateTime");
        arrivalDateTime = XHelper.readObject(elm, "arrivalDateTime");
        segmentStatus = XHelper.readObject(elm, "segmentStatus");
        seatCount = XHelper.readInt(elm, "seatCount", 0);
        // Each flag is read with false as its default, the same as in a fresh segment.
        unconfirmed = XHelper.readBoolean(elm, "unconfirmed", false);
        changed = XHelper.readBoolean(elm, "changed", false);
        cancelled = XHelper.readBoolean(elm, "cancelled", false);
    }
}
