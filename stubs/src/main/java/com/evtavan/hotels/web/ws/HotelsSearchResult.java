package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a chunk
 * of the offers found in a region: the token of the next chunk, the hotels and their offers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsSearchResult {

    private boolean completed;
    private String offerToken;
    private WarningMessages warningMessages;
    private Offers offers;
    private HotelCards hotelCards;

    public boolean isCompleted() {
        return completed;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public WarningMessages getWarningMessages() {
        return warningMessages;
    }

    public Offers getOffers() {
        return offers;
    }

    public HotelCards getHotelCards() {
        return hotelCards;
    }

    /**
     * The warnings of a search.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class WarningMessages {

        private List<String> warning = new ArrayList<>();

        public List<String> getWarning() {
            return warning;
        }
    }

    /**
     * The offers of a chunk.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Offers {

        private List<HotelOffer> offer = new ArrayList<>();

        public List<HotelOffer> getOffer() {
            return offer;
        }
    }

    /**
     * The hotels of a chunk.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class HotelCards {

        private List<HotelCard> hotelCard = new ArrayList<>();

        public List<HotelCard> getHotelCard() {
            return hotelCard;
        }
    }
}
