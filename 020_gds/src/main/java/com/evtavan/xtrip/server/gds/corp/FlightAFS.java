package com.evtavan.xtrip.server.gds.corp;

import com.evtavan.xtrip.common.gds.model.Flight;

/**
 * AFS whose value can be derived from a Flight.
 */
public interface FlightAFS<T> extends AFS<T> {

	/**
	 * Should return AFS value, reflecting essences of internal state of the flight object {@link Flight} 
	 */
	T getStatisticalValue(Flight flight);
}
