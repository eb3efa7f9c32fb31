/*
 * Maps the answer to a trip cancellation: the inherited error field plus a result object holding a
 * price and an order status. Jackson fills each field through its JsonProperty key, and a key
 * absent from the answer leaves its field null.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.OrderStatus;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of cancelling a trip: the price returned and the order's status.
 */
public class CancelTripRS extends ErrorRS {
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Declared Integer rather than Double as in the other price fields, so it holds only whole
         * amounts.
         */
        @JsonProperty("price")
        private Integer price;
        @JsonProperty("status")
        private OrderStatus status;

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public OrderStatus getStatus() {
            return status;
        }

        public void setStatus(OrderStatus status) {
            this.status = status;
        }
    }
}
