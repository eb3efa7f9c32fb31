/*
 * Response entity that has no fields of its own.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class UpdateUserMessageResponse extends BaseRestEntity {
	private static final long serialVersionUID = -18471841798568L;
	
	public UpdateUserMessageResponse() {
	}
	
	/**
	 * Every member id, whether read or written, is handled by the base entity.
	 */
	public Object getValue(String memberId) {
		return super.getValue(memberId);
	}
	public void setValue(String memberId, Object value) {
		super.setValue(memberId, value);
	}

}
