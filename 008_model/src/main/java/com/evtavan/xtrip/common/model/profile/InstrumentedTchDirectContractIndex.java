/*
 * Subclass of the direct-contract index whose overridden getters first report the property name to
 * the handler returned by IndexUsageHandler.get(), keyed by the base index class name, and then
 * return the inherited value unchanged. No setter is overridden here.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * TchDirectContractIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedTchDirectContractIndex extends TchDirectContractIndex {

    private static final long serialVersionUID = -418867855640646731L;

    /**
     * Built from the base class name rather than this subclass's name, so each report names the
     * plain index type.
     */
    private static final String INDEX_ID = TchDirectContractIndex.class.getName();

    public InstrumentedTchDirectContractIndex(String uid) {
        super(uid);
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "airline");
        return super.getAirline();
    }

    @Override
    public String getDirectContractNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "directContractNumber");
        return super.getDirectContractNumber();
    }

    @Override
    public String getContractName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractName");
        return super.getContractName();
    }
}
