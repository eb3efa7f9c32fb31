/*
 * Supplies the targets for iterating over a prepayment finance document. It reads the mandatory
 * prepayment document container from the message context and returns its payment item references.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;

public class FinanceDocumentsCommonPrepaymentDocumentPaymentItemsTargetProvider extends BaseTargetsProvider<NestedEntityReference<PaymentItemsList, PaymentItem>> {

    @Override
    public Collection<NestedEntityReference<PaymentItemsList, PaymentItem>> getTargets(MessageContext ctx) throws Exception {
        EntityContainer<FinanceDocument> financeDocumentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_CONTAINER);
        // Copying into a new ArrayList gives the caller its own list, so adding or removing
        // entries does not change the document's collection; the reference objects themselves are
        // shared.
        return new ArrayList<NestedEntityReference<PaymentItemsList, PaymentItem>>(financeDocumentContainer.getEntity().getPaymentItems());
    }
}
