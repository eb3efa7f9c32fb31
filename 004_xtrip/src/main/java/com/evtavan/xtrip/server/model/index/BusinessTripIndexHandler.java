/*
 * Indexes a business trip into one record holding its container uid, number, created date, client,
 * status and the booking files it links to. create owns the record and the aggregator; updateData
 * fills both, then create stores the aggregator text and appends the record.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.trip.BusinessTrip;
import com.evtavan.xtrip.common.model.trip.BusinessTripBookingFile;
import com.evtavan.xtrip.common.model.trip.BusinessTripIndex;
import com.evtavan.xtrip.common.model.trip.BusinessTripIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class BusinessTripIndexHandler implements IndexHandler<BusinessTrip, BusinessTripIndex> {

    @Override
    public Class<? extends BaseIndexData<BusinessTrip, BusinessTripIndex>> getDataClass() {
        return BusinessTripIndexData.class;
    }

    @Override
    public Class<BusinessTripIndex> getIndexClass() {
        return BusinessTripIndex.class;
    }

    @Override
    public Class<BusinessTrip> getEntityType() {
        return BusinessTrip.class;
    }

    @Override
    public void create(EntityContainer<BusinessTrip> etc, Collection<BaseIndexData<BusinessTrip, BusinessTripIndex>> indexes) {
        BusinessTripIndexData data = new BusinessTripIndexData();
        DataAggregator aggregator = new DataAggregator();
        updateData(data, aggregator, etc);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    protected void updateData(BusinessTripIndexData data, DataAggregator aggregator, EntityContainer<BusinessTrip> etc) {
        var trip = etc.getEntity();
        // This is the container's uid, not a uid taken from the trip entity.
        data.setContainerUid(etc.getUid());
        data.setNumber(trip.getNumber());
        data.setCreated(trip.getCreated());
        data.setClient(trip.getClient());
        data.setStatus(trip.getStatus());
        // Null links and links without a booking file are dropped, and distinct removes repeats by
        // equals, so a trip listing the same booking file twice records it once.
        List<EntityReference<BookingFile>> bookingFiles = trip.getBookingFiles()
                .stream()
                .filter(Objects::nonNull)
                .map(BusinessTripBookingFile::getBookingFile)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        data.setBookingFiles(bookingFiles);
        aggregator.aggregate(trip.getNumber());
        aggregator.aggregate(trip.getClient());
        aggregator.aggregate(trip.getStatus());
        // The whole reference list goes to the aggregator as one value; the created date and
        // container uid are not aggregated.
        aggregator.aggregate(bookingFiles);
    }

}
