/*
 * Finds the ticketing-record indexes (RPHs) in a Sabre GetReservation response whose ticket
 * numbers belong to the products being voided, and stores them under RPHS_TO_VOID. With voidMco
 * set, the ticket numbers come from the BASE_PRODUCTS list; otherwise they come from the
 * reservation's air products. Both sources are turned into ticketing-line format by SabreHelper
 * before they are compared. The result is a mutable HashSet, so later steps can remove entries
 * from it one by one.
 */
package com.evtavan.xtrip.server.gds.sabre.voidReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.ETicketNumberType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GetRPHsToVoidProcessor extends BaseProcessor {

	private boolean voidMco;

	@Override
	public void configure(Map<String,String> paramters) {
		// Boolean.parseBoolean gives false for a missing key or for any text other than "true" in
		// any case, so by default the reservation's air products are used.
		voidMco = Boolean.parseBoolean(paramters.get("voidMco"));
	}
	
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Set<String> ticketNumbers; {
			if (voidMco) {
				List<Product> mco = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
				ticketNumbers = SabreHelper.getTicketNumbersInTicketingLinesFormat(mco);
			} else {
				Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
				ticketNumbers = SabreHelper.getTicketNumbersInTicketingLinesFormat(AirProductHelper.getAirProductsList(reservation)); 
			}
		}
		Collection<BigInteger> result = new HashSet<>(); {
			for (ETicketNumberType ticket : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getTicketingInfo().getETicketNumberList()) {
				if (TextUtil.isBlank(ticket.getString()))
					continue;
				// Only entries prefixed "TE" or "ME" carry a ticket number worth matching; all
				// other ticketing lines are skipped.
				if (!ticket.getString().startsWith("TE") && !ticket.getString().startsWith("ME"))
					continue;
				// Characters 3 to 15 give a 13-character ticket number, which must equal an entry
				// of ticketNumbers exactly. For example, "TE" plus one more character and then 13
				// digits yields those 13 digits.
				String ticketNumber = ticket.getString().substring(3, 16);
				if (!ticketNumbers.contains(ticketNumber))
					continue;
				// The entry's index is the RPH used later in the void request; the set keeps each
				// RPH once even if two lines match.
				result.add(ticket.getIndex());
			}
			// The set is stored even when it is empty, so the routing step that reads it can send
			// the flow down its "false" branch.
			ctx.putObject(IBusGdsSabreContextKeys.RPHS_TO_VOID, result);
		}
	}
	
}
