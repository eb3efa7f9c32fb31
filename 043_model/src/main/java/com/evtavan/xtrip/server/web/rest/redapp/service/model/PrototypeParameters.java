/*
 * Parameter entity with an int age and first and last name strings, each readable and writable by
 * member name as well as through accessors; its members match PrototypeResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class PrototypeParameters extends BaseRestEntity {

	private static final long serialVersionUID = 6090150785165365086L;

	private int age;
	private String firstName;
	private String lastName;

	public int getAge() {
		return age;
	}

	public void setAge(int value) {
		this.age=value;
	}
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String value) {
		this.firstName=value;
	}
	public String getLastName() {
		return lastName;
	}

	public void setLastName(String value) {
		this.lastName=value;
	}

	/**
	 * age is returned boxed as an Integer, 0 if never set.
	 */
	public Object getValue(String memberId){
		if ("age".equals(memberId))
			return age;
		if ("firstName".equals(memberId))
			return firstName;
		if ("lastName".equals(memberId))
			return lastName;
		return super.getValue(memberId);
	}

	public void setValue(String memberId, Object value){
		if ("age".equals(memberId)) {
			// The Object-to-int cast unboxes through Integer, so null throws NullPointerException
			// and a Long or String throws ClassCastException.
			age=(int)value;
			return;
		}
		if ("firstName".equals(memberId)) {
			firstName=(String)value;
			return;
		}
		if ("lastName".equals(memberId)) {
			lastName=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
