/*
 * Adds four fields to GeneralProductCommission: the SegmentTariff it applies to, a rule value, a
 * rounding mode and a rounding value. It only stores these and moves them through XHelper after
 * the parent class state, with no calculation of its own.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class Commission extends GeneralProductCommission {

    private static final long serialVersionUID = -2014808296487278269L;
    /**
     * Holds the SegmentTariff object itself, not a reference, so toXML passes the whole object to
     * writeObject.
     */
    private SegmentTariff segmentTariff;
    private BigDecimal ruleValue;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;


    public SegmentTariff getSegmentTariff() {
        return segmentTariff;
    }

    public void setSegmentTariff(SegmentTariff value) {
        segmentTariff = value;
    }

    public BigDecimal getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(BigDecimal value) {
        ruleValue = value;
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
        XHelper.writeObject(elm, "segmentTariff", segmentTariff);
        XHelper.writeObject(elm, "ruleValue", ruleValue);
        XHelper.writeObject(elm, "roundingMode", roundingMode);
        XHelper.writeObject(elm, "roundingValue", roundingValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The parent state is read first, in the same order toXML wrote it; the keys here must
        // match those used there.
        super.fromXML(elm);
        segmentTariff = XHelper.readObject(elm, "segmentTariff");
        ruleValue = XHelper.readObject(elm, "ruleValue");
        roundingMode = XHelper.readObject(elm, "roundingMode");
        roundingValue = XHelper.readObject(elm, "roundingValue");
    }
}
