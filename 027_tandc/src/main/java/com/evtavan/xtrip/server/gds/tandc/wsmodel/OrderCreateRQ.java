/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Request that creates an order. Header, document, party, the chosen offers and metadata are plain
 * fields, each null until its setter runs. Only the data lists can be read back, so a builder can
 * fill them in place after setting them.
 */
public class OrderCreateRQ {
    /**
     * Set-only, like the document, party, order and metadata fields; nothing in this class reads
     * them back.
     */
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    private OrderRequestType queryOrder;
    private OrdCreateMetadataType queryMetadata;
    /**
     * getDataLists returns null until setDataLists has run, so a caller that fills passengers or
     * contacts through it must set a DataLists first.
     */
    private OrderCreateRQ.DataLists dataLists;

    public void setIATAPayloadStdAttributes(IATAPayloadStdAttributes iATAPayloadStdAttributes) {
        this.iATAPayloadStdAttributes = iATAPayloadStdAttributes;
    }

    public void setDocument(MsgDocumentType document) {
        this.document = document;
    }

    public void setParty(MsgPartiesType party) {
        this.party = party;
    }

    public void setQueryOrder(OrderRequestType queryOrder) {
        this.queryOrder = queryOrder;
    }

    public void setQueryMetadata(OrdCreateMetadataType queryMetadata) {
        this.queryMetadata = queryMetadata;
    }

    public OrderCreateRQ.DataLists getDataLists() {
        return dataLists;
    }

    public void setDataLists(OrderCreateRQ.DataLists dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * Groups offer instructions, passengers and contacts for the request. Only the instructions
     * list has a getter; the passenger and contact wrappers are set-only.
     */
    public static class DataLists {
        /**
         * Null until setInstructionsList is called; getInstructionsList hands back whatever was
         * set, including null.
         */
        private ListOfOfferInstructionsType instructionsList;
        private OrderCreateRQ.DataLists.PassengerList passengerList;
        private OrderCreateRQ.DataLists.ContactList contactList;

        public ListOfOfferInstructionsType getInstructionsList() {
            return instructionsList;
        }

        public void setInstructionsList(ListOfOfferInstructionsType instructionsList) {
            this.instructionsList = instructionsList;
        }

        public void setPassengerList(OrderCreateRQ.DataLists.PassengerList passengerList) {
            this.passengerList = passengerList;
        }

        public void setContactList(OrderCreateRQ.DataLists.ContactList contactList) {
            this.contactList = contactList;
        }

        public static class ContactList {
            /**
             * Starts as an empty list and has no setter. The getter returns this same list, so
             * contacts are added straight into it.
             */
            private List<ContactInformationType> contactInformationList = new ArrayList<>();

            public List<ContactInformationType> getContactInformationList() {
                return contactInformationList;
            }
        }

        public static class PassengerList {
            /**
             * Same pattern as the contact list: one list created with the object and filled by
             * adding to what the getter returns.
             */
            private List<PassengerType> passengerList = new ArrayList<>();

            public List<PassengerType> getPassengerList() {
                return passengerList;
            }
        }
    }
}
