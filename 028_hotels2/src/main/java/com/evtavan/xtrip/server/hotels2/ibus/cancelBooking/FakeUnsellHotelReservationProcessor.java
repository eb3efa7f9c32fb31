/*
 * Records a refund for each hotel product that the unsell request marks as REFUND, without calling
 * the aggregator. Each refund is a clone of the product, chained after it, dated now, and given
 * the penalty from the matching entry of the unsell finance details, which
 * FillHotelUnsellFinanceDetailsProcessor keys by product uid.
 */
package com.evtavan.xtrip.server.hotels2.ibus.cancelBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.PenaltyHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class FakeUnsellHotelReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> unsellRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        UnsellFinanceDetails unsellDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        unsell(reservation, unsellRequest, unsellDetails);
    }

    private void unsell(Reservation reservation, Map<String, ProductStatus> unsellRequest, UnsellFinanceDetails unsellDetails) throws Exception {
        // Iterating over a snapshot means products added to the reservation during the loop are
        // not visited.
        for (BaseProduct bp : new ArrayList<>(reservation.getProducts())) {
            // A uid missing from the request gives null, so such products are skipped together
            // with those mapped to another status.
            if (unsellRequest.get(bp.getUid()) != ProductStatus.REFUND)continue;
            HotelProduct product = (HotelProduct) bp;
            GdsProductRefexFinanceDetails gdsRefexDetails = unsellDetails.getGdsDetails().get(bp.getUid());
            // When details are missing, products earlier in the loop keep the refund links already
            // made.
            if (gdsRefexDetails == null) {
                throw Xeption.forDeveloper("no refund details found for hotelProduct {0}", product.getSystemNumber());
            }
            HotelProduct refund = HotelProductHelper.clone(product, true);
            product.setNextProduct(refund);
            refund.setPreviousProduct(product);
            refund.setStatus(ProductStatus.REFUND);
            refund.setIssueDate(new Date());
            BigDecimal penalty = gdsRefexDetails.getPenalty();
            // A null penalty leaves the refund with whatever penalties the clone carried.
            if (penalty != null){
                refund.getPenalties().add(PenaltyHelper.createPenalty(null, penalty));
            }
            refund.setCurrencyRateDate(product.currencyRateDate());
        }
    }
}
