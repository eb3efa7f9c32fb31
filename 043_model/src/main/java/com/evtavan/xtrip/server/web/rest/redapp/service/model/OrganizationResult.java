/*
 * Result that wraps one RestOrganization under the member name entity; other member names are
 * resolved by EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class OrganizationResult extends EntityResult {

	private static final long serialVersionUID = -8795784290863261239L;

	private RestOrganization entity;

	public RestOrganization getEntity() {
		return entity;
	}

	public void setEntity(RestOrganization value) {
		this.entity=value;
	}

	public Object getValue(String memberId){
		if ("entity".equals(memberId))
			return entity;
		return super.getValue(memberId);
	}

	/**
	 * Since RestAgentsOrganization extends RestOrganization, it is accepted here too; a value of
	 * any other type throws ClassCastException.
	 */
	public void setValue(String memberId, Object value){
		if ("entity".equals(memberId)) {
			entity=(RestOrganization)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
