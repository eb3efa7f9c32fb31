/*
 * Abstract base that holds a rate flag and two rounding settings and carries them through XML
 * writing, XML reading and entity copying. Each override calls the superclass first and then
 * handles its own three fields, so a subclass can add its fields on top in the same way.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

public abstract class BaseCommissionProperties extends BaseEntity {

    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -1741732864704816644L;
    private boolean rate;
    private RoundingMode roundingMode;
    private RoundingValue roundingValue;


    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean value) {
        rate = value;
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
        // Keys written here are the same strings fromXML reads below; renaming only one side loses
        // that value on a round trip.
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "roundingMode", roundingMode);
        XHelper.writeObject(elm, "roundingValue", roundingValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Only rate uses readBoolean with false as the fallback, because a primitive cannot hold
        // null; the two rounding fields may come back null.
        rate = XHelper.readBoolean(elm, "rate", false);
        roundingMode = XHelper.readObject(elm, "roundingMode");
        roundingValue = XHelper.readObject(elm, "roundingValue");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException unless source is a BaseCommissionProperties; the
        // rounding fields are assigned by reference, so both objects then point at the same
        // values.
        BaseCommissionProperties src = (BaseCommissionProperties) source;
        rate = src.rate;
        roundingMode = src.roundingMode;
        roundingValue = src.roundingValue;
    }
}
