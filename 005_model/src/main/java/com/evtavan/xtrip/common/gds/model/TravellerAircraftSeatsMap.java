/*
 * Links one traveller to the decks of an aircraft seat map and serializes the traveller and the
 * deck list after the base identity's data.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Seats map of a segment for one traveller: the decks of the aircraft.
 */
public class TravellerAircraftSeatsMap extends BaseIdentity {

    private static final long serialVersionUID = 367661766006006958L;

    private Traveller traveller;
    /**
     * getDecks returns this final list itself, so callers fill it in place; fromXML clears it
     * before adding the decks it reads, so a reused object keeps no old decks.
     */
    private final List<AircraftDeck> decks = new ArrayList<>();

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public List<AircraftDeck> getDecks() {
        return decks;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeCollection(elm, "decks", decks);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        traveller = XHelper.readObject(elm, "traveller");
        decks.clear();
        decks.addAll(XHelper.<AircraftDeck>readCollection(elm, "decks"));
    }
}
