/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class FlightCOSCoreType {
    /**
     * A boxed Integer, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer codeSeatsLeft;
    private String codeString;
    private FlightCOSCoreType.MarketingName marketingName;
    private String fareBasisCode;
    private String refs;

    public Integer getCodeSeatsLeft() {
        return codeSeatsLeft;
    }

    public String getCodeString() {
        return codeString;
    }

    public FlightCOSCoreType.MarketingName getMarketingName() {
        return marketingName;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public String getRefs() {
        return refs;
    }

    /**
     * The marketing name splits into a cabin designator and the name string, and either may be
     * null.
     */
    public static class MarketingName {
        private String cabinDesignator;
        private String string;

        public String getCabinDesignator() {
            return cabinDesignator;
        }

        public String getString() {
            return string;
        }
    }
}
