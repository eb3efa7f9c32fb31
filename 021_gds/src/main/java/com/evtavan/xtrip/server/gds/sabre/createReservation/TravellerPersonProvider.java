/*
 * Turns the mandatory travellers collection from the context into the person references those
 * travellers point to, for use as targets.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

public class TravellerPersonProvider extends BaseTargetsProvider<EntityReference<Person>> {
    @Override
    public Collection<EntityReference<Person>> getTargets(MessageContext ctx) throws Exception {
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        // Travellers whose passenger is null are dropped, the order follows the collection, and
        // duplicates stay because the result is a list.
        return travellers.stream().map(Traveller::getPassenger).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
