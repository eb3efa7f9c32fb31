/*
 * Describes each service desk API call as a relative path, an HTTP method and the response type to
 * deserialize into. Request builders join the path to the configured server address, then copy the
 * method and response class into their request parameters.
 */
package com.evtavan.xtrip.server.sd;

import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.sd.model.CommentResponse;
import com.evtavan.xtrip.server.sd.model.CreateTicketResponse;
import com.evtavan.xtrip.server.sd.model.EventResponse;
import com.evtavan.xtrip.server.sd.model.GetTicketResponse;
import com.evtavan.xtrip.server.sd.model.Response;

public enum SDEndpoint {

    /**
     * Paths containing %s are templates: callers fill in the ticket code with String.format after
     * calling createUrl.
     */
    EVENT("api/v1/servicedesk/sabre/event", RequestMethod.POST, EventResponse.class),
    COMMENT("api/v1/servicedesk/sabre/ticket/%s/comment", RequestMethod.POST, CommentResponse.class),
    GET_TICKET("api/v1/servicedesk/sabre/ticket/SABRE_%s", RequestMethod.GET, GetTicketResponse.class),
    CREATE_TICKET("api/v1/servicedesk/sabre/ticket", RequestMethod.POST, CreateTicketResponse.class);

    private final String endpoint;

    private final RequestMethod method;

    private final Class<? extends Response> responseClass;


    SDEndpoint(String endpoint, RequestMethod method, Class<? extends Response> responseClass) {
        this.endpoint = endpoint;
        this.method = method;
        this.responseClass = responseClass;
    }

    /**
     * Trims the address and adds one slash if it lacks a trailing one, so "srv" and "srv/" both
     * give "srv/api/v1/servicedesk/...". A blank address is rejected by requireNonBlank before any
     * joining happens.
     */
    public String createUrl(String serverAddress) {
        TextUtil.requireNonBlank(serverAddress, "Server address is missing");
        String address = serverAddress.trim();
        if (!address.trim().endsWith("/")) address = address + "/";
        return address + endpoint;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public Class<? extends Response> getResponseClass() {
        return responseClass;
    }

}
