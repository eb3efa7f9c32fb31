/*
 * Gives the routing key for the create-reservation flow from the runtime type of the creation
 * parameters. It returns "true" when they are GDS reservation parameters, including subclasses,
 * and "false" for any other parameters type.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.midoffice.model.BaseReservationCreationParameters;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsAviaGdsParametersProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
        BaseReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // For example, any parameters type that is not a GDS reservation parameters type yields
        // "false".
        return Boolean.toString(parameters instanceof GdsReservationCreationParameters);
	}
}
