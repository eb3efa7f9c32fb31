/*
 * Builds pieces of a Sabre PassengerDetails request from values held in the message context:
 * special service and OSI entries, the 7TAW ticketing block and ticketing time limits. addSsr and
 * addOsi both go through addService, which appends one Service to a collection the caller owns.
 * build7TAWBlock relies on getTimelimitFor7Taw, which reads the flight when one is in the context
 * and otherwise the reservation, and which returns null when the limit is too close to send.
 * getTimelimitForRemark prefers reservation data over the flight and lets a converted last
 * ticketing date win over the stored PQ time limit.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ExpiryWarningTime;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class PassengerDetailsHelper {

    /**
     * Adds an SSR tied to the given segment; no airline code is passed, so the attached vendor
     * prefs stay empty.
     */
    public static void addSsr(String ssrCode, String segmentNumber, String nameNumber, String
            text, Collection<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service> services){
        addService(ssrCode, segmentNumber, null, nameNumber, text, services);
    }

    /**
     * Uses the fixed code "OSI" and no segment number; the airline code is the only value that
     * goes into vendor prefs.
     */
    public static void addOsi(String airlineCode, String nameNumber, String text,
                              Collection<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service> services){
        addService("OSI", null, airlineCode, nameNumber, text, services);
    }

    /**
     * A blank ssrCode throws a developer Xeption before anything is added. Blank segment number
     * and airline code are left unset, yet a VendorPrefs object is always attached, even when
     * empty. PersonName is skipped only for a null nameNumber; an empty string still creates one,
     * unlike the blank checks above. The text is set exactly as given.
     */
    private static void addService(String ssrCode, String segmentNumber, String airlineCode,
                                   String nameNumber, String text, Collection<PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service> services){
        if(StringUtils.isBlank(ssrCode))
            throw Xeption.forDeveloper("SSR_Code can't be blank");
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service service =
                new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service();
        service.setSSRCode(ssrCode);
        if(!StringUtils.isBlank(segmentNumber))
            service.setSegmentNumber(segmentNumber);
        PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs vp =
                new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.VendorPrefs();
        if(!StringUtils.isBlank(airlineCode))
            vp.setAirlineCode(airlineCode);
        service.setVendorPrefs(vp);
        if(nameNumber!=null){
            PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.PersonName pn =
                    new PassengerDetailsRQ.SpecialReqDetails.SpecialServiceRQ.Service.PersonName();
            pn.setNameNumber(nameNumber);
            service.setPersonName(pn);
        }
        service.setText(text);
        services.add(service);
    }

    /**
     * Pattern of two-digit day, English three-letter month and two-digit year; the fixed locale
     * keeps month names English whatever the server locale is.
     */
    public static final FastDateFormat DF_SSR = FastDateFormat.getInstance("ddMMMyy", Locale.ENGLISH);

    /**
     * For a non-infant this returns the traveller's own NAME_NUMBER. For an infant it maps the
     * traveller uid to the major traveller's uid through INFANT_TO_MAJOR_ASSOCIATIONS, then looks
     * that uid up in NAME_NUMBERS; a missing key in either map yields null rather than an error.
     */
    public static String getMajorNameNumber(MessageContext ctx){
        DictionaryReference<PassengerType> passengerType = ctx.getMandatoryObject(IBusMidofficeContextKeys.PASSENGER_TYPE);
        if(!DictHelper.isInfantPassengerType(passengerType))
            return ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBER);
        Traveller traveller = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLER);
        Map<String,String> associations =  ctx.getMandatoryObject(IBusGdsContextKeys.INFANT_TO_MAJOR_ASSOCIATIONS);
        String majorTravellerUid = associations.get(traveller.getUid());
        Map<String, String> nameNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        return nameNumbers.get(majorTravellerUid);
    }

    /**
     * Month, day and time without a year: month 3, day 9 at 14:30 formats as "03-09T14:30".
     */
    private static final FastDateFormat DF_XML = FastDateFormat.getInstance("MM-dd'T'HH:mm", Locale.ENGLISH);
    /**
     * The ticket type is always 7TAW and the pseudo city comes from the ticketing PCC; when
     * getTimelimitFor7Taw returns null the block is sent with no time limit at all.
     */
    public static PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing
                  build7TAWBlock(MessageContext ctx){
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Date timelimitFor7TAW = getTimelimitFor7Taw(ctx);
        PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing ticketing =
                new PassengerDetailsRQ.TravelItineraryAddInfoRQ.AgencyInfo.Ticketing();
        ticketing.setTicketType("7TAW");
        if(timelimitFor7TAW!=null)
            ticketing.setTicketTimeLimit(DF_XML.format(timelimitFor7TAW));
        ticketing.setPseudoCityCode(PccHelper.getTicketingPccCode(gdsParameters));
        return ticketing;
    }

    /**
     * The departure location, start date, stored PQ limit and reservation date are taken from the
     * first segment of the first product's first tariff when the reservation has products,
     * otherwise from the flight's first segment. All of them, plus the configured limit type and
     * time, are handed to FlightHelper.calculateTimeLimit, and its result is trimmed by
     * MiscUtil.clearTime.
     */
    public static Date getTimelimitForRemark(MessageContext ctx) throws Exception{
        Date newPqTimeLimit = GetReservationHelper.getConvertedLastTicketingDate(ctx);
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        GDSParametersActions actions =  ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS_ACTIONS);
        DictionaryReference<GeoLocation> departureLocation;
        Date startDate;
        Date pqTimeLimit;
        Date resDate;
        // A null reservation or one with no products falls through to the flight, which then must
        // be present. A reservation without a res date uses the current time.
        if(reservation!=null && !reservation.getProducts().isEmpty()){
            Segment seg0 = GDSHelper.getProducts(reservation).get(0).getSegmentTariffs().get(0).getSegments().get(0);
            departureLocation = seg0.getDepartureLocation();
            startDate = seg0.getStartDate();
            pqTimeLimit = reservation.getPqTimeLimit();
            resDate = Optional.ofNullable(reservation.getResDate()).orElse(new Date());
        } else {
            FlightSegment seg0 = FlightHelper.getSegments(flight).get(0);
            departureLocation = seg0.getLocationBegin();
            startDate = seg0.getDateBegin();
            pqTimeLimit = flight.getPqTimeLimit();
            resDate = new Date();
        }
        // The freshly converted last ticketing date takes precedence; the stored PQ limit is used
        // only when that date is null.
        Date newTimeLimit = FlightHelper.calculateTimeLimit(actions.getTimeLimitType(), actions.getTimeForTimeLimit(),
                Optional.ofNullable(newPqTimeLimit).orElse(pqTimeLimit), departureLocation, startDate, resDate);
        return MiscUtil.clearTime(newTimeLimit, false, false, true, true);
    }

    /**
     * The earliest expiry warning time is converted to the ticketing PCC's time and trimmed by
     * clearTime. If it lands on or after the first travel date it is replaced by 23:00 on the day
     * before. It is returned only when it lies more than five minutes after the current time,
     * converted the same way: with now at 10:00, a limit of 10:05 gives 5 minutes and null, while
     * 10:06 is returned.
     */
    public static Date getTimelimitFor7Taw(MessageContext ctx){
        Flight flight = ctx.getObject(IBusGdsContextKeys.FLIGHT);
        EntityReference<SalesPoint> salesPointRef;
        List<ExpiryWarningTime> expiryWarningTimes;
        LocalDate firstTravelDate;
        if(flight!=null) {
            // With a flight the sales point comes from the sales context; without one it comes
            // from the first air product of the reservation.
            SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
            salesPointRef = salesContext.getSalesPoint();
            expiryWarningTimes = flight.getTimeLimitExpiryWarningTime();
            firstTravelDate = getLocalDate(flight.getSegmentTariffs().get(0).getSegments().get(0).getDateBegin());
        } else {
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            Product product = AirProductHelper.getAirProductsList(reservation).get(0);
            salesPointRef = product.getSalesPoint();
            expiryWarningTimes = reservation.getTimeLimitExpiryWarningTime();
            firstTravelDate = getLocalDate(product.getSegmentTariffs().get(0).getSegments().get(0).getStartDate());
        }
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Pcc ticketingPcc = PccHelper.getTicketingPcc(gdsParameters, salesPointRef, GdsName.SABRE);
        // An empty warning list throws an admin Xeption instead of producing a date.
        Date minExpiryWarningTime = expiryWarningTimes.stream()
                .map(ExpiryWarningTime::getTimeLimitExpiryWarningTime)
                .min(Comparator.naturalOrder())
                .orElseThrow(()-> Xeption.forAdmin("EXPIRATION_TIME_LIMIT_WARNING_NOT_CONFIGURED"));
        Date result = MiscUtil.clearTime(GDSHelper.convertTimelimitToPcc(
                minExpiryWarningTime, ticketingPcc), false, true, true, true);
        // If the limit falls on or after the travel date, e.g. travel on 10 Mar, it is pulled back to 9
        // Mar 23:00 in the system zone.
        if(!getLocalDate(result).isBefore(firstTravelDate))
            result = Date.from(firstTravelDate.minusDays(1).atTime(23,0)
                    .atZone(ZoneId.systemDefault()).toInstant());
        // The current time goes through the same PCC conversion as the limit, so the five-minute
        // gap compares two values in one frame.
        Date now = GDSHelper.convertTimelimitToPcc(new Date(), ticketingPcc);
        return ChronoUnit.MINUTES.between(now.toInstant(), result.toInstant()) > 5 ?result:null;
    }

    /**
     * Uses the system default zone, the same zone in which the cap to 23:00 is built, so both date
     * comparisons agree.
     */
    private static LocalDate getLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalDate();
    }
}
