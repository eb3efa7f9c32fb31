/*
 * Holds one record locator with its type and two flags, and copies itself to and from an XML
 * element with the superclass state written and read first.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class RecordLocatorInfo extends BaseIdentity {

    private static final long serialVersionUID = -364439446089305096L;
    private RecordLocatorType type;
    private String recordLocator;
    private boolean display;
    private boolean export1C;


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

    public boolean isExport1C() {
        return export1C;
    }

    public void setExport1C(boolean value) {
        export1C = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These element names must match the ones fromXML reads; renaming one side only loses that
        // value on the next round trip.
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "recordLocator", recordLocator);
        XHelper.writeObject(elm, "display", display);
        XHelper.writeObject(elm, "export1C", export1C);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // type and recordLocator take whatever readObject returns, with no default of their own.
        type = XHelper.readObject(elm, "type");
        recordLocator = XHelper.readObject(elm, "recordLocator");
        // The false argument matches the initial value of these primitive flags on a new instance.
        display = XHelper.readBoolean(elm, "display", false);
        export1C = XHelper.readBoolean(elm, "export1C", false);
    }
}
