/*
 * Chooses the route by whether any traveller's seat map still holds a seat that is neither
 * occupied nor a no-seat. The result is returned as the routing key "true" or "false".
 */
package com.evtavan.xtrip.server.gds.sirena2000.seatsMap;

import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasSeatsToPriceProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AircraftSeatsMap seatsMap = ctx.getMandatoryObject(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP);
        boolean hasAvailableSeats = seatsMap.getSeatsMapsByTravellers().stream()
                .flatMap(travellerAircraftSeatsMap -> travellerAircraftSeatsMap.getDecks().stream())
                .flatMap(deck -> deck.getSeatsRows().stream())
                .flatMap(row -> row.getSeats().stream())
                .anyMatch(seat -> !seat.isOccupied() && !seat.isNoSeat());
        return String.valueOf(hasAvailableSeats);
    }
}
