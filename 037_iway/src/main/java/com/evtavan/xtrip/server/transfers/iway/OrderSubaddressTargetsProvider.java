/*
 * Supplies, as the targets for a message, the subaddresses from the trip details of the
 * reservation creation parameters held in the message context under
 * RESERVATION_CREATION_PARAMETERS.
 */
package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.transfers.TransferReservationCreationParameters;
import com.evtavan.xtrip.common.transfers.Subaddress;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class OrderSubaddressTargetsProvider extends BaseTargetsProvider<Subaddress> {

	@Override
	public Collection<Subaddress> getTargets(MessageContext ctx) throws Exception {
		TransferReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		// If the parameters carry no trip details, this chained call throws NullPointerException.
		return parameters.getTripDetails().getSubAddresses();
	}

}
