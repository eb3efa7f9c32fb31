/*
 * Holds the reply to a comment call: an id, a ticket id and ticket external id, or an error with
 * its description.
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
@JsonDeserialize(builder = CommentResponse.CommentResponseBuilder.class)
public class CommentResponse extends BaseResponse {
    @JsonProperty("id")
    private String id;
    @JsonProperty("ticketId")
    private String ticketId;
    @JsonProperty("ticketExternalId")
    private String ticketExternalId;
    /**
     * The Lombok getters for this field and for error_description below implement the abstract
     * methods of BaseResponse.
     */
    @JsonProperty("error")
    private String error;
    @JsonProperty("error_description")
    private String error_description;

    @JsonPOJOBuilder(withPrefix = "")
    public static class CommentResponseBuilder {
    }
}
