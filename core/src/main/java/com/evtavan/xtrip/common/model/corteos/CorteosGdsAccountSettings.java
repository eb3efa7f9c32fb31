/*
 * Ties one GDS account to the organizations and holdings it serves, and carries all three through
 * XML; a hotel provider's settings hold a list of these.
 */
package com.evtavan.xtrip.common.model.corteos;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * A GDS account of a hotel provider and the clients (organizations, or organizations of holdings)
 * whose Corteos hotel orders are booked under it.
 */
public class CorteosGdsAccountSettings extends BaseIdentity {

    private static final long serialVersionUID = -5190412281766384263L;

    /**
     * The wildcard lets a reference to any subtype of the base GDS account be stored.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    /**
     * Final and created empty, so it is never null; with no setter, callers change it through the
     * getter, which returns the live list.
     */
    private final List<EntityReference<Organization>> organizations = new ArrayList<>();
    private final List<EntityReference<Holding>> holdings = new ArrayList<>();

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }

    public List<EntityReference<Organization>> getOrganizations() {
        return organizations;
    }

    public List<EntityReference<Holding>> getHoldings() {
        return holdings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeCollection(elm, "organizations", organizations);
        XHelper.writeCollection(elm, "holdings", holdings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        // Cleared before filling, so reading into a used instance replaces what it held instead of
        // appending to it.
        organizations.clear();
        // The explicit type argument makes the result of readCollection match the list's element
        // type.
        organizations.addAll(XHelper.<EntityReference<Organization>>readCollection(elm, "organizations"));
        holdings.clear();
        holdings.addAll(XHelper.<EntityReference<Holding>>readCollection(elm, "holdings"));
    }
}
