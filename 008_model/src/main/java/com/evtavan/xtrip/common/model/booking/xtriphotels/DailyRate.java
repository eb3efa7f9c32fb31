package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.Date;
import org.w3c.dom.Element;

public class DailyRate extends BaseIdentity {

    private static final long serialVersionUID = 2071482650588703443L;
    private Date endDate;
    private Date startDate;
    private BigDecimal rate;
    private String surcharge;
    private Tax tax;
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

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        rate = value;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String value) {
        surcharge = value;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax value) {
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
        nightsCount = XHelper.readInt(elm, "nightsCount", 0);
    }
}
