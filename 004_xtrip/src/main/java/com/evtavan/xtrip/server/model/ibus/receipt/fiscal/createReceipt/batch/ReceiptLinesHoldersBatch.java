/*
 * Groups receipt line holders that share one receipt type and one client, together with the
 * receipt data types gathered for them. Type and client are fixed. The holder list and the
 * data-type set start empty and are filled by callers through the live collections the getters
 * return.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch;

import com.evtavan.xtrip.common.model.fiscal.ReceiptClient;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReceiptLinesHoldersBatch {
    private final ReceiptType receiptType;
    private final ReceiptClient client;
    /**
     * Because this is a HashSet, adding the same data type twice keeps a single entry, and its
     * iteration order is not defined.
     */
    private final Set<ReceiptDataType> receiptDataTypes = new HashSet<>();
    private final List<ReceiptLineValueHolder> receiptLineHolders = new ArrayList<>();

    public ReceiptLinesHoldersBatch(ReceiptType receiptType, ReceiptClient client) {
        this.receiptType = receiptType;
        this.client = client;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public ReceiptClient getClient() {
        return client;
    }

    public List<ReceiptLineValueHolder> getReceiptLineHolders() {
        return receiptLineHolders;
    }

    public Set<ReceiptDataType> getReceiptDataTypes() {
        return receiptDataTypes;
    }
}
