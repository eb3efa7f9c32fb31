/*
 * Records, for one booking class, how many seats are available and which service class it belongs
 * to, and writes and reads these three values through XML after the base identity's data.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.model.dict.ClassOfService;

import org.w3c.dom.Element;

/**
 * Seats available in a booking class of a segment.
 */
public class SeatsDetails extends BaseIdentity {

    private static final long serialVersionUID = 321486762822269856L;

    /**
     * availableCount is a boxed Integer, so it can hold null as well as zero; it is written and
     * read as an object.
     */
    private Integer availableCount;
    private String bookingClass;
    private ClassOfService serviceClass;

    public Integer getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Integer value) {
        availableCount = value;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String value) {
        bookingClass = value;
    }

    public ClassOfService getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ClassOfService value) {
        serviceClass = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "availableCount", availableCount);
        // bookingClass uses the string helpers on both sides while the other two fields use the
        // object helpers, so changing the helper on one side needs the same change on the other.
        XHelper.writeString(elm, "bookingClass", bookingClass);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        availableCount = XHelper.readObject(elm, "availableCount");
        bookingClass = XHelper.readString(elm, "bookingClass");
        serviceClass = XHelper.readObject(elm, "serviceClass");
    }
}
