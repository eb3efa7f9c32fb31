/*
 * Aircraft dictionary entry with two optional seat counts, written to and read from XML after the
 * inherited fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of aircraft.
 */
public class Aircraft extends BaseDictionary {

    private static final long serialVersionUID = -1296565438775929664L;

    /**
     * Boxed Integer, so either count may be null. The two counts are stored independently.
     */
    private Integer seats;
    private Integer maxSeats;

    @Override
    public AircraftReference toReference() {
        return new AircraftReference(getCode());
    }

    public Integer getSeats() {
        return seats;
    }

    public void setSeats(Integer value) {
        seats = value;
    }

    public Integer getMaxSeats() {
        return maxSeats;
    }

    public void setMaxSeats(Integer value) {
        maxSeats = value;
    }

    /**
     * Calls the parent first, so the inherited fields are written before seats and maxSeats. The
     * key names must match those used in fromXML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "seats", seats);
        XHelper.writeObject(elm, "maxSeats", maxSeats);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        seats = XHelper.readObject(elm, "seats");
        maxSeats = XHelper.readObject(elm, "maxSeats");
    }
}
