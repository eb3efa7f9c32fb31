/*
 * System settings with an on/off flag and a Sabre account reference. Neither has a setter, so both
 * change only through fromXML or copyFrom.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Access of the Sabre passive segments service (SabrePassiveSegmentsHandler): whether it is active
 * and the account its routes run through.
 */
public class SabrePassiveSegmentsAccessSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 6104930958613470329L;

    private boolean active;
    private EntityReference<SabreGdsAccount> gdsAccount;

    public boolean isActive() {
        return active;
    }

    public EntityReference<SabreGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing active element reads as false, which leaves the service off.
        active = XHelper.readBoolean(elm, "active", false);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for any other settings type, and super.copyFrom has
        // already run by then.
        SabrePassiveSegmentsAccessSettings src = (SabrePassiveSegmentsAccessSettings) source;
        active = src.active;
        // The reference is assigned, not rebuilt, so the source and this object hold the same
        // EntityReference instance.
        gdsAccount = src.gdsAccount;
    }
}
