/*
 * Turns the Farelogix AirShopping response into the flight list stored under FLIGHTS. It reads the
 * response and the search parameters, plus optional tracing settings and a tracing item builder,
 * and passes all of them to FarelogixFlightsBuilder, which builds the list.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixSearchFlightsResponseParser extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        AirShoppingRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // Read with getObject, so the tracing builder may be absent and is passed on as it is.
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Rule traces are saved only when settings exist, are active and request rule traces;
        // missing settings give false.
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive()
                && gdsTracingSettings.isSaveRulesTraces();
        FarelogixFlightsBuilder flightsBuilder = new FarelogixFlightsBuilder(response, fsp, builder, isSaveRulesTraces);
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flightsBuilder.build());
    }
}
