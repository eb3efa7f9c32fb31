/*
 * Builds cancellation penalties for hotel products. createPenaltyFromPolicy picks the cancellation
 * charge that applies now. It turns that charge into a money amount, either a fixed sum or a
 * percentage of the product's base price. It then pairs the amount with its equivalent in the GDS
 * currency, exchanging only when the currencies differ. Every Penalty built here carries the same
 * cancellation code, and getPenalty is a separate lookup that defers to the product's handler.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class PenaltyHelper {
    public static Penalty createPenalty(Money baseAmount, BigDecimal equivalentAmount) {
        Penalty result = new Penalty();
        result.setBaseAmount(baseAmount);
        result.setEquivalentAmount(equivalentAmount);
        result.setCode(CANCELLATION_PENALTY_CODE);
        return result;
    }

    /**
     * Returns null when the amount or its currency is missing. resultCurrency itself is
     * dereferenced, so it must be non-null. Currencies match case-insensitively, so "EUR" and
     * "eur" skip the exchange.
     */
    public static Penalty createPenalty(Money baseAmount, String resultCurrency) {
        if (isInvalid(baseAmount))
            return null;
        BigDecimal result;
        if (resultCurrency.equalsIgnoreCase(baseAmount.getCurrency())) {
            result = baseAmount.getValue();
        } else {
            result = MoneyHelper.exchange(baseAmount, resultCurrency);
        }
        return createPenalty(baseAmount, result);
    }

    private static final String CANCELLATION_PENALTY_CODE = "cancellation";

    public static BigDecimal getPenalty(HotelProduct product) {
        return ProductHandler.of(product).getPenalty(product);
    }

    private static boolean isInvalid(Money baseAmount) {
        return baseAmount == null || baseAmount.getCurrency() == null;
    }

    public static Penalty createPenaltyFromPolicy(HotelProduct hp) {
        CancellationCharge charge = findAppropriateCancellationCharge(hp);
        if (charge != null) {
            Money baseAmount = baseAmount(hp, charge);
            return createPenalty(baseAmount, hp.getGdsCurrency());
        }
        // With no applicable charge this still returns a Penalty, through the BigDecimal overload,
        // with no base amount and a zero equivalent.
        return createPenalty(null, BigDecimal.ZERO);
    }

    /**
     * Walks the charges in the order HotelProductHelper returns them. A charge whose period covers
     * now wins at once. Otherwise the result is a charge that has already ended and that moved the
     * latest end date seen so far forward. Example with now at day 10: A (ends day 5) becomes the
     * fallback, then B (day 6 to 20) is active and is returned.
     */
    private static CancellationCharge findAppropriateCancellationCharge(HotelProduct hp) {
        CancellationCharge result = null;
        Date now = new Date();
        Money basePrice = HotelProductHelper.getBasePrice(hp);
        Money lastCharge = null;
        Date lastChargeEnd = null;
        for (CancellationCharge cc : HotelProductHelper.getAvailableCancellationCharges(hp)) {
            // Charges whose penalty can't be computed are skipped entirely, including as a
            // fallback.
            Money p = calculatePenalty(cc, basePrice);
            if (p == null)
                continue;
            Date endDate = cc.getEndDate();
            if (lastCharge == null || endDate == null || (lastChargeEnd != null && lastChargeEnd.before(endDate))) {
                lastCharge = p;
                lastChargeEnd = endDate;
                if (lastChargeEnd != null && now.after(lastChargeEnd)) {
                    result = cc;
                }
            }
            // A null start or end date is an open bound, and both bounds are inclusive.
            if ((cc.getStartDate() == null || !now.before(cc.getStartDate()))
                    && (endDate == null || !now.after(endDate))) {
                result = cc;
                break;
            }
        }
        return result;
    }

    private static Money baseAmount(HotelProduct hp, CancellationCharge charge) {
        Money basePrice = HotelProductHelper.getBasePrice(hp);
        return calculatePenalty(charge, basePrice);
    }

    /**
     * A fixed money penalty takes precedence over a rate. A rate is a percentage of basePrice
     * rounded to two decimals half-up, so 1234.50 at rate 10 gives 123.45. A zero rate yields zero
     * in the base currency without reading the price's value.
     */
    private static Money calculatePenalty(CancellationCharge charge, Money basePrice) {
        if (charge == null || charge.getPenalty() == null)
            return null;
        if (charge.getPenalty().getMoney() != null) {
            return charge.getPenalty().getMoney();
        }
        if (charge.getPenalty().getRate() == null) {
            return null;
        }
        if (charge.getPenalty().getRate() == 0) {
            return MoneyHelper.buildMoney(BigDecimal.ZERO, basePrice.getCurrency());
        }
        BigDecimal amount = basePrice.getValue()
                .multiply(BigDecimal.valueOf(charge.getPenalty().getRate() / 100.0)).divide(BigDecimal.ONE, 2,
                        RoundingMode.HALF_UP);
        return MoneyHelper.buildMoney(amount, basePrice.getCurrency());
    }
}
