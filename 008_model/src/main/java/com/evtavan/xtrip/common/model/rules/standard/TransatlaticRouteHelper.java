package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;

import java.util.Date;

/**
 * Определяет трансатлантические сегменты: один конец сегмента в Америке (западнее 30° з.д.),
 * другой восточнее
 */
public final class TransatlaticRouteHelper {

	private static final double MID_ATLANTIC_LONGITUDE = -30;

	private TransatlaticRouteHelper() {
	}

	/**
	 * The segment crosses the Atlantic: its ends lie on both sides of the mid-Atlantic meridian;
	 * false where an end is unknown.
	 */
	public static boolean isTransatlanticSegment(DictionaryReference<GeoLocation> begin, DictionaryReference<GeoLocation> end, Date dateBegin,
			Date dateEnd, Integer travelDuration) {
		GeoLocation from = begin == null ? null : DictionaryCache.get().resolveReference(begin);
		GeoLocation to = end == null ? null : DictionaryCache.get().resolveReference(end);
		if (from == null || to == null) {
			return false;
		}
		return (from.getLongitude() < MID_ATLANTIC_LONGITUDE) != (to.getLongitude() < MID_ATLANTIC_LONGITUDE);
	}
}
