package com.evtavan.xtrip.common.model.rules.standard;

import java.util.Collection;
import java.util.List;

/**
 * Набор свойств объекта правил: пункты маршрута авиабилета (свойства читаются ограничениями по
 * именам геттеров). Посещённые геолокации и города - коды пункта с родительскими геолокациями,
 * сегменты полёта - коды пунктов отправления и прибытия
 */
public interface BasicAirTicketPropertiesProvider {

	Collection<String> getDepartureLocations();

	Collection<String> getArrivalLocations();

	Collection<String> getAllLocations();

	/**
	 * Each array is one visited point: its own code first, then its parent geolocation codes.
	 * ROUTE falls back to element zero when no code is in the route.
	 */
	Collection<String[]> getVisitedGeolocations();

	Collection<String[]> getVisitedCities();

	/**
	 * Each segment is a list of code arrays for its departure and arrival points.
	 */
	Collection<List<String[]>> getFlightSegments();
}
