/*
 * Builds a Sabre command that flags every break in continuity between consecutive flight segments.
 * It flattens the segments of all tariffs in order. Wherever a segment's end location differs from
 * the next segment's begin location, it appends "/<n>A", where n is the 1-based number of the
 * first segment of the pair, and joins the entries with '§'. The result is stored as
 * SABRE_COMMAND_REQUEST and is an empty string when there are no breaks.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class ArunkCommandBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<FlightSegment> flightSegments = new ArrayList<FlightSegment>();
        for (FlightSegmentTariff fst : flight.getSegmentTariffs())
            flightSegments.addAll(fst.getSegments());
        StringBuilder sb = new StringBuilder();
        // The loop covers adjacent pairs only, so zero or one segment yields an empty command. For
        // example, A→B, C→D, E→F gives "/1A§/2A", while A→B, B→C gives "".
        for (int i = 0, segNo = 1; i < flightSegments.size() - 1; i++, segNo++) {
            FlightSegment seg1 = flightSegments.get(i);
            FlightSegment seg2 = flightSegments.get(i + 1);
            if (!MiscUtil.equals(seg1.getLocationEnd(), seg2.getLocationBegin())) {
                // The separator goes between entries only, never before the first.
                if (sb.length() > 0)
                    sb.append('§');
                sb.append('/');
                sb.append(segNo);
                sb.append('A');
            }
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
