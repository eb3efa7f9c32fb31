/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Request message filled only through setters: a shopping response id, payload attributes, a
 * document, a party and a Query that lists offers. Each Offer takes an offer id by setter, but its
 * item ids go into the list its getter returns.
 */
public class ServiceListRQ {
    private ShoppingResponseIDType shoppingResponseID;
    private IATAPayloadStdAttributes iATAPayloadStdAttributes;
    private MsgDocumentType document;
    private MsgPartiesType party;
    private ServiceListRQ.Query query;

    public void setShoppingResponseID(ShoppingResponseIDType shoppingResponseID) {
        this.shoppingResponseID = shoppingResponseID;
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

    public void setQuery(ServiceListRQ.Query query) {
        this.query = query;
    }

    public static class Query {
        private List<ServiceListRQ.Query.Offer> offerList = new ArrayList<>();

        /**
         * Replaces the whole list rather than appending to it, so the offers must be complete
         * before the call; passing null leaves the query with no list at all.
         */
        public void setOfferList(List<ServiceListRQ.Query.Offer> offerList) {
            this.offerList = offerList;
        }

        public static class Offer {
            private ItemIDType offerID;
            /**
             * Has no setter; item ids are added in place through getOfferItemIDList, which returns
             * this same list.
             */
            private List<OfferItemID> offerItemIDList = new ArrayList<>();

            public void setOfferID(ItemIDType offerID) {
                this.offerID = offerID;
            }

            public List<OfferItemID> getOfferItemIDList() {
                return offerItemIDList;
            }
        }
    }
}
