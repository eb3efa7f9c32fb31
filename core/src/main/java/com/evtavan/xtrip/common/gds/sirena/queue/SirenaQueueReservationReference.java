/*
 * Extends the base queue reservation reference with one string, the airline's regnum. toXML
 * appends it to the XML the base class writes, and fromXML reads it back under the same name.
 */
package com.evtavan.xtrip.common.gds.sirena.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A PNR found in a Sirena queue: its regnum, and the regnum it has in the airline's system.
 */
public class SirenaQueueReservationReference extends BaseQueueReservationReference {

    private static final long serialVersionUID = -3893614404658120743L;

    private String theirRegnum;

    public SirenaQueueReservationReference() {
    }

    public SirenaQueueReservationReference(String uid) {
        super(uid);
    }

    public String getTheirRegnum() {
        return theirRegnum;
    }

    public void setTheirRegnum(String value) {
        theirRegnum = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written after the base class's own fields, under the name fromXML reads. Renaming it on
        // one side loses the value.
        XHelper.writeString(elm, "theirRegnum", theirRegnum);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        theirRegnum = XHelper.readString(elm, "theirRegnum");
    }
}
