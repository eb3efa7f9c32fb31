/*
 * Adds the MTD form of payment to the BookingQuery stored in the context when SirenaMtdHelper
 * returns fare settings, and does nothing otherwise. It must run after the request has been stored
 * under SIRENA_REQUEST.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class BookingQueryAddMtdParametersProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		SirenaRequest<BookingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		EntityContainer<SirenaMtdFareSettings> settingsCtr = SirenaMtdHelper.getSirenaMtdFareSettingsContainer(ctx);
		if (settingsCtr != null) {
			MtdParameters parameters = SirenaMtdHelper.getMtdParameters(ctx);
			// Existing request params are reused so other booking parameters survive, and new ones
			// are attached only when none exist.
			BookingQuery.RequestParams rp = request.getQuery().getRequestParams();
			if (rp == null) {
				rp = new BookingQuery.RequestParams();
				request.getQuery().setRequestParams(rp);
			}
			// Any formpay already set is replaced, not merged. num combines the MTD parameters
			// with the settings through buildFormpayNum, and type is the passenger status run
			// through convertPassengerStatusToCrt.
			BookingQuery.RequestParams.Formpay formpay = new BookingQuery.RequestParams.Formpay();
			formpay.setValue(settingsCtr.getEntity().getFopCode());
			formpay.setNum(SirenaMtdHelper.buildFormpayNum(parameters, settingsCtr.getEntity()));
			formpay.setType(SirenaHelper.convertPassengerStatusToCrt(parameters.getPassengerStatus()));
			rp.setFormpay(formpay);
		}
	}
}
