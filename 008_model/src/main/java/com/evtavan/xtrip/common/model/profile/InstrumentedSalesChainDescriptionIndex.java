/*
 * Reports each read of the four overridden SalesChainDescriptionIndex getters to
 * IndexUsageHandler.get() with INDEX_ID and the property name, then returns the superclass value
 * unchanged.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * SalesChainDescriptionIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSalesChainDescriptionIndex extends SalesChainDescriptionIndex {

    private static final long serialVersionUID = 739378832518433572L;

    private static final String INDEX_ID = SalesChainDescriptionIndex.class.getName();

    public InstrumentedSalesChainDescriptionIndex(String uid) {
        super(uid);
    }

    /**
     * The L10nString is returned as the superclass gives it, with one report per call.
     */
    @Override
    public L10nString getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public PredefinedSalesChainType getPredefinedType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "predefinedType");
        return super.getPredefinedType();
    }

    /**
     * getHasTechnicalProvider keeps has in its reported name, hasTechnicalProvider, since only the
     * get prefix is dropped.
     */
    @Override
    public Boolean getHasTechnicalProvider() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hasTechnicalProvider");
        return super.getHasTechnicalProvider();
    }

    /**
     * A boxed Integer; a null count is reported the same as any other read.
     */
    @Override
    public Integer getSubagencyCount() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "subagencyCount");
        return super.getSubagencyCount();
    }
}
