/*
 * Prepares a reservation lookup for the split reservation read from the message context. Its
 * record locator becomes a GetReservationRQ, and that request goes into the context as the GDS
 * request payload. The action code "getReservationRQ" is stored with it, so payload and action
 * code are set together.
 */
package com.evtavan.xtrip.server.gds.sabre.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;

public class SplitReservationGetReservationRQBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
		GetReservationRQ request = GetReservationHelper.buildReservationRequestWithRecordLocator(SabreHelper.getRecordLocator(reservation));
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "getReservationRQ");
	}

}
