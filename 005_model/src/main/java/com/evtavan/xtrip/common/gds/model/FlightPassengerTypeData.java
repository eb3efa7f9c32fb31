/*
 * Carries the statistical data of a flight for one passenger type, and writes it to and reads it
 * from XML after the base identity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Data of a flight for one passenger type that the tickets of that type take over: the statistical data.
 */
public class FlightPassengerTypeData extends BaseIdentity {

    private static final long serialVersionUID = 686701380204247561L;

    /**
     * Held by reference: the setter stores what it is given and the getter returns that same
     * instance, so a change made through either shows in both.
     */
    private StatisticalData statisticalData;

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        statisticalData = XHelper.readObject(elm, "statisticalData");
    }
}
