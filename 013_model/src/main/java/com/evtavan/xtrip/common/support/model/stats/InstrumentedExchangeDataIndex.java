/*
 * Overrides each getter of ExchangeDataIndex so that every read first tells the handler from
 * IndexUsageHandler.get() which property was asked for, then returns the stored value unchanged.
 * Setters are not overridden, so writes are never reported.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ExchangeDataIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedExchangeDataIndex extends ExchangeDataIndex {

    private static final long serialVersionUID = -2158334419239562104L;

    public InstrumentedExchangeDataIndex(String uid) {
        super(uid);
    }

    @Override
    public String getAppId() {
        // The key is the base class name rather than this subclass, so reads are recorded under
        // ExchangeDataIndex, and the property string matches its Property constant.
        IndexUsageHandler.get().statRetrieving(ExchangeDataIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public String getIpAddress() {
        IndexUsageHandler.get().statRetrieving(ExchangeDataIndex.class.getName(), "ipAddress");
        return super.getIpAddress();
    }

    @Override
    public boolean isEmpty() {
        IndexUsageHandler.get().statRetrieving(ExchangeDataIndex.class.getName(), "empty");
        return super.isEmpty();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(ExchangeDataIndex.class.getName(), "date");
        return super.getDate();
    }
}
