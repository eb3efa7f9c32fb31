/*
 * Turns a Sabre TravelItineraryReadRS held in the message context into passive-booking data and
 * publishes each part under its own context key. process reads the mandatory response payload and
 * then runs four parsers in turn. Reservation items become air, rail or hotel segment records.
 * Remarks keep their linked person names, customer names become passenger records with normalised
 * name numbers, and accounting entries become numbered lines with a derived type. Each parser
 * returns an empty list when the path to its section is missing. The pseudo city code and the
 * status "OK" are stored last, so they are written only when every parser returned without
 * throwing.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveAccountingLineType;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassivePassengerData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveRemarkPersonData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentData;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentType;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("JavaDoc")
public class SabrePassiveSegmentsReadItineraryRSParser extends BaseProcessor {

    /**
     * Joda pattern for flight departure times, with minutes but no seconds or zone; parseDateTime
     * throws IllegalArgumentException on text that does not fit, which ends process before any
     * context key is written.
     */
    public static final DateTimeFormatter DF_DEPARTURE_DATETIME = DateTimeFormat.forPattern( "yyyy-MM-dd'T'HH:mm");

    public static final String PATTERN_SEGMENT_TIME = "MM-dd'T'HH:mm";
    /**
     * Hotel check-in text holds only month and day, so SimpleDateFormat fills the missing year
     * from its default of 1970 and the stored date carries no real year.
     */
    public static final String PATTERN_HOTEL_DATE = "MM-dd";

    @Override
    public void process(MessageContext ctx) throws Exception {
        final TravelItineraryReadRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Segments are parsed first, so a ParseException or date-format error here leaves the
        // context without any of the keys written below.
        final List<SabrePassiveSegmentData> segments = parseSegments(response);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_SEGMENTS, segments);
        final List<SabrePassiveRemarkData> remarks = parseRemarks(response);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_REMARKS, remarks);
        final List<SabrePassivePassengerData> travelers =  parseTravelers(response);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_TRAVELERS, travelers);
        final List<SabrePassiveAccountingLineData> lines = parseAccountingLines(response);
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ACCOUNTING_LINES, lines);
        // Starts as the empty string and is replaced only when the itinerary, its reference and
        // the source all exist; the source's own value is then taken as is.
        String pcc = "";
        if (response.getTravelItinerary() != null
                && response.getTravelItinerary().getItineraryRef() != null
                && response.getTravelItinerary().getItineraryRef().getSource() != null) {
            pcc = response.getTravelItinerary().getItineraryRef().getSource().getPseudoCityCode();
        }
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PCC, pcc);
        // Reached only after all four parsers returned, so a stored "OK" means every section was
        // read without an exception.
        ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "OK");
    }

    /**
     * Numbers each accounting entry by its 1-based position in the response list, so the third
     * entry gets rph 3; the numbers come from list order alone.
     */
    private List<SabrePassiveAccountingLineData> parseAccountingLines(TravelItineraryReadRS response) {
        List<SabrePassiveAccountingLineData> result = new ArrayList<>();
        if (response.getTravelItinerary() == null
                || response.getTravelItinerary().getAccountingInfoList() == null) {
            return result;
        }
        List<TravelItineraryReadRS.TravelItinerary.AccountingInfo> list =
                response.getTravelItinerary().getAccountingInfoList();
        for (int i = 0; i < list.size(); i++) {
            result.add(convertAccountingInfo(list.get(i), i + 1));
        }
        return result;
    }

    /**
     * Builds one accounting line from a response entry: rph and free text are copied, the ticket
     * number is read from the nested document, and the type is derived from the charge category or
     * the airline.
     */
    private SabrePassiveAccountingLineData convertAccountingInfo(TravelItineraryReadRS.TravelItinerary.AccountingInfo info,
                                                                 int rph) {
        SabrePassiveAccountingLineData result = new SabrePassiveAccountingLineData();
        result.setRph(rph);
        result.setFreeText(info.getText());
        // The ticket number is null when either the document info or its document is absent.
        result.setTicketNumber(Optional.ofNullable(info.getDocumentInfo())
                .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo::getDocument)
                .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.DocumentInfo.Document::getNumber)
                .orElse(null));
        // Category checks come first and ignore case, so "ral" or "Htl" still match. An airline
        // code decides AIR only when the category is neither. Otherwise the type is left as the
        // new object holds it.
        if ("RAL".equalsIgnoreCase(info.getChargeCategory())) {
            result.setType(SabrePassiveAccountingLineType.RAILWAY);
        } else if ("HTL".equalsIgnoreCase(info.getChargeCategory())) {
            result.setType(SabrePassiveAccountingLineType.HOTEL);
        } else if (info.getAirline() != null
                && TextUtil.nonBlank(info.getAirline().getCode())) {
            result.setType(SabrePassiveAccountingLineType.AIR);
        }
        // For a railway line whose free text is blank, the text is taken from the ticketing
        // conjuncted count, but only when that value contains "XXXXXXXX". Its first two characters
        // are cut off, so a 10-character value keeps its last 8.
        if (result.getType() == SabrePassiveAccountingLineType.RAILWAY
                && TextUtil.isBlank(result.getFreeText())) {
            Optional.ofNullable(info.getTicketingInfo())
                    .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo::getTicketing)
                    .map(TravelItineraryReadRS.TravelItinerary.AccountingInfo.TicketingInfo.Ticketing::getConjunctedCount)
                    .filter(s ->s.contains("XXXXXXXX"))
                    .ifPresent(s -> result.setFreeText(s.substring(2)));
        }
        return result;
    }

    /**
     * Maps every PersonName of the customer info in response order; a missing itinerary, customer
     * info or name list yields an empty list rather than null.
     */
    private List<SabrePassivePassengerData> parseTravelers( final TravelItineraryReadRS response) {
        return Optional.ofNullable(response.getTravelItinerary())
                .map(TravelItineraryReadRS.TravelItinerary::getCustomerInfo)
                .map(TravelItineraryReadRS.TravelItinerary.CustomerInfo::getPersonNameList)
                .map(l -> l.stream().map(this::convertPersonName).collect(Collectors.toList()))
                .orElseGet(Collections::emptyList);
    }

    private SabrePassivePassengerData convertPersonName(TravelItineraryReadRS.TravelItinerary.CustomerInfo.PersonName personName) {
        SabrePassivePassengerData result = new SabrePassivePassengerData();
        result.setFirstName(personName.getGivenName());
        result.setLastName(personName.getSurname());
        // Leading zeros are dropped and any run of zeros right after a dot collapses to the dot.
        // For example, "01.01" becomes "1.1" and "10.01" becomes "10.1". A null name number stays
        // null.
        result.setNameNumber(Optional.ofNullable(personName.getNameNumber())
                .map(s->   s.replaceFirst("^0+","")
                        .replaceAll("\\.0+", ".")).orElse(null));
        result.setPassengerType(personName.getPassengerType());
        return result;
    }

    /**
     * Builds one segment per reservation item in response order, including items that are none of
     * air, rail or hotel; those keep only their rph. A non-empty flight list takes precedence over
     * rail, and rail takes precedence over hotel.
     */
    private List<SabrePassiveSegmentData> parseSegments(final TravelItineraryReadRS response) throws ParseException {
        final List<SabrePassiveSegmentData> res = new ArrayList<>();
        if (response.getTravelItinerary() == null ||
                response.getTravelItinerary().getItineraryInfo() == null ||
                response.getTravelItinerary().getItineraryInfo().getReservationItems() == null ||
                response.getTravelItinerary().getItineraryInfo().getReservationItems().getItemList() == null) {
            return res;
        }
        for (final TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item item :
                response.getTravelItinerary().getItineraryInfo().getReservationItems().getItemList()) {
            final SabrePassiveSegmentData seg = new SabrePassiveSegmentData();
            seg.setRph(item.getRPH());
            // Every flight segment of the item writes into the same record, so with several flight
            // segments the values of the last one remain.
            if (item.getFlightSegmentList() != null && !item.getFlightSegmentList().isEmpty()) {
                for (TravelItineraryReadRS.TravelItinerary.ItineraryInfo.ReservationItems.Item.FlightSegment fs : item.getFlightSegmentList()) {
                    seg.setSegmentType(SabrePassiveSegmentType.AIR);
                    // The party size is stored as the string form of an Integer.
                    seg.setSeatsAmount(Integer.valueOf(fs.getNumberInParty()).toString());
                    seg.setDepartureCode(fs.getOriginLocation().getLocationCode());
                    seg.setArrivalCode(fs.getDestinationLocation().getLocationCode());
                    // The departure text must match DF_DEPARTURE_DATETIME; otherwise the exception
                    // leaves this method and process.
                    seg.setStartDate(DF_DEPARTURE_DATETIME.parseDateTime(fs.getDepartureDateTime()).toDate());
                    seg.setClassOfService(fs.getResBookDesigCode());
                }
            } else if (item.getRail() != null) {
                seg.setSegmentType(SabrePassiveSegmentType.RAIL);
                seg.setSeatsAmount(Integer.valueOf(item.getRail().getNumberInParty()).toString());
                // The start date is parsed whenever the origin location and its point list exist,
                // even when the list is empty and no departure code is set.
                if (item.getRail().getOriginLocation() != null
                        && item.getRail().getOriginLocation().getPointList() != null) {
                    if(!item.getRail().getOriginLocation().getPointList().isEmpty()) {
                        seg.setDepartureCode(item.getRail().getOriginLocation().getPointList().get(0));
                    }
                    // A blank departure date gives a null start date; other text must fit
                    // month-day or a ParseException is thrown.
                    seg.setStartDate(getActualDepartureTimeRail(
                            item.getRail().getOriginLocation().getDepartureDate()));
                }
                // The arrival code is the first point of the destination, set only when that list
                // has at least one entry.
                if (item.getRail().getDestinationLocation() != null
                        && item.getRail().getDestinationLocation().getPointList() != null
                        && !item.getRail().getDestinationLocation().getPointList().isEmpty()) {
                    seg.setArrivalCode(item.getRail().getDestinationLocation().getPointList().get(0));
                }
                seg.setClassOfService(item.getRail().getResBookDesigCode());
            } else if (item.getHotel() != null) {
                seg.setSegmentType(SabrePassiveSegmentType.HOTEL);
                if (item.getHotel().getBasicPropertyInfo() != null) {
                    seg.setHotelName(item.getHotel().getBasicPropertyInfo().getHotelName());
                    // Uses the service city name, and falls back to the hotel city code when that
                    // name is blank.
                    seg.setHotelCity(!TextUtil.isBlank(item.getHotel().getBasicPropertyInfo().getServiceCityName())
                            ? item.getHotel().getBasicPropertyInfo().getServiceCityName()
                            : item.getHotel().getBasicPropertyInfo().getHotelCityCode());
                }
                if (item.getHotel().getTimeSpan() != null
                        && item.getHotel().getTimeSpan().getStart() != null) {
                    // A new formatter is built for each item with the default locale. A start that
                    // does not parse throws ParseException out of process; only duration errors
                    // are caught below.
                    SimpleDateFormat sdf = new SimpleDateFormat( PATTERN_HOTEL_DATE);
                    Date checkInDate = sdf.parse(item.getHotel().getTimeSpan().getStart());
                    seg.setHotelCheckInDate(checkInDate);
                    if (checkInDate != null && !TextUtil.isBlank(item.getHotel().getTimeSpan().getDuration())) {
                        try {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(checkInDate);
                            // The duration is a whole-day count added to check-in, so a duration
                            // of "3" puts check-out three days after check-in. A non-numeric
                            // duration is logged and leaves check-out unset.
                            cal.add(Calendar.DATE, Integer.valueOf(item.getHotel().getTimeSpan().getDuration()));
                            seg.setHotelCheckOutDate(cal.getTime());
                        } catch (NumberFormatException e) {
                            log.error("Failed to parse hotel duration: "
                                    + item.getHotel().getTimeSpan().getDuration());
                        }
                    }
                }
            }
            res.add(seg);
        }
        return res;
    }

    /**
     * Copies each remark with its code, text, rph and linked person names; it returns an empty
     * list when the itinerary or its remark info is absent.
     */
    private List<SabrePassiveRemarkData> parseRemarks(TravelItineraryReadRS response) {
        List<SabrePassiveRemarkData> res = new ArrayList<>();
        if (response.getTravelItinerary() == null || response.getTravelItinerary().getRemarkInfo() == null) {
            return res;
        }
        for (TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark item : response.getTravelItinerary().getRemarkInfo().getRemarkList()) {
            SabrePassiveRemarkData remarkData = new SabrePassiveRemarkData();
            remarkData.setCode(item.getCode());
            if (item.getSegmentNumber() != null) {
                // The segment number is set only when the remark has one, and it is stored as the
                // string form of an Integer.
                remarkData.setSegmentNumber( Integer.valueOf(item.getSegmentNumber()).toString());
            }
            remarkData.setText(item.getText());
            remarkData.setRph(item.getRPH());
            if (item.getPersonNameList() != null) {
                // Each linked person name is appended to the remark data's own person list,
                // keeping its name number and name text.
                for (TravelItineraryReadRS.TravelItinerary.RemarkInfo.Remark.PersonName pn : item.getPersonNameList()) {
                    SabrePassiveRemarkPersonData nameData = new SabrePassiveRemarkPersonData();
                    nameData.setNumber(pn.getNameNumber());
                    nameData.setName(pn.getString());
                    remarkData.getPersonNameList().add(nameData);
                }
            }
            res.add(remarkData);
        }
        return res;
    }

    /**
     * Rail departure text holds month and day only and is parsed with the English locale. Blank
     * text gives null, and text that does not fit throws ParseException.
     */
    private java.util.Date getActualDepartureTimeRail(String s) throws ParseException {
        if (TextUtil.isBlank(s)) {
            return null;
        }
        SimpleDateFormat sdfDate = new SimpleDateFormat("MM-dd", LocaleUtil.LOCALE_EN);
        return sdfDate.parse(s);
    }




}
