/*
 * Adds a reference to the supplier organization to a GDS account and carries that reference
 * through the DOM XML round trip and through entity copies. In each case the base account's own
 * data is handled first by the super call.
 */
package com.evtavan.xtrip.common.transfers.model;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account with a supplier selling transfers; the supplier is the vendor of the transfers booked
 * through it.
 */
public abstract class BaseTransferGdsAccount extends BaseGdsAccount {

    private static final long serialVersionUID = -3139545327014339624L;

    private EntityReference<Organization> supplier;

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Stored under "supplier", the same name fromXML reads, so renaming one side breaks
        // reading saved accounts.
        XHelper.writeObject(elm, "supplier", supplier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Assigns the same reference object, without mapping it through uids even when newUids is
        // set, so the copy names the same supplier.
        supplier = ((BaseTransferGdsAccount) source).supplier;
    }
}
