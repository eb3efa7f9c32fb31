/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no members of its own and only encloses OrderItem, which the order view response uses for
 * its order items.
 */
public class OrderItemType {

    /**
     * One item of an order as read from a response. Every member is get-only here, so values come
     * only from the message that was read.
     */
    public static class OrderItem {
        /**
         * This list and the fare details start empty, so an item without services or fares yields
         * an empty list, not null. The object fields, by contrast, stay null when their element is
         * absent.
         */
        private List<OrderItemType.OrderItem.Service> serviceList = new ArrayList<>();
        /**
         * The base amount sits inside a wrapper. It is read as
         * getPriceDetailBaseAmount().getDecimal(), and the first call can return null.
         */
        private OrderItemType.OrderItem.PriceDetailBaseAmount priceDetailBaseAmount;
        /**
         * Taxes and fees use shared types that the reshop response's repriced items also use.
         */
        private TaxDetailType priceDetailTaxes;
        private FeeSurchargeType priceDetailFees;
        /**
         * Plain String ID, with no format check here.
         */
        private String orderItemID;
        private List<FareDetailType> fareDetailList = new ArrayList<>();

        public List<OrderItemType.OrderItem.Service> getServiceList() {
            return serviceList;
        }

        public OrderItemType.OrderItem.PriceDetailBaseAmount getPriceDetailBaseAmount() {
            return priceDetailBaseAmount;
        }

        public TaxDetailType getPriceDetailTaxes() {
            return priceDetailTaxes;
        }

        public FeeSurchargeType getPriceDetailFees() {
            return priceDetailFees;
        }

        public String getOrderItemID() {
            return orderItemID;
        }

        public List<FareDetailType> getFareDetailList() {
            return fareDetailList;
        }

        public static class PriceDetailBaseAmount {
            /**
             * BigDecimal keeps the amount as an exact decimal, so sums of prices carry no binary
             * floating-point rounding.
             */
            private BigDecimal decimal;

            public BigDecimal getDecimal() {
                return decimal;
            }
        }

        /**
         * Ties one service of the item to a passenger and to segments by reference strings. This
         * class only carries the references and does no lookup.
         */
        public static class Service {
            private String passengerRef;
            private String serviceDefinitionRefSegmentRef;
            private String serviceDefinitionRefString;
            /**
             * Raw status string from the message; no set of allowed values is enforced.
             */
            private String serviceStatus;
            private String segmentRef;

            public String getPassengerRef() {
                return passengerRef;
            }

            public String getServiceDefinitionRefSegmentRef() {
                return serviceDefinitionRefSegmentRef;
            }

            public String getServiceDefinitionRefString() {
                return serviceDefinitionRefString;
            }

            public String getServiceStatus() {
                return serviceStatus;
            }

            public String getSegmentRef() {
                return segmentRef;
            }
        }
    }
}
