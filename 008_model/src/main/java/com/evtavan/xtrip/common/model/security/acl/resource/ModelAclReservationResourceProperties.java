/*
 * Single property id, recordLocator, set on each reservation proxy from the displayed record
 * locator.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

/**
 * Reservation properties ACL rules restrict.
 */
public enum ModelAclReservationResourceProperties {
	RECORD_LOCATOR("recordLocator");

	private final String id;

	ModelAclReservationResourceProperties(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
