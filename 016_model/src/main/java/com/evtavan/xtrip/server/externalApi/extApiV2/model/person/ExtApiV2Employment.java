/*
 * Holds one employment record: an organization reference, a department, a position, authorization
 * and main-place flags, opened and closed dates, and a string-to-string employee category map.
 * Typed accessors and the name-keyed getValue/setValue expose the same fields, and any name they
 * do not match goes to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

public class ExtApiV2Employment extends BaseRestEntity {
	
	private static final long serialVersionUID = -228271454485152782L;
	
	private EntityReference<Organization> organization;
	
	public EntityReference<Organization> getOrganization() { return organization; }
	
	public void setOrganization(EntityReference<Organization> value) { this.organization = value; }

	
	private String department;
	
	public String getDepartment() { return department; }
	
	public void setDepartment(String value) { this.department = value; }

	
	private String personPosition;
	
	public String getPersonPosition() { return personPosition; }
	
	public void setPersonPosition(String value) { this.personPosition = value; }

	
	/**
	 * Both primitive flags, this one and mainPlace, default to false until set.
	 */
	private boolean authorized;
	
	public boolean isAuthorized() { return authorized; }
	
	public void setAuthorized(boolean value) { this.authorized = value; }

	
	private boolean mainPlace;
	
	public boolean isMainPlace() { return mainPlace; }
	
	public void setMainPlace(boolean value) { this.mainPlace = value; }

	
	/**
	 * Both dates are Joda-Time LocalDate values with no time of day, and either may stay null.
	 */
	private LocalDate opened;
	
	public LocalDate getOpened() { return opened; }
	
	public void setOpened(LocalDate value) { this.opened = value; }

	
	private LocalDate closed;
	
	public LocalDate getClosed() { return closed; }
	
	public void setClosed(LocalDate value) { this.closed = value; }
	
	/**
	 * Final and never null. setValue offers no branch that replaces it, so entries are added
	 * through the map that getEmployeeCategory returns.
	 */
	private final HashMap<String, String> employeeCategory = new HashMap<String, String>();

	public Map<String, String> getEmployeeCategory() { return employeeCategory; }

	@Override
	public Object getValue(String memberId) {
		if ("organization".equals(memberId))
			return organization;
		if ("department".equals(memberId))
			return department;
		if ("personPosition".equals(memberId))
			return personPosition;
		if ("authorized".equals(memberId))
			return authorized;
		if ("mainPlace".equals(memberId))
			return mainPlace;
		if ("opened".equals(memberId))
			return opened;
		if ("closed".equals(memberId))
			return closed;
		if ("employeeCategory".equals(memberId))
			return employeeCategory;
		return super.getValue(memberId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(String memberId, Object value) {
		if ("organization".equals(memberId)) {
			// Unchecked cast: because the type argument is erased, only EntityReference itself is
			// checked at runtime, so a reference parameterized with another type is not caught
			// here.
			organization = (EntityReference<Organization>) value;
			return;
		}
		if ("department".equals(memberId)) {
			department = (String) value;
			return;
		}
		if ("personPosition".equals(memberId)) {
			personPosition = (String) value;
			return;
		}
		if ("authorized".equals(memberId)) {
			// A null value throws NullPointerException on unboxing, and the same holds for
			// mainPlace below.
			authorized = (Boolean) value;
			return;
		}
		if ("mainPlace".equals(memberId)) {
			mainPlace = (Boolean) value;
			return;
		}
		if ("opened".equals(memberId)) {
			opened = (LocalDate) value;
			return;
		}
		if ("closed".equals(memberId)) {
			closed = (LocalDate) value;
			return;
		}
		// employeeCategory and any unknown name end up here.
		super.setValue(memberId, value);
	}

}
