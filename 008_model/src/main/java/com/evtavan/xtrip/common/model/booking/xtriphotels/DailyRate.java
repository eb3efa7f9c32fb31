/*
 * Records the price of a span of nights and serializes it to XML after the BaseIdentity part. The
 * data is start and end dates, a nightly rate, a surcharge, a tax and a night count.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class DailyRate extends BaseIdentity {

    private static final long serialVersionUID = 2071482650588703443L;
    private Date endDate;
    private Date startDate;
    private Money rate;
    private Money surcharge;
    /**
     * rate, surcharge and tax are separate Money values. The class never adds them together, so
     * any total has to be computed by the code that uses it.
     */
    private Money tax;
    /**
     * A primitive int, so it is 0 on a new object. Nothing here derives it from startDate and
     * endDate, so the count and the dates can disagree unless the caller sets both consistently.
     */
    private int nightsCount;


    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Money getRate() {
        return rate;
    }

    public void setRate(Money value) {
        rate = value;
    }

    public Money getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(Money value) {
        surcharge = value;
    }

    public Money getTax() {
        return tax;
    }

    public void setTax(Money value) {
        tax = value;
    }

    public int getNightsCount() {
        return nightsCount;
    }

    public void setNightsCount(int value) {
        nightsCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "surcharge", surcharge);
        XHelper.writeObject(elm, "tax", tax);
        XHelper.writeObject(elm, "nightsCount", nightsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        endDate = XHelper.readObject(elm, "endDate");
        startDate = XHelper.readObject(elm, "startDate");
        rate = XHelper.readObject(elm, "rate");
        surcharge = XHelper.readObject(elm, "surcharge");
        tax = XHelper.readObject(elm, "tax");
        // nightsCount is the only field read with readInt; the 0 passed as default equals the
        // value of an unset int.
        nightsCount = XHelper.readInt(elm, "nightsCount", 0);
    }
}
