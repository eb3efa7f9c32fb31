/*
 * Records an exchange penalty for one passenger type as two amounts: a Money value and a bare
 * BigDecimal equivalent. toXML writes the base identity fields, then the passenger type and both
 * amounts under fixed element names. fromXML reads the same names back in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Penalty of an exchange of a flight for a passenger type: its amount as the supplier gives it, and
 * in the currency of the flight's price.
 */
public class FlightPenalty extends BaseIdentity {

    private static final long serialVersionUID = 334988561316018796L;

    private DictionaryReference<PassengerType> passengerType;
    private Money baseAmount;
    /**
     * No currency is kept with this number; unlike baseAmount, it has meaning only against a
     * currency held outside this object.
     */
    private BigDecimal equivalentAmount;

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public Money getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Money value) {
        baseAmount = value;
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
        XHelper.writeObject(elm, "baseAmount", baseAmount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Every member is assigned from the XML, so a read overwrites all three fields of a reused
        // instance.
        passengerType = XHelper.readObject(elm, "passengerType");
        baseAmount = XHelper.readObject(elm, "baseAmount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
    }
}
