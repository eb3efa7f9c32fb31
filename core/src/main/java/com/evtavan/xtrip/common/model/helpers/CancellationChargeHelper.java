package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * The charges of cancelling a hotel booking: their penalty, their periods and the text of the
 * cancellation policy made of them.
 */
public final class CancellationChargeHelper {

    private static final String DATE_FORMAT = "dd.MM.yyyy";
    private static final String DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm";

    private CancellationChargeHelper() {
    }

    /**
     * The penalty of the charge is the money; the VAT is included in it or not.
     */
    public static void fillCancellationCharge(CancellationCharge charge, Money money, boolean includeVat) {
        fillCancellationCharge(charge, money, includeVat, null);
    }

    /**
     * The penalty of the charge is the money, with the amount of VAT it holds.
     */
    public static void fillCancellationCharge(CancellationCharge charge, Money money, boolean includeVat, BigDecimal vatAmount) {
        RateMoney penalty = new RateMoney();
        penalty.setMoney(money);
        charge.setPenalty(penalty);
        charge.setVatIncluded(includeVat);
        charge.setVatAmount(vatAmount);
    }

    /**
     * The penalty of the charge is the money in the equivalent currency (exchanged where it is in
     * another one).
     */
    public static void fillCancellationCharge(CancellationCharge charge, Money money, String equivalentCurrency, boolean includeVat) {
        Money penalty = money;
        // Currencies are compared ignoring case. A null money or a null equivalent currency leaves
        // the money as it is.
        if (money != null && equivalentCurrency != null && !equivalentCurrency.equalsIgnoreCase(money.getCurrency())) {
            penalty = MoneyHelper.buildMoney(MoneyHelper.exchange(money, equivalentCurrency), equivalentCurrency);
        }
        fillCancellationCharge(charge, penalty, includeVat, null);
    }

    /**
     * The charges still to come at the moment (a charge without an end lasts until the check-in
     * date), by their start.
     */
    public static List<CancellationCharge> normalize(Date now, List<CancellationCharge> charges, LocalDate checkInDate) {
        // A charge without an end date lasts until the check-in date. With neither date, or with
        // no now, the charge is always kept.
        Date checkIn = MiscUtil.toDate(checkInDate);
        return charges.stream()
                .filter(charge -> {
                    Date end = charge.getEndDate() != null ? charge.getEndDate() : checkIn;
                    // A charge that ends exactly at now is kept, since only an end before now
                    // drops it.
                    return now == null || end == null || !end.before(now);
                })
                .sorted(Comparator.comparing(CancellationCharge::getStartDate, Comparator.nullsFirst(Comparator.naturalOrder())))
                .collect(Collectors.toList());
    }

    /**
     * The line of a free cancellation until the term (with its time, in the time zone given or the
     * server's).
     */
    public static String freeCancellationBefore(Date term, boolean withTime, TimeZone timeZone) {
        return "Бесплатная отмена до " + format(term, withTime, timeZone);
    }

    /**
     * The hidden fees of the contract relations, which a cancellation does not refund, in the
     * currency.
     */
    public static Money calcHiddenNotRefundedFeesAmount(List<GeneralProductContractRelationData> contractRelations, String currency) {
        BigDecimal amount = BigDecimal.ZERO;
        if (contractRelations != null) {
            for (GeneralProductContractRelationData relation : contractRelations) {
                amount = amount.add(GeneralProductHelper.calculateHiddenFeesEquivalentValue(relation.getCommissions()));
            }
        }
        return MoneyHelper.moneyOrNull(amount, currency);
    }

    /**
     * The policy made of the charges, one line a charge: its period and its penalty (a rate of the
     * base price where it has no money), the hidden fees not refunded added.
     */
    public static String buildCancellationPolicy(List<CancellationCharge> charges, Money basePrice, Money hiddenNotRefundedFees,
                                                 TimeZone timeZone) {
        return charges.stream().map(charge -> {
            Money penalty = charge.getPenalty() == null ? null : charge.getPenalty().getMoney();
            if (penalty == null && charge.getPenalty() != null && charge.getPenalty().getRate() != null && basePrice != null) {
                // The rate is a percent of the base price, e.g. rate 25 on a base of 1000 gives
                // 250 in the base currency.
                penalty = MoneyHelper.buildMoney(basePrice.getValue().multiply(BigDecimal.valueOf(charge.getPenalty().getRate() / 100.0)),
                        basePrice.getCurrency());
            }
            // The fees are added only when they are in the penalty's currency; otherwise the
            // penalty is shown alone.
            if (penalty != null && hiddenNotRefundedFees != null && Objects.equals(penalty.getCurrency(), hiddenNotRefundedFees.getCurrency())) {
                penalty = MoneyHelper.buildMoney(penalty.getValue().add(hiddenNotRefundedFees.getValue()), penalty.getCurrency());
            }
            // A missing date prints as empty. A charge with no money and no usable rate shows its
            // policy text, or nothing.
            return "С " + format(charge.getStartDate(), charge.isWithTime(), timeZone) + " по " + format(charge.getEndDate(), charge.isWithTime(), timeZone)
                    + ": " + (penalty == null ? MiscUtil.guarded(charge.getPolicyText(), "") : penalty.getValue().toPlainString() + " " + penalty.getCurrency());
        }).collect(Collectors.joining("\n"));
    }

    private static String format(Date date, boolean withTime, TimeZone timeZone) {
        if (date == null) {
            return "";
        }
        // A new format is made on every call because SimpleDateFormat is not thread-safe and
        // cannot be shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(withTime ? DATE_TIME_FORMAT : DATE_FORMAT);
        // Without a time zone the JVM default zone is used.
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }
}
