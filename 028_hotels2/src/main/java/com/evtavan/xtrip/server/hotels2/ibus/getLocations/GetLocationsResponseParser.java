/*
 * Turns the aggregator's geo location dictionary into a list of geo locations and stores it in the
 * message context. Each dictionary entry yields one GeoLocation, in response order. Coordinates,
 * type and country come from the nested location, and translations are filled by the shared
 * geo-locations response processor.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getLocations;

import com.evtavan.hotels.web.ws.GeoLocationDictionary;
import com.evtavan.hotels.web.ws.GeoLocationExtInfo;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.getGeoLocations.GetGeoLocationsResponseProcessor;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class GetLocationsResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GeoLocationDictionary response = (GeoLocationDictionary)
                ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_GEO_LOCATIONS, parseLocations(response));
    }

    private List<GeoLocation> parseLocations(GeoLocationDictionary response) {
        // An entry with no nested location still produces a GeoLocation, only without coordinates,
        // type or country, so the list length always equals the number of entries.
        return response.getGeolocations().getGeolocation().stream().map(info -> {
            GeoLocation result = new GeoLocation();
            // Coordinates, type and country are filled only when both the outer and inner location
            // exist; the country is set only when the location carries one.
            Optional.ofNullable(info.getLocation())
                    .map(GeoLocationExtInfo::getLocation)
                    .ifPresent(loc -> {
                        result.setLongitude(loc.getLongitude());
                        result.setLatitude(loc.getLatitude());
                        result.setType(HotelsBaseHelper.convertGeoLocationTypeFromGds(loc.getType()));
                        if (loc.getCountry() != null) {
                            // The country is resolved as a dictionary reference from its code
                            // rather than copied from the response object.
                            result.setCountry(HotelsBaseHelper.getDictReference(Country.class, loc.getCountry().getCode()));
                        }
                    });
            // The outer location is passed here even when it is null, because this call runs
            // outside the Optional chain.
            GetGeoLocationsResponseProcessor.updateTranslations(info.getLocation(), result);
            return result;
        }).collect(Collectors.toList());
    }
}
