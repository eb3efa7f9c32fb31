/*
 * Keeps two quota references, one for each flight direction, and round-trips them through an XML
 * element with XHelper under the keys "forwardQuota" and "backwardQuota". Neither setter nor
 * fromXML checks for null, so either reference may be absent.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.profile.SUBlockCharterQuotaReference;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The block charter quotas an air product is sold from: the quota of the forward and of the
 * backward flight.
 */
public class SUBlockCharterQuotaBinding implements Serializable, XSerializable {

    /**
     * This is a fixed stream identifier for Java serialization, and changing it stops instances
     * serialized earlier from being read back.
     */
    private static final long serialVersionUID = 915424073378519898L;

    private SUBlockCharterQuotaReference forwardQuota;
    private SUBlockCharterQuotaReference backwardQuota;

    public SUBlockCharterQuotaReference getForwardQuota() {
        return forwardQuota;
    }

    public void setForwardQuota(SUBlockCharterQuotaReference value) {
        forwardQuota = value;
    }

    public SUBlockCharterQuotaReference getBackwardQuota() {
        return backwardQuota;
    }

    public void setBackwardQuota(SUBlockCharterQuotaReference value) {
        backwardQuota = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "forwardQuota", forwardQuota);
        XHelper.writeObject(elm, "backwardQuota", backwardQuota);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The keys must match the ones toXML writes, because renaming a key on only one side makes
        // stored XML unreadable for that field.
        forwardQuota = XHelper.readObject(elm, "forwardQuota");
        backwardQuota = XHelper.readObject(elm, "backwardQuota");
    }
}
