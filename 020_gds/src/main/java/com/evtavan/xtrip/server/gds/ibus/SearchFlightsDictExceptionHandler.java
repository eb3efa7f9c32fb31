/*
 * Handles a failed flight rule lookup by reading the exception from the context's
 * advice-on-exception callback and reporting its admin message to the incident log. When GDS
 * tracing settings are present, active and set to save rule traces, it also writes the same
 * message as an error trace against the exception's flight through the tracing item builder.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.exceptions.SearchFlightsDictException;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SearchFlightsDictExceptionHandler extends BaseProcessor {
	public void process(MessageContext ctx) throws Exception {
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		@SuppressWarnings("unchecked")
		GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
		// Tracing needs all three settings; without any of them only the incident report is made.
		boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
		AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
		// The cast expects the callback to hold a SearchFlightsDictException; any other type fails
		// here with a ClassCastException before anything is reported.
		SearchFlightsDictException exception = (SearchFlightsDictException) callback.getException();
		// The incident is reported whether or not tracing is on.
		IncidentsLog.reportException(exception.getAdminMessage().toString(), exception);
		if (isSaveRulesTraces) {
			builder.traceFlightLogic(exception.getFlight(), MessageType.ERROR, exception.getAdminMessage().toString());
		}
	}
}
