/*
 * When the context flag "tracing" is "true" in any letter case, prepares tracing for the
 * city-filter run. It builds a GdsTracingDocument named after the GDS account and airline, plus
 * GdsTracingSettings that are active and keep search traces, and puts both into the context for
 * later steps.
 */
package com.evtavan.xtrip.server.gds.ibus.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class CityFilterAirlinePrepareLog extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) {
		@SuppressWarnings("unchecked")
		EntityContainer<BaseAirGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		// The account was fetched as mandatory above, so its absence fails the step even with
		// tracing off; an absent flag compares as false and returns here.
		if (!"true".equalsIgnoreCase(ctx.getObject("tracing"))) {
			return;
		}
		GdsTracingDocument document = new GdsTracingDocument();
		@SuppressWarnings("unchecked")
		DictionaryReference<Airline> airline = ctx.getMandatoryObject(IBusGdsContextKeys.AIRLINE);
		BaseAirGdsAccount gdsAccount = gdsAccountCtr.getEntity();
		// Account "Main" and airline code "XX" give "Main city-filter-XX".
		String documentName = gdsAccount.getName() + " city-filter-" + airline.getCode();
		document.setName(documentName);
		document.setCreated(new Date());
		GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
		gdsTracingSettings.setActive(true);
		gdsTracingSettings.setSaveSearchTraces(true);
		ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
		ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
	}

}
