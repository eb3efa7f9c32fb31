/*
 * String ids of the booking file properties that ModelAclResourceProxy fills on each booking file
 * proxy.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

/**
 * Booking file properties ACL rules restrict.
 */
public enum ModelAclBookingFileResourceProperties {
	NUMBER("number"),
	AGENCY("agency"),
	CLIENT("client");

	private final String id;

	ModelAclBookingFileResourceProperties(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
