/*
 * Holds one traveller on a rail booking: several forms of the name, a type reference, a passenger
 * uid and a list of external codes. Each of these can be read by typed accessor or by string key
 * through getValue, and all but the list can also be written by key through setValue.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class RailwayTravellerExport extends BaseEntityExport{

	private String name;

	private ObjectReferenceExport type;

	private String nameInGds;

	private String nameInCyrillic;

	private String passengerUid;

	/**
	 * @return Value for member 'name'
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param value Value for member 'name'
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * @return Value for member 'type'
	 */
	public ObjectReferenceExport getType() {
		return type;
	}

	/**
	 * @param value Value for member 'type'
	 */
	public void setType(ObjectReferenceExport value) {
		this.type = value;
	}

	public String getNameInGds() {
		return nameInGds;
	}

	public void setNameInGds(String value) {
		this.nameInGds = value;
	}

	public String getNameInCyrillic() {
		return nameInCyrillic;
	}

	public void setNameInCyrillic(String value) {
		this.nameInCyrillic = value;
	}

	public String getPassengerUid() {
		return passengerUid;
	}

	public void setPassengerUid(String value) {
		this.passengerUid = value;
	}

	/**
	 * The field is final and the list is created once. Callers add codes through the reference
	 * returned by getExternalCodes, because there is no setter, and setValue has no branch for
	 * this key, so "externalCodes" passed to setValue goes to the superclass.
	 */
	private final List<ExternalSystemCodeExport> externalCodes = new ArrayList<>();

	public List<ExternalSystemCodeExport> getExternalCodes() {
		return externalCodes;
	}

	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) {
			return name;
		}
		if ("type".equals(memberId)) {
			return type;
		}
		if ("nameInGds".equals(memberId)) {
			return nameInGds;
		}
		if ("nameInCyrillic".equals(memberId)) {
			return nameInCyrillic;
		}
		if ("passengerUid".equals(memberId)) {
			return passengerUid;
		}
		if ("externalCodes".equals(memberId)) {
			// Returns the stored list itself, so a caller can change what this record holds.
			return externalCodes;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts each value to its field's type; null clears the field, and a wrong type throws
	 * ClassCastException.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {
			this.name = (String) value;
			return;
		}
		if ("type".equals(memberId)) {
			this.type = (ObjectReferenceExport) value;
			return;
		}
		if ("nameInGds".equals(memberId)) {
			this.nameInGds = (String) value;
			return;
		}
		if ("nameInCyrillic".equals(memberId)) {
			this.nameInCyrillic = (String) value;
			return;
		}
		if ("passengerUid".equals(memberId)) {
			this.passengerUid = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
