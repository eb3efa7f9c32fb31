/*
 * Describes a ticket to create: a title, an external system code, two order identifiers and the
 * author's name, email and person uid, each mapped to a JSON key of the same name. Instances are
 * built through the Lombok builder, since the all-args constructor is package-private, and Jackson
 * also reads JSON into this type through that builder.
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
@JsonDeserialize(builder = CreateTicketRequest.CreateTicketRequestBuilder.class)
public class CreateTicketRequest extends BaseRequest {
    @JsonProperty("title")
    private String title;
    @JsonProperty("serviceDeskExternalSystemCode")
    private String serviceDeskExternalSystemCode;
    @JsonProperty("sabreOrderId")
    private String sabreOrderId;
    @JsonProperty("sabreOrderUid")
    private String sabreOrderUid;
    @JsonProperty("authorName")
    private String authorName;
    @JsonProperty("authorEmail")
    private String authorEmail;
    @JsonProperty("personUid")
    private String personUid;


    /**
     * The empty prefix makes builder methods such as title(...) match JSON keys directly when
     * Jackson deserializes.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class CreateTicketRequestBuilder {
    }
}
