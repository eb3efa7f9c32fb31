/*
 * Provides the current traveller's airline bonus cards as the targets to iterate over.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class TravellerBookingAirlineBonusCardProvider extends BaseTargetsProvider<BookingAirlineBonusCard> {

	@Override
	public Collection<BookingAirlineBonusCard> getTargets(MessageContext ctx) throws Exception {
		Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
		// Returns the collection as the traveller gives it, with no filtering; the traveller must
		// be in the context or getMandatoryObject fails.
		return traveller.getAirlineBonusCards();
	}


}
