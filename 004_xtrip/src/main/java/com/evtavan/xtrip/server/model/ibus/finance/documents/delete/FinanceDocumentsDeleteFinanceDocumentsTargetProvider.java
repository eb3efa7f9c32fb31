/*
 * Gives the loaded finance document containers to the flow as targets for per-document steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceDocumentsDeleteFinanceDocumentsTargetProvider extends BaseTargetsProvider<EntityContainer<FinanceDocument>> {

    @Override
    public Collection<EntityContainer<FinanceDocument>> getTargets(MessageContext context)
            throws Exception {
        // Returns the same collection object that the load processor stored, which is a HashSet
        // there, so its iteration order does not follow the order of the incoming references.
        return (Collection<EntityContainer<FinanceDocument>>) context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINERS);
    }

}
