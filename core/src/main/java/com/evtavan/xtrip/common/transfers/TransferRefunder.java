/*
 * Builds a refund for a sold transfer inside a booking file held in a container. process looks the
 * sale up again by uid in the container's booking file and copies it to a new Transfer with a
 * random uid. It adds the refund to the sale's reservation and links the sale and refund as next
 * and previous products. The refund then gets status REFUND, the current time as issue date,
 * unchecked and contract-rules-not-applied flags, and updated forms of payment.
 */
package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * Refunds a sold transfer of a booking file: a refund product copied from it follows it in its
 * reservation.
 */
public class TransferRefunder {

    private final Transfer product;
    private final EntityContainer<BookingFile> bookingFile;

    public TransferRefunder(Transfer product, EntityContainer<BookingFile> bookingFile) {
        this.product = product;
        this.bookingFile = bookingFile;
    }

    public Transfer process() throws Exception {
        // Works on the instance found in the booking file rather than on the passed product, so
        // the link and reservation changes land on the file's own objects.
        Transfer sale = (Transfer) BookingHelper.findProductByUid(product.getUid(), bookingFile.getEntity());
        Reservation reservation = sale.getReservation();
        Transfer refund = new Transfer();
        // newUids is false, so the refund's uid is set explicitly on the next line.
        refund.copyFrom(sale, false, new HashMap<>());
        refund.setUid(UUID.randomUUID().toString());
        refund.setReservation(reservation);
        // The refund joins the same reservation as the sale, in both directions: its reservation
        // field and the reservation's product list.
        reservation.getProducts().add(refund);
        sale.setNextProduct(refund);
        refund.setPreviousProduct(sale);
        // Sets no next product on the refund, so the chain ends sale then refund.
        refund.setNextProduct(null);
        refund.setStatus(ProductStatus.REFUND);
        refund.setIssueDate(new Date());
        refund.setChecked(false);
        refund.setContractRulesApplied(false);
        // Called last, after the status and dates are set on the refund.
        GeneralProductHelper.updateFops(refund);
        return refund;
    }
}
