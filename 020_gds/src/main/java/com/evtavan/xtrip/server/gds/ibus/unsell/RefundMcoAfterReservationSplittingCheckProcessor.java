/*
 * Decides, after a reservation has been split, whether the unsell has to continue on the other
 * reservation of the same booking file. If that sibling reservation holds any product whose uid is
 * a key of the unsell request, the sibling replaces the context's reservation and the refund flag
 * is set. Otherwise only the flag is cleared.
 */
package com.evtavan.xtrip.server.gds.ibus.unsell;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Optional;

public class RefundMcoAfterReservationSplittingCheckProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation splittedReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> request = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        // Takes the first reservation of the booking file that is not the split one; Optional.get
        // throws NoSuchElementException when there is none.
        Reservation reservation = splittedReservation.getBookingFile().getReservations().stream().filter(res -> !res.equals(splittedReservation)).findFirst().get();
        Optional<BaseProduct> first = reservation.getProducts().stream().filter(prod -> request.containsKey(prod.getUid())).findFirst();

        if(first.isPresent()){
            ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
            ctx.putObject(IBusMidofficeContextKeys.REFUND_MCO_AFTER_RESERVATION_SPLITTING, Boolean.TRUE);
            // Product status updates are not skipped for the switched reservation.
            ctx.putObject(IBusMidofficeContextKeys.SKIP_PRODUCT_STATUS_UPDATE, Boolean.FALSE);

            return;
        }

        ctx.putObject(IBusMidofficeContextKeys.REFUND_MCO_AFTER_RESERVATION_SPLITTING, Boolean.FALSE);
    }
}
