/*
 * Builds a full itinerary read request for the booking named by the request's PNR. The request is
 * stored as the web-service payload together with the action code "TravelItineraryReadRQ". The
 * context's passive-segments request must be present, because getMandatoryObject fetches it.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRQ;

import org.apache.commons.lang.StringUtils;

public class SabrePassiveSegmentsReadItineraryRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        TravelItineraryReadRQ request = buildRequest(synchRequest);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TravelItineraryReadRQ");
    }

    /**
     * The message always asks for version 3.10.0 with the "FULL" subject area. The PNR goes into
     * UniqueID. If the request is null, the message is returned without a UniqueID.
     */
    private TravelItineraryReadRQ buildRequest(SabrePassiveSegmentsRequest req) {
        TravelItineraryReadRQ request = new TravelItineraryReadRQ();
        request.setVersion("3.10.0");
        TravelItineraryReadRQ.SubjectAreas sa = new TravelItineraryReadRQ.SubjectAreas();
        sa.getSubjectAreaList().add("FULL");
        request.setMessagingDetails(sa);
        if (req != null) {
            if (StringUtils.isBlank(req.getPnr())) {
                // A blank or missing PNR stops the step with an admin-level error, so no read is
                // attempted without a booking locator.
                throw Xeption.forAdmin("В запросе на чтение бронирования не указан PNR, операция невозможна", new Object[0]);
            }
            TravelItineraryReadRQ.UniqueID id = new TravelItineraryReadRQ.UniqueID();
            id.setID(req.getPnr());
            request.setUniqueID(id);
        }
        return request;
    }
}
