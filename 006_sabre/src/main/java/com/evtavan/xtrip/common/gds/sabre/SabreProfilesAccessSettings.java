/*
 * System settings for profile synchronization from Sabre: an on/off flag, a Sabre account
 * reference and a list of per-PCC accounts. The flag and the account reference have no setters and
 * change through fromXML or copyFrom, while the account list is final and is edited through its
 * getter. copyFrom shares the account reference with the source but passes each user account
 * through clone.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Access of the synchronization of profiles from Sabre (SabreProfilesSynchronizationHandler):
 * whether it is active, the account its routes run through, and the PCCs (with their passwords)
 * that may call it.
 */
public class SabreProfilesAccessSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -3377151282730622417L;

    private boolean active;
    private EntityReference<SabreGdsAccount> gdsAccount;
    private final List<SabreProfilesAccessAccounts> userAccounts = new ArrayList<>();

    public boolean isActive() {
        return active;
    }

    public EntityReference<SabreGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    /**
     * This is the live list, so callers edit it in place.
     */
    public List<SabreProfilesAccessAccounts> getUserAccounts() {
        return userAccounts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeCollection(elm, "userAccounts", userAccounts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // A missing active element reads as false.
        active = XHelper.readBoolean(elm, "active", false);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        // Clearing first means a reused object ends up holding only the accounts read.
        userAccounts.clear();
        userAccounts.addAll(XHelper.<SabreProfilesAccessAccounts>readCollection(elm, "userAccounts"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        SabreProfilesAccessSettings src = (SabreProfilesAccessSettings) source;
        active = src.active;
        // The account reference is shared between the source and the copy, unlike the user
        // accounts below.
        gdsAccount = src.gdsAccount;
        userAccounts.clear();
        for (SabreProfilesAccessAccounts account : src.userAccounts) {
            // Each account goes through clone with the same newUids flag and uids map as the
            // parent copy instead of being added as the source's own object.
            userAccounts.add(account.clone(newUids, uids));
        }
    }
}
