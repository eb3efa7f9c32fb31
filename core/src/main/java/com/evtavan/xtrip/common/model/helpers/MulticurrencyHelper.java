package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.profile.ExchangeRateCondition;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Conversion of amounts between the currency of a product and the currency of a contract: the
 * rate of the exchange rate conditions of the contract, with their coefficient and rounding.
 */
public final class MulticurrencyHelper {

    private MulticurrencyHelper() {
    }

    public static BigDecimal roundDouble(BigDecimal value, RoundingMode mode, RoundingValue roundingValue) {
        return RulesHelper.roundDouble(value, mode, roundingValue);
    }

    public static BigDecimal convert(BigDecimal value, ExchangeRateData rateData) {
        return RulesHelper.convert(value, rateData);
    }

    /**
     * Type of the rates for amounts in the currency: the rates of the national bank of the local
     * currency (Russian or Ukrainian) for local rates, else the IATA rates.
     */
    public static CurrencyRateType getCurrencyRateType(String currency, boolean local) {
        // Only the local flag and the dictionary's local currency decide. Any other local currency
        // also gets IATA rates.
        if (local) {
            String localCurrency = DictHelper.getLocalCurrency();
            if ("RUB".equals(localCurrency)) {
                return CurrencyRateType.CBR;
            }
            if ("UAH".equals(localCurrency)) {
                return CurrencyRateType.NBU;
            }
        }
        return CurrencyRateType.IATA;
    }

    /**
     * The conditions the rate data was built by: its rate type, coefficient and rounding.
     */
    public static ExchangeRateCondition buildExchangeRateCondition(ExchangeRateData rateData) {
        if (rateData == null) {
            return null;
        }
        ExchangeRateCondition result = new ExchangeRateCondition();
        // Data built for equal currencies carries no currency rate data, so its condition has a
        // null rate type.
        result.setRateType(rateData.getCurrencyRateData() == null ? null : rateData.getCurrencyRateData().getType());
        result.setCoefficient(rateData.getCoefficient());
        result.setRoundingMode(rateData.getRoundingMode());
        result.setRoundingValue(rateData.getRoundingValue());
        return result;
    }

    /**
     * Rate data converting amounts in the currency to the contract currency on the date, by the
     * conditions (the default rate type and no coefficient where there are none); null when no
     * rate is found.
     */
    public static ExchangeRateData buildExchangeRateData(String currency, String contractCurrency, ExchangeRateCondition condition,
            Date date, EntityReference<Organization> supplier, boolean local) {
        if (currency == null || contractCurrency == null) {
            return null;
        }
        ExchangeRateData result = new ExchangeRateData();
        // The data's currency is the contract currency, the one amounts are converted into.
        result.setCurrency(new CurrencyInfoReference(contractCurrency));
        if (currency.equals(contractCurrency)) {
            // Equal currencies need no lookup. The rate is 1, and the date, supplier and rate type
            // go unused.
            result.setRate(1);
        } else {
            // A condition without a rate type falls back to the type chosen for the contract
            // currency and the local flag.
            CurrencyRateType type = condition != null && condition.getRateType() != null ? condition.getRateType()
                    : getCurrencyRateType(contractCurrency, local);
            // A null date means the current moment.
            CurrencyRate rate = BookingHelper.findCurrencyRateWithIndirectChecking(currency, contractCurrency, date == null ? new Date() : date,
                    type, null, null, supplier);
            // No rate gives no data at all, so callers get null rather than an unconverted amount.
            if (rate == null) {
                return null;
            }
            result.setCurrencyRateData(rate);
            result.setRate(rate.getRate());
        }
        if (condition != null) {
            // A zero coefficient counts as unset, and the data keeps its own default.
            if (condition.getCoefficient() != 0) {
                result.setCoefficient(condition.getCoefficient());
            }
            // Rounding mode and value are copied as they are, null included.
            result.setRoundingMode(condition.getRoundingMode());
            result.setRoundingValue(condition.getRoundingValue());
        }
        return result;
    }

    /**
     * Takes the rate given by the reservation system instead of the dictionary one.
     */
    public static void modifyExchangeRateData(ExchangeRateData rateData, double rate) {
        // Only the rate changes. The currency rate data, coefficient and rounding stay, so
        // buildExchangeRateCondition still reports the dictionary rate type.
        rateData.setRate(rate);
    }
}
