/*
 * Validates the route of an exchange flight search segment by segment, attaching messages to each
 * segment's validation context instead of throwing, so all problems are collected in one pass. It
 * overrides the route check of FlightSearchParametersValidator and keeps the previous segment so
 * dates can be compared across segments.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.GdsValidationMessages;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.GeoLocationHelper;
import com.evtavan.xtrip.common.model.system.StandardValidationMessages;

import java.util.Date;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class ExchangeFlightSearchParametersValidator extends FlightSearchParametersValidator {

    @Override
    protected void validateRouteSegments(List<RouteSegment> route) {
        LocalDate now = LocalDate.now();
        RouteSegment lastRs = null;
        for (RouteSegment rs : route) {
            boolean locationBeginValid = validate(rs.getLocationBegin(), rs.getValidationContext().getLocationBeginValidationMessages());
            boolean locationEndValid = validate(rs.getLocationEnd(), rs.getValidationContext().getLocationEndValidationMessages());
            // The same-city check runs only when both locations validated, since it needs their
            // cities; a match flags both location fields.
            if (locationBeginValid && locationEndValid) {
                GeoLocation cityBegin = GeoLocationHelper.getCity(rs.getLocationBegin());
                GeoLocation cityEnd = GeoLocationHelper.getCity(rs.getLocationEnd());
                if (cityBegin.getCode().equals(cityEnd.getCode())) {
                    rs.getValidationContext().getLocationBeginValidationMessages().add(GdsValidationMessages.getFlightSearchParametersRouteLocationsEqualOrInSameCity());
                    rs.getValidationContext().getLocationEndValidationMessages().add(GdsValidationMessages.getFlightSearchParametersRouteLocationsEqualOrInSameCity());
                }
            }

            Date date = rs.getDate();
            if (date == null) {
                rs.getValidationContext().getDateValidationMessages().add(StandardValidationMessages.getMissingRequiredValue());
            } else {
                LocalDate dt = new LocalDate(date.getTime());
                // Counted in whole days from today's local date: a date 363 days ahead gives 363 >
                // 362 and is flagged as too late, while 362 passes.
                if (Days.daysBetween(now, dt).getDays() > 362) {
                    rs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getFlightSearchParametersRouteDateTooLate());
                }
                // A date earlier than the previous segment's flags both segments; if the previous
                // segment has no date the check is skipped.
                if (lastRs != null && lastRs.getDate() != null && dt.isBefore(new LocalDate(lastRs.getDate()))) {
                    lastRs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getWrongDate());
                    rs.getValidationContext().getDateValidationMessages().add(GdsValidationMessages.getWrongDate());
                }
            }
            if (rs.getDepartureTimeBegin() != null && rs.getDepartureTimeEnd() != null) {
                // Times are minutes of the day turned into milliseconds, e.g. 600 gives 36,000,000
                // ms, which is 10:00; equal begin and end fail because the end must be strictly
                // later.
                LocalTime timeBegin = LocalTime.fromMillisOfDay(rs.getDepartureTimeBegin() * 60 * 1000L);
                LocalTime timeEnd = LocalTime.fromMillisOfDay(rs.getDepartureTimeEnd() * 60 * 1000L);
                if (!timeEnd.isAfter(timeBegin)) {
                    rs.getValidationContext().getDepartureTimeBeginValidationMessages().add(GdsValidationMessages.getWrongDate());
                    rs.getValidationContext().getDepartureTimeEndValidationMessages().add(GdsValidationMessages.getWrongDate());
                }
            }


            // Updated even when this segment has no date, so the next segment then skips the order
            // check.
            lastRs = rs;
        }
    }
}
