package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class RecordLocatorInfo extends BaseIdentity {

    private static final long serialVersionUID = -364439446089305096L;
    private RecordLocatorType type;
    private String recordLocator;
    private boolean display;


    public RecordLocatorType getType() {
        return type;
    }

    public void setType(RecordLocatorType value) {
        type = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean value) {
        display = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "recordLocator", recordLocator);
        XHelper.writeObject(elm, "display", display);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        recordLocator = XHelper.readObject(elm, "recordLocator");
        display = XHelper.readBoolean(elm, "display", false);
    }
}
