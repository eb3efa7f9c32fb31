/*
 * Turns the user's transfer search request into a booking-system request for one direction. It
 * copies the transfer type, coordinates, start subaddresses and duration into the new request,
 * swapping start and end coordinates when configured for the return direction. The new request and
 * the direction flag are then stored in the context for later steps.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsRequest;
import com.evtavan.xtrip.server.transfers.SearchRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Map;

public class CreateGdsRequestProcessor extends BaseProcessor {

    /**
     * Set from the "backDirection" parameter; it stays false when the parameter is absent or is
     * anything other than "true".
     */
    private boolean backDirection = false;

    public void configure(Map<String, String> parameters) {
        if (parameters.containsKey("backDirection")) {
            backDirection = Boolean.parseBoolean(parameters.get("backDirection"));
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchRequest request = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_REQUEST);
        SearchGdsRequest gdsRequest = new SearchGdsRequest();
        gdsRequest.setTransferType(request.getTransferType());
        
        // For the return leg the route is reversed: a request from an airport to a hotel becomes a
        // request from the hotel to the airport.
        if (backDirection) {
            gdsRequest.setStartPlaceCoordinates(request.getEndPlaceCoordinates());
            gdsRequest.setEndPlaceCoordinates(request.getStartPlaceCoordinates());
        } else {
            gdsRequest.setStartPlaceCoordinates(request.getStartPlaceCoordinates());
            gdsRequest.setEndPlaceCoordinates(request.getEndPlaceCoordinates());
        }
        
        // The start subaddresses are copied in both directions, even when the coordinates are
        // swapped.
        gdsRequest.getSubaddresses().addAll(request.getStartSubadresses());
        gdsRequest.setDuration(request.getDuration());
        
        ctx.putObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_REQUEST, gdsRequest);
        // Storing the flag lets later steps tell which leg this request belongs to.
        ctx.putObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_IS_BACK_DIRECTION, backDirection);
    }
}
