package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.delivery.Delivery;

/**
 * Deliveries seen as products.
 */
public final class DeliveryHelper {

    private DeliveryHelper() {
    }

    /**
     * The product status of the delivery status: planned is booked, completed sold, returned
     * refunded, void voided.
     */
    public static ProductStatus getProductStatus(Delivery delivery) {
        if (delivery == null || delivery.getStatus() == null) {
            return null;
        }
        switch (delivery.getStatus()) {
            case PLANNED:
                return ProductStatus.BOOKING;
            case COMPLETED:
                return ProductStatus.SELL;
            case RETURNED:
                return ProductStatus.REFUND;
            default:
                return ProductStatus.VOID;
        }
    }
}
