/*
 * Lombok-built holder for one request: a payload, a target URL, a request method and the Response
 * subclass expected back.
 */
package com.evtavan.xtrip.server.sd.model;

import com.evtavan.xtrip.common.model.system.RequestMethod;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@SuppressWarnings("unused")
@Getter
@Setter
@Builder
public class SDParameters {
    private Object payload;
    private String url;
    private RequestMethod method;
    private Class<? extends Response> responseClass;
}
