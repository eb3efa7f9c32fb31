/*
 * Fills the city filter set in the context with the destination and origin IATA location codes of
 * every data item in the single airline profile of the response. The set is read from the context
 * and changed in place, so an earlier step must have put it there.
 */
package com.evtavan.xtrip.server.gds.mixvel.cityFilter;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01.AirlineProfileDataItemType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01.AirlineProfileType;
import https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01.MixvelAirlineProfileRS;

import java.util.List;
import java.util.Set;

public class CityFilterAirLineResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        MixvelAirlineProfileRS response = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        Set<String> cities = ctx.getMandatoryObject(IBusGdsContextKeys.CITY_FILTER_CITIES);
        List<AirlineProfileDataItemType> airlineProfileDataItem = CollectionUtil.single(response.getResponse().getAirlineProfile()).getAirlineProfileDataItem();
        // When isNotEmpty reports no items, the set is left as it is.
        if (CollectionUtil.isNotEmpty(airlineProfileDataItem)) {
            airlineProfileDataItem.forEach(airlineProfileDataItemType -> {
                // Each item adds two codes, destination then origin. For example, items with
                // origin X and destination Y, and origin Y and destination Z, leave the set
                // holding X, Y and Z, since a Set keeps the repeated Y once.
                cities.add(airlineProfileDataItemType.getOfferDestPoint().getIATALocationCode().getValue());
                cities.add(airlineProfileDataItemType.getOfferOriginPoint().getIATALocationCode().getValue());
            });
        }
    }
}
