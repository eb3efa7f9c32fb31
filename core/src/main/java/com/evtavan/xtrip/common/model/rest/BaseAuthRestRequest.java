package com.evtavan.xtrip.common.model.rest;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

/**
 * REST request carrying its caller's credentials: auth is the Base64 form of the XML of the
 * login and the password digest.
 */
public abstract class BaseAuthRestRequest extends BaseRestEntity {

	private static final long serialVersionUID = 1L;

	private String auth;

	public String getAuth() {
		return auth;
	}

	public void setAuth(String value) {
		this.auth = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("auth".equals(memberId)) {
			return auth;
		}
		// Other member ids fall through to BaseRestEntity, so subclasses check their own ids first
		// and then call this.
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("auth".equals(memberId)) {
			// A value that is not a String throws ClassCastException. Null is accepted.
			this.auth = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
