/*
 * Overrides each getter of TripartiteContractUsageInfoIndex so that every read first reports the
 * class and property name to the handler from IndexUsageHandler.get(), then returns the inherited
 * value unchanged. Only reads are counted, because no setter is overridden.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * TripartiteContractUsageInfoIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedTripartiteContractUsageInfoIndex extends TripartiteContractUsageInfoIndex {

    private static final long serialVersionUID = -3391117175709298430L;

    public InstrumentedTripartiteContractUsageInfoIndex(String uid) {
        super(uid);
    }

    @Override
    public String getAppId() {
        // Reporting uses the base class name, so reads made through this subclass are counted as
        // reads of TripartiteContractUsageInfoIndex.
        IndexUsageHandler.get().statRetrieving(TripartiteContractUsageInfoIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public String getAgenciesNames() {
        IndexUsageHandler.get().statRetrieving(TripartiteContractUsageInfoIndex.class.getName(), "agenciesNames");
        return super.getAgenciesNames();
    }

    @Override
    public boolean isHasAtLeastOneTripartiteContract() {
        // The reported string drops the is prefix and names the property
        // hasAtLeastOneTripartiteContract, in the same way as for the other boolean below.
        IndexUsageHandler.get().statRetrieving(TripartiteContractUsageInfoIndex.class.getName(), "hasAtLeastOneTripartiteContract");
        return super.isHasAtLeastOneTripartiteContract();
    }

    @Override
    public boolean isHasAnyClientsSetting() {
        IndexUsageHandler.get().statRetrieving(TripartiteContractUsageInfoIndex.class.getName(), "hasAnyClientsSetting");
        return super.isHasAnyClientsSetting();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(TripartiteContractUsageInfoIndex.class.getName(), "date");
        return super.getDate();
    }
}
