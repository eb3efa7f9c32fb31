/*
 * Supplies the signatures of the current document settings as targets. Those settings must already
 * be in the context, such as under the key the settings restore step writes.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.Signature;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsSignaturesTargetsProvider extends BaseTargetsProvider<Signature> {
    @Override
    public Collection<Signature> getTargets(MessageContext ctx) throws Exception {
        FinanceDocumentSettings fds = (FinanceDocumentSettings) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT_SETTINGS);
        // The settings' signature collection is returned as it is, with no filtering.
        return fds.getSignatures();
    }
}
