/*
 * Lists the values GDS parameter rules can read about a booking. These are all, arrival and
 * departure locations, visited cities and geolocations, flight segments, departure date, eticket
 * and transportation type, bonus cards, route type, agent, client, agency and subagency codes and
 * profile groups. The GDS account and name are inherited from GdsPropertiesProvider.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.RouteType;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств правил параметров GDS: маршрут, даты, агентство, агент, клиент, учётная запись
 */
public interface GDSParametersPropertiesProvider extends GdsPropertiesProvider {

	Set<String> getAllLocations();

	Set<String> getSubagencyCodes();

	Set<String> getProfileGroups();

	Set<String> getArrivalLocations();

	Set<String> getDepartureLocations();

	List<String[]> getVisitedCities();

	Date getDepartureDate();

	boolean isEticket();

	String getTransportationType();

	List<List<String[]>> getFlightSegments();

	List<String[]> getVisitedGeolocations();

	boolean isHasAirlineBonusCards();

	RouteType getRouteType();

	EntityReference<Person> getAgent();

	EntityReference<Organization> getClient();

	String getAgencyCode();
}
