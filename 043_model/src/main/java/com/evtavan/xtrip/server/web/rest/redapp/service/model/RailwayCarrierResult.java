/*
 * Result that wraps one RestRailwayCarrier under the member name entity; other names go to
 * EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RailwayCarrierResult extends EntityResult {
	private static final long serialVersionUID = 4292341406314497433L;

	private RestRailwayCarrier entity;

	public RestRailwayCarrier getEntity() {
		return entity;
	}

	public void setEntity(RestRailwayCarrier value) {
		this.entity=value;
	}

	public Object getValue(String memberId){
		if ("entity".equals(memberId))
			return entity;
		return super.getValue(memberId);
	}

	/**
	 * Only entity is handled here; its value must be a RestRailwayCarrier or null, otherwise the
	 * cast throws ClassCastException.
	 */
	public void setValue(String memberId, Object value){
		if ("entity".equals(memberId)) {
			entity=(RestRailwayCarrier)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
