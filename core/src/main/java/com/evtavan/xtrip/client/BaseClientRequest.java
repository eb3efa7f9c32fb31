/*
 * Base of client requests that carry an authentication token and a locale, each reachable through
 * its accessors or by member name.
 */
package com.evtavan.xtrip.client;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public abstract class BaseClientRequest extends BaseRestEntity {
	private static final long serialVersionUID = -3927001470211786634L;
	private String authToken;
	private String locale;
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String value) {
		this.authToken = value;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String value) {
		this.locale = value;
	}
	/**
	 * Only "authToken" and "locale" are resolved here; any other member name goes to the inherited
	 * lookup.
	 */
	public Object getValue(String memberId) {
		if ("authToken".equals(memberId)) {
			return authToken;
		} 
		if ("locale".equals(memberId)) {
			return locale;
		} 
		return super.getValue(memberId);
	}
	/**
	 * Same name dispatch as getValue; a value that is not a String makes the cast throw
	 * ClassCastException.
	 */
	public void setValue(String memberId, Object value) {
		if ("authToken".equals(memberId)) {
			this.authToken = (String)value;
			return;
		} 
		if ("locale".equals(memberId)) {
			this.locale = (String)value;
			return;
		} 
		super.setValue(memberId, value);
	}
}
