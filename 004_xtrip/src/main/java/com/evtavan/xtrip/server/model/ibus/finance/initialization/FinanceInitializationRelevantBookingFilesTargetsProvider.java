/*
 * Picks the booking files that have at least one product relevant to finance initialization after
 * the context's operation date. It builds a query over CommonProductFopIndex from two inputs: that
 * date and the relevant product statuses supplied by the finance handler in the context. It runs
 * the query through EntityStorage and collapses the hits into an insertion-ordered set with one
 * booking file reference per source.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHandler;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceInitializationRelevantBookingFilesTargetsProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {

    @Override
    public Collection<EntityReference<BookingFile>> getTargets(MessageContext context) throws Exception {
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        // The handler supplies the status list, so which product statuses count is decided by the
        // handler, not by this provider.
        FinanceIbusHandler handler = context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_HANDLER);
        Set<EntityReference<BookingFile>> bookingFileReferences = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        // Rows whose ticket type is FAKE are excluded before any other filter applies.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductFopIndex.Property.ticketType.name(), TicketType.FAKE));
        // Each relevant status becomes one equality criterion, and these are joined into a single
        // OR group, so a row matches if its status equals any of them.
        List<SearchCriterion> criterions = handler.getRelevantProductStatuses().stream()
                .map(item -> SearchCriterion.eq(CommonProductFopIndex.Property.status.name(), item)).collect(Collectors.toList());
        // With an empty status list no status filter is added at all, so rows of every status pass
        // rather than none, and or() is never built with zero operands.
        if (criterions.size() > 0) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        }
        // A row passes if any one of its issue, unhold or fop dates is set and strictly later than
        // the operation date. For example, with an operation date of the 10th, a product issued on
        // the 5th but with an fop date of the 12th still matches.
        query.getCriteria().getCriterions().add(SearchCriterion.or(new SearchCriterion[]{
                SearchCriterion.and(new SearchCriterion[]{
                        SearchCriterion.ne(CommonProductFopIndex.Property.issueDate.name(), null),
                        SearchCriterion.gt(CommonProductFopIndex.Property.issueDate.name(), operationDate)
                }),
                SearchCriterion.and(new SearchCriterion[]{
                        SearchCriterion.ne(CommonProductFopIndex.Property.unholdDate.name(), null),
                        SearchCriterion.gt(CommonProductFopIndex.Property.unholdDate.name(), operationDate)
                }),
                SearchCriterion.and(new SearchCriterion[]{
                        SearchCriterion.ne(CommonProductFopIndex.Property.fopDate.name(), null),
                        SearchCriterion.gt(CommonProductFopIndex.Property.fopDate.name(), operationDate)
                }),
        }));
        // Rows whose refuse flag equals TRUE are excluded; the filter is written as
        // not-equal-to-true rather than equal-to-false.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductFopIndex.Property.refuse.name(), Boolean.TRUE));
        query.getPreferredProperties().add("uid");
        List<CommonProductFopIndex> commonProductFopIndexes = EntityStorage.get().search(CommonProductFopIndex.class, query).getData();
        for (CommonProductFopIndex commonProductFopIndex : commonProductFopIndexes) {
            // Several products can share one booking file, so the same source can come back more
            // than once. The set keeps it only at the position of its first hit.
            EntityReference<BookingFile> bookingFileReference = commonProductFopIndex.getSource();
            if (!bookingFileReferences.contains(bookingFileReference)) {
                bookingFileReferences.add(bookingFileReference);
            }
        }
        return bookingFileReferences;
    }
}
