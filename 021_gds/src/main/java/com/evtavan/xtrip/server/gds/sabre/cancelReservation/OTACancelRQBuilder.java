/*
 * Puts a Sabre OTA_CancelLLSRQ request into the context that cancels the whole itinerary. It reads
 * nothing from the context, so it builds the same request every time. The host command is asked to
 * be returned in the response.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

public class OTACancelRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTACancelRQ request = buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_CancelLLSRQ");
    }

    private OTACancelRQ buildRequest() {
        OTACancelRQ request = new OTACancelRQ();
        request.setVersion("2.0.3");
        request.setReturnHostCommand(Boolean.TRUE);
        OTACancelRQ.Segment seg = new OTACancelRQ.Segment();
        // A single segment entry of type ENTIRE covers all segments rather than a chosen few.
        seg.setType(OTACancelRQ.Segment.Type.ENTIRE);
        request.getSegmentList().add(seg);
        return request;
    }

}
