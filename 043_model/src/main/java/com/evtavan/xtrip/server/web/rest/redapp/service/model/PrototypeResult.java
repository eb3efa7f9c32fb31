/*
 * Result entity with the same three members as PrototypeParameters, an int age and two name
 * strings, exposed through accessors and by member name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class PrototypeResult extends BaseRestEntity {

	private static final long serialVersionUID = 6090167638435047577L;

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
	 * Because age is a primitive, this returns a boxed Integer and never null; an unset age reads
	 * as 0.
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
			// Casting Object to int requires an Integer: a null value throws NullPointerException,
			// any other boxed type ClassCastException.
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
