/*
 * For the current reservation, finds its railway ancillary fees in the context map and turns each
 * fee into an MCO product. Each product is built from the fee's ticket, marked BOOKING, and given
 * the fee's MCO category and equivalent amount. It is then put into the shared virtual-products
 * map under its fee. Nothing is returned; later steps read the results from that map instance. A
 * reservation with no entry, or with an empty fee list, leaves the map untouched.
 */
package com.evtavan.xtrip.server.railway.ibus.midoffice;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.railway.model.RailwayAncillaryFee;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

/**
 * Creates RailwayMcoProduct objects for ancillary fees of type {@link RailwayAncillaryFee} of reservation
 */
public class CreateRailwayReservationAncillaryFeesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Map<Reservation, List<RailwayAncillaryFee>> reservationAncillaryFees = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_ANCILLARY_FEES);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The map taken from the context is changed in place, so the results reach later steps
        // without another putObject.
        Map<BaseAncillaryFee, RailwayMcoProduct> virtualProductsMap = ctx.getMandatoryObject(IBusMidofficeContextKeys.VIRTUAL_PRODUCTS_MAP);
        List<RailwayAncillaryFee> ancillaryFees = reservationAncillaryFees.get(reservation);
        if (ancillaryFees == null || ancillaryFees.isEmpty()) return;
        for (RailwayAncillaryFee fee : ancillaryFees){
            // The fee's own ticket (its product uid in the reservation) is the template of its
            // virtual product, which is related to that ticket.
            RailwayProduct mainProduct = BookingHelper.findProduct(reservation, fee.getProductUid());
            RailwayMcoProduct virtualProduct = RailwayProductHelper.buildRailwayMcoProduct(mainProduct, true);
            virtualProduct.setStatus(ProductStatus.BOOKING);
            virtualProduct.setMcoCategory(fee.getMcoCategory());
            virtualProduct.setEquivalentFare(fee.getEquivalentAmount());
            // Map.put replaces any product stored earlier for an equal fee, so each fee keeps only
            // its last virtual product.
            virtualProductsMap.put(fee, virtualProduct);
        }
    }
}
