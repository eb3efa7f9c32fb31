/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order part of a create request: a list of offers, each holding its offer items. It is built by
 * adding to the lists that the getters return.
 */
public class OrderRequestType {
    /**
     * Created empty and has no setter, so offers go in through getOfferList().add(...).
     */
    private List<OrderRequestType.Offer> offerList = new ArrayList<>();

    public List<OrderRequestType.Offer> getOfferList() {
        return offerList;
    }

    /**
     * Offer ID, owner and response ID are set-only strings; nothing here checks them against each
     * other.
     */
    public static class Offer {
        private String offerID;
        private String owner;
        private String responseID;
        /**
         * Empty at construction; items are added through getOfferItemList().add(...).
         */
        private List<OrderRequestType.Offer.OfferItem> offerItemList = new ArrayList<>();

        public void setOfferID(String offerID) {
            this.offerID = offerID;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setResponseID(String responseID) {
            this.responseID = responseID;
        }

        public List<OrderRequestType.Offer.OfferItem> getOfferItemList() {
            return offerItemList;
        }

        public static class OfferItem {
            private String offerItemID;
            /**
             * Passenger references go in as a single String; nothing here splits or joins them.
             */
            private String passengerRefs;
            /**
             * Optional selection, left null unless setALaCarteSelection1 is called.
             */
            private OrderRequestType.Offer.OfferItem.ALaCarteSelection aLaCarteSelection1;

            public void setOfferItemID(String offerItemID) {
                this.offerItemID = offerItemID;
            }

            public void setPassengerRefs(String passengerRefs) {
                this.passengerRefs = passengerRefs;
            }

            public void setALaCarteSelection1(OrderRequestType.Offer.OfferItem.ALaCarteSelection aLaCarteSelection1) {
                this.aLaCarteSelection1 = aLaCarteSelection1;
            }

            public static class ALaCarteSelection {
                /**
                 * A boxed Integer, so an unset quantity stays null rather than becoming 0.
                 */
                private Integer quantity;

                public void setQuantity(Integer quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
