/*
 * Static helpers that translate Sirena codes and formats into the platform's model types and patch
 * Sirena query objects. They cover ancillary fee kinds, segment dates, passenger lookup in a PNR,
 * deck and seat codes, service action codes with their combined status, and adding an empty
 * special-services block. The class keeps no state beyond two fixed lookup maps filled in static
 * initializers. Unknown codes yield null in some mappers and a developer Xeption in others.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.model.AircraftDeckLocation;
import com.evtavan.xtrip.common.gds.model.AircraftSeatIndicator;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.SeatMapAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

public class SirenaServerHelper {

    private static Map<String, AncillaryFeeType> ancillaryFeeTypesMap = new HashMap<>();

    static {
        ancillaryFeeTypesMap.put("P", AncillaryFeeType.BAGGAGE);
        ancillaryFeeTypesMap.put("F", AncillaryFeeType.PREFERRED_SEATING);
    }

    public static AncillaryFeeType convertAncillaryFeeTypeFromGds(String gdsValue) {
        // Only "P" and "F" are mapped; any other code, or null, returns null.
        return ancillaryFeeTypesMap.get(gdsValue);
    }

    public static Date parseDate(Pnr.Segments.Segment.Location location) throws Exception {
        // Date and time are joined with a space and parsed as "dd.MM.yy HH:mm" in the JVM default
        // time zone, since no zone is set on the format; a new SimpleDateFormat per call avoids
        // sharing that non-thread-safe class.
        return new SimpleDateFormat("dd.MM.yy HH:mm").parse(location.getDate() + ' ' + location.getTime());
    }

    public static Pnr.Passengers.Passenger getPassenger(Pnr pnr, Traveller traveller, int sliceIdx)
            throws Exception {
        // Birthdates are compared with a four-digit year, unlike the two-digit year in parseDate.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        for (Pnr.Passengers.Passenger passenger : pnr.getPassengers().getPassengers()) {
            // All six fields must match case-insensitively and the first match is returned; gender
            // maps FEMALE to "female" and any other value, including null, to "male".
            if (passenger.getName().equalsIgnoreCase(SirenaHelper.buildName(traveller, sliceIdx))
                    && passenger.getSurname().equalsIgnoreCase(SirenaHelper.buildSurname(traveller))
                    && passenger.getSex().equalsIgnoreCase(Gender.FEMALE == traveller.getPassport().getGender() ? "female" : "male")
                    && passenger.getBirthdate().equalsIgnoreCase(df.format(traveller.getPassport().getBirthday()))
                    && passenger.getDoccode().equalsIgnoreCase(SirenaHelper.idCardType2str(traveller.getPassport().getType()))
                    && passenger.getDoc().equalsIgnoreCase(SirenaHelper.fixDocNumberForPNR(traveller.getPassport().getNumber()))) {
                return passenger;
            }
        }
        // Thrown when nothing matches, including for an empty passenger list.
        throw Xeption.forDeveloper("passenger not found, sliceIdx = " + sliceIdx + " traveller="
                + XSUtil.toString(traveller));
    }

    public static TimeZone getSirenaTimeZone() {
        return TimeZone.getTimeZone("Europe/Moscow");
    }

    public static AircraftDeckLocation code2AircraftDeckLocation(String code) {
        // Blank or null means no deck; otherwise only M, U and L are accepted and anything else
        // throws.
        if (StringUtils.isBlank(code)) {
            return null;
        }
        switch (code) {
            case "M":
                return AircraftDeckLocation.MAIN;
            case "U":
                return AircraftDeckLocation.UPPER;
            case "L":
                return AircraftDeckLocation.LOWER;
            default:
                throw Xeption.forDeveloper("unexpected code {0}", code);
        }
    }

    public static void addAisleToChairProps (SeatMapAnswer.Deck.Cabine.Row.Chair chair) {
        // Prepends "aisle," to the existing props text, e.g. "window" becomes "aisle,window"; each
        // call prepends again.
        chair.setProps("aisle," + chair.getProps());
    }

    public static AircraftSeatIndicator gdsSeatProperty2SeatIndicator(String gdsSeatProperty) {
        AircraftSeatIndicator result = null;
        // Accepts both short codes and word forms; unknown values return null, while a null
        // argument throws NullPointerException because a String switch dereferences it.
        switch (gdsSeatProperty) {
            case "AL":
            case "A":
            case "aisle":
            case "aisle_seat":
                result = AircraftSeatIndicator.AISLE_SEAT;
                break;
            case "W":
            case "window":
            case "window_seat":
                result = AircraftSeatIndicator.WINDOW_SEAT;
                break;
            case "K":
            case "bulkhead":
                result = AircraftSeatIndicator.BULKHEAD_SEAT;
                break;
            case "E":
                result = AircraftSeatIndicator.EXIT_ROW_SEAT;
                break;
            case "I":
            case "infant":
                result = AircraftSeatIndicator.LAP_CHILD;
                break;
            case "L":
            case "legroom":
                result = AircraftSeatIndicator.LEG_SPACE_SEAT;
                break;
            case "1D":
                result = AircraftSeatIndicator.RESTRICTED_DECLINE;
                break;
        }

        return result;
    }

    public static MCOReservationRequestStatus actionCode2MCOReservationRequestStatus(String actionCode) {
        MCOReservationRequestStatus status;
        // Every listed code maps to one of three statuses; the escaped entries are further codes
        // handled the same way, and any other code throws.
        switch (actionCode) {
            case "HN":
            case "\u041d\u0418":
            case "\u0422\u0422":
            case "NN":
                status = MCOReservationRequestStatus.PENDING;
                break;
            case "HD":
            case "HK":
            case "\u041a\u041a":
            case "\u041d\u041a":
            case "KD":
            case "KK":
                status = MCOReservationRequestStatus.CONFIRMED;
                break;
            case "HE":
            case "HX":
            case "\u041d\u0421":
            case "UN":
            case "\u041d\u0425":
            case "\u0425\u0425":
            case "HC":
            case "HO":
            case "\u041d\u0415":
            case "UC":
            case "\u041e\u041d":
            case "XX":
            case "OH":
            case "\u0423\u041d":
                status = MCOReservationRequestStatus.REJECTED;
                break;
            default:
                throw Xeption.forDeveloper(String.format("unknown actionCode %s", actionCode));
        }
        return status;
    }

    /**
     * Ranks statuses so a lower number is worse: REJECTED 1, PENDING 2, CONFIRMED 3.
     */
    private static final Map<MCOReservationRequestStatus, Integer> MCOReservationRequestStatusPriorityMap;

    static {
        MCOReservationRequestStatusPriorityMap = new HashMap<>();
        MCOReservationRequestStatusPriorityMap.put(MCOReservationRequestStatus.REJECTED, 1);
        MCOReservationRequestStatusPriorityMap.put(MCOReservationRequestStatus.PENDING, 2);
        MCOReservationRequestStatusPriorityMap.put(MCOReservationRequestStatus.CONFIRMED, 3);
    }

    public static MCOReservationRequestStatus getMCOReservationRequestStatusForRelatedProducts(List<Svc> svcList) {
        // min by rank picks the worst status over all services, e.g. HK, NN, HK give CONFIRMED,
        // PENDING, CONFIRMED and so PENDING; an empty list or any unknown code throws.
        return svcList.stream().map(svc -> actionCode2MCOReservationRequestStatus(svc.getStatus())).
                min(Comparator.comparing(MCOReservationRequestStatusPriorityMap::get)).orElseThrow(() -> Xeption.forDeveloper("Not found MCOReservationRequestStatus"));
    }

    public static void addSsrSectionIfMissing(BookingQuery query) {
        // Acts only when the block is missing; an existing block is left untouched, so a second
        // call changes nothing.
        if (query.getSpecialServices() == null) {
            BookingQuery.SpecialServices ss = new BookingQuery.SpecialServices();
            BookingQuery.SpecialServices.Ssrs ssrs = new BookingQuery.SpecialServices.Ssrs();
            // The inner list starts as an empty ArrayList rather than null.
            ssrs.setSsrs(new ArrayList<>());
            ss.setSsrs(ssrs);
            query.setSpecialServices(ss);
        }
    }

}
