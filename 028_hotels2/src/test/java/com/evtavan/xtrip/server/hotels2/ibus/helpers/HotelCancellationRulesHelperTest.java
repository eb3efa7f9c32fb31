/*
 * Checks that the cancellation rules built from a cancellable policy start with the policy's own
 * text and then add one line for its single charge.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationChargeHolder;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.helpers.CancellationChargeHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Test;

/**
 * The cancellation rules of a cancellable hotel policy: the provider's text, then a line for each
 * charge.
 */
public class HotelCancellationRulesHelperTest {

    @Test
    public void keepsTheProviderTextBeforeTheCharges() {
        // The charge runs from 2030-05-01 to 2030-05-10 and costs 100 RUB.
        CancellationCharge charge = new CancellationCharge();
        charge.setStartDate(MiscUtil.toDate(LocalDate.of(2030, 5, 1)));
        charge.setEndDate(MiscUtil.toDate(LocalDate.of(2030, 5, 10)));
        CancellationChargeHelper.fillCancellationCharge(charge, MoneyHelper.buildMoney(new BigDecimal("100"), "RUB"), true);
        CancellationChargeHolder holder = new CancellationChargeHolder();
        holder.getCancellationCharges().add(charge);
        CancellablePolicy policy = new CancellablePolicy();
        policy.setText("Отмена по правилам отеля");
        policy.setCancellationChargesHolder(holder);

        // The expected text is the policy's text, a newline, then the charge line with both dates
        // written dd.MM.yyyy followed by the amount and currency code. The nulls and dates are
        // passed exactly as shown, with the current moment set to 2030-04-01 00:00.
        assertEquals("Отмена по правилам отеля\nС 01.05.2030 по 10.05.2030: 100 RUB",
                HotelCancellationRulesHelper.buildCancellationRules(policy, null, LocalDate.of(2030, 5, 10), null, "RUB",
                        LocalDateTime.of(2030, 4, 1, 0, 0)));
    }
}
