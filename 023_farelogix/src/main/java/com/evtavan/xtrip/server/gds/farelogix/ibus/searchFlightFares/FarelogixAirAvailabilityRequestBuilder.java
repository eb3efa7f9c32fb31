/*
 * Builds a Farelogix AirAvailabilityRQ from the flight in the context and stores it as the
 * Farelogix request. Travelers come from the flight's seat preferences, one entry per seat.
 * Origin-destinations are built by grouping the flight's segments: each starting segment opens a
 * group, and the connections that follow are appended to it.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlightFares;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.AirAvailabilityRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerIDs;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class FarelogixAirAvailabilityRequestBuilder extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(flight));
    }

    private AirAvailabilityRQ buildRequest(Flight flight) {
        AirAvailabilityRQ result = new AirAvailabilityRQ();
        result.setScheduleOnly(false);
        // Passenger type is resolved once per seat-preference group, then repeated for each seat
        // in that group; a count of zero adds no traveler.
        for (SeatPreferences seat : flight.getSeats()) {
            String paxType = FarelogixHelper.getNativeCode(seat.getPassengerType());
            for (int i = 0; i < seat.getCount(); i++) {
                TravelerIDs tid = new TravelerIDs();
                // Numbering comes from the current list size, so it continues across groups rather
                // than restarting: 2 adults then 1 child give T1, T2, T3.
                tid.setAssociationID(String.format("T%s", result.getTravelerIDs().size() + 1));
                tid.setPaxType(paxType);
                result.getTravelerIDs().add(tid);
            }
        }
        result.getOriginDestinations().addAll(buildOriginDestinations(flight));
        return result;
    }

    private List<AirAvailabilityRQ.OriginDestination> buildOriginDestinations(Flight flight) {
        List<AirAvailabilityRQ.OriginDestination> result = new ArrayList<>();
        AirAvailabilityRQ.OriginDestination od = null;
        // Example: segments A-B (starting), B-C (connection), C-A (starting) give two
        // origin-destinations, A to C with two flight specifics and C to A with one.
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            AirAvailabilityRQ.FlightSpecific gdsFs = buildFlightSpecific(fs);
            // A new origin-destination starts on each starting segment, and also on the first
            // segment even if it is not marked as starting; connections join the one before.
            if (fs.isStarting() || od == null) {
                od = new AirAvailabilityRQ.OriginDestination();
                od.setPreferences(new AirAvailabilityRQ.Preferences());
                // Departure city, date and cabin are taken from the group's first segment only;
                // later segments in the group do not change them.
                od.setDeparture(buildGeoLocation(gdsFs.getDepartureCode()));
                od.setDepartureDate(gdsFs.getDepartureDate());
                String cabin = FarelogixHelper.convertServiceClassToGds(fs.getServiceClass());
                // A blank converted cabin leaves the cabin preference unset rather than sending an
                // empty value.
                if (!TextUtil.isBlank(cabin))
                    od.getPreferences().setCabin(cabin);
                result.add(od);
            }
            // These two lines run for each segment, attaching the segment to its origin-destination
            // and moving the arrival to the segment's arrival city.
            od.getPreferences().getFlightSpecifics().add(gdsFs);
            od.setArrival(buildGeoLocation(gdsFs.getArrivalCode()));
        }
        return result;
    }

    /**
     * Maps one segment to the native codes Farelogix expects, and converts its begin date to a
     * local date for the departure date.
     */
    private AirAvailabilityRQ.FlightSpecific buildFlightSpecific(FlightSegment fs) {
        AirAvailabilityRQ.FlightSpecific result = new AirAvailabilityRQ.FlightSpecific();
        result.setDepartureCode(FarelogixHelper.getNativeCode(fs.getLocationBegin()));
        result.setArrivalCode(FarelogixHelper.getNativeCode(fs.getLocationEnd()));
        result.setDepartureDate(FarelogixHelper.toLocalDate(fs.getDateBegin()));
        result.setAirlineCode(FarelogixHelper.getNativeCode(fs.getAirline()));
        result.setFlightNumber(fs.getFlightNumber());
        return result;
    }

    /**
     * Only the city code is filled, and the same helper serves both departure and arrival.
     */
    private AirAvailabilityRQ.GeoLocation buildGeoLocation(String code) {
        AirAvailabilityRQ.GeoLocation result = new AirAvailabilityRQ.GeoLocation();
        result.setCityCode(code);
        return result;
    }

}
