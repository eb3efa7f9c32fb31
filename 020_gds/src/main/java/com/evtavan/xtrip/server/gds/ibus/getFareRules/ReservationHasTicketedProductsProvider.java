/*
 * Routing key provider answering "true" when any air product of the reservation has a status
 * counted as ticketed, and "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ReservationHasTicketedProductsProvider extends BaseRoutingKeyProvider {
    /**
     * Set of the statuses that count as ticketed. A product with any status outside these four
     * does not make the reservation count as ticketed.
     */
    private static final Set<ProductStatus> TICKETED_PRODUCT_STATUSES = Stream.of(
            ProductStatus.SELL,
            ProductStatus.VOID,
            ProductStatus.REFUND,
            ProductStatus.EXCHANGE
    ).collect(Collectors.toSet());

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // anyMatch stops at the first ticketed product. A reservation with no air products yields
        // "false".
        return Boolean.toString(AirProductHelper.getAirProductsStream(reservation)
                .map(BaseTicketProduct::getStatus)
                .anyMatch(TICKETED_PRODUCT_STATUSES::contains));
    }
}
