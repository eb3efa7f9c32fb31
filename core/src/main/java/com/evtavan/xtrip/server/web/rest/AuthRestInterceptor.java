package com.evtavan.xtrip.server.web.rest;

import com.evtavan.xtrip.server.ibus.rest.RestContext;

import java.util.Map;

/**
 * Authorizes a REST call before it is handled; a refusal sets the response status and throws.
 */
public interface AuthRestInterceptor {

	/**
	 * Runs before any generic interceptor; if it throws, the route never runs.
	 */
	void authorize(RestContext context, Map<String, Object> data) throws Exception;
}
