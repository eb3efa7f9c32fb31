package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A penalty given as an amount and as a percent of the fare, as one sum in the equivalent
 * currency, so that penalties of fares can be compared.
 */
public final class PenaltiesInfoHelper {

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private PenaltiesInfoHelper() {
    }

    /**
     * The amount in the equivalent currency plus the percent of the flight's equivalent fare of the
     * passenger type.
     */
    public static BigDecimal getFlightEquivalentSum(Flight flight, DictionaryReference<PassengerType> passengerType, Integer farePercent, Money amount) {
        return sum(FlightHelper.getEquivalentFare(flight, passengerType), farePercent, amount);
    }

    /**
     * The amount in the equivalent currency plus the percent of the product's equivalent fare.
     */
    public static BigDecimal getProductEquivalentSum(Product product, Integer farePercent, Money amount) {
        return sum(AirProductHelper.getEquivalentFare(product), farePercent, amount);
    }

    private static BigDecimal sum(BigDecimal equivalentFare, Integer farePercent, Money amount) {
        // Missing parts add nothing, so with no percent and no amount the result is zero, never
        // null.
        BigDecimal result = BigDecimal.ZERO;
        if (farePercent != null && equivalentFare != null) {
            // Dividing by 100 always terminates, so no rounding mode is needed. For example, 15
            // percent of 12345.67 gives 1851.8505.
            result = result.add(equivalentFare.multiply(BigDecimal.valueOf(farePercent)).divide(HUNDRED));
        }
        if (amount != null && amount.getValue() != null) {
            String equivCurrency = DictHelper.getEquivCurrency();
            // An amount without a currency counts as already in the equivalent currency. Others
            // are converted at the current IATA rate.
            BigDecimal value = amount.getCurrency() == null || equivCurrency.equals(amount.getCurrency()) ? amount.getValue()
                    : FinanceHelper.calculateExchangePrice(amount.getValue(), equivCurrency, amount.getCurrency(), CurrencyRateType.IATA, null,
                            new Date(), null, false);
            result = result.add(MiscUtil.guarded(value, BigDecimal.ZERO));
        }
        return result;
    }
}
