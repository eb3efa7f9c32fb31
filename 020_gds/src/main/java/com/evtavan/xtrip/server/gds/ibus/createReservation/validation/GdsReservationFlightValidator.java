/*
 * Reads the reservation creation parameters from the message context. If no flight is set, it
 * records a missing-value message in the flight validation list; otherwise it passes the flight to
 * validateFlight.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GdsReservationFlightValidator extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		// The birthday check and the name alphabet check in this package do nothing when the
		// flight is null, so this is where a missing flight gets reported.
		if (parameters.getFlight() == null) {
			parameters.getValidationContext().getFlightValidationMessages().add(StandardValidationMessages.getMissingRequiredValue());
		} else {
			validateFlight(parameters.getFlight());
		}
	}

	private void validateFlight(Flight flight) {
	}

}
