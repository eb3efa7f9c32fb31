package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Penalty of an exchange of a flight for a passenger type.
 */
public class FlightPenalty extends BaseIdentity {

    private static final long serialVersionUID = 334988561316018796L;

    private DictionaryReference<PassengerType> passengerType;
    private BigDecimal equivalentAmount;

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passengerType", passengerType);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        passengerType = XHelper.readObject(elm, "passengerType");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
    }
}
