/*
 * Produces one search-index record per bookability item. create reads the entity from the
 * container, hands a fresh GdsBookabilityItemIndexData to updateIndexData and adds the filled
 * record to the caller's collection. updateIndexData copies the item's fields, stores the full
 * number built by TextUtil.buildFullNumber, and sets the aggregated text from a DataAggregator fed
 * with selected values. Because updateIndexData is protected, a subclass can change what is
 * indexed there.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItemIndex;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItemIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class GdsBookabilityIndexHandler implements
        IndexHandler<GdsBookabilityItem, GdsBookabilityItemIndex> {

    @Override
    public Class<? extends BaseIndexData<GdsBookabilityItem, GdsBookabilityItemIndex>> getDataClass() {
        return GdsBookabilityItemIndexData.class;
    }

    @Override
    public Class<GdsBookabilityItemIndex> getIndexClass() {
        return GdsBookabilityItemIndex.class;
    }

    @Override
    public Class<GdsBookabilityItem> getEntityType() {
        return GdsBookabilityItem.class;
    }

    @Override
    public void create(EntityContainer<GdsBookabilityItem> etc, Collection<BaseIndexData<GdsBookabilityItem, GdsBookabilityItemIndex>> indexes) {
        GdsBookabilityItem item = etc.getEntity();
        GdsBookabilityItemIndexData data = new GdsBookabilityItemIndexData();
        updateIndexData(data, item);
        indexes.add(data);
    }

    protected void updateIndexData(GdsBookabilityItemIndexData data,
                                   GdsBookabilityItem item) {
        data.setGds(item.getGds());
        data.setDepartureLocation(item.getDepartureLocation());
        data.setArrivalLocation(item.getArrivalLocation());
        data.setAirline(item.getAirline());
        data.setDateBegin(item.getDateBegin());
        data.setDateEnd(item.getDateEnd());
        data.setDate(item.getDate());
        data.setDescription(item.getDescription());
        data.setFlightNumber(item.getFlightNumber());
        data.setBookingClass(item.getBookingClass());
        data.setSeatsCount(item.getSeatsCount());
        data.setPassengerTypes(item.getPassengerTypes());
        // The full number is computed once and used both as the stored number and as an aggregated
        // value, so the two always agree.
        String number = TextUtil.buildFullNumber(item);
        data.setNumber(number);
        // Ten values go into the aggregated text in this order: date, begin and end dates,
        // airline, arrival and departure locations, GDS, description, full number and flight
        // number. Booking class, seat count and passenger types are stored but not aggregated.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(item.getDate());
        aggregator.aggregate(item.getDateBegin());
        aggregator.aggregate(item.getDateEnd());
        aggregator.aggregate(item.getAirline());
        aggregator.aggregate(item.getArrivalLocation());
        aggregator.aggregate(item.getDepartureLocation());
        aggregator.aggregate(item.getGds());
        aggregator.aggregate(item.getDescription());
        aggregator.aggregate(number);
        aggregator.aggregate(item.getFlightNumber());
        data.setAggregatedData(aggregator.toString());
    }

}
