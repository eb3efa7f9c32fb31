/*
 * Holds one passenger type reference for a statistics entry's seats list, and writes it to and
 * reads it from XML under passengerType, after the base identity's elements.
 */
package com.evtavan.xtrip.common.gds.stat;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Passenger type of the seats of a GDS operation kept in its statistics entry.
 */
public class SeatsItem extends BaseIdentity {

    private static final long serialVersionUID = 446009171418834481L;

    private DictionaryReference<PassengerType> passengerType;

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerType", passengerType);
    }

    /**
     * Reads back the one name toXML writes, so a rename must change both methods together.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerType = XHelper.readObject(elm, "passengerType");
    }
}
