/*
 * Carries only a service id, of the same String type as AdditionalService.id, under the id key.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Additional service ordered for a trip.
 */
public class AdditionalServiceForIwayRest {
    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
