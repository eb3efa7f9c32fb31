/*
 * Parameters type that adds no members of its own; both name-based accessors pass every call
 * straight to BaseParameters unchanged.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class ImportSettingsParameters extends BaseParameters {

	private static final long serialVersionUID = -36417492643065L;


	public Object getValue(String memberId){
		return super.getValue(memberId);
	}

	public void setValue(String memberId, Object value){
		super.setValue(memberId, value);
	}

}
