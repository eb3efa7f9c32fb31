/*
 * Holds a fare rate, a coefficient, the rate with that coefficient applied, and a rounding mode
 * and value, and copies them to and from a DOM element. toXML and fromXML use the same five key
 * names on top of the BaseIdentity fields, so a field added to one must be added to the other
 * under the same key.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class UniversalProductRecalcFareData extends BaseIdentity {

    private static final long serialVersionUID = 1252487893198334551L;
    private BigDecimal rate;
    /**
     * This value is kept as its own field rather than computed from rate and coeff. No method here
     * multiplies or rounds, so callers must set it to agree with rate, coeff and the rounding
     * settings.
     */
    private BigDecimal rateWithCoeff;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;
    private BigDecimal coeff;


    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        rate = value;
    }

    public BigDecimal getRateWithCoeff() {
        return rateWithCoeff;
    }

    public void setRateWithCoeff(BigDecimal value) {
        rateWithCoeff = value;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(RoundingMode value) {
        roundingMode = value;
    }

    public RoundingValue getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(RoundingValue value) {
        roundingValue = value;
    }

    public BigDecimal getCoeff() {
        return coeff;
    }

    public void setCoeff(BigDecimal value) {
        coeff = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass writes its own state first, then each field is written under a fixed key.
        super.toXML(elm);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "rateWithCoeff", rateWithCoeff);
        XHelper.writeObject(elm, "roundingMode", roundingMode);
        XHelper.writeObject(elm, "roundingValue", roundingValue);
        XHelper.writeObject(elm, "coeff", coeff);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rate = XHelper.readObject(elm, "rate");
        rateWithCoeff = XHelper.readObject(elm, "rateWithCoeff");
        roundingMode = XHelper.readObject(elm, "roundingMode");
        roundingValue = XHelper.readObject(elm, "roundingValue");
        coeff = XHelper.readObject(elm, "coeff");
    }
}
