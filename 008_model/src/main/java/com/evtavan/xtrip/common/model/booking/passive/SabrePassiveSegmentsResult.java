/*
 * Carries the outcome of a passive-segment transfer: a response type and timestamp, the pnr and
 * pcc, an optional nested data object, a transfer status and a list of messages. The whole graph,
 * including the nested object and the message list, is written to and read from a DOM element
 * through XHelper.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class SabrePassiveSegmentsResult extends BaseIdentity {

    private static final long serialVersionUID = -1797108641606124656L;
    private String responseType;
    private String pnr;
    private SabrePassiveSegmentsXIData passiveSegmentsXIData;
    private PassiveSegmentsTransferStatus transferStatus;
    private String pcc;
    private Date responseDate;
    /**
     * The message list is final and has no setter. Callers add to the list returned by
     * getMessages, and fromXML refills that same instance.
     */
    private final List<Message> messages = new ArrayList<>();


    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String value) {
        responseType = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public SabrePassiveSegmentsXIData getPassiveSegmentsXIData() {
        return passiveSegmentsXIData;
    }

    public void setPassiveSegmentsXIData(SabrePassiveSegmentsXIData value) {
        passiveSegmentsXIData = value;
    }

    public PassiveSegmentsTransferStatus getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(PassiveSegmentsTransferStatus value) {
        transferStatus = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Date value) {
        responseDate = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "responseType", responseType);
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "passiveSegmentsXIData", passiveSegmentsXIData);
        XHelper.writeObject(elm, "transferStatus", transferStatus);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "responseDate", responseDate);
        // The list goes to XHelper whole, under one key, rather than item by item.
        XHelper.writeObject(elm, "messages", messages);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        responseType = XHelper.readObject(elm, "responseType");
        pnr = XHelper.readObject(elm, "pnr");
        // The nested data object is read back as a whole through the same generic read, so
        // rebuilding it depends on XHelper.
        passiveSegmentsXIData = XHelper.readObject(elm, "passiveSegmentsXIData");
        transferStatus = XHelper.readObject(elm, "transferStatus");
        pcc = XHelper.readObject(elm, "pcc");
        responseDate = XHelper.readObject(elm, "responseDate");
        // Clearing first stops old messages from surviving a reload into a reused object. When
        // readObject returns null, the list is left empty rather than set to null.
        messages.clear();
        List<Message> messagesValue = XHelper.readObject(elm, "messages");
        if (messagesValue != null)
            messages.addAll(messagesValue);
    }
}
