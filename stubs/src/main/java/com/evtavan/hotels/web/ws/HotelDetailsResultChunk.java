package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a chunk
 * of the offers of a hotel: the token of the next chunk, the hotel and its offers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelDetailsResultChunk {

    private boolean completed;
    private String offerToken;
    private HotelCard hotelCard;
    private List<HotelOffer> offers = new ArrayList<>();
    private HotelsSearchResult.WarningMessages warningMessages;

    public boolean isCompleted() {
        return completed;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public HotelCard getHotelCard() {
        return hotelCard;
    }

    public List<HotelOffer> getOffers() {
        return offers;
    }

    public HotelsSearchResult.WarningMessages getWarningMessages() {
        return warningMessages;
    }
}
