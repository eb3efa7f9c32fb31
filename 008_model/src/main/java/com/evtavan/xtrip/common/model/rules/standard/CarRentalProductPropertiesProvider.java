/*
 * Lists what a car rental product exposes to rules: locations, a departure date, prices, the car
 * class, agents, cost codes, the ticket type and the travel subject.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface CarRentalProductPropertiesProvider {

	String getAgencyCode();

	Set<String> getArrivalLocations();

	EntityReference<Organization> getBlankOwner();

	DictionaryReference<CarClass> getCarClass();

	List<CostCode> getCostCodes();

	Date getDepartureDate();

	Set<String> getDepartureLocations();

	List<EmployeeCategory> getEmployeeCategories();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	Money getEquivalentFare();

	String getGdsName();

	Set<String> getPassengerTypeCategories();

	ProductStatus getProductStatus();

	EntityReference<SalesPoint> getSalesPoint();

	TicketType getTicketType();

	EntityReference<Person> getTicketingAgent();

	/**
	 * The total price is a Double, while the equivalent fare and the travel subject total price
	 * are Money values.
	 */
	Double getTotalPrice();

	TravelSubject getTravelSubject();

	Money getTravelSubjectTotalPrice();

	/**
	 * Visited cities are a list of string arrays, whereas departure and arrival locations are sets
	 * of strings.
	 */
	List<String[]> getVisitedCities();

	/**
	 * This is the only getter here with neither a get nor an is prefix.
	 */
	boolean withDriver();
}
