/*
 * Bundles a BookingFile with a DebugInfo and a list of Messages, and writes them to or reads them
 * from an XML element under fixed element names. fromXML lets BaseIdentity read its part first,
 * then restores the three fields that toXML wrote.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class BookingCommissionCalculationResult extends BaseIdentity {

    private static final long serialVersionUID = 2081168567060613610L;
    /**
     * Final and never replaced, and there is no setter, so callers change messages only through
     * the live list that getMessages returns.
     */
    private final List<Message> messages = new ArrayList<>();
    private DebugInfo debugInfo;
    private BookingFile booking;


    public List<Message> getMessages() {
        return messages;
    }

    public DebugInfo getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(DebugInfo value) {
        debugInfo = value;
    }

    public BookingFile getBooking() {
        return booking;
    }

    public void setBooking(BookingFile value) {
        booking = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "messages", messages);
        XHelper.writeObject(elm, "debugInfo", debugInfo);
        XHelper.writeObject(elm, "booking", booking);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clears the list first so that a second fromXML call replaces the messages instead of
        // appending to them. When the read yields null, the list stays empty rather than becoming
        // null.
        messages.clear();
        List<Message> messagesValue = XHelper.readObject(elm, "messages");
        if (messagesValue != null)
            messages.addAll(messagesValue);
        debugInfo = XHelper.readObject(elm, "debugInfo");
        booking = XHelper.readObject(elm, "booking");
    }
}
