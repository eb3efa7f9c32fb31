/*
 * Walks reservations, then their air products, then segments, and stops at the first match. A
 * product is checked for SSRs only after its status qualifies, and the routing key is the text
 * form of the result.
 */
package com.evtavan.xtrip.server.gds.ibus.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.List;

/**
 * Provider that returns string representation of the boolean value indicating
 * whether the booking file has a booked or sold air product with pending SSRs.
 *
 */
public class IsBookingFileOkToUpdateSsrProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        boolean isOk = isBookingOkToUpdateSsr(bfCtr.getEntity());
        return Boolean.toString(isOk);
    }

    private boolean isBookingOkToUpdateSsr(BookingFile booking) {
        for (Reservation reservation : booking.getReservations()) {
            List<Product> products = AirProductHelper.getProducts(reservation);
            for (Product product : products) {
                if (isProductOkToUpdateSsr(product)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only these two statuses qualify; Arrays.asList gives a list of fixed size.
     */
    private static List<ProductStatus> CORRECT_PRODUCT_STATUSES = Arrays.asList(
            ProductStatus.BOOKING,
            ProductStatus.SELL);

    /**
     * Status is tested first, so a product in any other status never counts even with pending
     * SSRs; SSRs in any status other than PENDING are ignored.
     */
    private boolean isProductOkToUpdateSsr(Product product) {
        if (!CORRECT_PRODUCT_STATUSES.contains(product.getStatus())) {
            return false;
        }
        for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            for (SpecialServiceRequest ssr : segment.getSsrs()) {
                if (ssr.getStatus() == SpecialServiceRequestStatus.PENDING) {
                    return true;
                }
            }
        }
        return false;
    }
}
