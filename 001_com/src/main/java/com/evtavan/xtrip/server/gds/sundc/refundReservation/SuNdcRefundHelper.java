/*
 * Computes one product's refund as equivalent fare minus penalty plus the sum of its taxes,
 * negated.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;

import java.math.BigDecimal;

public class SuNdcRefundHelper {
    public static BigDecimal getExpectedRefundAmount(GdsProductRefexFinanceDetails details) {
        BigDecimal result = details.getEquivalentFare();
        // A null penalty counts as none, and an empty tax list adds zero. Example: fare 10000,
        // penalty 2500 and taxes 1200 and 300 give 9000, returned as -9000.
        if (details.getPenalty() != null) {
            result = result.subtract(details.getPenalty());
        }
        result = result.add(
                details.getTaxes().stream()
                        .map(SimpleTax::getAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add));
        // refund amounts are sent as negative values
        return result.negate();
    }
}
