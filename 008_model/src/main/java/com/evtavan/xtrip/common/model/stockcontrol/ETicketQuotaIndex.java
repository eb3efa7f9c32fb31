/*
 * Search index entry for an e-ticket quota. It puts the quota's own fields beside the fields of a
 * single quota item (blankType, totalQuota, gdsNames). It also holds two counts, unusedQuota and
 * remainder, that neither ETicketQuota nor ETicketQuotaItem holds. Values arrive only through the
 * setters and the live gdsNames set; nothing here computes them.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Search index of ETicketQuota.
 */
public class ETicketQuotaIndex extends EntityIndex<ETicketQuota> {

    private static final long serialVersionUID = 1038611567706030195L;

    /**
     * Constant names match the field names and the property strings the instrumented subclass
     * reports. Keep all three aligned when adding a property.
     */
    public enum Property {
        stockHolder, blankOwner, currentLocation, restoreUnvoid, blankType, totalQuota, unusedQuota, remainder, gdsNames
    }

    private EntityReference<Organization> stockHolder;
    private EntityReference<Organization> blankOwner;
    private EntityReference<? extends BaseProfile> currentLocation;
    private boolean restoreUnvoid;
    private DictionaryReference<BlankType> blankType;
    /**
     * A long, like ETicketQuotaItem.totalQuota, while unusedQuota and remainder are int.
     */
    private long totalQuota;
    private int unusedQuota;
    private int remainder;
    /**
     * LinkedHashSet keeps insertion order and drops duplicate GDS names. There is no setter, so
     * the set is filled through getGdsNames.
     */
    private final Set<GdsName> gdsNames = new LinkedHashSet<>();

    public ETicketQuotaIndex(String uid) {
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

    public DictionaryReference<BlankType> getBlankType() {
        return blankType;
    }

    public void setBlankType(DictionaryReference<BlankType> value) {
        blankType = value;
    }

    public long getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(long value) {
        totalQuota = value;
    }

    public int getUnusedQuota() {
        return unusedQuota;
    }

    public void setUnusedQuota(int value) {
        unusedQuota = value;
    }

    public int getRemainder() {
        return remainder;
    }

    public void setRemainder(int value) {
        remainder = value;
    }

    public Set<GdsName> getGdsNames() {
        return gdsNames;
    }
}
