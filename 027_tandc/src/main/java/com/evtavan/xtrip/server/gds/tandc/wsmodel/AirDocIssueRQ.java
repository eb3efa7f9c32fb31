/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Outgoing request that is filled through setters and list getters; it exposes no getters for its
 * scalar parts, so it is assembled and then handed on whole.
 */
public class AirDocIssueRQ {
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    /**
     * Stays null until setDataLists is called, so getDataLists returns null on a fresh request.
     */
    private AirDocIssueRQ.DataLists dataLists;
    private TicketDocQuantity queryTicketDocQuantity;
    /**
     * Created empty with the request and given no setter, so entries are added through the live
     * list that getTicketDocInfoList returns.
     */
    private List<AirDocIssueRQ.TicketDocInfo> ticketDocInfoList = new ArrayList<>();

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public AirDocIssueRQ.DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(AirDocIssueRQ.DataLists dataLists) {
        this.dataLists = dataLists;
    }

    public void setQueryTicketDocQuantity(TicketDocQuantity queryTicketDocQuantity) {
        this.queryTicketDocQuantity = queryTicketDocQuantity;
    }

    public List<AirDocIssueRQ.TicketDocInfo> getTicketDocInfoList() {
        return ticketDocInfoList;
    }

    /**
     * Carries only the passenger list wrapper, which callers must set before they can reach its
     * inner list.
     */
    public static class DataLists {
        private AirDocIssueRQ.DataLists.PassengerList passengerList;

        public AirDocIssueRQ.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public void setPassengerList(AirDocIssueRQ.DataLists.PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        public static class PassengerList {
            /**
             * Created empty, so once the wrapper exists passengers can be added straight away
             * without a null check.
             */
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }
    }

    /**
     * One ticketing entry, holding a passenger reference string, a commission and a payments
     * block; each stays null until it is set.
     */
    public static class TicketDocInfo {
        private String passengerReference;
        private CommissionType commission;
        private AirDocIssueRQ.TicketDocInfo.Payments payments;

        public void setPassengerReference(String passengerReference) {
            this.passengerReference = passengerReference;
        }

        public void setCommission(CommissionType commission) {
            this.commission = commission;
        }

        public void setPayments(AirDocIssueRQ.TicketDocInfo.Payments payments) {
            this.payments = payments;
        }

        /**
         * Payments is a wrapper whose list starts empty and is filled through getPaymentList.
         */
        public static class Payments {
            private List<AirDocIssueRQ.TicketDocInfo.Payments.Payment> paymentList = new ArrayList<>();

            public List<AirDocIssueRQ.TicketDocInfo.Payments.Payment> getPaymentList() {
                return paymentList;
            }

            /**
             * Other and cash methods are separate fields next to a free-form type string; nothing
             * in this class ties them together, so the caller decides which ones to set.
             */
            public static class Payment {
                private Other methodOther;
                private String type;
                private Cash methodCash;
                private CurrencyAmountOptType amount;
                /**
                 * Created empty, so orders are appended through getOrderList rather than assigned.
                 */
                private List<AirDocIssueRQ.TicketDocInfo.Payments.Payment.Order> orderList = new ArrayList<>();

                public void setMethodOther(Other methodOther) {
                    this.methodOther = methodOther;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setMethodCash(Cash methodCash) {
                    this.methodCash = methodCash;
                }

                public void setAmount(CurrencyAmountOptType amount) {
                    this.amount = amount;
                }

                public List<AirDocIssueRQ.TicketDocInfo.Payments.Payment.Order> getOrderList() {
                    return orderList;
                }

                /**
                 * Names an order by ID and owner; its item IDs are plain strings added through the
                 * live getOrderItemIDList list.
                 */
                public static class Order {
                    private String orderID;
                    private String owner;
                    private List<String> orderItemIDList = new ArrayList<>();

                    public void setOrderID(String orderID) {
                        this.orderID = orderID;
                    }

                    public void setOwner(String owner) {
                        this.owner = owner;
                    }

                    public List<String> getOrderItemIDList() {
                        return orderItemIDList;
                    }
                }
            }
        }
    }
}
