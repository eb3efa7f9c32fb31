/*
 * Reads the MTD flight search parameters and the sales context from the message context and looks
 * up the fare settings that apply to the agency and subagency. It then stores two results: the GDS
 * accounts those settings point to, and the settings list itself. Both inputs are fetched as
 * mandatory, so an earlier step must have put them into the context. The lookup step is the
 * protected search method, which a subclass can override.
 */
package com.evtavan.xtrip.server.gds.ibus.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.gds.mtd.CommonMtdHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ApplicableMtdGdsAccountsProcessor extends BaseProcessor {

	@Override
	public void process(final MessageContext ctx) throws Exception {
		final MtdSearchParameters parameters = ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
		final SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
		final List<BaseMtdFareSettingsIndex> data = search(parameters, salesContext);
		// Account references are deduplicated before they are resolved, so each one is looked up
		// only once. References that resolve to null are dropped, and collecting into a set
		// removes repeated entities. If no settings match, an empty set is stored.
		ctx.putObject(IBusGdsContextKeys.APPLICABLE_GDS_ACCOUNTS,
				data.stream().map(BaseMtdFareSettingsIndex::getGdsAccount).distinct().map(ref -> EntityStorage.get().resolve(ref))
						.filter(Objects::nonNull).collect(Collectors.toSet()));
		ctx.putObject(IBusGdsContextKeys.MTD_APPLICABLE_FARE_SETTINGS, data);
	}

	protected List<BaseMtdFareSettingsIndex> search(MtdSearchParameters parameters, SalesContext salesContext) {
		// The agency is wrapped in a one-element list, and the subagency is passed as a separate
		// argument.
		return CommonMtdHelper.search(Collections.singletonList(salesContext.getAgency()), parameters, salesContext.getSubagency());
	}
}
