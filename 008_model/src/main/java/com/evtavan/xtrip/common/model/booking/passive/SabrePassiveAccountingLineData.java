/*
 * Describes one passive accounting line: the segment it relates to, the command that created it, a
 * ticket number, the traveler's names, a line type, free text and an rph number. It is copied to
 * and from XML through XHelper. fromXML reads back exactly the keys that toXML writes, after the
 * BaseIdentity part, so both lists of keys must change together.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class SabrePassiveAccountingLineData extends BaseIdentity {

    private static final long serialVersionUID = -632764990874866494L;
    /**
     * Links the line to a segment by that segment's uid string; nothing in this class checks that
     * such a segment exists.
     */
    private String relatedSegmentUid;
    private String creationCommand;
    private String ticketNumber;
    private String travelerFirstName;
    private String travelerLastName;
    private SabrePassiveAccountingLineType type;
    private String freeText;
    /**
     * This is a primitive int, so it starts at 0 and can never be null, unlike the String fields.
     */
    private int rph;


    public String getRelatedSegmentUid() {
        return relatedSegmentUid;
    }

    public void setRelatedSegmentUid(String value) {
        relatedSegmentUid = value;
    }

    public String getCreationCommand() {
        return creationCommand;
    }

    public void setCreationCommand(String value) {
        creationCommand = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getTravelerFirstName() {
        return travelerFirstName;
    }

    public void setTravelerFirstName(String value) {
        travelerFirstName = value;
    }

    public String getTravelerLastName() {
        return travelerLastName;
    }

    public void setTravelerLastName(String value) {
        travelerLastName = value;
    }

    public SabrePassiveAccountingLineType getType() {
        return type;
    }

    public void setType(SabrePassiveAccountingLineType value) {
        type = value;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String value) {
        freeText = value;
    }

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "relatedSegmentUid", relatedSegmentUid);
        XHelper.writeObject(elm, "creationCommand", creationCommand);
        XHelper.writeObject(elm, "ticketNumber", ticketNumber);
        XHelper.writeObject(elm, "travelerFirstName", travelerFirstName);
        XHelper.writeObject(elm, "travelerLastName", travelerLastName);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "freeText", freeText);
        XHelper.writeObject(elm, "rph", rph);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        relatedSegmentUid = XHelper.readObject(elm, "relatedSegmentUid");
        creationCommand = XHelper.readObject(elm, "creationCommand");
        ticketNumber = XHelper.readObject(elm, "ticketNumber");
        travelerFirstName = XHelper.readObject(elm, "travelerFirstName");
        travelerLastName = XHelper.readObject(elm, "travelerLastName");
        // The enum is read through the same generic readObject call as the strings, with the
        // target type inferred from the field it is assigned to.
        type = XHelper.readObject(elm, "type");
        freeText = XHelper.readObject(elm, "freeText");
        // It is read with readInt rather than readObject because the field is a primitive; the 0
        // passed in is the same value a new instance starts with.
        rph = XHelper.readInt(elm, "rph", 0);
    }
}
