/*
 * Chooses the message route by the type of the finance document in the context. The key is the
 * enum constant's exact name, so routes must use those names, and a null type throws.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinDocsDocumentTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        FinanceDocument financeDocument = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        return financeDocument.getType().name();
    }

}
