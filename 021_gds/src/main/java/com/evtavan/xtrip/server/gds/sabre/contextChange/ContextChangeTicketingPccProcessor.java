/*
 * Chooses the PCC to switch to for ticketing and writes it to the context-change entry read by the
 * request builder, the parser and NeedContextChangeProvider.
 */
package com.evtavan.xtrip.server.gds.sabre.contextChange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * This processor sets ticketing pcc to {@link IBusGdsSabreContextKeys#CONTEXT_CHANGE_PCC} routing entry.
 * It takes pcc from {@link GDSParameters} or pcc of the first air {@link Product} of {@link Reservation}.
 */
public class ContextChangeTicketingPccProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext ctx) throws Exception {
	
		String ticketingPcc;
		// getObject is used rather than getMandatoryObject because a missing reservation is an
		// expected case; it selects the GDS parameters branch.
		Reservation reservation = (Reservation)ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
		if(reservation != null){			
			// With a reservation, the PCC of its first air product is used and the GDS parameters
			// are not consulted.
			ticketingPcc = AirProductHelper.getAirProductsList(reservation).get(0).getPcc();
		}else{
			GDSParameters gdsParameters = (GDSParameters)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
			// Without a reservation, the GDS parameters must be present.
			ticketingPcc = PccHelper.getTicketingPccCode(gdsParameters);
		}
		
		ctx.putObject(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC, ticketingPcc);
	}
}
