/*
 * One entry of the related-object list in BookingArchiveSettings: a handler id string and an
 * include flag, written to and read from XML after the BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class RelatedObjectQueryData extends BaseIdentity {

    private static final long serialVersionUID = -678867170119891991L;
    private String handlerId;
    private boolean include;


    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String value) {
        handlerId = value;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean value) {
        include = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "handlerId", handlerId);
        XHelper.writeObject(elm, "include", include);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        handlerId = XHelper.readObject(elm, "handlerId");
        // Uses readBoolean with false as the default, while handlerId goes through readObject;
        // nothing here checks the id against any handler.
        include = XHelper.readBoolean(elm, "include", false);
    }
}
