/*
 * Static helpers for long-running hotel tasks. Three of them post message, warning or error events
 * to a task callback. One maps a location type to a code prefix. findGeoLocationByParams resolves
 * an external location, described by its translations, an optional parent and coordinates, to a
 * single dictionary GeoLocation of the same type and country. A candidate must match by name, be
 * close by coordinates and match the parent. No match or more than one match gives null, and more
 * than one match also reports an incident.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks;

import com.evtavan.hotels.web.ws.GeoLocationExtInfo;
import com.evtavan.hotels.web.ws.TranslationEntry;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.dict.DictSearchCriterion;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.GeoDistanceUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class Hotels2TasksHelper {

    /**
     * All three callback helpers pass null as the first argument of addEvent.
     */
    public static void addMessageToCallback(LongRunningTaskCallback callback, String message, Object... parameters) {
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, message, parameters));
    }

    public static void addWarningToCallback(LongRunningTaskCallback callback, String message) {
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.WARNING, message));
    }

    public static void addErrorToCallback(LongRunningTaskCallback callback, String message, Throwable e, Object... parameters) {
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.ERROR, message, e, parameters));
    }

    /**
     * CITY and any type not listed give null, meaning no prefix.
     */
    public static String getGeoLocationCodePrefix(LocationType locationType) {
        if (locationType == LocationType.CITY) {
            return null;
        } else if (locationType == LocationType.AIRPORT) {
            return "airport";
        } else if (locationType == LocationType.STATION) {
            return "station";
        } else if (locationType == LocationType.REGION) {
            return "region";
        } else if (locationType == LocationType.DISTRICT) {
            return "dictrict";
        } else {
            return null;
        }
    }


    /**
     * Returns null if there are no translations, no candidate passes all three checks, or more
     * than one passes.
     */
    public static GeoLocation findGeoLocationByParams(GeoLocationExtInfo locationInfo, GeoLocationExtInfo parentLocationInfo, LocationType type, String countryCode) {
        if (locationInfo.getTranslations().isEmpty()) {
            return null;
        }
        List<String> names = locationInfo.getTranslations().stream().map(TranslationEntry::getValue)
                .collect(Collectors.toList());
        // This must be a mutable list, because parent names found in brackets are appended to it
        // below.
        List<String> parentTranslations = parentLocationInfo != null ? parentLocationInfo.getTranslations().stream().map(TranslationEntry::getValue)
                .collect(Collectors.toList()) : new ArrayList<>();
        Set<String> namesParts = new HashSet<>();
        GeoLocation geoLocationVariant = null;

        // a name like "Name (Parent)" contributes its bare part and the parent part
        for (String name : names) {
            if (TextUtil.isBlank(name)) {
                continue;
            }
            // For example, "Paris (France)" splits into "Paris " and "France". "Paris" and the
            // full string become name parts, and "France" is added to the parent names; any text
            // after ")" is ignored.
            String[] split = name.split("[()]");
            namesParts.add(split[0].trim());
            if (split.length > 1) {
                parentTranslations.add(split[1].trim());
                namesParts.add(name);
            }
        }

        // Candidates are every dictionary location of the requested type whose country code equals
        // countryCode.
        List<GeoLocation> filteredLocations =
                DictionaryCache.get().search(GeoLocation.class,
                                DictSearchCriterion.eq(GeoLocation.Property.type.name(), type))
                        .stream().filter(location -> MiscUtil.equals(location.getCountry().getCode(), countryCode))
                        .collect(Collectors.toList());

        for (GeoLocation location : filteredLocations) {

            // Any non-blank translation or spelling variant must equal one of the name parts
            // exactly.
            boolean isMatched = location.getTranslations().values().stream().filter(val -> !TextUtil.isBlank(val)).anyMatch(namesParts::contains)
                    || location.getSpellVariants().stream().filter(val -> !TextUtil.isBlank(val)).anyMatch(namesParts::contains);

            if (isMatched && isSameGeoLocationCoordinates(locationInfo, location) && isSameParent(location, parentTranslations)) {
                // The first full match is kept. A second one stops the scan, since the result
                // would be ambiguous.
                if (geoLocationVariant == null) {
                    geoLocationVariant = location;
                    continue;
                } else {
                    IncidentsLog.reportStackTrace(String.format("Found more than 1 geo locations for hotel aggregator location. Aggregator value: %s (%s) [%s];",
                            locationInfo.getLocation().getCaption(),
                            locationInfo.getLocation().getCode(),
                            locationInfo.getLocation().getCountry().getCode()));
                    return null;
                }
            }
        }
        return geoLocationVariant;
    }


    private static boolean isSameParent(GeoLocation location, List<String> parentTranslations) {
        // When no parent names are known or the candidate has no parent, the parent check passes.
        if (parentTranslations.isEmpty() || location.getParent() == null) {
            return true;
        }
        GeoLocation parentGeoLocation = DictionaryCache.get().resolveReference(location.getParent());
        // The parent matches if any non-blank parent name equals one of its translations or code
        // variants.
        return parentTranslations.stream().filter(tr -> !TextUtil.isBlank(tr)).anyMatch(val -> parentGeoLocation.getTranslations().values().contains(val))
                || parentTranslations.stream().filter(tr -> !TextUtil.isBlank(tr)).anyMatch(val -> parentGeoLocation.getCodeVariants().values().contains(val));
    }

    private static boolean isSameGeoLocationCoordinates(GeoLocationExtInfo locationInfo, GeoLocation geoLocation) {

        if (locationInfo.getLocation() == null) {
            return true;
        }
        Double longitude = locationInfo.getLocation().getLongitude();
        Double latitude = locationInfo.getLocation().getLatitude();

        // Null coordinates, or 0,0 on either side, count as unknown, so the candidate is not
        // rejected by distance.
        if (longitude == null || latitude == null || (longitude == 0d && latitude == 0d) || (geoLocation.getLongitude() == 0d && geoLocation.getLatitude() == 0d)) {
            return true;
        }
        // The candidate passes only if GeoDistanceUtil, called with the 'K' unit flag, gives a
        // distance below 10.
        double distance = GeoDistanceUtil.distance(latitude, longitude, geoLocation.getLatitude(), geoLocation.getLongitude(), 'K');
        return distance < 10d;
    }

}
