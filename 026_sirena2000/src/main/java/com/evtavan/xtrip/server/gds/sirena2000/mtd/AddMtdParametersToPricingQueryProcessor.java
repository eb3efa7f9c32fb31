/*
 * Puts a form-of-payment block into the request params of a pricing query held in the context,
 * when SirenaMtdHelper finds MTD fare settings. Without settings the query is untouched.
 * BookingQueryAddMtdParametersProcessor follows the same steps for booking queries.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractPricingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AddMtdParametersToPricingQueryProcessor extends BaseProcessor {

	public void process(MessageContext ctx) throws Exception {
		SirenaRequest<AbstractPricingQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
		EntityContainer<SirenaMtdFareSettings> settingsCtr = SirenaMtdHelper.getSirenaMtdFareSettingsContainer(ctx);
		if (settingsCtr != null) {
			MtdParameters parameters = SirenaMtdHelper.getMtdParameters(ctx);
			AbstractPricingQuery.RequestParams rp = request.getQuery().getRequestParams();
			// Request params are created only when absent, so any other pricing parameters already
			// set survive.
			if (rp == null) {
				rp = new AbstractPricingQuery.RequestParams();
				request.getQuery().setRequestParams(rp);
			}
			// A fresh Formpay replaces any earlier one, with the FOP code as value, num built from
			// the MTD parameters and the settings, and type from the passenger status.
			AbstractPricingQuery.RequestParams.Formpay formpay = new AbstractPricingQuery.RequestParams.Formpay();
			formpay.setValue(settingsCtr.getEntity().getFopCode());
			formpay.setNum(SirenaMtdHelper.buildFormpayNum(parameters, settingsCtr.getEntity()));
			formpay.setType(SirenaHelper.convertPassengerStatusToCrt(parameters.getPassengerStatus()));
			rp.setFormpay(formpay);
		}
	}

}
