/*
 * Mutable holder of the pricing of one accounting line. formOfPayment, fare and commission start
 * null and are stored as given, while the taxes list starts empty and is filled through the list
 * its getter returns.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import com.evtavan.xtrip.common.model.redapp.Tax;
import com.evtavan.xtrip.common.model.system.Money;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The pricing of an accounting line: form of payment, fare, commission and taxes.
 */
public class Pricing {

    private FormOfPayment formOfPayment;
    private Money fare;
    /**
     * Held as a bare BigDecimal rather than Money, so it carries no currency of its own.
     */
    private BigDecimal commission;
    private final List<Tax> taxes = new ArrayList<>();

    public FormOfPayment getFormOfPayment() {
        return formOfPayment;
    }

    public void setFormOfPayment(FormOfPayment value) {
        formOfPayment = value;
    }

    public Money getFare() {
        return fare;
    }

    public void setFare(Money value) {
        fare = value;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal value) {
        commission = value;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }
}
