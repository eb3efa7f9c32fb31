/*
 * Fills a new Worklog, handed to TestEntityBuilder at construction, one property per call. Every
 * method writes into the inherited entity and returns the same builder, so calls chain in any
 * order. A later call to the same setter replaces the earlier value, except types, which adds. The
 * date setters parse text with TestBookingFileBuilder's date format.
 */
package com.evtavan.xtrip.server.model.test;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Worklog;

import java.text.ParseException;
import java.util.Arrays;

public class TestWorklogBuilder extends TestEntityBuilder<Worklog, TestWorklogBuilder> {

	public TestWorklogBuilder() {
		super(new Worklog());
	}

	public TestWorklogBuilder employee(EntityReference<Person> value) {
		entity.setEmployee(value);
		return this;
	}

	public TestWorklogBuilder types(PersonType... values) {
		// Appends to the worklog's existing types instead of replacing them, so types(A).types(B)
		// leaves both; a call with no arguments adds nothing.
		entity.getTypes().addAll(Arrays.asList(values));
		return this;
	}

	public TestWorklogBuilder salesPoint(EntityReference<SalesPoint> value) {
		entity.setSalesPoint(value);
		return this;
	}

	public TestWorklogBuilder cash(EntityReference<Cash> value) {
		entity.setCash(value);
		return this;
	}

	public TestWorklogBuilder cashRegister(EntityReference<CashRegister> value) {
		entity.setCashRegister(value);
		return this;
	}

	public TestWorklogBuilder cashRegisterWorkplace(EntityReference<CashRegisterWorkplace> value) {
		entity.setCashRegisterWorkplace(value);
		return this;
	}

	public TestWorklogBuilder startDate(String value) throws ParseException {
		// Null clears the start date. Any other text must match TestBookingFileBuilder's format;
		// otherwise parse throws ParseException before the setter runs, so the date stays
		// unchanged and the chain stops.
		entity.setStartDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestWorklogBuilder endDate(String value) throws ParseException {
		entity.setEndDate(value == null ? null : TestBookingFileBuilder.getDateFormat().parse(value));
		return this;
	}

	public TestWorklogBuilder forceEnd(boolean value) {
		entity.setForcedEnd(value);
		return this;
	}
}
