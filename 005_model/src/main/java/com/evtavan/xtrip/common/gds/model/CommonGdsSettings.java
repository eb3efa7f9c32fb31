/*
 * Settings holding two things: one reference to an air GDS account for the Sabre emulator, and a
 * list of references to GDS accounts for schedules. Both go to and come from XML after the
 * BaseSystemSettings fields, with the list handled through the collection helpers.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Settings common to the GDS accounts: the accounts asked for the schedule and the default Sabre emulator account.
 */
public class CommonGdsSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 763594428414833198L;

    private EntityReference<? extends BaseAirGdsAccount> sabreEmulatorGdsAccount;
    /**
     * Final and handed out live by getScheduleGdsAccounts, with no setter, so callers edit the
     * list in place.
     */
    private final List<EntityReference<? extends BaseGdsAccount>> scheduleGdsAccounts = new ArrayList<>();

    public EntityReference<? extends BaseAirGdsAccount> getSabreEmulatorGdsAccount() {
        return sabreEmulatorGdsAccount;
    }

    public void setSabreEmulatorGdsAccount(EntityReference<? extends BaseAirGdsAccount> value) {
        sabreEmulatorGdsAccount = value;
    }

    public List<EntityReference<? extends BaseGdsAccount>> getScheduleGdsAccounts() {
        return scheduleGdsAccounts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "sabreEmulatorGdsAccount", sabreEmulatorGdsAccount);
        XHelper.writeCollection(elm, "scheduleGdsAccounts", scheduleGdsAccounts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        sabreEmulatorGdsAccount = XHelper.readObject(elm, "sabreEmulatorGdsAccount");
        // Clearing before addAll keeps the same list object while dropping entries held before the
        // read, so reading twice does not duplicate accounts.
        scheduleGdsAccounts.clear();
        // The explicit type argument fixes the element type that readCollection returns to the
        // list's own wildcard reference type.
        scheduleGdsAccounts.addAll(XHelper.<EntityReference<? extends BaseGdsAccount>>readCollection(elm, "scheduleGdsAccounts"));
    }
}
