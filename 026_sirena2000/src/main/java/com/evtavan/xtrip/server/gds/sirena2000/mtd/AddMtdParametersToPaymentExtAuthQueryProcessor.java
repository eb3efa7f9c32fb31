/*
 * Adds MTD payment details to the PaymentExtAuthQuery already stored in the context, so it must
 * run after the step that puts SIRENA_REQUEST there. When the reservation has MTD settings, they
 * are resolved to SirenaMtdFareSettings and written into the paydoc. Otherwise the request is left
 * as it is.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AddMtdParametersToPaymentExtAuthQueryProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		if (reservation.getMtdSettings() != null) {
			// The resolved entity is cast directly, so settings of any other type fail here with a
			// ClassCastException.
			SirenaMtdFareSettings settings = (SirenaMtdFareSettings) EntityStorage.get().resolve(reservation.getMtdSettings()).getEntity();
			MtdParameters parameters = reservation.getMtdParameters();
			SirenaRequest<PaymentExtAuthQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
			// A paydoc is created only when none exists, so fields already set on an existing one,
			// other than the three below, are kept.
			if (request.getQuery().getPaydoc() == null)
				request.getQuery().setPaydoc(new PaymentExtAuthQuery.Paydoc());
			request.getQuery().getPaydoc().setFormpay(settings.getFopCode());
			request.getQuery().getPaydoc().setType(SirenaHelper.convertPassengerStatusToCrt(reservation.getMtdParameters().getPassengerStatus()));
			request.getQuery().getPaydoc().setNum(SirenaMtdHelper.buildFormpayNum(parameters, settings));
		}
	}
}
