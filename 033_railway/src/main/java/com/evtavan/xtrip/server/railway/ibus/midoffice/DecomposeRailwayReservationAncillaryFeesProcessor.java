/*
 * Keeps only the railway fees of the current reservation and counts, for each fee, the BOOKING MCO
 * products of its ticket that share its MCO category. That count becomes the fee's quantity. It
 * then groups the fees by ticket into a new map stored under PRODUCT_ANCILLARY_FEES. A reservation
 * with no fees returns before that key is written. A reservation whose fees are all non-railway
 * gets an empty map.
 */
package com.evtavan.xtrip.server.railway.ibus.midoffice;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.railway.model.RailwayAncillaryFee;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Groups {@link RailwayAncillaryFee}s by products, setting each fee's quantity to the number
 * of booked MCO products of the same category related to its product.
 */
public class DecomposeRailwayReservationAncillaryFeesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Map<Reservation, List<BaseAncillaryFee>> reservationFees = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_ANCILLARY_FEES);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<BaseAncillaryFee> ancillaryFees = reservationFees.get(reservation);
        if (ancillaryFees == null || ancillaryFees.isEmpty()) return;
        // Fees of other types are skipped silently and never get a quantity or a group.
        List<RailwayAncillaryFee> railAncillaryFees = ancillaryFees.stream()
                .filter(RailwayAncillaryFee.class::isInstance)
                .map(RailwayAncillaryFee.class::cast)
                .collect(Collectors.toList());
        // A HashMap, so product equality decides which fees share a group.
        Map<BaseProduct, Collection<RailwayAncillaryFee>> productFees = new HashMap<>();
        for (RailwayAncillaryFee fee : railAncillaryFees) {
            // An unknown product uid makes requireNonNull throw, and a product that is not a
            // RailwayProduct fails the cast, so one bad fee aborts the whole step.
            RailwayProduct product = (RailwayProduct)
                    Objects.requireNonNull(BookingHelper.findProduct(reservation, fee.getProductUid()));
            List<RailwayMcoProduct> mcoProducts = RailwayProductHelper.getMcoByRelatedProduct(product);
            // Example: a ticket has three related MCOs, two BOOKING with the fee's category and
            // one in another status. The count is 2. With no match it is 0.
            int exists = (int) mcoProducts.stream()
                    .filter(mco -> mco.getStatus() == ProductStatus.BOOKING)
                    .filter(mco -> MiscUtil.equals(mco.getMcoCategory(), fee.getMcoCategory()))
                    .count();
            // The quantity is overwritten with the count, not added to it.
            fee.setQuantity(exists);
            // Fees that point to the same product are added to the same collection in the grouping
            // map.
            Collection<RailwayAncillaryFee> fees = CollectionUtil.getFromMap(productFees, product, ArrayList::new);
            fees.add(fee);
        }
        ctx.putObject(IBusMidofficeContextKeys.PRODUCT_ANCILLARY_FEES, productFees);
    }
}
