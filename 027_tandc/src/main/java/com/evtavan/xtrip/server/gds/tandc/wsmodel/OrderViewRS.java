/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reply that describes orders with their items, ticket documents, side lists, remarks and errors.
 * All members are get-only, so the values come from the reply that was read. Lists start empty,
 * while the object parts are null when their element is absent.
 */
public class OrderViewRS {
    /**
     * Starts empty, so a reply without orders gives an empty list. Code that reads the first order
     * must check the list's size first.
     */
    private List<OrderViewRS.Order> orderList = new ArrayList<>();
    /**
     * Null when the reply has no ticket document section.
     */
    private OrderViewRS.TicketDocInfos ticketDocInfos;
    /**
     * Null when the reply has no data lists; each wrapper inside can also be null.
     */
    private OrderViewRS.DataLists dataLists;
    private OrderViewRS.ResponseOrderViewProcessing responseOrderViewProcessing;
    /**
     * Null when the reply has no errors element.
     */
    private ErrorsType errors;

    public List<OrderViewRS.Order> getOrderList() {
        return orderList;
    }

    public OrderViewRS.TicketDocInfos getTicketDocInfos() {
        return ticketDocInfos;
    }

    public OrderViewRS.DataLists getDataLists() {
        return dataLists;
    }

    public OrderViewRS.ResponseOrderViewProcessing getResponseOrderViewProcessing() {
        return responseOrderViewProcessing;
    }

    public ErrorsType getErrors() {
        return errors;
    }

    /**
     * Follows the same container pattern as the reshop reply. Unlike it, this one has an
     * origin-destination list and no price class or passenger list.
     */
    public static class DataLists {
        private OrderViewRS.DataLists.FlightSegmentList flightSegmentList;
        private OrderViewRS.DataLists.FlightList flightList;
        private OrderViewRS.DataLists.ServiceDefinitionList serviceDefinitionList;
        private OrderViewRS.DataLists.BaggageAllowanceList baggageAllowanceList;
        private OrderViewRS.DataLists.OriginDestinationList originDestinationList;

        public OrderViewRS.DataLists.FlightSegmentList getFlightSegmentList() {
            return flightSegmentList;
        }

        public OrderViewRS.DataLists.FlightList getFlightList() {
            return flightList;
        }

        public OrderViewRS.DataLists.ServiceDefinitionList getServiceDefinitionList() {
            return serviceDefinitionList;
        }

        public OrderViewRS.DataLists.BaggageAllowanceList getBaggageAllowanceList() {
            return baggageAllowanceList;
        }

        public OrderViewRS.DataLists.OriginDestinationList getOriginDestinationList() {
            return originDestinationList;
        }

        public static class BaggageAllowanceList {
            private List<OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowanceList = new ArrayList<>();

            public List<OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceList() {
                return baggageAllowanceList;
            }

            public static class BaggageAllowance {
                private String baggageAllowanceID;
                /**
                 * Held as a plain String here, unlike the reshop reply, which uses
                 * BaggageCategoryListType.
                 */
                private String baggageCategory;
                /**
                 * Starts empty, so an allowance with no piece rules gives an empty list.
                 */
                private List<BagAllowancePieceType> pieceAllowanceList = new ArrayList<>();

                public String getBaggageAllowanceID() {
                    return baggageAllowanceID;
                }

                public String getBaggageCategory() {
                    return baggageCategory;
                }

                public List<BagAllowancePieceType> getPieceAllowanceList() {
                    return pieceAllowanceList;
                }
            }
        }

        public static class FlightList {
            private List<OrderViewRS.DataLists.FlightList.Flight> flightList = new ArrayList<>();

            public List<OrderViewRS.DataLists.FlightList.Flight> getFlightList() {
                return flightList;
            }

            public static class Flight {
                private String flightKey;
                /**
                 * Segment references arrive as one String in a wrapper, and this class does not
                 * split them.
                 */
                private OrderViewRS.DataLists.FlightList.Flight.SegmentReferences segmentReferences;

                public String getFlightKey() {
                    return flightKey;
                }

                public OrderViewRS.DataLists.FlightList.Flight.SegmentReferences getSegmentReferences() {
                    return segmentReferences;
                }

                public static class SegmentReferences {
                    private String string;

                    public String getString() {
                        return string;
                    }
                }
            }
        }

        public static class FlightSegmentList {
            /**
             * The same shared segment type as in the reshop reply; the list starts empty.
             */
            private List<ListOfFlightSegmentType> flightSegmentList = new ArrayList<>();

