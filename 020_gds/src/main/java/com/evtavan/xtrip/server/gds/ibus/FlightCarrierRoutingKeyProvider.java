/*
 * Routes messages by the flight's carrier code in a configured code system. configure reads the
 * "code-system" parameter. getRoutingKey then uses it to choose among the code variants of the
 * airline resolved from the dictionary cache.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class FlightCarrierRoutingKeyProvider extends BaseRoutingKeyProvider {

    private String codeSystem;

    @Override
    public void configure(Map<String, String> parameters) {
        codeSystem = parameters.get("code-system");
    }

    @Override
    public String getRoutingKey(MessageContext ctx) {
        var flight = (Flight)ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Airline carrier = DictionaryCache.get().resolveReference(flight.getCarrier());
        // A carrier that the dictionary cache cannot resolve gives a null routing key.
        if(carrier == null){
            return null;
        }
        return carrier.getCodeVariants().get(codeSystem);
    }
}
