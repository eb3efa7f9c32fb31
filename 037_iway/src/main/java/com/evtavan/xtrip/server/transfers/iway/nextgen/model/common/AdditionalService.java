/*
 * Describes one additional service with an id, a type, a price with its currency and a flag saying
 * whether it is included by default. Every field is a boxed or reference type, so each reads null
 * when its key is absent, and defaultInclude needs a null check before being used as a boolean.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Additional service of an offer or an order (a table with the name, a child seat...).
 */
public class AdditionalService {
    @JsonProperty("id")
    private String id;
    @JsonProperty("type")
    private String type;
    /**
     * Double, so fractional prices fit, unlike CancelTripRS's Integer price.
     */
    @JsonProperty("price")
    private Double price;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("default_include")
    private Boolean defaultInclude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean getDefaultInclude() {
        return defaultInclude;
    }

    public void setDefaultInclude(Boolean defaultInclude) {
        this.defaultInclude = defaultInclude;
    }
}
