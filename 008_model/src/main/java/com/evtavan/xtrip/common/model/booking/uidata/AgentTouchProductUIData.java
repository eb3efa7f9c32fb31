/*
 * Adds a supplier and a subagency organization reference to the common product UI data, and
 * carries both through the XML round trip after the inherited fields. toXML writes each reference
 * under its own key. fromXML reads each one back under that same key.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class AgentTouchProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = -986679352735204787L;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> subagency;


    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The parent writes its fields first. The two keys used here must match the ones fromXML
        // reads back.
        super.toXML(elm);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "subagency", subagency);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Each reference is overwritten with whatever readObject returns for its key, so a value
        // set before the call does not survive it.
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
        subagency = XHelper.readObject(elm, "subagency");
    }
}
