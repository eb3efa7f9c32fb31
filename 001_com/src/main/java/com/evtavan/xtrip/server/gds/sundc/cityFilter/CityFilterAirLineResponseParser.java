/*
 * Collects the cities served in an airline profile response. For each profile data item it adds
 * the origin and destination location codes to the city set already in the context. The set is
 * changed in place and nothing new is stored, so a set must already sit under the city filter key
 * before this runs.
 */
package com.evtavan.xtrip.server.gds.sundc.cityFilter;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Set;

import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.AirlineProfileDataItemType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.AirlineProfileType;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.IATAAirlineProfileRS;
import org.iata.iata._2015._00._2018_2.iata_airlineprofilers.OfferFilterCriteriaType;

public class CityFilterAirLineResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAAirlineProfileRS response = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Set<String> cities = ctx.getMandatoryObject(IBusGdsContextKeys.CITY_FILTER_CITIES);
        // The response must hold exactly one airline profile. A null or empty item list leaves the
        // set unchanged.
        List<AirlineProfileDataItemType> airlineProfileDataItem = CollectionUtil.single(response.getResponse().getAirlineProfile()).getAirlineProfileDataItem();
        if(CollectionUtil.isNotEmpty(airlineProfileDataItem)) {
            airlineProfileDataItem.stream().forEach(airlineProfileDataItemType -> {
                // Each item must carry exactly one offer filter criteria. A code that is already
                // in the set is not added twice.
                cities.add(CollectionUtil.single(airlineProfileDataItemType.getOfferFilterCriteria()).getOfferDestPoint().getIATALocationCode());
                cities.add(CollectionUtil.single(airlineProfileDataItemType.getOfferFilterCriteria()).getOfferOriginPoint().getIATALocationCode());
            });
        }
    }
}
