package com.evtavan.xtrip.server.pg.split;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.pg.model.Payment;
import com.evtavan.xtrip.server.pg.PaymentHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * The split scheme of a payment: the agency's part (its fees) is paid to the agency, the rest, the
 * tickets, to the airline.
 */
public class SplitPaymentHelper {

    /**
     * The agency's part of the total: the client's fee forms of payment of the reservations'
     * products, at most the total.
     */
    public static BigDecimal getSplitPaymentCommisionPartAmount(Collection<Reservation> reservations, BigDecimal totalPrice) {
        // Zero when no fee forms of payment are found.
        BigDecimal result = BigDecimal.ZERO;
        for (Reservation reservation : reservations) {
            for (BaseProduct product : reservation.getProducts()) {
                for (GeneralProductFop fop : GeneralProductHelper.getUnmodifiableFops(product, ContractType.CLIENT)) {
                    // Only the client contract's fee forms of payment are counted, and refused
                    // ones are skipped.
                    if (!fop.isRefused() && fop.getEquivalentAmount() != null
                            && GeneralProductHelper.feeFopTypes.contains(GeneralProductHelper.getFopType(fop))) {
                        result = result.add(fop.getEquivalentAmount());
                    }
                }
            }
        }
        // Capped at the total, so the total less this part is never below zero: fees of 1200 on a
        // total of 1000 give 1000.
        return result.min(totalPrice);
    }

    /**
     * Keeps the approval code of the airline's part in a remark of the paid reservation and saves
     * the booking file.
     */
    public static void saveApprovalCodeRemark(EntityContainer<BookingFile> bookingFile, Payment payment, String authCode) throws Exception {
        Collection<Reservation> reservations = PaymentHelper.getReservations(bookingFile, payment.getReservations());
        // With reservation uids, the remark goes to the first matching reservation in booking file
        // order. If none match, the list is empty and next() throws NoSuchElementException.
        Reservation reservation = reservations != null ? reservations.iterator().next()
                : BookingHelper.getBaseProductReservation(bookingFile.getEntity());
        ReservationRemark remark = new ReservationRemark();
        remark.setRemarkText("Approval code " + authCode + " of payment " + payment.getPaymentId());
        remark.setRemarkDate(new Date());
        reservation.getReservationRemarks().add(remark);
        // The whole booking file is saved, not only the remark.
        EntityStorage.get().save(bookingFile, true);
    }
}
