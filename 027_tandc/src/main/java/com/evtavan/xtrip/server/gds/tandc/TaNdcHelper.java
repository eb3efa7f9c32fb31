/*
 * Static helpers that translate between the booking model and the NDC web-service model for one
 * airline distribution channel, in both directions. Outbound builders turn account codes, tour
 * codes, flights, seats and route segments into request fragments such as fare qualifiers,
 * remarks, offers, departure and arrival types and order-item deletions. Inbound parsers read
 * offer items, bag allowances, stop locations, remarks and ticket documents into fares, taxes,
 * luggage info, tech stops and booking-file documents. Dictionary codes pass through two code
 * translators: IATA for most references and a channel-specific system for passenger types. Apart
 * from the constant translators and formatter, the class keeps no state between calls.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeDescription;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.gds.model.GdsOperationProperties;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.tandc.TaNdcCommonHelper;
import com.evtavan.xtrip.common.gds.tandc.model.RemarkSearchContext;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.gds.ExtendedLuggageInfo;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirlineIDType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowancePieceType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowanceWeightType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.CorporateFare;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.DescriptionReferences;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareBasisCodeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareComponentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareDetailType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareQualifierType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FeeSurchargeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightArrivalType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightCOSCoreType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightDepartureType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightDetailType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRequestType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.RemarkType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.StopLocationType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TaxDetailType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TicketDocument;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

public class TaNdcHelper {

    /**
     * Used between tour code and account code in the account remark, so an empty tour code still
     * leaves the account code after the slash.
     */
    public static final String SLASH_SEPARATOR = "/";
    /**
     * Prefixes each airline code in the fare-qualifier company index and account strings.
     */
    private static final String ACCOUNT_COMPANY_INDEX_SEPARATOR = "*";
    private static final String ACCOUNT_SEPARATOR = "#";
    public static final String SFQ_PARTS_SEPARATOR = ";";
    private static final String ACCOUNT_REMARK = "RMRK;";
    private static final String INDICATOR_REMARK = "IND;";

    /**
     * Aircraft code values treated as invalid; it holds the same placeholder that the fare
     * qualifiers put in their airline ID.
     */
    public static final List<String> nonValidAircraftCodes = Arrays.asList("---");

    /**
     * Resolves airlines, locations and other dictionary entries through IATA codes; passenger
     * types use the separate translator below.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.IATA.name());
    private static final CodeTranslator TA_NDC_CODE_TRANSLATOR = new CodeTranslator(CodeSystem.TA_NDC.name());

    /**
     * The false argument is passed straight to CodeTranslator.getNativeCode; every airline and
     * airport code written into requests by this class comes from here.
     */
    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref, false);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }

    /**
     * Converts in the JVM default zone and drops the time of day, so the result is the calendar
     * date the instant falls on locally.
     */
    private static Date convertDateToSql(java.util.Date date) {
        return Date.valueOf(ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()).toLocalDate());
    }

    /**
     * Only these four classes have a request code; PREMIUM_BUSINESS and PREMIUM_FIRST, which
     * parseCabinDesignator can return, fall to the default and throw.
     */
    public static String getClassOfServiceCode(ClassOfService classOfService) {
        switch (classOfService) {
            case ECONOMY:
                return "3";
            case PREMIUM:
                return "4";
            case BUSINESS:
                return "2";
            case FIRST:
                return "1";
            default:
                throw Xeption.forDeveloper("unexpected class of service {0}", classOfService);
        }
    }

    public static String getPassengerTypeCode(DictionaryReference<PassengerType> passengerType) {
        return TA_NDC_CODE_TRANSLATOR.getNativeCode(passengerType);
    }

    public static DictionaryReference<PassengerType> resolvePassengerTypeCode(String code) {
        return TA_NDC_CODE_TRANSLATOR.resolveNativeCode(PassengerType.class, code);
    }

    /**
     * The time string is parsed with LocalTime.parse, so it must be ISO-like, for example "14:30"
     * or "14:30:00"; the result is placed in the JVM default zone.
     */
    public static java.util.Date parseDateTime(Date date, String time) {
        return java.util.Date.from(LocalDateTime.of(date.toLocalDate(), LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * RESIDENCEPERMIT shares the plain passport code; any type not listed throws instead of
     * sending an empty code.
     */
    public static String getPassportTypeCode(PassportType passportType) {
        switch (passportType) {
            case RESIDENCEPERMIT:
            case PASSPORT:
                return "NP"; //passport
            case MILITARYID:
                return "VB"; //military id
            case INTERIMCERTIFICATE:
                return "SPU"; //interim passport
            case DIPLOMATIC:
                return "DP"; //diplomatic passport
            case FOREIGN_NATIONAL_PASSPORT:
                return "FNP"; //foreign passport
            case FOREIGN:
                return "PSP"; //external passport
            case INTERNAL:
                return "PS"; //internal passport
            case BACKTOUSSRCERTIFICATE:
                return "CVV"; //certificate to the USSR
            case BIRTHDAY_NOTIFICATION:
                return "SR"; //birth certificate
            case SERVICE_PASSPORT:
                return "SP"; //service passport
            case CERTIFICATEOFRELEASE:
                return "SPO"; //certificate of release
            case MILITARYCERTIFICATE:
                return "UDL"; //military certificate
            case SEAMANSID:
                return "PM"; //seaman's id
            default:
                throw Xeption.forDeveloper("unexpected passport type {0}", passportType);
        }
    }

    /**
     * Only MALE and FEMALE map to a title; any other value throws.
     */
    public static String getGenderCode(Gender gender) {
        switch (gender) {
            case MALE:
                return "MR";
            case FEMALE:
                return "MS";
            default:
                throw Xeption.forDeveloper("unexpected gender {0}", gender);
        }
    }

    /**
     * Raw cast because AirlineReference is not declared as a DictionaryReference of Airline here.
     */
    public static final DictionaryReference<Airline> KIWI_AIRLINE_REFERENCE = (DictionaryReference) new AirlineReference("KIWI");

    /**
     * Owner codes compared against the owner record locator of a reservation through isSameOwner.
     */
    public static final String KW_OWNER = "KW";
    public static final String SU_OWNER = "SU";
    public static final String CIT_OWNER = "CIT";

    /**
     * Key in a parsed ticket remark whose value holds the gzipped, Base64-encoded PDF receipt.
     */
    private static final String REMARK_ETICKET = "eticket";

    /**
     * Splits on a single space, so "SEG1 SEG2" gives [SEG1, SEG2]; null or blank input gives an
     * empty list, and the returned list is fixed-size.
     */
    public static List<String> splitRefs(String refs) {
        if (TextUtil.isBlank(refs))
            return Collections.emptyList();
        return Arrays.asList(refs.split(" "));
    }

    /**
     * Leaves the request without a qualifier when there are no account codes, so callers may pass
     * null or an empty map.
     */
    public static void addSpecialFareQualifiers(Map<DictionaryReference<Airline>, Collection<String>> accountCodesByAirline, AirShoppingRQ request) {
        if (accountCodesByAirline == null || accountCodesByAirline.isEmpty())
            return;
        AirShoppingRQ.Qualifier qualifier = new AirShoppingRQ.Qualifier();
        qualifier.setSpecialFareQualifiers(buildAirShoppingAccountFareQualifier(accountCodesByAirline));
        request.setQualifier(qualifier);
    }

    // company index: *SU;*SA ; account: *SU#CODE1;*SA#CODE2 (account codes sorted per airline)
    public static FareQualifierType buildAirShoppingAccountFareQualifier(Map<DictionaryReference<Airline>, Collection<String>> accountCodesByAirline) {
        // Airline order follows the key iteration order of the given map, while account codes are
        // sorted per airline. Example: {SU: [B, A], SA: [X]} iterated SU then SA gives company
        // index "*SU;*SA" and account "*SU#A;*SU#B;*SA#X". The ";" after an account code is added
        // while codes or airlines remain, so the separator also bridges from one airline's codes
        // to the next.
        FareQualifierType sfq = new FareQualifierType();
        sfq.setAirlineID(new AirlineIDType());
        sfq.getAirlineID().setString("---");
        StringBuilder companyIndex = new StringBuilder();
        StringBuilder account = new StringBuilder();
        for (Iterator<DictionaryReference<Airline>> airlineRefsIterator = accountCodesByAirline.keySet().iterator(); airlineRefsIterator.hasNext(); ) {
            DictionaryReference<Airline> airlineRef = airlineRefsIterator.next();
            String airline = getNativeCode(airlineRef);
            //*SU
            companyIndex.append(ACCOUNT_COMPANY_INDEX_SEPARATOR).append(airline);
            if (airlineRefsIterator.hasNext()) {
                companyIndex.append(SFQ_PARTS_SEPARATOR);
            }
            // Copies the codes before sorting so the caller's collection is not reordered.
            List<String> accCodes = new ArrayList<>(accountCodesByAirline.get(airlineRef));
            accCodes.sort(Comparator.naturalOrder());
            for (Iterator<String> accCodesIterator = accCodes.iterator(); accCodesIterator.hasNext(); ) {
                String accountCode = accCodesIterator.next();
                //*SA#CORP01
                account.append(ACCOUNT_COMPANY_INDEX_SEPARATOR).append(airline).append(ACCOUNT_SEPARATOR).append(accountCode);
                if (accCodesIterator.hasNext() || airlineRefsIterator.hasNext()) {
                    account.append(SFQ_PARTS_SEPARATOR);
                }
            }
        }
        sfq.setCompanyIndex(new FareQualifierType.CompanyIndex());
        sfq.getCompanyIndex().setString(companyIndex.toString());
        sfq.setAccount(new FareQualifierType.Account());
        sfq.getAccount().setString(account.toString());
        return sfq;
    }

    /**
     * Builds a qualifier for one flight: company index is the tour code (or nothing when blank)
     * plus "*" plus the carrier code, and account appends "#" and the account code. Example: tour
     * code TC1, carrier SU, account ABC give "TC1*SU" and "TC1*SU#ABC"; a blank tour code gives
     * "*SU" and "*SU#ABC".
     */
    public static FareQualifierType buildAccountFareQualifier(Flight flight) {
        FareQualifierType sfq = new FareQualifierType();
        sfq.setAirlineID(new AirlineIDType());
        sfq.getAirlineID().setString("---");
        String tourCode = TextUtil.nonBlank(flight.getTourCode()) ? flight.getTourCode() : "";
        String airline = getNativeCode(flight.getCarrier());
        String companyIndex = tourCode + ACCOUNT_COMPANY_INDEX_SEPARATOR + airline;
        String account = companyIndex + ACCOUNT_SEPARATOR + flight.getAccountCode();
        sfq.setCompanyIndex(new FareQualifierType.CompanyIndex());
        sfq.getCompanyIndex().setString(companyIndex);
        sfq.setAccount(new FareQualifierType.Account());
        sfq.getAccount().setString(account);
        return sfq;
    }

    /**
     * Remarks come out in a fixed order: one combined tour/account remark when either value is
     * non-blank, then one "RMRK;"-prefixed remark per tripartite SSR in list order, then one
     * "IND;" remark for the calculation indicator type. With no account or tour code and no
     * tripartite details the list is empty.
     */
    public static List<RemarkType.Remark> buildRemarks(String accountCode, String tourCode, TripartiteContractDetails tripartiteContractDetails) {
        List<RemarkType.Remark> remarks = new ArrayList<>();
        if (TextUtil.nonBlank(accountCode) || TextUtil.nonBlank(tourCode)) {
            RemarkType.Remark accRemark = new RemarkType.Remark();
            // Both parts pass through MiscUtil.guarded before joining, with the tour code before
            // the slash and the account code after it.
            accRemark.setString(MiscUtil.guarded(tourCode) + SLASH_SEPARATOR + MiscUtil.guarded(accountCode));
            remarks.add(accRemark);
        }
        if (tripartiteContractDetails != null) {
            if (!tripartiteContractDetails.getSsrs().isEmpty()) {
                tripartiteContractDetails.getSsrs().forEach(ssr -> {
                    RemarkType.Remark ssrRemark = new RemarkType.Remark();
                    ssrRemark.setString(ACCOUNT_REMARK + ssr);
                    remarks.add(ssrRemark);
                });
            }
            if (tripartiteContractDetails.getTourcodeType() != null) {
                RemarkType.Remark tctRemark = new RemarkType.Remark();
                tctRemark.setString(INDICATOR_REMARK + getIndicatorByType(tripartiteContractDetails.getTourcodeType()));
                remarks.add(tctRemark);
            }
        }
        return remarks;
    }

    /**
     * Each tripartite calculation indicator maps to a fixed code; any other value throws rather
     * than sending an unknown indicator.
     */
    private static String getIndicatorByType(TripartiteContractCalculationIndicatorType tourCodeType) {
        switch (tourCodeType) {
            case INDICATOR_Z:
                return "U";
            case INDICATOR_I:
                return "UI";
            case INDICATOR_N:
                return "UN";
            case INDICATOR_X:
                return "UX";
            case INDICATOR_B:
                return "UB";
            default:
                throw Xeption.forDeveloper("unknown TripartiteContractCalculationIndicatorType=" + tourCodeType);
        }
    }

    /**
     * Unknown references return null instead of throwing, so collectGdsOperationsProperties can
     * pass the whole list through and simply ignore entries it does not know.
     */
    private static GdsOperation descriptionReference2GdsOperation(String descriptionReferences) {
        switch (descriptionReferences) {
            case "DE_SERVICELIST":
                return GdsOperation.ANCILLARY_SERVICES;
            case "DE_SEATMAP":
                return GdsOperation.SEATS_MAP;
            case "DE_REFUND":
                return GdsOperation.REFUND;
            case "DE_REPRICE":
                return GdsOperation.REPRICE;
            case "DE_VOID_FULL":
                return GdsOperation.VOID;
            case "DE_VOID_PARTIAL":
                return GdsOperation.VOID_PARTIAL;
            case "DE_CANCEL":
                return GdsOperation.CANCEL_BOOKING;
            case "DE_VISA":
                return GdsOperation.VISA_DURING_BOOKING;
            case "DE_EXCHANGE":
                return GdsOperation.EXCHANGE;
            default:
                return null;
        }
    }

    /**
     * Returns null when the dictionary has no baggage description for this service name and GDS;
     * otherwise the found entry's reference, raw-cast to the declared type.
     */
    public static DictionaryReference<AncillaryFeeDescription> getBaggageAncillaryFeeDescription(String gdsDescription, GdsName gdsName) {
        AncillaryFeeDescription ancillaryFeeDescription = GdsDictHelper.findAncillaryFeeDescriptionByServiceName(AncillaryFeeType.BAGGAGE, gdsDescription, gdsName);
        return ancillaryFeeDescription != null ? (DictionaryReference) ancillaryFeeDescription.toReference() : null;
    }

    /**
     * Reads only the first service of the item and returns its first space-separated reference, so
     * "PAX1 PAX2" gives "PAX1"; an item without services fails on get(0).
     */
    public static String getAnyPassengerRef(OfferItemType offerItem) {
        String passengerRefs = offerItem.getServiceList().get(0).getPassengerRefs();
        int idx = passengerRefs.indexOf(' ');
        if (idx >= 0) {
            passengerRefs = passengerRefs.substring(0, idx);
        }
        return passengerRefs;
    }

    /**
     * Searches every fare component of the item whose segment references include the given segment
     * and returns the first non-blank fare basis code; when none matches it falls back to the
     * class-of-service code. The fallback argument is evaluated before the search, so cos must be
     * non-null even when a component matches.
     */
    public static String getFareBasisCode(OfferItemType offerItem, FlightCOSCoreType cos, String segmentRef) {
        return offerItem.getFareDetailList().stream()
                .map(FareDetailType::getFareComponentList)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .filter(Objects::nonNull)
                .filter(fc -> splitRefs(fc.getSegmentRefs().getString()).contains(segmentRef))
                .map(FareComponentType::getFareBasis)
                .filter(Objects::nonNull)
                .map(FareComponentType.FareBasis::getFareBasisCode)
                .filter(Objects::nonNull)
                .map(FareBasisCodeType::getCode)
                .filter(TextUtil::nonBlank)
                .findFirst()
                .orElse(cos.getFareBasisCode());//fallback
    }

    /**
     * Gathers corporate-fare account strings from all fare components, skipping missing levels and
     * blanks; duplicates are removed and first-seen order is kept.
     */
    public static List<String> getAccountList(OfferItemType offerItem) {
        return offerItem.getFareDetailList().stream()
                .map(FareDetailType::getFareComponentList)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .filter(Objects::nonNull)
                .map(FareComponentType::getFareRules)
                .filter(Objects::nonNull)
                .map(FareRulesType::getCorporateFare)
                .filter(Objects::nonNull)
                .map(CorporateFare::getAccount)
                .filter(Objects::nonNull)
                .map(CorporateFare.Account::getString)
                .filter(TextUtil::nonBlank)
                .distinct()
                .collect(Collectors.toList());
    }

    public static boolean isVatTax(TaxDetailType.Breakdown.Tax gdsTax) {
        //qualifier=6 - VAT
        return "6".equals(gdsTax.getQualifier());
    }

    public static Map<String, String> parseRemark(String remark) {
        // parses "key=value; key2=value2" pairs, entries without a single '=' are skipped
        Map<String, String> result = new HashMap<>();
        // Null or blank remarks return an empty map without parsing.
        if (TextUtil.isBlank(remark))
            return result;
        try {
            // Example: "a=1; b=2" splits on ";" into "a=1" and " b=2"; each has exactly one "=",
            // so after trimming the keys are "a" and "b" and the values "1" and "2". The value is
            // taken by splitting on the key plus "=", and newlines are removed before splitting.
            // Entries such as "a=" or "a=b=c" do not give exactly two parts and are dropped. A key
            // that appears twice makes Collectors.toMap throw.
            result = Stream.of(
                    remark.replaceAll("\n", "").trim().split(";")
                )
                .filter(s -> s.split("=").length == 2)
                .map(String::trim)
                .collect(Collectors.toMap(
                    v -> v.split("=")[0],
                    v -> v.split(
                        v.split("=")[0] + "="
                    )[1]
                ));
        } catch (Exception ex) {
            // On any failure the remark is attached to the stack trace and reported, and the
            // method returns the empty map it started with rather than throwing.
            IncidentsHelper.enrichStacktrace(ex, Collections.singletonMap("remark", remark));
            IncidentsLog.reportException("Remarks parse failure", ex);
        }
        return result;
    }

    // strips the three-character prefix from the ticket document number
    public static String extractProductSystemNumber(String gdsTicketDocNbr) {
        // Example: "5551234567890" becomes "1234567890"; a value of three characters or fewer
        // comes back unchanged.
        return gdsTicketDocNbr.length() > 3 ? gdsTicketDocNbr.substring(3) : gdsTicketDocNbr;
    }

    /**
     * Piece count comes from the total quantity; the weight, if any, is the first maximum weight
     * found. Its unit is always set to the kilogram unit from DictHelper, and the reported UOM is
     * not read.
     */
    public static ExtendedLuggageInfo parseExtendedLuggageInfo(BagAllowancePieceType pieceAllowance) {
        ExtendedLuggageInfo li = new ExtendedLuggageInfo();
        Optional<BagAllowanceWeightType.MaximumWeight> optionalMaximumWeight = getOptionalMaximumWeight(pieceAllowance);
        li.setPieces(pieceAllowance.getTotalQuantity().intValue());
        optionalMaximumWeight
            .map(maximumWeight -> maximumWeight.getValue().intValue())
            .ifPresent(w -> {
                li.setWeight(w);
                li.setWeightUnit(DictHelper.getKgLuggageUnit().toReference());
            });
        return li;
    }

    /**
     * The result is chosen by count. Exactly one piece with a known maximum weight gives
     * weight-based info in the reported unit, for example 1 piece of 23 KG gives 23 KG. Any other
     * positive count gives a piece count, so 2 pieces of 23 KG gives 2 PC. Zero pieces gives nil
     * luggage.
     */
    public static LuggageInfo parseLuggageInfo(BagAllowancePieceType pieceAllowance) {
        Optional<BagAllowanceWeightType.MaximumWeight> optionalMaximumWeight = getOptionalMaximumWeight(pieceAllowance);
        int bagQuantity = pieceAllowance.getTotalQuantity().intValue();
        if (bagQuantity == 1 && optionalMaximumWeight.isPresent()) {
            return AirProductHelper.buildLuggageInfo(optionalMaximumWeight.get().getValue().intValue(), optionalMaximumWeight.get().getUOM());
        } else if (bagQuantity > 0) {
            return AirProductHelper.buildLuggageInfo(bagQuantity, "PC");
        }
        return AirProductHelper.buildNilLuggageInfo();
    }

    /**
     * Walks piece measurements, then their weight allowances, then their maximum weights, skipping
     * nulls and empty lists, and returns the first maximum weight found, or empty.
     */
    private static Optional<BagAllowanceWeightType.MaximumWeight> getOptionalMaximumWeight(BagAllowancePieceType pieceAllowance) {
        return pieceAllowance.getPieceMeasurementList().stream().filter(Objects::nonNull)
            .filter(pieceMeasurements -> !CollectionUtil.isEmpty(pieceMeasurements.getPieceWeightAllowanceList()))
            .flatMap(pieceMeasurements -> pieceMeasurements.getPieceWeightAllowanceList().stream())
            .filter(Objects::nonNull)
            .filter(bagAllowanceWeightType -> !CollectionUtil.isEmpty(bagAllowanceWeightType.getMaximumWeightList()))
            .flatMap(bagAllowanceWeightType -> bagAllowanceWeightType.getMaximumWeightList().stream())
            .findFirst();
    }

    /**
     * Compares with owner.equals, so owner must be non-null; a reservation without an owner
     * locator gives false.
     */
    public static boolean isSameOwner(Reservation reservation, String owner) {
        return owner.equals(getOwner(reservation));
    }

    /**
     * Both the owner and the order ID are stored as online record locators of the reservation and
     * read back by type.
     */
    public static String getOwner(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.TA_NDC_OWNER);
    }

    public static String getOrderId(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.TA_NDC_ORDER_ID);
    }

    /**
     * Works for any allowance class through the accessor function. Service definitions without a
     * choice, references missing from the map and allowances with no piece allowances are dropped.
     * Order follows the service definitions, and a reference listed twice appears twice.
     */
    public static <TBaggageAllowance> List<TBaggageAllowance> getBaggageAllowanceListForSegment(Map<String, TBaggageAllowance> baggageAllowancesById,
                                                                                                List<ServiceDefinitionType> serviceDefinitionTypes,
                                                                                                Function<TBaggageAllowance, List<BagAllowancePieceType>> getPieceAllowanceListFunc) {
        if (serviceDefinitionTypes.isEmpty()) {
            return Collections.emptyList();
        }
        /* selects the baggage allowance with available pieceAllowances and other data we want to use */

        return serviceDefinitionTypes
            .stream()
            .filter(serviceDefinitionType -> serviceDefinitionType.getChoice() != null)
            .map(serviceDefinitionType -> baggageAllowancesById.get(serviceDefinitionType.getChoice().getBaggageAllowanceRef()))
            .filter(Objects::nonNull)
            .filter(baggageAllowance -> !CollectionUtil.isEmpty(getPieceAllowanceListFunc.apply(baggageAllowance)))
            .collect(Collectors.toList());
    }

    public static String getOriginalBookingId(OrderViewRS response) {
        // Each level of the processing, remarks and remark-list chain is checked because any of
        // them may be absent; in that case, or when no remark has the prefix, the result is null.
        if (response.getResponseOrderViewProcessing() != null && response.getResponseOrderViewProcessing().getRemarks() != null && response.getResponseOrderViewProcessing().getRemarks().getRemarkList() != null) {
            Optional<RemarkType.Remark> remark = response.getResponseOrderViewProcessing().getRemarks().getRemarkList().stream().filter(r -> r.getString().startsWith("Original booking ID")).findFirst();
            if (remark.isPresent())
                return remark.get().getString().substring(21);
        }
        return null;
    }

    /**
     * Appends rather than replaces, so calling this twice for the same reservation adds the order
     * ID line twice; products that are not air products are left alone.
     */
    public static void addOrderIdToAirProducts(Reservation reservation, String orderId) {
        String comment = String.format("\nOrder ID: %s ", orderId);
        reservation.getProducts().stream().filter(p -> p instanceof Product).forEach(ap -> {
            Product airProduct = (Product) ap;
            airProduct.setComments(airProduct.getComments() == null ? comment : airProduct.getComments() + comment);
        });
    }

    /**
     * Plain substring checks on the ticket remark, so any remark text containing the marker
     * matches, wherever it appears.
     */
    public static boolean isRefund(TicketDocument doc) {
        return doc.getRemark().contains("ticket_status=RF");
    }

    public static boolean isVoid(TicketDocument doc) {
        return doc.getRemark().contains("ticket_status=V");
    }

    public static AirlineIDType buildAirlineID(DictionaryReference<Airline> airlineRef) {
        return buildAirlineID(getNativeCode(airlineRef));
    }

    public static AirlineIDType buildAirlineID(String airlineId) {
        AirlineIDType airlineID = new AirlineIDType();
        airlineID.setString(airlineId);
        return airlineID;
    }

    /**
     * Only the begin location and date of the route segment are used; the date goes through
     * convertDateToSql, so its time of day is lost.
     */
    public static FlightDepartureType buildFlightDeparture(RouteSegment rs) {
        return buildFlightDeparture(rs.getLocationBegin(), rs.getDate());
    }

    private static FlightDepartureType buildFlightDeparture(DictionaryReference<GeoLocation> startLocRef, java.util.Date startDate) {
        FlightDepartureType departure = new FlightDepartureType();
        departure.setAirportCodeString(getNativeCode(startLocRef));
        departure.setDate(convertDateToSql(startDate));
        return departure;
    }

    public static FlightArrivalType buildFlightArrival(RouteSegment rs) {
        return buildFlightArrival(rs.getLocationEnd());
    }

    private static FlightArrivalType buildFlightArrival(DictionaryReference<GeoLocation> endLocRef) {
        FlightArrivalType arrival = new FlightArrivalType();
        arrival.setAirportCodeString(getNativeCode(endLocRef));
        return arrival;
    }

    /**
     * Every product must be an air Product, because each is cast without a check. Item IDs shared
     * by several products are emitted once thanks to distinct().
     */
    public static OrderReshopRQ.OrderServicing.Delete buildOrderServicingDelete(List<? extends BaseProduct> products) {
        OrderReshopRQ.OrderServicing.Delete result = new OrderReshopRQ.OrderServicing.Delete();
        products
            .stream()
            .map(bp -> (Product) bp)
            .flatMap(p -> p.getTaNdcOrderItemIds().stream())
            .distinct()
            .forEach(itemId -> {
                OrderReshopRQ.OrderServicing.Delete.OrderItem item = new OrderReshopRQ.OrderServicing.Delete.OrderItem();
                item.setOrderItemID(itemId);
                result.getOrderItemList().add(item);
            });
        return result;
    }

    /**
     * Collects airline, departure date, fare basis, both airports and the flight's offer ID, then
     * serializes the context to a string with XSUtil.
     */
    public static String buildRemarksSearchContext(Flight flight, FlightSegment fs, FareInfo fi) throws Exception {
        RemarkSearchContext ctx = new RemarkSearchContext();
        ctx.setAirline(getNativeCode(fs.getAirline()));
        ctx.setDateBegin(fs.getDateBegin());
        ctx.setFareBasis(fi.getFareBasis());
        ctx.setLocationBegin(getNativeCode(fs.getLocationBegin()));
        ctx.setLocationEnd(getNativeCode(fs.getLocationEnd()));
        ctx.setOfferId(TaNdcCustomPropertiesHelper.getOfferId(flight));
        return XSUtil.toString(ctx);
    }

    /**
     * Counts space-separated references on the first service plus one, so "PAX1 PAX2 PAX3" gives
     * 3; it relies on single spaces between references.
     */
    public static int getItemPassengersCount(OfferItemType offerItem) {
        return StringUtils.countMatches(offerItem.getServiceList().get(0).getPassengerRefs(), " ") + 1;
    }

    /**
     * Divides the item's base total evenly among its passengers with HALF_UP rounding at the given
     * scale. Example: 1000.00 for 3 passengers at scale 2 gives 333.33 each. A count of zero makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public static FlightFare getFlightFare(final OfferItemType offerItem, final DictionaryReference<PassengerType> passengerType, final int itemPassengersCount, final int equivCurrencyScale) {
        FlightFare ff = new FlightFare();

        BigDecimal fareValue = offerItem.getTotalPriceDetailBaseAmount().getDecimal();
        ff.setEquivalentAmount(fareValue.divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
        ff.setPassengerType(passengerType);

        return ff;
    }

    public static Collection<FlightTax> getFlightTaxes(final OfferItemType offerItem,
                                                       final DictionaryReference<PassengerType> passengerType,
                                                       final int itemPassengersCount, final int equivCurrencyScale,
                                                       boolean includeFeesTaxes) {
        // Every amount below is divided per passenger like the base fare. Itemized taxes are
        // copied one by one, skipping VAT. With no breakdown, a positive total becomes a single
        // "XT" tax, and a zero or negative total adds nothing.
        List<FlightTax> result = new ArrayList<>();
        //taxes
        if (offerItem.getTotalPriceDetailTaxes() != null) {
            if (offerItem.getTotalPriceDetailTaxes().getBreakdown() != null) {
                for (TaxDetailType.Breakdown.Tax tax : offerItem.getTotalPriceDetailTaxes().getBreakdown().getTaxList()) {
                    if (isVatTax(tax)) {
                        continue;
                    }
                    FlightTax ft = new FlightTax();
                    ft.setPassengerType(passengerType);
                    ft.setCode(tax.getTaxCode());
                    ft.setEquivalentAmount(tax.getAmount().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
                    result.add(ft);
                }
            } else {
                if (offerItem.getTotalPriceDetailTaxes().getTotal().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                    FlightTax ft = new FlightTax();
                    ft.setCode("XT");
                    ft.setEquivalentAmount(offerItem.getTotalPriceDetailTaxes().getTotal().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
                    ft.setPassengerType(passengerType);
                    result.add(ft);
                }
            }
        }
        // When fees are included they are appended after the taxes, using each fee's nature as the
        // tax code. VAT is not filtered here, and a fee total without a breakdown becomes one more
        // "XT" entry.
        if (!includeFeesTaxes) {
            return result;
        }
        //fees to taxes
        FeeSurchargeType priceDetailFees = offerItem.getTotalPriceDetailFees();
        if (priceDetailFees != null) {
            FeeSurchargeType.Breakdown breakdown = priceDetailFees.getBreakdown();
            if (breakdown != null) {
                for (FeeSurchargeType.Breakdown.Fee fee : breakdown.getFeeList()) {
                    FlightTax ft = new FlightTax();
                    ft.setCode(fee.getNature());
                    ft.setEquivalentAmount(fee.getAmount().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
                    ft.setPassengerType(passengerType);
                    result.add(ft);
                }
            } else {
                if (priceDetailFees.getTotalCurrencyAmountOptType().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                    FlightTax ft = new FlightTax();
                    ft.setCode("XT");
                    ft.setEquivalentAmount(priceDetailFees.getTotalCurrencyAmountOptType().getDecimal().divide(BigDecimal.valueOf(itemPassengersCount), equivCurrencyScale, RoundingMode.HALF_UP));
                    ft.setPassengerType(passengerType);
                    result.add(ft);
                }
            }
        }
        return result;
    }

    public static void fillBrandInfo(FareInfo fi, FlightCOSCoreType cos) {
        // Takes the marketing name of the class of service as the brand; a null cos, a missing
        // name or a blank name leaves the fare untouched.
        String brand = Optional.ofNullable(cos).map(FlightCOSCoreType::getMarketingName).map(FlightCOSCoreType.MarketingName::getString).orElse(null);
        if (TextUtil.isBlank(brand))
            return;
        FareDetails fareDetails = fi.getFareDetails();
        if (fareDetails == null) {
            fareDetails = new FareDetails();
            fi.setFareDetails(fareDetails);
        }
        // Any existing pricing parameters are replaced by a new object that carries only the brand
        // ID; the brand name is set under the root locale.
        fareDetails.setPricingParameters(new FarePricingParameters());
        fareDetails.getPricingParameters().setBrandId(brand);
        L10nStringHelper.setValue(fareDetails.getBrandName(), brand, Locale.ROOT);
    }

    public static void collectGdsOperationsProperties(List<GdsOperationProperties> operationsProperties,
                                                      DescriptionReferences descriptionReferences) {
        // References are space-separated; unknown ones map to null, and that null never matches an
        // operation.
        final String[]            references           = descriptionReferences.getDescriptionReferences().split(" ");
        final Set<GdsOperation> supportedOperations = Stream.of(references).map(TaNdcHelper::descriptionReference2GdsOperation).collect(Collectors.toSet());

        // Adds one entry for every GdsOperation value, marked available only when its reference
        // was listed. Example: "DE_SEATMAP DE_CANCEL" marks SEATS_MAP and CANCEL_BOOKING available
        // and all others unavailable. Entries are appended to the caller's list, which is not
        // cleared first.
        for (GdsOperation gdsOperation : GdsOperation.values()) {
            GdsOperationProperties operationProperties = new GdsOperationProperties();
            operationProperties.setOperation(gdsOperation);
            operationProperties.setOperationAvailable(supportedOperations.contains(gdsOperation));
            operationsProperties.add(operationProperties);
        }
    }

    public static OrderRequestType.Offer buildOffer(Flight flight, List<com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType> passengerList) {
        OrderRequestType.Offer   offer  = new OrderRequestType.Offer();
        offer.setOfferID(TaNdcCustomPropertiesHelper.getOfferId(flight));
        offer.setOwner(TaNdcCustomPropertiesHelper.getOwner(flight));
        offer.setResponseID(TaNdcCustomPropertiesHelper.getResponseId(flight));
        // The counter spans all seat preferences, so passenger IDs stay unique across items.
        // Example: 2 adults then 1 child give item one "PAX1 PAX2" and item two "PAX3". Each
        // generated passenger is also added to passengerList in the same order, so the list and
        // the item references match.
        int paxNum = 1;
        for (SeatPreferences sp : flight.getSeats()) {
            OrderRequestType.Offer.OfferItem offerItem = new OrderRequestType.Offer.OfferItem();
            offerItem.setOfferItemID(TaNdcCustomPropertiesHelper.getOfferItemId(sp));
            StringBuilder sb = new StringBuilder();
            for (int seatsCount = 0; seatsCount < sp.getCount(); seatsCount++) {
                String paxNumStr = Integer.toString(paxNum++);

                if (sb.length() > 0) {
                    sb.append(' ');
                }
                com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType pt = new com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType();
                pt.setPassengerID("PAX".concat(paxNumStr));
                pt.setPTC(getPassengerTypeCode(sp.getPassengerType()));
                passengerList.add(pt);
                sb.append(pt.getPassengerID());
            }
            offerItem.setPassengerRefs(sb.toString());
            offer.getOfferItemList().add(offerItem);
        }
        return offer;
    }

    /**
     * Falls back to the primary PCC when the parameters give no booking PCC or only a blank one.
     */
    public static String getBookingPcc(GDSParameters gdsParameters, String primaryPCC) {
        String bookingPcc = PccHelper.getBookingPccCode(gdsParameters);
        return StringUtils.isBlank(bookingPcc) ? primaryPCC : bookingPcc;
    }

    /**
     * With a reservation, the PCC comes from its first air product and the parameters are ignored;
     * a reservation with no air products fails on get(0).
     */
    public static String getTicketingPcc(GDSParameters gdsParameters, Reservation reservation) {
        return reservation != null
            ? AirProductHelper.getAirProductsList(reservation).get(0).getPcc()
            : PccHelper.getTicketingPccCode(gdsParameters);
    }

    public static void processItinReceipts(Map<String, Map<String, String>> ticketData, Reservation reservation, EntityContainer<BookingFile> bfCtr, Collection<BaseFileDocument> documents) throws Exception {
        // Keys are ticket document numbers; their three-character prefix is removed to find the
        // product by system number. A ticket whose product is missing throws from
        // findAirProductByNumber.
        for (Map.Entry<String, Map<String, String>> ticket : ticketData.entrySet()) {
            Product product = findAirProductByNumber(reservation, TaNdcHelper.extractProductSystemNumber(ticket.getKey()));
            if (!TaNdcCommonHelper.isTaNdcItinReceipts(product)) {
                continue;
            }
            Map<String, String> remark = ticket.getValue();
            String data = remark.get(REMARK_ETICKET);
            // Tickets without an eticket entry produce no document. The value is Base64-decoded
            // first and then gunzipped, giving the PDF bytes.
            if (data != null) {
                byte[]   pdfContent = GZIPUtil.gunzip(Base64.decode(data));
                Document doc        = new Document();
                doc.setType(DocumentType.SPECIAL_TRAVELDOCUMENT);
                doc.setContent(pdfContent);
                doc.setContentType(ContentType.PDF);
                doc.setCreated(new java.util.Date());
                Traveller traveller = product.getTraveller();
                // The title prefix depends on whether the product category is AIR and is followed
                // by the traveller's last and first names from the passport, so the traveller and
                // passport must be present.
                String baseName = (product.getProductCategory() == ProductCategory.AIR ? "Маршрутная квитанция" : "Квитанция EMD") + " - " + traveller.getPassport().getLastName() + " " + traveller.getPassport().getFirstName();
                doc.setName(baseName + ".pdf");
                doc.setTitle(baseName);
                doc.setDescription(baseName);
                // The product UID links the document to its product, and the booking file becomes
                // the document's owner.
                doc.setNavigationKey(product.getUid());
                doc.setOwner(bfCtr.toReference());
                documents.add(doc);
            }
        }
    }

    /**
     * Returns the first air product whose system number equals the given number; instead of
     * returning null it throws with the displayed record locator.
     */
    private static Product findAirProductByNumber(Reservation reservation, String number) {
        for (BaseProduct baseProduct : reservation.getProducts()) {
            if (!(baseProduct instanceof Product))
                continue;
            Product product = (Product) baseProduct;
            if (product.getSystemNumber() != null && product.getSystemNumber().equals(number))
                return product;
        }
        throw Xeption.forDeveloper("product with number {0} not found in reservation {1}", number, CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
    }

    /**
     * Each stop location becomes a tech stop appended to the segment's list; the list is not
     * cleared, so repeated calls add duplicates. A missing flight detail, stops, stop locations or
     * list leaves the segment unchanged.
     */
    public static void updateTechStopInfos(FlightSegment fs, ListOfFlightSegmentType flightSegment) {
        Optional<List<StopLocationType.StopLocation>> stopLocations = Optional.ofNullable(flightSegment.getFlightDetail())
            .map(FlightDetailType::getStops)
            .map(FlightDetailType.Stops::getStopLocations)
            .map(StopLocationType::getStopLocationList);

        stopLocations.ifPresent(locations -> fs.getTechStopInfos().addAll(
            locations.stream()
                .map(TaNdcHelper::buildTechStopInfo)
                .collect(Collectors.toList())));
    }

    /**
     * Same logic as the FlightSegment overload, applied to a booked Segment.
     */
    public static void updateTechStopInfos(Segment seg, ListOfFlightSegmentType flightSegment) {
        Optional<List<StopLocationType.StopLocation>> stopLocations = Optional.ofNullable(flightSegment.getFlightDetail())
            .map(FlightDetailType::getStops)
            .map(FlightDetailType.Stops::getStopLocations)
            .map(StopLocationType::getStopLocationList);

        stopLocations.ifPresent(locations -> seg.getTechStopInfos().addAll(
            locations.stream()
                .map(TaNdcHelper::buildTechStopInfo)
                .collect(Collectors.toList())));
    }

    /**
     * Stop times are 24-hour "HH:mm" strings, for example "07:05".
     */
    private static final DateTimeFormatter DTF_STOP_LOCATION_TIME = DateTimeFormatter.ofPattern("HH:mm");

    private static TechStopInfo buildTechStopInfo(StopLocationType.StopLocation location) {
        TechStopInfo info = new TechStopInfo();
        info.setLocation(TaNdcHelper.resolveNativeCode(GeoLocation.class, location.getAirportCode().getString()));

        // The arrival and departure date-times are local wall times at the stop airport, built
        // from separate date and time fields.
        info.setArrivalDateTime(location.getArrivalDate().toLocalDate().atTime(LocalTime.parse(location.getArrivalTime(), DTF_STOP_LOCATION_TIME)));
        info.setDepartureDateTime(location.getDepartureDate().toLocalDate().atTime(LocalTime.parse(location.getDepartureTime(), DTF_STOP_LOCATION_TIME)));

        // calculate duration based on zoned arrival/departure time if possible
        ZonedDateTime zonedArrivalDateTime = DictHelper.getZonedDateTime(info.getArrivalDateTime(), info.getLocation());
        if (zonedArrivalDateTime != null) {
            ZonedDateTime zonedDepartureDateTime = DictHelper.getZonedDateTime(info.getDepartureDateTime(), info.getLocation());
            if (zonedDepartureDateTime != null) {
                info.setDuration((int) Duration.between(zonedArrivalDateTime, zonedDepartureDateTime).toMinutes());
            }
        }
        return info;
    }

    /**
     * S and W both map to PREMIUM; any designator not listed throws instead of defaulting to
     * economy.
     */
    public static ClassOfService parseCabinDesignator(String cabinDesignator) {
        switch (cabinDesignator) {
            case "Y":
                return ClassOfService.ECONOMY;
            case "S":
            case "W":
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
                throw Xeption.forDeveloper("unexpected cabin designator {0}", cabinDesignator);
        }
    }
}
