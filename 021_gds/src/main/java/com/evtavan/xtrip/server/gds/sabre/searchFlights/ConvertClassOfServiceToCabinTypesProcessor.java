/*
 * Maps the requested service class in the flight search parameters to the cabin types searched for
 * it, and stores that list under CABIN_TYPES for later steps. Each base class is widened to
 * include its premium variant. Each premium class maps only to itself.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.CabinType;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

public class ConvertClassOfServiceToCabinTypesProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp=ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        List<CabinType> cabinTypes;
        // A null service class makes this switch on an enum throw NullPointerException before any
        // case is reached.
        switch (fsp.getServiceClass()){
            case ECONOMY:
                // Economy also searches premium economy. Business and first add their premium
                // variant in the same way below.
                cabinTypes= Arrays.asList(CabinType.ECONOMY,CabinType.PREMIUM_ECONOMY);
                break;
            case PREMIUM:
                cabinTypes= Arrays.asList(CabinType.PREMIUM_ECONOMY);
                break;
            case BUSINESS:
                cabinTypes= Arrays.asList(CabinType.BUSINESS,CabinType.PREMIUM_BUSINESS);
                break;
            case PREMIUM_BUSINESS:
                cabinTypes= Arrays.asList(CabinType.PREMIUM_BUSINESS);
                break;
            case FIRST:
                cabinTypes= Arrays.asList(CabinType.FIRST,CabinType.PREMIUM_FIRST);
                break;
            case PREMIUM_FIRST:
                cabinTypes= Arrays.asList(CabinType.PREMIUM_FIRST);
                break;
            // Any other service class fails with a developer error, and CABIN_TYPES is then never
            // set.
            default:
                throw Xeption.forDeveloper("unexpected class of service {0}", fsp.getServiceClass());
        }
        ctx.putObject(IBusGdsSabreContextKeys.CABIN_TYPES,cabinTypes);
    }
}
