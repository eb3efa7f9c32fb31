/*
 * Represents a traveller on a hotel booking, with a name, a type reference, a passenger uid and a
 * list of external system codes. The same fields are exposed by typed accessors and by the
 * id-based getValue and setValue, which hand unknown ids to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class HotelTravellerExport extends com.evtavan.xtrip.common.model.export.BaseEntityExport  {
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String value) {
		this.name = value;
	}
	private ObjectReferenceExport type;
	public ObjectReferenceExport getType() {
		return type;
	}
	public void setType(ObjectReferenceExport value) {
		this.type = value;
	}
	private String passengerUid;
	public String getPassengerUid() {
		return passengerUid;
	}
	public void setPassengerUid(String value) {
		this.passengerUid = value;
	}
	/**
	 * Final and never null. Codes are added through the list that getExternalCodes returns.
	 * getValue can read the list by id, but setValue has no branch for it.
	 */
	private final List<ExternalSystemCodeExport> externalCodes = new ArrayList<ExternalSystemCodeExport>();
	public List<ExternalSystemCodeExport> getExternalCodes() {
		return this.externalCodes;
	}
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) {
			return name;
		}
		else if ("type".equals(memberId)) {
			return type;
		}
		else if ("passengerUid".equals(memberId)) {
			return passengerUid;
		}
		else if ("externalCodes".equals(memberId)) {
			return externalCodes;
		}
		else {
			return super.getValue(memberId);
		}
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {
			name = (String)value;
		}
		else if ("type".equals(memberId)) {
			type = (ObjectReferenceExport)value;
		}
		else if ("passengerUid".equals(memberId)) {
			passengerUid = (String)value;
		}
		else {
			super.setValue(memberId, value);
		}
	}
}
