package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;

import java.util.Date;

/**
 * Определяет трансатлантические сегменты: один конец сегмента в Америке (западнее 30° з.д.),
 * другой восточнее, и более короткий путь между ними пересекает этот меридиан
 */
public final class TransatlaticRouteHelper {

	/**
	 * Negative longitudes lie west; exactly -30 counts as the eastern side.
	 */
	private static final double MID_ATLANTIC_LONGITUDE = -30;

	private TransatlaticRouteHelper() {
	}

	/**
	 * The segment crosses the Atlantic: its ends lie on both sides of the mid-Atlantic meridian
	 * and the shorter way between them passes over it;
	 * false where an end is unknown.
	 */
	public static boolean isTransatlanticSegment(DictionaryReference<GeoLocation> begin, DictionaryReference<GeoLocation> end, Date dateBegin,
			Date dateEnd, Integer travelDuration) {
		// Only the two locations decide; the dates and travel duration do not affect the result.
		return isTransatlantic(begin == null ? null : DictionaryCache.get().resolveReference(begin),
				end == null ? null : DictionaryCache.get().resolveReference(end));
	}

	/**
	 * The segment between the locations of the codes (or code variants) crosses the Atlantic.
	 */
	public static boolean isTransatlanticSegment(String begin, String end, Date dateBegin, Date dateEnd, Integer travelDuration) {
		return isTransatlantic(DictHelper.findGeoLocationByCodeVariant(begin), DictHelper.findGeoLocationByCodeVariant(end));
	}

	private static boolean isTransatlantic(GeoLocation from, GeoLocation to) {
		if (from == null || to == null) {
			return false;
		}
		// Longitudes -74 and 2 differ by 76, so the segment is transatlantic; -150 and 140 differ
		// by 290, so the shorter way runs the other way round and it is not.
		return (from.getLongitude() < MID_ATLANTIC_LONGITUDE) != (to.getLongitude() < MID_ATLANTIC_LONGITUDE)
				&& Math.abs(from.getLongitude() - to.getLongitude()) < 180;
	}
}