            public List<ListOfFlightSegmentType> getFlightSegmentList() {
                return flightSegmentList;
            }
        }

        public static class OriginDestinationList {
            /**
             * Holds OriginDestination elements directly, with no wrapper per entry; starts empty.
             */
            private List<OriginDestination> originDestinationList = new ArrayList<>();

            public List<OriginDestination> getOriginDestinationList() {
                return originDestinationList;
            }
        }

        public static class ServiceDefinitionList {
            private List<ServiceDefinitionType> serviceDefinitionList = new ArrayList<>();

            public List<ServiceDefinitionType> getServiceDefinitionList() {
                return serviceDefinitionList;
            }
        }
    }

    /**
     * One order: its ID and owner, items, time limits and status. The nested parts are null when
     * their element is absent.
     */
    public static class Order {
        private OrderViewRS.Order.OrderItems orderItems;
        private OrderViewRS.Order.TimeLimits timeLimits;
        /**
         * A plain String; OrderIDType in the retrieve request holds the same two values, owner and
         * string.
         */
        private String orderID;
        private String owner;
        private OrderViewRS.Order.Status status;

        public OrderViewRS.Order.OrderItems getOrderItems() {
            return orderItems;
        }

        public OrderViewRS.Order.TimeLimits getTimeLimits() {
            return timeLimits;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getOwner() {
            return owner;
        }

        public OrderViewRS.Order.Status getStatus() {
            return status;
        }

        public static class OrderItems {
            /**
             * Uses the shared OrderItemType.OrderItem and starts empty.
             */
            private List<OrderItemType.OrderItem> orderItemList = new ArrayList<>();

            public List<OrderItemType.OrderItem> getOrderItemList() {
                return orderItemList;
            }
        }

        public static class Status {
            /**
             * Raw status code string; no set of allowed values is enforced.
             */
            private String statusCode;

            public String getStatusCode() {
                return statusCode;
            }
        }

        public static class TimeLimits {
            /**
             * The deadline is read as getTimeLimits().getPaymentTimeLimit().getTimestamp(), and
             * each step can return null.
             */
            private OrderViewRS.Order.TimeLimits.PaymentTimeLimit paymentTimeLimit;

            public OrderViewRS.Order.TimeLimits.PaymentTimeLimit getPaymentTimeLimit() {
                return paymentTimeLimit;
            }

            public static class PaymentTimeLimit {
                /**
                 * A java.util.Date is an instant with no time zone of its own, so showing it as a
                 * local time needs a zone chosen by the caller.
                 */
                private Date timestamp;

                public Date getTimestamp() {
                    return timestamp;
                }
            }
        }
    }

    public static class ResponseOrderViewProcessing {
        private OrderViewRS.ResponseOrderViewProcessing.Remarks remarks;

        public OrderViewRS.ResponseOrderViewProcessing.Remarks getRemarks() {
            return remarks;
        }

        public static class Remarks {
            /**
             * The same shared remark type as in the reshop reply; starts empty.
             */
            private List<RemarkType.Remark> remarkList = new ArrayList<>();

            public List<RemarkType.Remark> getRemarkList() {
                return remarkList;
            }
        }
    }

    public static class TicketDocInfos {
        /**
         * One entry per group of ticket documents; starts empty.
         */
        private List<OrderViewRS.TicketDocInfos.TicketDocInfo> ticketDocInfoList = new ArrayList<>();

        public List<OrderViewRS.TicketDocInfos.TicketDocInfo> getTicketDocInfoList() {
            return ticketDocInfoList;
        }

        /**
         * Groups ticket documents under one passenger reference.
         */
        public static class TicketDocInfo {
            /**
             * Starts empty, so a group without documents gives an empty list.
             */
            private List<TicketDocument> ticketDocumentList = new ArrayList<>();
            private OrderViewRS.TicketDocInfos.TicketDocInfo.PassengerReference passengerReference;

            public List<TicketDocument> getTicketDocumentList() {
                return ticketDocumentList;
            }

            public OrderViewRS.TicketDocInfos.TicketDocInfo.PassengerReference getPassengerReference() {
                return passengerReference;
            }

            public static class PassengerReference {
                /**
                 * The reference string sits inside a wrapper of the same name and is read as
                 * getPassengerReference().getPassengerReference().
                 */
                private String passengerReference;

                public String getPassengerReference() {
                    return passengerReference;
                }
            }
        }
    }
}
