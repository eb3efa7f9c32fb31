package com.evtavan.xtrip.server.web.rest;

import java.util.HashMap;
import java.util.Map;

/**
 * Provider of REST services; each called operation is described by its attributes, as declared
 * with the service.
 */
public class RestServiceProvider {

	public static class Operation {

		private final Map<String, Object> attributes = new HashMap<>();

		public Map<String, Object> getAttributes() {
			return attributes;
		}
	}
}
