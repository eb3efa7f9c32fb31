/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class OriginDestination {
    private OriginDestination.FlightReferences flightReferences;

    public OriginDestination.FlightReferences getFlightReferences() {
        return flightReferences;
    }

    public static class FlightReferences {
        /**
         * The flight references are one String and are not split in this class.
         */
        private String string;

        public String getString() {
            return string;
        }
    }
}
