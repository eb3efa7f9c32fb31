/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * All three members are only read, and none is assigned in this class, so each getter may return
 * null.
 */
public class FareComponentType {
    private FareComponentType.SegmentRefs segmentRefs;
    private FareComponentType.FareBasis fareBasis;
    private FareRulesType fareRules;

    public FareComponentType.SegmentRefs getSegmentRefs() {
        return segmentRefs;
    }

    public FareComponentType.FareBasis getFareBasis() {
        return fareBasis;
    }

    public FareRulesType getFareRules() {
        return fareRules;
    }

    public static class FareBasis {
        private String rBD;
        private FareBasisCodeType fareBasisCode;

        public String getRBD() {
            return rBD;
        }

        public FareBasisCodeType getFareBasisCode() {
            return fareBasisCode;
        }
    }

    /**
     * Segment references arrive as one string from getString, not as a list.
     */
    public static class SegmentRefs {
        private String string;

        public String getString() {
            return string;
        }
    }
}
