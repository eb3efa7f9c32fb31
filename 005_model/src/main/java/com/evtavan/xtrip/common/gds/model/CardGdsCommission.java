/*
 * Extends GdsCommission with a passenger type reference and adds it to the XML form after the
 * fields that the superclass writes and reads.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Commission of a flight with the passenger type it is given for.
 */
public class CardGdsCommission extends GdsCommission {

    private static final long serialVersionUID = 162849833186446840L;

    private DictionaryReference<PassengerType> passengerType;

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass runs first in both toXML and fromXML. The key "passengerType" must stay
        // the same in both methods for the value to survive a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
