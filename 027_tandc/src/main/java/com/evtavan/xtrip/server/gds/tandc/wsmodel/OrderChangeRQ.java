/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order change request assembled through setters. The order is named by two flat strings, owner
 * and ID, alongside header parts, passenger data lists and the requested change under choice. Any
 * member left unset stays null.
 */
public class OrderChangeRQ {
    /**
     * The order's owner and ID are kept as two separate strings rather than one ID object, so both
     * setters are needed to name the order.
     */
    private String queryOrderIDOwner;
    private String queryOrderIDString;
    private OrderChangeRQ.DataLists dataLists;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    private OrderChangeRQ.Choice choice;

    public void setQueryOrderIDOwner(String queryOrderIDOwner) {
        this.queryOrderIDOwner = queryOrderIDOwner;
    }

    public void setQueryOrderIDString(String queryOrderIDString) {
        this.queryOrderIDString = queryOrderIDString;
    }

    public OrderChangeRQ.DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(OrderChangeRQ.DataLists dataLists) {
        this.dataLists = dataLists;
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

    public OrderChangeRQ.Choice getChoice() {
        return choice;
    }

    public void setChoice(OrderChangeRQ.Choice choice) {
        this.choice = choice;
    }

    /**
     * The change to request: order-level servicing, passenger-level servicing, or both, since
     * nothing in this class limits which are filled. orderServicing is null until set. The
     * passenger servicing list starts empty and is filled by adding to the list the getter
     * returns.
     */
    public static class Choice {
        private OrderChangeRQ.Choice.OrderServicing orderServicing;
        private List<OrderChangeRQ.Choice.PassengerServicing> passengerServicingList = new ArrayList<>();

        public OrderChangeRQ.Choice.OrderServicing getOrderServicing() {
            return orderServicing;
        }

        public void setOrderServicing(OrderChangeRQ.Choice.OrderServicing orderServicing) {
            this.orderServicing = orderServicing;
        }

        public List<OrderChangeRQ.Choice.PassengerServicing> getPassengerServicingList() {
            return passengerServicingList;
        }

        /**
         * Holds an acceptOffer value of type OrderRequestType and a delete part with a list of
         * order item IDs. Both are null until their setters are called.
         */
        public static class OrderServicing {
            private OrderRequestType acceptOffer;
            private OrderChangeRQ.Choice.OrderServicing.Delete delete;

            public void setAcceptOffer(OrderRequestType acceptOffer) {
                this.acceptOffer = acceptOffer;
            }

            public void setDelete(OrderChangeRQ.Choice.OrderServicing.Delete delete) {
                this.delete = delete;
            }

            /**
             * IDs go into the list returned by getOrderItemIDList, which starts empty and has no
             * setter. Duplicates are kept as added.
             */
            public static class Delete {
                private List<String> orderItemIDList = new ArrayList<>();

                public List<String> getOrderItemIDList() {
                    return orderItemIDList;
                }
            }
        }

        public static class PassengerServicing {
            /**
             * The field is named _new because new is a reserved word in Java; the setter is still
             * called setNew.
             */
            private OrderChangeRQ.Choice.PassengerServicing.New _new;

            public void setNew(OrderChangeRQ.Choice.PassengerServicing.New _new) {
                this._new = _new;
            }

            /**
             * Names the new passenger by ID only, as a plain string.
             */
            public static class New {
                private String passengerID;

                public void setPassengerID(String passengerID) {
                    this.passengerID = passengerID;
                }
            }
        }
    }

    /**
     * Same nesting as OfferPriceRQ's data lists: set a DataLists, set a PassengerList on it, then
     * add to that PassengerList's inner list, which starts empty.
     */
    public static class DataLists {
        private OrderChangeRQ.DataLists.PassengerList passengerList;

        public OrderChangeRQ.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public void setPassengerList(OrderChangeRQ.DataLists.PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        public static class PassengerList {
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }
    }
}
