package com.evtavan.xtrip.common.transfers;

import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.ProductStatus;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Helper methods of transfer products used by the client and the server.
 */
public class CommonTransfersHelper {

    /**
     * The sum of the prices of the transfer's additional services, zero without any.
     */
    public static BigDecimal getAdditionalServiceSum(Transfer product) {
        return product.getAdditionalServices().stream()
                .map(AdditionalService::getPrice)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Transfers may be refunded when there are some and each is a sold product of the reservation
     * not refunded yet.
     */
    public static boolean isValidForRefund(Reservation reservation, List<Transfer> transfers) {
        // An empty list is not refundable, even though no transfer in it fails a check.
        if (transfers.isEmpty()) {
            return false;
        }
        for (Transfer transfer : transfers) {
            // TransferRefunder sets the sale's next product, so any next product means the
            // transfer was already followed and is refused.
            if (transfer.getStatus() != ProductStatus.SELL || transfer.getNextProduct() != null
                    || !reservation.getProducts().contains(transfer)) {
                return false;
            }
        }
        return true;
    }
}
