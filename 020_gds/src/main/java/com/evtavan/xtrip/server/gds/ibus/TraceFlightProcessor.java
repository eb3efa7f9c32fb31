/*
 * Adds the selected flight to the GDS trace when tracing settings are present and active and a
 * tracing item builder is in the context. The flight is serialized to a string and recorded as a
 * plain message trace against that flight.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TraceFlightProcessor extends BaseProcessor{
	@Override
	public void process(MessageContext ctx) throws Exception {
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		@SuppressWarnings("unchecked")
		GdsTracingItemBuilder<Flight> builder = (GdsTracingItemBuilder<Flight>) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
		// Unlike rule tracing, only the active flag is checked, not save-rules-traces; with no
		// builder nothing is traced.
		boolean traceFlight = gdsTracingSettings != null && gdsTracingSettings.isActive() && builder != null; 
		if (traceFlight){
			Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
			String flightStr = XSUtil.toString(flight);
			builder.traceFlightLogic(flight, MessageType.MESSAGE, flightStr);
		}
	}
}
