/*
 * Links a bonus card to a traveller by uid. toXML writes the identity fields, the uid and the card
 * one after another, and fromXML reads them back by the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Airline bonus card of a traveller to add to a reservation.
 */
public class AirlineBonusCardParameters extends BaseIdentity {

    private static final long serialVersionUID = 732644633488929516L;

    /**
     * The traveller is referred to by uid text, not by an object, so only the id is stored with
     * the card.
     */
    private String travellerUid;
    private BookingAirlineBonusCard card;

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public BookingAirlineBonusCard getCard() {
        return card;
    }

    public void setCard(BookingAirlineBonusCard value) {
        card = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeObject(elm, "card", card);
    }

    /**
     * Both fields are replaced outright on reading.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        travellerUid = XHelper.readObject(elm, "travellerUid");
        card = XHelper.readObject(elm, "card");
    }
}
