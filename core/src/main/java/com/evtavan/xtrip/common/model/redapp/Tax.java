package com.evtavan.xtrip.common.model.redapp;

import java.math.BigDecimal;

/**
 * A tax of a Red App price quote or ticket: its code, amount, currency and whether it was paid.
 */
public class Tax {

    /**
     * BigDecimal keeps the amount as an exact decimal. It is in the unit given by currency, which
     * is held apart from it.
     */
    private BigDecimal amount;
    private String currency;
    private String code;
    /**
     * A primitive, so a tax is unpaid until setPaid(true) is called.
     */
    private boolean paid;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean value) {
        paid = value;
    }
}
