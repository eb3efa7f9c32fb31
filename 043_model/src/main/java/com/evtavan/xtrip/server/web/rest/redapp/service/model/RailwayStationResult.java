/*
 * Result that wraps one RestRailwayStation under the member name entity, deferring every other
 * name to EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RailwayStationResult extends EntityResult {
	private static final long serialVersionUID = 1788906272806636113L;

	private RestRailwayStation entity;

	public RestRailwayStation getEntity() {
		return entity;
	}

	public void setEntity(RestRailwayStation value) {
		this.entity=value;
	}

	public Object getValue(String memberId){
		if ("entity".equals(memberId))
			return entity;
		return super.getValue(memberId);
	}

	/**
	 * A value of another type throws ClassCastException before the field changes; null is stored.
	 */
	public void setValue(String memberId, Object value){
		if ("entity".equals(memberId)) {
			entity=(RestRailwayStation)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
