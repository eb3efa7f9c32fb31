/*
 * Coupon-status handler that writes GDS results onto the model. It selects the reservation's air
 * products named by the product indexes, then sets each segment's coupon status from the matching
 * raw status. It marks the product's state SET and requests a booking-file save only when
 * something changed.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.CouponStatus;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class UpdateCouponStatusHandler implements GetCouponStatusIBusHandler {
    @Override
    public Collection<Product> getProducts(MessageContext ctx) {
        Collection<ProductIndex> indexes = (Collection<ProductIndex>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_INDEXES);
        // Products are matched by uid to each index's navigation key.
        Set<String> uids = indexes.stream().map(ProductIndex::getNavigationKey).collect(Collectors.toSet());
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return AirProductHelper.getAirProductsStream(reservation)
                .filter(p -> uids.contains(p.getUid()))
                .collect(Collectors.toList());
    }

    @Override
    public void handle(Product product, List<String> statuses, CouponStatusTranslator translator, MessageContext ctx) {
        List<Segment> segments = AirProductHelper.getProductSegmentsList(product);
        boolean saveNeeded = false;
        // Statuses are paired with segments by position, so the first status belongs to the first
        // segment. If there are fewer statuses than segments, next() throws
        // NoSuchElementException. Extra statuses are ignored.
        Iterator<String> statusIterator = statuses.iterator();
        for (Segment segment : segments) {
            CouponStatus status = segment.getCouponStatus();
            // Every status becomes USED or NOT_USED. For example, with segment statuses [USED,
            // null] and translated results [used, not used], only the second segment changes, to
            // NOT_USED.
            CouponStatus gdsStatus = translator.isUsed(statusIterator.next()) ? CouponStatus.USED : CouponStatus.NOT_USED;
            if (status != gdsStatus) {
                segment.setCouponStatus(gdsStatus);
                saveNeeded = true;
            }
        }
        // The product becomes SET even when no segment changed.
        if (product.getCouponStatusState() != CouponStatusState.SET) {
            product.setCouponStatusState(CouponStatusState.SET);
            saveNeeded = true;
        }
        if (saveNeeded) {
            BookingFileOperationParameters parameters = (BookingFileOperationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
            parameters.setSaveBookingFile(true);
        }
    }
}
