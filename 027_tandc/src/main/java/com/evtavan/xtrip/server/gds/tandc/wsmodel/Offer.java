/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps offers. The list starts empty and is filled through the live list that the getter returns.
 */
public class Offer {
    private List<Offer.OfferInner> offerList = new ArrayList<>();

    public List<Offer.OfferInner> getOfferList() {
        return offerList;
    }

    /**
     * Its metadata can only be set here, and it is null until then.
     */
    public static class OfferInner {
        private OfferMetadatas offerMetadatas;

        public void setOfferMetadatas(OfferMetadatas offerMetadatas) {
            this.offerMetadatas = offerMetadatas;
        }
    }
}
