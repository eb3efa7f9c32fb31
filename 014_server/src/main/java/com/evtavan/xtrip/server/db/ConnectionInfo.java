/*
 * A plain holder of URL, user, password and extra named parameters, with no check on any value.
 */
package com.evtavan.xtrip.server.db;

import java.util.HashMap;
import java.util.Map;

/**
 * Database connection settings handed to a {@link DbAdapter}: URL, credentials and extra driver
 * parameters.
 */
public class ConnectionInfo {

	/**
	 * Final and returned directly by getParameters, so callers add entries to this map; a HashMap
	 * keeps no order.
	 */
	private final Map<String, String> parameters = new HashMap<>();
	private String url;
	private String user;
	private String password;

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		this.url = value;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

}
