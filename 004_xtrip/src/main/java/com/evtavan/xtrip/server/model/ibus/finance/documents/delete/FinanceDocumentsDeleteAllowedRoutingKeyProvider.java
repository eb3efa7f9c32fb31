/*
 * Decides whether a batch of finance documents may be deleted, and returns the routing key "YES"
 * or "NO" to the message flow. It reads the document containers stored under
 * FINANCE_DOCUMENT_CONTAINERS, so it runs after the step that fills that collection.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class FinanceDocumentsDeleteAllowedRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        Collection<EntityContainer<FinanceDocument>> financeDocumentsContainers = (Collection<EntityContainer<FinanceDocument>>) context.getMandatoryObject(
                IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINERS);
        // A document counts as not deletable when it has at least one payment item, and one such
        // document turns the whole batch to NO.
        List<EntityContainer<FinanceDocument>> notDeletableDocuments = financeDocumentsContainers.stream()
                .filter(ctr->!ctr.getEntity().getPaymentItems().isEmpty())
                .collect(Collectors.toList());
        if(!notDeletableDocuments.isEmpty()) {
            // The full numbers of the blocked documents are joined with ", " into a single error
            // parameter, so two blocked documents give "A, B".
            String numbers = notDeletableDocuments.stream()
                    .map(ctr-> TextUtil.buildFullNumber(ctr.getEntity()))
                    .collect(Collectors.joining(", "));
            context.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceDocuments_financeDocumentDeleteFailed, new Object[]{
                    numbers
            }));
        }
        // The error message is added before NO is returned, so callers see which documents blocked
        // the delete; an empty collection returns YES and adds no message.
        return notDeletableDocuments.isEmpty() ? "YES" : "NO";
    }

}
