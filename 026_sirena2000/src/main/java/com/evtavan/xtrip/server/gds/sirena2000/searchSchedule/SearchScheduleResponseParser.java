/*
 * Converts a Sirena schedule answer into ScheduleFlight objects and appends them to the
 * SCHEDULE_FLIGHTS collection in the message context. process turns each direct flight into a
 * one-segment ScheduleFlight and each connection group into a multi-segment one. Connections are
 * skipped when the search asked for direct flights only. parseSegment maps one answer flight to a
 * segment, anchoring all times on the answer's date. It also reads the operating period, weekdays
 * and available cabin classes.
 */
package com.evtavan.xtrip.server.gds.sirena2000.searchSchedule;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ScheduleFlight;
import com.evtavan.xtrip.common.gds.model.ScheduleFlightSegment;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.ScheduleAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class SearchScheduleResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ScheduleSearchParameters parameters = (ScheduleSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS);
        ScheduleAnswer answer = (ScheduleAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // An earlier step may already have stored a collection, so new flights are appended to it
        // rather than replacing it.
        Collection<ScheduleFlight> result = ctx.getObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS);
        EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if (result == null) {
            result = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS, result);
        }
        //парсим прямые рейсы
        if (answer.getFlights() != null) {
            for (ScheduleAnswer.Flight flight : answer.getFlights()) {
                ScheduleFlight sf = new ScheduleFlight();
                // The flight is added before it is filled; the list holds the same object, so the
                // segments added below still appear in the result.
                result.add(sf);
                sf.setGds(accountCtr.getEntity().getGds());

                ScheduleFlightSegment segment = parseSegment(flight, answer);
                sf.getSegments().add(segment);
            }
        }
        //парсим стыковки - только в случае, если это не прямые рейсы
        if (!parameters.isDirectOnly() && answer.getFlightses() != null) {
            // Each connection group becomes one ScheduleFlight whose segments follow the answer's
            // order.
            for (ScheduleAnswer.Flights flights : answer.getFlightses()) {
                ScheduleFlight sf = new ScheduleFlight();
                result.add(sf);
                sf.setGds(accountCtr.getEntity().getGds());

                for (ScheduleAnswer.Flight flight : flights.getFlights()) {
                    ScheduleFlightSegment segment = parseSegment(flight, answer);
                    sf.getSegments().add(segment);
                }
            }
        }

    }

    /**
     * Every call re-parses the answer date, which must be in dd.MM.yyyy form; a malformed value
     * throws DateTimeParseException.
     */
    private ScheduleFlightSegment parseSegment(ScheduleAnswer.Flight flight, ScheduleAnswer answer) {

        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        LocalDate dateBegin = LocalDate.parse(answer.getDate(), DateTimeFormatter.ofPattern("dd.MM.yyyy"));

        ScheduleFlightSegment segment = new ScheduleFlightSegment();
        segment.setAirline(SirenaHelper.resolveNativeCode(Airline.class, flight.getCompany()));
        segment.setFlightNumber(flight.getNum());
        segment.setLocationBegin(SirenaHelper.resolveNativeCode(GeoLocation.class, flight.getOrigin(), LocationType.AIRPORT));
        segment.setLocationEnd(SirenaHelper.resolveNativeCode(GeoLocation.class, flight.getDestination(), LocationType.AIRPORT));
        segment.setBoard(SirenaHelper.resolveNativeCode(Aircraft.class, flight.getAirplane()));

        // Flight time is hours and minutes split at the colon; for example, "2:35" gives 2 hours
        // plus 35 minutes, or 155 minutes.
        String flightTime = flight.getFlightTime();
        if (flightTime != null) {
            int colonIndex = flightTime.indexOf(':');
            Duration flightDuration = Duration.ofHours(Long.parseLong(flightTime.substring(0, colonIndex))).plusMinutes(Long.parseLong(flightTime.substring(colonIndex + 1)));
            segment.setTravelDuration((int) flightDuration.toMinutes());
        }

        // The departure clock time is placed on the answer date and moved forward by the day shift
        // when one is given.
        LocalDateTime departureDateTime = LocalTime.parse(flight.getDepttime().getValue(), timeFormatter).atDate(dateBegin);
        Integer depShift = flight.getDepttime().getDayshift();
        if (depShift != null) {
            departureDateTime = departureDateTime.plusDays(depShift);
        }
        segment.setStartTime(departureDateTime.toLocalTime());
        segment.setStartDate(departureDateTime.toLocalDate());

        // The arrival is computed the same way but independently, so overnight arrivals depend on
        // their own day shift. For example, departure 23:50 with no shift and arrival 01:20 with
        // shift 1 give a date delta of 1.
        LocalDateTime arrivalDateTime = LocalTime.parse(flight.getArrvtime().getValue(), timeFormatter).atDate(dateBegin);
        Integer arrvShift = flight.getArrvtime().getDayshift();
        if (arrvShift != null) {
            arrivalDateTime = arrivalDateTime.plusDays(arrvShift);
        }
        segment.setEndTime(arrivalDateTime.toLocalTime());
        segment.setEndDate(arrivalDateTime.toLocalDate());
        // Period.getDays returns only the days component of the difference, which equals the full
        // day count while the gap stays under a month.
        segment.setDateDelta(Period.between(departureDateTime.toLocalDate(), arrivalDateTime.toLocalDate()).getDays());

        if (flight.getPeriod() != null) {
            // The optional sections accept either a four-digit or a two-digit year after the day
            // and month.
            DateTimeFormatter periodFm = DateTimeFormatter.ofPattern("dd.MM.[yyyy][yy]");
            String periodBegin = flight.getPeriod().getBegin();
            if (!StringUtils.isBlank(periodBegin)) {
                segment.setOperationStartDate(LocalDate.parse(periodBegin, periodFm));
            }
            String periodEnd = flight.getPeriod().getEnd();
            if (!StringUtils.isBlank(periodEnd)) {
                segment.setOperationEndDate(LocalDate.parse(periodEnd, periodFm));
            }
            String periodDays = flight.getPeriod().getDays();
            if (!StringUtils.isBlank(periodDays)) {
                // Each character is one ISO weekday digit, with Monday as 1, so "135" adds Monday,
                // Wednesday and Friday. A 0, 8, 9 or non-digit character throws.
                for (int i = 0; i < periodDays.length(); i++) {
                    String dayNum = periodDays.substring(i, i + 1);
                    DayOfWeek day = DayOfWeek.of(Integer.parseInt(dayNum));
                    segment.getOperationDays().add(day);
                }
            }
        }

        if (flight.getClasses() != null) {
            // Comparing with equals against a boxed 1 avoids unboxing a null flag; a null or 0
            // flag simply leaves that class out.
            Integer one = 1;
            if (one.equals(flight.getClasses().getEconom())) {
                segment.getAvailableClasses().add(ClassOfService.ECONOMY);
            }
            if (one.equals(flight.getClasses().getBusiness())) {
                segment.getAvailableClasses().add(ClassOfService.BUSINESS);
            }
            if (one.equals(flight.getClasses().getFirst())) {
                segment.getAvailableClasses().add(ClassOfService.FIRST);
            }
        }

        return segment;
    }
}
