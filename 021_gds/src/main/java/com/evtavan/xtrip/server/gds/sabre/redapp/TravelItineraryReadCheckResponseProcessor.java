/*
 * Stops the workflow when a travel itinerary read shows a segment whose status marks seats or
 * segments as cancelled by the airline. It reads the response payload and the optional workflow
 * command from the context. It looks up the status of each reservation item's first flight segment
 * in a fixed table and throws a localized Xeption on the first match. The check is skipped when
 * the command is CANCEL.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRS;

import java.util.HashMap;
import java.util.Map;

public class TravelItineraryReadCheckResponseProcessor extends BaseProcessor {
    /**
     * Maps a segment status code to its user-facing message. It is filled once in the static block
     * and only read afterwards. Any status that is not one of the four keys yields null, so it
     * passes the check.
     */
    private static final Map<String, L10nMessage> ERROR_STATUS_TRANSLATIONS = new HashMap<>();

    static {
        ERROR_STATUS_TRANSLATIONS.put("HX", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_NOT_POSSIBLE_AS_ONE_OR_MORE_SEGMENTS_CANCELED_BY_AIRLINE"));
        ERROR_STATUS_TRANSLATIONS.put("UC", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE"));
        ERROR_STATUS_TRANSLATIONS.put("NO", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_NO_STATUS"));
        ERROR_STATUS_TRANSLATIONS.put("UN", L10nResourcesManager.createL10nMessage("GDS_SABRE_EXCEPTION_OPERATION_IS_IMPOSSIBLE_BECAUSE_THE_SEATS_ON_ONE_OF_THE_FLIGHTS_CANCELED_BY_THE_AIRLINE_UN_STATUS"));
    }


    @Override
    public void process(MessageContext ctx) throws Exception {
        TravelItineraryReadRS response = (TravelItineraryReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        String command = (String) ctx.getObject(IBusGdsSabreContextKeys.WORKFLOW_COMMAND);
        // A null item list means there is nothing to check, and the method returns without error.
        // The objects above the item list are dereferenced without null checks.
        if (response.getTravelItinerary().getItineraryInfo().getReservationItems().getItemList() != null)
            for (TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item item :
                    response.getTravelItinerary().getItineraryInfo().getReservationItems().getItemList()) {
                if (item.getFlightSegmentList() != null && !item.getFlightSegmentList().isEmpty()) {
                    // Only the first flight segment of each item is examined. Items with no flight
                    // segments are skipped.
                    TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment sabreFs = item.getFlightSegmentList().get(0);
                    L10nMessage errorMessage = ERROR_STATUS_TRANSLATIONS.get(sabreFs.getStatus());
                    // The comparison ignores case, so "cancel" also suppresses the error, while a
                    // missing command (null) does not. For example, status "UC" with a null
                    // command throws, and status "HX" with command "Cancel" passes silently.
                    if (errorMessage!=null&&!"CANCEL".equalsIgnoreCase(command)){
                        throw new Xeption(errorMessage, null, null, null);
                    }
                }
            }
    }
}
