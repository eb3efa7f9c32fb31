/*
 * Synchronises the dictionary's geo locations with a location list from a hotel aggregator. The
 * aggregator response and a long-running-task callback are read from the message context. Each
 * entry is matched to an existing dictionary location, first by its codes and then by its fields.
 * A match is updated only where its data is missing; with no match, a new location is created.
 * Each result is linked to its parent and saved. The callback is kept in a field that every helper
 * uses to report messages, warnings and progress, so process must run before any of them.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.getGeoLocations;

import com.evtavan.hotels.web.ws.CodeEntry;
import com.evtavan.hotels.web.ws.GeoLocationDictionary;
import com.evtavan.hotels.web.ws.GeoLocationExtInfo;
import com.evtavan.hotels.web.ws.GeoLocationInfo;
import com.evtavan.hotels.web.ws.TranslationEntry;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.Hotels2TasksHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

//=====================================================================================================================
public class GetGeoLocationsResponseProcessor extends BaseProcessor {

    //=================================================================================================================
    private LongRunningTaskCallback callback;

    //=================================================================================================================
    private static final List<LocationType> supportedLocationTypes = Arrays.asList(LocationType.CITY,
            LocationType.AIRPORT, LocationType.DISTRICT, LocationType.REGION,
            LocationType.STATION);

    /**
     * When a location is created, only aggregator codes whose converted system is in this list are
     * copied into its code variants. The same list is passed to DictHelper.getCodeVariant to
     * choose the location's main code.
     */
    private static final List<CodeSystem> supportedCodeSystems = Arrays.asList(CodeSystem.IATA, CodeSystem.CRT,
            CodeSystem.ISO,
            CodeSystem.HOTEL_AGGREGATOR);

    //=================================================================================================================
    @Override
    public void process(MessageContext ctx) throws Exception {
        GeoLocationDictionary response = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        // Stored in an instance field rather than passed as an argument, so the processor carries
        // per-call state between process and the private helpers.
        callback = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);

        processGeoLocations(response.getGeolocations());
    }

    //=================================================================================================================
    private void processGeoLocations(GeoLocationDictionary.Geolocations locations) {
        // With nothing to process, progress is set straight to 100 so the task still finishes.
        if (locations == null) {
            Hotels2TasksHelper.addMessageToCallback(callback, "No locations received from aggregator");
            callback.updateProgress((byte) 100);
            return;
        }

        int totalCountUnsupported = 0;
        // Iterates by index because the index drives the progress percentage below.
        for (int i = 0; i < locations.getGeolocation().size(); i++) {
            //check termination
            if (callback.isToBeStopped()) {
                // Checked before each entry; stopping returns without the summary message and
                // without a final progress update.
                Hotels2TasksHelper.addMessageToCallback(callback, "Task is interrupted");
                return;
            }

            GeoLocationInfo locationInfo = locations.getGeolocation().get(i);
            // Entries without a location or country are skipped silently. They update no progress
            // and are not counted as unsupported, so the summary still counts them as processed.
            if (locationInfo.getLocation().getLocation() != null
                    && locationInfo.getLocation().getLocation().getCountry() != null) {
                try {
                    LocationType type = HotelsBaseHelper
                            .convertGeoLocationTypeFromGds(locationInfo.getLocation().getLocation().getType());

                    // The continue also skips the progress update for this entry.
                    if (!supportedLocationTypes.contains(type)) {
                        Hotels2TasksHelper.addWarningToCallback(callback, String
                                .format("Geo location with unsupported type - %s",
                                        locationInfo.getLocation().getLocation().getCaption()));
                        totalCountUnsupported++;
                        continue;
                    }

                    boolean isHotelLocation = locationInfo.isHotelLocation();
                    // Null means no save: the found location's country conflicts, or the entry is
                    // an airport that is not in the dictionary. If resolveGeoLocation gives null
                    // because several locations matched, processGeoLocation goes on to create a
                    // new one.
                    GeoLocation result = processGeoLocation(locationInfo, isHotelLocation, type);

                    if (result != null) {
                        // The parent reference is set before the save, so it is stored together
                        // with the location.
                        handleGeoLocationParent(locationInfo, result, isHotelLocation);
                        result.setDataSource("HotelTask-processGeoLocations");
                        DictionaryStorage.get().save(result);
                    }
                } catch (Exception e) {
                    // A failure in one entry, including one thrown while creating or saving its
                    // parent, is reported and the loop moves on to the next entry.
                    Hotels2TasksHelper.addErrorToCallback(callback,
                            "Failed to process location info " + locationInfo.getLocation().getLocation().getCaption(), e);
                }
                // Integer division, for example 250 entries at i = 120 gives 12000 / 250 = 48.
                // Only every tenth index (0, 10, 20...) is sent, and the loop never reaches 100
                // because i stops at size - 1.
                byte progress = (byte) (100 * i / locations.getGeolocation().size());
                if (i % 10 == 0) {
                    callback.updateProgress(progress);
                }
            }
        }
        // The processed figure is size minus unsupported, so it also includes skipped, conflicting
        // and failed entries.
        String msg = String.format("Синхронизация географических пунктов завершена: обработано: %d, пропущено: %d",
                locations.getGeolocation().size() - totalCountUnsupported, totalCountUnsupported);
        Hotels2TasksHelper.addMessageToCallback(callback, msg);
    }


    //=================================================================================================================
    private GeoLocation processGeoLocation(GeoLocationInfo locationInfo, boolean isHotelLocation, LocationType type) {
        // The child's country comes from getDictReference, while a new parent's country comes from
        // resolveNativeCode in handleGeoLocationParent.
        DictionaryReference<Country> country = HotelsBaseHelper
                .getDictReference(Country.class, locationInfo.getLocation().getLocation().getCountry().getCode());

        // The filtered parent is passed so the field-based search can take it into account when no
        // code matches.
        GeoLocation location = resolveGeoLocation(locationInfo.getLocation(), locationInfo.getFilteredParent(), type);

        if (location != null) {
            // An existing location is updated and returned only when the countries agree.
            // Otherwise null is returned, so the caller neither links a parent nor saves.
            if (isGeoLocationUpdate(location, country)) {
                updateGeoLocation(locationInfo.getLocation(), location, isHotelLocation, type, country);
                return location;
            }
            return null;
        }

        return createGeoLocationFromAggregatorData(locationInfo.getLocation(), type, isHotelLocation, country);
    }

    //=================================================================================================================
    private GeoLocation createGeoLocationFromAggregatorData(GeoLocationExtInfo locationInfo, LocationType type,
                                                            boolean isHotelLocation, DictionaryReference<Country> country) {
        // Airports are never created from aggregator data. A missing airport is reported as an
        // incident and null is returned. For a parent, that null makes Objects.requireNonNull
        // throw in handleGeoLocationParent.
        if (type == LocationType.AIRPORT) {
            IncidentsLog.reportStackTrace(String.format("Missing airport %s (%s) in dictionary",
                    locationInfo.getLocation().getCaption(), locationInfo.getLocation().getCode()));
            return null;
        }

        GeoLocation location = new GeoLocation();
        // Collectors.toMap throws if two entries convert to the same system or a code is null. The
        // exception reaches the per-entry catch in processGeoLocations.
        location.getCodeVariants().putAll(locationInfo.getCodes().stream()
                .filter(entry -> supportedCodeSystems.contains(HotelsBaseHelper.convertCodeSystemFromGds(entry.getSystem())))
                .collect(Collectors.toMap(entry -> HotelsBaseHelper.convertCodeSystemFromGds(entry.getSystem()).name(),
                        CodeEntry::getCode)));

        // If the type has a prefix, it is joined with a space, so prefix P and code ABC become "P
        // ABC".
        String code = DictHelper.getCodeVariant(location, supportedCodeSystems);
        String codePrefix = Hotels2TasksHelper.getGeoLocationCodePrefix(type);
        if (codePrefix != null) {
            code = codePrefix + " " + code;
        }

        location.setCode(code);
        location.setType(type);
        location.setCountry(country);
        location.setLatitude(locationInfo.getLocation().getLatitude());
        location.setLongitude(locationInfo.getLocation().getLongitude());

        updateTranslations(locationInfo, location);

        if (isHotelLocation) {
            // The flag is taken from the configuration, not set to true, so a hotel location is
            // marked only while online GDS is enabled.
            location.setHotelLocation(AppConfiguration.get().isOnlineGdsEnabled());
        }

        // The name is whichever translation the map yields first, or "No name" when there are no
        // translations yet. It is used only for the log message.
        String locationName = location.getTranslations()
                .values()
                .stream()
                .findFirst()
                .orElse("No name");
        Hotels2TasksHelper.addMessageToCallback(callback,
                String.format("Created new geo location with params: Name: %s (%s) Country: %s, Lat: %s, Long: %s",
                        locationName,
                        location.getCode(),
                        location.getCountry(),
                        location.getLatitude(),
                        location.getLongitude()));
        return location;
    }

    //=================================================================================================================
    private void handleGeoLocationParent(GeoLocationInfo locationInfo, GeoLocation location, boolean isHotelLocation)
            throws Exception {
        // An existing parent is never replaced; linking happens only when none is set and the
        // aggregator supplies a filtered parent.
        if (location.getParent() == null && locationInfo.getFilteredParent() != null) {
            GeoLocationExtInfo parentInfo = locationInfo.getFilteredParent();
            LocationType parentType = HotelsBaseHelper.convertGeoLocationTypeFromGds(parentInfo.getLocation().getType());

            if (supportedLocationTypes.contains(parentType)) {
                // The parent is resolved with no grandparent, so a field-based fallback searches
                // without parent context.
                GeoLocation parentLocation = resolveGeoLocation(parentInfo, null, parentType);
                if (parentLocation == null) {
                    DictionaryReference<Country> country = HotelsBaseHelper
                            .resolveNativeCode(Country.class, parentInfo.getLocation().getCountry().getCode());
                    // The child's hotel-location flag is passed on. The new parent is saved at
                    // once, so it persists even if the child's save later fails.
                    parentLocation = Objects.requireNonNull(createGeoLocationFromAggregatorData(parentInfo, parentType, isHotelLocation, country));
                    parentLocation.setDataSource("HotelTask-handleGeoLocationParent");
                    DictionaryStorage.get().save(parentLocation);
                }
                // If the child has no country, the parent is linked whatever its country. If the
                // countries differ, the parent is not linked: an incident and a warning are
                // raised, but a newly created parent stays saved.
                if (location.getCountry() != null && !location.getCountry().equals(parentLocation.getCountry())) {
                    String msg = String.format("country of location code=%s (in midoffice) is %s and doesn't match " +
                                    "country of it's parent (from aggregator) - %s(%s)",
                            location.getCode(), location.getCountry().getCaption(),
                            parentInfo.getLocation().getCountry().getCode(),
                            parentInfo.getLocation().getCountry().getCodeSystem());
                    IncidentsLog.reportStackTrace(msg);
                    Hotels2TasksHelper.addWarningToCallback(callback, msg);
                } else {
                    location.setParent(parentLocation.toReference());
                }
            } else {
                Hotels2TasksHelper.addWarningToCallback(callback, String
                        .format("Geo location with unsupported type - %s", parentInfo.getLocation().getCaption()));
            }
        }
    }

    //=================================================================================================================
    private void updateCityCode(GeoLocationExtInfo locationInfo, GeoLocation location) {
        // The first aggregator code of the SYSTEM system is stored under the HOTEL_AGGREGATOR key.
        // Other systems are not touched here.
        CodeEntry codeEntry = locationInfo.getCodes().stream()
                .filter(entry -> entry.getSystem() == com.evtavan.hotels.web.ws.CodeSystem.SYSTEM)
                .findFirst()
                .orElse(null);

        if (codeEntry != null && !TextUtil.isBlank(codeEntry.getCode())) {
            String oldValue = location.getCodeVariants().get(CodeSystem.HOTEL_AGGREGATOR.name());
            // The code is replaced and logged only when it differs. For example, an old value of
            // null and a new value of 123 are logged and then stored.
            if (!codeEntry.getCode().equals(oldValue)) {
                String locationName = location.getTranslations()
                        .values()
                        .stream()
                        .findFirst()
                        .orElse("No name");
                Hotels2TasksHelper.addMessageToCallback(callback,
                        String.format("Updated code for location %s (%s). Old value: %s, new value: %s",
                                locationName,
                                location.getType(),
                                oldValue,
                                codeEntry.getCode()));
                location.getCodeVariants().put(CodeSystem.HOTEL_AGGREGATOR.name(), codeEntry.getCode());
            }
        }
    }

    //=================================================================================================================
    public static void updateTranslations(GeoLocationExtInfo locationInfo, GeoLocation location) {
        // Translations are only added, never overwritten. A locale that already has a non-blank
        // value keeps it, and for a locale repeated in the aggregator data the first non-blank
        // entry wins.
        if (locationInfo.getTranslations() != null) {
            for (TranslationEntry entry : locationInfo.getTranslations()) {
                String language = entry.getLang();
                String value = entry.getValue();
                if (!TextUtil.isBlank(language) && !TextUtil.isBlank(value)) {
                    // Language tags that do not parse to a normalised locale are skipped.
                    Locale locale = LocaleUtil.createNormalizedLocale(LocaleHelper.parse(entry.getLang()));
                    if (locale != null) {
                        String currValue = MiscUtil.findByLocale(location.getTranslations(), locale);
                        if (TextUtil.isBlank(currValue)) {
                            location.getTranslations().put(locale, value);
                        }
                    }
                }
            }
        }
    }

    //=================================================================================================================
    private void updateGeoLocation(GeoLocationExtInfo locationInfo, GeoLocation location, boolean isHotelLocation,
                                   LocationType type, DictionaryReference<Country> country) {
        // The country is filled in only when missing. A conflicting country has already been
        // rejected by isGeoLocationUpdate.
        if (country != null && location.getCountry() == null) {
            location.setCountry(country);
        }

        // Only cities get their aggregator code refreshed.
        if (type == LocationType.CITY) {
            updateCityCode(locationInfo, location);
        }

        // Coordinates count as unset only when both are exactly 0.0; then both are replaced
        // together.
        if (0.0 == location.getLatitude() && 0.0 == location.getLongitude()) {
            location.setLatitude(locationInfo.getLocation().getLatitude());
            location.setLongitude(locationInfo.getLocation().getLongitude());
        }

        if (isHotelLocation) {
            location.setHotelLocation(AppConfiguration.get().isOnlineGdsEnabled());
        }

        updateTranslations(locationInfo, location);
    }

    //=================================================================================================================
    private boolean isGeoLocationUpdate(GeoLocation location, DictionaryReference<Country> country) {
        // The update is refused only when both countries are known and differ. A missing country
        // on either side lets the update go ahead.
        if (location.getCountry() != null && country != null && !location.getCountry().equals(country)) {
            String msg = String.format("Country in location %s not equals country in hotels aggregator: " +
                            "Location value : %s, Hotels aggregator value: %s",
                    DictHelper.getTranslation(location, LocaleHelper.EN_LOCALE, false),
                    location.getCountry().getCaption(), country.getCaption());
            IncidentsLog.reportStackTrace(msg);
            Hotels2TasksHelper.addWarningToCallback(callback, msg);
            return false;
        }
        return true;
    }

    //=================================================================================================================
    private GeoLocation resolveGeoLocation(GeoLocationExtInfo locationInfo, GeoLocationExtInfo parentLocationInfo,
                                           LocationType type) {
        // Every aggregator code is resolved through resolveNativeCode whatever its code system.
        // Resolved locations of a different type are ignored.
        List<CodeEntry> codeEntries = locationInfo.getCodes();

        GeoLocation locationVariant = null;
        for (CodeEntry entry : codeEntries) {
            DictionaryReference<GeoLocation> reference = HotelsBaseHelper
                    .resolveNativeCode(GeoLocation.class, entry.getCode());
            GeoLocation location = DictHelper.resolve(reference);

            if (location != null && location.getType() == type) {
                if (locationVariant == null) {
                    locationVariant = location;
                } else {
                    // Matches are compared by reference. A second, different match makes the whole
                    // lookup return null after reporting an incident, even when another code
                    // pointed to the first match.
                    if (locationVariant != location) {
                        IncidentsLog.reportStackTrace(String.format("Found more than 1 locations for codes from hotel " +
                                        "aggregator location: %s, codes: [%s]",
                                locationInfo.getLocation().getCaption(),
                                locationInfo.getCodes()
                                        .stream()
                                        .map(codeEntry -> codeEntry.getSystem() + ":" + codeEntry.getCode())
                                        .collect(Collectors.joining(", "))));
                        return null;
                    }
                }
            }
        }

        // The field-based search runs only when no code resolved to a location of the requested
        // type.
        return (locationVariant != null) ? locationVariant :
                searchGeoLocationByFields(locationInfo, parentLocationInfo, type);
    }


    //=================================================================================================================
    // Поиск локации по полям при отсутствии сопоставления в справочнике по кодам
    private GeoLocation searchGeoLocationByFields(GeoLocationExtInfo locationInfo, GeoLocationExtInfo parentLocationInfo,
                                                  LocationType type) {
        // The location's own country code is passed along with the parent info, to narrow the
        // similarity search.
        String countryCode = locationInfo.getLocation().getCountry().getCode();
        GeoLocation geoLocationVariant = Hotels2TasksHelper
                .findGeoLocationByParams(locationInfo, parentLocationInfo, type, countryCode);

        // A field-based match is logged with both sides' name, country and coordinates, so the
        // pairing can be checked against the aggregator data.
        if (geoLocationVariant != null) {
            String locationName = geoLocationVariant.getTranslations()
                    .values()
                    .stream()
                    .findFirst()
                    .orElse("No name");

            Hotels2TasksHelper.addMessageToCallback(callback,
                    String.format("Found similar location. Name: %s (%s), Country code: %s, Lat: %s, Long: %s " +
                                    "Aggregator location params: Name: %s, Country code: %s, Lat: %s, Long: %s",
                            locationName,
                            geoLocationVariant.getCode(),
                            geoLocationVariant.getCountry().getCode(),
                            geoLocationVariant.getLatitude(),
                            geoLocationVariant.getLongitude(),
                            locationInfo.getLocation().getCaption(),
                            countryCode,
                            locationInfo.getLocation().getLatitude(),
                            locationInfo.getLocation().getLongitude()
                    ));
        }

        // Null when nothing similar was found, which makes processGeoLocation create a new
        // location.
        return geoLocationVariant;
    }
}
