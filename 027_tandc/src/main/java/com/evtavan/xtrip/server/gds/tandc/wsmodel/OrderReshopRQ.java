/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reshop request for an existing order, named by its order ID. It can carry servicing changes
 * (items to delete, flights to add), reshop parameters and a reprice marker. Every field is null
 * until set, and only the servicing and parameters can be read back.
 */
public class OrderReshopRQ {
    /**
     * A plain String here, whereas the retrieve request wraps its order ID together with an owner
     * in OrderIDType.
     */
    private String queryOrderID;
    /**
     * One of the two readable fields, so a builder can set an OrderServicing and then fill it
     * through getOrderServicing.
     */
    private OrderReshopRQ.OrderServicing orderServicing;
    /**
     * Readable back through getReshopParameters; null until set.
     */
    private ItinReshopParamsType reshopParameters;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    /**
     * Set-only; the Reprice type itself carries no data.
     */
    private OrderReshopRQ.Reprice reprice;

    public void setQueryOrderID(String queryOrderID) {
        this.queryOrderID = queryOrderID;
    }

    public OrderReshopRQ.OrderServicing getOrderServicing() {
        return orderServicing;
    }

    public void setOrderServicing(OrderReshopRQ.OrderServicing orderServicing) {
        this.orderServicing = orderServicing;
    }

    public ItinReshopParamsType getReshopParameters() {
        return reshopParameters;
    }

    public void setReshopParameters(ItinReshopParamsType reshopParameters) {
        this.reshopParameters = reshopParameters;
    }

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public void setReprice(OrderReshopRQ.Reprice reprice) {
        this.reprice = reprice;
    }

    /**
     * Holds the delete and add parts of a servicing change. Both are set-only and stay null when
     * not set, so a request may carry either part or both.
     */
    public static class OrderServicing {
        private OrderReshopRQ.OrderServicing.Delete delete;
        private OrderReshopRQ.OrderServicing.Add add;

        public void setDelete(OrderReshopRQ.OrderServicing.Delete delete) {
            this.delete = delete;
        }

        public void setAdd(OrderReshopRQ.OrderServicing.Add add) {
            this.add = add;
        }

        /**
         * Wraps one flight query; getFlightQuery returns null until setFlightQuery is called.
         */
        public static class Add {
            private OrderReshopRQ.OrderServicing.Add.FlightQuery flightQuery;

            public OrderReshopRQ.OrderServicing.Add.FlightQuery getFlightQuery() {
                return flightQuery;
            }

            public void setFlightQuery(OrderReshopRQ.OrderServicing.Add.FlightQuery flightQuery) {
                this.flightQuery = flightQuery;
            }

            public static class FlightQuery {
                /**
                 * Declared as ArrayList<Object> and never initialised, so it is null until
                 * setFlightSegmentList runs. Its elements need casts when read, and nothing here
                 * limits what type is added.
                 */
                private ArrayList<Object> flightSegmentList;

                public ArrayList<Object> getFlightSegmentList() {
                    return flightSegmentList;
                }

                public void setFlightSegmentList(ArrayList<Object> flightSegmentList) {
                    this.flightSegmentList = flightSegmentList;
                }

                /**
                 * Describes one segment by key, departure, arrival and carriers; only the
                 * marketing airline can be read back.
                 */
                public static class FlightSegment {
                    /**
                     * A boxed Integer, so an unset key stays null rather than becoming 0.
                     */
                    private Integer segmentKey;
                    private FlightDepartureType departure;
                    private FlightArrivalType arrival;
                    private MarketingCarrierFlightType marketingAirline;
                    /**
                     * Reuses the operating carrier type nested in ListOfFlightSegmentType instead
                     * of a type of its own.
                     */
                    private ListOfFlightSegmentType.OperatingCarrier operatingAirline;

                    public void setSegmentKey(Integer segmentKey) {
                        this.segmentKey = segmentKey;
                    }

                    public void setDeparture(FlightDepartureType departure) {
                        this.departure = departure;
                    }

                    public void setArrival(FlightArrivalType arrival) {
                        this.arrival = arrival;
                    }

                    public MarketingCarrierFlightType getMarketingAirline() {
                        return marketingAirline;
                    }

                    public void setMarketingAirline(MarketingCarrierFlightType marketingAirline) {
                        this.marketingAirline = marketingAirline;
                    }

                    public void setOperatingAirline(ListOfFlightSegmentType.OperatingCarrier operatingAirline) {
                        this.operatingAirline = operatingAirline;
                    }
                }
            }
        }

        public static class Delete {
            /**
             * Starts empty. Items to delete are added to the list the getter returns, and each one
             * names a single order item ID.
             */
            private List<OrderReshopRQ.OrderServicing.Delete.OrderItem> orderItemList = new ArrayList<>();

            public List<OrderReshopRQ.OrderServicing.Delete.OrderItem> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItem {
                private String orderItemID;

                public void setOrderItemID(String orderItemID) {
                    this.orderItemID = orderItemID;
                }
            }
        }
    }

    /**
     * Has no fields, so an instance carries nothing beyond its presence on the request.
     */
    public static class Reprice {
    }
}
