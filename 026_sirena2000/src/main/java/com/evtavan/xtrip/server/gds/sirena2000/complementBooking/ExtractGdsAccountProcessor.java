/*
 * Resolves the GDS account reference held in the complement-booking settings through the entity
 * storage. It puts the resulting container into the context under GDS_ACCOUNT, so later steps get
 * the full account rather than a reference.
 */
package com.evtavan.xtrip.server.gds.sirena2000.complementBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.model.BaseSirenaComplementBookingHandlerSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExtractGdsAccountProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		BaseSirenaComplementBookingHandlerSettings settings = ctx.getMandatoryObject(IBusMidofficeContextKeys.COMPLEMENT_BOOKING_SETTINGS);
		ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, EntityStorage.get().resolve(settings.getGdsAccount()));
	}
}
