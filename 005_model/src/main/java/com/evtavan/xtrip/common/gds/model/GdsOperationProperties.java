/*
 * Pairs one operation with a flag for whether it can be done, and saves both to XML after the
 * inherited identity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Availability of an operation of the GDS for a reservation.
 */
public class GdsOperationProperties extends BaseIdentity {

    private static final long serialVersionUID = -1297402285633018745L;

    private GdsOperation operation;
    /**
     * Primitive, so it is false until set.
     */
    private boolean operationAvailable;

    public GdsOperation getOperation() {
        return operation;
    }

    public void setOperation(GdsOperation value) {
        operation = value;
    }

    public boolean isOperationAvailable() {
        return operationAvailable;
    }

    public void setOperationAvailable(boolean value) {
        operationAvailable = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "operationAvailable", operationAvailable);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        operation = XHelper.readObject(elm, "operation");
        // Boolean.TRUE.equals turns any result that is not Boolean.TRUE, including null, into
        // false, instead of unboxing it, which would throw on null.
        operationAvailable = Boolean.TRUE.equals(XHelper.readObject(elm, "operationAvailable"));
    }
}
