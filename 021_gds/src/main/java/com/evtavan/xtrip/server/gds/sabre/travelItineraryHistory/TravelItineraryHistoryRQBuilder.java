/*
 * Prepares a PNR history request. process reads the reservation from the context, and buildRequest
 * makes a version 2.3.0 TravelItineraryHistoryRQ that asks for host commands. process then stores
 * the payload and the "TravelItineraryHistoryLLSRQ" action code in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.travelItineraryHistory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.TravelItineraryHistoryRQ;

import org.apache.commons.lang.StringUtils;

public class TravelItineraryHistoryRQBuilder  extends BaseProcessor {
    

	@Override
    public void process(MessageContext ctx) throws Exception {
		// Read with getObject rather than getMandatoryObject, so the reservation may be absent;
		// buildRequest then sends no UniqueID.
		Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		TravelItineraryHistoryRQ request = buildRequest(reservation);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "TravelItineraryHistoryLLSRQ");
    }
	
	private TravelItineraryHistoryRQ buildRequest(Reservation reservation) {
		TravelItineraryHistoryRQ request = new TravelItineraryHistoryRQ();
		request.setVersion("2.3.0");
		request.setReturnHostCommand(Boolean.TRUE);
		if (reservation != null) {
			String recordLocator = SabreHelper.getRecordLocator(reservation);
			// A reservation without a record locator is rejected with an admin-facing error, so no
			// request is sent without a PNR.
			if (StringUtils.isBlank(recordLocator))
				throw Xeption.forAdmin("В бронировании не указан PNR, операция невозможна");
			TravelItineraryHistoryRQ.UniqueID id = new TravelItineraryHistoryRQ.UniqueID();
			id.setID(recordLocator);
			request.setUniqueID(id);
		}
		return request;
	}

}
