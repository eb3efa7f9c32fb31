/*
 * Bundles a currency, its rate record, a plain rate and a multiplier with rounding settings, and
 * gives the effective rate as rate times coefficient. Values arrive through setters or fromXML,
 * and toXML writes them back after the base identity data. Nothing in this class applies
 * roundingMode or roundingValue; they are only carried and serialized.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * ExchangeRateData
 */
public class ExchangeRateData extends BaseIdentity {

    private static final long serialVersionUID = 257483437215341231L;

    private CurrencyInfoReference currency;
    private CurrencyRate currencyRateData;
    private double rate;
    /**
     * Starts at 1 and falls back to 1 when fromXML reads null. An unset coefficient therefore
     * leaves getRateWithCoefficient equal to rate.
     */
    private double coefficient = 1;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;

    public ExchangeRateData() {
        super();
    }

    public ExchangeRateData(String uid) {
        super(uid);
    }

    public CurrencyInfoReference getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyInfoReference value) {
        currency = value;
    }

    public CurrencyRate getCurrencyRateData() {
        return currencyRateData;
    }

    public void setCurrencyRateData(CurrencyRate value) {
        currencyRateData = value;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double value) {
        rate = value;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double value) {
        coefficient = value;
    }

    /**
     * Multiplies with no rounding: rate 80 with coefficient 1.5 gives 120.0. If rate is left at
     * its default of 0, the result is 0 whatever the coefficient.
     */
    public double getRateWithCoefficient() {
        return rate * coefficient;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "currencyRateData", currencyRateData);
        // rate and coefficient are autoboxed to Double by writeObject, which matches the Double
        // type fromXML reads back.
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "coefficient", coefficient);
        XHelper.writeEnum(elm, "roundingMode", roundingMode);
        XHelper.writeEnum(elm, "roundingValue", roundingValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        currency = XHelper.readObject(elm, "currency");
        currencyRateData = XHelper.readObject(elm, "currencyRateData");
        // Each number is read as a Double and null-checked before the ternary unboxes it. A null
        // rate falls back to 0 and a null coefficient to 1.
        Double rateValue = XHelper.readObject(elm, "rate");
        rate = rateValue != null ? rateValue : 0;
        Double coefficientValue = XHelper.readObject(elm, "coefficient");
        coefficient = coefficientValue != null ? coefficientValue : 1;
        roundingMode = XHelper.readEnum(elm, "roundingMode", RoundingMode.class);
        roundingValue = XHelper.readEnum(elm, "roundingValue", RoundingValue.class);
    }
}
