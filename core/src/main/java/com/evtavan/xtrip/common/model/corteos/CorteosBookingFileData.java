/*
 * Keeps the Corteos order id of a booking file and carries it through XML after the base
 * identity's fields.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A booking file's data of Corteos: the id of the Corteos order (complex reserve) it holds.
 */
public class CorteosBookingFileData extends BaseIdentity {

    private static final long serialVersionUID = -7421665520153911854L;

    /**
     * Boxed, so it can stay null where no id was set or read.
     */
    private Integer corteosId;

    public Integer getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(Integer value) {
        corteosId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "corteosId", corteosId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The generic result of readObject is typed as Integer by this assignment.
        corteosId = XHelper.readObject(elm, "corteosId");
    }
}
