/*
 * Holds the uid for a null storage and copies it to and from the uid attribute of an XML element.
 */
package com.evtavan.xtrip.server.db.nullstorage;

import com.evtavan.xtrip.common.util.XSerializable;

import org.w3c.dom.Element;

public class NullPhysicalStorageConfiguration implements XSerializable {

	/**
	 * Keeps this literal label until a constructor, setUid or fromXML replaces it.
	 */
	private String uid = "null storage";

	public NullPhysicalStorageConfiguration() {
	};

	public NullPhysicalStorageConfiguration(String uid, String url) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		elm.setAttribute("uid", uid);
	}

	/**
	 * Replaces the uid even when the attribute is absent, because the DOM getAttribute call then
	 * returns an empty string instead of null.
	 */
	public void fromXML(Element elm) throws Exception {
		this.uid = elm.getAttribute("uid");
	}

	/**
	 * Falls back to (no name) only when uid is null, so an empty uid prints as an empty name.
	 */
	@Override
	public String toString() {
		return String.format("null storage %s", uid != null ? uid : "(no name)");
	}
}
