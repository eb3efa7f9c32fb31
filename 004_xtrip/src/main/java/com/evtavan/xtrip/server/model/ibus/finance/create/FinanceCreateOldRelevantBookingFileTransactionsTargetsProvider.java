/*
 * Gathers the stored transactions split from the booking file in the context, limited to the
 * context organization and to operation dates after the given one. Matching TransactionSplitIndex
 * rows are found through EntityStorage, and each row's source is resolved into a transaction
 * container. Each container is returned once, in search order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Provides financial transactions of the booking file dated later than transaction operation date
 */
public class FinanceCreateOldRelevantBookingFileTransactionsTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {
    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        // The booking reference is read under a booking context key, while the organization and
        // the date use finance keys.
        EntityReference<BookingFile> bookingFile = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_REFERENCE);

        Collection<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // The rows must match the booking uid and the organization and have an operation date
        // strictly greater than the given one, so a row dated on the operation date itself is
        // excluded.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.organization.name(), organization));
        query.getCriteria().getCriterions().add(SearchCriterion.gt(TransactionSplitIndex.Property.operationDate.name(), operationDate));
        query.getPreferredProperties().add("uid");
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        // Index rows whose source resolves to null are dropped. A transaction reached through
        // several rows is kept only once, because each container is checked against the list
        // before it is added.
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer == null || transactionContainers.contains(transactionContainer)) {
                continue;
            }
            transactionContainers.add(transactionContainer);
        }
        return transactionContainers;
    }
}
