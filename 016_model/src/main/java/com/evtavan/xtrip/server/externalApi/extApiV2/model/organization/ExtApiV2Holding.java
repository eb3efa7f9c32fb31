/*
 * Holds a holding's uid, code, short name and full name as a mutable REST entity. Its members can
 * also be read and written by string name through getValue and setValue, with other names left to
 * the base class.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2Holding extends BaseRestEntity {

	private static final long serialVersionUID = 7322702613292949651L;

	public ExtApiV2Holding() {
		super();
	}

	private java.lang.String uid;

	public java.lang.String getUid(){
		return uid;
	}

	public void setUid(java.lang.String value) {
		this.uid = value;
	}

	private java.lang.String code;

	public java.lang.String getCode(){
		return code;
	}

	public void setCode(java.lang.String value) {
		this.code = value;
	}

	private java.lang.String shortName;

	public java.lang.String getShortName(){
		return shortName;
	}

	public void setShortName(java.lang.String value) {
		this.shortName = value;
	}

	private java.lang.String fullName;

	public java.lang.String getFullName(){
		return fullName;
	}

	public void setFullName(java.lang.String value) {
		this.fullName = value;
	}



	/**
	 * Returns the field whose name equals memberId. Names other than uid, code, shortName and
	 * fullName, and also null, are answered by the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) {
			return uid;
		} else if ("code".equals(memberId)) {
			return code;
		} else if ("shortName".equals(memberId)) {
			return shortName;
		} else if ("fullName".equals(memberId)) {
			return fullName;
		}
		return super.getValue(memberId);
	}

	/**
	 * Every member is a String, so any non-String, non-null value for one of the four names throws
	 * ClassCastException. All other names are handled by the base class.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			this.uid = (java.lang.String) value;
		} else if ("code".equals(memberId)) {
			this.code = (java.lang.String) value;
		} else if ("shortName".equals(memberId)) {
			this.shortName = (java.lang.String) value;
		} else if ("fullName".equals(memberId)) {
			this.fullName = (java.lang.String) value;
		} else {
			super.setValue(memberId, value);
		}
	}

}
