/*
 * Extends RestOrganization with a RestRedAppSettings and a list of booking PCC strings, resolving
 * those two names itself before deferring to RestOrganization.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class RestAgentsOrganization  extends RestOrganization {

	private static final long serialVersionUID = -7975773954458456966L;

	private RestRedAppSettings redAppSettings;

	public RestRedAppSettings getRedAppSettings() {
		return redAppSettings;
	}

	public void setRedAppSettings(RestRedAppSettings value) {
		this.redAppSettings=value;
	}

	private final ArrayList<String> bookingPccs=new ArrayList<String>();

	public List<String> getBookingPccs(){
		return bookingPccs;
	}

	public Object getValue(String memberId){
		if ("redAppSettings".equals(memberId))
			return redAppSettings;
		if ("bookingPccs".equals(memberId))
			return bookingPccs;
		return super.getValue(memberId);
	}

	/**
	 * bookingPccs has no branch, so setting it by name reaches RestOrganization; the list changes
	 * only through what getBookingPccs returns.
	 */
	public void setValue(String memberId, Object value){
		if ("redAppSettings".equals(memberId)) {
			redAppSettings=(RestRedAppSettings)value;
			return;
		}
		super.setValue(memberId, value);
	}

}
