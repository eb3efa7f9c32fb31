/*
 * Describes one booking-system entry of a reservation: a GdsName, the record locators held there,
 * and two strings, bookingAgentDutyCode and bookingPcc. Scalars go through setters, while the
 * locator list is final and filled through its getter. toXML and fromXML pair up by key, so a
 * written element reads back into the same fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ReservationSystemInfo extends BaseIdentity {

    private static final long serialVersionUID = -1357902780541357968L;
    /**
     * Never null and never replaced; fromXML clears and refills this same instance, so a reference
     * taken from the getter stays attached to the object.
     */
    private final List<RecordLocatorInfo> recordLocators = new ArrayList<>();
    private GdsName gdsName;
    private String bookingAgentDutyCode;
    private String bookingPcc;


    public List<RecordLocatorInfo> getRecordLocators() {
        return recordLocators;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public String getBookingAgentDutyCode() {
        return bookingAgentDutyCode;
    }

    public void setBookingAgentDutyCode(String value) {
        bookingAgentDutyCode = value;
    }

    public String getBookingPcc() {
        return bookingPcc;
    }

    public void setBookingPcc(String value) {
        bookingPcc = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "recordLocators", recordLocators);
        XHelper.writeObject(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "bookingAgentDutyCode", bookingAgentDutyCode);
        XHelper.writeObject(elm, "bookingPcc", bookingPcc);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes a repeated read replace rather than extend the locators; if the
        // read yields null, the list stays empty.
        recordLocators.clear();
        List<RecordLocatorInfo> recordLocatorsValue = XHelper.readObject(elm, "recordLocators");
        if (recordLocatorsValue != null)
            recordLocators.addAll(recordLocatorsValue);
        gdsName = XHelper.readObject(elm, "gdsName");
        bookingAgentDutyCode = XHelper.readObject(elm, "bookingAgentDutyCode");
        bookingPcc = XHelper.readObject(elm, "bookingPcc");
    }
}
