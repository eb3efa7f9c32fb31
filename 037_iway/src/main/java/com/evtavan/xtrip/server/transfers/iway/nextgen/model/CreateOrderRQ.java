/*
 * Holds the fields of an order request under snake_case keys: the trips, a currency code, a
 * language and a user id. How Jackson writes fields left null, as null or not at all, depends on
 * the ObjectMapper's inclusion settings.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Trip;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Order of trips.
 */
public class CreateOrderRQ {
    @JsonProperty("trips")
    private List<Trip> trips;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("lang")
    private String lang;
    /**
     * Integer here, unlike the String user id of LoginRQ.
     */
    @JsonProperty("user_id")
    private Integer userId;

    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
