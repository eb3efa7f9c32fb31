/*
 * Holds one remark: its segment number and id, text, type, rph, code, and a list of person
 * entries. It is copied to and from XML through XHelper under matching keys. Scalar fields are
 * simply overwritten on load, while the person list is cleared and refilled in place so that its
 * final instance is kept.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class SabrePassiveRemarkData extends BaseIdentity {

    private static final long serialVersionUID = 1909143278667320885L;
    /**
     * segmentNumber and segmentId are stored side by side; nothing in this class keeps them
     * consistent with each other.
     */
    private String segmentNumber;
    private String text;
    private SabrePassiveRemarkType type;
    private String rph;
    private String segmentId;
    private String code;
    private final List<SabrePassiveRemarkPersonData> personNameList = new ArrayList<>();


    public String getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(String value) {
        segmentNumber = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public SabrePassiveRemarkType getType() {
        return type;
    }

    public void setType(SabrePassiveRemarkType value) {
        type = value;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String value) {
        rph = value;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String value) {
        segmentId = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    /**
     * Returns the live list; since there is no setter, callers add person entries to it directly.
     */
    public List<SabrePassiveRemarkPersonData> getPersonNameList() {
        return personNameList;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentNumber", segmentNumber);
        XHelper.writeObject(elm, "text", text);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "rph", rph);
        XHelper.writeObject(elm, "segmentId", segmentId);
        XHelper.writeObject(elm, "code", code);
        // The whole list is written as one object under a single key, the same key that fromXML
        // reads it back from.
        XHelper.writeObject(elm, "personNameList", personNameList);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentNumber = XHelper.readObject(elm, "segmentNumber");
        text = XHelper.readObject(elm, "text");
        type = XHelper.readObject(elm, "type");
        rph = XHelper.readObject(elm, "rph");
        segmentId = XHelper.readObject(elm, "segmentId");
        code = XHelper.readObject(elm, "code");
        // Cleared before reading so that a reload does not keep entries from an earlier call; if
        // readObject yields null, the list stays empty.
        personNameList.clear();
        List<SabrePassiveRemarkPersonData> personNameListValue = XHelper.readObject(elm, "personNameList");
        if (personNameListValue != null)
            personNameList.addAll(personNameListValue);
    }
}
