package com.evtavan.xtrip.common.fx.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

import java.math.BigDecimal;

/**
 * A fare a hotel refund returns, under the uid of the fare: in the equivalent currency, or in the
 * base currency at the exchange rate.
 */
public class HotelRefundFaresSettings extends BaseIdentity {

    private static final long serialVersionUID = 375563406073376752L;

    /**
     * Each value is stored as set, and none is computed from the others here. The equivalent value
     * therefore does not follow a change of base value or rate.
     */
    private BigDecimal baseValue;
    private BigDecimal exchangeRate;
    private BigDecimal equivalentValue;

    public BigDecimal getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(BigDecimal value) {
        baseValue = value;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal value) {
        exchangeRate = value;
    }

    public BigDecimal getEquivalentValue() {
        return equivalentValue;
    }

    public void setEquivalentValue(BigDecimal value) {
        equivalentValue = value;
    }
}
