/*
 * Static helpers that convert between the booking domain model and the IATA 2018.2 NDC message
 * types used for the SU NDC channel. Dictionary codes pass through two shared CodeTranslator
 * instances, one for the IATA code system and one for SU_NDC. Other methods build identifier
 * strings (indexed ids such as PAX1_ADT, service definition references, and ancillary fee ids
 * joined with // whose fields are read back by position), map cabin, deck, seat and document
 * codes, and format XML dates. On the order-view path, buildAirProduct creates a Product per
 * traveller and buildSegmentTariff creates its segments. buildSegmentTariff needs the maps from
 * buildPaxSegmentRefID2DatedOperatingLegIDsMap and
 * buildSeatsOrderItemByPaxSegmentRefIDOrDatedOperatingLegIDMap, so those must be built first.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AircraftDeck;
import com.evtavan.xtrip.common.gds.model.AircraftDeckLocation;
import com.evtavan.xtrip.common.gds.model.AircraftSeat;
import com.evtavan.xtrip.common.gds.model.AircraftSeatIndicator;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsRow;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.FlightTax;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TechStopInfo;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcRemarkSearchContext;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PaxType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PaxsType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.PricingParameterType;
import org.iata.iata._2015._00._2018_2.iata_airshoppingrq.ResponseParametersType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.DatedOperatingLegType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxSegmentListType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxSegmentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceType;
import org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs.SeatMapType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.AmountType;
import org.iata.iata._2015._00._2018_2.iata_servicelistrs.ServiceDefinitionType;

public class SuNdcHelper {
    public static final String PRIMARY_LANG_ID = "en";
    /**
     * Built with BigDecimal.valueOf(double), which goes through Double.toString, so the value is
     * exactly 18.2 and not the binary approximation that new BigDecimal(18.2) would give.
     */
    public static final BigDecimal VERSION_NUMBER = BigDecimal.valueOf(18.2);
    public static final String OWNER_CODE = "SU";

    /**
     * Arrays.asList returns a fixed-size list: contains and set work, but add and remove throw
     * UnsupportedOperationException.
     */
    public static final Collection<String> NO_SEAT_CODES_PADIS_9825 = Arrays.asList("8", "AR", "BA", "CL", "D", "EX",
            "GN", "KN", "LA", "LG", "SO", "ST", "TA", "71");
    /**
     * Maps ancillary service display names to fee types and is filled by the static block below.
     * getAncillaryFeeTypeByName reads it forward and getServiceNameByAncillaryFeeType searches it
     * by value. The reverse result stays deterministic only while each fee type appears under one
     * name.
     */
    public static final Map<String, AncillaryFeeType> NAME_TO_ANCILLARY_FEE_TYPE_MAP = new HashMap<>();

    static {
        NAME_TO_ANCILLARY_FEE_TYPE_MAP.put("Extra Baggage", AncillaryFeeType.BAGGAGE);
        NAME_TO_ANCILLARY_FEE_TYPE_MAP.put("Paid Meal", AncillaryFeeType.MEALS);
        NAME_TO_ANCILLARY_FEE_TYPE_MAP.put("Flight Insurance", AncillaryFeeType.FLIGHT_INSURANCE);
    }

    /**
     * Substring that buildServiceDescText looks for to decide whether the end location is
     * appended.
     */
    private static final String BAG = "BAG";
    private static final String INSURANCE = "INSURANCE";

    public static final String TICKET_DOC_TYPE_CODE_TICKET = "T";
    public static final String TICKET_DOC_TYPE_CODE_EMD_A = "J";
    public static final String TICKET_DOC_TYPE_CODE_EMD_S = "Y";

    public static final String REASON_CODE_EXCHANGE = "Exchange";
    public static final String REASON_CODE_ADDITIONAL_SERVICES = "Additional Services";

    /**
     * Order item ids starting with SEAT are the ones that
     * buildSeatsOrderItemByPaxSegmentRefIDOrDatedOperatingLegIDMap collects.
     */
    public static final String ORDER_ITEM_ID_PREFIX_FLT = "FLT";
    public static final String ORDER_ITEM_ID_PREFIX_SEAT = "SEAT";
    /**
     * Prefix that buildServiceDefRefID puts in front of the index.
     */
    public static final String SERVICE_DEFINITION = "SERVDEF";

    public static final String COUPON_STATUS_CODE_EXCHANGED = "E";
    public static final String COUPON_STATUS_CODE_STATUS_OK = "Y";

    /**
     * buildServiceDefRefID splits on this separator and keeps the token between the first and
     * second underscore.
     */
    public static final String TOKEN_LINE = "_";

    /**
     * Each status lists the raw codes that map to it. The lists do not overlap, so HashMap
     * iteration order cannot change which status getMCOReservationRequestStatusByCode returns.
     */
    private static final Map<MCOReservationRequestStatus, List<String>> MCO_RESERVATION_REQUEST_STATUS_MAP =
            new HashMap<>();
    static {
        MCO_RESERVATION_REQUEST_STATUS_MAP.put(MCOReservationRequestStatus.REJECTED,
                Arrays.asList("XX", "UN"));
        MCO_RESERVATION_REQUEST_STATUS_MAP.put(MCOReservationRequestStatus.PENDING,
                Arrays.asList("HN"));
        MCO_RESERVATION_REQUEST_STATUS_MAP.put(MCOReservationRequestStatus.CONFIRMED,
                Arrays.asList("HK", "HD", "HI"));
    }

    /**
     * In this class the IATA translator serves airlines, locations and aircraft, while the SU_NDC
     * translator serves passenger type codes.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.IATA.name());
    private static final CodeTranslator CODE_TRANSLATOR_SU_NDC = new CodeTranslator(CodeSystem.SU_NDC.name());

    public static <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR.getNativeCode(ref, false);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        return CODE_TRANSLATOR.resolveNativeCode(cls, code);
    }

    public static <D extends BaseDictionary> String getNativeCodeSuNdc(DictionaryReference<D> ref) {
        return CODE_TRANSLATOR_SU_NDC.getNativeCode(ref, false);
    }

    public static <D extends BaseDictionary> DictionaryReference<D> resolveNativeCodeSuNdc(Class<D> cls, String code) {
        return CODE_TRANSLATOR_SU_NDC.resolveNativeCode(cls, code);
    }

    /**
     * Maps a class of service to the digit cabin code used in requests. Only the three listed
     * classes are supported; any other value throws a developer Xeption, and null throws
     * NullPointerException from the enum switch.
     */
    public static String getCabinTypeCode(ClassOfService classOfService) {
        switch (classOfService) {
            case BUSINESS:
                return "2";
            case ECONOMY:
                return "3";
            case PREMIUM:
                return "4";
            default:
                throw Xeption.forDeveloper("unsupported class of service {0}", classOfService);
        }
    }

    /**
     * Reads the letter cabin codes Y, C and W found in responses, which differ from the digits
     * getCabinTypeCode writes. An unknown letter throws a developer Xeption, and a null string
     * throws NullPointerException from the string switch.
     */
    public static ClassOfService getClassOfService(String cabinTypeCode) {
        switch (cabinTypeCode) {
            case "Y":
                return ClassOfService.ECONOMY;
            case "C":
                return ClassOfService.BUSINESS;
            case "W":
                return ClassOfService.PREMIUM;
            default:
                throw Xeption.forDeveloper("unsupported cabin type code {0}", cabinTypeCode);
        }
    }

    public static String buildIndexOD(int index, String startLoc, String endLoc) {
        return buildIndex("OD", index, startLoc + endLoc);
    }

    public static String buildIndexFLT(int index, String startLoc, String endLoc) {
        return buildIndex("FLT", index, startLoc + endLoc);
    }

    public static String buildIndexSEG(int index, String startLoc, String endLoc) {
        return buildIndex("SEG", index, startLoc + endLoc);
    }

    public static String buildIndexPAX(int index, String ptc) {
        return buildIndex("PAX", index, ptc);
    }

    public static String buildIndexFARE(int index, String fareBasis) {
        return buildIndex("FARE", index, fareBasis);
    }

    /**
     * Every indexed id has the form prefix, index, underscore, suffix. For example,
     * buildIndexOD(1, "SVO", "LED") gives OD1_SVOLED and buildIndexPAX(2, "ADT") gives PAX2_ADT.
     */
    private static String buildIndex(String prefix, int index, String suffix){
        return String.format("%s%d_%s", prefix, index, suffix);
    }
    
    /**
     * Only the simple pricing flag is set; no other response parameter is filled.
     */
    public static ResponseParametersType createResponseParametersForAirShoppingRQ(boolean simplePricing) {
        ResponseParametersType responseParameters = new ResponseParametersType();
        PricingParameterType pricingParameter = new PricingParameterType();
        pricingParameter.setSimplePricingInd(simplePricing);
        responseParameters.setPricingParameter(pricingParameter);
        return responseParameters;
    }

    /**
     * Creates one Pax per counted traveller, numbering PaxID from 1 across all preferences in list
     * order. Two preferences with counts 2 and 1 give ids 1, 2 and 3, the first two sharing one
     * PTC. A count of zero adds nothing for that entry.
     */
    public static PaxsType createPaxsForAirShoppingRQ(List<SeatPreferences> seats) {
        PaxsType paxs = new PaxsType();
        int id = 1;
        for (SeatPreferences sp : seats) {
            for(int i = 0; i < sp.getCount(); i++) {
                PaxType pax = new PaxType();
                pax.setPaxID(String.valueOf(id++));
                pax.setPTC(SuNdcHelper.getNativeCodeSuNdc(sp.getPassengerType()));
                paxs.getPax().add(pax);
            }
        }
        return paxs;
    }
    
    /**
     * Starts from a GregorianCalendar in the default time zone. With withTime the full date-time
     * is copied; without it only year, month and day are kept. Both branches then have timezone
     * and milliseconds cleared, so neither form carries an offset or a fraction. Each call creates
     * a new DatatypeFactory, which can throw DatatypeConfigurationException.
     */
    public static XMLGregorianCalendar convertDateToXMLGregorianCalendar(Date date, boolean withTime) throws DatatypeConfigurationException {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        XMLGregorianCalendar xmlGc;
        if(withTime) {
            xmlGc = DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
        } else {
            // Calendar months run 0 to 11 and XML months 1 to 12, hence the +1: Calendar month 2
            // becomes XML month 3. The zero offset passed here is removed again two lines below.
            xmlGc = DatatypeFactory.newInstance().newXMLGregorianCalendarDate(gc.get(Calendar.YEAR),
                    gc.get(Calendar.MONTH) + 1, gc.get(Calendar.DAY_OF_MONTH), 0);
        }
        xmlGc.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
        xmlGc.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
        return xmlGc;
    }

    /**
     * Changes and returns the same instance, so the caller's calendar loses its hour, minute and
     * second as well.
     */
    public static XMLGregorianCalendar resetTimeInXMLGregorianCalendar(XMLGregorianCalendar xmlGc) {
        xmlGc.setTime(0,0,0);
        return xmlGc;
    }

    /**
     * A missing deck code is read as the main deck. Any code other than M, U or L throws, so one
     * unexpected deck code stops the conversion of that seat map.
     */
    public static AircraftDeckLocation deckCode2AircraftDeckLocation(SeatMapType.CabinCompartment cabin) {
        if(cabin.getDeckCode() == null) {
            return AircraftDeckLocation.MAIN;
        }
        switch (cabin.getDeckCode()) {
            case "M" :
                return AircraftDeckLocation.MAIN;
            case "U" :
                return AircraftDeckLocation.UPPER;
            case "L" :
                return AircraftDeckLocation.LOWER;
            default:
                throw Xeption.forDeveloper("unexpected cabinDeckCode {0}", cabin.getDeckCode());
        }
    }

    /**
     * Each code adds zero, one or two indicators: WA adds both window and aisle, and K and KA both
     * add bulkhead. Codes not listed are skipped without error. Because the result is a set,
     * repeated or overlapping codes such as W with WA add each indicator once. A null element
     * throws NullPointerException from the string switch.
     */
    public static Set<AircraftSeatIndicator> gdsSeatCharacteristic2SeatIndicators(List<String> gdsSeatCharacteristicsCodes) {
        Set<AircraftSeatIndicator> result = new HashSet<>();
        for (String gdsSeatCharacteristic : gdsSeatCharacteristicsCodes) {
            switch (gdsSeatCharacteristic) {
                case "W" : {
                    result.add(AircraftSeatIndicator.WINDOW_SEAT);
                    break;
                }
                case "A" : {
                    result.add(AircraftSeatIndicator.AISLE_SEAT);
                    break;
                }
                case "WA" : {
                    result.add(AircraftSeatIndicator.WINDOW_SEAT);
                    result.add(AircraftSeatIndicator.AISLE_SEAT);
                    break;
                }
                case "E" : {
                    result.add(AircraftSeatIndicator.EXIT_ROW_SEAT);
                    break;
                }
                case "K" :
                case "KA" : {
                    result.add(AircraftSeatIndicator.BULKHEAD_SEAT);
                    break;
                }
                case "I" : {
                    result.add(AircraftSeatIndicator.LAP_CHILD);
                    break;
                }
                case "L" : {
                    result.add(AircraftSeatIndicator.LEG_SPACE_SEAT);
                    break;
                }
                case "1D" : {
                    result.add(AircraftSeatIndicator.RESTRICTED_DECLINE);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Pairs each traveller with the first GDS traveller whose travellerUid equals the traveller's
     * uid. Travellers with no match are left out of the map instead of mapped to null. A GDS
     * traveller with a null travellerUid throws NullPointerException on equals.
     */
    public static Map<Traveller, GdsTraveller> getTravellerGdsTravellerMap(List<Traveller> travellers,
                                                                           List<GdsTraveller> gdsTravellers) {
        Map<Traveller, GdsTraveller> travellerGdsTravellerMap = new HashMap<>();
        for (Traveller traveller : travellers) {
            for (GdsTraveller gdsTraveller : gdsTravellers) {
                if (gdsTraveller.getTravellerUid().equals(traveller.getUid())) {
                    travellerGdsTravellerMap.put(traveller, gdsTraveller);
                    break;
                }
            }
        }
        return travellerGdsTravellerMap;
    }

    /**
     * Keeps every digit in order and drops all other characters, so 12A gives 12 and a value with
     * no digits gives an empty string.
     */
    public static String getRowNumber(String seatNumber) {
        StringBuilder number = new StringBuilder();
        for (char c : seatNumber.toCharArray()) {
            if(Character.isDigit(c)) {
                number.append(c);
            }
        }
        return number.toString();
    }

    /**
     * Splits the seat number into row digits and column, flattens the rows of all decks, and picks
     * the first row whose number equals the parsed row. It then picks the first seat in that row
     * with the same column, returning null if either is missing. Seat 14C looks for row 14 and
     * column C. Rows are compared as integers, so 014 also finds row 14. If rows exist and the
     * seat number has no digits, Integer.parseInt throws NumberFormatException.
     */
    public static AircraftSeat getSeatFromSeatsMapBySeatNumber(String seatNumber,
                                                               TravellerAircraftSeatsMap seatsMap) {
        String rowNumber = getRowNumber(seatNumber);
        // replace removes every occurrence of the digit string, leaving the column: 14C becomes C.
        String column = seatNumber.replace(rowNumber, "");
        // Rows are searched in deck order and then row order, so when two decks share a row number
        // the first deck wins.
        List<AircraftSeatsRow> rows = seatsMap.getDecks().stream()
                .map(AircraftDeck::getSeatsRows)
                .collect(Collectors.toList())
                .stream()
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        AircraftSeatsRow row = rows.stream()
                .filter(r -> Integer.valueOf(r.getNumber()).equals(Integer.parseInt(rowNumber)))
                .findFirst()
                .orElse(null);
        if (row != null) {
           return row.getSeats().stream()
                   .filter(s -> s.getNumber().equals(column))
                   .findFirst()
                   .orElse(null);
        }
        return null;
    }

    /**
     * Linear search using the same uid rule as getTravellerGdsTravellerMap; returns the first
     * match or null.
     */
    public static Traveller findTravellerByGdsTraveller(GdsTraveller gdsTraveller, Collection<Traveller> travellers){
        return travellers.stream()
                .filter(traveller -> gdsTraveller.getTravellerUid().equals(traveller.getUid()))
                .findFirst()
                .orElse(null);
    }

    /**
     * True when at least one GDS traveller has non-null, non-empty seat reservation parameters;
     * false for an empty list.
     */
    public static boolean hasSeatsReservationParameters(List<GdsTraveller> gdsTravellers){
        return gdsTravellers.stream()
                .anyMatch(gdsTraveller -> gdsTraveller.getSeatsReservationParameters() != null
                        && !gdsTraveller.getSeatsReservationParameters().isEmpty());
    }

    /**
     * Joins the GDS id and the SU_NDC passenger code with no separator: GDS id PAX1 and code X
     * give PAX1X.
     */
    public static String buildSeatProfileRefID(GdsTraveller gdsTraveller) {
        return gdsTraveller.getGdsId().concat(getNativeCodeSuNdc(gdsTraveller.getPassengerType()));
    }

    /**
     * Exact, case-sensitive lookup; names not in the map give null.
     */
    public static AncillaryFeeType getAncillaryFeeTypeByName(String name) {
       return NAME_TO_ANCILLARY_FEE_TYPE_MAP.get(name);
    }

    /**
     * Reverse lookup by value, so FLIGHT_INSURANCE gives Flight Insurance. A fee type with no name
     * returns an empty string, not null.
     */
    public static String getServiceNameByAncillaryFeeType(AncillaryFeeType type) {
        Map.Entry<String, AncillaryFeeType> matchingEntry = NAME_TO_ANCILLARY_FEE_TYPE_MAP.entrySet()
                .stream()
                .filter(entry -> entry.getValue().equals(type))
                .findFirst()
                .orElse(null);
        if (matchingEntry != null) {
            return matchingEntry.getKey();
        }
        return "";
    }

    /**
     * Joins the rebuilt service definition reference, pax id and pax segment id with single
     * spaces. The end location is appended only when the argument passed in contains BAG; for a
     * full // fee id this test covers all of its fields. Reference X_BAG1, index 2, pax P1,
     * segment S1 and end LED give SERVDEF2_BAG1 P1 S1 LED.
     */
    public static String buildServiceDescText(String serviceDefRefID, int index, String paxID, String paxSegID, String endLoc) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildServiceDefRefID(serviceDefRefID, index));
        sb.append(" ");
        sb.append(paxID);
        sb.append(" ");
        sb.append(paxSegID);
        if (serviceDefRefID.contains(BAG)) {
            sb.append(" ");
            sb.append(endLoc);
         }
         return sb.toString();
    }

    /**
     * Accepts either a bare service definition id or a whole fee id from buildAncillaryFeeGdsId. A
     * fee id is recognised by its // separator and first reduced to its third field. The token
     * between the first and second underscore is then prefixed with SERVDEF and the index, so
     * SD_BAG_1 with index 3 becomes SERVDEF3_BAG. An id without an underscore throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String buildServiceDefRefID(String gdsServiceDefRefID, int index) {
        boolean fullLine = gdsServiceDefRefID.contains("//");
        if(fullLine) {
            gdsServiceDefRefID = getServiceDefinitionRefID(gdsServiceDefRefID);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(SERVICE_DEFINITION);
        sb.append(index);
        sb.append("_");
        sb.append(gdsServiceDefRefID.split(TOKEN_LINE)[1]);
        return sb.toString();
    }

    /**
     * Separates the eight fields of an ancillary fee id. The getters below read fields by
     * position, so they must match the field order in buildAncillaryFeeGdsId. A field that itself
     * contains // shifts every later position.
     */
    public static final String ANCILLARY_FEE_GDS_ID_SEP = "//";

    /**
     * Field order is segment number, service name, service definition id, service code, RFIC,
     * RFISC, amount and currency. String.join writes null fields as the text null. For example, 1,
     * Extra Baggage, SD1, XBAG, C, 0CC, 25.00 and EUR give 1//Extra
     * Baggage//SD1//XBAG//C//0CC//25.00//EUR.
     */
    public static String buildAncillaryFeeGdsId(Integer segNumber, ServiceDefinitionType service, AmountType amount) {
        return String.join(ANCILLARY_FEE_GDS_ID_SEP,
                String.valueOf(segNumber),
                service.getName(),
                service.getServiceDefinitionID(),
                service.getServiceCode(),
                service.getRFIC(),
                service.getRFISC(),
                amount.getValue().toString(),
                amount.getCurCode());
    }

    /**
     * Field 0. An id built with a null segment number holds the text null there, and
     * Integer.valueOf throws NumberFormatException on it.
     */
    public static Integer getAncillaryFeeSegNumber(String gdsId) {
        return Integer.valueOf(gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[0]);
    }

    public static String getName(String gdsId) {
        return gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[1];
    }

    public static String getServiceDefinitionRefID(String gdsId) {
        return gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[2];
    }

    public static String getServiceCode(String gdsId) {
        return gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[3];
    }

    /**
     * Field 4. The literal text null, as written by String.join for a missing RFIC, is turned back
     * into a real null.
     */
    public static String getRFIC(String gdsId) {
        String rfic = gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[4];
        return "null".equals(rfic) ? null : rfic;
    }

    /**
     * Field 5, with the same treatment of null text as getRFIC.
     */
    public static String getRFISC(String gdsId) {
        String rfisc = gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[5];
        return "null".equals(rfisc) ? null : rfisc;
    }

    /**
     * Field 6 parsed as BigDecimal, which keeps the scale the amount had when the id was built:
     * 25.00 stays at scale 2.
     */
    public static BigDecimal getAmountValue(String gdsId) {
        return new BigDecimal(gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[6]);
    }

    public static String getCurrencyCode(String gdsId) {
        return gdsId.split(ANCILLARY_FEE_GDS_ID_SEP)[7];
    }

    /**
     * Gathers the segment tariffs of every air product in the reservation. distinct drops
     * duplicates by equals, so a tariff referenced from more than one product appears once.
     * AirProductHelper then turns the tariffs into segments.
     */
    public static List<Segment> getSegmentsFromReservation(Reservation reservation) {
        List<Product> products = AirProductHelper.getAirProductsList(reservation);
        List<SegmentTariff> segmentTariffs = products.stream()
                .flatMap(product -> product.getSegmentTariffs().stream())
                .distinct()
                .collect(Collectors.toList());
        return AirProductHelper.getSegments(segmentTariffs);
    }

    /**
     * Left-pads with zeros up to the length and never truncates: 7 with length 2 gives 07, and 123
     * stays 123.
     */
    public static String ensureNumberLength(String number, int length) {
        if (number.length() < length) {
            return StringUtils.leftPad(number, length, "0");
        }
        return number;
    }

    /**
     * Any code outside the map, null included, throws a developer Xeption instead of returning a
     * default status.
     */
    public static MCOReservationRequestStatus getMCOReservationRequestStatusByCode(String code) {
        Map.Entry<MCOReservationRequestStatus, List<String>> statusCodesEntry =
                MCO_RESERVATION_REQUEST_STATUS_MAP.entrySet().stream()
                        .filter(entry -> entry.getValue().contains(code))
                        .findFirst()
                        .orElse(null);
        if (statusCodesEntry != null) {
            return statusCodesEntry.getKey();
        }
        throw Xeption.forDeveloper("unexpected status code {0}", code);
    }

    /**
     * Every listed passport-style type, BIRTHDAY_NOTIFICATION included, maps to PT, and
     * RESIDENCEPERMIT maps to GC. Any other type throws a developer Xeption, and null throws
     * NullPointerException from the switch.
     */
    public static String convertIdentityDocTypeCode(PassportType passportType) {
        switch (passportType) {
            case INTERNAL:
            case FOREIGN:
            case DIPLOMATIC:
            case PASSPORT:
            case SERVICE_PASSPORT:
            case FOREIGN_NATIONAL_PASSPORT:
            case BIRTHDAY_NOTIFICATION:
                return "PT";
            case RESIDENCEPERMIT:
                return "GC";
            default:
                throw Xeption.forDeveloper("unexpected passport type {0}", passportType);
        }
    }

    public static FlightTax createFlightTax(String taxCode,
                                            BigDecimal equivalentAmount,
                                            DictionaryReference<PassengerType> passengerType,
                                            FlightSegmentTariff flightSegmentTariff) {
        FlightTax ft = new FlightTax();
        ft.setCode(taxCode);
        ft.setEquivalentAmount(equivalentAmount);
        ft.setPassengerType(passengerType);
        ft.setSegmentTariff(flightSegmentTariff);
        return ft;
    }

    /**
     * Groups PAX ids by SU_NDC passenger code, keeping the order in which codes are first seen
     * through LinkedHashMap. The running index spans all preferences, so counts 2 and 1 for codes
     * A and B give A=[PAX1_A, PAX2_A] and B=[PAX3_B]. Two preferences with the same code are
     * merged into one list.
     */
    public static Map<String, List<String>> groupPaxBySeats(List<SeatPreferences> seats) {
        Map<String, List<String>> groupPax = new LinkedHashMap<>();
        int indexForPax = 1;
        for (SeatPreferences seat : seats) {
            String ptc = getNativeCodeSuNdc(seat.getPassengerType());
            for (int i = 0; i < seat.getCount(); i++) {
                String paxId = buildIndexPAX(indexForPax, ptc);
                // getOrDefault with put creates the list the first time a code is seen; later puts
                // store the same list again.
                List<String> paxIds = groupPax.getOrDefault(ptc, new ArrayList<>());
                paxIds.add(paxId);
                groupPax.put(ptc, paxIds);
                indexForPax++;
            }
        }
        return groupPax;
    }

    /**
     * Builds ids of the form PAX, index, underscore, two-digit padded index, then .01. When the
     * list holds a single preference entry, the leading index is omitted: three travellers of one
     * type give PAX_01.01, PAX_02.01 and PAX_03.01. Two entries with count 1 each give PAX1_01.01
     * and PAX2_02.01.
     */
    public static Map<String, List<String>> groupPaxBySeatsAfterReservation(List<SeatPreferences> seats) {
        Map<String, List<String>> groupPax = new LinkedHashMap<>();
        int indexForPax = 1;
        // Decided by the number of preference entries, not travellers, so one entry with several
        // travellers still drops the leading index.
        boolean onlySeat = seats.size() == 1;
        for (SeatPreferences seat : seats) {
            String ptc = getNativeCodeSuNdc(seat.getPassengerType());
            for (int i = 0; i < seat.getCount(); i++) {
                StringBuilder paxId = new StringBuilder("PAX");
                if (!onlySeat) {
                    paxId.append(indexForPax);
                }
                paxId.append("_");
                paxId.append(ensureNumberLength(String.valueOf(indexForPax), 2));
                paxId.append(".");
                paxId.append("01");
                List<String> paxIds = groupPax.getOrDefault(ptc, new ArrayList<>());
                paxIds.add(paxId.toString());
                groupPax.put(ptc, paxIds);
                indexForPax++;
            }
        }
        return groupPax;
    }

    /**
     * Creates an air Product with fixed direct-channel, own-ticket, e-ticket and regular-tariff
     * values and links it to the reservation and traveller. It also stores the pax reference id
     * and currency and resolves the passenger type from the pax PTC through the SU_NDC table. The
     * issue date is the time of this call. No segment tariffs are set here.
     */
    public static Product buildAirProduct(Reservation reservation,
                                    String currency,
                                    String paxRefID,
                                    Traveller traveller,
                                    org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType pax) throws Exception {
        Product product = new Product();
        product.setSalesOriginContent(SalesOriginContent.DIRECT_CHANNEL);
        product.setSalesOriginProvider(SalesOriginProvider.DIRECT_CHANNEL);
        product.setReservation(reservation);
        product.setTravellerGdsId(paxRefID);
        product.setGdsCurrency(currency);
        product.setTraveller(traveller);
        product.setProductCategory(ProductCategory.AIR);
        product.setTicketType(TicketType.OWN);
        product.setEticket(true);
        DictionaryReference<PassengerType> passengerType = SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, pax.getPTC());
        product.setPassengerType(passengerType);
        product.setTariffType(TariffType.REGULAR);
        product.setIssueDate(new Date());
        return product;
    }

    /**
     * Creates one Segment per pax segment reference of each fare component, in component order,
     * while stepping through the flight's segments in the same order to read fare info. The flight
     * must therefore list at least as many segments as are referenced, in matching order, or
     * fsIter.next throws NoSuchElementException. segmentIndex counts across all components and
     * goes into the remarks search context.
     */
    public static SegmentTariff buildSegmentTariff(OrderViewRsDataListsIndex index,
                                                   Flight flight,
                                                   FareDetailType fareDetail,
                                                   DictionaryReference<PassengerType> passengerType,
                                                   Set<String> startingPaxSegmentRefIds,
                                                   Map<String, Set<String>> paxSegmentRefID2DatedOperatingLegIDsMap,
                                                   Map<String, OrderItemType> seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap) throws Exception {
        SegmentTariff st = new SegmentTariff();
        int segmentIndex = 0;
        Iterator<FlightSegment> fsIter = FlightHelper.getSegments(flight).iterator();
        for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
            for (String paxSegmentRefId : fareComponent.getPaxSegmentRefID()) {
                PaxSegmentType paxSegment = index.getPaxSegment(paxSegmentRefId);
                Segment seg = new Segment();
                // A segment is marked starting only when its reference id is in the caller's set.
                seg.setStarting(startingPaxSegmentRefIds.contains(paxSegmentRefId));
                seg.setAirline(SuNdcHelper.resolveNativeCode(Airline.class, paxSegment.getMarketingCarrierInfo().getCarrierDesigCode()));
                seg.setFlightNo(GDSHelper.stripZeroesInFlightNumber(paxSegment.getMarketingCarrierInfo().getMarketingCarrierFlightNumberText()));
                // Code share is set to true only when an operating carrier is present and differs
                // from the marketing carrier. Without an operating carrier, the marketing carrier
                // is copied and the code share flag is left untouched.
                if (paxSegment.getOperatingCarrierInfo() != null) {
                    seg.setCodeShareCarrier(SuNdcHelper.resolveNativeCode(Airline.class, paxSegment.getOperatingCarrierInfo().getCarrierDesigCode()));
                    seg.setCodeShare(!seg.getAirline().equals(seg.getCodeShareCarrier()));
                } else {
                    seg.setCodeShareCarrier(seg.getAirline());
                }
                seg.setDepartureLocation(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment.getDep().getIATALocationCode()));
                seg.setArriveLocation(SuNdcHelper.resolveNativeCode(GeoLocation.class, paxSegment.getArrival().getIATALocationCode()));
                seg.setStartDate(paxSegment.getDep().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                seg.setEndDate(paxSegment.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().getTime());
                seg.setDepartTerminal(paxSegment.getDep().getTerminalName());
                seg.setArriveTerminal(paxSegment.getArrival().getTerminalName());
                // The aircraft type comes from the first dated operating leg, so a pax segment
                // with no legs throws IndexOutOfBoundsException.
                seg.setBoard(SuNdcHelper.resolveNativeCode(Aircraft.class, paxSegment.getDatedOperatingLeg().get(0).getCarrierAircraftType().getCarrierAircraftTypeCode()));
                // Minutes are computed from the hours and minutes fields only: 2 h 35 min gives
                // 155. Other fields of the duration do not enter the sum.
                seg.setFlightDuration(paxSegment.getDuration().getHours() * 60 + paxSegment.getDuration().getMinutes());
                // One leg means zero stops and each further leg adds one, which matches the tech
                // stops parsed on the following lines.
                seg.setNoOfStops(paxSegment.getDatedOperatingLeg().size() - 1);
                seg.setServiceClass(getClassOfService(fareComponent.getCabinType().getCabinTypeCode()));
                seg.setClassOfSvcCode(fareComponent.getRBD().getRBDCode().getValue());
                seg.getTechStopInfos().addAll(parseTechStopInfos(paxSegment.getDatedOperatingLeg()));
                seg.setGdsId(paxSegmentRefId);
                seg.setFareBasis(fareComponent.getFareBasisCode());
                // The context, with uid explicitly null, is serialised to a string through XSUtil
                // and kept on the segment.
                SuNdcRemarkSearchContext context = new SuNdcRemarkSearchContext();
                context.setUid(null);
                context.setPtc(getNativeCodeSuNdc(passengerType));
                context.setSegmentIndex(segmentIndex);
                seg.setRemarksSearchContext(XSUtil.toString(context));

                // One flight segment is consumed for every pax segment, and Streams.single takes
                // the fare info that matches the passenger type.
                FareInfo fareInfo = Streams.single(fsIter.next().getFareInfos().stream().filter(fi -> fi.getPassengerType().equals(passengerType)));
                seg.setLuggageInfo(fareInfo.getLuggageInfo());
                seg.setFareDetails(fareInfo.getFareDetails());

                // Seat items can be keyed by a pax segment id or by a dated operating leg id, so
                // both are checked. The pax segment id is added into the set held by the caller's
                // map, which changes that map. A reference id missing from the map makes segIDs
                // null and throws NullPointerException.
                Set<String> segIDs = paxSegmentRefID2DatedOperatingLegIDsMap.get(paxSegmentRefId);
                segIDs.add(paxSegmentRefId);
                for (String segId : segIDs) {
                    OrderItemType seat = seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap.get(segId);
                    if(seat != null) {
                        // When several ids carry a seat, the last one iterated sets seatNo. The
                        // value is row then column, e.g. row 14 and column C give 14C, the form
                        // that getRowNumber splits apart.
                        BigInteger rowNumber = CollectionUtil.single(seat.getService())
                                .getServiceAssociations().getSelectedSeat().getSeat().getRowNumber();
                        String column = CollectionUtil.single(seat.getService())
                                .getServiceAssociations().getSelectedSeat().getSeat().getColumnID();
                        seg.setSeatNo(String.valueOf(rowNumber).concat(column));
                    }
                }

                st.getSegments().add(seg);
                segmentIndex++;
            }
        }
        return st;
    }

    /**
     * Creates one stop per gap between consecutive legs: n legs give n-1 stops, and fewer than two
     * legs give an empty list. distinct collapses the arrival code of leg i and the departure code
     * of leg i+1 before Streams.single takes the stop location. Times become local date-times in
     * the zone carried by the XML value, and a null duration from GdsDictHelper is stored as 0.
     */
    private static List<TechStopInfo> parseTechStopInfos(List<DatedOperatingLegType> datedOperatingLeg) {
        if (datedOperatingLeg.size() < 2) {
            return Collections.emptyList();
        }
        List<TechStopInfo> result = new ArrayList<>(datedOperatingLeg.size() - 1);
        for (int i = 0; i < datedOperatingLeg.size() - 1; i++) {
            DatedOperatingLegType arrivalLeg = datedOperatingLeg.get(i);
            DatedOperatingLegType departureLeg = datedOperatingLeg.get(i + 1);
            TechStopInfo techStopInfo = new TechStopInfo();
            techStopInfo.setLocation(resolveNativeCode(GeoLocation.class, Streams.single(Stream.of(arrivalLeg.getArrival().getIATALocationCode(), departureLeg.getDep().getIATALocationCode()).distinct())));
            techStopInfo.setArrivalDateTime(arrivalLeg.getArrival().getAircraftScheduledDateTime().toGregorianCalendar().toZonedDateTime().toLocalDateTime());
            techStopInfo.setDepartureDateTime(departureLeg.getDep().getAircraftScheduledDateTime().toGregorianCalendar().toZonedDateTime().toLocalDateTime());
            techStopInfo.setDuration(Optional.ofNullable(GdsDictHelper.getTravelDuration(techStopInfo.getLocation(), techStopInfo.getLocation(),
                    techStopInfo.getArrivalDateTime(), techStopInfo.getDepartureDateTime())).orElse(0));
            result.add(techStopInfo);
        }
        return result;
    }

    /**
     * Indexes each order item whose id starts with SEAT by the pax segment id of its first
     * service. When that id is null, the dated operating leg id of the selected seat is used
     * instead. Items with the same key overwrite each other, so the later one wins. Only the first
     * service of each item is read for the key.
     */
    public static Map<String, OrderItemType> buildSeatsOrderItemByPaxSegmentRefIDOrDatedOperatingLegIDMap(OrderType order) {
        Map<String, OrderItemType> idMap = new HashMap<>();
        List<OrderItemType> seatItems = order.getOrderItem().stream().filter(oi -> oi.getOrderItemID().startsWith(ORDER_ITEM_ID_PREFIX_SEAT))
                .collect(Collectors.toList());
        if (seatItems.isEmpty()) {
            return idMap;
        }
        for (OrderItemType seatItem : seatItems) {
            String id = seatItem.getService().get(0).getServiceAssociations().getPaxSegmentRefID() == null ?
                    seatItem.getService().get(0).getServiceAssociations().getSelectedSeat().getDatedOperatingLegRefID() :
                    seatItem.getService().get(0).getServiceAssociations().getPaxSegmentRefID();
            idMap.put(id, seatItem);
        }
        return idMap;
    }

    /**
     * Maps each pax segment id to the set of its dated operating leg ids, and buildSegmentTariff
     * later adds the pax segment id itself into these sets. A repeated pax segment id replaces the
     * earlier entry.
     */
    public static Map<String, Set<String>> buildPaxSegmentRefID2DatedOperatingLegIDsMap(PaxSegmentListType paxSegmentList) {
        Map<String, Set<String>> resultMap = new HashMap<>();
        for (PaxSegmentType paxSegmentType : paxSegmentList.getPaxSegment()) {
            resultMap.put(paxSegmentType.getPaxSegmentID(),
                    paxSegmentType.getDatedOperatingLeg().stream()
                            .map(DatedOperatingLegType::getDatedOperatingLegID)
                            .collect(Collectors.toSet()));
        }
        return resultMap;
    }

    /**
     * Returns the online record locator of DEFAULT type, as read by ReservationGdsNameInfoHelper.
     */
    public static String getRecordLocator(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.DEFAULT);
    }
}
