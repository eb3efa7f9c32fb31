/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer class has no members of its own; only its nested types are used.
 */
public class AgencyCoreRepType {

    /**
     * The list starts empty and has no setter, so it is never null and entries are added through
     * getOtherIDList.
     */
    public static class OtherIDs {
        private List<AgencyCoreRepType.OtherIDs.OtherID> otherIDList = new ArrayList<>();

        public List<AgencyCoreRepType.OtherIDs.OtherID> getOtherIDList() {
            return otherIDList;
        }

        public static class OtherID {
            private String description;
            private String string;

            public void setDescription(String description) {
                this.description = description;
            }

            public void setString(String string) {
                this.string = string;
            }
        }
    }

    public static class PseudoCity {
        private String string;

        public void setString(String string) {
            this.string = string;
        }
    }
}
