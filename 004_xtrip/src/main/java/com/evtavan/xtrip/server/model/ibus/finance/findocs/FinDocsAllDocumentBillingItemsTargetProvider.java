/*
 * Collects a finance document's billing items as targets for the bus pipeline. It reads the
 * storage context and the document from the message context, then resolves each nested billing
 * item reference through that storage context. The items come back in the document's own order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class FinDocsAllDocumentBillingItemsTargetProvider extends BaseTargetsProvider<BillingItem> {

    @Override
    public Collection<BillingItem> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        FinanceDocument document = (FinanceDocument) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
        // The list is sized to the reference count because exactly one resolved item is added per
        // reference. A document with three references yields a three-element list, and an empty
        // document yields an empty one.
        Collection<BillingItem> result = new ArrayList<>(document.getBillingItems().size());
        for (NestedEntityReference<BillingItemsList, BillingItem> billingItemRef : document.getBillingItems()) {
            // Resolution goes through the shared storage context sc rather than a fresh lookup, so
            // it sees the same entity state as the other steps using that context.
            BillingItem billingItem = EntityStorageHelper.resolve(billingItemRef, sc);
            result.add(billingItem);
        }
        return result;
    }
}
