/*
 * Numbered row of seats on a deck, written and read as the identity fields, an int number and the
 * seats list.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Row of seats of an aircraft deck.
 */
public class AircraftSeatsRow extends BaseIdentity {

    private static final long serialVersionUID = 826747168644419719L;

    /**
     * Primitive int, so a row that was never numbered is 0.
     */
    private int number;
    private final List<AircraftSeat> seats = new ArrayList<>();

    public int getNumber() {
        return number;
    }

    public void setNumber(int value) {
        number = value;
    }

    public List<AircraftSeat> getSeats() {
        return seats;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeInt(elm, "number", number);
        XHelper.writeCollection(elm, "seats", seats);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read with the two-argument readInt, unlike AncillaryFee, which passes 0 as a fallback.
        number = XHelper.readInt(elm, "number");
        // Cleared so that only the seats just read remain.
        seats.clear();
        seats.addAll(XHelper.<AircraftSeat>readCollection(elm, "seats"));
    }
}
