package com.evtavan.xtrip.server.web.rest;

import com.evtavan.xtrip.server.ibus.rest.RestContext;

import java.util.Map;

/**
 * Interceptor around a REST call; handleException returns true when it has handled the failure.
 */
public interface GenericRestInterceptor {

	void before(RestContext context, Map<String, Object> data) throws Exception;

	void after(RestContext context, Map<String, Object> data) throws Exception;

	/**
	 * Interceptors are asked in order. The first one that returns true ends the call with whatever
	 * it has written.
	 */
	boolean handleException(RestContext context, Map<String, Object> data, Throwable exception) throws Exception;
}
