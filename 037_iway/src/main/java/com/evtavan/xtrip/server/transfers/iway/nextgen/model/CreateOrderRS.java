/*
 * Maps the answer to an order: besides the inherited error, a list of results, each with a String
 * order id, an Integer transaction number and a booker number. The list is null when the answer
 * has no result key, so callers check it before looping.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of an order: the order made of each trip, with its transaction.
 */
public class CreateOrderRS extends ErrorRS {
    @JsonProperty("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {
        @JsonProperty("order_id")
        private String orderId;
        /**
         * Same Integer type as IwayOrder's transaction, so the two values can be matched with
         * equals.
         */
        @JsonProperty("transaction")
        private Integer transaction;
        @JsonProperty("booker_number")
        private String bookerNumber;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Integer getTransaction() {
            return transaction;
        }

        public void setTransaction(Integer transaction) {
            this.transaction = transaction;
        }

        public String getBookerNumber() {
            return bookerNumber;
        }

        public void setBookerNumber(String bookerNumber) {
            this.bookerNumber = bookerNumber;
        }
    }
}
