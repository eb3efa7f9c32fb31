/*
 * Turns the route of the flight search parameters into target maps, each assigning every segment a
 * begin and end airport code. Codes for a location come from the dictionary, unless a subclass
 * supplies its own. Locations that cannot be resolved keep their raw code.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.Pair;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFlightsAirportsProvider extends BaseTargetsProvider<Map<RouteSegment, Pair<String>>> {
    /**
     * Translates dictionary references into their IATA codes.
     */
    protected final CodeTranslator codeTranslator = new CodeTranslator(new String[]{CodeSystem.IATA.name()});
    @Override
    public Collection<Map<RouteSegment, Pair<String>>> getTargets(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        List<Map<RouteSegment, Pair<String>>> result = new ArrayList<>();
        // Recursion starts at the first segment with an empty working map, which is filled and
        // emptied as the recursion proceeds.
        buildSearchParams(fsp.getRoute(), 0, new HashMap<>(), result);
        return result;
    }

    // Builds every combination of airport codes over the route; a location already chosen
    // in an earlier segment keeps that same airport code.
    private void buildSearchParams(List<RouteSegment> segments, int index,
                                   HashMap<RouteSegment, Pair<String>> map,
                                   List<Map<RouteSegment, Pair<String>>> result) {
        // Past the last segment, the map holds one complete choice. It is cloned because the
        // working map keeps changing. An empty route yields a single empty map.
        if (index >= segments.size()) {
            result.add(((Map<RouteSegment, Pair<String>>) (map.clone())));
            return;
        }
        RouteSegment routeSeg = segments.get(index);
        List<String> beginCodes = null;
        // If an assigned segment starts or ends at this segment's start, the code it chose there
        // is the only option.
        for (Map.Entry<RouteSegment, Pair<String>> entry : map.entrySet()){
            if (entry.getKey().getLocationBegin().equals(routeSeg.getLocationBegin())){
                beginCodes = new ArrayList<>();
                beginCodes.add(entry.getValue().getFirst());
                break;
            } else if (entry.getKey().getLocationEnd().equals(routeSeg.getLocationBegin())){
                beginCodes = new ArrayList<>();
                beginCodes.add(entry.getValue().getLast());
                break;
            }
        }
        if (beginCodes==null){
            beginCodes = findAirportsCodes(routeSeg.getLocationBegin());
        }

        // For example, take X→Y then Y→X, where X has airports X1 and X2. The second leg reuses
        // the first leg's codes, giving 2 combinations instead of 4.
        List<String> endCodes = null;
        for (Map.Entry<RouteSegment, Pair<String>> entry : map.entrySet()){
            if (entry.getKey().getLocationBegin().equals(routeSeg.getLocationEnd())){
                endCodes = new ArrayList<>();
                endCodes.add(entry.getValue().getFirst());
                break;
            } else if (entry.getKey().getLocationEnd().equals(routeSeg.getLocationEnd())){
                endCodes = new ArrayList<>();
                endCodes.add(entry.getValue().getLast());
                break;
            }
        }
        if (endCodes==null){
            endCodes = findAirportsCodes(routeSeg.getLocationEnd());
        }
        for (String beginCode : beginCodes) {
            for (String endCode : endCodes) {
                // Each iteration overwrites this segment's pair, so the map holds exactly one
                // choice per segment up to index.
                map.put(routeSeg, new Pair<>(beginCode,endCode));
                buildSearchParams(segments, index + 1, map, result);
            }
        }
        // Removing the segment restores the map as the caller left it, so sibling branches see no
        // stale choice.
        map.remove(routeSeg);
    }

    /**
     * Subclass codes take precedence, otherwise the IATA codes of the city's airports are used. If
     * neither yields a code, the list is empty and no combination comes from this branch.
     */
    private List<String> findAirportsCodes(DictionaryReference<GeoLocation> locRef) {
        List<String> codes = new ArrayList<>();
        GeoLocation loc = DictionaryCache.get().resolveReference(locRef);
        if (loc==null) {
            codes.add(locRef.getCode());
            return codes;
        }
        List<String> customCodes = buildCustomCodes(locRef);
        if (customCodes.size()>0) return customCodes;
        List<DictionaryReference<GeoLocation>> locations = DictHelper.findAirportsByCity(locRef);
        for (DictionaryReference<GeoLocation> ref : locations){
            codes.add(codeTranslator.getNativeCode(ref));
        }
        return codes;
    }

    /**
     * Subclasses can override this hook. A non-empty result replaces the airport lookup for that
     * location.
     */
    protected List<String> buildCustomCodes(DictionaryReference<GeoLocation> locRef) {
        return Collections.emptyList();
    }
}
