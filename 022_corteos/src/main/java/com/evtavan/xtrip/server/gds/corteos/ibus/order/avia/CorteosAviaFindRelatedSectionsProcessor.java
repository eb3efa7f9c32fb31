/*
 * Resolves, for the current ticket, its passenger and mask in the itinerary by key, together with
 * the legs that mask references. It stores them as AVIA_PASSENGER, AVIA_MASK and AVIA_LEGS, the
 * keys that the fare, segment and traveller processors read.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosLeg;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosMask;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosPassenger;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosTicket;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.stream.Collectors;

public class CorteosAviaFindRelatedSectionsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosTicket ticket = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_TICKET);
        CorteosItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);

        // The first passenger whose key equals the ticket's passenger key wins, and having none
        // fails with a developer Xeption.
        CorteosPassenger passenger = itinerary.getPassengers().stream()
                .filter(p -> p.getKey().equals(ticket.getPassengerKey())).findFirst()
                .orElseThrow(() -> Xeption.forDeveloper("Passenger not found"));

        CorteosMask mask = itinerary.getMasks().stream()
                .filter(m -> m.getKey().equals(ticket.getMaskKey())).findFirst()
                .orElseThrow(() -> Xeption.forDeveloper("Mask not found"));

        // Legs keep the itinerary's order, not the mask's reference order, and legs the mask does
        // not reference are dropped; the list is empty if none match.
        List<CorteosLeg> legs = itinerary.getLegs().stream()
                .filter(l -> mask.getLegReferences().contains(l.getKey()))
                .collect(Collectors.toList());

        // Nothing is stored unless both lookups succeeded, so a missing passenger or mask leaves
        // all three keys unwritten.
        ctx.putObject(IbusCorteosContextKeys.AVIA_PASSENGER, passenger);
        ctx.putObject(IbusCorteosContextKeys.AVIA_MASK, mask);
        ctx.putObject(IbusCorteosContextKeys.AVIA_LEGS, legs);
    }
}
