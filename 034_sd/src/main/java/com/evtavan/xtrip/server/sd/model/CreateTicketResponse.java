/*
 * Holds the reply to ticket creation: an id, or an error and its description, read from JSON
 * through the Lombok builder.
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
@JsonDeserialize(builder = CreateTicketResponse.CreateTicketResponseBuilder.class)
public class CreateTicketResponse extends BaseResponse {
    @JsonProperty("id")
    private String id;
    /**
     * Its Lombok getter, with the one for error_description, fulfils the abstract methods of
     * BaseResponse.
     */
    @JsonProperty("error")
    private String error;
    @JsonProperty("error_description")
    private String error_description;

    @JsonPOJOBuilder(withPrefix = "")
    public static class CreateTicketResponseBuilder {
    }
}
