/*
 * Supplies as targets the finance document references listed on the shipment in the context. They
 * are returned as the shipment hands them out, without resolving them through storage.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinDocsFinanceDocumentsReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<FinanceDocument>> {

    @Override
    public Collection<EntityReference<FinanceDocument>> getTargets(MessageContext ctx) throws Exception {
        Shipment shipment = (Shipment) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        return shipment.getFinanceDocuments();
    }

}
