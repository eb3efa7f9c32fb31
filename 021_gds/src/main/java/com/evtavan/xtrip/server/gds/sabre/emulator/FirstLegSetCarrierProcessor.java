/*
 * Sets each flight leg's carrier to the airline of that leg's first segment, overwriting any
 * carrier the leg already had.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FirstLegSetCarrierProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        List<FlightLeg> flightLegs = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_LEGS);
        for (FlightLeg flightLeg : flightLegs) {
            // Every leg must have at least one segment, otherwise get(0) throws.
            flightLeg.setCarrier(flightLeg.getSegments().get(0).getAirline());
        }
    }

}
