/*
 * Holds one contract's uid, name, type and start and end dates as a mutable REST entity. Besides
 * the typed getters and setters, each member can be read and written by its string name through
 * getValue and setValue, and any other name is handed to the base class.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.organization;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2ContractInfo extends BaseRestEntity {

	private static final long serialVersionUID = 1826947163663317314L;

	public ExtApiV2ContractInfo() {
		super();
	}

	private java.lang.String uid;

	public java.lang.String getUid(){
		return uid;
	}

	public void setUid(java.lang.String value) {
		this.uid = value;
	}

	private java.lang.String name;

	public java.lang.String getName(){
		return name;
	}

	public void setName(java.lang.String value) {
		this.name = value;
	}

	private java.lang.String type;

	public java.lang.String getType(){
		return type;
	}

	public void setType(java.lang.String value) {
		this.type = value;
	}

	/**
	 * Nothing here relates startDate to endDate: either may be null, and no order between them is
	 * checked.
	 */
	private java.time.LocalDate startDate;

	public java.time.LocalDate getStartDate(){
		return startDate;
	}

	public void setStartDate(java.time.LocalDate value) {
		this.startDate = value;
	}

	private java.time.LocalDate endDate;

	public java.time.LocalDate getEndDate(){
		return endDate;
	}

	public void setEndDate(java.time.LocalDate value) {
		this.endDate = value;
	}



	/**
	 * Compares memberId with each field name using a literal equals call, so a null memberId
	 * matches no branch and goes to the base class instead of throwing here.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) {
			return uid;
		} else if ("name".equals(memberId)) {
			return name;
		} else if ("type".equals(memberId)) {
			return type;
		} else if ("startDate".equals(memberId)) {
			return startDate;
		} else if ("endDate".equals(memberId)) {
			return endDate;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts the value to the field's declared type, so passing a String for startDate throws
	 * ClassCastException while null simply clears the field. The names here must stay in step with
	 * those in getValue.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			this.uid = (java.lang.String) value;
		} else if ("name".equals(memberId)) {
			this.name = (java.lang.String) value;
		} else if ("type".equals(memberId)) {
			this.type = (java.lang.String) value;
		} else if ("startDate".equals(memberId)) {
			this.startDate = (java.time.LocalDate) value;
		} else if ("endDate".equals(memberId)) {
			this.endDate = (java.time.LocalDate) value;
		} else {
			super.setValue(memberId, value);
		}
	}

}
