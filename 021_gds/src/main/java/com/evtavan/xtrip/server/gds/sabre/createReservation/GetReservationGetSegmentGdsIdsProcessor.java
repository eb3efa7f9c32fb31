/*
 * Maps each flight segment uid to the sequence number of the matching air item in the Sabre
 * GetReservation response and stores the map in the context. Segments and air items are paired
 * purely by position, the first segment with the first air item and so on. When the two counts
 * differ, a developer error is thrown that includes the flight. No map is then stored.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GetReservationGetSegmentGdsIdsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        // One iterator is advanced in step with the air items, so the flight's segment order must
        // match the reservation's itinerary order.
        Iterator<FlightSegment> fsIter = FlightHelper.getSegments(flight).iterator();
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Map<String, String> segmentGdsIds = new HashMap<>();
        for(AirType air : GetReservationHelper.getAirs(response)){
            // More air items than segments.
            if(!fsIter.hasNext())
                throw Xeption.forDeveloper("itin and flight segment count mismatch, flight: " + XSUtil.toString(flight));
            FlightSegment flightSegment = fsIter.next();
            segmentGdsIds.put(flightSegment.getUid(), air.getSequence().toString());
        }
        // After the loop, any segment left over means fewer air items than segments.
        if(fsIter.hasNext())
            throw Xeption.forDeveloper("itin and flight segment count mismatch, flight: " + XSUtil.toString(flight));
        ctx.putObject(IBusGdsSabreContextKeys.SEGMENT_GDS_IDS, segmentGdsIds);
    }
}
