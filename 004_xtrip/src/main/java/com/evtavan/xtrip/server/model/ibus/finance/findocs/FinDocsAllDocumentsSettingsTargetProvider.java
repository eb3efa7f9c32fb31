/*
 * Supplies the finance document settings list, already placed in the message context under the
 * settings-list key, as the pipeline's targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

public class FinDocsAllDocumentsSettingsTargetProvider extends BaseTargetsProvider<FinanceDocumentSettings> {

    @Override
    public Collection<FinanceDocumentSettings> getTargets(MessageContext ctx) throws Exception {
        // The context's own list object is returned without copying, so anything a caller does to
        // the collection changes what the context holds.
        List<FinanceDocumentSettings> documents = (List<FinanceDocumentSettings>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_SETTINGS_LIST);
       return documents;
    }
}
