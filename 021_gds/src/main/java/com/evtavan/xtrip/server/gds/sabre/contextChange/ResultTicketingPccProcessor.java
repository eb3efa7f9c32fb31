/*
 * Chooses the ticketing PCC like ContextChangeTicketingPccProcessor, with an extra guard for
 * reservations without air products. It writes the result to the result-PCC entry rather than the
 * context-change entry.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ResultTicketingPccProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
		
		String ticketingPcc;
		Reservation reservation = (Reservation)ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		// The empty check covers air products only; a reservation without air products
		// falls back to the ticketing PCC of the GDS parameters.
		if(reservation != null && !AirProductHelper.getAirProductsList(reservation).isEmpty()){
			// When the air products carry different PCCs, only the first one's PCC is reported.
			ticketingPcc = AirProductHelper.getAirProductsList(reservation).get(0).getPcc();
		}else{
			// Reached with no reservation, or with one that has no air products; the GDS
			// parameters must then be present.
			GDSParameters gdsParameters = (GDSParameters)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
			ticketingPcc = PccHelper.getTicketingPccCode(gdsParameters);
		}
		
		ctx.putObject(IBusGdsSabreContextKeys.RESULT_PCC, ticketingPcc);
	}
}
