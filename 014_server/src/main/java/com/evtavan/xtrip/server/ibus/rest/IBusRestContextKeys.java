package com.evtavan.xtrip.server.ibus.rest;

/**
 * Context keys of a REST call handled by the integration bus: the parsed parameters, the result to
 * send back, the HTTP request and response, and the called operation.
 */
public enum IBusRestContextKeys {
	/**
	 * The RESTful in-endpoint puts here a map of each parameter name to its first value.
	 */
	REST_PARAMS,
	REST_RESULT,
	REST_REQUEST,
	REST_RESPONSE,
	REST_OPERATION,
}
