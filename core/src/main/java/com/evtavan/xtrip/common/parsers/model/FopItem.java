package com.evtavan.xtrip.common.parsers.model;

import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;

/**
 * A payment of a document the parser read: its type and amount, before it becomes a form of
 * payment of a product.
 */
public class FopItem {

    private PaymentType paymentType;
    /**
     * Null until set; nothing here checks its sign or scale.
     */
    private BigDecimal amount;

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }
}
