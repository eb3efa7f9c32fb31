/*
 * Extends a dictionary entry with a no-seat flag, a traveller, a nested passenger type and an
 * integer sirenaAge. It writes these to XML after the base fields and reads them back with
 * defaults for the two primitives. toReference builds a reference from the entry's code alone.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class PassengerType extends BaseDictionary {

    private static final long serialVersionUID = -1826075355174474253L;
    private boolean withoutSeat;
    private Traveller traveller;
    /**
     * Another PassengerType held as a full object, not as a PassengerTypeReference; toXML writes
     * it nested and fromXML reads it back the same way.
     */
    private PassengerType passengerType;
    private int sirenaAge;


    public boolean isWithoutSeat() {
        return withoutSeat;
    }

    public void setWithoutSeat(boolean value) {
        withoutSeat = value;
    }

    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    public PassengerType getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerType value) {
        passengerType = value;
    }

    public int getSirenaAge() {
        return sirenaAge;
    }

    public void setSirenaAge(int value) {
        sirenaAge = value;
    }

    @Override
    public PassengerTypeReference toReference() {
        // Only getCode() goes into the reference; the constructor that also takes a caption is not
        // used, so the reference carries no caption.
        return new PassengerTypeReference(getCode());
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "withoutSeat", withoutSeat);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "sirenaAge", sirenaAge);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readBoolean and readInt take explicit defaults, so XML without these keys yields
        // withoutSeat false and sirenaAge 0 instead of a missing value.
        withoutSeat = XHelper.readBoolean(elm, "withoutSeat", false);
        traveller = XHelper.readObject(elm, "traveller");
        passengerType = XHelper.readObject(elm, "passengerType");
        sirenaAge = XHelper.readInt(elm, "sirenaAge", 0);
    }
}
