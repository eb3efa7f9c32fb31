/*
 * Builds the check-time request for a transfer reservation from the reservation creation
 * parameters. The start point's time becomes the pickup time, the search response's trip id
 * becomes the price id, and rental transfers add a rent flag and a duration. The request is
 * wrapped with the CheckTime operation and stored for the sending step, and CheckTimeRSParser
 * reads the response.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkTime;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.transfers.PlaceType;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CheckTimeRQ;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class CheckTimeRQBuilder extends BaseProcessor{
    public void process(MessageContext messageContext) throws Exception {
       CheckTimeRQ rq = new CheckTimeRQ();
       TransferReservationCreationParameters params = (TransferReservationCreationParameters)
                messageContext.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Times are formatted with the API helper's shared date-time pattern;
        // NeedCheckTimeRoutingKeyProvider returns "false" when the start time is null.
        rq.setPickupTime(IwayAPIHelper.patternDateTime.format(params.getTripDetails().getStart().getTime()));
        setConnectionTime(rq, params);
        rq.setPriceId(params.getTripDetails().getSearchGdsResponse().getGdsTripId());
       if(params.getTransferType().equals(TransferType.RENT)){
           rq.setIsRent(true);
           rq.setDuration(params.getTripDetails().getDuration());
       }
       IwayNgRequestParams requestParams = new IwayNgRequestParams();
       requestParams.setOperation(IwayNgOperation.CheckTime);
       // The language goes into both the URL parameters and the request body; when it is blank,
       // neither is set.
       if (TextUtil.nonBlank(params.getLang())) {
           requestParams.getUrlParameters().put("lang", new String[]{params.getLang()});
           rq.setLang(params.getLang());
       }
       requestParams.setRequest(rq);
       messageContext.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }

    /**
     * Departure time is set only when the end place is an airport or railway station, the same
     * test NeedCheckTimeRoutingKeyProvider uses before it also requires an end time.
     */
    private void setConnectionTime(CheckTimeRQ rq, TransferReservationCreationParameters params) {
        if(params.getTripDetails().getSearchGdsResponse().getEndPlace().getType()==PlaceType.AIRPORT
                ||params.getTripDetails().getSearchGdsResponse().getEndPlace().getType()==PlaceType.RAILWAY_STATION ){
            rq.setDepartureTime(IwayAPIHelper.patternDateTime.format(params.getTripDetails().getEnd().getTime()));
        }
    }
}
