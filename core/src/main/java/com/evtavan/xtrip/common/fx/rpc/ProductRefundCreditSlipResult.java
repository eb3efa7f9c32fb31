package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.system.Money;

import java.io.Serializable;

/**
 * What the refund credit slip of a product starts from: the amount refunded.
 */
public class ProductRefundCreditSlipResult implements Serializable {

    private static final long serialVersionUID = 658158006377131702L;

    /**
     * Stays null until set.
     */
    private Money amount;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }
}
