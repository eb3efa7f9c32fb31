/*
 * Carries the outcome of a passive-segment request and converts it to and from a DOM element
 * through XHelper. The outcome is a result type, the PNR and PCC it reports and a list of
 * messages. Each message is written at its own messages/item path and read back from those same
 * elements, while the scalars use plain child names.
 */
package com.evtavan.xtrip.server.model.synchronization.sabrepassive;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class SabrePassiveSegmentsResponse implements XSerializable {

    private SabrePassiveSegmentsResponseType responseType;

    private String responsePNR;

    private String responsePCC;

    /**
     * Final and never null; callers add messages through getMessages, which returns this list.
     */
    private final List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "responseType", responseType);
        XHelper.writeString(elm, "responsePNR", responsePNR);
        XHelper.writeString(elm, "responsePCC", responsePCC);
        for (Message item : messages) {
            XHelper.writeObject(elm, "messages/item", item);
        }
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        responseType = XHelper.readEnum(elm, "responseType", SabrePassiveSegmentsResponseType.class);
        responsePNR = XHelper.readString(elm, "responsePNR");
        responsePCC = XHelper.readString(elm, "responsePCC");
        // Cleared first, so reading into a reused instance replaces its old messages instead of
        // adding to them.
        messages.clear();
        for (Element itemElm : XmlUtil.getElements(elm, "messages/item")) {
            // The path "." reads the object from the item element itself; items that come back
            // null are dropped.
            Message item = (Message) XHelper.readObject(itemElm, ".");
            if (item != null) {
                messages.add(item);
            }
        }
    }

    public SabrePassiveSegmentsResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(SabrePassiveSegmentsResponseType responseType) {
        this.responseType = responseType;
    }

    public String getResponsePNR() {
        return responsePNR;
    }

    public void setResponsePNR(String responsePNR) {
        this.responsePNR = responsePNR;
    }

    public String getResponsePCC() {
        return responsePCC;
    }

    public void setResponsePCC(String responsePCC) {
        this.responsePCC = responsePCC;
    }
}
