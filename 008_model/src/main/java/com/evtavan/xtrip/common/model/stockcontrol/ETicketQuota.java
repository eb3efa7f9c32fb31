/*
 * Holds the electronic ticket quota of one stock holder: the holder, the blank owner, the current
 * location, a restoreUnvoid flag and a list of ETicketQuotaItem entries. Each entry gives a blank
 * type, a total and GDS names. The entity is serialized to XML with the items written as a
 * collection, and copying is handed to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Quota of electronic tickets of a stock holder.
 */
public class ETicketQuota extends BaseEntity {

    private static final long serialVersionUID = 877122585229316618L;

    private EntityReference<Organization> stockHolder;
    private EntityReference<Organization> blankOwner;
    private EntityReference<? extends BaseProfile> currentLocation;
    private boolean restoreUnvoid;
    /**
     * Final and without a setter, so callers change the items through the list that getQuotaItems
     * returns.
     */
    private final List<ETicketQuotaItem> quotaItems = new ArrayList<>();

    public ETicketQuota() {
        super();
    }

    public ETicketQuota(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getStockHolder() {
        return stockHolder;
    }

    public void setStockHolder(EntityReference<Organization> value) {
        stockHolder = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<? extends BaseProfile> getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(EntityReference<? extends BaseProfile> value) {
        currentLocation = value;
    }

    public boolean isRestoreUnvoid() {
        return restoreUnvoid;
    }

    public void setRestoreUnvoid(boolean value) {
        restoreUnvoid = value;
    }

    public List<ETicketQuotaItem> getQuotaItems() {
        return quotaItems;
    }

    /**
     * Super data is written first, then the fields; the element names must match the ones fromXML
     * reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "stockHolder", stockHolder);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "currentLocation", currentLocation);
        XHelper.writeBoolean(elm, "restoreUnvoid", restoreUnvoid);
        XHelper.writeCollection(elm, "quotaItems", quotaItems);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        stockHolder = XHelper.readObject(elm, "stockHolder");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        currentLocation = XHelper.readObject(elm, "currentLocation");
        // Passes false as the default for the flag.
        restoreUnvoid = XHelper.readBoolean(elm, "restoreUnvoid", false);
        // Cleared before adding, so calling fromXML twice on one instance does not duplicate the
        // items.
        quotaItems.clear();
        quotaItems.addAll(XHelper.<ETicketQuotaItem>readCollection(elm, "quotaItems"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
