/*
 * Each overridden CardIndex getter records a read with IndexUsageHandler and then returns the
 * superclass value without change. The class adds no state beyond a constant id shared by all
 * instances, and the setters it inherits are not instrumented.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * CardIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedCardIndex extends CardIndex {

    private static final long serialVersionUID = -395247732056419958L;

    /**
     * Keyed by the CardIndex class name, so usage counts are grouped under the plain index type.
     */
    private static final String INDEX_ID = CardIndex.class.getName();

    public InstrumentedCardIndex(String uid) {
        super(uid);
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public Date getExpiration() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "expiration");
        return super.getExpiration();
    }

    @Override
    public String getNameOnCard() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "nameOnCard");
        return super.getNameOnCard();
    }

    @Override
    public CardVendor getVendor() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendor");
        return super.getVendor();
    }

    @Override
    public String getRemarks() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "remarks");
        return super.getRemarks();
    }

    @Override
    public String getCirUid() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "cirUid");
        return super.getCirUid();
    }

    @Override
    public boolean isToRemove() {
        // Boolean getter; the is prefix is dropped, so the key reported is "toRemove".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "toRemove");
        return super.isToRemove();
    }
}
