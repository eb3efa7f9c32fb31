package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Check that a point ("lat,lon") is served with the places of an offer.
 */
public class CheckLocationRQ {
    /**
     * Place ids are Integers here, while FindPlacesRS gives its place ids as strings.
     */
    @JsonProperty("place_ids")
    private List<Integer> placeIds;
    /**
     * Sent as given. Nothing here checks the "lat,lon" form.
     */
    @JsonProperty("location")
    private String location;

    public List<Integer> getPlaceIds() {
        return placeIds;
    }

    public void setPlaceIds(List<Integer> placeIds) {
        this.placeIds = placeIds;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
