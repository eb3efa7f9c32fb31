/*
 * Ties one receipt line to its receipt type and to the payment-component holder it was built from,
 * and gathers fiscal categories for that line. The line, type and holder are fixed at
 * construction.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FiscalCategory;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptType;

import java.util.ArrayList;
import java.util.List;

public class ReceiptLineValueHolder {
    private final ReceiptLine receiptLine;
    private final ReceiptType receiptType;
    private final FopValueHolder fopValueHolder;
    private final List<DictionaryReference<FiscalCategory>> fiscalCategories;

    public ReceiptLineValueHolder(ReceiptLine receiptLine, ReceiptType receiptType, FopValueHolder fopValueHolder) {
        this.receiptLine = receiptLine;
        this.receiptType = receiptType;
        this.fopValueHolder = fopValueHolder;
        // Categories start empty. Callers fill them through the live list that getFiscalCategories
        // returns, because this class never adds any itself.
        this.fiscalCategories = new ArrayList<>();
    }

    public ReceiptLine getReceiptLine() {
        return receiptLine;
    }

    public ReceiptType getReceiptType() {
        return receiptType;
    }

    public FopValueHolder getFopValueHolder() {
        return fopValueHolder;
    }

    public List<DictionaryReference<FiscalCategory>> getFiscalCategories() {
        return fiscalCategories;
    }
}
