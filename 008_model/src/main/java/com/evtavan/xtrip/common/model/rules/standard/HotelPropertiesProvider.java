/*
 * Declares the hotel booking values that rule restrictions read through these getters;
 * HotelProperties.CHECK_IN_DATE names getCheckInDate from this set. The counts, the fare and the
 * stay duration are primitives and always yield a number. Object results such as getHotelStars,
 * the references, the strings and the collections may be null.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelType;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface HotelPropertiesProvider {

	Set<String> getAdditionalServiceTypes();

	EntityReference<Person> getBookingAgent();

	Set<String> getBookingContent();

	Date getBookingDate();

	Date getCheckInDate();

	String getClientTariffCode();

	List<GeneralProductCommission> getCommissions();

	List<CostCode> getCostCodes();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	/**
	 * This BigDecimal amount sits beside the double returned by getFare, so the two fares differ
	 * in type and precision and are not interchangeable in comparisons.
	 */
	BigDecimal getEquivalentFare();

	double getFare();

	String getHotelChainCode();

	String getHotelName();

	String getHotelPropertyId();

	Integer getHotelStars();

	HotelType getHotelType();

	Set<String> getLocationCodes();

	int getPersonsCount();

	String getProviderName();

	String getReservationType();

	Set<String> getRoomNames();

	int getRoomsCount();

	int getStayDuration();

	String getSubProviderCode();
}
