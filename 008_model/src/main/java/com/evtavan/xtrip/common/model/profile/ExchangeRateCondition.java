/*
 * Describes how a customer's currency rate is derived over a date range: which rate type to use, a
 * coefficient, and the rounding settings. The class only stores these values and moves them to and
 * from XML. Nothing here applies the coefficient, checks that startDate comes before endDate, or
 * rounds anything. Enums use writeEnum and readEnum, with the enum class passed in on read; dates
 * use the date helpers; and the coefficient travels as a boxed Double.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Exchange rate of a contract customer for a period: the rate type, the coefficient applied to it and
 * the rounding of the result.
 */
public class ExchangeRateCondition extends BaseIdentity {

    private static final long serialVersionUID = 7420873317741350981L;

    private CurrencyRateType rateType;
    private Date startDate;
    private Date endDate;
    /**
     * Defaults to 0, both on construction and when fromXML reads null. This differs from the
     * default of 1 in ExchangeRateData.
     */
    private double coefficient;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;

    public ExchangeRateCondition() {
        super();
    }

    public ExchangeRateCondition(String uid) {
        super(uid);
    }

    public CurrencyRateType getRateType() {
        return rateType;
    }

    public void setRateType(CurrencyRateType value) {
        rateType = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double value) {
        coefficient = value;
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
        XHelper.writeEnum(elm, "rateType", rateType);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
        // The primitive is autoboxed to Double here, which is the type fromXML expects back from
        // readObject.
        XHelper.writeObject(elm, "coefficient", coefficient);
        XHelper.writeEnum(elm, "roundingMode", roundingMode);
        XHelper.writeEnum(elm, "roundingValue", roundingValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rateType = XHelper.readEnum(elm, "rateType", CurrencyRateType.class);
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
        // The ternary mixes Double and int, so Java unboxes coefficientValue. Without the null
        // check, a null result would throw NullPointerException instead of becoming 0.0.
        Double coefficientValue = XHelper.readObject(elm, "coefficient");
        coefficient = coefficientValue != null ? coefficientValue : 0;
        roundingMode = XHelper.readEnum(elm, "roundingMode", RoundingMode.class);
        roundingValue = XHelper.readEnum(elm, "roundingValue", RoundingValue.class);
    }
}
