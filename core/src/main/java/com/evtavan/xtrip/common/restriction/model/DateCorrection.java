/*
 * Holds a signed amount and a unit and shifts a date by them, writing both fields to XML and
 * reading them back. DynamicValue parameters carry it, and the NOW handler applies it to the
 * current moment.
 */
package com.evtavan.xtrip.common.restriction.model;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Shift of a date by a signed number of units, the parameter of a dynamic date value.
 */
public class DateCorrection implements XSerializable, Serializable {

	private static final long serialVersionUID = -3172095342385522165L;

	private int value;
	private DateCorrectionUnit unit;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public DateCorrectionUnit getUnit() {
		return unit;
	}

	public void setUnit(DateCorrectionUnit value) {
		this.unit = value;
	}

	public Date apply(Date date) {
		// A missing date or unit returns the input unchanged, so an unset correction has no
		// effect.
		if (date == null || unit == null) {
			return date;
		}
		switch (unit) {
			case MONTH:
				return MiscUtil.addMonthsToDate(date, value);
			case YEAR:
				return MiscUtil.addYearsToDate(date, value);
			// DAY, and any unit without its own case, shifts by days; for example, -7 DAY passes
			// -7 to addDaysToDate.
			default:
				return MiscUtil.addDaysToDate(date, value);
		}
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeInt(elm, "value", value);
		XHelper.writeEnum(elm, "unit", unit);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		// A missing "value" element reads as 0, a correction of no size.
		value = XHelper.readInt(elm, "value", 0);
		unit = XHelper.readEnum(elm, "unit", DateCorrectionUnit.class);
	}

	@Override
	public String toString() {
		// Zero and positive amounts get a "+"; for example, 3 DAY prints "+3 DAY" and -2 MONTH
		// prints "-2 MONTH".
		return (value >= 0 ? "+" : "") + value + " " + unit;
	}
}
