/*
 * Overrides every getter of ETicketQuotaIndex so that each call first tells
 * IndexUsageHandler.get() which property was read, then returns the parent's value unchanged.
 * Setters are not overridden, so only reads are counted. Each reported name equals the matching
 * ETicketQuotaIndex.Property constant.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.List;
import java.util.Set;

/**
 * ETicketQuotaIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedETicketQuotaIndex extends ETicketQuotaIndex {

    private static final long serialVersionUID = 356652363944949160L;

    /**
     * Uses the parent class name, so reads on this subclass are counted under the same id as the
     * plain index.
     */
    private static final String INDEX_ID = ETicketQuotaIndex.class.getName();

    public InstrumentedETicketQuotaIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getStockHolder() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "stockHolder");
        return super.getStockHolder();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<? extends BaseProfile> getCurrentLocation() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "currentLocation");
        return super.getCurrentLocation();
    }

    @Override
    public boolean isRestoreUnvoid() {
        // The boolean getter is reported as restoreUnvoid, without the is prefix.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restoreUnvoid");
        return super.isRestoreUnvoid();
    }

    @Override
    public DictionaryReference<BlankType> getBlankType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blankType");
        return super.getBlankType();
    }

    @Override
    public long getTotalQuota() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "totalQuota");
        return super.getTotalQuota();
    }

    @Override
    public int getUnusedQuota() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "unusedQuota");
        return super.getUnusedQuota();
    }

    @Override
    public int getRemainder() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "remainder");
        return super.getRemainder();
    }

    @Override
    public Set<GdsName> getGdsNames() {
        // Counts one read per call, even when the caller then changes or iterates the returned set
        // many times.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "gdsNames");
        return super.getGdsNames();
    }
}
