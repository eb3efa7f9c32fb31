/*
 * Static helpers that translate the booking model into Farelogix request objects and copy
 * Farelogix response data back onto it. Dictionary references become native codes through the two
 * translators, and enum conversions use the lookup maps filled in the static block.
 * `updateProduct` replaces a product's fares and taxes from a priced traveler group and fills each
 * segment's fare basis, baggage, validity dates and a serialized remarks search context, which
 * `getFareRefKey` later reads back. Amount helpers divide integer amounts by a power of ten, using
 * decimal counts taken either from a `CurrencyInfo` or from the currency codes in tax breakdowns.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.farelogix.ndc.CurrCode;
import com.evtavan.farelogix.ndc.CurrencyAmountOptType;
import com.evtavan.farelogix.ndc.FareComponentType;
import com.evtavan.farelogix.ndc.FareDetailType;
import com.evtavan.farelogix.ndc.FarePriceDetailType;
import com.evtavan.farelogix.ndc.TaxDetailType;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixRemarksSearchContext;
import com.evtavan.xtrip.common.gds.model.DocaAddressType;
import com.evtavan.xtrip.common.gds.model.DocaInformation;
import com.evtavan.xtrip.common.gds.model.DocoInformation;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Carrier;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.EmailAddressType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Equipment;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareBasisCode;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightEvent;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FlightPriceClass;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PhoneType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PricingInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PrivateFares;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerRS;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.ISODateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FarelogixHelper {

    /**
     * Uses java.time patterns, while the conversion methods below work with Joda types; these
     * constants serve callers that format java.time values.
     */
    public static final DateTimeFormatter DF = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("HH:mm");

    private static final Logger log = LoggerFactory.getLogger(FarelogixHelper.class);

    /**
     * Turns internal dictionary references into Farelogix codes through the FARELOGIX and IATA
     * code systems.
     */
    private static final CodeTranslator translator = new CodeTranslator(CodeSystem.FARELOGIX.name(), CodeSystem.IATA.name());
    /**
     * Also knows the FARELOGIX_RESPONSE code system, so codes seen only in responses can still be
     * resolved back to dictionary entries.
     */
    private static final CodeTranslator responseTranslator = new CodeTranslator(CodeSystem.FARELOGIX.name(), CodeSystem.IATA.name(), CodeSystem.FARELOGIX_RESPONSE.name());

    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> dictRef) {
        return translator.getNativeCode(dictRef);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return responseTranslator.resolveNativeCode(cls, code);
    }

    /**
     * Unlike `resolveNativeCode`, this does not return null: an unresolvable code becomes a
     * developer exception naming the code and the dictionary class.
     */
    public static <D extends BaseDictionary> DictionaryReference<D> getDictReference(Class<D> cls, String code) {
        var result = responseTranslator.resolveNativeCode(cls, code, false);
        if (result == null) {
            throw Xeption.forDeveloper("can't resolve dict code {0} for {1}", code, cls);
        }
        return result;
    }

    /**
     * Joda's `toDateTime(LocalTime)` puts the date and time in the JVM default time zone, so the
     * same local values give different instants on differently zoned servers.
     */
    public static Date calcDateTime(LocalDate localDate, LocalTime localTime) {
        return localDate.toDateTime(localTime).toDate();
    }

    /**
     * `LocalTime.parse` accepts ISO time text such as "14:30" and throws on other formats before
     * any date work happens.
     */
    public static Date calcDateTime(LocalDate localDate, String localTimeStr) {
        var localTime = LocalTime.parse(localTimeStr);
        return calcDateTime(localDate, localTime);
    }

    /**
     * Joins the parts as "dateTtime" and parses them as ISO. `toLocalDateTime` drops any offset in
     * the text, so the wall-clock time is kept and read again in the default zone, not converted.
     */
    public static Date toSystemDateTime(String date, String time) {
        var dateTime = String.format("%sT%s", date, time);
        return ISODateTimeFormat.dateTimeParser().parseDateTime(dateTime).toLocalDateTime().toDate();
    }

    public static Date toDate(LocalDate localDate) {
        return localDate == null ? null : localDate.toDate();
    }

    public static LocalDate toLocalDate(Date date) {
        return date == null ? null : new LocalDate(date);
    }

    public static LocalTime toLocalTime(Date date) {
        return date == null ? null : new LocalTime(date);
    }

    /**
     * Whole minutes from begin to end; the long division truncates, so 10:15:50 to 12:45:10 gives
     * 149. An end before the begin gives a negative count.
     */
    public static int getTravelDuration(Date dateBegin, Date dateEnd) {
        return (int) ((dateEnd.getTime() - dateBegin.getTime()) / (1000 * 60));
    }

    /**
     * Splits the single `Date` into separate Joda date and time fields, both taken in the default
     * time zone.
     */
    public static FlightEvent buildFlightEvent(DictionaryReference<GeoLocation> locationRef, Date date) {
        FlightEvent result = new FlightEvent();

        result.setAirportCode(getNativeCode(locationRef));
        result.setDate(toLocalDate(date));
        result.setTime(toLocalTime(date));
        return result;
    }

    public static Carrier buildCarrier(DictionaryReference<Airline> airline, String flightNumber) {
        Carrier result = new Carrier();

        result.setAirlineCode(getNativeCode(airline));
        result.setFlightNumber(flightNumber);

        return result;
    }

    public static Equipment buildEquipment(DictionaryReference<Aircraft> aircraft, String name) {
        Equipment result = new Equipment();

        result.setCode(getNativeCode(aircraft));
        result.setName(name);

        return result;
    }


    /**
     * Created at its declaration, unlike the other maps, which the static block creates. Only MALE
     * and FEMALE have entries, so any other gender converts to null.
     */
    private static Map<Gender, com.evtavan.xtrip.server.gds.farelogix.model.common.Gender> genderMap = new HashMap<>();
    private static Map<PassportType, PNRCreateRQ.DocType> passportTypeMap;
    private static Map<CommunicationType, PhoneType> phoneTypeMap;
    private static Map<CommunicationType, EmailAddressType> emailAddressTypeMap;
    private static Map<ClassOfService, String> serviceClassMap;
    private static Map<String, String> fareCodeTypesMap;
    /**
     * Separator for the list of fare codes kept in a single custom property value; the same
     * character both joins and splits these lists.
     */
    private static String CUSTOM_PROPERTY_FARECODE_SEP = ",";

    static {
        genderMap.put(Gender.MALE, com.evtavan.xtrip.server.gds.farelogix.model.common.Gender.MALE);
        genderMap.put(Gender.FEMALE, com.evtavan.xtrip.server.gds.farelogix.model.common.Gender.FEMALE);

        passportTypeMap = new HashMap<>();
        passportTypeMap.put(PassportType.ALIENRESIDENTCARD, PNRCreateRQ.DocType.ALIEN_RESIDENT_CARD);
        passportTypeMap.put(PassportType.PERMANENTRESIDENTCARD, PNRCreateRQ.DocType.PERMANENT_RESIDENT_CARD);
        passportTypeMap.put(PassportType.TRAVELDOCUMENT, PNRCreateRQ.DocType.TRAVEL_DOCUMENT);
        passportTypeMap.put(PassportType.FACILITATIONDOCUMENT, PNRCreateRQ.DocType.FACILITATION_DOCUMENT);
        passportTypeMap.put(PassportType.MILITARYID, PNRCreateRQ.DocType.MILITARY);
        passportTypeMap.put(PassportType.NATURALIZATIONCERTIFICATE, PNRCreateRQ.DocType.NATURALIZATION_CERTIFICATE);
        passportTypeMap.put(PassportType.BORDERCROSSINGCARD, PNRCreateRQ.DocType.BORDER_CROSSING_CARD);

        phoneTypeMap = new HashMap<>();
        phoneTypeMap.put(CommunicationType.MOBILE, PhoneType.MOBILE);
        phoneTypeMap.put(CommunicationType.HOME_PHONE, PhoneType.HOME);
        phoneTypeMap.put(CommunicationType.WORK_PHONE, PhoneType.BUSINESS);
        phoneTypeMap.put(CommunicationType.AGENCY, PhoneType.AGENCY);
        phoneTypeMap.put(CommunicationType.FAX, PhoneType.FAX);

        emailAddressTypeMap = new HashMap<>();
        emailAddressTypeMap.put(CommunicationType.EMAIL, EmailAddressType.OTHER);

        serviceClassMap = new HashMap<>();
        serviceClassMap.put(ClassOfService.ECONOMY, "Y");
        serviceClassMap.put(ClassOfService.BUSINESS, "C");
        serviceClassMap.put(ClassOfService.PREMIUM, "W");
        serviceClassMap.put(ClassOfService.FIRST, "F");

        // Keys are single fare codes as stored in the custom property, and values are the fare
        // type returned by `getFareTypeByCode`. Unknown codes have no entry.
        fareCodeTypesMap = new HashMap<>();
        fareCodeTypesMap.put("70E", "A35F");
        fareCodeTypesMap.put("70F", "CA35");
        fareCodeTypesMap.put("70H", "CDDF");
        fareCodeTypesMap.put("70J", "PUBL");
        fareCodeTypesMap.put("70K", "DDFR");
        fareCodeTypesMap.put("70L", "A15F");
        fareCodeTypesMap.put("70M", "CA15");
        fareCodeTypesMap.put("749", "NEGO");
    }

    public static com.evtavan.xtrip.server.gds.farelogix.model.common.Gender convertGenderToGds(Gender value) {
        return genderMap.get(value);
    }

    public static Gender convertGenderFromGds(com.evtavan.xtrip.server.gds.farelogix.model.common.Gender gdsValue) {
        // Reverse lookup over `genderMap`, so only the two mapped GDS genders can come back as a
        // domain value.
        return CollectionUtil.getKeyByValue(genderMap, gdsValue);
    }

    /**
     * MALE always gives "MR". Every other value, null included, falls through to an age check: a
     * passenger type that is neither child nor infant category gives "MRS", otherwise "MISS".
     */
    public static String getTravellerTitle(Gender gender, DictionaryReference<PassengerType> passengerType) {
        if (Gender.MALE.equals(gender)) {
            return "MR";
        }

        var isAdult = !DictHelper.isChildPassengerTypeCategory(passengerType) && !DictHelper.isInfantPassengerTypeCategory(passengerType);

        return isAdult ? "MRS" : "MISS";
    }

    public static PNRCreateRQ.DocType convertPassportTypeToGds(PassportType value) {
        // `HashMap.get` also returns null for a null key, so null and every type without an entry
        // here, ordinary passports among them, become PASSPORT.
        var docType = passportTypeMap.get(value);
        return docType == null ? PNRCreateRQ.DocType.PASSPORT : docType;
    }

    public static PhoneType convertPhoneTypeToGds(CommunicationType value) {
        // Only the five phone-like communication types map. EMAIL and any other type return null,
        // and callers have to handle that.
        return phoneTypeMap.get(value);
    }

    public static EmailAddressType convertEmailAddressTypeToGds(CommunicationType value) {
        return emailAddressTypeMap.get(value);
    }

    public static String convertServiceClassToGds(ClassOfService value) {
        return serviceClassMap.get(value);
    }

    /**
     * Reverse lookup over `serviceClassMap`, for example "C" gives BUSINESS.
     */
    public static ClassOfService convertServiceClassFromGds(String value) {
        return CollectionUtil.getKeyByValue(serviceClassMap, value);
    }

    /**
     * A blank value gives null. A list with several codes gives "BOTH" and the map is not
     * consulted, so "70E,749" returns "BOTH". A single code returns its mapped type, or null when
     * the code is unknown.
     */
    public static String getFareTypeByCode(String fareCode) {
        if (TextUtil.isBlank(fareCode)) {
            return null;
        }

        // `String.split` drops trailing empty strings, so "70E," has length one and is looked up
        // as "70E".
        String[] fareCodes = fareCode.split(CUSTOM_PROPERTY_FARECODE_SEP);
        if (fareCodes.length > 1) {
            return "BOTH";
        }

        return fareCodeTypesMap.get(fareCodes[0]);
    }

    /**
     * An empty or null collection gives null, not an empty string, so callers can tell that no
     * fare codes exist.
     */
    public static String buildFareCode2CustomProperty(Collection<String> fareCodes) {
        if (CollectionUtil.isEmpty(fareCodes)) {
            return null;
        }

        return TextUtil.join(CUSTOM_PROPERTY_FARECODE_SEP, fareCodes, true);
    }

    /**
     * Merges the fare-code lists stored on both flights under "farelogix-fare-code". The set
     * removes duplicates, so "70E,749" and "749" merge to two codes, but their order in the result
     * is the HashSet's order.
     */
    public static String joinFareCodes2CustomProperty(Flight fl1, Flight fl2) {
        String value1 = NamedValueHelper.getValueForName("farelogix-fare-code", fl1.getCustomProperties());
        String value2 = NamedValueHelper.getValueForName("farelogix-fare-code", fl2.getCustomProperties());

        Set<String> resultSet = new HashSet<>();

        if (!TextUtil.isBlank(value1)) {
            resultSet.addAll(Arrays.asList(value1.split(CUSTOM_PROPERTY_FARECODE_SEP)));
        }
        if (!TextUtil.isBlank(value2)) {
            resultSet.addAll(Arrays.asList(value2.split(CUSTOM_PROPERTY_FARECODE_SEP)));
        }

        // When both flights have no codes the set is empty, and this returns null.
        return FarelogixHelper.buildFareCode2CustomProperty(resultSet);
    }

    /**
     * Builds the context from the fare basis code's value, code and price class, then serializes
     * it to a string. `convertToRemarksSearchContext` parses that string back, and `getFareRefKey`
     * depends on that round trip. `fareBasisCode` must not be null.
     */
    public static String buildRemarksSearchContext(String segmentKey, FareBasisCode fareBasisCode, String fareRefKey, String fareType, String source) throws Exception {
        FarelogixRemarksSearchContext ctx = new FarelogixRemarksSearchContext();
        ctx.setSegmentKey(segmentKey);
        ctx.setFareBasis(fareBasisCode.getValue());
        ctx.setPriceClassCode(fareBasisCode.getCode());
        ctx.setPriceClassName(fareBasisCode.getPriceClass());
        ctx.setFareRefKey(fareRefKey);
        ctx.setFareType(fareType);
        ctx.setSource(source);
        // Uid is cleared explicitly so the serialized context never carries one.
        ctx.setUid(null);
        return XSUtil.toString(ctx);
    }

    public static FarelogixRemarksSearchContext convertToRemarksSearchContext(String contextStr) throws Exception {
        FarelogixRemarksSearchContext result = new FarelogixRemarksSearchContext();
        XUtil.fromString(contextStr, result);
        return result;
    }

    /**
     * Only the first fare info is used. A segment without fare infos gives null, while a fare info
     * without a parsable context string fails inside the parser.
     */
    public static String getFareRefKey(FlightSegment fs) throws Exception {
        if (fs.getFareInfos().isEmpty()) {
            return null;
        }
        var fareInfo = fs.getFareInfos().get(0);
        var ctx = convertToRemarksSearchContext(fareInfo.getRemarksSearchContext());
        return ctx.getFareRefKey();
    }

    /**
     * Reads the price class from the segment's custom properties. Null means both values are
     * blank; when only one is present, the other stays blank in the result.
     */
    public static FlightPriceClass buildPriceClass(FlightSegment fs) {
        String priceClassCode = NamedValueHelper.getValueForName("farelogix-fareDetail-priceClass-code", fs.getCustomProperties());
        String priceClassName = NamedValueHelper.getValueForName("farelogix-fareDetail-priceClass-name", fs.getCustomProperties());

        if (TextUtil.isBlank(priceClassCode) && TextUtil.isBlank(priceClassName)) {
            return null;
        }

        var result = new FlightPriceClass();
        result.setCode(priceClassCode);
        result.setName(priceClassName);
        return result;
    }

    public static PricingInfo.Restrictions buildStandardRestrictions() {
        var result = new PricingInfo.Restrictions();
        // Minimum Stay, Maximum Stay, and Advance purchase restrictions
        result.setMinimumStay(true);
        result.setMaximumStay(true);
        result.setAdvance(true);
        // a flag to indicate that there are restrictions.
        result.setPenalty(true);
        return result;
    }

    /**
     * The office `pcc` argument is sent with a fixed provider value.
     */
    public static PrivateFares buildStandardPrivateFares(String pcc) {
        var result = new PrivateFares();
        result.setOffice(new PrivateFares.Office());
        result.getOffice().setProvider("F1");
        result.getOffice().setValue(pcc);
        return result;
    }

    /**
     * The infant flag decides which name on each GDS traveler is compared: the attached infant or
     * the traveler's own name. The first match is returned, and null means there is none.
     */
    public static TravelerRS findGdsTraveller(Traveller traveller, boolean isInfant, List<TravelerRS> travelers) {
        for (TravelerRS tr : travelers) {
            if (isInfant) {
                if (isSameTraveller(traveller, tr.getInfant())) {
                    return tr;
                }
            } else if (isSameTraveller(traveller, tr.getTravelerName())) {
                return tr;
            }
        }
        return null;
    }

    /**
     * A traveler matches only when birthday, surname and given name all agree. The model names are
     * upper-cased but the GDS names are compared as given, so a GDS name in mixed case never
     * matches. A missing infant record (null) is a non-match.
     */
    public static boolean isSameTraveller(Traveller traveller, TravelerInfo gdsTraveler) {
        if (gdsTraveler == null) {
            return false;
        }
        Passport passport = traveller.getPassport();
        // The birthday becomes a Joda `LocalDate` in the default zone, so both sides are compared
        // as calendar dates and not as instants.
        if (!MiscUtil.equals(FarelogixHelper.toLocalDate(passport.getBirthday()), gdsTraveler.getDateOfBirth())) {
            return false;
        }
        if (!MiscUtil.equals(passport.getLastName().toUpperCase(), gdsTraveler.getSurname())) {
            return false;
        }
        if (!MiscUtil.equals(passport.getFirstName().toUpperCase(), gdsTraveler.getGivenName())) {
            return false;
        }
        return true;
    }

    /**
     * The segment's GDS id is the key; `updateProduct` also uses it as the segment reference when
     * matching fare rules.
     */
    public static String buildProductSegmentKey(Segment segment) {
        return segment.getGdsId();
    }

    /**
     * Produces "productGdsId:segmentGdsId", a different key format from `buildProductSegmentKey`;
     * the two keys are not interchangeable.
     */
    public static String buildProductSegmentKeyOld(Product product, Segment segment) {
        return String.format("%s:%s", product.getGdsId(), segment.getGdsId());
    }

    /**
     * Call this with the traveler group that priced this product, and with the currency info for
     * that response. Fares and taxes are cleared first so repeated updates replace values and do
     * not add to them. Each product segment must have a fare rule segment reference equal to its
     * GDS id, or the whole update stops with an exception. Segments handled before that point have
     * already been changed.
     */
    public static void updateProduct(Product product, PNRViewRS.TravelerGroupRS tg, CurrencyInfo currencyInfo, String fareType, String source) throws Exception {
        product.setFareCalculationData(tg.getFareRules().getFareCalculation());
        product.setEndorsement(calcEndorsement(tg.getFareRules()));

        // Exactly one fare and one tax per GDS tax remain afterwards.
        product.getFares().clear();
        product.getTaxes().clear();
        product.getFares().add(createProductFare(tg.getPrice(), currencyInfo));
        product.getTaxes().addAll(buildTaxes(tg.getPrice(), currencyInfo));

        for (Segment seg : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            var pair = FarelogixHelper.getFareInfoAndSegment(tg.getFareRules(), seg.getGdsId());

            if (pair == null) {
                throw Xeption.forDeveloper("can't find segment for ref={0}", seg.getGdsId());
            }

            FareGroup.FareInfo gdsFi = pair.getFirst();
            FareGroup.RelatedSegment gdsSeg = pair.getSecond();

            seg.setFareBasis(gdsFi.getFareBasisCode().getValue());
            seg.setRemarksSearchContext(buildRemarksSearchContext(buildProductSegmentKey(seg), gdsFi.getFareBasisCode(), gdsFi.getFareRefKey(), fareType, source));

            // The baggage allowance text is parsed into the model's luggage structure.
            seg.setLuggageInfo(AirProductHelper.parseLuggageInfo(gdsSeg.getBaggageAllowance()));

            // The dates are not-valid-before and not-valid-after; a null GDS date stays null.
            seg.setNotValidBefore(FarelogixHelper.toDate(gdsSeg.getNvb()));
            seg.setNotValidAfter(FarelogixHelper.toDate(gdsSeg.getNva()));
        }
    }

    private static String calcEndorsement(FareGroup.FareRules fareRules) {
        // Endorsement lines become one "/"-separated string.
        return TextUtil.join("/", fareRules.getEndorsements());
    }

    private static ProductFare createProductFare(FareGroup.Price price, CurrencyInfo currencyInfo) {
        ProductFare fare = new ProductFare();

        // The same scaled amount fills the equivalent fare and the base fare, both in the response
        // currency. Two decimals turn a raw 15000 into 150.00.
        fare.setEquivalentFare(applyNumberOfDecimals(price.getBaseFare().getAmount(), currencyInfo));
        fare.setBaseFare(MoneyHelper.buildMoney(fare.getEquivalentFare(), currencyInfo.getCurrencyCode()));
        return fare;
    }

    private static List<Tax> buildTaxes(FareGroup.Price price, CurrencyInfo currencyInfo) {
        var result = new ArrayList<Tax>();

        // Each GDS tax becomes one tax keyed by its designator, scaled with the same currency info
        // as the fare.
        for (var gdsTax : price.getTaxes().getTaxes()) {
            var tax = new Tax();
            tax.setCode(gdsTax.getDesignator());
            tax.setEquivalentAmount(applyNumberOfDecimals(gdsTax.getAmount(), currencyInfo));
            tax.setAmount(MoneyHelper.buildMoney(tax.getEquivalentAmount(), currencyInfo.getCurrencyCode()));
            result.add(tax);
        }

        return result;
    }

    /**
     * Scans fare infos in response order and returns the first fare info that has a related
     * segment with this id, paired with that segment. Null means no fare rule covers the segment.
     */
    private static MiscUtil.Pair<FareGroup.FareInfo, FareGroup.RelatedSegment> getFareInfoAndSegment(FareGroup.FareRules fareRules, String segElNumber) {
        for (var fi : fareRules.getFareInfos()) {
            for (var relatedSegment : fi.getRelatedSegments()) {
                if (segElNumber.equals(relatedSegment.getSegmentIDRef())) {
                    return MiscUtil.Pair.of(fi, relatedSegment);
                }
            }
        }

        return null;
    }

    /**
     * Returns the first fare group and traveler group whose element numbers contain the traveler's
     * GDS id, so a traveler listed twice always resolves to the earlier group. Null means the
     * traveler has no priced group.
     */
    public static MiscUtil.Pair<FareGroupRS, PNRViewRS.TravelerGroupRS> findTravelerGroup(String gdsId, PNRViewRS response) {
        for (FareGroupRS fg : response.getFareGroups()) {
            for (PNRViewRS.TravelerGroupRS tg : fg.getTravelerGroups()) {
                if (tg.getTravelerElementNumbers().contains(gdsId)) {
                    return MiscUtil.Pair.of(fg, tg);
                }
            }
        }
        return null;
    }

    /**
     * Only DESTINATION and RESIDENCE are supported; any other address type throws, and this also
     * makes `buildStayingAt` fail.
     */
    public static PNRCreateRQ.AddressType convertDocaAddressType(DocaAddressType type) {
        switch (type) {
            case DESTINATION:
                return PNRCreateRQ.AddressType.DESTINATION_ADDRESS;
            case RESIDENCE:
                return PNRCreateRQ.AddressType.RESIDENCE_ADDRESS;
        }

        throw Xeption.forDeveloper("unexpected doca address type", type);
    }

    /**
     * Builds one visa entry per DOCO record, then one staying-at entry per DOCA record, all for
     * the same traveler reference. The result is empty when the traveler has neither kind of
     * record.
     */
    public static List<PNRCreateRQ.Apis> buildDocoDocaApis(Traveller traveller, String travelerIDRef, boolean isInfant) {
        var result = new ArrayList<PNRCreateRQ.Apis>();

        traveller.getDocoInformations().forEach(doco -> {
            var docoApis = new PNRCreateRQ.Apis();
            docoApis.setTravelerIDRef(travelerIDRef);
            docoApis.setVisa(buildVisa(doco, isInfant));
            result.add(docoApis);
        });

        traveller.getDocaInformations().forEach(doca -> {
            var docoApis = new PNRCreateRQ.Apis();
            docoApis.setTravelerIDRef(travelerIDRef);
            docoApis.setStayingAt(buildStayingAt(doca, isInfant));
            result.add(docoApis);
        });

        return result;
    }

    private static PNRCreateRQ.Visa buildVisa(DocoInformation doco, boolean isInfant) {
        var result = new PNRCreateRQ.Visa();

        // The document type is always VISA, whatever the DOCO record holds.
        result.setDocType(PNRCreateRQ.VisaDocType.VISA);
        result.setDocNumber(doco.getVisaNumber());
        result.setPlaceOfBirth(getPlaceOfBirth(doco));
        result.setPlaceOfIssue(doco.getVisaIssuePlace());
        result.setIssueDate(toLocalDate(doco.getVisaIssueDate()));
        // The issuing country is optional; when absent the field stays unset and no code lookup
        // runs.
        if (doco.getVisaApplicableCountry() != null) {
            result.setIssuedForCountry(getNativeCode(doco.getVisaApplicableCountry()));
        }
        result.setInfantOnLap(isInfant);

        return result;
    }

    /**
     * Joins city, state and, when present, the native country code with spaces, for example a
     * city, a state code and a country code as one string.
     */
    private static String getPlaceOfBirth(DocoInformation doco) {
        List<String> parts = new ArrayList<>();

        parts.add(doco.getPlaceOfBirthCity());
        parts.add(doco.getPlaceOfBirthState());
        if (doco.getPlaceOfBirthCountry() != null) {
            parts.add(getNativeCode(doco.getPlaceOfBirthCountry()));
        }

        return TextUtil.join(" ", parts, true);
    }

    /**
     * Gathers tax breakdowns from every fare component's price, plus the breakdown on the fare
     * detail's overall price, and builds the decimals map from them. A null fare detail or missing
     * pieces give an empty list, so the result is an empty map, not an exception.
     */
    public static Map<String, Integer> findMyNumberOfDecimalsMap(FareDetailType fareDetail) {
        List<TaxDetailType.Breakdown> breakdowns = Optional.ofNullable(fareDetail)
                .map(FareDetailType::getFareComponentList)
                .map(e -> e.stream()
                        .filter(Objects::nonNull)
                        .map(FareComponentType::getPrice)
                        .filter(Objects::nonNull)
                        .map(FarePriceDetailType::getTaxes)
                        .filter(Objects::nonNull)
                        .map(TaxDetailType::getBreakdown)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList())
                )
                .orElse(new ArrayList<>());

        // The overall price breakdown is added last, so its decimals win over a component's for
        // the same currency when the map is built.
        Optional.ofNullable(fareDetail)
                .map(FareDetailType::getPrice)
                .map(FarePriceDetailType::getTaxes)
                .map(TaxDetailType::getBreakdown)
                .ifPresent(breakdowns::add);

        return buildNumberOfDecimals(breakdowns);
    }

    /**
     * Collects every currency code found on tax collection points. Codes with a blank string or
     * with zero or missing decimals are dropped, because they would not change an amount.
     */
    public static Map<String, Integer> buildNumberOfDecimals(List<TaxDetailType.Breakdown> breakdowns) {
        List<CurrCode> currCodeList = breakdowns.stream()
            .map(TaxDetailType.Breakdown::getTaxList)
            .filter(Objects::nonNull)
            .flatMap(e -> e.stream()
                .map(TaxDetailType.Breakdown.Tax::getCollectionPointList)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .map(TaxDetailType.Breakdown.Tax.CollectionPoint::getCurrCode)
                .filter(Objects::nonNull)
                .filter(cc -> TextUtil.nonBlank(cc.getString()) && cc.getNumberOfDecimals() != null && cc.getNumberOfDecimals() > 0)
                .collect(Collectors.toList()).stream()
            )
            .collect(Collectors.toList());

        // The merge function keeps the later value on a duplicate code: one point saying two
        // decimals for a currency and a later one saying three give three.
        return currCodeList.stream()
                .collect(Collectors.toMap(CurrCode::getString, CurrCode::getNumberOfDecimals, (k, v) -> v));
    }

    public static BigDecimal applyNumberOfDecimals(CurrencyAmountOptType currencyAmount, Map<String, Integer> numberOfDecimalsMap) {
        return applyNumberOfDecimals(currencyAmount.getDecimal(), currencyAmount.getCode(), numberOfDecimalsMap);
    }

    /**
     * The amount comes back unchanged when the code is blank, the amount is null, the map is empty
     * or the currency has no entry; otherwise it is divided by ten to the mapped decimals.
     */
    public static BigDecimal applyNumberOfDecimals(BigDecimal amount, String code, Map<String, Integer> numberOfDecimalsMap) {
        if (TextUtil.nonBlank(code) && amount != null && !numberOfDecimalsMap.isEmpty()) {
            Integer number = numberOfDecimalsMap.get(code);
            if (number != null) {
                return calculationAmount(amount, number);
            }
        }
        return amount;
    }

    /**
     * The decimals come from the response currency; null or zero leave the amount as it is. Unlike
     * the map variant, a null amount is not checked here.
     */
    public static BigDecimal applyNumberOfDecimals(BigDecimal amount, CurrencyInfo currencyInfo) {
        if (currencyInfo.getNumberOfDecimals() != null && currencyInfo.getNumberOfDecimals() > 0) {
            return calculationAmount(amount, currencyInfo.getNumberOfDecimals());
        }
        return amount;
    }

    /**
     * Shifts the decimal point left and sets the scale to that many digits, rounding half up:
     * 12345 with 2 decimals becomes 123.45, and 12345.5 with 2 becomes 123.46.
     */
    private static BigDecimal calculationAmount(BigDecimal amount, Integer numberOfDecimals) {
        return amount.divide(BigDecimal.valueOf((int) Math.pow(10, numberOfDecimals)), numberOfDecimals, RoundingMode.HALF_UP);
    }

    private static PNRCreateRQ.StayingAt buildStayingAt(DocaInformation doca, boolean isInfant) {
        var result = new PNRCreateRQ.StayingAt();

        // The address type must be DESTINATION or RESIDENCE, or conversion throws. The country is
        // passed to the translator without a null check, unlike the visa country.
        result.setAddressType(convertDocaAddressType(doca.getType()));
        result.setCountryCode(getNativeCode(doca.getCountry()));
        result.setCity(doca.getCity());
        result.setStateCode(doca.getStateProvince());
        result.setPostalCode(doca.getZipPostalCode());
        result.setAddress(doca.getStreet());
        result.setInfantOnLap(isInfant);

        return result;
    }

    /**
     * Reads the reservation's online record locator of the default type.
     */
    public static String getRecordLocator(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.DEFAULT);
    }
}
