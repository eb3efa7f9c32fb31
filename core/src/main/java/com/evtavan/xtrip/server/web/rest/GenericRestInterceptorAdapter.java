/*
 * A GenericRestInterceptor whose hooks do nothing, for subclasses that override only the hooks
 * they need.
 */
package com.evtavan.xtrip.server.web.rest;

import com.evtavan.xtrip.server.ibus.rest.RestContext;

import java.util.Map;

public class GenericRestInterceptorAdapter implements GenericRestInterceptor {

	public void before(RestContext context, Map<String, Object> data) throws Exception {
	}

	public void after(RestContext context, Map<String, Object> data) throws Exception {
	}

	public boolean handleException(RestContext context, Map<String, Object> data, Throwable exception) throws Exception {
		// Returning false makes RestServiceProvider.service ask the next interceptor and then
		// write its own error answer.
		return false;
	}
}
