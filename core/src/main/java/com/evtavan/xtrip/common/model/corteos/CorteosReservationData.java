package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A reservation's data of Corteos: the id of the service of a Corteos order (simple reserve) it was
 * made from.
 */
public class CorteosReservationData extends BaseIdentity {

    private static final long serialVersionUID = 2816063914270533519L;

    /**
     * Integer, so null is allowed. It is written and read under "corteosOrderId", and the name
     * must stay the same in both methods.
     */
    private Integer corteosOrderId;

    public Integer getCorteosOrderId() {
        return corteosOrderId;
    }

    public void setCorteosOrderId(Integer value) {
        corteosOrderId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "corteosOrderId", corteosOrderId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        corteosOrderId = XHelper.readObject(elm, "corteosOrderId");
    }
}
