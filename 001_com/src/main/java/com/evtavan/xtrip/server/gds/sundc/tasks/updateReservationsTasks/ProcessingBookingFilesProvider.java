/*
 * Finds booking files that have SU NDC among their GDS names and the configured reservation status
 * among their reservation statuses, by searching the booking file index. It returns the source
 * references of the matching index entries. It also records whether anything was found, and
 * UpdateSuNdcBookingFilesDebugHandler reads that flag to decide whether to write debug files.
 */
package com.evtavan.xtrip.server.gds.sundc.tasks.updateReservationsTasks;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * provider for SU NDC booking files with reservations in the configured status
 *
 */
public class ProcessingBookingFilesProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {

    private ReservationStatus reservationStatus;

    @Override
    public void configure(Map<String, String> parameters) {
        // The parameter must be a ReservationStatus constant name; an unknown name makes valueOf
        // throw IllegalArgumentException.
        this.reservationStatus = ReservationStatus.valueOf(parameters.get("reservation-status"));
    }

    @Override
    public Collection<EntityReference<BookingFile>> getTargets(MessageContext ctx) {
        SearchQuery query = new SearchQuery();
        // Both criteria go into the same criterion list of one query; the second one uses the
        // status set in configure.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.gdsNames.name(), GdsName.SU_NDC));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.reservationStatuses.name(), reservationStatus));
        List<BookingFileIndex> data = EntityStorage.get().search(BookingFileIndex.class, query).getData();
        // A set, so index entries that share a source reference collapse by that reference's
        // equality.
        Collection<EntityReference<BookingFile>> result = new HashSet<>();
        data.stream().map(BookingFileIndex::getSource).forEach(result::add);
        // False when the search finds nothing, so the debug handler writes no files for empty
        // runs.
        ctx.putObject(IBusGdsSuNdcContextKeys.IS_NEED_SAVE_DEBUG_INFO, !result.isEmpty());
        return result;
    }

}
