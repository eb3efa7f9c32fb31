/*
 * Builds a Sabre cancel request for every air segment whose action code is HX in the
 * getReservation response held as the web service response payload, so it must run after that
 * response is stored. It then stores the request and its service action code for the next web
 * service call.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

import java.math.BigInteger;

public class RemoveHXSegmentsOTACancelRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTACancelRQ request = new OTACancelRQ();
        request.setVersion("2.0.3");
        request.setReturnHostCommand(Boolean.TRUE);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (AirType air : GetReservationHelper.getAirs(response)) {
            if (!"HX".equals(air.getActionCode())) {
                continue;
            }
            OTACancelRQ.Segment segment = new OTACancelRQ.Segment();
            // Segment numbers come from the air segment's sequence, converted through its string
            // form into a BigInteger.
            segment.setNumber(new BigInteger(air.getSequence().toString()));
            request.getSegmentList().add(segment);
        }
        // With no HX segments the request is still stored, with an empty segment list.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_CancelLLSRQ");
    }

}
