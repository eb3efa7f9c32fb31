/*
 * Holds the command text on top of the authenticated base request and exposes it through the
 * by-name accessors getValue and setValue.
 */
package com.evtavan.xtrip.common.model.rest.redapp;

import com.evtavan.xtrip.common.model.rest.BaseAuthRestRequest;

/**
 * A command the agent typed in the Red App, sent to the command route.
 */
public class RedAppRequest extends BaseAuthRestRequest {

	private static final long serialVersionUID = 1L;

	private String userRequest;

	public String getUserRequest() {
		return userRequest;
	}

	public void setUserRequest(String value) {
		this.userRequest = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("userRequest".equals(memberId)) {
			return userRequest;
		}
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Any other member id goes to the base; a value for userRequest that is not a String
		// throws ClassCastException here.
		if ("userRequest".equals(memberId)) {
			this.userRequest = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
