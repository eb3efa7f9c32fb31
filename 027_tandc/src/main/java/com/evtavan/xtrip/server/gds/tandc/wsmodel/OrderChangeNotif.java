/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Order change notification as read: the order's identity, status and payment time limit, the
 * amendments made, ticket documents per passenger, segments and order items. Every member has only
 * a getter, so any of the five top-level parts can be null and must be checked before reading
 * further down.
 */
public class OrderChangeNotif {
    private OrderChangeNotif.QueryOrderOrderType queryOrderOrderType;
    private OrderChangeNotif.Amendments amendments;
    private OrderChangeNotif.TicketDocInfos ticketDocInfos;
    private OrderChangeNotif.DataLists dataLists;
    private OrderChangeNotif.QueryOrderOrderItems queryOrderOrderItems;

    public OrderChangeNotif.QueryOrderOrderType getQueryOrderOrderType() {
        return queryOrderOrderType;
    }

    public OrderChangeNotif.Amendments getAmendments() {
        return amendments;
    }

    public OrderChangeNotif.TicketDocInfos getTicketDocInfos() {
        return ticketDocInfos;
    }

    public OrderChangeNotif.DataLists getDataLists() {
        return dataLists;
    }

    public OrderChangeNotif.QueryOrderOrderItems getQueryOrderOrderItems() {
        return queryOrderOrderItems;
    }

    /**
     * Each amendment exposes only its action type, as a raw string. The list keeps the order in
     * which entries were added.
     */
    public static class Amendments {
        private List<OrderChangeNotif.Amendments.Amendment> amendmentList = new ArrayList<>();

        public List<OrderChangeNotif.Amendments.Amendment> getAmendmentList() {
            return amendmentList;
        }

        public static class Amendment {
            private String actionTypeString;

            public String getActionTypeString() {
                return actionTypeString;
            }
        }
    }

    public static class DataLists {
        private OrderChangeNotif.DataLists.FlightSegmentList flightSegmentList;

        public OrderChangeNotif.DataLists.FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        /**
         * Segments reuse ListOfFlightSegmentType, the same type OfferPriceRS uses, so one
         * segment-reading routine can serve both messages.
         */
        public static class FlightSegmentList {
            private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<>();

            public List<ListOfFlightSegmentType> getFlightSegmentList() {
                return flightSegmentList;
            }
        }
    }

    /**
     * Order items reuse the OrderItem class nested in OrderItemType; the list starts empty.
     */
    public static class QueryOrderOrderItems {
        private List<OrderItemType.OrderItem> orderItemList = new ArrayList<>();

        public List<OrderItemType.OrderItem> getOrderItemList() {
            return orderItemList;
        }
    }

    /**
     * Identity and state of the order: the orderID with its owner, a status holding a code string,
     * and time limits.
     */
    public static class QueryOrderOrderType {
        private String orderID;
        private String owner;
        private OrderChangeNotif.QueryOrderOrderType.TimeLimits timeLimits;
        private OrderChangeNotif.QueryOrderOrderType.Status status;

        public String getOrderID() {
            return orderID;
        }

        public String getOwner() {
            return owner;
        }

        public OrderChangeNotif.QueryOrderOrderType.TimeLimits getTimeLimits() {
            return timeLimits;
        }

        public OrderChangeNotif.QueryOrderOrderType.Status getStatus() {
            return status;
        }

        public static class Status {
            private String statusCode;

            public String getStatusCode() {
                return statusCode;
            }
        }

        public static class TimeLimits {
            private OrderChangeNotif.QueryOrderOrderType.TimeLimits.PaymentTimeLimit paymentTimeLimit;

            public OrderChangeNotif.QueryOrderOrderType.TimeLimits.PaymentTimeLimit getPaymentTimeLimit() {
                return paymentTimeLimit;
            }

            /**
             * Payment deadline. getTimestamp returns the stored Date object itself, and Date is
             * mutable, so changing it alters this notification's value; copy it first if it must
             * be adjusted. The path getTimeLimits().getPaymentTimeLimit().getTimestamp() can yield
             * null at each step.
             */
            public static class PaymentTimeLimit {
                private Date timestamp;

                public Date getTimestamp() {
                    return timestamp;
                }
            }
        }
    }

    public static class TicketDocInfos {
        private List<OrderChangeNotif.TicketDocInfos.TicketDocInfo> ticketDocInfoList = new ArrayList<>();

        public List<OrderChangeNotif.TicketDocInfos.TicketDocInfo> getTicketDocInfoList() {
            return ticketDocInfoList;
        }

        /**
         * Ticket documents for one passenger, tied to that passenger through the nested reference
         * object.
         */
        public static class TicketDocInfo {
            private List<TicketDocument> ticketDocumentList = new ArrayList<>();
            private OrderChangeNotif.TicketDocInfos.TicketDocInfo.PassengerReference passengerReference;

            public List<TicketDocument> getTicketDocumentList() {
                return ticketDocumentList;
            }

            public OrderChangeNotif.TicketDocInfos.TicketDocInfo.PassengerReference getPassengerReference() {
                return passengerReference;
            }

            /**
             * The wrapper and its field share a name, so the reference string is read as
             * getPassengerReference().getPassengerReference(). The first call may return null.
             */
            public static class PassengerReference {
                private String passengerReference;

                public String getPassengerReference() {
                    return passengerReference;
                }
            }
        }
    }
}
