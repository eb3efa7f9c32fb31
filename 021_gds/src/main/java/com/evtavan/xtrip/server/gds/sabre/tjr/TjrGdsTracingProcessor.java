/*
 * Switches on GDS tracing for the current message when the context's TJR_TRACE flag is set. It
 * does this by putting fresh active tracing settings and a new, time-stamped tracing document
 * named "get-tjr-settings" into the MessageContext for later steps to read.
 */
package com.evtavan.xtrip.server.gds.sabre.tjr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class TjrGdsTracingProcessor extends BaseProcessor {

	
	@Override
	public void process(MessageContext ctx) throws Exception {
		Boolean trace = (Boolean) ctx.getObject(IBusGdsSabreContextKeys.TJR_TRACE);
		// A missing flag counts as false, and the null check has to come first because unboxing a
		// null Boolean would throw a NullPointerException.
		if (trace != null && trace) {
			GdsTracingDocument document = new GdsTracingDocument();
			document.setName("get-tjr-settings");
			document.setCreated(new Date());
			GdsTracingSettings gdsTracingSettings = new GdsTracingSettings();
			gdsTracingSettings.setActive(true);
			gdsTracingSettings.setSaveSearchTraces(true);
			// Both objects are put only when tracing is requested, so without the flag any
			// settings or document already in the context stay as they are.
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS, gdsTracingSettings);
			ctx.putObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT, document);
			
		}
	}

}
