/*
 * Turns the availability search parameters into an OTA_AirAvailLLSRQ request and puts it, with its
 * service action code, into the context. In additional-availability mode the request carries only
 * that indicator and an optional direct-access flag. Otherwise it gets origin, destination and a
 * month-day date, plus a departure time window and flight qualifiers when the parameters supply
 * them. The optional qualifiers object is always attached, even when left empty.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.OTAAirAvailRQParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirAvailRQ;

import org.apache.commons.lang.time.FastDateFormat;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Формирует запрос для поиска свободных мест <br>
 * Требуемые параметры:<br>
 * {@link IBusGdsSabreContextKeys#OTA_AIR_AVAIL_RQ_PARAMETERS OTA_AIR_AVAIL_RQ_PARAMETERS}<br>
 * Результаты:<br>
 * {@link IbusGdsSabreCoreContextKeys#SABRE_WS_REQUEST_PAYLOAD SABRE_WS_REQUEST_PAYLOAD}<br>
 * {@link IbusGdsSabreCoreContextKeys#SABRE_WS_SERVICE_ACTION_CODE SABRE_WS_SERVICE_ACTION_CODE}<br>
 */
public class OTAAirAvailRQBuilder
        extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        OTAAirAvailRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.OTA_AIR_AVAIL_RQ_PARAMETERS);
        OTAAirAvailRQ request = buildRequest(parameters);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirAvailLLSRQ");
    }

    /**
     * Month and day only, with no year: a date of 5 March formats as 03-05.
     */
    private static final FastDateFormat DF = FastDateFormat.getInstance("MM-dd");
    /**
     * 24-hour clock format for the bounds of the departure time window.
     */
    private static final DateTimeFormatter TIME_WINDOW_FORMATTER = DateTimeFormat.forPattern("HH:mm");

    private OTAAirAvailRQ buildRequest(OTAAirAvailRQParameters parameters) {
        OTAAirAvailRQ request = new OTAAirAvailRQ();
        request.setVersion("2.4.0");
        request.setReturnHostCommand(Boolean.TRUE);
        OTAAirAvailRQ.OptionalQualifiers oq = new OTAAirAvailRQ.OptionalQualifiers();
        request.setOptionalQualifiers(oq);
        // This branch sends no route, date, time window or airline, so those parameters are
        // ignored here.
        if (parameters.isAdditionalAvailability()) {
            OTAAirAvailRQ.OptionalQualifiers.AdditionalAvailability aa = new OTAAirAvailRQ.OptionalQualifiers.AdditionalAvailability();
            aa.setInd(Boolean.TRUE);
            if (parameters.isDirectAccess())
                aa.setDirectAccess(Boolean.TRUE);
            oq.setAdditionalAvailability(aa);
        } else {
            OTAAirAvailRQ.OriginDestinationInformation odi = new OTAAirAvailRQ.OriginDestinationInformation();
            // Locations and the airline are converted through SabreHelper to their native codes
            // before being sent.
            odi.setFlightSegmentOriginLocation(SabreHelper.getNativeCode(parameters.getRouteSegment().getLocationBegin()));
            odi.setFlightSegmentDestinationLocation(SabreHelper.getNativeCode(parameters.getRouteSegment().getLocationEnd()));
            odi.setFlightSegmentDepartureDateTime(DF.format(parameters.getRouteSegment().getDate()));
            if (parameters.getRouteSegment().getDepartureTimeBegin() != null) {
                OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers tq = new OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers();
                OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers.DepartureTime time = new OTAAirAvailRQ.OptionalQualifiers.TimeQualifiers.DepartureTime();
                // Bounds are minutes after midnight. For example, 450 becomes 450*60*1000
                // milliseconds, which is 07:30; the 1000L makes the product a long.
                LocalTime tb = LocalTime.fromMillisOfDay(parameters.getRouteSegment().getDepartureTimeBegin().intValue() * 60 * 1000L);
                // The begin bound goes into WindowAfter and the optional end bound into
                // WindowBefore.
                time.setWindowAfter(TIME_WINDOW_FORMATTER.print(tb));
                if (parameters.getRouteSegment().getDepartureTimeEnd() != null) {
                    LocalTime te = LocalTime.fromMillisOfDay(parameters.getRouteSegment().getDepartureTimeEnd().intValue() * 60 * 1000L);
                    time.setWindowBefore(TIME_WINDOW_FORMATTER.print(te));
                }
                tq.setDepartureTime(time);
                oq.setTimeQualifiers(tq);
            } else if (parameters.getRouteSegment().getDepartureTimeEnd() != null) {
                throw Xeption.forEndUser("указание верхней границы временного интервала без указания нижней не поддерживается системой бронирования");
            }
			// Flight qualifiers are attached only when they have content: a direct-only flag, an
			// airline, or both.
			if(parameters.getAirline()!=null||parameters.isDirectOnly()){
			    OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers fq = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers();
				if(parameters.isDirectOnly())
					fq.setDirectOnly(Boolean.TRUE);
				if(parameters.getAirline()!=null) {
				    OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs vp = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs();
					// Here the direct-access flag goes on the vendor preferences, so without an
					// airline it is not sent at all in this branch.
					if(parameters.isDirectAccess())
						vp.setDirectAccess(Boolean.TRUE);
				    OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline airline = new OTAAirAvailRQ.OptionalQualifiers.FlightQualifiers.VendorPrefs.Airline();
					airline.setCode(SabreHelper.getNativeCode(parameters.getAirline()));
					vp.getAirlineList().add(airline);
					fq.setVendorPrefs(vp);
				}
				oq.setFlightQualifiers(fq);
			}
            // The route block is set last, after all qualifiers, and only in this branch.
            request.setOriginDestinationInformation(odi);
        }
        return request;
    }
}
