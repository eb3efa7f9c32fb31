/*
 * Result that wraps one RestPerson under the member name entity, deferring other names to
 * EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class PersonResult extends EntityResult {

	private static final long serialVersionUID = -4406443786290593683L;

	private RestPerson entity;

	public RestPerson getEntity() {
		return entity;
	}

	public void setEntity(RestPerson value) {
		this.entity=value;
	}

	public Object getValue(String memberId){
		if ("entity".equals(memberId))
			return entity;
		return super.getValue(memberId);
	}

	/**
	 * A non-RestPerson value throws ClassCastException; null is stored and clears the entity.
	 */
	public void setValue(String memberId, Object value){
		if ("entity".equals(memberId)) {
			entity=(RestPerson)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
