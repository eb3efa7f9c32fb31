/*
 * Result that wraps one PassiveSegmentSettings under the member name entity, with every other name
 * resolved by EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class ImportSettingsResult extends EntityResult {

	private static final long serialVersionUID = -2893972747708062498L;

	private PassiveSegmentSettings entity;

	public PassiveSegmentSettings getEntity() {
		return entity;
	}

	public void setEntity(PassiveSegmentSettings value) {
		this.entity=value;
	}

	public Object getValue(String memberId){
		if ("entity".equals(memberId))
			return entity;
		return super.getValue(memberId);
	}

	/**
	 * A value for entity that is not a PassiveSegmentSettings throws ClassCastException; null is
	 * stored and clears the field.
	 */
	public void setValue(String memberId, Object value){
		if ("entity".equals(memberId)) {
			entity=(PassiveSegmentSettings)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
