/*
 * Request body of six fields for a time check, each written by Jackson under the key named in its
 * annotation; both times travel as plain strings, so their format is set by whoever fills them and
 * is not checked here.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckTimeRQ {
    @JsonProperty("lang")
    private String lang;

    @JsonProperty("price_id")
    private Integer priceId;

    @JsonProperty("pickup_time")
    private String pickupTime;

    @JsonProperty("departure_time")
    private String departureTime;

    @JsonProperty("is_rent")
    private Boolean isRent;

    @JsonProperty("duration")
    private Integer duration;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getPriceId() {
        return priceId;
    }

    public void setPriceId(Integer priceId) {
        this.priceId = priceId;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * Returns the boxed flag for is_rent; the wire name comes from the annotated field, so
     * serialization keeps that key whatever Jackson makes of this Boolean-returning is-method.
     */
    public Boolean isRent() {
        return isRent;
    }

    public void setIsRent(Boolean isRent) {
        this.isRent = isRent;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
