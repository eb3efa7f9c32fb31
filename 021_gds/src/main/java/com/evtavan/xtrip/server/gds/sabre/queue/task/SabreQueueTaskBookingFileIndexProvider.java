/*
 * Finds the booking file indexes to process: those that involve Sabre and were created on or after
 * the start date stored by SabreQueueTaskHelper.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.task;

import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class SabreQueueTaskBookingFileIndexProvider extends BaseTargetsProvider<BookingFileIndex> {
    public Collection<BookingFileIndex> getTargets(MessageContext ctx) throws Exception {
        SearchQuery query = new SearchQuery();
        // getStartDate reads a file, so a missing or unparsable date file makes getTargets throw.
        query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.createDate.name(), SabreQueueTaskHelper.getStartDate()));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.gdsNames.name(), GdsName.SABRE));
        // Only these properties are requested, so other index fields may be unset on the results.
        query.getPreferredProperties().add("containerUid");
        query.getPreferredProperties().add("entityType");
        query.getPreferredProperties().add("createDate");
        // Ascending order matters because SabreQueueTaskLogger stores each processed create date
        // as the new start date. Going oldest first moves that date forward. Since the criterion
        // is ge, the last file processed is found again on the next run.
        query.getCriteria().getOrders().put("createDate", SortOrder.ASC);
        return EntityStorage.get().search(BookingFileIndex.class, query).getData();
    }
}
