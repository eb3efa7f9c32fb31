package com.evtavan.xtrip.server.ibus.rest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HTTP exchange of a REST call, as interceptors see it; setStatus sets the status of the
 * response.
 */
public class RestContext {

	private final HttpServletRequest request;

	private final HttpServletResponse response;

	public RestContext(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	/**
	 * Goes straight to the response, so it only takes effect before the response is committed.
	 */
	public void setStatus(int status) {
		response.setStatus(status);
	}
}
