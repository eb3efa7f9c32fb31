/*
 * Puts a new empty HashSet under FINANCE_DOCUMENT_REFERENCES, giving later steps a modifiable
 * collection to add created document references to; as a set, it keeps a reference added twice
 * only once.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.create;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;

/**
 * Инициализация списков финансовых документов
 *
 */
public class FinanceDocumentsCreatePutFinanceDocumentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        context.putObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES, new HashSet<>());
    }
}
