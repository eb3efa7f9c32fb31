/*
 * Converts a GetTransportNodes response from the context into a SearchLocationResponse with one
 * LocationInfo for each result that has coordinates, and stores it under the transfers location
 * search response key.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.transportNodes;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.LocationInfo;
import com.evtavan.xtrip.server.transfers.SearchLocationResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetTransportNodesRS;

import java.util.Arrays;
import java.util.List;

public class GetTransportNodesRSParser extends BaseProcessor {
    /**
     * Result types that mark a location as accurate; a match on any one of them is enough.
     */
    private static final List<String> typeTriggers = Arrays.asList(
            "street_address",
            "establishment",
            "airport",
            "premise"
    );

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetTransportNodesRS response = (GetTransportNodesRS) ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        SearchLocationResponse gdsResponse = new SearchLocationResponse();
        for (GetTransportNodesRS.Result result : response.getResults()) {
            // Results without a geometry or location are dropped, so a response whose results all
            // lack coordinates yields an empty location list.
            if (result.getGeometry() == null || result.getGeometry().getLocation() == null) {
                continue;
            }
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setFormattedAddress(result.getFormattedAddress());
            locationInfo.setLat(result.getGeometry().getLocation().getLat());
            locationInfo.setLon(result.getGeometry().getLocation().getLng());
            // For types [route, airport], accurate is true because airport is a trigger; for
            // [locality] it is false. getTypes must not be null, or the stream call throws.
            locationInfo.setAccurate(
                    result.getTypes()
                            .stream()
                            .anyMatch(typeTriggers::contains)
            );
            gdsResponse.getLocations().add(locationInfo);
        }
        ctx.putObject(IBusTransfersContextKeys.TRANSFERS_LOCATION_SEARCH_RESPONSE, gdsResponse);
    }
}
