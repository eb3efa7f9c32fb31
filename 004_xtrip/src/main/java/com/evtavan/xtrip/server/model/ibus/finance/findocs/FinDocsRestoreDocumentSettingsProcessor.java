/*
 * Picks from the settings list in the context the settings whose type matches the current finance
 * document's type, and stores them as the current document settings.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsRestoreDocumentSettingsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FinanceDocument document = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        List<FinanceDocumentSettings> documents = (List<FinanceDocumentSettings>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_SETTINGS_LIST);

        for (FinanceDocumentSettings settings : documents) {
            // Every match is written to the same key, so with several matches the last one wins.
            // With no match, the key is left as it was before this step.
            if (settings.getType() == document.getType()) {
                ctx.putObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS, settings);
            }
        }
    }
}
