package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

/**
 * Export bean for a name and value pair.
 */
public class ReasonCodeExport extends BaseEntityExport{

	private String name;

	private String value;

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
	 * @return Value for member 'value'
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value Value for member 'value'
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * getValue(String) has the same signature as a String overload of the typed getter's name; the
	 * no-argument getValue returns the field, this one looks up a member by id.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("name".equals(memberId)) {
			return name;
		}
		if ("value".equals(memberId)) {
			return value;
		}
		return super.getValue(memberId);
	}

	/**
	 * setValue(String) is the typed setter; this two-argument form sets by member id and needs a
	 * String value.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("name".equals(memberId)) {
			this.name = (String) value;
			return;
		}
		if ("value".equals(memberId)) {
			this.value = (String) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
