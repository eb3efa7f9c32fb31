package com.evtavan.xtrip.common.gds.sabre.helpers;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.AircraftSeatIndicator;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.core.helper.CoreSabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;

/**
 * The forms Sabre takes the model's data in and gives it back: codes of the dictionaries (their
 * IATA codes), names and documents of passengers, phones, the PNR's record locator and ticket
 * numbers, commissions, the agency's PCC, dates sent without a year, and values read from the
 * host's displays.
 */
public final class SabreHelper {

    /**
     * The same logger instance as CoreSabreHelper.SESSIONS_LOG, exposed here for this package's
     * callers.
     */
    public static final Logger SESSIONS_LOG = CoreSabreHelper.SESSIONS_LOG;

    /**
     * Sabre's use of a phone of each type of communication that is a phone: business, mobile, home
     * or fax.
     */
    public static final Map<CommunicationType, String> COMMUNICATION_TYPES = new EnumMap<>(CommunicationType.class);

    /**
     * The types of communication that are phones of an agency, all of them used as Sabre's agency
     * phone.
     */
    public static final Map<CommunicationType, String> COMMUNICATION_TYPES_AGENCY = new EnumMap<>(CommunicationType.class);

    static {
        COMMUNICATION_TYPES.put(CommunicationType.WORK_PHONE, "B");
        COMMUNICATION_TYPES.put(CommunicationType.MOBILE, "M");
        // MOBILE and CELL both map to M, so the two types cannot be told apart in Sabre.
        COMMUNICATION_TYPES.put(CommunicationType.CELL, "M");
        COMMUNICATION_TYPES.put(CommunicationType.HOME_PHONE, "H");
        COMMUNICATION_TYPES.put(CommunicationType.FAX, "F");
        // Every agency phone type, including WORK_PHONE and MOBILE, is sent as A.
        COMMUNICATION_TYPES_AGENCY.put(CommunicationType.AGENCY, "A");
        COMMUNICATION_TYPES_AGENCY.put(CommunicationType.WORK_PHONE, "A");
        COMMUNICATION_TYPES_AGENCY.put(CommunicationType.MOBILE, "A");
        COMMUNICATION_TYPES_AGENCY.put(CommunicationType.CELL, "A");
    }

    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.IATA.name());
    /**
     * The first code system is tried before the second, as getCountryNativeCode relies on.
     */
    private static final CodeTranslator COUNTRY_CODE_TRANSLATOR = new CodeTranslator(CodeSystem.ISO.name(), CodeSystem.IATA.name());

    private static final String SU = "SU";
    /**
     * Compared in isTchBlankOwner with the blank owner's airline code, or with its own code when
     * it has no airline.
     */
    private static final String TCH = "\u04281";
    /**
     * Digits only, with 6 to 10 of them; 12345 and 12345678901 are both refused.
     */
    private static final Pattern DK_NUMBER = Pattern.compile("[0-9]{6,10}");
    /**
     * Upper-case letters and digits only, 1 to 10 of them; lower case is refused.
     */
    private static final Pattern DK_NUMBER_WEAKER = Pattern.compile("[0-9A-Z]{1,10}");
    /**
     * Digits only, so the phone must already be stripped of +, spaces and brackets, as
     * buildPhoneNumber does.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("[0-9]{5,20}");

    private SabreHelper() {
    }

    // ---------------------------------------------------------------- codes

    /**
     * The element's IATA code, which Sabre takes; an element without one is refused.
     */
    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref);
    }

    /**
     * The element's IATA code; null where there is no element or it has no IATA code.
     */
    public static <D extends BaseDictionary> String getNativeCodeOrNull(DictionaryReference<D> ref) {
        D item = DictHelper.resolve(ref);
        // Unlike getNativeCode, a missing IATA variant gives null here instead of being refused.
        return item == null ? null : item.getCodeVariants().get(CodeSystem.IATA.name());
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code, boolean createIfMissing, boolean ignoreCase) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code, createIfMissing, ignoreCase);
    }

    /**
     * The country's code in documents: its ISO (two letter) code, else its own code.
     */
    public static String getCountryNativeCode(DictionaryReference<Country> country) {
        return COUNTRY_CODE_TRANSLATOR.getNativeCode(country, false);
    }

    /**
     * The time zone of the airport or city of the code.
     */
    public static ZoneId getDateTimeZone(String locationCode) {
        return DictHelper.getZoneId(resolveNativeCode(GeoLocation.class, locationCode));
    }

    /**
     * The class of service of Sabre's cabin code: Y economy, S premium economy, C business, J
     * premium business, F first, P premium first; null for another code.
     */
    public static ClassOfService cabin2ClassOfService(String cabin) {
        if (cabin == null) {
            return null;
        }
        switch (cabin) {
            case "Y":
                return ClassOfService.ECONOMY;
            case "S":
                return ClassOfService.PREMIUM;
            case "C":
                return ClassOfService.BUSINESS;
            case "J":
                return ClassOfService.PREMIUM_BUSINESS;
            case "F":
                return ClassOfService.FIRST;
            case "P":
                return ClassOfService.PREMIUM_FIRST;
            default:
                return null;
        }
    }

    /**
     * The seats left in a booking class: the number Sabre shows, null for a letter (closed,
     * waitlist, request).
     */
    public static Integer parseAvailability(String availability) {
        // Surrounding spaces are ignored, so " 7 " gives 7. A digit string beyond the int range
        // makes Integer.valueOf throw NumberFormatException.
        if (availability == null || !availability.trim().matches("\\d+")) {
            return null;
        }
        return Integer.valueOf(availability.trim());
    }

    /**
     * Whether the segment is sold in a marriage group: its marriage group is O (the group's first
     * segment) or I (a segment married to the one before).
     */
    public static boolean marriageGrp2MarriageGrp(String marriageGrp) {
        // Null and any other value give false.
        return "O".equals(marriageGrp) || "I".equals(marriageGrp);
    }

    /**
     * The seat's properties of one characteristic of a seat in Sabre's seat map.
     */
    public static Set<AircraftSeatIndicator> gdsSeatCharacteristic2SeatIndicators(String characteristic) {
        if (characteristic == null) {
            // The empty set here cannot be changed, while the EnumSets below can. Callers must not
            // add to the result.
            return Collections.emptySet();
        }
        switch (characteristic) {
            case "Window":
                return EnumSet.of(AircraftSeatIndicator.WINDOW_SEAT);
            case "Aisle":
                return EnumSet.of(AircraftSeatIndicator.AISLE_SEAT);
            case "ExitRow":
                return EnumSet.of(AircraftSeatIndicator.EXIT_ROW_SEAT);
            case "Bulkhead":
                return EnumSet.of(AircraftSeatIndicator.BULKHEAD_SEAT);
            case "LegSpace":
                return EnumSet.of(AircraftSeatIndicator.LEG_SPACE_SEAT);
            case "InfantOnLap":
                return EnumSet.of(AircraftSeatIndicator.LAP_CHILD);
            case "RestrictedRecline":
                return EnumSet.of(AircraftSeatIndicator.RESTRICTED_DECLINE);
            default:
                return Collections.emptySet();
        }
    }

    // ---------------------------------------------------------------- passengers

    /**
     * The passenger's surname as booked: the passport's last name in upper case; clean leaves only
     * its letters (no spaces, hyphens or apostrophes).
     */
    public static String buildSurname(Passport passport, boolean clean) {
        // An absent last name gives an empty surname, not null. The passport itself must not be
        // null.
        String result = TextUtil.isBlank(passport.getLastName()) ? "" : passport.getLastName().trim().toUpperCase();
        // For example, O'NEIL-SMITH stays as is without clean, and becomes ONEILSMITH with it.
        return clean ? result.replaceAll("[^\\p{L}]", "") : result;
    }

    /**
     * The passenger's given name as booked: first and middle names and the title of the passenger
     * type and gender (MR or MRS, MSTR or MISS for children and infants), none for a subsidized
     * tariff of the SU carrier, none for an infant where the parameters ask for no gender suffix;
     * on a TCH blank a child's title carries its age in years (MSTR*07), an infant's its age in
     * months (MISS*05MTHS).
     */
    public static String buildGivenName(Passport passport, DictionaryReference<PassengerType> passengerType, SabreAviaParametersProvider parameters) {
        // For example, " anna-maria " with middle name "de  la" gives ANNAMARIA DE LA before the
        // title is added.
        String names = TextUtil.concatWithDelimeter(" ", clean(passport.getFirstName()), clean(passport.getMiddleName()));
        return TextUtil.concatWithDelimeter(" ", names, buildTitle(passport, passengerType, parameters));
    }

    private static String buildTitle(Passport passport, DictionaryReference<PassengerType> passengerType, SabreAviaParametersProvider parameters) {
        // A subsidized SU tariff gets no title at all, even on a TCH blank.
        if (parameters.isSubsidizedTariff() && parameters.isSuCarrier()) {
            return null;
        }
        String suffix = SabrePassiveSegmentsUtil.getNameSuffix(passengerType, passport.getGender());
        // Passenger type is checked here with isInfantPassengerType, but the TCH branch below uses
        // isInfantPassengerTypeCategory.
        String result = DictHelper.isInfantPassengerType(passengerType) && parameters.isNoInfGenderSuffix() ? null : suffix;
        // The TCH titles are built from suffix, so they replace a null left by the step above.
        if (parameters.isTchBlankOwner()) {
            if (DictHelper.isChildPassengerType(passengerType)) {
                // Age 7 gives *07 and 12 gives *12. The child check comes first, so it wins over
                // the infant check.
                result = String.format("%s*%02d", suffix, parameters.getAgeInYears());
            } else if (DictHelper.isInfantPassengerTypeCategory(passengerType)) {
                // Age in months is the whole span, so 1 year 5 months gives *17MTHS.
                result = String.format("%s*%02dMTHS", suffix, parameters.getAgeInMonths());
            }
        }
        return result;
    }

    private static String clean(String name) {
        // Letters and single spaces are kept; a blank name gives null rather than an empty string.
        return TextUtil.isBlank(name) ? null : name.trim().toUpperCase().replaceAll("[^\\p{L} ]", "").replaceAll(" +", " ");
    }

    /**
     * The type of a document in the DOCS of a passenger: P a passport, I an identity card, C a
     * resident's card, A another document.
     */
    public static String buildPassportType(PassportType type) {
        if (type == null) {
            // An unknown document type is sent as a passport.
            return "P";
        }
        switch (type) {
            case PASSPORT:
            case INTERNAL:
            case FOREIGN:
            case FOREIGN_NATIONAL_PASSPORT:
            case DIPLOMATIC:
            case SERVICE_PASSPORT:
                return "P";
            case IDENTITYCARD:
            case MILITARYID:
            case SEAMANSID:
                return "I";
            case RESIDENCEPERMIT:
            case PERMANENTRESIDENTCARD:
            case ALIENRESIDENTCARD:
                return "C";
            default:
                return "A";
        }
    }

    /**
     * The type of a document as the Russian carriers (SU) take it: PS a Russian passport, PSP a
     * foreign one of a Russian, NP a national passport, SR a birth certificate, VB a military ID,
     * DP a diplomatic and SP a service passport, VV a residence permit, PM a seaman's ID, DT
     * another document.
     */
    public static String buildPassportTypeSu(PassportType type) {
        if (type == null) {
            // An unknown document type is sent as PS.
            return "PS";
        }
        switch (type) {
            case INTERNAL:
                return "PS";
            case FOREIGN:
                return "PSP";
            case PASSPORT:
            case FOREIGN_NATIONAL_PASSPORT:
                return "NP";
            case BIRTHDAY_NOTIFICATION:
                return "SR";
            case MILITARYID:
            case MILITARYCERTIFICATE:
                return "VB";
            case DIPLOMATIC:
                return "DP";
            case SERVICE_PASSPORT:
                return "SP";
            case RESIDENCEPERMIT:
                return "VV";
            case SEAMANSID:
                return "PM";
            default:
                return "DT";
        }
    }

    /**
     * The passenger type the flight is priced for: the type itself where the flight has a price
     * for it, else the base type of its category (adult, child, infant) where it has one for that.
     */
    public static DictionaryReference<PassengerType> autocorrectPassengerType(DictionaryReference<PassengerType> passengerType, Flight flight) {
        Collection<DictionaryReference<PassengerType>> priced = FlightHelper.collectPts(flight);
        // The type is returned unchanged when it is null, when the flight has no prices, or when
        // it is already priced.
        if (passengerType == null || priced.isEmpty() || priced.contains(passengerType)) {
            return passengerType;
        }
        // A type that is neither in the infant nor the child category falls back to the adult
        // type.
        DictionaryReference<PassengerType> base = DictHelper.isInfantPassengerTypeCategory(passengerType) ? DictHelper.getInfantPassengerType()
                : DictHelper.isChildPassengerTypeCategory(passengerType) ? DictHelper.getChildPassengerType() : DictHelper.getAdultPassengerType();
        // When even the base type is not priced, the original type is kept.
        return priced.contains(base) ? base : passengerType;
    }

    /**
     * The name number of a passenger of a read PNR as requests take it: "01.01" is "1.1".
     */
    public static String fixNameNumber(String nameId) {
        if (nameId == null) {
            return null;
        }
        // Leading zeros are stripped but one digit is always kept: "00.01" gives "0.1" and "10.02"
        // gives "10.2". String.split drops a trailing dot, so "1." gives "1".
        return java.util.Arrays.stream(nameId.split("\\."))
                .map(part -> part.replaceFirst("^0+(?=\\d)", ""))
                .collect(Collectors.joining("."));
    }

    // ---------------------------------------------------------------- communications

    /**
     * The phone as Sabre takes it: the digits of its country and city codes and of its number.
     */
    public static String buildPhoneNumber(Communication communication) {
        // For example, country "+7", city "(495)" and number "123-45-67" give 74951234567.
        return (MiscUtil.guarded(communication.getCountryCode()) + MiscUtil.guarded(communication.getCityCode())
                + MiscUtil.guarded(communication.getSense())).replaceAll("[^0-9]", "");
    }

    /**
     * Whether Sabre takes the phone: 5 to 20 digits.
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }

    /**
     * Whether e-mails of the PNR are sent with their type (BC for the agency, CC for a client): the
     * installation's switch, the system property com.evtavan.xtrip.common.gds.sabre.includeBCEmailType.
     */
    public static boolean isIncludeBCEmailType(SalesContext salesContext) {
        // Only the exact text true turns this on; TRUE does not. The property is read on every
        // call.
        return "true".equals(System.getProperty("com.evtavan.xtrip.common.gds.sabre.includeBCEmailType"));
    }

    /**
     * Whether the client's code may be sent as the PNR's customer number (DK): 6 to 10 digits, or
     * with the weaker check up to 10 letters and digits.
     */
    public static boolean isValidDkNumber(String dkNumber, boolean weaker) {
        return dkNumber != null && (weaker ? DK_NUMBER_WEAKER : DK_NUMBER).matcher(dkNumber).matches();
    }

    // ---------------------------------------------------------------- reservations

    /**
     * The record locator of the reservation's Sabre PNR.
     */
    public static String getRecordLocator(Reservation reservation) {
        return CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT);
    }

    /**
     * The ticket numbers of the reservation's air products as the PNR's ticketing lines show them:
     * the carrier's three digits and the ten of the blank.
     */
    public static Set<String> getTicketNumbersInTicketingLinesFormat(Reservation reservation) {
        return getTicketNumbersInTicketingLinesFormat(AirProductHelper.getAirProductsList(reservation));
    }

    public static Set<String> getTicketNumbersInTicketingLinesFormat(List<Product> products) {
        Set<String> result = new LinkedHashSet<>();
        for (Product product : products) {
            if (!TextUtil.isBlank(product.getSystemNumber())) {
                // Carrier number 555 and system number 1234567890 give 5551234567890. Products
                // without a system number are skipped, and duplicates collapse in first-seen
                // order.
                result.add(MiscUtil.guarded(product.getCarrierNumber()) + product.getSystemNumber());
            }
        }
        return result;
    }

    /**
     * The codes of the carriers that market the flight's segments.
     */
    public static Collection<String> getMarketingCarrierCodes(Flight flight) {
        // Codes are kept in first-seen order without repeats, so SU, SU, AF give SU, AF.
        Set<String> result = new LinkedHashSet<>();
        for (FlightSegment segment : FlightHelper.getSegments(flight)) {
            result.add(getNativeCode(segment.getAirline()));
        }
        return result;
    }

    public static Collection<String> getMarketingCarrierCodes(Product product) {
        Set<String> result = new LinkedHashSet<>();
        for (Segment segment : AirProductHelper.getProductSegmentsList(product)) {
            result.add(getNativeCode(segment.getAirline()));
        }
        return result;
    }

    /**
     * The agency's PCC of the account's primary PCC: that of the sales point of the sale, else of
     * any sales point.
     */
    public static Pcc getPcc(SabreGdsAccount account, SalesContext salesContext) {
        // With no sales context, a null sales point is passed on.
        return PccHelper.findPccGds(account.getPrimaryPCC(), GdsName.SABRE, salesContext == null ? null : salesContext.getSalesPoint());
    }

    /**
     * Whether the certification of the Sabre connection is being run: the system property
     * com.evtavan.xtrip.common.gds.sabre.certComplianceMode is true.
     */
    public static boolean isCertComplianceMode() {
        // Only the exact text true turns this on. The property is read on every call.
        return "true".equals(System.getProperty("com.evtavan.xtrip.common.gds.sabre.certComplianceMode"));
    }

    // ---------------------------------------------------------------- commissions and blanks

    /**
     * The vendor's commissions of the passenger type as the one commission Sabre prices with: their
     * rate, else their amount.
     */
    public static Commission getTotalVendorCommissionForSabre(Flight flight, DictionaryReference<PassengerType> passengerType) {
        return forSabre(FlightHelper.getTotalVendorCommission(flight, passengerType));
    }

    /**
     * The vendor's commissions of the product as the one commission Sabre prices with.
     */
    public static Commission getTotalVendorCommissionForSabre(Product product) {
        Collection<Commission> commissions = GeneralProductHelper.filterCommissions(AirProductHelper.getUnmodifiableCommissions(product, ContractType.VENDOR),
                GeneralProductHelper.commissionPropertyTypes, null, null);
        // The product's vendor commissions are merged into one VENDOR commission carrying both the
        // total amount and the combined rate.
        Commission result = new Commission();
        result.setContractType(ContractType.VENDOR);
        result.setEquivalentAmount(AirProductHelper.calculateCommissionsEquivalentValue(commissions));
        result.setRate(AirProductHelper.calculateCommissionsRateAsDouble(commissions, true));
        return forSabre(result);
    }

    private static Commission forSabre(Commission commission) {
        // With neither a rate nor an amount, the amount becomes zero, so a commission value is
        // always sent. The given object is changed, not a copy.
        if (commission.getRate() == null && commission.getEquivalentAmount() == null) {
            commission.setEquivalentAmount(BigDecimal.ZERO);
        }
        return commission;
    }

    /**
     * Whether the blank owner is the Transport Clearing House: the organization of its airline
     * code (else its own code) \u04281.
     */
    public static boolean isTchBlankOwner(EntityReference<Organization> blankOwner) {
        if (blankOwner == null) {
            return false;
        }
        EntityContainer<Organization> ctr = EntityStorage.get().resolve(blankOwner);
        if (ctr == null) {
            return false;
        }
        Organization owner = ctr.getEntity();
        // The owner's airline code is preferred; the owner's own code is used only when it has no
        // airline.
        return TCH.equals(owner.getAirline() == null ? owner.getCode() : owner.getAirline().getCode());
    }

    /**
     * Whether the carrier is Aeroflot (SU).
     */
    public static boolean isSu(DictionaryReference<Airline> carrier) {
        // A carrier without an IATA code is not treated as SU.
        return SU.equals(getNativeCodeOrNull(carrier));
    }

    /**
     * Whether the product is an Aeroflot ticket on a BSP blank.
     */
    public static boolean isSuOnBsp(Product product) {
        return isSu(product.getCarrier()) && AirProductHelper.isBSPTicket(product);
    }

    /**
     * Whether the flight is sold as an Aeroflot ticket on a BSP blank of the sale's sales point.
     */
    public static boolean isSuOnBsp(Flight flight, SalesContext salesContext) {
        return isSuOnBsp(flight.getCarrier(), flight.getBlankOwner(), salesContext == null ? null : salesContext.getSalesPoint());
    }

    /**
     * Whether Aeroflot (SU) is sold on a BSP blank: the blank owner is no TCH and the sales point
     * has an open validator of it.
     */
    public static boolean isSuOnBsp(DictionaryReference<Airline> carrier, EntityReference<Organization> blankOwner, EntityReference<SalesPoint> salesPoint) {
        // The checks that need no storage lookup come first, so the sales point is only resolved
        // for an SU carrier on a non-TCH blank.
        if (!isSu(carrier) || blankOwner == null || salesPoint == null || isTchBlankOwner(blankOwner)) {
            return false;
        }
        EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(salesPoint);
        if (ctr == null) {
            return false;
        }
        Date now = new Date();
        for (Validator validator : ctr.getEntity().getValidators()) {
            // Both bounds count as open: a validator opened or closed at exactly now is valid, and
            // a null bound has no limit on that side.
            if (blankOwner.equals(validator.getBlankOwner()) && (validator.getOpened() == null || !validator.getOpened().after(now))
                    && (validator.getClosed() == null || !validator.getClosed().before(now))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- host displays and dates

    /**
     * The first group of the pattern's first match in the host's display; null where it does not
     * match.
     */
    public static String parseSingleValue(String output, Pattern pattern) {
        if (output == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(output);
        // find looks for the first match anywhere, not a whole-text match. A pattern without a
        // capturing group makes group(1) throw.
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * A date and time sent without a year (pattern such as MM-dd'T'HH:mm, or MM-dd for the start of
     * the day), in the year that puts it today or later.
     */
    public static LocalDateTime parseLocalDateTimeWithoutYear(String value, String pattern) {
        // English is used so that month names do not depend on the default locale. The pattern
        // must yield a month and day, or MonthDay.from throws.
        TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).parse(value);
        // An hour without minutes takes minute 0, and no hour at all gives midnight. Seconds are
        // not read.
        LocalTime time = parsed.isSupported(ChronoField.HOUR_OF_DAY) ? LocalTime.of(parsed.get(ChronoField.HOUR_OF_DAY),
                parsed.isSupported(ChronoField.MINUTE_OF_HOUR) ? parsed.get(ChronoField.MINUTE_OF_HOUR) : 0) : LocalTime.MIDNIGHT;
        return LocalDateTime.of(inComingYear(MonthDay.from(parsed)), time);
    }

    /**
     * A date sent without a year, in the year that puts it today or later.
     */
    public static LocalDate parseLocalDateWithoutYear(String value, String pattern) {
        return inComingYear(MonthDay.from(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).parse(value)));
    }

    /**
     * A date and time sent without a year, in the time zone given.
     */
    public static ZonedDateTime parseDateTimeWithoutYear(String value, String pattern, ZoneId zone) {
        // A null zone means the system default zone.
        return parseLocalDateTimeWithoutYear(value, pattern).atZone(zone == null ? ZoneId.systemDefault() : zone);
    }

    private static LocalDate inComingYear(MonthDay monthDay) {
        // Today is taken in the system default zone.
        LocalDate today = LocalDate.now();
        LocalDate result = monthDay.atYear(today.getYear());
        // Today's own month and day stays in this year. If today is mid-December, 01-10 moves to
        // January of next year. A leap day 02-29 becomes 02-28 when it lands in a non-leap year.
        return result.isBefore(today) ? monthDay.atYear(today.getYear() + 1) : result;
    }

    // ---------------------------------------------------------------- parameters of a passenger's flight

    /**
     * What a passenger's title is built with (SabrePassiveSegmentsUtil.SabreAviaParametersProvider):
     * the tariff, carrier and blank of the flight or ticket and the passenger's age on the first
     * departure.
     */
    public interface SabreAviaParametersProvider extends SabrePassiveSegmentsUtil.SabreAviaParametersProvider {
    }

    /**
     * The parameters of a passenger booked on a flight.
     */
    public static class FlightParametersProvider implements SabreAviaParametersProvider {

        private final Flight flight;
        private final Period age;

        public FlightParametersProvider(Flight flight, Passport passport) {
            this.flight = flight;
            // Age is taken on the first departure. Without a birthday or a departure time it is
            // zero, giving *00 and *00MTHS.
            this.age = age(passport == null ? null : passport.getBirthday(), FlightHelper.getFirstDepartureTime(flight));
        }

        @Override
        public boolean isSubsidizedTariff() {
            return flight.isSubsidizedTariff();
        }

        @Override
        public boolean isSuCarrier() {
            return isSu(flight.getCarrier());
        }

        @Override
        public boolean isNoInfGenderSuffix() {
            // Flight bookings always get the infant gender suffix.
            return false;
        }

        @Override
        public boolean isTchBlankOwner() {
            return SabreHelper.isTchBlankOwner(flight.getBlankOwner());
        }

        @Override
        public int getAgeInYears() {
            return age.getYears();
        }

        @Override
        public int getAgeInMonths() {
            // The whole span in months, with days dropped: 1 year 5 months gives 17.
            return (int) age.toTotalMonths();
        }
    }

    /**
     * The parameters of the passenger of a ticket (air product), as SabrePassiveSegmentsUtil gives
     * them.
     */
    public static class ProductParametersProvider implements SabreAviaParametersProvider {

        private final SabrePassiveSegmentsUtil.SabreAviaParametersProvider parameters;

        public ProductParametersProvider(Product product) {
            // The provider is fetched once here, and every method below delegates to it.
            this.parameters = SabrePassiveSegmentsUtil.getAviaProvider(product);
        }

        @Override
        public boolean isSubsidizedTariff() {
            return parameters.isSubsidizedTariff();
        }

        @Override
        public boolean isSuCarrier() {
            return parameters.isSuCarrier();
        }

        @Override
        public boolean isNoInfGenderSuffix() {
            return parameters.isNoInfGenderSuffix();
        }

        @Override
        public boolean isTchBlankOwner() {
            return parameters.isTchBlankOwner();
        }

        @Override
        public int getAgeInYears() {
            return parameters.getAgeInYears();
        }

        @Override
        public int getAgeInMonths() {
            return parameters.getAgeInMonths();
        }
    }

    private static Period age(Date birthday, Date date) {
        if (birthday == null || date == null) {
            return Period.ZERO;
        }
        ZoneId zone = ZoneId.systemDefault();
        // Both instants are read in the system default zone. Only calendar days count, so the time
        // of day has no effect.
        return Period.between(birthday.toInstant().atZone(zone).toLocalDate(), date.toInstant().atZone(zone).toLocalDate());
    }
}
