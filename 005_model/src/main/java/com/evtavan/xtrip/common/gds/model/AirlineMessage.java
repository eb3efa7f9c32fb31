/*
 * Airline message with a type, a date and its text. These are stored after the BaseIdentity fields
 * under the keys type, date and message, and read back by the same keys in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDateTime;

import org.w3c.dom.Element;

/**
 * Message of an airline found in a reservation of a GDS queue: its type, date and text.
 */
public class AirlineMessage extends BaseIdentity {

    private static final long serialVersionUID = 313567672585913585L;

    /**
     * The type is free text, not an enum.
     */
    private String type;
    /**
     * LocalDateTime holds no time zone or offset, so the date means only what the zone assumed by
     * the caller makes it mean.
     */
    private LocalDateTime date;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime value) {
        date = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "message", message);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        date = XHelper.readObject(elm, "date");
        message = XHelper.readObject(elm, "message");
    }
}
