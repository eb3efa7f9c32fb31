/*
 * Chooses the route for the time check by returning "true" or "false". For trips ending at an
 * airport or railway station, both the start and end times must be set; otherwise only the start
 * time is needed. For example, an airport drop-off with a start time but no end time yields
 * "false".
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkTime;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NeedCheckTimeRoutingKeyProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext messageContext) throws Exception {
        TransferReservationCreationParameters params = (TransferReservationCreationParameters)
                messageContext.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        if(params.getTripDetails().getSearchGdsResponse().getEndPlace().getType()==PlaceType.AIRPORT
                ||params.getTripDetails().getSearchGdsResponse().getEndPlace().getType()==PlaceType.RAILWAY_STATION ){
            // These are the cases where CheckTimeRQBuilder formats the end time as the departure
            // time.
            return String.valueOf(params.getTripDetails().getStart().getTime()!=null
                    && params.getTripDetails().getEnd().getTime()!=null);
        }else {
            return String.valueOf(params.getTripDetails().getStart().getTime()!=null);
        }
    }
}
