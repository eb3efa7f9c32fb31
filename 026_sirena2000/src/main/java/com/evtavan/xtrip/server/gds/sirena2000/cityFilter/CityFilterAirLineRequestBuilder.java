/*
 * Builds a Sirena GetCompanyRoutes request for the airline set as the city filter airline on the
 * GDS account and stores it under SIRENA_REQUEST.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetCompanyRoutesQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Построитель запроса GetCompanyRoutes
 */
public class CityFilterAirLineRequestBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetCompanyRoutesQuery query = new GetCompanyRoutesQuery();
		EntityContainer<SirenaGdsAccount> gdsAccountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		SirenaGdsAccount gdsAccount = gdsAccountCtr.getEntity();
		// The airline reference is converted to its Sirena native code, which is the form the
		// query's company field is given.
		query.setCompany(SirenaHelper.getNativeCode(gdsAccount.getSearchCityFilterAirline()));
		// Unlike the cancel builders, this builder leaves the secure and privileged flags unset.
		SirenaRequest<GetCompanyRoutesQuery> request = new SirenaRequest<>();
		request.setQuery(query);
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
	}
}
