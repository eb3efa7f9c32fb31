/*
 * Holds a delivery address as six strings and maps it to and from a DOM element through XHelper.
 * toXML writes every field under a path beginning with ROOT. fromXML reads the same six names
 * without the prefix, so toXML receives the element that contains ADDRESS and fromXML the ADDRESS
 * element itself. Setters and getters pass values through unchanged.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileDeliveryAddress implements XSerializable {

	/**
	 * Used only on the write side; for example ROOT+"POSTAL_CODE" gives "ADDRESS/POSTAL_CODE".
	 */
	private static final String ROOT="ADDRESS/";
	
	private String street;

	private String mailStop;

	private String city;

	private String state;

	private String postalCode;

	private String country;

	@Override
	public void toXML(Element elm) throws Exception {
		// Fields are written in declaration order, and fromXML reads them in the same order.
		// Keeping both lists aligned makes a name used on only one side easy to spot.
		XHelper.writeStringOrEmpty(elm, ROOT+"STREET", street);
		XHelper.writeStringOrEmpty(elm, ROOT+"MAIL_STOP", mailStop);
		XHelper.writeStringOrEmpty(elm, ROOT+"CITY", city);
		XHelper.writeStringOrEmpty(elm, ROOT+"STATE", state);
		XHelper.writeStringOrEmpty(elm, ROOT+"POSTAL_CODE", postalCode);
		XHelper.writeStringOrEmpty(elm, ROOT+"COUNTRY", country);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		street = XHelper.readString(elm, "STREET");
		mailStop = XHelper.readString(elm, "MAIL_STOP");
		city = XHelper.readString(elm, "CITY");
		state = XHelper.readString(elm, "STATE");
		postalCode = XHelper.readString(elm, "POSTAL_CODE");
		country = XHelper.readString(elm, "COUNTRY");
	}

	public String getStreet() {
		return street;
	}

	public String getMailStop() {
		return mailStop;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCountry() {
		return country;
	}
	

	public void setStreet(String street) {
		this.street = street;
	}

	public void setMailStop(String mailStop) {
		this.mailStop = mailStop;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}
	

}
