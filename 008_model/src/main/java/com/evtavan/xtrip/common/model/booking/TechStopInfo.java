/*
 * Describes a stop on a route: a GeoLocation reference, an arrival and a departure as
 * LocalDateTime values with no time zone, and an int duration. The fields are written to XML after
 * the base identity data. Duration is read differently from the others because it is a primitive.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;
import java.time.LocalDateTime;
import org.w3c.dom.Element;

public class TechStopInfo extends BaseIdentity {

    private static final long serialVersionUID = -390530457924555428L;
    private DictionaryReference<GeoLocation> location;
    private LocalDateTime arrivalDateTime;
    private LocalDateTime departureDateTime;
    /**
     * Primitive int, so it is 0 rather than null when never set. Nothing ties it to the gap
     * between arrivalDateTime and departureDateTime, and setting the times does not update it.
     */
    private int duration;


    public DictionaryReference<GeoLocation> getLocation() {
        return location;
    }

    public void setLocation(DictionaryReference<GeoLocation> value) {
        location = value;
    }

    public LocalDateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(LocalDateTime value) {
        arrivalDateTime = value;
    }

    public LocalDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(LocalDateTime value) {
        departureDateTime = value;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int value) {
        duration = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "location", location);
        XHelper.writeObject(elm, "arrivalDateTime", arrivalDateTime);
        XHelper.writeObject(elm, "departureDateTime", departureDateTime);
        XHelper.writeObject(elm, "duration", duration);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        location = XHelper.readObject(elm, "location");
        arrivalDateTime = XHelper.readObject(elm, "arrivalDateTime");
        departureDateTime = XHelper.readObject(elm, "departureDateTime");
        // readObject's result could not be unboxed into an int if it were null, so this value is
        // read with readInt and 0 as its extra argument.
        duration = XHelper.readInt(elm, "duration", 0);
    }
}
