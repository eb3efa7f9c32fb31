/*
 * Gives every flight leg in the context the same carrier: the marketing airline of the first air
 * segment in the reservation response, resolved through the Sabre airline dictionary. Both the
 * response payload and the flight legs are mandatory context objects.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.List;

public class SubsequentLegSetCarrierProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Only the first air segment is consulted, so the response must hold at least one, and any
        // other marketing airlines are ignored.
        DictionaryReference<Airline> carrier = SabreHelper.resolveNativeCode(Airline.class, GetReservationHelper.getAirs(response).get(0).getMarketingAirlineCode());
        List<FlightLeg> flightLegs = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_LEGS);
        for (FlightLeg flightLeg : flightLegs) {
            flightLeg.setCarrier(carrier);
        }
    }
}
