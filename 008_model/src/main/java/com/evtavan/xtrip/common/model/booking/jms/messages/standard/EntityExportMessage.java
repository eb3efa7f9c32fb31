/*
 * Carries one BaseEntity together with an ADD, DELETE or UPDATE Operation. toXML writes both after
 * the BaseIdentity part, and fromXML reads them back under the same two keys, so the keys must
 * stay identical in both methods.
 */
package com.evtavan.xtrip.common.model.booking.jms.messages.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class EntityExportMessage extends BaseIdentity {

    private static final long serialVersionUID = 582600954880596L;
    private Operation operation;
    private BaseEntity entity;


    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        operation = value;
    }

    public BaseEntity getEntity() {
        return entity;
    }

    public void setEntity(BaseEntity value) {
        entity = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "operation", operation);
        XHelper.writeObject(elm, "entity", entity);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Both fields are always reassigned from readObject's result, so any value held before the
        // call is replaced rather than merged.
        super.fromXML(elm);
        operation = XHelper.readObject(elm, "operation");
        entity = XHelper.readObject(elm, "entity");
    }
}
