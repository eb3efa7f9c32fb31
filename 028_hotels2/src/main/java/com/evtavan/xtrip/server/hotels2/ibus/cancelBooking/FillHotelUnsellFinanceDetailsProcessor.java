/*
 * Fills the unsell finance details with one entry per product uid in the unsell request, whatever
 * status the uid maps to. Each entry is marked possible and carries the equivalent amount of the
 * penalty derived from that hotel product's policy. The entries are keyed by the same uid that the
 * unsell processors look up.
 */
package com.evtavan.xtrip.server.hotels2.ibus.cancelBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.PenaltyHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class FillHotelUnsellFinanceDetailsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> refexRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        for (String productUid : refexRequest.keySet()) {
            // Every requested uid must match a hotel product of the reservation, or processing
            // stops; entries written for earlier uids stay in place.
            HotelProduct hotelProduct = BookingStreamHelper.getProductsStream(reservation, HotelProduct.class)
                    .filter(hp -> MiscUtil.equals(hp.getUid(), productUid))
                    .findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find hotelProduct by uid {0}", productUid));
            GdsProductRefexFinanceDetails gdsDetails = new GdsProductRefexFinanceDetails();
            gdsDetails.setPossible(true);
            Penalty penaltyFromPolicy = PenaltyHelper.createPenaltyFromPolicy(hotelProduct);
            gdsDetails.setPenalty(penaltyFromPolicy.getEquivalentAmount());
            // An existing entry for the uid is replaced.
            unsellFinanceDetails.getGdsDetails().put(productUid, gdsDetails);
        }
    }
}
