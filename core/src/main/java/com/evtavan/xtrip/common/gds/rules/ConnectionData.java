/*
 * Describes one connection as passed in the CONNECTION_TIME property: the arrival and departure
 * airports and the minutes between them. The Conditions predicates read these values.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;

import java.io.Serializable;

/**
 * Стыковка перелёта: аэропорт прилёта предыдущего сегмента, аэропорт вылета следующего и время
 * между ними (значение свойства CONNECTION_TIME)
 */
public class ConnectionData implements Serializable {

	private static final long serialVersionUID = 1L;

	private DictionaryReference<GeoLocation> arrivalAirport;

	private DictionaryReference<GeoLocation> departureAirport;

	private Integer connectionTimeInMinutes;

	public DictionaryReference<GeoLocation> getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(DictionaryReference<GeoLocation> value) {
		arrivalAirport = value;
	}

	public DictionaryReference<GeoLocation> getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(DictionaryReference<GeoLocation> value) {
		departureAirport = value;
	}

	public Integer getConnectionTimeInMinutes() {
		return connectionTimeInMinutes;
	}

	/**
	 * Takes a primitive int but stores an Integer, so the time can be set but not cleared. It
	 * stays null until set, and isRestricted then never treats the connection as restricted.
	 */
	public void setConnectionTimeInMinutes(int value) {
		connectionTimeInMinutes = value;
	}
}
