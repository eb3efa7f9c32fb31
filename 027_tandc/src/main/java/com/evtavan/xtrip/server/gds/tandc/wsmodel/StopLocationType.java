/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class StopLocationType {
    private List<StopLocationType.StopLocation> stopLocationList = new ArrayList<>();

    public List<StopLocationType.StopLocation> getStopLocationList() {
        return stopLocationList;
    }

    /**
     * A stop on a flight. Date and time are separate fields: the date is a java.sql.Date and the
     * time is raw text, so callers must join them.
     */
    public static class StopLocation {
        private StopLocationType.StopLocation.AirportCode airportCode;
        /**
         * This is java.sql.Date, a java.util.Date subclass whose toString gives yyyy-mm-dd.
         */
        private Date arrivalDate;
        private String arrivalTime;
        private Date departureDate;
        private String departureTime;

        public StopLocationType.StopLocation.AirportCode getAirportCode() {
            return airportCode;
        }

        public Date getArrivalDate() {
            return arrivalDate;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public Date getDepartureDate() {
            return departureDate;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public static class AirportCode {
            private String string;

            public String getString() {
                return string;
            }
        }
    }
}
