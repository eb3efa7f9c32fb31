/*
 * Removes every flight with any segment whose service class differs from the class requested in
 * the search parameters. Flights are removed in place from the context collection, and each
 * exclusion is traced with the flight's GDS and the requested class when rule tracing is on.
 */
package com.evtavan.xtrip.server.gds.ibus.filter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;

public class SearchServiceClassFilter extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Collection<Flight> flights = ctx.getObject(IBusGdsContextKeys.FLIGHTS);
        if (CollectionUtil.isEmpty(flights)) {
            return;
        }
        FlightSearchParameters fsp = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // With no search parameters or no requested service class, no filtering is done and all
        // flights are kept.
        if (fsp == null || fsp.getServiceClass() == null) {
            return;
        }
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
        GdsTracingItemBuilder builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Iterator removal changes the context's flight collection in place, so later processors
        // see only the flights that remain.
        for (Iterator<Flight> iter = flights.iterator(); iter.hasNext(); ) {
            Flight flight = iter.next();
            // One differing segment is enough: if class X is requested, a flight with segments in
            // X and Y is removed as a whole.
            boolean otherServiceClass = FlightHelper.getSegments(flight).stream().anyMatch(seg -> !MiscUtil.equals(seg.getServiceClass(), fsp.getServiceClass()));
            if (otherServiceClass) {
                iter.remove();
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(flight, MessageType.MESSAGE, String.format("excluded option from gds %s: service class != %s", flight.getGds().name(),  fsp.getServiceClass().name()));
                }
            }
        }
    }
}
