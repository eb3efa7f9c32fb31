/*
 * Deck of an aircraft with a location and its seat rows. toXML writes the identity fields of
 * BaseIdentity and then these two values under the keys location and seatsRows; fromXML reads them
 * back the same way.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Deck of an aircraft with its rows of seats.
 */
public class AircraftDeck extends BaseIdentity {

    private static final long serialVersionUID = 968301518873481798L;

    private AircraftDeckLocation location;
    /**
     * Filled in place through getSeatsRows; the field itself is never replaced.
     */
    private final List<AircraftSeatsRow> seatsRows = new ArrayList<>();

    public AircraftDeckLocation getLocation() {
        return location;
    }

    public void setLocation(AircraftDeckLocation value) {
        location = value;
    }

    public List<AircraftSeatsRow> getSeatsRows() {
        return seatsRows;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "location", location);
        XHelper.writeCollection(elm, "seatsRows", seatsRows);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        location = XHelper.readObject(elm, "location");
        // Cleared first so that fromXML leaves only the rows that were read.
        seatsRows.clear();
        seatsRows.addAll(XHelper.<AircraftSeatsRow>readCollection(elm, "seatsRows"));
    }
}
