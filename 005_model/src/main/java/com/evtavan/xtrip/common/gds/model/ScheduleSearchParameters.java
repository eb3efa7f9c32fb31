/*
 * Holds the criteria of a flight schedule search: begin and end locations, a date range, a
 * time-of-day window, an optional airline and a direct-only flag. toXML writes each field under
 * its own element name after the base entity's data, and fromXML reads the same names back in the
 * same order, so an object written by one is restored by the other. Every setter stores its value
 * with no checks, so any combination, including nulls, can be held and serialized.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDate;
import java.time.LocalTime;

import org.w3c.dom.Element;

/**
 * Parameters of a search of the flights schedule.
 */
public class ScheduleSearchParameters extends BaseEntity {

    private static final long serialVersionUID = 172351107237518960L;

    private DictionaryReference<GeoLocation> locationBegin;
    private DictionaryReference<GeoLocation> locationEnd;
    /**
     * Nothing here checks that the end values follow the start values; for example, a dateEnd
     * earlier than date is stored and written as is.
     */
    private LocalDate date;
    private LocalDate dateEnd;
    private LocalTime timeStart;
    private LocalTime timeEnd;
    private DictionaryReference<Airline> airline;
    private boolean directOnly;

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

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate value) {
        date = value;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(LocalDate value) {
        dateEnd = value;
    }

    public LocalTime getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(LocalTime value) {
        timeStart = value;
    }

    public LocalTime getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(LocalTime value) {
        timeEnd = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public boolean isDirectOnly() {
        return directOnly;
    }

    public void setDirectOnly(boolean value) {
        directOnly = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base entity data goes first on both sides, and fromXML calls super in the same position,
        // so the two methods stay aligned.
        super.toXML(elm);
        XHelper.writeObject(elm, "locationBegin", locationBegin);
        XHelper.writeObject(elm, "locationEnd", locationEnd);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "dateEnd", dateEnd);
        XHelper.writeObject(elm, "timeStart", timeStart);
        XHelper.writeObject(elm, "timeEnd", timeEnd);
        XHelper.writeObject(elm, "airline", airline);
        // directOnly is a primitive, so it goes through the boolean helper rather than the object
        // helper used for the other fields.
        XHelper.writeBoolean(elm, "directOnly", directOnly);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        locationBegin = XHelper.readObject(elm, "locationBegin");
        locationEnd = XHelper.readObject(elm, "locationEnd");
        date = XHelper.readObject(elm, "date");
        dateEnd = XHelper.readObject(elm, "dateEnd");
        timeStart = XHelper.readObject(elm, "timeStart");
        timeEnd = XHelper.readObject(elm, "timeEnd");
        airline = XHelper.readObject(elm, "airline");
        // false is passed as the value to use when the element is absent, which matches the value
        // a new instance holds.
        directOnly = XHelper.readBoolean(elm, "directOnly", false);
    }
}
