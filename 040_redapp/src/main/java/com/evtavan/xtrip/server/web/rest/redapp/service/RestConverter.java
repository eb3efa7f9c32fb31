/*
 * Converts domain entities, dictionary entries and booking files into REST model objects for a Red
 * App client, through stateless static methods. The reference converters and the translation and
 * code-variant helpers are shared building blocks that every entity converter reuses, so changing
 * them changes every response. convertBooking2Rest is the main path. It picks the applicable
 * products and converts the travellers. It then converts air, rail and hotel tickets and segments,
 * using the segment uids and per-traveller segment data that GetSegmentsData precomputes. Finally
 * it returns null if the pieces do not match up. Person, holding and key-contact conversion also
 * read EntityStorage, and all date output goes through one per-thread formatter.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCard;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.RedAppSettings;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CodeSystem;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CodeSystemValue;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.Communication;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.EmailType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.EntityType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.Gender;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ImportDataDetails;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.KeyContact;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.LocalizableValue;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAgentsOrganization;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAirExchangedTicket;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAirSegment;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAirTicket;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAircraft;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestAirline;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestBooking;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCancellationData;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCarType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCommunicationType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCompartment;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCountry;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestCurrency;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestGeoLocation;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHolding;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHotel;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHotelRoom;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHotelSegment;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHotelTicket;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestNightDetails;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestOrganization;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestOrganizationType;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestPerson;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestPrice;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailSegment;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailTicket;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailTravellerData;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailwayCarrier;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailwayStation;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRedAppSettings;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestReference;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRoomSize;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTax;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTraveller;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestTravellerData;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.SabreLineType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RestConverter {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Output has no
     * zone or milliseconds and uses the JVM default time zone, so every date string in these
     * responses is a local wall-clock value of the form yyyy-MM-ddTHH:mm:ss.
     */
    private static final ThreadLocal<SimpleDateFormat> DATA_STANDARD_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

    /**
     * Builds a reference from the entity uid, its toString text and the simple class name of the
     * referenced type. A null reference gives null, so callers can pass optional links straight
     * through. The type name must resolve in getType, or EntityType.valueOf throws
     * IllegalArgumentException.
     */
    public static RestReference convertReference2Rest(EntityReference<?> entityReference){
        if (entityReference == null){
            return null;
        }
        RestReference restReference = new RestReference();
        restReference.setUid(entityReference.getUid());
        restReference.setName(entityReference.toString());
        restReference.setEntityType(getType(MiscUtil.getSimpleClassName(entityReference.getType())));
        return restReference;

    }

    /**
     * Same as convertReference2Rest, but for dictionary references: the uid is the dictionary code
     * and the display name is rendered in English, whatever the current locale is.
     */
    public static RestReference convertDictReference2Rest(DictionaryReference<?> entityReference){
        if (entityReference == null){
            return null;
        }
        RestReference restReference = new RestReference();
        restReference.setUid(entityReference.getCode());
        restReference.setName(entityReference.toString(Locale.ENGLISH));
        restReference.setEntityType(getType(MiscUtil.getSimpleClassName(entityReference.getType())));
        return restReference;

    }

    /**
     * Translates a domain simple class name into an EntityType constant name. Only CurrencyInfo
     * and RoomSizeDict are renamed, to Currency and RoomType; every other name passes through
     * unchanged, so Airline stays Airline. Any name without a matching constant makes valueOf
     * throw IllegalArgumentException.
     */
    private static EntityType getType(String simpleClassName){
        String className;
        switch (simpleClassName) {
            case "CurrencyInfo" : className = "Currency"; break;
            case "RoomSizeDict" : className = "RoomType"; break;
            default: className = simpleClassName;
        }
        return EntityType.valueOf(className);
    }

    /**
     * Returns null for a null container. The name is taken in the current request locale, and the
     * preferred language is reduced to its language code. Key contacts, the holding link, the
     * types and the booking PCCs are appended to the lists that the new RestOrganization already
     * holds.
     */
    public static RestOrganization convertOrganization2Rest(EntityContainer<Organization> container) {
        if (container == null) {
            return null;
        }
        Organization org = container.getEntity();
        RestOrganization organization = new RestOrganization();
        String fullName = L10nStringHelper.getValue(org.getFullName(), LocaleHelper.getCurrentLocale(), false);
        organization.setName(fullName);
        organization.setCode(org.getCode());
        organization.setUid(container.getUid());
        organization.setPreferredLanguage(org.getPreferredLocale() != null ? org.getPreferredLocale().getLanguage() : null);
        // Collectors.toCollection is given the getter of the target list, so the stream appends
        // into the list that the REST object owns instead of building a new one.
        org.getKeyContacts().stream().map(RestConverter::convertKeyContactToRest)
                .collect(Collectors.toCollection(organization::getKeyContacts));
        organization.setHolding(convertReference2Rest(org.getHolding()));
        // Types are matched by constant name, so RestOrganizationType must declare every
        // OrganizationType name in use; otherwise valueOf throws.
        organization.getType().addAll(org.getTypes().stream()
                        .map(t -> RestOrganizationType.valueOf(t.name()))
                        .collect(Collectors.toList()));
        organization.getBookingPccs().addAll(org.getBookingPccs());
        return organization;
    }

    /**
     * Unlike the other converters, this one has no null guard: the container and the
     * organization's Red App settings must be non-null, or a NullPointerException follows.
     */
    public static RestAgentsOrganization convertAgentsOrganizationToRest(EntityContainer<Organization> container) {
        Organization org = container.getEntity();
        RestAgentsOrganization result = new RestAgentsOrganization();
        String fullName = L10nStringHelper.getValue(org.getFullName(), LocaleHelper.getCurrentLocale(), false);
        result.setName(fullName);
        result.setUid(container.getUid());
        result.setRedAppSettings(convertRedAppSettingsToRest(org.getRedappSettings()));
        result.getBookingPccs().addAll(org.getBookingPccs());
        return result;
    }

    /**
     * Only the license key is exposed; the settings object must not be null.
     */
    private static RestRedAppSettings convertRedAppSettingsToRest(RedAppSettings redappSettings) {
        RestRedAppSettings result = new RestRedAppSettings();
        result.setLicenseKey(redappSettings.getLicenseKey());
        return result;
    }

    /**
     * Email type and Sabre line type are mapped by enum name. The referenced person is then
     * resolved from EntityStorage to pick contact channels. At most one phone (mobile or work
     * phone) and at most one email are taken, in the order the person lists them. Entries that are
     * null, untyped or have a blank value are skipped.
     */
    private static KeyContact convertKeyContactToRest(ProfileKeyContactPerson keyContactPerson) {
        KeyContact keyContact = new KeyContact();
        keyContact.setEmailType(Optional.ofNullable(keyContactPerson.getEmailType()).map(Enum::name).map(EmailType::valueOf).orElse(null));
        keyContact.setPerson(convertReference2Rest(keyContactPerson.getPerson()));
        // The line type is set only when present, so a missing value leaves whatever default
        // KeyContact has.
        Optional.ofNullable(keyContactPerson.getLineType()).map(Enum::name).map(SabreLineType::valueOf).ifPresent(keyContact::setSabreLineType);
        // Optional absorbs a null result from resolve, so an unresolvable person just yields a
        // contact without communications.
        Person perCont = Optional.ofNullable(EntityStorage.get().resolve(keyContactPerson.getPerson())).map(EntityContainer::getEntity).orElse(null);
        if (perCont != null) {
            for (PersonCommunication communication : perCont.getCommunications()) {
                if (communication != null
                        && !TextUtil.isBlank(communication.getSense())
                        && communication.getType() != null) {
                    // First match wins. Once any MOBILE or WORK_PHONE entry is in the list, later
                    // phones are ignored. For example, the sequence WORK_PHONE a, MOBILE b, EMAIL
                    // c, EMAIL d keeps only a and c.
                    if ((communication.getType() == CommunicationType.MOBILE || communication.getType() == CommunicationType.WORK_PHONE)
                            && keyContact.getOrganizationContacts().stream()
                            .noneMatch(c -> c.getType() == RestCommunicationType.MOBILE || c.getType() == RestCommunicationType.WORK_PHONE)) {
                        keyContact.getOrganizationContacts().add(convertCommunication(communication));
                    }

                    // Same first-wins rule for email, checked independently, so one phone and one
                    // email can both be kept.
                    if (communication.getType() == CommunicationType.EMAIL
                            && keyContact.getOrganizationContacts().stream().noneMatch(c -> c.getType() == RestCommunicationType.EMAIL)) {
                        keyContact.getOrganizationContacts().add(convertCommunication(communication));
                    }


                }
            }
        }
        return keyContact;
    }

    /**
     * Maps one enum to another by constant name. A null source yields null; a name missing from
     * the target enum makes Enum.valueOf throw IllegalArgumentException.
     */
    private static <E1 extends Enum<E1>, E2 extends Enum<E2>> E2 enum2enum(E1 enumSource, Class<E2> resultEnumClass) {
        String key = Optional.ofNullable(enumSource).map(Enum::name).orElse(null);
        return key == null ? null : Enum.valueOf(resultEnumClass, key);
    }

    /**
     * Returns null for a null container. First and last names are chosen twice: once for the
     * current locale and once for English. The person's first and last name objects must be
     * non-null, since getValues is called on them directly.
     */
    public static RestPerson convertPerson2Rest(EntityContainer<Person> container) {
        if (container == null) {
            return null;
        }
        Person person = container.getEntity();
        RestPerson restPerson = new RestPerson();
        restPerson.setUid(container.getUid());
        restPerson.setFirstName(MiscUtil.findByLocale(person.getFirstName().getValues(), LocaleHelper.getCurrentLocale()));
        restPerson.setLastName(MiscUtil.findByLocale(person.getLastName().getValues(), LocaleHelper.getCurrentLocale()));
        restPerson.setFirstNameEn(MiscUtil.findByLocale(person.getFirstName().getValues(), LocaleHelper.EN_LOCALE));
        restPerson.setLastNameEn(MiscUtil.findByLocale(person.getLastName().getValues(), LocaleHelper.EN_LOCALE));
        restPerson.setPreferredLanguage(person.getPreferredLocale() != null ? person.getPreferredLocale().getLanguage() : null);
        // Untyped communications are filtered out here because convertCommunication switches on
        // the type.
        person.getCommunications().stream().filter(c -> c.getType() != null).map(RestConverter::convertCommunication)
                .collect(Collectors.toCollection(restPerson::getCommunications));
        // Finds every organization whose indexed keyContacts property contains this person's uid.
        // It lists each one as a reference in keyContactOf, so one person can be key contact of
        // several organizations.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.contains(OrganizationIndex.Property.keyContacts.name(), container.getUid())
        ));
        EntityStorage.get().search(OrganizationIndex.class, query)
                .getData().stream().map(OrganizationIndex::getSource).map(RestConverter::convertReference2Rest)
                .collect(Collectors.toCollection(restPerson::getKeyContactOf));

        return restPerson;
    }

    /**
     * EMAIL copies only type and value. WEB produces an empty Communication with no type or value.
     * Every other type is mapped by name and also carries the country and city codes.
     */
    private static Communication convertCommunication(PersonCommunication pc) {
        Communication communication = new Communication();
        // Switching on a null type throws NullPointerException, so callers must pass typed
        // communications; convertPerson2Rest skips untyped ones.
        switch (pc.getType()) {
            case EMAIL: {
                communication.setType(RestCommunicationType.EMAIL);
                communication.setValue(pc.getSense());
            }
            break;
            case WEB: {
            }
            break;
            default: {
                // Types other than EMAIL and WEB are converted by name, so a CommunicationType
                // constant with no RestCommunicationType counterpart throws here.
                communication.setType(Optional.ofNullable(pc.getType()).map(Enum::name).map(RestCommunicationType::valueOf).orElse(null));
                communication.setValue(pc.getSense());
                communication.setCountryCode(pc.getCountryCode());
                communication.setCityCode(pc.getCityCode());
            }
            break;
        }
        return communication;
    }

    /**
     * Returns null for a null container; the name uses the current locale, like organizations.
     */
    public static RestHolding convertHolding2Rest(EntityContainer<Holding> cont) {
        if (cont == null) {
            return null;
        }
        RestHolding restHolding = new RestHolding();
        Holding holding = cont.getEntity();
        String fullName = L10nStringHelper.getValue(holding.getFullName(), LocaleHelper.getCurrentLocale(), false);
        restHolding.setName(fullName);
        restHolding.setCode(holding.getCode());
        restHolding.setUid(cont.getUid());

        // Two criteria are added: the organization's holding equals this holding, and its types
        // contain CORPORATE_CLIENT. The organizations found are listed as the holding's clients.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.eq(OrganizationIndex.Property.holding.name(), cont.toReference())
        ));
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.CORPORATE_CLIENT.name())
        ));
        EntityStorage.get().search(OrganizationIndex.class, query)
                .getData().stream()
                .map(EntityIndex::getSource)
                .map(RestConverter::convertReference2Rest)
                .collect(Collectors.toCollection(restHolding::getClients));

        return restHolding;
    }

    /**
     * The uid is the airline code. Names keep only the Russian and English translations, and codes
     * keep only the IATA and CRT variants.
     */
    public static RestAirline convertAirline2Rest(Airline airline) {
        if (airline == null) {
            return null;
        }
        RestAirline restAirline = new RestAirline();
        restAirline.setUid(airline.getCode());
        restAirline.setNumber(airline.getAirlineNumber());
        restAirline.setName(convertTranslations2Rest(airline.getTranslations()));
        restAirline.setCode(convertCodes2Rest(airline.getCodeVariants()));
        return restAirline;
    }

    /**
     * Like airlines, but the country and the parent location are also exposed as dictionary
     * references, the parent as the owner.
     */
    public static RestGeoLocation convertGeoLocation2Rest(GeoLocation geoLocation) {
        if (geoLocation == null) {
            return null;
        }
        RestGeoLocation restGeoLocation = new RestGeoLocation();
        restGeoLocation.setUid(geoLocation.getCode());
        restGeoLocation.setName(convertTranslations2Rest(geoLocation.getTranslations()));
        restGeoLocation.setCode(convertCodes2Rest(geoLocation.getCodeVariants()));
        restGeoLocation.setCountry(convertDictReference2Rest(geoLocation.getCountry()));
        restGeoLocation.setOwner(convertDictReference2Rest(geoLocation.getParent()));
        return restGeoLocation;
    }

    /**
     * Adds the domestic flag to the usual code, names and code variants.
     */
    public static RestCountry convertCountry2Rest(Country country) {
        if (country == null) {
            return null;
        }
        RestCountry restCountry = new RestCountry();
        restCountry.setUid(country.getCode());
        restCountry.setDomestic(country.isDomestic());
        restCountry.setName(convertTranslations2Rest(country.getTranslations()));
        restCountry.setCode(convertCodes2Rest(country.getCodeVariants()));
        return restCountry;
    }

    /**
     * Only Russian and English are exported; any other locale is dropped, as are blank values. For
     * example, a blank English value and a non-blank Russian value give a map holding only the key
     * ru; an empty input gives an empty LocalizableValue.
     */
    private static LocalizableValue convertTranslations2Rest(Map<Locale, String> translations) {
        LocalizableValue localizableValue = new LocalizableValue();

        String ruName = MiscUtil.findByLocale(translations, LocaleHelper.RU_LOCALE);
        if (TextUtil.nonBlank(ruName)) {
            localizableValue.getLocale().put("ru", ruName);
        }
        String enName = MiscUtil.findByLocale(translations, LocaleHelper.EN_LOCALE);
        if (TextUtil.nonBlank(enName)) {
            localizableValue.getLocale().put("en", enName);
        }
        return localizableValue;
    }

    /**
     * Keys are looked up by the REST CodeSystem constant names, and only IATA and CRT are copied;
     * blank codes are left out. The input map must be non-null.
     */
    private static CodeSystemValue convertCodes2Rest(Map<String, String> codeVariants) {
        CodeSystemValue result = new CodeSystemValue();
        String iataCode = codeVariants.get(CodeSystem.IATA.name());
        if (TextUtil.nonBlank(iataCode)) {
            result.getCode().put(CodeSystem.IATA, iataCode);
        }
        String crtCode = codeVariants.get(CodeSystem.CRT.name());
        if (TextUtil.nonBlank(crtCode)) {
            result.getCode().put(CodeSystem.CRT, crtCode);
        }
        return result;
    }

    /**
     * Only uid and names are filled; codes are added by the vendor-card variant below.
     */
    public static RestRailwayStation convertRailwayStation2Rest(RailwayStation railwayStation) {
        if (railwayStation == null) {
            return null;
        }
        RestRailwayStation restRailwayStation = new RestRailwayStation();
        restRailwayStation.setUid(railwayStation.getCode());
        restRailwayStation.setName(convertTranslations2Rest(railwayStation.getTranslations()));
        return restRailwayStation;
    }

    /**
     * Starts from the plain station conversion. If the station has a vendor card of the given
     * type, the first such card replaces the names, and the code comes from that vendor's code
     * system. Without a matching card, the plain conversion is returned unchanged.
     */
    public static RestRailwayStation convertRailwayStationByCard2Rest(RailwayStation railwayStation, RailwayStationVendorCardType type) {
        if (railwayStation == null) {
            return null;
        }
        RestRailwayStation restRailwayStation = convertRailwayStation2Rest(railwayStation);
        RailwayStationVendorCard card = railwayStation.getVendorCards().stream()
                .filter((c) -> c.getType() == type)
                .findFirst().orElse(null);
        if (card != null) {
            LocalizableValue localizableValue = convertTranslations2Rest(card.getTranslations().getValues());
            restRailwayStation.setName(localizableValue);
            // Fully qualified because the REST model package also declares a CodeSystem type.
            com.evtavan.xtrip.common.model.dict.CodeSystem codeSystem = getTargetCodeSystem(type);
            if (codeSystem != null) {
                String code = railwayStation.getCodeVariants().get(codeSystem.name());
                // The code may end up null when the station has no variant for that code system.
                restRailwayStation.setCode(code);
            }
        }

        return restRailwayStation;
    }

    /**
     * UZ maps to EXPRESS_UZ and RZD maps to EXPRESS; null or any other card type gives null, and
     * then no code is set on the station.
     */
    private static com.evtavan.xtrip.common.model.dict.CodeSystem getTargetCodeSystem(RailwayStationVendorCardType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case UZ:
                return com.evtavan.xtrip.common.model.dict.CodeSystem.EXPRESS_UZ;
            case RZD:
                return com.evtavan.xtrip.common.model.dict.CodeSystem.EXPRESS;
            default:
                return null;
        }
    }

    public static RestRailwayCarrier convertRailwayCarrier2Rest(RailwayCarrier railwayCarrier) {
        if (railwayCarrier == null) {
            return null;
        }
        RestRailwayCarrier restRailwayCarrier = new RestRailwayCarrier();
        restRailwayCarrier.setUid(railwayCarrier.getCode());
        restRailwayCarrier.setName(convertTranslations2Rest(railwayCarrier.getTranslations()));
        restRailwayCarrier.setCode(convertCodes2Rest(railwayCarrier.getCodeVariants()));

        return restRailwayCarrier;
    }

    /**
     * Converts a hotel dictionary entry. The uid is the Sabre property number as text, the address
     * is taken in English, and the chain code is the brand's dictionary code or null without a
     * brand.
     */
    public static RestHotel convertHotel2Rest(Hotel hotel) {
        if (hotel == null) {
            return null;
        }
        RestHotel restHotel = new RestHotel();
        restHotel.setUid(String.valueOf(hotel.getSabreHotelPropertyNumber()));
        restHotel.setName(hotel.getName());
        restHotel.setAddress(L10nStringHelper.getValue(hotel.getAddress(), LocaleHelper.EN_LOCALE, false));
        restHotel.setCity(convertDictReference2Rest(hotel.getCity()));
        restHotel.setCountry(convertDictReference2Rest(hotel.getCountry()));
        restHotel.setPhone(hotel.getPhone());
        restHotel.setHotelChainCode(
                Optional.ofNullable(hotel.getBrand()).map(DictionaryReference::getCode).orElse(null));
        return restHotel;
    }

    /**
     * Builds the hotel from the data stored on a booked product rather than from the dictionary.
     * The uid prefers the original property id and falls back to the aggregator id when that is
     * blank, so both can end up equal.
     */
    public static RestHotel extractHotel2Rest(HotelProduct hotelProduct) {
        if (hotelProduct == null) {
            return null;
        }
        RestHotel restHotel = new RestHotel();
        restHotel.setUid(hotelProduct.getOriginalHotelPropertyId());
        restHotel.setAggregatorUid(hotelProduct.getHotelPropertyId());
        if (TextUtil.isBlank(restHotel.getUid())){
            restHotel.setUid(restHotel.getAggregatorUid());
        }
        restHotel.setName(hotelProduct.getHotelName());
        restHotel.setAddress(hotelProduct.getHotelAddress());
        restHotel.setCity(convertDictReference2Rest(hotelProduct.getHotelLocation()));
        restHotel.setCountry(convertDictReference2Rest(hotelProduct.getHotelCountry()));
        restHotel.setPhone(hotelProduct.getHotelPhone());
        restHotel.setHotelChainCode(hotelProduct.getHotelChainCode());
        return restHotel;
    }

    /**
     * Only the code and the Russian and English names are exported.
     */
    public static RestCurrency convertCurrency2Rest(CurrencyInfo currencyInfo) {
        if (currencyInfo == null) {
            return null;
        }
        RestCurrency restCurrency = new RestCurrency();
        restCurrency.setUid(currencyInfo.getCode());
        restCurrency.setName(convertTranslations2Rest(currencyInfo.getTranslations()));
        return restCurrency;
    }

    /**
     * Unlike the other dictionary converters, the uid here is the entity uid, not the code.
     */
    public static RestAircraft convertAircraft2Rest(Aircraft aircraft) {
        if (aircraft == null) {
            return null;
        }
        RestAircraft restAircraft = new RestAircraft();
        restAircraft.setUid(aircraft.getUid());
        restAircraft.setName(convertTranslations2Rest(aircraft.getTranslations()));
        restAircraft.setCode(convertCodes2Rest(aircraft.getCodeVariants()));
        return restAircraft;
    }

    /**
     * Unlike the other dictionaries, the name is a single English string rather than a
     * LocalizableValue.
     */
    public static RestRoomSize convertRoomType2Rest(RoomSizeDict roomSizeDict) {
        if (roomSizeDict == null) {
            return null;
        }
        RestRoomSize result = new RestRoomSize();
        result.setUid(roomSizeDict.getUid());
        result.setCode(roomSizeDict.getCode());
        result.setName(MiscUtil.findByLocale(roomSizeDict.getTranslations(), LocaleHelper.EN_LOCALE));
        return result;
    }

    /**
     * Returns null for a missing container or entity, and also when the consistency check at the
     * end fails.
     */
    public static RestBooking convertBooking2Rest(EntityContainer<BookingFile> container) {
        if (container == null || container.getEntity() == null) {
            return null;
        }
        BookingFile bookingFile = container.getEntity();
        RestBooking restBooking = new RestBooking();
        restBooking.setUid(container.getUid());
        restBooking.setNumber(bookingFile.getNumber());
        restBooking.setCwtBooking(CwtSchemeHelper.isCwtBooking(bookingFile));
        // Products from every reservation, filtered by RestHelper.isApplicableProduct. They are
        // used only to derive each traveller's passenger type and title.
        List<BaseProduct> products = bookingFile.getReservations().stream()
                .flatMap(res -> res.getProducts().stream())
                .filter(RestHelper::isApplicableProduct)
                .collect(Collectors.toList());
        // The traveller count is compared with the booking's own list at the end, so any traveller
        // lost here rejects the whole booking.
        bookingFile.getTravellers().stream().map((trv) -> convertTraveller2Rest(trv, products))
                .filter(Objects::nonNull)
                .forEach(restBooking.getTravellers()::add);

        // Precomputes the air and rail products, the per-reservation maps from segment to exported
        // uid, and the per-traveller data for each segment uid. The ticket and segment steps below
        // all read from it.
        GetSegmentsData getSegmentsData = new GetSegmentsData(bookingFile);

        // Each air ticket is given the segment map of its own reservation, keyed by the
        // Reservation object, so that only its own segments are linked.
        getSegmentsData.getAirProducts().stream().map(p -> convertProduct2AirTicket(p,
                        getSegmentsData.getReservationAirSegments().get(p.getReservation())))
                .forEach(restBooking.getAirTickets()::add);
        // Every segment key in every reservation map becomes one RestAirSegment; tickets refer to
        // these through the mapped uids.
        getSegmentsData.getReservationAirSegments().forEach((reservation, segmentsMap) -> segmentsMap.keySet().stream()
                .map(s -> convertAirSegment2Rest(reservation, s, getSegmentsData.getTravellerAirSegmentsData()))
                .forEach(restBooking.getAirSegments()::add));

        // The rail map is keyed by reservation uid, unlike the air map, which is keyed by the
        // Reservation itself.
        getSegmentsData.getRailProducts().stream().map((p) -> convertProduct2RailTicket(p,
                        getSegmentsData.getReservationRailSegments().get(p.getReservation().getUid())))
                .forEach(restBooking.getRailTickets()::add);

        getSegmentsData.getReservationRailSegments().values().stream()
                .flatMap(map -> map.keySet().stream())
                .map((s) -> convertRailSegment2Rest(s, getSegmentsData.getTravellerRailSegmentsData()))
                .forEach(restBooking.getRailSegments()::add);

        // For each applicable hotel product, peek adds its ticket before its applicable rooms are
        // added as segments. The ticket lists every room uid, while only rooms passing
        // isApplicableHotelRoom become segments.
        bookingFile.getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(RestHelper::isHotelProduct)
                .map(bp -> (HotelProduct) bp)
                .filter(RestHelper::isApplicableHotelProduct)
                .peek(p -> restBooking.getHotelTickets().add(convertProduct2HotelTicket(p)))
                .forEach(p -> p.getRooms().stream()
                        .filter(RestHelper::isApplicableHotelRoom)
                        .map(r -> convertHotelSegment2Rest(r, p))
                        .forEach(restBooking.getHotelSegments()::add));
        // The booking is returned only if every traveller converted. For air and for rail, tickets
        // and segments must be both empty or both present. For hotels, segments need at least one
        // ticket, but tickets without segments are allowed. For example, one air ticket with no
        // air segments gives null.
        if (restBooking.getTravellers().size() == bookingFile.getTravellers().size()
                && (restBooking.getAirTickets().isEmpty() || !restBooking.getAirSegments().isEmpty())
                && (!restBooking.getAirTickets().isEmpty() || restBooking.getAirSegments().isEmpty())

                && (restBooking.getRailTickets().isEmpty() || !restBooking.getRailSegments().isEmpty())
                && (!restBooking.getRailTickets().isEmpty() || restBooking.getRailSegments().isEmpty())

                && (!restBooking.getHotelTickets().isEmpty() || restBooking.getHotelSegments().isEmpty())) {
            return restBooking;
        } else {
            return null;
        }
    }

    /**
     * Transliterates Cyrillic to Latin with the GOST_52535_1_2006 rule set, used for all exported
     * traveller names.
     */
    private static String translitByDefault(String text) {
        return TranslitUtil.cyr2lat(text, TranslitUtil.TranslitRules.GOST_52535_1_2006);
    }

    /**
     * Passport names are used only when both first and last names are non-blank; the middle name
     * is then copied even if blank. The product scan finds the passenger type and the Sabre
     * parameter provider that the title and the passenger code depend on.
     */
    public static RestTraveller convertTraveller2Rest(Traveller traveller, List<BaseProduct> products) {
        RestTraveller result = new RestTraveller();
        result.setUid(traveller.getUid());
        result.setName(translitByDefault(traveller.getName()));
        Passport passport = traveller.getPassport();
        if (passport != null && !TextUtil.isBlank(passport.getLastName()) && !TextUtil.isBlank(passport.getFirstName())) {
            result.setFirstName(translitByDefault(passport.getFirstName()));
            result.setLastName(translitByDefault(passport.getLastName()));
            result.setMiddleName(translitByDefault(passport.getMiddleName()));
        }
        DictionaryReference<PassengerType> passengerTypeRef = null;
        SabrePassiveSegmentsUtil.SabreAviaParametersProvider paramProvider = null;
        // The passenger type comes from the first product that includes this traveller and returns
        // one. The provider is overwritten by each later matching hotel or air product. The loop
        // stops as soon as both are known. For example, an air product that yields a passenger
        // type ends the scan at once with the air provider.
        for (BaseProduct baseProduct : products) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
            if (handler.getTravellers(baseProduct).contains(traveller)) {
                if (passengerTypeRef == null) {
                    passengerTypeRef = handler.getPassengerType(baseProduct, traveller);
                }
                if (RestHelper.isHotelProduct(baseProduct)){
                    paramProvider = SabrePassiveSegmentsUtil.getHotelProvider((HotelProduct) baseProduct, traveller);
                } else if (AirProductHelper.isAirProduct(baseProduct)){
                    paramProvider = SabrePassiveSegmentsUtil.getAviaProvider((Product) baseProduct);
                }
            }
            if (passengerTypeRef != null && paramProvider != null){
                break;
            }
        }

        // An explicit traveller title wins. Otherwise a title is derived only when passport,
        // passenger type and provider are all known; else it stays null.
        String title = null;
        if (traveller.getTitle() != null) {
            title = traveller.getTitle().name();
        } else if (passport != null && passengerTypeRef != null && paramProvider != null) {
            title = getTitle(passport, passengerTypeRef, paramProvider);
        }

        result.setTitle(title);
        result.setGender(enum2enum(traveller.getGender(), Gender.class));
        // Exports the IATA code of the resolved passenger type; a null at any step yields null.
        result.setPassengerType(Optional.ofNullable(passengerTypeRef)
                .map(DictionaryCache.get()::resolveReference)
                .map(BaseDictionary::getCodeVariants)
                .map((m) -> m.get(CodeSystem.IATA.name())).orElse(null));
        return result;
    }

    /**
     * Returns null when the tariff is subsidized and the carrier is SU. Otherwise it uses the
     * gender-based suffix, unless the type is infant and the provider suppresses infant suffixes.
     * With a TCH blank owner, children get the suffix plus a star and a two-digit age in years.
     * Infant-category passengers get the suffix plus a star, two-digit months and MTHS. Suffix S
     * with age 7 gives S*07, and 5 months gives S*05MTHS.
     */
    private static String getTitle(Passport passport, DictionaryReference<PassengerType> passengerType, SabrePassiveSegmentsUtil.SabreAviaParametersProvider provider) {
        String title = null;
        if (!provider.isSubsidizedTariff() || !provider.isSuCarrier()) {
            if (!DictHelper.isInfantPassengerType(passengerType) || !provider.isNoInfGenderSuffix()) {
                title = SabrePassiveSegmentsUtil.getNameSuffix(passengerType, passport.getGender());
            }
            if (provider.isTchBlankOwner()) {
                if (DictHelper.isChildPassengerType(passengerType)) {
                    title = String.format("%s*%02d", SabrePassiveSegmentsUtil.getNameSuffix(passengerType, passport.getGender()), provider.getAgeInYears());
                } else if (DictHelper.isInfantPassengerTypeCategory(passengerType)) {
                    title = String.format("%s*%02dMTHS", SabrePassiveSegmentsUtil.getNameSuffix(passengerType, passport.getGender()), provider.getAgeInMonths());
                }
            }
        }
        return title;

    }

    /**
     * The start date must be non-null, since the formatter throws on null; the arrival time is set
     * only when the end date exists. The traveller map must hold an entry for this segment uid,
     * because putAll rejects null.
     */
    public static RestAirSegment convertAirSegment2Rest(Reservation reservation, Segment segment, Map<String, Map<String, RestTravellerData>> travellerSegmentsData) {
        RestAirSegment airSegment = new RestAirSegment();
        airSegment.setSegmentUid(segment.getUid());
        airSegment.setCoupon(segment.getRecordNumber());
        airSegment.setDeparture(convertDictReference2Rest(segment.getDepartureLocation()));
        airSegment.setArrival(convertDictReference2Rest(segment.getArriveLocation()));
        airSegment.setAirline(convertDictReference2Rest(segment.getAirline()));
        airSegment.setAircraft(convertDictReference2Rest(segment.getBoard()));
        airSegment.setFlightNumber(segment.getFlightNo());
        airSegment.setBookingClass(segment.getClassOfSvcCode());
        airSegment.setRecordLocator(segment.getAirlineLocator());
        // The CRS locator comes from the reservation, while the record locator is the airline's
        // own.
        airSegment.setCrsRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
        String departureTime = DATA_STANDARD_FORMAT.get().format(segment.getStartDate());
        airSegment.setDepartureDateTime(departureTime);
        if (segment.getEndDate() != null) {
            String arrivalTime = DATA_STANDARD_FORMAT.get().format(segment.getEndDate());
            airSegment.setArrivalDateTime(arrivalTime);
        }
        airSegment.getTravelerData().putAll(travellerSegmentsData.get(segment.getUid()));
        airSegment.setDepartureTerminal(segment.getDepartTerminal());
        airSegment.setArrivalTerminal(segment.getArriveTerminal());
        return airSegment;
    }

    /**
     * Departure and arrival times are optional here, unlike air segments. The traveller map must
     * still hold an entry for the segment uid.
     */
    public static RestRailSegment convertRailSegment2Rest(RailwaySegment railwaySegment, Map<String, Map<String, RestRailTravellerData>> travellerRailSegmentsData) {
        RestRailSegment railSegment = new RestRailSegment();
        railSegment.setRailwayCarrier(convertDictReference2Rest(railwaySegment.getCarrier()));
        railSegment.setSegmentUid(railwaySegment.getUid());
        railSegment.setDepartureStation(convertDictReference2Rest(railwaySegment.getDepartureStation()));
        railSegment.setArrivalStation(convertDictReference2Rest(railwaySegment.getArriveStation()));
        railSegment.setDepartureDateTime(Optional.ofNullable(railwaySegment.getDepartureDate()).map(DATA_STANDARD_FORMAT.get()::format).orElse(null));
        railSegment.setArrivalDateTime(Optional.ofNullable(railwaySegment.getArriveDate()).map(DATA_STANDARD_FORMAT.get()::format).orElse(null));
        railSegment.setTrainNumber(railwaySegment.getTrainNumber());
        railSegment.setStrand(railwaySegment.getSlot());
        railSegment.setRegistrationAvailable(railwaySegment.isERegEnabled());
        railSegment.setRegistrationPassed(railwaySegment.isHasEReg());
        // The carriage type name is transliterated to Latin before lookup, so RestCarType
        // constants must equal the transliterated names, or valueOf throws.
        railSegment.setCarType(Optional.ofNullable(railwaySegment.getCarriageType()).map((e) -> TranslitUtil.cyr2lat(e.name(), TranslitUtil.TranslitRules.GOST_52535_1_2006)).map(RestCarType::valueOf).orElse(null));
        // The service class is rendered with the Russian locale.
        railSegment.setServiceClass(Optional.ofNullable(railwaySegment.getServiceClass()).map((cl) -> cl.toString(LocaleHelper.RU_LOCALE)).orElse(null));
        railSegment.setCompartment(enum2enum(railwaySegment.getCompartmentType(), RestCompartment.class));
        railSegment.getTravelerData().putAll(travellerRailSegmentsData.get(railwaySegment.getUid()));
        return railSegment;
    }

    /**
     * The room uid is the segment uid, which matches the segment uids listed on the hotel ticket.
     */
    private static RestHotelSegment convertHotelSegment2Rest(Room room, HotelProduct hotelProduct) {
        RestHotelSegment hotelSegment = new RestHotelSegment();
        hotelSegment.setSegmentUid(room.getUid());
        hotelSegment.setHotel(extractHotel2Rest(hotelProduct));
        hotelSegment.setSegmentUid(room.getUid());
        hotelSegment.setRoom(convertRoom2Rest(room));
        return hotelSegment;
    }

    /**
     * Rate, total and VAT use the room's equivalent amounts, labelled with the configured
     * equivalent currency. Check-in and check-out combine the date with a minute offset. The room
     * type is set only when its size code is found in the dictionary.
     */
    private static RestHotelRoom convertRoom2Rest(Room room) {
        RestHotelRoom hotelRoom = new RestHotelRoom();
        // With no preference configured the default is null, and the prices are then sent without
        // a currency.
        String equivCurrency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);

        hotelRoom.setRate(convertPrice2Rest(room.getEquivalentRate(), equivCurrency));
        hotelRoom.setTotal(convertPrice2Rest(room.getEquivalentPrice(), equivCurrency));
        hotelRoom.setVat(convertPrice2Rest(room.getEquivalentVatPrice(), equivCurrency));
        hotelRoom.setInDate(convertRoomDateTime2Rest(room.getCheckInDate(), room.getCheckInTime()));
        hotelRoom.setOutDate(convertRoomDateTime2Rest(room.getCheckOutDate(), room.getCheckOutTime()));
        hotelRoom.getNightDetails().addAll(convertDailyRates(room.getDailyRates()));

        RoomSizeDict roomSizeDict = DictionaryCache.get().findByCode(RoomSizeDict.class, room.getRoomSize());
        if (roomSizeDict != null) {
            hotelRoom.setType(convertDictReference2Rest(roomSizeDict.toReference()));
        }

        return hotelRoom;
    }

    /**
     * Each daily rate must carry a non-null Money; its currency may be null, and then
     * convertPrice2Rest leaves the currency unset. Missing start or end dates are simply not set.
     */
    private static List<RestNightDetails> convertDailyRates(List<DailyRate> dailyRates) {
        List<RestNightDetails> result = new ArrayList<>();
        for (DailyRate dailyRate : dailyRates) {
            Money rate = dailyRate.getRate();
            RestNightDetails details = new RestNightDetails();
            details.setPrice(convertPrice2Rest(rate.getValue(), Optional.ofNullable(rate.getCurrency()).orElse(null)));
            Optional.ofNullable(dailyRate.getStartDate()).map(DATA_STANDARD_FORMAT.get()::format).ifPresent(details::setFromDate);
            Optional.ofNullable(dailyRate.getEndDate()).map(DATA_STANDARD_FORMAT.get()::format).ifPresent(details::setToDate);
            result.add(details);
        }
        return result;
    }

    /**
     * Adds the minutes to a copy of the date, so 840 minutes on a date at midnight formats as
     * T14:00:00. A null date gives null, and null minutes leave the time unchanged.
     */
    private static String convertRoomDateTime2Rest(Date date, Integer minutes) {
        if (date != null) {
            // The copy keeps setTime from altering the Date held by the Room.
            Date tmp = (Date) date.clone();
            if (minutes != null) {
                tmp.setTime(Duration.ofMinutes(minutes).toMillis() + tmp.getTime());
            }
            return DATA_STANDARD_FORMAT.get().format(tmp);
        }
        return null;
    }

    /**
     * The traveller and the reservation are read directly and must be non-null. The traveller type
     * uses the same IATA lookup as convertTraveller2Rest.
     */
    public static RestAirTicket convertProduct2AirTicket(Product product, Map<Segment, String> uniqueSegmentsUids) {
        RestAirTicket ticket = new RestAirTicket();
        ticket.setTicketUid(product.getUid());
        ticket.setTravelerUid(product.getTraveller().getUid());
        ticket.setTravelerType(Optional.ofNullable(product.getPassengerType())
                .map(DictionaryCache.get()::resolveReference)
                .map(BaseDictionary::getCodeVariants)
                .map((m) -> m.get(CodeSystem.IATA.name())).orElse(null));
        ticket.setSource(convertGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(product.getReservation())));
        ticket.setNumber(getFullTicketNumber(product));
        ticket.setImportDetails(converPassiveSegmentsResult2Rest(product));

        // The base fare keeps its own currency, while the equivalent fare is labelled with the
        // preference currency.
        Money fare = AirProductHelper.getBaseFare(product);
        if (fare != null) {
            ticket.setFare(convertPrice2Rest(fare.getValue(), fare.getCurrency()));
        }
        String equivCurrency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
        ticket.setEquivalentFare(convertPrice2Rest(AirProductHelper.getEquivalentFare(product), equivCurrency));
        ticket.setCarrier(convertDictReference2Rest(product.getCarrier()));
        // Only segments present in this reservation's unique-uid map are linked; others are
        // skipped.
        AirProductHelper.getProductSegmentsStream(product)
                .map(uniqueSegmentsUids::get).filter(Objects::nonNull)
                .forEach(ticket.getSegmentsUids()::add);
        product.getTaxes().stream().map(RestConverter::convertTax2Rest).forEach(ticket.getTaxes()::add);

        // An exchanged document is attached only when the previous product's status is EXCHANGE.
        if (product.getPreviousProduct() != null && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
            ticket.setExchangedDocument(convertProduct2AirExchangedTicket(product.getPreviousProduct(), equivCurrency));
        }
        return ticket;
    }

    /**
     * Returns the English GDS name, with WEB_SITE shortened to WEB and null kept as null.
     */
    private static String convertGdsName(GdsName gdsName) {
        String result = gdsName != null? gdsName.toString(Locale.ENGLISH): null;
        if (gdsName == GdsName.WEB_SITE) {
            result = "WEB";
        }
        return result;
    }

    /**
     * Returns null when the old ticket has no system number. Otherwise the number is the carrier
     * number and the system number joined, skipping null parts, and taxes are reported as
     * equivalent amounts.
     */
    private static RestAirExchangedTicket convertProduct2AirExchangedTicket(Product product, String equivCurrency) {
        if (TextUtil.isBlank(product.getSystemNumber())) {
            return null;
        }
        RestAirExchangedTicket result = new RestAirExchangedTicket();
        String ticketNumber = Stream.of(product.getCarrierNumber(), product.getSystemNumber()).filter(Objects::nonNull)
                .collect(Collectors.joining());
        result.setNumber(ticketNumber);
        result.setEquivalentFare(convertPrice2Rest(AirProductHelper.getEquivalentFare(product), equivCurrency));
        product.getTaxes().stream().map(RestConverter::convertTax2Rest)
                .collect(Collectors.toCollection(result::getTaxes));
        return result;
    }

    /**
     * Prefixes the carrier number when it is non-blank. For conjunction tickets with an all-digit
     * system number, it adds a dash and the changing tail of the last number in the range,
     * computed by getTicketNumDiff.
     */
    private static String getFullTicketNumber(Product product) {
        StringBuilder builder = new StringBuilder();

        if (!TextUtil.isBlank(product.getCarrierNumber())) {
            builder.append(product.getCarrierNumber());
        }
        builder.append(product.getSystemNumber());
        // The range suffix is built only for purely numeric system numbers, so other formats never
        // reach FormattedNumberUtil.add.
        if (product.getConjCount() > 0 && product.getSystemNumber().matches("[0-9]+")) {
            String endNumber = FormattedNumberUtil.add(product.getSystemNumber(), product.getConjCount());
            String ticketDifference = getTicketNumDiff(product.getSystemNumber(), endNumber);
            builder.append("-").append(ticketDifference);
        }
        return builder.toString();
    }

    /**
     * Returns the tail of the last number from the first position where the two numbers differ,
     * widened to two characters when only the final digit differs. For example, 1234567890 and
     * 1234567892 differ first at index 9, which is widened to 8, giving 92. 0123456789 and
     * 0123456791 give 91. Identical inputs give the whole number, and the last number must be at
     * least as long as the first.
     */
    private static String getTicketNumDiff(String firstTicketNum, String lastTicketNum) {
        int index = 0;
        for (int i = 0; i < firstTicketNum.length(); i++) {
            if (firstTicketNum.charAt(i) != lastTicketNum.charAt(i)) {
                index = i;
                break;
            }
        }
        if (lastTicketNum.length() - index == 1) {
            index = index - 1;
        }
        return lastTicketNum.substring(index);
    }

    /**
     * Segment uids come from the reservation's map, and unknown segments are skipped. All
     * passengers are listed, and the totals use the preference currency.
     */
    public static RestRailTicket convertProduct2RailTicket(RailwayProduct product, Map<RailwaySegment, String> railSegments) {
        RestRailTicket railTicket = new RestRailTicket();
        String equivCurrency = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, null);
        railTicket.setTicketUid(product.getUid());
        product.getSegments().stream().map(railSegments::get).filter(Objects::nonNull)
                .forEach(railTicket.getSegmentUids()::add);
        product.getPassengers().stream().map(BaseIdentity::getUid)
                .forEach(railTicket.getTravelerUids()::add);
        railTicket.setEticket(product.isEticket());
        railTicket.setNumber(product.getSystemNumber());
        railTicket.setImportDetails(converPassiveSegmentsResult2Rest(product));
        railTicket.setRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
        railTicket.setSource(convertGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(product.getReservation())));
        railTicket.setTotal(convertPrice2Rest(product.getTotalEquivalentFare(), equivCurrency));
        railTicket.setTotalVat(convertPrice2Rest(product.getTotalEquivalentVAT(), equivCurrency));

        return railTicket;
    }

    /**
     * The guarantee type is rendered in English when present. Every room uid and every traveller
     * uid is listed, whether or not the room became a segment.
     */
    public static RestHotelTicket convertProduct2HotelTicket(HotelProduct product) {
        RestHotelTicket hotelTicket = new RestHotelTicket();
        hotelTicket.setTicketUid(product.getUid());
        if (product.getGuaranteeType() != null) {
            hotelTicket.setGuarantee(product.getGuaranteeType().toString(LocaleHelper.EN_LOCALE));
        }
        // Only the charges returned by HotelProductHelper.getAvailableCancellationCharges are
        // exported.
        HotelProductHelper.getAvailableCancellationCharges(product).stream()
                .map(RestConverter::convertCancellationCharge)
                .collect(Collectors.toCollection(hotelTicket::getCancellationData));

        hotelTicket.setNumber(product.getSystemNumber());
        hotelTicket.setSource(convertGdsName(CommonReservationGdsNameInfoHelper.getDisplayedGdsName(product.getReservation())));
        hotelTicket.setImportDetails(converPassiveSegmentsResult2Rest(product));

        product.getTravellers().stream().map(BaseIdentity::getUid).forEach(hotelTicket.getTravelerUids()::add);
        product.getRooms().stream().map(BaseIdentity::getUid)
                .forEach(hotelTicket.getSegmentUids()::add);
        return hotelTicket;
    }

    /**
     * Returns null for null input. The start date, end date and penalty are each set only when
     * present, and the penalty is taken from the money inside the RateMoney.
     */
    private static RestCancellationData convertCancellationCharge(CancellationCharge source) {
        if (source == null) {
            return null;
        }
        RestCancellationData result = new RestCancellationData();
        result.setInfo(source.getPolicyText());
        Optional.ofNullable(source.getStartDate()).map(DATA_STANDARD_FORMAT.get()::format).ifPresent(result::setStartDate);
        Optional.ofNullable(source.getEndDate()).map(DATA_STANDARD_FORMAT.get()::format).ifPresent(result::setEndDate);
        Optional.ofNullable(source.getPenalty())
                .map(RateMoney::getMoney)
                .map(RestConverter::convertMoney2Rest).ifPresent(result::setPenalty);
        return result;
    }

    /**
     * Returns null unless the passive-segment result has a PNR or a PCC; the response date is
     * optional.
     */
    private static ImportDataDetails converPassiveSegmentsResult2Rest(BaseProduct product) {
        if (isPassiveSegmentsResultEmpty(product)) {
            return null;
        }
        SabrePassiveSegmentsResult result = product.getPassiveSegmentsCreationResult();
        ImportDataDetails importDetails = new ImportDataDetails();
        importDetails.setPcc(result.getPcc());
        importDetails.setPnr(result.getPnr());

        importDetails.setDate(result.getResponseDate() == null ? null : DATA_STANDARD_FORMAT.get().format(result.getResponseDate()));
        return importDetails;
    }

    /**
     * && binds tighter than ||, so this is true when there is no result or when both PNR and PCC
     * are blank. A result with only a PNR therefore counts as non-empty.
     */
    public static boolean isPassiveSegmentsResultEmpty(BaseProduct product) {
        SabrePassiveSegmentsResult result = product.getPassiveSegmentsCreationResult();
        return result == null || TextUtil.isBlank(result.getPnr()) && TextUtil.isBlank(result.getPcc());
    }


    /**
     * The amount is copied as given, even if null. A non-blank currency code becomes a dictionary
     * reference with an English name; a blank or null code leaves the currency unset.
     */
    public static RestPrice convertPrice2Rest(BigDecimal amount, String currency) {
        RestPrice price = new RestPrice();
        price.setAmount(amount);
        if (TextUtil.nonBlank(currency)) {
            price.setCurrency(convertDictReference2Rest(new CurrencyInfoReference(currency)));
        }
        return price;
    }

    /**
     * Returns null for null money; otherwise it delegates with the value and currency.
     */
    public static RestPrice convertMoney2Rest(Money money) {
        if (money == null) {
            return null;
        }
        String currency = Optional.ofNullable(money.getCurrency()).orElse(null);
        return convertPrice2Rest(money.getValue(), currency);
    }


    /**
     * Only the tax code and its equivalent amount are exported, with no currency.
     */
    public static RestTax convertTax2Rest(Tax tax) {
        RestTax restTax = new RestTax();
        restTax.setCode(tax.getCode());
        restTax.setAmount(tax.getEquivalentAmount());
        return restTax;
    }
}
