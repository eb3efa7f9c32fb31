/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class FlightDetailType {
    private FlightDetailType.Stops stops;
    private FlightDetailType.FlightDuration flightDuration;

    public FlightDetailType.Stops getStops() {
        return stops;
    }

    public FlightDetailType.FlightDuration getFlightDuration() {
        return flightDuration;
    }

    public static class FlightDuration {
        /**
         * The duration is a raw string; it is not parsed into a time amount here.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Stops {
        /**
         * Stop locations sit one level down, inside Stops, and both levels may be null.
         */
        private StopLocationType stopLocations;

        public StopLocationType getStopLocations() {
            return stopLocations;
        }
    }
}
