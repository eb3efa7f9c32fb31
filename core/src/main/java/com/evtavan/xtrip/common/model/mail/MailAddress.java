/*
 * Represents a mail sender or recipient as a display name plus an address, with a flag for hotel
 * addresses. The three fields are written and read as XML elements after the base identity data,
 * and toString gives the header-style text form.
 */
package com.evtavan.xtrip.common.model.mail;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Mail address with the display name; hotelAddress marks the address of a hotel.
 */
public class MailAddress extends BaseIdentity {

    private static final long serialVersionUID = 6285713349502781247L;

    private String name;
    private String address;
    private boolean hotelAddress;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public boolean isHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(boolean value) {
        hotelAddress = value;
    }

    @Override
    public String toString() {
        // With no name only the address is returned; with name "Front Desk" and address "desk" the
        // result is "Front Desk <desk>". An empty name is not null, so it still gives the
        // bracketed form " <desk>".
        return name == null ? address : name + " <" + address + ">";
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "address", address);
        XHelper.writeBoolean(elm, "hotelAddress", hotelAddress);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        address = XHelper.readString(elm, "address");
        hotelAddress = XHelper.readBoolean(elm, "hotelAddress", false);
    }
}
