/*
 * Holds a longitude and latitude pair on top of BaseIdentity and moves it to and from a DOM
 * element through XHelper. In both directions the inherited data is handled first.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class Location extends BaseIdentity {

    private static final long serialVersionUID = 1305908773891723047L;
    private Double longitude;
    private Double latitude;


    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double value) {
        longitude = value;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double value) {
        latitude = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The names "longitude" and "latitude" written here are the names fromXML reads back, so
        // both methods must change together or the values will not round-trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "longitude", longitude);
        XHelper.writeObject(elm, "latitude", latitude);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        longitude = XHelper.readObject(elm, "longitude");
        latitude = XHelper.readObject(elm, "latitude");
    }
}
