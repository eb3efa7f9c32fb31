/*
 * Restores each flight segment's starting flag from a reservation remark. The remark is found in
 * the mandatory reservation response, and its text after a fixed prefix is read one character per
 * segment. The segments must already be in the context under the flight-segments key.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationRemarkWithSegmentStartingDataHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;

import java.util.List;

public class SetSegmentStartingDataFromRemarkProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        RemarkPNRB remark = GetReservationRemarkWithSegmentStartingDataHelper.getRemark(response);
        // Drops the first six characters, the length of the prefix, so the data string starts at
        // the first segment's flag.
        String data = GetReservationHelper.getRemarkText(remark).substring("G9INT ".length());
        List<FlightSegment> segments = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENTS);
        for (int i = 0; i < segments.size(); i++) {
            // Character i belongs to segment i, and only 'T' marks a starting segment; if the data
            // is shorter than the segment list, charAt throws StringIndexOutOfBoundsException.
            segments.get(i).setStarting(data.charAt(i)=='T');
        }
    }
}
