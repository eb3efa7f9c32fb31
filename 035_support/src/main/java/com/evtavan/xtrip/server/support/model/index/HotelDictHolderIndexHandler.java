/*
 * Builds the index record for a HotelDictHolder, copying the hotel property number, the name, the
 * codes of country, city and brand and the star count, and putting country, city and name into an
 * aggregated search string.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolder;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndex;
import com.evtavan.xtrip.common.support.model.dict.HotelDictHolderIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class HotelDictHolderIndexHandler implements IndexHandler<HotelDictHolder, HotelDictHolderIndex> {
    @Override
    public Class<? extends BaseIndexData<HotelDictHolder, HotelDictHolderIndex>> getDataClass() {
        return HotelDictHolderIndexData.class;
    }

    @Override
    public Class<HotelDictHolderIndex> getIndexClass() {
        return HotelDictHolderIndex.class;
    }

    @Override
    public Class<HotelDictHolder> getEntityType() {
        return HotelDictHolder.class;
    }

    @Override
    public void create(EntityContainer<HotelDictHolder> etc, Collection<BaseIndexData<HotelDictHolder, HotelDictHolderIndex>> indexes) {
        HotelDictHolderIndexData data = new HotelDictHolderIndexData();
        HotelDictHolder holder = etc.getEntity();
        // A null holder adds nothing to indexes, so that entity gets no index record.
        if (holder != null) {
            data.setHotelId(holder.getSabreHotelPropertyNumber());
            // Missing country, city or brand become empty strings and missing stars become 0, so
            // these fields never hold null; name and hotel id are copied as they are.
            data.setCountry(holder.getCountry() != null ? holder.getCountry().getCode() : "");
            data.setCity(holder.getCity() != null ? holder.getCity().getCode() : "");
            data.setName(holder.getName());
            data.setBrand(holder.getBrand() != null ? holder.getBrand().getCode() : "");
            data.setStars(holder.getStars() != null ? holder.getStars() : 0);

            DataAggregator aggregator = new DataAggregator();
            // The aggregator receives the country and city objects themselves, not the codes
            // stored above; brand and stars are not aggregated.
            aggregator.aggregate(holder.getCountry());
            aggregator.aggregate(holder.getCity());
            aggregator.aggregate(holder.getName());
            data.setAggregatedData(aggregator.toString());

            indexes.add(data);
        }
    }
}
