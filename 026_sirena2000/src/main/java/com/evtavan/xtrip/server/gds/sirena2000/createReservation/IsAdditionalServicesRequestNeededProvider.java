/*
 * Decides whether the route goes on to request additional services by checking every traveller in
 * the context map for ancillary fees or seat reservation parameters. The routing key is the text
 * "true" or "false", so the route must branch on exactly those values.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

/**
 * Контекст
 * <ul>
 * <li>IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS {@link Map}&lt;String, {@link GdsTraveller}&gt;</li>
 * </ul>
 */
public class IsAdditionalServicesRequestNeededProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, GdsTraveller> gdsTravellerIds = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS);
        Collection<GdsTraveller> gdsTravellers = gdsTravellerIds.values();

        // The || short-circuits, so seat reservations are scanned only when no traveller has any
        // ancillary fee; an empty traveller map gives "false".
        boolean requestNeeded = hasAncillaryFees(gdsTravellers) || hasSeatsReservations(gdsTravellers);

        return String.valueOf(requestNeeded);
    }

    /**
     * Flattens all travellers' fee lists and stops at the first element found, so the result is
     * false only when every list is empty.
     */
    private boolean hasAncillaryFees(Collection<GdsTraveller> gdsTravellers) {
        return gdsTravellers.stream()
                .flatMap(gdsTraveller -> gdsTraveller.getAncillaryFees().stream())
                .findAny()
                .isPresent();
    }

    private boolean hasSeatsReservations(Collection<GdsTraveller> gdsTravellers) {
        return gdsTravellers.stream()
                .flatMap(gdsTraveller -> gdsTraveller.getSeatsReservationParameters().stream())
                .findAny()
                .isPresent();
    }
}
