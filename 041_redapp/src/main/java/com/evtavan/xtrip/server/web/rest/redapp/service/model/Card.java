/*
 * Holds a card's code, number, expiration and automatic-approval flag as a REST entity. getValue
 * and setValue map the capitalised names "Code", "Number", "Expiration" and
 * "AutomaticApprovalCode" to these fields and defer any other name to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class Card extends BaseRestEntity {

	private static final long serialVersionUID = -5136314225651780180L;

	private String Code;

	public String getCode() {
		return Code;
	}

	public void setCode(String value) {
		Code = value;
	}
	
	private String Number;

	public String getNumber() {
		return Number;
	}

	public void setNumber(String value) {
		Number = value;
	}
	
	private String Expiration;

	public String getExpiration() {
		return Expiration;
	}

	public void setExpiration(String value) {
		Expiration = value;
	}

	/**
	 * A primitive, so it starts as false, and getValue returns it boxed as a Boolean.
	 */
	private boolean AutomaticApprovalCode;
	
	public boolean isAutomaticApprovalCode() {
		return AutomaticApprovalCode;
	}

	public void setAutomaticApprovalCode(boolean value) {
		AutomaticApprovalCode = value;
	}

	@Override
	public Object getValue(String memberId) {
		// Names match case-sensitively, so "code" is not found here and goes to the base class.
		if ("Code".equals(memberId)){
			return this.Code;
		}
		else if ("Number".equals(memberId)){
			return this.Number;
		}
		else if ("Expiration".equals(memberId)){
			return this.Expiration;
		}
		else if ("AutomaticApprovalCode".equals(memberId)){
			return this.AutomaticApprovalCode;
		}
		else {
			return super.getValue(memberId);
		}
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("Code".equals(memberId)) {
			this.Code = (String) value;
		}
		else if ("Number".equals(memberId)) {
			this.Number = (String) value;
		}
		else if ("Expiration".equals(memberId)) {
			this.Expiration = (String) value;
		}
		else if ("AutomaticApprovalCode".equals(memberId)) {
			// The cast unboxes to boolean, so a null value throws NullPointerException and a
			// non-Boolean throws ClassCastException.
			this.AutomaticApprovalCode = (Boolean) value;
		}
		else {
			super.setValue(memberId, value);
		}		
	}

}
