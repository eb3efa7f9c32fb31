/*
 * Holds one cost code as three parallel strings, sabreValue, ruValue and enValue. Name-keyed
 * getValue/setValue work over the same fields, and BaseRestEntity handles any other member name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestCostCode extends BaseRestEntity {
	/**
	 * Java serialization compares this number when reading a stored instance, so changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID=-7247634650589608413L;
	private String sabreValue;
	private String ruValue;
	private String enValue;
	public String getSabreValue() {
		return sabreValue;
	}
	public void setSabreValue(String value) {
		this.sabreValue = value;
	}
	public String getRuValue() {
		return ruValue;
	}
	public void setRuValue(String value) {
		this.ruValue = value;
	}
	public String getEnValue() {
		return enValue;
	}
	public void setEnValue(String value) {
		this.enValue = value;
	}

	@Override
	public Object getValue(String memberId){
		if("sabreValue".equals(memberId))
			return sabreValue;
		if("ruValue".equals(memberId))
			return ruValue;
		if("enValue".equals(memberId))
			return enValue;
		return super.getValue(memberId);
	}

	/**
	 * No check ties the three strings together; each can be set, left null or changed on its own.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("sabreValue".equals(memberId)){
			this.sabreValue =(String) value;
			return;
		}
		if("ruValue".equals(memberId)){
			this.ruValue =(String) value;
			return;
		}
		if("enValue".equals(memberId)){
			this.enValue =(String) value;
			return;
		}
		super.setValue(memberId,value);
	}
}
