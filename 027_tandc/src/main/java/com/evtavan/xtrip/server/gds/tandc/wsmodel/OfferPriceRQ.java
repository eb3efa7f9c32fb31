/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer price request built by the caller through setters. Nothing is filled in by default, so
 * each part left unset stays null in the request.
 */
public class OfferPriceRQ {
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    private Qualifier qualifier;
    private OfferPriceRQ.DataLists dataLists;
    private OrderRequestType query;

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public void setQualifier(Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    /**
     * Returns null until setDataLists has been called. To add passengers, first create and set a
     * DataLists, then create and set a PassengerList on it, then add to that PassengerList's
     * getPassengerList().
     */
    public OfferPriceRQ.DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(OfferPriceRQ.DataLists dataLists) {
        this.dataLists = dataLists;
    }

    public void setQuery(OrderRequestType query) {
        this.query = query;
    }

    public static class DataLists {
        private OfferPriceRQ.DataLists.PassengerList passengerList;

        public OfferPriceRQ.DataLists.PassengerList getPassengerList() {
            return passengerList;
        }

        public void setPassengerList(OfferPriceRQ.DataLists.PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        /**
         * Wrapper whose inner list starts empty and has no setter. The getter returns that same
         * list, so passengers are added by calling add on it.
         */
        public static class PassengerList {
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }
    }
}
