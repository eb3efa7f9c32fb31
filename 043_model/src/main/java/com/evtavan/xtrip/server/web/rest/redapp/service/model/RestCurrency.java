/*
 * Holds a currency's localizable name on top of the uid from RestEntity, readable through typed
 * accessors or by member id string.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestCurrency extends RestEntity {

	private static final long serialVersionUID = -3695435962262525206L;
	private LocalizableValue name;
	/**
	 * @return the name
	 */
	public LocalizableValue getName(){ 
		return name;
	}
	/**
	 * @param value the name to set
	 */
	public void setName(LocalizableValue value){ 
		name=value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) return name; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		// A value that is not a LocalizableValue makes this cast throw ClassCastException; null is
		// stored as given.
		if ("name".equals(memberId)) {name=(LocalizableValue) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
