/*
 * Maps railway station codes to the codes of their geographic locations and countries, looked up
 * in the dictionary cache, for rule matching.
 */
package com.evtavan.xtrip.common.railway.model.rules.standart;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Codes the rules match railway stations by.
 */
public final class RailwayProxyHelper {

    private RailwayProxyHelper() {
    }

    /**
     * The codes of the places the stations lie in: their location and their country.
     */
    public static Collection<String> collectRailwayStationCodes(Set<String> stationCodes) {
        // The linked set keeps first-seen order and drops repeats, so two stations in one city add
        // that city and country once.
        Set<String> result = new LinkedHashSet<>();
        // With no published dictionary cache nothing can be looked up, and the empty set is
        // returned.
        if (!Environment.isPublished(DictionaryCache.class)) {
            return result;
        }
        for (String code : stationCodes) {
            RailwayStation station = DictionaryCache.get().findByCode(RailwayStation.class, code);
            if (station != null) {
                if (station.getGeoLocation() != null) {
                    result.add(station.getGeoLocation().getCode());
                }
                if (station.getCountry() != null) {
                    result.add(station.getCountry().getCode());
                }
            }
        }
        return result;
    }
}
