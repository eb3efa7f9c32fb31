/*
 * Builds a Sabre OTA_AirAvailLLSRQ availability request for the single flight segment in the
 * context and stores it, with its action code, for the web service call step. The segment's
 * origin, destination, departure month and day, and flight number fill the origin-destination
 * part, and the airline code goes into the vendor preferences. A configuration flag picks whether
 * the flight number and airline come from the segment's operating carrier data or from its own
 * carrier fields.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirAvailRQ;

import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

public class FlightSegmentAirAvailRQBuilder extends BaseProcessor {

    /**
     * Only month and day are sent, e.g. a segment leaving on 7 March formats as 03-07;
     * FastDateFormat is thread-safe, so one static instance is shared.
     */
    private static final FastDateFormat DF = FastDateFormat.getInstance("MM-dd");
    private boolean useOperatingAirlineData;

    @Override
    public void configure(Map<String, String> parameters) {
        // A missing parameter gives null, which Boolean.parseBoolean treats as false, so the
        // segment's own carrier data is the default; only the text true, in any case, enables
        // operating data.
        useOperatingAirlineData=Boolean.parseBoolean(parameters.get("useOperatingAirlineData"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSegment flightSegment = (FlightSegment) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENT);
        OTAAirAvailRQ request = new OTAAirAvailRQ();
        request.setVersion("2.4.0");
        request.setReturnHostCommand(true);
        OTAAirAvailRQ.OriginDestinationInformation odi = new OTAAirAvailRQ.OriginDestinationInformation();
        odi.setFlightSegmentOriginLocation(SabreHelper.getNativeCode(flightSegment.getLocationBegin()));
        odi.setFlightSegmentDestinationLocation(SabreHelper.getNativeCode(flightSegment.getLocationEnd()));
        odi.setFlightSegmentDepartureDateTime(DF.format(flightSegment.getDateBegin()));
        if(useOperatingAirlineData) {
            // Pads the number to four digits, e.g. 12 becomes 0012; Integer.valueOf throws
            // NumberFormatException on null or on text that is not a plain integer.
            odi.setFlightSegmentFlightNumber(String.format("%04d", Integer.valueOf(flightSegment.getOperatingFlightNumber())));
        }else{
            odi.setFlightSegmentFlightNumber(String.format("%04d", Integer.valueOf(flightSegment.getFlightNumber())));
        }
        odi.setFlightSegmentResBookDesigCode("/");
        request.setOriginDestinationInformation(odi);

        OTAAirAvailRQ.OptionalQualifiers oq = new OTAAirAvailRQ.OptionalQualifiers();
        OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers fq = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers();
        OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vp = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs();
        OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline airline = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline();
        // The same flag as for the flight number is used here, so the airline code and flight
        // number sent together come from the same source.
        if(useOperatingAirlineData) {
            airline.setCode(SabreHelper.getNativeCode(flightSegment.getOperatingAirline()));
        }else{
            airline.setCode(SabreHelper.getNativeCode(flightSegment.getAirline()));
        }
        vp.getAirlineList().add(airline);
        fq.setVendorPrefs(vp);
        oq.setFlightQualifiers(fq);
        request.setOptionalQualifiers(oq);

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirAvailLLSRQ");
    }
}
