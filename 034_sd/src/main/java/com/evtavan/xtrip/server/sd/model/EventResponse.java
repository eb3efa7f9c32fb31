/*
 * Holds only error details for an event call, read through the Lombok builder; both fields back
 * BaseResponse's abstract getters.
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
@JsonDeserialize(builder = EventResponse.EventResponseBuilder.class)
public class EventResponse extends BaseResponse {
    /**
     * When no error occurs, this field and the description below stay null unless the JSON
     * supplies them.
     */
    @JsonProperty("error")
    private String error;
    @JsonProperty("error_description")
    private String error_description;

    @JsonPOJOBuilder(withPrefix = "")
    public static class EventResponseBuilder {
    }
}
