/*
 * Builds bookability items for the segments of a Sabre reservation that are not in the configured
 * status, and stores them in the message context. configure must run before process, because
 * process compares each air item's action code with requiredStatus. Each kept segment becomes a
 * Sabre-tagged GdsBookabilityItem. Every item carries the flight data derived once from the flight
 * in the creation parameters.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItem;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.bookability.GdsBookability;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GetReservationBookabilityProcessor extends BaseProcessor {
	/**
	 * Action code that excludes a segment from the result. It comes from the "required-status"
	 * parameter.
	 */
	private String requiredStatus;
	
	@Override
	public void configure(Map<String, String> parameters){
		requiredStatus=parameters.get("required-status");
	}

	@SuppressWarnings("unused")
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		GdsReservationCreationParameters params = (GdsReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		List<GdsBookabilityItem> bookabilityItems = new ArrayList<>();
		// Computed once, and the same array is set on every item built below.
		byte[] flightData = GdsBookability.getFlightData(params.getFlight());
		List<AirType> airs = GetReservationHelper.getAirs(response);
		for (int i = 0; i < airs.size(); i++) {
			AirType air = airs.get(i);
			// Segments already in the required status are skipped. For example, with
			// required-status HK, an air item coded HK produces nothing and one coded UC produces
			// an item.
			if (!requiredStatus.equals(air.getActionCode())) {
				GdsBookabilityItem bi = buildBookabilityItem(air);
				bi.setFlightData(flightData);
				bookabilityItems.add(bi);
			}
		}
		ctx.putObject(IBusGdsContextKeys.GDS_BOOKABILITY_ITEMS, bookabilityItems);
	}
	
	private GdsBookabilityItem buildBookabilityItem(AirType air) {
		GdsBookabilityItem bi = new GdsBookabilityItem();
		bi.setAirline(SabreHelper.resolveNativeCode(Airline.class, air.getMarketingAirlineCode()));
		bi.setArrivalLocation(SabreHelper.resolveNativeCode(GeoLocation.class, air.getArrivalAirport()));
		bi.setDepartureLocation(SabreHelper.resolveNativeCode(GeoLocation.class, air.getDepartureAirport()));
		// date records when the item was built, while dateBegin and dateEnd hold the segment's
		// actual departure and arrival times.
		bi.setDate(new Date());
		bi.setBookingClass(air.getResBookDesigCode());
		bi.setDateBegin(GetReservationHelper.getActualDepartureTime(air));
		bi.setDateEnd(GetReservationHelper.getActualArrivalTime(air));
		bi.setDescription(String.format("segment status: '%s'", air.getActionCode()));
		bi.setFlightNumber(GetReservationHelper.getFlightNumber(air));
		// The seats count is set only when the party size is present; otherwise the item keeps its
		// default.
		if (air.getNumberInParty()!=null){
			bi.setSeatsCount(air.getNumberInParty().intValue());
		}
		bi.setGds(GdsName.SABRE);
		return bi;
	}
}
