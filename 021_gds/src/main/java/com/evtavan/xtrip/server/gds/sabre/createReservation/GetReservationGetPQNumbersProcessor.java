/*
 * Reads the Sabre GetReservation response from the context and publishes a map from passenger type
 * code to price quote number, built from the quotes that the helper reports as valid.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.ns.ticketing.pqs.PriceQuoteDetails;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.HashMap;
import java.util.Map;

public class GetReservationGetPQNumbersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Map<String,String> pqNumbers = getPQNumbers(response);
        ctx.putObject(IBusGdsSabreContextKeys.PQ_NUMBERS, pqNumbers);
    }

    private Map<String, String> getPQNumbers(GetReservationRSType response) {
        Map<String, String> result = new HashMap<>();
        for(PriceQuoteDetails details : GetReservationHelper.getValidPriceQuotes(response)) {
            // The key is the passenger type code determined for each quote, so if two valid quotes
            // resolve to the same code, the later one overwrites the earlier.
            result.put(GetReservationHelper.deteminePassengerTypeCode(details), details.getNumber().toString());
        }
        return result;
    }
}
