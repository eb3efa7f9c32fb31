package com.evtavan.xtrip.server.gds.corp;

import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;

/**
 * Abstract AFS. Basic implementations are instances of {@link FlightAFS}
 * @param <T> Internal representation of the AFS value
 */
public interface AFS<T> {

	/**
	 * Identifies which AFS kind this implementation handles.
	 */
	AFSType getAFSType();

	/** Method to create AFS from string */
	T fromString(String stringValue);
	/** Method to create String representation of AFS value */
	String convertToString(T value);

	/**
	 * Method should alter corresponding fields of the {@link StatisticalData} class (i.e. altered either for booking or for ticketing actions) 
	 */
	void saveValueToMOM(T value, StatisticalData statData, boolean isTicketing);
}
