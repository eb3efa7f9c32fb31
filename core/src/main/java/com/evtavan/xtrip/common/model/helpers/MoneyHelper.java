package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

/**
 * Helpers for money values: an amount with a currency code.
 */
public final class MoneyHelper {

    private MoneyHelper() {
    }

    /**
     * Money of the value and currency; null when the value is null.
     */
    public static Money buildMoney(BigDecimal value, String currency) {
        if (value == null) {
            return null;
        }
        Money result = new Money();
        result.setValue(value);
        result.setCurrency(currency);
        return result;
    }

    public static Money buildMoney(double value, String currency) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 and not its binary
        // expansion.
        return buildMoney(BigDecimal.valueOf(value), currency);
    }

    /**
     * Money of the amount as text and the currency; null when the amount is blank.
     */
    public static Money buildMoney(String value, String currency) {
        // Surrounding spaces are cut; text that is not a number throws NumberFormatException.
        return value == null || value.trim().isEmpty() ? null : buildMoney(new BigDecimal(value.trim()), currency);
    }

    public static Money moneyOrNull(BigDecimal value, String currency) {
        return buildMoney(value, currency);
    }

    /**
     * True for no money or money without a value.
     */
    public static boolean isNullMoney(Money money) {
        return money == null || money.getValue() == null;
    }

    /**
     * True for no money, no value or a value equal to zero.
     */
    public static boolean isZero(Money money) {
        // signum ignores scale, so 0.00 is zero too.
        return isNullMoney(money) || money.getValue().signum() == 0;
    }

    /**
     * Same currency and numerically equal values; two missing values are the same.
     */
    public static boolean isSame(Money first, Money second) {
        if (isNullMoney(first) || isNullMoney(second)) {
            // One missing value and one present value are never the same, whatever the currencies.
            return isNullMoney(first) && isNullMoney(second);
        }
        // compareTo lets 10.0 and 10.00 match. Currency codes compare case-sensitively here,
        // unlike in currencyMatches.
        return Objects.equals(first.getCurrency(), second.getCurrency()) && first.getValue().compareTo(second.getValue()) == 0;
    }

    /**
     * Sum of the values of one currency; null for no values.
     *
     * @throws IllegalArgumentException when currencies differ
     */
    public static Money sum(Collection<Money> values) {
        Money result = null;
        // The collection must not be null; entries without a value are skipped.
        for (Money item : values) {
            if (isNullMoney(item)) {
                continue;
            }
            if (result == null) {
                // A new Money is started so that adding never changes the first item of the input.
                result = buildMoney(item.getValue(), item.getCurrency());
            } else if (!Objects.equals(result.getCurrency(), item.getCurrency())) {
                throw new IllegalArgumentException("unable to sum " + result.getCurrency() + " and " + item.getCurrency());
            } else {
                result.setValue(result.getValue().add(item.getValue()));
            }
        }
        // Null for an empty collection or one where no entry has a value.
        return result;
    }

    /**
     * The value of the money in the currency (exchanged at today's rates where it is in another one).
     */
    public static BigDecimal exchange(Money money, String currency) {
        // A null target keeps the value unconverted, and the money must not be null. The rate is
        // the regular tariff of the current moment.
        if (currency == null || currency.equalsIgnoreCase(money.getCurrency())) {
            return money.getValue();
        }
        return FinanceHelper.exchange(money.getValue(), money.getCurrency(), currency, TariffType.REGULAR, new Date());
    }

    /**
     * The value of the money in the equivalent currency; null for null.
     */
    public static BigDecimal getEquivalentAmount(Money money) {
        return money == null ? null : exchange(money, DictHelper.getEquivCurrency());
    }

    /**
     * Compares the values of two sums of one currency.
     */
    public static int compare(Money first, Money second) {
        // Currencies are not compared; how null values order is up to MiscUtil.
        return MiscUtil.compare(first == null ? null : first.getValue(), second == null ? null : second.getValue());
    }

    /**
     * Whether the money is in the currency (ignoring case); true for no money.
     */
    public static boolean currencyMatches(String currency, Money money) {
        // && binds before ||. No money matches any currency, null included, and money is never
        // matched by a null currency.
        return money == null || currency != null && currency.equalsIgnoreCase(money.getCurrency());
    }
}
