/*
 * Builds the OTA_AirScheduleLLSRQ request payload and stores it, with its service action code, in
 * the message context for the Sabre web-service call. process chooses between two request shapes.
 * With no OTAAirScheduleRS response in the context, it reads the mandatory search parameters and
 * builds a full query. When a schedule response is already present, it passes null, and
 * buildRequest produces a bare request that asks only for additional availability. Removing the
 * response payload from the context, as the schedule context cleaner does, makes the next call
 * build the full query again.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSchedule;

import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirScheduleRQ;
import com.zendanix.webservices.sabrexml.OTAAirScheduleRS;

import java.time.format.DateTimeFormatter;

public class OTAAirScheduleRQBuilder extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Object response = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		ScheduleSearchParameters parameters=null;
		// A schedule response left by an earlier call marks this as a follow-up request, so the
		// search parameters are not read at all; otherwise getMandatoryObject requires them.
		if(response==null || !(response instanceof OTAAirScheduleRS)){
			parameters = ctx.getMandatoryObject(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS);
		}
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, buildRequest(parameters));
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "OTA_AirScheduleLLSRQ");
	}
	
		
	
    /**
     * Dates are sent as month-day with no year, so the 5th of March becomes "03-05"; times use
     * 24-hour hours and minutes, so half past two in the afternoon becomes "14:30".
     */
    private static final DateTimeFormatter DF = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("HH:mm");

	private OTAAirScheduleRQ buildRequest(ScheduleSearchParameters parameters) {
        OTAAirScheduleRQ request = new OTAAirScheduleRQ();
        request.setVersion("2.2.0");
        request.setReturnHostCommand(true);
        if(parameters != null){
	        OTAAirScheduleRQ.OriginDestinationInformation odi = new OTAAirScheduleRQ.OriginDestinationInformation();
	        // Origin and destination are converted to Sabre native codes; the departure date is
	        // optional and is left out when null.
	        odi.setFlightSegmentOriginLocation(SabreHelper.getNativeCode(parameters.getLocationBegin()));
	        odi.setFlightSegmentDestinationLocation(SabreHelper.getNativeCode(parameters.getLocationEnd()));
	        if(parameters.getDate()!=null){
		        odi.setFlightSegmentDepartureDateTime(DF.format(parameters.getDate()));
	        }
	        request.setOriginDestinationInformation(odi);
        }
        OTAAirScheduleRQ . OptionalQualifiers oq = new OTAAirScheduleRQ . OptionalQualifiers();
        if(parameters != null){
            OTAAirScheduleRQ . OptionalQualifiers . FlightQualifiers fq = new OTAAirScheduleRQ . OptionalQualifiers . FlightQualifiers();
            // Every full query requests extended search; direct-only and the single preferred
            // airline are added only when the parameters ask for them.
            fq.setExtendedSearch(true);
            if(parameters.isDirectOnly()){
            	fq.setDirectOnly(true);
            }
            if(parameters.getAirline()!=null){
		        OTAAirScheduleRQ . OptionalQualifiers . FlightQualifiers . VendorPrefs vp = new OTAAirScheduleRQ . OptionalQualifiers . FlightQualifiers . VendorPrefs();
                OTAAirScheduleRQ . OptionalQualifiers . FlightQualifiers . VendorPrefs . Airline airline = new OTAAirScheduleRQ . OptionalQualifiers .  FlightQualifiers . VendorPrefs . Airline();
                airline.setCode(SabreHelper.getNativeCode(parameters.getAirline()));
                vp.getAirlineList().add(airline);
                fq.setVendorPrefs(vp);
            }
            oq.setFlightQualifiers(fq);
            // A time qualifier is sent when at least one bound is set: timeStart becomes
            // WindowAfter and timeEnd becomes WindowBefore, and each is written only if non-null.
            if(parameters.getTimeStart()!=null||parameters.getTimeEnd()!=null){
	            OTAAirScheduleRQ . OptionalQualifiers . TimeQualifiers tq = new OTAAirScheduleRQ . OptionalQualifiers . TimeQualifiers();
	            OTAAirScheduleRQ . OptionalQualifiers . TimeQualifiers . DepartureTime dt = new OTAAirScheduleRQ. OptionalQualifiers . TimeQualifiers . DepartureTime();
	            if(parameters.getTimeStart()!=null){
	                dt.setWindowAfter(TF.format(parameters.getTimeStart()));
	            }
	            if(parameters.getTimeEnd()!=null){
	                dt.setWindowBefore(TF.format(parameters.getTimeEnd()));
	            }
	            tq.setDepartureTime(dt);
	            oq.setTimeQualifiers(tq);
            }
        }else{
            // A follow-up request has no origin, destination, date or flight qualifiers, only the
            // additional-availability indicator set to true.
            OTAAirScheduleRQ . OptionalQualifiers . AdditionalAvailability aa = new OTAAirScheduleRQ . OptionalQualifiers . AdditionalAvailability();
            aa.setInd(true);
            oq.setAdditionalAvailability(aa);
        }
        request.setOptionalQualifiers(oq);
    	return request;
	}
	
	
}
