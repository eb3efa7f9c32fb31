/*
 * Tests MoneyHelper summing amounts of one currency, refusing to mix currencies, and comparing
 * amounts by value rather than by scale.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class MoneyHelperTest {

    @Test
    public void sumAddsOneCurrencyAndSkipsEmptyValues() {
        // The empty Money in the middle must be passed over: 10.50 + 4.50 gives 15 in RUB.
        Money sum = MoneyHelper.sum(Arrays.asList(MoneyHelper.buildMoney(new BigDecimal("10.50"), "RUB"), new Money(),
                MoneyHelper.buildMoney(new BigDecimal("4.50"), "RUB")));
        // compareTo ignores scale, so the check holds whether the sum comes back as 15, 15.0 or
        // 15.00.
        Assert.assertEquals(0, new BigDecimal("15").compareTo(sum.getValue()));
        Assert.assertEquals("RUB", sum.getCurrency());
    }

    @Test(expected = IllegalArgumentException.class)
    public void sumRefusesMixedCurrencies() {
        MoneyHelper.sum(Arrays.asList(MoneyHelper.buildMoney(BigDecimal.ONE, "RUB"), MoneyHelper.buildMoney(BigDecimal.ONE, "USD")));
    }

    @Test
    public void sameMeansSameCurrencyAndValue() {
        // 1.0 and 1 differ in scale but are the same amount, so isSame must compare numerically.
        Assert.assertTrue(MoneyHelper.isSame(MoneyHelper.buildMoney(new BigDecimal("1.0"), "RUB"), MoneyHelper.buildMoney(BigDecimal.ONE, "RUB")));
        Assert.assertFalse(MoneyHelper.isSame(MoneyHelper.buildMoney(BigDecimal.ONE, "RUB"), MoneyHelper.buildMoney(BigDecimal.ONE, "EUR")));
        // A null Money counts as zero.
        Assert.assertTrue(MoneyHelper.isZero(null));
        Assert.assertFalse(MoneyHelper.isZero(MoneyHelper.buildMoney(BigDecimal.ONE, "RUB")));
    }
}
