/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Read from a response. The details may be null when the message has none.
 */
public class PenaltyType {
    private PenaltyType.Details details;

    public PenaltyType.Details getDetails() {
        return details;
    }

    public static class Details {
        /**
         * Starts empty, so a Details with no entries gives an empty list rather than null.
         */
        private List<PenaltyType.Details.Detail> detailList = new ArrayList<>();

        public List<PenaltyType.Details.Detail> getDetailList() {
            return detailList;
        }

        public static class Detail {
            private String type;
            private String refs;

            public String getType() {
                return type;
            }

            public String getRefs() {
                return refs;
            }
        }
    }
}
