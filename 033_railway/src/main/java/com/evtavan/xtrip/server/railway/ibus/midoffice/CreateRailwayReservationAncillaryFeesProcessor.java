package com.evtavan.xtrip.server.railway.ibus.midoffice;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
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
        Map<BaseAncillaryFee, RailwayMcoProduct> virtualProductsMap = ctx.getMandatoryObject(IBusMidofficeContextKeys.VIRTUAL_PRODUCTS_MAP);
        List<RailwayAncillaryFee> ancillaryFees = reservationAncillaryFees.get(reservation);
        if (ancillaryFees == null || ancillaryFees.isEmpty()) return;
        // The first product of the reservation is the template for every virtual product. This
        // fails if the reservation has no products or if the first one is not a RailwayProduct.
        RailwayProduct mainProduct = (RailwayProduct) reservation.getProducts().get(0);
        // Each fee gets its own virtual product keyed by the fee itself. A fee already in the map
        // is overwritten, not duplicated.
        for (RailwayAncillaryFee fee : ancillaryFees){
            // The copy starts in BOOKING status and takes its MCO category and equivalent fare
            // from the fee. A fee of 150 gives an MCO product with an equivalent fare of 150.
            RailwayMcoProduct virtualProduct = RailwayProductHelper.buildRailwayMcoProduct(mainProduct, true);
            virtualProduct.setStatus(ProductStatus.BOOKING);
            virtualProduct.setMcoCategory(fee.getMcoCategory());
            virtualProduct.setEquivalentFare(fee.getEquivalentAmount());
            virtualProductsMap.put(fee, virtualProduct);
        }
    }
}
