/*
 * Abstract base that adds a string uid to entities and joins a chain of string-keyed member
 * access: subclasses check their own ids first, then defer here, and this class defers to
 * BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public abstract class RestEntity extends BaseRestEntity {

	private static final long serialVersionUID = -3690477018945458604L;
	private String uid;
	/**
	 * @return the uid
	 */
	public String getUid(){ 
		return uid;
	}
	/**
	 * @param value the uid to set
	 */
	public void setUid(String value){ 
		uid=value;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) return uid; //$NON-NLS-1$
		return super.getValue(memberId);
	}

	@Override
	public void setValue(String memberId, Object value) {
		// Any non-String value fails this cast with ClassCastException.
		if ("uid".equals(memberId)) {uid=(String) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}

	
}
