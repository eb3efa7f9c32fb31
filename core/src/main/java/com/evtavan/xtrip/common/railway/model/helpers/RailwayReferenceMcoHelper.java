package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;

/**
 * Reference MCO of railway tickets (the MCO issued for a ticket as its reference).
 */
public final class RailwayReferenceMcoHelper {

    private RailwayReferenceMcoHelper() {
    }

    /**
     * The reference MCO of the reservation of the ticket whose related product it is; null where
     * there is none.
     */
    public static RailwayReferenceMCO findReferenceMco(RailwayProduct product) {
        if (product.getReservation() == null) {
            return null;
        }
        // Matches the related product by identity, not by equals, so an equal copy of the ticket
        // does not count. Where several MCO point to it, the first in the reservation wins.
        return product.getReservation().getProducts().stream().filter(RailwayReferenceMCO.class::isInstance).map(RailwayReferenceMCO.class::cast)
                .filter(item -> item.getRelatedProduct() == product).findFirst().orElse(null);
    }

    /**
     * The series of the MCO: that of its related ticket.
     */
    public static String getTicketSeries(RailwayReferenceMCO mco) {
        // Null where the MCO has no related product or it is not a railway ticket.
        return mco.getRelatedProduct() instanceof RailwayProduct ? RailwayProductHelper.getTicketSeries((RailwayProduct) mco.getRelatedProduct()) : null;
    }
}
