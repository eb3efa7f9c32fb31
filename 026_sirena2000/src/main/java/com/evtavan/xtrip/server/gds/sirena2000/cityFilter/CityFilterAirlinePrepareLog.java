/*
 * Prepares the context for a city filter run. It records the account uid for cloned accounts and,
 * when tracing is requested, puts active tracing settings and a named tracing document into
 * context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.cityFilter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

/**
 * Prepare log file.
 *
 */
public class CityFilterAirlinePrepareLog extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
	    EntityContainer<SirenaGdsAccount> gdsAccountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // For a "fakeClone" data source, the version notes are published under the key
        // sirenaGdsAccountUid.
        if ("fakeClone".equals(gdsAccountCtr.getVersionInfo().getDataSource())) {
            ctx.putObject("sirenaGdsAccountUid", gdsAccountCtr.getVersionInfo().getVersionNotes());
        }
		// The value is cast to String, so a value of another type throws ClassCastException. If it
		// is absent or holds any text other than "true" (ignoring case), tracing is skipped.
		if ("true".equalsIgnoreCase((String)ctx.getObject("tracing"))) {
			GdsTracingDocument document = new GdsTracingDocument();
			// создаем имя файла
			String documentName = "sirena-city-filter-" + SirenaHelper.getNativeCode(gdsAccountCtr.getEntity().getSearchCityFilterAirline());
			// The name is "sirena-city-filter-" plus the airline's native code; code AB gives
			// sirena-city-filter-AB.
			document.setName(documentName);
			document.setCreated(new Date());
			GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
			gdsTracingSettings.setActive(true);
			gdsTracingSettings.setSaveSearchTraces(true);
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
		}
	}
}
