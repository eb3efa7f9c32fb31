/*
 * Lists the transfer properties that rules can read: agents, client, payers, travellers,
 * locations, dates, money amounts and the product itself. Constraints find properties by getter
 * name, so renaming a method here changes the property name that rules look for. It declares every
 * method of TravelSubjectPropertiesProvider and UDIDsPropertyProvider but extends neither.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface TransferPropertiesProvider {

	String getAgencyCode();

	EntityReference<Person> getAgent();

	Set<String> getArrivalLocations();

	EntityReference<Organization> getBlankOwner();

	EntityReference<Person> getBookingAgent();

	DictionaryReference<CarClass> getCarClass();

	EntityReference<Organization> getClient();

	String getClientCreditCardVendor();

	Set<String> getClientPaymentTypes();

	List<CostCode> getCostCodes();

	Date getDepartureDate();

	Set<String> getDepartureLocations();

	List<EmployeeCategory> getEmployeeCategories();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	Money getEquivalentFare();

	BigDecimal getEquivalentSum();

	String getGdsName();

	Date getIssueDate();

	Set<String> getPassengerTypeCategories();

	Collection<EntityReference<Organization>> getPayers();

	/**
	 * Returns the transfer product itself, alongside the separate values the other getters give.
	 */
	Transfer getProduct();

	ProductStatus getProductStatus();

	Set<String> getProfileGroups();

	String getReservationType();

	/**
	 * Gives a reference to the sales point, while SalesContextPropertiesProvider exposes only the
	 * uid string.
	 */
	EntityReference<SalesPoint> getSalesPoint();

	Set<String> getSubagencyCodes();

	EntityReference<Organization> getSupplier();

	TicketType getTicketType();

	EntityReference<Person> getTicketingAgent();

	TravelSubject getTravelSubject();

	Money getTravelSubjectTotalPrice();

	Collection<EntityReference<Person>> getTravellers();

	List<String[]> getVisitedCities();

	boolean isCreatedByClient();

	/**
	 * The travel subject itself can be written back here, besides its total price, and these two
	 * are the only setters in the interface.
	 */
	void setTravelSubject(TravelSubject travelSubject);

	void setTravelSubjectTotalPrice(Money totalPrice);
}
