/*
 * Copies the itinerary ID from the divide response onto the split reservation as its default GDS
 * record locator. This is the record locator that SplitReservationGetReservationRQBuilder reads
 * from the split reservation.
 */
package com.evtavan.xtrip.server.gds.sabre.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryDivideRS;

public class TravelItineraryDivideRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		TravelItineraryDivideRS response = (TravelItineraryDivideRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation splitReservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
		// The locator is set for GDS name SABRE and locator type DEFAULT, with the value taken
		// from the response's itinerary reference.
		CommonReservationGdsNameInfoHelper.setRecordLocator(splitReservation, GdsName.SABRE, RecordLocatorType.DEFAULT, response.getItineraryRef().getID());
	}

}
