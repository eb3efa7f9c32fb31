package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import java.time.ZoneId;
import java.util.TimeZone;

/**
 * Helpers for geographic locations.
 */
public final class GeoLocationHelper {

    private GeoLocationHelper() {
    }

    /**
     * The city of the location: the location itself when it is a city, else its nearest parent city; null when none.
     */
    public static GeoLocation getCity(DictionaryReference<GeoLocation> location) {
        return DictHelper.findCity(location);
    }

    /**
     * Overload for a location already at hand rather than a reference to it.
     */
    public static GeoLocation getCity(GeoLocation location) {
        return DictHelper.findCity(location);
    }

    /**
     * The time zone of the location (its own or that of its nearest parent having one); null when none.
     */
    public static TimeZone timeZone(DictionaryReference<GeoLocation> location) {
        ZoneId zone = DictHelper.getZoneId(location);
        // A missing zone yields null rather than reaching TimeZone.getTimeZone, so callers must
        // handle null.
        return zone == null ? null : TimeZone.getTimeZone(zone);
    }
}
