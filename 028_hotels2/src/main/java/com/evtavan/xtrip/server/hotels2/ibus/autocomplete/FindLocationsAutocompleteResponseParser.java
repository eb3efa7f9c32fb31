/*
 * Maps the aggregator's location autocomplete results to dictionary cities. The codes of each
 * returned location are looked up as CITY entries and the first match is kept. Missing coordinates
 * are filled from the aggregator data, and distinct matches that carry a HOTEL_AGGREGATOR code
 * variant are collected up to a limit. It publishes the city list and an availability map whose
 * values are all null.
 */
package com.evtavan.xtrip.server.hotels2.ibus.autocomplete;

import com.evtavan.hotels.web.ws.CodeEntry;
import com.evtavan.hotels.web.ws.GeoLocationExtInfo;
import com.evtavan.xtrip.common.hotels2.model.FindHotelsAutocompleteParameters;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FindLocationsAutocompleteResponseParser extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        var params=(FindHotelsAutocompleteParameters)ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AUTOCOMPLETE_PARAMS);
        var locations=(List<GeoLocationExtInfo>)ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        List<GeoLocation> summaryList = new ArrayList<>();
        Map<GeoLocation, Boolean> hotelAvailabilityMap = new HashMap<>();
        if(locations != null) {
            DictionaryCache.get();
            // Each location turns into either a city or null, and the nulls are dropped by the
            // first filter after this step.
            locations.stream().map(aggLoc-> {
                if(CollectionUtil.isEmpty(aggLoc.getCodes())) {
                    return null;
                }
                // Codes are tried in the order the aggregator lists them, with blank ones skipped,
                // and the first city found for any code wins.
                GeoLocation geoLocation=aggLoc.getCodes().stream()
                        .map(CodeEntry::getCode)
                        .filter(TextUtil::nonBlank)
                        .map(code-> DictHelper.findGeoLocationByCode(code, LocationType.CITY))
                        .flatMap(Collection::stream)
                        .findFirst().orElse(null);
                if(geoLocation==null) {
                    return null;
                }
                // Coordinates are replaced only when the city has a zero latitude or longitude and
                // the aggregator gives both as non-zero. Example: a city at 48.85, 0 with
                // aggregator location 48.86, 2.35 ends up at 48.86, 2.35, because both values are
                // taken from the aggregator.
                if((geoLocation.getLatitude()==0 || geoLocation.getLongitude()==0)
                        && aggLoc.getLocation()!=null
                        && aggLoc.getLocation().getLatitude()!=0.0
                        && aggLoc.getLocation().getLongitude()!=0.0) {
                    geoLocation.setLatitude(aggLoc.getLocation().getLatitude());
                    geoLocation.setLongitude(aggLoc.getLocation().getLongitude());
                }
                // The map entry is made inside the map step, before the code-variant filter,
                // distinct and limit run, so the map can hold cities that never reach summaryList.
                hotelAvailabilityMap.put(geoLocation, null);
                return geoLocation;
            })
                    .filter(Objects::nonNull)
                    .filter(geoLocation-> geoLocation.getCodeVariants().get(CodeSystem.HOTEL_AGGREGATOR.name())!=null)
                    .distinct()
                    .limit(params.getLimit()!=null?params.getLimit():20)
                    .forEach(summaryList::add);
        }
        ctx.putObject(IBusHotelsContextKeys.HOTELS_CITIES_SUMMARY_LIST, summaryList);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_CITIES_HOTEL_AVAILABILITY_MAP, hotelAvailabilityMap);
    }
}
