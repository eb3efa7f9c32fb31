/*
 * Routes on the concrete type of the reservation creation parameters. It returns "true" only when
 * the mandatory parameters object is a GdsReservationCreationParameters or a subclass of it, and
 * "false" for any other BaseReservationCreationParameters.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsGdsReservationCreationParametersProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		BaseReservationCreationParameters parameters = (BaseReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		return Boolean.toString(parameters instanceof GdsReservationCreationParameters);
	}

}
