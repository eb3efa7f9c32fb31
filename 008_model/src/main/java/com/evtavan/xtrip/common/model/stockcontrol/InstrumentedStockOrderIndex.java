/*
 * Wraps StockOrderIndex so that each getter first reports a read of one named property to the
 * handler from IndexUsageHandler.get(), then returns the inherited value unchanged. Every report
 * uses the same INDEX_ID key. Each of the eleven properties listed in StockOrderIndex.Property has
 * an override here. Setters are not overridden, so writes are never counted. The list getters hand
 * back the parent's own lists, so only the getter call is counted, not later reads of the list.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * StockOrderIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedStockOrderIndex extends StockOrderIndex {

    private static final long serialVersionUID = -282851538965247597L;

    /**
     * The key is the parent class name, not this subclass's name, so usage is recorded against
     * StockOrderIndex. Renaming or moving that class changes the key under which statistics
     * accumulate.
     */
    private static final String INDEX_ID = StockOrderIndex.class.getName();

    /**
     * Adds no state of its own; the uid goes straight to the parent constructor.
     */
    public InstrumentedStockOrderIndex(String uid) {
        super(uid);
    }

    @Override
    public String getFullNumber() {
        // Property names are plain string literals matching the StockOrderIndex.Property
        // constants. The compiler does not check them, so renaming a property there needs the
        // matching literal changed here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fullNumber");
        return super.getFullNumber();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "created");
        return super.getCreated();
    }

    @Override
    public StockOrderStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }

    @Override
    public StockOrderType getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public EntityReference<Organization> getStockHolder() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "stockHolder");
        return super.getStockHolder();
    }

    @Override
    public EntityReference<? extends BaseProfile> getSender() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "sender");
        return super.getSender();
    }

    @Override
    public EntityReference<? extends BaseProfile> getReceiver() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "receiver");
        return super.getReceiver();
    }

    @Override
    public EntityReference<? extends BaseProfile> getSupplier() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }

    @Override
    public int getBlanksCount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blanksCount");
        return super.getBlanksCount();
    }

    @Override
    public List<String> getRelatedOrders() {
        // The returned list is the parent's field itself, so reads or changes made through it
        // after this call are not reported.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "relatedOrders");
        return super.getRelatedOrders();
    }

    @Override
    public List<String> getOwners() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "owners");
        return super.getOwners();
    }
}
