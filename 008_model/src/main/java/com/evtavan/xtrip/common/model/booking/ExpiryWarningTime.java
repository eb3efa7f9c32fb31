/*
 * Records a time-limit expiry warning time and whether it has passed. Both values round-trip
 * through XML after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class ExpiryWarningTime extends BaseIdentity {

    private static final long serialVersionUID = -269305567692209326L;
    /**
     * Primitive, so a new object starts out with false.
     */
    private boolean passed;
    private Date timeLimitExpiryWarningTime;


    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean value) {
        passed = value;
    }

    public Date getTimeLimitExpiryWarningTime() {
        return timeLimitExpiryWarningTime;
    }

    public void setTimeLimitExpiryWarningTime(Date value) {
        timeLimitExpiryWarningTime = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "passed", passed);
        XHelper.writeObject(elm, "timeLimitExpiryWarningTime", timeLimitExpiryWarningTime);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The false fallback matches a new object's default, so a missing flag reads as not
        // passed.
        passed = XHelper.readBoolean(elm, "passed", false);
        timeLimitExpiryWarningTime = XHelper.readObject(elm, "timeLimitExpiryWarningTime");
    }
}
