/*
 * Prepares the context for one GDS traveller. It finds the midoffice traveller with the matching
 * uid and stores it under TRAVELLER. It also picks the price quote for that traveller's passenger
 * type: the first valid quote whose passenger type code equals the traveller's Sabre native code
 * is stored together with its fare calculation line. Later quotes of the same type are ignored.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.Collection;

public class GetReservationGdsTravellerContextProcessor extends BaseProcessor {
	@SuppressWarnings({"unchecked", "unused"})
	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsTraveller gdsTraveller = (GdsTraveller)ctx.getMandatoryObject(IBusGdsContextKeys.GDS_TRAVELLER);
		Collection<Traveller> travellers = (Collection<Traveller>)ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
		Traveller traveller= CollectionUtil.find(travellers, gdsTraveller.getTravellerUid()); 
		String passengerTypeCode = SabreHelper.getNativeCode(gdsTraveller.getPassengerType());
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		for (PriceQuoteDetails pq : GetReservationHelper.getValidPriceQuotes(response)){
			// If no quote matches, this step writes neither PRICE_QUOTE nor CALCULATION_LINE.
			if (MiscUtil.equals(GetReservationHelper.deteminePassengerTypeCode(pq),passengerTypeCode)){
				String fareCalcLine = pq.getFareInfo().getFareCalculation().getString();
				ctx.putObject(IBusGdsSabreContextKeys.PRICE_QUOTE, pq);
				ctx.putObject(IBusParsersContextKeys.CALCULATION_LINE, fareCalcLine);
				break;
			}
		}
		// The traveller is stored whether or not a price quote matched.
		ctx.putObject(IBusMidofficeContextKeys.TRAVELLER, traveller);
	}
}
