/*
 * Turns the mandatory list of segment numbers into one OTACancelRQ asking Sabre to cancel those
 * segments. It stores the request as the web service payload together with the OTA_CancelLLSRQ
 * action code.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTACancelRQ;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

public class SabrePassiveSegmentsRemoveSegmentsRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<String> segmentNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_SEGMENTS_TO_REMOVE);
        OTACancelRQ request = buildRequest(segmentNumbers);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_CancelLLSRQ");
    }

    private OTACancelRQ buildRequest(List<String> segmentNumbers) {
        OTACancelRQ request = new OTACancelRQ();
        request.setVersion("2.0.3");
        // Asks for the equivalent host command to be returned with the response.
        request.setReturnHostCommand(Boolean.TRUE);
        request.getSegmentList().addAll(segmentNumbers.stream().map(s -> {
            OTACancelRQ.Segment seg = new OTACancelRQ.Segment();
            // Each number is parsed as a BigInteger, so non-numeric text throws
            // NumberFormatException; an empty input list produces a request with no segments.
            seg.setNumber(new BigInteger(s));
            return seg;
        }).collect(Collectors.toList()));
        return request;
    }


}
