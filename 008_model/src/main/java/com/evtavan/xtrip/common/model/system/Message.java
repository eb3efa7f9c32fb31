/*
 * Holds a message type, a localizable message and free-text details, and maps all three to and
 * from a DOM element. toXML and fromXML use the same keys, type, message and details, so they must
 * change together or a round trip loses fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A localizable system message of some type, with optional details such as a stack trace.
 */
public class Message implements Serializable, XSerializable {

    private static final long serialVersionUID = -4468207004930718707L;

    private MessageType type;
    private L10nMessage message;
    private String details;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public L10nMessage getMessage() {
        return message;
    }

    public void setMessage(L10nMessage message) {
        this.message = message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "type", type);
        XHelper.writeObject(elm, "message", message);
        XHelper.writeString(elm, "details", details);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        type = XHelper.readEnum(elm, "type", MessageType.class);
        // The result of readObject is cast to L10nMessage, so an element holding another object
        // type fails here with ClassCastException.
        message = (L10nMessage) XHelper.readObject(elm, "message");
        details = XHelper.readString(elm, "details");
    }

    @Override
    public String toString() {
        // Details are left out. With type ERROR the result is ERROR: followed by the message's own
        // string, and an unset field prints as null.
        return type + ": " + message;
    }
}
