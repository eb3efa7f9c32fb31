/*
 * Request body carrying a transaction number and an order id; Jackson writes each field under its
 * snake_case key, and an Integer left unset stays null rather than zero.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CancelTripRQ {
    @JsonProperty("transaction")
    private Integer transaction;

    @JsonProperty("order_id")
    private Integer orderId;

    public Integer getTransaction() {
        return transaction;
    }

    public void setTransaction(Integer transaction) {
        this.transaction = transaction;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
