/*
 * Carries the begin and end locations of a route segment as the property set for connection time
 * rules. Both references are fixed at construction and have no setters.
 */
package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;

import java.io.Serializable;

/**
 * Набор свойств правил времени стыковки: пункты отправления и прибытия сегмента маршрута
 */
public class ConnectionTimePropertiesSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final DictionaryReference<GeoLocation> locationBegin;

	private final DictionaryReference<GeoLocation> locationEnd;

	/**
	 * Either reference may be null; each is stored as given, without checks.
	 */
	public ConnectionTimePropertiesSet(DictionaryReference<GeoLocation> locationBegin, DictionaryReference<GeoLocation> locationEnd) {
		this.locationBegin = locationBegin;
		this.locationEnd = locationEnd;
	}

	public DictionaryReference<GeoLocation> getLocationBegin() {
		return locationBegin;
	}

	public DictionaryReference<GeoLocation> getLocationEnd() {
		return locationEnd;
	}
}
