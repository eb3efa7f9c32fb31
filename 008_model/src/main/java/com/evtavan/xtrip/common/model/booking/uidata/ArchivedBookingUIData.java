/*
 * Holds one subagency organization reference on top of the inherited identity fields. It writes
 * that reference to an XML element under the key subagency, and reads it back under the same key,
 * after the base class has handled its own fields.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ArchivedBookingUIData extends BaseIdentity {

    private static final long serialVersionUID = -568824186090445785L;
    private EntityReference<Organization> subagency;


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The assignment replaces any earlier subagency with the value read for this key.
        subagency = XHelper.readObject(elm, "subagency");
    }
}
