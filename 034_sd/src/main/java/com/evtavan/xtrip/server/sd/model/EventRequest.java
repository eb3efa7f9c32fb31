/*
 * Carries an event for a ticket: text, an order id, a ticket id and an event type, built with
 * Lombok and read by Jackson through the builder.
 */
package com.evtavan.xtrip.server.sd.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@JsonDeserialize(builder = EventRequest.EventRequestBuilder.class)
public class EventRequest extends BaseRequest {

    @JsonProperty("text")
    private String text;
    @JsonProperty("orderId")
    private String orderId;
    /**
     * Unlike the String ids in the other models, this is an Integer, so it holds a number, and a
     * missing key leaves it null.
     */
    @JsonProperty("ticketId")
    private Integer ticketId;
    @JsonProperty("eventType")
    private String eventType;


    @JsonPOJOBuilder(withPrefix = "")
    public static class EventRequestBuilder {
    }
}
