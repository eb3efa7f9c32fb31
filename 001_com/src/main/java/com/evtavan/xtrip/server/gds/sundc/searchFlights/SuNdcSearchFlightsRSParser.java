/*
 * Turns the AirShoppingRS in the context into a list of Flight objects and stores it under the
 * FLIGHTS key. Only the response is mandatory; the search parameters, tracing settings and tracing
 * item builder are read with getObject and passed to SuNdcFlightsBuilder as found, and the
 * conversion itself happens in its build method.
 */
package com.evtavan.xtrip.server.gds.sundc.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

import org.iata.iata._2015._00._2018_2.iata_airshoppingrs.IATAAirShoppingRS;

public class SuNdcSearchFlightsRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAAirShoppingRS iataAirShoppingRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        FlightSearchParameters fsp = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<Flight> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        SuNdcFlightsBuilder suNdcFlightsBuilder = new SuNdcFlightsBuilder(iataAirShoppingRS, fsp, gdsTracingSettings, builder);
        List<Flight> flights = suNdcFlightsBuilder.build();
        // Any exception from build leaves process, which declares throws Exception, before this
        // line runs, so FLIGHTS is then not set.
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, flights);
    }

}
