/*
 * Describes one rate period of a hotel room: a start and end date with rate, tax and surcharge
 * amounts. These five fields are exposed through typed accessors and through the string-keyed
 * getValue and setValue, which share the same fields and pass unmatched ids to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import java.util.Date;

public class HotelRoomRateExport extends com.evtavan.xtrip.common.model.export.BaseEntityExport  {
	private Date startDate;
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date value) {
		this.startDate = value;
	}
	private Date endDate;
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date value) {
		this.endDate = value;
	}
	private MoneyExport rate;
	public MoneyExport getRate() {
		return rate;
	}
	public void setRate(MoneyExport value) {
		this.rate = value;
	}
	private MoneyExport tax;
	public MoneyExport getTax() {
		return tax;
	}
	public void setTax(MoneyExport value) {
		this.tax = value;
	}
	private MoneyExport surcharge;
	public MoneyExport getSurcharge() {
		return surcharge;
	}
	public void setSurcharge(MoneyExport value) {
		this.surcharge = value;
	}
	/**
	 * Returns the field whose name equals memberId exactly. Any other id, null included, is
	 * answered by the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("startDate".equals(memberId)) {
			return startDate;
		}
		else if ("endDate".equals(memberId)) {
			return endDate;
		}
		else if ("rate".equals(memberId)) {
			return rate;
		}
		else if ("tax".equals(memberId)) {
			return tax;
		}
		else if ("surcharge".equals(memberId)) {
			return surcharge;
		}
		else {
			return super.getValue(memberId);
		}
	}
	/**
	 * Each branch casts to the field's type, so a value of the wrong type throws
	 * ClassCastException. Null is accepted and simply clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("startDate".equals(memberId)) {
			startDate = (Date)value;
		}
		else if ("endDate".equals(memberId)) {
			endDate = (Date)value;
		}
		else if ("rate".equals(memberId)) {
			rate = (MoneyExport)value;
		}
		else if ("tax".equals(memberId)) {
			tax = (MoneyExport)value;
		}
		else if ("surcharge".equals(memberId)) {
			surcharge = (MoneyExport)value;
		}
		else {
			super.setValue(memberId, value);
		}
	}
}
