/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only content is a list of origin-destination entries that is created empty and has no
 * setter, so callers add entries through getOriginDestinationList.
 */
public class AirShopReqAttributeQueryType {
    private List<AirShopReqAttributeQueryType.OriginDestination> originDestinationList = new ArrayList<>();

    public List<AirShopReqAttributeQueryType.OriginDestination> getOriginDestinationList() {
        return originDestinationList;
    }

    /**
     * Each entry pairs a departure with an arrival, plus an optional calendar window that stays
     * null unless setCalendarDates is called.
     */
    public static class OriginDestination {
        private FlightDepartureType departure;
        private FlightArrivalType arrival;
        private AirShopReqAttributeQueryType.OriginDestination.CalendarDates calendarDates;

        public void setDeparture(FlightDepartureType departure) {
            this.departure = departure;
        }

        public void setArrival(FlightArrivalType arrival) {
            this.arrival = arrival;
        }

        public void setCalendarDates(AirShopReqAttributeQueryType.OriginDestination.CalendarDates calendarDates) {
            this.calendarDates = calendarDates;
        }

        public static class CalendarDates {
            /**
             * Boxed Integer fields let an unset bound stay null, which keeps it distinct from an
             * explicit 0 days.
             */
            private Integer daysAfter;
            private Integer daysBefore;

            public void setDaysAfter(Integer daysAfter) {
                this.daysAfter = daysAfter;
            }

            public void setDaysBefore(Integer daysBefore) {
                this.daysBefore = daysBefore;
            }
        }
    }
}
