/*
 * Represents one cancellation charge over a date span: start and end dates, a RateMoney penalty,
 * policy text, VAT details and several flags. Serialization hands the element to BaseIdentity
 * first and then writes or reads this class's nine elements under names equal to the field names.
 * The read side follows the same order as the write side.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.Date;
import org.w3c.dom.Element;

public class CancellationCharge extends BaseIdentity {

    private static final long serialVersionUID = 37584017994524222L;
    /**
     * The Date fields are mutable java.util.Date objects, and the getters return the stored
     * reference itself. Changing a Date returned by getStartDate or getEndDate therefore changes
     * this charge.
     */
    private Date endDate;
    private RateMoney penalty;
    private String policyText;
    private Date startDate;
    private boolean withTime;
    private boolean timeZoneIsUnknown;
    /**
     * Unlike the other flags this one is a Boolean wrapper, so it has a third, unset state (null)
     * that the primitive flags cannot hold.
     */
    private Boolean notAvailableViaAPI;
    private boolean vatIncluded;
    private BigDecimal vatAmount;


    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public RateMoney getPenalty() {
        return penalty;
    }

    public void setPenalty(RateMoney value) {
        penalty = value;
    }

    public String getPolicyText() {
        return policyText;
    }

    public void setPolicyText(String value) {
        policyText = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public boolean isWithTime() {
        return withTime;
    }

    public void setWithTime(boolean value) {
        withTime = value;
    }

    public boolean isTimeZoneIsUnknown() {
        return timeZoneIsUnknown;
    }

    public void setTimeZoneIsUnknown(boolean value) {
        timeZoneIsUnknown = value;
    }

    public Boolean getNotAvailableViaAPI() {
        return notAvailableViaAPI;
    }

    public void setNotAvailableViaAPI(Boolean value) {
        notAvailableViaAPI = value;
    }

    public boolean isVatIncluded() {
        return vatIncluded;
    }

    public void setVatIncluded(boolean value) {
        vatIncluded = value;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal value) {
        vatAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "policyText", policyText);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "withTime", withTime);
        XHelper.writeObject(elm, "timeZoneIsUnknown", timeZoneIsUnknown);
        XHelper.writeObject(elm, "notAvailableViaAPI", notAvailableViaAPI);
        XHelper.writeBoolean(elm, "vatIncluded", vatIncluded);
        XHelper.writeObject(elm, "vatAmount", vatAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        endDate = XHelper.readObject(elm, "endDate");
        penalty = XHelper.readObject(elm, "penalty");
        policyText = XHelper.readObject(elm, "policyText");
        startDate = XHelper.readObject(elm, "startDate");
        // The primitive flags are read with readBoolean, passing false as the default value for
        // each one.
        withTime = XHelper.readBoolean(elm, "withTime", false);
        timeZoneIsUnknown = XHelper.readBoolean(elm, "timeZoneIsUnknown", false);
        // notAvailableViaAPI is read with readObject instead, so it can come back as null rather
        // than false.
        notAvailableViaAPI = XHelper.readObject(elm, "notAvailableViaAPI");
        vatIncluded = XHelper.readBoolean(elm, "vatIncluded", false);
        // Nothing in this class checks vatAmount against vatIncluded or against the penalty
        // amount; each is stored exactly as given.
        vatAmount = XHelper.readObject(elm, "vatAmount");
    }
}
