/*
 * Maps the answer listing the orders of a transaction, beside the inherited error. The JSON nests
 * three levels deep, result, then orders, then start and finish places, and each level is a static
 * inner class read by Jackson through its JsonProperty keys. Any level comes back null when its
 * key is missing, so reading a place title means checking the result, the orders list, the order
 * and the place in turn.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.OrderStatus;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of the orders of a transaction.
 */
public class GetOrderListRS extends ErrorRS {
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Wraps the list in an object rather than putting it directly under result as CreateOrderRS
     * does, so callers go through getResult().getOrders().
     */
    public static class Result {
        @JsonProperty("orders")
        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }

        public void setOrders(List<Order> orders) {
            this.orders = orders;
        }

        public static class Order {
            /**
             * A String, the same type as CreateOrderRS's order id, so the two compare with equals.
             */
            @JsonProperty("order_id")
            private String orderId;
            @JsonProperty("status")
            private OrderStatus status;
            @JsonProperty("start_place")
            private Place startPlace;
            @JsonProperty("finish_place")
            private Place finishPlace;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public OrderStatus getStatus() {
                return status;
            }

            public void setStatus(OrderStatus status) {
                this.status = status;
            }

            public Place getStartPlace() {
                return startPlace;
            }

            public void setStartPlace(Place startPlace) {
                this.startPlace = startPlace;
            }

            public Place getFinishPlace() {
                return finishPlace;
            }

            public void setFinishPlace(Place finishPlace) {
                this.finishPlace = finishPlace;
            }

            /**
             * Has the same JSON keys as IwayOrder.Place except type, but is a distinct class, so
             * one cannot stand in for the other and moving data between them means copying field
             * by field.
             */
            public static class Place {
                @JsonProperty("place_id")
                private Integer placeId;
                @JsonProperty("city_id")
                private Integer cityId;
                @JsonProperty("title")
                private String title;

                public Integer getPlaceId() {
                    return placeId;
                }

                public void setPlaceId(Integer placeId) {
                    this.placeId = placeId;
                }

                public Integer getCityId() {
                    return cityId;
                }

                public void setCityId(Integer cityId) {
                    this.cityId = cityId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
