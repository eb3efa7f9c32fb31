/*
 * Holds the shared list of receipt index post-processes that ReceiptIndexHandler runs, in
 * registration order, on each record it builds. Outside test mode the instance comes from
 * Environment.getPublished and is cached once in a lazily loaded holder.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ReceiptStorageProcessing {

    public interface ReceiptIndexHandlerPostProcess{
        void processing(Receipt receipt, ReceiptIndexData receiptIndexData, DataAggregator dataAggregator)throws Exception;
    }

    private static class Holder {
        public final static ReceiptStorageProcessing INSTANCE = Environment.getPublished(ReceiptStorageProcessing.class);
    }
    public static ReceiptStorageProcessing getInstance(){
        // In test mode the holder is bypassed and the published instance is fetched on every call,
        // so a newly published one is picked up.
        if(Environment.isTest()) {
            return Environment.getPublished(ReceiptStorageProcessing.class);
        }
        return Holder.INSTANCE;
    }

    private final List<ReceiptIndexHandlerPostProcess> indexHandlerPostProcesses;

    public ReceiptStorageProcessing(){
        indexHandlerPostProcesses = new ArrayList<>();
    }

    /**
     * Null entries are rejected, and returning this lets register calls be chained.
     */
    public ReceiptStorageProcessing register(ReceiptIndexHandlerPostProcess indexHandlerPostProcess){
        Objects.requireNonNull(indexHandlerPostProcess);
        indexHandlerPostProcesses.add(indexHandlerPostProcess);
        return this;
    }

    public List<ReceiptIndexHandlerPostProcess> getIndexHandlerPostProcesses() {
        // Read-only view of the live list, so later registrations show up through it.
        return Collections.unmodifiableList(indexHandlerPostProcesses);
    }
}
