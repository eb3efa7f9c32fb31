/*
 * Collects references to the payment documents dated after the context's operation date. It
 * searches BasicPaymentDocumentIndex through EntityStorage with a not-null check and a
 * strictly-later check on the date property, and requests the uid property. Each row's source
 * reference is folded into an insertion-ordered set, which is returned.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceInitializationRelevantPaymentDocumentsTargetsProvider
        extends BaseTargetsProvider<EntityReference<BasePaymentDocument>> {

    @Override
    public Collection<EntityReference<BasePaymentDocument>> getTargets(MessageContext context) throws Exception {
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        // The LinkedHashSet keeps search order and holds one entry per source document, even if
        // several index rows point to it.
        Set<EntityReference<BasePaymentDocument>> paymentDocumentsReferences = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ne(BasicPaymentDocumentIndex.Property.date.name(), null));
        // The comparison is strict, so a document dated exactly at the operation date is left out.
        query.getCriteria().getCriterions().add(SearchCriterion.gt(BasicPaymentDocumentIndex.Property.date.name(), operationDate));
        query.getPreferredProperties().add("uid");
        List<BasicPaymentDocumentIndex> paymentDocumentIndexes = EntityStorage.get().search(BasicPaymentDocumentIndex.class, query).getData();
        for (BasicPaymentDocumentIndex paymentDocumentIndex : paymentDocumentIndexes) {
            // The index row's source is the payment document itself, and that reference is what
            // becomes a target.
            EntityReference<BasePaymentDocument> paymentDocumentReference = paymentDocumentIndex.getSource();
            if (!paymentDocumentsReferences.contains(paymentDocumentReference)) {
                paymentDocumentsReferences.add(paymentDocumentReference);
            }
        }
        return paymentDocumentsReferences;
    }
}
