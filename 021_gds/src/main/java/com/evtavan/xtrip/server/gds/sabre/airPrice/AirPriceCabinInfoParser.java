/*
 * Records, for each passenger type code in a Sabre air price response, the list of cabins from
 * that pricing info's valid fare breakdowns. The result goes into the CABIN_INFO map in the
 * context, which is created on first use and shared across runs.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AirPriceCabinInfoParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Creating the map only when absent lets results from several responses collect in one
        // map.
        if(!ctx.hasObject(IBusGdsSabreContextKeys.CABIN_INFO)){
            ctx.putObject(IBusGdsSabreContextKeys.CABIN_INFO,new HashMap<String/*PTC*/,List<String>>());
        }
        Map<String/*PTC*/,List<String>> cabinInfo = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CABIN_INFO);
        // A repeated PTC code replaces its earlier cabin list. The cabins keep the order returned
        // by AirPriceHelper.getValidPTCFareBreakdownList.
        response.getPriceQuote().getPricedItinerary().getAirItineraryPricingInfoList().stream().forEach(info->
        cabinInfo.put(info.getPassengerTypeQuantity().getCode(),
                AirPriceHelper.getValidPTCFareBreakdownList(info).stream().map(ptcfb->ptcfb.getCabin()).collect(Collectors.toList())));
    }
}
