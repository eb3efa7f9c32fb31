/*
 * Counts reads of StatisticsDocumentIndex properties: each getter reports the base class name and
 * a literal property name to the usage handler, then returns super's value unchanged. It holds no
 * state of its own and passes the uid straight to the superclass.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * StatisticsDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedStatisticsDocumentIndex extends StatisticsDocumentIndex {

    private static final long serialVersionUID = -2265336664919725447L;

    public InstrumentedStatisticsDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(StatisticsDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(StatisticsDocumentIndex.class.getName(), "title");
        return super.getTitle();
    }

    /**
     * The size values are Strings as the base index declares them; they are passed through
     * untouched, with no parsing or unit conversion.
     */
    @Override
    public String getTotalDbSize() {
        IndexUsageHandler.get().statRetrieving(StatisticsDocumentIndex.class.getName(), "totalDbSize");
        return super.getTotalDbSize();
    }

    @Override
    public String getTotalUserTablesSize() {
        IndexUsageHandler.get().statRetrieving(StatisticsDocumentIndex.class.getName(), "totalUserTablesSize");
        return super.getTotalUserTablesSize();
    }

    @Override
    public String getTotalUserIndexesSize() {
        IndexUsageHandler.get().statRetrieving(StatisticsDocumentIndex.class.getName(), "totalUserIndexesSize");
        return super.getTotalUserIndexesSize();
    }
}
