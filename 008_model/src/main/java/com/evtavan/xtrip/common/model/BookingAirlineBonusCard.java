package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Airline bonus card of a traveller of a booking.
 */
public class BookingAirlineBonusCard extends BaseIdentity {

    private static final long serialVersionUID = -3875093104846372915L;

    private DictionaryReference<Airline> airline;
    private String number;
    private String nameOnCard;

    public BookingAirlineBonusCard() {
        super();
    }

    public BookingAirlineBonusCard(String uid) {
        super(uid);
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String value) {
        nameOnCard = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "nameOnCard", nameOnCard);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        airline = XHelper.readObject(elm, "airline");
        number = XHelper.readObject(elm, "number");
        nameOnCard = XHelper.readObject(elm, "nameOnCard");
    }
}
