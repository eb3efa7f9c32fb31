/*
 * Pairs each GDS traveller from the reservation parameters with the booking traveller it
 * references by uid. The resulting wrapper list is stored in the message context, where
 * GdsReservationTravellersValidator reads it. The list keeps the order of the parameters' GDS
 * travellers.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GdsReservationTravellerWrappersBuilder extends BaseProcessor {

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsReservationCreationParameters parameters = ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
		ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS_TRAVELLERS, buildTravellers(parameters, travellers));
	}

	private List<TravellerWrapper> buildTravellers(GdsReservationCreationParameters parameters,
			Collection<Traveller> travellers) {
		// An empty GDS traveller list gives an empty result here; that case is reported later by
		// the travellers validator.
		List<TravellerWrapper> result = new ArrayList<TravellerWrapper>();
		for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
			Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
			// A uid with no matching traveller means the parameters and the context disagree. It
			// is treated as a developer error, so it throws instead of adding a validation
			// message, and no list is stored.
			if (traveller == null) {
				throw Xeption
						.forDeveloper(
								"traveller with uid '{0}' referenced in parameters for reservation system account '{1}' not found in context",
								gdsTraveller.getTravellerUid(), parameters.getGdsAccount());
			}
			result.add(new TravellerWrapper(gdsTraveller, traveller));
		}
		return result;
	}

}
